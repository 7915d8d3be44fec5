/*
 * Binds the region_list_item layout, a LinearLayout holding one title TextView. inflate creates
 * the view, optionally adds it to a parent, and passes it to bind. bind either finds the title and
 * returns the binding or throws naming the missing id.
 */
package com.synotro.safeguardvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synotro.safeguardvpn.R;

public final class RegionListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView regionTitle;

  private RegionListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView regionTitle) {
    this.rootView = rootView;
    this.regionTitle = regionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater size the row from the parent's layout
    // parameters without adding it yet.
    View root = inflater.inflate(R.layout.region_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if bind throws, the new view is already attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static RegionListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.region_title;
      TextView regionTitle = ViewBindings.findChildViewById(rootView, id);
      if (regionTitle == null) {
        break missingId;
      }

      return new RegionListItemBinding((LinearLayout) rootView, regionTitle);
    }
    // With a single lookup, id here can only be region_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
