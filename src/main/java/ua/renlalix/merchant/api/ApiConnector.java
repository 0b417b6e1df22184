/*
 * Wraps each call to a remote merchant service as a static method that builds a flat JSON object
 * by hand, POSTs it to the shared URL through Http.Request, logs the request, the timing and the
 * reply, and then reads the reply's "response" object. Every JSON call follows the same contract:
 * a "status" of "failure" is turned into an ApiException whose message comes from Error.getError
 * with the server's "code", and the other fields are read only after that check. String values go
 * through jsonValue, so quotes, backslashes and control characters cannot break the hand-built
 * JSON. The static version field is both sent by and overwritten by the login call, and
 * setAppVersion fills appVersion and appAlert from a separate XML endpoint. The class holds no
 * per-call state, so the methods can be called in any order the caller's flow needs.
 */
package ua.renlalix.merchant.api;

import java.io.IOException;
import java.io.StringReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Hashtable;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import ua.renlalix.merchant.controller.LiqPayWorker;
import ua.renlalix.merchant.dynamic.Http;
import ua.renlalix.merchant.model.Transaction;
import ua.renlalix.merchant.model.TransactionList;
import ua.renlalix.merchant.model.User;
import ua.renlalix.merchant.utils.LogWriter;

public class ApiConnector {

	// The system properties "ipay.api.url" and "ipay.version.url" point both addresses elsewhere.
	private static String URL = System.getProperty("ipay.api.url", "https://reader-api.example/api/reader");
	private static URL versionURL;
	/**
	 * Client version sent in the "login" request; isRegister replaces it with the server's value
	 * on success, so later reads see whatever the server last returned.
	 */
	private static String version = "1.0.0";
	/**
	 * Filled by setAppVersion from the XML reply's "version" attribute, and reset to "1.0.0" when
	 * that reply has no usable element or the request fails with an IOException.
	 */
	private static String appVersion = "1.0.0";
	/**
	 * Filled by setAppVersion from the "alert" attribute, with "no" as the fallback in the same
	 * cases as appVersion.
	 */
	private static String appAlert = "no";

	public static String getURL() {
		return URL;
	}

	public static String getVersion() {
		return version;
	}

	/**
	 * Callers should expect isRegister to overwrite whatever is set here once a login succeeds.
	 */
	public static void setVersion(String version) {
		ApiConnector.version = version;
	}

	public static String getAppVersion() {
		return appVersion;
	}

	public static String getAppAlert() {
		return appAlert;
	}

	/**
	 * Unlike the other calls, this one expects XML, not JSON: it POSTs an empty body and reads
	 * attributes from the first "ipayd" element. Network failures fall back to default values
	 * instead of throwing, while XML parse errors and parser configuration errors still propagate
	 * to the caller.
	 */
	public static void setAppVersion() throws ApiException, Exception {
		LogWriter.write("GET_APP_VERSION REQUEST");
		LogWriter.write("Time start request = " + getCurrDateTime());
		try {
			// The version endpoint has its own system property, separate from the JSON API
			// address.
			String URLv = System.getProperty("ipay.version.url", "https://bank-portal.example/p24/ipay?ipaydversion");
			String resp = Http.Request(URLv, "POST", "", "text/xml");

			// A fresh factory is built on every call, so the DOCTYPE setting below is never shared
			// with other parsers in the program.
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			try {
				// Rejecting any DOCTYPE keeps the parser from reading DTDs or external entities
				// named in the reply; where the feature is unknown, parsing simply goes ahead
				// without it.
				dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			} catch (ParserConfigurationException e) {
				// the platform parser may not support this feature
			}
			DocumentBuilder db = dbf.newDocumentBuilder();
			InputSource is = new InputSource();
			is.setCharacterStream(new StringReader(resp));
			Document doc = db.parse(is);
			NodeList nodes = doc.getElementsByTagName("ipayd");
			// Only the first match is used; item(0) returns null when there is none, which the
			// branch below handles.
			Element ipayd = (Element) nodes.item(0);
			if (ipayd != null) {
				// Per the DOM rules, getAttribute returns an empty string rather than null when an
				// attribute is missing, so these fields can end up empty but never null.
				appVersion = ipayd.getAttribute("version");
				appAlert = ipayd.getAttribute("alert");
			} else {
				appVersion = "1.0.0";
				appAlert = "no";
			}
		} catch (IOException e) {
			appVersion = "1.0.0";
			appAlert = "no";
		}
		LogWriter.write("Time finish request = " + getCurrDateTime());
		LogWriter.write("GET_APP_VERSION RESP:" + appVersion);
	}

	/**
	 * Expects eight positional values: imei, card, exp_date, amount, currency, phone, description
	 * and track. Returns true when the server's "need_otp" is exactly "yes", and false for any
	 * other value. payConfirm then sends "pay_confirm" with an otp, while payConfirmNoOTP sends
	 * the same action without one.
	 */
	public static boolean pay(String[] params) throws ApiException, Exception {
		boolean needOTP = false;
		String imei = params[0];
		String card = params[1];
		String exp_date = params[2];
		String amount = params[3];
		String currency = params[4];
		String phone = params[5];
		// Straight and single quotes are removed before escaping, so a description such as Joe's
		// "shop" is sent as Joes shop.
		String description = params[6].replace("\"", "").replace("'", "");
		String track = params[7];

		StringBuilder sb = new StringBuilder();
		sb.append("{");
		sb.append("\"action\":\"pay_create\",");
		sb.append("\"imei\":\"").append(jsonValue(imei)).append("\",");
		sb.append("\"card\":\"").append(jsonValue(card)).append("\",");
		// An empty track selects the expiry-date field instead, so exactly one of "exp_date" or
		// "track" appears in the body; track must not be null because equals is called on it.
		if (track.equals(""))
			sb.append("\"exp_date\":\"").append(jsonValue(exp_date)).append("\",");
		else
			sb.append("\"track\":\"").append(jsonValue(track)).append("\",");
		sb.append("\"amount\":\"").append(jsonValue(amount)).append("\",");
		sb.append("\"currency\":\"").append(jsonValue(currency)).append("\",");
		sb.append("\"phone\":\"").append(jsonValue(phone)).append("\",");
		sb.append("\"description\":\"").append(jsonValue(description)).append("\"");
		sb.append("}");
		String sysEncoding = System.getProperty("file.encoding");
		LogWriter.write("System encoding:" + sysEncoding);
		String q = sb.toString();
		// Only amount and currency are logged for this request, so card data does not reach the
		// log.
		LogWriter.write("LIQPAY REQ: amount " + amount + " " + currency);
		LogWriter.write("Time start request = " + getCurrDateTime());
		String resp = Http.Request(URL, "POST", q, "text/xml");
		LogWriter.write("Time finish request = " + getCurrDateTime());
		LogWriter.write("LIQPAY RESP:" + resp);

		// A reply whose "response" is an empty string would make getJSONObject throw a
		// JSONException, so this exact text is turned into the "try_later" error first. The match
		// is literal, down to the space after the colon.
		if (resp.equals("{\"response\": \"\"}"))
			throw new ApiException(ua.renlalix.merchant.utils.Error
					.getError("try_later"));

		// nextValue returns whatever top-level value the text holds; a reply that is not a JSON
		// object fails here with a ClassCastException.
		JSONObject object = (JSONObject) new JSONTokener(resp).nextValue();
		object = object.getJSONObject("response");

		String status = object.getString("status");

		// Any status other than "failure" falls through to read "need_otp", which must then be
		// present or getString throws.
		if (status.equals("failure")) {
			String errCode = object.getString("code");
			throw new ApiException(ua.renlalix.merchant.utils.Error
					.getError(errCode));
		}
		String otp = object.getString("need_otp");
		needOTP = otp.equals("yes");
		return needOTP;

	}

