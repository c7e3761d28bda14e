package stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the transport server the app talks to (it can't be had here). It answers the six
 * calls the app makes, from its data (stubs/server/data.json) and the stand-in settings
 * (stubs/settings.properties), on 127.0.0.1 at the port it is given. The key a vehicle asks for
 * is printed on the console: that is the SMS the real server would send.
 */
public final class TransportServer {

    private static final int KEY_REQUESTS_ALLOWED = 3;
    private static final int WRONG_KEYS_ALLOWED = 2;
    private static final String PASS_KEY = "YOUR_AES_KEY_16B";
    private static final String PASS_IV = "YOUR_AES_IV_16BY";

    private final HttpServer http;
    private final Properties settings = new Properties();
    private final Map<String, JSONObject> vehiclesByMobile = new HashMap<>();
    private final Map<String, JSONObject> vehiclesById = new HashMap<>();
    private final Map<String, Account> accounts = new HashMap<>();
    private final List<JSONObject> passes = new ArrayList<>();
    private final JSONObject passDefaults;
    private final List<String[]> locations = new ArrayList<>();
    private final long startedAt = System.currentTimeMillis();
    private final SecureRandom random = new SecureRandom();

    /** What the server keeps for a vehicle between calls. */
    private static final class Account {
        String key;
        String signedKey;
        String authToken;
        int keyRequests;
        int wrongKeys;
        boolean locked;
    }

    private TransportServer(int port, String stubsDir) throws Exception {
        try (InputStream in = new FileInputStream(stubsDir + "/settings.properties")) {
            settings.load(in);
        }
        JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get(stubsDir, "server", "data.json")),
                StandardCharsets.UTF_8));
        JSONArray vehicles = data.getJSONArray("vehicles");
        for (int i = 0; i < vehicles.length(); i++) {
            JSONObject vehicle = vehicles.getJSONObject(i);
            vehiclesByMobile.put(vehicle.getString("mobile"), vehicle);
            vehiclesById.put(vehicle.getString("vehicleId"), vehicle);
        }
        JSONArray list = data.getJSONArray("passes");
        for (int i = 0; i < list.length(); i++) {
            passes.add(list.getJSONObject(i));
        }
        passDefaults = data.getJSONObject("passDefaults");
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
    }

    /** Starts the server on 127.0.0.1:port (0 picks a free port); stubsDir holds its files. */
    public static TransportServer start(int port, String stubsDir) throws Exception {
        TransportServer server = new TransportServer(port, stubsDir);
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws Exception {
        TransportServer server = start(Integer.parseInt(args[0]), args.length > 1 ? args[1] : "stubs");
        System.out.println("Transport server stand-in on " + server.baseUrl());
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The points received for a vehicle, each {latitude, longitude, app id, app date-time}. */
    public synchronized List<String[]> locations(String vehicleId) {
        List<String[]> found = new ArrayList<>();
        for (String[] point : locations) {
            if (point[0].equals(vehicleId)) {
                found.add(new String[] {point[1], point[2], point[3], point[4]});
            }
        }
        return found;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        int status = 200;
        Object answer = "{\"id\":\"error\"}";
        try {
            if (path.endsWith("/getKey_Transporter_1_0")) {
                answer = getKey(form(body));
            } else if (path.endsWith("/Login_Transporter_1_0")) {
                answer = login(form(body));
            } else if (path.endsWith("/getGeneralData_Transporter")) {
                Map<String, String> form = form(body);
                answer = authorised(exchange, form.get("VehicleId"), true) ? generalData(form) : null;
            } else if (path.endsWith("/get-secondary-tp-details-report")) {
                answer = passList(new JSONObject(body));
            } else if (path.endsWith("/SaveTransporterGPRSData")) {
                Map<String, String> form = form(body);
                answer = authorised(exchange, form.get("VehicleId"), false) ? location(form) : null;
            } else if (path.endsWith("/Logout_Transporter")) {
                Map<String, String> form = form(body);
                answer = authorised(exchange, form.get("VehicleId"), true) ? logout(form) : null;
            } else {
                status = 404;
                answer = new JSONObject().put("error", "unknown call " + path);
            }
            if (answer == null) {
                status = 401;
                answer = new JSONObject().put("Message", "Authorization has been denied for this request.");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Account account(String vehicleId) {
        return accounts.computeIfAbsent(vehicleId, id -> new Account());
    }

    private JSONObject getKey(Map<String, String> form) throws Exception {
        JSONObject vehicle = vehiclesByMobile.get(form.get("Mobileno"));
        if (vehicle == null) {
            return new JSONObject().put("id", "user is not valid");
        }
        String vehicleId = vehicle.getString("vehicleId");
        if (vehicleId.isEmpty()) {
            return new JSONObject().put("id", "Vehicle is not valid");
        }
        Account account = account(vehicleId);
        if (account.locked) {
            return new JSONObject().put("id", "Your app is locked.");
        }
        if (++account.keyRequests > KEY_REQUESTS_ALLOWED) {
            return new JSONObject().put("id", "OTP sending limit exceeded, please try after some time.");
        }
        account.key = String.valueOf(10000 + random.nextInt(90000));
        System.out.println("SMS to " + form.get("Mobileno") + ": your key is " + account.key);
        return new JSONObject().put("id", vehicleId);
    }

    private JSONObject login(Map<String, String> form) throws Exception {
        JSONObject vehicle = vehiclesById.get(form.get("Vehicleid"));
        JSONObject row;
        if (vehicle == null || vehicle.getString("vehicleId").isEmpty()) {
            row = new JSONObject().put("Column1", "3");
        } else {
            Account account = account(vehicle.getString("vehicleId"));
            if (account.locked) {
                row = new JSONObject().put("Column1", "2");
            } else if (account.key == null || !account.key.equals(form.get("Token"))) {
                account.locked = ++account.wrongKeys > WRONG_KEYS_ALLOWED;
                row = new JSONObject().put("Column1", account.locked ? "2" : "1");
            } else {
                account.signedKey = account.key;
                account.key = null;
                account.authToken = UUID.randomUUID().toString();
                account.keyRequests = 0;
                account.wrongKeys = 0;
                row = new JSONObject()
                        .put("Column1", "0")
                        .put("VehicleId", vehicle.getString("vehicleId"))
                        .put("LoginStatus", "true")
                        .put("VehicleNo", vehicle.getString("vehicleNo"))
                        .put("Capacity", form.get("Capacity"))
                        .put("VehicleTypeId", form.get("Vehicletypeid"))
                        .put("OwnerName", vehicle.getString("owner"))
                        .put("OwnerMobileNo", vehicle.getString("ownerMobile"))
                        .put("Address", vehicle.getString("address"))
                        .put("DriverName", vehicle.getString("driver"))
                        .put("DriverMobileNo", vehicle.getString("driverMobile"))
                        .put("licenseNo", "LIC-" + vehicle.getString("vehicleId"))
                        .put("permitNo", "PER-" + vehicle.getString("vehicleId"))
                        .put("Version", form.get("Version"))
                        .put("RegistrationId", form.get("Registrationid"))
                        .put("AuthToken", account.authToken)
                        .put("AppId", vehicle.getString("appId"));
            }
        }
        return new JSONObject().put("data1", new JSONArray().put(row));
    }

    /**
     * The Token header must be the vehicle's current AuthToken (a call that may go without one
     * passes when it gives none), and the Authorization header "Basic " + the user name and the
     * key the vehicle signed in with, encrypted with the UtilEncryption setting.
     */
    private boolean authorised(HttpExchange exchange, String vehicleId, boolean tokenRequired) {
        String token = exchange.getRequestHeaders().getFirst("Token");
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if (token == null && authorization == null && !tokenRequired) {
            return true;
        }
        Account account = accounts.get(vehicleId);
        if (account == null || account.authToken == null || !account.authToken.equals(token)
                || authorization == null || !authorization.startsWith("Basic ")) {
            return false;
        }
        try {
            byte[] key = new byte[16];
            byte[] secret = settings.getProperty("UtilEncryption").getBytes(StandardCharsets.UTF_8);
            System.arraycopy(secret, 0, key, 0, Math.min(secret.length, key.length));
            String user = decrypt(authorization.substring(6), key, key);
            return user.equals(settings.getProperty("stringStart") + ":" + account.signedKey);
        } catch (Exception e) {
            return false;
        }
    }

    private JSONObject generalData(Map<String, String> form) throws Exception {
        JSONObject vehicle = vehiclesById.get(form.get("VehicleId"));
        boolean blocked = vehicle.getBoolean("blocked");
        JSONObject state = new JSONObject()
                .put("IsSuccess", blocked ? "false" : "true")
                .put("Msg", blocked ? "Vehicle is blocked" : "");
        JSONObject interval = new JSONObject().put("TrackIntervalInSeconds", settings.getProperty("TrackIntervalInSeconds"));
        return new JSONObject().put("data1", new JSONArray().put(state)).put("data2", new JSONArray().put(interval));
    }

    private JSONObject passList(JSONObject request) throws Exception {
        byte[] key = PASS_KEY.getBytes(StandardCharsets.UTF_8);
        byte[] iv = PASS_IV.getBytes(StandardCharsets.UTF_8);
        String vehicleId = decrypt(request.getString("a"), key, iv);
        String appId = decrypt(request.getString("b"), key, iv);
        JSONObject vehicle = vehiclesById.get(vehicleId);
        JSONArray found = new JSONArray();
        JSONArray quantities = new JSONArray();
        long now = System.currentTimeMillis();
        for (JSONObject pass : passes) {
            long from = startedAt + pass.getLong("validFromHours") * 3_600_000L;
            long to = startedAt + pass.getLong("validToHours") * 3_600_000L;
            if (vehicle == null || vehicle.getBoolean("blocked") || !pass.getString("vehicleId").equals(vehicleId)
                    || !vehicle.getString("appId").equals(appId) || now < from || now > to) {
                continue;
            }
            JSONObject answer = new JSONObject(passDefaults.toString());
            for (Iterator<String> keys = pass.keys(); keys.hasNext(); ) {
                String name = keys.next();
                answer.put(name, pass.get(name));
            }
            SimpleDateFormat validity = new SimpleDateFormat("dd/MM/yyyy hh:mma", Locale.ENGLISH);
            answer.put("validfromdate", validity.format(new Date(from)));
            answer.put("validtodate", validity.format(new Date(to)));
            if (!answer.getString("parentInvoiceNo").equals("0")) {
                answer.put("parentInvoiceEndDatetime",
                        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).format(new Date(to)));
            } else {
                answer.put("parentInvoiceEndDatetime", "0");
            }
            answer.put("drivername", vehicle.getString("driver"));
            answer.put("drivermobileno", vehicle.getString("driverMobile"));
            answer.put("ownermobileno", vehicle.getString("ownerMobile"));
            quantities.put(answer.remove("quantities"));
            found.put(answer);
        }
        JSONObject data = new JSONObject().put("responseData1", found).put("responseData2", quantities);
        return new JSONObject().put("responseData", data);
    }

    private JSONObject location(Map<String, String> form) throws Exception {
        locations.add(new String[] {form.get("VehicleId"), form.get("Latitude"), form.get("Longitude"),
                form.get("AppId"), form.get("AppDateTime")});
        return new JSONObject().put("id", String.valueOf(locations.size()));
    }

    private JSONObject logout(Map<String, String> form) throws Exception {
        accounts.get(form.get("VehicleId")).authToken = null;
        return new JSONObject().put("id", "1");
    }

    private static String decrypt(String base64, byte[] key, byte[] iv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return new String(cipher.doFinal(Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
    }

    private static Map<String, String> form(String body) throws Exception {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                form.put(URLDecoder.decode(pair.substring(0, equals), "UTF-8"),
                        URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
            }
        }
        return form;
    }
}
