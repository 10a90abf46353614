/*
 * Binds the activity_chooser layout, a LinearLayout root holding one ListView. inflate builds the
 * tree and passes the root to bind. bind requires testActivityListView and throws, naming its id,
 * if that view is absent.
 */
package mx.ve360.movil.faceit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import mx.ve360.movil.faceit.R;

public final class ActivityChooserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView testActivityListView;

  /**
   * Private; only bind creates instances, after confirming the list view exists.
   */
  private ActivityChooserBinding(@NonNull LinearLayout rootView,
      @NonNull ListView testActivityListView) {
    this.rootView = rootView;
    this.testActivityListView = testActivityListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root, not parent, because attachToRoot is false; attaching is handled on
    // the next lines.
    View root = inflater.inflate(R.layout.activity_chooser, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooserBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.testActivityListView;
      ListView testActivityListView = rootView.findViewById(id);
      if (testActivityListView == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityChooserBinding((LinearLayout) rootView, testActivityListView);
    }
    // Resolves the id to its resource name so the message names the missing list view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
