/*
 * Wraps the views of activity_bitacora_ubicacion in final, typed fields: the root plus seven
 * children. inflate creates the view tree and forwards its root to bind. bind searches that tree
 * for each required id, stops at the first one absent, and builds an instance through the private
 * constructor only when every lookup succeeds. A returned binding therefore never holds a null
 * field. A missing view ends in an exception naming its resource.
 */
package mx.ve360.movil.faceit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import mx.ve360.movil.faceit.R;

public final class ActivityBitacoraUbicacionBinding implements ViewBinding {
  /**
   * Private root view, handed out only by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnAgregaBitacora;

  @NonNull
  public final ImageView btnCerrar;

  @NonNull
  public final ConstraintLayout constraintLista;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final RecyclerView recyclerLista;

  @NonNull
  public final Toolbar toolbar3;

  @NonNull
  public final TextView tvServicio;

  /**
   * Private, so the null checks done in bind cannot be bypassed by creating instances directly.
   */
  private ActivityBitacoraUbicacionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnAgregaBitacora, @NonNull ImageView btnCerrar,
      @NonNull ConstraintLayout constraintLista, @NonNull ImageView imageView2,
      @NonNull RecyclerView recyclerLista, @NonNull Toolbar toolbar3,
      @NonNull TextView tvServicio) {
    this.rootView = rootView;
    this.btnAgregaBitacora = btnAgregaBitacora;
    this.btnCerrar = btnCerrar;
    this.constraintLista = constraintLista;
    this.imageView2 = imageView2;
    this.recyclerLista = recyclerLista;
    this.toolbar3 = toolbar3;
    this.tvServicio = tvServicio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBitacoraUbicacionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and its layout_ attributes receive no
    // parent-based params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBitacoraUbicacionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout's own root, which bind later casts.
    // Attaching, when asked for, is done separately below.
    View root = inflater.inflate(R.layout.activity_bitacora_ubicacion, parent, false);
    if (attachToParent) {
      // If attachToParent is true with a null parent, this throws NullPointerException before bind
      // is reached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBitacoraUbicacionBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      // Setting id before each search means a break carries the id of the view that failed. The
      // block order fixes which of several missing views gets reported.
      id = R.id.btnAgregaBitacora;
      ImageButton btnAgregaBitacora = rootView.findViewById(id);
      if (btnAgregaBitacora == null) {
        break missingId;
      }

      id = R.id.btnCerrar;
      ImageView btnCerrar = rootView.findViewById(id);
      if (btnCerrar == null) {
        break missingId;
      }

      id = R.id.constraintLista;
      ConstraintLayout constraintLista = rootView.findViewById(id);
      if (constraintLista == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.recyclerLista;
      RecyclerView recyclerLista = rootView.findViewById(id);
      if (recyclerLista == null) {
        break missingId;
      }

      id = R.id.toolbar3;
      Toolbar toolbar3 = rootView.findViewById(id);
      if (toolbar3 == null) {
        break missingId;
      }

      id = R.id.tvServicio;
      TextView tvServicio = rootView.findViewById(id);
      if (tvServicio == null) {
        break missingId;
      }

      // Requires rootView to be a ConstraintLayout; otherwise the cast throws ClassCastException
      // despite all views being found.
      return new ActivityBitacoraUbicacionBinding((ConstraintLayout) rootView, btnAgregaBitacora,
          btnCerrar, constraintLista, imageView2, recyclerLista, toolbar3, tvServicio);
    }
    // Only runs after a break; getResourceName turns the raw id into a name such as one ending in
    // id/recyclerLista.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
