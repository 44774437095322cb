/*
 * Maps a category landing network response to the standard landing model so the remote category
 * source can emit it.
 */
package ir.telraro.dunro.dataaccess.remote

import io.reactivex.functions.Function
import ir.telraro.dunro.dataaccess.model.StandardCategoryLandingModel
import ir.telraro.dunro.dataaccess.remote.model.categorylanding.CategoryLandingResponse
import ir.telraro.dunro.helper.toStandard

@Suppress("ClassName")
internal object CategoryLandingResponseMapper : Function<CategoryLandingResponse, StandardCategoryLandingModel> {

    /**
     * All field conversion happens in toStandard, and this object only adapts it to the RxJava
     * Function interface.
     */
    override fun apply(response: CategoryLandingResponse): StandardCategoryLandingModel {
        return response.toStandard()
    }
}
