/*
 * Wraps the entry and exit menu layout in an object that holds typed references to its eleven
 * child views, all of them required. Either inflate method builds the view tree and passes its
 * root to bind. Bind finds each child by ID, in field order, and stops with an exception at the
 * first view that is missing. Only when all eleven are found does it return a binding.
 */
package mx.ve360.movil.faceit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.gridlayout.widget.GridLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import mx.ve360.movil.faceit.R;

/**
 * Created only through inflate or bind, since the constructor is private; the root passed to bind
 * is kept as the root of the binding.
 */
public final class ActivityMenuEntradaSalidaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnEntrada;

  @NonNull
  public final ConstraintLayout btnSalida;

  @NonNull
  public final ImageView btnSettingsEntradaSalida;

  @NonNull
  public final GridLayout constraintMenu;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageViewEntrada;

  @NonNull
  public final ImageView imageViewSalida;

  /**
   * Only the view reference is held here; setting an adapter or layout manager is left to the
   * caller.
   */
  @NonNull
  public final RecyclerView recyclerLista;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvPuestoAsistencia;

  @NonNull
  public final TextView tvServicioEntradaSalida;

  /**
   * Keeps the references without checking them, relying on bind to have rejected every null before
   * calling it.
   */
  private ActivityMenuEntradaSalidaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnEntrada, @NonNull ConstraintLayout btnSalida,
      @NonNull ImageView btnSettingsEntradaSalida, @NonNull GridLayout constraintMenu,
      @NonNull ImageView imageView2, @NonNull ImageView imageViewEntrada,
      @NonNull ImageView imageViewSalida, @NonNull RecyclerView recyclerLista,
      @NonNull Toolbar toolbar, @NonNull TextView tvPuestoAsistencia,
      @NonNull TextView tvServicioEntradaSalida) {
    this.rootView = rootView;
    this.btnEntrada = btnEntrada;
    this.btnSalida = btnSalida;
    this.btnSettingsEntradaSalida = btnSettingsEntradaSalida;
    this.constraintMenu = constraintMenu;
    this.imageView2 = imageView2;
    this.imageViewEntrada = imageViewEntrada;
    this.imageViewSalida = imageViewSalida;
    this.recyclerLista = recyclerLista;
    this.toolbar = toolbar;
    this.tvPuestoAsistencia = tvPuestoAsistencia;
    this.tvServicioEntradaSalida = tvServicioEntradaSalida;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenuEntradaSalidaBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the returned root detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuEntradaSalidaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params without attaching;
    // attaching is done below, and only on request.
    View root = inflater.inflate(R.layout.activity_menu_entrada_salida, parent, false);
    // When this flag is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuEntradaSalidaBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // The variable id is set before each lookup, so after a break it still holds the ID of the
    // view that was not found.
    missingId: {
      id = R.id.btnEntrada;
      ConstraintLayout btnEntrada = rootView.findViewById(id);
      // The same test follows each lookup. For example, if tvPuestoAsistencia were missing, the
      // ten earlier lookups would succeed, and then the break would leave id set to
      // R.id.tvPuestoAsistencia.
      if (btnEntrada == null) {
        break missingId;
      }

      id = R.id.btnSalida;
      ConstraintLayout btnSalida = rootView.findViewById(id);
      if (btnSalida == null) {
        break missingId;
      }

      id = R.id.btnSettingsEntradaSalida;
      ImageView btnSettingsEntradaSalida = rootView.findViewById(id);
      if (btnSettingsEntradaSalida == null) {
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

      id = R.id.imageViewEntrada;
      ImageView imageViewEntrada = rootView.findViewById(id);
      if (imageViewEntrada == null) {
        break missingId;
      }

      id = R.id.imageViewSalida;
      ImageView imageViewSalida = rootView.findViewById(id);
      if (imageViewSalida == null) {
        break missingId;
      }

      id = R.id.recyclerLista;
      RecyclerView recyclerLista = rootView.findViewById(id);
      if (recyclerLista == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvPuestoAsistencia;
      TextView tvPuestoAsistencia = rootView.findViewById(id);
      if (tvPuestoAsistencia == null) {
        break missingId;
      }

      id = R.id.tvServicioEntradaSalida;
      TextView tvServicioEntradaSalida = rootView.findViewById(id);
      if (tvServicioEntradaSalida == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when every
      // child was found.
      return new ActivityMenuEntradaSalidaBinding((ConstraintLayout) rootView, btnEntrada,
          btnSalida, btnSettingsEntradaSalida, constraintMenu, imageView2, imageViewEntrada,
          imageViewSalida, recyclerLista, toolbar, tvPuestoAsistencia, tvServicioEntradaSalida);
    }
    // The resource name turns the integer ID into a readable name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
