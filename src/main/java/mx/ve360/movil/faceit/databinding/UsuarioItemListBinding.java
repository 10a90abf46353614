/*
 * Binds the usuario_item_list layout, a CardView root with a LinearLayout and three TextViews,
 * into one object with typed final fields. inflate builds the tree, optionally adds it to a
 * parent, then calls bind. bind checks four ids in order and either returns a complete binding or
 * throws naming the first id it could not find.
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

public final class UsuarioItemListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvUsuario;

  @NonNull
  public final TextView tvUsuarioId;

  /**
   * Private so every instance comes from bind, the only path that has already verified each view
   * is non-null.
   */
  private UsuarioItemListBinding(@NonNull CardView rootView, @NonNull LinearLayout linearLayout,
      @NonNull TextView tvId, @NonNull TextView tvUsuario, @NonNull TextView tvUsuarioId) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.tvId = tvId;
    this.tvUsuario = tvUsuario;
    this.tvUsuarioId = tvUsuarioId;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UsuarioItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UsuarioItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent when one is given, but is added to it only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.usuario_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UsuarioItemListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookup order matches the field order; if both tv_id and tv_usuario are missing, the message
    // reports tv_id because the block exits at the first null.
    missingId: {
      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_usuario;
      TextView tvUsuario = rootView.findViewById(id);
      if (tvUsuario == null) {
        break missingId;
      }

      id = R.id.tv_usuario_id;
      TextView tvUsuarioId = rootView.findViewById(id);
      if (tvUsuarioId == null) {
        break missingId;
      }

      return new UsuarioItemListBinding((CardView) rootView, linearLayout, tvId, tvUsuario,
          tvUsuarioId);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
