package apistub;

import ir.telraro.testing.AppDriver;

/** What the API replacement kept of a user's device reports (push token, last location), for the runtime tests of issue 9. */
public final class DeviceReportsView {
    private DeviceReportsView() {}

    public static String pushToken(int userId) {
        return AppDriver.server().store.pushTokens.get(userId);
    }

    public static double[] lastLocation(int userId) {
        return AppDriver.server().store.user(userId).lastLocation;
    }
}