	/**
	 * Expects imei and otp in that order, and returns the server's "transaction_id" as decimal
	 * text.
	 */
	public static String payConfirm(String[] params) throws ApiException,
			Exception {

		String imei = params[0];
		String otp = params[1];

		StringBuilder sb = new StringBuilder();
		sb.append("{");
		sb.append("\"action\":\"pay_confirm\",");
		sb.append("\"imei\":\"").append(jsonValue(imei)).append("\",");
		sb.append("\"otp\":\"").append(jsonValue(otp)).append("\"");
		sb.append("}");
		LogWriter.write("PAY_CONFIRM REQUEST:" + sb.toString());
		LogWriter.write("Time start request = " + getCurrDateTime());
		String resp = Http.Request(URL, "POST", sb.toString(), "text/xml");
		LogWriter.write("Time finish request = " + getCurrDateTime());
		LogWriter.write("PAY_CONFIRM RESP:" + resp);
		if (resp.equals("{\"response\": \"\"}"))
			throw new ApiException(ua.renlalix.merchant.utils.Error
					.getError("try_later"));

		JSONObject object = (JSONObject) new JSONTokener(resp).nextValue();
		object = object.getJSONObject("response");

		String status = object.getString("status");

		if (status.equals("failure")) {
			String errCode = object.getString("code");
			// The raw server code is stored through the worker's static setErrorCode before the
			// translated exception is thrown, so that class can react to the specific code and not
			// just the message.
			LiqPayWorker.setErrorCode(errCode);
			throw new ApiException(ua.renlalix.merchant.utils.Error
					.getError(errCode));
		}
		// The id is read with getInt, so it must be a number or numeric text in the reply; for
		// example 12345 becomes "12345".
		String transaction_id = Integer.toString(object
				.getInt("transaction_id"));
		return transaction_id;
	}

	/**
	 * Takes only the imei at index 0 and confirms the pending payment with no otp field in the
	 * body.
	 */
	public static String payConfirmNoOTP(String[] params) throws ApiException,
			Exception {

		String imei = params[0];

		StringBuilder sb = new StringBuilder();
		sb.append("{");
		sb.append("\"action\":\"pay_confirm\",");
		sb.append("\"imei\":\"").append(jsonValue(imei)).append("\"");
		sb.append("}");
		LogWriter.write("PAY_CONFIRM REQUEST:" + sb.toString());
		LogWriter.write("Time start request = " + getCurrDateTime());
		String resp = Http.Request(URL, "POST", sb.toString(), "text/xml");
		LogWriter.write("Time finish request = " + getCurrDateTime());
		LogWriter.write("PAY_CONFIRM RESP:" + resp);
		// This method parses the reply directly, without the empty-"response" check that pay and
		// payConfirm make first.
		JSONObject object = (JSONObject) new JSONTokener(resp).nextValue();
		object = object.getJSONObject("response");

		String status = object.getString("status");

		if (status.equals("failure")) {
			String errCode = object.getString("code");
			throw new ApiException(ua.renlalix.merchant.utils.Error
					.getError(errCode));
		}
		// The id is read with getString here, whereas payConfirm reads it with getInt.
		String transaction_id = object.getString("transaction_id");
		return transaction_id;
	}

	/**
	 * Performs the "login" action for a device. On success it returns a Hashtable with "alert",
	 * "ipay_status" and "version" as Strings and "currencies" as a String[]; it throws on
	 * "failure" and returns null for any other status.
	 */
	public static Hashtable isRegister(String imei) throws ApiException,
			Exception {

		StringBuilder sb = new StringBuilder();
		String[] currencies = null;

		Hashtable userData = null;

		sb.append("{");
		sb.append("\"action\":\"login\",");
		// Sends the version currently held in the static field, which is the default or the value
		// from the last successful login.
		sb.append("\"version\":\"").append(jsonValue(version)).append("\",");
		sb.append("\"imei\":\"").append(jsonValue(imei)).append("\"");
		sb.append("}");
		LogWriter.write("PRELOAD REQUEST:" + sb.toString());
		LogWriter.write("Time start request = " + getCurrDateTime());
		String resp = Http.Request(URL, "POST", sb.toString(), "text/xml");
		LogWriter.write("Time finish request = " + getCurrDateTime());
		LogWriter.write("PRELOAD RESP:" + resp);
		JSONObject object = (JSONObject) new JSONTokener(resp).nextValue();
		object = object.getJSONObject("response");

		String status = object.getString("status");

		// All four fields must be present on success, or getString/getJSONArray throws before the
		// table is built.
		if (status.equals("success")) {
			String ipay_status = object.getString("ipay_status");
			String alert = object.getString("alert");
			JSONArray jsonCurr = object.getJSONArray("currencies");
			currencies = new String[jsonCurr.length()];
			for (int i = 0; i < jsonCurr.length(); i++) {
				currencies[i] = jsonCurr.getString(i);
			}
			// Updates the shared static version before building the table, so getVersion reflects
			// the server's value even if the caller ignores the returned table.
			version = object.getString("version");
			userData = new Hashtable();
			userData.put("alert", alert);
			userData.put("ipay_status", ipay_status);
			userData.put("version", version);
			userData.put("currencies", currencies);

		} else if (status.equals("failure")) {
			String errCode = object.getString("code");
			throw new ApiException(ua.renlalix.merchant.utils.Error
					.getError(errCode));
		}
		// Callers must handle a null table, which only occurs when the status is neither "success"
		// nor "failure".
		return userData;
	}

