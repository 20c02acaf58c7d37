/*
 * Runs the main screen as the view in a model-view-presenter setup. onCreate inflates the layout
 * binding, wires the listeners and asks PresenterMainNew to start its server work, then sends an
 * authorize request straight from the activity. The presenter answers through the
 * ContractMainNew.view callbacks, which fill the post list, show the wallet balance, toggle the
 * progress bar and toast errors. A drawer and a doctor-code card are ordinary views shown and
 * hidden by visibility, and onBackPressed closes them before it lets the user leave. Long presses
 * and the hint icon show tooltips, and the hintTourEnabled flag links them into a five-step tour.
 */
package org.galdetia.asc.tebazdoor.activities.main_new;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.koushikdutta.async.http.AsyncHttpClient;
import com.koushikdutta.async.http.AsyncHttpPost;
import com.koushikdutta.async.http.AsyncHttpResponse;
import com.koushikdutta.async.http.BasicNameValuePair;
import com.koushikdutta.async.http.body.UrlEncodedFormBody;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;
import org.galdetia.asc.tebazdoor.App;
import org.galdetia.asc.tebazdoor.R;
import org.galdetia.asc.tebazdoor.activities.doctors_list.ActivityDoctorsList;
import org.galdetia.asc.tebazdoor.activities.health_doc_main.ActivityHealthDocMain;
import org.galdetia.asc.tebazdoor.activities.profile.ActivityProfile;
import org.galdetia.asc.tebazdoor.activities.tickets.ActivityTickets;
import org.galdetia.asc.tebazdoor.activities.transactions.ActivityTransactions;
import org.galdetia.asc.tebazdoor.activities.visit_history.ActivityVisitHistory;
import org.galdetia.asc.tebazdoor.adapters.PostAdapter;
import org.galdetia.asc.tebazdoor.base.ActivityParent;
import org.galdetia.asc.tebazdoor.constructors.PostItem;
import org.galdetia.asc.tebazdoor.databinding.ActivityMainNewBinding;
import org.galdetia.asc.tebazdoor.utils.Statics;
import org.galdetia.asc.tebazdoor.utils.Utils;

public class ActivityMainNew extends ActivityParent implements ContractMainNew.view {

    /**
     * View binding created in onCreate. Every handler reads its views through it, so nothing here
     * may run before onCreate has set it.
     */
    ActivityMainNewBinding root;
    /**
     * Built with this activity as its view. The listeners below pass post likes and doctor-code
     * requests to it.
     */
    PresenterMainNew presenter;
    /**
     * Set by the first back press and cleared by a Runnable posted 3000 ms later, so only a second
     * press within that window leaves the screen.
     */
    private boolean backToExit;
    /**
     * True only while the full tour started from the hint icon is running. Each tooltip's dismiss
     * listener checks it to decide whether to open the next step, so a hint opened by a long press
     * stays on its own.
     */
    private boolean hintTourEnabled = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = ActivityMainNewBinding.inflate(getLayoutInflater());
        setContentView(root.getRoot());

        // The presenter must exist before doServerThings runs and before any click can reach it.
        presenter = new PresenterMainNew(this);

        // Runs before the server calls below, so the views and listeners already exist when an
        // asynchronous callback touches them.
        prepareViews();
        setViewFunctions();

        presenter.doServerThings();

