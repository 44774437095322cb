/*
 * Wraps the business, setting and account data sources for the business screen. Each repository
 * call is scheduled on the io scheduler, and most of them deliver results on the Android main
 * thread. Callers must subscribe to the returned Completable or Single, and no work starts until
 * they do. Two lookups, the dashboard URL and the logged-in user, skip this and block the calling
 * thread instead.
 */
package ir.telraro.dunro.ui.business.model

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ir.telraro.android.user.User
import ir.telraro.dunro.dataaccess.AccountDataSource
import ir.telraro.dunro.dataaccess.BusinessDataSource
import ir.telraro.dunro.dataaccess.DataSourceType
import ir.telraro.dunro.dataaccess.SettingDataSource
import ir.telraro.dunro.dataaccess.model.StandardBusinessMenuItemModel
import ir.telraro.dunro.dataaccess.model.StandardBusinessMenuModel
import ir.telraro.dunro.dataaccess.model.StandardBusinessModel
import ir.telraro.dunro.dataaccess.model.StandardConversationModel
import ir.telraro.dunro.dataaccess.model.StandardNearestBusinessModel

class BusinessModel(
    private val businessRepository: BusinessDataSource,
    private val settingRepository: SettingDataSource,
    private val accountRepository: AccountDataSource
) {

    /**
     * subscribeOn runs the repository work on the io pool. observeOn then sends completion or
     * error back to the main thread, so subscribers can update views directly. The same chain is
     * used by every method here that returns a Single or Completable, except saveRecentlySeen and
     * sendReservationRequest.
     */
    fun businessCheckIn(uuid: String): Completable =
        businessRepository
            .businessCheckIn(uuid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun deleteBusinessMedia(id: Int): Completable =
        businessRepository
            .deleteBusinessMedia(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun favoriteBusiness(uuid: String): Completable =
        businessRepository
            .favoriteBusiness(uuid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun getBusinessConversation(uuid: String): Single<StandardConversationModel> =
        businessRepository
            .getBusinessConversation(uuid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Reads the locally stored online config and maps it to a String through DashboardUrlMapper.
     * There is no subscribeOn, so the read blocks the calling thread until it emits, and
     * blockingGet rethrows any error from the source.
     */
    fun getBusinessDashboardUrl() =
        settingRepository
            .getOnlineConfig(DataSourceType.LOCAL)
            .map(DashboardUrlMapper)
            .blockingGet()

    fun getBusinessMenu(uuid: String): Single<StandardBusinessMenuModel> =
        businessRepository
            .getBusinessMenu(uuid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun getBusinessMenuItem(id: Int): Single<StandardBusinessMenuItemModel> =
        businessRepository
            .getBusinessMenuItem(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun getFullBusiness(uuid: String): Single<StandardBusinessModel> =
        businessRepository
            .getFullBusiness(uuid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Blocks the caller until the account source emits the user. Any error from that source is
     * rethrown here instead of being delivered to a subscriber.
     */
    fun getLoggedInUser(): User =
        accountRepository
            .getLoggedInUser()
            .blockingGet()

    fun getNearestBusiness(uuid: String): Single<StandardNearestBusinessModel> =
        businessRepository
            .getNearestBusiness(uuid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun getRelatedBusiness(uuid: String): Single<List<StandardBusinessModel>> =
        businessRepository
            .getRelatedBusiness(uuid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Runs on the calling thread with no Rx scheduling.
     */
    fun isUserLoggedIn(): Boolean = accountRepository.isUserLoggedIn()

    /**
     * There is no observeOn, so completion and errors arrive on an io thread. A subscriber must
     * switch to the main thread before touching views.
     */
    fun saveRecentlySeen(data: StandardBusinessModel): Completable =
        businessRepository
            .saveLastSeen(data)
            .subscribeOn(Schedulers.io())

    fun sendDiscount(mobile: String, id: String): Single<List<String>> =
        businessRepository
            .sendDiscount(mobile, id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Like saveRecentlySeen, this has no observeOn, so its result is delivered on an io thread.
     */
    fun sendReservationRequest(businessUuid: String, firstName: String, lastName: String, mobile: String): Completable =
        businessRepository
            .sendBusinessReservation(businessUuid, firstName, lastName, mobile)
            .subscribeOn(Schedulers.io())

}
