package ir.telraro.dunro.helper

import ir.telraro.dunro.dataaccess.model.StandardBusinessMenuCategoryModel
import ir.telraro.dunro.dataaccess.model.StandardBusinessMenuItemModel
import ir.telraro.dunro.dataaccess.model.StandardBusinessMenuModel
import ir.telraro.dunro.dataaccess.model.StandardBusinessModel
import ir.telraro.dunro.dataaccess.model.StandardCommentModel
import ir.telraro.dunro.dataaccess.model.StandardGuildModel
import ir.telraro.dunro.dataaccess.model.StandardLocationModel
import ir.telraro.dunro.dataaccess.model.StandardMediaModel
import ir.telraro.dunro.dataaccess.model.StandardPagedResponse
import ir.telraro.dunro.dataaccess.model.StandardRateModel
import ir.telraro.dunro.dataaccess.model.StandardRequestResultModel
import ir.telraro.dunro.dataaccess.model.StandardUserModel
import ir.telraro.dunro.dataaccess.remote.model.business.BusinessMenuItemResponse
import ir.telraro.dunro.dataaccess.remote.model.business.BusinessMenuResponse
import ir.telraro.dunro.dataaccess.remote.model.category.CategoriesGuildResponse
import ir.telraro.dunro.dataaccess.remote.model.comment.CommentDeleteResponse
import ir.telraro.dunro.dataaccess.remote.model.comment.CommentReplyResponse
import ir.telraro.dunro.dataaccess.remote.model.home.Data
import ir.telraro.dunro.dataaccess.remote.model.nearme.NearMeResponse
import ir.telraro.dunro.dataaccess.remote.model.search.searchresult.response.Category

/**
 * Converts a StandardCategoryModel to a Category object.
 *
 * @receiver the StandardCategoryModel object to be converted
 * @return the converted Category object
 */
fun StandardCategoryModel.toRemote(): Category {
    return Category(
        id = id,
        title = title,
        image = image,
        businessCount = businessCount
    )
}

/**
 * Converts a StandardMediaModel to a Media object.
 *
 * @receiver the StandardMediaModel object to be converted
 * @return the converted Media object
 */
fun StandardMediaModel.toRemote(): Media {
    return Media(
        id = id,
        url = url,
        backdrop = backdrop
    )
}

/**
 * Converts StandardUserModel object to Media object.
 *
 * @receiver The StandardUserModel object to be converted.
 * @return The converted Media object.
 */
fun StandardUserModel.toRemote(): Media {
    // A user has only an avatar, so backdrop is always empty and the user id becomes the media id.
    return Media(
        id = this.id,
        url = this.avatar,
        backdrop = ""
    )
}

/**
 * Convert a remote ListOfCategoryResponse object to a list of StandardCategoryModel objects.
 *
 * @receiver The remote ListOfCategoryResponse object.
 * @return The converted list of StandardCategoryModel objects.
 */
fun ListOfCategoryResponse.toStandard(): List<StandardCategoryModel> {
    // Entries are added in the order of data, and every entry is kept, including ones with empty
    // titles.
    val mutableListOf1 = mutableListOf<StandardCategoryModel>()
    this.data.map {
        mutableListOf1.add(
            StandardCategoryModel(
                id = it.id,
                title = it.title,
                businessCount = it.businessCount,
                image = it.image
            )
        )
    }
    // The mutable list is returned as a read-only List, so callers cannot add to it through this
    // type.
    return mutableListOf1
}

fun List<Data>.toStandard(): List<StandardDataModel> {
    // One output entry per input entry, in order. Entries whose section is null or empty become a
    // default StandardDataModel instead of being dropped, so indexes match the input list.
    return map { data ->
        data.takeUnless { it.section.isNullOrEmpty() } ?: return@map StandardDataModel()
        // At this point section is non-empty, so the empty-string fallback is never used.
        StandardDataModel(
            section = data.section ?: "",
            businesses = data.businesses?.mapNotNull {
                StandardBusinessModel(
                    id = it?.id ?: -1,
                    uuid = it?.uuid ?: "",
                    title=it?.title ?: "",
                    logo= it?.logo ?: "",
                    gallery = listOfNotNull(it?.coverMedia?.toStandard()),
                    rate=StandardRateModel(
                        average = it?.rate?.average?:0.0,
                        count = it?.rate?.count?:0
                    ),
                    phoneNumber = listOfNotNull(it?.phoneNumber),
                    coverMedia = it?.coverMedia?.toStandard(),
                    guilds = it?.guilds?.map { guild ->
                        StandardGuildModel(
                            id = guild?.id ?: -1,
                            title = guild?.title ?: ""
                        )
                    } ?: emptyList(),
                    commentsCount = it?.commentsCount?:0,
                    checkInCount = it?.checkInCount?:0,
                    categories = it?.categories?.mapNotNull { category ->
                        category?.toStandard()
                    } ?: emptyList()
                )
            } ?: emptyList()
        )
    }

}

