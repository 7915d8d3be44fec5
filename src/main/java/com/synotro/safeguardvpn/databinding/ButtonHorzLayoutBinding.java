/*
 * Binds the button_horz_layout views after they have been placed into an existing parent: inflate
 * adds the layout's views to that parent and then runs bind on the parent itself, so the binding's
 * root is the caller's ViewGroup, typed only as View. bind finds card_view, image_arrow,
 * image_icon, text_view and view_container beneath that root and throws a NullPointerException
 * naming the first absent id.
 */
package com.synotro.safeguardvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.synotro.safeguardvpn.R;

public final class ButtonHorzLayoutBinding implements ViewBinding {
  /**
   * Held as a plain View and never cast, because it is whatever view bind was given, including a
   * parent supplied by the caller.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView imageArrow;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final TextView textView;

  @NonNull
  public final RelativeLayout viewContainer;

  private ButtonHorzLayoutBinding(@NonNull View rootView, @NonNull MaterialCardView cardView,
      @NonNull ImageView imageArrow, @NonNull ImageView imageIcon, @NonNull TextView textView,
      @NonNull RelativeLayout viewContainer) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageArrow = imageArrow;
    this.imageIcon = imageIcon;
    this.textView = textView;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Requires a parent; unlike the other bindings here, there is no overload without one and no
   * choice about attaching.
   */
  @NonNull
  public static ButtonHorzLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches into parent, so its return value is the parent and is not
    // needed; bind then searches the parent, which now contains the new views.
    inflater.inflate(R.layout.button_horz_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ButtonHorzLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.card_view;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.image_arrow;
      ImageView imageArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageArrow == null) {
        break missingId;
      }

      id = R.id.image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.view_container;
      RelativeLayout viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      // No cast of rootView here, so any View type is accepted as the root.
      return new ButtonHorzLayoutBinding(rootView, cardView, imageArrow, imageIcon, textView,
          viewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
