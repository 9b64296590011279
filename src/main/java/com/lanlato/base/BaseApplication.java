/*
 * Keeps a static reference to the running application, set in onCreate, and shows toast messages
 * either in the system style or in the custom view_toast layout. Both styles share one stored
 * toast field; each call cancels the toast shown before it, then builds and shows a new one, so
 * messages replace each other rather than queue up.
 */
package com.lanlato.base;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.multidex.MultiDexApplication;

public class BaseApplication extends MultiDexApplication {
    /**
     * Null until onCreate runs, so callers reached before application start-up get null.
     */
    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    // 当前显示的Toast，显示新消息前先取消
    private Toast toast;

    private View toastView;

    /**
     * 显示Toast
     *
     * @param context       当前的context
     * @param message       需要显示的信息
     * @param duration      显示的时长
     * @param isSystemToast true为使用系统默认样式
     */
    public void showToast(Context context, Object message, int duration, boolean isSystemToast) {
        // A null message, or one whose toString() is empty, shows nothing and leaves any current
        // toast on screen.
        if (message != null && !TextUtils.isEmpty(message.toString())) {
            if (isSystemToast) {
                if (this.toast == null) {
                    this.toast = new Toast(context);
                    if (this.toastView == null) {
                        this.toastView = Toast.makeText(this, "", Toast.LENGTH_SHORT).getView();
                    }
                    this.toast.setView(this.toastView);
                }
                // Hides the toast from the previous call before it is replaced, so only the newest
                // message stays visible.
                this.toast.cancel();
                // The shown toast is built on the application context (this), not on the context
                // that was passed in.
                this.toast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
                this.toast.setDuration(duration);
                this.toast.setText(message.toString());
                this.toast.show();
            } else {
                if (this.toast == null) {
                    this.toast = new Toast(context);
                    View view = LayoutInflater.from(context).inflate(R.layout.view_toast, null);
                    this.toast.setView(view);
                }
                this.toast.cancel();// 取消上一个Toast
                // A fresh Toast and a freshly inflated view are made on every call. The layout
                // must contain a TextView with id toast_text, which receives the message.
                this.toast = new Toast(context);
                View view = LayoutInflater.from(context).inflate(R.layout.view_toast, null);
                this.toast.setView(view);
                ((TextView) this.toast.getView().findViewById(R.id.toast_text)).setText(message.toString());
                this.toast.setDuration(duration);
                this.toast.show();
            }
        }
    }

    /**
     * 显示Toast
     *
     * @param message       需要显示的信息
     * @param duration      显示的时长
     * @param isSystemToast true为使用系统默认样式
     */
    public void showToastDefault(Object message, int duration, boolean isSystemToast) {
        // Uses the application context, so it can be called without an activity at hand.
        showToast(getApplicationContext(), message, duration, isSystemToast);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Publishes the instance that getInstance returns to the rest of the app.
        instance = this;
    }
}