	/**
	 * Asks the server to send a one-time code for a phone. The input order is login (sent as
	 * "phone") first and imei second, which is the reverse of most other methods here.
	 */
	public static boolean getOTP(String[] param) throws ApiException,
			Exception {

		boolean rez = false;
		// The login value is what goes into the "phone" field of the request.
		String login = param[0];
		String imei = param[1];

		StringBuilder sb = new StringBuilder();

		sb.append("{");
		sb.append("\"action\":\"otp\",");
		sb.append("\"imei\":\"").append(jsonValue(imei)).append("\",");
		sb.append("\"phone\":\"").append(jsonValue(login)).append("\"");
		sb.append("}");
		LogWriter.write("GET_OTP REQUEST:" + sb.toString());
		LogWriter.write("Time start request = " + getCurrDateTime());
		String resp = Http.Request(URL, "POST", sb.toString(), "text/xml");
		LogWriter.write("Time finish request = " + getCurrDateTime());
		LogWriter.write("GET_OTP RESP:" + resp);
		JSONObject object = (JSONObject) new JSONTokener(resp).nextValue();
		object = object.getJSONObject("response");

		String status = object.getString("status");

		if (status.equals("success")) {
			rez = true;
		} else if (status.equals("failure")) {
			String errCode = object.getString("code");
			throw new ApiException(ua.renlalix.merchant.utils.Error
					.getError(errCode));
		}
		return rez;
	}

	/**
	 * Verifies a one-time code for a device and returns {ipay_status, p24_status}. Both entries
	 * stay empty strings when the status is neither "success" nor "failure".
	 */
	public static String[] checkOTP(String[] param) throws ApiException,
			Exception {
		String p24_status = "";
		String ipay_status = "";

		String[] result = new String[2];
		String imei = param[0];
		String otp = param[1];

		StringBuilder sb = new StringBuilder();

		sb.append("{");
		sb.append("\"action\":\"check_otp\",");
		sb.append("\"imei\":\"").append(jsonValue(imei)).append("\",");
		sb.append("\"otp\":\"").append(jsonValue(otp)).append("\"");
		sb.append("}");
		LogWriter.write("CHECK_OTP REQUEST:" + sb.toString());
		LogWriter.write("Time start request = " + getCurrDateTime());
		String resp = Http.Request(URL, "POST", sb.toString(), "text/xml");
		LogWriter.write("Time finish request = " + getCurrDateTime());
		LogWriter.write("CHECK_OTP RESP:" + resp);
		JSONObject object = (JSONObject) new JSONTokener(resp).nextValue();
		object = object.getJSONObject("response");

		String status = object.getString("status");

		if (status.equals("success")) {
			p24_status = object.getString("p24_status");
			ipay_status = object.getString("ipay_status");

		} else if (status.equals("failure")) {
			String errCode = object.getString("code");
			throw new ApiException(ua.renlalix.merchant.utils.Error
					.getError(errCode));
		}
		// The result order is the reverse of the order the fields were read in: index 0 holds
		// "ipay_status" and index 1 holds "p24_status".
		result[0] = ipay_status;
		result[1] = p24_status;

		return result;
	}

	/**
	 * Checks a phone and password for a device and returns {active, needOTP}, where each flag is
	 * true only when the matching field is exactly "yes". For example, "active":"no" with
	 * "need_otp":"yes" gives {false, true}.
	 */
	public static boolean[] loginRegUser(String[] param) throws ApiException,
			Exception {
		boolean[] rez = { false, false };

		boolean needOTP = false;
		boolean isActive = false;
		String imei = param[0];
		String login = param[1];
		String pass = param[2];

		StringBuilder sb = new StringBuilder();

		sb.append("{");
		sb.append("\"action\":\"check_password\",");
		sb.append("\"imei\":\"").append(jsonValue(imei)).append("\",");
		sb.append("\"phone\":\"").append(jsonValue(login)).append("\",");
		sb.append("\"password\":\"").append(jsonValue(pass)).append("\"");
		sb.append("}");
		// The mask works by replacing the exact escaped password fragment that was appended above,
		// so the logged line shows *** while the request itself still carries the real value.
		LogWriter.write("CHECK_PASS REQUEST:" + sb.toString().replace("\"password\":\"" + jsonValue(pass) + "\"", "\"password\":\"***\""));
		LogWriter.write("Time start request = " + getCurrDateTime());
		String resp = Http.Request(URL, "POST", sb.toString(), "text/xml");
		LogWriter.write("Time finish request = " + getCurrDateTime());
		LogWriter.write("CHECK_PASS RESP:" + resp);
		// Here the empty-"response" reply produces a plain "Empty JSON" message instead of a
		// translated error.
		if (resp.equals("{\"response\": \"\"}"))
			throw new ApiException("Empty JSON");
		JSONObject object = (JSONObject) new JSONTokener(resp).nextValue();
		object = object.getJSONObject("response");

		String status = object.getString("status");

		if (status.equals("failure")) {
			String errCode = object.getString("code");
			throw new ApiException(ua.renlalix.merchant.utils.Error
					.getError(errCode));
		}
		String otp = object.getString("need_otp");
		needOTP = otp.equals("yes");
		String active = object.getString("active");
		if (active.equals("yes"))
			isActive = true;
		else
			isActive = false;
		// With any status other than "failure", both "active" and "need_otp" must be present or
		// getString throws.
		rez[0] = isActive;
		rez[1] = needOTP;

		return rez;
	}

