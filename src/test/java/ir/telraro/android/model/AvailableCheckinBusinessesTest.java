package ir.telraro.android.model;

import org.json.JSONObject;
import org.junit.Test;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.FixedJsonServer;

import static org.junit.Assert.assertEquals;

public class AvailableCheckinBusinessesTest extends AppTestBase {

    /** A page of places whose links lack "next" fails whole: none of it is kept, so a retry does not list it twice. */
    @Test
    public void pageWithoutNextLinkIsNotKept() {
        try (FixedJsonServer page = new FixedJsonServer("{\"items\":[{\"title\":\"Tajrish Garden Caf\u00e9\"}],\"_links\":{}}")) {
            AvailableCheckinBusinesses places = new AvailableCheckinBusinesses();
            places.setInitUrl(page.url);
            List<Throwable> errors = new CopyOnWriteArrayList<>();
            places.getAvailableCheckinList(driver.app(), new JSONObject()).subscribe(p -> {}, errors::add);
            driver.settle();
            assertEquals(1, errors.size());
            assertEquals(0, places.getAllItems().size());
        }
    }
}
