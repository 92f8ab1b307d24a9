/*
 * Inflates or wraps the fragment_cards layout and keeps final references to its root
 * ConstraintLayout and seven child views, including a ViewPager2 and a TabLayout. Each inflate
 * overload hands the inflated root to bind, which builds the only instances. bind looks up all
 * seven ids in a fixed order and returns a binding only when every one resolves; otherwise it
 * throws, naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.R;

import com.google.android.material.tabs.TabLayout;

@SuppressWarnings("all")
public final class FragmentCardsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddPass;

  @NonNull
  public final ConstraintLayout cardsContent;

  @NonNull
  public final TabLayout dotsContainer;

  @NonNull
  public final FrameLayout fragmentAddPass;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView textCurrentPage;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentCardsBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAddPass,
      @NonNull ConstraintLayout cardsContent, @NonNull TabLayout dotsContainer,
      @NonNull FrameLayout fragmentAddPass, @NonNull ProgressBar progress,
      @NonNull TextView textCurrentPage, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnAddPass = btnAddPass;
    this.cardsContent = cardsContent;
    this.dotsContainer = dotsContainer;
    this.fragmentAddPass = fragmentAddPass;
    this.progress = progress;
    this.textCurrentPage = textCurrentPage;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, so the returned root has no parent
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching is requested, and addView attaches the root afterwards.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_add_pass;
      // findChildViewById is generic, so the result is assigned to Button without an explicit
      // cast; a view of an incompatible class under this id throws ClassCastException here.
      Button btnAddPass = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPass == null) {
        break missingId;
      }

      id = R.id.cards_content;
      ConstraintLayout cardsContent = ViewBindings.findChildViewById(rootView, id);
      if (cardsContent == null) {
        break missingId;
      }

      id = R.id.dots_container;
      TabLayout dotsContainer = ViewBindings.findChildViewById(rootView, id);
      if (dotsContainer == null) {
        break missingId;
      }

      id = R.id.fragment_add_pass;
      FrameLayout fragmentAddPass = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddPass == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.text_current_page;
      TextView textCurrentPage = ViewBindings.findChildViewById(rootView, id);
      if (textCurrentPage == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed, so no public field of the binding is ever
      // null.
      return new FragmentCardsBinding((ConstraintLayout) rootView, btnAddPass, cardsContent,
          dotsContainer, fragmentAddPass, progress, textCurrentPage, viewPager);
    }
    // The lookups run in field-name order, so if both progress and view_pager are missing, only
    // progress is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
