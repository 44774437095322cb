/*
 * Builds the overflow popup for the profile owner's own page with a fixed list of account actions.
 * Choosing an entry sends a tracking event tagged with the current user id and builds a navigation
 * model for the matching screen. That model goes to openActivity, and then the popup closes.
 */
package ir.telraro.dunro.ui.profile.viewmodel

import android.content.Context
import android.content.Intent
import android.widget.ListPopupWindow
import ir.telraro.android.PiwikTrackAction
import ir.telraro.android.PiwikTrackCategory
import ir.telraro.android.activity.AboutUsActivity
import ir.telraro.android.activity.BlockListActivity
import ir.telraro.android.activity.EditPasswordActivity
import ir.telraro.android.activity.FindFriendsActivity
import ir.telraro.android.sendTrack
import ir.telraro.dunro.core.DunroViewModel
import ir.telraro.dunro.ui.profile.ProfileRelationStatusModel
import ir.telraro.dunro.ui.profile.view.UserAccountSettingsActivity
import ir.telraro.dunro.util.dpToPx

class OwnerPopupMenuProvider(private val context: Context, private val userIdProvider: () -> String, private val openActivity: (DunroViewModel.NavigationModel) -> Unit) : PopupMenuProvider {
    override fun create(relationStatus: ProfileRelationStatusModel): ListPopupWindow {
        val popupWindow = ListPopupWindow(context)

        popupWindow.width = 150.dpToPx(context)
        popupWindow.height = 210.dpToPx(context)

        val adapter = PopupMenuProvider.Adapter(context)

        adapter.add("تنظیمات حساب کاربری")
        adapter.add("تغییر رمز عبور")
        // PopupMenuProvider.Adapter draws the "-" entry at position 2 as a separator, which moves
        // the later entries to positions 3 to 5.
        adapter.add("-")
        adapter.add("یافتن دوستان")
        adapter.add("لیست بلاک\u200cشدگان")
        adapter.add("تماس با ما")
        popupWindow.setAdapter(adapter)

        // The positions here must match the add order above, so adding or reordering entries means
        // updating both places.
        popupWindow.setOnItemClickListener { _, _, position, _ ->
            val model = when (position) {
                0 -> {
                    // userIdProvider is called at click time, so the id is the one current when
                    // the item is chosen, not when the popup was built.
                    sendTrack(PiwikTrackCategory.USER_PROFILE, PiwikTrackAction.USER_PROFILE_SETTINGS, uuid = userIdProvider())
                    // Unlike positions 3 to 5, the settings and password entries carry a request
                    // code in their navigation model.
                    DunroViewModel.NavigationModel(UserAccountSettingsActivity.createIntent(context), UserAccountSettingsActivity.REQUEST_LOGOUT)
                }
                1 -> {
                    sendTrack(PiwikTrackCategory.USER_PROFILE, PiwikTrackAction.USER_PROFILE_CHANGE_PASSWORD, uuid = userIdProvider())
                    DunroViewModel.NavigationModel(Intent(context, EditPasswordActivity::class.java), EditPasswordActivity.REQUEST_CODE)
                }
                3 -> {
                    sendTrack(PiwikTrackCategory.USER_PROFILE, PiwikTrackAction.USER_PROFILE_FIND_FRIENDS, uuid = userIdProvider())
                    DunroViewModel.NavigationModel(Intent(context, FindFriendsActivity::class.java))
                }

                4 -> {
                    sendTrack(PiwikTrackCategory.USER_PROFILE, PiwikTrackAction.USER_PROFILE_BLOCK_LIST, uuid = userIdProvider())
                    DunroViewModel.NavigationModel(Intent(context, BlockListActivity::class.java))
                }

                5 -> {
                    sendTrack(PiwikTrackCategory.USER_PROFILE, PiwikTrackAction.USER_PROFILE_ABOUT_DUNRO, uuid = userIdProvider())
                    DunroViewModel.NavigationModel(Intent(context, AboutUsActivity::class.java))
                }
                else -> {
                    // Tapping the separator, or any other position not handled above, returns
                    // without tracking, navigating or dismissing, so the popup stays open.
                    return@setOnItemClickListener
                }
            }
            openActivity(model)
            popupWindow.dismiss()
        }
        return popupWindow
    }
}
