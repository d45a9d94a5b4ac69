// Stand-in for the Boxing image picker's Boxing: only the members this app calls.
package com.bilibili.boxing;

import android.content.Context;
import android.content.Intent;

import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;

import java.util.ArrayList;

/**
 * Builds the intent that opens a picker activity and reads the picked media back from its result.
 */
public class Boxing {

    /** Result extra: the paths of the picked files (String list). */
    public static final String EXTRA_RESULT = "com.bilibili.boxing.Boxing.result";

    private Intent intent;

    public static Boxing of(BoxingConfig.Mode mode) {
        return new Boxing();
    }

    public Boxing withIntent(Context context, Class<?> pickerClass) {
        intent = new Intent(context, pickerClass);
        return this;
    }

    public Intent getIntent() {
        return intent;
    }

    /** The picked media, or null when the result carries none. */
    public static ArrayList<BaseMedia> getResult(Intent data) {
        ArrayList<String> paths = data == null ? null : data.getStringArrayListExtra(EXTRA_RESULT);
        if (paths == null) {
            return null;
        }
        ArrayList<BaseMedia> result = new ArrayList<>();
        for (String path : paths) {
            result.add(new BaseMedia(path));
        }
        return result;
    }
}
