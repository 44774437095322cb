/*
 * Confirms an unblock from the dialog. It asks the activity's account repository to unblock the
 * row's user on an I/O thread, then updates the row on the main thread with the result. The
 * subscription is added to the activity's compositeDisposable. The dialog closes right away
 * without waiting for the reply.
 */
package ir.telraro.android.activity

import android.view.View
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ir.telraro.R.id as ViewIds
import ir.telraro.android.dialog.DialogStylizer
import ir.telraro.android.model.FollowersFollowees
import ir.telraro.android.view.CustomTextView
import ir.telraro.android.view.MaterialProgressBar

class UnblockClickListener(private val holder: BlockListActivity.RCVBlockListAdapter.BlockListViewHolder, private val item: FollowersFollowees.FollowersFolloweesItem, private val dialog: DialogStylizer) : View.OnClickListener {
    override fun onClick(v: View?) {
        (holder.adapter.activity.accountRepo.unblockUser(item.userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            // On success the spinner hides, the button is re-enabled and the item
                            // is marked UNFOLLOW, so setupUnFollow draws the follow option.
                            holder.itemView.findViewById<MaterialProgressBar>(ViewIds.mpbLoadingFollowUnFollow)!!.visibility = View.GONE
                            holder.itemView.findViewById<CustomTextView>(ViewIds.btnFollowUnFollow)!!.isEnabled = true
                            item.meToOtherFollowStatus = FollowersFollowees.FollowStatus.UNFOLLOW
                            holder.setupUnFollow(item)
                        }, {
                    // On failure the spinner hides and the row returns to its unblock state.
                    holder.itemView.findViewById<MaterialProgressBar>(ViewIds.mpbLoadingFollowUnFollow)!!.visibility = View.GONE
                    holder.itemView.findViewById<CustomTextView>(ViewIds.btnFollowUnFollow)!!.isEnabled = true
                    holder.setupUnblock()
                }
        ).apply {
            holder.adapter.activity.compositeDisposable.add(this)
        })
        dialog.cancel()
    }
}
