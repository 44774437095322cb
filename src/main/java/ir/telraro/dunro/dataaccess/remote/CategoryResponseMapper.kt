/*
 * Converts the top-level category response into the standard category model for the remote
 * category source's map step.
 */
package ir.telraro.dunro.dataaccess.remote

import io.reactivex.functions.Function
import ir.telraro.dunro.dataaccess.model.StandardCategoryModel
import ir.telraro.dunro.dataaccess.remote.model.category.CategoryResponse
import ir.telraro.dunro.helper.toStandard

@Suppress("ClassName")
internal object CategoryResponseMapper : Function<CategoryResponse, StandardCategoryModel> {

    /**
     * The mapping rules live in the toStandard extension.
     */
    override fun apply(response: CategoryResponse): StandardCategoryModel {
        return response.toStandard()
    }
}
