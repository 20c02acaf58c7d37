/*
 * Shows one doctor's profile screen. The id from the launching intent drives three server
 * requests, made through the presenter each time the screen resumes. The presenter then calls back
 * into the view methods here to fill the header, the post list and the visit comment list. The
 * scroll view svDoctor is the main page: tapping a section title or icon hides it and shows one of
 * three full-screen lists, and the back key undoes that before leaving. The call button first
 * makes sure the permissions in Statics are granted, then asks the presenter to reserve an online
 * call. The result comes back as a toast and notification, or as a payment dialog.
 */
package org.galdetia.asc.tebazdoor.activities.doctor;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.galdetia.asc.tebazdoor.R;
import org.galdetia.asc.tebazdoor.activities.doctors_posts.ActivityDoctorsPosts;
import org.galdetia.asc.tebazdoor.activities.main_doctor.ActivityMainDoctor;
import org.galdetia.asc.tebazdoor.adapters.CommentsForVisitAdapter;
import org.galdetia.asc.tebazdoor.adapters.PostAdapter;
import org.galdetia.asc.tebazdoor.base.ActivityParent;
import org.galdetia.asc.tebazdoor.constructors.CommentForVisitItem;
import org.galdetia.asc.tebazdoor.constructors.DoctorItem;
import org.galdetia.asc.tebazdoor.constructors.PostItem;
import org.galdetia.asc.tebazdoor.databinding.ActivityDoctorBinding;
import org.galdetia.asc.tebazdoor.utils.Statics;

