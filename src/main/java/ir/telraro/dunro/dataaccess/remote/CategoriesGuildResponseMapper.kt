/*
 * Turns a category's guild response into a list of standard guild models, serving as the map step
 * when the guilds of a category are fetched.
 */
package ir.telraro.dunro.dataaccess.remote

import io.reactivex.functions.Function
import ir.telraro.dunro.dataaccess.model.StandardGuildModel
import ir.telraro.dunro.dataaccess.remote.model.category.CategoriesGuildResponse
import ir.telraro.dunro.helper.toStandard

@Suppress("ClassName")
internal object CategoriesGuildResponseMapper :
    Function<CategoriesGuildResponse, List<StandardGuildModel>> {

    /**
     * The toStandard extension builds the list from the whole response.
     */
    override fun apply(response: CategoriesGuildResponse): List<StandardGuildModel> {
        return response.toStandard()
    }
}
