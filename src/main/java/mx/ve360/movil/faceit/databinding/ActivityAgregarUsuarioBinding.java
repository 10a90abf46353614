/*
 * Holds typed references to the views of the activity_agregar_usuario layout so callers need not
 * look each one up. Either inflate overload builds the view tree and hands its root to bind. bind
 * looks up all eighteen child views by id in a fixed order and passes them, with the root cast to
 * ConstraintLayout, to the private constructor. No state is shared beyond these final references.
 * Once bind returns, every field is non-null; any absent view makes bind throw instead of
 * returning a partial object.
 */
package mx.ve360.movil.faceit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import mx.ve360.movil.faceit.R;

public final class ActivityAgregarUsuarioBinding implements ViewBinding {
  /**
   * Root of the inflated layout, private and reachable only through getRoot, which returns it
   * typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and set once by the constructor from bind's lookups, so it
   * cannot later be pointed at another view.
   */
  @NonNull
  public final ImageView btnCerrar;

  @NonNull
  public final Button btnEnrollFace;

  @NonNull
  public final Button btnGuardar;

  @NonNull
  public final CheckBox checkboxAvisoPrivacidad;

  @NonNull
  public final ConstraintLayout constraintEvento;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final EditText etIdUsuario;

  @NonNull
  public final EditText etNombre;

  @NonNull
  public final ImageView imageCercoGPS;

  @NonNull
  public final ImageView imageUbicacionMatriz;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final AppCompatSpinner spTipoUsuario;

  @NonNull
  public final Toolbar toolbar3;

  @NonNull
  public final TextView tvIdUsuario;

  @NonNull
  public final TextView tvNombre;

  @NonNull
  public final TextView tvTipoUs;

  @NonNull
  public final TextView tvTipoUsuario;

