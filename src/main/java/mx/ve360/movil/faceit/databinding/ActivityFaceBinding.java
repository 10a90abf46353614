/*
 * Holds typed, non-null references to the nine child views of the activity_face layout, among them
 * the project's GraphicOverlay and two buttons. inflate creates the tree from the layout and calls
 * bind. bind can also wrap a tree inflated elsewhere. bind resolves every ID in a fixed order and
 * throws with the first missing ID's name, so a returned object always has all fields set. getRoot
 * returns the top ConstraintLayout.
 */
package mx.ve360.movil.faceit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import mx.ve360.movil.faceit.R;
import mx.ve360.movil.faceit.common.GraphicOverlay;

public final class ActivityFaceBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts its argument to ConstraintLayout, so it must be the
   * layout's top element, not a child.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnCerrar;

  @NonNull
  public final ConstraintLayout constraintFaceDetection;

  @NonNull
  public final Button detectFace;

  @NonNull
  public final GraphicOverlay graphicOverlay;

  @NonNull
  public final TextView happiness;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final Button takePicture;

  @NonNull
  public final Toolbar toolbar3;

  /**
   * Stores references only. Private, so every instance comes from bind after its null checks.
   */
  private ActivityFaceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnCerrar,
      @NonNull ConstraintLayout constraintFaceDetection, @NonNull Button detectFace,
      @NonNull GraphicOverlay graphicOverlay, @NonNull TextView happiness,
      @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull Button takePicture,
      @NonNull Toolbar toolbar3) {
    this.rootView = rootView;
    this.btnCerrar = btnCerrar;
    this.constraintFaceDetection = constraintFaceDetection;
    this.detectFace = detectFace;
    this.graphicOverlay = graphicOverlay;
    this.happiness = happiness;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.takePicture = takePicture;
    this.toolbar3 = toolbar3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and nothing attached, so the root's XML layout params are not applied
   * at this point.
   */
  @NonNull
  public static ActivityFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the returned view is the layout root, which bind needs.
    // Attaching, if asked for, is done by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_face, parent, false);
    // Requires a non-null parent when true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when the block is left early it carries the ID that was not
    // found.
    int id;
    // Leaving this block by break skips the return and goes straight to building the error.
    // Completing it returns the binding.
    missingId: {
      id = R.id.btnCerrar;
      ImageView btnCerrar = rootView.findViewById(id);
      if (btnCerrar == null) {
        break missingId;
      }

      id = R.id.constraintFaceDetection;
      ConstraintLayout constraintFaceDetection = rootView.findViewById(id);
      if (constraintFaceDetection == null) {
        break missingId;
      }

      id = R.id.detectFace;
      Button detectFace = rootView.findViewById(id);
      if (detectFace == null) {
        break missingId;
      }

      id = R.id.graphicOverlay;
      // Cast to the project's GraphicOverlay class, so the element under this ID must be that
      // class or a subclass.
      GraphicOverlay graphicOverlay = rootView.findViewById(id);
      if (graphicOverlay == null) {
        break missingId;
      }

      id = R.id.happiness;
      TextView happiness = rootView.findViewById(id);
      if (happiness == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.takePicture;
      Button takePicture = rootView.findViewById(id);
      if (takePicture == null) {
        break missingId;
      }

      id = R.id.toolbar3;
      Toolbar toolbar3 = rootView.findViewById(id);
      if (toolbar3 == null) {
        break missingId;
      }

      // All nine lookups succeeded to get here. The arguments are positional and several are
      // ImageView or Button, so the order must stay aligned with the constructor.
      return new ActivityFaceBinding((ConstraintLayout) rootView, btnCerrar,
          constraintFaceDetection, detectFace, graphicOverlay, happiness, imageView, imageView2,
          takePicture, toolbar3);
    }
    // getResourceName gives the package:type/entry form of the ID, making the message show a name
    // such as takePicture instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
