/*
 * Binds the view_image layout, whose root is a RelativeLayout holding two Buttons, an ImageView, a
 * LinearLayout, a TextView and a FrameLayout. Inflation and binding are split: inflate creates the
 * tree and optionally attaches it, and bind resolves all six children by id before constructing
 * the object. The fields are set once and do not change afterwards.
 */
package mx.ve360.movil.faceit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import mx.ve360.movil.faceit.R;

public final class ViewImageBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout so getRoot returns that type and callers can use its layout-specific
   * methods without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnExit;

  @NonNull
  public final Button btnGuardarFoto;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final FrameLayout videoViewWrapper;

  private ViewImageBinding(@NonNull RelativeLayout rootView, @NonNull Button btnExit,
      @NonNull Button btnGuardarFoto, @NonNull ImageView imageview, @NonNull LinearLayout ll,
      @NonNull TextView tv1, @NonNull FrameLayout videoViewWrapper) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.btnGuardarFoto = btnGuardarFoto;
    this.imageview = imageview;
    this.ll = ll;
    this.tv1 = tv1;
    this.videoViewWrapper = videoViewWrapper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from returning parent instead of the new root, so bind
    // always receives the layout's own root.
    View root = inflater.inflate(R.layout.view_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Six lookups run in the order btnExit, btnGuardarFoto, imageview, ll, tv1, videoViewWrapper;
    // a layout missing both imageview and tv1 is reported as missing imageview.
    missingId: {
      id = R.id.btnExit;
      Button btnExit = rootView.findViewById(id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btnGuardarFoto;
      Button btnGuardarFoto = rootView.findViewById(id);
      if (btnGuardarFoto == null) {
        break missingId;
      }

      id = R.id.imageview;
      ImageView imageview = rootView.findViewById(id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.videoViewWrapper;
      FrameLayout videoViewWrapper = rootView.findViewById(id);
      if (videoViewWrapper == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; a different root type throws
      // ClassCastException even when all six children exist.
      return new ViewImageBinding((RelativeLayout) rootView, btnExit, btnGuardarFoto, imageview,
          ll, tv1, videoViewWrapper);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
