package standin;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadLocalRandom;

import standin.WebService.Reply;

/**
 * Sign-in by one-time code, the profile and its picture. The SMS gateway cannot be had: the code
 * goes to the log, and a test reads it from standin/otp/<phone>.
 */
final class AccountRoutes {

    private AccountRoutes() {}

    static void register(WebService web) {
        Map<String, String> codes = new ConcurrentHashMap<>();
        web.route("POST", "application/android/requestOTP", call -> {
            String phone = call.field("phone_number");
            String code = String.valueOf(ThreadLocalRandom.current().nextInt(10000, 100000));
            codes.put(phone, code);
            WebService.log("OTP for " + phone + ": " + code);
            return Reply.ok(new JSONObject());
        });
        web.route("GET", "standin/otp", call -> {
            String code = codes.get(call.args.isEmpty() ? "" : call.args.get(0));
            if (code == null) throw Reply.error(404, "no code was sent to this phone");
            return Reply.ok(new JSONObject().put("otp_code", code));
        });
        web.route("POST", "application/android/verifyOTP", call -> {
            String phone = call.field("phone_number");
            if (!call.field("otp_code").equals(codes.get(phone))) throw Reply.error(401, "wrong code");
            codes.remove(phone);
            Store.User user = Store.byPhone(phone);
            if (call.form.containsKey("fcm_token")) user.fcm = call.form.get("fcm_token");
            return Reply.ok(new JSONObject().put("user_token", user.token).put("user_phone", user.phone)
                    .put("user_name", user.name).put("user_family", user.family).put("user_doctor", user.doctor ? 1 : 0));
        });
        web.routeBothRoles("GET", "application/android/profile", call -> Reply.ok(profile(call.user())));
        web.routeBothRoles("POST", "application/android/profile", call -> {
            Store.User user = call.user();
            user.name = call.field("name");
            user.family = call.field("family");
            user.tel = call.field("tel");
            user.birthday = Long.parseLong(call.field("birthday"));
            user.gender = Integer.parseInt(call.field("gender"));
            user.identityCode = call.field("identity_code");
            user.agree = call.field("agree").equals("1");
            user.nezamCode = call.field("nezam_pezeshki_code");
            user.degree = call.field("edu_degree");
            user.speciality = call.field("speciality");
            user.dsc = call.field("dsc");
            return Reply.ok(profile(user));
        });
        web.routeBothRoles("POST", "application/android/profilePic", call -> {
            Store.User user = call.user();
            byte[] image = call.files.get("image");
            if (image == null) throw Reply.error(400, "missing file image");
            user.image = Store.saveFile(image, "jpg");
            // the screen reads file_name at the top of the answer
            JSONObject body = new JSONObject().put("status", new JSONObject().put("code", 200))
                    .put("message", "ok").put("file_name", user.image);
            return new Reply(200, body.toString().getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        });
    }

    /** The profile as the profile screen reads it; the birthday is kept in ms and answered in seconds. */
    private static JSONObject profile(Store.User user) throws Exception {
        return new JSONObject().put("name", user.name).put("family", user.family).put("tel", user.tel)
                .put("identity_code", user.identityCode).put("phone_number", user.phone)
                .put("gender", user.gender).put("birthday", user.birthday / 1000).put("agreed", user.agree ? "1" : "0")
                .put("image", user.image).put("nezam_pezeshki_code", user.nezamCode).put("edu_degree", user.degree)
                .put("speciality", user.speciality).put("dsc", user.dsc);
    }
}
