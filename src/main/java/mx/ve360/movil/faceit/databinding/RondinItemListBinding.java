/*
 * Wraps the rondin_item_list layout in typed fields: its CardView root, a LinearLayout and two
 * TextViews. The inflate overloads create the tree and delegate to bind, which resolves each child
 * by id in declaration order and throws if any is absent, so a returned binding never holds a null
 * view.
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

public final class RondinItemListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView tvNombreRondin;

  @NonNull
  public final TextView tvRondinId;

  private RondinItemListBinding(@NonNull CardView rootView, @NonNull LinearLayout linearLayout,
      @NonNull TextView tvNombreRondin, @NonNull TextView tvRondinId) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.tvNombreRondin = tvNombreRondin;
    this.tvRondinId = tvRondinId;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RondinItemListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached, so the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RondinItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rondin_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RondinItemListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // For example, if tv_nombreRondin is absent, id still holds R.id.tv_nombreRondin when the
    // break happens, and the exception message names that resource; tv_rondin_id is then never
    // looked up.
    missingId: {
      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.tv_nombreRondin;
      TextView tvNombreRondin = rootView.findViewById(id);
      if (tvNombreRondin == null) {
        break missingId;
      }

      id = R.id.tv_rondin_id;
      TextView tvRondinId = rootView.findViewById(id);
      if (tvRondinId == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView.
      return new RondinItemListBinding((CardView) rootView, linearLayout, tvNombreRondin,
          tvRondinId);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