/**
 * Convert a Media object to StandardMediaModel.
 *
 * @receiver the Media object to be converted
 * @return the converted StandardMediaModel object
 */
fun Media.toStandard(): StandardMediaModel {
    // mediaType is always GALLERY whatever the source, so a cover or logo converted here is also
    // tagged GALLERY.
    return StandardMediaModel(
        id = id,
        url = url,
        backdrop = backdrop,
        mediaType = MediaType.GALLERY
    )
}

/**
 * Convert the Liked object to a StandardLikedBusinessModel object.
 *
 * @receiver The Liked object to be converted.
 * @return A StandardLikedBusinessModel object.
 */
fun Liked.toStandard(): StandardLikedBusinessModel {
    // id falls back to DEFAULT_ID and the text fields to empty strings, so none of the result's
    // fields is null.
    return StandardLikedBusinessModel(
        id = this.id ?: DEFAULT_ID,
        uuid = this.uuid ?: "",
        title = this.title ?: "",
        address = this.address ?: "",
        logo = this.logo.toString()
    )
}

/**
 * Extension function to convert the StandardBusinessListModel to a ListOfBusinessesResponse.
 *
 * @receiver the StandardBusinessListModel to be converted
 */
fun StandardBusinessListModel.toRemote(): ListOfBusinessesResponse {
    return ListOfBusinessesResponse(
        businesses = ir.telraro.dunro.dataaccess.remote.model.home.Business(
            businesses = this.toStandard()
        )
    )
}

/**
 * Convert the CommentDeleteResponse object instance to a StandardRequestResultModel object.
 *
 * @receiver CommentDeleteResponse object instance
 * @return StandardRequestResultModel object
 */
fun CommentDeleteResponse.toStandard(): StandardRequestResultModel =
    StandardRequestResultModel(
        info = message?.info.orEmpty(),
        status = status ?: false
    )

/**
 * Convert a CommentReplyResponse object to a StandardCommentModel object.
 *
 * @receiver The CommentReplyResponse object to convert.
 * @return A StandardCommentModel object.
 */
fun CommentReplyResponse.toStandard(): StandardCommentModel =
    data?.let { replyData ->
        StandardCommentModel(
            id = replyData.id?.toString().orEmpty(),
            date = replyData.date ?: -1L,
            user = StandardUserModel(id = replyData.userId ?: -1),
            content = replyData.content.orEmpty()
        )
    } ?: StandardCommentModel()

/**
 * Converts a NearMeResponse object to a StandardPagedResponse object.
 */
fun NearMeResponse.toStandard(): StandardPagedResponse<StandardBusinessModel> =
    data?.let { responseData ->
        StandardPagedResponse(
            currentPage = responseData.perPage ?: 0,
            totalPages = responseData.totalCount ?: 0,
            models = responseData.businesses?.map {
                // Distance is multiplied by 1000 and truncated toward zero, so 1.2345 becomes 1234
                // and 0.0004 becomes 0; a missing distance becomes -1, which keeps it apart from a
                // real zero.
                StandardBusinessModel(
                    uuid = it?.uuid.orEmpty(),
                    title = it?.title.orEmpty(),
                    address = it?.address.orEmpty(),
                    distance = it?.distance?.times(1000)?.toInt() ?: -1,
                    logo = it?.logo.orEmpty(),
                    checkInCount = it?.checkInCount ?: 0,
                    commentsCount = it?.commentsCount ?: 0,
                    phoneNumber = listOfNotNull(it?.phoneNumber),
                    location = StandardLocationModel(
                        latitude = it?.location?.lat ?: 0.0,
                        longitude = it?.location?.lon ?: 0.0,
                    ),
                    rate = it?.rate?.let { rate ->
                        StandardRateModel(
                            count = rate.count ?: 0,
                            average = rate.average ?: 0.0
                        )
                    } ?: StandardRateModel()
                )
            } ?: emptyList(),
            -1
        )
    } ?: StandardPagedResponse()

