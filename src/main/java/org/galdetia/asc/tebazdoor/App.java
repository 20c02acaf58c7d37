/*
 * Sets up process-wide state when the process starts: the instance, the application context, the
 * preference file, the call SDK and the notification channel. It then compares the stored version
 * key with the running version code. Screens share the static fields for the current visit, and
 * network requests go through one Volley queue that is created lazily.
 */
package org.galdetia.asc.tebazdoor;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import io.valtevex.sdk.call.ValtevexCall;

import org.galdetia.asc.tebazdoor.base.IApi;
import org.galdetia.asc.tebazdoor.services.MyFirebaseService;
import org.galdetia.asc.tebazdoor.utils.ApiHelper;
import org.galdetia.asc.tebazdoor.utils.Statics;
import org.galdetia.asc.tebazdoor.utils.Utils;

/**
 * The application: holds the app-wide context, the one preference store, the one Volley queue and
 * the state of the current visit, and reports the install once per version.
 */
public class App extends Application implements IApi {

    /**
     * Set in onCreate; null before the application is created.
     */
    public static Context context;
    public static SharedPreferences preferences;

    /** Set when the profile screen should go on to the home screen after saving. */
    public static boolean shouldGoToMain = false;
    /** 0 no call, 1 call started, 2 call ended. */
    public static int callStatus = 0;
    /**
     * These default to 0 until a screen sets them.
     */
    public static int reserveId, turnId, customer_id;
    public static String phone_number = "", customer_name = "";

    private static App myInstance;
    private RequestQueue requestQueue;

    /**
     * Returns null until onCreate has run.
     */
    public static App getInstance() {
        return myInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        myInstance = this;
        context = getApplicationContext();
        preferences = getSharedPreferences("teb_az_door", Context.MODE_PRIVATE);
        // ValtevexCall.initialize runs here, before any screen can start a call.
        ValtevexCall.initialize(this, null);
        MyFirebaseService.createNotificationChannel(this);

        // Example: a stored key of 5 with a version code of 6 sends the report, while equal values
        // skip it.
        if (Statics.getInUseVersionKey() != Utils.getInstance().getProgramVersionCode(context))
            ApiHelper.getInstance().sendInstalledToServer(this, 0);
    }

    public RequestQueue getRequestQueue() {
        // Created on first use with the application context, so the queue lasts as long as the
        // process rather than one screen.
        if (requestQueue == null)
            requestQueue = Volley.newRequestQueue(context);
        return requestQueue;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        getRequestQueue().add(request);
    }

    // The install report needs no answer: a failed one is sent again at the next start.
    @Override
    public void onError(int apiType) {
    }

    @Override
    public void onError(int apiType, String s) {
    }

    @Override
    public void onError(int apiType, String s, int action) {
    }

    @Override
    public void onResponse(int apiType, String response) {
    }
}
