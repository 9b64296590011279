/*
 * Checks under Robolectric that RateDialog, shown in a bare activity, finds its views through the
 * hand-written R numbers and starts with five empty stars and the star section visible. It also
 * checks that stars fill up to the one tapped and that RatingBar accepts a star count above five.
 */
package com.lanlato.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.lanlato.feedback.widget.RatingBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.concurrent.atomic.AtomicReference;

/** com.lanlato.feedback.R is hand-written: its numbers must name the resources aapt builds. */
@RunWith(RobolectricTestRunner.class)
public class RateDialogLayoutTest {

    @Test
    public void dialogInflatesItsPinnedLayoutAndFindsItsViews() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RateDialog dialog = new RateDialog(activity, "http://127.0.0.1:9/feedback", true, null);
        dialog.show();

        // Compares a literal id with the dialog's field, so a renumbered resource fails here.
        assertSame(dialog.closeButton, dialog.findViewById(0x7f0a00b1));
        assertNotNull(dialog.ratingBar);
        assertEquals(5, dialog.ratingBar.getChildCount());
        // Before any rating, the star section shows and the feedback section is hidden.
        assertEquals(View.VISIBLE, dialog.starLayout.getVisibility());
        assertEquals(View.GONE, dialog.feedbackLayout.getVisibility());
        assertEquals("感谢您的反馈", activity.getString(R.string.feedback_fb_success));
        assertEquals("tiantian.movie.video.shipin.film", activity.getPackageName());
    }

    @Test
    public void starsShowEmptyThenFillUpToTheTappedOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RateDialog dialog = new RateDialog(activity, "http://127.0.0.1:9/feedback", true, null);
        dialog.show();
        for (int i = 0; i < 5; i++) {
            assertEquals(R.drawable.feedback_star_nor, starResId(dialog, i));
        }

        // Tapping child 2 selects three stars: indexes 0 to 2 turn selected and 3 and 4 stay
        // empty. The rating becomes the index plus one, 3, which enables the rate button.
        dialog.ratingBar.getChildAt(2).performClick();

        for (int i = 0; i < 5; i++) {
            assertEquals(i < 3 ? R.drawable.feedback_star_sel : R.drawable.feedback_star_nor, starResId(dialog, i));
        }
        assertEquals(3, dialog.rating);
        assertTrue(dialog.rateButton.isEnabled());
    }

    private static int starResId(RateDialog dialog, int index) {
        // Robolectric's shadow reports the resource id a drawable was built from, which the
        // drawable itself does not expose.
        return Shadows.shadowOf(((ImageView) dialog.ratingBar.getChildAt(index)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void ratingBarTakesARaisedStarCount() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RatingBar bar = new RatingBar(activity, null);
        AtomicReference<Float> rating = new AtomicReference<>();
        bar.setOnRatingChangeListener(rating::set);
        // The count is raised before setStar, so index 5 exists; tapping it reports 6 to the
        // listener.
        bar.setStarCount(6);
        bar.setStar(6);
        bar.getChildAt(5).performClick();
        assertEquals(6f, rating.get(), 0f);
    }
}
