/*
 * Runs the doctor's main screen. A bottom navigation shows one of four panels, and the presenter
 * fetches data on every resume, returning it through the view callbacks that fill the recycler
 * views and the doctor header. On creation the activity registers with the call server and stores
 * the returned API token. Later call requests send that token and, on success, open CallActivity
 * after setting App.callStatus to 1. When onResume finds status 2 it asks the presenter to finish
 * the turn, and endTurnResponse then confirms finishing the reserve. A new post needs a chosen
 * image and non-empty text; the image is uploaded first, and only a 200 reply sends the text.
 */
package org.galdetia.asc.tebazdoor.activities.main_doctor;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.TimeoutError;
import com.bumptech.glide.Glide;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.koushikdutta.async.http.AsyncHttpClient;
import com.koushikdutta.async.http.AsyncHttpPost;
import com.koushikdutta.async.http.AsyncHttpResponse;
import com.koushikdutta.async.http.BasicNameValuePair;
import com.koushikdutta.async.http.NameValuePair;
import com.koushikdutta.async.http.body.UrlEncodedFormBody;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.galdetia.asc.tebazdoor.App;
import org.galdetia.asc.tebazdoor.R;
import org.galdetia.asc.tebazdoor.activities.call.CallActivity;
import org.galdetia.asc.tebazdoor.activities.patient.ActivityPatient;
import org.galdetia.asc.tebazdoor.activities.profile.ActivityProfile;
import org.galdetia.asc.tebazdoor.adapters.CommentsForVisitAdapter;
import org.galdetia.asc.tebazdoor.adapters.HealthDocumentsAdapter;
import org.galdetia.asc.tebazdoor.adapters.HistoryAdapter;
import org.galdetia.asc.tebazdoor.adapters.MyReserveAdapter;
import org.galdetia.asc.tebazdoor.adapters.PatientsAdapter;
import org.galdetia.asc.tebazdoor.adapters.PostAdapter;
import org.galdetia.asc.tebazdoor.adapters.PrescriptionAdapter;
import org.galdetia.asc.tebazdoor.adapters.ReserveAdapter;
import org.galdetia.asc.tebazdoor.adapters.TransactionsAdapter;
import org.galdetia.asc.tebazdoor.base.ActivityParent;
import org.galdetia.asc.tebazdoor.base.IApi;
import org.galdetia.asc.tebazdoor.constructors.CommentForVisitItem;
import org.galdetia.asc.tebazdoor.constructors.DoctorItem;
import org.galdetia.asc.tebazdoor.constructors.HealthDocumentItem;
import org.galdetia.asc.tebazdoor.constructors.HistoryItem;
import org.galdetia.asc.tebazdoor.constructors.PatientItem;
import org.galdetia.asc.tebazdoor.constructors.PostItem;
import org.galdetia.asc.tebazdoor.constructors.PrescriptionItem;
import org.galdetia.asc.tebazdoor.constructors.ReserveItem;
import org.galdetia.asc.tebazdoor.constructors.TransactionItem;
import org.galdetia.asc.tebazdoor.databinding.ActivityMainDoctorBinding;
import org.galdetia.asc.tebazdoor.utils.ApiHelper;
import org.galdetia.asc.tebazdoor.utils.Statics;
import org.galdetia.asc.tebazdoor.utils.Utils;
import org.galdetia.asc.tebazdoor.utils.VolleyMultipartRequest;

