/*
 * Provides shared helpers through one instance that getInstance creates lazily. formatNumber maps
 * any Unicode decimal digit onto a chosen digit set. getMoneyFormattedText uses it to make digits
 * ASCII before parsing and grouping. Version data comes from one PackageInfo lookup that falls
 * back to an empty PackageInfo, so a failed lookup shows up as 0 or "" instead of an exception.
 * The install id lives in App.preferences and is written through Statics.writePreference.
 */
package org.galdetia.asc.tebazdoor.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.ByteArrayOutputStream;
import java.text.DecimalFormat;
import java.util.UUID;

import org.galdetia.asc.tebazdoor.App;

/**
 * Digits, versions, device ids, images and the keyboard: small helpers the screens share.
 */
public class Utils {

    /** ASCII digits, for formatNumber. */
    public final char[] englishDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};

    private static Utils myInstance = null;

    private Utils() {}

    public static Utils getInstance() {
        // Created on first use; every later call returns the same object.
        if (myInstance == null) {
            myInstance = new Utils();
        }
        return myInstance;
    }

    /** Writes every decimal digit of text (Persian, Arabic or ASCII) with the given digits. */
    public String formatNumber(String text, char[] digits) {
        StringBuilder builder = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            // Character.digit gives 0-9 for every character that isDigit accepts, so "۱۲" with
            // englishDigits becomes "12". Every other character, including '-' and '.', is copied
            // unchanged. digits must hold at least 10 entries.
            int value = Character.isDigit(c) ? Character.digit(c, 10) : -1;
            builder.append(value >= 0 ? digits[value] : c);
        }
        return builder.toString();
    }

    private PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // An empty PackageInfo has versionCode 0 and versionName null, which the two getters
            // turn into 0 and "".
            return new PackageInfo();
        }
    }

    public int getProgramVersionCode(Context context) {
        return getPackageInfo(context).versionCode;
    }

    public String getProgramVersionName(Context context) {
        String name = getPackageInfo(context).versionName;
        return name == null ? "" : name;
    }

    public String getDeviceUUID() {
        String id = Settings.Secure.getString(App.context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // ANDROID_ID can come back null; returning "" keeps callers free of null checks.
        return id == null ? "" : id;
    }

    /** A random id made at the first call after install and kept from then on. */
    public String getInstallUUID() {
        String id = App.preferences.getString("install_uuid", "");
        // A missing key reads as the default, so the first call makes and writes a new id, and
        // every later call returns that same stored id.
        if (id.equals("")) {
            id = UUID.randomUUID().toString();
            Statics.writePreference("install_uuid", id);
        }
        return id;
    }

    /** The bitmap as JPEG bytes, or as PNG when jpeg is false. */
    public byte[] getFileDataFromDrawable(boolean jpeg, Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Quality 80 applies to JPEG; PNG is lossless and ignores it.
        bitmap.compress(jpeg ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, 80, stream);
        return stream.toByteArray();
    }

    /** An amount with thousands separators, such as 1,250,000; text that is no number as it is. */
    public String getMoneyFormattedText(String amount) {
        try {
            // The text is trimmed and its digits made ASCII before Long.parseLong, so " ۱۲۵۰۰۰۰"
            // parses as 1250000 and is formatted with the default locale's grouping symbols.
            // Decimals, empty text and values beyond the long range throw NumberFormatException,
            // and the untouched original string is returned.
            return new DecimalFormat("#,###").format(Long.parseLong(formatNumber(amount.trim(), englishDigits)));
        } catch (NumberFormatException e) {
            return amount;
        }
    }

    public void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without a focused view there is no window token to use, so nothing is hidden.
        if (view != null && manager != null)
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void shareTextAs(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // The chooser has no title, and the given context must be able to start an activity.
        context.startActivity(Intent.createChooser(intent, null));
    }
}
