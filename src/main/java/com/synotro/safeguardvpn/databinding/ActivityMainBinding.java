/*
 * Gives typed access to the views of the activity_main layout, so callers need no findViewById
 * calls of their own. Either inflate overload creates the layout and passes its root to bind, or a
 * caller hands bind a root it already has. bind looks up each required id beneath that root in a
 * fixed order and calls the private constructor only after all of them are found, so a returned
 * binding never holds a null field. The first id that cannot be found ends the lookup with a
 * NullPointerException that names it. The ad_view entry is wrapped in its own
 * BannerPlacementViewBinding rather than stored as a bare view.
 */
package com.synotro.safeguardvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.synotro.safeguardvpn.R;
import com.synotro.safeguardvpn.ui.views.MyButtonView;
import com.synotro.safeguardvpn.ui.views.RippleBackground;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The layout's root view; bind casts whatever root it is given to RelativeLayout, so the layout
   * must have a RelativeLayout at its top.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding for the included banner placement rather than a plain view, so its frame is
   * reached as adView.bannerAdView.
   */
  @NonNull
  public final BannerPlacementViewBinding adView;

  @NonNull
  public final RelativeLayout conn;

  @NonNull
  public final RelativeLayout connectionLayout;

  @NonNull
  public final TextView connectionState;

  @NonNull
  public final ImageView connectionState1;

  @NonNull
  public final LinearLayout connectionTimeBlock;

  @NonNull
  public final ImageView countryFlagOLD;

  @NonNull
  public final LottieAnimationView downloadingGraph;

  @NonNull
  public final TextView downloadingSpeed;

  @NonNull
  public final TextView durationTime;

  @NonNull
  public final MyButtonView faqBtn;

  @NonNull
  public final ImageButton imgConnect;

  @NonNull
  public final LinearLayout iplayout;

  @NonNull
  public final LinearLayout mainRootLayout;

  @NonNull
  public final ImageButton menu;

  @NonNull
  public final LinearLayoutCompat menus;

  @NonNull
  public final MyButtonView optimalServerBtn;

  @NonNull
  public final LinearLayout optimalServerBtnOLD;

  @NonNull
  public final ImageButton premium;

  @NonNull
  public final MyButtonView rateBtn;

  @NonNull
  public final RippleBackground rippleBg;

  @NonNull
  public final TextView selectedServerOLD;

  @NonNull
  public final TextView serverIp;

  @NonNull
  public final LottieAnimationView uploadingGraph;

  @NonNull
  public final TextView uploadingSpeed;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; it just
   * stores each reference once in a final field.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull BannerPlacementViewBinding adView, @NonNull RelativeLayout conn,
      @NonNull RelativeLayout connectionLayout, @NonNull TextView connectionState,
      @NonNull ImageView connectionState1, @NonNull LinearLayout connectionTimeBlock,
      @NonNull ImageView countryFlagOLD, @NonNull LottieAnimationView downloadingGraph,
      @NonNull TextView downloadingSpeed, @NonNull TextView durationTime,
      @NonNull MyButtonView faqBtn, @NonNull ImageButton imgConnect, @NonNull LinearLayout iplayout,
      @NonNull LinearLayout mainRootLayout, @NonNull ImageButton menu,
      @NonNull LinearLayoutCompat menus, @NonNull MyButtonView optimalServerBtn,
      @NonNull LinearLayout optimalServerBtnOLD, @NonNull ImageButton premium,
      @NonNull MyButtonView rateBtn, @NonNull RippleBackground rippleBg,
      @NonNull TextView selectedServerOLD, @NonNull TextView serverIp,
      @NonNull LottieAnimationView uploadingGraph, @NonNull TextView uploadingSpeed) {
    this.rootView = rootView;
    this.adView = adView;
    this.conn = conn;
    this.connectionLayout = connectionLayout;
    this.connectionState = connectionState;
    this.connectionState1 = connectionState1;
    this.connectionTimeBlock = connectionTimeBlock;
    this.countryFlagOLD = countryFlagOLD;
    this.downloadingGraph = downloadingGraph;
    this.downloadingSpeed = downloadingSpeed;
    this.durationTime = durationTime;
    this.faqBtn = faqBtn;
    this.imgConnect = imgConnect;
    this.iplayout = iplayout;
    this.mainRootLayout = mainRootLayout;
    this.menu = menu;
    this.menus = menus;
    this.optimalServerBtn = optimalServerBtn;
    this.optimalServerBtnOLD = optimalServerBtnOLD;
    this.premium = premium;
    this.rateBtn = rateBtn;
    this.rippleBg = rippleBg;
    this.selectedServerOLD = selectedServerOLD;
    this.serverIp = serverIp;
    this.uploadingGraph = uploadingGraph;
    this.uploadingSpeed = uploadingSpeed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): the root is created without layout parameters
   * from a container and is left unattached.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root; with a null parent only false works.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because LayoutInflater would otherwise return the parent
    // instead of the layout's root, and bind must receive the root; the parent still supplies
    // layout parameters for that root.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation gives the same tree as inflating into the parent, while
      // root stays the view that is bound.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that already contains these ids, not only one made by inflate. Lookups
   * run in declaration order, so if both menu and premium were absent, only menu would be
   * reported.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Every failed check breaks out of this labelled block to the error path after it, and the
    // success path returns from inside it, so code after the block runs only when a lookup failed,
    // with id holding that lookup's entry.
    missingId: {
      id = R.id.ad_view;
      // Fetched as a plain View because it is handed to BannerPlacementViewBinding.bind, which
      // casts it to FrameLayout and throws ClassCastException if the view under ad_view has
      // another type.
      View adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }
      BannerPlacementViewBinding binding_adView = BannerPlacementViewBinding.bind(adView);

      id = R.id.conn;
      // findChildViewById is generic, so each assignment casts the found view to the declared
      // type; a view with the right id but a different class fails with ClassCastException, not
      // with the missing-view error.
      RelativeLayout conn = ViewBindings.findChildViewById(rootView, id);
      if (conn == null) {
        break missingId;
      }

      id = R.id.connection_layout;
      RelativeLayout connectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (connectionLayout == null) {
        break missingId;
      }

      // Example: if connection_state is absent, id still equals R.id.connection_state when the
      // break fires, so the message names connection_state and none of the entries checked after
      // it.
      id = R.id.connection_state;
      TextView connectionState = ViewBindings.findChildViewById(rootView, id);
      if (connectionState == null) {
        break missingId;
      }

      id = R.id.connection_state1;
      ImageView connectionState1 = ViewBindings.findChildViewById(rootView, id);
      if (connectionState1 == null) {
        break missingId;
      }

      id = R.id.connection_time_block;
      LinearLayout connectionTimeBlock = ViewBindings.findChildViewById(rootView, id);
      if (connectionTimeBlock == null) {
        break missingId;
      }

      id = R.id.country_flag_OLD;
      ImageView countryFlagOLD = ViewBindings.findChildViewById(rootView, id);
      if (countryFlagOLD == null) {
        break missingId;
      }

      id = R.id.downloading_graph;
      LottieAnimationView downloadingGraph = ViewBindings.findChildViewById(rootView, id);
      if (downloadingGraph == null) {
        break missingId;
      }

      id = R.id.downloading_speed;
      TextView downloadingSpeed = ViewBindings.findChildViewById(rootView, id);
      if (downloadingSpeed == null) {
        break missingId;
      }

      id = R.id.duration_time;
      TextView durationTime = ViewBindings.findChildViewById(rootView, id);
      if (durationTime == null) {
        break missingId;
      }

      id = R.id.faq_btn;
      MyButtonView faqBtn = ViewBindings.findChildViewById(rootView, id);
      if (faqBtn == null) {
        break missingId;
      }

      id = R.id.img_connect;
      ImageButton imgConnect = ViewBindings.findChildViewById(rootView, id);
      if (imgConnect == null) {
        break missingId;
      }

      id = R.id.iplayout;
      LinearLayout iplayout = ViewBindings.findChildViewById(rootView, id);
      if (iplayout == null) {
        break missingId;
      }

      id = R.id.main_root_layout;
      LinearLayout mainRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainRootLayout == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageButton menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.menus;
      LinearLayoutCompat menus = ViewBindings.findChildViewById(rootView, id);
      if (menus == null) {
        break missingId;
      }

      id = R.id.optimal_server_btn;
      MyButtonView optimalServerBtn = ViewBindings.findChildViewById(rootView, id);
      if (optimalServerBtn == null) {
        break missingId;
      }

      id = R.id.optimal_server_btn_OLD;
      LinearLayout optimalServerBtnOLD = ViewBindings.findChildViewById(rootView, id);
      if (optimalServerBtnOLD == null) {
        break missingId;
      }

      id = R.id.premium;
      ImageButton premium = ViewBindings.findChildViewById(rootView, id);
      if (premium == null) {
        break missingId;
      }

      id = R.id.rate_btn;
      MyButtonView rateBtn = ViewBindings.findChildViewById(rootView, id);
      if (rateBtn == null) {
        break missingId;
      }

      id = R.id.ripple_bg;
      RippleBackground rippleBg = ViewBindings.findChildViewById(rootView, id);
      if (rippleBg == null) {
        break missingId;
      }

      id = R.id.selected_server_OLD;
      TextView selectedServerOLD = ViewBindings.findChildViewById(rootView, id);
      if (selectedServerOLD == null) {
        break missingId;
      }

      id = R.id.server_ip;
      TextView serverIp = ViewBindings.findChildViewById(rootView, id);
      if (serverIp == null) {
        break missingId;
      }

      id = R.id.uploading_graph;
      LottieAnimationView uploadingGraph = ViewBindings.findChildViewById(rootView, id);
      if (uploadingGraph == null) {
        break missingId;
      }

      id = R.id.uploading_speed;
      TextView uploadingSpeed = ViewBindings.findChildViewById(rootView, id);
      if (uploadingSpeed == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeeded; the root cast still throws
      // ClassCastException if bind was given a root that is not a RelativeLayout.
      return new ActivityMainBinding((RelativeLayout) rootView, binding_adView, conn,
          connectionLayout, connectionState, connectionState1, connectionTimeBlock, countryFlagOLD,
          downloadingGraph, downloadingSpeed, durationTime, faqBtn, imgConnect, iplayout,
          mainRootLayout, menu, menus, optimalServerBtn, optimalServerBtnOLD, premium, rateBtn,
          rippleBg, selectedServerOLD, serverIp, uploadingGraph, uploadingSpeed);
    }
    // getResourceName turns the numeric id into its full name, of the form package:id/entry, so
    // the message shows the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a layout that lacks a required view fails when bind
    // runs, not on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
