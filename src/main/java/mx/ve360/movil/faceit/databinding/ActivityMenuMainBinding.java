/*
 * Gives typed access to the 8 child views of the activity_menu_main layout, with the root kept
 * privately behind getRoot. Either inflate overload inflates the layout and hands the root to
 * bind, which looks up each view by ID in a fixed order. The private constructor runs only once
 * every lookup has succeeded, so each public field is non-null. If a view is missing, bind throws
 * a NullPointerException naming the first missing ID.
 */
package mx.ve360.movil.faceit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;

import mx.ve360.movil.faceit.R;

public final class ActivityMenuMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnFaceit;

  @NonNull
  public final ConstraintLayout btnPersonas;

  @NonNull
  public final ImageView btnSettings;

  @NonNull
  public final GridLayout constraintMenu;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageViewFaceit;

  @NonNull
  public final ImageView imageViewPersonas;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Reached only from bind, after all eight lookups have returned views.
   */
  private ActivityMenuMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnFaceit, @NonNull ConstraintLayout btnPersonas,
      @NonNull ImageView btnSettings, @NonNull GridLayout constraintMenu,
      @NonNull ImageView imageView2, @NonNull ImageView imageViewFaceit,
      @NonNull ImageView imageViewPersonas, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnFaceit = btnFaceit;
    this.btnPersonas = btnPersonas;
    this.btnSettings = btnSettings;
    this.constraintMenu = constraintMenu;
    this.imageView2 = imageView2;
    this.imageViewFaceit = imageViewFaceit;
    this.imageViewPersonas = imageViewPersonas;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching, so the root's own layout
   * attributes get no LayoutParams.
   */
  @NonNull
  public static ActivityMenuMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that bind receives the layout root. The parent, when given,
    // still sizes the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_menu_main, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuMainBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is reported below.
    int id;
    // The break statements leave id holding the first ID whose lookup returned null. Lookups after
    // it never run.
    missingId: {
      id = R.id.btnFaceit;
      ConstraintLayout btnFaceit = rootView.findViewById(id);
      if (btnFaceit == null) {
        break missingId;
      }

      id = R.id.btnPersonas;
      ConstraintLayout btnPersonas = rootView.findViewById(id);
      if (btnPersonas == null) {
        break missingId;
      }

      id = R.id.btnSettings;
      ImageView btnSettings = rootView.findViewById(id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.constraintMenu;
      // This field is an androidx GridLayout, so a view of another class with this ID throws
      // ClassCastException at this assignment.
      GridLayout constraintMenu = rootView.findViewById(id);
      if (constraintMenu == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageViewFaceit;
      ImageView imageViewFaceit = rootView.findViewById(id);
      if (imageViewFaceit == null) {
        break missingId;
      }

      id = R.id.imageViewPersonas;
      ImageView imageViewPersonas = rootView.findViewById(id);
      if (imageViewPersonas == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout. A layout whose root is another view type throws here.
      return new ActivityMenuMainBinding((ConstraintLayout) rootView, btnFaceit, btnPersonas,
          btnSettings, constraintMenu, imageView2, imageViewFaceit, imageViewPersonas, toolbar);
    }
    // Resolves the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
