/*
 * Binds the widgets of the activity_evento_asistencia layout to typed final fields, so callers
 * reach each one without repeating lookups. An instance comes either from inflate, which builds
 * the view tree from the layout and passes it to bind, or from bind on a tree that already exists.
 * bind searches for thirteen child views by ID in a fixed order and throws on the first one that
 * is absent, so every public field is non-null once an instance exists. getRoot hands back the top
 * ConstraintLayout, which holds all of them.
 */
package mx.ve360.movil.faceit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import mx.ve360.movil.faceit.R;

public final class ActivityEventoAsistenciaBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. bind casts the view it receives to
   * ConstraintLayout, so a layout whose top element is any other type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnAudio;

  @NonNull
  public final ImageView btnCamara2;

  @NonNull
  public final ImageView btnCerrar;

  @NonNull
  public final Button btnGuardarEventoAsistencia;

  @NonNull
  public final ImageView btnVideo;

  @NonNull
  public final ConstraintLayout constraintEvento;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final EditText descripcionEvento;

  @NonNull
  public final ImageView imageLoad;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final RecyclerView photoReelRecyclerView;

  @NonNull
  public final TextView tipoEventoAsistencia;

  @NonNull
  public final Toolbar toolbar3;

  /**
   * Only stores references. It is private, so the only way in is bind, which has already rejected
   * any null before calling it.
   */
  private ActivityEventoAsistenciaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnAudio, @NonNull ImageView btnCamara2, @NonNull ImageView btnCerrar,
      @NonNull Button btnGuardarEventoAsistencia, @NonNull ImageView btnVideo,
      @NonNull ConstraintLayout constraintEvento, @NonNull ConstraintLayout constraintLayout4,
      @NonNull EditText descripcionEvento, @NonNull ImageView imageLoad,
      @NonNull ImageView imageView2, @NonNull RecyclerView photoReelRecyclerView,
      @NonNull TextView tipoEventoAsistencia, @NonNull Toolbar toolbar3) {
    this.rootView = rootView;
    this.btnAudio = btnAudio;
    this.btnCamara2 = btnCamara2;
    this.btnCerrar = btnCerrar;
    this.btnGuardarEventoAsistencia = btnGuardarEventoAsistencia;
    this.btnVideo = btnVideo;
    this.constraintEvento = constraintEvento;
    this.constraintLayout4 = constraintLayout4;
    this.descripcionEvento = descripcionEvento;
    this.imageLoad = imageLoad;
    this.imageView2 = imageView2;
    this.photoReelRecyclerView = photoReelRecyclerView;
    this.tipoEventoAsistencia = tipoEventoAsistencia;
    this.toolbar3 = toolbar3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the inflater has no parent to build layout params
   * from and the root's own layout params from the XML are dropped.
   */
  @NonNull
  public static ActivityEventoAsistenciaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventoAsistenciaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated unattached and added by hand afterwards. With a parent given, it
    // still gets matching layout params. bind still receives the layout's own root, whereas
    // inflating with attach set to true would return the parent instead.
    View root = inflater.inflate(R.layout.activity_evento_asistencia, parent, false);
    // A true attachToParent with a null parent ends in a NullPointerException at addView, despite
    // the @Nullable annotation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEventoAsistenciaBinding bind(@NonNull View rootView) {
    // Each step overwrites id before its null check, so when a break happens id still holds the ID
    // of the view that was not found, ready for the error message.
    int id;
    // Labelled block: any break skips the constructor call and drops to the throw below. Finishing
    // normally returns from inside the block, so the throw is reached only on a missing view.
    missingId: {
      id = R.id.btnAudio;
      ImageView btnAudio = rootView.findViewById(id);
      if (btnAudio == null) {
        break missingId;
      }

      id = R.id.btnCamara2;
      ImageView btnCamara2 = rootView.findViewById(id);
      if (btnCamara2 == null) {
        break missingId;
      }

      id = R.id.btnCerrar;
      ImageView btnCerrar = rootView.findViewById(id);
      if (btnCerrar == null) {
        break missingId;
      }

      id = R.id.btnGuardarEventoAsistencia;
      Button btnGuardarEventoAsistencia = rootView.findViewById(id);
      if (btnGuardarEventoAsistencia == null) {
        break missingId;
      }

      id = R.id.btnVideo;
      ImageView btnVideo = rootView.findViewById(id);
      if (btnVideo == null) {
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

      id = R.id.descripcionEvento;
      EditText descripcionEvento = rootView.findViewById(id);
      if (descripcionEvento == null) {
        break missingId;
      }

      // The resource ID is image_load, while the field is camelCase imageLoad. A rename in the XML
      // has to be matched here.
      id = R.id.image_load;
      ImageView imageLoad = rootView.findViewById(id);
      if (imageLoad == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.photoReelRecyclerView;
      RecyclerView photoReelRecyclerView = rootView.findViewById(id);
      if (photoReelRecyclerView == null) {
        break missingId;
      }

      id = R.id.tipoEventoAsistencia;
      TextView tipoEventoAsistencia = rootView.findViewById(id);
      if (tipoEventoAsistencia == null) {
        break missingId;
      }

      id = R.id.toolbar3;
      Toolbar toolbar3 = rootView.findViewById(id);
      if (toolbar3 == null) {
        break missingId;
      }

      // By this point all thirteen lookups have returned non-null, which is what lets the fields
      // carry @NonNull.
      return new ActivityEventoAsistenciaBinding((ConstraintLayout) rootView, btnAudio, btnCamara2,
          btnCerrar, btnGuardarEventoAsistencia, btnVideo, constraintEvento, constraintLayout4,
          descripcionEvento, imageLoad, imageView2, photoReelRecyclerView, tipoEventoAsistencia,
          toolbar3);
    }
    // Turns the integer ID into its readable resource name in package:type/entry form. For
    // example, a missing btnVideo is reported by its entry name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it propagates out of bind and out of both inflate overloads
    // to whatever set up the screen.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
