/*
 * Acts as a launcher that forwards to another screen. On first creation it passes all incoming
 * extras to AddCommentActivity when a user_rate int array extra is present, and to RatingActivity
 * otherwise, using a fade transition. When it later receives a new intent, it sets that intent as
 * its RESULT_OK data and finishes. A caller that started it for a result then gets the data sent
 * back to it.
 */
package ir.telraro.android.business.commentandrating;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

import ir.telraro.android.R;

public final class RCStarterActivity extends AppCompatActivity {

	public static final Companion Companion = new Companion();
	public static final String EXTRA_PAGE_UUID = "page_uuid";
	public static final String EXTRA_PAGE_NAME = "page_name";
	public static final String EXTRA_HAS_USER_RATED = "has_user_rated";
	public static final String EXTRA_USER_RATE = "user_rate";
	public static final String EXTRA_ANSWERS = "answers";
	public static final String EXTRA_PAGE_RATES = "page_rates";
	public static final String EXTRA_PAGE_LAT = "page_lat";
	public static final String EXTRA_PAGE_LNG = "page_lng";
	private final String SAVED_WAS_DESTROYED = "SAVED_WAS_DESTROYED";

	public final String getSAVED_WAS_DESTROYED() {
		return SAVED_WAS_DESTROYED;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Forwards only on a fresh start; after recreation the target screen was already launched,
		// so skipping this avoids opening it twice.
		if (savedInstanceState == null) {
			Intent intent = null;
			if (getIntent().getIntArrayExtra(EXTRA_USER_RATE) != null) {
				intent = new Intent(this, AddCommentActivity.class);
			} else {
				intent = new Intent(this, RatingActivity.class);
			}
			intent.putExtras(getIntent().getExtras());
			startActivity(intent);
			overridePendingTransition(R.anim.fade_in_car, R.anim.fade_out_car);
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		// The incoming intent becomes the result data for whoever started this activity for a
		// result.
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (outState != null) {
			// Records that state was saved, under the key returned by getSAVED_WAS_DESTROYED.
			outState.putBoolean(SAVED_WAS_DESTROYED, true);
		}
	}

	public static final class Companion {
		private Companion() {
		}
	}
}