	/**
	 * Expects nine positional values: imei, inn, pay_way, pay_number, mfo, okpo, email, company
	 * and password. Sends a "registration" request with reg_type "full". Returns true only on
	 * "success", throws on "failure", and returns false for any other status.
	 */
	public static boolean registerFullNewUser(String[] param)
			throws ApiException, Exception {
		boolean rez = false;

		String imei = param[0];
		String inn = param[1];
		String pay_way = param[2];
		String pay_number = param[3];
		String mfo = param[4];
		String okpo = param[5];
		String email = param[6];
		// Quotes are stripped from the company name before escaping, as is done for the payment
		// description.
		String company = param[7].replace("\"", "").replace("'", "");
		String password = param[8];

		StringBuilder sb = new StringBuilder();

		sb.append("{");
		sb.append("\"action\":\"registration\",");
		sb.append("\"imei\":\"").append(jsonValue(imei)).append("\",");
		sb.append("\"reg_type\":\"").append("full")
				.append("\",");
		sb.append("\"inn\":\"").append(jsonValue(inn)).append("\",");
		sb.append("\"pay_way\":\"").append(jsonValue(pay_way)).append("\",");
		sb.append("\"pay_number\":\"").append(jsonValue(pay_number)).append("\",");
		sb.append("\"mfo\":\"").append(jsonValue(mfo)).append("\",");
		sb.append("\"okpo\":\"").append(jsonValue(okpo)).append("\",");
		sb.append("\"password\":\"").append(jsonValue(password)).append("\",");
		sb.append("\"company\":\"").append(jsonValue(company)).append("\",");
		sb.append("\"email\":\"").append(jsonValue(email)).append("\"");
		sb.append("}");
		// The password is masked in the log in the same way as in loginRegUser.
		LogWriter.write("FULL REGISTER REQUEST:" + sb.toString().replace("\"password\":\"" + jsonValue(password) + "\"", "\"password\":\"***\""));
		LogWriter.write("Time start request = " + getCurrDateTime());
		String resp = Http.Request(URL, "POST", sb.toString(), "text/xml");
		LogWriter.write("Time finish request = " + getCurrDateTime());
		LogWriter.write("FULL REGISTER RESP:" + resp);
		if (resp.equals("{\"response\": \"\"}"))
			throw new ApiException("Empty JSON");
		JSONObject object = (JSONObject) new JSONTokener(resp).nextValue();
		object = object.getJSONObject("response");

		String status = object.getString("status");

		if (status.equals("success")) {
			rez = true;
		} else if (status.equals("failure")) {
			String errCode = object.getString("code");
			throw new ApiException(ua.renlalix.merchant.utils.Error
					.getError(errCode));
		}

		return rez;
	}

	/**
	 * The "light" registration takes seven values (imei, pay_way, pay_number, mfo, okpo, email,
	 * company) and sends neither inn nor password, so there is nothing to mask in the log.
	 */
	public static boolean registerLiteNewUser(String[] param)
			throws ApiException, Exception {
		boolean rez = false;

		String imei = param[0];
		String pay_way = param[1];
		String pay_number = param[2];
		String mfo = param[3];
		String okpo = param[4];
		String email = param[5];
		String company = param[6].replace("\"", "").replace("'", "");

		StringBuilder sb = new StringBuilder();

		sb.append("{");
		sb.append("\"action\":\"registration\",");
		sb.append("\"imei\":\"").append(jsonValue(imei)).append("\",");
		// reg_type is the only field that tells this request apart from the full registrations
		// that share the "registration" action.
		sb.append("\"reg_type\":\"").append("light")
				.append("\",");
		sb.append("\"pay_way\":\"").append(jsonValue(pay_way)).append("\",");
		sb.append("\"pay_number\":\"").append(jsonValue(pay_number)).append("\",");
		sb.append("\"mfo\":\"").append(jsonValue(mfo)).append("\",");
		sb.append("\"okpo\":\"").append(jsonValue(okpo)).append("\",");
		sb.append("\"company\":\"").append(jsonValue(company)).append("\",");
		sb.append("\"email\":\"").append(jsonValue(email)).append("\"");
		sb.append("}");
		LogWriter.write("LITE REGISTER REQUEST:" + sb.toString());
		LogWriter.write("Time start request = " + getCurrDateTime());
		String resp = Http.Request(URL, "POST", sb.toString(), "text/xml");
		LogWriter.write("Time finish request = " + getCurrDateTime());
		LogWriter.write("LITE REGISTER RESP:" + resp);
		if (resp.equals("{\"response\": \"\"}"))
			throw new ApiException("Empty JSON");
		JSONObject object = (JSONObject) new JSONTokener(resp).nextValue();
		object = object.getJSONObject("response");

		String status = object.getString("status");

		if (status.equals("success")) {
			rez = true;
		} else if (status.equals("failure")) {
			String errCode = object.getString("code");
			throw new ApiException(ua.renlalix.merchant.utils.Error
					.getError(errCode));
		}

		return rez;
	}

	/**
	 * Sends "check_password" with just imei and password, with no phone, and returns the server's
	 * "active" text unchanged. The result is an empty string when the status is neither "success"
	 * nor "failure".
	 */
	public static String checkAnotherImeiUser(String[] params)
			throws ApiException, Exception {

		String active_status = "";
		String imei = params[0];
		String password = params[1];

		StringBuilder sb = new StringBuilder();

		sb.append("{");
		sb.append("\"action\":\"check_password\",");
		sb.append("\"imei\":\"").append(jsonValue(imei)).append("\",");
		sb.append("\"password\":\"").append(jsonValue(password)).append("\"");
		sb.append("}");
		LogWriter.write("ANOTHER_IMEI REQUEST:" + sb.toString().replace("\"password\":\"" + jsonValue(password) + "\"", "\"password\":\"***\""));
		LogWriter.write("Time start request = " + getCurrDateTime());
		String resp = Http.Request(URL, "POST", sb.toString(), "text/xml");
		LogWriter.write("Time finish request = " + getCurrDateTime());
		LogWriter.write("ANOTHER_IMEI RESP:" + resp);
		if (resp.equals("{\"response\": \"\"}"))
			throw new ApiException("Empty JSON");
		JSONObject object = (JSONObject) new JSONTokener(resp).nextValue();
		object = object.getJSONObject("response");

		String status = object.getString("status");

		// The value is returned as received, for example "yes" or "no", and is not converted to a
		// boolean here.
		if (status.equals("success")) {
			active_status = object.getString("active");
		} else if (status.equals("failure")) {
			String errCode = object.getString("code");
			throw new ApiException(ua.renlalix.merchant.utils.Error
					.getError(errCode));
		}

		return active_status;
	}

