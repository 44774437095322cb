package apistub;

import ir.telraro.testing.AppDriver;

/** The API replacement's sessions, for a test of what the app does once they end. */
public final class Sessions {
    private Sessions() {}

    /** Ends every session on the server, as their expiry would: access and refresh tokens. */
    public static void expireAll() {
        AppDriver.server().store.accessTokens.clear();
        AppDriver.server().store.refreshTokens.clear();
    }
}
