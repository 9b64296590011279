/*
 * Builds a title bar as a FrameLayout that stacks a full-size background image, a hidden bottom
 * divider and three horizontal LinearLayouts pinned to the start, end and center. Each setter
 * empties one of those layouts. For a nonzero icon, non-empty text or non-null view, it then adds
 * one styled child that is wired to a shared click listener. Clicks go to a single
 * OnTitleClickListener. Center and left clicks also feed one counter that fires onMultiClick after
 * five quick clicks. The constructors create all layouts, so any setter works right after
 * construction; the center margins are computed later, in a posted task.
 */
package com.lanlato.base.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lanlato.base.utils.DimensionUtils;

/**
 * description 基础titleView，提供自定义设置左中右view及点击事件监听
 */

public class BaseTitleView extends FrameLayout {

    /**
     * Sits at child index 0, so it draws behind every other child; setTitleBackgroundView puts its
     * replacement at the same index.
     */
    public ImageView titleBackgroundView;
    /**
     * Starts GONE, and nothing in this class makes it visible, so callers must show it through
     * getBottomLine.
     */
    public View bottomLine;
    public LinearLayout leftLayout;
    public LinearLayout centerLayout;
    public LinearLayout rightLayout;
    /**
     * May be null: every click handler checks it, and with no listener set, clicks also don't
     * count toward the multi-click.
     */
    public OnTitleClickListener titleListener;
    /**
     * Assigned only in onFinishInflate, which Android calls only for views inflated from XML, so
     * it stays null for instances built in code.
     */
    public LayoutInflater inflater;

    /**
     * styleButton turns these dp values into padding through dp2px; at density 2, 15dp and 5dp
     * become 30px and 10px.
     */
    public static final int BUTTON_PADDING_H_DP = 15;
    public static final int BUTTON_PADDING_V_DP = 5;
    /**
     * Applied with COMPLEX_UNIT_DIP, so the text does not follow the user's font scale as sp
     * would.
     */
    public static final int BUTTON_TEXT_SIZE = 16; // dp
    public static final int TITLE_TEXT_SIZE = 20; // dp
    public static final int DEFAULT_TEXT_COLOR = 0xFFFFFAFA; // rgb(255, 250, 250)
    /**
     * Caps the width of left and right text buttons; longer text is cut on one line with an
     * ellipsis.
     */
    private static final int MAX_BUTTON_WIDTH_DP = 120;
    /** 多击检测：最大触发次数（累计点击 5 次） */
    private final int maxClickCount = 5;
    /** 多击检测：相邻两次点击的最大间隔时长（毫秒） */
    private final int clickIntervalMs = 3000;
    /** 多击检测：上一次点击时间（uptimeMillis） */
    private long lastClickTime = 0;
    /** 多击检测：当前连续点击计数 */
    private int clickCount = 0;

