/*
 * Gives typed, direct access to the views of the activity_user_schedule layout, so callers read
 * fields instead of searching the view tree themselves. Both inflate overloads end in bind. bind
 * looks each required id up under the given root in a fixed order and builds the instance only
 * when all of them are present. Otherwise it throws a NullPointerException naming the first id it
 * could not find. The constructor is private and is called only from bind, so every instance holds
 * a complete set of views, each stored once in a final field.
 */
package mx.ve360.movil.faceit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import mx.ve360.movil.faceit.R;

/**
 * Each public field matches one id looked up in bind: for example, checkboxFriday comes from
 * R.id.checkbox_friday, layoutShift from R.id.layout_shift and tvFriday from R.id.tvFriday.
 */
public final class ActivityUserScheduleBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the view it receives to ConstraintLayout,
   * so a root of another type fails with a ClassCastException, and only after all the lookups have
   * passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnCerrar;

  @NonNull
  public final Button btnSaveSchedule;

  /**
   * The eight CheckBox fields come from the R.id.checkbox_* ids with the matching lowercase
   * suffix, so checkboxShift comes from R.id.checkbox_shift.
   */
  @NonNull
  public final CheckBox checkboxFriday;

  @NonNull
  public final CheckBox checkboxMonday;

  @NonNull
  public final CheckBox checkboxSaturday;

  @NonNull
  public final CheckBox checkboxShift;

  @NonNull
  public final CheckBox checkboxSunday;

  @NonNull
  public final CheckBox checkboxThursday;

  @NonNull
  public final CheckBox checkboxTuesday;

  @NonNull
  public final CheckBox checkboxWednesday;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ConstraintLayout constraintMenuDays;

  @NonNull
  public final ImageView imageView2;

  /**
   * The eight LinearLayout fields come from the R.id.layout_* ids with the matching suffix, in the
   * same pattern as the checkbox fields above.
   */
  @NonNull
  public final LinearLayout layoutFriday;

  @NonNull
  public final LinearLayout layoutMonday;

  @NonNull
  public final LinearLayout layoutSaturday;

  @NonNull
  public final LinearLayout layoutShift;

  @NonNull
  public final LinearLayout layoutSunday;

  @NonNull
  public final LinearLayout layoutThursday;

  @NonNull
  public final LinearLayout layoutTuesday;

  @NonNull
  public final LinearLayout layoutWednesday;

  /**
   * Typed as AppCompatSpinner, so the view under R.id.spTipoTurno must be that type or a subclass,
   * or bind fails with a cast error.
   */
  @NonNull
  public final AppCompatSpinner spTipoTurno;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvFriday;

  @NonNull
  public final TextView tvMonday;

  @NonNull
  public final TextView tvSaturday;

  @NonNull
  public final TextView tvSelectDays;

  @NonNull
  public final TextView tvShift;

  @NonNull
  public final TextView tvSunday;

  @NonNull
  public final TextView tvThursday;

  @NonNull
  public final TextView tvTipoTurno;

  @NonNull
  public final TextView tvTuesday;

  @NonNull
  public final TextView tvWednesday;

  private ActivityUserScheduleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnCerrar,
      @NonNull Button btnSaveSchedule, @NonNull CheckBox checkboxFriday,
      @NonNull CheckBox checkboxMonday, @NonNull CheckBox checkboxSaturday,
      @NonNull CheckBox checkboxShift, @NonNull CheckBox checkboxSunday,
      @NonNull CheckBox checkboxThursday, @NonNull CheckBox checkboxTuesday,
      @NonNull CheckBox checkboxWednesday, @NonNull ConstraintLayout constraintLayout4,
      @NonNull ConstraintLayout constraintMenuDays, @NonNull ImageView imageView2,
      @NonNull LinearLayout layoutFriday, @NonNull LinearLayout layoutMonday,
      @NonNull LinearLayout layoutSaturday, @NonNull LinearLayout layoutShift,
      @NonNull LinearLayout layoutSunday, @NonNull LinearLayout layoutThursday,
      @NonNull LinearLayout layoutTuesday, @NonNull LinearLayout layoutWednesday,
      @NonNull AppCompatSpinner spTipoTurno, @NonNull Toolbar toolbar, @NonNull TextView tvFriday,
      @NonNull TextView tvMonday, @NonNull TextView tvSaturday, @NonNull TextView tvSelectDays,
      @NonNull TextView tvShift, @NonNull TextView tvSunday, @NonNull TextView tvThursday,
      @NonNull TextView tvTipoTurno, @NonNull TextView tvTuesday, @NonNull TextView tvWednesday) {
    this.rootView = rootView;
    this.btnCerrar = btnCerrar;
    this.btnSaveSchedule = btnSaveSchedule;
    this.checkboxFriday = checkboxFriday;
    this.checkboxMonday = checkboxMonday;
    this.checkboxSaturday = checkboxSaturday;
    this.checkboxShift = checkboxShift;
    this.checkboxSunday = checkboxSunday;
    this.checkboxThursday = checkboxThursday;
    this.checkboxTuesday = checkboxTuesday;
    this.checkboxWednesday = checkboxWednesday;
    this.constraintLayout4 = constraintLayout4;
    this.constraintMenuDays = constraintMenuDays;
    this.imageView2 = imageView2;
    this.layoutFriday = layoutFriday;
    this.layoutMonday = layoutMonday;
    this.layoutSaturday = layoutSaturday;
    this.layoutShift = layoutShift;
    this.layoutSunday = layoutSunday;
    this.layoutThursday = layoutThursday;
    this.layoutTuesday = layoutTuesday;
    this.layoutWednesday = layoutWednesday;
    this.spTipoTurno = spTipoTurno;
    this.toolbar = toolbar;
    this.tvFriday = tvFriday;
    this.tvMonday = tvMonday;
    this.tvSaturday = tvSaturday;
    this.tvSelectDays = tvSelectDays;
    this.tvShift = tvShift;
    this.tvSunday = tvSunday;
    this.tvThursday = tvThursday;
    this.tvTipoTurno = tvTipoTurno;
    this.tvTuesday = tvTuesday;
    this.tvWednesday = tvWednesday;
  }

  /**
   * Returns the same view that bind received, never null once an instance exists; this is the view
   * a caller attaches to a window or parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root gets no layout parameters from a
   * container and the caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityUserScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it
   * directly. The one-argument overload relies on the null, false combination.
   */
  @NonNull
  public static ActivityUserScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater uses parent, when given, only to build the root's
    // layout parameters. With true the inflater would return parent instead of the inflated root,
    // and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.activity_user_schedule, parent, false);
    if (attachToParent) {
      // Appends the root as the parent's last child, after inflation and before the lookups in
      // bind.
      parent.addView(root);
    }
    // Any missing id surfaces here as an exception, even after the root has already been added to
    // parent.
    return bind(root);
  }

  /**
   * Accepts a view that was inflated from this layout elsewhere. findViewById searches rootView
   * and all its descendants, so the ids may sit at any depth.
   */
  @NonNull
  public static ActivityUserScheduleBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id when the view is missing.
    int id;
    // The labelled block either returns from inside or is left by a break; the statements after it
    // therefore run only on the failure path, with id holding the id that was not found.
    missingId: {
      // id is reassigned before every lookup. For example, if btnCerrar and btnSaveSchedule are
      // found but checkbox_friday is not, the break happens with id equal to R.id.checkbox_friday.
      id = R.id.btnCerrar;
      // findViewById is generic, so assigning to ImageView casts the result; a view of a different
      // type under this id throws ClassCastException here rather than breaking out.
      ImageView btnCerrar = rootView.findViewById(id);
      if (btnCerrar == null) {
        break missingId;
      }

      id = R.id.btnSaveSchedule;
      Button btnSaveSchedule = rootView.findViewById(id);
      if (btnSaveSchedule == null) {
        break missingId;
      }

      id = R.id.checkbox_friday;
      CheckBox checkboxFriday = rootView.findViewById(id);
      if (checkboxFriday == null) {
        break missingId;
      }

      id = R.id.checkbox_monday;
      CheckBox checkboxMonday = rootView.findViewById(id);
      if (checkboxMonday == null) {
        break missingId;
      }

      id = R.id.checkbox_saturday;
      CheckBox checkboxSaturday = rootView.findViewById(id);
      if (checkboxSaturday == null) {
        break missingId;
      }

      id = R.id.checkbox_shift;
      CheckBox checkboxShift = rootView.findViewById(id);
      if (checkboxShift == null) {
        break missingId;
      }

      id = R.id.checkbox_sunday;
      CheckBox checkboxSunday = rootView.findViewById(id);
      if (checkboxSunday == null) {
        break missingId;
      }

      id = R.id.checkbox_thursday;
      CheckBox checkboxThursday = rootView.findViewById(id);
      if (checkboxThursday == null) {
        break missingId;
      }

      id = R.id.checkbox_tuesday;
      CheckBox checkboxTuesday = rootView.findViewById(id);
      if (checkboxTuesday == null) {
        break missingId;
      }

      id = R.id.checkbox_wednesday;
      CheckBox checkboxWednesday = rootView.findViewById(id);
      if (checkboxWednesday == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = rootView.findViewById(id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.constraintMenuDays;
      ConstraintLayout constraintMenuDays = rootView.findViewById(id);
      if (constraintMenuDays == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.layout_friday;
      LinearLayout layoutFriday = rootView.findViewById(id);
      if (layoutFriday == null) {
        break missingId;
      }

      id = R.id.layout_monday;
      LinearLayout layoutMonday = rootView.findViewById(id);
      if (layoutMonday == null) {
        break missingId;
      }

      id = R.id.layout_saturday;
      LinearLayout layoutSaturday = rootView.findViewById(id);
      if (layoutSaturday == null) {
        break missingId;
      }

      id = R.id.layout_shift;
      LinearLayout layoutShift = rootView.findViewById(id);
      if (layoutShift == null) {
        break missingId;
      }

      id = R.id.layout_sunday;
      LinearLayout layoutSunday = rootView.findViewById(id);
      if (layoutSunday == null) {
        break missingId;
      }

      id = R.id.layout_thursday;
      LinearLayout layoutThursday = rootView.findViewById(id);
      if (layoutThursday == null) {
        break missingId;
      }

      id = R.id.layout_tuesday;
      LinearLayout layoutTuesday = rootView.findViewById(id);
      if (layoutTuesday == null) {
        break missingId;
      }

      id = R.id.layout_wednesday;
      LinearLayout layoutWednesday = rootView.findViewById(id);
      if (layoutWednesday == null) {
        break missingId;
      }

      // The same implicit cast applies to every lookup, here to AppCompatSpinner; only a null
      // result takes the break path.
      id = R.id.spTipoTurno;
      AppCompatSpinner spTipoTurno = rootView.findViewById(id);
      if (spTipoTurno == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvFriday;
      TextView tvFriday = rootView.findViewById(id);
      if (tvFriday == null) {
        break missingId;
      }

      id = R.id.tvMonday;
      TextView tvMonday = rootView.findViewById(id);
      if (tvMonday == null) {
        break missingId;
      }

      id = R.id.tvSaturday;
      TextView tvSaturday = rootView.findViewById(id);
      if (tvSaturday == null) {
        break missingId;
      }

      id = R.id.tvSelectDays;
      TextView tvSelectDays = rootView.findViewById(id);
      if (tvSelectDays == null) {
        break missingId;
      }

      id = R.id.tvShift;
      TextView tvShift = rootView.findViewById(id);
      if (tvShift == null) {
        break missingId;
      }

      id = R.id.tvSunday;
      TextView tvSunday = rootView.findViewById(id);
      if (tvSunday == null) {
        break missingId;
      }

      id = R.id.tvThursday;
      TextView tvThursday = rootView.findViewById(id);
      if (tvThursday == null) {
        break missingId;
      }

      id = R.id.tvTipoTurno;
      TextView tvTipoTurno = rootView.findViewById(id);
      if (tvTipoTurno == null) {
        break missingId;
      }

      id = R.id.tvTuesday;
      TextView tvTuesday = rootView.findViewById(id);
      if (tvTuesday == null) {
        break missingId;
      }

      // This is the last of thirty-three lookups, so reaching the return below means every
      // required view was found.
      id = R.id.tvWednesday;
      TextView tvWednesday = rootView.findViewById(id);
      if (tvWednesday == null) {
        break missingId;
      }

      // The argument order must follow the constructor's parameter order. Neighbouring arguments
      // often share a type, such as the eight CheckBox arguments, so a swap would still compile
      // but would store a view in the wrong field.
      return new ActivityUserScheduleBinding((ConstraintLayout) rootView, btnCerrar, btnSaveSchedule,
          checkboxFriday, checkboxMonday, checkboxSaturday, checkboxShift, checkboxSunday,
          checkboxThursday, checkboxTuesday, checkboxWednesday, constraintLayout4,
          constraintMenuDays, imageView2, layoutFriday, layoutMonday, layoutSaturday, layoutShift,
          layoutSunday, layoutThursday, layoutTuesday, layoutWednesday, spTipoTurno, toolbar,
          tvFriday, tvMonday, tvSaturday, tvSelectDays, tvShift, tvSunday, tvThursday, tvTipoTurno,
          tvTuesday, tvWednesday);
    }
    // Converts the numeric id into its full resource name, of the form package:id/entry; for
    // example, if checkbox_monday were the first missing view, the name would end in
    // id/checkbox_monday.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning a partial binding, and reports only the first missing id even
    // when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
