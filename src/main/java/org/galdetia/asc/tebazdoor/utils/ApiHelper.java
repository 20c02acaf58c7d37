package org.galdetia.asc.tebazdoor.utils;

import android.os.Build;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.TimeoutError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.galdetia.asc.tebazdoor.App;
import org.galdetia.asc.tebazdoor.base.IApi;

/**
 * Builds the server route for each API call and sends it through the app's Volley request queue.
 * Results come back through IApi, tagged with the caller's request code.
 */
public class ApiHelper {

    private static final String TAG_DEBUG = "teb_az_door";

    /**
     * The class keeps no per-request state; each call carries its own inputs, so the one shared
     * instance can serve any number of calls.
     */
    private static ApiHelper myInstance = null;

    private ApiHelper() {}

    public static ApiHelper getInstance(){
        if (myInstance==null){
            myInstance = new ApiHelper();
        }
        return myInstance;
    }

    /**
     * Sends the installed version code. The route has no role prefix and no user token, so it can
     * run before login.
     */
    public void checkVersion(final IApi api, final int requestCode) {
        final String apiName = "application/android/checkVersion";

        Map<String, String> params = new Hashtable<>();
        params.put("app_version", String.valueOf(Utils.getInstance().getProgramVersionCode(App.context)));

        callRegularPost(apiName, params, api, requestCode);
    }

    /**
     * test user token
     * @param api : call back
     * @param requestCode : request code for using in return response
     */
    public void checkUserToken(final IApi api, final int requestCode){
        final String apiName = "application/android/checkToken";

        Map<String, String> params = new Hashtable<>();
        // The token goes in the form body here, while GET methods put it in the url path.
        params.put("user_token", Statics.getUserToken());
        // The fcm_token key is left out, rather than sent empty, when no token is stored.
        if (!Statics.getFcmToken().equals(""))
            params.put("fcm_token", Statics.getFcmToken());

        callRegularPost(apiName, params, api, requestCode);
    }

    /**
     * request otp code to cellphone number
     * @param cellphoneNumber : Cellphone number
     * @param api : call back
     * @param requestCode : request code for using in return response
     */
    public void requestOTP(String cellphoneNumber, final IApi api, final int requestCode){
        final String apiName = "application/android/requestOTP";
        Map<String, String> params = new Hashtable<>();
        params.put("phone_number", Utils.getInstance().formatNumber(cellphoneNumber,
                Utils.getInstance().englishDigits));

        callRegularPost(apiName, params, api, requestCode);
    }

    /**
     * verify the otp code sent to cellphone number
     * @param otp : otp code
     * @param cellphoneNumber : Cellphone number
     * @param api : call back
     * @param requestCode : request code for using in return response
     */
    public void validateOTP(int otp, String cellphoneNumber, final IApi api, final int requestCode){
        final String apiName = "application/android/verifyOTP";
        Map<String, String> params = new Hashtable<>();
        // An int carries no leading zeros, so a code typed as 0123 is sent as "123".
        params.put("otp_code", Utils.getInstance().formatNumber(String.valueOf(otp),
                Utils.getInstance().englishDigits));
        params.put("phone_number", Utils.getInstance().formatNumber(cellphoneNumber,
                Utils.getInstance().englishDigits));
        // As in checkUserToken, the FCM token is only sent when one is stored.
        if (!Statics.getFcmToken().equals(""))
            params.put("fcm_token", Statics.getFcmToken());

        callRegularPost(apiName, params, api, requestCode);
    }

    /**
     * test profile is complete and ok for show to main activity
     * @param api : call back
     * @param requestCode : request code for using in return response
     */
    public void isProfileOk(final IApi api, final int requestCode){
        final String apiName = "application/android/is_profile_ok";

        // The token is the only path segment, so the url is the prefixed route followed by
        // "/<token>".
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(Statics.getUserToken());

        // The route prefix follows the role at call time: "doctor/" when Statics.isDoctor() is
        // true, otherwise "customer/". A role change between calls sends the same method to a
        // different route and a different cache key.
        String userType = Statics.isDoctor() ? "doctor/" : "customer/";
        callRegularGet(userType+apiName, arrayList, api, requestCode, false);
    }

