package ir.telraro.testing;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import ir.telraro.android.activity.MainActivity;
import ir.telraro.android.view.CustomEditText;
import ir.telraro.dunro.ui.login.view.LoginActivity;
import ir.telraro.dunro.widget.pin.OtpView;
import org.robolectric.Shadows;

/** Home jobs' shared steps: a user logs in through the login screens, then home opens as the app opens it for a logged-in user. */
public final class HomeFlows {
    private HomeFlows() {
    }

    /** Types the mobile on the login screen, taps continue, types the code the server sent, then opens home. */
    public static Activity logInAndOpenHome(AppDriver driver, String mobile) {
        logIn(driver, mobile);
        return driver.start(new Intent(driver.app(), MainActivity.class));
    }

    /** Types the mobile on the login screen, taps continue and types the code the server sent. */
    public static void logIn(AppDriver driver, String mobile) {
        Activity login = driver.start(new Intent(driver.app(), LoginActivity.class));
        CustomEditText input = find(login.getWindow().getDecorView(), CustomEditText.class);
        input.setText(mobile);
        ViewGroup parent = (ViewGroup) input.getParent();
        parent.getChildAt(parent.indexOfChild(input) + 1).performClick();
        Activity confirm = driver.settle();
        OtpView otp = find(confirm.getWindow().getDecorView(), OtpView.class);
        if (otp == null) throw new AssertionError("no code screen: " + confirm);
        otp.setText(AppDriver.server().lastCodeFor(mobile));
        driver.settle();
    }

    /** Opens a link as another app would: a VIEW intent to the launcher screen, past the intro's Start on a first run. */
    public static Activity openLink(AppDriver driver, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url));
        intent.setClass(driver.app(), ir.telraro.android.activity.SplashActivity.class);
        Activity top = driver.start(intent);
        if (top instanceof ir.telraro.android.activity.SplashActivity) top = driver.click(ir.telraro.R.id.tvStart);
        return top;
    }

    /** Taps the text a user sees on the top activity (its nearest clickable holder), then follows what the app does. */
    public static Activity tapText(AppDriver driver, String text) {
        View view = findText(driver.top().getWindow().getDecorView(), text);
        if (view == null) throw new AssertionError("no \"" + text + "\" in " + AppDriver.visibleTexts(driver.top()));
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        return driver.settle();
    }

    private static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()).trim())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the item at this position of the list in the popup shown last, then follows what the app does. */
    public static Activity pickFromPopup(AppDriver driver, int position) {
        ListView list = find(Shadows.shadowOf(driver.app()).getLatestPopupWindow().getContentView(), ListView.class);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return driver.settle();
    }

    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first TextView under v whose text contains this, shown or not. */
    public static View withText(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    public static boolean shows(Activity activity, String text) {
        return AppDriver.visibleTexts(activity).stream().anyMatch(t -> t.contains(text));
    }
}
