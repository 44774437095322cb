package ir.telraro.android.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import ir.telraro.android.model.Business
import ir.telraro.android.util.ActivityUtils

/**
 * Shown the first time the user taps one of a page's services (ordering food, a cab): tells that
 * the order goes on in that service; continuing opens the order.
 */
open class FirstVisitDialog : DialogFragment() {

    private var mContext: Context? = null
    private var business: Business? = null
    private var item: Business.IntegrationItem? = null

    fun setContext(context: Context) {
        mContext = context
    }

    fun setBusiness(business: Business?) {
        this.business = business
    }

    fun setItem(item: Business.IntegrationItem) {
        this.item = item
    }

    /** How the message ends and what the button that opens the order says (VoucherDialog tells of its voucher). */
    protected open val ending = "انجام می‌شود."
    protected open val button = "ادامه"

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
            AlertDialog.Builder(requireContext())
                    .setTitle(item?.title)
                    .setMessage("سفارش از «${business?.title ?: ""}» در ${item?.title ?: ""} $ending")
                    .setPositiveButton(button) { _, _ -> item?.let { openOrder(mContext ?: requireContext(), it) } }
                    .setNegativeButton("انصراف", null)
                    .create()
}

/** Opens the order in the service's app, or its web page when no app takes it. */
internal fun openOrder(context: Context, item: Business.IntegrationItem) {
    try {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(item.orderUri)))
    } catch (e: ActivityNotFoundException) {
        ActivityUtils.openUrl(item.orderUrl)
    }
}