	/**
	 * Uploads an image for a completed transaction. The inputs are imei, email, image and
	 * transaction_id, in a different order from the JSON fields. The image text is escaped like
	 * any other value and written into both the request and the log.
	 */
	public static boolean sendPaymentSign(String[] params) throws ApiException,
			Exception {
		boolean rez = false;
		String imei = params[0];
		String email = params[1];
		String image = params[2];
		String transaction_id = params[3];
		StringBuilder sb = new StringBuilder();

		sb.append("{");
		sb.append("\"action\":\"caption\",");
		sb.append("\"imei\":\"").append(jsonValue(imei)).append("\",");
		sb.append("\"transaction_id\":\"").append(jsonValue(transaction_id)).append("\",");
		sb.append("\"image\":\"").append(jsonValue(image)).append("\",");
		sb.append("\"email\":\"").append(jsonValue(email)).append("\"");
		sb.append("}");
		LogWriter.write("SEND_SIGN REQUEST:" + sb.toString());
		LogWriter.write("Time start request = " + getCurrDateTime());
		String resp = Http.Request(URL, "POST", sb.toString(), "text/xml");
		LogWriter.write("Time finish request = " + getCurrDateTime());
		LogWriter.write("SEND_SIGN RESP:" + resp);
		if (resp.equals("{\"response\": \"\"}"))
			throw new ApiException("Empty JSON");
		JSONObject object = (JSONObject) new JSONTokener(resp).nextValue();
		object = object.getJSONObject("response");

		String status = object.getString("status");

		if (status.equals("failure")) {
			String errCode = object.getString("code");
			throw new ApiException(ua.renlalix.merchant.utils.Error
					.getError(errCode));
		}
		// Any status other than "failure" counts as success here, including a missing or
		// unexpected status value.
		rez = true;
		return rez;
	}

	/**
	 * Sends an "order_reader" request built from the phone plus two fixed fields. Returns true
	 * only on "success", throws on "failure", and returns false for any other status.
	 */
	public static boolean orderReader(String[] params) throws ApiException,
			Exception {
		boolean rez = false;
		String imei = params[0];
		String phone = params[1];

		StringBuilder sb = new StringBuilder();

		sb.append("{");
		sb.append("\"action\":\"order_reader\",");
		// sys_id and status are fixed literals and never vary per call.
		sb.append("\"sys_id\":\"").append("IPAY").append("\",");
		sb.append("\"phone\":\"").append(jsonValue(phone)).append("\",");
		sb.append("\"status\":\"").append("created").append("\"");
		sb.append("}");
		LogWriter.write("ORDER READER REQUEST:" + sb.toString());
		LogWriter.write("Time start request = " + getCurrDateTime());
		String resp = Http.Request(URL, "POST", sb.toString(), "text/xml");
		LogWriter.write("Time finish request = " + getCurrDateTime());
		LogWriter.write("ORDER READER RESP:" + resp);
		if (resp.equals("{\"response\": \"\"}"))
			throw new ApiException("Empty JSON");
		JSONObject object = (JSONObject) new JSONTokener(resp).nextValue();
		object = object.getJSONObject("response");

		String status = object.getString("status");

		if (status.equals("success")) {
			rez = true;
		} else if (status.equals("failure")) {
			String errCode = object.getString("code");
			throw new ApiException(ua.renlalix.merchant.utils.Error
					.getError(errCode));
		}

		return rez;
	}

	/**
	 * Sends an activation code for a device. Returns true only on "success", throws on "failure",
	 * and returns false for any other status.
	 */
	public static boolean activateUser(String[] params) throws ApiException,
			Exception {
		boolean rez = false;
		String imei = params[0];
		String code = params[1];
		StringBuilder sb = new StringBuilder();

		sb.append("{");
		sb.append("\"action\":\"activation\",");
		sb.append("\"imei\":\"").append(jsonValue(imei)).append("\",");
		sb.append("\"code\":\"").append(jsonValue(code)).append("\"");
		sb.append("}");
		LogWriter.write("ACTIVATION REQUEST:" + sb.toString());
		LogWriter.write("Time start request = " + getCurrDateTime());
		String resp = Http.Request(URL, "POST", sb.toString(), "text/xml");
		LogWriter.write("Time finish request = " + getCurrDateTime());
		LogWriter.write("ACTIVATION RESP:" + resp);
		if (resp.equals("{\"response\": \"\"}"))
			throw new ApiException("Empty JSON");
		JSONObject object = (JSONObject) new JSONTokener(resp).nextValue();
		object = object.getJSONObject("response");

		String status = object.getString("status");

		if (status.equals("success")) {
			rez = true;
		} else if (status.equals("failure")) {
			String errCode = object.getString("code");
			throw new ApiException(ua.renlalix.merchant.utils.Error
					.getError(errCode));
		}

		return rez;
	}

	/**
	 * Fetches the device's transactions and maps each array element onto a Transaction, keeping
	 * the server's order. An empty "transactions" array yields a list with no entries.
	 */
	public static TransactionList getTransactionsList(String[] params)
			throws ApiException, Exception {
		boolean rez = false;
		String imei = params[0];
		ArrayList<Transaction> transArr = new ArrayList<Transaction>();
		TransactionList trans = new TransactionList();

		StringBuilder sb = new StringBuilder();

		sb.append("{");
		sb.append("\"action\":\"transactions\",");
		sb.append("\"imei\":\"").append(jsonValue(imei)).append("\"");
		sb.append("}");
		LogWriter.write("GET TRANSACTIONS LIST REQUEST:" + sb.toString());
		LogWriter.write("Time start request = " + getCurrDateTime());
		String resp = Http.Request(URL, "POST", sb.toString(), "text/xml");
		LogWriter.write("Time finish request = " + getCurrDateTime());
		LogWriter.write("GET TRANSACTIONS LIST RESP:" + resp);
		if (resp.equals("{\"response\": \"\"}"))
			throw new ApiException("Empty JSON");
		JSONObject object = (JSONObject) new JSONTokener(resp).nextValue();
		object = object.getJSONObject("response");

		String status = object.getString("status");

		if (status.equals("failure")) {
			String errCode = object.getString("code");
			throw new ApiException(ua.renlalix.merchant.utils.Error
					.getError(errCode));
		}

		// For any status other than "failure" the "transactions" array must be present, or
		// getJSONArray throws.
		JSONArray transList = object.getJSONArray("transactions");
		for (int i = 0; i < transList.length(); i++) {
			Transaction trans1 = new Transaction();
			trans1.setStatus(transList.getJSONObject(i).getString("status"));
			trans1.setDescription(transList.getJSONObject(i).getString(
					"description"));
			trans1.setCard_to(transList.getJSONObject(i).getString("card"));
			trans1.setCurrency(transList.getJSONObject(i).getString("currency"));
			trans1.setAmount(transList.getJSONObject(i).getString("amount"));
			trans1.setDate(transList.getJSONObject(i).getString("date"));
			// Every element must carry status, description, card, currency, amount, date, id and
			// comission. A single missing key aborts the whole list with a JSONException, and id
			// must be numeric because getInt is used; "card" is stored through setCard_to.
			trans1.setId(Integer.toString(transList.getJSONObject(i).getInt(
					"id")));
			trans1.setComission(transList.getJSONObject(i).getString(
					"comission"));
			transArr.add(trans1);
		}
		trans.setTransList(transArr);

		return trans;
	}