    // 监听器初始化
    public OnClickListener centerClickListener = new OnClickListener() {
        // The listener is notified first, then the click counts toward the multi-click sequence.
        @Override
        public void onClick(View v) {
            if (titleListener != null) {
                titleListener.onCenterClick();
                handleMultiClick();
            }
        }
    };
    /**
     * Left clicks advance the same counter as center clicks, so mixing left and center taps can
     * still reach five.
     */
    public OnClickListener leftClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (titleListener != null) {
                titleListener.onLeftClick();
                handleMultiClick();
            }
        }
    };
    /**
     * Right clicks never touch the multi-click counter.
     */
    public OnClickListener rightClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (titleListener != null) {
                titleListener.onRightClick();
            }
        }
    };

    /**
     * Each click must follow the previous one within 3000 ms; a longer gap restarts the count at
     * 1, with this click as the first. A lastClickTime of 0 means no sequence has started, so the
     * first click skips the gap test. Trace: clicks at 1000, 2000, 3000, 4000 and 5000 ms give
     * counts 1 to 5, and the fifth resets both fields and calls onMultiClick. Clicks at 1000, 2000
     * and 6000 ms give counts 1, 2, then 1 again, because of the 4000 ms gap.
     */
    public void handleMultiClick() {
        long now = SystemClock.uptimeMillis();
        if (now - lastClickTime > clickIntervalMs && lastClickTime != 0) {
            clickCount = 1;
            lastClickTime = now;
            return;
        }
        lastClickTime = now;
        if (++clickCount == maxClickCount) {
            clickCount = 0;
            lastClickTime = 0;
            if (titleListener != null) {
                titleListener.onMultiClick();
            }
        }
    }

    /**
     * Posted so it runs after a layout pass, when getWidth returns real sizes. Both sides get the
     * same margin: the largest of the left width, right width and titleHeight. This keeps the
     * center centered and clear of the side buttons. For example, left 150px, right 90px and
     * titleHeight 180px give 180px on each side. Only initViews calls this, so later changes to
     * the side content do not recompute it.
     */
    public void updateCenterMargins() {
        post(new Runnable() {
            @Override
            public void run() {
                int leftWidth = (leftLayout == null) ? 0 : leftLayout.getWidth();
                int rightWidth = (rightLayout == null) ? 0 : rightLayout.getWidth();

                int marginWidth = Math.max(rightWidth, leftWidth);
                marginWidth = Math.max(marginWidth, titleHeight);

                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) centerLayout.getLayoutParams();
                params.setMargins(marginWidth, params.topMargin, marginWidth, params.bottomMargin);

                // Start and end margins exist only from API 17; setting them as well keeps
                // right-to-left layouts consistent with the left and right values.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    params.setMarginStart(marginWidth);
                    params.setMarginEnd(marginWidth);
                }
                centerLayout.setLayoutParams(params);
            }
        });
    }

    // 布局参数初始化
    public int statusBarHeight;
    /**
     * The default of 60dp in pixels, used as the minimum center margin rather than as the bar's
     * own height.
     */
    public int titleHeight;

    /**
     * All three constructors run initViews, so the child layouts exist before any setter is
     * called.
     */
    public BaseTitleView(Context context) {
        super(context);
        initViews();
    }

    public BaseTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public BaseTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /** 将 dp 值转换为像素（px） */
    private int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel instead of truncating: 15dp at density 1.5 is
        // 22.5, which becomes 23.
        return (int) (scale * dpValue + 0.5f);
    }

    /** 获取系统状态栏高度（px），若获取失败则返回约 25dp 对应的像素 */
    private int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // getIdentifier returns 0 when the system dimen is absent, which selects the fallback; at
        // density 2.75 that gives ceil(68.75) = 69px.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        // 若获取到系统高度则直接返回；否则按约 25dp 比例回退
        return (resourceId > 0) ? resources.getDimensionPixelSize(resourceId)
                : (int) Math.ceil(25 * resources.getDisplayMetrics().density);
    }

    private void initBackgroundView() {
        titleBackgroundView = new ImageView(getContext());
        // 全屏覆盖
        LayoutParams params = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        titleBackgroundView.setLayoutParams(params);
        // Index 0 places it beneath all later children in drawing order.
        addView(titleBackgroundView, 0);
    }

    private void initBottomLine() {
        bottomLine = new ImageView(getContext());
        // 底部水平线，0.5dp 高度
        LayoutParams lineParams = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DimensionUtils.dp2px(getContext(), 0.5f)
        );
        // Bottom gravity with a 0.5dp height draws a hairline along the lower edge.
        lineParams.gravity = Gravity.BOTTOM;
        bottomLine.setLayoutParams(lineParams);
        bottomLine.setBackgroundColor(0xFFEFF1F4); // #EFF1F4
        bottomLine.setVisibility(GONE); // 默认隐藏
        addView(bottomLine);
    }

    private void initLeftLayout() {
        leftLayout = new LinearLayout(getContext());
        LayoutParams params = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        // START gravity switches to the right edge in right-to-left layouts.
        params.gravity = Gravity.START;
        leftLayout.setLayoutParams(params);
        addView(leftLayout);
    }

    private void initCenterLayout() {
        centerLayout = new LinearLayout(getContext());
        LayoutParams params = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        // CENTER gravity, together with the symmetric margins set by updateCenterMargins, keeps
        // the title in the middle.
        params.gravity = Gravity.CENTER;
        centerLayout.setLayoutParams(params);
        addView(centerLayout);
    }

    private void initRightLayout() {
        rightLayout = new LinearLayout(getContext());
        LayoutParams params = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        // END gravity switches to the left edge in right-to-left layouts.
        params.gravity = Gravity.END;
        rightLayout.setLayoutParams(params);
        addView(rightLayout);
    }

    // 初始化所有视图组件
    private void initViews() {
        statusBarHeight = getStatusBarHeight(getContext());
        titleHeight = dp2px(getContext(), 60); // 默认标题栏高度60dp

        // 依次初始化背景、底部线、左右中布局
        initBackgroundView();
        initBottomLine();
        initLeftLayout();
        initRightLayout();
        // The center layout is added last, so it draws above the side layouts wherever they
        // overlap.
        initCenterLayout();

        // 更新中间布局的水平边距，使其居中于左右区域之外
        updateCenterMargins();
    }

    /**
     * 统一设置按钮样式：包裹内容、居中、背景随按压切换
     */
    private void styleButton(View button, boolean addPressedHighlight) {
        // 包裹内容、垂直居中
        LinearLayout.LayoutParams lp =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Replaces the view's existing layout params, padding and background. The params are
        // LinearLayout ones because the view always goes into one of the three LinearLayouts.
        lp.gravity = Gravity.CENTER;
        button.setLayoutParams(lp);
        button.setPadding(dp2px(getContext(), BUTTON_PADDING_H_DP),
                dp2px(getContext(), BUTTON_PADDING_V_DP),
                dp2px(getContext(), BUTTON_PADDING_H_DP),
                dp2px(getContext(), BUTTON_PADDING_V_DP));

        // A StateListDrawable uses the first state set that matches. The empty set matches every
        // state, so the pressed entry must be added before it; in the other order the highlight
        // would never show.
        android.graphics.drawable.StateListDrawable bg = new android.graphics.drawable.StateListDrawable();
        android.graphics.drawable.GradientDrawable normal = new android.graphics.drawable.GradientDrawable();
        normal.setColor(Color.TRANSPARENT);
        if (addPressedHighlight) {
            android.graphics.drawable.GradientDrawable pressed = new android.graphics.drawable.GradientDrawable();
            // An alpha of 0x33 lays about 20% black over the bar while the button is pressed.
            pressed.setColor(0x33000000);
            bg.addState(new int[]{android.R.attr.state_pressed}, pressed);
        }
        bg.addState(new int[]{}, normal);
        button.setBackground(bg);
    }

    /**
     * Posted like updateCenterMargins; sets the given top padding and zeroes the other three sides
     * of each layout.
     */
    private void setPaddingTop(int paddingTop) {
        post(new Runnable() {
            @Override
            public void run() {
                if (leftLayout != null) {
                    leftLayout.setPadding(0, paddingTop, 0, 0);
                }
                if (rightLayout != null) {
                    rightLayout.setPadding(0, paddingTop, 0, 0);
                }
                if (centerLayout != null) {
                    centerLayout.setPadding(0, paddingTop, 0, 0);
                }
            }
        });
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        inflater = LayoutInflater.from(getContext());
    }

    // ==================== 公开设置方法 ====================

    /**
     * 设置左侧按钮（资源ID）
     */
    public void setLeftView(int iconRes) {
        // Every setter empties its layout first, so each side holds at most one child; an icon id
        // of 0 just clears the side.
        leftLayout.removeAllViews();
        if (iconRes != 0) {
            ImageView leftButton = new ImageView(getContext());
            styleButton(leftButton, true);
            leftButton.setImageResource(iconRes);
            leftButton.setOnClickListener(leftClickListener);
            leftLayout.addView(leftButton);
        }
    }

    /**
     * 设置左侧文本按钮
     */
    public void setLeftView(String title) {
        // Null or empty text clears the side; otherwise the text is shown on one ellipsized line
        // with the pressed highlight.
        leftLayout.removeAllViews();
        if (!TextUtils.isEmpty(title)) {
            Button leftButton = new Button(getContext());
            leftButton.setMaxWidth(DimensionUtils.dp2px(getContext(), MAX_BUTTON_WIDTH_DP));
            styleButton(leftButton, true);

            leftButton.setText(title);
            leftButton.setMaxLines(1);
            leftButton.setEllipsize(TextUtils.TruncateAt.END);
            leftButton.setTextColor(DEFAULT_TEXT_COLOR);
            leftButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, BUTTON_TEXT_SIZE);
            leftButton.setOnClickListener(leftClickListener);
            leftLayout.addView(leftButton);
        }
    }

    /**
     * 设置右侧按钮（资源ID）
     */
    public void setRightView(int iconRes) {
        // Same as the left icon, but wired to rightClickListener, so these clicks never count
        // toward the multi-click.
        rightLayout.removeAllViews();
        if (iconRes != 0) {
            ImageView rightButton = new ImageView(getContext());
            styleButton(rightButton, true);
            rightButton.setImageResource(iconRes);
            rightButton.setOnClickListener(rightClickListener);
            rightLayout.addView(rightButton);
        }
    }

    /** 设置右侧文本按钮 */
    public void setRightView(String title) {
        rightLayout.removeAllViews();
        if (!TextUtils.isEmpty(title)) {
            Button rightButton = new Button(getContext());
            rightButton.setMaxWidth(DimensionUtils.dp2px(getContext(), MAX_BUTTON_WIDTH_DP));
            styleButton(rightButton, true);
            rightButton.setText(title);
            rightButton.setMaxLines(1);
            rightButton.setEllipsize(TextUtils.TruncateAt.END);
            rightButton.setTextColor(DEFAULT_TEXT_COLOR);
            rightButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, BUTTON_TEXT_SIZE);
            rightButton.setOnClickListener(rightClickListener);
            rightLayout.addView(rightButton);
        }
    }

    /**
     * 设置中间按钮（资源ID）
     */
    public void setCenterView(int iconRes) {
        centerLayout.removeAllViews();
        if (iconRes != 0) {
            ImageView centerButton = new ImageView(getContext());
            // Center content gets no pressed highlight, unlike the side buttons.
            styleButton(centerButton, false);
            centerButton.setImageResource(iconRes);
            centerButton.setOnClickListener(centerClickListener);
            centerLayout.addView(centerButton);
        }
    }

    /**
     * 设置中间文本按钮
     */
    public void setCenterView(String title) {
        centerLayout.removeAllViews();
        if (!TextUtils.isEmpty(title)) {
            Button centerButton = new Button(getContext());
            styleButton(centerButton, false);
            centerButton.setText(title);
            centerButton.setMaxLines(1);
            // Keeps the title's letter case as given, since Button themes can uppercase text.
            centerButton.setAllCaps(false);
            centerButton.setEllipsize(TextUtils.TruncateAt.END);
            centerButton.setTextColor(DEFAULT_TEXT_COLOR);
            centerButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TITLE_TEXT_SIZE);
            centerButton.setOnClickListener(centerClickListener);
            centerLayout.addView(centerButton);
        }
    }

    /**
     * 设置标题栏背景视图
     */
    public void setTitleBackgroundView(ImageView view) {
        // The old background is removed first, so only one view sits at index 0.
        if (titleBackgroundView != null) {
            removeView(titleBackgroundView);
        }
        titleBackgroundView = view;
        addView(titleBackgroundView, 0);
    }

    /**
     * 设置底部分隔线
     */
    public void setBottomLine(View view) {
        // The replacement is forced to GONE and appended last, so it draws above the three
        // layouts.
        if (bottomLine != null) {
            removeView(bottomLine);
        }
        bottomLine = view;
        bottomLine.setVisibility(GONE);
        addView(bottomLine);
    }

    /**
     * 设置标题栏事件监听器
     */
    public void setTitleViewListener(OnTitleClickListener listener) {
        titleListener = listener;
    }

    // 获取器方法
    public ImageView getTitleBackgroundView() {
        return titleBackgroundView;
    }

    public View getBottomLine() {
        return bottomLine;
    }

    public LinearLayout getLeftLayout() {
        return leftLayout;
    }

    public LinearLayout getCenterLayout() {
        return centerLayout;
    }

    public LinearLayout getRightLayout() {
        return rightLayout;
    }

    /**
     * 自定义View设置
     * @param view 自定义View
     */
    public void setCenterView(View view) {
        addCenterView(view, false);
    }

    /**
     * With addHighlight true, the view still gets no pressed state, because styleButton is called
     * with false. It does get the button params, padding and a transparent background.
     * centerClickListener is not attached, so the view keeps whatever click handling it already
     * had.
     */
    public void addCenterView(View view, boolean addHighlight) {
        centerLayout.removeAllViews();
        if (view != null) {
            if (addHighlight) {
                styleButton(view, false);
            }
            centerLayout.addView(view);
        }
    }

    /**
     * 带样式文本按钮
     */
    public void addCenterTextButton(String text, float sizeSp, String colorHex) {
        // colorHex may be anything Color.parseColor accepts; a string it rejects falls back to the
        // default color, as does null or empty.
        centerLayout.removeAllViews();
        if (!TextUtils.isEmpty(text)) {
            Button centerButton = new Button(getContext());
            styleButton(centerButton, false);
            centerButton.setText(text);
            centerButton.setText(text);
            centerButton.setMaxLines(1);
            centerButton.setEllipsize(TextUtils.TruncateAt.END);
            if (TextUtils.isEmpty(colorHex)) {
                centerButton.setTextColor(DEFAULT_TEXT_COLOR);
            } else {
                try {
                    centerButton.setTextColor(Color.parseColor(colorHex));
                } catch (Exception ignored) {
                    centerButton.setTextColor(DEFAULT_TEXT_COLOR);
                }
            }
            // Sizes of zero or below fall back to 20, and the value is applied as dp despite the
            // parameter name.
            float size = (sizeSp > 0) ? sizeSp : TITLE_TEXT_SIZE;
            centerButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
            centerButton.setOnClickListener(centerClickListener);
            centerLayout.addView(centerButton);
        }
    }

    /**
     * 左右控件自定义
     * @param view 左右控件
     */
    public void setLeftView(View view) {
        addLeftView(view, false);
    }

    /**
     * Unlike the center variant, addHighlight true here adds the pressed overlay; no click
     * listener is attached.
     */
    public void addLeftView(View view, boolean addHighlight) {
        leftLayout.removeAllViews();
        if (view != null) {
            if (addHighlight) {
                styleButton(view, true);
            }
            leftLayout.addView(view);
        }
    }

    public void setRightView(View view) {
        addRightView(view, false);
    }

    public void addRightView(View view, boolean addHighlight) {
        rightLayout.removeAllViews();
        if (view != null) {
            if (addHighlight) {
                styleButton(view, true);
            }
            rightLayout.addView(view);
        }
    }

    // ==================== 点击事件接口 ====================

    public interface OnTitleClickListener {
        /**
         * Center and left clicks also advance the multi-click count; in the code shown, only
         * TitleView's text listeners fire onLeftTextClick and onRightTextClick.
         */
        void onLeftClick();   // 左侧按钮点击

        void onRightClick();  // 右侧按钮点击

        void onCenterClick(); // 中间按钮点击

        void onLeftTextClick();

        void onRightTextClick();

        /** 多击回调 */
        void onMultiClick();
    }
}
