// Stand-in for the player UI library's standard controller (cn.mahua.av, not served): it keeps the title, the loading
// message, the tool views and the cover image view its callers set, and draws nothing.
package cn.mahua.av.controller;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.mahua.av.play.ControllerClickListener;

import com.yc.video.controller.BaseVideoController;

public class AvNormalPlayController extends BaseVideoController {
    private final ImageView thumb;
    private final LinearLayout tools;
    private String title;
    private String loadingMessage;
    private ControllerClickListener clickListener;

    public AvNormalPlayController(Context context) {
        super(context);
        thumb = new ImageView(context);
        addView(thumb);
        tools = new LinearLayout(context);
        addView(tools);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setLoadingMessage(String message) {
        loadingMessage = message;
    }

    public String getLoadingMessage() {
        return loadingMessage;
    }

    public void showPreviewLoading() {
    }

    public void showBottomProgress(boolean show) {
    }

    public void showTcpSpeed(boolean show) {
    }

    public void setControllerClickListener(ControllerClickListener listener) {
        clickListener = listener;
    }

    public void addTools(View view) {
        tools.addView(view);
    }

    public ImageView getThumb() {
        return thumb;
    }
}
