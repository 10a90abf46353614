/*
 * Binds the view_video layout, a RelativeLayout root containing a FrameLayout and a VideoView, and
 * exposes both children through final fields. The inflate overloads create the tree and pass it to
 * bind. bind checks each id in turn and throws naming the first one not found, instead of
 * returning a partly filled binding.
 */
package mx.ve360.movil.faceit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import mx.ve360.movil.faceit.R;

public final class ViewVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout videoViewWrapper;

  @NonNull
  public final VideoView videoview;

  /**
   * Private so instances come only from bind, after both children have been found.
   */
  private ViewVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout videoViewWrapper, @NonNull VideoView videoview) {
    this.rootView = rootView;
    this.videoViewWrapper = videoViewWrapper;
    this.videoview = videoview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.videoViewWrapper;
      FrameLayout videoViewWrapper = rootView.findViewById(id);
      if (videoViewWrapper == null) {
        break missingId;
      }

      id = R.id.videoview;
      VideoView videoview = rootView.findViewById(id);
      if (videoview == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast needs the layout's root to be a
      // RelativeLayout.
      return new ViewVideoBinding((RelativeLayout) rootView, videoViewWrapper, videoview);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
