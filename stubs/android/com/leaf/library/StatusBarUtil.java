// Stand-in for the status-bar helper com.leaf.library (not served on Maven Central): dark or light status-bar icons.
package com.leaf.library;

import android.app.Activity;
import android.view.View;

public class StatusBarUtil {

    /** dark icons, for a light status bar */
    public static void setDarkMode(Activity activity) {
        setLightStatusBar(activity, true);
    }

    /** light icons, for a dark status bar */
    public static void setLightMode(Activity activity) {
        setLightStatusBar(activity, false);
    }

    private static void setLightStatusBar(Activity activity, boolean light) {
        if (activity == null) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
