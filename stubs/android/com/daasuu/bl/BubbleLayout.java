// 替身：代替气泡布局库的 com.daasuu.bl.BubbleLayout，一个画成气泡（圆角框 + 左上角箭头）的 FrameLayout
package com.daasuu.bl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BubbleLayout extends FrameLayout {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final float mArrow;//箭头高度
    private final float mRadius;//圆角

    public BubbleLayout(Context context) {
        this(context, null);
    }

    /**
     * The library reads bubble attributes from attrs. Here they are ignored, and arrow size,
     * corner radius, colour and a top-left arrow are fixed.
     */
    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mArrow = 8 * density;
        mRadius = 6 * density;
        mPaint.setColor(Color.WHITE);
        mPaint.setShadowLayer(2 * density, 0, 0, Color.GRAY);
        setWillNotDraw(false);
        //给箭头和圆角留出位置
        int pad = (int) (4 * density);
        setPadding(getPaddingLeft() + pad, getPaddingTop() + pad + (int) mArrow,
                getPaddingRight() + pad, getPaddingBottom() + pad);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - 2, h = getHeight() - 2;
        mPath.reset();
        mPath.addRoundRect(new RectF(2, mArrow, w, h), mRadius, mRadius, Path.Direction.CW);
        mPath.moveTo(mRadius + mArrow, mArrow + 1);
        mPath.lineTo(mRadius + mArrow * 2, 1);
        mPath.lineTo(mRadius + mArrow * 3, mArrow + 1);
        mPath.close();
        canvas.drawPath(mPath, mPaint);
    }
}
