/*
 * Binds the cliente_item_list layout, a CardView root holding a LinearLayout and two TextViews,
 * into final fields. inflate produces the view tree and passes it to bind. bind looks up
 * linearLayout, tvCliente and tvViajeId in that order and throws a NullPointerException naming the
 * first one missing.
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

public final class ClienteItemListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView tvCliente;

  @NonNull
  public final TextView tvViajeId;

  private ClienteItemListBinding(@NonNull CardView rootView, @NonNull LinearLayout linearLayout,
      @NonNull TextView tvCliente, @NonNull TextView tvViajeId) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.tvCliente = tvCliente;
    this.tvViajeId = tvViajeId;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ClienteItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClienteItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the CardView itself, which is what bind must
    // receive; parent is used only for layout parameters.
    View root = inflater.inflate(R.layout.cliente_item_list, parent, false);
    if (attachToParent) {
      // parent must be non-null here, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClienteItemListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id when the view is missing.
    int id;
    missingId: {
      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.tvCliente;
      TextView tvCliente = rootView.findViewById(id);
      if (tvCliente == null) {
        break missingId;
      }

      id = R.id.tvViajeId;
      TextView tvViajeId = rootView.findViewById(id);
      if (tvViajeId == null) {
        break missingId;
      }

      // The cast requires a CardView root; another view type throws ClassCastException, and only
      // after all three lookups pass.
      return new ClienteItemListBinding((CardView) rootView, linearLayout, tvCliente, tvViajeId);
    }
    // Only the first missing id is named; for example, if tvCliente is absent, the later tvViajeId
    // lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
