package com.movie.vod;

import static com.movie.vod.Async.until;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as a user would here (the README's start command, not part of the test run): the API server stand-in,
 * the app pointed at it, the launcher activity run on to the main screen; then prints the texts the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp extends ServerTest {

    @Test
    public void start() {
        MainActivity main = MainScreenTest.launch();
        // The home list fills only after the server answers. Waiting for at least one child keeps
        // the printout from being empty.
        until(() -> main.findViewById(R.id.rv_home_other_child) != null
                && ((ViewGroup) main.findViewById(R.id.rv_home_other_child)).getChildCount() > 0);
        System.out.println("\n== " + main.getClass().getSimpleName() + " (server " + server + ")");
        print(main.getWindow().getDecorView());
        // Dialogs live in their own windows, outside the activity's decor view, so each showing
        // one is printed separately.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("== dialog " + dialog.getClass().getSimpleName());
                print(dialog.getWindow().getDecorView());
            }
        }
    }

    private static void print(View view) {
        // A hidden view is skipped with its whole subtree, even where a child is itself visible.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped so the output holds only what the screen shows.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
