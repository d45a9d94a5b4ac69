/*
 * Checks that UpdateDownloader reports a 404 from a MockWebServer as a single failure carrying the
 * status code and leaves no APK file. The listener logs each callback as a string, and the test
 * waits with AppHarness.waitFor, which idles the main looper, until a first event is logged.
 */
package com.cylero.framework.common.update;

import com.cylero.mjb.AppHarness;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class UpdateDownloaderTest {
    @Rule
    public final MockWebServer server = new MockWebServer();

    @Test
    public void refusedDownloadReportsItsStatusAndWritesNothing() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(404).setBody("not found"));
        // A file under an update folder of the cache dir; the test only checks that it is not
        // created.
        File apk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "update/app.apk");
        List<String> events = new ArrayList<>();
        UpdateDownloader downloader = new UpdateDownloader(RuntimeEnvironment.getApplication());
        downloader.setListener(new DownloadListener() {
            @Override
            public void onProgress(int percent) {
                events.add("progress " + percent);
            }

            @Override
            public void onComplete(String filepath) {
                events.add("complete");
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                events.add("failure " + errorCode);
            }
        });
        downloader.download(server.url("/app.apk").toString(), apk.getPath());
        AppHarness.waitFor(() -> !events.isEmpty());
        // Comparing the whole list proves exactly one event: no progress and no completion before
        // or after the failure.
        assertEquals("[failure 404]", events.toString());
        assertFalse(apk.exists());
    }
}
