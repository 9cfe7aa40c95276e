/*
 * Binds a list of product entries to RecyclerView rows that show an image, a name, a description,
 * and the price followed by a unit. Each row's layout forwards taps to an optional
 * OnMyClickListener, passing the row position. The list is stored by reference. Edits made to it
 * elsewhere appear once the adapter is notified.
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
import com.briretro.huanyoubao.model.bean.PdtsListBean;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 商城商品列表：图片、名称、描述、价格，点击交给监听
 */
public class GoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<PdtsListBean.DataBean> mList;
    private OnMyClickListener onMyClickListener;

    public GoodsAdapter(Context context, List<PdtsListBean.DataBean> list) {
        mContext = context;
        // Keeps the caller's list itself, not a copy; getItemCount calls size on it, so a null
        // list fails there.
        mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_goods, parent, false);
        return new GoodsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        GoodsViewHolder goodsHolder = (GoodsViewHolder) holder;
        PdtsListBean.DataBean dataBean = mList.get(position);
        // The SimpleDraweeView loads the image from the URI string returned by getImg.
        goodsHolder.goodsImage.setImageURI(dataBean.getImg());
        goodsHolder.goodsNameText.setText(dataBean.getPname());
        goodsHolder.goodsDescText.setText(dataBean.getDesc());
        // Price text with the money_unit string appended, so a price of 99.00 shows as 99.00
        // followed by the unit text.
        goodsHolder.goodsPriceText.setText(dataBean.getPrice() + mContext.getResources().getString(R.string.money_unit));
        // A new listener is set on every bind, replacing the one from a recycled holder. It reads
        // onMyClickListener when tapped, so a listener set after binding still gets taps.
        goodsHolder.goodsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onMyClickListener != null) {
                    // Passes the position captured when this row was last bound.
                    onMyClickListener.onMyClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Row count follows the list's current size.
        return mList.size();
    }

    class GoodsViewHolder extends RecyclerView.ViewHolder {
        LinearLayout goodsLayout;
        SimpleDraweeView goodsImage;
        TextView goodsNameText;
        TextView goodsDescText;
        TextView goodsPriceText;

        public GoodsViewHolder(View itemView) {
            super(itemView);
            goodsLayout = (LinearLayout) itemView.findViewById(R.id.goods_item_layout);
            goodsImage = (SimpleDraweeView) itemView.findViewById(R.id.goods_item_image);
            goodsNameText = (TextView) itemView.findViewById(R.id.goods_item_name_text);
            goodsDescText = (TextView) itemView.findViewById(R.id.goods_item_desc_text);
            goodsPriceText = (TextView) itemView.findViewById(R.id.goods_item_price_text);
        }
    }

    /**
     * Can be called at any time; passing null stops taps from being forwarded, because the click
     * handler checks for null.
     */
    public void setOnMyClickListener(OnMyClickListener onClickListener) {
        onMyClickListener = onClickListener;
    }

    public interface OnMyClickListener {
        void onMyClick(View view, int position);
    }
}
