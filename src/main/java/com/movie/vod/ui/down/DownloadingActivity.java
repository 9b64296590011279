/*
 * Shows the download tasks that are not yet complete, lets the user pause or resume them one by
 * one or all at once, and lets them delete tasks singly or in bulk through an edit mode. initView
 * builds the list and loads tasks from VideoDownloadManager on a worker thread, then hands the
 * result to the adapter on the UI thread. Progress and state callbacks from the manager's global
 * listener go through replaceItem, which swaps in the updated item and redraws the list. The flags
 * isEditMode, isAllSelected and playState are shared by the click handlers and must stay in step
 * with the labels they control. The global listener is registered on load and cleared in
 * onDestroy.
 */
package com.movie.vod.ui.down;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.jeffmony.downloader.VideoDownloadManager;
import com.jeffmony.downloader.model.VideoTaskItem;
import com.leaf.library.StatusBarUtil;
import com.movie.vod.R;
import com.movie.vod.base.BaseActivity2;
import com.movie.vod.bean.DeleteVideoEvent;
import com.movie.vod.bean.DownloadSucEvent;
import com.movie.vod.ui.down.adapter.VideoTaskAdapter;
import com.movie.vod.ui.play.dialog.NormalDialog;
import com.movie.vod.ui.widget.EmptyView;
import com.movie.vod.utils.ThreadUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.jeffmony.downloader.listener.DownloadProgressListener;

import com.jeffmony.downloader.utils.Logger;

import org.greenrobot.eventbus.EventBus;

/**
 * The screen's state lives in the adapter's item list. Every add, remove and replace reads
 * adapter.getItems() and writes back through setItems or notifyDataSetChanged.
 */
public class DownloadingActivity extends BaseActivity2 {
    private static final int ACTION_START_ALL = 0;
    private static final int ACTION_PAUSE_ALL = 1;
    private boolean isEditMode;
    private boolean isAllSelected;
    /**
     * Timestamps in milliseconds for throttling onDownloadUpdate and onDownloadProgress. Each is
     * shared by all items, not kept per task.
     */
    private long lastItemUpdateTime;
    private long lastProgressUpdateTime;
    public TextView statusText;
    public ImageView statusIcon;
    public View editLayout;
    public View deleteLayout;
    public TextView taskTitle;
    public TextView editButton;
    public TextView deleteButton;
    public TextView selectAllButton;
    private RecyclerView recyclerView;
    public EmptyView emptyView;

    private VideoTaskAdapter adapter;
    private List<VideoTaskItem> taskItems;

    /**
     * Filled by loadDownloadingTasks with every task that is not completed, then used as
     * taskItems.
     */
    public List<VideoTaskItem> activeItems = new ArrayList<>();
    /**
     * Holds the action the "all" button will perform next, not the current download state.
     * ACTION_PAUSE_ALL means tasks are running and a tap pauses them. It starts at -1 so the first
     * updatePlayState call always applies.
     */
    public int playState = -1;

    public final String TAG = "DownloadingActivity";


