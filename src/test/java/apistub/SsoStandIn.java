package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/** Test access to the sign-in service's part of the API replacement: SSO in the served config, the DAuth codes issued. */
public final class SsoStandIn {
    private SsoStandIn() {
    }

    /** Serves SSO as enabled, with one client (its id, and the domain of the pages it signs in to). */
    public static void enable(ApiServer server, String clientId, String domain) {
        JsonObject client = new JsonObject();
        client.addProperty("clientId", clientId);
        client.addProperty("domain", domain);
        JsonArray clients = new JsonArray();
        clients.add(client);
        JsonObject sso = new JsonObject();
        sso.add("clients", clients);
        sso.addProperty("enable", true);
        synchronized (server.store) {
            server.store.config.add("SSO", sso);
        }
    }

    /** The last DAuth code the server issued for that client id, or null. */
    public static String dauthCodeFor(ApiServer server, String clientId) {
        synchronized (server.store) {
            return server.store.codes.get("dauth:" + clientId);
        }
    }
}
