/*
 * Binds the activity_qr_preview_new layout, which holds a camera preview, its graphic overlay, a
 * facing toggle and a spinner, into one holder of typed fields. inflate builds the tree from that
 * layout and passes its root to bind, which looks up each view by ID. Only control, facingSwitch,
 * fireFaceOverlay, firePreview and spinner are required. The other lookups may return null and are
 * stored as they are, so callers must null-check every @Nullable field before use. The root view
 * itself also serves as fireTopLayoutQr.
 */
package mx.ve360.movil.faceit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import mx.ve360.movil.faceit.R;
import mx.ve360.movil.faceit.common.CameraSourcePreview;
import mx.ve360.movil.faceit.common.CircleOverlayView;
import mx.ve360.movil.faceit.common.GraphicOverlay;

public final class ActivityQrPreviewNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @Nullable
  public final Button btnGuardar;

  @NonNull
  public final FrameLayout control;

  @Nullable
  public final CircleOverlayView faceFrame;

  @NonNull
  public final ToggleButton facingSwitch;

  @NonNull
  public final GraphicOverlay fireFaceOverlay;

  @NonNull
  public final CameraSourcePreview firePreview;

  /**
   * The same object as the root view; it is not a child found by ID.
   */
  @NonNull
  public final RelativeLayout fireTopLayoutQr;

  @Nullable
  public final ImageView imageLoad;

  @Nullable
  public final RecyclerView photoRecyclerView;

  @NonNull
  public final Spinner spinner;

  @Nullable
  public final Button takePhoto;

  @Nullable
  public final TextView text;

  @Nullable
  public final TextView tvMensaje;

  private ActivityQrPreviewNewBinding(@NonNull RelativeLayout rootView,
      @Nullable Button btnGuardar, @NonNull FrameLayout control,
      @Nullable CircleOverlayView faceFrame, @NonNull ToggleButton facingSwitch,
      @NonNull GraphicOverlay fireFaceOverlay, @NonNull CameraSourcePreview firePreview,
      @NonNull RelativeLayout fireTopLayoutQr, @Nullable ImageView imageLoad,
      @Nullable RecyclerView photoRecyclerView, @NonNull Spinner spinner, @Nullable Button takePhoto,
      @Nullable TextView text, @Nullable TextView tvMensaje) {
    this.rootView = rootView;
    this.btnGuardar = btnGuardar;
    this.control = control;
    this.faceFrame = faceFrame;
    this.facingSwitch = facingSwitch;
    this.fireFaceOverlay = fireFaceOverlay;
    this.firePreview = firePreview;
    this.fireTopLayoutQr = fireTopLayoutQr;
    this.imageLoad = imageLoad;
    this.photoRecyclerView = photoRecyclerView;
    this.spinner = spinner;
    this.takePhoto = takePhoto;
    this.text = text;
    this.tvMensaje = tvMensaje;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrPreviewNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrPreviewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view to the parent afterwards, so bind receives the layout
    // root whether or not it is attached.
    View root = inflater.inflate(R.layout.activity_qr_preview_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrPreviewNewBinding bind(@NonNull View rootView) {
    // Views only present in some layout variants are optional and may be null.
    int id;
    // id is set before each lookup, so a break leaves it on the first required view that is
    // missing. Optional lookups never break.
    missingId: {
      // Has no null check, so a layout without this button still binds and the field is null.
      id = R.id.btnGuardar;
      Button btnGuardar = rootView.findViewById(id);

      id = R.id.control;
      FrameLayout control = rootView.findViewById(id);
      if (control == null) {
        break missingId;
      }

      id = R.id.faceFrame;
      CircleOverlayView faceFrame = rootView.findViewById(id);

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

      // Taken from rootView by a cast instead of a lookup, so fireTopLayoutQr and the root are one
      // RelativeLayout. A root of another type throws ClassCastException.
      RelativeLayout fireTopLayoutQr = (RelativeLayout) rootView;

      id = R.id.imageLoad;
      ImageView imageLoad = rootView.findViewById(id);

      id = R.id.photoRecyclerView;
      RecyclerView photoRecyclerView = rootView.findViewById(id);

      id = R.id.spinner;
      Spinner spinner = rootView.findViewById(id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.takePhoto;
      Button takePhoto = rootView.findViewById(id);

      id = R.id.text;
      TextView text = rootView.findViewById(id);

      id = R.id.tvMensaje;
      TextView tvMensaje = rootView.findViewById(id);

      // Reached only after all five required lookups have succeeded; the optional fields may still
      // be null.
      return new ActivityQrPreviewNewBinding((RelativeLayout) rootView, btnGuardar, control,
          faceFrame, facingSwitch, fireFaceOverlay, firePreview, fireTopLayoutQr, imageLoad,
          photoRecyclerView, spinner, takePhoto, text, tvMensaje);
    }
    // Reached only through a break. getResourceName turns the integer ID into its
    // package:type/name form for the message, so a missing spinner is reported by its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
