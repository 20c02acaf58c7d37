package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import standin.WebService.Reply;

import static standin.ReserveRoutes.intArg;
import static standin.ReserveRoutes.locked;

/**
 * Doctors as customers and doctors see them: the doctors list, a doctor's page and ratings, the
 * request to become a doctor, and a doctor's patients. The stand-in has no presence signal, so
 * every doctor counts as online; the rank is the average of the doctor's ratings.
 */
final class DoctorRoutes {

    private DoctorRoutes() {}

    private static final class Rating {
        int doctorId, customerId, rank;
        String comment;
        long time = ReserveRoutes.now();
    }

    private static final List<Rating> ratings = new ArrayList<>();

    static List<Store.User> doctors() {
        List<Store.User> list = new ArrayList<>();
        for (Store.User user : Store.users) if (user.doctor) list.add(user);
        return list;
    }

    static void register(WebService web) {
        web.route("GET", "customer/application/android/onlineDoctors", locked(call -> {
            Store.User customer = call.user();
            JSONArray items = new JSONArray();
            for (Store.User doctor : doctors()) items.put(json(doctor, customer));
            return Reply.ok(new JSONObject().put("items", items));
        }));
        web.route("GET", "customer/application/android/doctor", locked(call -> Reply.ok(json(doctor(intArg(call, 1)), call.user()))));
        web.route("GET", "doctor/application/android/doctor", locked(call -> Reply.ok(json(call.user(), call.user()))));
        web.route("GET", "customer/application/android/lastDoctor", locked(call -> {
            Store.User customer = call.user();
            for (ReserveRoutes.Reserve r : ReserveRoutes.reserves(r -> r.customerId == customer.id && r.doctorId != 0))
                return Reply.ok(json(Store.byId(r.doctorId), customer));
            throw Reply.error(404, "no doctor visited yet");
        }));
        web.route("GET", "customer/application/android/getCommentsForDoctorVisits",
                locked(call -> Reply.ok(comments(doctor(intArg(call, 1)).id))));
        web.route("GET", "doctor/application/android/getCommentsForDoctorVisits", locked(call -> Reply.ok(comments(call.user().id))));
        web.route("POST", "customer/application/android/newResponseForDoctor", locked(call -> {
            Rating rating = new Rating();
            rating.customerId = call.user().id;
            rating.doctorId = doctor(Integer.parseInt(call.field("doctor_id"))).id;
            rating.comment = call.field("comment");
            rating.rank = Integer.parseInt(call.field("rank"));
            ratings.add(rating);
            return Reply.ok(new JSONObject().put("rank", rank(rating.doctorId)));
        }));
        web.route("POST", "customer/application/android/makeMeDoctor", locked(call -> {
            Store.User user = call.user();
            user.nezamCode = call.field("nezam_pezeshki_code");
            user.doctor = true;
            WebService.log("doctor request from user " + user.id + " with medical council code " + user.nezamCode + ": granted");
            return Reply.ok(new JSONObject().put("user_doctor", 1));
        }));
        web.route("GET", "doctor/application/android/patients", locked(call -> {
            JSONArray array = new JSONArray();
            for (Store.User patient : patients(call.user()))
                array.put(new JSONObject().put("id", patient.id).put("name", patient.fullName()).put("image", patient.image));
            return Reply.ok(array);
        }));
        web.route("GET", "doctor/application/android/patient", locked(call -> {
            Store.User patient = Store.byId(intArg(call, 1));
            if (!patients(call.user()).contains(patient)) throw Reply.error(404, "no such patient");
            return Reply.ok(new JSONObject().put("name", patient.name).put("family", patient.family).put("tel", patient.tel)
                    .put("identity_code", patient.identityCode).put("phone_number", patient.phone)
                    .put("gender", patient.gender).put("birthday", patient.birthday / 1000)
                    .put("agreed", patient.agree ? "1" : "0").put("image", patient.image)
                    .put("items", new JSONArray(patient.healthDocuments)));
        }));
    }

    private static Store.User doctor(int id) throws Reply {
        Store.User doctor = Store.byId(id);
        if (doctor == null || !doctor.doctor) throw Reply.error(404, "no such doctor");
        return doctor;
    }

    /** The customers of this doctor's reserves, most recent first. */
    private static Set<Store.User> patients(Store.User doctor) {
        Set<Store.User> patients = new LinkedHashSet<>();
        for (ReserveRoutes.Reserve r : ReserveRoutes.reserves(r -> r.doctorId == doctor.id)) patients.add(Store.byId(r.customerId));
        return patients;
    }

    private static List<Rating> ratingsOf(int doctorId) {
        List<Rating> list = new ArrayList<>();
        for (int i = ratings.size() - 1; i >= 0; i--) if (ratings.get(i).doctorId == doctorId) list.add(ratings.get(i));
        return list;
    }

    private static String rank(int doctorId) {
        double sum = 0;
        List<Rating> list = ratingsOf(doctorId);
        for (Rating rating : list) sum += rating.rank;
        return String.format(Locale.US, "%.1f", list.isEmpty() ? 0 : sum / list.size());
    }

    private static JSONArray comments(int doctorId) throws Exception {
        JSONArray array = new JSONArray();
        for (Rating rating : ratingsOf(doctorId)) {
            Store.User customer = Store.byId(rating.customerId);
            array.put(new JSONObject().put("name", customer.fullName()).put("image", customer.image)
                    .put("comment", rating.comment).put("time", rating.time).put("rank", rating.rank));
        }
        return array;
    }

    /** A doctor as the doctors list and the doctor pages read one; can_be_reserved is the viewer's. */
    private static JSONObject json(Store.User d, Store.User viewer) throws Exception {
        int visits = ReserveRoutes.reserves(r -> r.doctorId == d.id && r.status == ReserveRoutes.FINISHED).size();
        return new JSONObject().put("id", d.id).put("name", d.name).put("family", d.family).put("image", d.image)
                .put("dsc", d.dsc).put("gender", d.gender).put("birthday", d.birthday / 1000)
                .put("degree", d.degree).put("speciality", d.speciality).put("degrees_speciality", (d.degree + " " + d.speciality).trim())
                .put("nezam_pezeshki_code", d.nezamCode).put("teb_az_dor_code", String.valueOf(10000 + d.id))
                .put("rank", rank(d.id)).put("comment_count", ratingsOf(d.id).size())
                .put("post_count", PostRoutes.postsOf(d.id).size()).put("visits_count", visits)
                .put("can_be_reserved", ReserveRoutes.openReserveOf(viewer) == null ? 1 : 0);
    }
}
