/*
 * Groups special and most-visited business lists, a nullable landing info and see-also entries,
 * with no defaults.
 */
package ir.telraro.dunro.dataaccess.model

data class StandardLandingModel(
    val specialBusinesses: List<StandardBusinessModel>,
    val mostVisitedBusiness: List<StandardBusinessModel>,
    val landingInfo: StandardLandingInfoModel?,
    val seeAlso: List<StandardLandingInfoModel>
)
