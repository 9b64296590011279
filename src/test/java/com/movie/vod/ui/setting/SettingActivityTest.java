/*
 * Checks in Robolectric that the settings screen shows the bottom-progress option checked. Tapping
 * leftLayout stores it as off in AppCacheUtils, and tapping the checkbox itself turns it back on.
 */
package com.movie.vod.ui.setting;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.movie.vod.R;
import com.movie.vod.utils.AppCacheUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void checkBoxShowsAndTogglesTheBottomProgressSetting() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        CheckBox checkBox = activity.findViewById(R.id.checkBox);
        assertTrue(checkBox.isChecked());
        // Clicking the surrounding row, not the box, must also flip the stored flag.
        activity.findViewById(R.id.leftLayout).performClick();
        assertFalse(AppCacheUtils.isShowBottomProgressbar());
        checkBox.performClick();
        assertTrue(AppCacheUtils.isShowBottomProgressbar());
    }
}
