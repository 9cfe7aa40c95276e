package com.briretro.huanyoubao.common.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.briretro.huanyoubao.R;

import java.lang.ref.WeakReference;

public class TimeCountUtil extends CountDownTimer {
    /**
     * 计时工具类
     */

    private WeakReference<TextView> textViewRef;

    /**
     * @param millisInFuture
     *            The number of millis in the future from the call to {@link #start()} until the countdown is done and {@link #onFinish()}
     *            is called.
     * @param countDownInterval
     *            The interval along the way to receive {@link #onTick(long)} callbacks.
     */
    public TimeCountUtil(long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.textViewRef = new WeakReference<TextView>(textView);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        TextView textView = textViewRef.get();
        if (textView != null) {
            textView.setClickable(false);
            textView.setEnabled(false);
            String time = millisUntilFinished / 1000 + "s";
            textView.setText(time);
        }
    }

    @Override
    public void onFinish() {
        TextView textView = textViewRef.get();
        if (textView != null) {
            textView.setText(R.string.get_verify_code);
            textView.setClickable(true);
            textView.setEnabled(true);
        }
    }

    public void stop() {
        TextView textView = textViewRef.get();
        if (textView != null) {
            textView.setText(R.string.get_verify_code);
            textView.setClickable(true);
            textView.setEnabled(true);
        }
        super.cancel();
    }

    public void recycle() {
        textViewRef.clear();
        super.cancel();
    }
}
