/*
 * Starts an activity for a result and delivers the result to a callback, so the caller does not
 * override onActivityResult. It picks the support or the framework fragment manager by activity
 * type. It then reuses a headless result fragment found under a fixed tag, or adds one, and that
 * fragment issues the request code and keeps the callback.
 */
package com.cylero.framework.common.activityresult;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.FragmentActivity;

public class ActivityResultHelper {

    /**
     * 启动一个Intent获取回调
     *
     * @param activity
     * @param intent
     * @param callback
     */
    public static void startForResult(Activity activity, Intent intent, ActivityResultCallback callback) {
        // Locking on the activity keeps the find-or-add step and the launch together for
        // concurrent callers on the same activity.
        synchronized (activity) {
            // A FragmentActivity goes through the support manager because the fragment kept there
            // is a SupportResultFragment; other activities use the framework manager and
            // ActivityResultFragment.
            if (activity instanceof FragmentActivity) {
                startForResultSupport((FragmentActivity) activity, intent, callback);
            } else {
                startForResultFramework(activity, intent, callback);
            }
        }
    }

    /**
     * 处理支持包v4的startactivityforresult
     *
     * @param activity
     * @param intent
     * @param callback
     */
    private static void startForResultSupport(FragmentActivity activity, Intent intent, ActivityResultCallback callback) {
        // Both paths use the same tag but look it up in different fragment managers, and the
        // result is cast to the fragment type that path adds.
        String tag = "com.github.robining.ReqCompatInnerFragment";
        SupportResultFragment fragment = (SupportResultFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment == null) {
            fragment = new SupportResultFragment();
            //此处选择add而不是replace
            activity.getSupportFragmentManager().beginTransaction().add(fragment, tag).commitNow();
        }
        fragment.launch(intent, callback);
    }

    /**
     * 处理原生Fragment的startactivityforresult
     *
     * @param activity
     * @param intent
     * @param callback
     */
    private static void startForResultFramework(Activity activity, Intent intent, ActivityResultCallback callback) {
        String tag = "com.github.robining.ReqCompatInnerFragment";
        ActivityResultFragment fragment = (ActivityResultFragment) activity.getFragmentManager().findFragmentByTag(tag);
        if (fragment == null) {
            fragment = new ActivityResultFragment();
            // From N onward commitNow adds the fragment synchronously, so a later
            // findFragmentByTag on this activity sees it; before N, commit only schedules the add,
            // which executePendingTransactions then runs before the launch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //尽量使用同步的commitNow
                activity.getFragmentManager().beginTransaction().add(fragment, tag).commitNow();
            } else {
                //此处选择add而不是replace
                activity.getFragmentManager().beginTransaction().add(fragment, tag).commit();
                activity.getFragmentManager().executePendingTransactions();
            }
        }
        fragment.launch(intent, callback);
    }
}
