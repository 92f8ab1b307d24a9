/*
 * Binds the activity_password_reset layout: a FrameLayout root with a reset button, an email
 * field, an overlay, a progress bar and an included toolbar wrapped in a ViewToolbarBinding.
 * inflate builds the views and hands the root to bind. bind resolves the five children by id in a
 * fixed order and builds the binding only when all five are found. Otherwise it throws a
 * NullPointerException naming the first missing id's resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Holds the views of the activity_password_reset layout.
 */
@SuppressWarnings("all")
public final class ActivityPasswordResetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnResetPassword;

  @NonNull
  public final TextInputEditText editEmail;

  @NonNull
  public final View overlay;

  @NonNull
  public final ProgressBar progressInsideBtn;

  @NonNull
  public final ViewToolbarBinding toolbar;

  private ActivityPasswordResetBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnResetPassword, @NonNull TextInputEditText editEmail, @NonNull View overlay, @NonNull ProgressBar progressInsideBtn, @NonNull ViewToolbarBinding toolbar) {
    this.rootView = rootView;
    this.btnResetPassword = btnResetPassword;
    this.editEmail = editEmail;
    this.overlay = overlay;
    this.progressInsideBtn = progressInsideBtn;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordResetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the parent only contributes layout parameters. addView
    // below attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_password_reset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordResetBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The order here decides which id is reported. For example, if both edit_email and overlay
      // are missing, the message names edit_email.
      id = R.id.btn_reset_password;
      MaterialButton btnResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnResetPassword == null) {
        break missingId;
      }

      id = R.id.edit_email;
      TextInputEditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.overlay;
      // Declared as a plain View, so the overlay may be any view type.
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.progress_inside_btn;
      ProgressBar progressInsideBtn = ViewBindings.findChildViewById(rootView, id);
      if (progressInsideBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // ViewToolbarBinding.bind casts this view to Toolbar, so a different view type under the
      // toolbar id throws ClassCastException.
      ViewToolbarBinding binding_toolbar = ViewToolbarBinding.bind(toolbar);

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ActivityPasswordResetBinding((FrameLayout) rootView, btnResetPassword, editEmail, overlay, progressInsideBtn, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
