/*
 * Binds the views of the activity_photo_preview layout, whose root is a RelativeLayout, to
 * non-null fields, among them a CameraX PreviewView. Inflation always ends in bind, which looks up
 * eight children by id in order and throws on the first one missing. fireTopLayout is not looked
 * up; it is the root, so it and getRoot refer to the same view.
 */
package mx.ve360.movil.faceit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;

import mx.ve360.movil.faceit.R;

public final class ActivityPhotoPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnGuardarPreview;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout control;

  @NonNull
  public final ToggleButton facingSwitchPrewview;

  /**
   * Same object as rootView; bind takes it from the root rather than from a lookup.
   */
  @NonNull
  public final RelativeLayout fireTopLayout;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final Button takePhotoPreview;

  @NonNull
  public final TextView tvMensaje;

  private ActivityPhotoPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnGuardarPreview, @NonNull FrameLayout container,
      @NonNull FrameLayout control, @NonNull ToggleButton facingSwitchPrewview,
      @NonNull RelativeLayout fireTopLayout, @NonNull PreviewView previewView,
      @NonNull Spinner spinner, @NonNull Button takePhotoPreview, @NonNull TextView tvMensaje) {
    this.rootView = rootView;
    this.btnGuardarPreview = btnGuardarPreview;
    this.container = container;
    this.control = control;
    this.facingSwitchPrewview = facingSwitchPrewview;
    this.fireTopLayout = fireTopLayout;
    this.previewView = previewView;
    this.spinner = spinner;
    this.takePhotoPreview = takePhotoPreview;
    this.tvMensaje = tvMensaje;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below instead of by the inflater, so parent serves only for layout params
    // and must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_photo_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup, so the first null leaves id pointing at that view. If
      // previewView is missing, the four looked-up views before it are found, and spinner,
      // takePhotoPreview and tvMensaje are never searched.
      id = R.id.btnGuardarPreview;
      Button btnGuardarPreview = rootView.findViewById(id);
      if (btnGuardarPreview == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.control;
      FrameLayout control = rootView.findViewById(id);
      if (control == null) {
        break missingId;
      }

      id = R.id.facingSwitchPrewview;
      ToggleButton facingSwitchPrewview = rootView.findViewById(id);
      if (facingSwitchPrewview == null) {
        break missingId;
      }

      // This is a cast instead of a lookup, so this step never breaks out of the block; a root
      // that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout fireTopLayout = (RelativeLayout) rootView;

      id = R.id.previewView;
      PreviewView previewView = rootView.findViewById(id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = rootView.findViewById(id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.takePhotoPreview;
      Button takePhotoPreview = rootView.findViewById(id);
      if (takePhotoPreview == null) {
        break missingId;
      }

      id = R.id.tvMensaje;
      TextView tvMensaje = rootView.findViewById(id);
      if (tvMensaje == null) {
        break missingId;
      }

      // rootView goes in twice, as the root and as fireTopLayout, after all eight lookups succeed.
      return new ActivityPhotoPreviewBinding((RelativeLayout) rootView, btnGuardarPreview, container,
          control, facingSwitchPrewview, fireTopLayout, previewView, spinner, takePhotoPreview,
          tvMensaje);
    }
    // Gives the readable resource name of id, for example one ending in id/previewView for the
    // case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
