/*
 * Binds the activity_faceit layout, whose root is a RelativeLayout, holding a mix of required
 * views and views that may be absent. Four children must be found: the facing ToggleButton, the
 * project's GraphicOverlay and CameraSourcePreview, and a Spinner. If any is missing, bind throws
 * with that view's ID. Ten other lookups are stored as returned, possibly null, and their fields
 * are marked @Nullable, so callers must check them before use. fireTopLayout is not searched for
 * at all. It is the root view itself, the same object getRoot returns.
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
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import mx.ve360.movil.faceit.R;
import mx.ve360.movil.faceit.common.CameraSourcePreview;
import mx.ve360.movil.faceit.common.CircleOverlayView;
import mx.ve360.movil.faceit.common.GraphicOverlay;

public final class ActivityFaceitBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so a layout variant whose top element is another type fails with a
   * ClassCastException in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @Nullable
  public final Button btnGuardarAsistencia;

  @Nullable
  public final FrameLayout control;

  @Nullable
  public final FrameLayout controlAsistencia;

  @Nullable
  public final CircleOverlayView faceFrame;

  @NonNull
  public final ToggleButton facingSwitch;

  @NonNull
  public final GraphicOverlay fireFaceOverlay;

  @NonNull
  public final CameraSourcePreview firePreview;

  /**
   * Always identical to rootView, because bind takes it from the root instead of looking it up by
   * ID.
   */
  @NonNull
  public final RelativeLayout fireTopLayout;

  @Nullable
  public final ImageView imageLoad;

  @Nullable
  public final LinearProgressIndicator linearProgressBar;

  @Nullable
  public final LinearLayout lyTvMensaje;

  @Nullable
  public final RecyclerView photoFaceitRecyclerView;

  @NonNull
  public final Spinner spinner;

  @Nullable
  public final TextView text;

  @Nullable
  public final TextView tvMensaje;

  private ActivityFaceitBinding(@NonNull RelativeLayout rootView,
      @Nullable Button btnGuardarAsistencia, @Nullable FrameLayout control,
      @Nullable FrameLayout controlAsistencia, @Nullable CircleOverlayView faceFrame,
      @NonNull ToggleButton facingSwitch, @NonNull GraphicOverlay fireFaceOverlay,
      @NonNull CameraSourcePreview firePreview, @NonNull RelativeLayout fireTopLayout,
      @Nullable ImageView imageLoad, @Nullable LinearProgressIndicator linearProgressBar,
      @Nullable LinearLayout lyTvMensaje, @Nullable RecyclerView photoFaceitRecyclerView,
      @NonNull Spinner spinner, @Nullable TextView text, @Nullable TextView tvMensaje) {
    this.rootView = rootView;
    this.btnGuardarAsistencia = btnGuardarAsistencia;
    this.control = control;
    this.controlAsistencia = controlAsistencia;
    this.faceFrame = faceFrame;
    this.facingSwitch = facingSwitch;
    this.fireFaceOverlay = fireFaceOverlay;
    this.firePreview = firePreview;
    this.fireTopLayout = fireTopLayout;
    this.imageLoad = imageLoad;
    this.linearProgressBar = linearProgressBar;
    this.lyTvMensaje = lyTvMensaje;
    this.photoFaceitRecyclerView = photoFaceitRecyclerView;
    this.spinner = spinner;
    this.text = text;
    this.tvMensaje = tvMensaje;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent and no attaching. The RelativeLayout's XML layout params are
   * therefore not applied here.
   */
  @NonNull
  public static ActivityFaceitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the returned view is the RelativeLayout root that bind casts.
    // The parent, if any, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_faceit, parent, false);
    // Needs a non-null parent when true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceitBinding bind(@NonNull View rootView) {
    // Overwritten before every lookup, including the unchecked ones. For example, if spinner is
    // null, id was last set to R.id.spinner just before the break, so the earlier optional lookups
    // never end up in the message.
    int id;
    missingId: {
      // Views that only exist in some layout variants may be null.
      id = R.id.btnGuardarAsistencia;
      Button btnGuardarAsistencia = rootView.findViewById(id);

      id = R.id.control;
      FrameLayout control = rootView.findViewById(id);

      id = R.id.controlAsistencia;
      FrameLayout controlAsistencia = rootView.findViewById(id);

      id = R.id.faceFrame;
      CircleOverlayView faceFrame = rootView.findViewById(id);

      // First checked lookup. A missing facingSwitch breaks out here even if every optional view
      // before it was found.
      id = R.id.facingSwitch;
      ToggleButton facingSwitch = rootView.findViewById(id);
      if (facingSwitch == null) {
        break missingId;
      }

      id = R.id.fireFaceOverlay;
      GraphicOverlay fireFaceOverlay = rootView.findViewById(id);
      if (fireFaceOverlay == null) {
        break missingId;
      }

      id = R.id.firePreview;
      CameraSourcePreview firePreview = rootView.findViewById(id);
      if (firePreview == null) {
        break missingId;
      }

      // Taken from the root by cast, not findViewById, so this field needs no ID match and can
      // never be null.
      RelativeLayout fireTopLayout = (RelativeLayout) rootView;

      id = R.id.image_load;
      ImageView imageLoad = rootView.findViewById(id);

      id = R.id.linearProgressBar;
      LinearProgressIndicator linearProgressBar = rootView.findViewById(id);

      id = R.id.lyTvMensaje;
      LinearLayout lyTvMensaje = rootView.findViewById(id);

      id = R.id.photoFaceitRecyclerView;
      RecyclerView photoFaceitRecyclerView = rootView.findViewById(id);

      id = R.id.spinner;
      Spinner spinner = rootView.findViewById(id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);

      id = R.id.tvMensaje;
      TextView tvMensaje = rootView.findViewById(id);

      // Only facingSwitch, fireFaceOverlay, firePreview and spinner have been proven non-null at
      // this point. The other arguments may be null, which the @Nullable constructor parameters
      // allow.
      return new ActivityFaceitBinding((RelativeLayout) rootView, btnGuardarAsistencia, control,
          controlAsistencia, faceFrame, facingSwitch, fireFaceOverlay, firePreview, fireTopLayout,
          imageLoad, linearProgressBar, lyTvMensaje, photoFaceitRecyclerView, spinner, text,
          tvMensaje);
    }
    // Reached only through a break on one of the four checked views, so the name comes from
    // facingSwitch, fireFaceOverlay, firePreview or spinner.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it propagates out of bind and both inflate overloads unless the caller catches
    // it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