    /**
     * get profile data
     * @param api : call back
     * @param requestCode : request code for using in return response
     */
    public void getProfile(final IApi api, final int requestCode){
        final String apiName = "application/android/profile";

        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(Statics.getUserToken());

        String userType = Statics.isDoctor() ? "doctor/" : "customer/";
        callRegularGet(userType+apiName, arrayList, api, requestCode, false);
    }

    /**
     * edit profile data
     * @param api : call back
     * @param requestCode : request code for using in return response
     * @param name : name for user
     * @param family : family name for user
     * @param identityCode : user's identity code
     * @param birthday : birthday in milliseconds
     * @param agreeWithRules : if user accept the rules
     */
    public void setProfile(final IApi api, final int requestCode, String name, String family,
                           String tel, long birthday, int gender, String identityCode, boolean agreeWithRules,
                           String nezam_pezeshki_code, String degree, String speciality, String description){
        final String apiName = "application/android/profile";

        // Hashtable rejects null keys and values, so every string put into these maps must be
        // non-null. A null name, title, dsc or comment here or in the other methods throws
        // NullPointerException before any request is made.
        Map<String, String> params = new Hashtable<>();
        params.put("user_token", Statics.getUserToken());
        params.put("name", name);
        params.put("family", family);
        // Digit fields pass through formatNumber with englishDigits before sending; free-text
        // fields are sent as given.
        params.put("tel", Utils.getInstance().formatNumber(tel, Utils.getInstance().englishDigits));
        // Milliseconds are sent as decimal text; for example, 631152000000 becomes "631152000000".
        params.put("birthday", String.valueOf(birthday));
        params.put("gender", String.valueOf(gender));
        params.put("identity_code", Utils.getInstance().formatNumber(identityCode, Utils.getInstance().englishDigits));
        params.put("agree", agreeWithRules ? "1" : "0");
        params.put("nezam_pezeshki_code", Utils.getInstance().formatNumber(nezam_pezeshki_code, Utils.getInstance().englishDigits));
        params.put("edu_degree", degree);
        params.put("speciality", speciality);
        params.put("dsc", description);

        String userType = Statics.isDoctor() ? "doctor/" : "customer/";
        callRegularPost(userType+apiName, params, api, requestCode);
    }

    /**
     * reserve user for a doctor from online doctors
     * @param api : call back
     * @param requestCode : request code for using in return response
     */
    public void reserveOnlineCall(final IApi api, final int requestCode){
        final String apiName = "application/android/reserveOnlineCall";

        Map<String, String> params = new Hashtable<>();
        params.put("user_token", Statics.getUserToken());

        String userType = Statics.isDoctor() ? "doctor/" : "customer/";
        callRegularPost(userType+apiName, params, api, requestCode);
    }

    /**
     * reserve an online doctor
     * @param api : call back
     * @param requestCode : request code for using in return response
     * @param doctorId : chosen doctor id
     */
    public void reserveOnlineCall(int doctorId, final IApi api, final int requestCode){
        final String apiName = "application/android/reserveOnlineCallExactDoctor";

        Map<String, String> params = new Hashtable<>();
        params.put("user_token", Statics.getUserToken());
        // This overload names the doctor by id, while the one above sends only the token.
        params.put("doctor_id", String.valueOf(doctorId));

        String userType = Statics.isDoctor() ? "doctor/" : "customer/";
        callRegularPost(userType+apiName, params, api, requestCode);
    }

    /**
     * get MyReserves data
     * @param api : call back
     * @param requestCode : request code for using in return response
     */
    public void getMyReserves(final IApi api, final int requestCode){
        final String apiName = "application/android/myReserves";

        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(Statics.getUserToken());

        String userType = Statics.isDoctor() ? "doctor/" : "customer/";
        callRegularGet(userType+apiName, arrayList, api, requestCode, false);
    }

    /**
     * get Reserves data
     * @param api : call back
     * @param requestCode : request code for using in return response
     */
    public void getReserves(final IApi api, final int requestCode){
        final String apiName = "application/android/reserves";

        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(Statics.getUserToken());

        String userType = Statics.isDoctor() ? "doctor/" : "customer/";
        callRegularGet(userType+apiName, arrayList, api, requestCode, false);
    }

