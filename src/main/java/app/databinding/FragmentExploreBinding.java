/*
 * Inflates or wraps the fragment_explore layout, whose root is a ScrollView, and keeps final
 * references to a button and a LinearLayout inside it. The inflate overloads feed bind, which
 * finds both children by id and returns the binding, or throws naming the first id not found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.google.android.material.button.MaterialButton;

@SuppressWarnings("all")
public final class FragmentExploreBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnExploreAttractions;

  @NonNull
  public final LinearLayout containerPageButtons;

  private FragmentExploreBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnExploreAttractions,
      @NonNull LinearLayout containerPageButtons) {
    this.rootView = rootView;
    this.btnExploreAttractions = btnExploreAttractions;
    this.containerPageButtons = containerPageButtons;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returned typed as ScrollView, so callers can scroll without casting.
    return rootView;
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching, when asked for, happens through
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_explore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExploreBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_explore_attractions;
      MaterialButton btnExploreAttractions = ViewBindings.findChildViewById(rootView, id);
      if (btnExploreAttractions == null) {
        break missingId;
      }

      id = R.id.container_page_buttons;
      LinearLayout containerPageButtons = ViewBindings.findChildViewById(rootView, id);
      if (containerPageButtons == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ScrollView; any other root type throws
      // ClassCastException.
      return new FragmentExploreBinding((ScrollView) rootView, btnExploreAttractions,
          containerPageButtons);
    }
    // If btn_explore_attractions is missing, id still holds that id, because the second lookup is
    // never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
