/*
 * Shows extra details of a business that arrive as a parcelable in the launching intent, binding
 * them to a data-bound layout through a view model resolved from Koin and adding the working-hours
 * rows at runtime. The companion's createIntent writes the model under the same key that bindView
 * reads back. If the model is absent, the screen finishes without binding anything. When the
 * edit-suggestion dialog reports completion, snackbar parameters are set on the view model.
 */
package ir.telraro.dunro.ui.business.view

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import ir.telraro.BR
import ir.telraro.R
import ir.telraro.android.PiwikTrackZone
import ir.telraro.android.sendScreenView
import ir.telraro.android.view.CustomSnackbar
import ir.telraro.dunro.core.BaseActivity
import ir.telraro.dunro.dataaccess.model.StandardBusinessModel
import ir.telraro.dunro.dataaccess.model.StandardBusinessOpeningHourDayModel
import ir.telraro.dunro.ui.business.viewmodel.BusinessMoreViewModel
import ir.telraro.dunro.ui.editsuggestion.WorkingHoursHelper
import ir.telraro.dunro.ui.editsuggestion.view.BusinessEditSuggestionDialog

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.parametersOf

class BusinessMoreActivity : BaseActivity(), BusinessEditSuggestionDialog.EditSuggestionCompletionInterface {

    /**
     * Built on first access from the Koin root scope, with this activity as its parameter, so the
     * first use in bindView creates it.
     */
    val viewModel: BusinessMoreViewModel
        by lazy { getKoin().rootScope.get<BusinessMoreViewModel>(parameters = { parametersOf(this) }) }

    override fun bindView() {
        // The safe calls give null when there are no extras or no value under the key, and that
        // sends control to finish().
        val data: StandardBusinessModel? = intent?.extras?.getParcelable(EXTRA_DATA)
        if (data != null) {
            // The model is stored on the view model before the layout is bound and before the
            // working-hours rows are added.
            viewModel.data = data
            bindView(R.layout.business_more_activity, BR.viewModel, viewModel)
            bindWorkingHours(data)
        } else finish()
    }

    /**
     * Add views of working hours dynamically
     */
    private fun bindWorkingHours(data: StandardBusinessModel) {
        // Clears earlier rows so that a second call does not leave duplicate entries.
        findViewById<LinearLayout>(R.id.ll_business_more_working_times_container)
                .removeAllViews()

        // The helper instance is not kept, and rows reach the screen only through this addView
        // override.
        object : WorkingHoursHelper(data.openingHour.days, "الی", "تا") {
            override fun addView(daysAndHoursInfo: WorkingHoursHelper.DaysAndHoursInfo) {
                val container = findViewById<LinearLayout>(R.id.ll_business_more_working_times_container)
                // Inflated with no parent and attachToRoot set to false, so the row is attached
                // only by the addView call below.
                val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(this@BusinessMoreActivity), R.layout.business_more_activity_working_time_item, null, false)
                binding.setVariable(BR.data, daysAndHoursInfo)
                // A group that includes FRI gets no separator. For example, a group covering
                // Thursday and Friday is drawn without one.
                binding.setVariable(BR.showSeparator, !daysAndHoursInfo.days.contains(StandardBusinessOpeningHourDayModel.DaysName.FRI))
                binding.executePendingBindings()
                container.addView(binding.root)
            }
        }
    }

    override fun onResume() {
        // Reports the screen view on every resume, before the base class handles onResume.
        sendScreenView(this, PiwikTrackZone.MORE_BUSINESS_INFO)
        super.onResume()
    }

    override fun onComplete() {
        viewModel.snackBarParams = CustomSnackbar.SnackBarParams(
                message = "پیشنهاد ویرایش شما ثبت شد. بسیار ممنونیم!"
        )

    }


    companion object {
        private const val EXTRA_DATA = "data"
        /**
         * Puts the model under EXTRA_DATA, which is the key bindView reads.
         */
        fun createIntent(context: Context, data: StandardBusinessModel): Intent {
            val intent = Intent(context, BusinessMoreActivity::class.java)
            intent.putExtra(EXTRA_DATA, data)
            return intent
        }
    }
}
