/*
 * Gives typed access to the activity_mis_clientes layout: a ConstraintLayout root with 7 required
 * child views, among them an appcompat SearchView, a nested ConstraintLayout and a RecyclerView.
 * Either inflate overload inflates the layout and calls bind on the root. bind finds every view by
 * ID before the private constructor runs, so no field is null. A missing view makes bind throw a
 * NullPointerException naming the first ID that failed.
 */
package mx.ve360.movil.faceit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import mx.ve360.movil.faceit.R;

public final class ActivityMisClientesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnCerrar;

  @NonNull
  public final SearchView clienteSearch;

  @NonNull
  public final ConstraintLayout constraintLista;

  @NonNull
  public final ImageView imageLoad;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final RecyclerView recyclerLista;

  @NonNull
  public final Toolbar toolbar3;

  /**
   * Only bind calls this, after all seven lookups succeed.
   */
  private ActivityMisClientesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnCerrar, @NonNull SearchView clienteSearch,
      @NonNull ConstraintLayout constraintLista, @NonNull ImageView imageLoad,
      @NonNull ImageView imageView2, @NonNull RecyclerView recyclerLista,
      @NonNull Toolbar toolbar3) {
    this.rootView = rootView;
    this.btnCerrar = btnCerrar;
    this.clienteSearch = clienteSearch;
    this.constraintLista = constraintLista;
    this.imageLoad = imageLoad;
    this.imageView2 = imageView2;
    this.recyclerLista = recyclerLista;
    this.toolbar3 = toolbar3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent, so the root is neither attached nor given LayoutParams from a
   * parent.
   */
  @NonNull
  public static ActivityMisClientesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMisClientesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root rather than the parent. The
    // parent, if any, still supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_mis_clientes, parent, false);
    // Requires a non-null parent when attaching, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMisClientesBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is reported below.
    int id;
    // Each lookup first stores its ID in id, so a break leaves id naming the missing view. For
    // example, if btnCerrar is found but clienteSearch is not, id holds R.id.clienteSearch and the
    // remaining lookups are skipped.
    missingId: {
      id = R.id.btnCerrar;
      ImageView btnCerrar = rootView.findViewById(id);
      if (btnCerrar == null) {
        break missingId;
      }

      id = R.id.clienteSearch;
      // Cast to androidx.appcompat's SearchView, so a view of another class with this ID throws
      // ClassCastException.
      SearchView clienteSearch = rootView.findViewById(id);
      if (clienteSearch == null) {
        break missingId;
      }

      id = R.id.constraintLista;
      ConstraintLayout constraintLista = rootView.findViewById(id);
      if (constraintLista == null) {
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

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityMisClientesBinding((ConstraintLayout) rootView, btnCerrar, clienteSearch,
          constraintLista, imageLoad, imageView2, recyclerLista, toolbar3);
    }
    // The resource name of the failing ID is what the exception message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