    @Override
    public void initListeners() {
        selectAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles between selecting and clearing every row, flipping the label between
                // "select all" and "deselect all", then refreshes the delete count.
                if(isAllSelected) {
                    adapter.selectAll(false);
                    isAllSelected = false;
                    selectAllButton.setText("全选");
                } else {
                    adapter.selectAll(true);
                    isAllSelected = true;
                    selectAllButton.setText("取消全选");
                }
                updateDeleteButton();
            }
        });

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gathers the rows marked selected. If none are selected, a "nothing selected"
                // toast is shown and nothing is deleted.
                List<VideoTaskItem> items = collectSelected();
                if(items == null || items.size() ==0 ) {
                    ToastUtils.showShort("未选择任何数据");
                    return;
                }
                deleteItems(items);
            }
        });

        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips edit mode. updateEditMode then syncs the button text, the edit bar and the
                // adapter.
                isEditMode = !isEditMode;
                updateEditMode();
            }
        });

        findViewById(tiantian.movie.video.shipin.film.R.id.rlBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Applies the pending bulk action to every listed task by URL. Resume passes the
                // item's stored headers back to the manager.
                List<VideoTaskItem> items = adapter.getItems();
                for(int i=0;i<items.size();i++) {
                    VideoTaskItem item = items.get(i);
                    if(playState == ACTION_PAUSE_ALL) {
                        VideoDownloadManager.getInstance().pauseDownloadTask(item.getUrl());
                    } else {
                        VideoDownloadManager.getInstance().resumeDownloadTask(item.getUrl(),
                                item.headers);
                    }
                }
                // After acting, the button switches to the opposite action. For example, tapping
                // while it reads "pause all" pauses every task and relabels it "start all".
                if(playState == ACTION_PAUSE_ALL) {
                    updatePlayState(ACTION_START_ALL);
                } else {
                    updatePlayState(ACTION_PAUSE_ALL);
                }

            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtil.setDarkMode(this);
        editButton = findViewById(tiantian.movie.video.shipin.film.R.id.tvEdit);
        editLayout = findViewById(R.id.edit_layout);
        selectAllButton = findViewById(tiantian.movie.video.shipin.film.R.id.tvSelect);
        taskTitle = findViewById(R.id.tv_task_title);
        deleteButton = findViewById(tiantian.movie.video.shipin.film.R.id.tvSelectCount);
        recyclerView =  findViewById(R.id.down_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        emptyView = findViewById(com.lanlato.base.R.id.emptyview);
        deleteLayout = findViewById(R.id.linear);
        statusText = findViewById(R.id.tv_status);
        statusIcon = findViewById(R.id.iv_status);

        // Starts with an empty list so the adapter exists before the asynchronous load fills it.
        taskItems = new ArrayList<>();
        adapter = new VideoTaskAdapter(this,taskItems, adapterListener);
        recyclerView.setAdapter(adapter);

        loadDownloadingTasks();

        // Registers the listener on the calling thread as well, so callbacks reach this screen
        // even before the worker thread runs.
        VideoDownloadManager.getInstance().setGlobalDownloadListener(progressListener);


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_downloading;
    }

    /**
     * Appends the item only if no listed item is equals() to it. Adding the same task twice leaves
     * a single row.
     */
    public void addItem(VideoTaskItem item) {
        List<VideoTaskItem> datas  = adapter.getItems();
        boolean contain = false;
        for(int i=0;i<datas.size();i++) {
            if(datas.get(i).equals(item)) {
                contain = true;
                break;
            }
        }

        if(!contain) {
            datas.add(item);
            adapter.setItems(datas);
        }


    }

    public void setItems(List<VideoTaskItem> items) {
        // Does nothing before initView has created the adapter.
        if(adapter == null) return;
        this.taskItems = items;
        adapter.setItems(items);
    }

    /**
     * Matches by URL rather than equals(), removes at most one row, and stops at the first match.
     */
    public void removeItem(VideoTaskItem item) {
        List<VideoTaskItem> items = adapter.getItems();
        Iterator<VideoTaskItem> iterator = items.iterator();
        while(iterator.hasNext()) {
            VideoTaskItem listItem = iterator.next();
            if(listItem.getUrl().equals(item.getUrl())) {
                iterator.remove();

                adapter.setItems(items);
                // When the last row goes, the empty view shows "no videos downloading" and a
                // DeleteVideoEvent is posted with the removed item. Removing any earlier row posts
                // nothing.
                if(items.size() ==0) {
                    emptyView.showErrorMessage(0,"无正在下载视频");
                    EventBus.getDefault().post(new DeleteVideoEvent(item,true));
                }
                break;
            }
        }


    }



    /**
     * The label reads "delete selected (n)" in the selected colour when n > 0, for example
     * "删除所选(2)". Otherwise it reads a plain "delete" in the unselected colour.
     */
    private void updateDeleteButton() {
        int deleteCount = countSelected();
        if (deleteCount > 0) {
            deleteButton.setTextColor(getResources().getColor(R.color.delete_status_select));
            deleteButton.setText("删除所选(" + deleteCount + ")");
        } else {
            deleteButton.setTextColor(getResources().getColor(R.color.delete_status_noselect));
            deleteButton.setText("删除");
        }
    }

    private void updatePlayState(int state) {
        // Repeated calls with the same state skip the icon and text updates.
        if(state == playState) return;
        if(state == ACTION_PAUSE_ALL) {
            statusIcon.setImageResource(R.drawable.downloading_pause);
            statusText.setText("全部暂停");
            playState = ACTION_PAUSE_ALL;
        } else {
            statusIcon.setImageResource(R.drawable.downloading_play);
            statusText.setText("全部开始");
            playState = ACTION_START_ALL;
        }
    }

    /**
     * Null rows are skipped, and a null list counts as zero.
     */
    private int countSelected() {
        List<VideoTaskItem> items = adapter.getItems();
        if(items == null) return 0;
        int count = 0;
        for(int i=0;i<items.size();i++) {
            if(items.get(i) == null) continue;
            if(items.get(i).selected)  count++;
        }
        return count;
    }

    private void updateEditMode() {
        if(isEditMode) {
            editButton.setText("取消");
            editLayout.setVisibility(View.VISIBLE);
            // Entering edit mode always begins with nothing selected, so the select-all flag and
            // label are reset and the delete button shows zero.
            adapter.selectAll(false);
            isAllSelected= false;
            selectAllButton.setText("全选");
            updateDeleteButton();
        }else {
            editButton.setText("编辑");
            editLayout.setVisibility(View.GONE);
        }

        // The adapter is told in both directions, so rows show or hide their selection controls.
        adapter.setEditMode(isEditMode);

    }

    private void deleteItems(List<VideoTaskItem> items) {
        // Edit mode is closed before deleting so the edit bar is hidden. Leaving edit mode does
        // not clear each item's selected flag.
        isEditMode = false;
        updateEditMode();
        for(int i=0;i<items.size();i++) {
            VideoTaskItem videoTaskItem = items.get(i);
            if(videoTaskItem == null) continue;
            VideoDownloadManager.getInstance().deleteVideoTask(videoTaskItem);
            removeItem(videoTaskItem);
        }



    }

    /**
     * Returns a new list holding the selected non-null rows in display order. It is never null.
     */
    private List<VideoTaskItem> collectSelected() {
        List<VideoTaskItem> items = new ArrayList<>();
        List<VideoTaskItem> datas = adapter.getItems();
        for(int i=0;i<datas.size();i++) {
            if(datas.get(i) == null) continue;
            if(datas.get(i).selected)  items.add(datas.get(i));
        }
        return items;
    }

    /**
     * Reads all tasks on a worker thread because getAllTasks may be slow, then touches views only
     * inside runOnUiThread.
     */
    private void loadDownloadingTasks() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {

                VideoDownloadManager.getInstance().setGlobalDownloadListener(progressListener);

                List<VideoTaskItem> downloadingTasks = VideoDownloadManager.getInstance().getAllTasks();
                // Stops early if the activity is closing, so no views are updated after the user
                // has left.
                if (isFinishing()) {
                    return;
                }
                boolean hasPlay = false;
                for (int i = 0; i < downloadingTasks.size(); i++) {
                    VideoTaskItem item = downloadingTasks.get(i);
                    // Completed tasks are left out of this list. For example, from one completed,
                    // one running and one paused task, only the last two are shown.
                    if (item.isCompleted()) continue;

                    new StringBuilder().append("-==").append(downloadingTasks.get(i).name)
                            .append(" status:").append(downloadingTasks.get(i).getState());
                    activeItems.add(item);
                    // hasPlay becomes true if any shown task is running. In that case the button
                    // offers "pause all", otherwise "start all".
                    if(item.isRunning()) {
                        hasPlay = true;
                    }
                }
                taskItems = activeItems;
                boolean finalHasPlay = hasPlay;
                // Views are updated on the UI thread. An empty result shows the empty view and
                // leaves playState unchanged.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.setItems(taskItems);
                        if(taskItems.size() ==0) {
                            emptyView.showErrorMessage(0,"无正在下载视频");
                        } else {
                            if(finalHasPlay) {
                                updatePlayState(ACTION_PAUSE_ALL);
                            } else {
                                updatePlayState(ACTION_START_ALL);
                            }
                        }
                    }
                });
            }
        });



    }

    //刷新

    private void replaceItem(VideoTaskItem item) {
        // Posts to the UI thread so download callbacks can call this from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                List<VideoTaskItem> items = adapter.getItems();
                for(int i=0;i<items.size();i++) {
                    VideoTaskItem videoTaskItem = items.get(i);
                    // Finds the listed item that is equals() to the update and puts the new object
                    // in its place. Updates for tasks not in the list are ignored.
                    if(videoTaskItem.equals(item)) {
                        items.set(i,item);
                        adapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        });

    }

    /**
     * Long-pressing a row asks for confirmation ("are you sure you want to delete"). Only the
     * confirm button deletes the task from the manager and removes the row.
     */
    private void confirmDelete(VideoTaskItem item) {
        NormalDialog dialog = new NormalDialog(this);
        dialog.show();
        dialog.setListener(new NormalDialog.DialogListener() {
            @Override
            public void onConfirm() {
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

    private VideoTaskAdapter.TaskClickListener adapterListener = new VideoTaskAdapter.TaskClickListener() {
        @Override
        public void onItemClick(VideoTaskItem item, int position) {
            if(isEditMode) {
                // In edit mode the tap checks selection. If everything was selected and this row
                // is now unselected, the select-all flag and label are reset so a later tap
                // selects everything again.
                if(isAllSelected) {
                    if(!item.selected) {
                        isAllSelected = false;
                        selectAllButton.setText("全选");
                    }
                }
                adapter.notifyDataSetChanged();
                updateDeleteButton();

            } else {
                // Outside edit mode a tap toggles the task. A running task is paused, anything
                // else is resumed with its headers, and the row is then refreshed.
                if (item.isRunning()) {
                    VideoDownloadManager.getInstance().pauseDownloadTask(item.getUrl());
                    replaceItem(item);
                } else {
                    VideoDownloadManager.getInstance().resumeDownloadTask(item.getUrl(),
                            item.headers);
                    replaceItem(item);
                }
            }


        }

        @Override
        public void onItemLongClick(VideoTaskItem item, int removePosition) {
            confirmDelete(item);
        }
    };





    /**
     * Maps each manager callback to a row refresh, except success, which removes the row.
     */
    private DownloadProgressListener progressListener = new DownloadProgressListener() {
        @Override
        public void onDownloadProgress(final VideoTaskItem item) {
            long currentTime = System.currentTimeMillis();
            // At most one progress refresh goes through per second across all tasks. For example,
            // an update at 1500 ms after one at 1000 ms is dropped, while one at 2100 ms goes
            // through.
            if (currentTime - lastProgressUpdateTime > 1000) {
                Logger.d("allDownload", "-==" + "onDownloadProgress: " + item.getPercentText()
                        + ", curTs=" + item.getCurTs()
                        + ", totalTs=" + item.getTotalTs()
                        + ", name=" + item.name);
                replaceItem(item);
                lastProgressUpdateTime = currentTime;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Incoming progress means something is downloading, so the button switches
                        // to offering "pause all".
                        updatePlayState(ACTION_PAUSE_ALL);

                    }
                });
            }
        }

        @Override
        public void onDownloadDefault(VideoTaskItem item) {
            Logger.d("allDownload", "onDownloadDefault: $item");
            replaceItem(item);
        }

        @Override
        public void onDownloadPending(VideoTaskItem item) {
            Logger.d("allDownload", "onDownloadPending: $item");
            replaceItem(item);
        }

        @Override
        public void onDownloadPrepare(VideoTaskItem item) {
            Logger.d("allDownload", "onDownloadPrepare: $item");
            replaceItem(item);
        }

        @Override
        public void onDownloadStart(VideoTaskItem item) {
            Logger.d("allDownload", "onDownloadStart: " + item.name + " " + item.getUrl());
            replaceItem(item);
        }

        // Success is removed and announced on the UI thread through a DownloadSucEvent, so another
        // screen can pick up the finished item.
        @Override
        public void onDownloadSuccess(VideoTaskItem item) {
            Logger.d("allDownload",  "onDownloadSuccess: $item");
            if (!item.successHandled) {//标志位，防止重复回调成功
                item.successHandled = true;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        removeItem(item);
                        EventBus.getDefault().post(new DownloadSucEvent(item));

                    }
                });

            }

        }

        @Override
        public void onDownloadError(VideoTaskItem item) {
            Logger.d("allDownload",  "onDownloadError: " +  item.getUrl());
            replaceItem(item);
        }

        @Override
        public void onDownloadChanged(VideoTaskItem item) {
            super.onDownloadChanged(item);
            replaceItem(item);
        }

        @Override
        public void onDownloadPause(VideoTaskItem item) {
            Logger.d("allDownload",  "onDownloadPause: " + item.name + " " + item.getUrl());
            replaceItem(item);

        }

        // Throttled separately from progress, using the same one-second shared window.
        @Override
        public void onDownloadUpdate(VideoTaskItem item) {
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastItemUpdateTime > 1000) {
                replaceItem(item);
                lastItemUpdateTime = currentTime;
            }
        }
    };

    /**
     * Opens this screen from any Context. A non-activity context may need FLAG_ACTIVITY_NEW_TASK,
     * which is not set here.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, DownloadingActivity.class);
        context.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.gyf.immersionbar.ImmersionBar.with(this).statusBarDarkFont(
                true).init();
    }


    /**
     * Clearing the global listener stops the manager from calling back into this finished activity
     * and its views.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        VideoDownloadManager.getInstance().setGlobalDownloadListener(null);
    }




}
