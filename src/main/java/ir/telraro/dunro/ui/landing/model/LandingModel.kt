/*
 * Wraps the landing data source so that each landing request is subscribed on the IO scheduler and
 * delivers its result on the Android main thread, where UI code can use it directly.
 */
package ir.telraro.dunro.ui.landing.model

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import ir.telraro.dunro.dataaccess.LandingDataSource
import ir.telraro.dunro.dataaccess.model.StandardLandingModel

class LandingModel(private val landingRepository: LandingDataSource) {

    fun getLanding(id: Int): Single<StandardLandingModel> {
        return landingRepository.getLanding(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