	/**
	 * Escapes a value for use between the quotes of a hand-built JSON string. JSONObject.quote
	 * returns the value wrapped in double quotes with escapes applied, and this method strips
	 * those outer quotes. For example, the input a"b gives the quoted form "a\"b", which is
	 * returned as a\"b.
	 */
	private static String jsonValue(String value) {
		// A null value passes through as null, and StringBuilder.append then writes the four
		// characters null between the quotes.
		if (value == null)
			return null;
		String quoted = JSONObject.quote(value);
		// The quoted form always starts and ends with a quote character, so an empty input comes
		// back as an empty string.
		return quoted.substring(1, quoted.length() - 1);
	}

	/**
	 * Builds the timestamp used in the request timing log lines from the default Calendar's time
	 * zone and locale.
	 */
	private static String getCurrDateTime() {
		Calendar c = Calendar.getInstance();
		// Calendar.MONTH counts from 0, hence the +1. The parts are not zero-padded, so month 0,
		// minute 7 and millisecond 45 print as 1, 7 and 45.
		String date = c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-"
				+ c.get(Calendar.DAY_OF_MONTH) + " at "
				+ c.get(Calendar.HOUR_OF_DAY) + ":" + c.get(Calendar.MINUTE)
				+ ":" + c.get(Calendar.SECOND) + ":"
				+ c.get(Calendar.MILLISECOND);
		return date;
	}

	/**
	 * Reads the stored payout and contact details for a device into a new User. When the status is
	 * neither "success" nor "failure", the User is returned with none of its fields set by this
	 * method.
	 */
	public static User getUserInfo(String imei) throws ApiException, Exception {
		User user = new User();

		StringBuilder sb = new StringBuilder();
		sb.append("{");
		sb.append("\"action\":\"user_info\",");
		sb.append("\"imei\":\"").append(jsonValue(imei)).append("\"");
		sb.append("}");
		LogWriter.write("USER_INFO REQUEST:" + sb.toString());
		LogWriter.write("Time start request = " + getCurrDateTime());
		String resp = Http.Request(URL, "POST", sb.toString(), "text/xml");
		LogWriter.write("Time finish request = " + getCurrDateTime());
		LogWriter.write("USER_INFO RESP:" + resp);
		if (resp.equals("{\"response\": \"\"}\n")) {
			LogWriter.write("Empty JSON");
			throw new ApiException("Error");

		}
		JSONObject object = (JSONObject) new JSONTokener(resp).nextValue();
		object = object.getJSONObject("response");

		String status = object.getString("status");

		if (status.equals("success")) {

			JSONObject clientObj = object.getJSONObject("user_info");
			user.setEmail(clientObj.getString("email"));
			user.setPayway(clientObj.getString("pay_way"));
			user.setPayNumber(clientObj.getString("pay_number"));
			// The three fields are treated as one group: if any of them is missing, all three are
			// set to "". For example, with "mfo" present but "okpo" absent, the mfo value set
			// first is overwritten with an empty string.
			try {
				user.setMfo(clientObj.getString("mfo"));
				user.setOkpo(clientObj.getString("okpo"));
				user.setCompany(clientObj.getString("company"));
			} catch (Exception ex) {
				user.setMfo("");
				user.setOkpo("");
				user.setCompany("");
			}
		} else if (status.equals("failure")) {
			String errCode = object.getString("code");
			throw new ApiException(ua.renlalix.merchant.utils.Error
					.getError(errCode));
		}
		return user;
	}

	/**
	 * Sends every editable field of the given User in an "edit_user_info" request. Returns true
	 * only on "success", throws on "failure", and returns false for any other status.
	 */
	public static boolean editUserInfo(User user) throws ApiException,
			Exception {

		boolean result = false;

		StringBuilder sb = new StringBuilder();
		sb.append("{");
		sb.append("\"action\":\"edit_user_info\",");
		sb.append("\"imei\":\"").append(jsonValue(user.getImei())).append("\",");
		sb.append("\"pay_way\":\"").append(jsonValue(user.getPayway())).append("\",");
		sb.append("\"pay_number\":\"").append(jsonValue(user.getPayNumber())).append("\",");
		sb.append("\"mfo\":\"").append(jsonValue(user.getMfo())).append("\",");
		sb.append("\"okpo\":\"").append(jsonValue(user.getOkpo())).append("\",");
		// getCompany must not be null here, because replace runs before jsonValue gets a chance to
		// handle null. Quotes are removed as in the registration calls.
		sb.append("\"company\":\"").append(jsonValue(user.getCompany().replace("\"", "").replace("'", "")))
				.append("\",");
		sb.append("\"email\":\"").append(jsonValue(user.getEmail())).append("\"");
		sb.append("}");
		LogWriter.write("EDIT_USER_INFO REQUEST:" + sb.toString());
		LogWriter.write("Time start request = " + getCurrDateTime());
		String resp = Http.Request(URL, "POST", sb.toString(), "text/xml");
		LogWriter.write("Time finish request = " + getCurrDateTime());
		LogWriter.write("EDIT_USER_INFO RESP:" + resp);
		if (resp.equals("{\"response\": \"\"}\n")) {
			LogWriter.write("Empty JSON");
			throw new ApiException("Error");

		}
		JSONObject object = (JSONObject) new JSONTokener(resp).nextValue();
		object = object.getJSONObject("response");

		String status = object.getString("status");

		if (status.equals("success")) {
			result = true;
		} else if (status.equals("failure")) {
			String errCode = object.getString("code");
			throw new ApiException(ua.renlalix.merchant.utils.Error
					.getError(errCode));
		}
		return result;

	}

