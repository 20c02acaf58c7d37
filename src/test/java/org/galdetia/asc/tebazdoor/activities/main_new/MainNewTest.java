/*
 * Drives the customer home screen under Robolectric against the StandIns web service and checks
 * both what the screen shows and what the server recorded. setUp runs before every test: it
 * creates a doctor with one post, signs a customer in with a profile, credits the wallet and waits
 * for the wallet and feed to load, so each test sees the same first post and balance. Taps go
 * through the real views in home.root. Dialogs, tooltips and started activities are read back
 * through Robolectric shadows, and the main looper is idled wherever a tap is handed on through
 * it.
 */
package org.galdetia.asc.tebazdoor.activities.main_new;

import static org.galdetia.asc.tebazdoor.StandIns.WEB;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;

import org.galdetia.asc.tebazdoor.App;
import org.galdetia.asc.tebazdoor.R;
import org.galdetia.asc.tebazdoor.StandIns;
import org.galdetia.asc.tebazdoor.activities.doctor.DoctorTest;
import org.galdetia.asc.tebazdoor.activities.post_responses.ActivityPostResponses;
import org.galdetia.asc.tebazdoor.utils.Statics;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** The customer home: wallet, feed and likes, the doctor request, logout, sharing, contact, hints, menu. */
@RunWith(RobolectricTestRunner.class)
public class MainNewTest {

    /**
     * Built fresh for every test in setUp; tests reach its views through its root field.
     */
    private ActivityMainNew home;
    /**
     * The signed-in customer's token, used to read the server's copy of the posts and of the
     * profile.
     */
    private String token;

    @Before
    public void setUp() throws Exception {
        StandIns.start();
        // The post text given here is what the first feed row is later expected to show; appending
        // StandIns.newPhone() makes the family name differ from test to test.
        DoctorTest.newDoctor("Karimi" + StandIns.newPhone(), "Drink a glass of water every morning.");
        token = StandIns.signInWithProfile("Ali", "Ahmadi");
        // Credits 70000 to the signed-in phone, the amount setUp then waits for in txtBalance; the
        // balance text is matched by prefix with a trailing space, so a balance of 700000 would
        // not pass the wait.
        StandIns.post(WEB + "standin/credit", "phone", Statics.getUserPhone(), "amount", "70000");
        // setup() runs create, start and resume, so the screen has already begun loading the
        // wallet and feed when the wait below starts.
        home = Robolectric.buildActivity(ActivityMainNew.class).setup().get();
        // wallet and feed loaded
        StandIns.until(() -> home.root.recVLearning.getAdapter() != null && home.root.txtBalance.getText().toString().startsWith("70000 "));
    }

