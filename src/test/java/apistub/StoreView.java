package apistub;

import ir.telraro.testing.AppDriver;

/** What the API replacement has stored, for tests to check a change the app sent. */
public final class StoreView {
    private StoreView() {}

    /** How user a stands to user b: self, following, pending, blocked or unfollow. */
    public static String relation(int a, int b) {
        return AppDriver.server().store.relation(a, b);
    }

    public static String bio(int userId) {
        return AppDriver.server().store.user(userId).bio;
    }
}
