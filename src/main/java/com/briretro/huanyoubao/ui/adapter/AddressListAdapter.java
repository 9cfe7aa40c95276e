/*
 * Adapts a list of addresses to rows used for picking one address, where a tap anywhere on a row
 * reports that row's position. An empty list is shown as one placeholder row whose button reports
 * its own clicks. The listeners are attached through the setters after the adapter is built.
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
import com.briretro.huanyoubao.model.bean.AddrListBean;

import java.util.List;

public class AddressListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type used only for the placeholder row. It differs from the 0 that the base class
     * returns for address rows.
     */
    private static final int VIEW_TYPE = -1;
    private Context mContext;
    private List<AddrListBean.DataBean.AddrBean> mList;
    private OnMyClickListener onMyClickListener;
    private OnNullClickListener onNullClickListener;

    class AddressListViewHolder extends RecyclerView.ViewHolder {
        TextView addressText;
        TextView receiverNameText;
        TextView telephoneText;

        public AddressListViewHolder(View itemView) {
            super(itemView);
            this.receiverNameText = (TextView) itemView.findViewById(R.id.receivername_text);
            this.telephoneText = (TextView) itemView.findViewById(R.id.telephone_text);
            this.addressText = (TextView) itemView.findViewById(R.id.address_text);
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

    public AddressListAdapter(Context mContext, List<AddrListBean.DataBean.AddrBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    /**
     * The view type decides the layout: -1 gets item_list_null, and any other type gets
     * item_address_list.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        LayoutInflater layoutInflater = LayoutInflater.from(this.mContext);
        View view = layoutInflater.inflate(R.layout.item_address_list, parent, false);
        if (VIEW_TYPE == viewType) {
            holder = new EmptyViewHolder(layoutInflater.inflate(R.layout.item_list_null, parent, false));
        } else {
            holder = new AddressListViewHolder(view);
        }
        return holder;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Each address row shows only name, phone and detail address, taken from the entry at the
        // bound position.
        if (holder instanceof AddressListViewHolder) {
            ((AddressListViewHolder) holder).receiverNameText.setText(this.mList.get(position).getUname());
            ((AddressListViewHolder) holder).telephoneText.setText(this.mList.get(position).getMobile());
            ((AddressListViewHolder) holder).addressText.setText(this.mList.get(position).getDetailAddr());
            ((AddressListViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Called without a null check, so setOnMyClickListener must be called before
                    // any row is tapped. The position passed is the one captured when the row was
                    // bound.
                    AddressListAdapter.this.onMyClickListener.onMyClick(v, position);
                }
            });
        }
        // The placeholder reuses the address-specific empty-state strings, read through the
        // application instance.
        if (holder instanceof EmptyViewHolder) {
            ((EmptyViewHolder) holder).itemNullText.setText(TravelApplication.getInstance().getResources().getString(R.string.item_address_null_title));
            ((EmptyViewHolder) holder).itemNullTdetailText.setText(TravelApplication.getInstance().getResources().getString(R.string.item_address_null_tdetailtext));
            ((EmptyViewHolder) holder).itemNullButton.setText(TravelApplication.getInstance().getResources().getString(R.string.item_address_null_button));
            ((EmptyViewHolder) holder).itemNullButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Placeholder clicks are dropped while no listener is set.
                    if (AddressListAdapter.this.onNullClickListener != null) {
                        AddressListAdapter.this.onNullClickListener.onNullClick((TextView) v.findViewById(R.id.item_null_button), position);
                    }
                }
            });
        }
    }

    /**
     * An empty list turns the only position, 0, into the placeholder type. A non-empty list uses
     * type 0 for every row.
     */
    public int getItemViewType(int position) {
        if (this.mList.size() <= 0) {
            return VIEW_TYPE;
        }
        return super.getItemViewType(position);
    }

    /**
     * For example, 0 addresses give 1 placeholder row and 4 addresses give 4 rows.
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
