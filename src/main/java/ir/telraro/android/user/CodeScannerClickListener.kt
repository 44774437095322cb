/*
 * Opens PBCodeScannerActivity when the top section's scanner control is clicked.
 */
package ir.telraro.android.user

import android.content.Intent
import android.view.View

import ir.telraro.android.activity.PBCodeScannerActivity

internal class CodeScannerClickListener(private val holder: RCVProfileAdapter.TopSectionViewHolder) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The intent is built from the adapter's context but launched through the profile
        // fragment.
        holder.adapter.getProfileFragment().startActivity(Intent(holder.adapter.context, PBCodeScannerActivity::class.java))
    }

}
