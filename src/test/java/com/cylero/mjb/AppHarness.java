package com.cylero.mjb;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.cylero.framework.common.cookie.PersistentCookieStore;
import com.cylero.mjb.data.MainTabRepository;

import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;
import io.reactivex.plugins.RxJavaPlugins;
import mjb.stub.StubServer;
import okhttp3.mockwebserver.MockWebServer;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as a person would: the backend stand-in (stubs/server) on this machine, the app's
 * base URL pointed at it, activities started from the intents the app fires, the main looper run
 * while answers come in.
 */
public final class AppHarness {
    /** One per JVM: each Robolectric sandbox (one per graphics mode) loads this class anew. */
    private static final StringBuffer console =
            (StringBuffer) System.getProperties().computeIfAbsent("mjb.console", key -> new StringBuffer());

    private AppHarness() {
    }

    /**
     * Gives the test a new process's statics (newProcess()) and points the app at the stand-in,
     * started once per test run unless -Dmjb.baseUrl already names a running one.
     */
    public static void startBackend() throws Exception {
        newProcess();
        System.setProperty("mjb.baseUrl", standIn());
    }

    /** As startBackend(), but the app talks to the given server in this test. */
    public static void pointAt(MockWebServer server) throws Exception {
        newProcess();
        standIn(); // noted before the URL changes
        System.setProperty("mjb.baseUrl", server.url("/CreditLoanWeb/").toString());
    }

    /**
     * The statics a new process starts with (Robolectric gives each test a fresh Application, but
     * statics survive between tests in one JVM): butterknife's click gate open (a looper reset can
     * leave it shut), a new default EventBus (earlier screens stay registered on the old one, whose
     * main poster may wait on a dropped message), RxJava's scheduler hooks, no cookie store of an
     * earlier Application, no tabs from the splash.
     */
    public static void newProcess() throws Exception {
        set(DebouncingOnClickListener.class, "enabled", true);
        set(EventBus.class, "defaultInstance", null);
        set(PersistentCookieStore.class, "instance", null);
        RxJavaPlugins.reset();
        MainTabRepository.tabs = new ArrayList<>();
    }

    private static synchronized String standIn() throws Exception {
        String url = System.getProperty("mjb.standIn", System.getProperty("mjb.baseUrl"));
        if (url == null) {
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
            url = "http://127.0.0.1:" + port + "/CreditLoanWeb/";
        }
        System.setProperty("mjb.standIn", url);
        return url;
    }

    private static void set(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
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
