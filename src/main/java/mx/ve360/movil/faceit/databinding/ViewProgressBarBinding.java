/*
 * Binds the view_progress_bar layout: a RelativeLayout root holding an ImageView and a
 * FrameLayout. Whether the tree is created through inflate or handed to bind directly, it passes
 * through bind. bind requires both ids to be present and throws otherwise, so the two public
 * fields are never null.
 */
package mx.ve360.movil.faceit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import mx.ve360.movil.faceit.R;

public final class ViewProgressBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageLoad;

  @NonNull
  public final FrameLayout videoViewWrapper;

  private ViewProgressBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageLoad,
      @NonNull FrameLayout videoViewWrapper) {
    this.rootView = rootView;
    this.imageLoad = imageLoad;
    this.videoViewWrapper = videoViewWrapper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; when attachToParent is true it must be non-null or
    // addView below fails.
    View root = inflater.inflate(R.layout.view_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProgressBarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // imageLoad is checked first, so a tree missing both children reports imageLoad;
    // videoViewWrapper is checked only after imageLoad is found.
    missingId: {
      id = R.id.imageLoad;
      ImageView imageLoad = rootView.findViewById(id);
      if (imageLoad == null) {
        break missingId;
      }

      id = R.id.videoViewWrapper;
      FrameLayout videoViewWrapper = rootView.findViewById(id);
      if (videoViewWrapper == null) {
        break missingId;
      }

      return new ViewProgressBarBinding((RelativeLayout) rootView, imageLoad, videoViewWrapper);
    }
    // getResourceName converts the saved int id into its resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
