/*
 * Drives the app's start and its main screen under Robolectric. launch() resolves the manifest's
 * launcher intent, runs the start activity until it finishes, then builds the main activity from
 * the intent that activity started. The first test checks what that path leaves behind; the others
 * build the main activity directly to check tab switching, back handling and recreation. The crash
 * test swaps the process-wide default exception handler and always restores it. The per-test reset
 * inherited from ServerTest gives each test fresh storage, which the launch count of 1 relies on.
 */
package com.movie.vod;

import static com.movie.vod.Async.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import com.google.android.material.tabs.TabLayout;
import com.lanlato.base.utils.CrashHandler;
import com.movie.vod.ui.home.FilterFragment;
import com.movie.vod.ui.home.HomeFragment;
import com.movie.vod.ui.rank.RankFragment;
import com.movie.vod.ui.user.UserFragment2;
import com.movie.vod.utils.AppCacheUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.atomic.AtomicReference;

/** The start: the launcher (splash) screen, then the main screen with its four tabs. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends ServerTest {

    /** Launches the app as Android does: the manifest's launcher activity, which goes on to the main screen. */
    static MainActivity launch() {
        // Resolved from the package manager, so if the manifest's launcher is not StartActivity
        // the cast below throws.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        StartActivity start = (StartActivity) Robolectric.buildActivity(StartActivity.class, launcher).setup().get();
        // If the start activity never finishes, until gives up after about ten seconds and
        // getNextStartedActivity below may return null.
        until(start::isFinishing);
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The main activity is built from the exact intent the start activity sent, so its extras
        // and component carry over.
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    @Test
    public void launcherEndsOnTheMainScreenWithTheServersCategories() {
        MainActivity main = launch();
        // Fresh storage per test, so the one launch above gives a count of 1.
        assertEquals(1, AppCacheUtils.getLaunchCount());
        assertNotNull(App.startBean);
        // The home categories arrive asynchronously from the server; the tab checks below need
        // them cached first.
        until(() -> AppCacheUtils.getHomeTypes() != null);
        assertTrue(main.currentFragment instanceof HomeFragment);
        TabLayout tabs = main.findViewById(R.id.tl_home);
        assertEquals(4, tabs.getTabCount());
        // The first and fourth tab labels come from the server's category list.
        assertEquals("电影", tabs.getTabAt(0).getText().toString());
        assertEquals("动漫", tabs.getTabAt(3).getText().toString());
    }

    @Test
    public void theFourTabsSwitchAndBackTwiceExits() {
        // Built directly, bypassing the launcher, since only navigation is under test.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.bottomNav.setSelectedItemId(R.id.navigation_main_rank);
        assertTrue(main.currentFragment instanceof RankFragment);
        main.binding.bottomNav.setSelectedItemId(R.id.navigation_main_film);
        assertTrue(main.currentFragment instanceof FilterFragment);
        main.binding.bottomNav.setSelectedItemId(R.id.navigation_main_user);
        assertTrue(main.currentFragment instanceof UserFragment2);
        main.binding.bottomNav.setSelectedItemId(R.id.navigation_main_home);
        assertTrue(main.currentFragment instanceof HomeFragment);
        // Checks that switching back hides the other fragment, not merely that currentFragment was
        // replaced.
        assertTrue(main.homeFragment.isVisible());
        assertFalse(main.rankFragment.isVisible());

        // The first back press keeps the activity; only the second one finishes it.
        pressBack(main);
        assertFalse(main.isFinishing());
        pressBack(main);
        assertTrue(main.isFinishing());
    }

    @Test
    public void aRecreatedMainScreenKeepsOneOfEachTab() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().binding.bottomNav.setSelectedItemId(R.id.navigation_main_rank);
        // recreate destroys and rebuilds the activity; the fragment manager restores its
        // fragments, and the count of 2 shows the restored home and rank fragments are not added
        // again.
        MainActivity main = controller.recreate().get();
        assertEquals(2, main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof HomeFragment || f instanceof RankFragment).count());
        assertTrue(main.currentFragment instanceof RankFragment);
        assertTrue(main.rankFragment.isVisible());
        assertFalse(main.homeFragment.isVisible());
    }

    @Test
    public void crashHandlerHandsTheCrashOnToThePreviousHandler() {
        // Saved so the finally block can put the process-wide handler back for later tests.
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        AtomicReference<Throwable> handed = new AtomicReference<>();
        // A recording handler stands first in line; CrashHandler's init wraps whatever is the
        // default at that moment.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> handed.set(e));
        try {
            CrashHandler.getInstance().init(RuntimeEnvironment.getApplication()); // as App does in debug builds
            RuntimeException crash = new RuntimeException("crash");
            // Calls the handler that init installed, which must pass the same exception object on
            // to the recorder.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
            assertSame(crash, handed.get());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
    }

    /**
     * A full down and up pair, as a real key press delivers, since the activity may act on either
     * event.
     */
    private static void pressBack(MainActivity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
