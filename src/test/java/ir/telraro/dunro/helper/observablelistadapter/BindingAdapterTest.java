package ir.telraro.dunro.helper.observablelistadapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import ir.telraro.dunro.ui.story.view.StoryAdapter;
import ir.telraro.testing.AppTestBase;

import static org.junit.Assert.assertEquals;

public class BindingAdapterTest extends AppTestBase {

    /** A list bound again to a new adapter, as when a screen's view is made anew, sends its later changes to that adapter. */
    @Test
    public void listBoundAgainReachesTheNewAdapter() {
        Context context = driver.app();
        ObservableCollection<StoryAdapter.Item> list = new ObservableCollection<>();
        RecyclerView first = new RecyclerView(context);
        first.setAdapter(new StoryAdapter(context));
        BindingAdapterKt.setPropertyChangedNotifier(first, list);
        RecyclerView second = new RecyclerView(context);
        StoryAdapter shown = new StoryAdapter(context);
        second.setAdapter(shown);
        BindingAdapterKt.setPropertyChangedNotifier(second, list);

        list.add(new StoryAdapter.DividerItem());
        assertEquals(1, shown.getItemCount());
    }
}