    /**
     * select a reserve by doctor
     * or select a reserve by the user himself
     * @param api : call back
     * @param requestCode : request code for using in return response
     * @param reserveId : the chosen reserve id
     */
    public void chooseReserve(final IApi api, final int requestCode, int reserveId){
        final String apiName = "application/android/chooseReserve";

        Map<String, String> params = new Hashtable<>();
        params.put("user_token", Statics.getUserToken());
        params.put("reserve_id", String.valueOf(reserveId));

        String userType = Statics.isDoctor() ? "doctor/" : "customer/";
        callRegularPost(userType+apiName, params, api, requestCode);
    }

    /**
     * Start a turn by a doctor
     * @param api : call back
     * @param requestCode : request code for using in return response
     * @param reserveId : the chosen reserve id
     */
    public void startATurn(final IApi api, final int requestCode, int reserveId){
        final String apiName = "application/android/startATurn";

        Map<String, String> params = new Hashtable<>();
        params.put("user_token", Statics.getUserToken());
        params.put("reserve_id", String.valueOf(reserveId));

        String userType = Statics.isDoctor() ? "doctor/" : "customer/";
        callRegularPost(userType+apiName, params, api, requestCode);
    }

    /**
     * end of the active turn
     * @param api : call back
     * @param requestCode : request code for using in return response
     * @param reserveId : current reserve id
     * @param turnId : chosen turn id
     */
    public void endTurn(final IApi api, final int requestCode, int reserveId, int turnId){
        final String apiName = "application/android/endTurn";

        Map<String, String> params = new Hashtable<>();
        params.put("user_token", Statics.getUserToken());
        params.put("reserve_id", String.valueOf(reserveId));
        // Both ids are sent; the turn is named inside its reserve.
        params.put("turn_id", String.valueOf(turnId));

        String userType = Statics.isDoctor() ? "doctor/" : "customer/";
        callRegularPost(userType+apiName, params, api, requestCode);
    }

    /**
     * end of the active reserve
     * @param api : call back
     * @param requestCode : request code for using in return response
     * @param reserveId : current reserve id
     */
    public void finishReserve(final IApi api, final int requestCode, int reserveId){
        final String apiName = "application/android/finishReserve";

        Map<String, String> params = new Hashtable<>();
        params.put("user_token", Statics.getUserToken());
        params.put("reserve_id", String.valueOf(reserveId));

        String userType = Statics.isDoctor() ? "doctor/" : "customer/";
        callRegularPost(userType+apiName, params, api, requestCode);
    }

    /**
     * get Patients data
     * @param api : call back
     * @param requestCode : request code for using in return response
     */
    public void getPatients(final IApi api, final int requestCode){
        final String apiName = "application/android/patients";

        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(Statics.getUserToken());

        String userType = Statics.isDoctor() ? "doctor/" : "customer/";
        callRegularGet(userType+apiName, arrayList, api, requestCode, false);
    }

    /**
     * get Patient info
     * @param api : call back
     * @param requestCode : request code for using in return response
     */
    public void getPatient(final IApi api, final int requestCode, int patientId){
        final String apiName = "application/android/patient";

        ArrayList<String> arrayList = new ArrayList<>();
        // Segment order is token first, then patient id, matching the path "/<token>/<id>".
        arrayList.add(Statics.getUserToken());
        arrayList.add(String.valueOf(patientId));

        String userType = Statics.isDoctor() ? "doctor/" : "customer/";
        // Cacheable, so the patient view may be filled first from the body stored for this token
        // and patient id.
        callRegularGet(userType+apiName, arrayList, api, requestCode, true);
    }

    /**
     * get Posts data
     * @param api : call back
     * @param requestCode : request code for using in return response
     */
    public void getPosts(final IApi api, final int requestCode){
        final String apiName = "application/android/posts";

        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(Statics.getUserToken());

        String userType = Statics.isDoctor() ? "doctor/" : "customer/";
        callRegularGet(userType+apiName, arrayList, api, requestCode, true);
    }

