/*
 * Adapts the user-lists and bookmark-folder API to the UserListsDataSource interface, holding no
 * state beyond apiService. Reads and folder creation convert network models to standard models
 * through the helper toStandard. Bookmark create and delete, and folder update and delete, return
 * the service's Single<Unit> untouched, so a failure reaches the caller as that Single's error.
 */
package ir.telraro.dunro.dataaccess.remote

import io.reactivex.Single
import ir.telraro.dunro.dataaccess.UserListsDataSource
import ir.telraro.dunro.dataaccess.model.StandardUserListsItemDetailModel
import ir.telraro.dunro.dataaccess.model.StandardUserListsModel
import ir.telraro.dunro.dataaccess.remote.model.user.UserListsBookmarkRequest
import ir.telraro.dunro.dataaccess.remote.model.user.UserListsFolderRequest
import ir.telraro.dunro.helper.toStandard

class UserListsRemoteDataSource(private val apiService: DunroApiService) :
        UserListsDataSource {
    /**
     * businessUUID may be null and is passed unchanged, and page is forwarded with no bound check.
     */
    override fun getUserListsData(userId: Int, page: Int, businessUUID: String?): Single<StandardUserListsModel> {
        return apiService.getUserListsData(userId, page, businessUUID).map { it.toStandard() }
    }

    override fun getUserListsItemDetailData(listId: String): Single<StandardUserListsItemDetailModel> {
        return apiService.getUserListsItemDetail(listId).map {
            it.toStandard()
        }
    }

    override fun createUserListsBookmark(itemId: String, request: UserListsBookmarkRequest
    ): Single<Unit> {
        return apiService.createUserListsBookmar(itemId ,request)
    }

    override fun deleteUserListsBookmark(itemId: String, uuid: String): Single<Unit> {
        return apiService.deleteUserListsBookmar(itemId, uuid)
    }

    override fun createUserListsFolder(request: UserListsFolderRequest):
            Single<StandardUserListsItemDetailModel> {
        return apiService.createUserListsFolder(request).map {
            it.toStandard()
        }
    }

    override fun updateUserListsFolder(itemId: String, request: UserListsFolderRequest
    ): Single<Unit> {
        return apiService.updateUserListsFolder(itemId, request)
    }

    override fun deleteUserListsFolder(itemId: String): Single<Unit> {
        return apiService.deleteUserListsFolder(itemId)
    }
}
