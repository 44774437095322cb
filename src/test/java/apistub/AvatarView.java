package apistub;

import ir.telraro.testing.AppDriver;

/** The avatar the API replacement keeps for a user, for the edit-profile avatar tests. */
public final class AvatarView {
    private AvatarView() {}

    public static String avatar(int userId) {
        return AppDriver.server().store.user(userId).avatar;
    }
}