    /**
     * get Posts data for guest user
     * @param api : call back
     * @param requestCode : request code for using in return response
     */
    public void getPostsAsGuest(final IApi api, final int requestCode){
        // No role prefix here, unlike getPosts, so the path is
        // "application/android/posts/<token>". Its stored body is kept apart from the prefixed
        // ones.
        final String apiName = "application/android/posts";

        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(Statics.getUserToken());

        callRegularGet(apiName, arrayList, api, requestCode, true);
    }

    /**
     * get online doctors data
     * @param api : call back
     * @param requestCode : request code for using in return response
     */
    public void getOnlineDoctors(final IApi api, final int requestCode){
        // This route is always under "customer/", whatever Statics.isDoctor() returns. The same
        // holds for the other methods with a fixed "customer/" or "doctor/" path.
        final String apiName = "customer/application/android/onlineDoctors";

        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(Statics.getUserToken());

        callRegularGet(apiName, arrayList, api, requestCode, false);
    }

    /**
     * get salamat nameh
     * @param api : call back
     * @param requestCode : request code for using in return response
     */
    public void getHealthDocuments(final IApi api, final int requestCode){
        final String apiName = "application/android/healthDocuments";

        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(Statics.getUserToken());

        String userType = Statics.isDoctor() ? "doctor/" : "customer/";
        callRegularGet(userType+apiName, arrayList, api, requestCode, true);
    }

    /**
     * Edit a health document ( just strings )
     * @param api        : call back
     * @param title      : title
     * @param dsc : description
     */
    public void updateHealthDocument(final IApi api, String title, String dsc){
        // Responses always come back with request code 1; callers cannot pick another.
        final int requestCode = 1;
        final String apiName = "application/android/updateHealthDocumentStrings";
        Map<String, String> params = new Hashtable<>();
        params.put("user_token", Statics.getUserToken());
        params.put("title", title);
        params.put("dsc", dsc);

        String userType = Statics.isDoctor() ? "doctor/" : "customer/";
        callRegularPost(userType+apiName, params, api, requestCode);
    }

    /**
     * add new health document ( just strings ), answered with the given request code
     * @param api        : call back
     * @param title      : title
     * @param dsc : description
     */
    public void makeHealthDocumentJustString(final IApi api, String title, String dsc, final int requestCode){
        final String apiName = "application/android/HealthDocumentJustString";
        Map<String, String> params = new Hashtable<>();
        params.put("user_token", Statics.getUserToken());
        params.put("title", title);
        params.put("dsc", dsc);

        String userType = Statics.isDoctor() ? "doctor/" : "customer/";
        callRegularPost(userType+apiName, params, api, requestCode);
    }

    /**
     * Edit a post ( just strings )
     * @param api        : call back
     * @param dsc : description
     */
    public void updateNewPost(final IApi api, String dsc){
        // As in updateHealthDocument, the callback always receives request code 1.
        final int requestCode = 1;
        final String apiName = "application/android/updateNewPostStrings";
        Map<String, String> params = new Hashtable<>();
        params.put("user_token", Statics.getUserToken());
        params.put("dsc", dsc);

        String userType = Statics.isDoctor() ? "doctor/" : "customer/";
        callRegularPost(userType+apiName, params, api, requestCode);
    }

    /**
     * get wallet data
     * @param api : call back
     * @param requestCode : request code for using in return response
     */
    public void getWallet(final IApi api, final int requestCode){
        final String apiName = "application/android/wallet";

        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(Statics.getUserToken());

        String userType = Statics.isDoctor() ? "doctor/" : "customer/";
        callRegularGet(userType+apiName, arrayList, api, requestCode, false);
    }

    /**
     * get online tickets data
     * @param api : call back
     * @param requestCode : request code for using in return response
     */
    public void getTickets(final IApi api, final int requestCode){
        final String apiName = "application/android/tickets";

        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(Statics.getUserToken());

        String userType = Statics.isDoctor() ? "doctor/" : "customer/";
        callRegularGet(userType+apiName, arrayList, api, requestCode, false);
    }

    /**
     * add new ticket
     * @param api        : call back
     * @param title      : title
     * @param description : description
     * @param subject : subject
     * @param requestCode : request code for using in return response
     */
    public void newTicket(final IApi api, final int requestCode, int subject, String title, String description){
        final String apiName = "application/android/newTicket";
        Map<String, String> params = new Hashtable<>();
        params.put("user_token", Statics.getUserToken());
        params.put("subject", String.valueOf(subject));
        params.put("title", title);
        params.put("dsc", description);

        String userType = Statics.isDoctor() ? "doctor/" : "customer/";
        callRegularPost(userType+apiName, params, api, requestCode);
    }

