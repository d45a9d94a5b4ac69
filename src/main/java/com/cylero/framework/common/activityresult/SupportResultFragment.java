/*
 * Support-library counterpart of ActivityResultFragment: each launch takes the next request code
 * from 0 and stores its callback under that code, and onActivityResult looks the callback up,
 * removes it and invokes it once.
 */
package com.cylero.framework.common.activityresult;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.util.SparseArray;

public class SupportResultFragment extends Fragment {

    private int nextRequestCode = 0;
    private SparseArray<ActivityResultCallback> callbacks = new SparseArray<>();

    public synchronized void launch(Intent intent, ActivityResultCallback callback) {
        int requestCode = nextRequestCode++;
        callbacks.put(requestCode, callback);
        super.startActivityForResult(intent, requestCode);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A code with no stored callback, such as one not issued by launch, is dropped silently.
        ActivityResultCallback callback = callbacks.get(requestCode);
        callbacks.remove(requestCode);
        if (callback != null) {
            callback.onResult(resultCode, data);
        }
    }
}
