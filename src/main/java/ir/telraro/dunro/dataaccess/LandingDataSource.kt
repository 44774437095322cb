/*
 * Declares one call that fetches a landing model by its integer id.
 */
package ir.telraro.dunro.dataaccess

import io.reactivex.Single
import ir.telraro.dunro.dataaccess.model.StandardLandingModel

interface LandingDataSource {

    fun getLanding(id: Int): Single<StandardLandingModel>

}