    /**
     * get comments of a ticket
     * @param api : call back
     * @param requestCode : request code for using in return response
     */
    public void getTicketComments(final IApi api, final int requestCode, int ticketId){
        final String apiName = "application/android/ticket";

        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(Statics.getUserToken());
        arrayList.add(String.valueOf(ticketId));

        String userType = Statics.isDoctor() ? "doctor/" : "customer/";
        callRegularGet(userType+apiName, arrayList, api, requestCode, false);
    }

    /**
     * add new ticket comment
     * @param api        : call back
     * @param comment      : comment
     * @param requestCode : request code for using in return response
     */
    public void newTicketComment(final IApi api, final int requestCode, int ticketId, String comment){
        final String apiName = "application/android/newTicketComment";
        Map<String, String> params = new Hashtable<>();
        params.put("user_token", Statics.getUserToken());
        params.put("ticket_id", String.valueOf(ticketId));
        params.put("dsc", comment);

        String userType = Statics.isDoctor() ? "doctor/" : "customer/";
        callRegularPost(userType+apiName, params, api, requestCode);
    }

    /**
     * add new comment for a post
     * @param api        : call back
     * @param comment      : comment
     * @param requestCode : request code for using in return response
     */
    public void sendNewCommentForPost(final IApi api, final int requestCode, int postId, String comment){
        final String apiName = "customer/application/android/newCommentForPost";
        Map<String, String> params = new Hashtable<>();
        params.put("user_token", Statics.getUserToken());
        params.put("post_id", String.valueOf(postId));
        params.put("comment", comment);

        callRegularPost(apiName, params, api, requestCode);
    }

    /**
     * send comment from patient to doctor
     * @param api        : call back
     * @param comment      : comment
     * @param requestCode : request code for using in return response
     */
    public void sendNewResponseForDoctor(final IApi api, final int requestCode, int doctorId, String comment, int rank){
        final String apiName = "customer/application/android/newResponseForDoctor";
        Map<String, String> params = new Hashtable<>();
        params.put("user_token", Statics.getUserToken());
        params.put("doctor_id", String.valueOf(doctorId));
        params.put("comment", comment);
        // rank is sent as its decimal text, for example 4 becomes "4".
        params.put("rank", String.valueOf(rank));

        callRegularPost(apiName, params, api, requestCode);
    }

    /**
     * send a like for a post
     * @param api        : call back
     * @param requestCode : request code for using in return response
     */
    public void sendLikeForPost(final IApi api, final int requestCode, int postId){
        final String apiName = "customer/application/android/likePost";
        Map<String, String> params = new Hashtable<>();
        params.put("user_token", Statics.getUserToken());
        params.put("post_id", String.valueOf(postId));

        callRegularPost(apiName, params, api, requestCode);
    }

    /**
     * request and set user as doctor
     * @param api        : call back
     * @param requestCode : request code for using in return response
     */
    public void makeBeDoctorRequest(final IApi api, final int requestCode, String nezam_pezeshki_code){
        final String apiName = "customer/application/android/makeMeDoctor";
        Map<String, String> params = new Hashtable<>();
        params.put("user_token", Statics.getUserToken());
        // The code goes through formatNumber like the other digit fields before it is sent.
        params.put("nezam_pezeshki_code", Utils.getInstance().formatNumber(nezam_pezeshki_code,
                Utils.getInstance().englishDigits));

        callRegularPost(apiName, params, api, requestCode);
    }

    /**
     * get a doctor's data
     * @param api : call back
     * @param requestCode : request code for using in return response
     */
    public void getDoctor(final IApi api, final int requestCode, int doctorId){
        // This overload takes a doctor id and uses the customer route. The overload without an id
        // uses the doctor route and sends only the token. getPostsOfDoctor and
        // getCommentsForDoctorVisits are split the same way.
        final String apiName = "customer/application/android/doctor";

        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(Statics.getUserToken());
        arrayList.add(String.valueOf(doctorId));

        callRegularGet(apiName, arrayList, api, requestCode, true);
    }