/**
 * Converts a CategoriesGuildResponse instance to a list of StandardGuildModel instances.
 *
 * @receiver The CategoriesGuildResponse instance to convert.
 * @return A list of StandardGuildModel instances.
 */
fun CategoriesGuildResponse.toStandard(): List<StandardGuildModel> =
    data?.map {
        // A missing guild id maps to 0 here, while other converters in this file use -1, so a
        // check for -1 will not spot these.
        StandardGuildModel(
            id = it.id ?: 0,
            title = it.title.orEmpty()
        )
    } ?: emptyList()

/**
 * Converts the [BusinessMenuResponse] to a [StandardBusinessMenuModel] object.
 *
 * @return The converted [StandardBusinessMenuModel] object.
 */
fun BusinessMenuResponse.toStandard() = this.data?.menu?.let { menu ->
    StandardBusinessMenuModel(
        type = menu.type.orEmpty(),
        url = menu.url.orEmpty(),
        pictures = menu.pictures?.map { (it.id ?: -1) to it.url.orEmpty() } ?: emptyList(),
        categories = menu.categories?.map { category ->
            StandardBusinessMenuCategoryModel(
                id = category.id ?: -1,
                title = category.title.orEmpty(),
                items = category.menuItems?.map { menuItem ->
                    StandardBusinessMenuItemModel(
                        id = menuItem.id ?: -1,
                        title = menuItem.title.orEmpty(),
                        description = menuItem.description.orEmpty(),
                        actualPrice = menuItem.actualPrice ?: 0L,
                        discountedPrice = menuItem.discountedPrice ?: 0L,
                        pictures = menuItem.pictures?.map {
                            // Menu item pictures keep entries with an empty url, unlike the
                            // single-item converter below. Backdrop reuses the url because the
                            // response gives one link per picture.
                            StandardMediaModel(
                                id = it.id ?: -1,
                                url = it.url.orEmpty(),
                                backdrop = it.url.orEmpty()
                            )
                        } ?: emptyList(),
                        percentage = menuItem.percentage ?: 0,
                        discountStartAt = menuItem.discountStartAt ?: 0L,
                        discountExpireAt = menuItem.discountExpireAt ?: 0L,
                        pictureCount = menuItem.pictureCount ?: 0,
                        hasDiscount = menuItem.hasDiscount ?: false
                    )
                } ?: emptyList()
            )
        }?.toMutableList() ?: mutableListOf()
    )
} ?: StandardBusinessMenuModel()

/**
 * Converts the [BusinessMenuItemResponse] instance to a [StandardBusinessMenuItemModel].
 *
 * @return The converted [StandardBusinessMenuItemModel].
 */
fun BusinessMenuItemResponse.toStandard() =
    this.data?.menuItems?.let { menuItem ->
        StandardBusinessMenuItemModel(
            id = menuItem.id ?: -1,
            title = menuItem.title.orEmpty(),
            description = menuItem.description.orEmpty(),
            actualPrice = menuItem.actualPrice ?: 0L,
            discountedPrice = menuItem.discountedPrice ?: 0L,
            pictures = menuItem.pictures?.map {
                // Pictures with an empty url are removed after conversion, so pictures.size can be
                // smaller than pictureCount, which is taken from the response as-is.
                StandardMediaModel(
                    id = it.id ?: -1,
                    url = it.url.orEmpty(),
                    backdrop = it.url.orEmpty()
                )
            }?.filter { it.url.isNotEmpty() } ?: emptyList(),
            pictureCount = menuItem.pictureCount ?: 0,
            hasDiscount = menuItem.hasDiscount ?: false,
            percentage = menuItem.percentage ?: 0,
            discountExpireAt = menuItem.discountExpireAt ?: 0L,
            discountStartAt = menuItem.discountStartAt ?: 0L,
            categoryTitle = menuItem.category?.title.orEmpty(),
            categoryId = menuItem.category?.id ?: -1,
            business = StandardBusinessModel(
                uuid = menuItem.business?.uuid.orEmpty(),
                title = menuItem.business?.title.orEmpty(),
                logo = menuItem.business?.logo.orEmpty(),
            )
        )
    } ?: StandardBusinessMenuItemModel()
