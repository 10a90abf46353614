/*
 * Wraps the attendance menu layout in an object that holds typed references to its twenty child
 * views, all of them required. The inflate methods build the view tree and pass its root to bind.
 * Bind looks up each child by ID, in a fixed order, and either returns a binding with every field
 * set or throws before any binding exists. As a result, callers never see a partly filled binding
 * and can use any field without a null check.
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
import androidx.viewbinding.ViewBinding;

import mx.ve360.movil.faceit.R;

/**
 * Instances come only from inflate or bind, because the constructor is private; each one keeps the
 * root it was bound from.
 */
public final class ActivityMenuAsistenciaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnAsistencia;

  @NonNull
  public final ImageView btnDiagnostico;

  @NonNull
  public final ConstraintLayout btnEventos;

  @NonNull
  public final ConstraintLayout btnPresenciaDescanso;

  @NonNull
  public final ConstraintLayout btnRondines;

  @NonNull
  public final ConstraintLayout btnServicios;

  @NonNull
  public final ImageView btnSettingsAsistencia;

  @NonNull
  public final ConstraintLayout btnTurnoExtra;

  /**
   * The three grids are looked up like any other child; bind does not check that the other views
   * sit inside them.
   */
  @NonNull
  public final GridLayout constraintMenu;

  @NonNull
  public final GridLayout constraintMenu2;

  @NonNull
  public final GridLayout constraintMenu3;

  @NonNull
  public final ImageView imageViewAsistencia;

  @NonNull
  public final ImageView imageViewEventos;

  @NonNull
  public final ImageView imageViewLogo;

  @NonNull
  public final ImageView imageViewServicios;

  @NonNull
  public final ImageView imageViewTurnoExtra;

  @NonNull
  public final ImageView ivPresenciaDescanso;

  @NonNull
  public final ImageView ivRondines;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvServicio;

  /**
   * Stores the references as given without checks; bind has already rejected any null, so every
   * field is non-null once an instance exists.
   */
  private ActivityMenuAsistenciaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnAsistencia, @NonNull ImageView btnDiagnostico,
      @NonNull ConstraintLayout btnEventos, @NonNull ConstraintLayout btnPresenciaDescanso,
      @NonNull ConstraintLayout btnRondines, @NonNull ConstraintLayout btnServicios,
      @NonNull ImageView btnSettingsAsistencia, @NonNull ConstraintLayout btnTurnoExtra,
      @NonNull GridLayout constraintMenu, @NonNull GridLayout constraintMenu2,
      @NonNull GridLayout constraintMenu3, @NonNull ImageView imageViewAsistencia,
      @NonNull ImageView imageViewEventos, @NonNull ImageView imageViewLogo,
      @NonNull ImageView imageViewServicios, @NonNull ImageView imageViewTurnoExtra,
      @NonNull ImageView ivPresenciaDescanso, @NonNull ImageView ivRondines,
      @NonNull Toolbar toolbar, @NonNull TextView tvServicio) {
    this.rootView = rootView;
    this.btnAsistencia = btnAsistencia;
    this.btnDiagnostico = btnDiagnostico;
    this.btnEventos = btnEventos;
    this.btnPresenciaDescanso = btnPresenciaDescanso;
    this.btnRondines = btnRondines;
    this.btnServicios = btnServicios;
    this.btnSettingsAsistencia = btnSettingsAsistencia;
    this.btnTurnoExtra = btnTurnoExtra;
    this.constraintMenu = constraintMenu;
    this.constraintMenu2 = constraintMenu2;
    this.constraintMenu3 = constraintMenu3;
    this.imageViewAsistencia = imageViewAsistencia;
    this.imageViewEventos = imageViewEventos;
    this.imageViewLogo = imageViewLogo;
    this.imageViewServicios = imageViewServicios;
    this.imageViewTurnoExtra = imageViewTurnoExtra;
    this.ivPresenciaDescanso = ivPresenciaDescanso;
    this.ivRondines = ivRondines;
    this.toolbar = toolbar;
    this.tvServicio = tvServicio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that was passed to bind, which is the view an activity would pass to
    // setContentView.
    return rootView;
  }

  @NonNull
  public static ActivityMenuAsistenciaBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the returned root is not attached to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuAsistenciaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for the root's layout params, because attachToRoot is
    // false here; attaching is decided by the flag below.
    View root = inflater.inflate(R.layout.activity_menu_asistencia, parent, false);
    // Calling this with attachToParent true and a null parent fails at addView, so a parent is
    // needed whenever the flag is set.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuAsistenciaBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // Each lookup sets id before searching, so a break out of this block leaves id naming the view
    // that was not found.
    missingId: {
      id = R.id.btnAsistencia;
      ConstraintLayout btnAsistencia = rootView.findViewById(id);
      // Every check below follows this pattern, and the first null ends the search. For example,
      // if both btnRondines and toolbar were absent, the search would stop at btnRondines, the
      // earlier lookup, and only that ID would be reported.
      if (btnAsistencia == null) {
        break missingId;
      }

      id = R.id.btnDiagnostico;
      ImageView btnDiagnostico = rootView.findViewById(id);
      if (btnDiagnostico == null) {
        break missingId;
      }

      id = R.id.btnEventos;
      ConstraintLayout btnEventos = rootView.findViewById(id);
      if (btnEventos == null) {
        break missingId;
      }

      id = R.id.btnPresenciaDescanso;
      ConstraintLayout btnPresenciaDescanso = rootView.findViewById(id);
      if (btnPresenciaDescanso == null) {
        break missingId;
      }

      id = R.id.btnRondines;
      ConstraintLayout btnRondines = rootView.findViewById(id);
      if (btnRondines == null) {
        break missingId;
      }

      id = R.id.btnServicios;
      ConstraintLayout btnServicios = rootView.findViewById(id);
      if (btnServicios == null) {
        break missingId;
      }

      id = R.id.btnSettingsAsistencia;
      ImageView btnSettingsAsistencia = rootView.findViewById(id);
      if (btnSettingsAsistencia == null) {
        break missingId;
      }

      id = R.id.btnTurnoExtra;
      ConstraintLayout btnTurnoExtra = rootView.findViewById(id);
      if (btnTurnoExtra == null) {
        break missingId;
      }

      id = R.id.constraintMenu;
      GridLayout constraintMenu = rootView.findViewById(id);
      if (constraintMenu == null) {
        break missingId;
      }

      id = R.id.constraintMenu2;
      GridLayout constraintMenu2 = rootView.findViewById(id);
      if (constraintMenu2 == null) {
        break missingId;
      }

      id = R.id.constraintMenu3;
      GridLayout constraintMenu3 = rootView.findViewById(id);
      if (constraintMenu3 == null) {
        break missingId;
      }

      id = R.id.imageViewAsistencia;
      ImageView imageViewAsistencia = rootView.findViewById(id);
      if (imageViewAsistencia == null) {
        break missingId;
      }

      id = R.id.imageViewEventos;
      ImageView imageViewEventos = rootView.findViewById(id);
      if (imageViewEventos == null) {
        break missingId;
      }

      id = R.id.imageViewLogo;
      ImageView imageViewLogo = rootView.findViewById(id);
      if (imageViewLogo == null) {
        break missingId;
      }

      id = R.id.imageViewServicios;
      ImageView imageViewServicios = rootView.findViewById(id);
      if (imageViewServicios == null) {
        break missingId;
      }

      id = R.id.imageViewTurnoExtra;
      ImageView imageViewTurnoExtra = rootView.findViewById(id);
      if (imageViewTurnoExtra == null) {
        break missingId;
      }

      id = R.id.ivPresenciaDescanso;
      ImageView ivPresenciaDescanso = rootView.findViewById(id);
      if (ivPresenciaDescanso == null) {
        break missingId;
      }

      id = R.id.ivRondines;
      ImageView ivRondines = rootView.findViewById(id);
      if (ivRondines == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvServicio;
      TextView tvServicio = rootView.findViewById(id);
      if (tvServicio == null) {
        break missingId;
      }

      // Reached only after all twenty lookups have found a view; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityMenuAsistenciaBinding((ConstraintLayout) rootView, btnAsistencia,
          btnDiagnostico, btnEventos, btnPresenciaDescanso, btnRondines, btnServicios,
          btnSettingsAsistencia, btnTurnoExtra, constraintMenu, constraintMenu2, constraintMenu3,
          imageViewAsistencia, imageViewEventos, imageViewLogo, imageViewServicios,
          imageViewTurnoExtra, ivPresenciaDescanso, ivRondines, toolbar, tvServicio);
    }
    // getResourceName yields a name of the form package:id/entry, so the exception names the view
    // in the message, for example one ending in id/btnRondines.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
