package com.movie.vod;

import com.movie.vod.stub.ApiServer;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

/** Tests of the app against the API server stand-in: the setting vod.server points the app at it before App starts. */
public abstract class ServerTest {
    protected static String server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = ApiServer.start();
        // Set in @BeforeClass, so it is already in place when App starts for each test.
        System.setProperty("vod.server", server);
    }

    @Before
    public void resetServer() {
        ApiServer.reset();
        MMKV.initialize(RuntimeEnvironment.getApplication()); // this test's fresh app storage, not the previous test's
    }
}