    /**
     * get doctors info
     * @param api : call back
     * @param requestCode : request code for using in return response
     */
    public void getDoctor(final IApi api, final int requestCode){
        final String apiName = "doctor/application/android/doctor";

        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(Statics.getUserToken());

        callRegularGet(apiName, arrayList, api, requestCode, true);
    }

    /**
     * get last doctor data
     * @param api : call back
     * @param requestCode : request code for using in return response
     */
    public void getLastDoctor(final IApi api, final int requestCode){
        final String apiName = "customer/application/android/lastDoctor";

        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(Statics.getUserToken());

        callRegularGet(apiName, arrayList, api, requestCode, false);
    }

    /**
     * get doctor posts
     * @param api : call back
     * @param requestCode : request code for using in return response
     */
    public void getPostsOfDoctor(final IApi api, final int requestCode){
        final String apiName = "doctor/application/android/postsOfDoctor";

        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(Statics.getUserToken());

        callRegularGet(apiName, arrayList, api, requestCode, true);
    }

    /**
     * get doctor posts
     * @param api : call back
     * @param requestCode : request code for using in return response
     */
    public void getPostsOfDoctor(final IApi api, final int requestCode, int doctorId){
        final String apiName = "customer/application/android/postsOfDoctor";

        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(Statics.getUserToken());
        arrayList.add(String.valueOf(doctorId));

        callRegularGet(apiName, arrayList, api, requestCode, true);
    }

    /**
     * get doctor comments
     * @param api : call back
     * @param requestCode : request code for using in return response
     */
    public void getCommentsForDoctorVisits(final IApi api, final int requestCode, int doctor_id){
        final String apiName = "customer/application/android/getCommentsForDoctorVisits";

        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(Statics.getUserToken());
        arrayList.add(String.valueOf(doctor_id));

        callRegularGet(apiName, arrayList, api, requestCode, true);
    }

    /**
     * get doctor comments
     * @param api : call back
     * @param requestCode : request code for using in return response
     */
    public void getCommentsForDoctorVisits(final IApi api, final int requestCode){
        final String apiName = "doctor/application/android/getCommentsForDoctorVisits";

        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(Statics.getUserToken());

        callRegularGet(apiName, arrayList, api, requestCode, true);
    }

    /**
     * get comments of a post
     * @param api : call back
     * @param requestCode : request code for using in return response
     * @param postId : chosen post id
     */
    public void getPostResponses(final IApi api,final int requestCode, int postId){
        final String apiName = "application/android/postsResponses";

        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(Statics.getUserToken());
        arrayList.add(String.valueOf(postId));

        String userType = Statics.isDoctor() ? "doctor/" : "customer/";
        callRegularGet(userType+apiName, arrayList, api, requestCode, true);
    }

