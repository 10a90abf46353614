/*
 * Binds the activity_ubicacion_detail layout into a holder with twelve typed view fields plus the
 * root. inflate builds the tree from that layout and passes its root to bind. bind looks up each
 * view by ID in a fixed order and builds the holder only when every lookup succeeds. Every field
 * is required, so the first absent ID in that order ends binding with a NullPointerException that
 * names it. All fields are final and set once in the private constructor, so a holder always
 * refers to the views of a single inflated tree.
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
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;

import mx.ve360.movil.faceit.R;

public final class ActivityUbicacionDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBitacora;

  @NonNull
  public final ImageView btnCerrar;

  /**
   * Nested ConstraintLayouts found by ID within the root tree. The root itself is private and is
   * reached only through getRoot.
   */
  @NonNull
  public final ConstraintLayout constraintDetallesUbicacion;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  /**
   * Typed as the androidx GridLayout, not a ConstraintLayout. The layout must use that class, or
   * assigning the lookup result fails with ClassCastException.
   */
  @NonNull
  public final GridLayout constraintMenu;

  @NonNull
  public final ImageView imageView2;

  /**
   * Typed as the appcompat Toolbar, not android.widget.Toolbar. The lookup result is assigned to
   * this type, so the layout must declare the appcompat widget.
   */
  @NonNull
  public final Toolbar toolbar3;

  @NonNull
  public final TextView tvCalle;

  @NonNull
  public final TextView tvColonia;

  @NonNull
  public final TextView tvNombreUbicacion;

  @NonNull
  public final TextView tvNumero;

  @NonNull
  public final TextView tvPoblacion;

  private ActivityUbicacionDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBitacora, @NonNull ImageView btnCerrar,
      @NonNull ConstraintLayout constraintDetallesUbicacion,
      @NonNull ConstraintLayout constraintLayout3, @NonNull GridLayout constraintMenu,
      @NonNull ImageView imageView2, @NonNull Toolbar toolbar3, @NonNull TextView tvCalle,
      @NonNull TextView tvColonia, @NonNull TextView tvNombreUbicacion, @NonNull TextView tvNumero,
      @NonNull TextView tvPoblacion) {
    this.rootView = rootView;
    this.btnBitacora = btnBitacora;
    this.btnCerrar = btnCerrar;
    this.constraintDetallesUbicacion = constraintDetallesUbicacion;
    this.constraintLayout3 = constraintLayout3;
    this.constraintMenu = constraintMenu;
    this.imageView2 = imageView2;
    this.toolbar3 = toolbar3;
    this.tvCalle = tvCalle;
    this.tvColonia = tvColonia;
    this.tvNombreUbicacion = tvNombreUbicacion;
    this.tvNumero = tvNumero;
    this.tvPoblacion = tvPoblacion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUbicacionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUbicacionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate paths, the view is inflated detached and added to the parent
    // afterwards, so bind always gets the layout root.
    View root = inflater.inflate(R.layout.activity_ubicacion_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUbicacionDetailBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in field order. If both btnBitacora and btnCerrar are absent, the exception
    // names only btnBitacora.
    missingId: {
      id = R.id.btnBitacora;
      ImageButton btnBitacora = rootView.findViewById(id);
      if (btnBitacora == null) {
        break missingId;
      }

      id = R.id.btnCerrar;
      ImageView btnCerrar = rootView.findViewById(id);
      if (btnCerrar == null) {
        break missingId;
      }

      id = R.id.constraintDetallesUbicacion;
      ConstraintLayout constraintDetallesUbicacion = rootView.findViewById(id);
      if (constraintDetallesUbicacion == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = rootView.findViewById(id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.constraintMenu;
      GridLayout constraintMenu = rootView.findViewById(id);
      if (constraintMenu == null) {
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

      id = R.id.tvCalle;
      TextView tvCalle = rootView.findViewById(id);
      if (tvCalle == null) {
        break missingId;
      }

      id = R.id.tvColonia;
      TextView tvColonia = rootView.findViewById(id);
      if (tvColonia == null) {
        break missingId;
      }

      id = R.id.tvNombreUbicacion;
      TextView tvNombreUbicacion = rootView.findViewById(id);
      if (tvNombreUbicacion == null) {
        break missingId;
      }

      id = R.id.tvNumero;
      TextView tvNumero = rootView.findViewById(id);
      if (tvNumero == null) {
        break missingId;
      }

      id = R.id.tvPoblacion;
      TextView tvPoblacion = rootView.findViewById(id);
      if (tvPoblacion == null) {
        break missingId;
      }

      // Reached only when all twelve lookups have succeeded. The cast requires the root to be a
      // ConstraintLayout.
      return new ActivityUbicacionDetailBinding((ConstraintLayout) rootView, btnBitacora, btnCerrar,
          constraintDetallesUbicacion, constraintLayout3, constraintMenu, imageView2, toolbar3,
          tvCalle, tvColonia, tvNombreUbicacion, tvNumero, tvPoblacion);
    }
    // id still holds the ID of the failed lookup here, because it is assigned just before each
    // findViewById.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
