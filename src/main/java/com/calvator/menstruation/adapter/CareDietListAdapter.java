/*
 * Feeds MyCareDietBean entries to a RecyclerView as rows showing a name and a food icon. It uses
 * the same item_cate_list layout and view ids as the activity list adapter. Data comes from the
 * constructor or the setter, and a null list yields no rows.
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
import com.calvator.menstruation.bean.MyCareDietBean;

import java.util.List;

public class CareDietListAdapter extends RecyclerView.Adapter<CareDietListAdapter.MyViewHolder> {

    Context context;
    List<MyCareDietBean> myCareDietBeans;

    public CareDietListAdapter(Context context, List<MyCareDietBean> myCareDietBeans) {
        this.context = context;
        this.myCareDietBeans = myCareDietBeans;
    }
    /**
     * Starts with no data, and getItemCount reports 0 until setMyCareDietBeans supplies a list.
     */
    public CareDietListAdapter(Context context) {
        this.context = context;
    }
    public void setMyCareDietBeans(List<MyCareDietBean> myCareDietBeans) {
        this.myCareDietBeans = myCareDietBeans;
        // Without this, the RecyclerView would keep showing the previous rows.
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets the RecyclerView add the row itself, while parent
        // still supplies the layout params.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_cate_list, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Position runs from 0 to getItemCount minus 1, so it indexes inside the current list.
        holder.tvListName.setText(myCareDietBeans.get(position).getName());
        holder.foodIv.setImageResource(myCareDietBeans.get(position).getIconId());
    }

    @Override
    public int getItemCount() {
        return myCareDietBeans == null ? 0 : myCareDietBeans.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_list_name)
        TextView tvListName;

        @BindView(R.id.item_care_food_iv)
        ImageView foodIv;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
