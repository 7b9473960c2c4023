/*
 * Stand-in for the taxi company's HTTP API that the app reaches through ApiNew
 * (ro.weldanix.padapp.repository.networking.ApiNew), served at http://127.0.0.1:<port>/api/v2/.
 * State lives in memory behind one lock; every reply is worked out from that state and the request.
 *
 * Start it in-process with BackendServer.start(0) (0 = a free port) and point the app at baseUrl();
 * or from the command line, after `mvn -B test-compile`:
 *   java -cp target/test-classes:$HOME/.m2/repository/com/google/code/gson/gson/2.10.1/gson-2.10.1.jar stubserver.BackendServer 8080
 * Seeded login: desk@example.com / secret123.
 *
 * Conventions: success is HTTP 200 {"status":true,"data":...}; errors are 4xx
 * {"errors":[key],"human_message":[text]} with the app's error keys. Calls other than the public ones
 * need the "api-token" header (or the api_token query) from login, else 401
 * messages.error.key_invalid_session. The drivers' side is driven through finishOrder,
 * cancelOrderByDriver and sendDriverMessage, also served as POST /control/orders/{id}/finish,
 * /cancel-by-driver and /message {"text"}; POST /control/reset seeds again, GET /control/state dumps.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class BackendServer {
    /** Values of respond-to-order "response"; app.attrs.OrderResponseCodes carries the same numbers. */
    public static final int RESPONSE_ACCEPT = 1, RESPONSE_REJECT = 2, RESPONSE_CANCEL = 3;
    /** Order "status" strings of get-orders; the index in STATUSES is driver-info's "order_status". */
    public static final String SEARCHING = "In comanda", ACTIVE = "Activa", FINISHED = "Finalizata",
            CANCELED_BY_DRIVER = "Anulata de sofer", CANCELED_BY_CLIENT = "Anulata de client";
    public static final List<String> STATUSES = List.of(SEARCHING, ACTIVE, FINISHED, CANCELED_BY_DRIVER, CANCELED_BY_CLIENT);
    public static final String DESK_EMAIL = "desk@example.com", DESK_PASSWORD = "secret123";

    static final String INVALID_SESSION = "messages.error.key_invalid_session", INVALID_LOGIN = "messages.error_key_invalid_login",
            USER_NOT_FOUND = "messages.error.user_not_found", ORDER_NOT_ACTIVE = "error_key_order_not_active";
    private static final String PREFIX = "/api/v2/";
    private static final Set<String> PUBLIC = Set.of("corporate/login", "clients/register-user", "clients/activate-user",
            "clients/get-client-by-params", "clients/init", "init/get-client-app-settings", "init/set-device-info",
            "corporate/last-app-info");
    private static final Gson GSON = new Gson();

    /** When true, register-user leaves the account inactive until activate-user gets its SMS code. */
    public volatile boolean requireSms;
    /** How long after placement the drivers start offering. */
    public volatile long offerDelayMillis;
    /** Version that last-app-info announces; above the app's 22 the app downloads get-pad-apk. */
    public volatile int currentVersion = 22;
    /** When true, get-pad-apk answers 404, as for a build not uploaded yet. */
    public volatile boolean apkMissing;
    public volatile int pageSize = 10;

    private final Object lock = new Object();
    private HttpServer http;
    private ExecutorService pool;

    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<Integer, Driver> drivers = new LinkedHashMap<>();
    private final Map<Integer, Order> orders = new LinkedHashMap<>();
    private final List<Feedback> feedback = new ArrayList<>();
    private final List<AbuseReport> abuseReports = new ArrayList<>();
    private final List<String> deviceInfos = new ArrayList<>();
    private final Map<String, Integer> settings = new LinkedHashMap<>();
    private int nextId;

    // region state types
    private static final class User {
        int id;
        String email, phone, areaCode = "+40", countryIso = "RO", firstname, lastname, password, smsCode, created = now();
        boolean active = true;
        final Set<Integer> favorites = new LinkedHashSet<>(), blocked = new LinkedHashSet<>();
        final List<JsonObject> notices = new ArrayList<>();
    }

    private static final class Driver {
        final int id;
        final String firstname, lastname, phone, car, licence;
        final double lat, lng;
        final List<Review> reviews = new ArrayList<>();
        Driver(int id, String firstname, String lastname, String phone, String car, String licence, double lat, double lng) {
            this.id = id; this.firstname = firstname; this.lastname = lastname; this.phone = phone;
            this.car = car; this.licence = licence; this.lat = lat; this.lng = lng;
        }
        float rating() {
            float sum = 0;
            for (Review r : reviews) sum += r.rating;
            return reviews.isEmpty() ? 0f : Math.round(sum / reviews.size() * 10) / 10f;
        }
    }

    private static final class Order {
        int id, userId, paymentMethod;
        JsonObject pickup;
        JsonElement options;
        String details, created = now(), status = SEARCHING;
        final long createdMillis = System.currentTimeMillis();
        Integer driverId;
        long responseMillis;
        final Map<Integer, Long> offers = new LinkedHashMap<>();   // driver id -> time of the offer
        final Set<Integer> rejected = new LinkedHashSet<>();
        final List<JsonObject> messages = new ArrayList<>();
    }

    public static final class Feedback {
        public final int userId;
        public final Integer rating;
        public final String comment;
        Feedback(int userId, Integer rating, String comment) { this.userId = userId; this.rating = rating; this.comment = comment; }
    }

    public static final class AbuseReport {
        public final int userId;
        public final Integer driverId, orderId;
        public final String message;
        AbuseReport(int userId, Integer driverId, Integer orderId, String message) {
            this.userId = userId; this.driverId = driverId; this.orderId = orderId; this.message = message;
        }
    }

    public static final class Review {
        public final int driverId, rating;
        public final Integer orderId;
        public final String firstname, lastname, review, rateDts = now();
        Review(int driverId, Integer orderId, String firstname, String lastname, int rating, String review) {
            this.driverId = driverId; this.orderId = orderId; this.firstname = firstname; this.lastname = lastname;
            this.rating = rating; this.review = review;
        }
    }

    private static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        final String key;
        ApiError(int code, String key, String text) { super(text); this.code = code; this.key = key; }
    }
    // endregion

    // region lifecycle
    public static BackendServer start(int port) throws IOException {
        BackendServer s = new BackendServer();
        s.reset();
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        s.pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "backend-stub"); t.setDaemon(true); return t; });
        s.http.setExecutor(s.pool);
        s.http.createContext("/", s::handle);
        s.http.start();
        return s;
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + PREFIX; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).baseUrl());
    }

    /** Drops everything and seeds the desk user, the drivers, the notifications and the settings again. */
    public void reset() {
        synchronized (lock) {
            requireSms = false; offerDelayMillis = 0; currentVersion = 22; pageSize = 10; apkMissing = false;
            users.clear(); tokens.clear(); drivers.clear(); orders.clear();
            feedback.clear(); abuseReports.clear(); deviceInfos.clear(); settings.clear();
            nextId = 1;
            User desk = newUser(DESK_EMAIL, "0721000000", "Recepție", "WeldaNix", DESK_PASSWORD);
            addDriver("Ion", "Popescu", "0722111111", "Dacia Logan", "B 101 WNX", 44.4300, 26.1000, 5, 4);
            addDriver("Maria", "Ionescu", "0722222222", "Skoda Octavia", "B 202 WNX", 44.4400, 26.0900, 5, 5);
            addDriver("Andrei", "Dumitru", "0722333333", "Toyota Corolla", "B 303 WNX", 44.4100, 26.1300, 4, 3);
            addDriver("Elena", "Stan", "0722444444", "Renault Megane", "B 404 WNX", 44.4550, 26.1500, 3, 4);
            notify(desk, 1, "Contul firmei este activ.", null);
            notify(desk, 1, "Comenzile se plasează de la adresa firmei.", null);
            notify(desk, 2, "Ion Popescu a fost apreciat de colegii tăi.", 1);
            settings.put("max_lifetime_order", 10);
            settings.put("first_hasdriver_poll", 1);
            settings.put("order_bid_min_time", 1);
            settings.put("max_waiting_timer", 25);
            settings.put("driver_response_waiting_time", 30);
            settings.put("max_driver_offers_to_display", 3);
        }
    }

    /** Sets one integer of init/get-client-app-settings (e.g. "max_lifetime_order"). */
    public void setAppSetting(String key, int value) {
        synchronized (lock) { settings.put(key, value); }
    }

    private User newUser(String email, String phone, String firstname, String lastname, String password) {
        User u = new User();
        u.id = nextId++; u.email = email; u.phone = phone; u.firstname = firstname; u.lastname = lastname; u.password = password;
        users.put(u.id, u);
        return u;
    }

    private void addDriver(String first, String last, String phone, String car, String licence, double lat, double lng, int... ratings) {
        Driver d = new Driver(drivers.size() + 1, first, last, phone, car, licence, lat, lng);
        String[][] reviewers = {{"Ana", "Pop"}, {"Mihai", "Radu"}};
        for (int i = 0; i < ratings.length; i++) d.reviews.add(new Review(d.id, null, reviewers[i][0], reviewers[i][1], ratings[i], "Cursă bună."));
        drivers.put(d.id, d);
    }

    private void notify(User u, int source, String text, Integer driverId) {
        u.notices.add(obj("id", nextId++, "source", source, "message", text, "real_send_date", now(), "driver_id", driverId));
    }
    // endregion

    // region driver side and read accessors (for tests)
    public void finishOrder(int orderId) {
        synchronized (lock) {
            Order o = activeOrder(orderId);
            o.status = FINISHED;
            notify(users.get(o.userId), 2, "Comanda " + o.id + " s-a încheiat.", o.driverId);
        }
    }

    public void cancelOrderByDriver(int orderId) {
        synchronized (lock) {
            Order o = activeOrder(orderId);
            o.status = CANCELED_BY_DRIVER;
            notify(users.get(o.userId), 2, "Șoferul a anulat comanda " + o.id + ".", o.driverId);
        }
    }

    public void sendDriverMessage(int orderId, String text) {
        synchronized (lock) {
            Order o = activeOrder(orderId);
            Driver d = drivers.get(o.driverId);
            o.messages.add(obj("id", nextId++, "send_dts", now(), "type", 2, "order_id", o.id,
                    "name", d.firstname + " " + d.lastname, "message_body", text));
        }
    }

    private Order activeOrder(int orderId) {
        Order o = orders.get(orderId);
        if (o == null) throw new IllegalArgumentException("no order " + orderId);
        if (!ACTIVE.equals(o.status)) throw new IllegalStateException("order " + orderId + " is " + o.status);
        return o;
    }

    /** The status string of an order, or null when there is no such order. */
    public String orderStatus(int orderId) { synchronized (lock) { Order o = orders.get(orderId); return o == null ? null : o.status; } }

    public String orderOptions(int orderId) { synchronized (lock) { return String.valueOf(orders.get(orderId).options); } }

    public Integer orderDriver(int orderId) { synchronized (lock) { Order o = orders.get(orderId); return o == null ? null : o.driverId; } }

    /** Id of the newest order, or -1. */
    public int lastOrderId() { synchronized (lock) { int last = -1; for (int id : orders.keySet()) last = id; return last; } }

    public List<Feedback> feedback() { synchronized (lock) { return new ArrayList<>(feedback); } }

    public List<AbuseReport> abuseReports() { synchronized (lock) { return new ArrayList<>(abuseReports); } }

    /** Bodies of init/set-device-info as received. */
    public List<String> deviceInfos() { synchronized (lock) { return new ArrayList<>(deviceInfos); } }

    public List<Review> reviews(int driverId) { synchronized (lock) { return new ArrayList<>(drivers.get(driverId).reviews); } }

    public float driverRating(int driverId) { synchronized (lock) { return drivers.get(driverId).rating(); } }

    public Set<Integer> favorites(String email) { synchronized (lock) { return new LinkedHashSet<>(userByEmail(email).favorites); } }

    public Set<Integer> blocked(String email) { synchronized (lock) { return new LinkedHashSet<>(userByEmail(email).blocked); } }

    /** The pending SMS code of an account registered while requireSms was on, or null. */
    public String smsCode(String email) { synchronized (lock) { return userByEmail(email).smsCode; } }

    private User userByEmail(String email) {
        for (User u : users.values()) if (email.equalsIgnoreCase(u.email)) return u;
        throw new IllegalArgumentException("no user " + email);
    }
    // endregion

    // region HTTP
    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        String type = "application/json; charset=UTF-8";
        byte[] out;
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> query = query(ex.getRequestURI().getRawQuery());
            String raw = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject body = raw.isBlank() ? new JsonObject() : JsonParser.parseString(raw).getAsJsonObject();
            String token = ex.getRequestHeaders().getFirst("api-token");
            if (token == null) token = query.get("api_token");
            if (path.equals(PREFIX + "corporate/get-pad-apk")) {
                if (apkMissing) throw new ApiError(404, "error.not_found", "No build " + currentVersion);
                out = apk(currentVersion);
                type = "application/vnd.android.package-archive";
            } else {
                JsonObject reply;
                if (path.startsWith("/control/")) reply = control(path.substring(9), body);
                else if (path.startsWith(PREFIX)) reply = api(path.substring(PREFIX.length()), query, body, token);
                else throw new ApiError(404, "error.not_found", "Unknown address " + path);
                out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
            }
        } catch (ApiError e) {
            code = e.code;
            out = GSON.toJson(obj("errors", List.of(e.key), "human_message", List.of(e.getMessage()))).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            code = 400;
            out = GSON.toJson(obj("errors", List.of("error.bad_request"), "human_message", List.of(e.toString()))).getBytes(StandardCharsets.UTF_8);
        }
        // A fixed length: the app reads error bodies only when their Content-Length is known.
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private JsonObject control(String path, JsonObject b) {
        String[] p = path.split("/");
        if (path.equals("reset")) {
            reset();
            return ok(null);
        }
        if (path.equals("state")) {
            synchronized (lock) {
                JsonArray os = new JsonArray(), us = new JsonArray();
                for (Order o : orders.values()) os.add(obj("id", o.id, "status", o.status, "driver_id", o.driverId));
                for (User u : users.values())
                    us.add(obj("email", u.email, "favorites", u.favorites, "blocked", u.blocked, "sms_code", u.smsCode));
                JsonObject reviews = new JsonObject();
                for (Driver d : drivers.values()) reviews.add(String.valueOf(d.id), reviewsJson(d));
                return ok(obj("orders", os, "users", us, "reviews", reviews, "feedback", feedback,
                        "abuse_reports", abuseReports, "device_infos", deviceInfos));
            }
        }
        if (p.length == 3 && p[0].equals("orders")) {
            int id = Integer.parseInt(p[1]);
            try {
                switch (p[2]) {
                    case "finish": finishOrder(id); return ok(null);
                    case "cancel-by-driver": cancelOrderByDriver(id); return ok(null);
                    case "message": sendDriverMessage(id, str(b, "text")); return ok(null);
                    default:
                }
            } catch (IllegalStateException e) {
                throw new ApiError(409, ORDER_NOT_ACTIVE, e.getMessage());
            } catch (IllegalArgumentException e) {
                throw new ApiError(404, "error.order_not_found", e.getMessage());
            }
        }
        throw new ApiError(404, "error.not_found", "Unknown control call " + path);
    }

    private JsonObject api(String path, Map<String, String> q, JsonObject b, String token) {
        synchronized (lock) {
            User u = token == null || !tokens.containsKey(token) ? null : users.get(tokens.get(token));
            if (u == null && !PUBLIC.contains(path))
                throw new ApiError(401, INVALID_SESSION, "Sesiunea a expirat. Autentifică-te din nou.");
            switch (path) {
                case "corporate/login": return login(b);
                case "corporate/logout": tokens.remove(token); return ok(null);
                case "clients/register-user": return register(b);
                case "clients/activate-user": return activate(b);
                case "clients/get-client-by-params": return clientByParams(q);
                case "clients/get-user-profile": return ok(userJson(u, token));
                case "clients/update-user": return updateUser(u, b, token);
                case "clients/init": return init(u);
                case "init/get-client-app-settings": return ok(GSON.toJsonTree(settings));
                case "init/set-device-info":
                    deviceInfos.add(b.toString());
                    return ok(obj("message", "Datele dispozitivului au fost salvate."));
                case "corporate/last-app-info": return ok(obj("current_version", currentVersion));
                case "corporate/address": return corporateAddress(u);
                case "clients/get-addresses": return addresses(u);
                case "clients/place-order": return placeOrder(u, b);
                case "clients/has-drivers-for-order": return hasDrivers(u, b);
                case "clients/respond-to-order": return respond(u, b);
                case "clients/driver-info-for-order": return driverInfo(u, b);
                case "clients/get-orders": return ordersPage(u, q);
                case "clients/get-drivers-history": return driversHistory(u, q);
                case "clients/get-blacklist-drivers": {
                    JsonArray list = new JsonArray();
                    for (int id : u.blocked) list.add(driverJson(drivers.get(id), u));
                    return ok(obj("drivers", list));
                }
                case "clients/add-favorite-driver":
                case "clients/remove-favorite-drivers":
                case "clients/add-blacklisted-driver":
                case "clients/remove-blacklisted-drivers": return driverLists(u, path, b);
                case "clients/review-driver": return review(u, b);
                case "clients/get-reviews-for-driver": return ok(obj("reviews", reviewsJson(driver(optInt(b, "driver_id")))));
                case "clients/submit-feedback":
                    feedback.add(new Feedback(u.id, optInt(b, "rating"), str(b, "comment")));
                    return ok(new JsonPrimitive("ok"));
                case "clients/report-abuse":
                    abuseReports.add(new AbuseReport(u.id, optInt(b, "driver_id"), optInt(b, "order_id"), str(b, "message")));
                    return ok(obj("message", "Sesizarea a fost trimisă."));
                case "clients/get-user-notifications": {
                    List<JsonElement> list = new ArrayList<>();
                    for (int i = u.notices.size() - 1; i >= 0; i--) {
                        JsonObject n = u.notices.get(i).deepCopy();
                        JsonElement driverId = n.remove("driver_id");
                        if (driverId != null && !driverId.isJsonNull()) n.add("driver", driverJson(drivers.get(driverId.getAsInt()), u));
                        list.add(n);
                    }
                    return ok(page(list, q));
                }
                default: throw new ApiError(404, "error.not_found", "Unknown endpoint " + path);
            }
        }
    }
    // endregion

    // region users
    private JsonObject login(JsonObject b) {
        String id = str(b, "identifier");
        User u = null;
        for (User x : users.values()) if (id != null && (id.equalsIgnoreCase(x.email) || id.equals(x.phone))) u = x;
        if (u == null) throw new ApiError(404, USER_NOT_FOUND, "Nu există niciun cont cu acest email sau telefon.");
        if (!u.password.equals(str(b, "password"))) throw new ApiError(401, INVALID_LOGIN, "Email sau parolă greșită.");
        if (!u.active) throw new ApiError(401, INVALID_LOGIN, "Contul nu este activat încă.");
        return ok(userJson(u, issueToken(u)));
    }

    private JsonObject register(JsonObject b) {
        String email = str(b, "email"), phone = str(b, "phone_number"), password = str(b, "password");
        if (empty(password) || (empty(email) && empty(phone)))
            throw new ApiError(422, "validator.required", "Completează emailul sau telefonul și parola.");
        checkUnique(null, email, phone);
        User u = newUser(email, phone, str(b, "firstname"), str(b, "lastname"), password);
        if (!empty(str(b, "phone_area_code"))) u.areaCode = str(b, "phone_area_code");
        if (!empty(str(b, "country_code"))) u.countryIso = str(b, "country_code");
        if (requireSms) {
            u.active = false;
            u.smsCode = String.format(Locale.US, "%04d", (u.id * 7919 + 1234) % 10000);
        }
        return ok(userJson(u, u.active ? issueToken(u) : null));
    }

    private void checkUnique(User self, String email, String phone) {
        for (User x : users.values()) {
            if (x == self) continue;
            if (!empty(email) && email.equalsIgnoreCase(x.email)) throw new ApiError(422, "validator.unique.email", "Emailul este deja folosit.");
            if (!empty(phone) && phone.equals(x.phone)) throw new ApiError(422, "validator.unique.phone_number", "Numărul de telefon este deja folosit.");
        }
    }

    private JsonObject activate(JsonObject b) {
        Integer id = optInt(b, "user_id");
        User u = id == null ? null : users.get(id);
        if (u == null) throw new ApiError(404, USER_NOT_FOUND, "Contul nu există.");
        // The app sends the SMS code under fcm_token.
        if (u.smsCode == null || !u.smsCode.equals(str(b, "fcm_token"))) throw new ApiError(422, "error.sms_code", "Codul SMS este greșit.");
        u.active = true;
        u.smsCode = null;
        String json = GSON.toJson(userJson(u, issueToken(u)));
        return ok(GSON.toJsonTree(List.of(Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8)))));
    }

    private JsonObject clientByParams(Map<String, String> q) {
        String id = q.get("identifier");
        boolean byEmail = "email".equals(q.get("identifier_type"));
        for (User x : users.values())
            if (id != null && (byEmail ? id.equalsIgnoreCase(x.email) : id.equals(x.phone)))
                return ok(GSON.toJsonTree(List.of(obj("user_id", x.id, "has_password", !empty(x.password),
                        "should_verify_sms", !x.active, "phone_area_code", x.areaCode))));
        throw new ApiError(404, USER_NOT_FOUND, "Nu există niciun cont cu aceste date.");
    }

    private JsonObject updateUser(User u, JsonObject b, String token) {
        String email = str(b, "email"), phone = !empty(str(b, "phone_number")) ? str(b, "phone_number") : str(b, "phone_no");
        checkUnique(u, email, phone);
        if (!empty(email)) u.email = email;
        if (!empty(phone)) u.phone = phone;
        if (str(b, "firstname") != null) u.firstname = str(b, "firstname");
        if (str(b, "lastname") != null) u.lastname = str(b, "lastname");
        if (!empty(str(b, "phone_area_code"))) u.areaCode = str(b, "phone_area_code");
        if (!empty(str(b, "password"))) u.password = str(b, "password");
        return ok(userJson(u, token));
    }

    private String issueToken(User u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, u.id);
        return t;
    }

    private JsonObject init(User u) {
        JsonArray a = new JsonArray();
        if (u != null) for (Order o : ordersOf(u))
            if (SEARCHING.equals(o.status) || ACTIVE.equals(o.status)) a.add(obj("order_id", o.id, "order_status", STATUSES.indexOf(o.status)));
        return ok(a);
    }

    private JsonObject userJson(User u, String token) {
        int rides = 0;
        for (Order o : ordersOf(u)) if (FINISHED.equals(o.status)) rides++;
        return obj("user_id", u.id, "email", u.email, "firstname", u.firstname, "lastname", u.lastname,
                "phone_number", u.phone, "phone_no", u.phone, "phone_area_code", u.areaCode, "country_iso_code", u.countryIso,
                "status", u.active ? 1 : 0, "id_dts", u.created, "rides_no", rides, "points_no", rides * 10,
                "favorite_drivers_num", u.favorites.size(), "blocked_drivers_num", u.blocked.size(),
                "should_verify_sms", !u.active, "session_key", token, "api_token", token);
    }
    // endregion

    // region addresses and orders
    private JsonObject corporateAddress(User u) {
        // The list sits at the top level under "payload"; no "locality" key, so the app reads the full form.
        JsonObject address = obj("address_id", 1, "street_name", "Bulevardul Unirii", "street_no", "15", "street_number", "15",
                "block_number", "A", "latitude", 44.4268, "longitude", 26.1025, "city", "București", "county", "București",
                "country", "România", "neighbourhood", "Unirii", "nickname", "WeldaNix", "is_favorite", 0,
                "count_times_used", ordersOf(u).size());
        JsonObject reply = ok(new JsonObject());
        reply.add("payload", GSON.toJsonTree(List.of(address)));
        return reply;
    }

    private JsonObject addresses(User u) {
        JsonArray history = new JsonArray();
        Set<String> seen = new LinkedHashSet<>();
        for (Order o : ordersOf(u)) {
            JsonObject a = addressJson(o);
            if (seen.add(a.get("street_name") + "|" + a.get("street_number"))) history.add(a);
        }
        return ok(obj("history", history, "favorites", new JsonArray()));
    }

    private JsonObject placeOrder(User u, JsonObject b) {
        JsonObject pickup = b.has("pickup") && b.get("pickup").isJsonObject() ? b.getAsJsonObject("pickup") : null;
        if (pickup == null || !pickup.has("latitude") || !pickup.has("longitude")) {
            // The app reports a refused order only from a 200 reply with status false.
            return obj("status", false, "message", List.of("error.pickup_required"), "human_message", List.of("Adresa de preluare lipsește."));
        }
        Order o = new Order();
        o.id = 1000 + orders.size(); o.userId = u.id; o.pickup = pickup.deepCopy(); o.options = b.get("options");
        o.details = str(b, "details"); o.paymentMethod = b.has("payment_method") ? b.get("payment_method").getAsInt() : 1;
        orders.put(o.id, o);
        JsonObject reply = ok(obj("order_id", o.id, "pickup_address_id", o.id,
                "order_details", obj("id", o.id, "in_dts", o.created, "order_date", o.created)));
        reply.add("message", GSON.toJsonTree(List.of("order_placed")));
        reply.add("human_message", GSON.toJsonTree(List.of("Căutăm șoferi pentru comanda " + o.id + ".")));
        return reply;
    }

    private Order ownOrder(User u, JsonObject b) {
        Integer id = optInt(b, "order_id");
        Order o = id == null ? null : orders.get(id);
        if (o == null || o.userId != u.id) throw new ApiError(404, "error.order_not_found", "Comanda nu există.");
        return o;
    }

    /** A driver is busy while another order is active with him. */
    private boolean busy(int driverId, Order except) {
        for (Order o : orders.values())
            if (o != except && ACTIVE.equals(o.status) && Integer.valueOf(driverId).equals(o.driverId)) return true;
        return false;
    }

    private JsonObject hasDrivers(User u, JsonObject b) {
        Order o = ownOrder(u, b);
        JsonArray a = new JsonArray();
        if (SEARCHING.equals(o.status)) {
            long now = System.currentTimeMillis();
            if (now - o.createdMillis >= offerDelayMillis)
                for (Driver d : drivers.values())
                    if (!u.blocked.contains(d.id) && !o.rejected.contains(d.id) && !busy(d.id, o)) o.offers.putIfAbsent(d.id, now);
            o.offers.keySet().removeIf(id -> u.blocked.contains(id) || busy(id, o));
            List<Integer> ids = new ArrayList<>(o.offers.keySet());
            ids.sort(Comparator.comparingDouble(id -> distance(drivers.get(id), o)));
            for (int id : ids) a.add(offerJson(o, drivers.get(id), o.offers.get(id), u));
        } else if (ACTIVE.equals(o.status)) {
            a.add(offerJson(o, drivers.get(o.driverId), o.responseMillis, u));
        }
        return ok(a);
    }

    private JsonObject respond(User u, JsonObject b) {
        Order o = ownOrder(u, b);
        Integer driverId = optInt(b, "driver_id"), response = optInt(b, "response");
        int r = response == null ? 0 : response;
        boolean searching = SEARCHING.equals(o.status);
        if (r == RESPONSE_ACCEPT || r == RESPONSE_REJECT) {
            if (!searching) throw notActive(o);
            if (driverId == null || !o.offers.containsKey(driverId) || busy(driverId, o))
                throw new ApiError(409, ORDER_NOT_ACTIVE, "Oferta acestui șofer nu mai este valabilă.");
            if (r == RESPONSE_ACCEPT) {
                o.status = ACTIVE;
                o.driverId = driverId;
                o.responseMillis = o.offers.get(driverId);
                o.offers.clear();
            } else {
                o.rejected.add(driverId);
                o.offers.remove(driverId);
            }
        } else if (r == RESPONSE_CANCEL) {
            if (!searching && !ACTIVE.equals(o.status)) throw notActive(o);
            o.status = CANCELED_BY_CLIENT;
            o.offers.clear();
        } else {
            throw new ApiError(422, "validator.response", "Răspuns necunoscut: " + response);
        }
        return ok(new JsonPrimitive("ok"));
    }

    private static ApiError notActive(Order o) {
        return new ApiError(409, ORDER_NOT_ACTIVE, "Comanda " + o.id + " nu mai este activă.");
    }

    private JsonObject driverInfo(User u, JsonObject b) {
        Order o = ownOrder(u, b);
        if (o.driverId == null) throw new ApiError(409, ORDER_NOT_ACTIVE, "Niciun șofer nu a preluat încă această comandă.");
        Driver d = drivers.get(o.driverId);
        return ok(obj("driver", driverJson(d, u), "distance", distance(d, o), "estimated_arrival_minutes", eta(d, o),
                "order_status", STATUSES.indexOf(o.status), "order_finished", !SEARCHING.equals(o.status) && !ACTIVE.equals(o.status),
                "order_finished_successfully", FINISHED.equals(o.status), "messages", o.messages));
    }

    /** The user's orders, newest first. */
    private List<Order> ordersOf(User u) {
        List<Order> list = new ArrayList<>();
        for (Order o : orders.values()) if (o.userId == u.id) list.add(0, o);
        return list;
    }

    private JsonObject ordersPage(User u, Map<String, String> q) {
        List<JsonElement> list = new ArrayList<>();
        for (Order o : ordersOf(u))
            list.add(obj("id", o.id, "client_id", o.userId, "driver_id", o.driverId, "address_id", addressJson(o),
                    "order_date", o.created, "in_dts", o.created, "status", o.status, "details", o.details, "preferences", o.options,
                    "city_id", o.pickup.get("city_id"), "is_by_dispecer", o.pickup.has("is_by_dispecer") ? o.pickup.get("is_by_dispecer") : 0,
                    "payment_method", o.paymentMethod, "driver_details", o.driverId == null ? null : driverJson(drivers.get(o.driverId), u)));
        return ok(obj("orders", page(list, q)));
    }

    /** The pickup of an order in the address shape of get-orders ("address_id" object) and get-addresses. */
    private static JsonObject addressJson(Order o) {
        JsonObject p = o.pickup;
        return obj("address_id", o.id, "street_name", p.get("street_name"), "street_number", p.get("street_no"),
                "street_no", p.get("street_no"), "block_number", p.get("block_no"), "entrance_number", p.get("block_stair"), "latitude", p.get("latitude"),
                "longitude", p.get("longitude"), "city", p.get("town"), "country", p.get("country"),
                "neighbourhood", p.get("neighbourhood"), "is_favorite", 0);
    }
    // endregion

    // region drivers
    private Driver driver(Integer id) {
        Driver d = id == null ? null : drivers.get(id);
        if (d == null) throw new ApiError(404, "error.driver_not_found", "Șoferul nu există.");
        return d;
    }

    /** Drivers of the user's orders, newest first, then favorites not among them. */
    private JsonObject driversHistory(User u, Map<String, String> q) {
        Set<Integer> ids = new LinkedHashSet<>();
        for (Order o : ordersOf(u)) if (o.driverId != null) ids.add(o.driverId);
        ids.addAll(u.favorites);
        List<JsonElement> list = new ArrayList<>();
        for (int id : ids) list.add(driverJson(drivers.get(id), u));
        return ok(obj("drivers", page(list, q)));
    }

    private JsonObject driverLists(User u, String path, JsonObject b) {
        List<Integer> ids = new ArrayList<>();
        if (b.has("driver_ids") && b.get("driver_ids").isJsonArray()) for (JsonElement e : b.getAsJsonArray("driver_ids")) ids.add(e.getAsInt());
        else if (optInt(b, "driver_id") != null) ids.add(optInt(b, "driver_id"));
        if (ids.isEmpty()) throw new ApiError(422, "validator.required", "Alege un șofer.");
        for (int id : ids) driver(id);
        for (int id : ids) {
            switch (path) {
                case "clients/add-favorite-driver": u.favorites.add(id); u.blocked.remove(id); break;
                case "clients/remove-favorite-drivers": u.favorites.remove(id); break;
                case "clients/add-blacklisted-driver": u.blocked.add(id); u.favorites.remove(id); break;
                default: u.blocked.remove(id);
            }
        }
        return ok(null);
    }

    private JsonObject review(User u, JsonObject b) {
        Driver d = driver(optInt(b, "driver_id"));
        JsonElement rating = b.get("rating");
        if (rating == null || rating.isJsonNull() || rating.getAsFloat() < 1 || rating.getAsFloat() > 5)
            throw new ApiError(422, "validator.rating", "Nota trebuie să fie între 1 și 5.");
        String text = str(b, "review");
        d.reviews.add(new Review(d.id, optInt(b, "order_id"), u.firstname, u.lastname, Math.round(rating.getAsFloat()), text == null ? "" : text));
        return ok(new JsonPrimitive("ok"));
    }

    /** A driver's reviews, newest first. */
    private static JsonArray reviewsJson(Driver d) {
        JsonArray a = new JsonArray();
        for (int i = d.reviews.size() - 1; i >= 0; i--) {
            Review r = d.reviews.get(i);
            a.add(obj("driver_id", r.driverId, "order_id", r.orderId, "firstname", r.firstname, "lastname", r.lastname,
                    "rating", r.rating, "review", r.review, "rate_dts", r.rateDts));
        }
        return a;
    }

    /** No profile_picture_url: the app's image loader throws on an empty one. */
    private JsonObject driverJson(Driver d, User u) {
        return obj("driver_id", d.id, "firstname", d.firstname, "lastname", d.lastname, "phone_no", d.phone,
                "call_sign", String.valueOf(100 * d.id + d.id), "taxi_firm", "WeldaNix Taxi", "car_model", d.car,
                "car_license_number", d.licence, "price_per_km", "2.50", "pricing_measure_unit", "km", "currency_code", "RON",
                "currency_name", "lei", "last_latitude", d.lat, "last_longitude", d.lng, "rating", d.rating(),
                "rating_perc", Math.round(d.rating() * 20), "reviews", d.reviews.size(),
                "is_favorite", u.favorites.contains(d.id), "is_blocked", u.blocked.contains(d.id));
    }

    private JsonObject offerJson(Order o, Driver d, long time, User u) {
        return obj("driver", driverJson(d, u), "eta", eta(d, o), "distance", distance(d, o), "driver_response_time", date(time));
    }

    /** Kilometres between the driver and the pickup, two decimals. */
    private static double distance(Driver d, Order o) {
        double lat1 = Math.toRadians(d.lat), lat2 = Math.toRadians(o.pickup.get("latitude").getAsDouble());
        double dLat = lat2 - lat1, dLng = Math.toRadians(o.pickup.get("longitude").getAsDouble() - d.lng);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return Math.round(2 * 6371 * Math.asin(Math.sqrt(h)) * 100) / 100.0;
    }

    /** Minutes to the pickup at 30 km/h, at least one. */
    private static int eta(Driver d, Order o) {
        return Math.max(1, (int) Math.ceil(distance(d, o) * 2));
    }
    // endregion

    // region helpers
    private static JsonObject ok(JsonElement data) {
        return obj("status", true, "data", data);
    }

    /** A JSON object from key, value pairs; null values are left out of the reply. */
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    /** One page of items in the app's paging shape (current_page, data, last_page, ...); page 1 by default. */
    private JsonObject page(List<JsonElement> items, Map<String, String> q) {
        int per = Math.max(1, pageSize), last = Math.max(1, (items.size() + per - 1) / per);
        int p = q.get("page") == null ? 1 : Math.max(1, Integer.parseInt(q.get("page")));
        int from = Math.min(items.size(), (p - 1) * per), to = Math.min(items.size(), from + per);
        return obj("current_page", p, "data", items.subList(from, to), "last_page", last, "per_page", per,
                "total", items.size(), "from", to > from ? from + 1 : null, "to", to > from ? to : null);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static Integer optInt(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsInt();
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw != null) for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) m.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    private static String now() {
        return date(System.currentTimeMillis());
    }

    /** Dates as the app parses them: "yyyy-MM-dd HH:mm:ss" in this process's time zone. */
    private static String date(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
    }

    /** A small APK-shaped archive standing in for the app update. */
    private static byte[] apk(int version) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write(("<manifest package=\"ro.weldanix.padapp\" android:versionCode=\"" + version + "\"/>").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }
    // endregion
}
