/*
 * Drives a two-step phone login screen and a guest post list, passing all server work to
 * PresenterLogin and reacting to its callbacks. A phone number is checked locally before
 * loginStep1 sends it. On success the phone panel gives way to the code panel, while a 60-second
 * countdown on countDownHandler runs until the resend link appears. Submitting the code calls
 * loginStep2, a successful check triggers the profile check, and that result picks the next screen
 * before this activity finishes. Back presses first step out of the post list or the code panel,
 * and exit only on a second press within three seconds.
 */
package org.galdetia.asc.tebazdoor.activities.login;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import java.util.ArrayList;

import org.galdetia.asc.tebazdoor.App;
import org.galdetia.asc.tebazdoor.R;
import org.galdetia.asc.tebazdoor.activities.main_doctor.ActivityMainDoctor;
import org.galdetia.asc.tebazdoor.activities.main_new.ActivityMainNew;
import org.galdetia.asc.tebazdoor.activities.profile.ActivityProfile;
import org.galdetia.asc.tebazdoor.adapters.GuestPostAdapter;
import org.galdetia.asc.tebazdoor.base.ActivityParent;
import org.galdetia.asc.tebazdoor.constructors.PostItem;
import org.galdetia.asc.tebazdoor.databinding.ActivityLoginBinding;
import org.galdetia.asc.tebazdoor.utils.Statics;
import org.galdetia.asc.tebazdoor.utils.Utils;

