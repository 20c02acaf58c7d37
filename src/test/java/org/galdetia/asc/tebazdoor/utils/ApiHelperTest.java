/*
 * Calls ApiHelper's checkVersion and setProfile and checks what comes back through the IApi
 * callback, which the api field turns into the result string. Each test polls until result is set,
 * because the answer arrives later. result starts null in every test, since JUnit makes a new
 * instance of the class for each test method.
 */
package org.galdetia.asc.tebazdoor.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;

import org.galdetia.asc.tebazdoor.App;
import org.galdetia.asc.tebazdoor.StandIns;
import org.galdetia.asc.tebazdoor.base.IApi;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiHelperTest {

    /** What the IApi callback was given: "ok <body>" or "error <code> <body>". */
    private String result;

    private final IApi api = new IApi() {
        // All four callbacks set result. Only the form with a code gives the error-plus-code
        // prefix that the 406 test parses.
        public void onError(int apiType) { result = "error"; }
        public void onError(int apiType, String s) { result = "error " + s; }
        public void onError(int apiType, String s, int code) { result = "error " + code + " " + s; }
        public void onResponse(int apiType, String response) { result = "ok " + response; }
    };

    @Before
    public void setUp() {
        StandIns.start();
    }

    @Test
    public void checkVersionPassesTheCurrentVersion() {
        ApiHelper.getInstance().checkVersion(api, 1);
        StandIns.until(() -> result != null);
        assertTrue(result, result.startsWith("ok "));
    }

    @Test
    public void checkVersionAnswers406WithTheDownloadLinkForAnOldVersion() throws Exception {
        // Sets versionCode to 0 and reinstalls the package in Robolectric's package manager, so
        // the version the app reads from its own package is 0.
        PackageInfo info = App.context.getPackageManager().getPackageInfo(App.context.getPackageName(), 0);
        info.versionCode = 0;
        shadowOf(App.context.getPackageManager()).installPackage(info);

        ApiHelper.getInstance().checkVersion(api, 1);
        StandIns.until(() -> result != null);
        assertTrue(result, result.startsWith("error 406 "));
        // substring(10) drops the prefix "error 406 ", which is exactly 10 characters, and leaves
        // the JSON body.
        String link = new JSONObject(result.substring(10)).getJSONObject("data").getString("download_link");
        assertEquals("http://127.0.0.1:8480/download/latest.apk", link);
    }

    @Test
    public void setProfileSendsTheAgreementTheCallerGave() throws Exception {
        String token = StandIns.signIn(StandIns.newPhone());
        // false is the only boolean argument. The profile read back afterwards must report agreed
        // as the string 0, showing the caller's value was sent.
        ApiHelper.getInstance().setProfile(api, 5, "Ali", "Rezaei", "02112345678", 631152000000L, 1, "0012345678",
                false, "", "", "", "");
        StandIns.until(() -> result != null);
        assertEquals("0", StandIns.get(StandIns.WEB + "customer/application/android/profile/" + token)
                .getJSONObject("data").getString("agreed"));
    }
}
