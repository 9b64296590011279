/*
 * Drives NewPlayActivity under Robolectric against the server whose base address the ServerTest
 * parent holds in `server`. It checks five things: the address and headers the player gets for
 * each episode and line, falling through lines when playback fails, the response to a failed or
 * unknown detail request, the parse endpoint, and saved history and YouTube titles. Each test
 * first loads the server config, then opens the page through open with a bare VodBean and polls
 * with playing until the player's address contains an expected part. fails, clickItem and withText
 * stand in for the player errors, list taps and button lookups a user would cause.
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.google.android.youtube.player.YouTubePlayerView;
import com.movie.vod.R;
import com.movie.vod.ServerTest;
import com.movie.vod.bean.PlayScoreBean;
import com.movie.vod.bean.VodBean;
import com.movie.vod.stub.ApiServer;
import com.movie.vod.ui.play.adapter.PlayItemAdapter;
import com.movie.vod.utils.AppCacheUtils;
import com.movie.vod.viewmodel.StartViewModel;
import com.yc.video.player.VideoPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.concurrent.TimeUnit;

/** The play page (NewPlayActivity) against the API server stand-in: lines, episodes, parsing, history, YouTube titles. */
@RunWith(RobolectricTestRunner.class)
public class PlayPageTest extends ServerTest {
    /**
     * The application Robolectric creates for each test; it is used to build intents and to run
     * StartViewModel.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** the server config (per-line Referer and headers), as the start screen saves it */
    @Before
    public void loadConfig() {
        // loadConfig returns before the config is saved, so the test polls until AppCacheUtils
        // holds it; the header assertions below depend on it being there before any page opens.
        new StartViewModel(app).loadConfig();
        until(() -> AppCacheUtils.getSavedConfig() != null);
    }

    /**
     * Only the id and vod_utb go into the extra, so the page must fetch everything else itself;
     * setup runs create, start and resume. The YouTube tests pass 1 for utb.
     */
    private ActivityController<NewPlayActivity> open(int vodId, int utb) {
        VodBean vod = new VodBean();
        vod.setVod_id(vodId);
        vod.setVod_utb(utb);
        return Robolectric.buildActivity(NewPlayActivity.class, new Intent(app, NewPlayActivity.class).putExtra("KEY_VOD", vod)).setup();
    }

    /** waits until the player is given an address containing {@code part} */
    private static VideoPlayer playing(NewPlayActivity activity, String part) {
        // The player view may not exist yet and its address starts out null, so both are checked
        // before contains.
        until(() -> {
            VideoPlayer player = activity.findViewById(R.id.videoView);
            return player != null && player.getUrl() != null && player.getUrl().contains(part);
        });
        VideoPlayer player = activity.findViewById(R.id.videoView);
        // Repeats the check as an assertion so that a failure message shows the actual address.
        assertTrue(player.getUrl(), player.getUrl().contains(part));
        return player;
    }

    /** the player reports that the address does not play */
    private static void fails(VideoPlayer player) {
        // setState is called by reflection with an int parameter, putting the player into
        // STATE_ERROR so the page reacts as it would to an address that does not play.
        ReflectionHelpers.callInstanceMethod(player, "setState", ClassParameter.from(int.class, VideoPlayer.STATE_ERROR));
    }

    /** lays the list out and clicks the view {@code id} (or the item) of item {@code position} */
    private static void clickItem(RecyclerView list, int position, int id) {
        // Without an exact measure and layout no view holder is bound, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        (id == 0 ? item : item.findViewById(id)).performClick();
    }

