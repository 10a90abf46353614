/*
 * Binds the three TextViews of the bitacora_item_list layout, whose root is a CardView, into final
 * fields. inflate builds the view tree and hands it to bind. bind looks up tvCreatedAt,
 * tvDescripcion and tvLogName in that order and throws a NullPointerException naming the first one
 * not found.
 */
package mx.ve360.movil.faceit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import mx.ve360.movil.faceit.R;

public final class BitacoraItemListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvCreatedAt;

  @NonNull
  public final TextView tvDescripcion;

  @NonNull
  public final TextView tvLogName;

  private BitacoraItemListBinding(@NonNull CardView rootView, @NonNull TextView tvCreatedAt,
      @NonNull TextView tvDescripcion, @NonNull TextView tvLogName) {
    this.rootView = rootView;
    this.tvCreatedAt = tvCreatedAt;
    this.tvDescripcion = tvDescripcion;
    this.tvLogName = tvLogName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BitacoraItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BitacoraItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the returned view is the inflated
    // CardView itself; parent, when non-null, still supplies its layout parameters.
    View root = inflater.inflate(R.layout.bitacora_item_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BitacoraItemListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id when the view is missing.
    int id;
    missingId: {
      id = R.id.tvCreatedAt;
      TextView tvCreatedAt = rootView.findViewById(id);
      if (tvCreatedAt == null) {
        break missingId;
      }

      id = R.id.tvDescripcion;
      TextView tvDescripcion = rootView.findViewById(id);
      if (tvDescripcion == null) {
        break missingId;
      }

      id = R.id.tvLogName;
      TextView tvLogName = rootView.findViewById(id);
      if (tvLogName == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a CardView; any other view type throws
      // ClassCastException, and only after all three lookups pass.
      return new BitacoraItemListBinding((CardView) rootView, tvCreatedAt, tvDescripcion, tvLogName);
    }
    // id still holds the last id assigned, so if tvDescripcion is absent the message ends with
    // id/tvDescripcion.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
