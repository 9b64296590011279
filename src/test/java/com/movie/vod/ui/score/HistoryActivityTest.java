/*
 * Fills play history either by actually watching titles on NewPlayActivity or by writing
 * PlayScoreBean entries through AppCacheUtils, then opens HistoryActivity and reads its rows back.
 * rows returns section headers and entry names in screen order, and progress reads one entry's
 * progress text. click idles the main looper after each click so that list changes land before the
 * next check. The h1000dp qualifier gives a screen tall enough that every row here is laid out as
 * a child.
 */
package com.movie.vod.ui.score;

import static com.movie.vod.Async.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.movie.vod.R;
import com.movie.vod.ServerTest;
import com.movie.vod.bean.PlayScoreBean;
import com.movie.vod.bean.VodBean;
import com.movie.vod.ui.play.NewPlayActivity;
import com.movie.vod.ui.widget.EmptyView;
import com.movie.vod.utils.AppCacheUtils;
import com.yc.video.player.VideoPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Play history (play_history): what the play page saved is listed by day, reopens its title, and can be deleted. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class HistoryActivityTest extends ServerTest {
    /**
     * One day in milliseconds, used to place an entry three days back.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    /** The MMKV stand-in keeps its store across tests. */
    @Before
    public void clearHistory() {
        // Replacing the map with an empty one removes whatever a previous test saved.
        AppCacheUtils.setPlayHistory(new LinkedHashMap<>());
    }

    /** Plays the title on the play page for a while and leaves it. */
    private static void watch(int id) {
        VodBean vod = new VodBean();
        vod.setVod_id(id);
        ActivityController<NewPlayActivity> page = Robolectric.buildActivity(NewPlayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewPlayActivity.class).putExtra("KEY_VOD", vod)).setup();
        // Waits for the page to hand the player an address, plays 20 seconds of looper time, then
        // tears the page down, which saves the history entry.
        until(() -> {
            VideoPlayer player = page.get().findViewById(R.id.videoView);
            return player != null && player.getUrl() != null;
        });
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
        page.pause().stop().destroy();
    }

    /** As the play page saved a title watched days ago (NormalPlayerFragment.updateWatchProgress). */
    private static void watched(int id, int typeId, String name, String episode, long progress, float percentage, long time) {
        // Sets fields directly as the play page would; last_view_time decides which day section
        // the entry falls under.
        PlayScoreBean score = new PlayScoreBean();
        score.setVodId(id);
        score.typeId = typeId;
        score.vodName = name;
        score.vodSelectedWorks = episode;
        score.curProgress = progress;
        score.percentage = percentage;
        score.last_view_time = time;
        AppCacheUtils.addPlayScore(score);
    }

    /** The rows' texts: a section title, or the name. */
    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView name = row.findViewById(R.id.tvName);
            // Section header rows have no tvName, so their title view is read instead.
            rows.add(((TextView) (name == null ? row.findViewById(R.id.title) : name)).getText().toString());
        }
        return rows;
    }

    private static String progress(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.tvPlayProgress)).getText().toString();
    }

    private static void click(View view) {
        view.performClick();
        // A click may post work; idling runs it before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void twoWatchedTitlesAreListedNewestFirstAndDeletingOneLeavesTheOther() {
        watch(1001);
        watch(1006);
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvPlayScore);
        // 1006 was watched last, so it comes first under the single today header; its row adds the
        // episode name, while 1001's row shows the title alone.
        assertEquals(List.of("今天", "纽约警探 第1集", "星际迷航"), rows(list));
        // Twenty seconds of looper time should leave a saved position between 10 and 19 seconds,
        // shown with a one-digit percentage.
        assertTrue(progress(list, 2), progress(list, 2).matches("观看至00:1\\d\\(\\d%\\)"));

        // Enters edit mode, selects row 1 (the 1006 entry, since row 0 is the header), then
        // deletes, leaving only 1001 on screen and in storage.
        click(activity.findViewById(R.id.tvEdit));
        click(list.getChildAt(1));
        click(activity.findViewById(R.id.tvSelectCount));
        assertEquals(List.of("今天", "星际迷航"), rows(list));
        assertEquals(List.of("1001"), new ArrayList<>(AppCacheUtils.getPlayHistory().keySet()));
    }

    @Test
    public void entriesAreGroupedByDayReopenWithTheirProgressAndSectionTitlesAreNeitherCountedNorStored() {
        long now = System.currentTimeMillis();
        watched(1004, 1, "深夜食客", "正片", 30_000L, 0.1f, now - 3 * DAY);
        // 3 725 000 ms is 1 h 2 min 5 s, which the row shows as 01:02:05, and 0.75 shows as 75%.
        watched(1005, 2, "长安故事", "第2集", 3_725_000L, 0.75f, now);
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvPlayScore);
        // The entry three days old falls under the second section header, and the one from now
        // under the first.
        assertEquals(List.of("今天", "长安故事 第2集", "更早", "深夜食客"), rows(list));
        assertEquals("观看至01:02:05(75%)", progress(list, 1));

        // Tapping an entry opens the play page with that title's id and KEY_SHOW_PROGRESS set to
        // true.
        click(list.getChildAt(1));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewPlayActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1005, ((VodBean) intent.getParcelableExtra("KEY_VOD")).getVod_id());
        assertTrue(intent.getBooleanExtra("KEY_SHOW_PROGRESS", false));

        TextView delete = activity.findViewById(R.id.tvSelectCount);
        EmptyView empty = activity.findViewById(R.id.emptyview);
        assertFalse(empty.isShowing());
        click(activity.findViewById(R.id.tvEdit));
        click(activity.findViewById(R.id.tvSelect));
        // Select-all counts only the two entries, not the two section headers; deleting them
        // empties storage and shows the empty view.
        assertEquals("删除(2)", delete.getText().toString());
        click(delete);
        assertTrue(AppCacheUtils.getPlayHistory().isEmpty());
        assertTrue(empty.isShowing());
    }
}
