/*
 * Wraps the item_page_btn layout, whose root view is itself a MaterialButton, so the binding's
 * single field and its root are the same object. inflate inflates the layout and passes the root
 * to bind, which casts it instead of searching for children.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.R;

import com.google.android.material.button.MaterialButton;

@SuppressWarnings("all")
public final class ItemPageBtnBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  @NonNull
  public final MaterialButton btnPage;

  private ItemPageBtnBinding(@NonNull MaterialButton rootView, @NonNull MaterialButton btnPage) {
    this.rootView = rootView;
    this.btnPage = btnPage;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPageBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPageBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives only layout params; attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.item_page_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPageBtnBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so this check turns a null argument into an NPE named
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed: the root is the button, and a root of any other class throws
    // ClassCastException here.
    MaterialButton btnPage = (MaterialButton) rootView;

    return new ItemPageBtnBinding((MaterialButton) rootView, btnPage);
  }
}