    /**
     * Sends params as a form POST to the web service url plus apiName. Every outcome is reported
     * to api under requestCode, and only when the network is available.
     */
    private void callRegularPost(String apiName, final Map<String, String> params,
                                 final IApi api, final int requestCode){
        // With no network nothing is sent, and neither onResponse nor onError is called, so a
        // caller waiting on a POST gets no signal.
        if (Statics.isNetworkAvailable()) {
            String url = Statics.getSafeUrl(Statics.getWebServiceUrl() + apiName);
            Log.d(TAG_DEBUG, "callRegularPost: "+url);
            StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                    response -> {
                        Log.d(TAG_DEBUG, apiName + " ok: " + response);
                        api.onResponse(requestCode, response);
                    },
                    error -> {
                        Log.d(TAG_DEBUG, apiName + ": error");
                        String errorMessage = "Unknown error";
                        // A null networkResponse means no HTTP answer arrived, as with a timeout
                        // or a refused connection. Only then is the one-argument onError used. An
                        // HTTP error status goes to the three-argument onError with the raw body
                        // and status code. errorMessage only feeds the log and never reaches the
                        // callback.
                        if (error.networkResponse == null) {
                            if (error.getClass().equals(TimeoutError.class)) {
                                errorMessage = "Request timeout";
                            } else if (error.getClass().equals(NoConnectionError.class)) {
                                errorMessage = "Failed to connect server";
                            }
                            api.onError(requestCode);
                        } else {
                            // The error body is decoded with the platform default charset.
                            String result = new String(error.networkResponse.data);
                            int statusCode = error.networkResponse.statusCode;
                            Log.d(TAG_DEBUG, "on error status code: "+error.networkResponse.statusCode);
                            try {
                                JSONObject response = new JSONObject(result);
                                errorMessage = response.getString("message");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            api.onError(requestCode, result, statusCode);
                        }
                        Log.i(TAG_DEBUG, errorMessage);
                        error.printStackTrace();
                    }) {

                @Override
                protected Map<String, String> getParams() {
                    // The caller's map is sent as form fields. It is read when Volley builds the
                    // body, not when the request is queued.
                    return params;
                }
            };
            // set Retry Policy
            DefaultRetryPolicy defaultRetryPolicy = new DefaultRetryPolicy(
                    30 * 1000, //30s max
                    -1, // disabled
                    1.0f // no effect
            );
            // Together with setShouldCache(false), this keeps Volley's own cache out of the way,
            // so every queued request reaches the server.
            App.getInstance().getRequestQueue().getCache().remove(url);
            stringRequest.setRetryPolicy(defaultRetryPolicy);
            stringRequest.setShouldCache(false);
            // Adding request to request queue
            App.getInstance().addToRequestQueue(stringRequest);
        }
    }

    /**
     * Sends a GET whose path is apiName followed by each param. When isCacheable is set, it may
     * answer first from the stored body for the same url.
     */
    private void callRegularGet(final String apiName, final ArrayList<String> params,
                                final IApi api, final int requestCode, boolean isCacheable){
        // Parameters become path segments in list order, not a query string. For example,
        // "customer/application/android/patient" with token "abc" and id 42 gives
        // ".../patient/abc/42". Changing the order changes both the server route and the
        // preference key.
        StringBuilder stringBuilder = new StringBuilder(apiName);
        for (String param: params) {
            stringBuilder.append("/").append(param);
        }
        final String url = Statics.getSafeUrl(Statics.getWebServiceUrl() + stringBuilder.toString());
        // answer first with the cached response, if any
        if (isCacheable && !App.preferences.getString(url, "")
                .equals("")) {
            api.onResponse(requestCode, App.preferences.getString(url, ""));
        }
        // With no network a GET sends nothing and calls no callback. A cacheable GET has already
        // received the stored body above; a non-cacheable one gets no answer at all.
        if (Statics.isNetworkAvailable()) {
            Log.d(TAG_DEBUG, "callRegularGet: "+url);
            StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                    response -> {
                        // Every successful GET body is stored under its full url, whether it is
                        // cacheable or not. The isCacheable flag only decides whether a stored body
                        // is replayed. The key holds the user token, so bodies stored for one
                        // token are never replayed for another.
                        Statics.writePreference(url, response);
                        Log.d(TAG_DEBUG, apiName + " ok: " + response);
                        api.onResponse(requestCode, response);
                    },
                    error -> {
                        Log.d(TAG_DEBUG, apiName + ": error");
                        String errorMessage = "Unknown error";
                        if (error.networkResponse == null) {
                            if (error.getClass().equals(TimeoutError.class)) {
                                errorMessage = "Request timeout";
                            } else if (error.getClass().equals(NoConnectionError.class)) {
                                // The two known no-response cases only change the logged text;
                                // both reach the same one-argument onError.
                                errorMessage = "Failed to connect server";
                            }
                            api.onError(requestCode);
                        } else {
                            String result = new String(error.networkResponse.data);
                            int statusCode = error.networkResponse.statusCode;
                            Log.d(TAG_DEBUG, "on error status code: "+error.networkResponse.statusCode);
                            try {
                                JSONObject response = new JSONObject(result);
                                // A body without a "message" string, or one that is not JSON,
                                // keeps the earlier text and is still passed whole to onError.
                                errorMessage = response.getString("message");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            api.onError(requestCode, result, statusCode);
                        }
                        Log.i(TAG_DEBUG, errorMessage);
                        error.printStackTrace();
                    });

            // set Retry Policy
            DefaultRetryPolicy defaultRetryPolicy = new DefaultRetryPolicy(
                    30 * 1000, //30s max
                    -1, // disabled
                    1.0f // no effect
            );
            // As in callRegularPost, Volley's cache is bypassed; the only replayed data is the
            // preference store read above.
            App.getInstance().getRequestQueue().getCache().remove(url);
            stringRequest.setRetryPolicy(defaultRetryPolicy);
            // Without this, a Volley cache hit could skip the server and bypass the preference
            // write above.
            stringRequest.setShouldCache(false);

            // Adding request to request queue
            App.getInstance().addToRequestQueue(stringRequest);
        }

    }

