/*
 * Adapts a list of devices to single-choice rows, marking the chosen row with a "selected" icon
 * and all others with a "normal" icon. The chosen position lives in index. setSelected changes it
 * and redraws every row. Row taps only report the position to the listener, so the owner decides
 * whether to call setSelected. An empty list is shown as one placeholder row with device-specific
 * texts.
 */
package com.briretro.huanyoubao.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briretro.huanyoubao.R;
import com.briretro.huanyoubao.common.support.TravelApplication;
import com.briretro.huanyoubao.model.bean.DevListBean;

import java.util.List;

public class DevListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int VIEW_TYPE = -1;
    /**
     * Position of the chosen row. Because it starts at 0, the first device shows as chosen before
     * setSelected is ever called.
     */
    private int index = 0;
    private Context mContext;
    private List<DevListBean.DataBean.DevlstBean> mList;
    private OnMyClickListener onMyClickListener;
    private OnNullClickListener onNullClickListener;

    class DevListViewHolder extends RecyclerView.ViewHolder {
        TextView devCheckImg;
        TextView devDeviceId;

        public DevListViewHolder(View itemView) {
            super(itemView);
            this.devCheckImg = (TextView) itemView.findViewById(R.id.item_dev_check_img);
            this.devDeviceId = (TextView) itemView.findViewById(R.id.dev_deviceid);
        }
    }

    class EmptyViewHolder extends RecyclerView.ViewHolder {
        TextView itemNullButton;
        TextView itemNullTdetailText;
        TextView itemNullText;

        public EmptyViewHolder(View itemView) {
            super(itemView);
            this.itemNullText = (TextView) itemView.findViewById(R.id.item_null_text);
            this.itemNullTdetailText = (TextView) itemView.findViewById(R.id.item_null_tdetail_text);
            this.itemNullButton = (TextView) itemView.findViewById(R.id.item_null_button);
        }
    }

    public interface OnMyClickListener {
        void onMyClick(View view, int position);
    }

    public interface OnNullClickListener {
        void onNullClick(View view, int position);
    }

    public DevListAdapter(Context mContext, List<DevListBean.DataBean.DevlstBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        LayoutInflater layoutInflater = LayoutInflater.from(this.mContext);
        View view = layoutInflater.inflate(R.layout.item_mydev_list, parent, false);
        if (VIEW_TYPE == viewType) {
            holder = new EmptyViewHolder(layoutInflater.inflate(R.layout.item_list_null, parent, false));
        } else {
            holder = new DevListViewHolder(view);
        }
        return holder;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof DevListViewHolder) {
            // Only the row whose position equals index gets icon_choose_select, and every other
            // row gets icon_choose_normal. For example, with index 2 and three devices, rows 0 and
            // 1 are normal and row 2 is selected.
            if (this.index == position) {
                ((DevListViewHolder) holder).devCheckImg.setBackgroundResource(R.mipmap.icon_choose_select);
            } else {
                ((DevListViewHolder) holder).devCheckImg.setBackgroundResource(R.mipmap.icon_choose_normal);
            }
            ((DevListViewHolder) holder).devDeviceId.setText(this.mList.get(position).getDevid());
            ((DevListViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // A tap does not change index by itself, so the selection icon moves only when
                    // the listener calls setSelected.
                    if (DevListAdapter.this.onMyClickListener != null) {
                        DevListAdapter.this.onMyClickListener.onMyClick(v, position);
                    }
                }
            });
        }
        // The empty-state texts here are the device list's own strings, read through the
        // application instance.
        if (holder instanceof EmptyViewHolder) {
            ((EmptyViewHolder) holder).itemNullText.setText(TravelApplication.getInstance().getResources().getString(R.string.item_devlist_null_title));
            ((EmptyViewHolder) holder).itemNullTdetailText.setText(TravelApplication.getInstance().getResources().getString(R.string.item_devlist_null_tdetailtext));
            ((EmptyViewHolder) holder).itemNullButton.setText(TravelApplication.getInstance().getResources().getString(R.string.item_devlist_null_button));
            ((EmptyViewHolder) holder).itemNullButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // With no listener set, a placeholder click does nothing.
                    if (DevListAdapter.this.onNullClickListener != null) {
                        DevListAdapter.this.onNullClickListener.onNullClick((TextView) v.findViewById(R.id.item_null_button), position);
                    }
                }
            });
        }
    }

    /**
     * notifyDataSetChanged rebinds every row, which clears the icon on the old choice and sets it
     * on the new one. Any int is accepted, and a position with no row leaves no row marked.
     */
    public void setSelected(int position) {
        this.index = position;
        notifyDataSetChanged();
    }

    /**
     * An empty list makes position 0 the placeholder type (-1), and otherwise every row uses the
     * default type 0.
     */
    public int getItemViewType(int position) {
        if (this.mList.size() <= 0) {
            return VIEW_TYPE;
        }
        return super.getItemViewType(position);
    }

    /**
     * Returns at least 1: an empty list gives the single placeholder row, and five devices give 5
     * rows.
     */
    public int getItemCount() {
        return this.mList.size() > 0 ? this.mList.size() : 1;
    }

    public void setOnMyClickListener(OnMyClickListener onClickListener) {
        this.onMyClickListener = onClickListener;
    }

    public void setOnNullClickListener(OnNullClickListener onClickListener) {
        this.onNullClickListener = onClickListener;
    }
}
