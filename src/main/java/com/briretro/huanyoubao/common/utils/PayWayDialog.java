/*
 * Shows a payment-method picker pinned to the bottom of the screen. It builds a fixed list of
 * three options into a RecyclerView through PayWayAdapter and keeps the chosen option's id in
 * payWay, which callers read with getPayWay. The submit button calls the optional listener and
 * then closes; the close image only closes. Views are assigned in onCreate, so setTotalPrice and a
 * meaningful getPayWay need the dialog to have been created first.
 */
package com.briretro.huanyoubao.common.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.briretro.huanyoubao.R;
import com.briretro.huanyoubao.common.event.PayWayEvent;
import com.briretro.huanyoubao.common.support.TravelApplication;
import com.briretro.huanyoubao.ui.adapter.PayWayAdapter;

import java.util.ArrayList;
import java.util.List;

public class PayWayDialog extends Dialog {
    private final static String TAG = LogUtil.makeLogTag(PayWayDialog.class);
    /**
     * Holds an option id, not a list position: 0 before onCreate, then 1 by default, and
     * afterwards whatever the last tapped row maps to.
     */
    private int payWay;
    /**
     * Registers the listener run by the submit button; passing null leaves the button only closing
     * the dialog.
     */
    public void onNegativeButtonClickListener(onNegativeButtonClickListener negativeClick){
        this.negativeClick = negativeClick;
    }
    private onNegativeButtonClickListener negativeClick;
    public PayWayDialog(Context context) {
        super(context, R.style.MyDialog);
    }
    private TextView mSubBtn;
    private PayWayAdapter mAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_way_view);
        initView();
    }

    private void initView() {
        ImageView mCloseImg;
        mSubBtn = findViewById(R.id.pay_way_sub_btn);
        mCloseImg = findViewById(R.id.pay_way_close_img);
        // getData builds a new list on every call, so the adapter and the click handler hold
        // different lists; they agree only because the order and ids are fixed.
        mAdapter = new PayWayAdapter(getContext(),getData());
        RecyclerView mRecycleView = findViewById(R.id.pay_way_recycle_view);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecycleView.setLayoutManager(manager);
        mRecycleView.setAdapter(mAdapter);
        // Presets the first option's id (1) so getPayWay returns a valid id even if the user never
        // taps a row.
        payWay = getData().get(0).getId();
        mAdapter.setOnItemClickListener(new PayWayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Marks the row in the adapter, then maps position to id: tapping position 2 sets
                // payWay to 5, not 2.
                mAdapter.setSelected(position);
                PayWayEvent payWayEvent = getData().get(position);
                payWay = payWayEvent.getId();
            }
        });

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        mSubBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional, so it is checked for null before it is called.
                if(negativeClick != null){
                    negativeClick.onNegativeClick();
                }
                // Dismiss comes after the callback, so the callback can still read getPayWay and
                // the views.
                dismiss();
            }
        });
        mCloseImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
    /**
     * Returns the options in a fixed order, positions 0, 1 and 2 mapping to ids 1, 2 and 5. The
     * ids are not contiguous, so callers must use getPayWay rather than a position.
     */
    private List<PayWayEvent> getData(){
        List<PayWayEvent> mList = new ArrayList<>();
        PayWayEvent alipay = new PayWayEvent();
        alipay.setImg(R.mipmap.pay_alipay);
        alipay.setName(TravelApplication.getInstance().getResources().getString(R.string.pay_way_ali));
        alipay.setId(1);
        PayWayEvent wxPay = new PayWayEvent();
        wxPay.setImg(R.mipmap.pay_wx);
        wxPay.setName(TravelApplication.getInstance().getResources().getString(R.string.pay_way_wx));
        wxPay.setId(2);
        PayWayEvent balancePay = new PayWayEvent();
        balancePay.setImg(R.mipmap.pay_balance);
        balancePay.setName(TravelApplication.getInstance().getResources().getString(R.string.pay_way_balance));
        balancePay.setId(5);
        mList.add(alipay);
        mList.add(wxPay);
        mList.add(balancePay);
        return mList;
    }
    public void setTotalPrice(String price){
       // Replaces the submit button text with "共", the price and the unit string, so "12.50"
       // becomes "共12.50" followed by the unit; price is inserted as given, without formatting.
       mSubBtn.setText("共" + price + TravelApplication.getInstance().getResources().getString(R.string.money_unit));
   }
    public int getPayWay(){
        return payWay;
    }

    public interface onNegativeButtonClickListener {
        void onNegativeClick();
    }
}
