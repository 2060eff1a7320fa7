/*
 * Connects CareFragment's annotated view fields to the inflated layout. The constructor looks up
 * each id in source, casts the view to the declared type and assigns it, and unbind clears the
 * same six fields.
 */
package com.calvator.menstruation.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvator.menstruation.R;

public class CareFragment_ViewBinding implements Unbinder {
  private CareFragment target;

  public CareFragment_ViewBinding(CareFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name is used in that error message.
    target.careTv = Utils.findRequiredViewAsType(source, R.id.care_tv, "field 'careTv'", TextView.class);
    target.rvDietaryRecommendationsList = Utils.findRequiredViewAsType(source, R.id.rv_dietary_recommendations_list, "field 'rvDietaryRecommendationsList'", RecyclerView.class);
    target.rvActivityRecommendationsList = Utils.findRequiredViewAsType(source, R.id.rv_activity_recommendations_list, "field 'rvActivityRecommendationsList'", RecyclerView.class);
    target.mContainerVideo = Utils.findRequiredViewAsType(source, R.id.care_container_video, "field 'mContainerVideo'", FrameLayout.class);
    target.mContainerBanner = Utils.findRequiredViewAsType(source, R.id.care_container_banner, "field 'mContainerBanner'", FrameLayout.class);
    target.tvAuntState = Utils.findRequiredViewAsType(source, R.id.tv_aunt_state, "field 'tvAuntState'", TextView.class);
  }

  @Override
  public void unbind() {
    CareFragment target = this.target;
    // Because target is nulled just below, a second unbind call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.careTv = null;
    target.rvDietaryRecommendationsList = null;
    target.rvActivityRecommendationsList = null;
    target.mContainerVideo = null;
    target.mContainerBanner = null;
    target.tvAuntState = null;
  }
}
