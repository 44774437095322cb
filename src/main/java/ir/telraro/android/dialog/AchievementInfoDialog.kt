package ir.telraro.android.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import ir.telraro.android.activity.AchievementItem

/**
 * Details of one badge of the achievements list: its title and description.
 */
class AchievementInfoDialog : DialogFragment() {

    private var item: AchievementItem? = null

    fun setItem(item: AchievementItem) {
        this.item = item
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
            AlertDialog.Builder(requireContext())
                    .setTitle(item?.title)
                    .setMessage(item?.description)
                    .setPositiveButton(android.R.string.ok, null)
                    .create()
}