    /**
     * Depth-first search that returns the first TextView whose text equals text exactly, or null;
     * contentEquals compares the CharSequence that getText returns.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // The loop condition also tests for ViewGroup, so a leaf view ends the search with no
        // iteration.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void directEpisodesPlayWithTheLineHeadersAndEpisodeAndLineChoicesPlayTheirAddresses() {
        // Title 1005 has direct episode addresses; the first line and episode 1 start, carrying
        // that line's X-Stub-Line header.
        NewPlayActivity activity = open(1005, 0).get();
        VideoPlayer player = playing(activity, "/media/sample.m3u8?vod=1005&ep=1");
        assertEquals("m3u8", player.getHeaders().get("X-Stub-Line"));

        // The button with that text sits inside the player view; position 1 in its dialog switches
        // to episode 2 on the same line.
        withText(player, "选集").performClick();   // the player's episode dialog
        Dialog episodes = ShadowDialog.getLatestDialog();
        clickItem(episodes.findViewById(R.id.rvSelectWorks), 1, 0);
        playing(activity, "/media/sample.m3u8?vod=1005&ep=2");

        // Position 1 of the line list is the second line, whose address is the mp4 one. The
        // episode stays at 2, and the Referer is the server base with a trailing slash.
        activity.showPlaySourceList();   // the line panel
        clickItem(activity.findViewById(R.id.recyclerView), 1, R.id.rlRoot);
        player = playing(activity, "/media/sample.mp4?vod=1005&ep=2");
        assertEquals(server + "/", player.getHeaders().get("Referer"));
    }

    @Test
    public void aDirectEpisodeThatFailsToPlayMovesToTheNextLineAndStopsAtTheLast() {
        NewPlayActivity activity = open(1005, 0).get();
        VideoPlayer player = playing(activity, "/media/sample.m3u8?vod=1005&ep=1");
        // The first failure moves from the m3u8 line to the mp4 line on the same episode; the
        // second comes on the last line, so after a second of main-looper time the player is still
        // in error.
        fails(player);
        playing(activity, "/media/sample.mp4?vod=1005&ep=1");
        fails(player);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(VideoPlayer.STATE_ERROR, player.getCurrentPlayState());
    }

    @Test
    public void aFailedOrUnknownTitlesDetailClosesTheLoadingDialogWithAMessage() {
        // The first pass has the detail endpoint fail; failOn(null) then clears it, so the 999
        // pass reaches the server and finds no such title.
        ApiServer.failOn("/api.php/v1.newvod/detail");
        for (int vodId : new int[]{1005, 999}) {   // a server error, then a title the server does not have
            NormalPlayerFragment page = open(vodId, 0).get().getPlayerFragment();
            // The loading dialog may not exist yet, so the wait needs it created and hidden. Both
            // passes expect the same toast text, and the toast is reset between them so the second
            // assert sees only its own toast.
            until(() -> page.getLoadingDialog() != null && !page.getLoadingDialog().isShowing());
            assertFalse(page.getLoadingDialog().isShowing());
            assertEquals("请求失败，请稍后重试", ShadowToast.getTextOfLatestToast());
            ApiServer.failOn(null);
            ShadowToast.reset();
        }
    }

    @Test
    public void anEpisodePageIsResolvedByTheLinesParseEndpoint() {
        // Title 1004's episode is a share page, not a media file; the player must end up with an
        // address tagged with that page's name, and the line's parse endpoint must have been
        // called with the page URL.
        NewPlayActivity activity = open(1004, 0).get();
        playing(activity, "/media/sample.m3u8?src=1004-1.html");
        assertTrue(ApiServer.requests().stream().anyMatch(r -> r.startsWith("GET /jiexi/json/?url=" + server + "/share/1004-1.html")));
    }

    @Test
    public void leavingThePageSavesTheHistoryThatReopeningResumesFrom() {
        ActivityController<NewPlayActivity> page = open(1006, 0);
        playing(page.get(), "ep=1");
        // changeSelection takes a zero-based index, so 2 selects the third episode, matching
        // urlIndex 2 and the episode name checked below.
        page.get().changeSelection(2);
        VideoPlayer left = playing(page.get(), "ep=3");
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);   // the first seconds' pause, then 15 s of playing
        // Tearing the page down is what saves the history, and it must also release the player
        // back to idle.
        page.pause().stop().destroy();
        assertEquals(VideoPlayer.STATE_IDLE, left.getCurrentPlayState());   // released

        // History is keyed by the id as a string; the saved percentage must equal curProgress
        // divided by the player's DURATION to within 0.01.
        PlayScoreBean score = AppCacheUtils.getPlayHistory().get("1006");
        assertEquals(2, score.urlIndex);
        assertEquals("第3集", score.getVodSelectedWorks());
        assertTrue(String.valueOf(score.curProgress), score.curProgress >= 10_000);
        assertEquals(score.curProgress / (float) VideoPlayer.DURATION, score.getPercentage(), 0.01f);

        // Reopening with the id alone must pick episode 3 from history, seek to the saved position
        // and hold there paused.
        VideoPlayer player = playing(open(1006, 0).get(), "ep=3");   // as the history list opens it: the id only
        until(() -> player.getCurrentPlayState() == VideoPlayer.STATE_PAUSED);
        assertEquals(score.curProgress, player.getCurrentPosition());
    }

    @Test
    public void aYoutubeTitleListsItsEpisodesShowsItsChannelAndLoadsTheTappedEpisode() {
        // The waits need the channel name shown and the server's hit count for 1011 at 1501 before
        // anything is asserted.
        NewPlayActivity activity = open(1011, 1).get();
        RecyclerView episodes = activity.findViewById(R.id.rv);
        TextView channel = activity.findViewById(R.id.tv_channel);
        until(() -> "山野厨房频道".contentEquals(channel.getText()) && ApiServer.hits(1011) == 1501);
        assertEquals(2, episodes.getAdapter().getItemCount());
        assertEquals("1.2万位订阅者", ((TextView) activity.findViewById(R.id.tv_channel_subscriber)).getText().toString());
        // The first episode's video id is loaded on open; tapping the channel row starts an
        // activity whose data is the channel's YouTube URL.
        YouTubePlayerView.Player player = (YouTubePlayerView.Player) activity.getYouTubePlayer();
        assertEquals("stubVideo001", player.getVideoId());
        activity.findViewById(R.id.rl_channel).performClick();
        assertEquals("https://www.youtube.com/channel/UCstubMountainKitchen01",
                shadowOf(app).getNextStartedActivity().getDataString());

        // Tapping the second row loads its video id into the same player, and the page then
        // requests that watch page from the server.
        clickItem(episodes, 1, 0);
        assertEquals("stubVideo002", player.getVideoId());
        until(() -> ApiServer.requests().contains("GET /watch?v=stubVideo002"));
    }

    @Test
    public void aYoutubeTitleWithoutEpisodesYetOpensWithAnEmptyList() {
        // cat is a private static JSON catalogue in ApiServer, read by reflection; blanking
        // vod_play_url for title 1011 gives a YouTube title with no episodes.
        JSONObject cat = ReflectionHelpers.getStaticField(ApiServer.class, "cat");
        cat.getJSONArray("titles").stream().map(t -> (JSONObject) t).filter(t -> t.getIntValue("vod_id") == 1011)
                .forEach(t -> t.put("vod_play_url", ""));
        NewPlayActivity activity = open(1011, 1).get();
        PlayItemAdapter episodes = (PlayItemAdapter) ((RecyclerView) activity.findViewById(R.id.rv)).getAdapter();
        // getItems stays null until the list has been set, so the count read afterwards shows an
        // empty list rather than one not yet loaded.
        until(() -> episodes.getItems() != null);
        assertEquals(0, episodes.getItemCount());
    }
}
