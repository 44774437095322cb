package com.pelnebex.sdk;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Before;

import java.time.Duration;
import java.util.concurrent.Callable;

import adstub.AdServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stand-in ad server for each test and points this JVM's proxy and trust store at it.
 */
abstract class AdServerTestBase {
    AdServer server;

    @Before
    public void startAdServer() throws Exception {
        server = new AdServer();
        server.start(0);
        server.useFromThisJvm();
    }

    @After
    public void stopAdServer() {
        server.stop();
    }

    /** Runs the main looper (posted and delayed tasks) until the condition holds, at most 20 s. */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 400; i++) {
            if (condition.call())
                return;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    static WebView findWebView(View view) {
        if (view instanceof WebView)
            return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null)
                    return found;
            }
        }
        return null;
    }
}
