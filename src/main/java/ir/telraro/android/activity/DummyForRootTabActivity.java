/*
 * Finishes in onCreate as soon as it starts, so it never shows any content.
 */
package ir.telraro.android.activity;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

public final class DummyForRootTabActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        finish();
    }
}
