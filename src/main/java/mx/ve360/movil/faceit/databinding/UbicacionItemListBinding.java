/*
 * Binds the ubicacion_item_list layout: a CardView containing a LinearLayout and two TextViews
 * exposed as final public fields. The inflate overloads differ only in whether a parent is
 * supplied and attached. Both forward to bind, the single place where the children are found by id
 * and checked for null before the binding is built.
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

public final class UbicacionItemListBinding implements ViewBinding {
  /**
   * Private because the root is reached through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView tvNombreUbicacion;

  @NonNull
  public final TextView tvUbicacionId;

  private UbicacionItemListBinding(@NonNull CardView rootView, @NonNull LinearLayout linearLayout,
      @NonNull TextView tvNombreUbicacion, @NonNull TextView tvUbicacionId) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.tvNombreUbicacion = tvNombreUbicacion;
    this.tvUbicacionId = tvUbicacionId;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UbicacionItemListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the layout's root has no parent to build
    // layout params against and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UbicacionItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ubicacion_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UbicacionItemListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.tv_nombreUbicacion;
      TextView tvNombreUbicacion = rootView.findViewById(id);
      if (tvNombreUbicacion == null) {
        break missingId;
      }

      id = R.id.tv_ubicacion_id;
      TextView tvUbicacionId = rootView.findViewById(id);
      if (tvUbicacionId == null) {
        break missingId;
      }

      return new UbicacionItemListBinding((CardView) rootView, linearLayout, tvNombreUbicacion,
          tvUbicacionId);
    }
    // The NullPointerException here signals a layout lacking one of the ids; its message names the
    // first id that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
