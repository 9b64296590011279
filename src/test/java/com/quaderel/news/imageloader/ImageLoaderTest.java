/*
 * Loads images through ImageLoader's builder into an ImageView, served by MockWebServer. The
 * server answers every path with a 40x60 PNG, except paths starting with /missing, which get 404.
 * Each test waits with waitFor, which idles Robolectric's main looper while Glide's background
 * threads fetch and decode. The cases are: a poster cropped to the view's size, a fallback URL
 * tried only after a delay, paused requests, a progress listener dropped on a cache hit, and a
 * failed download reported. Glide is torn down after every test.
 */
package com.quaderel.news.imageloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quaderel.news.imageloader.progress.ProgressClientFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/** Posters/avatars: ImageLoader builder → GlideImageLoader → Glide, from a local server. */
@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {
    /**
     * JUnit makes a new test instance per test, so each test gets its own server and request
     * count.
     */
    private final MockWebServer server = new MockWebServer();
    private Activity activity;
    private ImageView imageView;

    @Before
    public void setUp() throws Exception {
        // 40x60 differs from the 100x130 view, so the size checks prove that Glide scaled the
        // bitmap.
        final byte[] png = png(40, 60);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().startsWith("/missing")) {
                    return new MockResponse().setResponseCode(404);
                }
                return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(png));
            }
        });
        server.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        imageView = new ImageView(activity);
        // With no layout pass, Glide takes the target size from these positive layout params.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(100, 130));
    }

    @After
    public void tearDown() throws Exception {
        // Drops Glide's singleton, so the next test starts with a fresh instance and caches.
        Glide.tearDown();
        server.shutdown();
    }

    @Test
    public void posterLoadsIntoImageViewThroughTheBuilder() throws Exception {
        // as VodAdapter / RankCardBinder call it
        ImageLoader.getInstance()
                .load(server.url("/poster.png").toString())
                .placeholder(android.R.color.darker_gray)
                .error(android.R.color.black)
                .into(imageView)
                .cornerRadius(10.0F)
                .display(activity);

        // waitFor never fails on timeout; the assertions below do the checking.
        waitFor(() -> imageView.getDrawable() instanceof BitmapDrawable);

        assertEquals("/poster.png", server.takeRequest().getPath());
        assertTrue(imageView.getDrawable() instanceof BitmapDrawable);
        // centre-cropped (and rounded) to the view's size
        assertEquals(100, ((BitmapDrawable) imageView.getDrawable()).getBitmap().getWidth());
        assertEquals(130, ((BitmapDrawable) imageView.getDrawable()).getBitmap().getHeight());
    }

    @Test
    public void urlArrayMovesToTheNextUrlOnlyAfterTheDelay() throws Exception {
        ImageLoader.getInstance()
                .urls(new String[]{server.url("/missing.png").toString(), server.url("/backup.png").toString()})
                .into(imageView)
                .display(activity);

        // This condition is never met: waitFor spends its full ~2 s, and the count of 1 proves the
        // backup URL was not asked for before the delay.
        waitFor(() -> server.getRequestCount() == 2);
        assertEquals(1, server.getRequestCount());
        assertNull(imageView.getDrawable());

        // Advances the main looper's clock by 10 s so that the delayed switch to the next URL
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        waitFor(() -> imageView.getDrawable() != null);

        assertEquals("/missing.png", server.takeRequest().getPath());
        assertEquals("/backup.png", server.takeRequest().getPath());
        assertTrue(imageView.getDrawable() instanceof BitmapDrawable);
        assertEquals(ImageView.ScaleType.CENTER_CROP, imageView.getScaleType());
    }

    @Test
    public void pausedRequestsWaitUntilResumed() throws Exception {
        Glide.with(activity); // the activity's request manager starts with its lifecycle fragment, as on a shown screen
        // Runs the posted work that attaches Glide's lifecycle fragment before requests are
        // paused.
        shadowOf(Looper.getMainLooper()).idle();
        ImageLoader.getInstance().pauseRequests(activity);
        ImageLoader.getInstance().load(server.url("/poster.png").toString()).into(imageView).display(activity);
        // While paused, nothing is drawn, so this wait also runs the full ~2 s and no request
        // reaches the server.
        waitFor(() -> imageView.getDrawable() != null);
        assertEquals(0, server.getRequestCount());

        ImageLoader.getInstance().resumeRequests(activity);
        waitFor(() -> imageView.getDrawable() != null);
        assertTrue(imageView.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void progressListenerGoesWhenItsPosterComesFromTheCache() throws Exception {
        String url = server.url("/poster.png").toString();
        ImageLoader.getInstance().load(url).into(imageView).display(activity);
        waitFor(() -> imageView.getDrawable() != null);
        ImageView again = new ImageView(activity);
        again.setLayoutParams(imageView.getLayoutParams());
        // Same layout params give the same size and so the same cache key; the second load is
        // served from cache, which keeps the request count at 1.
        ImageLoader.getInstance().load(url).into(again).progress((read, length, done) -> { }).display(activity);
        waitFor(() -> again.getDrawable() != null);

        assertEquals(1, server.getRequestCount());
        // Reads the private static listener map; it must be empty even though no network read
        // reported progress for this load.
        assertTrue(((Map<?, ?>) ReflectionHelpers.getStaticField(ProgressClientFactory.class, "LISTENERS")).isEmpty());
    }

    @Test
    public void failedDownloadIsReported() throws Exception {
        // An array, because the anonymous listener can only change state held in an effectively
        // final variable.
        final boolean[] failed = {false};
        ImageLoader.getInstance().downloadOnly(activity, server.url("/missing.png").toString(),
                new ImageLoader.SimpleLoadListener() {
                    @Override
                    public void onFail() {
                        failed[0] = true;
                    }
                });
        waitFor(() -> failed[0]);
        assertTrue(failed[0]);
    }

    /** Runs the main looper while Glide's threads work, for at most ~2 s. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // 200 rounds of 10 ms give roughly 2 s; on timeout it just returns.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static byte[] png(int width, int height) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }
}
