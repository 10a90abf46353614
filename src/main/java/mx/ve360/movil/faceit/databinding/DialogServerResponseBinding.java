/*
 * Binds the dialog_server_response layout, a ConstraintLayout root with an ImageView, a Button and
 * two TextViews, into final fields. Both inflate overloads inflate the layout and hand the root to
 * bind. bind looks up btnCerrar, btnOk, textView and tvMessage in that order and throws a
 * NullPointerException naming the first id not found.
 */
package mx.ve360.movil.faceit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import mx.ve360.movil.faceit.R;

public final class DialogServerResponseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnCerrar;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvMessage;

  private DialogServerResponseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnCerrar, @NonNull Button btnOk, @NonNull TextView textView,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnCerrar = btnCerrar;
    this.btnOk = btnOk;
    this.textView = textView;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogServerResponseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogServerResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching and returning the parent, so bind always gets the
    // inflated ConstraintLayout; parent, if present, only shapes the layout parameters.
    View root = inflater.inflate(R.layout.dialog_server_response, parent, false);
    if (attachToParent) {
      // A null parent here with attachToParent true would fail at addView, so callers pass true
      // only with a container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogServerResponseBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id when the view is missing.
    int id;
    missingId: {
      id = R.id.btnCerrar;
      // Assigning to ImageView casts the found view; a different view type under R.id.btnCerrar
      // throws ClassCastException instead of taking the break.
      ImageView btnCerrar = rootView.findViewById(id);
      if (btnCerrar == null) {
        break missingId;
      }

      id = R.id.btnOk;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast requires the root given to bind to be a ConstraintLayout; any other type fails
      // here after the four lookups succeed.
      return new DialogServerResponseBinding((ConstraintLayout) rootView, btnCerrar, btnOk,
          textView, tvMessage);
    }
    // For example, if btnOk is missing, id is R.id.btnOk at the break, and the message ends with
    // id/btnOk.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
