/*
 * Process-wide registry of live activities, kept in a stack. BaseActivity adds itself in onCreate
 * and removes itself in onDestroy. The finish methods use the registry to close one activity or
 * all of them. finishAllActivity finishes each activity not already finishing and empties the
 * stack. AppExit does the same and also finishes the given context when it is an activity.
 */
package com.briretro.huanyoubao.common.utils;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Stack;

/**
 * 功    能：Activity栈管理
 */
public class AppManager {

    private static AppManager instance;

    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    //添加Activity到栈
    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    //从栈中移除
    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    //从栈中移除并结束指定Activity
    public void finishActivity(Activity activity) {
        activityStack.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    //结束栈中所有Activity
    public void finishAllActivity() {
        // The loop runs over a copy, so changes to activityStack while it runs do not disturb it.
        // The clear below then drops every entry.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }

    //退出应用
    public void AppExit(Context context) {
        finishAllActivity();
        // Also covers a caller that never registered, such as an activity not derived from
        // BaseActivity.
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
