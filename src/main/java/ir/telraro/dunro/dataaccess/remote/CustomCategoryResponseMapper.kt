/*
 * Converts a custom category response into a list of standard category items, which the remote
 * category source uses for sidewalk category data.
 */
package ir.telraro.dunro.dataaccess.remote

import io.reactivex.functions.Function
import ir.telraro.dunro.dataaccess.model.StandardCategoryItemModel
import ir.telraro.dunro.dataaccess.remote.model.category.CustomCategoryResponse
import ir.telraro.dunro.helper.toStandard

@Suppress("ClassName")
internal object CustomCategoryResponseMapper :
    Function<CustomCategoryResponse, List<StandardCategoryItemModel>> {

    /**
     * The list comes straight from the toStandard extension.
     */
    override fun apply(response: CustomCategoryResponse): List<StandardCategoryItemModel> {
        return response.toStandard()
    }
}
