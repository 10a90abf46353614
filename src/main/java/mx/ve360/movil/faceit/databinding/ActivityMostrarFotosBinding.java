/*
 * Binds the views of the activity_mostrar_fotos layout, including the GridView idGRV, to non-null
 * fields. Both inflate overloads end in bind, which finds six children by id in order and builds
 * the object only when all exist; otherwise it throws, naming the first missing one. The root must
 * be a ConstraintLayout.
 */
package mx.ve360.movil.faceit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import mx.ve360.movil.faceit.R;

public final class ActivityMostrarFotosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnCerrar;

  @NonNull
  public final ConstraintLayout constraintEvento;

  @NonNull
  public final GridView idGRV;

  @NonNull
  public final ImageView imageLoad;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final Toolbar toolbar3;

  private ActivityMostrarFotosBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnCerrar, @NonNull ConstraintLayout constraintEvento,
      @NonNull GridView idGRV, @NonNull ImageView imageLoad, @NonNull ImageView imageView2,
      @NonNull Toolbar toolbar3) {
    this.rootView = rootView;
    this.btnCerrar = btnCerrar;
    this.constraintEvento = constraintEvento;
    this.idGRV = idGRV;
    this.imageLoad = imageLoad;
    this.imageView2 = imageView2;
    this.toolbar3 = toolbar3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMostrarFotosBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached and with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMostrarFotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the flag below does the attaching and needs a non-null
    // parent when true.
    View root = inflater.inflate(R.layout.activity_mostrar_fotos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before binding, so a missing view throws with the root already in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMostrarFotosBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups stop at the first null. If idGRV is absent, btnCerrar and constraintEvento are
      // found, id becomes R.id.idGRV, and the last three lookups are skipped.
      id = R.id.btnCerrar;
      ImageView btnCerrar = rootView.findViewById(id);
      if (btnCerrar == null) {
        break missingId;
      }

      id = R.id.constraintEvento;
      ConstraintLayout constraintEvento = rootView.findViewById(id);
      if (constraintEvento == null) {
        break missingId;
      }

      id = R.id.idGRV;
      GridView idGRV = rootView.findViewById(id);
      if (idGRV == null) {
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

      id = R.id.toolbar3;
      Toolbar toolbar3 = rootView.findViewById(id);
      if (toolbar3 == null) {
        break missingId;
      }

      // Reached only when all six lookups found their view; the root cast throws
      // ClassCastException for any other root type.
      return new ActivityMostrarFotosBinding((ConstraintLayout) rootView, btnCerrar,
          constraintEvento, idGRV, imageLoad, imageView2, toolbar3);
    }
    // The message gives the readable resource name for id, such as one ending in id/idGRV.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
