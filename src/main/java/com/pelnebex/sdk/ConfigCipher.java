/*
 * Encrypts outgoing request parameters according to a cipher configuration that saveConfig stores
 * in preferences. processConfig reads that configuration through readStoredConfig and returns the
 * parameters unchanged when the stored "cie" flag is 0. Otherwise it walks the JSON array held in
 * "ci": each entry's numeric code becomes a transformation string through buildTransform, an
 * Encryptor is built from it, and one of three modes is applied to the parameters. encryptChunks
 * turns every payload into a JSON array of Base64 ciphertext chunks. If any step fails, a fallback
 * built on encryptWrappedKeys encrypts only the wrappedKeys fields with a built-in key.
 */
package com.pelnebex.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @file ConfigCipher.java
 * @brief Encrypts request parameters according to the stored cipher config
 *
 */
class ConfigCipher {
    /**
     * These lookup tables are indexed by the digits of an encryption code in buildTransform; index
     * 0 is null, so a zero digit means that part is left out.
     */
    private static final String[] algorithms = new String[]{null, "AES", "RSA"};
    private static final String[] cipherModes = new String[]{null, "CBC", "CFB", "CTR", "CTS", "ECB", "OFB", "GCM", "NONE"};
    private static final String[] paddings = new String[]{null, "ISO10126Padding", "NoPadding", "PKCS5Padding", "PKCS1Padding"};
    /**
     * These are the only parameters that the fallback path in processConfig encrypts; all other
     * parameters stay in plain text there.
     */
    private final static String[] wrappedKeys = new String[]{"lla", "llo", "la"};

