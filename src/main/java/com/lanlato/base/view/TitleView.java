/*
 * Extends the base title bar with short aliases that forward to its setters, plus two listeners
 * that report left-text and right-text clicks. All layout and click state come from BaseTitleView,
 * and the only fields this class adds are those two listeners.
 */
package com.lanlato.base.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

/**
 * description 简化的TitleView，提供简单方法设置标题、左右按钮
 */

public class TitleView extends BaseTitleView {

    public TitleView(Context context) {
        super(context);
        init();
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Fires only onLeftTextClick and skips the multi-click counter that leftClickListener feeds.
     */
    public OnClickListener leftTextClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (titleListener != null) {
                titleListener.onLeftTextClick();
            }
        }
    };

    public OnClickListener rightTextClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (titleListener != null) {
                titleListener.onRightTextClick();
            }
        }
    };

    private void init() {
    }

    /**
     * 清除标题
     */
    public void clearCenter() {
        // Empty text makes setCenterView clear the center layout.
        setCenterView("");
    }


    public void setRightButton(boolean show) {
    }

    /**
     * 添加带字号的文本按钮
     *
     * @param textSizeSp 文本大小（dp）。若为 0 或负数，采用默认值。
     */
    public void addCenterTextWithSize(String text, int textSizeSp) {
        // A size of zero or below makes addCenterTextButton use the default title size of 20.
        addCenterTextButton(text, textSizeSp, null);
    }

    /**
     * 添加带颜色（hex）的文本按钮
     *
     * @param hexColor 形如 "#RRGGBB" 或 "#AARRGGBB"
     */
    public void addCenterTextWithColor(String text, String hexColor) {
        // Passing -1 makes addCenterTextButton use the default title size of 20.
        addCenterTextButton(text, -1, hexColor);
    }

    /**
     * 设置左侧按钮图标（资源ID）
     */
    public void setLeftButton(int iconRes) {
        setLeftView(iconRes);
    }

    /**
     * 设置右侧按钮图标（资源ID）
     */
    public void setRightButton(int iconRes) {
        setRightView(iconRes);
    }

    /**
     * Null or empty titles are ignored and leave the current title in place; clearCenter removes
     * it.
     */
    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            setCenterView(title);
        }
    }

    /**
     * 设置左侧按钮文本
     */
    public void setLeftButton(String title) {
        setLeftView(title);
    }

    /**
     * 设置右侧按钮文本
     */
    public void setRightButton(String title) {
        setRightView(title);
    }

    /**
     * Every callback is a no-op, so an instance can be set as the listener as is, or subclassed to
     * override only the callbacks needed.
     */
    public static class EmptyTitleListener implements BaseTitleView.OnTitleClickListener {


        @Override
        public void onLeftClick() {

        }

        @Override
        public void onRightClick() {

        }

        @Override
        public void onCenterClick() {

        }

        @Override
        public void onLeftTextClick() {

        }

        @Override
        public void onRightTextClick() {

        }

        @Override
        public void onMultiClick() {

        }
    }
}
