/*
 * Binds the about_items layout, a MaterialCardView holding a separator, name and description text
 * views and an image, to typed fields. inflate builds the view tree and passes its root to bind,
 * which finds the four children by id in order and throws NullPointerException naming the first
 * absent one. The card itself is exposed twice, as the private root and as the public cardView
 * field.
 */
package com.synotro.safeguardvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.synotro.safeguardvpn.R;

public final class AboutItemsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final View aboutSeparator;

  @NonNull
  public final TextView aboutTxtDescription;

  @NonNull
  public final TextView aboutTxtName;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView imageView;

  private AboutItemsBinding(@NonNull MaterialCardView rootView, @NonNull View aboutSeparator,
      @NonNull TextView aboutTxtDescription, @NonNull TextView aboutTxtName,
      @NonNull MaterialCardView cardView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.aboutSeparator = aboutSeparator;
    this.aboutTxtDescription = aboutTxtDescription;
    this.aboutTxtName = aboutTxtName;
    this.cardView = cardView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root comes back; attaching, when asked for, is done
    // by addView on a parent that must then be non-null.
    View root = inflater.inflate(R.layout.about_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutItemsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.about_separator;
      // Typed only as View, so the separator element may be any view class in the layout.
      View aboutSeparator = ViewBindings.findChildViewById(rootView, id);
      if (aboutSeparator == null) {
        break missingId;
      }

      id = R.id.about_txt_description;
      TextView aboutTxtDescription = ViewBindings.findChildViewById(rootView, id);
      if (aboutTxtDescription == null) {
        break missingId;
      }

      id = R.id.about_txt_name;
      TextView aboutTxtName = ViewBindings.findChildViewById(rootView, id);
      if (aboutTxtName == null) {
        break missingId;
      }

      // cardView is not looked up: it is the root itself, so getRoot() and cardView refer to the
      // same object, and no missing-id failure can come from it.
      MaterialCardView cardView = (MaterialCardView) rootView;

      // Checked last, so an absent image view is reported only when the separator and both text
      // views were found.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new AboutItemsBinding((MaterialCardView) rootView, aboutSeparator, aboutTxtDescription,
          aboutTxtName, cardView, imageView);
    }
    // Reached only through a break, with id still set to the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
