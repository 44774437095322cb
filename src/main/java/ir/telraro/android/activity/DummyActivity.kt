/*
 * Opens and closes immediately, because onCreate finishes the activity without setting any layout.
 */
package ir.telraro.android.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class DummyActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }
}
