package standin;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/** The stand-in web service's state, in memory: users and the files they uploaded. */
public final class Store {

    private Store() {}

    public static final class User {
        public int id;
        public String phone, token;
        public String name = "", family = "", tel = "", identityCode = "", nezamCode = "",
                degree = "", speciality = "", dsc = "", image = "", fcm = "";
        public long birthday;
        public int gender;
        public boolean agree, doctor;
        /** Wallet balance in toman: starts unpaid (0); only a test's own call credits it. */
        public long balance;
        /** Wallet rows, each as the wallet route answers it. */
        public final List<JSONObject> transactions = new ArrayList<>();
        /** A doctor's earnings from finished visits, the rows of the doctor role's wallet. */
        public final List<JSONObject> earnings = new ArrayList<>();
        /** Health documents, each as the healthDocuments route answers it. */
        public final List<JSONObject> healthDocuments = new ArrayList<>();

        /** The same rule the profile screen applies before it shows a profile as complete. */
        public boolean profileComplete() {
            return !name.isEmpty() && !family.isEmpty() && !tel.isEmpty() && !identityCode.isEmpty()
                    && !phone.isEmpty() && birthday != 0 && gender != 0 && agree;
        }

        public String fullName() {
            return (name + " " + family).trim();
        }
    }

    public static final List<User> users = new ArrayList<>();
    private static final Map<String, byte[]> files = new ConcurrentHashMap<>();
    static String baseUrl = "";

    public static synchronized User byToken(String token) {
        for (User user : users) if (user.token.equals(token)) return user;
        return null;
    }

    public static synchronized User byId(int id) {
        for (User user : users) if (user.id == id) return user;
        return null;
    }

    /** The user with this phone number, made on first sight. */
    public static synchronized User byPhone(String phone) {
        for (User user : users) if (user.phone.equals(phone)) return user;
        User user = new User();
        user.id = users.size() + 1;
        user.phone = phone;
        user.token = UUID.randomUUID().toString().replace("-", "");
        users.add(user);
        return user;
    }

    /** Keeps an uploaded file and gives the url the web service serves it under. */
    public static String saveFile(byte[] data, String extension) {
        String name = UUID.randomUUID() + "." + extension;
        files.put(name, data);
        return baseUrl + "files/" + name;
    }

    static byte[] file(String name) {
        return files.get(name);
    }
}