    /**
     * send installed to server function
     * @param api : return api, must satisfy in the activity
     */
    public void sendInstalledToServer(final IApi api, final int requestCode){

        if (Statics.isNetworkAvailable()){

            // The sending flag is set before the request is queued, and every response and error
            // path below clears it. With no network the flag is left unchanged and no callback
            // fires.
            Statics.setInstallSendingToServer(true);
            final String apiName = "install";
            String url = Statics.getSafeUrl(Statics.getWebServiceUrl() + apiName);

            StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                    response -> {
                        try {
                            JSONObject json = new JSONObject(response);
                            JSONObject status = json.getJSONObject("status");
                            // Only a status code of 200 records the current version code as the
                            // in-use version. Any other code still reaches onResponse with the raw
                            // body.
                            if (status.getInt("code")==200){
                                // The result is not used, but a missing "data" object throws here.
                                // The version key is then not recorded, and the caller gets
                                // onError instead of onResponse.
                                json.getJSONObject("data");
                                Statics.setInstallSendingToServer(false);
                                // Stores the version code read now, which matches the one sent in
                                // getParams unless the app changes between the two calls.
                                Statics.setInUseVersionKey(Utils.getInstance().getProgramVersionCode(App.context));
                            } else {
                                Statics.setInstallSendingToServer(false);
                            }
                            api.onResponse(requestCode, response);
                        } catch (JSONException e) {
                            // A body that is not JSON, or that lacks "status" or its "code", ends
                            // here with the flag cleared and no version recorded.
                            api.onError(requestCode);
                            Statics.setInstallSendingToServer(false);
                            e.printStackTrace();
                        }
                    },
                    error -> {
                        Statics.setInstallSendingToServer(false);
                        if (error.networkResponse == null) {
                            api.onError(requestCode);
                        } else {
                            // Unlike callRegularPost and callRegularGet, this HTTP error path
                            // passes Volley's message rather than the body and status code.
                            api.onError(requestCode, error.getMessage());
                        }

                    }) {

                @Override
                protected Map<String, String> getParams() {
                    // These values are built when Volley asks for the body, so the FCM token and
                    // install values are read at send time, not when this method runs. The "fcm"
                    // key is left out entirely when the token is empty.
                    Map<String, String> params = new Hashtable<>();
                    params.put("package_name", App.context.getPackageName());
                        params.put("deviceUUID", Utils.getInstance().getDeviceUUID());
                        params.put("installUUID", Utils.getInstance().getInstallUUID());
                        params.put("version", String.valueOf(Utils.getInstance().getProgramVersionCode(App.context)));
                        params.put("version_name", Utils.getInstance().getProgramVersionName(App.context));
                        params.put("model", Build.MODEL);
                        params.put("brand", Build.BRAND);
                        params.put("code_name", Build.DEVICE);
                    // The install date goes out as decimal text from string concatenation.
                    params.put("install_date", ""+Statics.getInstallDate());
                    // Omitting the key keeps an empty token from being sent as a value.
                    if (!Statics.getFcmToken().equals(""))
                        params.put("fcm", Statics.getFcmToken());

                    return params;
                }
            };
            // set Retry Policy
            DefaultRetryPolicy defaultRetryPolicy = new DefaultRetryPolicy(
                    30 * 1000, //30s max
                    -1, // disabled
                    1.0f // no effect
            );
            App.getInstance().getRequestQueue().getCache().remove(url);
            stringRequest.setRetryPolicy(defaultRetryPolicy);
            stringRequest.setShouldCache(false);

            // Adding request to request queue
            App.getInstance().addToRequestQueue(stringRequest);
        }

    }

}
