/*
 * Handles a loaded Business for BusinessActivity. It fills the views, stores the uuid and adds the
 * business to the recent list. It then requests comment page activity.COMMENT_PAGE and forwards
 * the reply to activity.getCommentsCallback. On error, the views are filled with null.
 */
package ir.telraro.android.business

import ir.telraro.android.model.Business
import ir.telraro.android.search.RecentBusinesses
import rx.Observer

class BusinessReceiveObserver(private val activity: BusinessActivity) : Observer<Business> {
    override fun onCompleted() {}

    override fun onError(e: Throwable) {
        activity.addDataToViews(null, true)
    }

    override fun onNext(business: Business) {
        activity.addDataToViews(business, true)
        activity.mUUID = business.uuid
        RecentBusinesses.add(activity.context, business)
        val uuid = business.uuid
        // Without a uuid, no comments are requested.
        if (uuid != null) {
            Comment.getComments(activity.context, uuid, activity.COMMENT_PAGE, object : Comment.GetCommentsCallback {
                override fun onGetComments(e: Throwable?, response: CommentResponse?) {
                    activity.getCommentsCallback.onGetComments(e, response)
                }
            })
        }
    }
}
