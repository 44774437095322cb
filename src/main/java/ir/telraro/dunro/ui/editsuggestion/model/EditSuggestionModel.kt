/*
 * Gives the UI layer edit-suggestion data by delegating to two data sources. Each remote call runs
 * its subscription on the IO scheduler and delivers its result on the Android main thread, so
 * callers can update views directly in their subscribers, while the login check runs
 * synchronously.
 */
package ir.telraro.dunro.ui.editsuggestion.model

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ir.telraro.dunro.dataaccess.AccountDataSource
import ir.telraro.dunro.dataaccess.EditSuggestionDataSource
import ir.telraro.dunro.dataaccess.model.StandardGuildsListModel
import ir.telraro.dunro.dataaccess.model.StandardKeywordsSuggestionModel
import ir.telraro.dunro.dataaccess.remote.model.editsuggestion.request.SetEditSuggestionRequest

class EditSuggestionModel(private val repository: EditSuggestionDataSource,
                          private val accountDataSource: AccountDataSource) {

    fun getGuildsList(): Single<StandardGuildsListModel> {
        return repository.getGuildsList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun getKeywordsSuggestion(guilds: List<String>): Single<StandardKeywordsSuggestionModel> {
        return repository.getKeywordsSuggestion(guilds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Runs on the caller's thread with no scheduler switch, unlike the other methods.
     */
    fun isUserLoggedIn(): Boolean {
        return accountDataSource.isUserLoggedIn()
    }

    /**
     * A Completable emits no value, so the subscriber sees only completion or an error, on the
     * main thread.
     */
    fun sendEditSuggestionRequest(uuid: String, businessRequest: SetEditSuggestionRequest): Completable {
        return repository.sendEditSuggestionRequest(uuid, businessRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

}
