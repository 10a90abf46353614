/*
 * Holds direct references to the views of the activity_mis_rondines layout once they have been
 * found by id. inflate creates the tree, optionally adds it to a parent and hands it to bind. bind
 * looks up the seven required children in a fixed order and either builds the instance or throws
 * on the first one that is absent, so callers never see a null field. The root is assumed to be a
 * ConstraintLayout.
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

public final class ActivityMisRondinesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnCerrar;

  @NonNull
  public final ConstraintLayout constraintLista;

  @NonNull
  public final ImageView imageLoad;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final RecyclerView recyclerLista;

  @NonNull
  public final SearchView rondinSearch;

  @NonNull
  public final Toolbar toolbar3;

  private ActivityMisRondinesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnCerrar, @NonNull ConstraintLayout constraintLista,
      @NonNull ImageView imageLoad, @NonNull ImageView imageView2,
      @NonNull RecyclerView recyclerLista, @NonNull SearchView rondinSearch,
      @NonNull Toolbar toolbar3) {
    this.rootView = rootView;
    this.btnCerrar = btnCerrar;
    this.constraintLista = constraintLista;
    this.imageLoad = imageLoad;
    this.imageView2 = imageView2;
    this.recyclerLista = recyclerLista;
    this.rondinSearch = rondinSearch;
    this.toolbar3 = toolbar3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMisRondinesBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent supplies layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMisRondinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterward keeps attaching under the flag below.
    // parent is still used for layout params and must be non-null when the flag is true.
    View root = inflater.inflate(R.layout.activity_mis_rondines, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view therefore throws only after any attach has already happened.
    return bind(root);
  }

  @NonNull
  public static ActivityMisRondinesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Only the first missing view is reported. If toolbar3 is the only absent view, the six
      // earlier lookups succeed, id ends as R.id.toolbar3, and the break jumps to the throw.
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

      id = R.id.rondinSearch;
      SearchView rondinSearch = rootView.findViewById(id);
      if (rondinSearch == null) {
        break missingId;
      }

      id = R.id.toolbar3;
      Toolbar toolbar3 = rootView.findViewById(id);
      if (toolbar3 == null) {
        break missingId;
      }

      // Casting the root here throws ClassCastException when bind is given a view that is not a
      // ConstraintLayout.
      return new ActivityMisRondinesBinding((ConstraintLayout) rootView, btnCerrar,
          constraintLista, imageLoad, imageView2, recyclerLista, rondinSearch, toolbar3);
    }
    // Resolves the id to a resource name, for example one ending in id/toolbar3, so the exception
    // says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
