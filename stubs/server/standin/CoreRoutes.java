package standin;

import org.json.JSONObject;

import standin.WebService.Reply;

/** Version check, token check, profile-complete check, install report and the uploaded files. */
final class CoreRoutes {

    private CoreRoutes() {}

    static void register(WebService web, int minVersion) {
        web.route("POST", "application/android/checkVersion", call -> {
            int version = Integer.parseInt(call.field("app_version"));
            if (version < minVersion)
                throw Reply.error(406, "version " + version + " is no longer served",
                        new JSONObject().put("download_link", web.baseUrl + "download/latest.apk"));
            return Reply.ok(new JSONObject().put("min_version", minVersion));
        });
        web.route("POST", "application/android/checkToken", call -> {
            Store.User user = call.user();
            if (call.form.containsKey("fcm_token")) user.fcm = call.form.get("fcm_token");
            return Reply.ok(new JSONObject().put("user_doctor", user.doctor ? 1 : 0));
        });
        web.routeBothRoles("GET", "application/android/is_profile_ok", call -> {
            if (!call.user().profileComplete()) throw Reply.error(406, "profile is not complete");
            return Reply.ok(new JSONObject());
        });
        web.route("POST", "install", call -> {
            WebService.log("install " + call.field("package_name") + " version " + call.field("version")
                    + " device " + call.field("deviceUUID"));
            return Reply.ok(new JSONObject().put("version", call.field("version")));
        });
        web.route("GET", "files", call -> {
            byte[] data = Store.file(call.args.isEmpty() ? "" : call.args.get(0));
            if (data == null) throw Reply.error(404, "no such file");
            return Reply.bytes(data, "image/jpeg");
        });
    }
}
