package ir.telraro.testing;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContextKt;
import org.robolectric.RobolectricTestRunner;

/** A test of one job: a fresh app from the manifest (KtApp, the real Koin graph) pointed at the API replacement. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected AppDriver driver;

    @Before
    public void startDriver() {
        driver = new AppDriver();
    }

    /** Each test's app starts Koin again. */
    @After
    public void stopKoin() {
        GlobalContextKt.stopKoin();
    }
}
