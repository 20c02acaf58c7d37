/*
 * Lets Robolectric tests drive the app against local servers at WEB, after start has brought them
 * up. post and get open plain HttpURLConnection calls, and answer turns each reply into a
 * JSONObject or fails on an HTTP error. The sign-in helpers chain those calls and write the
 * results into Statics, the state the app itself reads, so later app code sees a signed-in user.
 * row and rows read what a RecyclerView shows. until pumps the main looper, where Volley replies
 * arrive.
 */
package org.galdetia.asc.tebazdoor;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.galdetia.asc.tebazdoor.utils.Statics;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;

import standin.StandInServers;

/**
 * Test help: starts the stand-in servers, makes the test's own calls to them, signs users in the
 * way the login screen does, and waits for network answers on the main looper.
 */
public final class StandIns {

    /**
     * The base that every helper appends paths to; its trailing slash means paths are added
     * without a leading one.
     */
    public static final String WEB = "http://127.0.0.1:8480/";
    private static final Random random = new Random();

    private StandIns() {}

    public static void start() {
        StandInServers.start(1);
    }

    /** A phone number no test has used yet. */
    public static String newPhone() {
        // "09" plus nextInt padded to nine digits, always 11 characters: 42 gives "09000000042".
        return String.format("09%09d", random.nextInt(1_000_000_000));
    }

    /** POSTs form fields (name, value, name, value, ...) and answers the JSON body; HTTP errors throw. */
    public static JSONObject post(String url, String... form) throws Exception {
        StringBuilder body = new StringBuilder();
        // form holds name, value pairs, so its length must be even; each item is URL-encoded and
        // the pairs are joined by &: ("a","1","b","x y") gives a=1&b=x+y.
        for (int i = 0; i < form.length; i += 2)
            body.append(i == 0 ? "" : "&").append(URLEncoder.encode(form[i], "UTF-8")).append('=')
                    .append(URLEncoder.encode(form[i + 1], "UTF-8"));
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Turning output on makes HttpURLConnection send a POST carrying the body written below.
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        return answer(connection);
    }

    public static JSONObject get(String url) throws Exception {
        return answer((HttpURLConnection) new URL(url).openConnection());
    }

    private static JSONObject answer(HttpURLConnection connection) throws Exception {
        int code = connection.getResponseCode();
        // Codes of 400 and up carry their body on the error stream, which is read so that the
        // thrown message includes the server's text.
        try (InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            String text = out.toString("UTF-8");
            if (code >= 400) throw new AssertionError("HTTP " + code + ": " + text);
            // The body must be a JSON object; anything else throws JSONException.
            return new JSONObject(text);
        }
    }

    /** Signs a new user in through the one-time code and keeps what the login screen keeps. */
    public static String signIn(String phone) throws Exception {
        // Each step needs the one before: requestOTP makes a code, the standin/otp path reads it
        // back, and verifyOTP trades it for the user's data.
        post(WEB + "application/android/requestOTP", "phone_number", phone);
        String code = get(WEB + "standin/otp/" + phone).getJSONObject("data").getString("otp_code");
        JSONObject data = post(WEB + "application/android/verifyOTP", "phone_number", phone, "otp_code", code)
                .getJSONObject("data");
        // Stored the way the login screen stores them: the full name is name and family joined by
        // one space, and the doctor flag is true only when user_doctor is 1.
        Statics.setUserToken(data.getString("user_token"));
        Statics.setUserPhone(phone);
        Statics.setUserName(data.getString("user_name"));
        Statics.setUserFamily(data.getString("user_family"));
        Statics.setUserFullName(data.getString("user_name") + " " + data.getString("user_family"));
        Statics.setDoctor(data.getInt("user_doctor") == 1);
        return data.getString("user_token");
    }

