/*
 * Shows wallet records in a RecyclerView, one row per UrebsBean. Every position reports the
 * default view type, so onCreateViewHolder always inflates item_wallet_datail into an
 * EquipmentViewHolder. That holder's constructor looks up the four TextViews once.
 * onBindViewHolder then copies the title, money, crttm and content of the item at that position
 * into them. The constructor keeps the caller's list itself rather than a copy, so that list must
 * stay non-null and match what the RecyclerView was last told.
 */
package com.briretro.huanyoubao.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briretro.huanyoubao.R;
import com.briretro.huanyoubao.model.bean.URebCdrBean;

import java.util.List;

public class WalletDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<URebCdrBean.DataBean.UrebsBean> mList;
    private OnMyClickListener onMyClickListener;


    public WalletDetailAdapter(Context mContext, List<URebCdrBean.DataBean.UrebsBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing parent with attachToRoot false gives the row layout params from the
        // RecyclerView, while the RecyclerView itself decides when to attach it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_wallet_datail, parent, false);

        return new EquipmentViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        if (holder instanceof EquipmentViewHolder) {


            ((EquipmentViewHolder) holder).titleText.setText(mList.get(position).getTitle());
            ((EquipmentViewHolder) holder).moneyText.setText(mList.get(position).getMoney());
            ((EquipmentViewHolder) holder).crttmText.setText(mList.get(position).getCrttm());
            ((EquipmentViewHolder) holder).contentText.setText(mList.get(position).getContent());

        }


    }


    @Override
    public int getItemViewType(int position) {
        // The base adapter returns 0 for every position, so only one row type exists and the
        // instanceof check in onBindViewHolder always holds.
        return super.getItemViewType(position);
    }


    @Override
    public int getItemCount() {

        // Returns the list size, which is 0 for an empty list; a null list throws here.
        return mList.size() > 0 ? mList.size() : 0;


    }


    class EquipmentViewHolder extends RecyclerView.ViewHolder {


        /**
         * These views are found once per holder, so rebinding a recycled row skips the
         * findViewById lookups.
         */
        TextView titleText, moneyText, crttmText, contentText;


        public EquipmentViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.wallet_title_text);
            moneyText = (TextView) itemView.findViewById(R.id.wallet_money_text);
            crttmText = (TextView) itemView.findViewById(R.id.wallet_crttm_text);
            contentText = (TextView) itemView.findViewById(R.id.wallet_content_text);

        }


    }


    //定义接口
    public interface OnMyClickListener {
        void onMyClick(View view, int position);
    }

    public void setOnMyClickListener(OnMyClickListener onClickListener) {
        this.onMyClickListener = onClickListener;
    }


}