    @Test
    public void showsWalletAndFeedLikesAPostAndOpensItsComments() throws Exception {
        RecyclerView feed = home.root.recVLearning;
        // the newest post, this test's, comes first
        View row = feed.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Drink a glass of water every morning.", ((TextView) row.findViewById(R.id.txt_dsc)).getText().toString());
        // The heart starts empty because this test's post is new and has no likes yet.
        assertFalse(heartFilled(feed));
        row.findViewById(R.id.img_like).performClick();
        // Waits for both the filled icon and the hidden loading bar before reading like_count back
        // from the server.
        StandIns.until(() -> heartFilled(feed) && home.root.pbLoading.getVisibility() == View.GONE);
        // Reads the posts list as the customer; index 0 is the same newest post that the feed
        // shows first.
        JSONObject post = StandIns.get(WEB + "customer/application/android/posts/" + token).getJSONArray("data").getJSONObject(0);
        assertEquals(1, post.getInt("like_count"));

        feed.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_comment).performClick();
        // The comments screen's intent is read from the App instance's shadow, not from the
        // activity's.
        Intent comments = shadowOf(App.getInstance()).getNextStartedActivity();
        assertEquals(ActivityPostResponses.class.getName(), comments.getComponent().getClassName());
        // A missing extra would read as the default 0.
        assertEquals(post.getInt("id"), comments.getIntExtra("post_id", 0));
        // the call server took the user in
        StandIns.until(() -> !home.getSharedPreferences("Quanomex", Context.MODE_PRIVATE).getString("AppApiToken", "").isEmpty());
    }

    /** Whether the first post's like icon was last given the filled heart (ic_favorite) to show. */
    private boolean heartFilled(RecyclerView feed) {
        ImageView like = feed.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_like);
        // A throwaway ImageView with the like icon's scale type gets the filled heart through
        // Glide, so its request carries the same scale-type-derived options that the like icon's
        // request would have.
        ImageView filled = new ImageView(home);
        filled.setScaleType(like.getScaleType());
        Glide.with(home).load(R.drawable.ic_favorite).into(filled);
        // isEquivalentTo compares the two requests' model and options, so the result is true only
        // when the like icon's current Glide request loads ic_favorite; an empty heart compares
        // unequal.
        return new DrawableImageViewTarget(like).getRequest().isEquivalentTo(new DrawableImageViewTarget(filled).getRequest());
    }

    @Test
    public void asksToBecomeADoctorWithACouncilCodeOfMoreThanFourCharacters() throws Exception {
        // Opening the form shows cvBeDoctor, which must still be visible after a refused code.
        home.root.txtMakeMeDoctor.performClick();
        // "1234" has four characters, one short of the five the screen needs, so the send is
        // refused with an error on the field.
        home.root.edtNezamPezeshkiCode.setText("1234");
        home.root.btnSendNezamPezeshkiCode.performClick();
        assertNotNull(home.root.edtNezamPezeshkiCode.getError());
        assertEquals(View.VISIBLE, home.root.cvBeDoctor.getVisibility());

        home.root.edtNezamPezeshkiCode.setText("12345");
        home.root.btnSendNezamPezeshkiCode.performClick();
        // A five-character code hides the form at once, before the server has answered.
        assertEquals(View.GONE, home.root.cvBeDoctor.getVisibility());
        StandIns.until(() -> home.root.pbLoading.getVisibility() == View.GONE); // the answer came
        // The profile read back from the server holds the code the screen sent.
        assertEquals("12345", StandIns.get(WEB + "customer/application/android/profile/" + token)
                .getJSONObject("data").getString("nezam_pezeshki_code"));
    }

    @Test
    public void logoutClearsThePreferencesAndCloses() throws Exception {
        home.root.logout.performClick();
        // Confirms the logout dialog; once answer has idled the looper, the preferences must be
        // empty and the activity finishing.
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(App.preferences.getAll().isEmpty());
        assertTrue(home.isFinishing());
    }

    /** Taps a button of the dialog on screen; the dialog hands the tap on through the main looper. */
    private static void answer(int button) {
        // getLatestAlertDialog picks the most recently shown dialog, so callers must answer it
        // before any other dialog opens.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Runs the queued tap so its effect can be seen when answer returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void invitesAndContactsByMailOrPhone() throws Exception {
        home.root.txtInvite.performClick();
        // The invite is wrapped in a chooser, so the shared text sits in the chooser's
        // EXTRA_INTENT.
        Intent share = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=org.galdetia.asc.tebazdoor", share.getStringExtra(Intent.EXTRA_TEXT));

        home.root.txtCallUs.performClick();
        // The contact dialog sends the positive answer to mail and the negative answer to the
        // dialer; each branch opens the dialog again with a fresh tap.
        answer(DialogInterface.BUTTON_POSITIVE);
        Intent mail = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[]{"contact@support.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

        home.root.txtCallUs.performClick();
        answer(DialogInterface.BUTTON_NEGATIVE);
        // The dial intent is started directly, not through a chooser, so it has no EXTRA_INTENT to
        // unwrap.
        Intent call = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction()); // needs no call permission
        assertEquals("tel:09000000000", call.getDataString());
    }

    @Test
    public void hintTourShowsFiveTooltipsOneAfterAnother() {
        home.root.imgHint.performClick();
        // the first one points at the health documents button: it drops down from its bottom
        int[] button = new int[2];
        home.root.btnHealthDoc.getLocationOnScreen(button);
        WindowManager.LayoutParams first = (WindowManager.LayoutParams) tooltip().getRootView().getLayoutParams();
        // Example: a button whose top sits at y 300 on screen with a height of 100 gives a first
        // tooltip at y 400, just under the button.
        assertEquals(button[1] + home.root.btnHealthDoc.getHeight(), first.y);
        int shown = 0;
        String last = null;
        // tooltip() answers null once no popup is left, which ends the loop; shown is bumped after
        // each tapped tooltip, so five tooltips give five.
        for (TextView tip = tooltip(); tip != null; tip = tooltip(), shown++) {
            last = tip.getText().toString();
            tip.performClick(); // a tap dismisses it and the next one shows
            // The next tooltip is shown through the main looper, so it appears only after this
            // idle.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(5, shown);
        assertEquals("آیتم های منو را از اینجا ببینید.", last);
    }

    private TextView tooltip() {
        // Robolectric's window manager shadow lists every view added as a window, popups included.
        ShadowWindowManagerImpl windows = Shadow.extract(home.getSystemService(Context.WINDOW_SERVICE));
        // A PopupWindow's root view is an inner class of PopupWindow, which tells popup windows
        // apart from the activity's own window.
        for (View window : windows.getViews())
            if (window.getClass().getEnclosingClass() == PopupWindow.class) {
                while (!(window instanceof TextView)) window = ((ViewGroup) window).getChildAt(0);
                return (TextView) window;
            }
        // Null means no popup is on screen.
        return null;
    }

    @Test
    public void aLongPressShowsTheButtonsHintAndIsConsumed() {
        for (View button : new View[]{home.root.btnHealthDoc, home.root.btnReserveDoctor, home.root.btnFinancialHistory}) {
            // performLongClick returns true only when a listener consumed the press.
            assertTrue(button.performLongClick());
            assertNotNull(tooltip());
            // The tap dismisses the hint and the idle lets it go, so on the next pass tooltip()
            // finds the next button's hint rather than this one.
            tooltip().performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void menuAndButtonsOpenTheirScreens() {
        // The menu items below sit in llDrawer, which the toggle makes visible.
        home.root.btnDrawerToggle.performClick();
        assertEquals(View.VISIBLE, home.root.llDrawer.getVisibility());
        // Each pair is a view and the simple class name of the screen it should start; two
        // different views both lead to ActivityTransactions.
        Object[][] opens = {{home.root.btnHealthDoc, "ActivityHealthDocMain"}, {home.root.btnReserveDoctor, "ActivityDoctorsList"},
                {home.root.btnFinancialHistory, "ActivityTransactions"}, {home.root.txtShowPayDialog, "ActivityTransactions"},
                {home.root.txtProfile, "ActivityProfile"}, {home.root.txtTickets, "ActivityTickets"},
                {home.root.txtVisitHistory, "ActivityVisitHistory"}};
        for (Object[] open : opens) {
            ((View) open[0]).performClick();
            // Matching the suffix after a dot checks the class name without its package;
            // getNextStartedActivity also takes the intent off the queue, so each pass sees only
            // its own start.
            assertTrue(shadowOf(home).getNextStartedActivity().getComponent().getClassName().endsWith("." + open[1]));
        }
    }
}
