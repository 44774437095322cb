/*
 * Shows businesses related to a host business. createIntent stores both the list and the host in
 * intent extras, and the activity reads them back under the same keys.
 */
package ir.telraro.dunro.ui.business.view

import android.content.Context
import android.content.Intent
import ir.telraro.BR
import ir.telraro.R
import ir.telraro.dunro.core.BaseActivity
import ir.telraro.dunro.dataaccess.model.StandardBusinessModel
import ir.telraro.dunro.ui.business.viewmodel.RelatedBusinessViewModel
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.parametersOf

class RelatedBusinessActivity : BaseActivity() {
    /**
     * Read lazily on first use. The !! and the cast make a missing extra crash, so start this
     * activity only with an intent from createIntent.
     */
    private val hostBusiness: StandardBusinessModel by lazy {
        intent.extras!!.getParcelable<StandardBusinessModel>("host_business") as StandardBusinessModel
    }
    /**
     * Resolved from Koin's root scope with this activity and the host business as parameters. The
     * first access also forces hostBusiness to load.
     */
    val viewModel: RelatedBusinessViewModel by lazy {
        getKoin().rootScope.get<RelatedBusinessViewModel>(parameters = { parametersOf(this, hostBusiness) })
    }

    override fun bindView() {
        // The list is set before bindView inflates the layout, so the binding sees it from the
        // start.
        viewModel.data = intent.extras!!.getParcelableArrayList<StandardBusinessModel>("data")!!
        bindView(R.layout.related_business_activity, BR.viewModel, viewModel)
    }

    companion object {
        /**
         * The keys "data" and "host_business" must match the ones read above.
         */
        fun createIntent(
            context: Context,
            data: ArrayList<StandardBusinessModel>,
            hostBusiness: StandardBusinessModel
        ) = Intent(context, RelatedBusinessActivity::class.java).let {
            it.putExtra("data", data)
            it.putExtra("host_business", hostBusiness)
            it
        }!!
    }
}