        // Authorization goes out from the activity itself, not through the presenter, and shows
        // its own blocking progress dialog.
        authorizeClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void setViewFunctions() {
        super.setViewFunctions();
        /**
         * go to health document main screen when button is clicked.
         */
        root.btnHealthDoc.setOnClickListener(view -> startActivity(new Intent(this, ActivityHealthDocMain.class)));
        /**
         * start activity doctor list when this button is clicked.
         */
        root.btnReserveDoctor.setOnClickListener(view -> startActivity(new Intent(this, ActivityDoctorsList.class)));
        /**
         * start activity transactions when this button is clicked.
         */
        root.btnFinancialHistory.setOnClickListener(view -> startActivity(new Intent(this, ActivityTransactions.class)));

        // Opens the drawer by making it visible and attaching a raise animation stretched to 1000
        // ms. onBackPressed plays the matching hide animation to close it.
        root.btnDrawerToggle.setOnClickListener(view -> {
            Animation mLoadAnimation = AnimationUtils.loadAnimation(ActivityMainNew.this, R.anim.view_show_raise);
            mLoadAnimation.setDuration(1000);
            root.llDrawer.setVisibility(View.VISIBLE);
            root.llDrawer.setAnimation(mLoadAnimation);
        });

        // Logout asks for confirmation first. Yes clears every entry in App.preferences and
        // finishes this activity; no only dismisses the dialog.
        root.logout.setOnClickListener(view -> new AlertDialog.Builder(this).setTitle("خروج")
                .setMessage("آیا از برنامه خارج می شوید؟")
                .setPositiveButton("بله", (dialog, which) -> {
                    dialog.dismiss();
                    App.preferences.edit().clear().apply();
                    finish();
                })
                .setNegativeButton("خیر", (dialog, which) -> {
                    dialog.dismiss();
                })
                .create().show());

        // Drawer items that open another screen also hide the drawer, so it is closed when the
        // user comes back.
        root.txtProfile.setOnClickListener(view -> {
            startActivity(new Intent(this, ActivityProfile.class));
            root.llDrawer.setVisibility(View.GONE);
        });
        root.txtTickets.setOnClickListener(view -> {
            startActivity(new Intent(this, ActivityTickets.class));
            root.llDrawer.setVisibility(View.GONE);
        });
        // The balance text also opens transactions, but unlike the nearby drawer items it leaves
        // the drawer visible.
        root.txtBalance.setOnClickListener(view -> startActivity(new Intent(this, ActivityTransactions.class)));
        root.txtShowPayDialog.setOnClickListener(view -> {
            startActivity(new Intent(this, ActivityTransactions.class));
            root.llDrawer.setVisibility(View.GONE);
        });
        // Hands the app's store page address to Utils to share as text.
        root.txtInvite.setOnClickListener(view -> {
            String playStoreUrl = "https://play.google.com/store/apps/details?id=org.galdetia.asc.tebazdoor";
            Utils.getInstance().shareTextAs(this, playStoreUrl);
        });
        root.txtVisitHistory.setOnClickListener(view -> startActivity(new Intent(this, ActivityVisitHistory.class)));

        // Shows the card where the user types the code for a doctor request. Sending the code or
        // pressing back hides it again.
        root.txtMakeMeDoctor.setOnClickListener(view -> {
            root.cvBeDoctor.setVisibility(View.VISIBLE);
        });
        // A code of five or more characters goes to the presenter and closes the card. Anything
        // shorter, including an empty field, keeps the card open and sets an error on the field.
        // For example, a 4-character code is refused because 4 > 4 is false.
        root.btnSendNezamPezeshkiCode.setOnClickListener(view -> {
            if (root.edtNezamPezeshkiCode.getText().toString().length() > 4) {
                presenter.makeBeDoctorRequest(root.edtNezamPezeshkiCode.getText().toString());
                root.cvBeDoctor.setVisibility(View.GONE);
            } else {
                root.edtNezamPezeshkiCode.setError("پر کنید");
            }
        });

        // A long press on each main button shows only that button's tooltip. Unless the tour is
        // already running, hintTourEnabled is false, so its dismiss listener does not move on to
        // the next step.
        root.btnFinancialHistory.setOnLongClickListener(view -> {
            showHintForFinancial();
            return true;
        });
        root.btnHealthDoc.setOnLongClickListener(view -> {
            showHintForHealthDoc();
            return true;
        });
        root.btnReserveDoctor.setOnLongClickListener(view -> {
            showHintForReserve();
            return true;
        });

        // Starts the guided tour in this order: health document, balance, financial history,
        // reserve, then menu.
        root.imgHint.setOnClickListener(view -> showHintTour());

        // Contact dialog. The positive button opens an email chooser with a preset subject and
        // recipient. The negative button opens the dialer with a fixed number filled in, which
        // ACTION_DIAL does not call by itself.
        root.txtCallUs.setOnClickListener(view -> {
            new AlertDialog.Builder(ActivityMainNew.this).setMessage("انتخاب کنید.")
                    .setPositiveButton("ایمیل", (dialogInterface, i) -> {
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("text/html");
                        intent.putExtra(Intent.EXTRA_SUBJECT, "تماس با ما");
                        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"contact@support.example"});
                        startActivity(Intent.createChooser(intent, null));
                    })
                    .setNegativeButton("تلفنی", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String phoneNumber = "tel:" + "09000000000".trim();
                            Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                            dialIntent.setData(Uri.parse(phoneNumber));
                            startActivity(dialIntent);
                        }
                    })
                    .create().show();
        });
    }

    @Override
    public void onBackPressed() {
        // Back closes the topmost overlay first: the doctor-code card, then the drawer. Only when
        // neither is showing does the press-twice-to-exit rule apply.
        if (root.cvBeDoctor.getVisibility() == View.VISIBLE) {
            root.cvBeDoctor.setVisibility(View.GONE);
        } else if (root.llDrawer.getVisibility() == View.VISIBLE) {
            // The 1000 ms hide animation mirrors the one used when the drawer opens.
            Animation mLoadAnimation = AnimationUtils.loadAnimation(ActivityMainNew.this, R.anim.view_hide_deep);
            mLoadAnimation.setDuration(1000);
            root.llDrawer.setAnimation(mLoadAnimation);
            root.llDrawer.setVisibility(View.GONE);
        } else if (backToExit) {
            super.onBackPressed();
        } else {
            backToExit = true;
            Toast.makeText(this, "برای خروج کلید بازگشت را دوباره لمس کنید.", Toast.LENGTH_SHORT).show();
            // The no-argument Handler binds to the current thread's looper, here the main thread,
            // so the reset runs on the UI thread after 3000 ms.
            new Handler().postDelayed(() -> backToExit = false, 3000);
        }
    }

    @Override
    public void postsResponse(ArrayList<PostItem> postItems) {
        // Builds a new adapter for each post list the presenter delivers. A tap sends the like
        // through the presenter, then at once marks every post with a matching id as liked and
        // redraws only those rows, without waiting for likePostSucceed. For example, tapping post
        // id 7 at position 2 calls likePost(7) and then notifyItemChanged(2).
        PostAdapter adapter = new PostAdapter(this, postItems, item -> {
            presenter.likePost(item.getId());
            for (int i = 0; i < postItems.toArray().length; i++) {
                if (postItems.get(i).getId() == item.getId()) {
                    postItems.get(i).setLiked(true);
                    root.recVLearning.getAdapter().notifyItemChanged(i);
                }
            }
        });
        root.recVLearning.setAdapter(adapter);
        // A one-column vertical grid, so the posts show as a single list.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        root.recVLearning.setLayoutManager(layoutManager);

        Animation mLoadAnimation = AnimationUtils.loadAnimation(ActivityMainNew.this, R.anim.view_show_raise);
        mLoadAnimation.setDuration(1000);
        // Hides the spinner and raises the learning section only once posts have arrived.
        root.pbLoading.setVisibility(View.GONE);
        root.llLearning.setVisibility(View.VISIBLE);
        root.llLearning.setAnimation(mLoadAnimation);
    }

    @Override
    public void transactionsResponse(String wallet) {
        // Shows the wallet string exactly as given, followed by the currency word. No number
        // formatting happens here.
        root.txtBalance.setText(wallet + " تومان ");
    }

    @Override
    public void likePostSucceed() {

    }

    @Override
    public void likePostFailed() {

    }

    @Override
    public void showLoadingWidget() {
        // ModelMainNew shows this bar before every request and hides it when any answer or error
        // comes back. postsResponse hides it as well.
        root.pbLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingWidget() {
        root.pbLoading.setVisibility(View.GONE);
    }

    @Override
    public void serverResponseError() {
        Toast.makeText(this, "خطا", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void serverResponseError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void serverResponseError(String message, int errorCode) {
        // All error callbacks end in a short toast. This overload ignores errorCode.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void jsonParseError() {
        Toast.makeText(this, "خطا در بازگشایی اطلاعات", Toast.LENGTH_SHORT).show();
    }

    /*============================= AUTHORIZE ================================*/
    public void authorizeClick() {
        // Blocks the screen until the authorize call finishes. Every branch of the callback
        // dismisses the dialog, whether the call succeeds or fails.
        final ProgressDialog mProgressDialog = ProgressDialog.show(this, "", "در حال ازتباط با سرور ...");

        // The form fields identify the user and device: the phone number and name from Statics,
        // the platform, the push token and the Settings.Secure ANDROID_ID.
        UrlEncodedFormBody urlEncodedFormBody = new UrlEncodedFormBody(Arrays.asList(
                new BasicNameValuePair("username", Statics.getUserPhone()),
                new BasicNameValuePair("displayName", Statics.getUserFullName()),
                new BasicNameValuePair("platform", "android"),
                new BasicNameValuePair("notificationToken", Statics.getFcmToken()),
                new BasicNameValuePair("deviceId", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID))
        ));

        // The base address comes from the call_server_url string resource, with the authorize path
        // added to it.
        String url = getString(R.string.call_server_url) + "/authorize";
        AsyncHttpPost post = new AsyncHttpPost(url);
        post.setBody(urlEncodedFormBody);


        // AndroidAsync runs this callback off the UI thread, so all handling, including dismissing
        // the dialog and showing toasts, is posted through runOnUiThread.
        AsyncHttpClient.getDefaultInstance().executeJSONObject(post, new AsyncHttpClient.JSONObjectCallback() {
            @Override
            public void onCompleted(final Exception e, AsyncHttpResponse source, final JSONObject result) {
                runOnUiThread(() -> {
                    mProgressDialog.dismiss();
                    try {
                        // The checks run in order. A transport exception comes first. Next, a
                        // non-200 status shows the JSON body if one was parsed, or the status
                        // message otherwise. Only a 200 response reaches the token branch.
                        if (e != null) {
                            Toast.makeText(ActivityMainNew.this,"Login Error : " + e.getLocalizedMessage(),Toast.LENGTH_LONG).show();
                        } else if (source.code() != 200) {
                            if(result == null)
                                Toast.makeText(ActivityMainNew.this,"Login Error : " + source.message(),Toast.LENGTH_LONG).show();
                            else
                                Toast.makeText(ActivityMainNew.this,"Login Error : " + result.toString(),Toast.LENGTH_LONG).show();
                        } else {
                            // If apiToken is missing, getString throws, and the catch below ends
                            // the callback quietly with the dialog already dismissed and nothing
                            // saved.
                            saveAppApiToken(result.getString("apiToken"));
                            saveMobileNumber(Statics.getUserPhone());
                        }
                    } catch (JSONException e1) {
                    }
                });
            }
        });
    }

    public void saveAppApiToken(String apiToken) {
        // Writes the token under AppApiToken in a named private preferences file. apply() updates
        // the in-memory copy at once and writes to disk in the background.
        SharedPreferences preferences = getSharedPreferences("Quanomex", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("AppApiToken", apiToken);
        editor.apply();
    }

    public void saveMobileNumber(String mobileNumber) {
        // Passes storage to Statics under the MobileNumber key.
        Statics.writePreference("MobileNumber", mobileNumber);
    }

    /*============================= AUTHORIZE ================================*/



    private void showHintTour() {
        // The flag must be set before the first tooltip opens, so that its dismiss listener
        // continues the chain.
        hintTourEnabled = true;
        showHintForHealthDoc();
    }

    private void showHintForHealthDoc() {
        View anchorView = findViewById(R.id.btn_health_doc);
        // Each hint anchors a tooltip below one view, with animation and a non-transparent
        // overlay. When it is dismissed, the next step opens only while the tour flag is set.
        SimpleTooltip tooltip = new SimpleTooltip.Builder(this)
                .anchorView(anchorView)
                .text("اطلاعات پزشکیتان از قبیل تاریخچه نسخه ها و عکس های رادیولوژی و ... را در بخش پرونده سلامت وارد کنید تا بتوانید به پزشکتان اطلاعات صحیحی از وضعیت سلامتی ارایه دهید.")
                .gravity(Gravity.BOTTOM)
                .animated(true)
                .transparentOverlay(false)
                .onDismissListener(new SimpleTooltip.OnDismissListener() {
                    @Override
                    public void onDismiss(SimpleTooltip tooltip) {
                        if (hintTourEnabled)
                            showHintForBalance();
                    }
                })
                .build();

        tooltip.show();
    }

    private void showHintForBalance() {
        View anchorView = findViewById(R.id.txt_balance);
        // Second tour step, anchored to the balance text. It leads on to the financial history
        // hint.
        SimpleTooltip tooltip = new SimpleTooltip.Builder(this)
                .anchorView(anchorView)
                .text("اعتبار حساب شما در این قسمت نمایش داده میشود.")
                .gravity(Gravity.BOTTOM)
                .animated(true)
                .transparentOverlay(false)
                .onDismissListener(new SimpleTooltip.OnDismissListener() {
                    @Override
                    public void onDismiss(SimpleTooltip tooltip) {
                        if (hintTourEnabled)
                            showHintForFinancial();
                    }
                })
                .build();

        tooltip.show();
    }

    private void showHintForFinancial() {
        View anchorView = findViewById(R.id.btn_financial_history);
        // Third step. A long press on the financial button also opens it.
        SimpleTooltip tooltip = new SimpleTooltip.Builder(this)
                .anchorView(anchorView)
                .text("از این بخش اعتبارتان ره افزایش بدهید و به تاریخچه ی پرداخت ها و هدایای ما به شما مطلع شوید.")
                .gravity(Gravity.BOTTOM)
                .animated(true)
                .transparentOverlay(false)
                .onDismissListener(new SimpleTooltip.OnDismissListener() {
                    @Override
                    public void onDismiss(SimpleTooltip tooltip) {
                        if (hintTourEnabled)
                            showHintForReserve();
                    }
                })
                .build();

        tooltip.show();
    }

    private void showHintForReserve() {
        View anchorView = findViewById(R.id.btn_reserve_doctor);
        // Fourth step, which leads to the menu hint that closes the tour.
        SimpleTooltip tooltip = new SimpleTooltip.Builder(this)
                .anchorView(anchorView)
                .text("برای مشاوره با پرشکان مجرب از این بخش وارد شوید.")
                .gravity(Gravity.BOTTOM)
                .animated(true)
                .transparentOverlay(false)
                .onDismissListener(new SimpleTooltip.OnDismissListener() {
                    @Override
                    public void onDismiss(SimpleTooltip tooltip) {
                        if (hintTourEnabled)
                            showHintForMenu();
                    }
                })
                .build();

        tooltip.show();
    }

    private void showHintForMenu() {
        View anchorView = findViewById(R.id.btn_drawer_toggle);
        // Last step. Dismissing it clears hintTourEnabled, so later long presses show single hints
        // again.
        SimpleTooltip tooltip = new SimpleTooltip.Builder(this)
                .anchorView(anchorView)
                .text("آیتم های منو را از اینجا ببینید.")
                .gravity(Gravity.BOTTOM)
                .animated(true)
                .transparentOverlay(false)
                .onDismissListener(new SimpleTooltip.OnDismissListener() {
                    @Override
                    public void onDismiss(SimpleTooltip tooltip) {
                        if (hintTourEnabled)
                            hintTourEnabled = false;
                    }
                })
                .build();

        tooltip.show();
    }
}
