/*
 * Wraps the activity_evento layout in an object whose final fields point at fourteen required
 * child views, including a money-style EditText and an AppCompatSpinner. inflate builds the tree
 * from the layout, optionally adds it to a parent, and then hands it to bind. bind is also
 * callable directly on an existing tree. bind looks up each ID in turn and stops with an exception
 * naming the first missing one, so a constructed instance never holds a null widget. getRoot
 * exposes the ConstraintLayout at the top of the tree.
 */
package mx.ve360.movil.faceit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import mx.ve360.movil.faceit.R;

public final class ActivityEventoBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object bind was given, cast to ConstraintLayout, so the
   * layout's top element must be of that type.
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
  public final Button btnGuardar;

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

  /**
   * Field for the EditText with ID monto. Besides tipoEvento being a spinner instead of a
   * TextView, this is the only view the evento-asistencia binding lacks.
   */
  @NonNull
  public final EditText monto;

  @NonNull
  public final RecyclerView photoReelRecyclerView;

  @NonNull
  public final AppCompatSpinner tipoEvento;

  @NonNull
  public final Toolbar toolbar3;

  /**
   * Just stores the references. Callers cannot reach it and must go through bind or inflate, which
   * only call it with every view found.
   */
  private ActivityEventoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnAudio,
      @NonNull ImageView btnCamara2, @NonNull ImageView btnCerrar, @NonNull Button btnGuardar,
      @NonNull ImageView btnVideo, @NonNull ConstraintLayout constraintEvento,
      @NonNull ConstraintLayout constraintLayout4, @NonNull EditText descripcionEvento,
      @NonNull ImageView imageLoad, @NonNull ImageView imageView2, @NonNull EditText monto,
      @NonNull RecyclerView photoReelRecyclerView, @NonNull AppCompatSpinner tipoEvento,
      @NonNull Toolbar toolbar3) {
    this.rootView = rootView;
    this.btnAudio = btnAudio;
    this.btnCamara2 = btnCamara2;
    this.btnCerrar = btnCerrar;
    this.btnGuardar = btnGuardar;
    this.btnVideo = btnVideo;
    this.constraintEvento = constraintEvento;
    this.constraintLayout4 = constraintLayout4;
    this.descripcionEvento = descripcionEvento;
    this.imageLoad = imageLoad;
    this.imageView2 = imageView2;
    this.monto = monto;
    this.photoReelRecyclerView = photoReelRecyclerView;
    this.tipoEvento = tipoEvento;
    this.toolbar3 = toolbar3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload: no parent and nothing attached. The root view's XML layout params are
   * therefore not applied until something else adds it to a parent.
   */
  @NonNull
  public static ActivityEventoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false even when a parent is given. This makes the call return
    // the layout root itself for bind, while the parent is still used to generate layout params.
    View root = inflater.inflate(R.layout.activity_evento, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEventoBinding bind(@NonNull View rootView) {
    // Updated just before every lookup, so after a break it identifies exactly the view that
    // failed.
    int id;
    // A break anywhere in this block jumps past the return to the error path. There is no other
    // way to reach the throw.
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

      id = R.id.btnGuardar;
      Button btnGuardar = rootView.findViewById(id);
      if (btnGuardar == null) {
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

      // The ID uses an underscore, image_load, while the field is imageLoad. The two are tied only
      // by this line.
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

      id = R.id.monto;
      EditText monto = rootView.findViewById(id);
      if (monto == null) {
        break missingId;
      }

      id = R.id.photoReelRecyclerView;
      RecyclerView photoReelRecyclerView = rootView.findViewById(id);
      if (photoReelRecyclerView == null) {
        break missingId;
      }

      // Looked up as AppCompatSpinner, so an element of another type under this ID would fail with
      // a ClassCastException at this assignment.
      id = R.id.tipoEvento;
      AppCompatSpinner tipoEvento = rootView.findViewById(id);
      if (tipoEvento == null) {
        break missingId;
      }

      id = R.id.toolbar3;
      Toolbar toolbar3 = rootView.findViewById(id);
      if (toolbar3 == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeeded. Argument order must match the
      // constructor parameters one for one, since several share a type and a swap would compile.
      return new ActivityEventoBinding((ConstraintLayout) rootView, btnAudio, btnCamara2, btnCerrar,
          btnGuardar, btnVideo, constraintEvento, constraintLayout4, descripcionEvento, imageLoad,
          imageView2, monto, photoReelRecyclerView, tipoEvento, toolbar3);
    }
    // getResourceName maps the integer ID to its package:type/entry name, so the message shows,
    // for example, the entry monto rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it propagates from bind through inflate to the caller unless caught.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
