package mx.ve360.movil.faceit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import mx.ve360.movil.faceit.R;

/**
 * Binds the activity_facedetection_camerax layout, which has just a capture Button and a CameraX
 * PreviewView under a ConstraintLayout root. inflate builds the tree and passes it to bind. bind
 * finds both views by ID and throws, naming the missing ID, if either is absent.
 */
public final class ActivityFacedetectionCameraxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cameraCaptureButton;

  @NonNull
  public final PreviewView viewFinder;

  private ActivityFacedetectionCameraxBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cameraCaptureButton, @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.cameraCaptureButton = cameraCaptureButton;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFacedetectionCameraxBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFacedetectionCameraxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, reaches bind. A true attachToParent
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_facedetection_camerax, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFacedetectionCameraxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource ID is camera_capture_button, while the field is cameraCaptureButton. The two
      // are linked only here.
      id = R.id.camera_capture_button;
      Button cameraCaptureButton = rootView.findViewById(id);
      if (cameraCaptureButton == null) {
        break missingId;
      }

      id = R.id.viewFinder;
      PreviewView viewFinder = rootView.findViewById(id);
      if (viewFinder == null) {
        break missingId;
      }

      // Both lookups returned non-null, and the root is cast to ConstraintLayout, so the layout
      // must start with one.
      return new ActivityFacedetectionCameraxBinding((ConstraintLayout) rootView,
          cameraCaptureButton, viewFinder);
    }
    // id holds whichever of the two IDs failed, so the message names that one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
