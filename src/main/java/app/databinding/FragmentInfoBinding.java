/*
 * Inflates or wraps the fragment_info layout and keeps final references to its ScrollView root and
 * six MaterialButtons. Both inflate overloads pass the new root to bind, the only place instances
 * are built. bind resolves every button id in turn and returns a complete binding, or throws
 * naming the first id it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.google.android.material.button.MaterialButton;

@SuppressWarnings("all")
public final class FragmentInfoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Like every public field here, this is final and non-null once bind returns.
   */
  @NonNull
  public final MaterialButton btnCallUs;

  @NonNull
  public final MaterialButton btnEmailUs;

  @NonNull
  public final MaterialButton btnFaq;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final MaterialButton btnLogout;

  @NonNull
  public final MaterialButton btnTouristCentre;

  private FragmentInfoBinding(@NonNull ScrollView rootView, @NonNull MaterialButton btnCallUs,
      @NonNull MaterialButton btnEmailUs, @NonNull MaterialButton btnFaq,
      @NonNull MaterialButton btnLogin, @NonNull MaterialButton btnLogout,
      @NonNull MaterialButton btnTouristCentre) {
    this.rootView = rootView;
    this.btnCallUs = btnCallUs;
    this.btnEmailUs = btnEmailUs;
    this.btnFaq = btnFaq;
    this.btnLogin = btnLogin;
    this.btnLogout = btnLogout;
    this.btnTouristCentre = btnTouristCentre;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, so the parent contributes only layout params; addView
    // attaches when requested, which fails if parent is null.
    View root = inflater.inflate(R.layout.fragment_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_call_us;
      MaterialButton btnCallUs = ViewBindings.findChildViewById(rootView, id);
      if (btnCallUs == null) {
        break missingId;
      }

      id = R.id.btn_email_us;
      MaterialButton btnEmailUs = ViewBindings.findChildViewById(rootView, id);
      if (btnEmailUs == null) {
        break missingId;
      }

      id = R.id.btn_faq;
      MaterialButton btnFaq = ViewBindings.findChildViewById(rootView, id);
      if (btnFaq == null) {
        break missingId;
      }

      // Both btn_login and btn_logout are required, so bind throws if the layout lacks either one.
      id = R.id.btn_login;
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      MaterialButton btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btn_tourist_centre;
      MaterialButton btnTouristCentre = ViewBindings.findChildViewById(rootView, id);
      if (btnTouristCentre == null) {
        break missingId;
      }

      // The cast requires the root to be a ScrollView; another root type throws
      // ClassCastException.
      return new FragmentInfoBinding((ScrollView) rootView, btnCallUs, btnEmailUs, btnFaq, btnLogin,
          btnLogout, btnTouristCentre);
    }
    // Lookups stop at the first failure, so with btn_faq and btn_logout both missing, only btn_faq
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
