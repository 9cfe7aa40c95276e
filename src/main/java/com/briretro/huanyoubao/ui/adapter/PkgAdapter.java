/*
 * Binds a list of area packages to RecyclerView rows with an image, a name, a description, and a
 * price plus unit text. A tap on a row's layout goes to an optional OnMyClickListener along with
 * the row position. The adapter keeps the caller's list object itself, so outside changes show
 * after the adapter is notified.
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
import com.briretro.huanyoubao.model.bean.PkgsListBean;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 地区套餐列表：图片、名称、描述、价格，点击交给监听
 */
public class PkgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<PkgsListBean.DataBean> mList;
    private OnMyClickListener onMyClickListener;

    public PkgAdapter(Context context, List<PkgsListBean.DataBean> list) {
        mContext = context;
        // Stores the given list without copying; getItemCount reads its size, so a null list fails
        // there.
        mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed only for layout params; RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_pkg, parent, false);
        return new PkgViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        PkgViewHolder pkgHolder = (PkgViewHolder) holder;
        PkgsListBean.DataBean dataBean = mList.get(position);
        // The image view fetches the picture from the URI string that getImg returns.
        pkgHolder.pkgImage.setImageURI(dataBean.getImg());
        pkgHolder.pkgNameText.setText(dataBean.getPkgName());
        pkgHolder.pkgDescText.setText(dataBean.getPkgDesc());
        // Appends the money_unit string to the price, so 30.00 is shown as 30.00 followed by the
        // unit.
        pkgHolder.pkgPriceText.setText(dataBean.getPrice() + mContext.getResources().getString(R.string.money_unit));
        // Each bind installs a fresh listener, overwriting any left on a recycled holder. It reads
        // onMyClickListener when clicked, so one registered later still works.
        pkgHolder.pkgLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onMyClickListener != null) {
                    // Hands back the position captured at the last bind of this row.
                    onMyClickListener.onMyClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Count tracks the current size of the stored list.
        return mList.size();
    }

    class PkgViewHolder extends RecyclerView.ViewHolder {
        LinearLayout pkgLayout;
        SimpleDraweeView pkgImage;
        TextView pkgNameText;
        TextView pkgDescText;
        TextView pkgPriceText;

        public PkgViewHolder(View itemView) {
            super(itemView);
            pkgLayout = (LinearLayout) itemView.findViewById(R.id.pkg_item_layout);
            pkgImage = (SimpleDraweeView) itemView.findViewById(R.id.pkg_item_image);
            pkgNameText = (TextView) itemView.findViewById(R.id.pkg_item_name_text);
            pkgDescText = (TextView) itemView.findViewById(R.id.pkg_item_desc_text);
            pkgPriceText = (TextView) itemView.findViewById(R.id.pkg_item_price_text);
        }
    }

    /**
     * Safe to change or clear at any time; with null, taps are dropped by the null check in the
     * click handler.
     */
    public void setOnMyClickListener(OnMyClickListener onClickListener) {
        onMyClickListener = onClickListener;
    }

    public interface OnMyClickListener {
        void onMyClick(View view, int position);
    }
}
