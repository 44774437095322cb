package apistub;

import com.google.gson.JsonElement;

/** Test access to the online config the API replacement serves (api/v2/client/settings). */
public final class ServerConfig {
    private ServerConfig() {
    }

    /** Sets one config key; returns the value it had, for {@link #restore}. */
    public static JsonElement set(ApiServer server, String key, boolean value) {
        JsonElement before = server.store.config.get(key);
        server.store.config.addProperty(key, value);
        return before;
    }

    public static void restore(ApiServer server, String key, JsonElement before) {
        server.store.config.add(key, before);
    }
}
