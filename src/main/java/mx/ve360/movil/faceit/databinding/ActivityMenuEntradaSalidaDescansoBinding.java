/*
 * Gives typed access to the views of the activity_menu_entrada_salida_descanso layout, so callers
 * need no lookups of their own. Both inflate overloads build the view tree and pass its root to
 * bind. bind finds all 13 child views by ID, and it alone calls the private constructor. A
 * returned instance therefore never holds a null view: a missing or wrongly typed view makes the
 * call throw instead. Beyond these final references the object keeps no state.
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

public final class ActivityMenuEntradaSalidaDescansoBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It stays private and is reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnEntrada;

  @NonNull
  public final ConstraintLayout btnPresencia;

  @NonNull
  public final ConstraintLayout btnSalida;

  @NonNull
  public final ImageView btnSettingsEntradaSalida;

  /**
   * Typed as an androidx GridLayout, so the view with ID constraintMenu must be that class or a
   * subclass, or bind throws a ClassCastException.
   */
  @NonNull
  public final GridLayout constraintMenu;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageViewEntrada;

  @NonNull
  public final ImageView imageViewPresencia;

  @NonNull
  public final ImageView imageViewSalida;

  @NonNull
  public final RecyclerView recyclerLista;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvPuestoAsistencia;

  @NonNull
  public final TextView tvServicioEntradaSalida;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup has returned a view.
   */
  private ActivityMenuEntradaSalidaDescansoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnEntrada, @NonNull ConstraintLayout btnPresencia,
      @NonNull ConstraintLayout btnSalida, @NonNull ImageView btnSettingsEntradaSalida,
      @NonNull GridLayout constraintMenu, @NonNull ImageView imageView2,
      @NonNull ImageView imageViewEntrada, @NonNull ImageView imageViewPresencia,
      @NonNull ImageView imageViewSalida, @NonNull RecyclerView recyclerLista,
      @NonNull Toolbar toolbar, @NonNull TextView tvPuestoAsistencia,
      @NonNull TextView tvServicioEntradaSalida) {
    this.rootView = rootView;
    this.btnEntrada = btnEntrada;
    this.btnPresencia = btnPresencia;
    this.btnSalida = btnSalida;
    this.btnSettingsEntradaSalida = btnSettingsEntradaSalida;
    this.constraintMenu = constraintMenu;
    this.imageView2 = imageView2;
    this.imageViewEntrada = imageViewEntrada;
    this.imageViewPresencia = imageViewPresencia;
    this.imageViewSalida = imageViewSalida;
    this.recyclerLista = recyclerLista;
    this.toolbar = toolbar;
    this.tvPuestoAsistencia = tvPuestoAsistencia;
    this.tvServicioEntradaSalida = tvServicioEntradaSalida;
  }

  /**
   * Implements ViewBinding with a ConstraintLayout return type, so callers get the root without a
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching. With no parent, the root's layout attributes are not turned
   * into LayoutParams, and the root gets default params when it is added somewhere later.
   */
  @NonNull
  public static ActivityMenuEntradaSalidaDescansoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuEntradaSalidaDescansoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. The parent still supplies LayoutParams for the
    // root, but bind gets the layout root itself rather than the parent that inflate returns when
    // it attaches.
    View root = inflater.inflate(R.layout.activity_menu_entrada_salida_descanso, parent, false);
    // When attachToParent is true, parent must not be null, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuEntradaSalidaDescansoBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is reported below.
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this block leaves id
    // naming the view that failed. For example, if btnEntrada is found but btnPresencia is not,
    // the later lookups are skipped and id holds R.id.btnPresencia, even if btnSalida is missing
    // too.
    missingId: {
      id = R.id.btnEntrada;
      // findViewById searches rootView and its descendants, and its result is cast to the declared
      // type. A view with the right ID but another class throws ClassCastException here instead of
      // breaking out.
      ConstraintLayout btnEntrada = rootView.findViewById(id);
      if (btnEntrada == null) {
        break missingId;
      }

      id = R.id.btnPresencia;
      ConstraintLayout btnPresencia = rootView.findViewById(id);
      if (btnPresencia == null) {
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

      id = R.id.imageViewPresencia;
      ImageView imageViewPresencia = rootView.findViewById(id);
      if (imageViewPresencia == null) {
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

      // Requires the root to be a ConstraintLayout, so any other root view type fails this cast
      // after all lookups succeed.
      return new ActivityMenuEntradaSalidaDescansoBinding((ConstraintLayout) rootView, btnEntrada,
          btnPresencia, btnSalida, btnSettingsEntradaSalida, constraintMenu, imageView2,
          imageViewEntrada, imageViewPresencia, imageViewSalida, recyclerLista, toolbar,
          tvPuestoAsistencia, tvServicioEntradaSalida);
    }
    // Turns the numeric ID into its full resource name (package, type and entry) for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
