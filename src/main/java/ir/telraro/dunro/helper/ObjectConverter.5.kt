package ir.telraro.dunro.helper

import ir.telraro.dunro.dataaccess.model.SearchOrderType
import ir.telraro.dunro.dataaccess.model.StandardAreaFilterModel
import ir.telraro.dunro.dataaccess.model.StandardCircularModel
import ir.telraro.dunro.dataaccess.model.StandardDestinationModel
import ir.telraro.dunro.dataaccess.model.StandardDestinationParamModel
import ir.telraro.dunro.dataaccess.model.StandardFilterCategoryModel
import ir.telraro.dunro.dataaccess.model.StandardFilterModel
import ir.telraro.dunro.dataaccess.model.StandardFilterToggleModel
import ir.telraro.dunro.dataaccess.model.StandardGuildModel
import ir.telraro.dunro.dataaccess.model.StandardLocationModel
import ir.telraro.dunro.dataaccess.model.StandardRectangularAreaModel
import ir.telraro.dunro.dataaccess.model.StandardSearchOrderItemModel
import ir.telraro.dunro.dataaccess.model.StandardSearchOrderModel
import ir.telraro.dunro.dataaccess.remote.model.RemoteDestinationModel
import ir.telraro.dunro.dataaccess.remote.model.search.searchresult.requset.AreaFilter

/**
 * Nullable remote fields become non-null values: empty strings, empty lists and false. If params
 * is null, the whole param model falls back to its defaults.
 */
fun RemoteDestinationModel.toStandard() = StandardDestinationModel(
    this.jsonString.orEmpty(),
    this.type ?: "",
    this.params?.run {
        // A missing id becomes -1, but a missing guild id and missing pages become 0. A circle or
        // rectangle that is absent stays null, while one that is present with a missing corner or
        // centre gets 0.0, which is a real coordinate. isNearMe and areaString stay nullable.
        StandardDestinationParamModel(
            this.id ?: -1,
            this.uuid ?: "",
            this.url ?: "",
            this.title ?: "",
            this.businessType ?: "",
            this.keywords ?: emptyList(),
            this.searchQuery ?: "",
            StandardAreaFilterModel(
                this.areaFilter?.isNearMe,
                this.areaFilter?.areaString,
                this.areaFilter?.circular?.let { circular ->
                    StandardCircularModel(
                        StandardLocationModel(
                            circular.center?.lat ?: 0.0,
                            circular.center?.lon ?: 0.0
                        )
                    )
                },
                this.areaFilter?.rectangularArea?.let { rectangularArea ->
                    StandardRectangularAreaModel(
                        StandardLocationModel(
                            rectangularArea.bottomRight?.lat ?: 0.0,
                            rectangularArea.bottomRight?.lon ?: 0.0
                        ),
                        StandardLocationModel(
                            rectangularArea.topLeft?.lat ?: 0.0,
                            rectangularArea.topLeft?.lon ?: 0.0
                        )
                    )
                }
            ),
            this.showInMap ?: false,
            StandardSearchOrderModel(
                this.orders?.title ?: "",
                this.orders?.items?.map {
                    // A missing order value is passed to SearchOrderType.getByValue as an empty
                    // string.
                    StandardSearchOrderItemModel(
                        it.isSelected ?: false,
                        SearchOrderType.getByValue(it.value ?: "")
                    )
                } ?: emptyList()
            ),
            StandardFilterModel(
                this.filters?.toggles?.map {
                    StandardFilterToggleModel(
                        it.icon ?: "",
                        it.title ?: "",
                        it.type ?: "",
                        it.isSelected ?: false
                    )
                } ?: emptyList(),
                this.filters?.categories?.map {
                    // A category without a guild is kept and gets a guild with id 0 and an empty
                    // title. It is not dropped.
                    StandardFilterCategoryModel(
                        StandardGuildModel(
                            it.guild?.id ?: 0,
                            it.guild?.title ?: ""
                        ),
                        it.count ?: 0,
                        it.isSelected ?: false
                    )
                } ?: emptyList()
            ),
            this.regularPage ?: 0,
            this.specialPage ?: 0
        )
    } ?: StandardDestinationParamModel()
)

/**
 * This matches the areaFilter mapping inside RemoteDestinationModel.toStandard. Keep the two in
 * step so both paths give the same model for the same input.
 */
fun AreaFilter.toStandard() = StandardAreaFilterModel(
    this.isNearMe,
    this.areaString,
    this.circular?.let { circular ->
        StandardCircularModel(
            StandardLocationModel(
                circular.center?.lat ?: 0.0,
                circular.center?.lon ?: 0.0
            )
        )
    },
    this.rectangularArea?.let { rectangularArea ->
        StandardRectangularAreaModel(
            StandardLocationModel(
                rectangularArea.bottomRight?.lat ?: 0.0,
                rectangularArea.bottomRight?.lon ?: 0.0
            ),
            StandardLocationModel(
                rectangularArea.topLeft?.lat ?: 0.0,
                rectangularArea.topLeft?.lon ?: 0.0
            )
        )
    }
)
