/*
 * Keeps app state in one private SharedPreferences file: a saved timestamp, a list of videos
 * stored as JSON text, and a reset that wipes both. Each method opens the file through
 * getSharedPreferences, and writes use apply, so they reach memory at once and disk later.
 */
package com.evririo.gujaratisongs.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.evririo.gujaratisongs.model.VideoModel;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

public class PreferencesUtil {

    private static final String TAG = "PreferencesUtil";

    private static final String SHARED_PREFERENCES_NAME = "com.evririo.gujaratisongs";

    private static final String PREF_EMAIL = "USER_EMAILS";
    private static final String PREF_SAVE_TIME_STAMP = "saveCurrentTimeStamp";
    private static final String PREF_PARAM_IS_VIDEO_WAS_LOADED_AT_LEAST_ONCE = "isVideoWasLoadedAtLeastOnce";
    private static final String PREF_SHOW_RATE_APP_DIALOG_ALERT = "showRateAppDialogAlert";
    private static final String PREF_SHARE_DIALOG_ALERT = "shareDialogAlert";
    private static final String PREF_RATE_APP_DIALOG_ALERT = "rateAppDialogAlert";
    private static final String IS_SYNC_NEEDED = "IsSyncNeeded";
    private static final String IS_DATA_LOADED_SUCCESS = "IsLoadedSuccess";
    private static final String PREF_WISH_LIST = "wishList";


    /**
     * Every accessor goes through here, so all keys live in the same file under the fixed name.
     */
    private static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Gives -1 when nothing was saved, so callers can tell never-set apart from a real stamp.
     */
    public static Long getCurrentTimeStamp(Context context) {
        return getSharedPreferences(context).getLong(PREF_SAVE_TIME_STAMP, -1);
    }

    /**
     * The Long is unboxed by putLong, so the value must not be null.
     */
    public static void setCurrentTimeStamp(Context context, Long value) {
        getSharedPreferences(context)
                .edit()
                .putLong(PREF_SAVE_TIME_STAMP, value)
                .apply();
    }

    /**
     * Returns the saved videos in the order they were saved, an empty list when none is.
     */
    public static ArrayList<VideoModel> getWishList(Context context) {
        // A stored string that does not parse as a JSON array is thrown as an unchecked
        // IllegalStateException.
        try {
            return VideoModel.fromJson(new JSONArray(getSharedPreferences(context).getString(PREF_WISH_LIST, "[]")));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Overwrites the whole entry, so adding one video means reading the list, changing it and
     * passing it back.
     */
    public static void setWishList(Context context, ArrayList<VideoModel> wishList) {
        getSharedPreferences(context)
                .edit()
                .putString(PREF_WISH_LIST, VideoModel.toJson(wishList).toString())
                .apply();
    }

    /**
     * Removes every key in the file, after which the timestamp reads -1 and the saved-video list
     * is empty.
     */
    public static void clearPreferences(Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.clear();
        editor.apply();
    }

}
