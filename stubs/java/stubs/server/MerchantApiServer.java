/*
 * Stand-in for the merchant API server and the app version document, which can't be had here. One
 * process on a loopback port: POST /api/reader takes the program's JSON actions, /ipay serves the
 * version document. State lives in memory for the run, seeded from a data file (stubs/server-data.json).
 * SMS and e-mail delivery are hosts: each code and each receipt is written to the console.
 */
package stubs.server;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONObject;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class MerchantApiServer {

    private static final String[] PROFILE = { "email", "pay_way", "pay_number", "mfo", "okpo", "company" };
    private final JSONObject data;
    private final Map<String, JSONObject> customers = new HashMap<String, JSONObject>();
    private final List<String> activationCodes = new ArrayList<String>();
    private final Map<String, String> pcPhone = new HashMap<String, String>();       // imei -> phone tied to it
    private final Map<String, String[]> otpSent = new HashMap<String, String[]>();    // imei -> {phone, code}
    private final Map<String, String> confirmedPhone = new HashMap<String, String>(); // imei -> phone of check_otp
    private final Map<String, JSONObject> pending = new HashMap<String, JSONObject>(); // imei -> edit or payment
    private final List<JSONObject> transactions = new ArrayList<JSONObject>();
    private final SecureRandom random = new SecureRandom();
    private HttpServer http;
    /** Every SMS and e-mail sent, as written to the console. */
    public final List<String> outbox = new ArrayList<String>();

    public MerchantApiServer(String dataFile) throws IOException {
        data = new JSONObject(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8));
        JSONArray list = data.getJSONArray("customers");
        for (int i = 0; i < list.length(); i++)
            customers.put(list.getJSONObject(i).getString("phone"), list.getJSONObject(i));
        for (Object code : data.getJSONArray("activation_codes"))
            activationCodes.add(code.toString());
    }

    /**
     * Arguments: port (default 8765), data file (default stubs/server-data.json).
     */
    public static void main(String[] args) throws IOException {
        MerchantApiServer server = new MerchantApiServer(args.length > 1 ? args[1] : "stubs/server-data.json");
        server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("Merchant API server replacement on http://127.0.0.1:" + server.getPort() + "/api/reader");
    }

    /**
     * Port 0 takes a free one.
     */
    public void start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/api/reader", this::api);
        http.createContext("/ipay", this::versionDocument);
        http.start();
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void versionDocument(HttpExchange ex) throws IOException {
        reply(ex, "<ipayd version=\"" + data.getString("app_version") + "\" alert=\"" + data.getString("app_alert") + "\"/>");
    }

    private void api(HttpExchange ex) throws IOException {
        JSONObject response;
        try {
            JSONObject req = new JSONObject(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            synchronized (this) {
                response = handle(req.getString("action"), req);
            }
        } catch (Exception e) {
            response = failure("err_incorrect_json");
        }
        reply(ex, new JSONObject().put("response", response).toString());
    }

    private static void reply(HttpExchange ex, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JSONObject failure(String code) {
        return new JSONObject().put("status", "failure").put("code", code);
    }

    private static JSONObject success() {
        return new JSONObject().put("status", "success");
    }

    private JSONObject merchant(String phone) {
        JSONObject customer = phone == null ? null : customers.get(phone);
        return customer == null ? null : customer.optJSONObject("merchant");
    }

    private void send(String to, String message) {
        String line = "To " + to + ": " + message;
        outbox.add(line);
        System.out.println(line);
    }

    private String newCode(String phone) {
        String code = String.format("%04d", random.nextInt(10000));
        send("+" + phone + " (SMS)", "your code is " + code);
        return code;
    }

    private JSONObject handle(String action, JSONObject req) {
        String imei = req.optString("imei");
        String phone = pcPhone.containsKey(imei) ? pcPhone.get(imei) : confirmedPhone.get(imei);
        JSONObject merchant = merchant(phone);
        switch (action) {
        case "login":
            return success().put("ipay_status", merchant(pcPhone.get(imei)) != null ? "old" : "new")
                    .put("alert", data.getString("alert")).put("currencies", data.getJSONArray("currencies"))
                    .put("version", data.getString("api_version"));
        case "otp":
            if (!customers.containsKey(req.getString("phone")))
                return failure("err_invalid_phone");
            otpSent.put(imei, new String[] { req.getString("phone"), newCode(req.getString("phone")) });
            return success();
        case "check_otp": {
            String[] sent = otpSent.get(imei);
            if (sent == null || !sent[1].equals(req.getString("otp")))
                return failure("err_incorrect_otp");
            otpSent.remove(imei);
            confirmedPhone.put(imei, sent[0]);
            return success().put("p24_status", customers.get(sent[0]).getString("bank_status"))
                    .put("ipay_status", merchant(sent[0]) != null ? "old" : "new");
        }
        case "check_password": {
            String login = req.has("phone") ? req.getString("phone") : confirmedPhone.get(imei);
            JSONObject customer = login == null ? null : customers.get(login);
            if (customer == null || customer.getString("password").equals("") || !customer.getString("password").equals(req.getString("password")))
                return failure("err_invalid_password");
            pcPhone.put(imei, login);
            JSONObject profile = merchant(login);
            JSONObject reply = success().put("active", profile != null ? profile.getString("active") : "no");
            return req.has("phone") ? reply.put("need_otp", profile != null ? profile.getString("need_otp") : "no") : reply;
        }
        case "registration": {
            if (phone == null)
                return failure("err_otp_session_expired");
            if (merchant != null)
                return failure("err_already_registered");
            JSONObject profile = new JSONObject().put("need_otp", "no").put("active", "no");
            for (String field : PROFILE)
                profile.put(field, req.optString(field));
            if (req.getString("reg_type").equals("full"))
                customers.get(phone).put("password", req.getString("password"));
            customers.get(phone).put("merchant", profile);
            pcPhone.put(imei, phone);
            return success();
        }
        case "activation":
            if (merchant == null)
                return failure("err_user_not_registered");
            if (!activationCodes.remove(req.getString("code")))
                return failure("err_incorrect_code");
            merchant.put("active", "yes");
            return success();
        case "user_info": {
            if (merchant == null)
                return failure("err_user_not_registered");
            JSONObject info = new JSONObject();
            for (String field : PROFILE)
                info.put(field, merchant.getString(field));
            return success().put("user_info", info);
        }
        case "edit_user_info": {
            if (merchant == null)
                return failure("err_user_not_registered");
            JSONObject edit = new JSONObject().put("kind", "edit").put("code", newCode(phone));
            for (String field : PROFILE)
                edit.put(field, req.optString(field));
            pending.put(imei, edit);
            return success();
        }
        case "edit_user_info_confirm": {
            JSONObject edit = pending.get(imei);
            if (edit == null || !edit.getString("kind").equals("edit") || !edit.getString("code").equals(req.getString("otp")))
                return failure("err_incorrect_otp");
            pending.remove(imei);
            for (String field : PROFILE)
                merchant.put(field, edit.getString(field));
            return success();
        }
        case "config":
            return success().put("currencies", data.getJSONArray("currencies"));
        case "pay_create":
            return payCreate(imei, merchant, req);
        case "pay_confirm":
            return payConfirm(imei, phone, req);
        case "caption":
            return caption(phone, req);
        case "order_reader":
            if (!req.getString("phone").matches("\\d{9,15}"))
                return failure("err_incorrect_param_phone");
            send("orders desk", "reader ordered for +" + req.getString("phone") + " (" + req.getString("sys_id") + ", " + req.getString("status") + ")");
            return success();
        case "transactions": {
            if (merchant == null)
                return failure("err_user_not_registered");
            JSONArray list = new JSONArray();
            long weekAgo = System.currentTimeMillis() - 7L * 24 * 3600 * 1000;
            for (JSONObject t : transactions)
                if (t.getString("merchant").equals(phone) && t.getLong("time") >= weekAgo)
                    list.put(new JSONObject(t, "id", "status", "amount", "currency", "date", "description", "card", "comission"));
            return success().put("transactions", list);
        }
        default:
            return failure("err_incorrect_json");
        }
    }

    private JSONObject payCreate(String imei, JSONObject merchant, JSONObject req) {
        if (merchant == null)
            return failure("err_user_not_registered");
        double amount;
        try {
            amount = Double.parseDouble(req.getString("amount"));
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (!(amount > 0))
            return failure("err_invalid_amount");
        String card = req.optString("card");
        if (card.equals("") && req.has("track"))
            card = req.getString("track").split("=")[0].replace(";", "");
        if (!luhn(card))
            return failure("err_processing_answer");
        JSONObject payment = new JSONObject().put("kind", "payment").put("amount", String.format(Locale.ROOT, "%.2f", amount))
                .put("currency", req.getString("currency")).put("description", req.getString("description"))
                .put("card", card.substring(card.length() - 4));
        boolean needOtp = merchant.getString("need_otp").equals("yes");
        if (needOtp)
            payment.put("code", newCode(req.getString("phone")));
        pending.put(imei, payment);
        return success().put("need_otp", needOtp ? "yes" : "no");
    }

    private JSONObject payConfirm(String imei, String phone, JSONObject req) {
        JSONObject payment = pending.get(imei);
        if (payment == null || !payment.getString("kind").equals("payment"))
            return failure("err_otp_session_expired");
        if (payment.has("code") && !payment.getString("code").equals(req.optString("otp")))
            return failure("err_incorrect_otp");
        pending.remove(imei);
        double amount = Double.parseDouble(payment.getString("amount"));
        JSONObject t = new JSONObject(payment, "amount", "currency", "description", "card")
                .put("id", String.valueOf(transactions.size() + 1)).put("status", "success").put("merchant", phone)
                .put("time", System.currentTimeMillis())
                .put("date", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()))
                .put("comission", String.format(Locale.ROOT, "%.2f", amount * data.getDouble("commission_percent") / 100));
        transactions.add(t);
        return success().put("transaction_id", t.getString("id"));
    }

    private JSONObject caption(String phone, JSONObject req) {
        JSONObject transaction = null;
        for (JSONObject t : transactions)
            if (t.getString("id").equals(req.getString("transaction_id")) && t.getString("merchant").equals(phone))
                transaction = t;
        if (transaction == null)
            return failure("err_incorrect_json");
        try {
            byte[] png = Base64.getDecoder().decode(req.getString("image"));
            if (ImageIO.read(new ByteArrayInputStream(png)) == null)
                return failure("err_incorrect_json");
            send(req.getString("email") + " (e-mail)", "receipt for payment " + transaction.getString("id") + ": "
                    + transaction.getString("amount") + " " + transaction.getString("currency") + ", card ****"
                    + transaction.getString("card") + ", signed (" + png.length + " bytes PNG)");
            return success();
        } catch (IllegalArgumentException | IOException e) {
            return failure("err_incorrect_json");
        }
    }

    private static boolean luhn(String card) {
        if (!card.matches("\\d{12,19}"))
            return false;
        int sum = 0;
        for (int i = 0; i < card.length(); i++) {
            int digit = card.charAt(card.length() - 1 - i) - '0';
            if (i % 2 == 1)
                digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            sum += digit;
        }
        return sum % 10 == 0;
    }
}
