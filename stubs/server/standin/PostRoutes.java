package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import standin.WebService.Reply;

import static standin.ReserveRoutes.intArg;
import static standin.ReserveRoutes.locked;

/**
 * Doctors' posts: a doctor uploads the image (newPost) and then its text (updateNewPostStrings);
 * posts with text show in the feeds, where customers like and comment on them.
 */
final class PostRoutes {

    private PostRoutes() {}

    private static final class Post {
        int id, doctorId;
        String image, dsc = "";
        final Set<Integer> likes = new HashSet<>();
        final List<JSONObject> comments = new ArrayList<>();
    }

    private static final List<Post> posts = new ArrayList<>();

    /** The doctor's published posts (0: every doctor's), newest first. */
    static List<Post> postsOf(int doctorId) {
        List<Post> list = new ArrayList<>();
        for (int i = posts.size() - 1; i >= 0; i--) {
            Post post = posts.get(i);
            if (!post.dsc.isEmpty() && (doctorId == 0 || post.doctorId == doctorId)) list.add(post);
        }
        return list;
    }

    static void register(WebService web) {
        web.route("GET", "application/android/posts", locked(call -> Reply.ok(json(postsOf(0)))));
        web.route("GET", "customer/application/android/posts", locked(call -> {
            call.user();
            return Reply.ok(json(postsOf(0)));
        }));
        web.route("GET", "customer/application/android/postsOfDoctor", locked(call -> {
            call.user();
            return Reply.ok(json(postsOf(intArg(call, 1))));
        }));
        web.route("GET", "doctor/application/android/postsOfDoctor", locked(call -> Reply.ok(json(postsOf(call.user().id)))));
        web.route("POST", "customer/application/android/likePost", locked(call -> {
            boolean saved = post(Integer.parseInt(call.field("post_id"))).likes.add(call.user().id);
            return Reply.ok(new JSONObject().put("saveResult", String.valueOf(saved)));
        }));
        web.route("POST", "customer/application/android/newCommentForPost", locked(call -> {
            Post post = post(Integer.parseInt(call.field("post_id")));
            post.comments.add(new JSONObject().put("user_id", call.user().id).put("comment", call.field("comment"))
                    .put("create_time", ReserveRoutes.now()));
            return Reply.ok(new JSONObject().put("comment_count", post.comments.size()));
        }));
        web.routeBothRoles("GET", "application/android/postsResponses", locked(call -> {
            call.user();
            JSONArray array = new JSONArray();
            for (JSONObject comment : post(intArg(call, 1)).comments) {
                Store.User user = Store.byId(comment.getInt("user_id"));
                array.put(new JSONObject().put("name", user.fullName()).put("pic", user.image)
                        .put("comment", comment.getString("comment")).put("create_time", comment.getLong("create_time")));
            }
            return Reply.ok(array);
        }));
        web.route("POST", "doctor/application/android/newPost", locked(call -> {
            byte[] image = call.files.get("image");
            if (image == null) throw Reply.error(400, "missing file image");
            Post post = new Post();
            post.doctorId = call.user().id;
            post.id = posts.size() + 1;
            post.image = Store.saveFile(image, "jpg");
            posts.add(post);
            return Reply.ok(new JSONObject().put("post_id", post.id).put("img2", post.image));
        }));
        web.routeBothRoles("POST", "application/android/updateNewPostStrings", locked(call -> {
            Store.User doctor = call.user();
            for (int i = posts.size() - 1; i >= 0; i--)
                if (posts.get(i).doctorId == doctor.id) {
                    posts.get(i).dsc = call.field("dsc");
                    return Reply.ok(new JSONObject().put("post_id", posts.get(i).id));
                }
            throw Reply.error(404, "no uploaded post");
        }));
    }

    private static Post post(int id) throws Reply {
        if (id < 1 || id > posts.size()) throw Reply.error(404, "no such post");
        return posts.get(id - 1);
    }

    private static JSONArray json(List<Post> list) throws Exception {
        JSONArray array = new JSONArray();
        for (Post post : list) {
            Store.User doctor = Store.byId(post.doctorId);
            array.put(new JSONObject().put("id", post.id).put("title", "").put("dsc", post.dsc).put("img2", post.image)
                    .put("doctors_name", doctor.fullName()).put("doctors_pic", doctor.image)
                    .put("like_count", post.likes.size()).put("dislike_count", 0).put("comment_count", post.comments.size()));
        }
        return array;
    }
}
