/*
 * Lists devices, one row per entry, showing the device id, the remaining total and a check icon
 * that marks the default device. Each row offers three taps: the check icon, unbind and package
 * detail. Each tap goes to its own optional listener, set through the matching setter, together
 * with the position captured at bind time. The adapter itself never changes the list or the
 * default mark, so a change shows only after the caller updates the beans and notifies the
 * adapter.
 */
package com.briretro.huanyoubao.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briretro.huanyoubao.R;
import com.briretro.huanyoubao.model.bean.DevListBean;

import java.util.List;

public class MiFiListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Kept by reference; every count and bind reads this list directly.
     */
    private List<DevListBean.DataBean.DevlstBean> mList;
    private OnMyClickListener onMyClickListener;
    private OnUnBindClickListener onUnBindClickListener;
    private OnPkgsDetailClickListener onPkgsDetailClickListener;

    public MiFiListAdapter(Context context, List<DevListBean.DataBean.DevlstBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_mifi_list, parent, false);
        return new MiFiListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MiFiListViewHolder) {
            // An isdefault value of 0 picks the selected icon and any other value picks the normal
            // one. Both branches set a background, so a recycled row never keeps another device's
            // icon.
            if (mList.get(position).getIsdefault() == 0) {
                ((MiFiListViewHolder) holder).mifiCheckImg.setBackgroundResource(R.mipmap.icon_choose_select);
            } else {
                ((MiFiListViewHolder) holder).mifiCheckImg.setBackgroundResource(R.mipmap.icon_choose_normal);
            }

            ((MiFiListViewHolder) holder).mifiDeviceId.setText(mList.get(position).getDevid());
            ((MiFiListViewHolder) holder).mifiRemainText.setText(mList.get(position).getTotalrem());

            ((MiFiListViewHolder) holder).mifiCheckImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onMyClickListener != null) {
                        // findViewById on the clicked view matches its own id first, so the
                        // listener receives the tapped check view itself.
                        TextView mMifiCheckImg = (TextView) v.findViewById(R.id.list_item_mifi_check_img);
                        onMyClickListener.onMyClick(mMifiCheckImg, position);
                    }
                }
            });

            ((MiFiListViewHolder) holder).unbindButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each of the three taps checks only its own listener, so any that is left
                    // unset makes just that tap do nothing.
                    if (onUnBindClickListener != null) {
                        TextView mUnbindButton = (TextView) v.findViewById(R.id.list_item_unbind_tv);
                        onUnBindClickListener.onUnBindClick(mUnbindButton, position);
                    }
                }
            });

            ((MiFiListViewHolder) holder).pkgsDetailButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onPkgsDetailClickListener!=null){
                        TextView mPkgsDetailButton=(TextView)v.findViewById(R.id.list_item_pkgs_detail_tv);
                        onPkgsDetailClickListener.onPkgsDetailClick(mPkgsDetailButton,position);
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
        // An empty list yields 0 rows and no placeholder; otherwise there is one row per device.
        return mList.size() > 0 ? mList.size() : 0;
    }

    class MiFiListViewHolder extends RecyclerView.ViewHolder {
        /**
         * All five are TextViews, including the check icon, which shows its state through its
         * background resource.
         */
        TextView mifiCheckImg, mifiDeviceId, unbindButton, mifiRemainText,pkgsDetailButton;

        public MiFiListViewHolder(View itemView) {
            super(itemView);
            mifiCheckImg = (TextView) itemView.findViewById(R.id.list_item_mifi_check_img);
            mifiDeviceId = (TextView) itemView.findViewById(R.id.mifi_deviceid);
            unbindButton = (TextView) itemView.findViewById(R.id.list_item_unbind_tv);
            mifiRemainText = (TextView) itemView.findViewById(R.id.mifi_remain_text);
            pkgsDetailButton=(TextView)itemView.findViewById(R.id.list_item_pkgs_detail_tv);
        }
    }

    public void setOnMyClickListener(OnMyClickListener onClickListener) {
        onMyClickListener = onClickListener;
    }

    public interface OnMyClickListener {
        void onMyClick(View view, int position);
    }

    public void setOnUnBindClickListener(OnUnBindClickListener onClickListener) {
        onUnBindClickListener = onClickListener;
    }

    public interface OnUnBindClickListener {
        void onUnBindClick(View view, int position);
    }

    /**
     * Like the other two setters, this replaces the earlier listener; bound rows pick up the new
     * one because it is read at tap time.
     */
    public void setPkgsDetailClickListener(OnPkgsDetailClickListener onClickListener){
        onPkgsDetailClickListener=onClickListener;
    }

    public interface OnPkgsDetailClickListener{
        void onPkgsDetailClick(View view,int position);
    }
}
