/*
 * Shows care activities in a RecyclerView, one row per MyCareActivityBean with its name and icon.
 * Each row is inflated from item_cate_list and filled by position. The list can be given at
 * construction or swapped later through the setter, which redraws every row. A null list counts as
 * empty.
 */
package com.calvator.menstruation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calvator.menstruation.R;
import com.calvator.menstruation.bean.MyCareActivityBean;

import java.util.List;

public class CareActivityListAdapter extends RecyclerView.Adapter<CareActivityListAdapter.MyViewHolder> {

    Context context;
    /**
     * Only the reference is stored, so edits made to this list elsewhere appear only after a
     * notify call.
     */
    List<MyCareActivityBean> myCareActivityBeans;

    public CareActivityListAdapter(Context context, List<MyCareActivityBean> myCareActivityBeans) {
        this.context = context;
        this.myCareActivityBeans = myCareActivityBeans;
    }
    /**
     * Leaves the list null, so the adapter shows nothing until setMyCareActivityBeans is called.
     */
    public CareActivityListAdapter(Context context) {
        this.context = context;
    }
    public void setMyCareActivityBeans(List<MyCareActivityBean> myCareActivityBeans) {
        this.myCareActivityBeans = myCareActivityBeans;
        // Redraws all rows, since no finer change information is available.
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_cate_list, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.tvListName.setText(myCareActivityBeans.get(position).getName());
        // getIconId is used as a drawable resource id, so it must name an existing resource.
        holder.activityIv.setImageResource(myCareActivityBeans.get(position).getIconId());
    }

    @Override
    public int getItemCount() {
        // Returning 0 for a null list means RecyclerView never calls onBindViewHolder while there
        // is no data.
        return myCareActivityBeans == null ? 0 : myCareActivityBeans.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_list_name)
        TextView tvListName;

        @BindView(R.id.item_care_food_iv)
        ImageView activityIv;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