public class ActivityDoctor
        extends ActivityParent
        implements ContractDoctor.view
{
    /**
     * View binding inflated in onCreate; every view access goes through it, so it must be set
     * before prepareViews, setViewFunctions or any presenter callback runs.
     */
    ActivityDoctorBinding root;
    /**
     * Request code matched in onRequestPermissionsResult to tell this permission request apart
     * from any other.
     */
    private static final int _REQUEST_CODE_OTHER_PERMISSIONS = 100; // سایر دسترسی ها

    PresenterDoctor presenter;
    /**
     * Read once in onCreate and reused for every data request, the all-posts screen and the call
     * request.
     */
    int doctorId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = ActivityDoctorBinding.inflate(getLayoutInflater());
        setContentView(root.getRoot());

        // getInt yields 0 when the key is absent, but the intent must carry extras because
        // getExtras() is dereferenced directly.
        doctorId = getIntent().getExtras().getInt("doctor_id");

        // Created before setViewFunctions so the call button listener can reach it.
        presenter = new PresenterDoctor(this);
        prepareViews();
        setViewFunctions();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first. Coming back from the posts screen or the
        // payment page therefore reloads the profile, posts and comments.
        presenter.doServerThings(doctorId);
    }

    @Override
    public void onBackPressed() {
        // Each list panel is shown only with svDoctor hidden, so back closes whichever panel is
        // open and restores the profile. Only when no panel is visible does the screen close.
        if (root.rvCommentsForVisit.getVisibility() == View.VISIBLE) {
            root.rvCommentsForVisit.setVisibility(View.GONE);
            root.svDoctor.setVisibility(View.VISIBLE);
        } else if (root.rvStatusReport.getVisibility() == View.VISIBLE) {
            root.rvStatusReport.setVisibility(View.GONE);
            root.svDoctor.setVisibility(View.VISIBLE);
        } else if (root.rvPosts.getVisibility() == View.VISIBLE) {
            root.rvPosts.setVisibility(View.GONE);
            root.svDoctor.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void assignViews() {
        super.assignViews();

    }

    @Override
    protected void prepareViews() {
        super.prepareViews();


        // بارگزاری نمودار

        // Data Entries


        List<PieEntry> pieEntries = new ArrayList<>();

        pieEntries.add(new PieEntry(10, "مشاوره موفق"));
        pieEntries.add(new PieEntry(0, "عدم قبول مشاوره"));
        pieEntries.add(new PieEntry(0, "رد مشاوره"));
        pieEntries.add(new PieEntry(0, "لغو مشاوره توسط مشاور"));

        PieDataSet pieDataSet = new PieDataSet(pieEntries, "");
        pieDataSet.setColors(ColorTemplate.JOYFUL_COLORS);

        PieData pieData = new PieData(pieDataSet);
        pieData.setValueTextSize(20);

        root.pieChartMain.setData(pieData);
        // invalidate forces the chart to redraw with the data just set.
        root.pieChartMain.invalidate();


    }

    @Override
    protected void setViewFunctions() {
        super.setViewFunctions();


        // نمایش گزارش وضعیت
        View.OnClickListener onClickStatusReport = view -> {
            root.rvStatusReport.setVisibility(View.VISIBLE);
            root.svDoctor.setVisibility(View.GONE);
        };

        // Icon and title share one listener, so either opens the status report panel; the two
        // other sections below follow the same pairing.
        root.imgStatusReport.setOnClickListener(onClickStatusReport);
        root.txtStatusReport.setOnClickListener(onClickStatusReport);

        // نمایش نظرات ویزیت ها
        View.OnClickListener onClickCommentsOnDoctor = view -> {
            root.rvCommentsForVisit.setVisibility(View.VISIBLE);
            root.svDoctor.setVisibility(View.GONE);
        };

        root.imgLastCommentsForVisits.setOnClickListener(onClickCommentsOnDoctor);
        root.txtLastCommentsForVisits.setOnClickListener(onClickCommentsOnDoctor);

        // نمایش پست های اخیر
        View.OnClickListener onClickPost = view -> {
            root.rvPosts.setVisibility(View.VISIBLE);
            root.svDoctor.setVisibility(View.GONE);
        };

        root.imgLastPosts.setOnClickListener(onClickPost);
        root.txtLastPosts.setOnClickListener(onClickPost);

        // همه ی پست های پزشک
        root.txtPostCount.setOnClickListener(view -> {
            // Opens the doctor's full post list, passing the same doctor_id extra key that this
            // screen reads.
            Intent intent = new Intent(this, ActivityDoctorsPosts.class);
            intent.putExtra("doctor_id", doctorId);
            startActivity(intent);
        });


        // ثبت گزارش
        root.txtReportThisDoctor.setOnClickListener(view -> {


        });

        // تماس با پزشک
        root.btnCallDoctor.setOnClickListener(view -> {
            // When a permission is missing, checkOtherPermissions starts the system prompt and
            // returns false. The call request is then sent from onRequestPermissionsResult instead
            // of here.
            if (checkOtherPermissions()) {
                Log.d(TAG, "setViewFunctions: 2");
                presenter.makeOnlineDoctorCallRequestIfCan(doctorId);
            } else {
                Log.d(TAG, "setViewFunctions: 3");
            }
        });
    }


    @Override
    public void onDoctorResponse(DoctorItem item) {
        // Loads the doctor image cropped to a circle.
        Glide.with(this)
                .load(item.getImage())
                .circleCrop()
                .into(root.imgDoctorPic);

        root.txtDoctorName.setText(item.getName() + " " + item.getFamily());
        root.txtDoctorDegree.setText(item.getDegree() + " _ " + item.getSpeciality());

        root.txtDoctorDsc.setText(item.getDsc());
        root.txtNezamPezeshkiCode.setText("کد نظام پزشکی: " + item.getNezamPezeshkiCode());
        root.txtTebAzDorCode.setText("کد مشاور: " + item.getTebAzDorCode());
        root.txtSpeciality.setText("نوع تخصص: " + item.getSpeciality());
        root.txtPostCount.setText(item.getPostCount() + " پست");

        // When the customer already has a reserved visit, this replaces the listener set in
        // setViewFunctions: the call button only shows this toast.
        if (!item.isCanBeReserved()) {
            root.btnCallDoctor.setOnClickListener(view -> {
                Toast.makeText(this, "شما یک وقت مشاوره ی رزرو شده دارید و تا پایان آن نمی توانید وقت دومی رزرو کنید.", Toast.LENGTH_LONG).show();
            });
        }

        // rank arrives as a string and must parse as a float, otherwise parseFloat throws
        // NumberFormatException.
        root.rbDoctorRate.setRating(Float.parseFloat(item.getRank()));

    }

    @Override
    public void onDoctorsPostSuccess(ArrayList<PostItem> list) {

        // The like callback marks each entry in this list whose id matches the liked post and
        // refreshes only that row. For example, a like on the post at position 3 redraws position
        // 3.
        PostAdapter adapter = new PostAdapter(this, list, post -> {
            for (int x = 0; x < list.toArray().length; x++) { // چک کردن اینکه کدام پست در لیست با پستی که لایک شده برابر است
                if (list.get(x).getId() == post.getId()) {
                    list.get(x).setLiked(true);
                    root.recVPosts.getAdapter().notifyItemChanged(x);
                }
            }
        });
        root.recVPosts.setAdapter(adapter);
        // One span with vertical orientation, so the grid behaves as a plain single-column list.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1, RecyclerView.VERTICAL, false);
        root.recVPosts.setLayoutManager(layoutManager);

    }

    @Override
    public void onCommentsForDoctorVisits(ArrayList<CommentForVisitItem> list) {

        CommentsForVisitAdapter adapter = new CommentsForVisitAdapter(
                this,
                list,
                item -> {
                });
        root.recVCommentsForVisit.setAdapter(adapter);
        // Same single-column layout as the post list.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1, RecyclerView.VERTICAL, false);
        root.recVCommentsForVisit.setLayoutManager(layoutManager);

    }

    @Override
    public void onlineCallReserved(String message) {
        // message is the text the presenter picked from the reservation status.
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();

        // اکتیویتی که با لمس نوتیفیکیشن باز میشود
        Intent intent = new Intent(this, ActivityMainDoctor.class);
        // NEW_TASK together with CLEAR_TASK means a tap on the notification starts
        // ActivityMainDoctor in a fresh task, replacing the current back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);


        // اینتنت تمام صفحه نوتیفیکیشن
        PendingIntent fullScreenIntent = PendingIntent.getActivity(this, 0, new Intent(this, ActivityMainDoctor.class), PendingIntent.FLAG_UPDATE_CURRENT);

        String CHANNEL_ID = "6546";
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this, CHANNEL_ID)
                        .setSmallIcon(R.drawable.ic_notif)
                        .setContentTitle("لطفا صبور باشید")
                        .setContentText("پزشک های ما در اسرع وقت با شما تماس میگیرند")
                        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                        .setColor(getResources().getColor(R.color.colorPrimary))
                        .setSound(Uri.parse("android.resource://org.galdetia.asc.tebazdoor/raw/webrtc_completed"))
                        .setContentIntent(pendingIntent)
                        .setFullScreenIntent(fullScreenIntent, true)
                        .setAutoCancel(true);

        // show the notification
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
        // A random id below 9999, so a new notification usually gets its own slot instead of
        // replacing an earlier one that has the same id.
        notificationManager.notify(new Random().nextInt(9999), mBuilder.build());

    }

    @Override
    public void paymentNeeded(String fee) {
        // fee is already the converted figure from the presenter. The positive button opens a
        // payment page in the browser with the user token and fee in its path; the negative button
        // only closes the dialog.
        new AlertDialog.Builder(this)
                .setTitle("پرداخت حق مشاوره")
                .setMessage("برای دریافت مشاوره ی آنلاین مبلغ " + fee + " تومان پرداخت کنید")
                .setPositiveButton("بریم برای پرداخت.", (dialog, which) -> {
                    dialog.dismiss();
                    String url = "https://pay.clinic.example/index/pay/" + Statics.getUserToken() + "/" + fee;
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                })
                .setNegativeButton("پول ندارم باشه بعدا.", (dialog, which) -> {
                    dialog.dismiss();
                })
                .create()
                .show();

    }

    @Override
    public void jsonParseError() {

    }

    @Override
    public void serverResponseError() {

    }

    @Override
    public void serverResponseError(String message) {

    }

    @Override
    public void serverResponseError(String message, int type) {
        // Every reported error shows the same short toast; neither message nor type is displayed.
        Toast.makeText(this, "خطا", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoadingWidget() {
        // Shared progress bar: the model shows it when a request starts and hides it when a reply
        // or error arrives.
        root.pbLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingWidget() {
        root.pbLoading.setVisibility(View.GONE);
    }


    /**
     * Returns true only when every permission in Statics.NEEDED_PERMISSIONS is granted. Otherwise
     * it asks for all of them and returns false, and the answer arrives in
     * onRequestPermissionsResult.
     */
    private boolean checkOtherPermissions() {
        if (!hasPermissions(this, Statics.NEEDED_PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, Statics.NEEDED_PERMISSIONS, _REQUEST_CODE_OTHER_PERMISSIONS);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns true if the Activity has access to all given permissions.
     *
     * @param context     The caller's environment.
     * @param permissions Permissions to check.
     * @return True if the Activity has access to all given permissions.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        // A null context or null array skips the check and counts as granted; an empty array also
        // returns true.
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Retries the call request only when this screen's request code comes back and every
        // permission in the returned list is now granted.
        if (requestCode == _REQUEST_CODE_OTHER_PERMISSIONS && hasPermissions(this, permissions)) {
            presenter.makeOnlineDoctorCallRequestIfCan(doctorId);
        }
    }

}
