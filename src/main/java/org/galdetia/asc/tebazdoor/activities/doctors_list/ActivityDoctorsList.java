/*
 * Screen that lists online doctors and lets the user request an online call, either without
 * choosing a doctor or with one picked from the list. It builds its presenter in onCreate and asks
 * it for the list on every resume. The presenter calls back with the parsed list, with a
 * reservation result (shown as a toast plus a notification), or with a payment amount (shown in a
 * dialog that opens a payment page in the browser). Every reservation path first checks the
 * runtime permissions in Statics.NEEDED_PERMISSIONS and requests any that are missing.
 */
package org.galdetia.asc.tebazdoor.activities.doctors_list;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import java.util.ArrayList;
import java.util.Random;

import org.galdetia.asc.tebazdoor.R;
import org.galdetia.asc.tebazdoor.activities.doctor.ActivityDoctor;
import org.galdetia.asc.tebazdoor.activities.main_doctor.ActivityMainDoctor;
import org.galdetia.asc.tebazdoor.adapters.DoctorsListAdapter;
import org.galdetia.asc.tebazdoor.base.ActivityParent;
import org.galdetia.asc.tebazdoor.constructors.DoctorItem;
import org.galdetia.asc.tebazdoor.databinding.ActivityDoctorsListBinding;
import org.galdetia.asc.tebazdoor.utils.Statics;

public class ActivityDoctorsList extends ActivityParent implements ContractDoctorsList.view {

    /**
     * View binding set in onCreate; all view access in this class goes through it.
     */
    ActivityDoctorsListBinding root;
    /**
     * Assigned at the end of onCreate, after the listeners are attached; that works because the
     * listeners only read it when tapped.
     */
    PresenterDoctorsList presenter;
    /**
     * Request code passed to requestPermissions and compared again in onActivityResult.
     */
    private static final int _REQUEST_CODE_OTHER_PERMISSIONS = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = ActivityDoctorsListBinding.inflate(getLayoutInflater());
        setContentView(root.getRoot());
        prepareViews();
        setViewFunctions();

        // Presenter, and through it the model, is built last; onResume always follows onCreate, so
        // it exists before the first doServerThings call.
        presenter = new PresenterDoctorsList(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches the list on every resume, for example after coming back from a doctor screen
        // or the browser, so changed can_be_reserved flags show up.
        presenter.doServerThings();
    }

    @Override
    protected void setViewFunctions() {
        super.setViewFunctions();
        // Default reserve action asks for a call without a chosen doctor; when a permission is
        // missing, checkOtherPermissions starts the system prompt and this tap sends no request.
        root.btnReserve.setOnClickListener(v -> {
            if (checkOtherPermissions()) {
                Log.d(TAG, "setViewFunctions: 2");
                presenter.makeOnlineDoctorCallRequestIfCan();
            } else {
                Log.d(TAG, "setViewFunctions: 3");
            }
        });

    }

    @Override
    public void onDoctorsList(ArrayList<DoctorItem> list) {
        // Only the first item's flag decides the button state: when it is false, the listener from
        // setViewFunctions is replaced by one that only shows a toast, and the label changes. An
        // empty list skips this and keeps the default listener.
        if (list.size() > 0 && !list.get(0).isCanBeReserved()) {
            root.btnReserve.setOnClickListener(v -> {
                Toast.makeText(ActivityDoctorsList.this, "شما یک وقت مشاوره ی رزرو شده دارید و تا پایان آن نمی توانید وقت دومی رزرو کنید.", Toast.LENGTH_LONG).show();
            });
            root.btnReserve.setText("منتظر تماس پزشک باشید.");
        }

        // The adapter gets two callbacks: the first opens the doctor screen with the item id as
        // the doctor_id extra, the second handles that row's reserve action.
        DoctorsListAdapter adapter = new DoctorsListAdapter(this, list,
                item -> {
                    Intent intent = new Intent(this, ActivityDoctor.class);
                    intent.putExtra("doctor_id", item.getId());
                    startActivity(intent);
                },
                item -> {
                    // A reservable doctor needs the permissions and then a yes/no confirmation
                    // before the id-specific request is sent; a non-reservable one only gets the
                    // same toast as the replaced button.
                    if (item.isCanBeReserved()) {
                        if (checkOtherPermissions()) {
                            AlertDialog dialog = new AlertDialog.Builder(ActivityDoctorsList.this)
                                    .setMessage("درخواست مشاوره آنلاین با " + item.getName() + " " + item.getFamily() + " دارید؟")
                                    .setPositiveButton("بله", (dialogInterface, which) -> {
                                        dialogInterface.dismiss();
                                        // Closes the dialog before sending; the presenter then
                                        // shows the loading bar until the model's callback hides
                                        // it.
                                        presenter.makeOnlineDoctorCallRequestIfCan(item.getId());
                                    })
                                    .setNegativeButton("باشه بعدا", (dialogInterface, which) -> {
                                        dialogInterface.dismiss();
                                    }).create();
                            dialog.show();
                        } else {
                            Log.d(TAG, "setViewFunctions: 3");
                        }
                    } else {
                        Toast.makeText(ActivityDoctorsList.this, "شما یک وقت مشاوره ی رزرو شده دارید و تا پایان آن نمی توانید وقت دومی رزرو کنید.", Toast.LENGTH_LONG).show();
                    }
                });
        root.recVDoctors.setAdapter(adapter);
        // One column in vertical orientation, so the items stack as a single list.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        root.recVDoctors.setLayoutManager(layoutManager);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.view_show_raise);
        animation.setDuration(1000);

        // Makes sure the progress bar is hidden once the list is on screen.
        root.pbLoading.setVisibility(View.GONE);
    }

