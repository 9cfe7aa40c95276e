/*
 * Feeds a RecyclerView with data packages, one row per package, or a single placeholder row when
 * the list is empty. getItemCount and getItemViewType share the same list size check, and
 * onCreateViewHolder picks the layout from the resulting view type. onBindViewHolder then fills
 * either the package row or the placeholder, whose button forwards taps to the listener from
 * setOnNullClickListener. Each package row picks its icon and its remaining-amount value from the
 * package's limit type.
 */
package com.briretro.huanyoubao.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briretro.huanyoubao.R;
import com.briretro.huanyoubao.common.support.TravelApplication;
import com.briretro.huanyoubao.model.bean.MyPkgsListBean;

import java.util.List;

public class FluxDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnMyClickListener onMyClickListener;
    private OnNullClickListener onNullClickListener;
    private Context mContext;
    /**
     * The caller's list is kept by reference and read again on each count, type and bind call.
     */
    private List<MyPkgsListBean.DataBean.PkgsBean> mList;
    /**
     * Marks the placeholder row. It differs from the default type 0 used for package rows.
     */
    private static final int VIEW_TYPE = -1;

    public FluxDetailsAdapter(Context mContext, List<MyPkgsListBean.DataBean.PkgsBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The package layout is inflated first and replaced by item_list_null only for VIEW_TYPE.
        // Every other type gets an item_flux_details row.
        RecyclerView.ViewHolder holder;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.item_flux_details, parent, false);
        if (VIEW_TYPE == viewType) {
            view = inflater.inflate(R.layout.item_list_null, parent, false);
            holder = new EmptyViewHolder(view);
        } else {
            holder = new FluxDetailsViewHolder(view);
        }
        return holder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Each text is a string resource label followed by the package's value. The expiry line
        // also ends with the day unit, and the price line ends with the money unit.
        if (holder instanceof FluxDetailsViewHolder) {

            ((FluxDetailsViewHolder) holder).pkgNameText.setText(mList.get(position).getPkgName());
            // A limit type of 0 shows the icon_flux_limit background with getRemainValue. Any
            // other value shows icon_flux_unlimite with getRemin. Both branches set the icon and
            // the text, so a recycled row never keeps the previous package's values.
            if (0 == mList.get(position).getLmttype()) {
                ((FluxDetailsViewHolder) holder).pkgsType.setBackgroundResource(R.mipmap.icon_flux_limit);
                ((FluxDetailsViewHolder) holder).pkgRemainText.setText(TravelApplication.getInstance().getResources().getString(R.string.pkg_item_remin) + mList.get(position).getRemainValue());
            } else {
                ((FluxDetailsViewHolder) holder).pkgsType.setBackgroundResource(R.mipmap.icon_flux_unlimite);
                ((FluxDetailsViewHolder) holder).pkgRemainText.setText(TravelApplication.getInstance().getResources().getString(R.string.pkg_item_remin) + mList.get(position).getRemin());
            }
            ((FluxDetailsViewHolder) holder).expiryDayText.setText(TravelApplication.getInstance().getResources().getString(R.string.pkg_item_expiryday) + mList.get(position).getExpiryDay() + TravelApplication.getInstance().getResources().getString(R.string.day_unit));
            ((FluxDetailsViewHolder) holder).pkgPriceText.setText(TravelApplication.getInstance().getResources().getString(R.string.pkg_item_price) + mList.get(position).getPkgPrice()
                    + TravelApplication.getInstance().getResources().getString(R.string.money_unit));
            ((FluxDetailsViewHolder) holder).effectDateText.setText(TravelApplication.getInstance().getResources().getString(R.string.pkg_item_effectdate) + mList.get(position).getEffectDate());
            ((FluxDetailsViewHolder) holder).invalidDateText.setText(TravelApplication.getInstance().getResources().getString(R.string.pkg_item_invaliddate) + mList.get(position).getInvalidDate());
            ((FluxDetailsViewHolder) holder).typeText.setText(TravelApplication.getInstance().getResources().getString(R.string.pkg_item_type) + mList.get(position).getType());
            ((FluxDetailsViewHolder) holder).areaText.setText(TravelApplication.getInstance().getResources().getString(R.string.pkg_item_areaneme) + mList.get(position).getAreaNeme());
        }
        // The placeholder uses the general empty title, unlike the order list's empty-order title,
        // and shares the detail and button texts.
        if (holder instanceof EmptyViewHolder){
            ((EmptyViewHolder) holder).itemNullText.setText(TravelApplication.getInstance().getResources().getString( R.string.item_null_title));
            ((EmptyViewHolder) holder).itemNullTdetailText.setText(TravelApplication.getInstance().getResources().getString( R.string.item_null_tdetailtext));
            ((EmptyViewHolder) holder).itemNullButton.setText(TravelApplication.getInstance().getResources().getString( R.string.item_null_button));
            ((EmptyViewHolder) holder).itemNullButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at tap time, so a listener set after binding is still used. In the
                    // empty state the only bound position is 0.
                    if (onNullClickListener != null){
                        TextView mItemNullButton = v.findViewById(R.id.item_null_button);
                        onNullClickListener.onNullClick(mItemNullButton,position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only an empty list gives VIEW_TYPE. Any list with entries gives the default type for
        // every position.
        return mList.size() <= 0 ? VIEW_TYPE : super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // Never less than 1. For example, 5 packages give 5 items and an empty list gives 1
        // placeholder item.
        return mList.size() > 0 ? mList.size() : 1;
    }

    /**
     * Views of one package row, looked up once per holder and refilled on every bind.
     */
    class FluxDetailsViewHolder extends RecyclerView.ViewHolder {
        TextView pkgNameText;
        /**
         * Shows an icon through its background, which onBindViewHolder sets. Its text is never set
         * here.
         */
        TextView pkgsType;
        TextView pkgRemainText;
        TextView expiryDayText;
        TextView pkgPriceText;
        TextView effectDateText;
        TextView invalidDateText;
        TextView typeText;
        TextView areaText;

        public FluxDetailsViewHolder(View itemView) {
            super(itemView);

            pkgNameText = (TextView) itemView.findViewById(R.id.pkg_name_text);
            pkgsType = (TextView) itemView.findViewById(R.id.pkgs_type);
            pkgRemainText = (TextView) itemView.findViewById(R.id.pkg_remain_text);
            expiryDayText = (TextView) itemView.findViewById(R.id.expiryday_text);
            pkgPriceText = (TextView) itemView.findViewById(R.id.pkgprice_text);
            effectDateText = (TextView) itemView.findViewById(R.id.effectdate_text);
            invalidDateText = (TextView) itemView.findViewById(R.id.invaliddate_text);
            typeText = (TextView) itemView.findViewById(R.id.type_text);
            areaText = (TextView) itemView.findViewById(R.id.area_text);
        }
    }


    /**
     * Views of the item_list_null layout, filled in onBindViewHolder.
     */
    class EmptyViewHolder extends RecyclerView.ViewHolder {
        TextView itemNullText;
        TextView itemNullTdetailText;
        TextView itemNullButton;

        public EmptyViewHolder(View itemView) {
            super(itemView);
            itemNullText = itemView.findViewById(R.id.item_null_text);
            itemNullTdetailText = itemView.findViewById(R.id.item_null_tdetail_text);
            itemNullButton = itemView.findViewById(R.id.item_null_button);

        }
    }

    //1.定义接口
    public interface OnMyClickListener{
        /**
         * Receives the clicked view and the row position.
         */
        void onMyClick(View v,int position);
    }
    //2.写一个set方法给到外面来监听
    public void setOnMyClickListener(OnMyClickListener onClickListener) {
        // Stores the listener, replacing any earlier one.
        this.onMyClickListener = onClickListener;
    }

    //1.定义接口
    public interface OnNullClickListener{
        /**
         * Receives the placeholder button view and its bound position.
         */
        void onNullClick(View v,int position);
    }

    //2.写一个set方法给到外面来监听
    public void setOnNullClickListener(OnNullClickListener onClickListener) {
        // Replaces any earlier listener. Passing null makes placeholder button taps do nothing.
        this.onNullClickListener = onClickListener;
    }
}
