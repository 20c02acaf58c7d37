/*
 * Sends the same new_reserve push twice to a service built by Robolectric. The first time is
 * before Statics.setDoctor(true), and nothing may be posted. The second time is after it, and one
 * notification must appear carrying the push's title and message. Its channel must be the
 * registered one, and its content intent must open the doctor home screen.
 */
package org.galdetia.asc.tebazdoor.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;

import com.google.firebase.messaging.RemoteMessage;

import org.galdetia.asc.tebazdoor.App;
import org.galdetia.asc.tebazdoor.activities.main_doctor.ActivityMainDoctor;
import org.galdetia.asc.tebazdoor.utils.Statics;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

/** The new-reservation push; the call push is in activities.call.CallTest. */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseServiceTest {

    @Test
    public void newReserveNotifiesOnlyADoctorAndOpensTheDoctorHome() {
        RemoteMessage push = new RemoteMessage.Builder("token").addData("action", "new_reserve")
                .addData("title", "New reserve").addData("message", "A patient is waiting").build();
        // create() runs onCreate, and onMessageReceived is then called directly, so no Firebase
        // delivery takes part.
        MyFirebaseService service = Robolectric.buildService(MyFirebaseService.class).create().get();
        NotificationManager manager = App.context.getSystemService(NotificationManager.class);
        ShadowNotificationManager notifications = shadowOf(manager);
        service.onMessageReceived(push);
        assertTrue(notifications.getAllNotifications().isEmpty());

        Statics.setDoctor(true);
        service.onMessageReceived(push);
        Notification notification = notifications.getAllNotifications().get(0);
        assertEquals("New reserve", shadowOf(notification).getContentTitle());
        assertEquals("A patient is waiting", shadowOf(notification).getContentText());
        // The posted notification's channel must be the one registered under id 6546, so that
        // channel exists by the time the notification is posted.
        assertEquals(notification.getChannelId(), manager.getNotificationChannel("6546").getId());
        // getSavedIntent reads the intent held inside the PendingIntent, so the tap target is
        // checked without firing it.
        assertEquals(ActivityMainDoctor.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
