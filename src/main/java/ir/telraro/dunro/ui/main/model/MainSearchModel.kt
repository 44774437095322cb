/*
 * Wraps the home data source so the home data Single is fetched on the io scheduler and emitted on
 * the main thread for the UI.
 */
package ir.telraro.dunro.ui.main.model

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ir.telraro.dunro.dataaccess.HomeDataSource
import ir.telraro.dunro.dataaccess.model.StandardHomeModel

class MainSearchModel(private val repository: HomeDataSource) {

    fun getHomeData(): Single<StandardHomeModel> {
        return repository.getHomeData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

}
