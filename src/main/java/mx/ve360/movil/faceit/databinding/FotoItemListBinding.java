/*
 * Binds the foto_item_list layout, a CardView root with an ImageButton, a TextView, an ImageView
 * and a ProgressBar, into final fields. inflate builds the view tree and passes it to bind. bind
 * looks up each required id in a fixed order and throws a NullPointerException naming the first
 * one missing.
 */
package mx.ve360.movil.faceit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import mx.ve360.movil.faceit.R;

public final class FotoItemListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton btnDeletePicture;

  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ProgressBar progressBar;

  private FotoItemListBinding(@NonNull CardView rootView, @NonNull ImageButton btnDeletePicture,
      @NonNull TextView errorMsg, @NonNull ImageView imageView3, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.btnDeletePicture = btnDeletePicture;
    this.errorMsg = errorMsg;
    this.imageView3 = imageView3;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FotoItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FotoItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated CardView rather than the parent, which bind needs for its
    // cast; parent, if given, only provides layout parameters.
    View root = inflater.inflate(R.layout.foto_item_list, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails at this call, so a container must be supplied
      // with it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FotoItemListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id when the view is missing.
    int id;
    missingId: {
      id = R.id.btnDeletePicture;
      // The assignment casts the found view to ImageButton; a view of another type under this id
      // throws ClassCastException rather than breaking out.
      ImageButton btnDeletePicture = rootView.findViewById(id);
      if (btnDeletePicture == null) {
        break missingId;
      }

      id = R.id.errorMsg;
      TextView errorMsg = rootView.findViewById(id);
      if (errorMsg == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast to CardView requires bind's root to be a CardView; any other type fails here once
      // all four lookups have passed.
      return new FotoItemListBinding((CardView) rootView, btnDeletePicture, errorMsg, imageView3,
          progressBar);
    }
    // For example, if imageView3 is absent, id is R.id.imageView3 at the break, the progressBar
    // lookup is skipped, and the message ends with id/imageView3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
