/*
 * Shows one user list's detail screen by binding its layout to an injected view model and turning
 * the view model's event streams into navigation: opening a business, launching a business search
 * or showing an edit dialog. subscribeToViewModel runs before the layout is bound, because it sets
 * the view model's id from the launch intent and then sets up its adapter. A business picked in
 * the search screen comes back through onActivityResult. Leaving with back returns the edited item
 * and a delete flag to the caller.
 */
package ir.telraro.dunro.ui.userlists.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import ir.telraro.BR
import ir.telraro.R
import ir.telraro.android.PiwikTrackAction
import ir.telraro.android.PiwikTrackCategory
import ir.telraro.android.PiwikTrackZone
import ir.telraro.android.activity.RCStarterActivity
import ir.telraro.android.activity.SideWalkBusinessSearchActivity
import ir.telraro.android.sendScreenView
import ir.telraro.android.sendTrack
import ir.telraro.dunro.core.BaseActivity
import ir.telraro.dunro.dataaccess.model.StandardBusinessModel
import ir.telraro.dunro.dataaccess.model.StandardUserListsItemDetailModel
import ir.telraro.dunro.helper.openBusinessActivity
import ir.telraro.dunro.helper.openSidewalkBusinessSearchActivity
import ir.telraro.dunro.ui.userlists.viewmodel.UserListsItemDetailViewModel
import org.koin.android.ext.android.inject

class UserListsItemDetailActivity : BaseActivity() {

    val viewModel: UserListsItemDetailViewModel by inject()

    companion object {
        const val REQUEST_CODE = 692
        const val EXTRA_FOLDER_ID = "EXTRA_FOLDER_ID"
        const val EXTRA_UPDATED_ITEM = "EXTRA_UPDATED_ITEM"
        const val EXTRA_DELETE_ITEM = "EXTRA_DELETE_ITEM"

        // The id stored here is read back under the same key in subscribeToViewModel, so callers
        // should start this screen through this intent.
        fun getIntent(context: Context, id: String): Intent {
            val intent = Intent(context, UserListsItemDetailActivity::class.java)
            intent.putExtra(EXTRA_FOLDER_ID, id)
            return intent
        }
    }

    private fun subscribeToViewModel() {
        // The id is assigned before setupAdapter is called at the end of this method.
        val id = intent.extras.getString(EXTRA_FOLDER_ID)
        viewModel.id = id

        compositeDisposable.add(
            viewModel.openBusiness.subscribe {
                sendTrack(
                    PiwikTrackCategory.SINGLE_LIST,
                    PiwikTrackAction.SINGLE_LIST_SHOW_BUSINESS,
                    viewModel.id,
                    label = it
                )
                openBusinessActivity(this, StandardBusinessModel(uuid = it))
            }
        )

        compositeDisposable.add(
            viewModel.addBusinessToList.subscribe {
                // The business chosen on the search screen is handled in onActivityResult when its
                // request code matches SideWalkBusinessSearchActivity.REQUEST_CODE.
                openSidewalkBusinessSearchActivity(this@UserListsItemDetailActivity,
                    "",
                    RCStarterActivity.Companion.CommentActivityViewType.SELECT_BUSINESS)
            }
        )

        compositeDisposable.add(
            viewModel.openEditDialog.subscribe { item ->
                val dialog = UserListsAddEditFolderDialog()
                // The dialog reports the edited item through this listener, which passes it to the
                // view model.
                dialog.listener = object : UserListsAddEditFolderDialog.ListUpdateListener {
                    override fun onItemUpdated(item: StandardUserListsItemDetailModel) {
                        viewModel.updateItem(item)
                    }
                }
                dialog.arguments = UserListsAddEditFolderDialog.createArguments(item)
                dialog.show(supportFragmentManager, "")
            }
        )

        viewModel.setupAdapter()
    }

    override fun bindView() {
        subscribeToViewModel()
        bindView(R.layout.activity_user_list_item_detail, BR.viewModel, viewModel)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only search results that carry data and a non-null business parcel are forwarded;
        // resultCode is not checked.
        if(requestCode == SideWalkBusinessSearchActivity.REQUEST_CODE && data != null) {
            val business = data.getParcelableExtra<StandardBusinessModel?>("RESULT_EXTRA_BUSINESS")
            if(business != null)
                viewModel.onAddBusinessResult(business)
        }
    }

    override fun onBackPressed() {
        // Any exception while reading the item or building the result is discarded, so back
        // navigation still proceeds with no result set.
        try {
            var intent = Intent()
            val shouldDelete = viewModel.shouldDelete
            val item = viewModel.item
            // Milliseconds are turned into whole seconds by integer division, for example 5123 ms
            // becomes 5.
            item.updatedAt = System.currentTimeMillis() / 1000
            intent.putExtra(EXTRA_UPDATED_ITEM, item)
            intent.putExtra(EXTRA_DELETE_ITEM, shouldDelete)
            setResult(Activity.RESULT_OK,intent)
        }catch (e: Exception) {}
        super.onBackPressed()
    }

    override fun onDestroy() {
        viewModel.dispose()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        sendScreenView(this, PiwikTrackZone.SINGLE_LIST)
    }
}
