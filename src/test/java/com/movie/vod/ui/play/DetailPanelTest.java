/*
 * Opens NewPlayActivity for title 1005 and exercises the detail header, its favourite, share,
 * synopsis, auto-switch and episode controls, the side panels, and the paged comment list with its
 * compose dialog. open waits until the header of the detail list shows the title, because the
 * header fills only after a server response. texts binds every adapter item off screen to read its
 * text. count tallies ApiServer's recorded requests by prefix, which lets a test check what was
 * asked and how often. Toasts, dialogs and started activities are read through Robolectric
 * shadows.
 */
package com.movie.vod.ui.play;

import static com.movie.vod.Async.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.movie.vod.R;
import com.movie.vod.ServerTest;
import com.movie.vod.bean.VodBean;
import com.movie.vod.stub.ApiServer;
import com.movie.vod.utils.AppCacheUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yc.video.player.VideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The detail panel under the player (VideoDetailView, SummaryView, the comment panel and CommentDialog) against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DetailPanelTest extends ServerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** opens title 1005 (长安故事, type 2, two lines) as a card does and waits for its detail header */
    private ActivityController<NewPlayActivity> open() {
        // Only the id is set, as a card passes it. The title and everything else in the header
        // come from the server.
        VodBean vod = new VodBean();
        vod.setVod_id(1005);
        ActivityController<NewPlayActivity> page = Robolectric.buildActivity(NewPlayActivity.class,
                new Intent(app, NewPlayActivity.class).putExtra("KEY_VOD", vod)).setup();
        // Polls both that the header exists and that it shows the title, because header returns
        // null until the detail list and its adapter are set up.
        until(() -> header(page.get()) != null && "长安故事".contentEquals(text(header(page.get()), R.id.item_tv_playinfo_title)));
        return page;
    }

    private static View header(NewPlayActivity activity) {
        RecyclerView detail = activity.findViewById(R.id.rvPlayDetail);
        // Returns null rather than throwing while the list or its adapter is missing, so callers
        // can poll through until.
        return detail == null || detail.getAdapter() == null ? null : ((BaseQuickAdapter<?, ?>) detail.getAdapter()).getHeaderLayout();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** the text of view {@code id} in every item of the list */
    private static List<String> texts(RecyclerView list, int id) {
        // Each item gets a freshly created and bound holder, so items off screen are read as well
        // as visible ones.
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            texts.add(text(holder.itemView, id));
        }
        return texts;
    }

    private static void layOut(RecyclerView list) {
        // Exact specs give the list a fixed size, so its children get positions whose tops can be
        // compared and holders that can be clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /** pulls the comment list up (load more) once its last pull has closed; waits until {@code requested} and the load has finished */
    private static void pull(SmartRefreshLayout layout, BooleanSupplier requested) {
        // Waits out the previous pull's closing before starting a new load.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        layout.autoLoadMore();
        until(() -> {
            // Each poll advances the main looper by 100 ms so the load's response handling runs.
            // The poll ends once the request is seen and the layout has stopped loading.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return requested.getAsBoolean() && !layout.isLoading();
        });
    }

    private static String toast() {
        return text(ShadowToast.getLatestToast().getView(), android.R.id.message);   // utilcode's toast view
    }

    private static long count(String request) {
        // Counts recorded requests whose line starts with the given method and path prefix.
        return ApiServer.requests().stream().filter(r -> r.startsWith(request)).count();
    }

    /**
     * Builds a comment in the shape ApiServer stores, with comment_rid being the title id.
     */
    private static JSONObject comment(int rid, String content, long time) {
        return new JSONObject().fluentPut("comment_rid", rid).fluentPut("comment_mid", "1").fluentPut("comment_name", "观众")
                .fluentPut("comment_content", content).fluentPut("comment_time", time).fluentPut("user_portrait", "");
    }

    @Test
    public void theHeaderShowsTheTitleTheServersCommentCountAndRecommendationsAndATapSwitchesTitle() {
        ActivityController<NewPlayActivity> page = open();
        View header = header(page.get());
        assertEquals("大陆 ", text(header, R.id.item_tv_playinfo_tag));
        assertEquals("8.9", text(header, R.id.score));
        assertEquals("更新至第3集", text(header, R.id.tvLastest));
        assertEquals("M3U8线路(更新至第3集)", text(header, R.id.tvPlaySource));
        // The server already holds two comments for 1005, which is why ten more make twelve in the
        // paging test.
        assertEquals("2 评论", text(header, R.id.item_tv_playinfo_comment));

        // Added before the pause and resume, so the refetch on resume picks it up.
        ApiServer.comments().add(comment(1005, "好剧", 1717300000));   // the count is fetched again on resume
        page.pause().resume();
        until(() -> "3 评论".equals(text(header, R.id.item_tv_playinfo_comment)));
        assertEquals("3 评论", text(header, R.id.item_tv_playinfo_comment));

        RecyclerView grid = header.findViewById(R.id.rvRecommand);
        until(() -> grid.getAdapter().getItemCount() > 0);
        // The default recommendations include the open title itself.
        assertEquals(Arrays.asList("长安故事", "首尔恋人", "纽约警探", "江湖夜雨"), texts(grid, R.id.item_tv_top_child_title));
        header.findViewById(R.id.tvSameActor).performClick();   // titles sharing 王小明 or 刘晓丽
        until(() -> grid.getAdapter().getItemCount() > 0);
        assertEquals(Arrays.asList("长安故事", "周末大放送", "功夫之王", "极速追击"), texts(grid, R.id.item_tv_top_child_title));
        // The request count is taken before the tap, so the wait below can tell a new request from
        // earlier ones.
        long actorRequests = count("GET /api.php/v1.newvod/tj?actor=");
        header.findViewById(R.id.tvChange).performClick();   // 换一换 asks again
        until(() -> count("GET /api.php/v1.newvod/tj?actor=") > actorRequests);
        until(() -> grid.getAdapter().getItemCount() > 0);

        layOut(grid);
        // The first and third children share a top, so at least three items fit in a row.
        assertEquals(grid.getChildAt(0).getTop(), grid.getChildAt(2).getTop());   // three to a row
        // Tapping a recommendation switches the open title in place: the header title changes and
        // the recommendations reload for the new title.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();   // 周末大放送, a variety show
        until(() -> "周末大放送".contentEquals(text(header, R.id.item_tv_playinfo_title)));
        // The old recommendations may still be shown just after the switch, so the test waits for
        // an item of the new list.
        until(() -> texts(grid, R.id.item_tv_top_child_title).contains("歌手之夜"));
        assertEquals(Arrays.asList("周末大放送", "歌手之夜", "山野厨房"), texts(grid, R.id.item_tv_top_child_title));
    }

    @Test
    public void theHeaderControlsFavouriteShareSynopsisEpisodeStripAndPanels() {
        NewPlayActivity activity = open().get();
        View header = header(activity);

        // The first tap stores the title in the collection list under the key "1005", and the
        // second tap removes it.
        header.findViewById(R.id.item_tv_playinfo_collect).performClick();
        assertEquals("已收藏", toast());
        assertEquals("长安故事", AppCacheUtils.getCollectionList().get("1005").getData().getName());
        header.findViewById(R.id.item_tv_playinfo_collect).performClick();
        assertEquals("取消成功", toast());
        assertFalse(AppCacheUtils.getCollectionList().containsKey("1005"));

        header.findViewById(R.id.item_tv_playinfo_share).performClick();
        // The share goes through a chooser intent, whose EXTRA_INTENT holds the inner send intent.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("一起來看【长安故事】吧！ https://play.google.com/store/apps/details?id=tiantian.movie.video.shipin.film",
                share.getStringExtra(Intent.EXTRA_TEXT));

        header.findViewById(R.id.item_tv_playinfo_intro).performClick();   // the synopsis
        View summary = activity.findViewById(R.id.summary);
        assertEquals(View.VISIBLE, summary.getVisibility());
        assertEquals("长安城里两个家族的兴衰。", text(summary, R.id.tvSummary));
        assertEquals("导演/周海 主演/王小明,刘晓丽", text(summary, R.id.tvActors));
        summary.findViewById(R.id.ivCloseIntro).performClick();
        assertEquals(View.GONE, summary.getVisibility());

        CheckBox autoChange = header.findViewById(R.id.cb);
        // Auto-switch starts checked. One click clears it, and the cleared state is stored in
        // AppCacheUtils.
        assertTrue(autoChange.isChecked());
        autoChange.performClick();
        assertFalse(AppCacheUtils.isAutoChangeSource());

        RecyclerView strip = header.findViewById(R.id.rvLastest);
        layOut(strip);
        strip.findViewHolderForAdapterPosition(1).itemView.performClick();
        // String.valueOf turns a null url into the text "null" instead of throwing, so the poll
        // keeps waiting until a url is set.
        until(() -> String.valueOf(((VideoPlayer) activity.findViewById(R.id.videoView)).getUrl()).endsWith("vod=1005&ep=2"));
        assertTrue(((VideoPlayer) activity.findViewById(R.id.videoView)).getUrl().endsWith("vod=1005&ep=2"));

        header.findViewById(R.id.tvLastest).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.playlistview).getVisibility());
        RecyclerView episodes = activity.findViewById(R.id.rvSelectWorks);
        layOut(episodes);
        assertEquals(episodes.getChildAt(0).getTop(), episodes.getChildAt(2).getTop());   // six to a row
        header.findViewById(R.id.tvPlaySource).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.playSourceView).getVisibility());
        header.findViewById(R.id.item_tv_playinfo_download).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llDownload).getVisibility());
        header.findViewById(R.id.item_tv_playinfo_comment).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llCommentList).getVisibility());
    }

    @Test
    public void theCommentListPagesUntilNoMoreAndAPostedCommentAppearsInIt() {
        // The timestamps fall as i rises, so 旧评论1 is the newest of the ten and sorts right after
        // the two existing comments.
        for (int i = 1; i <= 10; i++) {
            ApiServer.comments().add(comment(1005, "旧评论" + i, 1717000000 - i));
        }
        NewPlayActivity activity = open().get();
        header(activity).findViewById(R.id.item_tv_playinfo_comment).performClick();
        RecyclerView list = activity.findViewById(R.id.rvComment);
        // The first page holds ten of the twelve comments, while the title shows the full count.
        until(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("评论(12)", text(activity.findViewById(R.id.llCommentList), R.id.tvCommentListTitle));
        assertEquals(Arrays.asList("等更新", "剧情紧凑", "旧评论1"), texts(list, R.id.tvComment).subList(0, 3));

        SmartRefreshLayout more = activity.findViewById(R.id.refreshLayout);
        String page = "GET /api.php/v1.comment?rid=1005&mid=1&page=";
        // Page 2 carries the last two comments.
        pull(more, () -> count(page + "2&") == 1);   // the last two
        assertEquals(12, list.getAdapter().getItemCount());
        pull(more, () -> count(page + "3&") == 1);   // none: no more
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Once the layout has been told there is no more data, autoLoadMore returns false and
        // starts no load.
        assertFalse(more.autoLoadMore());
        assertEquals(12, list.getAdapter().getItemCount());

        // Opens the compose dialog, read back as the latest shown dialog.
        activity.findViewById(R.id.rlComment).performClick();
        Dialog compose = ShadowDialog.getLatestDialog();
        ((EditText) compose.findViewById(R.id.etComment)).setText("好看");
        assertTrue(compose.findViewById(R.id.btnSend).isEnabled());
        compose.findViewById(R.id.btnSend).performClick();
        // After posting, the list reloads from page 1, so the new comment comes first and the
        // count drops back to ten.
        until(() -> "好看".equals(texts(list, R.id.tvComment).get(0)));
        assertEquals(10, list.getAdapter().getItemCount());
        // The last stored comment is the one just posted, stored with the title id, the member id
        // and the text.
        JSONObject posted = ApiServer.comments().get(ApiServer.comments().size() - 1);
        assertEquals(Arrays.asList(1005, "1", "好看"), Arrays.asList(posted.getIntValue("comment_rid"), posted.get("comment_mid"), posted.get("comment_content")));
        // The time is shown relative to now. The first argument prints the actual text if the
        // assertion fails.
        assertTrue(texts(list, R.id.tvTime).get(0), texts(list, R.id.tvTime).get(0).endsWith("秒前"));
    }

    @Test
    public void anEmptyCommentIsRefused() {
        NewPlayActivity activity = open().get();
        header(activity).findViewById(R.id.item_tv_playinfo_comment).performClick();
        activity.findViewById(R.id.rlComment).performClick();
        Dialog compose = ShadowDialog.getLatestDialog();
        View send = compose.findViewById(R.id.btnSend);
        // Send is disabled while the field is empty. Blank spaces enable it, but the click is then
        // refused with a toast and the dialog stays open.
        assertFalse(send.isEnabled());
        ((EditText) compose.findViewById(R.id.etComment)).setText("   ");
        send.performClick();
        assertEquals("评论内容不能为空", toast());
        assertTrue(compose.isShowing());
        // Gives any posted work a second to run before checking that no comment was sent to the
        // server.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, count("POST /api.php/v1.comment"));
    }
}
