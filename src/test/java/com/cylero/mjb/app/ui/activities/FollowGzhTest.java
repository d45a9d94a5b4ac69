/*
 * Tests the official-account page. Its follow button puts the name on the clipboard with a toast,
 * and its save button writes the QR image as one non-empty .jpg under a folder in external storage
 * once the storage permission is granted. When the permission request is answered as denied, a
 * toast asks to retry after granting it, and the folder is left empty or absent.
 */
package com.cylero.mjb.app.ui.activities;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;

import com.cylero.mjb.AppHarness;
import com.cylero.mjb.MineTabTest;
import com.cylero.mjb.app.ui.fragments.MineFragment;
import com.cylero.zhwallet.R;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The official-account page from the mine tab: copy the name, save the QR image; and a denied permission. */
@RunWith(RobolectricTestRunner.class)
public class FollowGzhTest {
    /**
     * The folder is expected to hold the saved image; the denied test checks that it stays empty.
     */
    private final File folder = new File(Environment.getExternalStorageDirectory(), "ZHWallet");

    @Before
    public void setUp() throws Exception {
        AppHarness.startBackend();
    }

    @Test
    public void copyTheNameAndSaveTheQrImage() throws Exception {
        MineFragment mine = MineTabTest.openMine();
        mine.getView().findViewById(R.id.btn_follow_gzh).performClick();
        FollowGZHActivity page = AppHarness.follow(mine.getActivity(), FollowGZHActivity.class);
        page.findViewById(R.id.btn_follow_gzh).performClick();
        assertEquals("已复制链接", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("示例助手", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The permission is granted before the tap so the save can go ahead. Idling the main
        // looper runs any work still pending.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.btn_save).performClick();
        AppHarness.waitFor(() -> "已保存图片".equals(ShadowToast.getTextOfLatestToast()));
        File[] saved = folder.listFiles();
        // Exactly one file is saved, with a .jpg name and a non-zero length.
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpg") && saved[0].length() > 0);
    }

    @Test
    public void deniedStoragePermissionSavesNothing() throws Exception {
        // No permission is granted in this test, so the save button has to ask for it.
        FollowGZHActivity page = Robolectric.buildActivity(FollowGZHActivity.class).setup().visible().get();
        page.findViewById(R.id.btn_save).performClick();
        // Waits until the page has asked for a permission, so the request below is not null.
        AppHarness.waitFor(() -> shadowOf(page).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest asked = shadowOf(page).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        // Answers the request directly as denied, reusing its request code and permissions.
        page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        AppHarness.waitFor(() -> "请在授予存储权限后重试".equals(ShadowToast.getTextOfLatestToast()));
        // Passes if the folder is missing or has no files.
        assertFalse(folder.exists() && folder.list().length > 0);
    }
}
