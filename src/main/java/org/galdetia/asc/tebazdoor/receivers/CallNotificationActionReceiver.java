/*
 * Handles taps on the incoming-call notification that HeadsUpNotificationService builds. It reads
 * the action type, call id and access token from the broadcast. When an action type is present it
 * opens CallActivity with those values, then it closes system dialogs and stops the ringing
 * service.
 */
package org.galdetia.asc.tebazdoor.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.galdetia.asc.tebazdoor.activities.call.CallActivity;
import org.galdetia.asc.tebazdoor.services.HeadsUpNotificationService;

public class CallNotificationActionReceiver extends BroadcastReceiver {
    Context mContext;
    @Override
    public void onReceive(Context context, Intent intent) {
        mContext = context;
        // A broadcast without extras does nothing, so the service keeps ringing.
        if(intent != null && intent.getExtras() != null) {
            String actionType = intent.getStringExtra("ACTION_TYPE");
            String call_id = intent.getStringExtra("call_id");
            String access_token = intent.getStringExtra("access_token");
            if(actionType != null && !actionType.equalsIgnoreCase("")) {
                performClickAction(actionType , call_id , access_token);
            }

            context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
            // Stopping the service runs its onDestroy, which stops the ringtone and vibration and
            // gives up audio focus.
            context.stopService(new Intent(context, HeadsUpNotificationService.class));
        }
    }

    private void performClickAction(String actionType, String call_id, String access_token) {
        Intent i = new Intent( mContext , CallActivity.class);
        i.putExtra("ACTION_TYPE" , actionType);
        i.putExtra("call_id" , call_id);
        i.putExtra("access_token" , access_token);
        // NEW_TASK is required to start an activity from a receiver context; CLEAR_TOP removes any
        // activities stacked above an existing CallActivity in that task.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mContext.startActivity(i);
    }
}
