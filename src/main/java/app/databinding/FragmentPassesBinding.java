/*
 * Inflates or wraps the fragment_passes layout and keeps final references to its ConstraintLayout
 * root and three MaterialButtons. Both inflate overloads end in bind, which resolves the three
 * button ids in order and returns a complete binding, or throws naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.google.android.material.button.MaterialButton;

@SuppressWarnings("all")
public final class FragmentPassesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDigitalPass;

  @NonNull
  public final MaterialButton btnNoPass;

  @NonNull
  public final MaterialButton btnPhysicalPass;

  private FragmentPassesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDigitalPass, @NonNull MaterialButton btnNoPass,
      @NonNull MaterialButton btnPhysicalPass) {
    this.rootView = rootView;
    this.btnDigitalPass = btnDigitalPass;
    this.btnNoPass = btnNoPass;
    this.btnPhysicalPass = btnPhysicalPass;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Typed as ConstraintLayout, so callers get the root without casting from View.
    return rootView;
  }

  @NonNull
  public static FragmentPassesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPassesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; when attachToParent is true, addView does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_passes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPassesBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_digital_pass;
      MaterialButton btnDigitalPass = ViewBindings.findChildViewById(rootView, id);
      if (btnDigitalPass == null) {
        break missingId;
      }

      id = R.id.btn_no_pass;
      MaterialButton btnNoPass = ViewBindings.findChildViewById(rootView, id);
      if (btnNoPass == null) {
        break missingId;
      }

      id = R.id.btn_physical_pass;
      MaterialButton btnPhysicalPass = ViewBindings.findChildViewById(rootView, id);
      if (btnPhysicalPass == null) {
        break missingId;
      }

      // Reached only when all three buttons were found. The cast requires a ConstraintLayout root,
      // otherwise ClassCastException.
      return new FragmentPassesBinding((ConstraintLayout) rootView, btnDigitalPass, btnNoPass,
          btnPhysicalPass);
    }
    // If btn_no_pass is missing, id holds that id, and the later btn_physical_pass lookup never
    // runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
