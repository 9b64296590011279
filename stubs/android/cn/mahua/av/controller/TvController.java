// Stand-in for the player UI library's live-TV controller (cn.mahua.av, not served): it keeps the title and draws
// nothing.
package cn.mahua.av.controller;

import android.content.Context;

import com.yc.video.controller.BaseVideoController;

public class TvController extends BaseVideoController {
    private String title;

    public TvController(Context context) {
        super(context);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setCanChangePosition(boolean canChangePosition) {
    }
}
