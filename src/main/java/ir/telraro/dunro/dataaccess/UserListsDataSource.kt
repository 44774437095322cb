/*
 * Declares user list operations: paging a user's lists, optionally scoped to a business UUID,
 * reading one list's details, and creating, updating or deleting folders and bookmarks.
 */
package ir.telraro.dunro.dataaccess

import io.reactivex.Single
import ir.telraro.dunro.dataaccess.model.StandardUserListsItemDetailModel
import ir.telraro.dunro.dataaccess.model.StandardUserListsModel
import ir.telraro.dunro.dataaccess.remote.model.user.UserListsBookmarkRequest
import ir.telraro.dunro.dataaccess.remote.model.user.UserListsFolderRequest

interface UserListsDataSource {

    fun getUserListsData(userId:Int,page:Int,businessUUID : String? = null):Single<StandardUserListsModel>

    fun getUserListsItemDetailData(listId:String):Single<StandardUserListsItemDetailModel>

    fun deleteUserListsBookmark(itemId:String,uuid:String):Single<Unit>

    fun createUserListsBookmark(itemId:String,request: UserListsBookmarkRequest):Single<Unit>

    fun deleteUserListsFolder(itemId: String):Single<Unit>

    /**
     * Only folder creation returns data, the new folder's detail model; the other mutations return
     * Single<Unit> just to signal completion.
     */
    fun createUserListsFolder(request: UserListsFolderRequest):Single<StandardUserListsItemDetailModel>

    fun updateUserListsFolder(itemId:String,request: UserListsFolderRequest):Single<Unit>


}
