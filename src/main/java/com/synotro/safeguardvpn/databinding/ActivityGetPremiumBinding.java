/*
 * Binds the activity_get_premium layout, a RelativeLayout root, to eight typed child views (linear
 * layouts and cost text views) plus the included toolbar. inflate creates the tree and hands it to
 * bind, which looks up the nine children by id in a fixed order and builds the binding only when
 * all are present. A missing child makes bind throw NullPointerException naming the first absent
 * id, and the toolbar view is wrapped in its own AppToolbarBinding.
 */
package com.synotro.safeguardvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synotro.safeguardvpn.R;

public final class ActivityGetPremiumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout l1;

  @NonNull
  public final LinearLayout lineaAds;

  @NonNull
  public final LinearLayout oneMonthLayout;

  @NonNull
  public final TextView oneMonthSubCost;

  @NonNull
  public final TextView oneYearSubCost;

  @NonNull
  public final LinearLayout sixMonthsLayout;

  @NonNull
  public final TextView sixMonthsSubCost;

  @NonNull
  public final AppToolbarBinding topBar;

  @NonNull
  public final LinearLayout twelveMonthsLayout;

  /**
   * Parameters follow the alphabetical order of the view ids, the same order bind looks them up
   * in, with topBar already turned into its nested binding.
   */
  private ActivityGetPremiumBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout l1,
      @NonNull LinearLayout lineaAds, @NonNull LinearLayout oneMonthLayout,
      @NonNull TextView oneMonthSubCost, @NonNull TextView oneYearSubCost,
      @NonNull LinearLayout sixMonthsLayout, @NonNull TextView sixMonthsSubCost,
      @NonNull AppToolbarBinding topBar, @NonNull LinearLayout twelveMonthsLayout) {
    this.rootView = rootView;
    this.l1 = l1;
    this.lineaAds = lineaAds;
    this.oneMonthLayout = oneMonthLayout;
    this.oneMonthSubCost = oneMonthSubCost;
    this.oneYearSubCost = oneYearSubCost;
    this.sixMonthsLayout = sixMonthsLayout;
    this.sixMonthsSubCost = sixMonthsSubCost;
    this.topBar = topBar;
    this.twelveMonthsLayout = twelveMonthsLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGetPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGetPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_get_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGetPremiumBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in id order from l1 to twelve_months_layout; for example, with six_months_layout
    // absent, the break leaves id at R.id.six_months_layout, the last three lookups never run, and
    // the message names six_months_layout.
    missingId: {
      id = R.id.l1;
      LinearLayout l1 = ViewBindings.findChildViewById(rootView, id);
      if (l1 == null) {
        break missingId;
      }

      id = R.id.linea_ads;
      LinearLayout lineaAds = ViewBindings.findChildViewById(rootView, id);
      if (lineaAds == null) {
        break missingId;
      }

      id = R.id.one_month_layout;
      LinearLayout oneMonthLayout = ViewBindings.findChildViewById(rootView, id);
      if (oneMonthLayout == null) {
        break missingId;
      }

      id = R.id.one_month_sub_cost;
      TextView oneMonthSubCost = ViewBindings.findChildViewById(rootView, id);
      if (oneMonthSubCost == null) {
        break missingId;
      }

      id = R.id.one_year_sub_cost;
      TextView oneYearSubCost = ViewBindings.findChildViewById(rootView, id);
      if (oneYearSubCost == null) {
        break missingId;
      }

      id = R.id.six_months_layout;
      LinearLayout sixMonthsLayout = ViewBindings.findChildViewById(rootView, id);
      if (sixMonthsLayout == null) {
        break missingId;
      }

      id = R.id.six_months_sub_cost;
      TextView sixMonthsSubCost = ViewBindings.findChildViewById(rootView, id);
      if (sixMonthsSubCost == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // The toolbar binding is built before twelve_months_layout is checked, so if that last view
      // is missing, bind still throws after the nested bind has already run.
      AppToolbarBinding binding_topBar = AppToolbarBinding.bind(topBar);

      id = R.id.twelve_months_layout;
      LinearLayout twelveMonthsLayout = ViewBindings.findChildViewById(rootView, id);
      if (twelveMonthsLayout == null) {
        break missingId;
      }

      // The root cast needs a RelativeLayout; the found views go into the constructor in the same
      // order they were looked up.
      return new ActivityGetPremiumBinding((RelativeLayout) rootView, l1, lineaAds, oneMonthLayout,
          oneMonthSubCost, oneYearSubCost, sixMonthsLayout, sixMonthsSubCost, binding_topBar,
          twelveMonthsLayout);
    }
    // getResourceName turns the saved numeric id into its package:type/entry name for the message
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
