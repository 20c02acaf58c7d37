/*
 * Reads and writes the signed-in user's details, a few flags and the installed version through the
 * shared App.preferences, and reads resources, connectivity and package data through App.context.
 * Both App fields must be set before any method runs. Setters store with apply(), so the next
 * getter sees the value at once while the disk write happens in the background. Name, family and
 * full name use separate keys, so setting name or family never changes what getUserFullName
 * returns.
 */
package org.galdetia.asc.tebazdoor.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.galdetia.asc.tebazdoor.App;
import org.galdetia.asc.tebazdoor.R;

/**
 * The signed-in user and the app's settings, each kept in App.preferences. Strings are never null.
 */
public class Statics {

    /** What a call needs from the user. */
    public static final String[] NEEDED_PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.MODIFY_AUDIO_SETTINGS
    };

    public static String getWebServiceUrl() {
        // The base address comes from the web_service_url string resource and is read again on
        // every call.
        return App.context.getString(R.string.web_service_url);
    }

    /** Escapes the characters a url may not hold as they are, such as spaces. */
    public static String getSafeUrl(String url) {
        // Trims first, so outer spaces are dropped and only inner ones become %20: " a b " gives
        // "a%20b". No other character is changed.
        return url.trim().replace(" ", "%20");
    }

    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) App.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager, no active network, or an active network that is not
        // connected all give false.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void writePreference(String key, String value) {
        App.preferences.edit().putString(key, value).apply();
    }

    private static String readPreference(String key) {
        // The "" default is what a never-written key returns; the boolean and int getters use
        // their own defaults, false and 0.
        return App.preferences.getString(key, "");
    }

    public static String getUserToken() {
        return readPreference("user_token");
    }

    public static void setUserToken(String token) {
        writePreference("user_token", token);
    }

    public static String getUserPhone() {
        return readPreference("user_phone");
    }

    public static void setUserPhone(String phone) {
        writePreference("user_phone", phone);
    }

    public static void setUserName(String name) {
        writePreference("user_name", name);
    }

    public static void setUserFamily(String family) {
        writePreference("user_family", family);
    }

    public static String getUserFullName() {
        return readPreference("user_full_name");
    }

    public static void setUserFullName(String fullName) {
        // Stored under its own key; callers build it as name + " " + family, the way
        // StandIns.signIn does.
        writePreference("user_full_name", fullName);
    }

    public static boolean isDoctor() {
        // False until setDoctor(true) has been stored.
        return App.preferences.getBoolean("is_doctor", false);
    }

    public static void setDoctor(boolean doctor) {
        App.preferences.edit().putBoolean("is_doctor", doctor).apply();
    }

    public static String getFcmToken() {
        return readPreference("fcm_token");
    }

    public static void setFcmToken(String token) {
        writePreference("fcm_token", token);
    }

    public static void setShouldRankLastDoctor(boolean shouldRank) {
        App.preferences.edit().putBoolean("should_rank_last_doctor", shouldRank).apply();
    }

    public static void setInstallSendingToServer(boolean sending) {
        App.preferences.edit().putBoolean("install_sending", sending).apply();
    }

    /** The version code whose install the server has recorded, or 0. */
    public static int getInUseVersionKey() {
        return App.preferences.getInt("in_use_version", 0);
    }

    public static void setInUseVersionKey(int versionCode) {
        App.preferences.edit().putInt("in_use_version", versionCode).apply();
    }

    public static long getInstallDate() {
        try {
            // Read from PackageManager on each call rather than stored; firstInstallTime is in
            // milliseconds, and the catch makes 0 the result when the app's own package lookup
            // fails.
            return App.context.getPackageManager().getPackageInfo(App.context.getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
