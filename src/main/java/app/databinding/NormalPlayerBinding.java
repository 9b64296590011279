/*
 * Declares the typed view fields of the player page layout: the video player, detail and summary
 * views, play list and play sources, a comment list inside a refresh container, a download panel
 * and a loading indicator. Its constructor only stores the views it is given, in a fixed parameter
 * order that a subclass must follow. The static inflate and bind overloads reach ViewDataBinding
 * with R.layout.normal_player, using DataBindingUtil's default component when none is passed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.movie.vod.R;
import com.movie.vod.ui.play.PlayListView;
import com.movie.vod.ui.play.SummaryView;
import com.movie.vod.ui.play.VideoDetailView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yc.video.player.VideoPlayer;

/**
 * The class is abstract, so views are located by a subclass such as PlayerPageBinding, which
 * resolves each field from an index table and passes it in the constructor's order.
 */
public abstract class NormalPlayerBinding extends ViewDataBinding {
    @NonNull
    public final VideoDetailView detailView;

    @NonNull
    public final LinearLayout llCommentList;

    @NonNull
    public final LinearLayout llDownload;

    /**
     * playSourceView is typed as a plain LinearLayout, not a custom view, unlike playListView
     * below.
     */
    @NonNull
    public final LinearLayout playSourceView;

    @NonNull
    public final PlayListView playListView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * rlComment is declared as a LinearLayout and rlLoading as a RelativeLayout, so any casts in
     * callers must follow these types.
     */
    @NonNull
    public final LinearLayout rlComment;

    @NonNull
    public final RelativeLayout rlLoading;

    @NonNull
    public final RecyclerView rvComment;

    @NonNull
    public final RecyclerView rvDownload;

    @NonNull
    public final SummaryView summaryView;

    @NonNull
    public final TextView tvAllDownload;

    @NonNull
    public final TextView tvCommentListTitle;

    @NonNull
    public final TextView tvDownloading;

    @NonNull
    public final TextView tvDownloadingCount;

    @NonNull
    public final TextView tvDownloadTitle;

    @NonNull
    public final TextView tvPlaySourceTitle;

    @NonNull
    public final TextView tvSize;

    /**
     * videoView is a VideoPlayer from the com.yc.video library, not android.widget.VideoView.
     */
    @NonNull
    public final VideoPlayer videoView;

    public NormalPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        VideoDetailView detailView, LinearLayout llCommentList, LinearLayout llDownload,
        LinearLayout playSourceView, PlayListView playListView, ProgressBar progressBar,
        RecyclerView recyclerView, SmartRefreshLayout refreshLayout, LinearLayout rlComment,
        RelativeLayout rlLoading, RecyclerView rvComment, RecyclerView rvDownload,
        SummaryView summaryView, TextView tvAllDownload, TextView tvCommentListTitle,
        TextView tvDownloading, TextView tvDownloadingCount, TextView tvDownloadTitle,
        TextView tvPlaySourceTitle, TextView tvSize, VideoPlayer videoView) {
        // Twenty-one views are assigned after the base constructor. Many share the TextView,
        // RecyclerView or LinearLayout type, so an argument swapped in a subclass still compiles
        // and only shows up at run time as the wrong view.
        super(_bindingComponent, _root, _localFieldCount);
        this.detailView = detailView;
        this.llCommentList = llCommentList;
        this.llDownload = llDownload;
        this.playSourceView = playSourceView;
        this.playListView = playListView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.rlComment = rlComment;
        this.rlLoading = rlLoading;
        this.rvComment = rvComment;
        this.rvDownload = rvDownload;
        this.summaryView = summaryView;
        this.tvAllDownload = tvAllDownload;
        this.tvCommentListTitle = tvCommentListTitle;
        this.tvDownloading = tvDownloading;
        this.tvDownloadingCount = tvDownloadingCount;
        this.tvDownloadTitle = tvDownloadTitle;
        this.tvPlaySourceTitle = tvPlaySourceTitle;
        this.tvSize = tvSize;
        this.videoView = videoView;
    }

    @NonNull
    public static NormalPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NormalPlayerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; root provides layout parameters, and attachToRoot controls
        // whether the inflated tree is added to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NormalPlayerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.normal_player, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static NormalPlayerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Null parent and no attach, as used by the one-argument inflate.
        return ViewDataBinding.inflateInternal(inflater, R.layout.normal_player, null, false, component);
    }

    public static NormalPlayerBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NormalPlayerBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view inflated from normal_player; the cast assumes the base
        // class produced a NormalPlayerBinding.
        return (NormalPlayerBinding) ViewDataBinding.bind(component, view, R.layout.normal_player);
    }
}