    /**
     * Encrypt fields of config
     *
     * @param context Interface to global information about an application environment.
     * @param params  Map of params that should be encrypt
     * @return HashMap of encrypted params, or null on failure
     */
    static HashMap<String, String> processConfig(Context context, HashMap<String, String> params) {
        try {

            SdkLog.logVerbose("D", params + "");
            // readStoredConfig always fills "cie", defaulting to 1, so a null config only comes
            // from a preferences failure, and that case falls through to the fallback.
            HashMap<String, String> config = readStoredConfig(context);
            // A stored "cie" of 0 turns encryption off, and the caller's own map is returned
            // rather than a copy.
            if (config != null && (!config.containsKey("cie") || Integer.parseInt(config.get("cie")) == 0))
                return params;
            // Encrypted values are written into this copy; mode 3 and the fallback read the
            // untouched original params instead.
            HashMap<String, String> ret = new HashMap<>();
            ret.putAll(params);
            // Without a stored "ci" array the loop is skipped and allSuccess stays false, so the
            // fallback runs.
            boolean allSuccess = config != null && config.get("ci") != null;

            if (allSuccess) {
                String c = config.get("ci");
                JSONArray configArray = new JSONArray(c);
                for (int i = 0; i < configArray.length(); ++i) {
                    JSONObject currentConfig = configArray.getJSONObject(i);
                    // The value of "cim" selects the mode, 1, 2 or 3; any other value leaves the
                    // entry without effect and the loop moves on.
                    int mode = currentConfig.getInt("cim");
                    String algorithm = null;
                    try {
                        // "cit" may be a numeric code or a literal transformation string. A
                        // non-numeric string makes getInt throw JSONException and is then used as
                        // is. An unknown code throws from buildTransform, leaving algorithm null.
                        algorithm = buildTransform(currentConfig.getInt("cit"));
                    } catch (JSONException je) {
                        SdkLog.logException(je);

                        algorithm = currentConfig.getString("cit");
                    } catch (Exception e) {
                        SdkLog.logException(e);
                    }

                    if (algorithm != null) {
                        // "cik" supplies the key and the optional "cinv" supplies the IV. "cin"
                        // below sets the chunk size, where an absent value means 0, which encrypts
                        // the whole string.
                        String encKey = currentConfig.getString("cik");
                        Encryptor.Builder builder = new Encryptor.Builder(algorithm, encKey);
                        String iv = currentConfig.has("cinv") ? currentConfig.getString("cinv") : null;
                        builder.setIv(iv);
                        Encryptor encryptor = builder.build();

                        // Mode 1 replaces each listed field that is present with its own encrypted
                        // chunk array. Listed fields that are absent are skipped.
                        if (mode == 1) {
                            JSONArray fieldsArray = currentConfig.getJSONArray("cif");
                            for (int j = 0; j < fieldsArray.length(); ++j) {
                                String field = fieldsArray.getString(j);
                                if (ret.containsKey(field)) {
                                    JSONArray t = null;
                                    if (currentConfig.has("cin"))
                                        t = encryptChunks(encryptor, ret.get(field), currentConfig.getInt("cin"));
                                    else
                                        t = encryptChunks(encryptor, ret.get(field), 0);

                                    if (t != null) {
                                        ret.put(field, t.toString());
                                    } else {
                                        allSuccess = false;
                                        // This break only leaves the field loop; the check after
                                        // the loop then stops the entry loop as well.
                                        break;
                                    }
                                }
                            }
                            if (!allSuccess) break;
                        } else if (mode == 2) {
                            // Mode 2 moves the listed fields into one JSON object and stores its
                            // ciphertext under "<cit>_<index>". For example, "cit" 200 at index 1
                            // gives the key "200_1".
                            String keyAsName = currentConfig.getString("cit") + "_" + i;
                            JSONArray fieldsArray = currentConfig.getJSONArray("cif");
                            JSONObject jsonObject = null;
                            for (int j = 0; j < fieldsArray.length(); ++j) {
                                String field = fieldsArray.getString(j);
                                if (ret.containsKey(field)) {
                                    if (jsonObject == null) jsonObject = new JSONObject();
                                    try {
                                        // Each value is parsed as an object, then as an array, and
                                        // otherwise kept as a string, so nested JSON is embedded
                                        // rather than double-escaped.
                                        JSONObject o = new JSONObject(ret.get(field));
                                        jsonObject.put(field, o);
                                    } catch (JSONException e) {
                                        try {
                                            JSONArray a = new JSONArray(ret.get(field));
                                            jsonObject.put(field, a);
                                        } catch (JSONException ex) {
                                            jsonObject.put(field, ret.get(field));
                                        }
                                    }
                                    ret.remove(field);
                                }
                            }
                            // When none of the listed fields is present, nothing is encrypted and
                            // no key is added.
                            if (jsonObject != null) {
                                JSONArray t = null;
                                if (currentConfig.has("cin"))
                                    t = encryptChunks(encryptor, jsonObject.toString(), currentConfig.getInt("cin"));
                                else
                                    t = encryptChunks(encryptor, jsonObject.toString(), 0);

                                if (t != null) {
                                    ret.put(keyAsName, t.toString());
                                } else {
                                    allSuccess = false;
                                    break;
                                }
                            }
                        } else if (mode == 3) {
                            // Mode 3 rebuilds the payload from the original params, so whatever
                            // earlier entries wrote into ret is discarded with the new map.
                            JSONObject jsonObject = new JSONObject();
                            for (String name : params.keySet()) {
                                try {
                                    JSONObject o = new JSONObject(params.get(name));
                                    jsonObject.put(name, o);
                                } catch (JSONException e) {
                                    try {
                                        JSONArray a = new JSONArray(params.get(name));
                                        jsonObject.put(name, a);
                                    } catch (JSONException ex) {
                                        jsonObject.put(name, params.get(name));
                                    }
                                }
                            }

                            String t = currentConfig.getString("cit") + "_" + i;
                            ret = new HashMap<>();
                            JSONArray t2 = null;
                            if (currentConfig.has("cin"))
                                t2 = encryptChunks(encryptor, jsonObject.toString(), currentConfig.getInt("cin"));
                            else
                                t2 = encryptChunks(encryptor, jsonObject.toString(), 0);

                            if (t2 != null) {
                                ret.put(t, t2.toString());
                                // all params are now wrapped in one entry; stop processing
                                break;
                            } else {
                                allSuccess = false;
                                break;
                            }
                        }
                    } else {
                        // An entry whose transformation cannot be resolved fails the whole
                        // configuration and sends control to the fallback.
                        allSuccess = false;
                        break;
                    }
                }
            }
            if (allSuccess) {
                // The stored version and enable flag are attached so the receiver can tell how the
                // parameters were encrypted; "civ" may be null if it was never saved.
                ret.put("civ", config.get("civ"));
                ret.put("cie", config.get("cie"));
                return ret;
            }
        } catch (Exception e) {
            SdkLog.logException(e);

        }

        try {
            int key = 200;
            // Code 200 resolves to plain "RSA", because its mode and padding digits are both 0.
            String transformation = buildTransform(key);
            Encryptor.Builder builder = new Encryptor.Builder(transformation, "MIGeMA0GCSqGSIb3DQEBAQUAA4GMADCBiAKBgH0ys3xay8uCD8RR9wGFQcYhdkby\npnm+KVEqbSygHxk46SCV+S4SNP4Iy5s3Eujh2J3t+gIwXhRt6AF+u/eK3BarR9+B\nMwpgHlQfNH8xgvDxpu2lkPNOH4K6SR+hsBvz6tyK3pYjkMhqB7/Xpi4iYEv64VvL\nabAdhlsyfigX/gM5AgMBAAE=\n");
            builder.setIv("0000000000000000");
            // The fallback encrypts only the wrappedKeys fields, in chunks of 100 characters, and
            // marks the result with version and flag "1".
            HashMap<String, String> encrypted = encryptWrappedKeys(builder.build(), params);
            encrypted.put("civ", "1");
            encrypted.put("cie", "1");
            return encrypted;
        } catch (Exception e) {
            SdkLog.logException(e);
        }
        // A null return means that even the fallback threw.
        return null;
    }