public class ActivityLogin extends ActivityParent implements ContractLogin.view {
    /**
     * Set by a first back press and cleared by a delayed task 3000 ms later; while it is true,
     * back exits the activity.
     */
    private boolean backToExit = false;
    ActivityLoginBinding root;
    /**
     * Seconds left before the resend link shows; reset to 60 whenever a code is requested, and
     * lowered by one each second by countDownRunnable.
     */
    private int resendCodeCounter = 60;
    Runnable countDownRunnable;
    /**
     * The same instance both posts and removes countDownRunnable, so pending countdown steps can
     * be cancelled.
     */
    Handler countDownHandler = new Handler();
    PresenterLogin presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = DataBindingUtil.setContentView(this, R.layout.activity_login);
        presenter = new PresenterLogin(this);
        prepareViews();
        setViewFunctions();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posts are fetched on every resume, not only on creation, so coming back to this screen
        // reloads the guest list.
        presenter.doServerThings();
    }

    @Override
    public void onBackPressed() {
        // Back handling works from the innermost state outward: first the post list, then code
        // entry, then the double-press exit.
        if (root.llLearning.getVisibility() == View.VISIBLE) {
            root.llLearning.setVisibility(View.GONE);
            root.rvLogin.setVisibility(View.VISIBLE);
        } else if (root.llOtp.getVisibility() == View.VISIBLE) {
            Utils.getInstance().hideSoftKeyboard(this);
            new AlertDialog.Builder(this)
                .setMessage("آیا انصراف میدهید؟")
                .setPositiveButton("بله", (dialog, which) -> {
                    dialog.dismiss();
                    // Clearing the code and hiding the resend link returns the screen to the phone
                    // step.
                    root.edtOtp.setText("");
                    root.llOtp.setVisibility(View.GONE);
                    root.txtResendOtp.setVisibility(View.GONE);
                    root.llPhone.setVisibility(View.VISIBLE);
                })
                .setNegativeButton("خیر", (dialog, which) -> dialog.dismiss())
                .create().show();
        } else if (backToExit) {
            super.onBackPressed();
        } else {
            backToExit = true;
            Toast.makeText(this, "in 3 seconds press back again to exit.", Toast.LENGTH_SHORT).show();
            // Trace: the first press sets the flag and shows the toast, and a second press within
            // 3000 ms reaches super.onBackPressed; after 3000 ms the flag resets and the cycle
            // starts over.
            new Handler().postDelayed(() -> backToExit = false, 3000);
        }
    }

    @Override
    protected void prepareViews() {
        super.prepareViews();
        // Built once here because both the resend link and requestOTP post this same instance.
        // Each run reschedules itself after 1000 ms until the counter reaches zero: starting at
        // 60, the label goes from 59 s down to 0 s over about a minute, and the next run shows the
        // resend link.
        countDownRunnable = new Runnable() {
            @Override
            public void run() {
                if (resendCodeCounter != 0) {
                    resendCodeCounter--;
                    root.txtCounter.setText(resendCodeCounter + " s");
                    countDownHandler.postDelayed(this, 1000);
                } else {
                    root.txtResendOtp.setVisibility(View.VISIBLE);
                }
            }
        };
    }

    @Override
    protected void setViewFunctions() {
        super.setViewFunctions();
        // Field text is read at click time, so the current input is used.
        root.btnRequestOtp.setOnClickListener(v -> requestOTP(root.edtPhone.getText().toString()));
        // The phone is read again because validateOTP rechecks its format and loginStep2 sends
        // both values.
        root.btnValidateOtp.setOnClickListener(v -> validateOTP(root.edtOtp.getText().toString(), root.edtPhone.getText().toString()));
        root.txtResendOtp.setOnClickListener(v -> {
            Utils.getInstance().hideSoftKeyboard(this);
            root.txtResendOtp.setVisibility(View.GONE);
            // The counter is reset before the runnable is posted so the new countdown starts from
            // 60.
            resendCodeCounter = 60;
            presenter.loginStep1(root.edtPhone.getText().toString());
            countDownHandler.postDelayed(countDownRunnable, 1000);
        });
        root.txtGoToLogin.setOnClickListener(v -> {
            root.llLearning.setVisibility(View.GONE);
            root.rvLogin.setVisibility(View.VISIBLE);
        });
        root.txtGoToPosts.setOnClickListener(v -> {
            root.llLearning.setVisibility(View.VISIBLE);
            root.rvLogin.setVisibility(View.GONE);
        });
    }

    /**
     * Reads a stored token from the private preferences file, returning null when none has been
     * saved.
     */
    public String getAppApiToken() {
        SharedPreferences prefs = getSharedPreferences("Quanomex", MODE_PRIVATE);
        return prefs.getString("AppApiToken", null);
    }

    /*************************** send request ****************************/
    private void requestOTP(String phone) {
        // Accepts only an 11-character string starting with 09, for example 09123456789; anything
        // else sets an error on the phone field and sends nothing. The keyboard is hidden in both
        // cases.
        if (TextUtils.isEmpty(phone) || !phone.startsWith("09") || phone.length() != 11) {
            root.edtPhone.setError("شماره ی تلفن باید یازده کاراکتر باشد و با ۰۹ شروع شود.");
        } else {
            presenter.loginStep1(phone);
            // The countdown starts afresh as soon as the request is sent, not when the server
            // confirms it.
            resendCodeCounter = 60;
            // Removing any pending step first keeps a repeated request from running two countdowns
            // at once, which would make the counter drop twice per second.
            countDownHandler.removeCallbacks(countDownRunnable);
            countDownHandler.postDelayed(countDownRunnable, 1000);
        }
        Utils.getInstance().hideSoftKeyboard(this);
    }

    private void validateOTP(String otp, String phone) {
        // The code must be non-empty and the phone must pass the same format check as in
        // requestOTP; if either check fails, the error is set on the code field.
        if (TextUtils.isEmpty(otp) || TextUtils.isEmpty(phone) || !phone.startsWith("09") || phone.length() != 11) {
            root.edtOtp.setError("کد پنج رقمی را وارد کنید.");
        } else {
            presenter.loginStep2(Integer.parseInt(otp), phone);
        }
        Utils.getInstance().hideSoftKeyboard(this);
    }

    @Override
    public void postsResponse(ArrayList<PostItem> posts) {
        GuestPostAdapter adapter = new GuestPostAdapter(this, posts, item -> {

        });
        root.recVLearning.setAdapter(adapter);
        // A one-column vertical grid, so the posts are laid out as a single list.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        root.recVLearning.setLayoutManager(layoutManager);
    }

    @Override
    public void requestOTPSuccessful() {
        // The panels switch only after the server accepts the request; the countdown has been
        // running since the request was sent.
        root.llPhone.setVisibility(View.GONE);
        root.llOtp.setVisibility(View.VISIBLE);
    }

    @Override
    public void requestOTPDenied() {
        Toast.makeText(this, "خطا در درخواست کد یک بار مصرف.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void validateOTPSuccessful() {
        // A successful code check leads straight into the profile check, whose result picks the
        // next screen.
        presenter.checkProfile();
    }

    @Override
    public void validateOTPDenied() {
        Toast.makeText(this, "خطا در راستی آزمایی کد ارسال شده.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void profileOk() {
        // Statics.isDoctor was set by the presenter from the code-check reply and picks the doctor
        // or the regular main screen; finish removes this screen from the back stack.
        Intent intent = Statics.isDoctor() ? new Intent(this, ActivityMainDoctor.class) : new Intent(this, ActivityMainNew.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void profileNotOk() {
        // The flag is set only on this path, just before the profile screen opens.
        App.shouldGoToMain = true;
        Intent intent = new Intent(this, ActivityProfile.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void serverResponseError() {
        Toast.makeText(this, "خطا در سرور.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void serverResponseError(String error) {
        Toast.makeText(this, "خطا در سرور.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void serverResponseError(String msg, int code) {
        Toast.makeText(this, "خطا در سرور.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void jsonParseError() {
        Toast.makeText(this, "خطا در پردازش پاسخ سرور.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoadingWidget() {

    }

    @Override
    public void hideLoadingWidget() {

    }
}
