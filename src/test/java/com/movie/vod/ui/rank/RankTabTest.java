/*
 * Hosts RankFragment in a bare AppCompatActivity and checks that its first child page lists every
 * catalogue title by hits and that the tab names match the rank types. It also checks that
 * choosing an order, from the popup or through a sticky RankOrderEvent, reorders the list and
 * relabels the heading. firstTypeRows finds the child page at position 0, waits until its adapter
 * holds the expected names, then lays every row out and reads each row's rank and name. Sticky
 * events are cleared before and after each test because EventBus's default instance outlives the
 * activity.
 */
package com.movie.vod.ui.rank;

import static com.movie.vod.Async.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.movie.vod.R;
import com.movie.vod.ServerTest;
import com.movie.vod.bean.RankOrderEvent;
import com.movie.vod.bean.VodBean;
import com.movie.vod.ui.home.RankChildFragment;
import com.movie.vod.ui.play.NewPlayActivity;

import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The rank tab against the API server stand-in: rank types as tabs, each type's titles by hits. */
@RunWith(RobolectricTestRunner.class)
public class RankTabTest extends ServerTest {
    /** every title of the catalogue by vod_hits */
    private static final List<String> BY_HITS = List.of("长安故事", "机甲少年", "星际迷航", "周末大放送", "功夫之王", "首尔恋人",
            "极速追击", "纽约警探", "深夜食客", "欢乐喜事", "江湖夜雨", "歌手之夜", "山野厨房", "小熊乐园");
    private ActivityController<AppCompatActivity> controller;
    private RankFragment rank;
    /**
     * Found by firstTypeRows and kept afterwards, so a test can click its rows.
     */
    private RecyclerView list;

    @Before
    public void showRankTab() {
        // The default EventBus keeps sticky events across tests, so an order posted in one test
        // would otherwise reach the next test's fragment.
        EventBus.getDefault().removeAllStickyEvents();
        controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        rank = RankFragment.newInstance();
        // commitNow attaches the fragment at once, so rank.binding exists when a test begins.
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, rank).commitNow();
    }

    @After
    public void closeRankTab() {
        controller.pause().stop().destroy();
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** Waits until the first rank type's page lists {@code names}, then lays all its rows out: "rank name" per row. */
    private List<String> firstTypeRows(List<String> names) {
        // Child pages appear only after the pager creates them, so each poll searches the child
        // fragments again and reassigns list.
        until(() -> {
            for (Fragment f : rank.getChildFragmentManager().getFragments()) {
                if (f instanceof RankChildFragment && ((RankChildFragment) f).mPosition == 0) {
                    list = ((RankChildFragment) f).mBinding.rvRankChild;
                }
            }
            List<String> listed = new ArrayList<>();
            // Until the position-0 page exists, list stays null and the comparison runs against an
            // empty list.
            for (Object item : list == null ? List.of() : ((MultiTypeAdapter) list.getAdapter()).getItems()) {
                listed.add(((VodBean) item).getVod_name());
            }
            return names.equals(listed);
        });
        // A 20000-pixel exact height leaves room for all fourteen rows, so getChildCount covers
        // the whole list rather than just the visible part.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // tv_tag shows the rank number, so each row reads like "1 长安故事".
            rows.add(((TextView) row.findViewById(R.id.tv_tag)).getText() + " " + ((TextView) row.findViewById(R.id.tv_name)).getText());
        }
        return rows;
    }

    /**
     * Builds the rows the screen should show: the name at index 0 becomes "1 " plus that name, and
     * so on down the list.
     */
    private static List<String> numbered(List<String> names) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < names.size(); i++) {
            rows.add((i + 1) + " " + names.get(i));
        }
        return rows;
    }

    @Test
    public void listsTheRankTypesAndRanksTheTitlesByTheOrderChosen() {
        assertEquals(numbered(BY_HITS), firstTypeRows(BY_HITS));
        List<String> tabs = new ArrayList<>();
        for (int i = 0; i < rank.binding.tlRank.getTabCount(); i++) {
            tabs.add(rank.binding.tlRank.getTabAt(i).getText().toString());
        }
        assertEquals(List.of("全部", "电影", "电视剧", "综艺", "动漫"), tabs);

        // rlDay opens the order popup; sort_week must refetch the first page in the new order and
        // relabel the heading.
        rank.binding.rlDay.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.sort_week).performClick();
        List<String> byWeek = List.of("周末大放送", "机甲少年", "长安故事", "山野厨房", "纽约警探", "星际迷航", "歌手之夜",
                "深夜食客", "功夫之王", "欢乐喜事", "江湖夜雨", "极速追击", "首尔恋人", "小熊乐园");
        assertEquals(numbered(byWeek), firstTypeRows(byWeek));
        assertEquals("周榜", rank.binding.tvDay.getText().toString());
    }

    @Test
    public void anOrderChosenBeforeThePageIsRebuiltIsShownAndUsed() {
        firstTypeRows(BY_HITS);
        // Posted as sticky before recreate, so the rebuilt fragment can read it when it is
        // created; order code 4 must give the heading and ordering asserted below.
        EventBus.getDefault().postSticky(new RankOrderEvent(4));
        controller.recreate();
        // recreate replaces the fragment instance, so the field is read again from the fragment
        // manager, where index 0 is the one fragment added.
        rank = (RankFragment) controller.get().getSupportFragmentManager().getFragments().get(0);
        assertEquals("日榜", rank.binding.tvDay.getText().toString());
        List<String> byDay = List.of("山野厨房", "机甲少年", "周末大放送", "长安故事", "纽约警探", "歌手之夜", "功夫之王",
                "星际迷航", "深夜食客", "江湖夜雨", "欢乐喜事", "极速追击", "小熊乐园", "首尔恋人");
        assertEquals(numbered(byDay), firstTypeRows(byDay));
    }

    @Test
    public void aTapOpensThePlayPageOfThatTitle() {
        firstTypeRows(BY_HITS);
        // Row 2 is the third title by hits, id 1001; the tap goes to its total_view.
        list.getChildAt(2).findViewById(R.id.total_view).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewPlayActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1001, ((VodBean) intent.getParcelableExtra("KEY_VOD")).getVod_id());
    }
}
