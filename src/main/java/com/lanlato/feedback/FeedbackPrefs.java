/*
 * Reads and writes two values in the private "app" shared-preferences file: the install id used in
 * device reports, and a flag that RateDialog sets once the user has gone to the store or sent
 * feedback.
 */
package com.lanlato.feedback;

import android.content.Context;
import android.content.SharedPreferences;

public class FeedbackPrefs {

    private static final String PREFERENCE_NAME = "app";

    private static final String KEY_UUID = "feedback_app_uuid";
    private static final String KEY_FEEDBACK_PRAISE = "feedback_app_praise";

    public static void setUuid(Context context, String uuid) {
        SharedPreferences sp = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(KEY_UUID, uuid);
        // apply() writes to disk asynchronously, whereas setPraise uses commit(), which writes
        // synchronously before returning.
        editor.apply();
    }

    public static String getUuid(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        return sp.getString(KEY_UUID, null);
    }

    public static void setPraise(Context context, boolean state) {
        SharedPreferences sp = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(KEY_FEEDBACK_PRAISE, state);
        editor.commit();
    }

    public static boolean getPraise(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        // Defaults to false until setPraise has stored a value.
        return sp.getBoolean(KEY_FEEDBACK_PRAISE, false);
    }

}
