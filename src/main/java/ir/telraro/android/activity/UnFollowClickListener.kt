/*
 * Handles the confirm button of the unfollow dialog for a block-list row. It calls unfollowUser
 * for the item's user on an IO thread, handles the result on the main thread, and adds the
 * subscription to the activity's compositeDisposable.
 */
package ir.telraro.android.activity

import android.view.View
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ir.telraro.R
import ir.telraro.android.dialog.DialogStylizer
import ir.telraro.android.model.FollowersFollowees.FollowStatus
import ir.telraro.android.model.FollowersFollowees.FollowersFolloweesItem
import ir.telraro.android.view.CustomTextView
import ir.telraro.android.view.MaterialProgressBar

internal class UnFollowClickListener(
  private val holder: BlockListActivity.RCVBlockListAdapter.BlockListViewHolder,
  private val item: FollowersFolloweesItem,
  private val dialog: DialogStylizer
) : View.OnClickListener {

  override fun onClick(v: View) {
    // Only the request is started here. The dialog is closed right after subscribing, before any
    // result arrives.
    holder.adapter
      .activity
      .compositeDisposable
      .add(
        holder
          .adapter
          .activity
          .accountRepo
          .unfollowUser(item.userId)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(
            {
              // On success the spinner is hidden and the button re-enabled. The item is then
              // marked UNFOLLOW, the row is redrawn, the change is sent through sendStatusChange
              // and stateChangeObserver is notified.
              holder.itemView.findViewById<MaterialProgressBar>(R.id.mpbLoadingFollowUnFollow).visibility = View.GONE
              holder.itemView.findViewById<CustomTextView>(R.id.btnFollowUnFollow).isEnabled = true
              item.meToOtherFollowStatus = FollowStatus.UNFOLLOW
              holder.setupUnFollow(item)
              holder.sendStatusChange(item, FollowStatus.UNFOLLOW)
              holder.adapter.stateChangeObserver.onNext(Unit)
            },
            {
              // On failure the row returns to the following look through setupFollow, and the
              // item's status is not touched.
              holder.itemView.findViewById<MaterialProgressBar>(R.id.mpbLoadingFollowUnFollow).visibility = View.GONE
              holder.itemView.findViewById<CustomTextView>(R.id.btnFollowUnFollow).isEnabled = true
              holder.setupFollow()
            }
          )
      )
    dialog.cancel()
  }
}
