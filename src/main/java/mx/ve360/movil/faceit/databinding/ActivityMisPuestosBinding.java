/*
 * Binds the views of the activity_mis_puestos layout to typed, non-null fields so callers avoid
 * repeated findViewById calls. Both inflate overloads end in bind, and callers that already hold
 * an inflated root can call bind directly. bind looks up each required child by id and builds an
 * instance only when all of them are found, so no field of a constructed object is null. The root
 * must be a ConstraintLayout because bind casts it without a check.
 */
package mx.ve360.movil.faceit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import mx.ve360.movil.faceit.R;

public final class ActivityMisPuestosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnCerrar;

  @NonNull
  public final Button btnGuardar;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintListaPuestos;

  @NonNull
  public final ImageView imageLoad;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final SearchView puestoSearch;

  @NonNull
  public final RecyclerView recyclerLista;

  @NonNull
  public final Toolbar toolbar3;

  @NonNull
  public final TextView tvUbicacion;

  /**
   * Private, so instances come only from bind, which has already null-checked every view passed
   * here.
   */
  private ActivityMisPuestosBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnCerrar, @NonNull Button btnGuardar,
      @NonNull ConstraintLayout constraintLayout3, @NonNull ConstraintLayout constraintListaPuestos,
      @NonNull ImageView imageLoad, @NonNull ImageView imageView2, @NonNull SearchView puestoSearch,
      @NonNull RecyclerView recyclerLista, @NonNull Toolbar toolbar3, @NonNull TextView tvUbicacion) {
    this.rootView = rootView;
    this.btnCerrar = btnCerrar;
    this.btnGuardar = btnGuardar;
    this.constraintLayout3 = constraintLayout3;
    this.constraintListaPuestos = constraintListaPuestos;
    this.imageLoad = imageLoad;
    this.imageView2 = imageView2;
    this.puestoSearch = puestoSearch;
    this.recyclerLista = recyclerLista;
    this.toolbar3 = toolbar3;
    this.tvUbicacion = tvUbicacion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMisPuestosBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and is attached nowhere; the caller
    // must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMisPuestosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create matching layout params. Attaching
    // happens below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mis_puestos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so if a view is missing the exception comes after the root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMisPuestosBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step stores its id before searching, so a failure leaves id naming that view. If
      // btnCerrar is found but btnGuardar is not, the block exits with id equal to
      // R.id.btnGuardar, and the other eight views are never looked up.
      id = R.id.btnCerrar;
      ImageView btnCerrar = rootView.findViewById(id);
      if (btnCerrar == null) {
        break missingId;
      }

      id = R.id.btnGuardar;
      Button btnGuardar = rootView.findViewById(id);
      if (btnGuardar == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = rootView.findViewById(id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.constraintListaPuestos;
      ConstraintLayout constraintListaPuestos = rootView.findViewById(id);
      if (constraintListaPuestos == null) {
        break missingId;
      }

      id = R.id.imageLoad;
      ImageView imageLoad = rootView.findViewById(id);
      if (imageLoad == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.puestoSearch;
      SearchView puestoSearch = rootView.findViewById(id);
      if (puestoSearch == null) {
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

      id = R.id.tvUbicacion;
      TextView tvUbicacion = rootView.findViewById(id);
      if (tvUbicacion == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new ActivityMisPuestosBinding((ConstraintLayout) rootView, btnCerrar, btnGuardar,
          constraintLayout3, constraintListaPuestos, imageLoad, imageView2, puestoSearch,
          recyclerLista, toolbar3, tvUbicacion);
    }
    // Converts the numeric id into its readable resource name, so in the case above the message
    // ends with id/btnGuardar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
