// Stand-in for the app's backend server (its database): the in-memory data that Backend serves, loaded
// from a seed JSON file. Fields are public so tests can arrange their cases directly.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Store {

    public static class Withdrawal {
        public String mobile_no;
        public String amount;
        public long date;           // ms since the epoch
        public String status;       // Pending, Success or Fail
        public String wallet_name;
    }

    public static class Task {
        public String task;
        public String status;       // "1" impression, "2" click, "3" download
        public int impression;
        public int click;
        public int download;
    }

    public static class Report {
        public String Q;
        public String A;
    }

    public static class Feedback {
        public String status;       // "0" the user's message, "1" a reply
        public String msg;
    }

    public static class User {
        public String unique_id;
        public String user_name = "";
        public String mobile_no = "";
        public String password = "";
        public String email = "";
        public String refrell_code = "";
        public String referral = "";    // the code this user joined with
        public String balance = "0";
        public String earning = "0";    // total credited for task units
        public boolean blocked;
        public List<Withdrawal> withdrawals = new ArrayList<>();
        public List<Task> tasks = new ArrayList<>();
        public List<Report> reports = new ArrayList<>();
        public List<Feedback> feedback = new ArrayList<>();
    }

    public final Map<String, String> settings = new LinkedHashMap<>();
    public final Map<String, User> users = new LinkedHashMap<>();
    public final List<String> notifications = new ArrayList<>();

    /** The seed file: system property backend.seed, default stubs/backend/seed.json (working dir). */
    public static Path seedPath() {
        return Paths.get(System.getProperty("backend.seed", "stubs/backend/seed.json"));
    }

    /** Empties the store and fills it again from the seed file. */
    public synchronized void reset() {
        JsonObject seed;
        try (Reader reader = Files.newBufferedReader(seedPath(), StandardCharsets.UTF_8)) {
            seed = new Gson().fromJson(reader, JsonObject.class);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read backend seed " + seedPath().toAbsolutePath(), e);
        }
        Gson gson = new Gson();
        settings.clear();
        users.clear();
        notifications.clear();
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("settings").entrySet()) {
            settings.put(e.getKey(), e.getValue().getAsString());
        }
        for (JsonElement n : seed.getAsJsonArray("notifications")) {
            notifications.add(n.getAsString());
        }
        JsonArray seedUsers = seed.getAsJsonArray("users");
        for (JsonElement u : seedUsers) {
            User user = gson.fromJson(u, User.class);
            users.put(user.unique_id, user);
        }
    }

    /** The user with this id, or null for an empty or unknown id. */
    public synchronized User user(String uniqueId) {
        return uniqueId == null || uniqueId.isEmpty() ? null : users.get(uniqueId);
    }

    public synchronized User userByMobile(String mobileNo) {
        for (User u : users.values()) {
            if (u.mobile_no.equals(mobileNo)) return u;
        }
        return null;
    }

    public synchronized User userByEmail(String email) {
        for (User u : users.values()) {
            if (!email.isEmpty() && u.email.equalsIgnoreCase(email)) return u;
        }
        return null;
    }

    /** Users who joined with this referral code. */
    public synchronized List<User> joinedWith(String code) {
        List<User> list = new ArrayList<>();
        for (User u : users.values()) {
            if (!code.isEmpty() && code.equalsIgnoreCase(u.referral)) list.add(u);
        }
        return list;
    }

    /** Adds a new user with a fresh unique_id and refrell_code. */
    public synchronized User addUser(String mobileNo, String email, String referral, String password) {
        int n = users.size() + 1;
        while (users.containsKey("u" + n) || codeTaken("TE" + (1000 + n))) n++;
        User user = new User();
        user.unique_id = "u" + n;
        user.refrell_code = "TE" + (1000 + n);
        user.mobile_no = mobileNo;
        user.email = email;
        user.referral = referral;
        user.password = password;
        user.user_name = email.contains("@") ? email.substring(0, email.indexOf('@')) : mobileNo;
        users.put(user.unique_id, user);
        return user;
    }

    private boolean codeTaken(String code) {
        for (User u : users.values()) {
            if (u.refrell_code.equalsIgnoreCase(code)) return true;
        }
        return false;
    }

    /** Plain text of a money amount: "50", "40.5". */
    static String money(BigDecimal value) {
        return value.signum() == 0 ? "0" : value.stripTrailingZeros().toPlainString();
    }
}
