/*
 * Opens the profile of a row's user when the row is tapped. First it logs an analytics event
 * chosen by adapter.type. The adapter's isBusy flag works as a guard shared by every row: it is
 * set when a profile opens and is cleared 500 ms later by a Handler posted on the current thread's
 * looper. Taps that arrive while the flag is set do nothing at all, including tracking.
 */
package ir.telraro.android.activity

import android.os.Handler
import android.view.View
import ir.telraro.android.PiwikTrackAction
import ir.telraro.android.PiwikTrackCategory
import ir.telraro.android.model.FollowersFollowees
import ir.telraro.android.sendTrack
import ir.telraro.dunro.helper.openProfileActivity

class UpdateViewClickListener(
    private val holder: RCVFollowersFolloweesAdapter.FollowersFollowessListViewHolder,
    private val item: FollowersFollowees.FollowersFolloweesItem
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Because isBusy lives on the adapter, a tap on any row inside the window is dropped. For
        // example, a tap at 0 ms opens a profile, a tap at 300 ms is ignored, and a tap at 600 ms
        // opens again.
        if (!holder.adapter.isBusy) {
            // An empty type skips tracking, and a type outside the four branches sends nothing
            // because there is no else. The profile still opens in both cases.
            if (holder.adapter.type.isNotEmpty()) {
                when (holder.adapter.type) {
                    FollowerFolloweeViewType.FOLLOWING -> {
                        sendTrack(
                            PiwikTrackCategory.FOLLOWEE_LIST,
                            PiwikTrackAction.FOLLOWEE_LIST_USER_INFO,
                            "",
                            0,
                            item.userId.toString()
                        )
                    }
                    FollowerFolloweeViewType.FOLLOWERS -> {
                        sendTrack(
                            PiwikTrackCategory.FOLLOWER_LIST,
                            PiwikTrackAction.FOLLOWER_LIST_USER_INFO,
                            "",
                            0,
                            item.userId.toString()
                        )
                    }
                    FollowerFolloweeViewType.SEARCH -> {
                        sendTrack(
                            PiwikTrackCategory.SEARCH_NAMES,
                            PiwikTrackAction.SEARCH_NAMES_USER_INFO,
                            "",
                            0,
                            item.userId.toString()
                        )
                    }
                    FollowerFolloweeViewType.INVITE -> {
                        sendTrack(
                            PiwikTrackCategory.INVITE_FRIENDS,
                            PiwikTrackAction.INVITE_FRIENDS_USER_INFO,
                            "",
                            0,
                            item.userId.toString()
                        )
                    }
                }

            }
            // The flag is set before the profile opens, and the reset is scheduled only
            // afterwards.
            holder.adapter.isBusy = true
            // The adapter's context is used to start the profile for this item's userId.
            openProfileActivity(holder.adapter.context, item.userId)

            // Ignore further taps for a short moment so the profile is not opened twice
            Handler().postDelayed({ holder.adapter.isBusy = false }, 500)
        }

    }
}
