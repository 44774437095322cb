/*
 * Drives a profile's paged collection of user lists: it owns a ProfileUserListsAdapter, loads
 * pages from UserListsModel into it, and relays add, edit and detail clicks through its own
 * subjects. Set isOwner and a numeric userId before calling setupAdapter, because the adapter
 * captures the owner flag and the getList callback that parses userId. Each successful page
 * appends its items and, while more remain, advances pageNumber and adds a loading row. Network
 * subscriptions are collected in the shared CompositeDisposable.
 */
package ir.telraro.dunro.ui.userlists.viewmodel

import android.annotation.SuppressLint

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject

import ir.telraro.android.PiwikTrackAction
import ir.telraro.android.PiwikTrackCategory
import ir.telraro.android.model.FollowersFollowees
import ir.telraro.android.sendTrack
import ir.telraro.dunro.core.DunroViewModel
import ir.telraro.dunro.dataaccess.model.StandardUserListsItemDetailModel
import ir.telraro.dunro.dataaccess.model.StandardUserListsModel
import ir.telraro.dunro.ui.userlists.model.UserListsModel
import ir.telraro.dunro.ui.userlists.view.ProfileUserListsAdapter

class UserListsViewModel(private val model: UserListsModel,
                         private val disposables: CompositeDisposable) : DunroViewModel(disposables) {

    /**
     * This is true only for a visitor who is not the owner and does not follow the private
     * profile. It is recomputed on every read.
     */
    val showPrivateMessage: Boolean
        get() = !isOwner && isPrivate && meToOtherFollowStatus == FollowersFollowees.FollowStatus.UNFOLLOW
            

    // The value is derived from other state, so assignments are ignored.
    fun setShowPrivateMessage(value: Boolean){
        
    }

    var pageNumber = 1
    var isPrivate = false
    var isOwner: Boolean = false

    var userListsAdapter: ProfileUserListsAdapter? = null
    fun addItemToList(newItem: StandardUserListsItemDetailModel) {
        userListsAdapter?.addItem(newItem)
    }

    fun removeItem(listItem: StandardUserListsItemDetailModel) {
        userListsAdapter?.removeItem(listItem.id)
    }

    fun updateItem(item: StandardUserListsItemDetailModel) {
        userListsAdapter?.updateItem(item)
    }

    var userId: String = ""
    var meToOtherFollowStatus = FollowersFollowees.FollowStatus.UNFOLLOW

    private val getUserListsSuccess =  Consumer<StandardUserListsModel>{
        userListsAdapter?.addItems(it.items)
        // Elvis binds tighter than the comparison, so a missing adapter counts as 0. Example: with
        // 20 items shown, a total of 45 and a non-empty page, pageNumber goes up and a loading row
        // is added. An empty page stops paging even when the count is below the total.
        if(userListsAdapter?.listItemCount ?: 0 < it.total && !it.items.isEmpty()) {
            pageNumber++
            userListsAdapter?.addLoading()
        }
    }

    /**
     * Requests the current pageNumber. On error pageNumber is not advanced, so a later call asks
     * for the same page again.
     */
    val getList: () -> Unit = {
        disposables.add(model.getUserListsData(userId.toInt(), pageNumber).subscribe(
                getUserListsSuccess,
                Consumer {
                    userListsAdapter?.showError()
                }
        ))
    }

    val isNestedScrollingEnabled: Boolean = true

    @SuppressLint("CheckResult")
    fun setupAdapter(){
        userListsAdapter = ProfileUserListsAdapter(getList, isOwner)
        userListsAdapter?.openAddDialog = onAddItemClicked
        userListsAdapter?.openEditDialog = onEditClicked
        userListsAdapter?.openDetail = onSingleItemClicked

        userListsAdapter?.delete?.subscribe(Consumer { id ->
            sendTrack(PiwikTrackCategory.USER_PROFILE, PiwikTrackAction.USER_PROFILE_WISHLIST_LIST_OPTION_DELETE, label = userId, data = id)
            // The row is removed only after the server confirms the delete. Failures are swallowed
            // and the row stays.
            disposables.add(model.deleteUserListsFolder(itemId = id).subscribe(
                    Consumer {
                        userListsAdapter?.removeItem(id)
                    },
                    IgnoreErrorConsumer
            ))
        })
        userListsAdapter?.share?.subscribe(NoOpUnitConsumer)

        if(isOwner) {
            // Only owners get the add button, and it is added before the first loading row.
            userListsAdapter?.addAddButton()
        }
        userListsAdapter?.addLoading()
    }

    private object IgnoreErrorConsumer: Consumer<Throwable> {
        override fun accept(t: Throwable?) {
            
        }

    }
    private object NoOpUnitConsumer: Consumer<Unit>{
        override fun accept(t: Unit?) {
        }
    }


    /**
     * The adapter is given these same instances in setupAdapter, so subscribers here receive its
     * clicks.
     */
    val onAddItemClicked = PublishSubject.create<Unit>()
    val onEditClicked = PublishSubject.create<StandardUserListsItemDetailModel>()
    val onSingleItemClicked = PublishSubject.create<StandardUserListsItemDetailModel>()
}
