// Stand-in for the app's backend server at AppConstants.MainUrl: an HTTP server on 127.0.0.1 (an
// ephemeral port) serving every path of Interfaces/Appservice, each answer computed from the request's
// form fields and the in-memory Store seeded from stubs/backend/seed.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralretro.inseranse.CommonClass.AppConstants;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Backend extends Store {

    private static Backend instance;

    /** Path of every request served, in order (e.g. "Weekly/bedrequest"). */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    /** The form fields of each request, same order as requests. */
    public final List<Map<String, String>> forms = Collections.synchronizedList(new ArrayList<Map<String, String>>());

    private final HttpServer server;

    private Backend() throws IOException {
        reset();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server once (per class loader), points the app at it and returns it. */
    public static synchronized Backend get() {
        if (instance == null) {
            try {
                instance = new Backend();
            } catch (IOException e) {
                throw new IllegalStateException("backend stand-in cannot start", e);
            }
        }
        AppConstants.MainUrl = instance.url();
        return instance;
    }

    /** Same as get(): call it before anything loads Appservice. */
    public static Backend start() {
        return get();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Reloads the seed and forgets the recorded requests. */
    @Override
    public synchronized void reset() {
        super.reset();
        requests.clear();
        forms.clear();
    }

    /** The form fields of the last request to this path, or null if none was made. */
    public synchronized Map<String, String> lastForm(String path) {
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (requests.get(i).equals(path)) return forms.get(i);
        }
        return null;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            Map<String, String> form = parseForm(exchange.getRequestURI().getRawQuery());
            form.putAll(parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)));
            JsonObject answer;
            int status = 200;
            synchronized (this) {
                try {
                    answer = answer(path, form);
                } catch (RuntimeException e) {
                    status = 500;
                    answer = reply(false, "Server error: " + e).json;
                }
                if (answer == null) {
                    status = 404;
                    answer = reply(false, "Not found: " + path).json;
                } else {
                    requests.add(path);
                    forms.add(form);
                }
            }
            byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } finally {
            exchange.close();
        }
    }

    /** The answer for a path, or null for an unknown path. */
    private JsonObject answer(String path, Map<String, String> f) {
        switch (path) {
            case "Android/authentication": return authentication(f.get("m_no"), f.get("password"), f.get("email"));
            case "Android/register": return register(f.get("mobile_no"), f.get("email"), f.get("referral"));
            case "Android/AndroidData": return androidData(f.get("unique_id"));
            case "Android/getUserBalance": return userBalance(user(f.get("user_unique_id")));
            case "Android/withdrawalData": return withdrawalData(user(f.get("user_unique_id")));
            case "Android/WalletWithdrawal":
                return withdrawal(user(f.get("user_unique_id")), f.get("wallet_name"), f.get("mobile_no"), f.get("amount"));
            case "Android/UnderJoining": return underJoining(user(f.get("user_unique_id")));
            case "Android/userNotification": return userNotification();
            case "Weekly/PendingWorkTask": return pendingWorkTask(user(f.get("user_unique_id")));
            case "Weekly/NiceWork": return niceWork(user(f.get("user_unique_id")));
            case "Weekly/bedrequest": return bedRequest(user(f.get("user_unique_id")));
            case "Weekly/AddUser": return addUser(user(f.get("user_unique_id")));
            case "Help_Support/report": return report(user(f.get("user_unique_id")));
            case "Help_Support/add": return helpAdd(user(f.get("user_unique_id")), f.get("description"));
            case "Home/FeedbackList": return feedbackList(user(f.get("u_id")));
            case "Home/AddFeedback": return addFeedback(user(f.get("u_id")), f.get("msg"));
            default: return null;
        }
    }

    // ---- Android/...

    private JsonObject authentication(String mobileNo, String password, String email) {
        User user;
        if (mobileNo.isEmpty()) {
            user = userByEmail(email);
            if (user == null) return reply(false, "This email is not registered, please sign up").put("code", "2").json;
        } else {
            user = userByMobile(mobileNo);
            if (user == null || !user.password.equals(password)) {
                return reply(false, "Wrong mobile number or password").put("code", "1").json;
            }
        }
        return login(user, "Login successful");
    }

    private JsonObject register(String mobileNo, String email, String referral) {
        if (mobileNo.isEmpty()) return reply(false, "Please enter mobile number").json;
        if (userByMobile(mobileNo) != null) return reply(false, "This mobile number is already registered").json;
        return login(addUser(mobileNo, email, referral, ""), "Registration successful");
    }

    private JsonObject login(User user, String message) {
        JsonObject data = new JsonObject();
        data.addProperty("unique_id", user.unique_id);
        data.addProperty("user_name", user.user_name);
        data.addProperty("mobile_no", user.mobile_no);
        data.addProperty("refrell_code", user.refrell_code);
        Reply r = reply(true, message).put("code", "0").put("applicationgmail", settings.get("applicationgmail"));
        r.json.addProperty("block_status", user.blocked);
        r.json.add("data", data);
        return r.json;
    }

    private JsonObject androidData(String uniqueId) {
        User user = user(uniqueId);
        boolean unknown = !uniqueId.isEmpty() && user == null;
        Reply r = reply(true, unknown ? "Unknown user" : "")
                .put("code", unknown ? "999" : "0")
                .put("live", settings.get("live"))
                .put("home_text", settings.get("home_text"));
        r.json.addProperty("b_status", user != null && user.blocked);
        return r.json;
    }

    private JsonObject userBalance(User user) {
        if (user == null) return unknownUser();
        BigDecimal paid = BigDecimal.ZERO;
        for (Withdrawal w : user.withdrawals) {
            if ("Success".equals(w.status)) paid = paid.add(new BigDecimal(w.amount));
        }
        return reply(true, "")
                .put("main_balance", user.balance)
                .put("wallet", money(paid))
                .put("earning", user.earning).json;
    }

    private JsonObject withdrawalData(User user) {
        if (user == null) return unknownUser();
        JsonArray rows = new JsonArray();
        for (Withdrawal w : user.withdrawals) {
            rows.add(row("mobile_no", w.mobile_no, "amount", w.amount, "date", "/Date(" + w.date + ")/", "status", w.status));
        }
        return list(rows);
    }

    private JsonObject withdrawal(User user, String walletName, String mobileNo, String amountText) {
        if (user == null) return unknownUser();
        BigDecimal amount;
        try {
            amount = new BigDecimal(amountText.trim());
        } catch (NumberFormatException e) {
            return reply(false, "Please enter a valid amount").json;
        }
        if (amount.signum() <= 0) return reply(false, "Please enter a valid amount").json;
        BigDecimal balance = new BigDecimal(user.balance);
        if (amount.compareTo(balance) > 0) return reply(false, "Insufficient balance").json;
        user.balance = money(balance.subtract(amount));
        Withdrawal w = new Withdrawal();
        w.mobile_no = mobileNo;
        w.amount = money(amount);
        w.date = System.currentTimeMillis();
        w.status = "Pending";
        w.wallet_name = walletName;
        user.withdrawals.add(w);
        return reply(true, "Withdrawal request of " + w.amount + " sent to " + walletName).json;
    }

    private JsonObject underJoining(User user) {
        if (user == null) return unknownUser();
        JsonArray rows = new JsonArray();
        for (User joined : joinedWith(user.refrell_code)) {
            rows.add(row("user_name", joined.user_name, "user_count", String.valueOf(joinedWith(joined.refrell_code).size())));
        }
        return list(rows);
    }

    private JsonObject userNotification() {
        JsonArray rows = new JsonArray();
        for (String n : notifications) rows.add(row("notification", n));
        return list(rows);
    }

    // ---- Weekly/...

    private JsonObject pendingWorkTask(User user) {
        if (user == null) return unknownUser();
        JsonArray rows = new JsonArray();
        for (Task t : user.tasks) {
            rows.add(row("task", t.task, "impression", String.valueOf(t.impression), "click", String.valueOf(t.click),
                    "download", String.valueOf(t.download), "status", t.status));
        }
        JsonObject answer = list(rows);
        answer.addProperty("b_status", user.blocked);
        return answer;
    }

    private JsonObject niceWork(User user) {
        if (user == null) return unknownUser();
        BigDecimal unit = new BigDecimal(settings.get("unit_amount"));
        Task task = firstWith(user, "impression");
        if (task != null) task.impression--;
        else if ((task = firstWith(user, "click")) != null) task.click--;
        else if ((task = firstWith(user, "download")) != null) task.download--;
        else return reply(false, "No pending task").json;
        user.balance = money(new BigDecimal(user.balance).add(unit));
        user.earning = money(new BigDecimal(user.earning).add(unit));
        return reply(true, "Task " + task.task + " updated, " + money(unit) + " credited").json;
    }

    private static Task firstWith(User user, String kind) {
        for (Task t : user.tasks) {
            int left = kind.equals("impression") ? t.impression : kind.equals("click") ? t.click : t.download;
            if (left > 0) return t;
        }
        return null;
    }

    private JsonObject bedRequest(User user) {
        if (user == null) return unknownUser();
        user.blocked = true;
        return reply(true, "User " + user.unique_id + " blocked").json;
    }

    private JsonObject addUser(User user) {
        if (user == null) return unknownUser();
        return reply(true, "User " + user.unique_id + " added").json;
    }

    // ---- Help_Support/... and Home/...

    private JsonObject report(User user) {
        if (user == null) return unknownUser();
        JsonArray rows = new JsonArray();
        for (Report r : user.reports) rows.add(row("Q", r.Q, "A", r.A));
        return list(rows);
    }

    private JsonObject helpAdd(User user, String description) {
        if (user == null) return unknownUser();
        if (description.trim().isEmpty()) return reply(false, "Please enter a message").json;
        Report r = new Report();
        r.Q = description;
        r.A = "";
        user.reports.add(r);
        return reply(true, "Request sent").json;
    }

    private JsonObject feedbackList(User user) {
        if (user == null) return unknownUser();
        JsonArray rows = new JsonArray();
        for (Feedback fb : user.feedback) rows.add(row("status", fb.status, "msg", fb.msg));
        return list(rows);
    }

    private JsonObject addFeedback(User user, String msg) {
        if (user == null) return unknownUser();
        if (msg.trim().isEmpty()) return reply(false, "Please enter a message").json;
        Feedback fb = new Feedback();
        fb.status = "0";
        fb.msg = msg;
        user.feedback.add(fb);
        return reply(true, "Message sent").json;
    }

    // ---- helpers

    private static final class Reply {
        final JsonObject json = new JsonObject();

        Reply put(String key, String value) {
            json.addProperty(key, value);
            return this;
        }
    }

    private static Reply reply(boolean flag, String message) {
        return new Reply().put("flag", String.valueOf(flag)).put("message", message);
    }

    private static JsonObject unknownUser() {
        return reply(false, "Unknown user").json;
    }

    private static JsonObject list(JsonArray rows) {
        JsonObject answer = reply(true, rows.size() == 0 ? "No data found" : "").json;
        answer.add("data", rows);
        return answer;
    }

    private static JsonObject row(String... keyValues) {
        JsonObject row = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) row.addProperty(keyValues[i], keyValues[i + 1]);
        return row;
    }

    /** Form (or query) fields; a field that was not sent reads as "". */
    private static Map<String, String> parseForm(String encoded) throws UnsupportedEncodingException {
        Map<String, String> form = new LinkedHashMap<String, String>() {
            @Override
            public String get(Object key) {
                String v = super.get(key);
                return v == null ? "" : v;
            }
        };
        if (encoded == null || encoded.isEmpty()) return form;
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            form.put(key, value);
        }
        return form;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
