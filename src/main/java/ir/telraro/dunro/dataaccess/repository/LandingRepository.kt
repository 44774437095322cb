/*
 * Implements LandingDataSource by delegating getLanding to a LandingRemoteDataSource and returning
 * its Single without any transformation.
 */
package ir.telraro.dunro.dataaccess.repository

import io.reactivex.Single
import ir.telraro.dunro.dataaccess.LandingDataSource
import ir.telraro.dunro.dataaccess.model.StandardLandingModel
import ir.telraro.dunro.dataaccess.remote.LandingRemoteDataSource

class LandingRepository(remote: LandingRemoteDataSource) : LandingDataSource {

    private val landingRemoteSource = remote

    /**
     * The id is passed through unchecked.
     */
    override fun getLanding(id:Int): Single<StandardLandingModel> = landingRemoteSource.getLanding(id)

}