public class ActivityMainDoctor extends ActivityParent
        implements ContractMainDoctor.view,
        TransactionsAdapter.ItemListener,
        HealthDocumentsAdapter.ItemListener,
        HistoryAdapter.ItemListener,
        PrescriptionAdapter.ItemListener,
        ReserveAdapter.ItemListener,
        PatientsAdapter.ItemListener,
        PostAdapter.ItemListener,
        MyReserveAdapter.MyReserveItemListener,
        IApi {

    /**
     * Request code for the storage-read permission; onRequestPermissionsResult matches it and then
     * opens the picker.
     */
    private static final int _REQUEST_CODE_READ_STORAGE_PERMISSIONS = 100;
    /**
     * Request codes that let onActivityResult tell a gallery pick from a camera capture.
     */
    private static final int PICK_IMAGE_REQUEST = 1;
    private static final int CAMERA_PIC_REQUEST = 2;
    /**
     * Image for the next post, from either the picker or the camera; while null, sendData reopens
     * the source dialog instead of uploading.
     */
    private Bitmap bitmap;
    /**
     * True for 3 seconds after the first top-level back press; a second press in that window
     * exits.
     */
    private boolean backToExit = false;
    private ActivityMainDoctorBinding root;
    PresenterMainDoctor presenter;
    /**
     * Camera-or-storage chooser, built once in prepareViews and reused by the post image click and
     * by sendData.
     */
    AlertDialog dialog;

    /**
     * Returns false as soon as one permission is not granted. A null context, a null array or an
     * empty array skips the loop and yields true.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding must be inflated before prepareViews and setViewFunctions, since both reach
        // views through root. The presenter is created afterwards, and the listeners only use it
        // when clicked.
        super.onCreate(savedInstanceState);
        root = ActivityMainDoctorBinding.inflate(getLayoutInflater());
        setContentView(root.getRoot());
        prepareViews();
        setViewFunctions();
        presenter = new PresenterMainDoctor(this);
        // Registration with the call server runs on every creation, so the stored API token is
        // refreshed each time the activity is built.
        authorizeClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing here reloads all panels on every return, including coming back from
        // CallActivity.
        presenter.doServerThings();
        // 2: a call has ended, 1: a call was started, 0: no call
        if (App.callStatus == 2) {
            // Reserve and turn ids come from the App statics, not from this activity.
            presenter.finishTurn(App.reserveId, App.turnId);
        }
        // Resetting to 0 stops the finish request from repeating on the next resume.
        App.callStatus = 0;
        showHint();
    }

    /**
     * Empty hook called on every resume; being protected and non-final, a subclass can fill it.
     */
    protected void showHint() {

    }

    @Override
    public void onBackPressed() {
        // Back first closes overlays in a fixed order: the new-post card, then the comments list,
        // then the status report. The last two also restore svDoctor, which their openers hid. The
        // double-press exit applies only when none of them is showing.
        if (root.appBarActivityMainDoctor.contentActivityMainDoctor.cvNewPost.getVisibility() == View.VISIBLE) {
            root.appBarActivityMainDoctor.contentActivityMainDoctor.cvNewPost.setVisibility(View.GONE);
        } else if (root.appBarActivityMainDoctor.contentActivityMainDoctor.rvCommentsForVisit.getVisibility() == View.VISIBLE) {
            root.appBarActivityMainDoctor.contentActivityMainDoctor.rvCommentsForVisit.setVisibility(View.GONE);
            root.appBarActivityMainDoctor.contentActivityMainDoctor.svDoctor.setVisibility(View.VISIBLE);
        } else if (root.appBarActivityMainDoctor.contentActivityMainDoctor.rvStatusReport.getVisibility() == View.VISIBLE) {
            root.appBarActivityMainDoctor.contentActivityMainDoctor.rvStatusReport.setVisibility(View.GONE);
            root.appBarActivityMainDoctor.contentActivityMainDoctor.svDoctor.setVisibility(View.VISIBLE);
        } else {
            if (backToExit) {
                super.onBackPressed();
            } else {
                backToExit = true;
                Toast.makeText(this, "in 3 seconds press back again to exit.", Toast.LENGTH_SHORT).show();
                // The Handler is created on the main thread, so the reset runs there 3000 ms
                // later. Example: a press at t=0 sets the flag, and a second press at t=2s reaches
                // super.onBackPressed.
                new Handler().postDelayed(() -> backToExit = false, 3000);
            }
        }
    }

    @Override
    protected void prepareViews() {
        super.prepareViews();
        // The positive button opens the camera. The negative button opens the picker only if read
        // permission is already granted; otherwise it requests the permission and the picker opens
        // later from onRequestPermissionsResult.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("انتخاب کنید")
                .setPositiveButton("دوربین", (dialog, id) -> {
                    dialog.dismiss();
                    openCamera();
                })
                .setNegativeButton("حافظه", (dialog, id) -> {
                    dialog.dismiss();
                    if (checkStorageReadPermissions()) {
                        showFileChooser();
                    }
                });
        dialog = builder.create();
        setSupportActionBar(root.appBarActivityMainDoctor.toolbar);
        // The navigation listener is only registered later in setViewFunctions. Selecting
        // online_doctor here therefore changes no panel visibility, and the first panel state
        // comes from the layout.
        root.appBarActivityMainDoctor.contentActivityMainDoctor.navigation.setSelectedItemId(R.id.online_doctor);
        // The slices are fixed values, not server data. With 10 and three zeros, the chart draws
        // one full slice.
        List<PieEntry> entries = new ArrayList<>();
        entries.add(new PieEntry(10, "مشاوره موفق"));
        entries.add(new PieEntry(0, "عدم قبول مشاوره"));
        entries.add(new PieEntry(0, "رد مشاوره"));
        entries.add(new PieEntry(0, "لغو مشاوره توسط مشاور"));
        PieDataSet set = new PieDataSet(entries, "");
        set.setColors(ColorTemplate.JOYFUL_COLORS);
        PieData data = new PieData(set);
        data.setValueTextSize(20);
        root.appBarActivityMainDoctor.contentActivityMainDoctor.pieChartMain.setData(data);
        root.appBarActivityMainDoctor.contentActivityMainDoctor.pieChartMain.invalidate();
    }

    @Override
    protected void setViewFunctions() {
        super.setViewFunctions();
        // Every click hides all four panels and then shows the matching one. An unknown id leaves
        // all hidden, and returning true marks the item selected.
        root.appBarActivityMainDoctor.contentActivityMainDoctor.navigation.setOnItemSelectedListener(item -> {
            root.appBarActivityMainDoctor.contentActivityMainDoctor.rvProfile.setVisibility(View.GONE);
            root.appBarActivityMainDoctor.contentActivityMainDoctor.rvLearning.setVisibility(View.GONE);
            root.appBarActivityMainDoctor.contentActivityMainDoctor.rvOnlineDoctor.setVisibility(View.GONE);
            root.appBarActivityMainDoctor.contentActivityMainDoctor.rvWallet.setVisibility(View.GONE);
            switch (item.getItemId()) {
                case R.id.profile:
                    root.appBarActivityMainDoctor.contentActivityMainDoctor.rvProfile.setVisibility(View.VISIBLE);
                    break;
                case R.id.learning:
                    root.appBarActivityMainDoctor.contentActivityMainDoctor.rvLearning.setVisibility(View.VISIBLE);
                    break;
                case R.id.online_doctor:
                    root.appBarActivityMainDoctor.contentActivityMainDoctor.rvOnlineDoctor.setVisibility(View.VISIBLE);
                    break;
                case R.id.wallet:
                    root.appBarActivityMainDoctor.contentActivityMainDoctor.rvWallet.setVisibility(View.VISIBLE);
                    break;
            }
            return true;
        });
        // The card stays open until onBackPressed hides it or a successful post reaches
        // onResponse.
        root.appBarActivityMainDoctor.contentActivityMainDoctor.btnShowNewPostDialog.setOnClickListener(v -> root.appBarActivityMainDoctor.contentActivityMainDoctor.cvNewPost.setVisibility(View.VISIBLE));
        root.appBarActivityMainDoctor.contentActivityMainDoctor.btnSendPost.setOnClickListener(l -> {
            sendData();
        });
        root.appBarActivityMainDoctor.contentActivityMainDoctor.imgPostImage.setOnClickListener(l -> {
            dialog.show();
        });
        // One listener serves both the icon and its label. It shows an overlay and hides svDoctor,
        // and onBackPressed reverses both.
        View.OnClickListener listener = view -> {
            root.appBarActivityMainDoctor.contentActivityMainDoctor.rvStatusReport.setVisibility(View.VISIBLE);
            root.appBarActivityMainDoctor.contentActivityMainDoctor.svDoctor.setVisibility(View.GONE);
        };
        root.appBarActivityMainDoctor.contentActivityMainDoctor.imgStatusReport.setOnClickListener(listener);
        root.appBarActivityMainDoctor.contentActivityMainDoctor.txtStatusReport.setOnClickListener(listener);
        listener = view -> {
            root.appBarActivityMainDoctor.contentActivityMainDoctor.rvCommentsForVisit.setVisibility(View.VISIBLE);
            root.appBarActivityMainDoctor.contentActivityMainDoctor.svDoctor.setVisibility(View.GONE);
        };
        root.appBarActivityMainDoctor.contentActivityMainDoctor.imgLastCommentsForVisits.setOnClickListener(listener);
        root.appBarActivityMainDoctor.contentActivityMainDoctor.txtLastCommentsForVisits.setOnClickListener(listener);
        // Opens the profile with edit set to true. isProfileOk opens the same activity without
        // that extra.
        listener = view -> {
            Intent intent = new Intent(ActivityMainDoctor.this, ActivityProfile.class);
            intent.putExtra("edit", true);
            startActivity(intent);
        };
        root.appBarActivityMainDoctor.contentActivityMainDoctor.imgChangeProfile.setOnClickListener(listener);
        root.appBarActivityMainDoctor.contentActivityMainDoctor.txtChangeProfile.setOnClickListener(listener);
    }

    @Override
    public void reservesResponse(ArrayList<ReserveItem> items) {
        // Each response builds a new adapter and layout manager, replacing the earlier list. An
        // empty list only shows the placeholder text.
        if (items.size() == 0) {
            root.appBarActivityMainDoctor.contentActivityMainDoctor.txtNoVisitYet.setVisibility(View.VISIBLE);
        } else {
            root.appBarActivityMainDoctor.contentActivityMainDoctor.txtNoVisitYet.setVisibility(View.GONE);
        }
        ReserveAdapter adapter = new ReserveAdapter(this, items, item -> {
            // Items with status 30 are ignored here, so they never reach chooseReserve. The
            // onItemClick(ReserveItem) override has no such check.
            if (item.getStatus() != 30) {
                presenter.chooseReserve(item.getId());
            }
        });
        root.appBarActivityMainDoctor.contentActivityMainDoctor.recVOnlineDoctor.setAdapter(adapter);
        // A GridLayoutManager with span 1 lays items out as a single vertical column.
        GridLayoutManager manager = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        root.appBarActivityMainDoctor.contentActivityMainDoctor.recVOnlineDoctor.setLayoutManager(manager);
    }

    @Override
    public void myReservesResponse(ArrayList<ReserveItem> items) {

    }

    @Override
    public void historyResponse(ArrayList<HistoryItem> items) {

    }

    @Override
    public void postsResponse(ArrayList<PostItem> items) {
        if (items.size() == 0) {
            root.appBarActivityMainDoctor.contentActivityMainDoctor.txtNoPostYet.setVisibility(View.VISIBLE);
        } else {
            root.appBarActivityMainDoctor.contentActivityMainDoctor.txtNoPostYet.setVisibility(View.GONE);
        }
        PostAdapter adapter = new PostAdapter(this, items, this);
        // Posts, prescriptions and patients all target recVLearning, so the last response to
        // arrive decides what the panel shows.
        root.appBarActivityMainDoctor.contentActivityMainDoctor.recVLearning.setAdapter(adapter);
        GridLayoutManager manager = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        root.appBarActivityMainDoctor.contentActivityMainDoctor.recVLearning.setLayoutManager(manager);
    }

    @Override
    public void jsonParseError() {

    }

    @Override
    public void prescriptionsResponse(ArrayList<PrescriptionItem> items) {
        // Unlike the other responses, an empty list here hides the whole learning panel rather
        // than showing a placeholder.
        if (items.size() == 0) {
            root.appBarActivityMainDoctor.contentActivityMainDoctor.rvLearning.setVisibility(View.GONE);
        }
        PrescriptionAdapter adapter = new PrescriptionAdapter(this, items, this);
        root.appBarActivityMainDoctor.contentActivityMainDoctor.recVLearning.setAdapter(adapter);
        GridLayoutManager manager = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        root.appBarActivityMainDoctor.contentActivityMainDoctor.recVLearning.setLayoutManager(manager);
    }

    @Override
    public void patientsResponse(ArrayList<PatientItem> items) {
        // No empty-list handling: an empty result leaves an empty list with no placeholder.
        PatientsAdapter adapter = new PatientsAdapter(this, items, this);
        root.appBarActivityMainDoctor.contentActivityMainDoctor.recVLearning.setAdapter(adapter);
        GridLayoutManager manager = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        root.appBarActivityMainDoctor.contentActivityMainDoctor.recVLearning.setLayoutManager(manager);
    }

    @Override
    public void serverResponseError() {

    }

    @Override
    public void serverResponseError(String message) {

    }

    @Override
    public void serverResponseError(String message, int code) {

    }

    @Override
    public void transactionsResponse(ArrayList<TransactionItem> items) {
        if (items.size() == 0) {
            root.appBarActivityMainDoctor.contentActivityMainDoctor.txtNoMoneyYet.setVisibility(View.VISIBLE);
        } else {
            root.appBarActivityMainDoctor.contentActivityMainDoctor.txtNoMoneyYet.setVisibility(View.GONE);
        }
        TransactionsAdapter adapter = new TransactionsAdapter(this, items, this);
        root.appBarActivityMainDoctor.contentActivityMainDoctor.recVWalletHistory.setAdapter(adapter);
        GridLayoutManager manager = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        root.appBarActivityMainDoctor.contentActivityMainDoctor.recVWalletHistory.setLayoutManager(manager);
    }

    @Override
    public void onDoctorResponse(DoctorItem doctorItem) {
        // Glide loads the image asynchronously and crops it to a circle.
        Glide.with(this).load(doctorItem.getImage()).circleCrop().into(root.appBarActivityMainDoctor.contentActivityMainDoctor.imgDoctorPic);
        root.appBarActivityMainDoctor.contentActivityMainDoctor.txtDoctorName.setText(doctorItem.getName() + " " + doctorItem.getFamily());
        root.appBarActivityMainDoctor.contentActivityMainDoctor.txtDoctorDegree.setText(doctorItem.getDegree() + " _ " + doctorItem.getSpeciality());
        root.appBarActivityMainDoctor.contentActivityMainDoctor.txtDoctorDsc.setText(doctorItem.getDsc());
        root.appBarActivityMainDoctor.contentActivityMainDoctor.txtNezamPezeshkiCode.setText("کد نظام پزشکی: " + doctorItem.getNezamPezeshkiCode());
        root.appBarActivityMainDoctor.contentActivityMainDoctor.txtTebAzDorCode.setText("کد مشاور: " + doctorItem.getTebAzDorCode());
        root.appBarActivityMainDoctor.contentActivityMainDoctor.txtSpeciality.setText("نوع تخصص: " + doctorItem.getSpeciality());
        root.appBarActivityMainDoctor.contentActivityMainDoctor.txtPostCount.setText(doctorItem.getPostCount() + " پست");
        // Float.parseFloat throws for a null or non-numeric rank, and the remaining fields are set
        // before that happens.
        root.appBarActivityMainDoctor.contentActivityMainDoctor.rbDoctorRate.setRating(Float.parseFloat(doctorItem.getRank()));
    }

    @Override
    public void onCommentsForDoctorVisits(ArrayList<CommentForVisitItem> items) {
        // The click callback is empty, so tapping a comment does nothing.
        CommentsForVisitAdapter adapter = new CommentsForVisitAdapter(this, items, item -> {

        });
        root.appBarActivityMainDoctor.contentActivityMainDoctor.recVCommentsForVisit.setAdapter(adapter);
        GridLayoutManager manager = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        root.appBarActivityMainDoctor.contentActivityMainDoctor.recVCommentsForVisit.setLayoutManager(manager);
    }

    @Override
    public void isProfileOk(boolean isOk) {
        // An incomplete profile sends the doctor to ActivityProfile without the edit extra. A
        // complete profile does nothing.
        if (!isOk) {
            Intent intent = new Intent(this, ActivityProfile.class);
            startActivity(intent);
        }
    }

    @Override
    public void callPatient(String phone) {
        // Failures of the request are reported inside call itself; this catch only absorbs
        // exceptions thrown while starting it.
        try {
            call(phone);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void endTurnResponse(int turnId) {
        // The dialog cannot be cancelled, so only the yes or no buttons close it. Yes finishes the
        // reserve held in App.reserveId with the turn id passed in.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage("آیا جلسه ی ویزیت را پایان میدهید؟")
                .setPositiveButton("بله", (dialogInterface, which) -> {
                    dialogInterface.dismiss();
                    presenter.finishReserve(App.reserveId, turnId);
                })
                .setNegativeButton("خیر", (dialogInterface, which) -> dialogInterface.dismiss())
                .setCancelable(false)
                .create();
        dialog.show();
    }

    @Override
    public void endVisitResponse() {
        // Reloading through the presenter refreshes the reserves and wallet after a visit ends.
        presenter.doServerThings();
        Toast.makeText(this, "نشست ویریت به پایان رسید و مبلغ حق ویزیت به حساب شما نشست.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoadingWidget() {
        root.appBarActivityMainDoctor.contentActivityMainDoctor.pbLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingWidget() {
        root.appBarActivityMainDoctor.contentActivityMainDoctor.pbLoading.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(ReserveItem item) {
        presenter.chooseReserve(item.getId());
    }

    @Override
    public void onMyItemClick(ReserveItem item) {

    }

    @Override
    public void onItemClick(PrescriptionItem item) {

    }

    @Override
    public void onItemClick(HistoryItem item) {

    }

    @Override
    public void onItemClick(TransactionItem item) {

    }

    @Override
    public void onItemClick(HealthDocumentItem item) {

    }

    @Override
    public void onItemClick(PostItem item) {

    }

    @Override
    public void onItemClick(PatientItem item) {
        // The patient id travels to ActivityPatient through the App static, not through intent
        // extras.
        App.customer_id = item.getId();
        Intent intent = new Intent(this, ActivityPatient.class);
        startActivity(intent);
    }

    public void authorizeClick() {
        ProgressDialog loadingDialog = ProgressDialog.show(this, "", "Authorizing ...");
        // The form sends the phone as username, the full name, a fixed platform, the push token
        // and the device's Android id.
        UrlEncodedFormBody body = new UrlEncodedFormBody(Arrays.<NameValuePair>asList(
                new BasicNameValuePair("username", Statics.getUserPhone()),
                new BasicNameValuePair("displayName", Statics.getUserFullName()),
                new BasicNameValuePair("platform", "android"),
                new BasicNameValuePair("notificationToken", Statics.getFcmToken()),
                new BasicNameValuePair("deviceId", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID))
        ));
        AsyncHttpPost request = new AsyncHttpPost(getString(R.string.call_server_url) + "/authorize");
        request.setBody(body);
        // The client completes the callback off the main thread, so all UI work is posted back
        // with runOnUiThread.
        AsyncHttpClient.getDefaultInstance().executeJSONObject(request, new AsyncHttpClient.JSONObjectCallback() {
            @Override
            public void onCompleted(Exception e, AsyncHttpResponse source, JSONObject result) {
                runOnUiThread(() -> {
                    // The progress dialog is dismissed before any branch runs, so it closes on
                    // success, on failure and on an exception.
                    loadingDialog.dismiss();
                    try {
                        if (e != null) {
                            Toast.makeText(ActivityMainDoctor.this, "Login Error : " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                        } else if (source.code() == 200) {
                            // Only a 200 reply stores the token and phone. If apiToken is missing,
                            // the JSONException is swallowed and nothing is saved.
                            saveAppApiToken(result.getString("apiToken"));
                            saveMobileNumber(Statics.getUserPhone());
                        } else {
                            Toast.makeText(ActivityMainDoctor.this, "Login Error : " + (result == null ? source.message() : result.toString()), Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException ignored) {
                    }
                });
            }
        });
    }

    /**
     * Writes to a private preferences file of its own; getAppApiToken reads the same file and key.
     */
    public void saveAppApiToken(String apiToken) {
        SharedPreferences.Editor editor = getSharedPreferences("Quanomex", Context.MODE_PRIVATE).edit();
        editor.putString("AppApiToken", apiToken);
        editor.apply();
    }

    public String getMobileNumber() {
        // Returns an empty string when no number has been stored under this key.
        return App.preferences.getString("MobileNumber", "");
    }

    public void saveMobileNumber(String mobileNumber) {
        Statics.writePreference("MobileNumber", mobileNumber);
    }

    public String getAppApiToken() {
        // Returns null until authorization has succeeded at least once.
        return getSharedPreferences("Quanomex", Context.MODE_PRIVATE).getString("AppApiToken", null);
    }

    public void call(String receptor) {
        // A null or empty number is rejected before any dialog or request is made.
        if (receptor == null || receptor.isEmpty()) {
            Toast.makeText(this, "Receptor number is empty", Toast.LENGTH_LONG).show();
            return;
        }
        ProgressDialog loadingDialog = ProgressDialog.show(this, "", "Starting call ...");
        AsyncHttpPost request = new AsyncHttpPost(getString(R.string.call_server_url) + "/calls");
        // The stored token is sent as the raw Authorization header value, with no scheme prefix.
        request.setHeader("Authorization", getAppApiToken());
        request.setBody(new UrlEncodedFormBody(Arrays.<NameValuePair>asList(
                new BasicNameValuePair("receptor", receptor)
        )));
        AsyncHttpClient.getDefaultInstance().executeJSONObject(request, new AsyncHttpClient.JSONObjectCallback() {
            @Override
            public void onCompleted(Exception e, AsyncHttpResponse source, JSONObject result) {
                runOnUiThread(() -> {
                    loadingDialog.dismiss();
                    try {
                        if (e != null) {
                            Toast.makeText(ActivityMainDoctor.this, "Call failed : " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                        } else if (source.code() == 200) {
                            // A 200 reply is passed to startCall, which needs accessToken and
                            // callId in the JSON body.
                            startCall(result);
                        } else {
                            Toast.makeText(ActivityMainDoctor.this, "Call failed  : " + (result == null ? source.message() : result.toString()), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception ignored) {
                    }
                });
            }
        });
    }

    public void startCall(JSONObject data) {
        try {
            // If either key is missing, getString throws and the catch swallows it, so no call
            // screen opens and callStatus stays unchanged.
            String accessToken = data.getString("accessToken");
            String callId = data.getString("callId");

            Intent intent = new Intent(ActivityMainDoctor.this, CallActivity.class);
            intent.putExtra("call_id", callId);
            intent.putExtra("access_token", accessToken);
            // Status 1 is set before the activity starts, and onResume only acts when the value it
            // reads is 2.
            App.callStatus = 1;
            startActivity(intent);
        } catch (Exception ignored) {
        }
    }

    private void sendStrings(String strings) {
        // Runs only after the image upload returns 200. This activity is passed as the IApi
        // receiver, whose onResponse and onError show the outcome.
        ApiHelper.getInstance().updateNewPost(this, strings);
    }

    /**
     * Returns true only when permission is already granted. On false the request is sent, and the
     * caller must not open the picker itself.
     */
    private boolean checkStorageReadPermissions() {
        String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        if (!hasPermissions(ActivityMainDoctor.this, permissions)) {
            ActivityCompat.requestPermissions(ActivityMainDoctor.this, permissions, _REQUEST_CODE_READ_STORAGE_PERMISSIONS);
            return false;
        }
        return true;
    }

    /**
     * Checks run in order: a missing image reopens the source dialog before the text is looked at,
     * and empty text puts an error on the field.
     */
    private void sendData() {
        if (bitmap == null) {
            dialog.show();
        } else if (TextUtils.isEmpty(root.appBarActivityMainDoctor.contentActivityMainDoctor.edtPostText.getText().toString())) {
            root.appBarActivityMainDoctor.contentActivityMainDoctor.edtPostText.setError("نباید خالی باشد.");
        } else {
            uploadBitmap(bitmap);
        }
    }

    private void showFileChooser() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri uri = data.getData();
            // The bitmap is read from the URI, but a pick is accepted only when getPath can
            // resolve it in the media store; otherwise the no-image toast appears.
            if (getPath(uri) != null) {
                try {
                    bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                    root.appBarActivityMainDoctor.contentActivityMainDoctor.imgPostImage.setImageBitmap(bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(this, "no image selected", Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == CAMERA_PIC_REQUEST && resultCode == RESULT_OK && data != null) {
            // The camera intent is started without an output URI, so the result carries only a
            // small bitmap in the data extra.
            Bundle extras = data.getExtras();
            bitmap = (Bitmap) extras.get("data");
            root.appBarActivityMainDoctor.contentActivityMainDoctor.imgPostImage.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The picker opens only when every permission in the returned array is now granted.
        if (requestCode == _REQUEST_CODE_READ_STORAGE_PERMISSIONS && hasPermissions(this, permissions)) {
            showFileChooser();
        }
    }

    public String getPath(Uri uri) {
        // A provider other than the media store (downloads, cloud) may answer with no cursor or no
        // row, or give an id with no image row: the path is then null.
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        if (cursor == null) return null;
        // Column 0 of the first row is taken as the document id, keeping the text after the last
        // colon. Example: image:42 gives 42; with no colon, lastIndexOf returns -1 and the whole
        // string is kept.
        String document_id = cursor.moveToFirst() ? cursor.getString(0) : "";
        document_id = document_id.substring(document_id.lastIndexOf(":") + 1);
        cursor.close();
        // The id is then looked up by _ID among external images, and the DATA column of the first
        // row becomes the path.
        cursor = getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null,
                MediaStore.Images.Media._ID + " = ? ", new String[]{document_id}, null);
        if (cursor == null) return null;
        String path = cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA)) : null;
        cursor.close();
        return path;
    }

    private void openCamera() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(cameraIntent, CAMERA_PIC_REQUEST);
    }

    private void uploadBitmap(final Bitmap bitmap) {
        // The upload is a multipart POST to the web service newPost endpoint; only status 200 goes
        // on to send the post text.
        VolleyMultipartRequest volleyMultipartRequest = new VolleyMultipartRequest(Request.Method.POST, Statics.getWebServiceUrl() + "doctor/application/android/newPost",
                response -> {
                    if (response.statusCode == 200) {
                        sendStrings(root.appBarActivityMainDoctor.contentActivityMainDoctor.edtPostText.getText().toString());
                    }
                },
                error -> {
                    // With no network response the failure is a timeout or lost connection;
                    // otherwise the body is parsed as JSON. Every path ends with the same generic
                    // toast.
                    NetworkResponse networkResponse = error.networkResponse;
                    if (networkResponse == null) {
                        if (error.getClass().equals(TimeoutError.class)) {
                        } else if (error.getClass().equals(NoConnectionError.class)) {
                        }
                    } else {
                        String result = new String(networkResponse.data);
                        try {
                            JSONObject response = new JSONObject(result);
                            String status = response.getString("status");
                            String message = response.getString("message");
                            if (networkResponse.statusCode == 404 || networkResponse.statusCode == 401 || networkResponse.statusCode == 400) {
                            } else {
                                int statusCode = networkResponse.statusCode;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    Toast.makeText(ActivityMainDoctor.this, "خطا", Toast.LENGTH_SHORT).show();
                    error.printStackTrace();
                }) {

            @Override
            protected Map<String, VolleyMultipartRequest.DataPart> getByteData() {
                Map<String, VolleyMultipartRequest.DataPart> params = new HashMap<>();
                // The part is named from the current millisecond plus .jpg, for example
                // 1700000000000.jpg.
                long imageName = System.currentTimeMillis();
                params.put("image", new VolleyMultipartRequest.DataPart(imageName + ".jpg", Utils.getInstance().getFileDataFromDrawable(true, bitmap)));
                return params;
            }

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new Hashtable<>();
                // The user token goes as a plain form field beside the image part.
                params.put("user_token", Statics.getUserToken());
                return params;
            }
        };
        // The request uses a 30000 ms initial timeout, a retry count of -1 and the default backoff
        // multiplier.
        volleyMultipartRequest.setRetryPolicy(new DefaultRetryPolicy(30000, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Caching is off, so each upload reaches the server.
        volleyMultipartRequest.setShouldCache(false);
        App.getInstance().addToRequestQueue(volleyMultipartRequest);
    }

    @Override
    public void onResponse(int identifier, String response) {
        // Called by the text upload with this activity as receiver. Any identifier or response
        // closes the new-post card.
        root.appBarActivityMainDoctor.contentActivityMainDoctor.cvNewPost.setVisibility(View.GONE);
    }

    @Override
    public void onError(int identifier) {
        // Generic error toast; the variants below append the url and then the state directly, with
        // no separator.
        Toast.makeText(this, "خطا", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(int identifier, String url) {
        Toast.makeText(this, "خطا" + url, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(int identifier, String url, int state) {
        Toast.makeText(this, "خطا" + url + state, Toast.LENGTH_SHORT).show();
    }
}
