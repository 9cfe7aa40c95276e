/*
 * One shared loading indicator. show and upgradeProgress replace any current dialog through
 * dismiss, so at most one ProgressDialog is held at a time, along with the context that created it
 * and whether it is the horizontal kind. upgradeProgress reuses the bar while the same context
 * keeps reporting progress, and schedules a one-second close once progress reaches 100. Delayed
 * closes run on a main-thread Handler, and every dismiss cancels one that is pending.
 */
package com.briretro.huanyoubao.common.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;

import com.briretro.huanyoubao.R;

/**
 * 功    能：加载提示框（同一时间只显示一个）
 */
public class HUDManager {

    private static HUDManager instance;

    /**
     * Bound to the main looper, so delayed closes run on the UI thread whichever thread schedules
     * them.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private ProgressDialog mDialog;
    private Context mContext;
    /**
     * True only while mDialog is the horizontal progress bar, so upgradeProgress knows it can
     * reuse it.
     */
    private boolean mIsProgress;

    private final Runnable mDismissRunnable = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    private HUDManager() {
    }

    public static HUDManager getInstance() {
        if (instance == null) {
            instance = new HUDManager();
        }
        return instance;
    }

    //普通加载框，背景不变暗
    public void showIndeterminate(Context context) {
        show(context, false);
    }

    //背景变暗的加载框
    public void showDimBackground(Context context) {
        show(context, true);
    }

    private void show(Context context, boolean dim) {
        // Any previous dialog, and any delayed close still pending, is cleared before the new
        // spinner is built.
        dismiss();
        mContext = context;
        mDialog = new ProgressDialog(context);
        mDialog.setMessage(context.getString(R.string.common_hud_loading));
        mDialog.setCanceledOnTouchOutside(false);
        if (!dim) {
            // Clearing FLAG_DIM_BEHIND keeps the screen behind the spinner at full brightness.
            mDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        mDialog.show();
    }

    //进度框，进度满后自动关闭
    public void upgradeProgress(Context context, String label, int progress) {
        // A new bar is built when none exists, when a different context calls, or when the current
        // dialog is the plain spinner. Otherwise only the message and the progress change.
        if (mDialog == null || mContext != context || !mIsProgress) {
            dismiss();
            mContext = context;
            mIsProgress = true;
            mDialog = new ProgressDialog(context);
            mDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mDialog.setMax(100);
            mDialog.setCanceledOnTouchOutside(false);
        }
        mDialog.setMessage(label);
        //进度框未显示前设的进度会被丢掉，先显示再设
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
        mDialog.setProgress(progress);
        if (progress >= 100) {
            // Example: progress 100 posts a close one second later. A later call that does not go
            // through dismiss or scheduleDismiss leaves that close pending.
            scheduleDismiss(1000);
        }
    }

    //延时关闭，没有显示时什么都不做
    public void scheduleDismiss(long delay) {
        // Any earlier delayed close is dropped first, so only the latest delay counts. Zero or a
        // negative value closes at once.
        mHandler.removeCallbacks(mDismissRunnable);
        if (delay <= 0) {
            dismiss();
        } else {
            mHandler.postDelayed(mDismissRunnable, delay);
        }
    }

    private void dismiss() {
        mHandler.removeCallbacks(mDismissRunnable);
        if (mDialog != null && mDialog.isShowing()) {
            //所在界面已销毁时窗口已不在，不再dismiss
            if (!(mContext instanceof Activity) || !((Activity) mContext).isDestroyed()) {
                mDialog.dismiss();
            }
        }
        // The state is reset even when nothing was showing, so the next show or upgradeProgress
        // starts fresh.
        mDialog = null;
        mContext = null;
        mIsProgress = false;
    }
}
