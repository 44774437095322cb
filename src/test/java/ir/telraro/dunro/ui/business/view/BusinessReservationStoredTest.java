package ir.telraro.dunro.ui.business.view;

import androidx.databinding.DataBindingUtil;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.List;

import ir.telraro.databinding.BusinessReservationFragmentBinding;
import ir.telraro.dunro.ui.business.viewmodel.BusinessReservationViewModel;
import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.LoginFlows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class BusinessReservationStoredTest extends AppTestBase {

    /** A reservation sent from the page's form is kept by the server with the name and mobile typed. */
    @Test
    public void reservationReachesTheServer() throws Exception {
        LoginFlows.loginWithMobile(driver, "09120000001");
        BusinessActivity page = (BusinessActivity) driver.start(BusinessActivity.Companion.createIntent(driver.app(), "tajrish-garden-cafe", false, false));
        page.getViewModel().showReservationDialog();
        driver.settle();
        BusinessReservationFragment form = (BusinessReservationFragment) page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BusinessReservationFragment).findFirst().orElse(null);
        assertTrue(page.getSupportFragmentManager().getFragments().toString(), form != null);
        BusinessReservationViewModel model = ((BusinessReservationFragmentBinding) DataBindingUtil.getBinding(form.getView())).getViewModel();
        model.getFirstName().set("Sara");
        model.getLastName().set("Ahmadi");
        model.getMobile().set("09121234567");
        model.confirm();
        driver.settle();

        List<?> reservations = (List<?>) field(field(AppDriver.server(), "store"), "reservations");
        Object last = reservations.get(reservations.size() - 1);
        assertEquals("tajrish-garden-cafe", field(last, "uuid"));
        assertEquals("Ahmadi", field(last, "lastName"));
        assertEquals("09121234567", field(last, "phone"));
    }

    private static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }
}
