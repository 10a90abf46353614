/*
 * Gives typed access to the 8 child views of the activity_menu_supervisor layout. These include an
 * android.widget.Switch, a TextView, three ImageViews, a GridLayout and a Toolbar. Both inflate
 * overloads inflate the layout and pass the root to bind. bind resolves every view by ID before
 * calling the private constructor, so an instance exists only with all fields set. If a view is
 * missing, bind throws a NullPointerException that names the first missing ID in lookup order.
 */
package mx.ve360.movil.faceit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;

import mx.ve360.movil.faceit.R;

public final class ActivityMenuSupervisorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnCerrar;

  @NonNull
  public final GridLayout constraintMenu;

  @NonNull
  public final TextView edPersonas;

  @NonNull
  public final ImageView imageCercoGPS;

  @NonNull
  public final ImageView imagePersonas;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final Switch swGeocerca;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so every instance comes from bind with non-null views.
   */
  private ActivityMenuSupervisorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnCerrar, @NonNull GridLayout constraintMenu,
      @NonNull TextView edPersonas, @NonNull ImageView imageCercoGPS,
      @NonNull ImageView imagePersonas, @NonNull ImageView imageView2, @NonNull Switch swGeocerca,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnCerrar = btnCerrar;
    this.constraintMenu = constraintMenu;
    this.edPersonas = edPersonas;
    this.imageCercoGPS = imageCercoGPS;
    this.imagePersonas = imagePersonas;
    this.imageView2 = imageView2;
    this.swGeocerca = swGeocerca;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false, so the root is not attached and its layout attributes
   * are not applied as LayoutParams.
   */
  @NonNull
  public static ActivityMenuSupervisorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuSupervisorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root, which bind needs,
    // while a non-null parent still provides LayoutParams.
    View root = inflater.inflate(R.layout.activity_menu_supervisor, parent, false);
    // Needs a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuSupervisorBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is reported below.
    int id;
    // id is overwritten before each lookup, so after any break it names the view that was not
    // found. For example, if btnCerrar and constraintMenu are found but edPersonas is not, id ends
    // as R.id.edPersonas.
    missingId: {
      id = R.id.btnCerrar;
      ImageView btnCerrar = rootView.findViewById(id);
      if (btnCerrar == null) {
        break missingId;
      }

      id = R.id.constraintMenu;
      GridLayout constraintMenu = rootView.findViewById(id);
      if (constraintMenu == null) {
        break missingId;
      }

      id = R.id.edPersonas;
      TextView edPersonas = rootView.findViewById(id);
      if (edPersonas == null) {
        break missingId;
      }

      id = R.id.imageCercoGPS;
      ImageView imageCercoGPS = rootView.findViewById(id);
      if (imageCercoGPS == null) {
        break missingId;
      }

      id = R.id.imagePersonas;
      ImageView imagePersonas = rootView.findViewById(id);
      if (imagePersonas == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.swGeocerca;
      // Must be the platform android.widget.Switch or a subclass of it. Any other class throws
      // ClassCastException at this assignment.
      Switch swGeocerca = rootView.findViewById(id);
      if (swGeocerca == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, and it runs only after all eight views are
      // found.
      return new ActivityMenuSupervisorBinding((ConstraintLayout) rootView, btnCerrar,
          constraintMenu, edPersonas, imageCercoGPS, imagePersonas, imageView2, swGeocerca,
          toolbar);
    }
    // getResourceName gives the ID's full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
