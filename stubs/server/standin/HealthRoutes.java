package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import standin.WebService.Reply;

/**
 * Health documents, kept in each User's healthDocuments as {url, title, dsc, created_at (s)}. An
 * image goes up first without words; updateHealthDocumentStrings then names the last one uploaded.
 */
final class HealthRoutes {

    private HealthRoutes() {}

    static void register(WebService web) {
        Map<Store.User, JSONObject> lastUpload = new ConcurrentHashMap<>();
        web.routeBothRoles("GET", "application/android/healthDocuments", call -> {
            Store.User user = call.user();
            synchronized (user) {
                return Reply.ok(new JSONArray(user.healthDocuments));
            }
        });
        web.routeBothRoles("POST", "application/android/HealthDocumentJustString", call ->
                Reply.ok(add(call.user(), "", call.field("title"), call.field("dsc"))));
        web.route("POST", "customer/application/android/healthDocument", call -> {
            Store.User user = call.user();
            byte[] image = call.files.get("image");
            if (image == null) throw Reply.error(400, "missing file image");
            JSONObject document = add(user, Store.saveFile(image, "jpg"), "", "");
            lastUpload.put(user, document);
            return Reply.ok(document);
        });
        web.routeBothRoles("POST", "application/android/updateHealthDocumentStrings", call -> {
            Store.User user = call.user();
            JSONObject document = lastUpload.get(user);
            if (document == null) throw Reply.error(404, "no uploaded image to name");
            synchronized (user) {
                document.put("title", call.field("title")).put("dsc", call.field("dsc"));
            }
            return Reply.ok(document);
        });
    }

    private static JSONObject add(Store.User user, String url, String title, String dsc) throws Exception {
        JSONObject document = new JSONObject().put("url", url).put("title", title).put("dsc", dsc)
                .put("created_at", System.currentTimeMillis() / 1000);
        synchronized (user) {
            user.healthDocuments.add(document);
        }
        return document;
    }
}
