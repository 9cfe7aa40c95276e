// 替身：代替 SmartRefreshLayout 库的布局 com.scwang.smartrefresh.layout.SmartRefreshLayout。
// 只包一个内容子 View：内容到顶时下拉松手 → onRefresh，到底时上拉松手 → onLoadMore。
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

/**
 * The library's layout arranges separate header and footer views around its content and offers
 * many settings. This stub only shifts its first child up or down and paints a line of gray text
 * in the gap that opens.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int STATE_NONE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;

    private SimpleMultiPurposeListener mListener;
    private final int mTouchSlop;
    private final float mThreshold;//松手触发的距离
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mDownX, mDownY;
    private int mDragDir;//1 下拉，-1 上拉，0 未拖动
    private int mState = STATE_NONE;
    private float mOffset;
    private ValueAnimator mAnimator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The trigger distance is a fixed 60dp here, whereas the library works it out from the
        // header or footer height and a trigger rate.
        mThreshold = 60 * density;
        mTextPaint.setColor(Color.GRAY);
        mTextPaint.setTextSize(14 * density);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * This takes the concrete SimpleMultiPurposeListener class. The library's setter takes the
     * OnMultiPurposeListener interface and returns the layout.
     */
    @Override
    public void setOnMultiPurposeListener(SimpleMultiPurposeListener listener) {
        mListener = listener;
    }

    @Override
    public void finishRefresh() {
        finish(STATE_REFRESHING);
    }

    @Override
    public void finishLoadMore() {
        finish(STATE_LOADING);
    }

    private void finish(int state) {
        if (mState == state) {
            mState = STATE_NONE;
            animateTo(0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mState != STATE_NONE || getChildCount() == 0) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragDir = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                checkDrag(ev);
                break;
        }
        return mDragDir != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mState != STATE_NONE || getChildCount() == 0) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragDir = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragDir == 0) {
                    checkDrag(ev);
                }
                if (mDragDir != 0) {
                    //阻尼：手指移动一半，最多两倍触发距离
                    float dy = (ev.getY() - mDownY) / 2;
                    dy = mDragDir > 0 ? Math.min(Math.max(dy, 0), mThreshold * 2) : Math.max(Math.min(dy, 0), -mThreshold * 2);
                    setOffset(dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release(ev.getActionMasked() == MotionEvent.ACTION_UP);
                return true;
        }
        return true;
    }

    /**
     * 竖直方向拖过阈值，且内容在该方向已不能滚动，才开始拖动
     */
    private void checkDrag(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        if (Math.abs(dy) <= mTouchSlop || Math.abs(dy) < Math.abs(ev.getX() - mDownX)) {
            return;
        }
        if (dy > 0 && !canScroll(getChildAt(0), -1, mDownX, mDownY)) {
            mDragDir = 1;
        } else if (dy < 0 && !canScroll(getChildAt(0), 1, mDownX, mDownY)) {
            mDragDir = -1;
        }
    }

    /**
     * 按下点下面的 View（含子 View）能否往 direction 方向滚动
     */
    private static boolean canScroll(View view, int direction, float x, float y) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            float cx = x + view.getScrollX() - view.getLeft() - view.getTranslationX();
            float cy = y + view.getScrollY() - view.getTop() - view.getTranslationY();
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && cx >= child.getLeft() && cx < child.getRight()
                        && cy >= child.getTop() && cy < child.getBottom()) {
                    return canScroll(child, direction, cx, cy);
                }
            }
        }
        return false;
    }

    private void release(boolean up) {
        int dir = mDragDir;
        mDragDir = 0;
        if (up && dir != 0 && Math.abs(mOffset) >= mThreshold) {
            //停在触发位置，等 finishRefresh / finishLoadMore 收回
            animateTo(dir * mThreshold);
            if (dir > 0) {
                mState = STATE_REFRESHING;
                if (mListener != null) {
                    mListener.onRefresh(this);
                }
            } else {
                mState = STATE_LOADING;
                if (mListener != null) {
                    mListener.onLoadMore(this);
                }
            }
        } else {
            animateTo(0);
        }
    }

    private void animateTo(float target) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(mOffset, target);
        mAnimator.setDuration(200);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Float) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }

    private void setOffset(float offset) {
        mOffset = offset;
        if (getChildCount() > 0) {
            getChildAt(0).setTranslationY(offset);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        //在露出的空白处画提示文字
        if (mOffset > 0) {
            String text = mState == STATE_REFRESHING ? "正在刷新..." : mOffset >= mThreshold ? "释放立即刷新" : "下拉可以刷新";
            canvas.drawText(text, getWidth() / 2f, mOffset / 2 + mTextPaint.getTextSize() / 3, mTextPaint);
        } else if (mOffset < 0) {
            String text = mState == STATE_LOADING ? "正在加载..." : -mOffset >= mThreshold ? "释放立即加载" : "上拉加载更多";
            canvas.drawText(text, getWidth() / 2f, getHeight() + mOffset / 2 + mTextPaint.getTextSize() / 3, mTextPaint);
        }
    }
}
