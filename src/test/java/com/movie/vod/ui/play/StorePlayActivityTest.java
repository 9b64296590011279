/*
 * Opens StorePlayActivity with a local path and a name, once through a direct intent and once
 * through Launcher.startLocal. It checks the address the player gets, the controller's title, the
 * share text and finishing on back.
 */
package com.movie.vod.ui.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import cn.mahua.av.controller.AvNormalPlayController;
import cn.mahua.av.play.ControllerClickListener;

import com.movie.vod.R;
import com.yc.video.player.VideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

/** The offline player: plays the file it is given under its title, shares the title, and closes on back. */
@RunWith(RobolectricTestRunner.class)
public class StorePlayActivityTest {

    @Test
    public void playsTheFileUnderItsTitleSharesAndCloses() {
        // The path is only handed through; the test asserts that the player received it unchanged.
        String path = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Download/1/local.m3u8").getPath();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StorePlayActivity.class)
                .putExtra("play_url", path).putExtra("play_name", "功夫之王 第1集");
        StorePlayActivity activity = Robolectric.buildActivity(StorePlayActivity.class, intent).setup().get();
        // Idling the main looper runs posted work, so playback has started before isPlaying is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        VideoPlayer player = activity.findViewById(R.id.videoView);
        assertEquals(path, player.getUrl());
        assertTrue(player.isPlaying());
        // The controller is the player's first child view, and its title comes from the play_name
        // extra.
        AvNormalPlayController controller = (AvNormalPlayController) player.getChildAt(0);
        assertEquals("功夫之王 第1集", controller.getTitle());

        // The click listener is a private field of the controller, read by reflection so that
        // share can be called directly without laying out any buttons.
        ControllerClickListener listener = ReflectionHelpers.getField(controller, "clickListener");
        listener.share();
        // share starts a chooser; the real send intent travels as its EXTRA_INTENT, and its text
        // wraps the title in a fixed sentence with a store link.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("一起來看【功夫之王 第1集】吧！ https://play.google.com/store/apps/details?id=tiantian.movie.video.shipin.film",
                share.getStringExtra(Intent.EXTRA_TEXT));

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theLocalStarterPlaysItsFile() {
        String path = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Download/1/local.mp4").getPath();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // startLocal takes only the path, so the intent it starts is fed into a new activity; with
        // no name given, the title is the empty string.
        StorePlayActivity.Launcher.startLocal(from, path);
        StorePlayActivity activity = Robolectric.buildActivity(StorePlayActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();

        VideoPlayer player = activity.findViewById(R.id.videoView);
        assertEquals(path, player.getUrl());
        assertEquals("", ((AvNormalPlayController) player.getChildAt(0)).getTitle());
    }
}
