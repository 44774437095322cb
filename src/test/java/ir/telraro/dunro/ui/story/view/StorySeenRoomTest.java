/*
 * A Robolectric test that checks the business's stories are absent from the app's Room seen table,
 * opens the business page, and taps its first story logo. It then expects each story to be present
 * in the table and marked seen in a fresh answer from the server.
 */
package ir.telraro.dunro.ui.story.view;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import io.reactivex.schedulers.Schedulers;
import org.koin.core.context.GlobalContext;

import java.util.List;

import ir.telraro.R;
import ir.telraro.dunro.dataaccess.local.AppDatabase;
import ir.telraro.dunro.dataaccess.local.StoryDao;
import ir.telraro.dunro.ui.business.view.BusinessActivity;
import ir.telraro.dunro.ui.story.StoryUiModel;
import ir.telraro.dunro.ui.story.model.StoryModel;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.LoginFlows;
import ir.telraro.testing.StoryFlows;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class StorySeenRoomTest extends AppTestBase {

    /** Watching a business's stories keeps each one seen in the app's Room table, and the server is told of each. */
    @Test
    public void watchedStoriesAreKeptSeenAndSent() {
        LoginFlows.loginWithMobile(driver, "09120000001");
        StoryModel model = GlobalContext.get().getKoin().getRootScope().get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(StoryModel.class), null, null);
        List<StoryUiModel> stories = model.getStoriesForBusiness("tajrish-garden-cafe").blockingGet().getBusinessStories().get(0).getStories();
        // Reads through the app's own Room database and its story DAO.
        StoryDao seen = AppDatabase.Companion.invoke(driver.app()).storyDao();
        // The query runs on the io scheduler because Room rejects queries on the main thread by
        // default.
        for (StoryUiModel story : stories) assertFalse(seen.exists(story.getId()).subscribeOn(Schedulers.io()).blockingGet());

        Activity top = driver.start(BusinessActivity.Companion.createIntent(driver.app(), "tajrish-garden-cafe", false, false));
        Fragment row = ((FragmentActivity) top).getSupportFragmentManager().findFragmentById(R.id.fl_business_story_list_container);
        StoryFlows.findAll(row.getView(), R.id.fl_story_logo).get(0).performClick();
        driver.settle();

        // The same list fetched before the tap is checked, so every story that existed then must
        // now be in the table.
        for (StoryUiModel story : stories) assertTrue(story.getId(), seen.exists(story.getId()).subscribeOn(Schedulers.io()).blockingGet());
        // A new request, so seen here comes from the server's answer, not from the list above.
        for (StoryUiModel story : model.getStoriesForBusiness("tajrish-garden-cafe").blockingGet().getBusinessStories().get(0).getStories())
            assertTrue("server: " + story.getId(), story.isSeen());
    }
}
