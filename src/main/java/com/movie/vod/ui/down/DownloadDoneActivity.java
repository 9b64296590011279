/*
 * Shows finished video downloads passed in through the launching intent, plays a tapped file, and
 * deletes items either one at a time by long press or in bulk through an edit mode with
 * select-all. Selection lives on each VideoTaskItem's selected flag, which the adapter,
 * countSelected and collectSelectedItems all read, so the delete button label is recomputed from
 * the list rather than tracked separately. Two interstitial ads load from onCreate. A tap shows
 * whichever is ready, preferring secondAd, and that ad's dismissal callback starts the player with
 * the stored path and name. A shared Handler schedules delayed shows and reloads, and it is
 * cleared in onDestroy.
 */
package com.movie.vod.ui.down;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.jeffmony.downloader.VideoDownloadManager;
import com.jeffmony.downloader.model.VideoTaskItem;
import com.leaf.library.StatusBarUtil;
import com.movie.vod.R;
import com.movie.vod.base.BaseActivity2;
import com.movie.vod.bean.DeleteVideoEvent;
import com.movie.vod.ui.down.adapter.SelectableTaskAdapter;
import com.movie.vod.ui.down.adapter.VideoTaskAdapter;
import com.movie.vod.ui.play.StorePlayActivity;
import com.movie.vod.ui.play.dialog.NormalDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DownloadDoneActivity extends BaseActivity2 {

    public RelativeLayout loadingLayout;
    /**
     * Routes row taps. In edit mode a tap only resyncs the select-all label and the delete button;
     * otherwise it opens the file, possibly behind an ad. A long press always asks to delete that
     * single item.
     */
    private VideoTaskAdapter.TaskClickListener itemListener = new VideoTaskAdapter.TaskClickListener() {
        @Override
        public void onItemClick(VideoTaskItem taskItem, int pos) {
            if (editMode) {
                // This branch does not change taskItem.selected; it reads the flag as it stands.
                // An unselected row while everything was marked selected means the list is no
                // longer all selected, so the toggle label goes back to 全选.
                if (allSelected && !taskItem.selected) {
                    allSelected = false;
                    selectAllButton.setText("全选");
                }
                taskAdapter.notifyDataSetChanged();
                updateDeleteButton();

            } else {
                String path = taskItem.getFilePath();
                if (!TextUtils.isEmpty(path)) {
                    File file = new File(path);
                    // A missing or zero-byte file is rejected with a toast, so neither an ad nor
                    // the player is started for it.
                    if (!file.exists() || file.length() == 0) {
                        Toast.makeText(DownloadDoneActivity.this, "文件不存在", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Stored because, when an ad is shown, playback starts later from the ad's
                    // dismissal callback, which has no access to taskItem.
                    playPath = path;
                    playName = taskItem.name;

                    // secondAdLoading is true while that ad is on screen, since it is set in
                    // onAdShowedFullScreenContent, so a tap during display does not show it again.
                    // secondAd wins when both ads are ready.
                    if (secondAd != null && !secondAdLoading) {
                        loadingLayout.setVisibility(View.VISIBLE);
                        // The loading overlay stays up for 1500 ms before the ad. The runnable
                        // rechecks the activity and the ad because a callback can null the field,
                        // or the activity can close, during that wait.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!isFinishing() && secondAd != null) {
                                    secondAd.show(DownloadDoneActivity.this);
                                    loadingLayout.setVisibility(View.GONE);
                                }
                            }
                        }, 1500);
                    } else if (interstitialAd != null && !interstitialLoading) {
                        loadingLayout.setVisibility(View.VISIBLE);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!isFinishing() && interstitialAd != null) {
                                    interstitialAd.show(DownloadDoneActivity.this);
                                    loadingLayout.setVisibility(View.GONE);
                                }
                            }
                        }, 1500);

                    } else {
                        // With no ready ad, playback starts at once with the same path and name.
                        StorePlayActivity.Launcher.startWithUrl(DownloadDoneActivity.this, path, taskItem.name);
                    }
                }
            }
        }

        @Override
        public void onItemLongClick(VideoTaskItem taskItem, int pos) {
            showDeleteDialog(taskItem);
        }
    };
    public View editLayout;
    public TextView editButton;
    public TextView selectAllButton;
    public TextView deleteButton;
    public List<VideoTaskItem> pendingItems = new ArrayList<>();
    public List<VideoTaskItem> cachedItems = new ArrayList<>();

    public TextView taskTitleView;
    /**
     * Toggled by the edit button; while true, taps select rows instead of playing them.
     */
    private boolean editMode = false;
    private boolean allSelected = false;
    private RecyclerView recyclerView;
    private List<VideoTaskItem> taskList;
    private SelectableTaskAdapter taskAdapter;
    public InterstitialAd interstitialAd;
    /**
     * Created while the activity is being built, so its posted runnables run on that thread's
     * looper alongside the UI callbacks.
     */
    private Handler handler = new Handler();
    public String playPath;
    public String playName;
    /**
     * Set true from onAdShowedFullScreenContent and false on load, failure or dismissal; a tap
     * uses interstitialAd only while this is false.
     */
    public boolean interstitialLoading = false;
    /**
     * Reload attempts since the last successful load. Failure handlers retry only while it is
     * below 1, so a run of failures makes at most one extra attempt.
     */
    public int interstitialRetries = 0;

    /**
     * Second interstitial, handled like interstitialAd by loadSecondAd and checked first on a tap.
     */
    public InterstitialAd secondAd;
    public boolean secondAdLoading = false;
    public int secondAdRetries = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both ads start loading as soon as the activity is created, so one may be ready by the
        // time a row is tapped.
        loadSecondAd();
        loadAd();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_download;
    }

    /**
     * The extras keys "list" and "title" must match the ones read in initView; the list travels as
     * parcelables.
     */
    public static void start(Context context, ArrayList<VideoTaskItem> videoTaskItems, String title) {
        Intent intent = new Intent(context, DownloadDoneActivity.class);
        intent.putParcelableArrayListExtra("list", videoTaskItems);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    private void showDeleteDialog(VideoTaskItem item) {
        NormalDialog dialog = new NormalDialog(this);
        dialog.show();
        dialog.setListener(new NormalDialog.DialogListener() {
            @Override
            public void onConfirm() {
                // The task is removed from the download manager before its row is removed, and the
                // dialog closes only after both steps.
                VideoDownloadManager.getInstance().deleteVideoTask(item);
                removeItem(item);
                dialog.dismiss();
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        dialog.setMessage("确定要删除吗");
        dialog.setCancelText("取消");
        dialog.setConfirmText("删除");
    }

    @Override
    public void initListeners() {
        super.initListeners();
        selectAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toggle flips every row's selection through the adapter and then recounts for
                // the delete label.
                if (allSelected) {
                    taskAdapter.selectAll(false);
                    allSelected = false;
                    selectAllButton.setText("全选");
                } else {
                    taskAdapter.selectAll(true);
                    allSelected = true;
                    selectAllButton.setText("取消全选");
                }
                updateDeleteButton();
            }
        });

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selection is copied into a new list before deleting, because deleteItems
                // removes rows from the adapter's list while it walks this copy.
                List<VideoTaskItem> items = collectSelectedItems();
                if (items == null || items.size() == 0) {
                    ToastUtils.showShort("未选择任何数据");
                } else {
                    deleteItems(items);
                }
            }
        });

        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editMode = !editMode;
                updateEditModeUi();
            }
        });

        // The back control only closes the activity; onDestroy drops any pending handler work.
        findViewById(tiantian.movie.video.shipin.film.R.id.rlBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }


    @Override
    public void initView() {
        super.initView();
        StatusBarUtil.setDarkMode(this);
        editButton = findViewById(tiantian.movie.video.shipin.film.R.id.tvEdit);
        editLayout = findViewById(R.id.edit_layout);
        loadingLayout = findViewById(tiantian.movie.video.shipin.film.R.id.rl_loading);
        selectAllButton = findViewById(tiantian.movie.video.shipin.film.R.id.tvSelect);
        taskTitleView = findViewById(R.id.tv_task_title);
        deleteButton = findViewById(tiantian.movie.video.shipin.film.R.id.tvSelectCount);
        recyclerView = findViewById(R.id.down_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        taskList = new ArrayList<>();
        taskAdapter = new SelectableTaskAdapter(this, taskList, itemListener);
        recyclerView.setAdapter(taskAdapter);
        // Without a non-empty list the method returns before the title is set, so the title view
        // keeps its layout text.
        ArrayList<VideoTaskItem> videoTaskItems = getIntent().getParcelableArrayListExtra("list");
        if (videoTaskItems == null || videoTaskItems.size() == 0) {
            return;
        }
        // Items are added to the same list object that was handed to the adapter above.
        taskList.addAll(videoTaskItems);

        String title = getIntent().getStringExtra("title");
        taskTitleView.setText(title);
    }

    public void addSelected(VideoTaskItem currentItem) {

        // Membership is tested with equals, unlike removeItem, which matches on URL. The adapter's
        // own list is appended to and then passed back through setItems.
        List<VideoTaskItem> videoTaskItems = taskAdapter.getItems();

        boolean isAdd = false;
        for (int i = 0; i < videoTaskItems.size(); i++) {
            if (videoTaskItems.get(i).equals(currentItem)) {
                isAdd = true;
                break;
            }
        }

        if (!isAdd) {
            videoTaskItems.add(currentItem);
            taskAdapter.setItems(videoTaskItems);
        }

    }

    @Override
    public void onDestroy() {
        // Pending delayed ad shows and reload requests are dropped so none of them run against a
        // destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public void removeItem(VideoTaskItem deleteItem) {
        List<VideoTaskItem> taskItems = taskAdapter.getItems();
        Iterator<VideoTaskItem> iterator = taskItems.iterator();
        while (iterator.hasNext()) {
            VideoTaskItem item = iterator.next();
            // Rows are matched by download URL, and only the first match is removed. A
            // DeleteVideoEvent with false is posted for the item passed in, then the adapter is
            // refreshed.
            if (item.getUrl().equals(deleteItem.getUrl())) {
                iterator.remove();
                EventBus.getDefault().post(new DeleteVideoEvent(deleteItem, false));
                taskAdapter.setItems(taskItems);
                break;
            }
        }
    }

    public void updateItems(List<VideoTaskItem> taskItems) {
        // Ignored until initView has created the adapter. After that, taskList is replaced by the
        // caller's list, so later changes go to that list.
        if (taskAdapter == null) {
            return;
        }
        this.taskList = taskItems;
        taskAdapter.setItems(taskList);

    }

    private void updateEditModeUi() {
        // Entering edit mode always starts with nothing selected. Leaving it hides the edit bar
        // but does not clear the selected flags. The adapter is told the new mode last, after the
        // labels are set.
        if (editMode) {
            editButton.setText("取消");
            editLayout.setVisibility(View.VISIBLE);
            taskAdapter.selectAll(false);
            allSelected = false;
            selectAllButton.setText("全选");
            updateDeleteButton();
        } else {
            editButton.setText("编辑");
            editLayout.setVisibility(View.GONE);
        }
        taskAdapter.setEditMode(editMode);
    }

    private void updateDeleteButton() {
        // For example, 3 selected rows give the highlighted color and the label 删除所选(3), while 0
        // gives the plain color and 删除.
        int count = countSelected();
        if (count > 0) {
            deleteButton.setTextColor(getResources().getColor(R.color.delete_status_select));
            deleteButton.setText("删除所选(" + count + ")");
        } else {
            deleteButton.setTextColor(getResources().getColor(R.color.delete_status_noselect));
            deleteButton.setText("删除");
        }
    }

    private void deleteItems(List<VideoTaskItem> items) {
        // Edit mode is left before anything is deleted, so the edit bar is hidden and the adapter
        // leaves selection mode first.
        editMode = false;
        updateEditModeUi();
        for (int i = 0; i < items.size(); i++) {
            VideoTaskItem item = items.get(i);
            // Null entries are skipped. Each item goes to the download manager and then to
            // removeItem, which posts one DeleteVideoEvent per removed row.
            if (item != null) {
                VideoDownloadManager.getInstance().deleteVideoTask(item);
                removeItem(item);
            }
        }
    }

    private int countSelected() {
        List<VideoTaskItem> items = taskAdapter.getItems();
        // A null list counts as zero, and null rows are skipped.
        if (items == null) {
            return 0;
        }
        int count = 0;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) != null && items.get(i).selected) {
                count++;
            }
        }
        return count;
    }

    private List<VideoTaskItem> collectSelectedItems() {
        // Always returns a new list, empty when nothing is selected; null rows are skipped.
        List<VideoTaskItem> selectedItems = new ArrayList<>();
        List<VideoTaskItem> items = taskAdapter.getItems();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) != null && items.get(i).selected) {
                selectedItems.add(items.get(i));
            }
        }
        return selectedItems;
    }

    private void loadAd() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // no ad requests before this point in time
        if (System.currentTimeMillis() < 1650969477000l) {
            return;
        }
        // The callbacks below share interstitialAd, interstitialLoading and interstitialRetries
        // with the tap handler, and each one stops early once the activity is finishing.
        com.google.android.ads.admob.AdMobManager.getInstance().loadInterstitial(this, "ca-app-pub-0000000000000000/0000000001",
                new com.google.android.ads.admob.InterstitialAdCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        if (isFinishing()) {
                            return;
                        }
                        // A failed load leaves no ad, so taps fall through to direct playback. One
                        // retry is scheduled 5000 ms later, and only a successful load resets the
                        // counter.
                        interstitialAd = null;
                        interstitialLoading = false;
                        if (adError != null) {
                            new StringBuilder().append("download ad load failed:").append(adError.getMessage());
                        }
                        if (interstitialRetries < 1) {
                            interstitialRetries++;
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loadAd();
                                }
                            }, 5000);
                        }
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        if (isFinishing()) {
                            return;
                        }
                        // The loaded ad becomes available to the tap handler and the retry budget
                        // is restored.
                        interstitialAd = ad;
                        interstitialLoading = false;
                        interstitialRetries = 0;
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        interstitialLoading = true;
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                        if (isFinishing()) {
                            return;
                        }
                        // A failed show is handled like a failed load: the ad is dropped and at
                        // most one reload is scheduled.
                        interstitialAd = null;
                        interstitialLoading = false;
                        if (adError != null) {
                            new StringBuilder().append("download ad load failed:").append(adError.getMessage());
                        }
                        if (interstitialRetries < 1) {
                            interstitialRetries++;
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loadAd();
                                }
                            }, 5000);
                        }
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        if (isFinishing()) {
                            return;
                        }
                        // The shown ad is discarded, playback starts with the path and name saved
                        // at tap time, and a fresh ad is requested after 5000 ms without using the
                        // retry budget.
                        interstitialAd = null;
                        interstitialLoading = false;
                        StorePlayActivity.Launcher.startWithUrl(DownloadDoneActivity.this, playPath, playName);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadAd();
                            }
                        }, 5000);
                    }
                });
    }

    private void loadSecondAd() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // no ad requests before this point in time
        if (System.currentTimeMillis() < 1650969477000l) {
            return;
        }
        // Same load, show and retry cycle as loadAd, but on secondAd, secondAdLoading and
        // secondAdRetries with its own ad unit.
        com.google.android.ads.admob.AdMobManager.getInstance().loadInterstitial(this, "ca-app-pub-0000000000000000/0000000002",
                new com.google.android.ads.admob.InterstitialAdCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        if (isFinishing()) {
                            return;
                        }
                        // A failed load leaves taps to fall back to interstitialAd or direct
                        // playback; one retry follows after 5000 ms.
                        secondAd = null;
                        secondAdLoading = false;
                        if (adError != null) {
                            new StringBuilder().append("download ad load failed:").append(adError.getMessage());
                        }
                        if (secondAdRetries < 1) {
                            secondAdRetries++;
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loadSecondAd();
                                }
                            }, 5000);
                        }
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        if (isFinishing()) {
                            return;
                        }
                        // The loaded ad becomes the first choice on the next tap, and its retry
                        // budget is restored.
                        secondAd = ad;
                        secondAdLoading = false;
                        secondAdRetries = 0;
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        secondAdLoading = true;
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                        if (isFinishing()) {
                            return;
                        }
                        // A failed show drops the ad and schedules at most one reload, as a failed
                        // load does.
                        secondAd = null;
                        secondAdLoading = false;
                        if (adError != null) {
                            new StringBuilder().append("download ad load failed:").append(adError.getMessage());
                        }
                        if (secondAdRetries < 1) {
                            secondAdRetries++;
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loadSecondAd();
                                }
                            }, 5000);
                        }
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        if (isFinishing()) {
                            return;
                        }
                        // The shown ad is discarded, the stored file is played, and a new second
                        // ad is requested 5000 ms later.
                        secondAd = null;
                        secondAdLoading = false;
                        StorePlayActivity.Launcher.startWithUrl(DownloadDoneActivity.this, playPath, playName);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadSecondAd();
                            }
                        }, 5000);
                    }
                });
    }

}
