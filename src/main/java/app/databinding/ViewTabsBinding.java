/*
 * Wraps the view_tabs layout, whose root is a BottomNavigationView, exposing it both as the root
 * and as the tabs field, which point to the same object. The inflate overloads pass the inflated
 * root to bind, which checks it for null and casts it without any id lookups.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;

@SuppressWarnings("all")
public final class ViewTabsBinding implements ViewBinding {
  @NonNull
  private final BottomNavigationView rootView;

  @NonNull
  public final BottomNavigationView tabs;

  private ViewTabsBinding(@NonNull BottomNavigationView rootView,
      @NonNull BottomNavigationView tabs) {
    this.rootView = rootView;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public BottomNavigationView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so the navigation view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent supplies only layout params, and addView attaches when
    // requested, which fails on a null parent.
    View root = inflater.inflate(R.layout.view_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTabsBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at runtime, so a null argument is rejected here by
    // name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tabs and the root are the same view; a root of another class throws ClassCastException on
    // this cast.
    BottomNavigationView tabs = (BottomNavigationView) rootView;

    return new ViewTabsBinding((BottomNavigationView) rootView, tabs);
  }
}
