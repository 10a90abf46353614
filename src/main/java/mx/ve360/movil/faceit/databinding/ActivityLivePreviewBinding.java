/*
 * Wraps the live preview layout in an object that holds typed references to its child views, so
 * callers reach each view through a field instead of looking it up themselves. Either inflate
 * method builds the view tree and hands it to bind. Bind looks up every child by ID and fails on
 * the first of five required views that is absent. Seven of the views are optional and are simply
 * left null when the layout has no view with that ID.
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

public final class ActivityLivePreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Null when the inflated layout has no view with this ID; bind does not check for it, so callers
   * must test before use.
   */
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
   * Not looked up by ID: bind stores the root view itself here, so this is the same object that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout fireTopLayout;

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

  private ActivityLivePreviewBinding(@NonNull RelativeLayout rootView, @Nullable Button btnGuardar,
      @NonNull FrameLayout control, @Nullable CircleOverlayView faceFrame,
      @NonNull ToggleButton facingSwitch, @NonNull GraphicOverlay fireFaceOverlay,
      @NonNull CameraSourcePreview firePreview, @NonNull RelativeLayout fireTopLayout,
      @Nullable ImageView imageLoad, @Nullable RecyclerView photoRecyclerView,
      @NonNull Spinner spinner, @Nullable Button takePhoto, @Nullable TextView text,
      @Nullable TextView tvMensaje) {
    this.rootView = rootView;
    this.btnGuardar = btnGuardar;
    this.control = control;
    this.faceFrame = faceFrame;
    this.facingSwitch = facingSwitch;
    this.fireFaceOverlay = fireFaceOverlay;
    this.firePreview = firePreview;
    this.fireTopLayout = fireTopLayout;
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
  public static ActivityLivePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLivePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout params; the view is
    // attached below, but only when attachToParent is set.
    View root = inflater.inflate(R.layout.activity_live_preview, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLivePreviewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // The variable id always holds the last ID looked up, so breaking out of this block leaves it
    // naming the view that was missing.
    missingId: {
      id = R.id.btnGuardar;
      // Optional view: no null check follows, so a layout without it still binds.
      Button btnGuardar = rootView.findViewById(id);

      id = R.id.control;
      FrameLayout control = rootView.findViewById(id);
      // The first of the five checked views, along with facingSwitch, fireFaceOverlay, firePreview
      // and spinner; the first one missing ends the lookup.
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

      // This cast and the one in the constructor call throw ClassCastException if the root is not
      // a RelativeLayout.
      RelativeLayout fireTopLayout = (RelativeLayout) rootView;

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

      return new ActivityLivePreviewBinding((RelativeLayout) rootView, btnGuardar, control,
          faceFrame, facingSwitch, fireFaceOverlay, firePreview, fireTopLayout, imageLoad,
          photoRecyclerView, spinner, takePhoto, text, tvMensaje);
    }
    // Turns the numeric ID into its resource name, so the message names the view that was missing
    // rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
