/*
 * Lists download tasks in two sections: one summary row for all unfinished tasks, and one row per
 * series of completed tasks. loadDownloads rebuilds the whole list on initData and again on each
 * DeleteVideoEvent or DownloadSucEvent, which are delivered on the main thread to this class
 * marked with BindEventBus. The empty view shows a message when neither section has rows.
 */
package com.movie.vod.ui.down;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeffmony.downloader.VideoDownloadManager;
import com.jeffmony.downloader.model.VideoTaskItem;
import com.leaf.library.StatusBarUtil;
import com.movie.vod.R;
import com.movie.vod.base.BaseActivity2;
import com.movie.vod.bean.DeleteVideoEvent;
import com.movie.vod.bean.DownloadSucEvent;
import com.movie.vod.bean.MyDownloadBean;
import com.movie.vod.eventbus.BindEventBus;
import com.movie.vod.ui.down.adapter.MyDownloadAdapter;
import com.movie.vod.ui.widget.EmptyView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的下载：正在下载（一行）和已下载的每部剧（一行）
 */
@BindEventBus
public class MyDownLoadActivity extends BaseActivity2 {
    private MyDownloadAdapter adapter;
    private EmptyView emptyView;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyDownLoadActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_download;
    }

    @Override
    public void initView() {
        StatusBarUtil.setDarkMode(this);
        findViewById(R.id.rlBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        emptyView = findViewById(R.id.emptyview);
        RecyclerView recyclerView = findViewById(R.id.down_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty; loadDownloads fills it.
        adapter = new MyDownloadAdapter(this, new ArrayList<>(), null);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        loadDownloads();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeleteVideoEvent event) {
        loadDownloads();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DownloadSucEvent event) {
        loadDownloads();
    }

    private void loadDownloads() {
        MyDownloadBean downloading = null;
        Map<String, MyDownloadBean> series = new LinkedHashMap<>();
        for (VideoTaskItem item : VideoDownloadManager.getInstance().getAllTasks()) {
            if (!item.isCompleted()) {
                // The first unfinished task seeds the row, and a running task later replaces a
                // non-running one. count includes every unfinished task: for example, paused A,
                // running B and paused C give item B and count 3.
                if (downloading == null) {
                    downloading = new MyDownloadBean();
                    downloading.isDownloading = true;
                    downloading.item = item;
                } else if (item.isRunning() && !downloading.item.isRunning()) {
                    downloading.item = item;
                }
                downloading.count++;
                continue;
            }
            // 名称为 "剧名 集名"
            String name = item.name == null ? "" : item.name;
            // The series title is the name before the last space, so "Drama E01" gives "Drama". A
            // name with no space, or with its only space at index 0, stays whole.
            String title = name.lastIndexOf(' ') > 0 ? name.substring(0, name.lastIndexOf(' ')) : name;
            // A LinkedHashMap keeps series in the order they first appear. The icon comes from the
            // first completed task of each series.
            MyDownloadBean group = series.get(title);
            if (group == null) {
                group = new MyDownloadBean();
                group.title = title;
                group.icon = item.getCoverUrl();
                group.group = new ArrayList<>();
                series.put(title, group);
            }
            group.group.add(item);
            group.count++;
            // The size adds up the download size of each completed task in the series.
            group.size += item.getDownloadSize();
        }
        List<MyDownloadBean> items = new ArrayList<>();
        if (downloading != null) {
            // A section title is added only when its section has rows.
            items.add(sectionTitle("正在下载"));
            items.add(downloading);
        }
        if (!series.isEmpty()) {
            items.add(sectionTitle("已下载"));
            items.addAll(series.values());
        }
        adapter.setItemsDelayed(items);
        // When there is neither an unfinished task nor a completed one, the list is empty and the
        // message replaces it.
        if (items.isEmpty()) {
            emptyView.showErrorMessage(0, "暂无下载");
        } else {
            emptyView.hide();
        }
    }

    /**
     * A heading row has only isTitle and title set.
     */
    private MyDownloadBean sectionTitle(String title) {
        MyDownloadBean bean = new MyDownloadBean();
        bean.isTitle = true;
        bean.title = title;
        return bean;
    }
}
