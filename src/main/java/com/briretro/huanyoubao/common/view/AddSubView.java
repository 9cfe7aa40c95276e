/*
 * Quantity stepper: the inflated minus and plus labels call setCurrentValue, which clamps to at
 * least 1, refreshes the number text and disables minus at the floor. There is no upper bound.
 */
package com.briretro.huanyoubao.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briretro.huanyoubao.R;

/*
 * 数量加减控件：- 数量 +，最小为1
 */
public class AddSubView extends LinearLayout implements View.OnClickListener {

    private TextView subText;
    private TextView valueText;
    private TextView addText;
    private int currentValue = 1;

    public AddSubView(Context context) {
        this(context, null);
    }

    public AddSubView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_add_sub, this, true);
        subText = (TextView) findViewById(R.id.add_sub_sub);
        valueText = (TextView) findViewById(R.id.add_sub_value);
        addText = (TextView) findViewById(R.id.add_sub_add);
        subText.setOnClickListener(this);
        addText.setOnClickListener(this);
        // Must run after the three views are found, since it writes to them; it syncs the shown
        // number and the minus state with the initial value.
        setCurrentValue(1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_sub_sub://减
                setCurrentValue(currentValue - 1);
                break;
            case R.id.add_sub_add://加
                setCurrentValue(currentValue + 1);
                break;
            default:
                break;
        }
    }

    public int getCurrentValue() {
        return currentValue;
    }

    public void setCurrentValue(int value) {
        // Anything below 1 becomes 1, e.g. setCurrentValue(-5) shows 1; plus at Integer.MAX_VALUE
        // overflows to a negative value and also lands on 1.
        currentValue = value < 1 ? 1 : value;
        valueText.setText(String.valueOf(currentValue));
        // At 2, one minus tap gives 1 and disables minus, so further minus taps never reach
        // onClick.
        subText.setEnabled(currentValue > 1);
    }
}
