package apistub;

import ir.telraro.testing.AppDriver;

/** Adds a line to a user's notification centre through the API replacement's own store, as its routes do. */
public final class NoticeSeed {
    private NoticeSeed() {}

    public static void add(int userId, String type, int actorId, String uuid) {
        AppDriver.server().store.notify(userId, type, actorId, uuid, 0, "").read = true;
    }
}