    /**
     * Shows the presenter's message, then posts a notification whose tap and full-screen intents
     * both open ActivityMainDoctor; the tap intent also clears the task, so that screen becomes
     * its root.
     */
    @Override
    public void onlineCallReserved(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        Intent intent = new Intent(this, ActivityMainDoctor.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, 0);

        Intent fullScreenIntent = new Intent(this, ActivityMainDoctor.class);
        PendingIntent fullScreenPendingIntent = PendingIntent.getActivity(this, 0,
                fullScreenIntent, PendingIntent.FLAG_UPDATE_CURRENT);


        // Notification on the channel with this id, with its sound taken from a raw resource URI;
        // setAutoCancel removes it once tapped, and the full-screen intent is marked high
        // priority.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "6546")
                .setSmallIcon(R.drawable.ic_notif)
                .setContentTitle("لطفا صبور باشید")
                .setContentText("پزشک های ما در اسرع وقت با شما تماس میگیرند")
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setColor(getResources().getColor(R.color.colorPrimary))
                .setSound(Uri.parse("android.resource://org.galdetia.asc.tebazdoor/raw/webrtc_completed"))
                .setContentIntent(contentIntent)
                .setFullScreenIntent(fullScreenPendingIntent, true)
                .setAutoCancel(true);

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
        // A random id from 0 to 9998 keeps earlier notifications from this method on screen,
        // unless two draws collide, in which case the newer one replaces the older.
        notificationManager.notify(new Random().nextInt(9999), builder.build());
    }

    /**
     * The amount arrives already divided by the presenter; it is shown in the message and appended
     * after the user token to the payment page path, which an ACTION_VIEW intent opens.
     */
    @Override
    public void paymentNeeded(String amount) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ActivityDoctorsList.this)
                .setTitle("پرداخت حق مشاوره")
                .setMessage("برای دریافت مشاوره ی آنلاین مبلغ " + amount + " تومان پرداخت کنید")
                .setPositiveButton("بریم برای پرداخت.", (dialog, which) -> {
                    dialog.dismiss();
                    String url = "https://pay.clinic-app.example/index/pay/"+Statics.getUserToken()+"/" + amount;
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                }).setNegativeButton("پول ندارم باشه بعدا.", (dialog, which) -> {
                    dialog.dismiss();
                });
        builder.create().show();
    }

    @Override
    public void showLoadingWidget() {
        root.pbLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingWidget() {
        root.pbLoading.setVisibility(View.GONE);
    }

    /**
     * Error callbacks show the server message text directly; the no-argument one and the parse
     * error use fixed texts, and statusCode is never shown.
     */
    @Override
    public void serverResponseError() {
        Toast.makeText(this, "error", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void serverResponseError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void serverResponseError(String message, int statusCode) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void jsonParseError() {
        Toast.makeText(this, "response parse error", Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns false at the first permission that is not granted; a null context, a null array or
     * an empty array skips the check and returns true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Returns true only when every needed permission is already held; otherwise it starts the
     * system request and returns false, so the caller does nothing further this time.
     */
    private boolean checkOtherPermissions() {
        if (!hasPermissions(this, Statics.NEEDED_PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, Statics.NEEDED_PERMISSIONS, _REQUEST_CODE_OTHER_PERMISSIONS);
            return false;
        } else {
            return true;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Sends the call request without a chosen doctor when a result arrives with the permission
        // request code and RESULT_OK.
        if (requestCode == _REQUEST_CODE_OTHER_PERMISSIONS && resultCode == Activity.RESULT_OK) {
            presenter.makeOnlineDoctorCallRequestIfCan();
        }
    }
}
