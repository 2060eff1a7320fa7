/*
 * Wires the two views of a care-activity list row into its holder's fields by looking each one up
 * by id in the row view, and clears those fields again when unbind is called.
 */
package com.calvator.menstruation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvator.menstruation.R;

public class CareActivityListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CareActivityListAdapter.MyViewHolder target;

  @UiThread
  public CareActivityListAdapter$MyViewHolder_ViewBinding(CareActivityListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the row layout lacks this id or the view is of
    // another class, so a layout change shows up here.
    target.tvListName = Utils.findRequiredViewAsType(source, R.id.tv_list_name, "field 'tvListName'", TextView.class);
    target.activityIv = Utils.findRequiredViewAsType(source, R.id.item_care_food_iv, "field 'activityIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CareActivityListAdapter.MyViewHolder target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvListName = null;
    target.activityIv = null;
  }
}
