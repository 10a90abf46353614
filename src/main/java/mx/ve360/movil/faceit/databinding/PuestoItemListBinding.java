/*
 * Binds the puesto_item_list layout. Either inflate overload builds the view tree and passes it to
 * bind, which finds the LinearLayout and both TextViews by id once and stores them in final
 * fields, so callers skip repeated findViewById lookups. bind also works on a tree inflated
 * elsewhere.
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

public final class PuestoItemListBinding implements ViewBinding {
  /**
   * Typed as CardView so getRoot can return the card rather than a plain View.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView tvNombrePuesto;

  @NonNull
  public final TextView tvPuestoId;

  private PuestoItemListBinding(@NonNull CardView rootView, @NonNull LinearLayout linearLayout,
      @NonNull TextView tvNombrePuesto, @NonNull TextView tvPuestoId) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.tvNombrePuesto = tvNombrePuesto;
    this.tvPuestoId = tvPuestoId;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PuestoItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PuestoItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params, while false defers
    // attaching to the next step; attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.puesto_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PuestoItemListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.tv_nombrePuesto;
      TextView tvNombrePuesto = rootView.findViewById(id);
      if (tvNombrePuesto == null) {
        break missingId;
      }

      id = R.id.tv_puesto_id;
      TextView tvPuestoId = rootView.findViewById(id);
      if (tvPuestoId == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast requires the layout's root to be a
      // CardView.
      return new PuestoItemListBinding((CardView) rootView, linearLayout, tvNombrePuesto,
          tvPuestoId);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
