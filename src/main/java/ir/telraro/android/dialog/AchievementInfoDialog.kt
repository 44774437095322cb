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

    // Kept in the arguments, which the fragment manager restores when the dialog is recreated.
    fun setItem(item: AchievementItem) {
        arguments = Bundle().apply { putString("title", item.title); putString("description", item.description) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
            AlertDialog.Builder(requireContext())
                    .setTitle(arguments?.getString("title"))
                    .setMessage(arguments?.getString("description"))
                    .setPositiveButton(android.R.string.ok, null)
                    .create()
}
