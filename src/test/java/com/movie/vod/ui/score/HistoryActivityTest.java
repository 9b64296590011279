package com.movie.vod.ui.score;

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
import com.movie.vod.bean.PlayScoreBean;
import com.movie.vod.bean.VodBean;
import com.movie.vod.ui.play.NewPlayActivity;
import com.movie.vod.ui.widget.EmptyView;
import com.movie.vod.utils.AppCacheUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/** Play history (play_history): what the player saved is listed by day, reopens its title, and can be deleted. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class HistoryActivityTest {
    private static final long DAY = 24 * 60 * 60 * 1000L;

    /** The MMKV stand-in keeps its store across tests. */
    @Before
    public void clearHistory() {
        AppCacheUtils.setPlayHistory(new LinkedHashMap<>());
    }

    /** As the player saves the progress of a title (NormalPlayerFragment.updateWatchProgress). */
    private static void watch(int id, int typeId, String name, String episode, long progress, float percentage, long time) {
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

    /** The rows' texts: a section title, or "name | progress". */
    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView name = row.findViewById(R.id.tvName);
            rows.add(name == null ? ((TextView) row.findViewById(R.id.title)).getText().toString()
                    : name.getText() + " | " + ((TextView) row.findViewById(R.id.tvPlayProgress)).getText());
        }
        return rows;
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void watchedTitlesAreListedByDayNewestFirstAndReopenWithTheirProgress() {
        long now = System.currentTimeMillis();
        watch(1003, 2, "深夜食客", "第1集", 30_000L, 0.1f, now - 3 * DAY);
        watch(1001, 1, "星际迷航", "正片", 90_000L, 0.5f, now - 1);
        watch(1005, 2, "功夫之王", "第2集", 3_725_000L, 0.75f, now);
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvPlayScore);
        assertEquals(List.of("今天", "功夫之王 第2集 | 观看至01:02:05(75%)", "星际迷航 | 观看至01:30(50%)",
                "更早", "深夜食客 第1集 | 观看至00:30(10%)"), rows(list));
        assertFalse(((EmptyView) activity.findViewById(R.id.emptyview)).isShowing());

        click(list.getChildAt(2));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewPlayActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1001, ((VodBean) intent.getParcelableExtra("KEY_VOD")).getVod_id());
        assertTrue(intent.getBooleanExtra("KEY_SHOW_PROGRESS", false));
    }

    @Test
    public void deletingOneEntryKeepsTheOtherAndSectionTitlesAreNeitherCountedNorStored() {
        long now = System.currentTimeMillis();
        watch(1001, 1, "星际迷航", "正片", 90_000L, 0.5f, now - 1);
        watch(1005, 2, "功夫之王", "第2集", 60_000L, 0.2f, now);
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvPlayScore);
        TextView delete = activity.findViewById(R.id.tvSelectCount);

        click(activity.findViewById(R.id.tvEdit));
        click(list.getChildAt(2));
        assertEquals("删除(1)", delete.getText().toString());
        click(delete);
        assertEquals(List.of("今天", "功夫之王 第2集 | 观看至01:00(20%)"), rows(list));
        assertEquals(List.of("1005"), new ArrayList<>(AppCacheUtils.getPlayHistory().keySet()));

        click(activity.findViewById(R.id.tvEdit));
        click(activity.findViewById(R.id.tvSelect));
        assertEquals("删除(1)", delete.getText().toString());
        click(delete);
        assertTrue(AppCacheUtils.getPlayHistory().isEmpty());
        assertTrue(((EmptyView) activity.findViewById(R.id.emptyview)).isShowing());
    }
}
