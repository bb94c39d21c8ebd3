// Replaces the app's REST server, which can't be had here: a small working server (JDK HttpServer
// and Gson) with only the endpoints the app calls, the request and response shapes its entity
// classes read, and its state kept in memory. What other parties do (a passenger requests a trip
// or pays, the back office validates a driver) is done through this object's public methods.
// Run alone: java -cp <classes>:gson-2.8.5.jar stubs.server.ApiServer [port]
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.Clock;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import stubs.server.HttpIo.ApiException;
import stubs.server.HttpIo.Req;
import stubs.server.Models.Car;
import stubs.server.Models.Credit;
import stubs.server.Models.Driver;
import stubs.server.Models.Invoice;
import stubs.server.Models.Push;
import stubs.server.Models.StoredFile;
import stubs.server.Models.Trip;
import stubs.server.Models.TripRequest;
import stubs.server.Models.Turnover;
import stubs.server.Models.User;

/**
 * Serves the app's REST calls from memory. HttpIo parses each request, and the request is matched
 * against the routes that registerRoutes lists, by splitting the path on "/" and binding each
 * {name} segment. Its handler then runs while this object's lock is held, so API handlers and the
 * synchronized public methods that tests call never interleave. A path that matches no route gives
 * 404, and one that matches only under another method gives 405. A handler's ApiException becomes
 * that status with a message body, and any other Throwable gives 500. Routes marked auth need a
 * bearer token that verifies against a random 32-byte key made by each instance, so a token from
 * one instance fails on another. Ids come from one counter per kind, starting at 1 in each new
 * instance.
 */
public class ApiServer {
    public static final String BASE = "/api/";
    /** Timestamps as the server writes them (JVM default time zone). */
    public static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private interface Handler {
        JsonElement handle(Req r);
    }

    private static final class Route {
        final String method;
        final String[] pattern;
        final boolean auth;
        final Handler handler;

        Route(String method, String pattern, boolean auth, Handler handler) {
            this.method = method;
            this.pattern = pattern.split("/");
            this.auth = auth;
            this.handler = handler;
        }

