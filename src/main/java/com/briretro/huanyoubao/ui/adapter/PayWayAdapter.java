/*
 * Lists payment options from PayWayEvent entries, each row showing the entry's image and name. A
 * check image marks the row whose position equals index, which starts at 0 so the first option is
 * marked. A row tap only reports the view and position to the optional OnItemClickListener. The
 * mark moves only when the caller passes a position to setSelected, which redraws the list.
 */
package com.briretro.huanyoubao.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.briretro.huanyoubao.R;
import com.briretro.huanyoubao.common.event.PayWayEvent;

import java.util.List;

public class PayWayAdapter extends RecyclerView.Adapter<PayWayAdapter.PayWayViewHolder> {

    private Context mContext;
    private List<PayWayEvent> mList;
    /**
     * Position of the marked row; starting at 0 marks the first option before any choice is made.
     */
    private int index = 0;
    private OnItemClickListener onItemClickListener;

    public PayWayAdapter(Context context, List<PayWayEvent> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public PayWayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_pay_way, parent, false);
        return new PayWayViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final PayWayViewHolder holder, final int position) {
        if (holder instanceof PayWayViewHolder) {
            // getImg must return a drawable resource id, because setImageResource takes one.
            holder.pay_way_img.setImageResource(mList.get(position).getImg());
            holder.pay_way_name_tv.setText(mList.get(position).getName());

            // Both branches set an image, so a recycled row loses the mark when it is not the
            // selected position.
            if (index == position) {
                holder.pay_way_check.setImageResource(R.mipmap.icon_choose_select);
            } else {
                holder.pay_way_check.setImageResource(R.mipmap.icon_choose_normal);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // The tap does not move the mark by itself; the caller decides and calls
                        // setSelected.
                        onItemClickListener.onItemClick(v, position);
                    }
                }
            });

        }

    }

    /**
     * notifyDataSetChanged rebinds every row, so moving from 0 to 2 redraws row 0 unmarked and row
     * 2 marked in the same pass.
     */
    public void setSelected(int position) {
        index = position;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // An empty list gives 0 rows; otherwise there is one row per option.
        return mList.size() > 0 ? mList.size() : 0;
    }

    class PayWayViewHolder extends RecyclerView.ViewHolder {
        ImageView pay_way_img, pay_way_check;
        TextView pay_way_name_tv;

        public PayWayViewHolder(View itemView) {
            super(itemView);
            pay_way_img = (ImageView) itemView.findViewById(R.id.pay_way_img);
            pay_way_name_tv = (TextView) itemView.findViewById(R.id.pay_way_name_tv);
            pay_way_check = (ImageView) itemView.findViewById(R.id.pay_way_check);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onClickListener) {
        onItemClickListener = onClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
