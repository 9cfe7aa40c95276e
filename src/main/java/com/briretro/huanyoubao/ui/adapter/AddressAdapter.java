/*
 * Adapts a list of saved delivery addresses to RecyclerView rows. Each row shows the receiver,
 * phone and address, a radio button marking the default, and edit and delete actions. When the
 * list is empty, the adapter reports a single placeholder row with its own layout. The owner
 * registers the click listeners through the setters, and every click is passed on with the row
 * position captured at bind time.
 */
package com.briretro.huanyoubao.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.briretro.huanyoubao.R;
import com.briretro.huanyoubao.common.support.TravelApplication;
import com.briretro.huanyoubao.model.bean.AddrListBean;

import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Marks the placeholder row. The base getItemViewType returns 0, so -1 cannot clash with a
     * normal row.
     */
    private static final int VIEW_TYPE = -1;
    private Context mContext;
    private List<AddrListBean.DataBean.AddrBean> mList;
    private OnDefaultClickListener onDefaultClickListener;
    private OnDeleteClickListener onDeleteClickListener;
    private OnEditClickListener onEditClickListener;
    private OnNullClickListener onNullClickListener;

    class AddressViewHolder extends RecyclerView.ViewHolder {
        RadioButton acquiescentButton;
        TextView addressText;
        TextView deleteButton;
        TextView editButton;
        TextView receiverNameText;
        TextView telephoneText;

        public AddressViewHolder(View itemView) {
            super(itemView);
            this.receiverNameText = (TextView) itemView.findViewById(R.id.receivername_text);
            this.telephoneText = (TextView) itemView.findViewById(R.id.telephone_text);
            this.addressText = (TextView) itemView.findViewById(R.id.address_text);
            this.acquiescentButton = (RadioButton) itemView.findViewById(R.id.acquiescent_button);
            this.editButton = (TextView) itemView.findViewById(R.id.edit_button);
            this.deleteButton = (TextView) itemView.findViewById(R.id.delete_button);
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

    public interface OnDefaultClickListener {
        void onDefaultClick(View view, int position);
    }

    public interface OnDeleteClickListener {
        void onDeleteClick(View view, int position);
    }

    public interface OnEditClickListener {
        void onEditClick(View view, int position);
    }

    public interface OnNullClickListener {
        void onNullClick(View view, int position);
    }

    /**
     * Keeps the caller's list itself, so later changes to it appear once the adapter is told to
     * redraw.
     */
    public AddressAdapter(Context mContext, List<AddrListBean.DataBean.AddrBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    /**
     * The view type chooses the holder: -1 gets the placeholder layout item_list_null, and any
     * other type gets an address row.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        LayoutInflater layoutInflater = LayoutInflater.from(this.mContext);
        View view = layoutInflater.inflate(R.layout.item_address, parent, false);
        if (VIEW_TYPE == viewType) {
            holder = new EmptyViewHolder(layoutInflater.inflate(R.layout.item_list_null, parent, false));
        } else {
            holder = new AddressViewHolder(view);
        }
        return holder;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof AddressViewHolder) {
            ((AddressViewHolder) holder).receiverNameText.setText(this.mList.get(position).getUname());
            ((AddressViewHolder) holder).telephoneText.setText(this.mList.get(position).getMobile());
            ((AddressViewHolder) holder).addressText.setText(this.mList.get(position).getDetailAddr());
            // A value of 0 means default: getIsdefault 0 checks the button and labels it
            // default_address, while 1 or any other value unchecks it and labels it
            // normal_address.
            if (this.mList.get(position).getIsdefault() == 0) {
                ((AddressViewHolder) holder).acquiescentButton.setChecked(true);
                ((AddressViewHolder) holder).acquiescentButton.setText(this.mContext.getResources().getString(R.string.default_address));
            } else {
                ((AddressViewHolder) holder).acquiescentButton.setChecked(false);
                ((AddressViewHolder) holder).acquiescentButton.setText(this.mContext.getResources().getString(R.string.normal_address));
            }
            ((AddressViewHolder) holder).acquiescentButton.setOnClickListener(new View.OnClickListener() {
                // v is the radio button itself, and View.findViewById returns the view it is
                // called on when the id matches, so the clicked button is what gets passed on.
                // Unlike the placeholder listener, this one is not null-checked, so
                // setOnDefaultClickListener must be called before rows can be clicked.
                public void onClick(View v) {
                    AddressAdapter.this.onDefaultClickListener.onDefaultClick((RadioButton) v.findViewById(R.id.acquiescent_button), position);
                }
            });
            ((AddressViewHolder) holder).editButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Called without a null check, so setOnEditClickListener must be called before
                    // rows can be clicked.
                    AddressAdapter.this.onEditClickListener.onEditClick((TextView) v.findViewById(R.id.edit_button), position);
                }
            });
            ((AddressViewHolder) holder).deleteButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Called without a null check, so setOnDeleteClickListener must be called
                    // before rows can be clicked.
                    AddressAdapter.this.onDeleteClickListener.onDeleteClick((TextView) v.findViewById(R.id.delete_button), position);
                }
            });
        }
        // The placeholder texts come from the application's resources rather than mContext, and
        // all three are address-specific strings.
        if (holder instanceof EmptyViewHolder) {
            ((EmptyViewHolder) holder).itemNullText.setText(TravelApplication.getInstance().getResources().getString(R.string.item_address_null_title));
            ((EmptyViewHolder) holder).itemNullTdetailText.setText(TravelApplication.getInstance().getResources().getString(R.string.item_address_null_tdetailtext));
            ((EmptyViewHolder) holder).itemNullButton.setText(TravelApplication.getInstance().getResources().getString(R.string.item_address_null_button));
            ((EmptyViewHolder) holder).itemNullButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // A click on the placeholder button is ignored when no listener has been set.
                    if (AddressAdapter.this.onNullClickListener != null) {
                        AddressAdapter.this.onNullClickListener.onNullClick((TextView) v.findViewById(R.id.item_null_button), position);
                    }
                }
            });
        }
    }

    /**
     * When the list is empty every position maps to -1. Since getItemCount then returns 1, only
     * position 0 is ever asked.
     */
    public int getItemViewType(int position) {
        if (this.mList.size() <= 0) {
            return VIEW_TYPE;
        }
        return super.getItemViewType(position);
    }

    /**
     * Never returns 0, so the placeholder can be drawn. For example, an empty list gives 1 row and
     * three addresses give 3 rows.
     */
    public int getItemCount() {
        return this.mList.size() > 0 ? this.mList.size() : 1;
    }

    public void setOnDefaultClickListener(OnDefaultClickListener onClickListener) {
        this.onDefaultClickListener = onClickListener;
    }

    public void setOnEditClickListener(OnEditClickListener onClickListener) {
        this.onEditClickListener = onClickListener;
    }

    public void setOnDeleteClickListener(OnDeleteClickListener onClickListener) {
        this.onDeleteClickListener = onClickListener;
    }

    public void setOnNullClickListener(OnNullClickListener onClickListener) {
        this.onNullClickListener = onClickListener;
    }
}
