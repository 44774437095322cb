/*
 * Exposes the user-lists operations (creating, updating and deleting folders and bookmarks, and
 * reading paged lists and one list's detail) through UserListsDataSource by passing each call
 * unchanged to the single remote source it wraps. It adds no caching, mapping or error handling,
 * so results and failures come straight from the remote.
 */
package ir.telraro.dunro.dataaccess.repository

import io.reactivex.Single
import ir.telraro.dunro.dataaccess.UserListsDataSource
import ir.telraro.dunro.dataaccess.model.StandardUserListsItemDetailModel
import ir.telraro.dunro.dataaccess.model.StandardUserListsModel
import ir.telraro.dunro.dataaccess.remote.model.user.UserListsBookmarkRequest
import ir.telraro.dunro.dataaccess.remote.model.user.UserListsFolderRequest

class UserListsRepository(
    private val remote: UserListsDataSource
) : UserListsDataSource {

    /**
     * Unit results carry no data, so subscribers learn only whether the remote call succeeded or
     * failed.
     */
    override fun createUserListsBookmark(itemId: String, request: UserListsBookmarkRequest): Single<Unit> {
        return remote.createUserListsBookmark(itemId, request)
    }

    override fun createUserListsFolder(request: UserListsFolderRequest): Single<StandardUserListsItemDetailModel> {
        return remote.createUserListsFolder(request)
    }

    override fun deleteUserListsBookmark(itemId: String, uuid: String): Single<Unit> {
        return remote.deleteUserListsBookmark(itemId, uuid)
    }

    override fun deleteUserListsFolder(itemId: String): Single<Unit> {
        return remote.deleteUserListsFolder(itemId)
    }

    /**
     * A null businessUUID is forwarded as null, and the page number is passed on without any range
     * check.
     */
    override fun getUserListsData(userId: Int, page: Int, businessUUID: String?): Single<StandardUserListsModel> {
        return remote.getUserListsData(userId, page, businessUUID)
    }

    override fun getUserListsItemDetailData(listId: String): Single<StandardUserListsItemDetailModel> {
        return remote.getUserListsItemDetailData(listId)
    }

    override fun updateUserListsFolder(itemId: String, request: UserListsFolderRequest): Single<Unit> {
        return remote.updateUserListsFolder(itemId, request)
    }
}
