/*
 * Binds the views of the activity_mis_usuarios layout to non-null fields for the code that drives
 * that screen. inflate always leads into bind, which looks up eight children by id in a fixed
 * order and throws on the first one missing. One field, misUsuarios, is not looked up at all: it
 * is the root itself, so it and getRoot return the same object.
 */
package mx.ve360.movil.faceit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import mx.ve360.movil.faceit.R;

public final class ActivityMisUsuariosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnAgregaUsuario;

  @NonNull
  public final ImageView btnCerrar;

  @NonNull
  public final ConstraintLayout constraintLista;

  @NonNull
  public final ImageView imageLoad;

  @NonNull
  public final ImageView imageView2;

  /**
   * Same object as rootView; bind assigns it from the root instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout misUsuarios;

  @NonNull
  public final RecyclerView recyclerLista;

  @NonNull
  public final Toolbar toolbar3;

  @NonNull
  public final SearchView userSearch;

  private ActivityMisUsuariosBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnAgregaUsuario, @NonNull ImageView btnCerrar,
      @NonNull ConstraintLayout constraintLista, @NonNull ImageView imageLoad,
      @NonNull ImageView imageView2, @NonNull ConstraintLayout misUsuarios,
      @NonNull RecyclerView recyclerLista, @NonNull Toolbar toolbar3,
      @NonNull SearchView userSearch) {
    this.rootView = rootView;
    this.btnAgregaUsuario = btnAgregaUsuario;
    this.btnCerrar = btnCerrar;
    this.constraintLista = constraintLista;
    this.imageLoad = imageLoad;
    this.imageView2 = imageView2;
    this.misUsuarios = misUsuarios;
    this.recyclerLista = recyclerLista;
    this.toolbar3 = toolbar3;
    this.userSearch = userSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMisUsuariosBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller attaches getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMisUsuariosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; addView below does the attaching, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mis_usuarios, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMisUsuariosBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The first failing lookup decides the message. If btnAgregaUsuario is missing, id stays
      // R.id.btnAgregaUsuario and none of the other seven views are searched.
      id = R.id.btnAgregaUsuario;
      ImageButton btnAgregaUsuario = rootView.findViewById(id);
      if (btnAgregaUsuario == null) {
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

      // Taken from the root with a cast rather than a lookup, so this step can never break out of
      // the block. A root that is not a ConstraintLayout throws ClassCastException here, before
      // recyclerLista is searched.
      ConstraintLayout misUsuarios = (ConstraintLayout) rootView;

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

      id = R.id.userSearch;
      SearchView userSearch = rootView.findViewById(id);
      if (userSearch == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as misUsuarios, after all eight
      // lookups succeed.
      return new ActivityMisUsuariosBinding((ConstraintLayout) rootView, btnAgregaUsuario, btnCerrar,
          constraintLista, imageLoad, imageView2, misUsuarios, recyclerLista, toolbar3, userSearch);
    }
    // Turns the stored id into its resource name, for example one ending in id/btnAgregaUsuario.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
