/*
 * Feeds a RecyclerView with device orders, one row per order, or a single placeholder row when the
 * list is empty. getItemCount and getItemViewType both check the same list size. An empty list
 * therefore yields one item of type VIEW_TYPE, which onCreateViewHolder turns into the placeholder
 * holder. onBindViewHolder fills that holder with fixed texts and a button that forwards taps to
 * the listener from setOnNullClickListener. Each order row builds two bubble popups when its
 * holder is created, and taps on the row's logistics and note headers open and close them, with
 * the open state kept per holder.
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
import com.briretro.huanyoubao.model.bean.DevOrdersBean;

import java.util.List;

public class DevOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Set through setOnNullClickListener and may stay null, in which case taps on the placeholder
     * button do nothing.
     */
    private OnNullClickListener onNullClickListener;
    private Context mContext;
    /**
     * The constructor keeps the caller's list reference, so later changes to that list show only
     * after the adapter is notified. getItemCount, getItemViewType and onBindViewHolder read it on
     * every call.
     */
    private List<DevOrdersBean.DataBean> mList;
    /**
     * Marks the placeholder row. It differs from the default type 0 that super.getItemViewType
     * returns for every order row.
     */
    private static final int VIEW_TYPE = -1;

    public DevOrderAdapter(Context mContext, List<DevOrdersBean.DataBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.item_dev_order, parent, false);
        if (VIEW_TYPE == viewType) {
            view = inflater.inflate(R.layout.item_list_null, parent, false);
            holder = new EmptyViewHolder(view);
        } else {
            holder = new DevOrderViewHolder(view);
        }
        return holder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof DevOrderViewHolder) {

            ((DevOrderViewHolder) holder).pdtsPnameText.setText(mList.get(position).getPname());
            ((DevOrderViewHolder) holder).pdtsOnumText.setText(TravelApplication.getInstance().getResources().getString( R.string.pdt_order_num) + mList.get(position).getOnum());
            ((DevOrderViewHolder) holder).pdtsPriceText.setText(TravelApplication.getInstance().getResources().getString( R.string.pdt_order_price) + mList.get(position).getPrice()
                    + TravelApplication.getInstance().getResources().getString( R.string.money_unit));
            ((DevOrderViewHolder) holder).pdtsNumText.setText(TravelApplication.getInstance().getResources().getString( R.string.pdt_order_count) + mList.get(position).getNum());
            ((DevOrderViewHolder) holder).pdtsCrttmText.setText(TravelApplication.getInstance().getResources().getString( R.string.pdt_order_crttm) + mList.get(position).getCrttm());
            // States 1 and 2 add their state texts. Any other value shows the labels alone, so a
            // recycled view never keeps the texts of the row it showed before.
            if (1 == mList.get(position).getState()) {
                ((DevOrderViewHolder) holder).pdtsOstateText.setText(TravelApplication.getInstance().getResources().getString( R.string.pdt_order_state)+ TravelApplication.getInstance().getResources().getString( R.string.pdt_order_state1));
                ((DevOrderViewHolder) holder).pdtsPdText.setText(TravelApplication.getInstance().getResources().getString( R.string.pdt_pd_state)+ TravelApplication.getInstance().getResources().getString( R.string.pdt_pd_stat1));
            } else if (2 == mList.get(position).getState()) {
                ((DevOrderViewHolder) holder).pdtsOstateText.setText(TravelApplication.getInstance().getResources().getString( R.string.pdt_order_state) + TravelApplication.getInstance().getResources().getString( R.string.pdt_order_state2));
                ((DevOrderViewHolder) holder).pdtsPdText.setText(TravelApplication.getInstance().getResources().getString( R.string.pdt_pd_state)+ TravelApplication.getInstance().getResources().getString( R.string.pdt_pd_stat2));
            } else {
                ((DevOrderViewHolder) holder).pdtsOstateText.setText(TravelApplication.getInstance().getResources().getString( R.string.pdt_order_state));
                ((DevOrderViewHolder) holder).pdtsPdText.setText(TravelApplication.getInstance().getResources().getString( R.string.pdt_pd_state));
            }
            //订单备注
            ((DevOrderViewHolder) holder).pdtsDescText.setText(TravelApplication.getInstance().getResources().getString( R.string.pdt_order_desc));
            ((DevOrderViewHolder) holder).logisticsTracknoText.setText(TravelApplication.getInstance().getResources().getString( R.string.pdt_pd_trackno) + mList.get(position).getTrackno());
            ((DevOrderViewHolder) holder).logisticsSendtmText.setText(TravelApplication.getInstance().getResources().getString( R.string.pdt_pd_sendtm) + mList.get(position).getSendtm());
            ((DevOrderViewHolder) holder).logisticsExpressText.setText(TravelApplication.getInstance().getResources().getString( R.string.pdt_pd_express) + mList.get(position).getExpress());
            ((DevOrderViewHolder) holder).bubbleDescText.setText(mList.get(position).getDesc());
            ((DevOrderViewHolder) holder).pdtsPdLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLocationInWindow fills location with the header's x and y in its window.
                    // The popup is shown at that x and at y plus the header's height, so it opens
                    // just below the header.
                    int[] location = new int[2];
                    v.getLocationInWindow(location);
                    // The arrow, bubble and popup follow this row's flag from before this tap: an
                    // open bubble closes, a closed one opens.
                    if (((DevOrderViewHolder) holder).isPdCheck) {
                        ((DevOrderViewHolder) holder).pdtsPdCheck.setImageResource(R.mipmap.icon_downarrow);
                        ((DevOrderViewHolder) holder).bubbleLogisticsLayout.setVisibility(View.GONE);
                        ((DevOrderViewHolder) holder).popupLogisticsWindow.dismiss();
                    } else {
                        ((DevOrderViewHolder) holder).pdtsPdCheck.setImageResource(R.mipmap.icon_uparrow);
                        ((DevOrderViewHolder) holder).bubbleLogisticsLayout.setVisibility(View.VISIBLE);
                        ((DevOrderViewHolder) holder).popupLogisticsWindow.showAtLocation(v, Gravity.NO_GRAVITY, location[0], location[1] + v.getHeight());
                    }
                    ((DevOrderViewHolder) holder).isPdCheck = !((DevOrderViewHolder) holder).isPdCheck;
                }
            });
            ((DevOrderViewHolder) holder).pdtsDescLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The same placement as the logistics popup: directly under the tapped note
                    // header.
                    int[] location = new int[2];
                    v.getLocationInWindow(location);
                    // This is the same toggle as the logistics header, driven by the row's
                    // isDescCheck and the note bubble.
                    if (((DevOrderViewHolder) holder).isDescCheck) {
                        ((DevOrderViewHolder) holder).pdtsDescCheck.setImageResource(R.mipmap.icon_downarrow);
                        ((DevOrderViewHolder) holder).bubbleDescLayout.setVisibility(View.GONE);
                        ((DevOrderViewHolder) holder).popupDescWindow.dismiss();
                    } else {
                        ((DevOrderViewHolder) holder).pdtsDescCheck.setImageResource(R.mipmap.icon_uparrow);
                        ((DevOrderViewHolder) holder).bubbleDescLayout.setVisibility(View.VISIBLE);
                        ((DevOrderViewHolder) holder).popupDescWindow.showAtLocation(v, Gravity.NO_GRAVITY, location[0], location[1] + v.getHeight());
                    }
                    ((DevOrderViewHolder) holder).isDescCheck = !((DevOrderViewHolder) holder).isDescCheck;
                }
            });
        }
        // The placeholder row gets the empty-order title, the shared detail text and the shared
        // button text, then a button listener.
        if (holder instanceof EmptyViewHolder){
            ((EmptyViewHolder) holder).itemNullText.setText(TravelApplication.getInstance().getResources().getString( R.string.item_order_null_title));
            ((EmptyViewHolder) holder).itemNullTdetailText.setText(TravelApplication.getInstance().getResources().getString( R.string.item_null_tdetailtext));
            ((EmptyViewHolder) holder).itemNullButton.setText(TravelApplication.getInstance().getResources().getString( R.string.item_null_button));
            ((EmptyViewHolder) holder).itemNullButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener field is read when the tap happens, so a listener set after
                    // binding still receives it. The placeholder exists only when getItemCount
                    // returns 1, so the position passed here is 0.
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
        // A list with entries gives the default type for every position. Only an empty list gives
        // VIEW_TYPE, and then the only position asked for is 0.
        return mList.size() <= 0 ? VIEW_TYPE : super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // Never returns less than 1, so an empty list still shows the placeholder row. For
        // example, 3 orders give 3 items and 0 orders give 1 item.
        return mList.size() > 0 ? mList.size() : 1;
    }

    /**
     * Holds the order row's views and two bubble popups owned by this holder. Rebinding a recycled
     * holder reuses them and fills in the new order's values.
     */
    class DevOrderViewHolder extends RecyclerView.ViewHolder {
        TextView pdtsPnameText;
        TextView pdtsOnumText;
        TextView pdtsPriceText;
        TextView pdtsNumText;
        TextView pdtsCrttmText;
        TextView pdtsOstateText;
        TextView pdtsPdText;
        TextView pdtsDescText;
        LinearLayout pdtsPdLayout;
        LinearLayout pdtsDescLayout;
        ImageView pdtsPdCheck;
        ImageView pdtsDescCheck;
        BubbleLayout bubbleLogisticsLayout;
        PopupWindow popupLogisticsWindow;
        TextView logisticsTracknoText;
        TextView logisticsSendtmText;
        TextView logisticsExpressText;
        BubbleLayout bubbleDescLayout;
        PopupWindow  popupDescWindow;
        TextView  bubbleDescText;
        /**
         * Whether this row's logistics and note bubbles are open. Each row keeps its own flags.
         */
        boolean isPdCheck = false;
        boolean isDescCheck = false;

        /**
         * Looks up the row views, then builds both bubbles and their popups. The bubble texts can
         * then be set in onBindViewHolder like any row text.
         */
        public DevOrderViewHolder(View itemView) {
            super(itemView);

            pdtsPnameText =  itemView.findViewById(R.id.pdts_pname_text);
            pdtsOnumText =  itemView.findViewById(R.id.pdts_onum_text);
            pdtsPriceText =  itemView.findViewById(R.id.pdts_price_text);
            pdtsNumText =  itemView.findViewById(R.id.pdts_num_text);
            pdtsCrttmText =  itemView.findViewById(R.id.pdts_crttm_text);
            pdtsOstateText =  itemView.findViewById(R.id.pdts_ostate_text);
            pdtsPdText =  itemView.findViewById(R.id.pdts_pd_text);
            pdtsDescText =  itemView.findViewById(R.id.pdts_desc_text);
            pdtsPdLayout =  itemView.findViewById(R.id.pdts_pd_layout);
            pdtsDescLayout = itemView.findViewById(R.id.pdts_desc_layout);
            pdtsPdCheck =  itemView.findViewById(R.id.pdts_pd_check);
            pdtsDescCheck =  itemView.findViewById(R.id.pdts_desc_check);
            // Inflated without a parent because the bubble is shown inside a PopupWindow rather
            // than inside the row.
            bubbleLogisticsLayout = (BubbleLayout) LayoutInflater.from(mContext).inflate(R.layout.layout_bubble_logistics, null);
            // Created once per holder, so every tap on this row's logistics header shows or
            // dismisses this same popup.
            popupLogisticsWindow = BubblePopupHelper.create(mContext, bubbleLogisticsLayout);
            logisticsTracknoText = bubbleLogisticsLayout.findViewById(R.id.bubble_logistics_trackno_text);
            logisticsSendtmText = bubbleLogisticsLayout.findViewById(R.id.bubble_logistics_sendtm_text);
            logisticsExpressText = bubbleLogisticsLayout.findViewById(R.id.bubble_logistics_express_text);
            // The note bubble gets its own layout and popup, so the two bubbles of a row can be
            // open at the same time.
            bubbleDescLayout = (BubbleLayout) LayoutInflater.from(mContext).inflate(R.layout.layout_bubble_desc, null);
            popupDescWindow = BubblePopupHelper.create(mContext, bubbleDescLayout);
            bubbleDescText = bubbleDescLayout.findViewById(R.id.bubble_desc_text);
        }
    }


    /**
     * Views of the item_list_null layout. Their texts are set in onBindViewHolder, not here.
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
    public interface OnNullClickListener{
        /**
         * Receives the placeholder button view and the position it was bound at.
         */
        void onNullClick(View v,int position);
    }

    //2.写一个set方法给到外面来监听
    public void setOnNullClickListener(OnNullClickListener onClickListener) {
        // Replaces any earlier listener. Passing null makes placeholder taps do nothing.
        this.onNullClickListener = onClickListener;
    }
}