        boolean matches(List<String> segs, Map<String, String> params) {
            if (segs.size() != pattern.length) return false;
            for (int i = 0; i < pattern.length; i++) {
                String p = pattern[i];
                if (p.startsWith("{")) params.put(p.substring(1, p.length() - 1), segs.get(i));
                else if (!p.equals(segs.get(i))) return false;
            }
            return true;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final byte[] key = new byte[32];
    private final List<Route> routes = new ArrayList<>();
    private final JsonObject catalogue;
    private final Map<Integer, JsonObject> brands, models, colors, carTypes, cities, roads;
    private final List<JsonObject> appVersions = new ArrayList<>();
    private final float commissionRate;

    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<Integer, Car> cars = new LinkedHashMap<>();
    private final Map<Integer, Invoice> invoices = new LinkedHashMap<>();
    private final Map<Integer, Credit> credits = new LinkedHashMap<>();
    private final Map<Integer, TripRequest> requests = new LinkedHashMap<>();
    private final Map<Integer, Trip> trips = new LinkedHashMap<>();
    private final Map<Integer, StoredFile> files = new LinkedHashMap<>();
    private final List<Turnover> turnover = new ArrayList<>();
    private final List<Push> pushes = new ArrayList<>();
    private final List<String> smsLog = new ArrayList<>();
    private final Set<String> revokedTokens = new HashSet<>();
    private final Map<String, Integer> ids = new LinkedHashMap<>();

    private Clock clock = Clock.systemDefaultZone();
    private HttpServer http;
    private ExecutorService pool;

    /**
     * Loads the catalogue from -Ddriver.server.catalogue, else catalogue.json beside this class on
     * the class path, else stubs/server/stubs/server/catalogue.json found upwards from user.dir or
     * from this class's location (target/test-classes lies under the project root).
     */
    public ApiServer() {
        this(loadCatalogue(null));
    }

    public ApiServer(Path catalogueFile) {
        this(loadCatalogue(catalogueFile));
    }

    private ApiServer(JsonObject catalogue) {
        random.nextBytes(key);
        this.catalogue = catalogue;
        brands = index("brands");
        models = index("models");
        colors = index("colors");
        carTypes = index("car_types");
        cities = index("cities");
        roads = index("roads");
        for (JsonElement e : catalogue.getAsJsonArray("app_versions")) appVersions.add(e.getAsJsonObject());
        commissionRate = catalogue.get("commission").getAsFloat();
        registerRoutes();
    }

    // ================================================================ lifecycle

    /** Starts listening on 127.0.0.1:port (0 picks a free port). */
    public synchronized ApiServer start(int port) {
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on port " + port, e);
        }
        pool = Executors.newCachedThreadPool(run -> {
            Thread t = new Thread(run, "api-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext(BASE, this::serveApi);
        http.createContext("/files/", this::serveFile);
        http.start();
        log("listening on " + url());
        return this;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL the app's Retrofit uses: http://127.0.0.1:PORT/api/ */
    public String url() {
        return root() + "api/";
    }

    private String root() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            pool.shutdownNow();
            http = null;
        }
    }

    public synchronized void setClock(Clock clock) {
        this.clock = clock;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("driver.server.port", 8080);
        ApiServer server = new ApiServer().start(port);
        System.out.println("API server replacement at " + server.url()
                + "  (start the app with -Ddriver.api.url=" + server.url() + "; SMS codes are printed here; Ctrl-C stops)");
        Thread.currentThread().join();
    }

    // ================================================================ what other parties do

    /** A passenger signs up (through the passenger app, which is not this one). */
    public synchronized User registerPassenger(String mobile, String name, String family) {
        if (userByMobile(mobile) != null) throw new IllegalArgumentException("mobile already registered: " + mobile);
        return createUser(mobile, name, family, "passenger", null);
    }

    /** A driver who signed up earlier (as the app's register screen does over HTTP). */
    public synchronized User registerDriver(String mobile, String name) {
        if (userByMobile(mobile) != null) throw new IllegalArgumentException("mobile already registered: " + mobile);
        return createUser(mobile, name, "", "driver", null);
    }

    /** The back office validates a driver; returns the DRIVER_VALIDATION push sent to them. */
    public synchronized Push validateDriver(int userId) {
        User u = requireUser(userId);
        if (u.driver == null) throw new IllegalArgumentException("user " + userId + " is not a driver");
        u.driver.validatedAt = now();
        u.updatedAt = now();
        return push("DRIVER_VALIDATION", driverJson(u.driver), List.of(u));
    }

    /** The back office records a car for a driver (the app's own car screen does the same over HTTP). */
    public synchronized Car addCar(int userId, int brandId, Integer modelId, int colorId, int carTypeId, String licencePlate) {
        User u = requireUser(userId);
        if (u.driver == null) throw new IllegalArgumentException("user " + userId + " is not a driver");
        Car c = new Car();
        c.id = nextId("car");
        c.userId = userId;
        c.createdAt = now();
        applyCar(c, String.valueOf(brandId), modelId == null ? null : String.valueOf(modelId), String.valueOf(colorId),
                String.valueOf(carTypeId), licencePlate);
        cars.put(c.id, c);
        return c;
    }

    /** Puts a road on a driver's list (the app's roads screen does the same over HTTP). */
    public synchronized void addDriverRoad(int userId, int roadId) {
        Driver d = requireUser(userId).driver;
        if (d == null || !roads.containsKey(roadId)) throw new IllegalArgumentException("no driver " + userId + " or road " + roadId);
        if (!d.roadIds.contains(roadId)) d.roadIds.add(roadId);
    }

    /** A signed token for a user, as login would give it. */
    public synchronized String issueToken(int userId) {
        User u = requireUser(userId);
        long now = clock.millis() / 1000;
        JsonObject claims = new JsonObject();
        claims.addProperty("sub", String.valueOf(u.id));
        claims.addProperty("role", u.role);
        claims.addProperty("iat", now);
        claims.addProperty("exp", now + 30L * 24 * 3600);
        claims.addProperty("jti", Long.toHexString(random.nextLong()));
        return HttpIo.signJwt(claims, key);
    }

    /** A passenger asks for a live trip on a road, from and to the city centres, with car type 1. */
    public synchronized TripRequest requestTrip(int passengerId, int roadId) {
        return requestTrip(passengerId, roadId, 1, "", "", null, null, null);
    }

    /**
     * A passenger asks for a trip. Points are {lat, lng} (null: the city centre), departureAt is
     * "yyyy-MM-dd HH:mm:ss" (null: now, a live request). The TRIP_REQUEST push goes to every
     * validated, available driver who has the road; it is kept in the request's {@code push}.
     */
    public synchronized TripRequest requestTrip(int passengerId, int roadId, int carTypeId, String departureAddress,
                                                String arrivalAddress, double[] departureLatLng, double[] arrivalLatLng,
                                                String departureAt) {
        User p = requireUser(passengerId);
        JsonObject road = roads.get(roadId);
        if (road == null) throw new IllegalArgumentException("no road " + roadId);
        if (!carTypes.containsKey(carTypeId)) throw new IllegalArgumentException("no car type " + carTypeId);
        JsonObject from = cities.get(road.get("departure_city_id").getAsInt());
        JsonObject to = cities.get(road.get("arrival_city_id").getAsInt());
        TripRequest t = new TripRequest();
        t.id = nextId("request");
        t.passengerId = p.id;
        t.roadId = roadId;
        t.carTypeId = carTypeId;
        t.liveRequested = departureAt == null;
        t.tripType = t.liveRequested ? "live" : "scheduled";
        t.confirmed = true;
        t.status = "pending";
        t.departureAt = departureAt == null ? now() : departureAt;
        t.departureCity = from.get("title").getAsString();
        t.arrivalCity = to.get("title").getAsString();
        t.departureAddress = departureAddress == null ? "" : departureAddress;
        t.arrivalAddress = arrivalAddress == null ? "" : arrivalAddress;
        t.departureLat = departureLatLng != null ? departureLatLng[0] : from.get("lat").getAsDouble();
        t.departureLng = departureLatLng != null ? departureLatLng[1] : from.get("lng").getAsDouble();
        t.arrivalLat = arrivalLatLng != null ? arrivalLatLng[0] : to.get("lat").getAsDouble();
        t.arrivalLng = arrivalLatLng != null ? arrivalLatLng[1] : to.get("lng").getAsDouble();
        t.createdAt = t.updatedAt = now();
        int price = road.get("price").getAsInt();
        t.invoice = newInvoice(p.id, "trip", t.id, price, price - Math.round(price * commissionRate), commissionRate);
        requests.put(t.id, t);
        List<User> drivers = users.values().stream()
                .filter(u -> u.driver != null && u.driver.validatedAt != null && u.driver.available
                        && u.driver.roadIds.contains(roadId))
                .collect(Collectors.toList());
        t.push = push("TRIP_REQUEST", requestJson(t), drivers);
        return t;
    }

    /** The passenger withdraws a request nobody accepted yet; TRIP_REQUEST_CANCELED goes to the drivers it was offered to. */
    public synchronized Push cancelTripRequest(int requestId) {
        TripRequest t = requests.get(requestId);
        if (t == null || !"pending".equals(t.status)) throw new IllegalStateException("request " + requestId + " is not pending");
        t.status = "canceled";
        t.canceledAt = t.updatedAt = now();
        List<User> to = t.push.userIds.stream().map(users::get).collect(Collectors.toList());
        return push("TRIP_REQUEST_CANCELED", requestJson(t), to);
    }

    /** The passenger cancels an accepted trip; TRIP_CANCELED goes to its driver. */
    public synchronized Push cancelTripByPassenger(int tripId) {
        Trip t = trips.get(tripId);
        if (t == null || !isActive(t) || t.tripStartAt != null) throw new IllegalStateException("trip " + tripId + " can't be canceled");
        cancel(t, requests.get(t.requestId).passengerId);
        return push("TRIP_CANCELED", tripJson(t), List.of(users.get(t.driverUserId)));
    }

    /**
     * The invoice is paid at the gateway. A credit invoice adds to the driver's wallet (a turnover
     * row) and sends CREDIT_INVOICE_PAYED; a trip invoice makes its accepted trip "ready" and
     * sends INVOICE_PAYED to the driver. Returns the push, or null when nobody is told.
     */
    public synchronized Push payInvoice(int invoiceId) {
        Invoice inv = invoices.get(invoiceId);
        if (inv == null) throw new IllegalArgumentException("no invoice " + invoiceId);
        if (inv.payedAt != null) throw new IllegalStateException("invoice " + invoiceId + " already paid");
        inv.payedAt = now();
        if ("credit".equals(inv.kind)) {
            Credit c = credits.get(inv.ownerId);
            c.payedAt = c.updatedAt = inv.payedAt;
            User u = users.get(c.userId);
            addTurnover(u, c.amount, "credit", null);
            return push("CREDIT_INVOICE_PAYED", creditJson(c), List.of(u));
        }
        TripRequest r = requests.get(inv.ownerId);
        if (r.tripId == null) return null;
        Trip t = trips.get(r.tripId);
        if ("registered".equals(t.status)) {
            t.status = "ready";
            t.statusReady = t.updatedAt = now();
        }
        return push("INVOICE_PAYED", tripJson(t), List.of(users.get(t.driverUserId)));
    }

    /** The passenger scores the driver (0 to 5); the driver's score is the mean. */
    public synchronized void rateDriver(int tripId, float score) {
        Trip t = trips.get(tripId);
        if (t == null || !"done".equals(t.status) || t.driverScore != null) throw new IllegalStateException("trip " + tripId + " can't be scored");
        t.driverScore = score;
        Driver d = users.get(t.driverUserId).driver;
        d.score = (d.score * d.scoreCount + score) / (d.scoreCount + 1);
        d.scoreCount++;
    }

    /** Publishes a newer app version; when required, all older versions stop being supported. */
    public synchronized void publishAppVersion(String version, int versionNumber, boolean required) {
        JsonObject latest = appVersions.get(appVersions.size() - 1);
        JsonObject v = latest.deepCopy();
        v.addProperty("id", appVersions.size() + 1);
        v.addProperty("version", version);
        v.addProperty("version_number", versionNumber);
        v.addProperty("created_at", now());
        v.addProperty("updated_at", now());
        JsonObject file = v.getAsJsonObject("file");
        file.addProperty("id", appVersions.size() + 1);
        file.addProperty("title", "driver-" + version + ".apk");
        String fileUrl = file.get("url").getAsString();
        file.addProperty("url", fileUrl.substring(0, fileUrl.lastIndexOf('/') + 1) + "driver-" + version + ".apk");
        v.addProperty("change_log", "نسخه " + version);
        v.addProperty("file_id", appVersions.size() + 1);
        if (required) for (JsonObject old : appVersions) if (old.get("deprecated_at").isJsonNull()) old.addProperty("deprecated_at", now());
        appVersions.add(v);
    }

    /** The back office uploads a file (e.g. an update APK); the server serves it at its url under /files/. */
    public synchronized StoredFile storeFile(String fileName, String contentType, byte[] bytes) {
        HttpIo.Upload up = new HttpIo.Upload();
        up.fileName = fileName;
        up.contentType = contentType;
        up.bytes = bytes;
        return storeFile(up);
    }

    // ================================================================ state for tests to read

    public synchronized User userByMobile(String mobile) {
        for (User u : users.values()) if (u.mobile.equals(mobile)) return u;
        return null;
    }

    public synchronized User user(int id) {
        return users.get(id);
    }

    /** The last login code sent by SMS to a mobile (null if none). */
    public synchronized String lastSmsCode(String mobile) {
        User u = userByMobile(mobile);
        return u == null ? null : u.loginCode;
    }

    /** Every SMS sent, as "mobile: text". */
    public synchronized List<String> smsLog() {
        return new ArrayList<>(smsLog);
    }

    public synchronized List<Car> cars(int userId) {
        return cars.values().stream().filter(c -> c.userId == userId).collect(Collectors.toList());
    }

    public synchronized TripRequest tripRequest(int id) {
        return requests.get(id);
    }

    public synchronized List<Trip> trips() {
        return new ArrayList<>(trips.values());
    }

    public synchronized Trip trip(int id) {
        return trips.get(id);
    }

    public synchronized Invoice invoice(int id) {
        return invoices.get(id);
    }

    public synchronized List<Credit> credits(int userId) {
        return credits.values().stream().filter(c -> c.userId == userId).collect(Collectors.toList());
    }

    public synchronized List<Turnover> turnover(int userId) {
        return turnover.stream().filter(t -> t.userId == userId).collect(Collectors.toList());
    }

    /** Every push the server has sent, oldest first. */
    public synchronized List<Push> pushes() {
        return new ArrayList<>(pushes);
    }

    public JsonObject catalogue() {
        return catalogue.deepCopy();
    }

    // ================================================================ routes

    private void registerRoutes() {
        route("GET", "app-version/lasts", false, this::appVersion);
        route("POST", "user", false, this::register);
        route("GET", "auth/login-token/{mobile}", false, this::loginToken);
        route("POST", "auth/login", false, this::login);
        route("DELETE", "auth/logout", true, r -> {
            revokedTokens.add(r.tokenId);
            return HttpIo.message("خروج انجام شد.");
        });
        route("GET", "user/{id}", true, r -> HttpIo.envelope("", profileJson(self(r))));
        route("PUT", "user/{id}", true, this::updateProfile);
        route("POST", "user/{id}/fcm/{reg_id}", true, r -> {
            User u = self(r);
            u.fcmToken = r.param("reg_id");
            u.deviceCode = r.query.get("device_code");
            return HttpIo.message("شناسه دستگاه ثبت شد.");
        });
        route("GET", "user/{id}/active-trips", true, r -> {
            User u = self(r);
            return HttpIo.envelope("", array(trips.values().stream()
                    .filter(t -> t.driverUserId == u.id && isActive(t))
                    .sorted(Comparator.comparingInt((Trip t) -> t.id).reversed()).map(this::tripJson)));
        });
        route("GET", "user/{id}/turnover", true, r -> {
            User u = self(r);
            return HttpIo.envelope("", array(turnover.stream().filter(t -> t.userId == u.id)
                    .sorted(Comparator.comparingInt((Turnover t) -> t.id).reversed()).map(this::turnoverJson)));
        });
        route("GET", "trip", true, this::tripHistory);
        route("POST", "credit", true, this::addCredit);
        route("GET", "invoice/{id}/pay", true, r -> {
            Invoice inv = invoices.get(r.intParam("id"));
            if (inv == null) throw new ApiException(404, "فاکتور یافت نشد.");
            if (inv.userId != r.user.id) throw new ApiException(403, "دسترسی به این فاکتور مجاز نیست.");
            if (inv.payedAt != null) throw new ApiException(422, "این فاکتور قبلا پرداخت شده است.");
            JsonObject data = new JsonObject();
            // This route only builds the gateway address, the catalogue prefix followed by the
            // invoice id, and marks nothing paid; an invoice becomes paid only when payInvoice is
            // called on this object.
            data.addProperty("url", catalogue.get("payment_gateway_url").getAsString() + inv.id);
            return HttpIo.envelope("", data);
        });
        route("POST", "driver/{id}/location", true, this::updateLocation);
        route("POST", "driver/{id}/available", true, r -> {
            Driver d = selfDriver(r);
            if (d.validatedAt == null) throw new ApiException(403, "حساب شما هنوز تایید نشده است.");
            d.available = true;
            return HttpIo.message("شما در دسترس هستید.");
        });
        route("DELETE", "driver/{id}/available", true, r -> {
            selfDriver(r).available = false;
            return HttpIo.message("شما خارج از دسترس هستید.");
        });
        route("GET", "car-property", true, r -> {
            JsonObject o = new JsonObject();
            o.add("brand", array(brands.values().stream().map(b -> titled(b, null))));
            o.add("model", array(models.values().stream().map(m -> titled(m, null))));
            o.add("color", array(colors.values().stream().map(c -> titled(c, null))));
            o.add("car_type", array(carTypes.values().stream().map(c -> titled(c, null))));
            return HttpIo.envelope("", o);
        });
        route("GET", "car", true, r -> HttpIo.envelope("", array(cars(r.user.id).stream().map(this::carJson))));
        route("GET", "car/{id}", true, r -> HttpIo.envelope("", carJson(ownCar(r))));
        route("POST", "car", true, this::storeCar);
        route("PUT", "car/{id}", true, this::updateCar);
        route("GET", "road/search", true, r -> {
            String q = r.query.getOrDefault("title", "").trim();
            return HttpIo.envelope("", array(roads.keySet().stream().filter(id -> {
                JsonObject road = roadJson(id);
                String from = road.getAsJsonObject("departure_city").get("title").getAsString();
                String to = road.getAsJsonObject("arrival_city").get("title").getAsString();
                return from.contains(q) || to.contains(q) || (from + " - " + to).contains(q);
            }).map(this::roadJson)));
        });
        route("GET", "driver/{driver_id}/road", true, r -> HttpIo.envelope("", driverRoads(ownDriver(r))));
        route("POST", "driver/{driver_id}/road/{road_id}", true, r -> {
            Driver d = ownDriver(r);
            int roadId = r.intParam("road_id");
            if (!roads.containsKey(roadId)) throw new ApiException(404, "مسیر یافت نشد.");
            if (d.roadIds.contains(roadId)) throw new ApiException(422, "این مسیر قبلا اضافه شده است.");
            d.roadIds.add(roadId);
            return HttpIo.envelope("مسیر اضافه شد.", driverRoads(d));
        });
        route("DELETE", "driver/{driver_id}/road/{road_id}", true, r -> {
            Driver d = ownDriver(r);
            Integer roadId = r.intParam("road_id");
            if (!d.roadIds.remove(roadId)) throw new ApiException(422, "این مسیر در فهرست شما نیست.");
            return HttpIo.envelope("مسیر حذف شد.", driverRoads(d));
        });
        route("GET", "passenger/trip-request", true, r -> {
            Driver d = driverOf(r.user);
            Comparator<TripRequest> order = "created_at".equals(r.query.get("order-by"))
                    ? Comparator.comparing((TripRequest t) -> t.createdAt) : Comparator.comparing((TripRequest t) -> t.departureAt);
            return HttpIo.envelope("", array(requests.values().stream()
                    .filter(t -> "pending".equals(t.status) && d.roadIds.contains(t.roadId))
                    .sorted(order.thenComparingInt(t -> t.id)).map(this::requestJson)));
        });
        route("POST", "driver/trip/{id}/accept", true, this::acceptTrip);
        route("POST", "driver/trip/{id}/go-to-passenger", true, r -> {
            Trip t = ownActiveTrip(r);
            if (t.goToPassengerAt != null) throw new ApiException(422, "این مرحله قبلا انجام شده است.");
            t.goToPassengerAt = t.updatedAt = now();
            return HttpIo.message("حرکت به سمت مسافر ثبت شد.");
        });
        route("POST", "driver/trip/{id}/arrive-to-passenger", true, r -> {
            Trip t = ownActiveTrip(r);
            if (t.goToPassengerAt == null) throw new ApiException(422, "ابتدا حرکت به سمت مسافر را ثبت کنید.");
            if (t.arriveToPassengerAt != null) throw new ApiException(422, "این مرحله قبلا انجام شده است.");
            t.arriveToPassengerAt = t.updatedAt = now();
            return HttpIo.message("رسیدن به مسافر ثبت شد.");
        });
        route("POST", "driver/trip/{id}/start", true, r -> {
            Trip t = ownActiveTrip(r);
            if (t.arriveToPassengerAt == null) throw new ApiException(422, "ابتدا رسیدن به مسافر را ثبت کنید.");
            if (t.tripStartAt != null) throw new ApiException(422, "این مرحله قبلا انجام شده است.");
            t.tripStartAt = t.updatedAt = now();
            return HttpIo.message("سفر شروع شد.");
        });
        route("POST", "driver/trip/{id}/end", true, this::endTrip);
        route("DELETE", "driver/trip/{id}/cancel", true, r -> {
            Trip t = ownActiveTrip(r);
            if (t.tripStartAt != null) throw new ApiException(422, "سفر شروع شده را نمی‌توان لغو کرد.");
            cancel(t, r.user.id);
            return HttpIo.message("سفر لغو شد.");
        });
        route("POST", "driver/trip/{id}/score/{score}", true, r -> {
            Trip t = ownTrip(r);
            if (!"done".equals(t.status)) throw new ApiException(422, "امتیاز پس از پایان سفر ثبت می‌شود.");
            if (t.passengerScore != null) throw new ApiException(422, "امتیاز این سفر قبلا ثبت شده است.");
            String s = r.param("score");
            if (!"0".equals(s) && !"1".equals(s)) throw new ApiException(422, "امتیاز معتبر نیست.");
            t.passengerScore = Integer.parseInt(s);
            users.get(requests.get(t.requestId).passengerId).totalScore += t.passengerScore;
            return HttpIo.message("امتیاز شما ثبت شد.");
        });
    }

    private void route(String method, String pattern, boolean auth, Handler h) {
        routes.add(new Route(method, pattern, auth, h));
    }

    private void serveApi(HttpExchange ex) {
        int status = 200;
        JsonElement body;
        String what = ex.getRequestMethod() + " " + ex.getRequestURI();
        try {
            Req r = HttpIo.read(ex, BASE);
            what = r.method + " " + ex.getRequestURI();
            synchronized (this) {
                body = dispatch(r);
            }
        } catch (ApiException e) {
            status = e.status;
            body = HttpIo.message(e.getMessage());
        } catch (Throwable t) {
            t.printStackTrace();
            status = 500;
            body = HttpIo.message("خطای سرور");
        }
        log(what + " -> " + status);
        try {
            HttpIo.write(ex, status, body);
        } catch (IOException e) {
            log("write failed: " + e);
        } finally {
            ex.close();
        }
    }

    private JsonElement dispatch(Req r) {
        boolean pathKnown = false;
        for (Route route : routes) {
            Map<String, String> params = new LinkedHashMap<>();
            if (!route.matches(r.segs, params)) continue;
            pathKnown = true;
            if (!route.method.equals(r.method)) continue;
            r.params.putAll(params);
            if (route.auth) authenticate(r);
            return route.handler.handle(r);
        }
        throw pathKnown ? new ApiException(405, "Method not allowed.") : new ApiException(404, "Not found.");
    }

    private void authenticate(Req r) {
        JsonObject claims = HttpIo.verifyJwt(r.bearer, key, clock.millis() / 1000);
        if (claims == null || revokedTokens.contains(claims.get("jti").getAsString())) throw new ApiException(401, "Unauthenticated.");
        try {
            r.user = users.get(Integer.parseInt(claims.get("sub").getAsString()));
        } catch (NumberFormatException e) {
            r.user = null;
        }
        if (r.user == null) throw new ApiException(401, "Unauthenticated.");
        r.tokenId = claims.get("jti").getAsString();
    }

    private void serveFile(HttpExchange ex) throws IOException {
        try {
            String[] segs = ex.getRequestURI().getPath().split("/");
            StoredFile f = segs.length > 2 ? files.get(Integer.parseInt(segs[2])) : null;
            if (f == null) HttpIo.write(ex, 404, HttpIo.message("Not found."));
            else HttpIo.writeBytes(ex, f.contentType, f.bytes);
        } catch (NumberFormatException e) {
            HttpIo.write(ex, 404, HttpIo.message("Not found."));
        } finally {
            ex.close();
        }
    }

    // ================================================================ handlers

    private JsonElement appVersion(Req r) {
        String platform = r.query.get("platform"), pkg = r.query.get("package_name");
        List<JsonObject> found = appVersions.stream()
                .filter(v -> v.get("platform").getAsString().equals(platform) && v.get("package_name").getAsString().equals(pkg))
                .collect(Collectors.toList());
        if (found.isEmpty()) throw new ApiException(404, "نسخه‌ای برای این برنامه یافت نشد.");
        Comparator<JsonObject> byNumber = Comparator.comparingInt(v -> v.get("version_number").getAsInt());
        JsonObject last = found.stream().max(byNumber).get();
        JsonObject lastSupport = found.stream().filter(v -> v.get("deprecated_at").isJsonNull()).min(byNumber).orElse(last);
        JsonObject data = new JsonObject();
        data.add("last", last);
        data.add("last_support", lastSupport);
        return HttpIo.envelope("", data);
    }

    private JsonElement register(Req r) {
        String mobile = r.field("mobile"), name = r.field("name"), role = r.field("role"), invite = r.field("invite_code");
        if (mobile == null || !mobile.matches("\\+98\\d{10}")) throw new ApiException(422, "شماره موبایل معتبر نیست.");
        if (name == null || name.trim().isEmpty()) throw new ApiException(422, "نام را وارد کنید.");
        if (!"driver".equals(role) && !"passenger".equals(role)) throw new ApiException(422, "نقش کاربر معتبر نیست.");
        if (userByMobile(mobile) != null) throw new ApiException(422, "این شماره موبایل قبلا ثبت شده است.");
        Integer inviterId = null;
        if (invite != null && !invite.isEmpty()) {
            inviterId = users.values().stream().filter(u -> invite.equals(u.inviteCode)).map(u -> u.id).findFirst()
                    .orElseThrow(() -> new ApiException(422, "کد معرف معتبر نیست."));
        }
        User u = createUser(mobile, name.trim(), r.field("family"), role, inviterId);
        sendLoginCode(u);
        return HttpIo.message("ثبت نام انجام شد. کد ورود برای شما پیامک شد.");
    }

    private JsonElement loginToken(Req r) {
        User u = userByMobile(r.param("mobile"));
        if (u == null) throw new ApiException(404, "کاربری با این شماره موبایل یافت نشد.");
        sendLoginCode(u);
        return HttpIo.message("کد ورود برای شما پیامک شد.");
    }

    private JsonElement login(Req r) {
        User u = userByMobile(String.valueOf(r.field("mobile")));
        if (u == null) throw new ApiException(404, "کاربری با این شماره موبایل یافت نشد.");
        String role = r.field("role");
        if (role != null && !role.equals(u.role)) throw new ApiException(403, "این حساب متعلق به " + u.role + " است.");
        String code = r.field("login_token");
        if (u.loginCode == null || !u.loginCode.equals(code)) throw new ApiException(422, "کد ورود صحیح نیست.");
        if (clock.millis() > u.loginCodeExpiresAt) throw new ApiException(422, "کد ورود منقضی شده است.");
        u.loginCode = null;
        u.loginCodeExpiresAtText = null;
        if (u.mobileVerifiedAt == null) u.mobileVerifiedAt = now();
        JsonObject data = new JsonObject();
        data.addProperty("token", issueToken(u.id));
        return HttpIo.envelope("خوش آمدید.", data);
    }

    private JsonElement updateProfile(Req r) {
        User u = self(r);
        String name = r.field("name"), email = r.field("email"), gender = r.field("gender");
        if (name == null || name.trim().isEmpty()) throw new ApiException(422, "نام را وارد کنید.");
        if (email != null && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ApiException(422, "ایمیل معتبر نیست.");
        if (gender != null && !gender.equals("male") && !gender.equals("female")) throw new ApiException(422, "جنسیت معتبر نیست.");
        u.name = name.trim();
        if (email != null) u.email = email;
        if (gender != null) u.gender = gender;
        if (r.field("birth_date") != null) u.birthDate = r.field("birth_date");
        if (r.field("bank_account_bank_name") != null) u.bankName = r.field("bank_account_bank_name");
        if (r.field("bank_account_owner_name") != null) u.bankOwner = r.field("bank_account_owner_name");
        if (r.field("bank_account_shaba_number") != null) u.bankShaba = r.field("bank_account_shaba_number");
        if (r.field("bank_account_card_number") != null) u.bankCard = r.field("bank_account_card_number");
        if (r.files.containsKey("picture")) u.picture = storeFile(r.files.get("picture"));
        u.updatedAt = now();
        return HttpIo.envelope("اطلاعات شما به‌روز شد.", profileJson(u));
    }

    private JsonElement tripHistory(Req r) {
        User u = r.user;
        int perPage = intQuery(r, "per-page", 15), page = Math.max(1, intQuery(r, "page", 1));
        String orderBy = r.query.getOrDefault("order-by", "created_at:desc");
        boolean byDeparture = orderBy.startsWith("departure_at");
        Comparator<Trip> order = Comparator.comparing((Trip t) -> byDeparture ? t.departureAt : t.createdAt).thenComparingInt(t -> t.id);
        if (orderBy.endsWith(":desc")) order = order.reversed();
        List<Trip> mine = trips.values().stream()
                .filter(t -> t.driverUserId == u.id || requests.get(t.requestId).passengerId == u.id)
                .sorted(order).collect(Collectors.toList());
        int lastPage = Math.max(1, (mine.size() + perPage - 1) / perPage);
        int from = Math.min((page - 1) * perPage, mine.size()), to = Math.min(from + perPage, mine.size());
        JsonObject data = new JsonObject();
        data.addProperty("current_page", page);
        data.add("data", array(mine.subList(from, to).stream().map(this::tripJson)));
        data.addProperty("first_page_url", pageUrl(r, 1));
        data.addProperty("from", to > from ? from + 1 : null);
        data.addProperty("last_page", lastPage);
        data.addProperty("last_page_url", pageUrl(r, lastPage));
        data.addProperty("next_page_url", page < lastPage ? pageUrl(r, page + 1) : null);
        data.addProperty("path", url() + "trip");
        data.addProperty("per_page", perPage);
        data.addProperty("prev_page_url", page > 1 ? pageUrl(r, page - 1) : null);
        data.addProperty("to", to > from ? to : null);
        data.addProperty("total", mine.size());
        return HttpIo.envelope("", data);
    }

    private String pageUrl(Req r, int page) {
        List<String> parts = new ArrayList<>();
        boolean hasPage = false;
        if (r.rawQuery != null) {
            for (String p : r.rawQuery.split("&")) {
                if (p.startsWith("page=")) {
                    p = "page=" + page;
                    hasPage = true;
                }
                if (!p.isEmpty()) parts.add(p);
            }
        }
        if (!hasPage) parts.add("page=" + page);
        return url() + "trip?" + String.join("&", parts);
    }

    private JsonElement addCredit(Req r) {
        int amount;
        try {
            amount = Integer.parseInt(String.valueOf(r.field("amount")).trim());
        } catch (NumberFormatException e) {
            throw new ApiException(422, "مبلغ را وارد کنید.");
        }
        if (amount <= 0) throw new ApiException(422, "مبلغ معتبر نیست.");
        Credit c = new Credit();
        c.id = nextId("credit");
        c.userId = r.user.id;
        c.amount = amount;
        c.createdAt = c.updatedAt = now();
        c.invoice = newInvoice(r.user.id, "credit", c.id, amount, amount, 0f);
        credits.put(c.id, c);
        return HttpIo.envelope("فاکتور افزایش اعتبار صادر شد.", creditJson(c));
    }

    private JsonElement updateLocation(Req r) {
        Driver d = selfDriver(r);
        String[] latLng = String.valueOf(r.field("location")).trim().split("[\\s,]+");
        try {
            double lat = Double.parseDouble(latLng[0]), lng = Double.parseDouble(latLng[1]);
            if (latLng.length != 2 || Math.abs(lat) > 90 || Math.abs(lng) > 180) throw new NumberFormatException();
            d.lat = lat;
            d.lng = lng;
            d.degree = r.field("degree") == null ? 0 : Integer.parseInt(r.field("degree").trim());
        } catch (RuntimeException e) {
            throw new ApiException(422, "موقعیت معتبر نیست.");
        }
        d.locationAt = now();
        return HttpIo.message("موقعیت ثبت شد.");
    }

    private JsonElement storeCar(Req r) {
        driverOf(r.user);
        Car c = new Car();
        c.userId = r.user.id;
        c.createdAt = now();
        applyCar(c, r.field("brand_id"), r.field("model_id"), r.field("color_id"), r.field("car_type_id"), r.field("licence_plate"));
        c.id = nextId("car");
        if (r.files.containsKey("card_image")) c.cardImage = storeFile(r.files.get("card_image"));
        cars.put(c.id, c);
        return HttpIo.envelope("خودرو ثبت شد.", carJson(c));
    }

    private JsonElement updateCar(Req r) {
        Car c = ownCar(r);
        Car edited = new Car();
        edited.id = c.id;
        edited.userId = c.userId;
        applyCar(edited, r.field("brand_id"), r.field("model_id") != null ? r.field("model_id") : (c.modelId == null ? null : c.modelId.toString()),
                r.field("color_id"), r.field("car_type_id"), r.field("licence_plate"));
        c.brandId = edited.brandId;
        c.modelId = edited.modelId;
        c.colorId = edited.colorId;
        c.carTypeId = edited.carTypeId;
        c.licencePlate = edited.licencePlate;
        c.updatedAt = edited.updatedAt;
        if (r.files.containsKey("card_image")) c.cardImage = storeFile(r.files.get("card_image"));
        return HttpIo.envelope("خودرو به‌روز شد.", carJson(c));
    }

    /** Checks and sets a car's fields (throws 422 as the app reads it). */
    private void applyCar(Car c, String brandId, String modelId, String colorId, String carTypeId, String plate) {
        Integer brand = catalogueId(brands, brandId), color = catalogueId(colors, colorId), type = catalogueId(carTypes, carTypeId);
        if (brand == null) throw new ApiException(422, "برند خودرو معتبر نیست.");
        if (color == null) throw new ApiException(422, "رنگ خودرو معتبر نیست.");
        if (type == null) throw new ApiException(422, "نوع خودرو معتبر نیست.");
        Integer model = null;
        if (modelId != null && !modelId.isEmpty()) {
            model = catalogueId(models, modelId);
            if (model == null || models.get(model).get("brand_id").getAsInt() != brand) throw new ApiException(422, "مدل خودرو معتبر نیست.");
        }
        if (plate == null || plate.trim().isEmpty()) throw new ApiException(422, "پلاک خودرو را وارد کنید.");
        for (Car other : cars.values()) {
            if (other.id != c.id && other.licencePlate.equals(plate.trim())) throw new ApiException(422, "این پلاک قبلا ثبت شده است.");
        }
        c.brandId = brand;
        c.modelId = model;
        c.colorId = color;
        c.carTypeId = type;
        c.licencePlate = plate.trim();
        c.updatedAt = now();
    }

    private JsonElement acceptTrip(Req r) {
        User u = r.user;
        Driver d = driverOf(u);
        if (d.validatedAt == null) throw new ApiException(403, "حساب شما هنوز تایید نشده است.");
        TripRequest req = requests.get(r.intParam("id"));
        if (req == null) throw new ApiException(404, "درخواست سفر یافت نشد.");
        if (!"pending".equals(req.status)) throw new ApiException(422, "این درخواست دیگر در دسترس نیست.");
        if (trips.values().stream().anyMatch(t -> t.driverUserId == u.id && isActive(t))) throw new ApiException(422, "شما یک سفر فعال دارید.");
        List<Car> mine = cars(u.id);
        if (mine.isEmpty()) throw new ApiException(422, "ابتدا خودروی خود را ثبت کنید.");
        Car car = mine.stream().filter(c -> c.carTypeId == req.carTypeId).findFirst().orElse(mine.get(0));
        Trip t = new Trip();
        t.id = nextId("trip");
        t.code = String.valueOf(100000 + t.id);
        t.requestId = req.id;
        t.driverUserId = u.id;
        t.carId = car.id;
        t.createdAt = t.updatedAt = now();
        t.status = req.invoice.payedAt != null ? "ready" : "registered";
        if (req.invoice.payedAt != null) t.statusReady = now();
        t.departureAt = req.departureAt;
        t.duration = roads.get(req.roadId).get("duration").getAsInt();
        t.totalPrice = req.invoice.finalPrice;
        trips.put(t.id, t);
        req.status = "accepted";
        req.tripId = t.id;
        req.updatedAt = now();
        return HttpIo.envelope("سفر به شما واگذار شد.", tripJson(t));
    }

    private JsonElement endTrip(Req r) {
        Trip t = ownActiveTrip(r);
        if (t.tripStartAt == null) throw new ApiException(422, "سفر هنوز شروع نشده است.");
        t.tripEndAt = t.arrivalAt = t.updatedAt = now();
        t.duration = (int) Math.max(1, Duration.between(LocalDateTime.parse(t.tripStartAt, TIME), LocalDateTime.parse(t.tripEndAt, TIME)).toMinutes());
        t.status = "done";
        Invoice inv = requests.get(t.requestId).invoice;
        User driver = users.get(t.driverUserId);
        if (inv.payedAt != null) {
            addTurnover(driver, inv.priceWithCommission, "trip", t.id);      // paid online: the driver's share is credited
        } else {
            addTurnover(driver, -(inv.finalPrice - inv.priceWithCommission), "commission", t.id); // cash: the service's share is charged
        }
        return HttpIo.message("سفر به پایان رسید.");
    }

    // ================================================================ helpers

    private User createUser(String mobile, String name, String family, String role, Integer inviterId) {
        User u = new User();
        u.id = nextId("user");
        u.mobile = mobile;
        u.name = name;
        u.family = family == null ? "" : family;
        u.role = role;
        u.inviterId = inviterId;
        u.createdAt = u.updatedAt = now();
        u.inviteCode = Integer.toString(36 * 36 * 36 * 36 + random.nextInt(35 * 36 * 36 * 36 * 36), 36).toUpperCase();
        if ("driver".equals(role)) {
            Driver d = new Driver();
            d.id = nextId("driver");
            d.userId = u.id;
            d.createdAt = now();
            u.driver = d;
        }
        users.put(u.id, u);
        return u;
    }

    /**
     * Nothing is sent to a phone here. The five-digit code (10000 to 99999) is kept on the user
     * for five minutes by this object's clock, appended to smsLog and printed, and tests read it
     * back with lastSmsCode.
     */
    private void sendLoginCode(User u) {
        u.loginCode = String.valueOf(10000 + random.nextInt(90000));
        u.loginCodeExpiresAt = clock.millis() + 5 * 60 * 1000;
        u.loginCodeExpiresAtText = LocalDateTime.now(clock).plusMinutes(5).format(TIME);
        String text = "کد ورود شما: " + u.loginCode;
        smsLog.add(u.mobile + ": " + text);
        log("SMS to " + u.mobile + ": " + text + " (code " + u.loginCode + ")");
    }

    private Invoice newInvoice(int userId, String kind, int ownerId, int price, int priceWithCommission, float commission) {
        Invoice inv = new Invoice();
        inv.id = nextId("invoice");
        inv.userId = userId;
        inv.kind = kind;
        inv.ownerId = ownerId;
        inv.price = inv.finalPrice = price;
        inv.priceWithCommission = priceWithCommission;
        inv.commission = commission;
        inv.createdAt = now();
        invoices.put(inv.id, inv);
        return inv;
    }

    private void addTurnover(User u, int price, String cause, Integer tripId) {
        Turnover t = new Turnover();
        t.id = nextId("turnover");
        t.userId = u.id;
        t.price = price;
        t.cause = cause;
        t.tripId = tripId;
        t.createdAt = now();
        turnover.add(t);
        u.wallet += price;
        u.updatedAt = now();
    }

    private void cancel(Trip t, int byUserId) {
        t.status = "canceled";
        t.canceledAt = t.updatedAt = now();
        t.canceledBy = byUserId;
        TripRequest req = requests.get(t.requestId);
        req.status = "canceled";
        req.canceledAt = req.updatedAt = now();
    }

    /**
     * The push is only recorded in pushes and logged; nothing is sent through Firebase, so a test
     * has to hand it to the app itself. Every recipient's id is listed, but only recipients with a
     * registered fcm token add one to tokens.
     */
    private Push push(String subject, JsonElement payload, List<User> to) {
        List<Integer> ids = new ArrayList<>();
        List<String> tokens = new ArrayList<>();
        for (User u : to) {
            ids.add(u.id);
            if (u.fcmToken != null) tokens.add(u.fcmToken);
        }
        Push p = new Push(subject, payload, ids, tokens);
        pushes.add(p);
        log("push " + subject + " to users " + ids);
        return p;
    }

    private StoredFile storeFile(HttpIo.Upload up) {
        StoredFile f = new StoredFile();
        f.id = nextId("file");
        f.title = up.fileName;
        f.contentType = up.contentType;
        f.bytes = up.bytes;
        f.url = root() + "files/" + f.id + "/" + URLEncoder.encode(up.fileName, StandardCharsets.UTF_8).replace("+", "%20");
        files.put(f.id, f);
        return f;
    }

    private static boolean isActive(Trip t) {
        return "registered".equals(t.status) || "ready".equals(t.status);
    }

    /** The token's user, who must be the {id} in the path. */
    private User self(Req r) {
        if (r.intParam("id") != r.user.id) throw new ApiException(403, "دسترسی مجاز نیست.");
        return r.user;
    }

    private Driver selfDriver(Req r) {
        return driverOf(self(r));
    }

    private Driver driverOf(User u) {
        if (u.driver == null) throw new ApiException(403, "این بخش فقط برای رانندگان است.");
        return u.driver;
    }

    /** The token's driver, whose driver id must be the {driver_id} in the path. */
    private Driver ownDriver(Req r) {
        Driver d = driverOf(r.user);
        if (r.intParam("driver_id") != d.id) throw new ApiException(403, "دسترسی مجاز نیست.");
        return d;
    }

    private Car ownCar(Req r) {
        Car c = cars.get(r.intParam("id"));
        if (c == null) throw new ApiException(404, "خودرو یافت نشد.");
        if (c.userId != r.user.id) throw new ApiException(403, "دسترسی به این خودرو مجاز نیست.");
        return c;
    }

    private Trip ownTrip(Req r) {
        Trip t = trips.get(r.intParam("id"));
        if (t == null) throw new ApiException(404, "سفر یافت نشد.");
        if (t.driverUserId != r.user.id) throw new ApiException(403, "دسترسی به این سفر مجاز نیست.");
        return t;
    }

    private Trip ownActiveTrip(Req r) {
        Trip t = ownTrip(r);
        if (!isActive(t)) throw new ApiException(422, "این سفر فعال نیست.");
        return t;
    }

    private JsonArray driverRoads(Driver d) {
        return array(d.roadIds.stream().map(this::roadJson));
    }

    private User requireUser(int id) {
        User u = users.get(id);
        if (u == null) throw new IllegalArgumentException("no user " + id);
        return u;
    }

    private static Integer catalogueId(Map<Integer, JsonObject> table, String value) {
        try {
            int id = Integer.parseInt(String.valueOf(value).trim());
            return table.containsKey(id) ? id : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static int intQuery(Req r, String name, int def) {
        try {
            return r.query.containsKey(name) ? Integer.parseInt(r.query.get(name)) : def;
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private int nextId(String kind) {
        return ids.merge(kind, 1, Integer::sum);
    }

    private String now() {
        return LocalDateTime.now(clock).format(TIME);
    }

    private static void log(String s) {
        System.out.println("[api-server] " + s);
    }

    private Map<Integer, JsonObject> index(String name) {
        Map<Integer, JsonObject> m = new LinkedHashMap<>();
        for (JsonElement e : catalogue.getAsJsonArray(name)) m.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        return m;
    }

    private static JsonObject loadCatalogue(Path file) {
        try {
            if (file == null && System.getProperty("driver.server.catalogue") != null) file = Paths.get(System.getProperty("driver.server.catalogue"));
            if (file == null) {
                InputStream in = ApiServer.class.getResourceAsStream("catalogue.json");
                if (in != null) {
                    try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                        return new JsonParser().parse(reader).getAsJsonObject();
                    }
                }
                List<Path> starts = new ArrayList<>();
                starts.add(Paths.get(System.getProperty("user.dir")).toAbsolutePath());
                try {
                    starts.add(Paths.get(ApiServer.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
                } catch (Exception ignored) {
                    // no code source: user.dir only
                }
                for (Path start : starts) {
                    for (Path d = start; d != null && file == null; d = d.getParent()) {
                        Path c = d.resolve("stubs/server/stubs/server/catalogue.json");
                        if (Files.exists(c)) file = c;
                    }
                }
            }
            if (file == null) throw new IllegalStateException("catalogue.json not found: set -Ddriver.server.catalogue=<path>");
            return new JsonParser().parse(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read catalogue " + file, e);
        }
    }

    // ================================================================ JSON as the app's entity classes read it

    private static JsonArray array(java.util.stream.Stream<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    private static JsonObject titled(JsonObject entry, String type) {
        if (entry == null) return null;
        JsonObject o = new JsonObject();
        o.addProperty("id", entry.get("id").getAsInt());
        if (type != null) o.addProperty("type", type);
        o.addProperty("title", entry.get("title").getAsString());
        return o;
    }

    private static JsonElement fileJson(StoredFile f) {
        if (f == null) return JsonNull.INSTANCE;
        JsonObject o = new JsonObject();
        o.addProperty("id", f.id);
        o.addProperty("title", f.title);
        o.addProperty("url", f.url);
        o.addProperty("size", f.bytes.length);
        return o;
    }

    private JsonObject cityJson(int id) {
        JsonObject c = cities.get(id), o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("title", c.get("title").getAsString());
        o.add("geo_polygon", c.has("geo_polygon") ? c.get("geo_polygon") : JsonNull.INSTANCE);
        return o;
    }

    private JsonObject roadJson(int id) {
        JsonObject road = roads.get(id), o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("duration", road.get("duration").getAsInt());
        o.add("departure_city", cityJson(road.get("departure_city_id").getAsInt()));
        o.add("arrival_city", cityJson(road.get("arrival_city_id").getAsInt()));
        return o;
    }

    private JsonObject userJson(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("name", u.name);
        o.addProperty("family", u.family);
        o.add("national_code", JsonNull.INSTANCE);
        o.addProperty("mobile", u.mobile);
        o.add("phone", JsonNull.INSTANCE);
        o.addProperty("email", u.email);
        o.add("account_number", JsonNull.INSTANCE);
        o.addProperty("gender", u.gender);
        o.addProperty("birth_date", u.birthDate);
        o.add("postal_code", JsonNull.INSTANCE);
        o.add("address", JsonNull.INSTANCE);
        o.addProperty("mobile_verified_at", u.mobileVerifiedAt);
        o.add("email_verified_at", JsonNull.INSTANCE);
        o.addProperty("total_score", u.totalScore);
        o.addProperty("used_score", u.usedScore);
        o.add("registrar_user_id", JsonNull.INSTANCE);
        o.addProperty("register_type", "self");
        o.addProperty("invite_code", u.inviteCode);
        o.addProperty("inviter_id", u.inviterId);
        o.addProperty("login_token_expires_at", u.loginCodeExpiresAtText);
        o.addProperty("wallet", u.wallet);
        o.add("picture", fileJson(u.picture));
        o.addProperty("created_at", u.createdAt);
        o.addProperty("updated_at", u.updatedAt);
        return o;
    }

    private JsonObject profileJson(User u) {
        JsonObject o = userJson(u);
        o.addProperty("bank_account_bank_name", u.bankName);
        o.addProperty("bank_account_card_number", u.bankCard);
        o.addProperty("bank_account_owner_name", u.bankOwner);
        o.addProperty("bank_account_shaba_number", u.bankShaba);
        o.add("national_card", JsonNull.INSTANCE);
        o.add("national_card_image_verified_at", JsonNull.INSTANCE);
        o.addProperty("driver_invite_code", u.inviteCode);
        o.addProperty("driver_invite_link", catalogue.get("invite_link_base").getAsString() + u.inviteCode);
        if (u.driver == null) {
            o.add("driver", JsonNull.INSTANCE);
        } else {
            JsonObject d = driverFields(u.driver);
            d.add("cars", array(cars(u.id).stream().map(this::carJson)));
            o.add("driver", d);
        }
        return o;
    }

    private JsonObject driverFields(Driver d) {
        JsonObject o = new JsonObject();
        o.addProperty("id", d.id);
        o.addProperty("validated_at", d.validatedAt);
        o.addProperty("score", d.score);
        o.addProperty("is_available", d.available ? 1 : 0);
        o.addProperty("created_at", d.createdAt);
        o.add("driving_licence", JsonNull.INSTANCE);
        o.add("taxi_card", JsonNull.INSTANCE);
        return o;
    }

    private JsonObject driverJson(Driver d) {
        JsonObject o = driverFields(d);
        o.add("user", userJson(users.get(d.userId)));
        return o;
    }

    private JsonElement carJson(Car c) {
        if (c == null) return JsonNull.INSTANCE;
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.addProperty("licence_plate", c.licencePlate);
        o.addProperty("validated_at", c.validatedAt);
        o.addProperty("created_at", c.createdAt);
        o.addProperty("updated_at", c.updatedAt);
        o.add("picture", JsonNull.INSTANCE);
        o.add("card_image", fileJson(c.cardImage));
        o.add("car_type", titled(carTypes.get(c.carTypeId), null));
        o.add("brand", titled(brands.get(c.brandId), "brand"));
        o.add("model", c.modelId == null ? JsonNull.INSTANCE : titled(models.get(c.modelId), "model"));
        o.add("color", titled(colors.get(c.colorId), "color"));
        return o;
    }

    private static JsonObject invoiceJson(Invoice i) {
        JsonObject o = new JsonObject();
        o.addProperty("id", i.id);
        o.addProperty("user_id", i.userId);
        o.addProperty("price", i.price);
        o.addProperty("final_price", i.finalPrice);
        o.addProperty("price_with_commission", i.priceWithCommission);
        o.addProperty("commission", i.commission);
        o.addProperty("payed_at", i.payedAt);
        o.addProperty("created_at", i.createdAt);
        return o;
    }

    private static JsonObject creditJson(Credit c) {
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.addProperty("amount", c.amount);
        o.addProperty("payed_at", c.payedAt);
        o.addProperty("created_at", c.createdAt);
        o.addProperty("updated_at", c.updatedAt);
        o.add("invoice", invoiceJson(c.invoice));
        return o;
    }

    private static JsonObject place(String city, String address) {
        JsonObject o = new JsonObject();
        o.addProperty("city", city);
        o.addProperty("address", address);
        return o;
    }

    private static JsonObject point(double lat, double lng) {
        JsonObject o = new JsonObject();
        o.addProperty("type", "Point");
        JsonArray c = new JsonArray();
        c.add(lng);
        c.add(lat);
        o.add("coordinates", c);
        return o;
    }

    private JsonObject requestJson(TripRequest t) {
        JsonObject o = new JsonObject();
        o.addProperty("id", t.id);
        o.addProperty("trip_type", t.tripType);
        o.addProperty("status", t.status);
        o.addProperty("departure_at", t.departureAt);
        o.addProperty("is_confirmed", t.confirmed ? 1 : 0);
        o.addProperty("is_live_requested", t.liveRequested ? 1 : 0);
        o.add("job_id", JsonNull.INSTANCE);
        o.add("departure_address", place(t.departureCity, t.departureAddress));
        o.add("arrival_address", place(t.arrivalCity, t.arrivalAddress));
        o.add("departure_point", point(t.departureLat, t.departureLng));
        o.add("arrival_point", point(t.arrivalLat, t.arrivalLng));
        o.add("car_type", titled(carTypes.get(t.carTypeId), null));
        o.add("invoice", invoiceJson(t.invoice));
        o.add("road", roadJson(t.roadId));
        o.add("user", userJson(users.get(t.passengerId)));
        o.addProperty("canceled_at", t.canceledAt);
        o.add("canceled_by", JsonNull.INSTANCE);
        o.addProperty("created_at", t.createdAt);
        o.addProperty("updated_at", t.updatedAt);
        o.add("deleted_at", JsonNull.INSTANCE);
        return o;
    }

    /** The trip without its nested parts (a turnover row's "service"). */
    private static JsonObject tripFields(Trip t) {
        JsonObject o = new JsonObject();
        o.addProperty("id", t.id);
        o.addProperty("departure_at", t.departureAt);
        o.addProperty("arrival_at", t.arrivalAt);
        o.addProperty("duration", t.duration);
        o.addProperty("status", t.status);
        o.addProperty("total_price", t.totalPrice);
        o.addProperty("canceled_at", t.canceledAt);
        o.addProperty("created_at", t.createdAt);
        o.addProperty("updated_at", t.updatedAt);
        return o;
    }

    private JsonObject tripJson(Trip t) {
        JsonObject o = tripFields(t);
        o.addProperty("code", t.code);
        o.addProperty("status_ready", t.statusReady);
        o.add("canceled_by", t.canceledBy == null ? JsonNull.INSTANCE : userJson(users.get(t.canceledBy)));
        o.add("trip_request", requestJson(requests.get(t.requestId)));
        JsonObject resp = new JsonObject();
        resp.addProperty("id", t.id);
        resp.add("driver", driverJson(users.get(t.driverUserId).driver));
        resp.add("car", carJson(t.carId == null ? null : cars.get(t.carId)));
        resp.addProperty("go_to_passenger_at", t.goToPassengerAt);
        resp.addProperty("arrive_to_passenger_at", t.arriveToPassengerAt);
        resp.addProperty("trip_start_at", t.tripStartAt);
        resp.addProperty("trip_end_at", t.tripEndAt);
        resp.addProperty("created_at", t.createdAt);
        resp.addProperty("price", t.totalPrice);
        o.add("trip_response", resp);
        return o;
    }

    private JsonObject turnoverJson(Turnover t) {
        JsonObject o = new JsonObject();
        o.addProperty("id", t.id);
        o.addProperty("price", t.price);
        o.addProperty("cause", t.cause);
        o.addProperty("created_at", t.createdAt);
        o.add("service", t.tripId == null ? JsonNull.INSTANCE : tripFields(trips.get(t.tripId)));
        return o;
    }
}
