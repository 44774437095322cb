package apistub;

import com.google.gson.JsonObject;

import ir.telraro.testing.AppDriver;

/** Adds a user's edit suggestion on a business through the API replacement's own store, as its suggest route does. */
public final class ActivitySeed {
    private ActivitySeed() {}

    public static void editSuggestion(int userId, String uuid) {
        Store st = AppDriver.server().store;
        Store.EditSuggestion e = new Store.EditSuggestion();
        e.id = st.newId();
        e.userId = userId;
        e.uuid = uuid;
        e.payload = new JsonObject();
        e.createdAt = Store.now();
        st.suggestions.add(e);
    }
}
