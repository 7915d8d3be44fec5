/*
 * Wraps the views of the button_ver_layout resource so callers reach its card, icon, text and
 * container views through typed fields instead of repeated id lookups. There is no standalone
 * inflate. inflate pours the layout straight into a caller-supplied parent, and bind then resolves
 * the children against that parent, so the parent becomes the root. bind can also be called on a
 * hierarchy that already exists.
 */
package com.synotro.safeguardvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synotro.safeguardvpn.R;

public final class ButtonVerLayoutBinding implements ViewBinding {
  /**
   * Holds whatever view bind received. After inflate this is the caller's parent ViewGroup, not a
   * view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final TextView textView;

  @NonNull
  public final RelativeLayout viewContainer;

  private ButtonVerLayoutBinding(@NonNull View rootView, @NonNull CardView cardView,
      @NonNull ImageView imageIcon, @NonNull TextView textView,
      @NonNull RelativeLayout viewContainer) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageIcon = imageIcon;
    this.textView = textView;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonVerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout is added to it directly and it then serves as the
    // root; null fails here with a message naming the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.button_ver_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ButtonVerLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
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

      return new ButtonVerLayoutBinding(rootView, cardView, imageIcon, textView, viewContainer);
    }
    // id still holds the lookup that came back null. For example, a missing image_icon puts that
    // resource's full name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
