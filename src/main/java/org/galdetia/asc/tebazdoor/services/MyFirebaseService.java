/*
 * Receives push messages and routes them by the data field "action". "new_reserve" shows a
 * notification that opens ActivityMainDoctor, but only when Statics reports a doctor user. "call"
 * starts the incoming-call flow: on API 28 and above it starts HeadsUpNotificationService as a
 * foreground service with the call id and token, and below that it opens CallActivity directly.
 * New tokens are stored through Statics.setFcmToken. createNotificationChannel is static and
 * shares CHANNEL_ID with the new_reserve notifications, which Android drops on API 26+ if that
 * channel was never created.
 */
package org.galdetia.asc.tebazdoor.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import io.valtevex.sdk.call.ValtevexCall;

import java.util.Random;

import org.json.JSONObject;
import org.galdetia.asc.tebazdoor.R;
import org.galdetia.asc.tebazdoor.activities.call.CallActivity;
import org.galdetia.asc.tebazdoor.activities.main_doctor.ActivityMainDoctor;
import org.galdetia.asc.tebazdoor.utils.Statics;

public class MyFirebaseService extends FirebaseMessagingService {

    private static final String TAG = "teb_az_door";

    private static final String CHANNEL_ID = "6546";

    public static void createNotificationChannel(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "teb az dor new reserve";
            String description = "teb az dor new reserve";
            // Default importance gives sound but no heads-up display, unlike the high-importance
            // call channel in HeadsUpNotificationService.
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel =
                    new NotificationChannel(CHANNEL_ID, name, importance);
            channel.setDescription(description);
            // Register the channel with the system. You can't change the importance
            // or other notification behaviors after this.
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Push notification message data payload keys: " + remoteMessage.getData().keySet());
            // Any other action value is ignored, and messages without a data payload are only
            // logged.
            if (remoteMessage.getData().get("action").equals("new_reserve")) {

                // For users who are not doctors, a new_reserve message produces no notification.
                if (Statics.isDoctor()) {
                    Intent intent = new Intent(this, ActivityMainDoctor.class);
                    // NEW_TASK together with CLEAR_TASK replaces the app's existing task with the
                    // doctor main screen when the notification is tapped.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);

                    Intent fullScreenIntent = new Intent(this, ActivityMainDoctor.class);
                    PendingIntent fullScreenPendingIntent = PendingIntent.getActivity(this, 0, fullScreenIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                    NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                            .setSmallIcon(R.drawable.ic_notif)
                            .setContentTitle(remoteMessage.getData().get("title"))
                            .setContentText(remoteMessage.getData().get("message"))
                            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                            .setColor(getResources().getColor(R.color.colorPrimary))
                            .setSound(Uri.parse("android.resource://org.galdetia.asc.tebazdoor/raw/redphone_outring"))
                            .setContentIntent(pendingIntent)
                            .setFullScreenIntent(fullScreenPendingIntent , true)
                            .setAutoCancel(true);

                    NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);

                    // A random id in 0..9998 usually gives each reservation its own notification;
                    // if two ids match, the later notification replaces the earlier one.
                    notificationManager.notify(new Random().nextInt(9999), builder.build());
                }

            } else if (remoteMessage.getData().get("action").equals("call")) {
                String payload = remoteMessage.getData().get("payload");
                try {

                    // Only one call at a time: a new call is dropped while the call SDK reports an
                    // active call. The toast is shown from the main thread; this one has no looper.
                    if(ValtevexCall.getInstance().getActiveCall() != null){
                        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(this, "New call received but there is active call in queue  ", Toast.LENGTH_LONG).show());
                        Log.v(TAG, "New call received but there is active call in queue");
                        return;
                    }

                    // The payload must be JSON with string fields accessToken and callId. A
                    // missing field or a null payload throws, the catch below logs it, and the
                    // call is dropped.
                    JSONObject object = new JSONObject(payload);
                    String access_token = object.getString("accessToken");
                    String call_id = object.getString("callId");
                    // From API 28 the call is presented through the ringing service's
                    // notification; earlier versions open CallActivity at once, with no ringtone
                    // from this class.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        Intent intent = new Intent(getApplicationContext(), HeadsUpNotificationService.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("call_id", call_id);
                        bundle.putString("access_token", access_token);
                        intent.putExtras(bundle);
                        // startForegroundService requires the service to call startForeground soon
                        // after starting, which HeadsUpNotificationService does in onStartCommand.
                        ContextCompat.startForegroundService(getApplicationContext(), intent);
                    } else {
                        Intent i = new Intent(this, CallActivity.class);
                        i.putExtra("call_id", call_id);
                        i.putExtra("access_token", access_token);
                        // NEW_TASK is required to start an activity from a service context.
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(i);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.d(TAG, "onMessageReceived: catch : " + e.getMessage());
                }
            }
        }

    }

    @Override
    public void onNewToken(String token) {
        Log.v(TAG, "onNewToken");
        // The token is stored before the superclass call, so the newest token is saved even if
        // later steps do nothing with it.
        Statics.setFcmToken(token);
        super.onNewToken(token);
    }

}
