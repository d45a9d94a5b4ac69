package com.cylero.mjb;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.io.OutputStream;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;

import mjb.stub.StubServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as a person would: the backend stand-in (stubs/server) on this machine, the app's
 * base URL pointed at it, activities started from the intents the app fires, the main looper run
 * while answers come in.
 */
public final class AppHarness {
    private static final StringBuffer console = new StringBuffer();

    private AppHarness() {
    }

    /** Starts the stand-in once per test run, unless -Dmjb.baseUrl already names a running one. */
    public static synchronized void startBackend() throws Exception {
        if (System.getProperty("mjb.baseUrl") != null) {
            return;
        }
        PrintStream out = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                out.write(b);
                console.append((char) b);
            }
        }, true));
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        StubServer.start(port);
        System.setProperty("mjb.baseUrl", "http://127.0.0.1:" + port + "/CreditLoanWeb/");
    }

    /** The last word of the newest line the stand-in printed that contains the given text (a code it sent). */
    public static String lastPrinted(String text) {
        String[] lines = console.toString().split("\n");
        for (int i = lines.length - 1; i >= 0; i--) {
            if (lines[i].contains(text)) {
                String[] words = lines[i].trim().split(" ");
                return words[words.length - 1];
            }
        }
        fail("the stand-in printed nothing with " + text);
        return null;
    }

    /** Runs the main looper until the condition holds (answers arrive on other threads), 15 s at most. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Starts the activity that {@code from} started last, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from, Class<T> expected) throws Exception {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent.getComponent());
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            fail("started " + intent.getComponent().getClassName() + ", not " + expected.getName());
        }
        return Robolectric.buildActivity(expected, intent).setup().visible().get();
    }

}
