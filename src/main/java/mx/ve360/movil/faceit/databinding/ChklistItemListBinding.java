/*
 * Holds the views of the chklist_item_list layout, a CardView root with two LinearLayouts and two
 * TextViews, as final fields. Both inflate overloads inflate the layout and pass its root to bind.
 * bind looks up each id in turn and either builds the instance or throws a NullPointerException
 * naming the first missing id.
 */
package mx.ve360.movil.faceit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import mx.ve360.movil.faceit.R;

public final class ChklistItemListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView tvChklistId;

  @NonNull
  public final TextView tvNombreChklist;

  private ChklistItemListBinding(@NonNull CardView rootView, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayout2, @NonNull TextView tvChklistId,
      @NonNull TextView tvNombreChklist) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.tvChklistId = tvChklistId;
    this.tvNombreChklist = tvNombreChklist;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChklistItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChklistItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater never attaches the view; parent only supplies layout
    // parameters, so bind receives the CardView rather than the parent.
    View root = inflater.inflate(R.layout.chklist_item_list, parent, false);
    // When this is true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChklistItemListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id when the view is missing.
    int id;
    missingId: {
      // The search is limited to rootView's tree, so the same id name used in other layouts, such
      // as ClienteItemListBinding's linearLayout, does not interfere.
      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = rootView.findViewById(id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.tvChklistId;
      TextView tvChklistId = rootView.findViewById(id);
      if (tvChklistId == null) {
        break missingId;
      }

      id = R.id.tvNombreChklist;
      TextView tvNombreChklist = rootView.findViewById(id);
      if (tvNombreChklist == null) {
        break missingId;
      }

      // The cast to CardView fails with ClassCastException if bind is given a root of another
      // type, even when every lookup succeeded.
      return new ChklistItemListBinding((CardView) rootView, linearLayout, linearLayout2,
          tvChklistId, tvNombreChklist);
    }
    // For example, if tvChklistId is absent, id still holds R.id.tvChklistId from the last
    // assignment, so the message ends with id/tvChklistId.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
