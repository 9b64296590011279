// Stand-in for DensityUtil of the player library cn.mahua.av (not served): dp to px with the display density.
package cn.mahua.av;

import android.content.Context;

public class DensityUtil {
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
