/*
 * Covers the update check that MainActivity runs when it opens. A newer version code shows a
 * dialog tagged "update", and its button downloads newVersion.apk to external storage and starts
 * an install intent. A denied storage permission downloads nothing, a version code of 20300 shows
 * no dialog, and a forced update gives a dialog that cannot be cancelled. The first test uses the
 * backend from setUp; the other two point the app at their own MockWebServer, which answers only
 * the CheckUpdate path with success.
 */
package com.cylero.mjb;

import android.Manifest;
import android.app.DialogFragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cylero.mjb.app.ui.activities.MainActivity;
import com.cylero.zhwallet.R;

import java.io.File;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's update check, the update dialog and the APK download. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    @Before
    public void setUp() throws Exception {
        AppHarness.startBackend();
    }

    @Test
    public void newerVersionShowsDialog_updateDownloadsTheApkAndHandsItToTheInstaller() throws Exception {
        // The backend from setUp offers v2.4.0, so opening the main screen is enough to bring up
        // the dialog.
        MainActivity main = LaunchTest.openMain().get();
        AppHarness.waitFor(() -> main.getFragmentManager().findFragmentByTag("update") != null);
        DialogFragment dialog = (DialogFragment) main.getFragmentManager().findFragmentByTag("update");
        assertEquals("升级到最新版本（v2.4.0）", ((TextView) dialog.getDialog().findViewById(R.id.title)).getText().toString());
        assertTrue(((TextView) dialog.getDialog().findViewById(R.id.content)).getText().toString().startsWith("1. 新增购房资讯栏目"));
        // An update that is not forced can be dismissed.
        assertTrue(dialog.isCancelable());

        // With storage permission granted up front, the tap goes straight to the download, unlike
        // the denied case below where a permission request comes first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Button update = dialog.getDialog().findViewById(R.id.bt_dlg_upapk);
        update.performClick();
        // The button text changes only when the download completes, so the test waits for it.
        AppHarness.waitFor(() -> "安装包下载完成，点击安装".contentEquals(update.getText()));
        File apk = new File(Environment.getExternalStorageDirectory(), "newVersion.apk");
        assertTrue(apk.length() > 0);
        assertEquals(100, ((ProgressBar) dialog.getDialog().findViewById(R.id.update_progress)).getProgress());
        // After the download the app starts an ACTION_VIEW intent with the APK MIME type, pointing
        // at the downloaded file.
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().toString().endsWith("newVersion.apk"));
    }

    @Test
    public void deniedStoragePermissionDownloadsNothing() throws Exception {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // CheckUpdate answers with version code 20500 and a download URL on this same
                // server; every other path gets code 400.
                return new MockResponse().setBody(request.getPath().contains("CheckUpdate")
                        ? "{\"code\":200,\"data\":{\"ver_code\":\"20500\",\"url\":\"" + server.url("/new.apk") + "\"}}"
                        : "{\"code\":400}");
            }
        });
        AppHarness.pointAt(server);
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            AppHarness.waitFor(() -> main.getFragmentManager().findFragmentByTag("update") != null);
            DialogFragment dialog = (DialogFragment) main.getFragmentManager().findFragmentByTag("update");
            Button update = dialog.getDialog().findViewById(R.id.bt_dlg_upapk);
            update.performClick();
            // Without the permission, the tap leads to a permission request, which the test
            // answers by calling onRequestPermissionsResult with PERMISSION_DENIED.
            AppHarness.waitFor(() -> shadowOf(main).getLastRequestedPermission() != null);
            ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
            main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
            AppHarness.waitFor(() -> "为保证正常更新,请开启存储权限!".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
            // After the denial the button is still enabled and newVersion.apk is never created.
            assertTrue(update.isEnabled());
            assertFalse(new File(Environment.getExternalStorageDirectory(), "newVersion.apk").exists());
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void currentVersionShowsNothing_forcedUpdateCannotBeDismissed() throws Exception {
        MockWebServer server = new MockWebServer();
        // verCode[0] is the version code served; verCode[1] changes from null to "asked" once
        // CheckUpdate has been requested.
        String[] verCode = {"20300", null};
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The dispatcher runs on the server's thread, and this array slot is how it tells
                // the test that the check arrived.
                verCode[1] = request.getPath().contains("CheckUpdate") ? "asked" : verCode[1];
                return new MockResponse().setBody(request.getPath().contains("CheckUpdate")
                        ? ("{'code':200,'data':{'ver_code':'" + verCode[0] + "','ver_name':'2.5.0','is_coerce_update':'1'}}").replace('\'', '"')
                        : "{\"code\":400}");
            }
        });
        AppHarness.pointAt(server);
        try {
            // A dialog that never appears can't be waited for, so the test waits for the request
            // and then one more second before checking there is none.
            MainActivity current = Robolectric.buildActivity(MainActivity.class).setup().get();
            AppHarness.waitFor(() -> verCode[1] != null);
            long end = System.currentTimeMillis() + 1000; // time for the answer to reach the screen
            AppHarness.waitFor(() -> System.currentTimeMillis() > end);
            assertNull(current.getFragmentManager().findFragmentByTag("update"));

            // Raising the code to 20500 with is_coerce_update "1" makes a new main screen show the
            // dialog, and it is not cancelable.
            verCode[0] = "20500";
            MainActivity forced = Robolectric.buildActivity(MainActivity.class).setup().get();
            AppHarness.waitFor(() -> forced.getFragmentManager().findFragmentByTag("update") != null);
            assertFalse(((DialogFragment) forced.getFragmentManager().findFragmentByTag("update")).isCancelable());
        } finally {
            server.shutdown();
        }
    }
}
