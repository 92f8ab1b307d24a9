/*
 * Wraps the view_pager_dot layout, whose root is a single ImageView. The binding's dot field and
 * its root point to the same view. inflate feeds the inflated root to bind, which only checks and
 * casts that root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.R;

@SuppressWarnings("all")
public final class ViewPagerDotBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView dot;

  private ViewPagerDotBinding(@NonNull ImageView rootView, @NonNull ImageView dot) {
    this.rootView = rootView;
    this.dot = dot;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPagerDotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPagerDotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params; addView attaches when asked and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_pager_dot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPagerDotBinding bind(@NonNull View rootView) {
    // Throws an NPE named rootView for null input, since the @NonNull annotation does not stop
    // null at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the dot, so no id lookup happens; a non-ImageView root throws
    // ClassCastException.
    ImageView dot = (ImageView) rootView;

    return new ViewPagerDotBinding((ImageView) rootView, dot);
  }
}
