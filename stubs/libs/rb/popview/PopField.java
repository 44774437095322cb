// Stand-in for the PopField library (rb.popview, not served by any registry): attach2Window and popView,
// the two members DunroRenameIntroductionActivity calls. popView hides the view at once instead of
// playing the burst animation.
package rb.popview;

import android.app.Activity;
import android.view.View;

public class PopField {
    private final Activity activity;

    private PopField(Activity activity) {
        this.activity = activity;
    }

    public static PopField attach2Window(Activity activity) {
        return new PopField(activity);
    }

    public void popView(View view) {
        view.setVisibility(View.INVISIBLE);
    }
}
