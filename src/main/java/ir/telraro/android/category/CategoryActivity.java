/*
 * Blocks this screen from being used: both onCreate variants close the activity and then throw
 * IllegalStateException, so any launch of it fails during creation.
 */
package ir.telraro.android.category;

import android.os.Bundle;
import android.os.PersistableBundle;
import androidx.appcompat.app.AppCompatActivity;

public final class CategoryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // finish() runs before the throw, so the activity is already marked as finishing when the
        // exception leaves onCreate.
        finish();
        throw new IllegalStateException("Do not Start CategoryActivity!!! Please use CategoryHomeFrag instead");
    }

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        finish();
        throw new IllegalStateException("Do not Start CategoryActivity!!! Please use CategoryHomeFrag instead --Dara");
    }
}
