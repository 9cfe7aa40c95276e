/*
 * Compound view that inflates an icon-plus-auto-fitting-text layout into itself and forwards each
 * setter to one of those two child views.
 */
package com.briretro.huanyoubao.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.briretro.huanyoubao.R;

import me.grantland.widget.AutofitTextView;

/*
 * 功能按钮：图标加自适应文字
 */
public class FunctionButton extends LinearLayout {

    private ImageView funcImage;
    private AutofitTextView funcText;

    public FunctionButton(Context context) {
        this(context, null);
    }

    public FunctionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing this with attachToRoot true makes the inflated children direct children of this
        // LinearLayout, which the findViewById calls below rely on; a layout lacking fun_img or
        // fun_text leaves a field null.
        LayoutInflater.from(context).inflate(R.layout.function_button, this, true);
        funcImage = (ImageView) findViewById(R.id.fun_img);
        funcText = (AutofitTextView) findViewById(R.id.fun_text);
        setClickable(true);
        setFocusable(true);

    }

    public void setFuncImageResource(int resourceID) {
        funcImage.setImageResource(resourceID);
    }


    public void setFuncText(String text) {
        funcText.setText(text);
    }

    /**
     * 设置文本的颜色
     *
     * @param color
     */
    public void setFuncTextColor(int color) {
        funcText.setTextColor(color);
    }

    /**
     * Despite the name, this sets the text size, in the sp unit of TextView.setTextSize(float).
     */
    public void setFuncText(float size) {
        funcText.setTextSize(size);
    }

}
