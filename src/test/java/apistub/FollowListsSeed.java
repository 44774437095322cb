package apistub;

import ir.telraro.testing.AppDriver;

/** Sets up, through the API replacement's store, a case the seed lacks for the followers/following lists. */
public final class FollowListsSeed {
    private FollowListsSeed() {}

    public static void setPrivate(int userId, boolean isPrivate) {
        AppDriver.server().store.user(userId).settings.put("isPrivateAccount", isPrivate);
    }
}
