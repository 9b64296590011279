/*
 * Tests caching episodes with VideoDownloadManager and the screens that list them. cache() creates
 * a task for a server media URL and starts it the way the play page's panel does; until waits for
 * the background download, and row() forces a layout so rows can be looked up by position.
 * ApiServer.holdOn stalls responses whose path matches, keeping a task in progress while its state
 * is checked, and holdOn(null) lets them through. The manager's task list is shared across the
 * play page, MyDownLoadActivity, DownloadingActivity and DownloadDoneActivity, so each screen's
 * assertions follow from what earlier steps left in it.
 */
package com.movie.vod.ui.down;

import static com.movie.vod.Async.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jeffmony.downloader.VideoDownloadManager;
import com.jeffmony.downloader.model.VideoTaskItem;
import com.movie.vod.R;
import com.movie.vod.ServerTest;
import com.movie.vod.bean.VodBean;
import com.movie.vod.ui.play.NewPlayActivity;
import com.movie.vod.bean.MyDownloadBean;
import com.movie.vod.stub.ApiServer;
import com.movie.vod.ui.down.adapter.MyDownloadAdapter;
import com.movie.vod.ui.play.StorePlayActivity;
import com.yc.video.player.VideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Caching episodes with the downloader (as the play page's download panel does) and the download screens. */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTest extends ServerTest {
    /**
     * Passed both to the task and to startDownload, as the panel does.
     */
    private static final Map<String, String> HEADERS = Map.of("Referer", "https://vod.example/");

    /** What the play page's panel does for a tap on an episode not cached yet. */
    private static VideoTaskItem cache(String media, String name) {
        VideoTaskItem item = new VideoTaskItem(server + "/media/" + media, server + "/img/cover1.png", name, null, null, HEADERS);
        // Starts only a task in the not-started state, leaving one that already has a state
        // untouched.
        if (item.isNotStarted()) {
            VideoDownloadManager.getInstance().startDownload(item, HEADERS);
        }
        return item;
    }

    private static List<VideoTaskItem> cacheBoth(String series) {
        List<VideoTaskItem> items = List.of(cache("sample.mp4", series + " 第1集"), cache("sample.m3u8", series + " 第2集"));
        // Both files download concurrently; until returns quietly on timeout, so the assertion
        // makes a timeout fail here.
        until(() -> items.get(0).isCompleted() && items.get(1).isCompleted());
        assertTrue(items.get(0).isCompleted() && items.get(1).isCompleted());
        return items;
    }

    private static View row(RecyclerView list, int position) {
        // A detached RecyclerView is never laid out; an exact 1080 by 1920 pass makes rows exist,
        // and findViewByPosition returns null for a position that is not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static void idle(long ms) {
        // Advances the main looper clock by the given time, running delayed posts that fall due; 0
        // runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static NewPlayActivity playPage(int vodId) {
        VodBean vod = new VodBean();
        vod.setVod_id(vodId);
        // Only the id is set; the page loads the rest from the server.
        return Robolectric.buildActivity(NewPlayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewPlayActivity.class).putExtra("KEY_VOD", vod)).setup().get();
    }

    @Test
    public void aTapInThePlayPagesDownloadPanelCachesTheEpisode() {
        NewPlayActivity page = playPage(1001);
        until(() -> page.findViewById(R.id.item_tv_playinfo_download) != null);
        page.findViewById(R.id.item_tv_playinfo_download).performClick();
        RecyclerView grid = page.findViewById(R.id.rvDodnload);
        // Holds media responses so the tapped episode stays in progress while its downloading icon
        // is checked.
        ApiServer.holdOn("/media/");
        row(grid, 0).findViewById(R.id.rlRoot).performClick();
        assertEquals(View.VISIBLE, row(grid, 0).findViewById(R.id.ivDownloading).getVisibility());
        ApiServer.holdOn(null);
        // The panel created the task, so the test reads it from the manager rather than holding a
        // reference.
        until(() -> !VideoDownloadManager.getInstance().getAllTasks().isEmpty() && VideoDownloadManager.getInstance().getAllTasks().get(0).isCompleted());
        VideoTaskItem task = VideoDownloadManager.getInstance().getAllTasks().get(0);
        // 4458 bytes, the same length the direct cache of sample.mp4 yields in
        // cachedEpisodesAreOnDiskAndUnderMyDownloads.
        assertEquals(4458, new File(task.getFilePath()).length());
        until(() -> row(grid, 0).findViewById(R.id.ivDownloading).getVisibility() == View.GONE);   // the refresh is posted after the state
        assertEquals(View.GONE, row(grid, 0).findViewById(R.id.ivDownloading).getVisibility());
        // A second tap on a cached episode adds no task: the count stays 1.
        row(grid, 0).findViewById(R.id.rlRoot).performClick();
        assertEquals(1, VideoDownloadManager.getInstance().getAllTasks().size());
    }

    @Test
    public void onALineOfEpisodePagesThePanelCachesThePlayingEpisodesStreamAndRefusesTheOthers() {
        NewPlayActivity page = playPage(1007);
        VideoPlayer player = page.findViewById(R.id.videoView);
        // Title 1007's episodes are pages; waits until the player is on episode 1 and the panel
        // button exists.
        until(() -> String.valueOf(player.getUrl()).endsWith("src=1007-1.html") && page.findViewById(R.id.item_tv_playinfo_download) != null);
        page.findViewById(R.id.item_tv_playinfo_download).performClick();
        RecyclerView grid = page.findViewById(R.id.rvDodnload);
        row(grid, 1).findViewById(R.id.rlRoot).performClick();   // episode 2: its page is not resolved yet
        // The refused episode gets a toast and no downloading icon.
        assertEquals("请正常播放后再点击下载", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, row(grid, 1).findViewById(R.id.ivDownloading).getVisibility());
        row(grid, 0).findViewById(R.id.rlRoot).performClick();
        until(() -> !VideoDownloadManager.getInstance().getAllTasks().isEmpty());
        VideoTaskItem task = VideoDownloadManager.getInstance().getAllTasks().get(0);
        // The task takes the player's current URL, so the panel caches the stream that plays,
        // named by series and episode.
        assertEquals(List.of(player.getUrl(), "江湖夜雨 第1集"), List.of(task.getUrl(), task.name));

        // Switching to episode 2 makes the player load that episode's page.
        page.changeSelection(1);
        until(() -> String.valueOf(player.getUrl()).endsWith("src=1007-2.html"));
        assertTrue(player.getUrl().endsWith("src=1007-2.html"));
    }

    @Test
    public void cachedEpisodesAreOnDiskAndUnderMyDownloads() throws Exception {
        List<VideoTaskItem> items = cacheBoth("星际迷航");
        assertEquals(4458, new File(items.get(0).getFilePath()).length());
        File playlist = new File(items.get(1).getFilePath());
        // The playlist is rewritten to point at the local segments 0.ts and 1.ts.
        assertTrue(Files.readString(playlist.toPath()).contains("0.ts\n#EXTINF:1.000000,\n1.ts"));
        assertEquals(3196, new File(playlist.getParentFile(), "1.ts").length());
        // Download size sums both segments: 3760 + 3196 = 6956 bytes.
        assertEquals(3760 + 3196, items.get(1).getDownloadSize());

        // kept across a restart
        VideoDownloadManager.getInstance().initConfig(VideoDownloadManager.getInstance().config);
        List<VideoTaskItem> kept = VideoDownloadManager.getInstance().getAllTasks();
        assertEquals(2, kept.size());
        assertTrue(kept.get(1).isCompleted());
        // The reloaded m3u8 task keeps the same local playlist path.
        assertEquals(playlist.getPath(), kept.get(1).getFilePath());

        MyDownLoadActivity my = Robolectric.buildActivity(MyDownLoadActivity.class).setup().get();
        // The list fills after a delay on the main looper; 500 ms lets it run.
        idle(500);
        RecyclerView list = my.findViewById(R.id.down_list);
        List<MyDownloadBean> rows = ((MyDownloadAdapter) list.getAdapter()).getItems();
        assertEquals(2, rows.size());
        // Row 0 is a section title; row 1 groups the series' two episodes.
        assertEquals("已下载", rows.get(0).title);
        assertEquals("星际迷航", rows.get(1).title);
        assertEquals("共2个视频", ((TextView) row(list, 1).findViewById(R.id.count)).getText().toString());

        row(list, 1).performClick();
        Intent done = shadowOf(my).getNextStartedActivity();
        assertEquals(DownloadDoneActivity.class.getName(), done.getComponent().getClassName());
        DownloadDoneActivity doneActivity = Robolectric.buildActivity(DownloadDoneActivity.class, done).setup().get();
        RecyclerView doneList = doneActivity.findViewById(R.id.down_list);
        assertEquals(2, doneList.getAdapter().getItemCount());
        row(doneList, 0).performClick();
        Intent play = shadowOf(doneActivity).getNextStartedActivity();
        assertEquals(StorePlayActivity.class.getName(), play.getComponent().getClassName());
        // The player is handed the local file path, not the server URL.
        assertEquals(items.get(0).getFilePath(), play.getStringExtra("play_url"));
        assertEquals("星际迷航 第1集", play.getStringExtra("play_name"));
        StorePlayActivity player = Robolectric.buildActivity(StorePlayActivity.class, play).setup().get();
        assertEquals(items.get(0).getFilePath(), ((VideoPlayer) player.findViewById(R.id.videoView)).getUrl());
    }

    @Test
    public void downloadingListPausesAndResumes() {
        DownloadingActivity empty = Robolectric.buildActivity(DownloadingActivity.class).setup().get();
        // With no tasks the empty view shows.
        until(() -> empty.emptyView.isShowing());
        assertTrue(empty.emptyView.isShowing());

        // Holding the second segment lets the first finish, so the playlist task stalls at one of
        // two segments.
        ApiServer.holdOn("/media/seg1.ts");
        VideoTaskItem item = cache("sample.m3u8", "功夫之王 第1集");
        until(() -> item.getState() == VideoTaskItem.DOWNLOADING);
        // One of two segments done gives 50 percent.
        assertEquals(50, (int) item.getPercent());
        MyDownLoadActivity my = Robolectric.buildActivity(MyDownLoadActivity.class).setup().get();
        idle(500);
        RecyclerView myList = my.findViewById(R.id.down_list);
        // Row 1 is the series group, flagged downloading with its one task.
        MyDownloadBean downloading = ((MyDownloadAdapter) myList.getAdapter()).getItems().get(1);
        assertTrue(downloading.isDownloading);
        assertEquals(1, downloading.count);

        DownloadingActivity activity = Robolectric.buildActivity(DownloadingActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.down_list);
        until(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
        // While a task runs, the status text offers pausing all.
        assertEquals("全部暂停", activity.statusText.getText().toString());
        assertEquals(50, ((android.widget.ProgressBar) row(list, 0).findViewById(R.id.update_progress)).getProgress());
        // The row's state text shows a speed in bytes per second.
        assertTrue(((TextView) row(list, 0).findViewById(R.id.state_tv)).getText().toString().contains("B/s"));

        // Tapping a running row pauses it at once; idle(0) runs the posted row refresh.
        row(list, 0).performClick();
        assertEquals(VideoTaskItem.PAUSE, item.getState());
        idle(0);
        assertEquals("已暂停", ((TextView) row(list, 0).findViewById(R.id.state_tv)).getText().toString());

        ApiServer.holdOn(null);
        // With the hold released, the second tap resumes; a completed task leaves the downloading
        // list.
        row(list, 0).performClick();
        until(() -> list.getAdapter().getItemCount() == 0);
        assertTrue(item.isCompleted());
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(activity.emptyView.isShowing());
        assertTrue(new File(item.getFilePath()).exists());

        idle(500);
        // After the refresh delay the group is no longer marked downloading and keeps the series
        // title.
        MyDownloadBean done = ((MyDownloadAdapter) myList.getAdapter()).getItems().get(1);
        assertFalse(done.isDownloading);
        assertEquals("功夫之王", done.title);
    }

    @Test
    public void finishedListRefusesAMissingFileAndDeletesWithTheFiles() {
        // Edit and select-all on an empty list leave the delete label without a count.
        DownloadDoneActivity none = Robolectric.buildActivity(DownloadDoneActivity.class).setup().get();
        none.editButton.performClick();
        none.selectAllButton.performClick();
        assertEquals("删除", none.deleteButton.getText().toString());

        List<VideoTaskItem> items = cacheBoth("深夜食客");
        MyDownLoadActivity my = Robolectric.buildActivity(MyDownLoadActivity.class).setup().get();
        idle(500);
        RecyclerView myList = my.findViewById(R.id.down_list);
        // A 10 px high list keeps row 1 off screen, so the final scroll binds it only after the
        // data changed.
        myList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10, View.MeasureSpec.EXACTLY));
        myList.layout(0, 0, 1080, 10);
        // Passes the tasks and title straight in the intent extras.
        Intent intent = new Intent().putParcelableArrayListExtra("list", new ArrayList<>(VideoDownloadManager.getInstance().getAllTasks()))
                .putExtra("title", "深夜食客");
        DownloadDoneActivity activity = Robolectric.buildActivity(DownloadDoneActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.down_list);

        // With its file gone, tapping the row shows a toast and starts nothing.
        new File(items.get(0).getFilePath()).delete();
        row(list, 0).performClick();
        assertEquals("文件不存在", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A long press opens the confirm dialog; confirming removes the task and its folder.
        row(list, 0).performLongClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("删除", ((TextView) dialog.findViewById(R.id.confirm)).getText().toString());
        dialog.findViewById(R.id.confirm).performClick();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(List.of(items.get(1)), VideoDownloadManager.getInstance().getAllTasks());
        // The whole folder of the task's file is gone, not only the file.
        assertFalse(new File(items.get(0).getFilePath()).getParentFile().exists());

        activity.editButton.performClick();
        activity.selectAllButton.performClick();
        // Select-all then delete removes the remaining task and its folder.
        activity.deleteButton.performClick();
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(VideoDownloadManager.getInstance().getAllTasks().isEmpty());
        assertFalse(new File(items.get(1).getFilePath()).getParentFile().exists());

        myList.scrollBy(0, 1000);   // before the list is told of the change
        idle(500);
        // After the refresh delay the My Downloads list is empty, with no crash from the scroll
        // made before the refresh.
        assertEquals(0, myList.getAdapter().getItemCount());
    }
}
