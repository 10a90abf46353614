/*
 * Gives typed access to the rondinero_item_list layout: a CardView root holding a LinearLayout and
 * two TextViews. Callers either inflate the layout through one of the inflate methods or pass an
 * existing tree to bind. Both paths end in bind, which performs every id lookup up front and fails
 * fast when one is missing.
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

public final class RondineroItemListBinding implements ViewBinding {
  /**
   * getRoot returns this field, typed as CardView so callers get the card without casting.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView tvNombreRondinero;

  @NonNull
  public final TextView tvRondineroId;

  private RondineroItemListBinding(@NonNull CardView rootView, @NonNull LinearLayout linearLayout,
      @NonNull TextView tvNombreRondinero, @NonNull TextView tvRondineroId) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.tvNombreRondinero = tvNombreRondinero;
    this.tvRondineroId = tvRondineroId;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RondineroItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RondineroItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the inflater from attaching; attachment happens below only when
    // requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.rondinero_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RondineroItemListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup searches the tree under rootView, including rootView itself, so a matching id
    // inside a nested child also satisfies the check.
    missingId: {
      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.tv_nombreRondinero;
      TextView tvNombreRondinero = rootView.findViewById(id);
      if (tvNombreRondinero == null) {
        break missingId;
      }

      id = R.id.tv_rondinero_id;
      TextView tvRondineroId = rootView.findViewById(id);
      if (tvRondineroId == null) {
        break missingId;
      }

      return new RondineroItemListBinding((CardView) rootView, linearLayout, tvNombreRondinero,
          tvRondineroId);
    }
    // Reached only after a break: getResourceName turns the saved int id into its resource name
    // for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
