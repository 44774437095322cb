package apistub;

import ir.telraro.testing.AppDriver;

/** What the API replacement kept of a user's device reports (push token, last location, push status), and its sessions, for the runtime tests. */
public final class RuntimeView {
    private RuntimeView() {}

    public static String pushToken(int userId) {
        return AppDriver.server().store.pushTokens.get(userId);
    }

    public static double[] lastLocation(int userId) {
        return AppDriver.server().store.user(userId).lastLocation;
    }

    /** The action the app reported for that push id ("" if none). */
    public static String pushAction(String pushId) {
        for (com.google.gson.JsonObject status : AppDriver.server().store.pushStatuses) {
            if (status.has("pushId") && pushId.equals(status.get("pushId").getAsString())) return status.get("pushAction").getAsString();
        }
        return "";
    }

    /** The user's mobile once verified ("" while not verified). */
    public static String verifiedMobile(int userId) {
        Store.User u = AppDriver.server().store.user(userId);
        return u.mobileVerified ? u.mobile : "";
    }
}
