package apistub;

import ir.telraro.testing.AppDriver;

/** Block-list tests: cases the seed lacks, set up in the API replacement's store. */
public final class BlockListStore {
    private BlockListStore() {}

    public static void makePrivate(int userId) {
        AppDriver.server().store.user(userId).isPrivate = true;
    }
}
