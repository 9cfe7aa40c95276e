/*
 * Feeds a RecyclerView with package order rows, one per entry of the given list, or a single
 * placeholder row when the list is empty. getItemCount and getItemViewType decide together which
 * case applies: an empty list yields a count of 1 and the VIEW_TYPE marker, which
 * onCreateViewHolder turns into an EmptyViewHolder. onBindViewHolder fills order rows by joining
 * label strings from the application resources to bean fields. It also wires a tap on the
 * description row to open or close a bubble popup that the holder owns. The placeholder's button
 * reports taps through the optional OnNullClickListener set by setOnNullClickListener.
 */
package com.briretro.huanyoubao.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.daasuu.bl.BubbleLayout;
import com.daasuu.bl.BubblePopupHelper;
import com.briretro.huanyoubao.R;
import com.briretro.huanyoubao.common.support.TravelApplication;
import com.briretro.huanyoubao.model.bean.PkgsOrdersBean;

import java.util.List;

public class FluxOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Held by reference and read again on every count, type and bind, so changes the caller makes
     * to this list show after the adapter is notified.
     */
    private List<PkgsOrdersBean.DataBean> mList;
    /**
     * Marker type for the placeholder row; it differs from 0, the default type that order rows get
     * from the superclass.
     */
    private static final int VIEW_TYPE = -1;
    /**
     * Null until setOnNullClickListener is called; while null, taps on the placeholder button do
     * nothing.
     */
    private OnNullClickListener onNullClickListener;

    public FluxOrderAdapter(Context context, List<PkgsOrdersBean.DataBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.item_flux_order, parent, false);
        RecyclerView.ViewHolder holder;
        // The marker only arrives when the list is empty, and then the placeholder layout replaces
        // the order layout before the holder is built.
        if (VIEW_TYPE == viewType) {
            view = inflater.inflate(R.layout.item_list_null, parent, false);
            holder = new EmptyViewHolder(view);
        } else {
            holder = new FluxOrderViewHolder(view);
        }
        return holder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The holder's class follows the view type, so for a given row only one of the two bind
        // branches below runs.
        if (holder instanceof FluxOrderViewHolder) {
            ((FluxOrderViewHolder) holder).pkgsNameText.setText(mList.get(position).getPkname());  //套餐名称
            if (mList.get(position).getIslimit() == 0) {//套餐类型  0：限量  1：不限量
                ((FluxOrderViewHolder) holder).pkgsType.setBackgroundResource(R.mipmap.icon_flux_limit);
            } else {
                ((FluxOrderViewHolder) holder).pkgsType.setBackgroundResource(R.mipmap.icon_flux_unlimite);
            }
            ((FluxOrderViewHolder) holder).pkgsOnumText.setText(TravelApplication.getInstance().getResources().getString(R.string.pkg_order_num)
                    + mList.get(position).getOnum());  //订单号
            ((FluxOrderViewHolder) holder).pkgsPriceText.setText(TravelApplication.getInstance().getResources().getString(R.string.pkg_order_price)
                    + mList.get(position).getPrice() + TravelApplication.getInstance().getResources().getString(R.string.money_unit));  //订单价格
            // States 1 and 2 add their text. Any other state shows the label alone, so a recycled
            // holder never keeps another order's state.
            if (mList.get(position).getState() == 1) {  //订单状态
                ((FluxOrderViewHolder) holder).pkgsStateText.setText(TravelApplication.getInstance().getResources().getString(R.string.pkg_order_state)
                        + TravelApplication.getInstance().getResources().getString(R.string.pkg_order_state1));
            } else if (mList.get(position).getState() == 2) {
                ((FluxOrderViewHolder) holder).pkgsStateText.setText(TravelApplication.getInstance().getResources().getString(R.string.pkg_order_state)
                        + TravelApplication.getInstance().getResources().getString(R.string.pkg_order_state2));
            } else {
                ((FluxOrderViewHolder) holder).pkgsStateText.setText(TravelApplication.getInstance().getResources().getString(R.string.pkg_order_state));
            }
            ((FluxOrderViewHolder) holder).pkgsCrttmText.setText(TravelApplication.getInstance().getResources().getString(R.string.pkg_order_crttm)
                    + mList.get(position).getCrttm());  //订单创建时间
            ((FluxOrderViewHolder) holder).pkgsDescText.setText(TravelApplication.getInstance().getResources().getString(R.string.pkg_order_desc));  //描述
            ((FluxOrderViewHolder) holder).pkgsAreanameText.setText(TravelApplication.getInstance().getResources().getString(R.string.pkg_order_areaname)
                    + mList.get(position).getAreaname());  //区域
            ((FluxOrderViewHolder) holder).bubbleDescText.setText(mList.get(position).getPkgDesc());

            ((FluxOrderViewHolder) holder).pkgsDescLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLocationInWindow fills x and y of the tapped view's top-left corner. The
                    // popup opens at that x and at y plus the view height, so a view at (40, 300)
                    // that is 60 high puts the popup at (40, 360), just under the row.
                    int[] location = new int[2];
                    //v是选中的view
                    v.getLocationInWindow(location);

                    // Tested before the flip below. While this row's flag is false, the tap shows
                    // the up arrow and the popup with its bubble; otherwise it closes them.
                    if (((FluxOrderViewHolder) holder).isDescCheck) {
                        ((FluxOrderViewHolder) holder).pkgsDescCheck.setImageResource(R.mipmap.icon_downarrow);
                        ((FluxOrderViewHolder) holder).bubbleDescLayout.setVisibility(View.GONE);
                        ((FluxOrderViewHolder) holder).popupDescWindow.dismiss();
                    } else {
                        ((FluxOrderViewHolder) holder).pkgsDescCheck.setImageResource(R.mipmap.icon_uparrow);
                        ((FluxOrderViewHolder) holder).bubbleDescLayout.setVisibility(View.VISIBLE);
                        ((FluxOrderViewHolder) holder).popupDescWindow.showAtLocation(v, Gravity.NO_GRAVITY, location[0], location[1] + v.getHeight());
                    }
                    ((FluxOrderViewHolder) holder).isDescCheck = !((FluxOrderViewHolder) holder).isDescCheck;
                }
            });
        }

        // Placeholder holders are only created for an empty list, where the count is 1, so
        // position here is 0.
        if (holder instanceof EmptyViewHolder) {
            ((EmptyViewHolder) holder).itemNullText.setText(TravelApplication.getInstance().getResources().getString(R.string.item_order_null_title));
            ((EmptyViewHolder) holder).itemNullTdetailText.setText(TravelApplication.getInstance().getResources().getString(R.string.item_null_tdetailtext));
            ((EmptyViewHolder) holder).itemNullButton.setText(TravelApplication.getInstance().getResources().getString(R.string.item_null_button));
            ((EmptyViewHolder) holder).itemNullButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener field is read at tap time, so a listener set after binding
                    // still receives the tap.
                    if (onNullClickListener != null) {
                        // findViewById first checks the view it is called on, and this id is the
                        // button's own, so the listener receives the tapped button itself.
                        TextView mItemNullButton = (TextView) v.findViewById(R.id.item_null_button);
                        onNullClickListener.onNullClick(mItemNullButton, position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With an empty list every position gets -1; otherwise every row gets the superclass
        // default of 0, so all order rows share one type.
        return mList.size() <= 0 ? VIEW_TYPE : super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // An empty list still reports one row, the placeholder; a list of 3 orders reports 3.
        return mList.size() > 0 ? mList.size() : 1;
    }

    /**
     * Each holder builds its own bubble and popup once in its constructor and reuses them for
     * every row it is later bound to.
     */
    class FluxOrderViewHolder extends RecyclerView.ViewHolder {
        TextView pkgsNameText;
        TextView pkgsType;
        TextView pkgsOnumText;
        TextView pkgsPriceText;
        TextView pkgsExpiryDayText;
        TextView pkgsStateText;
        TextView pkgsCrttmText;
        TextView pkgsDescText;
        TextView pkgsAreanameText;
        LinearLayout pkgsDescLayout;
        ImageView pkgsDescCheck;
        BubbleLayout bubbleDescLayout;
        PopupWindow popupDescWindow;
        TextView bubbleDescText;
        /**
         * Whether this row's bubble is open. Each row keeps its own flag.
         */
        boolean isDescCheck = false;

        public FluxOrderViewHolder(View itemView) {
            super(itemView);
            pkgsNameText = (TextView) itemView.findViewById(R.id.pkgs_pkname_text);
            pkgsType = (TextView) itemView.findViewById(R.id.pkgs_type);
            pkgsOnumText = (TextView) itemView.findViewById(R.id.pkgs_onum_text);
            pkgsPriceText = (TextView) itemView.findViewById(R.id.pkgs_price_text);
            pkgsExpiryDayText = (TextView) itemView.findViewById(R.id.pkgs_expiry_day_text);
            pkgsStateText = (TextView) itemView.findViewById(R.id.pkgs_state_text);
            pkgsCrttmText = (TextView) itemView.findViewById(R.id.pkgs_crttm_text);
            pkgsDescText = (TextView) itemView.findViewById(R.id.pkgs_desc_text);
            pkgsAreanameText = (TextView) itemView.findViewById(R.id.pkgs_areaname_text);
            pkgsDescLayout = (LinearLayout) itemView.findViewById(R.id.pkgs_desc_layout);
            pkgsDescCheck = (ImageView) itemView.findViewById(R.id.pkgs_desc_check);
            // Inflated with no parent because it becomes the popup's content rather than part of
            // the row.
            bubbleDescLayout = (BubbleLayout) LayoutInflater.from(mContext).inflate(R.layout.layout_bubble_desc, null);
            //初始化PopupWindow
            popupDescWindow = BubblePopupHelper.create(mContext, bubbleDescLayout);
            // Looked up in the bubble, not in itemView, because the description text lives in the
            // popup's content; onBindViewHolder writes the current row's description into it.
            bubbleDescText = (TextView) bubbleDescLayout.findViewById(R.id.bubble_desc_text);

        }
    }

    /**
     * Holds the three text views of the placeholder layout, which onBindViewHolder fills from
     * string resources.
     */
    class EmptyViewHolder extends RecyclerView.ViewHolder {
        TextView itemNullText, itemNullTdetailText, itemNullButton;

        public EmptyViewHolder(View itemView) {
            super(itemView);
            itemNullText = (TextView) itemView.findViewById(R.id.item_null_text);
            itemNullTdetailText = (TextView) itemView.findViewById(R.id.item_null_tdetail_text);
            itemNullButton = (TextView) itemView.findViewById(R.id.item_null_button);
        }
    }

    /**
     * Replaces any earlier listener; already bound placeholder rows use the new one, since the
     * click handler reads the field when tapped.
     */
    public void setOnNullClickListener(OnNullClickListener onClickListener) {
        onNullClickListener = onClickListener;
    }

    public interface OnNullClickListener {
        void onNullClick(View view, int position);
    }
}
