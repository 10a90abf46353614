/*
 * Binds the views of the activity_qr layout into typed fields. inflate builds the view tree from
 * that layout and passes its root to bind, which finds the barcode text and surface view by ID and
 * builds the holder. A missing required view makes bind throw with that view's resource name.
 */
package mx.ve360.movil.faceit.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import mx.ve360.movil.faceit.R;

public final class ActivityQrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView barcodeText;

  @NonNull
  public final SurfaceView surfaceView;

  private ActivityQrBinding(@NonNull ConstraintLayout rootView, @NonNull TextView barcodeText,
      @NonNull SurfaceView surfaceView) {
    this.rootView = rootView;
    this.barcodeText = barcodeText;
    this.surfaceView = surfaceView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then adds the root by hand, so bind always gets the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the shared error path, and id still holds the ID that was not
    // found.
    missingId: {
      id = R.id.barcode_text;
      TextView barcodeText = rootView.findViewById(id);
      if (barcodeText == null) {
        break missingId;
      }

      id = R.id.surface_view;
      SurfaceView surfaceView = rootView.findViewById(id);
      if (surfaceView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityQrBinding((ConstraintLayout) rootView, barcodeText, surfaceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
