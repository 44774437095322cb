/*
 * Keeps one process-wide map of cookie names to values, fills it from response "Set-Cookie"
 * headers, and turns it into a "name=value;name=value" string for requests. getInstance builds
 * that single instance once, from JSON saved in preferences or empty when nothing usable is saved.
 * The addCookie overloads change the shared map in place. saveCookie writes the map as JSON to
 * preferences and writes the header string to a file. importOldCookies copies values found under
 * two older preference keys into a new instance and saves it under the current key.
 */
package ir.telraro.android.model;

import android.content.Context;

import ir.telraro.android.util.AppUtils;
import ir.telraro.android.util.PrefsHelper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Cookie {

	// cookie key-value pair
	// key = "laravel_session"
	// value = cookie_string

	public static final String RESPONSE_COOKIE_KEY = "Set-Cookie";
	public static final String REQUEST_COOKIE_KEY = "Cookie";

	public static final String CARTALYST_SENTRY = "cartalyst_sentry";
	public static final String LARAVEL_SESSION = "laravel_session";

	public static final String COOKIE_LARAVEL_SESSION_KEY = "laravel_session=";
	public static final String SHARED_PREF_LARAVEL_SESSION_COOKIE_KEY = "cookie_laravel";
	public static final String SHARED_PREF_CARTALYST_SENTRY_COOKIE_KEY = "cookie_sentry";


	public static final String SHARED_PREF_KEY = "cookieJson";

	public static final String DEVICE_TYPE_HEADER = "device-type";
	public static final String DEVICE_ID = "device-id";
	public static final String DEVICE_TYPE_VALUE = "android";
	public static final String DEVICE_TYPE_URL = "device_type";


	public static final String USER_LOCATION_HEADER = "Geo-Position";
	public static final String USER_AGENT_KEY = "User-agent";
	public static final String HTTP_RESPONSE_COOKIE_HEADER_NAME = "Set-Cookie";

	/**
	 * Backing map, shared with callers: getCookies returns this same object, so outside changes go
	 * straight into the instance. HashMap order is unspecified, so the order of entries in the
	 * header string and in the JSON is not fixed.
	 */
	private HashMap<String, String> cookies;

	/**
	 * Set on the first getInstance call and reused after that; setCookies swaps the map but keeps
	 * this instance.
	 */
	private static Cookie instance;

	private Cookie() {
		this(new HashMap<String, String>());
	}

	private Cookie(HashMap<String, String> cookies) {
		this.cookies = cookies;
	}

	/**
	 * The context is read only on the first call. If the saved JSON is missing, empty, unparsable
	 * or an empty object, an empty Cookie is used instead.
	 */
	public static Cookie getInstance(Context context) {
		if (instance == null) {
			instance = getSavedCookie(context);
		}
		if (instance == null) {
			instance = new Cookie();
		}

		return instance;
	}

	/**
	 * Returns null when the preference is absent or empty, when parsing throws, or when the object
	 * has no keys.
	 */
	private static Cookie getSavedCookie(Context context) {
		Cookie cookie = null;
		String json = PrefsHelper.get(context).getString(SHARED_PREF_KEY);
		if (json != null && json.length() != 0) {
			try {
				cookie = parseJSON(json);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return cookie;
	}

	/**
	 * used to import old cookie system to new one
	 *
	 * @return null if no old cookies found
	 */
	public static Cookie importOldCookies(Context context) {

		String oldLaravelSession = PrefsHelper.get(context).getString(SHARED_PREF_LARAVEL_SESSION_COOKIE_KEY);
		String oldCartalystSentry = PrefsHelper.get(context).getString(SHARED_PREF_CARTALYST_SENTRY_COOKIE_KEY);

		Cookie cookie = null;

		// A new Cookie is made if either old value exists, and only the values present are added.
		// The old preference keys are left in place.
		if (oldLaravelSession != null || oldCartalystSentry != null) {
			cookie = new Cookie();
			if (oldLaravelSession != null) {
				cookie.addCookie(LARAVEL_SESSION, oldLaravelSession);
			}
			if (oldCartalystSentry != null) {
				cookie.addCookie(CARTALYST_SENTRY, oldCartalystSentry);
			}

			cookie.saveCookie(context);
		}

		return cookie;
	}


	private static Cookie parseJSON(String json) throws JSONException {
		return parseJSON(new JSONObject(json));
	}

	/**
	 * Returns null for a null or key-less object, so an empty saved "{}" is treated the same as
	 * nothing saved.
	 */
	private static Cookie parseJSON(JSONObject cookieJSON) throws JSONException {
		Cookie cookie = null;
		if (cookieJSON != null && cookieJSON.length() != 0) {
			cookie = new Cookie();

			Iterator<String> keys = cookieJSON.keys();

			while (keys.hasNext()) {
				String key = keys.next();
				String value = cookieJSON.getString(key);
				cookie.addCookie(key, value);
			}
		}

		return cookie;
	}


	private static void saveCookieToFile(String cookiesStr, boolean append) {
		final String FILE_NAME = "";
		AppUtils.saveToFile(cookiesStr, FILE_NAME, append);
	}


	public boolean addCookie(String cookie) {
		return addCookie(cookie, true);
	}

	public boolean addCookie(String key, String value) {
		return addCookie(key, value, true);
	}

	/**
	 * With overWrite true the value always replaces any old one. With false an existing key is
	 * kept and false is returned. True means the map was written.
	 */
	public boolean addCookie(String key, String value, boolean overWrite) {
		if (overWrite) {
			cookies.put(key, value);
		} else if (!cookies.containsKey(key)) {
			cookies.put(key, value);
		} else {
			return false;
		}
		return true;
	}

	/**
	 * Splits at the first '=' only, so "laravel_session=ab=cd" stores key "laravel_session" with
	 * value "ab=cd". Text with no '=' stores nothing and returns false.
	 */
	public boolean addCookie(String cookie, boolean overWrite) {
		if (cookie.contains("=")) {
			int separator = cookie.indexOf('=');
			return addCookie(cookie.substring(0, separator), cookie.substring(separator + 1), overWrite);
		} else {
			return false;
		}
	}

	/**
	 * Keeps only the text before the first ';', so "laravel_session=xyz; path=/; httponly" adds
	 * laravel_session -> xyz and drops the attributes. Returns true whenever the header key
	 * exists, even if that segment had no '='.
	 */
	public boolean addCookie(Map<String, String> headers) {
		boolean isChanged = false;
		if (headers.containsKey(HTTP_RESPONSE_COOKIE_HEADER_NAME)) {
			isChanged = true;

			String cookieStr = headers.get(HTTP_RESPONSE_COOKIE_HEADER_NAME);

			String[] cookieArr = cookieStr.split(";");
			addCookie(cookieArr[0]);
		}

		return isChanged;
	}


	/**
	 * Adds device-type=android to the map first if it is missing, so this getter changes state.
	 * Entries are joined with ';' and no space; an empty key writes its value alone without '='.
	 * Example: {laravel_session:a} gives "laravel_session=a;device-type=android", in either order.
	 */
	public String getCookieString() {
		StringBuilder builder = new StringBuilder();

		if (!cookies.containsKey(DEVICE_TYPE_HEADER)) {
			addCookie(DEVICE_TYPE_HEADER, DEVICE_TYPE_VALUE);
		}

		boolean isFirst = true;
		for (String key : cookies.keySet()) {
			String value = cookies.get(key);
			if (isFirst) {
				isFirst = false;
			} else {
				builder.append(";");
			}

			builder.append(key);
			if (key.length() > 0) {
				builder.append("=");
			}
			builder.append(value);
		}

		return builder.toString();
	}

	public HashMap<String, String> getCookies() {
		return cookies;
	}

	/**
	 * The JSON is built before getCookieString adds device-type. An entry added on this call
	 * therefore reaches preferences only on a later save. If JSON building fails, preferences stay
	 * unchanged but the file is still written.
	 */
	public void saveCookie(Context context) {
		String cookieJson = null;

		try {
			JSONObject cookieJSON = toJSON();
			cookieJson = cookieJSON.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		if (cookieJson != null) {
			PrefsHelper.get(context).putString(SHARED_PREF_KEY, cookieJson);
		}

		saveCookieToFile(getCookieString(), false);
	}

	/**
	 * Replaces the map the singleton uses; later saves write the new map.
	 */
	public void setCookies(HashMap<String, String> cookies) {
		this.cookies = cookies;
	}

	/**
	 * Copies every map entry into a new object, and saveCookie turns that object into the stored
	 * preference string.
	 */
	private JSONObject toJSON() throws JSONException {
		JSONObject cookieJSON = new JSONObject();

		for (String key : cookies.keySet()) {
			String value = cookies.get(key);
			cookieJSON.put(key, value);
		}
		return cookieJSON;
	}


}
