/*
 * Declares one call that fetches the home screen data as a Single.
 */
package ir.telraro.dunro.dataaccess

import io.reactivex.Single
import ir.telraro.dunro.dataaccess.model.StandardHomeModel

interface HomeDataSource {

    fun getHomeData(): Single<StandardHomeModel>

}