    /**
     * Save the cipher config values to preferences
     *
     * @param context Interface to global information about an application environment.
     * @param config  Map of key-value config that should be save
     */
    static void saveConfig(Context context, HashMap<String, String> config) {
        try {
            SharedPreferences.Editor editor = PrefStore.getPrefs(context).edit();
            // Only keys present in config are written, so an update that omits a key leaves its
            // stored value in place.
            if (config.containsKey("ci"))
                editor.putString("ci", config.get("ci"));
            if (config.containsKey("civ"))
                editor.putString("civ", config.get("civ"));
            if (config.containsKey("cie"))
                editor.putInt("cie", Integer.parseInt(config.get("cie")));
            editor.apply();

        } catch (Exception e) {
            SdkLog.logException(e);
        }
    }

    /**
     * @param encryptStyle Encryption type
     * @return Transformation string of the encryption type
     * @throws Exception Failed to find encryption type
     */
    private static String buildTransform(int encryptStyle) throws Exception {
        //from left to right -> algorithm, encrypt mode, padding
        String algorithm = null;
        // The hundreds digit picks the algorithm. A digit outside the table, such as in 300,
        // throws ArrayIndexOutOfBoundsException.
        algorithm = algorithms[encryptStyle / 100];
        if (algorithm == null)
            throw new Exception("Can not find type of " + encryptStyle);

        // The tens digit picks the mode and the units digit picks the padding. For example, 153
        // gives AES, ECB and PKCS5Padding, which yields "AES/ECB/PKCS5Padding".
        encryptStyle = encryptStyle % 100;
        String temp = null;

        if (cipherModes[encryptStyle / 10] != null)
            temp = algorithm + "/" + cipherModes[encryptStyle / 10];
        // A padding without a mode is appended straight to the algorithm; for example, 103 gives
        // "AES/PKCS5Padding".
        if (paddings[encryptStyle % 10] != null)
            temp = (temp != null ? temp : algorithm) + "/" + paddings[encryptStyle % 10];
        return temp != null ? temp : algorithm;
    }

