/*
 * Announces an incoming call with sound or vibration and a foreground notification. onStartCommand
 * reads the ringer mode, then either loops the default ringtone under transient audio focus, loops
 * a vibration pattern, or does neither. It then builds broadcast PendingIntents to
 * CallNotificationActionReceiver that carry the call id and access token, and posts a
 * call-category notification through startForeground. The media player, vibrator and focus
 * listener live in fields so that onDestroy, which runs when the receiver stops the service, can
 * stop and release them.
 */
package org.galdetia.asc.tebazdoor.services;

import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Vibrator;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.galdetia.asc.tebazdoor.App;
import org.galdetia.asc.tebazdoor.R;
import org.galdetia.asc.tebazdoor.receivers.CallNotificationActionReceiver;

public class HeadsUpNotificationService extends Service implements MediaPlayer.OnPreparedListener {
    MediaPlayer mediaPlayer;
    Vibrator vibrator;
    AudioManager audioManager;
    AudioManager.OnAudioFocusChangeListener afChangeListener;
    AudioAttributes playbackAttributes;
    /**
     * The channel id and name are built from the app name read through App.context when the
     * service object is constructed, so that context must already be set by then.
     */
    private final String CHANNEL_ID = App.context.getString(R.string.app_name) + "CallChannel";
    private final String CHANNEL_NAME = App.context.getString(R.string.app_name) + "Call Channel";
    /**
     * Both flags keep their values across starts of the same instance. They stay false when
     * audioManager is null, so nothing plays or vibrates. Normal mode leaves vibrateEnabled
     * untouched, but vibration lives only in the non-sound branch, so normal mode never vibrates
     * here.
     */
    private boolean soundEnabled = false;
    private boolean vibrateEnabled = false;
    /**
     * Created only in the sound branch, before the focus request that can deliver callbacks to the
     * listener; the listener posts the delayed release on it.
     */
    private Handler handler;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                // Normal mode rings, vibrate mode only vibrates, and silent does neither.
                switch (audioManager.getRingerMode()) {
                    case AudioManager.RINGER_MODE_NORMAL:
                        soundEnabled = true;
                        break;
                    case AudioManager.RINGER_MODE_SILENT:
                        soundEnabled = false;
                        vibrateEnabled = false;
                        break;
                    case AudioManager.RINGER_MODE_VIBRATE:
                        soundEnabled = false;
                        vibrateEnabled = true;
                        Log.e("Service!!" , "vibrate mode");
                        break;
                }
            }

            if (soundEnabled) {
                Runnable runnable = this::releaseMediaPlayer;

                afChangeListener = focusChange -> {
                    // Only permanent loss pauses the ringtone; transient loss is ignored and
                    // ringing continues. After a loss the player is released 30 seconds (30000 ms)
                    // later, unless onDestroy has already released it.
                    if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                        if (mediaPlayer != null && mediaPlayer.isPlaying())
                            mediaPlayer.pause();
                        handler.postDelayed(runnable, TimeUnit.SECONDS.toMillis(30));
                    }
                };

                KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
                // Releases any player from an earlier start first, so a second call does not leave
                // an older looping player running.
                releaseMediaPlayer();
                // MediaPlayer.create returns an already prepared player, so start can follow
                // without waiting. If it returns null, setLooping throws and the outer catch skips
                // the rest of the sound setup, but the notification is still posted.
                mediaPlayer = MediaPlayer.create(this, android.provider.Settings.System.DEFAULT_RINGTONE_URI);
                mediaPlayer.setLooping(true);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    handler = new Handler();

                    playbackAttributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build();

                    AudioFocusRequest focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT).setAudioAttributes(playbackAttributes).setAcceptsDelayedFocusGain(true).setOnAudioFocusChangeListener(afChangeListener, handler).build();

                    int res = audioManager.requestAudioFocus(focusRequest);
                    // The ringtone starts only when focus is granted immediately and the device is
                    // unlocked; on a locked device nothing is started here.
                    if (res == AudioManager.AUDIOFOCUS_REQUEST_GRANTED && !keyguardManager.isDeviceLocked()) {
                        mediaPlayer.start();
                    }

                } else {
                    // The focus listener posts the delayed release on this handler
                    handler = new Handler();
                    int result = audioManager.requestAudioFocus(afChangeListener,

                            // Use the music stream
                            AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);

                    // isDeviceLocked exists from API 22 (LOLLIPOP_MR1); the version test runs
                    // before it and short-circuits, so on API 21 and below the ringtone never
                    // starts.
                    if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 && !keyguardManager.isDeviceLocked()) {
                        mediaPlayer.start();
                    }
                }
            }else { //( vibrate mode enabled)
                if (vibrateEnabled) {
                    vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    // In Vibrator's format the first entry is the initial delay, followed by
                    // alternating on and off times in milliseconds. One cycle lasts
                    // 0+250+200+250+150+150+75+150+75+150 = 1450 ms, and the repeat index 0 loops
                    // it until releaseVibration cancels it.
                    long[] pattern = { 0 , 250,200, 250,150, 150,75, 150,75, 150};
                    vibrator.vibrate(pattern, 0);
                    Log.e("Service!!" , "vibrate mode start");
                }
            }

        } catch (Exception e) {
            // A failure in sound or vibration setup is only logged, so the notification below is
            // still built.
            e.printStackTrace();
        }

        // These stay empty strings when the intent or its extras are null. extras then stays null,
        // and no notification is built below.
        String access_token = "";
        String call_id = "";
        Bundle extras = null;
        if (intent != null && intent.getExtras() != null) {
            extras = intent.getExtras();
            // Bundle.getString returns null for an absent key, so call_id or access_token can be
            // null here and travel on in the intents.
            call_id = extras.getString("call_id");
            access_token = extras.getString("access_token");
        }

        try {
            // All three intents carry NOTIFICATION_ID 120, the same id used for startForeground.
            Intent receiveIntent = new Intent(getApplicationContext(), CallNotificationActionReceiver.class);
            receiveIntent.putExtra("ConstantApp.CALL_RESPONSE_ACTION_KEY", "ConstantApp.CALL_RECEIVE_ACTION");
            receiveIntent.putExtra("ACTION_TYPE", "RECEIVE_CALL");
            receiveIntent.putExtra("NOTIFICATION_ID", 120);
            receiveIntent.putExtra("call_id", call_id);
            receiveIntent.putExtra("access_token", access_token);
            // Distinct actions and request codes (1200, 1201, 1202) keep the PendingIntents apart.
            // FLAG_UPDATE_CURRENT replaces their extras with the newest call's id and token.
            receiveIntent.setAction("RECEIVE_CALL");

            Intent cancelIntent = new Intent(getApplicationContext(), CallNotificationActionReceiver.class);
            cancelIntent.putExtra("ConstantApp.CALL_RESPONSE_ACTION_KEY", "ConstantApp.CALL_CANCEL_ACTION");
            cancelIntent.putExtra("ACTION_TYPE", "CANCEL_CALL");
            cancelIntent.putExtra("NOTIFICATION_ID", 120);
            cancelIntent.putExtra("call_id", call_id);
            cancelIntent.putExtra("access_token", access_token);
            cancelIntent.setAction("CANCEL_CALL");

            Intent dialogIntent = new Intent(getApplicationContext(), CallNotificationActionReceiver.class);
            dialogIntent.putExtra("ACTION_TYPE", "DIALOG_CALL");
            dialogIntent.putExtra("NOTIFICATION_ID", 120);
            dialogIntent.putExtra("call_id", call_id);
            dialogIntent.putExtra("access_token", access_token);
            dialogIntent.setAction("DIALOG_CALL");

            PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 1200, receiveIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            PendingIntent.getBroadcast(getApplicationContext(), 1201, cancelIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            // The same dialog intent serves the reject button and the full-screen intent. The
            // receiver forwards ACTION_TYPE to CallActivity, which is where the action types
            // differ.
            PendingIntent cancelDialogIntent = PendingIntent.getBroadcast(getApplicationContext(), 1202, dialogIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            // On API 26+ the channel must exist before the notification is posted. Calling
            // createNotificationChannel again with an existing id does not create a second
            // channel.
            createChannel();
            NotificationCompat.Builder builder = null;
            if(extras != null) {
                long[] pattern = {100, 200, 100, 200};
                // The title and text are fixed strings, not values from the call extras; the
                // answer button broadcasts RECEIVE_CALL.
                builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                        .setContentTitle("مشاوره تلفنی")
                        .setContentText("برای مشاوره با پزشک تماس را پاسخ بدهید.")
                        .setSmallIcon(R.drawable.baseline_call_black_24dp)
                        .setPriority(NotificationCompat.PRIORITY_MAX)
                        .setCategory(NotificationCompat.CATEGORY_CALL)
                        .addAction(R.drawable.ic_call_end_white_24dp, getString(R.string.reject_call), cancelDialogIntent)
                        .addAction(R.drawable.ic_call_white_24dp, getString(R.string.answer_call), pendingIntent)
                        .setAutoCancel(true)
                        .setColor(getResources().getColor(R.color.colorPrimary))
                        .setSound(Uri.parse("android.resource://org.galdetia.asc.tebazdoor/raw/redphone_sonarping"))
                        .setVibrate(pattern)
                        .setFullScreenIntent(cancelDialogIntent, true);
            }

            // Posts as a foreground notification with id 120; when no extras arrived, builder
            // stays null.
            startForeground(120, builder != null ? builder.build() : null);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // START_NOT_STICKY: a service the system killed is not recreated with a null intent, which
        // would ring with no notification to stop it.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops ringing and vibration when the receiver calls stopService, and gives up audio focus.
        releaseMediaPlayer();
        releaseVibration();
        // afChangeListener is set only when the sound branch ran, which is also when audioManager
        // was non-null and focus was requested.
        if (afChangeListener != null)
            audioManager.abandonAudioFocus(afChangeListener);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {

    }

    /**
     * High importance lets the call appear as a heads-up notification, and public lockscreen
     * visibility shows its full content on the lock screen.
     */
    public void createChannel() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            try {
                NotificationChannel channel = new NotificationChannel(
                        CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription("Call Notifications");
                channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

                NotificationManager notificationManager = Objects.requireNonNull(getApplicationContext().getSystemService(NotificationManager.class));
                notificationManager.createNotificationChannel(channel);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void releaseVibration() {
        try {
            if (vibrator != null) {
                if (vibrator.hasVibrator()) {
                    vibrator.cancel();
                }
                // Clearing the field makes later calls do nothing.
                vibrator = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops only while playing, then resets and releases; clearing the field makes the delayed
     * release and onDestroy harmless when both run.
     */
    private void releaseMediaPlayer() {
        try {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
