/*
 * Shows one landing page. Callers build its launch intent with an id string, and the injected view
 * model, created with this activity and that id, is bound to the activity's layout.
 */
package ir.telraro.dunro.ui.landing.view

import android.content.Context
import android.content.Intent

import androidx.appcompat.widget.AppCompatImageButton

import ir.telraro.BR
import ir.telraro.R
import ir.telraro.dunro.core.BaseActivity
import ir.telraro.dunro.ui.landing.viewmodel.LandingViewModel

import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class LandingActivity : BaseActivity() {
    companion object {
        const val EXTRA_ID = "EXTRA_ID"
        fun createIntent(context: Context, id: String): Intent {
            return Intent(context, LandingActivity::class.java).apply {
                putExtra(EXTRA_ID, id)
            }
        }
    }

    /**
     * The view model is resolved lazily on first access, so the intent extra is read only then; if
     * the extra is absent, getStringExtra passes null.
     */
    private val viewModel: LandingViewModel by inject { parametersOf(this, intent.getStringExtra(EXTRA_ID)) }

    override fun bindView() {
        bindView(R.layout.activity_landing, BR.viewModel, viewModel)
        // The back button in the layout goes through the activity's normal back handling.
        findViewById<AppCompatImageButton>(R.id.back).setOnClickListener { onBackPressed() }
    }
}
