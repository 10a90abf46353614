/*
 * Gives typed access to the activity_mi_speed_test layout, whose root is a RelativeLayout holding
 * 4 required child views, one of them a WebView. The inflate overloads build the tree and pass it
 * to bind. bind finds each view by ID and calls the private constructor only if all were found.
 * Otherwise it throws a NullPointerException naming the first missing ID.
 */
package mx.ve360.movil.faceit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import mx.ve360.movil.faceit.R;

public final class ActivityMiSpeedTestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnCerrar;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final WebView myWeb;

  @NonNull
  public final Toolbar toolbar3;

  private ActivityMiSpeedTestBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnCerrar,
      @NonNull ImageView imageView2, @NonNull WebView myWeb, @NonNull Toolbar toolbar3) {
    this.rootView = rootView;
    this.btnCerrar = btnCerrar;
    this.imageView2 = imageView2;
    this.myWeb = myWeb;
    this.toolbar3 = toolbar3;
  }

  /**
   * Returns the root typed as RelativeLayout, the class bind casts it to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMiSpeedTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMiSpeedTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root for bind. A given parent still supplies
    // LayoutParams, and attaching is done by the addView below.
    View root = inflater.inflate(R.layout.activity_mi_speed_test, parent, false);
    // attachToParent true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMiSpeedTestBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is reported below.
    int id;
    // Each check records its ID before searching, so a break leaves id set to the missing view's
    // ID.
    missingId: {
      id = R.id.btnCerrar;
      ImageView btnCerrar = rootView.findViewById(id);
      if (btnCerrar == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.myWeb;
      WebView myWeb = rootView.findViewById(id);
      if (myWeb == null) {
        break missingId;
      }

      id = R.id.toolbar3;
      Toolbar toolbar3 = rootView.findViewById(id);
      if (toolbar3 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityMiSpeedTestBinding((RelativeLayout) rootView, btnCerrar, imageView2,
          myWeb, toolbar3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