    /**
     * Encrypt the fields of config
     *
     * @param encryptor Encryptor structure
     * @param params    Map of params
     * @return HashMap of encrypted params
     */
    private static HashMap<String, String> encryptWrappedKeys(Encryptor encryptor, HashMap<String, String> params) {
        HashMap<String, String> ret = new HashMap<>();
        ret.putAll(params);

        try {
            JSONObject toBeEnc = new JSONObject();
            for (String s : wrappedKeys) {
                if (ret.containsKey(s)) {
                    try {
                        // Values are parsed the same way as in mode 2, as object, then array, then
                        // string.
                        JSONObject o = new JSONObject(params.get(s));
                        toBeEnc.put(s, o);
                    } catch (JSONException e) {
                        try {
                            JSONArray a = new JSONArray(params.get(s));
                            toBeEnc.put(s, a);
                        } catch (JSONException ex) {
                            toBeEnc.put(s, params.get(s));
                        }
                    }
                    ret.remove(s);
                }
            }

            // The object is encrypted even when no wrapped key is present; in that case "{}"
            // becomes a single chunk.
            JSONArray encArray = encryptChunks(encryptor, toBeEnc.toString(), 100);
            if (encArray != null)
                ret.put("200_0", encArray.toString());
            else {
                // On failure the wrapped keys are removed from the caller's own map, and that map
                // is returned, so those values are dropped rather than sent unencrypted.
                for (String s : wrappedKeys) {
                    if (params.containsKey(s)) {
                        params.remove(s);
                    }
                }
                return params;
            }
        } catch (JSONException e) {
            SdkLog.logException(e);
            for (String s : wrappedKeys) {
                if (params.containsKey(s))
                    params.remove(s);
            }
            return params;
        }
        return ret;
    }

    /**
     * Encrypt the fields of config into chunks
     *
     * @param encryptor Encryptor structure
     * @param param     String of params that should be encrypt
     * @param size      Chunks size
     * @return JSONArray of Base64 encrypted chunks, or null on failure
     */
    private static JSONArray encryptChunks(Encryptor encryptor, String param, int size) {

        JSONArray ret = new JSONArray();
        try {
            int len = param.length();
            // When the size is 0 or equals the length, the step s += len runs the loop exactly
            // once over the whole string. An empty string produces an empty array.
            if (size == 0 || size == len) {
                //no chunk size given: encrypt the whole string at once
                for (int s = 0; s < len; ) {
                    String sub = param.substring(s, Math.min(len, s += len));
                    byte[] t = encryptor.encrypt(sub);
                    ret.put(Base64.encodeToString(t, Base64.NO_WRAP));
                }
            } else {
                for (int s = 0; s < len; ) {
                    // The string is split into slices of size characters; for example, length 250
                    // with size 100 gives slices of 100, 100 and 50, which makes three chunks.
                    String sub = param.substring(s, Math.min(len, s += size));
                    byte[] t = encryptor.encrypt(sub);
                    ret.put(Base64.encodeToString(t, Base64.NO_WRAP));
                }
            }
        } catch (Exception e) {
            SdkLog.logException(e);
            // Any encryption error returns null, which callers treat as failure of the entire
            // configuration.
            return null;

        }

        return ret;
    }

    /**
     * Read the configs from preferences
     *
     * @param context Interface to global information about an application environment.
     * @return HashMap of configs
     */
    private static HashMap<String, String> readStoredConfig(Context context) {
        try {
            HashMap<String, String> ret = new HashMap<>();
            SharedPreferences p = PrefStore.getPrefs(context);
            String ci = p.getString("ci", null);
            String civ = p.getString("civ", null);
            // A "cie" that was never saved defaults to 1, so encryption is on until a config with
            // "cie" 0 is stored.
            int cie = p.getInt("cie", 1);
            ret.put("ci", ci);
            ret.put("civ", civ);
            ret.put("cie", cie + "");
            return ret;
        } catch (Exception e) {
            SdkLog.logException(e);
        }
        return null;
    }

}
