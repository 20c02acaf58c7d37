/*
 * Splash screen that fades in the logo and app name, then starts the presenter's server check
 * chain four seconds after each resume. The presenter answers through the view callbacks. These
 * route to the main screen (doctor or regular), the profile screen, the login screen, an update
 * dialog, or a short error toast followed by closing the splash.
 */
package org.galdetia.asc.tebazdoor.activities.splash;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.galdetia.asc.tebazdoor.App;
import org.galdetia.asc.tebazdoor.R;
import org.galdetia.asc.tebazdoor.activities.login.ActivityLogin;
import org.galdetia.asc.tebazdoor.activities.main_doctor.ActivityMainDoctor;
import org.galdetia.asc.tebazdoor.activities.main_new.ActivityMainNew;
import org.galdetia.asc.tebazdoor.activities.profile.ActivityProfile;
import org.galdetia.asc.tebazdoor.base.ActivityParent;
import org.galdetia.asc.tebazdoor.databinding.ActivitySplashBinding;
import org.galdetia.asc.tebazdoor.utils.Statics;

public class ActivitySplash extends ActivityParent implements ContractSplash.view {

    PresenterSplash presenter;

    ActivitySplashBinding root;

    /**
     * Created without a looper argument, so it posts to the looper of the thread that builds the
     * activity, here the main thread.
     */
    private final Handler handler = new Handler();
    /**
     * Kept as one field so onPause can remove exactly the runnable that onResume posted.
     */
    private final Runnable serverThings = () -> presenter.doServerThings();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.d(TAG, "onCreate: " + Statics.getWebServiceUrl());

        root = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        // Only initialises analytics for this context; the returned instance is not kept.
        FirebaseAnalytics.getInstance(this);

        presenter = new PresenterSplash(this);

        Animation splashAnimation = AnimationUtils.loadAnimation(this,R.anim.fade_in_splash);
        // The 3000 ms fade ends before the 4000 ms delay in onResume runs out, so the checks start
        // after the animation.
        splashAnimation.setDuration(3000);

        root.imgLogo.setAnimation(splashAnimation);
        root.textAppName.setAnimation(splashAnimation);

        Log.d(TAG, "onCreate user token is set : " + !TextUtils.isEmpty(Statics.getUserToken()));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // This is posted on every resume, so returning here, e.g. from the download link, runs the
        // whole check chain again. A pause before it runs takes it back, so only one chain runs.
        handler.postDelayed(serverThings, 4000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(serverThings);
    }

    @Override
    public void profileIsOk() {
        startMainActivity();
    }

    @Override
    public void profileIsNotOk() {
        startProfileActivity();
    }

    @Override
    public void tokenIsNotValid() {
        startLoginActivity();
    }

    @Override
    public void downloadTheLastVersion(String url) {

        // The dialog cannot be dismissed by back or outside taps, so the user must pick a button.
        // "ok" opens the link in another app and leaves this screen alive, while "not interested"
        // closes it.
        new AlertDialog.Builder(this)
                .setMessage("your current version is deprecated. please install new one")
                .setPositiveButton("ok", (dialog, which) -> {
                    dialog.dismiss();

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                })
                .setNegativeButton("not interested", (dialog, which) -> {
                    dialog.dismiss();
                    finish();
                })
                .setCancelable(false)
                .create()
                .show();
    }

    @Override
    public void hideLoadingWidget() {

    }

    @Override
    public void serverResponseError() {
        alertAndFinish();
    }

    @Override
    public void serverResponseError(String s) {
        alertAndFinish();
    }

    @Override
    public void serverResponseError(String s, int i) {
        alertAndFinish();
    }

    @Override
    public void jsonParseError() {
        alertAndFinish();
    }

    @Override
    public void showLoadingWidget() {

    }

    /**
     * Left empty without calling super, so the back key does nothing while the checks run.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Each route calls finish after starting the next screen, so the splash is not left on the
     * back stack.
     */
    private void startMainActivity() {
        if (Statics.isDoctor()) {
            startActivity(new Intent(this, ActivityMainDoctor.class));
        } else {
            startActivity(new Intent(this, ActivityMainNew.class));
        }
        finish();
    }

    private void startProfileActivity() {
        App.shouldGoToMain = true;
        startActivity(new Intent(this, ActivityProfile.class));
        finish();
    }

    private void startLoginActivity() {
        startActivity(new Intent(this, ActivityLogin.class));
        finish();
    }

    /**
     * All four error callbacks end here and ignore any message or code. The delayed finish uses a
     * fresh Handler that onPause does not clear, so the screen closes three seconds later even if
     * the user has left it.
     */
    private void alertAndFinish() {
        Toast.makeText(this, "server error. try again in a minute", Toast.LENGTH_SHORT).show();
        new Handler().postDelayed(this::finish, 3000);
    }
}