  @NonNull
  public final TextView tvUbicacionMatriz;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor stores the references without checking them again.
   */
  private ActivityAgregarUsuarioBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnCerrar, @NonNull Button btnEnrollFace, @NonNull Button btnGuardar,
      @NonNull CheckBox checkboxAvisoPrivacidad, @NonNull ConstraintLayout constraintEvento,
      @NonNull ConstraintLayout constraintLayout4, @NonNull EditText etIdUsuario,
      @NonNull EditText etNombre, @NonNull ImageView imageCercoGPS,
      @NonNull ImageView imageUbicacionMatriz, @NonNull ImageView imageView2,
      @NonNull AppCompatSpinner spTipoUsuario, @NonNull Toolbar toolbar3,
      @NonNull TextView tvIdUsuario, @NonNull TextView tvNombre, @NonNull TextView tvTipoUs,
      @NonNull TextView tvTipoUsuario, @NonNull TextView tvUbicacionMatriz) {
    this.rootView = rootView;
    this.btnCerrar = btnCerrar;
    this.btnEnrollFace = btnEnrollFace;
    this.btnGuardar = btnGuardar;
    this.checkboxAvisoPrivacidad = checkboxAvisoPrivacidad;
    this.constraintEvento = constraintEvento;
    this.constraintLayout4 = constraintLayout4;
    this.etIdUsuario = etIdUsuario;
    this.etNombre = etNombre;
    this.imageCercoGPS = imageCercoGPS;
    this.imageUbicacionMatriz = imageUbicacionMatriz;
    this.imageView2 = imageView2;
    this.spTipoUsuario = spTipoUsuario;
    this.toolbar3 = toolbar3;
    this.tvIdUsuario = tvIdUsuario;
    this.tvNombre = tvNombre;
    this.tvTipoUs = tvTipoUs;
    this.tvTipoUsuario = tvTipoUsuario;
    this.tvUbicacionMatriz = tvUbicacionMatriz;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view that was passed to bind, not a fresh lookup.
    return rootView;
  }

  @NonNull
  public static ActivityAgregarUsuarioBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no layout params from a parent and the
    // root is attached nowhere; the caller must place it in a window or view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgregarUsuarioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for parent's
    // type while still returning the layout's own root rather than parent, which bind needs in
    // order to cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_agregar_usuario, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException. The view is added before bind runs, so if bind then throws, root
      // stays attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root ConstraintLayout of this layout; any other root type fails with
   * ClassCastException at the constructor call, after all lookups have succeeded.
   */
  @NonNull
  public static ActivityAgregarUsuarioBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      // id is reassigned before every lookup, so after a break it holds the id of the first view
      // found missing. The order of these blocks decides which view is reported when several are
      // absent.
      id = R.id.btnCerrar;
      ImageView btnCerrar = rootView.findViewById(id);
      if (btnCerrar == null) {
        break missingId;
      }

      id = R.id.btnEnrollFace;
      Button btnEnrollFace = rootView.findViewById(id);
      if (btnEnrollFace == null) {
        break missingId;
      }

      id = R.id.btnGuardar;
      Button btnGuardar = rootView.findViewById(id);
      if (btnGuardar == null) {
        break missingId;
      }

      id = R.id.checkboxAvisoPrivacidad;
      CheckBox checkboxAvisoPrivacidad = rootView.findViewById(id);
      if (checkboxAvisoPrivacidad == null) {
        break missingId;
      }

      id = R.id.constraintEvento;
      ConstraintLayout constraintEvento = rootView.findViewById(id);
      if (constraintEvento == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = rootView.findViewById(id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.etIdUsuario;
      EditText etIdUsuario = rootView.findViewById(id);
      if (etIdUsuario == null) {
        break missingId;
      }

      id = R.id.etNombre;
      EditText etNombre = rootView.findViewById(id);
      if (etNombre == null) {
        break missingId;
      }

      id = R.id.imageCercoGPS;
      ImageView imageCercoGPS = rootView.findViewById(id);
      if (imageCercoGPS == null) {
        break missingId;
      }

      id = R.id.imageUbicacionMatriz;
      ImageView imageUbicacionMatriz = rootView.findViewById(id);
      if (imageUbicacionMatriz == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.spTipoUsuario;
      AppCompatSpinner spTipoUsuario = rootView.findViewById(id);
      if (spTipoUsuario == null) {
        break missingId;
      }

      id = R.id.toolbar3;
      Toolbar toolbar3 = rootView.findViewById(id);
      if (toolbar3 == null) {
        break missingId;
      }

      id = R.id.tvIdUsuario;
      TextView tvIdUsuario = rootView.findViewById(id);
      if (tvIdUsuario == null) {
        break missingId;
      }

      id = R.id.tvNombre;
      TextView tvNombre = rootView.findViewById(id);
      if (tvNombre == null) {
        break missingId;
      }

      id = R.id.tvTipoUs;
      TextView tvTipoUs = rootView.findViewById(id);
      if (tvTipoUs == null) {
        break missingId;
      }

      id = R.id.tvTipoUsuario;
      TextView tvTipoUsuario = rootView.findViewById(id);
      if (tvTipoUsuario == null) {
        break missingId;
      }

      id = R.id.tvUbicacionMatriz;
      TextView tvUbicacionMatriz = rootView.findViewById(id);
      if (tvUbicacionMatriz == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null views.
      return new ActivityAgregarUsuarioBinding((ConstraintLayout) rootView, btnCerrar,
          btnEnrollFace, btnGuardar, checkboxAvisoPrivacidad, constraintEvento, constraintLayout4,
          etIdUsuario, etNombre, imageCercoGPS, imageUbicacionMatriz, imageView2, spTipoUsuario,
          toolbar3, tvIdUsuario, tvNombre, tvTipoUs, tvTipoUsuario, tvUbicacionMatriz);
    }
    // Turns the numeric id into its full resource name, so for a missing etNombre the message ends
    // in id/etNombre rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only after a break, so no binding with null fields is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
