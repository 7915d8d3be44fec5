/*
 * Binds the server_items layout: a RelativeLayout root with a CardView, a flag image, two more
 * ImageViews named pro and regionLimit, and a title. inflate creates the tree, optionally adds it
 * to a parent, and passes it to bind. bind resolves the five children by id and returns only when
 * all are present.
 */
package com.synotro.safeguardvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synotro.safeguardvpn.R;

public final class ServerItemsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView countryFlag;

  @NonNull
  public final ImageView pro;

  @NonNull
  public final ImageView regionLimit;

  @NonNull
  public final TextView regionTitle;

  private ServerItemsBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView countryFlag, @NonNull ImageView pro, @NonNull ImageView regionLimit,
      @NonNull TextView regionTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.countryFlag = countryFlag;
    this.pro = pro;
    this.regionLimit = regionLimit;
    this.regionTitle = regionTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServerItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServerItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.server_items, parent, false);
    if (attachToParent) {
      // addView needs a non-null parent, so attachToParent true with a null parent fails before
      // bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServerItemsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The five lookups run in this order with id reassigned before each, so breaking out leaves id
    // on the first failing one. For example, with pro missing, cardView and countryFlag are found,
    // the break happens at pro, and the message names that id.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.country_flag;
      ImageView countryFlag = ViewBindings.findChildViewById(rootView, id);
      if (countryFlag == null) {
        break missingId;
      }

      id = R.id.pro;
      ImageView pro = ViewBindings.findChildViewById(rootView, id);
      if (pro == null) {
        break missingId;
      }

      id = R.id.region_limit;
      ImageView regionLimit = ViewBindings.findChildViewById(rootView, id);
      if (regionLimit == null) {
        break missingId;
      }

      id = R.id.region_title;
      TextView regionTitle = ViewBindings.findChildViewById(rootView, id);
      if (regionTitle == null) {
        break missingId;
      }

      // The cast comes last, so a root that is not a RelativeLayout throws ClassCastException only
      // after every child was found.
      return new ServerItemsBinding((RelativeLayout) rootView, cardView, countryFlag, pro,
          regionLimit, regionTitle);
    }
    // Only the first absent child is reported, and any later absent children stay hidden until
    // that one is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
