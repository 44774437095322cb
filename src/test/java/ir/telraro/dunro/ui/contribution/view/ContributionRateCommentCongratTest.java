package ir.telraro.dunro.ui.contribution.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import ir.telraro.dunro.ui.contribution.viewmodel.ContributionCommentDialogViewModel;
import ir.telraro.dunro.ui.contribution.viewmodel.ContributionCongratDialogViewModel;
import ir.telraro.dunro.ui.contribution.viewmodel.ContributionItemViewModel;
import ir.telraro.dunro.ui.contribution.viewmodel.ContributionRateDialogViewModel;
import ir.telraro.dunro.ui.contribution.viewmodel.ContributionRateQuestionViewModel;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.HomeFlows;
import ir.telraro.testing.LoginFlows;

import static org.junit.Assert.assertTrue;

public class ContributionRateCommentCongratTest extends AppTestBase {

    /** Rating a to-do business leads to its comment dialog; the comment sent reaches the server and the congratulation shows. */
    @Test
    public void rateThenCommentThenCongratulation() {
        LoginFlows.loginWithMobile(driver, "09120000001");
        Activity top = driver.start(ContributionActivity.Companion.createIntetn(driver.app(), false));
        androidx.recyclerview.widget.RecyclerView list = HomeFlows.find(top.getWindow().getDecorView(), androidx.recyclerview.widget.RecyclerView.class);
        ContributionItemViewModel item = null;
        for (Object wrapper : (List<?>) ReflectionHelpers.getField(list.getAdapter(), "items")) {
            if (!wrapper.getClass().getSimpleName().equals("ContributionItemWrapper")) continue;
            ContributionItemViewModel vm = ReflectionHelpers.getField(wrapper, "viewModel");
            if (vm.getData().getBusiness().getTitle().equals("Polar Ice Cream")) item = vm;
        }
        item.nextAction();
        driver.settle();

        ContributionRateDialogViewModel rate = dialogModel(top, ContributionRateDialog.class);
        for (ContributionRateQuestionViewModel q : rate.getQuestionsAdapter().getItems()) q.setRate(4);
        rate.registerRate();
        driver.settle();

        ContributionCommentDialogViewModel comment = dialogModel(top, ContributionCommentDialog.class);
        EditText text = new EditText(top);
        text.setText("Creamy saffron scoops, friendly staff.");
        comment.setComment(text);
        driver.settle();

        ContributionCongratDialogViewModel congrat = dialogModel(top, ContributionCongratDialog.class);
        assertTrue(congrat != null);
        boolean stored = ((List<?>) ReflectionHelpers.getField(ReflectionHelpers.getField(ir.telraro.testing.AppDriver.server(), "store"), "comments"))
                .stream().anyMatch(c -> "polar-ice-cream".equals(ReflectionHelpers.getField(c, "uuid"))
                        && "Creamy saffron scoops, friendly staff.".equals(ReflectionHelpers.getField(c, "content")));
        assertTrue(stored);
    }

    @SuppressWarnings("unchecked")
    private static <T> T dialogModel(Activity activity, Class<? extends Fragment> type) {
        List<Fragment> all = new ArrayList<>();
        collect(((FragmentActivity) activity).getSupportFragmentManager(), all);
        Fragment dialog = all.stream().filter(type::isInstance).reduce((a, b) -> b).orElse(null);
        assertTrue(type.getSimpleName() + " not in " + all, dialog != null && dialog.isAdded());
        return (T) ReflectionHelpers.callInstanceMethod(DataBindingUtil.getBinding(dialog.getView()), "getViewModel");
    }

    private static void collect(FragmentManager fm, List<Fragment> into) {
        for (Fragment f : fm.getFragments()) {
            into.add(f);
            collect(f.getChildFragmentManager(), into);
        }
    }

    private static Object bindingModel(View root, String text) {
        View v = withText(root, text);
        while (v != null && DataBindingUtil.getBinding(v) == null) v = (View) v.getParent();
        ViewDataBinding binding = DataBindingUtil.getBinding(v);
        return ReflectionHelpers.callInstanceMethod(binding, "getViewModel");
    }

    private static View withText(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }
}
