/*
 * Inflates or wraps the fragment_add_pass layout and holds typed, final references to its root
 * ConstraintLayout and six child views, so callers skip repeated id lookups. Both inflate
 * overloads end in bind, the only path that builds an instance: bind finds each required child by
 * id and either returns a fully populated binding or throws, naming the first id it could not
 * find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.google.android.material.button.MaterialButton;

@SuppressWarnings("all")
public final class FragmentAddPassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBuy;

  @NonNull
  public final MaterialButton btnSync;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final View overlay;

  @NonNull
  public final ProgressBar progressInsideBtn;

  @NonNull
  public final TextView textMsg;

  private FragmentAddPassBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnBuy,
      @NonNull MaterialButton btnSync, @NonNull ScrollView content, @NonNull View overlay,
      @NonNull ProgressBar progressInsideBtn, @NonNull TextView textMsg) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.btnSync = btnSync;
    this.content = content;
    this.overlay = overlay;
    this.progressInsideBtn = progressInsideBtn;
    this.textMsg = textMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddPassBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false leaves the new root detached and without layout params from
    // any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the parent only supplies layout params and
    // addView does the attaching. A true attachToParent therefore needs a non-null parent, or
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_add_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddPassBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_buy;
      MaterialButton btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btn_sync;
      MaterialButton btnSync = ViewBindings.findChildViewById(rootView, id);
      if (btnSync == null) {
        break missingId;
      }

      id = R.id.content;
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.progress_inside_btn;
      ProgressBar progressInsideBtn = ViewBindings.findChildViewById(rootView, id);
      if (progressInsideBtn == null) {
        break missingId;
      }

      id = R.id.text_msg;
      TextView textMsg = ViewBindings.findChildViewById(rootView, id);
      if (textMsg == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new FragmentAddPassBinding((ConstraintLayout) rootView, btnBuy, btnSync, content,
          overlay, progressInsideBtn, textMsg);
    }
    // id is overwritten before each lookup, so it still holds the failed one: with btn_buy found
    // but btn_sync missing, the message ends in id/btn_sync.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
