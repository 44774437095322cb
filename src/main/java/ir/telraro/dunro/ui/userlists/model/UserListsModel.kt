/*
 * Wraps the user-lists and account data sources in RxJava Singles, handing each call's arguments
 * to the data source unchanged. Each call does its work on the io scheduler. Every user-lists
 * result arrives on the Android main thread. getLoggedInUser leaves the delivery thread to its
 * caller. The class holds only the two injected data sources, and its calls need no particular
 * order.
 */
package ir.telraro.dunro.ui.userlists.model

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import ir.telraro.android.user.User
import ir.telraro.dunro.dataaccess.AccountDataSource
import ir.telraro.dunro.dataaccess.UserListsDataSource
import ir.telraro.dunro.dataaccess.model.StandardUserListsItemDetailModel
import ir.telraro.dunro.dataaccess.model.StandardUserListsModel
import ir.telraro.dunro.dataaccess.remote.model.user.UserListsBookmarkRequest
import ir.telraro.dunro.dataaccess.remote.model.user.UserListsFolderRequest

/**
 * Keeps no state of its own. Every method forwards to one of the two constructor data sources.
 */
class UserListsModel(
  private val repository: UserListsDataSource,
  private val accountRepository: AccountDataSource
){

  /**
   * businessUUID defaults to null, so callers may omit it. It reaches the data source as null.
   */
  fun getUserListsData(
    userId: Int,
    page: Int,
    businessUUID: String? = null
  ): Single<StandardUserListsModel> {
    // subscribeOn moves the upstream work onto the io pool. observeOn then hands success or error
    // to the main thread, so subscribers can touch views directly.
    return repository.getUserListsData(userId, page, businessUUID)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
  }

  fun getUserListsItemDetail(
    id: String
  ): Single<StandardUserListsItemDetailModel> {
    return repository.getUserListsItemDetailData(id)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
  }

  fun createUserListsFolder(
    request: UserListsFolderRequest
  ): Single<StandardUserListsItemDetailModel> {
    return repository.createUserListsFolder(request)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
  }

  fun createUserListsBookmark(
    itemId: String,
    request: UserListsBookmarkRequest
  ): Single<Unit> {
    return repository.createUserListsBookmark(itemId, request)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
  }

  fun deleteUserListsFolder(
    itemId: String
  ): Single<Unit> {
    return repository.deleteUserListsFolder(itemId)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
  }

  fun deleteUserListsBookmark(
    itemId: String,
    uuid: String
  ): Single<Unit> {
    return repository.deleteUserListsBookmark(itemId, uuid)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
  }

  fun updateUserListsFolder(
    itemId: String,
    request: UserListsFolderRequest
  ): Single<Unit> {
    return repository.updateUserListsFolder(itemId, request)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
  }

  /**
   * This method has no observeOn, so its result arrives on an io thread. Switch to the main thread
   * before updating UI from it.
   */
  fun getLoggedInUser(): Single<User> {
    return accountRepository.getLoggedInUser()
      .subscribeOn(Schedulers.io())
  }

}
