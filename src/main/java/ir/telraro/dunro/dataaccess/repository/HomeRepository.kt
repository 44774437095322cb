/*
 * Forwards getHomeData to the HomeDataSource given at construction and returns its result
 * unchanged.
 */
package ir.telraro.dunro.dataaccess.repository

import ir.telraro.dunro.dataaccess.HomeDataSource

class HomeRepository(remote: HomeDataSource) : HomeDataSource{

    private val homeRemoteSource = remote

    override fun getHomeData() = homeRemoteSource.getHomeData()

}
