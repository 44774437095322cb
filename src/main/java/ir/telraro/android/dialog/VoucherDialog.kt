package ir.telraro.android.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import ir.telraro.android.model.Business

/** Tells that a discount voucher comes with ordering from the page through a service; continuing opens the order. */
class VoucherDialog : DialogFragment() {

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

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
            AlertDialog.Builder(requireContext())
                    .setTitle(item?.title)
                    .setMessage("سفارش از «${business?.title ?: ""}» در ${item?.title ?: ""} با کد تخفیف همراه است.")
                    .setPositiveButton("سفارش") { _, _ -> item?.let { openOrder(mContext ?: requireContext(), it) } }
                    .setNegativeButton("انصراف", null)
                    .create()
}
