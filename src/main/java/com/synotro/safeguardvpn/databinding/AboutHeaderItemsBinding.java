/*
 * Binds the about_header_items layout, whose root is a MaterialCardView, to typed fields for the
 * app name and version text views, four link containers and a profile layout. inflate creates the
 * view tree from the layout and hands its root to bind, which looks up each child by id and fills
 * the final fields once. If any of the seven children is absent, bind throws NullPointerException
 * naming the first missing id instead of returning a partly filled binding.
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

import com.google.android.material.card.MaterialCardView;
import com.synotro.safeguardvpn.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private
 * and every field is final.
 */
public final class AboutHeaderItemsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView appnameTextview;

  @NonNull
  public final LinearLayout containerFacebook;

  @NonNull
  public final LinearLayout containerInstagram;

  @NonNull
  public final LinearLayout containerTwitter;

  @NonNull
  public final LinearLayout containerWebsite;

  @NonNull
  public final LinearLayout layoutProfile;

  @NonNull
  public final TextView versionTextview;

  private AboutHeaderItemsBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView appnameTextview, @NonNull LinearLayout containerFacebook,
      @NonNull LinearLayout containerInstagram, @NonNull LinearLayout containerTwitter,
      @NonNull LinearLayout containerWebsite, @NonNull LinearLayout layoutProfile,
      @NonNull TextView versionTextview) {
    this.rootView = rootView;
    this.appnameTextview = appnameTextview;
    this.containerFacebook = containerFacebook;
    this.containerInstagram = containerInstagram;
    this.containerTwitter = containerTwitter;
    this.containerWebsite = containerWebsite;
    this.layoutProfile = layoutProfile;
    this.versionTextview = versionTextview;
  }

  /**
   * Returns the same card that bind received as rootView.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutHeaderItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutHeaderItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout root itself rather than the parent;
    // attaching happens separately below, so it is the layout root that gets bound.
    View root = inflater.inflate(R.layout.about_header_items, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutHeaderItemsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: if container_twitter is absent, id holds R.id.container_twitter when the break
    // runs, the lookups for container_website, layout_profile and version_textview are skipped,
    // and the exception below names container_twitter.
    missingId: {
      id = R.id.appname_textview;
      TextView appnameTextview = ViewBindings.findChildViewById(rootView, id);
      if (appnameTextview == null) {
        break missingId;
      }

      id = R.id.container_facebook;
      LinearLayout containerFacebook = ViewBindings.findChildViewById(rootView, id);
      if (containerFacebook == null) {
        break missingId;
      }

      id = R.id.container_instagram;
      LinearLayout containerInstagram = ViewBindings.findChildViewById(rootView, id);
      if (containerInstagram == null) {
        break missingId;
      }

      id = R.id.container_twitter;
      LinearLayout containerTwitter = ViewBindings.findChildViewById(rootView, id);
      if (containerTwitter == null) {
        break missingId;
      }

      id = R.id.container_website;
      LinearLayout containerWebsite = ViewBindings.findChildViewById(rootView, id);
      if (containerWebsite == null) {
        break missingId;
      }

      id = R.id.layout_profile;
      LinearLayout layoutProfile = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfile == null) {
        break missingId;
      }

      id = R.id.version_textview;
      TextView versionTextview = ViewBindings.findChildViewById(rootView, id);
      if (versionTextview == null) {
        break missingId;
      }

      // The cast assumes the layout root is a MaterialCardView; any other root type throws
      // ClassCastException here, after all seven lookups have succeeded.
      return new AboutHeaderItemsBinding((MaterialCardView) rootView, appnameTextview,
          containerFacebook, containerInstagram, containerTwitter, containerWebsite, layoutProfile,
          versionTextview);
    }
    // Turns the numeric id into its resource name for the message, for example
    // com.synotro.safeguardvpn:id/version_textview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
