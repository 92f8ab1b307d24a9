/*
 * Binds the activity_login_register layout, whose FrameLayout root holds the login and
 * registration buttons, the email, name and password fields with their input layouts, three
 * progress bars shown inside buttons, an overlay, two text views and an included toolbar. inflate
 * builds the tree and passes its root to bind. bind looks up all eighteen children by id in a
 * fixed order, wraps the toolbar in a ViewToolbarBinding, and creates the binding only when every
 * lookup succeeds. The first id that cannot be found ends the lookups and is reported by resource
 * name in a NullPointerException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of the activity_login_register layout, for both the login and the register mode.
 */
@SuppressWarnings("all")
public final class ActivityLoginRegisterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnFacebookLogin;

  @NonNull
  public final MaterialButton btnForgotPassword;

  @NonNull
  public final MaterialButton btnGoogleLogin;

  @NonNull
  public final MaterialButton btnLoginRegister;

  @NonNull
  public final MaterialButton btnRegistration;

  @NonNull
  public final TextInputEditText editEmail;

  @NonNull
  public final TextInputEditText editFirstName;

  @NonNull
  public final TextInputEditText editLastName;

  @NonNull
  public final TextInputEditText editPassword;

  /**
   * Typed as a plain View, so any kind of view with the overlay id satisfies the lookup.
   */
  @NonNull
  public final View overlay;

  @NonNull
  public final ProgressBar progressInsideFacebookBtn;

  @NonNull
  public final ProgressBar progressInsideGoogleBtn;

  @NonNull
  public final ProgressBar progressInsideLoginRegisterBtn;

  @NonNull
  public final TextView textHeader;

  @NonNull
  public final TextView textOr;

  @NonNull
  public final TextInputLayout tilFirstName;

  @NonNull
  public final TextInputLayout tilLastName;

  /**
   * This field holds a nested binding for the included toolbar layout, not the Toolbar itself; the
   * Toolbar is reached through its toolbar field.
   */
  @NonNull
  public final ViewToolbarBinding toolbar;

  /**
   * Reached only from bind, and only after all eighteen lookups have returned non-null views.
   */
  private ActivityLoginRegisterBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnFacebookLogin, @NonNull MaterialButton btnForgotPassword, @NonNull MaterialButton btnGoogleLogin, @NonNull MaterialButton btnLoginRegister, @NonNull MaterialButton btnRegistration, @NonNull TextInputEditText editEmail, @NonNull TextInputEditText editFirstName, @NonNull TextInputEditText editLastName, @NonNull TextInputEditText editPassword, @NonNull View overlay, @NonNull ProgressBar progressInsideFacebookBtn, @NonNull ProgressBar progressInsideGoogleBtn, @NonNull ProgressBar progressInsideLoginRegisterBtn, @NonNull TextView textHeader, @NonNull TextView textOr, @NonNull TextInputLayout tilFirstName, @NonNull TextInputLayout tilLastName, @NonNull ViewToolbarBinding toolbar) {
    this.rootView = rootView;
    this.btnFacebookLogin = btnFacebookLogin;
    this.btnForgotPassword = btnForgotPassword;
    this.btnGoogleLogin = btnGoogleLogin;
    this.btnLoginRegister = btnLoginRegister;
    this.btnRegistration = btnRegistration;
    this.editEmail = editEmail;
    this.editFirstName = editFirstName;
    this.editLastName = editLastName;
    this.editPassword = editPassword;
    this.overlay = overlay;
    this.progressInsideFacebookBtn = progressInsideFacebookBtn;
    this.progressInsideGoogleBtn = progressInsideGoogleBtn;
    this.progressInsideLoginRegisterBtn = progressInsideLoginRegisterBtn;
    this.textHeader = textHeader;
    this.textOr = textOr;
    this.tilFirstName = tilFirstName;
    this.tilLastName = tilLastName;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters without the root being attached. If attachToParent is
    // true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_login_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginRegisterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The lookups run in the same order as the fields. For example, a layout lacking both text_or
    // and til_first_name reports text_or, because the block is left at the first missing view.
    missingId: {
      id = R.id.btn_facebook_login;
      // findChildViewById returns whatever view type the caller asks for, so a view of a different
      // class under this id throws ClassCastException at this assignment instead of taking the
      // missing-view path.
      MaterialButton btnFacebookLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnFacebookLogin == null) {
        break missingId;
      }

      id = R.id.btn_forgot_password;
      MaterialButton btnForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnForgotPassword == null) {
        break missingId;
      }

      id = R.id.btn_google_login;
      MaterialButton btnGoogleLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogleLogin == null) {
        break missingId;
      }

      id = R.id.btn_login_register;
      MaterialButton btnLoginRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginRegister == null) {
        break missingId;
      }

      id = R.id.btn_registration;
      MaterialButton btnRegistration = ViewBindings.findChildViewById(rootView, id);
      if (btnRegistration == null) {
        break missingId;
      }

      id = R.id.edit_email;
      TextInputEditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.edit_first_name;
      TextInputEditText editFirstName = ViewBindings.findChildViewById(rootView, id);
      if (editFirstName == null) {
        break missingId;
      }

      id = R.id.edit_last_name;
      TextInputEditText editLastName = ViewBindings.findChildViewById(rootView, id);
      if (editLastName == null) {
        break missingId;
      }

      id = R.id.edit_password;
      TextInputEditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.overlay;
      // The overlay is looked up as a plain View, so no type check applies to it.
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.progress_inside_facebook_btn;
      ProgressBar progressInsideFacebookBtn = ViewBindings.findChildViewById(rootView, id);
      if (progressInsideFacebookBtn == null) {
        break missingId;
      }

      id = R.id.progress_inside_google_btn;
      ProgressBar progressInsideGoogleBtn = ViewBindings.findChildViewById(rootView, id);
      if (progressInsideGoogleBtn == null) {
        break missingId;
      }

      id = R.id.progress_inside_login_register_btn;
      ProgressBar progressInsideLoginRegisterBtn = ViewBindings.findChildViewById(rootView, id);
      if (progressInsideLoginRegisterBtn == null) {
        break missingId;
      }

      id = R.id.text_header;
      TextView textHeader = ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      id = R.id.text_or;
      TextView textOr = ViewBindings.findChildViewById(rootView, id);
      if (textOr == null) {
        break missingId;
      }

      id = R.id.til_first_name;
      // The input layouts and the edit texts are looked up separately, so each id must exist on
      // its own for the binding to succeed.
      TextInputLayout tilFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tilFirstName == null) {
        break missingId;
      }

      id = R.id.til_last_name;
      TextInputLayout tilLastName = ViewBindings.findChildViewById(rootView, id);
      if (tilLastName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // ViewToolbarBinding.bind casts the found view to Toolbar, so a non-Toolbar view under the
      // toolbar id fails there with ClassCastException.
      ViewToolbarBinding binding_toolbar = ViewToolbarBinding.bind(toolbar);

      // If the root passed to bind is not a FrameLayout, this cast throws ClassCastException.
      return new ActivityLoginRegisterBinding((FrameLayout) rootView, btnFacebookLogin, btnForgotPassword, btnGoogleLogin, btnLoginRegister, btnRegistration, editEmail, editFirstName, editLastName, editPassword, overlay, progressInsideFacebookBtn, progressInsideGoogleBtn, progressInsideLoginRegisterBtn, textHeader, textOr, tilFirstName, tilLastName, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
