/*
 * Inflates or wraps the item_card layout and keeps final references to its FrameLayout root and
 * thirteen child views: containers, images, text views and a constraint Group. Both inflate
 * overloads hand the root to bind, the only path that creates instances. bind resolves the
 * thirteen ids one at a time in field-name order. It returns a binding only when all are found,
 * and otherwise throws at the first miss, so a caller never sees a partly filled binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

@SuppressWarnings("all")
public final class ItemCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final ImageView bottomDots;

  /**
   * A Group is itself a View subclass, so it is found by id like the other children and must be
   * present for bind to succeed.
   */
  @NonNull
  public final Group bottomTicket;

  @NonNull
  public final ImageView imgBarcode;

  @NonNull
  public final ConstraintLayout scrollableContainer;

  @NonNull
  public final TextView textBarcode;

  @NonNull
  public final TextView textExpiration;

  @NonNull
  public final TextView textGetThePhysicalCard;

  @NonNull
  public final TextView textHours;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final ConstraintLayout topContainer;

  @NonNull
  public final ImageView topDots;

  private ItemCardBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout bottomContainer,
      @NonNull ImageView bottomDots, @NonNull Group bottomTicket, @NonNull ImageView imgBarcode,
      @NonNull ConstraintLayout scrollableContainer, @NonNull TextView textBarcode,
      @NonNull TextView textExpiration, @NonNull TextView textGetThePhysicalCard,
      @NonNull TextView textHours, @NonNull TextView textName, @NonNull TextView textTitle,
      @NonNull ConstraintLayout topContainer, @NonNull ImageView topDots) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.bottomDots = bottomDots;
    this.bottomTicket = bottomTicket;
    this.imgBarcode = imgBarcode;
    this.scrollableContainer = scrollableContainer;
    this.textBarcode = textBarcode;
    this.textExpiration = textExpiration;
    this.textGetThePhysicalCard = textGetThePhysicalCard;
    this.textHours = textHours;
    this.textName = textName;
    this.textTitle = textTitle;
    this.topContainer = topContainer;
    this.topDots = topDots;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the card root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is never left to the inflater: the parent only provides layout params, and addView
    // attaches afterwards when asked. That step throws if parent is null.
    View root = inflater.inflate(R.layout.item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bottom_container;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.bottom_dots;
      ImageView bottomDots = ViewBindings.findChildViewById(rootView, id);
      if (bottomDots == null) {
        break missingId;
      }

      id = R.id.bottom_ticket;
      // The result is assigned to Group without an explicit cast; a view of another class under
      // bottom_ticket throws ClassCastException here rather than a null check failing.
      Group bottomTicket = ViewBindings.findChildViewById(rootView, id);
      if (bottomTicket == null) {
        break missingId;
      }

      id = R.id.img_barcode;
      ImageView imgBarcode = ViewBindings.findChildViewById(rootView, id);
      if (imgBarcode == null) {
        break missingId;
      }

      id = R.id.scrollable_container;
      ConstraintLayout scrollableContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollableContainer == null) {
        break missingId;
      }

      id = R.id.text_barcode;
      TextView textBarcode = ViewBindings.findChildViewById(rootView, id);
      if (textBarcode == null) {
        break missingId;
      }

      id = R.id.text_expiration;
      TextView textExpiration = ViewBindings.findChildViewById(rootView, id);
      if (textExpiration == null) {
        break missingId;
      }

      id = R.id.text_get_the_physical_card;
      TextView textGetThePhysicalCard = ViewBindings.findChildViewById(rootView, id);
      if (textGetThePhysicalCard == null) {
        break missingId;
      }

      id = R.id.text_hours;
      TextView textHours = ViewBindings.findChildViewById(rootView, id);
      if (textHours == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.top_container;
      ConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.top_dots;
      ImageView topDots = ViewBindings.findChildViewById(rootView, id);
      if (topDots == null) {
        break missingId;
      }

      // All thirteen references are non-null by this point. The cast requires the layout root to
      // be a FrameLayout, otherwise ClassCastException.
      return new ItemCardBinding((FrameLayout) rootView, bottomContainer, bottomDots, bottomTicket,
          imgBarcode, scrollableContainer, textBarcode, textExpiration, textGetThePhysicalCard,
          textHours, textName, textTitle, topContainer, topDots);
    }
    // If only top_dots is missing, the twelve earlier lookups succeed, their results are
    // discarded, and the message ends in id/top_dots.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