    /** Signs a new user in and fills the profile the home screens need. */
    public static String signInWithProfile(String name, String family) throws Exception {
        String token = signIn(newPhone());
        // isDoctor reads the flag that signIn just stored, which picks the doctor or customer
        // profile path.
        String role = Statics.isDoctor() ? "doctor/" : "customer/";
        // Fixed profile values; the doctor-only fields are sent empty.
        post(WEB + role + "application/android/profile", "user_token", token, "name", name, "family", family,
                "tel", "02100000000", "birthday", "631152000000", "gender", "45", "identity_code", "0012345678",
                "agree", "1", "nezam_pezeshki_code", "", "edu_degree", "", "speciality", "", "dsc", "");
        // signIn stored the name the server had before the profile was posted; this stores the new
        // one where the app reads it.
        Statics.setUserFullName(name + " " + family);
        return token;
    }

    /**
     * Signs a new doctor in: a user whose doctor request (makeMeDoctor) was granted, with a full
     * doctor profile, signed in again so that the app holds the doctor flag.
     */
    public static String signInAsDoctor(String family) throws Exception {
        String phone = newPhone(), token = signIn(phone);
        // The same "M-" + family code is sent here and again in the doctor profile.
        post(WEB + "customer/application/android/makeMeDoctor", "user_token", token, "nezam_pezeshki_code", "M-" + family);
        post(WEB + "doctor/application/android/profile", "user_token", token, "name", "Sara", "family", family,
                "tel", "02100000000", "birthday", "631152000000", "gender", "46", "identity_code", "0012345678", "agree", "1",
                "nezam_pezeshki_code", "M-" + family, "edu_degree", "PhD", "speciality", "Cardiology", "dsc", "Heart doctor");
        // The doctor flag in Statics comes only from a verifyOTP reply, so signing in again picks
        // up the granted request; Statics then holds this second sign-in's token, while the first
        // token is returned.
        signIn(phone);
        return token;
    }

    /** Publishes a post as the doctor home does: the image first (multipart), then its text. */
    public static void publishPost(String doctorToken, String dsc) throws Exception {
        HttpURLConnection upload = (HttpURLConnection) new URL(WEB + "doctor/application/android/newPost").openConnection();
        upload.setDoOutput(true);
        // The boundary is the fixed word part, and each delimiter line in the body must match it.
        upload.setRequestProperty("Content-Type", "multipart/form-data; boundary=part");
        try (OutputStream out = upload.getOutputStream()) {
            // Two parts: the token as a text field, then an image field whose content is the five
            // ASCII bytes of the word image.
            out.write(("--part\r\nContent-Disposition: form-data; name=\"user_token\"\r\n\r\n" + doctorToken
                    + "\r\n--part\r\nContent-Disposition: form-data; name=\"image\"; filename=\"post.jpg\"\r\n\r\nimage"
                    + "\r\n--part--\r\n").getBytes(StandardCharsets.UTF_8));
        }
        // Called only so that an HTTP error fails the test; the JSON reply is dropped.
        answer(upload);
        post(WEB + "doctor/application/android/updateNewPostStrings", "user_token", doctorToken, "dsc", dsc);
    }

    /** The list laid out as a 1080x1920 screen shows it; its row at position, or null. */
    public static View row(RecyclerView list, int position) {
        // Measuring and laying out at exactly 1080x1920 makes the RecyclerView create child views
        // for the rows that fit; rows that are not laid out have no child to find.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // getChildAt counts laid-out children from the first one shown and returns null past the
        // last.
        return list.getChildAt(position);
    }

    /** The texts of one view in every row the list shows. */
    public static List<String> rows(RecyclerView list, int textId) {
        List<String> texts = new ArrayList<>();
        // Stops at the first missing row, so only rows that fit the 1920-pixel height are read; in
        // each row the view with textId must be a TextView.
        for (int i = 0; row(list, i) != null; i++)
            texts.add(((TextView) row(list, i).findViewById(textId)).getText().toString());
        return texts;
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // idle runs every task posted to the main looper, such as Volley deliveries, before
            // the condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            // The deadline is checked after the condition, so a condition that holds on the last
            // pass still succeeds.
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                // Sleeping gives background threads time to finish their network calls before the
                // next idle.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure.
                throw new AssertionError(e);
            }
        }
    }
}