	/**
	 * Confirms a pending profile edit with imei and otp. The result follows the same
	 * success/failure/other rule as editUserInfo.
	 */
	public static boolean editUserInfoConfirm(String[] param)
			throws ApiException, Exception {
		boolean result = false;

		String imei = param[0];
		String otp = param[1];
		
		StringBuilder sb = new StringBuilder();
		sb.append("{");
		sb.append("\"action\":\"edit_user_info_confirm\",");
		sb.append("\"imei\":\"").append(jsonValue(imei)).append("\",");
		sb.append("\"otp\":\"").append(jsonValue(otp)).append("\"");
		sb.append("}");
		LogWriter.write("CHECK_OTP REQUEST:" + sb.toString());
		LogWriter.write("Time start request = " + getCurrDateTime());
		String resp = Http.Request(URL, "POST", sb.toString(), "text/xml");
		LogWriter.write("Time finish request = " + getCurrDateTime());
		LogWriter.write("CHECK_OTP RESP:" + resp);
		if (resp.equals("{\"response\": \"\"}")) {
			throw new ApiException("Empty JSON");
		}
		JSONObject object = (JSONObject) new JSONTokener(resp).nextValue();
		object = object.getJSONObject("response");

		String status = object.getString("status");

		if (status.equals("success")) {
			result = true;
		} else if (status.equals("failure")) {
			String errCode = object.getString("code");
			throw new ApiException(ua.renlalix.merchant.utils.Error
					.getError(errCode));
		}
		return result;
	}

	/**
	 * Expects fourteen positional values: imei, three name parts, document serial and number, inn,
	 * pay_way, pay_number, mfo, okpo, email, company and password. Sends them as a full
	 * registration. Returns true only on "success" and throws on "failure".
	 */
	public static boolean registerNotClientUA(String[] param)
			throws ApiException, Exception {
		boolean rez = false;

		String imei = param[0];
		String sname = param[1];
		String fname = param[2];
		String mname = param[3];
		String serial = param[4];
		String number = param[5];
		String inn = param[6];
		String pay_way = param[7];
		String pay_number = param[8];
		String mfo = param[9];
		String okpo = param[10];
		String email = param[11];
		String company = param[12].replace("\"", "").replace("'", "");
		String password = param[13];

		StringBuilder sb = new StringBuilder();

		sb.append("{");
		sb.append("\"action\":\"registration\",");
		sb.append("\"imei\":\"").append(jsonValue(imei)).append("\",");
		sb.append("\"reg_type\":\"").append("full")
				.append("\",");
		// The surname goes out as "lname" and the middle name as "pname"; the input names differ
		// from the JSON keys.
		sb.append("\"lname\":\"").append(jsonValue(sname)).append("\",");
		sb.append("\"fname\":\"").append(jsonValue(fname)).append("\",");
		sb.append("\"pname\":\"").append(jsonValue(mname)).append("\",");
		sb.append("\"serial\":\"").append(jsonValue(serial)).append("\",");
		sb.append("\"number\":\"").append(jsonValue(number)).append("\",");
		sb.append("\"inn\":\"").append(jsonValue(inn)).append("\",");
		sb.append("\"pay_way\":\"").append(jsonValue(pay_way)).append("\",");
		sb.append("\"pay_number\":\"").append(jsonValue(pay_number)).append("\",");
		sb.append("\"mfo\":\"").append(jsonValue(mfo)).append("\",");
		sb.append("\"okpo\":\"").append(jsonValue(okpo)).append("\",");
		sb.append("\"password\":\"").append(jsonValue(password)).append("\",");
		sb.append("\"company\":\"").append(jsonValue(company)).append("\",");
		sb.append("\"email\":\"").append(jsonValue(email)).append("\"");
		sb.append("}");
		LogWriter
				.write("NOT CLIENT UA GE REGISTER REQUEST:" + sb.toString().replace("\"password\":\"" + jsonValue(password) + "\"", "\"password\":\"***\""));
		LogWriter.write("Time start request = " + getCurrDateTime());
		String resp = Http.Request(URL, "POST", sb.toString(), "text/xml");
		LogWriter.write("Time finish request = " + getCurrDateTime());
		LogWriter.write("NOT CLIENT UA GE REGISTER RESP:" + resp);
		JSONObject object = (JSONObject) new JSONTokener(resp).nextValue();
		object = object.getJSONObject("response");

		String status = object.getString("status");

		if (status.equals("success")) {
			rez = true;
		} else if (status.equals("failure")) {
			String errCode = object.getString("code");
			throw new ApiException(ua.renlalix.merchant.utils.Error
					.getError(errCode));
		}

		return rez;
	}

