/*
 * Shows areas from the main info bean, each row holding an image loaded from the entry's image URI
 * string and the area name. A tap on a row's layout goes to an optional OnMyClickListener together
 * with the layout and the position captured at bind time. An empty list gives no rows.
 */
package com.briretro.huanyoubao.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.briretro.huanyoubao.R;
import com.briretro.huanyoubao.model.bean.MainInfoBean;

import java.util.List;

public class PkgAreaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Kept by reference and read on every count and bind.
     */
    private List<MainInfoBean.DataBean.AreasBean> mList;
    private OnMyClickListener onMyClickListener;

    public PkgAreaAdapter(Context context, List<MainInfoBean.DataBean.AreasBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_pkg_area, parent, false);
        return new EquipmentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Every bind sets both the image and the title, so a recycled row shows only the current
        // area.
        if (holder instanceof EquipmentViewHolder) {
            ((EquipmentViewHolder) holder).pkgAreaImage.setImageURI(mList.get(position).getImage());
            ((EquipmentViewHolder) holder).pkgAreaTitleText.setText(mList.get(position).getAreaname());

            ((EquipmentViewHolder) holder).pkgAreaLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, the tap does nothing; the field is read at tap time.
                    if (onMyClickListener != null) {
                        // findViewById matches the clicked view's own id first, so this is the
                        // tapped row layout itself.
                        LinearLayout layoutView = (LinearLayout) v.findViewById(R.id.pkg_area_layout);
                        onMyClickListener.onMyClick(layoutView, position);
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
        // An empty list yields 0 rows and no placeholder.
        return mList.size() > 0 ? mList.size() : 0;
    }

    class EquipmentViewHolder extends RecyclerView.ViewHolder {
        LinearLayout pkgAreaLayout;
        /**
         * A drawee view from the image library; setImageURI accepts the string form of the address
         * and loads the image into the view.
         */
        SimpleDraweeView pkgAreaImage;
        TextView pkgAreaTitleText;

        public EquipmentViewHolder(View itemView) {
            super(itemView);
            pkgAreaLayout = (LinearLayout) itemView.findViewById(R.id.pkg_area_layout);
            pkgAreaImage = (SimpleDraweeView) itemView.findViewById(R.id.pkg_area_image);
            pkgAreaTitleText = (TextView) itemView.findViewById(R.id.pkg_area_title_text);
        }
    }

    public void setOnMyClickListener(OnMyClickListener onClickListener) {
        onMyClickListener = onClickListener;
    }

    public interface OnMyClickListener {
        void onMyClick(View view, int position);
    }
}
