/*
 * Gives typed access to the views of activity_cliente_detail: a ConstraintLayout root and nine
 * children, among them a RecyclerView and a SearchView. The two inflate overloads inflate the
 * layout and pass its root to bind. bind looks up each child by id in a fixed sequence. If all are
 * found, it hands them to the private constructor. If any is missing, it throws an exception that
 * names the first absent view, so no partly filled binding escapes.
 */
package mx.ve360.movil.faceit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityClienteDetailBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and returned only by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public view fields are final and assigned exactly once, so they keep pointing at the views
   * found by bind for the life of the binding.
   */
  @NonNull
  public final ImageView btnCerrar;

  @NonNull
  public final ConstraintLayout constraintDetallesCliente;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ImageView imageLoad;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final RecyclerView recyclerLista;

  @NonNull
  public final Toolbar toolbar3;

  @NonNull
  public final TextView tvCliente;

  @NonNull
  public final SearchView ubicacionSearch;

  /**
   * Private to force creation through bind, which guarantees every argument is non-null; no checks
   * are repeated here.
   */
  private ActivityClienteDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnCerrar, @NonNull ConstraintLayout constraintDetallesCliente,
      @NonNull ConstraintLayout constraintLayout3, @NonNull ImageView imageLoad,
      @NonNull ImageView imageView2, @NonNull RecyclerView recyclerLista,
      @NonNull Toolbar toolbar3, @NonNull TextView tvCliente, @NonNull SearchView ubicacionSearch) {
    this.rootView = rootView;
    this.btnCerrar = btnCerrar;
    this.constraintDetallesCliente = constraintDetallesCliente;
    this.constraintLayout3 = constraintLayout3;
    this.imageLoad = imageLoad;
    this.imageView2 = imageView2;
    this.recyclerLista = recyclerLista;
    this.toolbar3 = toolbar3;
    this.tvCliente = tvCliente;
    this.ubicacionSearch = ubicacionSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object bind was given, so layout changes made through it affect the
    // inflated tree directly.
    return rootView;
  }

  @NonNull
  public static ActivityClienteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root is left detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClienteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout's root ConstraintLayout instead of
    // parent. A non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_cliente_detail, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here. Attachment
      // happens before bind, so a later failure in bind leaves the root inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of this layout. If rootView is not a ConstraintLayout, the cast at the
   * constructor call throws ClassCastException once all nine lookups have passed.
   */
  @NonNull
  public static ActivityClienteDetailBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      // id is updated before every findViewById, so on a break it identifies the missing view.
      // With several views missing, the one checked first is reported.
      id = R.id.btnCerrar;
      ImageView btnCerrar = rootView.findViewById(id);
      if (btnCerrar == null) {
        break missingId;
      }

      id = R.id.constraintDetallesCliente;
      ConstraintLayout constraintDetallesCliente = rootView.findViewById(id);
      if (constraintDetallesCliente == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = rootView.findViewById(id);
      if (constraintLayout3 == null) {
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

      id = R.id.tvCliente;
      TextView tvCliente = rootView.findViewById(id);
      if (tvCliente == null) {
        break missingId;
      }

      id = R.id.ubicacionSearch;
      SearchView ubicacionSearch = rootView.findViewById(id);
      if (ubicacionSearch == null) {
        break missingId;
      }

      // Reached only when all nine child views were found.
      return new ActivityClienteDetailBinding((ConstraintLayout) rootView, btnCerrar,
          constraintDetallesCliente, constraintLayout3, imageLoad, imageView2, recyclerLista,
          toolbar3, tvCliente, ubicacionSearch);
    }
    // Turns the int id into its full resource name; a missing ubicacionSearch, for example, yields
    // a message ending in id/ubicacionSearch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
