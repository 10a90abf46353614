/*
 * Binds the views of the activity_mis_rondineros layout to typed fields so callers reach them
 * without findViewById. Inflation goes through the three-argument inflate overload into bind. bind
 * checks each of the seven child ids in turn and returns an instance only when none is missing;
 * otherwise it throws, naming the first absent id. The root is cast to ConstraintLayout without a
 * check.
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

public final class ActivityMisRondinerosBinding implements ViewBinding {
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
  public final SearchView rondineroSearch;

  @NonNull
  public final Toolbar toolbar3;

  private ActivityMisRondinerosBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnCerrar, @NonNull ConstraintLayout constraintLista,
      @NonNull ImageView imageLoad, @NonNull ImageView imageView2,
      @NonNull RecyclerView recyclerLista, @NonNull SearchView rondineroSearch,
      @NonNull Toolbar toolbar3) {
    this.rootView = rootView;
    this.btnCerrar = btnCerrar;
    this.constraintLista = constraintLista;
    this.imageLoad = imageLoad;
    this.imageView2 = imageView2;
    this.recyclerLista = recyclerLista;
    this.rondineroSearch = rondineroSearch;
    this.toolbar3 = toolbar3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMisRondinerosBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates detached, leaving the caller to attach getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMisRondinerosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than passed to the inflater, so the inflater
    // only borrows parent for layout params. A true flag therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_mis_rondineros, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMisRondinerosBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order matters only for the error: the first null lookup wins. If imageLoad is absent,
      // btnCerrar and constraintLista are found, id becomes R.id.imageLoad, and the break skips
      // the remaining four lookups.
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

      id = R.id.rondineroSearch;
      SearchView rondineroSearch = rootView.findViewById(id);
      if (rondineroSearch == null) {
        break missingId;
      }

      id = R.id.toolbar3;
      Toolbar toolbar3 = rootView.findViewById(id);
      if (toolbar3 == null) {
        break missingId;
      }

      // All seven lookups succeeded, so every argument is non-null; the root cast throws
      // ClassCastException if a different root type was passed.
      return new ActivityMisRondinerosBinding((ConstraintLayout) rootView, btnCerrar,
          constraintLista, imageLoad, imageView2, recyclerLista, rondineroSearch, toolbar3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the readable resource name of the first missing id, for example one
    // ending in id/imageLoad for the case above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
