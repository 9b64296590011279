// Stand-in for the yc video player library's player view (com.yc.video.player.VideoPlayer; the library is not served):
// a plain FrameLayout for the layouts activity_tv and normal_player. Its player members come with the play issue.
package com.yc.video.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class VideoPlayer extends FrameLayout {
    public VideoPlayer(Context context) {
        super(context);
    }

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
