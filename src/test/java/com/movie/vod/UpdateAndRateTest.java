/*
 * Checks the update dialog and the rate and feedback dialog against the server's answers and the
 * stored launch and praise state. shown() looks the dialogs up in Robolectric's record of shown
 * dialogs, and setInstalledVersionCode changes the version the package manager reports. The rate
 * prompt is checked on each resume, so the tests cycle pause and resume after changing the launch
 * count or the last praise time. Outgoing intents are read from the activity's shadow, and the
 * request and feedback logs from ApiServer.
 */
package com.movie.vod;

import static com.movie.vod.Async.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import com.lanlato.feedback.FeedbackPrefs;
import com.lanlato.feedback.RateDialog;
import com.lanlato.update.dialog.UpdateDialog;
import com.movie.vod.stub.ApiServer;
import com.movie.vod.utils.AppCacheUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** The update check with its dialog, and the rate / feedback dialog. */
@RunWith(RobolectricTestRunner.class)
public class UpdateAndRateTest extends ServerTest {

    /**
     * ShadowDialog records every dialog shown since the last reset, dismissed ones included, so
     * isShowing skips those that are closed.
     */
    private static <T extends Dialog> T shown(Class<T> type) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) {
                return type.cast(dialog);
            }
        }
        // Null means no dialog of that type is on screen now.
        return null;
    }

    private static void setInstalledVersionCode(int versionCode) {
        PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        // Edits the package info Robolectric hands back for this app, so the next version check
        // reads this code.
        info.versionCode = versionCode;
    }

    @Test
    public void newerVersionShowsTheUpdateDialogAndAnEqualOneDoesNot() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The update check answers asynchronously after the activity starts.
        until(() -> shown(UpdateDialog.class) != null);
        UpdateDialog dialog = shown(UpdateDialog.class);
        assertEquals("发现新版本 1.3", ((TextView) dialog.findViewById(com.lanlato.update.R.id.update_title)).getText().toString());
        dialog.findViewById(com.lanlato.update.R.id.update_ok).performClick();
        // The OK button sends a VIEW intent, opening the store page, and closes the dialog.
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertFalse(dialog.isShowing());

        // Clears the dialog record so shown() below sees only what the second activity shows.
        ShadowDialog.reset();
        // The installed code is raised so the server's version is no longer newer.
        setInstalledVersionCode(2022060101);
        Robolectric.buildActivity(MainActivity.class).setup();
        // Waits for the second activity's version.json request, the first one having come from the
        // first activity, before asserting that no dialog appears.
        until(() -> ApiServer.requests().stream().filter(r -> r.contains("version.json")).count() == 2);
        assertEquals(null, shown(UpdateDialog.class));
    }

    @Test
    public void ratePromptNeedsSixLaunchesTwoDaysAndNoPraiseThenFewStarsLeadToFeedback() {
        // Five launches are not enough; the prompt is only considered on resume.
        AppCacheUtils.setLaunchCount(5);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.pause().resume();
        assertEquals(null, shown(RateDialog.class));

        // At six launches the next resume shows the star rating view.
        AppCacheUtils.setLaunchCount(6);
        main.pause().resume();
        RateDialog rate = shown(RateDialog.class);
        assertEquals(View.VISIBLE, rate.starLayout.getVisibility());
        rate.dismiss();
        main.pause().resume(); // asked less than two days ago
        assertEquals(null, shown(RateDialog.class));

        // A last-praise time of 0 lies far in the past, so the two-day wait counts as over.
        AppCacheUtils.setLastAppPraiseTime(0);
        main.pause().resume();
        rate = shown(RateDialog.class);
        // Child 2 is the third star; a low rating switches the dialog to its feedback view instead
        // of the store.
        rate.ratingBar.getChildAt(2).performClick();
        rate.rateButton.performClick();
        assertEquals(View.VISIBLE, rate.feedbackLayout.getVisibility());
    }

    @Test
    public void fiveStarsOpenTheStorePageAndMarkItPraised() {
        AppCacheUtils.setLaunchCount(6);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.pause().resume();
        RateDialog rate = shown(RateDialog.class);
        // Child 4 is the fifth star, which opens the store page and stores the praise flag.
        rate.ratingBar.getChildAt(4).performClick();
        rate.rateButton.performClick();
        Intent store = shadowOf(main.get()).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=tiantian.movie.video.shipin.film", store.getDataString());
        assertTrue(FeedbackPrefs.getPraise(main.get()));
        // Even with the wait reset, the praise flag alone keeps the prompt from coming back.
        AppCacheUtils.setLastAppPraiseTime(0);
        main.pause().resume();
        assertFalse(rate.isShowing());
        assertEquals(null, shown(RateDialog.class));
    }

    @Test
    public void storeLinksNoAppCanOpenCloseTheDialogsWithoutACrash() {
        // With activity checks on, starting an intent no activity resolves throws, as on a device
        // without a store app.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        AppCacheUtils.setLaunchCount(6);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        until(() -> shown(UpdateDialog.class) != null);
        UpdateDialog update = shown(UpdateDialog.class);
        update.findViewById(com.lanlato.update.R.id.update_ok).performClick();
        // The update dialog closes despite the failed start.
        assertFalse(update.isShowing());

        main.pause().resume();
        RateDialog rate = shown(RateDialog.class);
        rate.ratingBar.getChildAt(4).performClick();
        rate.rateButton.performClick();
        // The rate dialog likewise closes without crashing.
        assertFalse(rate.isShowing());
    }

    @Test
    public void feedbackFromTheMineTabIsPostedWithItsFieldsAndEmptyTextCannotBeSent() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The feedback button lives in the Mine tab, which loads after selection.
        main.binding.bottomNav.setSelectedItemId(R.id.navigation_main_user);
        until(() -> main.findViewById(R.id.feedback) != null);
        main.findViewById(R.id.feedback).performClick();
        RateDialog feedback = shown(RateDialog.class);
        assertEquals(View.VISIBLE, feedback.feedbackLayout.getVisibility());
        // Text of spaces only keeps submit disabled; the check trims.
        feedback.feedbackEdit.setText("   ");
        assertFalse(feedback.submitButton.isEnabled());
        feedback.feedbackEdit.setText(" 片源很清晰 ");
        assertTrue(feedback.submitButton.isEnabled());
        feedback.submitButton.performClick();

        until(() -> !ApiServer.feedback().isEmpty());
        Map<String, String> fields = ApiServer.feedback().get(0);
        // The message is sent trimmed.
        assertEquals("片源很清晰", fields.get("message"));
        assertEquals("tiantian.movie.video.shipin.film", fields.get("app"));
        // Star is 0 because this path never asks for a rating.
        assertEquals("0", fields.get("star"));
        assertEquals("2022050121", fields.get("versioncode"));
        assertTrue(fields.get("device").contains("uuid:"));
        // No extra message field is sent from this path.
        assertFalse(fields.containsKey("extra_msg"));
        assertFalse(feedback.isShowing());
    }
}
