/*
 * Headless framework Fragment that launches activities for a result and routes each result to the
 * callback registered under its request code.
 */
package com.cylero.framework.common.activityresult;

import android.app.Fragment;
import android.content.Intent;
import android.util.SparseArray;

public class ActivityResultFragment extends Fragment {

    /**
     * Request codes start at 0 and grow by one per launch.
     */
    private int nextRequestCode = 0;
    private SparseArray<ActivityResultCallback> callbacks = new SparseArray<>();

    /**
     * 带回调启动
     *
     * @param intent
     * @param callback
     */
    public synchronized void launch(Intent intent, ActivityResultCallback callback) {
        int requestCode = nextRequestCode++;
        callbacks.put(requestCode, callback);
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The callback is removed right after lookup, so it fires at most once; a request code
        // with no stored callback is ignored.
        ActivityResultCallback callback = callbacks.get(requestCode);
        callbacks.remove(requestCode);
        if (callback != null) {
            callback.onResult(resultCode, data);
        }
    }
}
