/*
 * Connects a diet list row's name text and food image to its holder's fields by view id, and
 * releases them on unbind.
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

public class CareDietListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CareDietListAdapter.MyViewHolder target;

  @UiThread
  public CareDietListAdapter$MyViewHolder_ViewBinding(CareDietListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Both lookups stop construction if the row layout lacks the id or the id names a view of
    // another class.
    target.tvListName = Utils.findRequiredViewAsType(source, R.id.tv_list_name, "field 'tvListName'", TextView.class);
    target.foodIv = Utils.findRequiredViewAsType(source, R.id.item_care_food_iv, "field 'foodIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CareDietListAdapter.MyViewHolder target = this.target;
    // A second call to unbind is treated as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvListName = null;
    target.foodIv = null;
  }
}
