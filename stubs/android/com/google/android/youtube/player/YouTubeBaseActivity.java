// Stand-in for the YouTube Android Player API (com.google.android.youtube.player, not served): the activity base
// that hosts a YouTubePlayerView.
package com.google.android.youtube.player;

import android.app.Activity;

/**
 * Empty here, unlike the real base class, which passes the activity lifecycle on to its player
 * views.
 */
public class YouTubeBaseActivity extends Activity {
}
