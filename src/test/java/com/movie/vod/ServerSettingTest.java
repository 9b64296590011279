/*
 * Checks that the vod.server system property redirects the app's HTTP requests. A MockWebServer is
 * started once for the class and its root URL put in the property; the test then requests a URL on
 * another host and checks that the mock server receives it with path and query unchanged. The
 * property is cleared after the class so it does not leak into later classes.
 */
package com.movie.vod;

import static org.junit.Assert.assertEquals;

import com.lanlato.netlibrary.HttpManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** The setting vod.server sends the app's requests to that server, path and query kept. */
@RunWith(RobolectricTestRunner.class)
public class ServerSettingTest {
    private static MockWebServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new MockWebServer();
        server.start();
        // Must be set before requests are built; the mock server's root URL stands in for the host
        // of every request.
        System.setProperty("vod.server", server.url("/").toString());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        System.clearProperty("vod.server");
        server.shutdown();
    }

    @Test
    public void requestsGoToTheConfiguredServer() throws Exception {
        server.enqueue(new MockResponse().setBody("ok"));
        AtomicReference<String> body = new AtomicReference<>();
        // The host in this URL is replaced; only its path and query reach the server.
        HttpManager.getInstance().method(0).setUrl("https://api.vodsite.example/api.php/v1.vod?wd=a")
                .setOnResponseString(body::set).enqueue();
        // The string callback is delivered on the main looper, which await keeps draining.
        assertEquals("ok", Async.await(body));
        // takeRequest returns the first recorded request, blocking until there is one.
        assertEquals("/api.php/v1.vod?wd=a", server.takeRequest().getPath());
    }
}
