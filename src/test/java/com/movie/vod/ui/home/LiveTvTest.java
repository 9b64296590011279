/*
 * Hosts TvFragment in a bare activity and checks its two linked lists. Tapping a group on the left
 * reloads the channel list on the right and recolours the chosen group. Tapping a channel starts
 * TvActivity with that channel's name and url, and the test then builds TvActivity from that
 * intent to check that its VideoPlayer is playing that url under that title.
 */
package com.movie.vod.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.mahua.av.controller.TvController;

import com.movie.vod.R;
import com.movie.vod.ui.play.TvActivity;
import com.yc.video.player.VideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Live TV: channel groups on the left switch the channels on the right; a channel plays in TvActivity. */
@RunWith(RobolectricTestRunner.class)
public class LiveTvTest {

    /**
     * Idles first so pending adapter changes are laid out. The lookup returns null, and this line
     * throws, for a position that has no holder.
     */
    private static TextView row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.text);
    }

    @Test
    public void groupSwitchesChannelsAndChannelTapPlaysIt() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TvFragment tv = TvFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tv).commitNow();
        RecyclerView left = tv.binding.leftList;
        RecyclerView right = tv.binding.rightList;

        // Group 0 is shown at start: group 1's label is visible on the left, while the right list
        // holds group 0's eighteen channels.
        assertEquals("地方卫视", row(left, 1).getText().toString());
        assertEquals("CCTV-1", row(right, 0).getText().toString());
        assertEquals(18, right.getAdapter().getItemCount());

        row(left, 1).performClick();
        // Tapping group 1 swaps in its twenty-five channels.
        assertEquals(25, right.getAdapter().getItemCount());
        assertEquals("湖南卫视", row(right, 0).getText().toString());
        // The chosen group is drawn in the theme colour and the others in the normal colour, so
        // the colours move with the selection.
        assertEquals(ContextCompat.getColor(host, R.color.theme_color), row(left, 1).getCurrentTextColor());
        assertEquals(ContextCompat.getColor(host, R.color.tv_nomal), row(left, 0).getCurrentTextColor());

        row(right, 0).performClick();
        Intent play = shadowOf(host).getNextStartedActivity();
        assertEquals(TvActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("湖南卫视", play.getStringExtra("name"));
        // The url extra is the first channel of group 1 in the fragment's channelMap.
        assertEquals(tv.channelMap.get(1).get(0).url, play.getStringExtra("url"));

        TvActivity activity = Robolectric.buildActivity(TvActivity.class, play).setup().get();
        // Lets the player's posted start-up work run before its url, state and controller title
        // are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        VideoPlayer player = activity.binding.videoPlayer;
        assertEquals(play.getStringExtra("url"), player.getUrl());
        assertTrue(player.isPlaying());
        // The player's first child is the TvController, which shows the title passed in the
        // intent.
        assertEquals("湖南卫视", ((TvController) player.getChildAt(0)).getTitle());
    }
}
