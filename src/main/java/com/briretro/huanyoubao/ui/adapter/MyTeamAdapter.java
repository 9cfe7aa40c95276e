/*
 * Shows sub-users, one row per entry with the phone number and creation time taken from the bean.
 * A tap anywhere on the row's layout goes to an optional OnMyClickListener with the position
 * captured at bind time. An empty list gives no rows.
 */
package com.briretro.huanyoubao.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briretro.huanyoubao.R;
import com.briretro.huanyoubao.model.bean.SubUserBean;

import java.util.List;

public class MyTeamAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Kept by reference and read on every count and bind.
     */
    private List<SubUserBean.DataBean.UserlistBean> mList;
    private OnMyClickListener onMyClickListener;

    public MyTeamAdapter(Context context, List<SubUserBean.DataBean.UserlistBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_team, parent, false);
        return new EquipmentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof EquipmentViewHolder) {
            ((EquipmentViewHolder) holder).phonenumText.setText(mList.get(position).getPhonenum());
            ((EquipmentViewHolder) holder).crttmText.setText(mList.get(position).getCrttm());

            ((EquipmentViewHolder) holder).itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // While no listener is set, row taps are ignored; the field is read at tap
                    // time.
                    if (onMyClickListener != null) {
                        // findViewById matches the clicked view's own id first, so this is the
                        // tapped row layout itself.
                        LinearLayout layout = (LinearLayout) v.findViewById(R.id.item_layout);
                        onMyClickListener.onMyClick(layout, position);
                    }
                }
            });
        }

    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // Zero rows for an empty list and no placeholder; otherwise one row per user.
        return mList.size() > 0 ? mList.size() : 0;
    }

    class EquipmentViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemLayout;
        TextView phonenumText, crttmText;

        public EquipmentViewHolder(View itemView) {
            super(itemView);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.item_layout);
            phonenumText = (TextView) itemView.findViewById(R.id.phonenum_text);
            crttmText = (TextView) itemView.findViewById(R.id.crttm_text);//入网时间
        }
    }

    public void setOnMyClickListener(OnMyClickListener onClickListener) {
        onMyClickListener = onClickListener;
    }

    public interface OnMyClickListener {
        void onMyClick(View view, int position);
    }
}
