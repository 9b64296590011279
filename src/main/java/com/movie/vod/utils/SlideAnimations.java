/*
 * Builds fresh 300 ms horizontal slides measured in the view's own width: slideIn moves from one
 * width to the right into place, slideOut moves back out. Neither keeps its end state, so a view
 * that should stay hidden after slideOut must be hidden separately.
 */
package com.movie.vod.utils;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * 面板从右边滑入、向右边滑出
 */
public class SlideAnimations {
    private static final long DURATION = 300L;

    public static Animation slideIn() {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(DURATION);
        return animation;
    }

    public static Animation slideOut() {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(DURATION);
        return animation;
    }
}