	/**
	 * Expects twelve positional values. This is the same full registration as registerNotClientUA,
	 * but without the document serial and number.
	 */
	public static boolean registerNotClientGE(String[] param)
			throws ApiException, Exception {
		boolean rez = false;

		String imei = param[0];
		// Quotes are removed from each of the three name parts before escaping.
		String sname = param[1].replace("\"", "").replace("'", "");
		String fname = param[2].replace("\"", "").replace("'", "");
		String mname = param[3].replace("\"", "").replace("'", "");
		String inn = param[4];
		String pay_way = param[5];
		String pay_number = param[6];
		String mfo = param[7];
		String okpo = param[8];
		String email = param[9];
		String company = param[10].replace("\"", "").replace("'", "");
		String password = param[11];

		StringBuilder sb = new StringBuilder();

		sb.append("{");
		sb.append("\"action\":\"registration\",");
		sb.append("\"imei\":\"").append(jsonValue(imei)).append("\",");
		sb.append("\"reg_type\":\"").append("full")
				.append("\",");
		sb.append("\"lname\":\"").append(jsonValue(sname)).append("\",");
		sb.append("\"fname\":\"").append(jsonValue(fname)).append("\",");
		sb.append("\"pname\":\"").append(jsonValue(mname)).append("\",");
		sb.append("\"inn\":\"").append(jsonValue(inn)).append("\",");
		sb.append("\"pay_way\":\"").append(jsonValue(pay_way)).append("\",");
		sb.append("\"pay_number\":\"").append(jsonValue(pay_number)).append("\",");
		sb.append("\"mfo\":\"").append(jsonValue(mfo)).append("\",");
		sb.append("\"okpo\":\"").append(jsonValue(okpo)).append("\",");
		sb.append("\"password\":\"").append(jsonValue(password)).append("\",");
		sb.append("\"company\":\"").append(jsonValue(company)).append("\",");
		sb.append("\"email\":\"").append(jsonValue(email)).append("\"");
		sb.append("}");
		LogWriter
				.write("NOT CLIENT UA GE REGISTER REQUEST:" + sb.toString().replace("\"password\":\"" + jsonValue(password) + "\"", "\"password\":\"***\""));
		LogWriter.write("Time start request = " + getCurrDateTime());
		String resp = Http.Request(URL, "POST", sb.toString(), "text/xml");
		LogWriter.write("Time finish request = " + getCurrDateTime());
		LogWriter.write("NOT CLIENT UA GE REGISTER RESP:" + resp);
		JSONObject object = (JSONObject) new JSONTokener(resp).nextValue();
		object = object.getJSONObject("response");

		String status = object.getString("status");

		if (status.equals("success")) {
			rez = true;
		} else if (status.equals("failure")) {
			String errCode = object.getString("code");
			throw new ApiException(ua.renlalix.merchant.utils.Error
					.getError(errCode));
		}

		return rez;
	}

	/**
	 * A full registration that sends document details plus the document kind under "issuer"; it
	 * has no inn field. The name parts and company are stripped of quotes before escaping.
	 */
	public static boolean registerNotClientRUOther(String[] param)
			throws ApiException, Exception {
		boolean rez = false;

		String imei = param[0];
		String sname = param[1].replace("\"", "").replace("'", "");
		String fname = param[2].replace("\"", "").replace("'", "");
		String mname = param[3].replace("\"", "").replace("'", "");
		String serial = param[4];
		String number = param[5];
		String pay_way = param[6];
		String pay_number = param[7];
		String mfo = param[8];
		String okpo = param[9];
		String email = param[10];
		String company = param[11].replace("\"", "").replace("'", "");
		String password = param[12];
		String docType = param[14];

		StringBuilder sb = new StringBuilder();

		sb.append("{");
		sb.append("\"action\":\"registration\",");
		sb.append("\"imei\":\"").append(jsonValue(imei)).append("\",");
		sb.append("\"reg_type\":\"").append("full")
				.append("\",");
		sb.append("\"lname\":\"").append(jsonValue(sname)).append("\",");
		sb.append("\"fname\":\"").append(jsonValue(fname)).append("\",");
		sb.append("\"pname\":\"").append(jsonValue(mname)).append("\",");
		// The value read into docType is what the server receives as "issuer".
		sb.append("\"issuer\":\"").append(jsonValue(docType)).append("\",");
		sb.append("\"serial\":\"").append(jsonValue(serial)).append("\",");
		sb.append("\"number\":\"").append(jsonValue(number)).append("\",");
		sb.append("\"pay_way\":\"").append(jsonValue(pay_way)).append("\",");
		sb.append("\"pay_number\":\"").append(jsonValue(pay_number)).append("\",");
		sb.append("\"mfo\":\"").append(jsonValue(mfo)).append("\",");
		sb.append("\"okpo\":\"").append(jsonValue(okpo)).append("\",");
		sb.append("\"password\":\"").append(jsonValue(password)).append("\",");
		sb.append("\"company\":\"").append(jsonValue(company)).append("\",");
		sb.append("\"email\":\"").append(jsonValue(email)).append("\"");
		sb.append("}");
		LogWriter
				.write("NOT CLIENT RU OTHER REGISTER REQUEST:" + sb.toString().replace("\"password\":\"" + jsonValue(password) + "\"", "\"password\":\"***\""));
		LogWriter.write("Time start request = " + getCurrDateTime());
		String resp = Http.Request(URL, "POST", sb.toString(), "text/xml");
		LogWriter.write("Time finish request = " + getCurrDateTime());
		LogWriter.write("NOT CLIENT RU OTHER REGISTER RESP:" + resp);
		JSONObject object = (JSONObject) new JSONTokener(resp).nextValue();
		object = object.getJSONObject("response");

		String status = object.getString("status");

		if (status.equals("success")) {
			rez = true;
		} else if (status.equals("failure")) {
			String errCode = object.getString("code");
			throw new ApiException(ua.renlalix.merchant.utils.Error
					.getError(errCode));
		}

		return rez;
	}

	/**
	 * Fetches the currency list for a device through the "config" action. On success it returns
	 * one String per array element in server order, which may be zero-length.
	 */
	public static String[] getCurrencies(String imei) throws ApiException,
			Exception {
		String[] currencies = null;

		StringBuilder sb = new StringBuilder();

		sb.append("{");
		sb.append("\"action\":\"config\",");
		sb.append("\"imei\":\"").append(jsonValue(imei)).append("\"");
		sb.append("}");
		LogWriter.write("CONFIG REQUEST:" + sb.toString());
		LogWriter.write("Time start request = " + getCurrDateTime());
		String resp = Http.Request(URL, "POST", sb.toString(), "text/xml");
		LogWriter.write("Time finish request = " + getCurrDateTime());
		LogWriter.write("CONFIG RESP:" + resp);
		JSONObject object = (JSONObject) new JSONTokener(resp).nextValue();
		object = object.getJSONObject("response");

		String status = object.getString("status");

		if (status.equals("success")) {
			JSONArray jsonCurr = object.getJSONArray("currencies");
			currencies = new String[jsonCurr.length()];
			for (int i = 0; i < jsonCurr.length(); i++) {
				currencies[i] = jsonCurr.getString(i);

			}

		} else if (status.equals("failure")) {
			String errCode = object.getString("code");
			throw new ApiException(ua.renlalix.merchant.utils.Error
					.getError(errCode));
		}

		// Returns null when the status is neither "success" nor "failure", so callers must tell
		// that case apart from an empty array.
		return currencies;
	}

}
