/*
 * Drives the search screen in Robolectric against ApiServer and counts searches from the request
 * log that ApiServer.requests() returns. A single test walks the whole flow in order. Blank input
 * sends nothing, and tapping a hot word searches page 1. Load-more asks for page 2, and tapping a
 * result starts NewPlayActivity with that title. An unmatched word empties the list and is
 * remembered in the history, which the clear button then empties. Each step relies on the
 * activity, adapter and request log left by the one before.
 */
package com.movie.vod.ui.seek;

import static com.movie.vod.Async.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.movie.vod.R;
import com.movie.vod.ServerTest;
import com.movie.vod.bean.VodBean;
import com.movie.vod.card.VodAdapter;
import com.movie.vod.stub.ApiServer;
import com.movie.vod.ui.play.NewPlayActivity;
import com.movie.vod.utils.AppCacheUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The search screen against the API server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SeekActivityTest extends ServerTest {

    /**
     * Keeps adapter order, so the list equality checks below also check the order of the results.
     */
    private static List<String> names(VodAdapter adapter) {
        List<String> names = new ArrayList<>();
        for (VodBean vod : adapter.getData()) {
            names.add(vod.getVod_name());
        }
        return names;
    }

    private static long searches() {
        // Counts only log lines beginning with the vod search path, so other requests the screen
        // makes do not change the totals checked here.
        return ApiServer.requests().stream().filter(r -> r.startsWith("GET /api.php/v1.vod?")).count();
    }

    @Test
    public void searchingListsTheMatchingTitlesAndRemembersTheWord() {
        // Set before the activity is built; position 1 of the hot list is then "夜", the word the
        // tap further down searches for.
        AppCacheUtils.setSearchHot(List.of("长安", "夜"));
        SeekActivity activity = Robolectric.buildActivity(SeekActivity.class).setup().get();
        EditText input = activity.findViewById(R.id.et_seek_seek);
        // Clicking this view submits whatever text the input holds.
        View search = activity.findViewById(R.id.tv_seek_hot_title);
        RecyclerView hotWords = activity.findViewById(R.id.rv_seek_hot);
        SeekHistoryView history = activity.findViewById(R.id.shv_seek);
        VodAdapter adapter = (VodAdapter) ((RecyclerView) activity.findViewById(R.id.rv_seek_result)).getAdapter();

        // Whitespace-only input must send no request, so the search count stays 0.
        input.setText("  ");
        search.performClick();
        assertEquals(0, searches());

        // Robolectric lays out nothing by itself; without measure and layout no view holders exist
        // and findViewHolderForAdapterPosition returns null.
        hotWords.measure(0, 0);
        hotWords.layout(0, 0, 1000, 1000);
        hotWords.findViewHolderForAdapterPosition(1).itemView.performClick();
        until(() -> adapter.getData().size() == 3);
        assertEquals(List.of("深夜食客", "江湖夜雨", "歌手之夜"), names(adapter));
        // The nsv container is hidden once results are shown.
        assertEquals(View.GONE, activity.findViewById(R.id.nsv).getVisibility());
        // The keyword travels percent-encoded as UTF-8: "夜" becomes %E5%A4%9C.
        assertTrue(ApiServer.requests().stream().anyMatch(r -> r.contains("page=1&wd=%E5%A4%9C")));

        ((SmartRefreshLayout) activity.findViewById(R.id.srl_home_other_child)).autoLoadMore();
        // A size of still 3 after the page-2 request shows that page 2 added no titles.
        until(() -> searches() == 2);
        assertTrue(ApiServer.requests().stream().anyMatch(r -> r.contains("page=2&wd=%E5%A4%9C")));
        assertEquals(3, adapter.getData().size());
        RecyclerView results = activity.findViewById(R.id.rv_seek_result);
        results.measure(0, 0);
        results.layout(0, 0, 1000, 2000);
        results.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The shadow application records started intents; the VodBean travels as a parcelable
        // under KEY_VOD.
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("深夜食客", ((VodBean) play.getParcelableExtra("KEY_VOD")).getVod_name());

        input.setText("不存在的片名");
        search.performClick();
        // The tv_seek_seek view turning visible is the sign used here that the empty search has
        // finished.
        until(() -> activity.findViewById(R.id.tv_seek_seek).getVisibility() == View.VISIBLE);
        assertEquals(0, adapter.getData().size());
        // Newest word first; a search with no results is still remembered, and "长安" never appears
        // because it was never searched.
        assertEquals(List.of("不存在的片名", "夜"), history.getKeywords());
        activity.findViewById(R.id.iv_seek_clear_history).performClick();
        assertEquals(0, history.getKeywords().size());
    }
}
