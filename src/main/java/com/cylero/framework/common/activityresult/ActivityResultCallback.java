/*
 * Receives the result code and Intent returned by an activity that was launched for a result.
 */
package com.cylero.framework.common.activityresult;

import android.content.Intent;

public interface ActivityResultCallback {
    /**
     * 回调方法
     *
     * @param resultCode 结果码
     * @param data       回调的数据
     */
    void onResult(int resultCode, Intent data);
}
