package ir.telraro.dunro.helper

import ir.telraro.dunro.dataaccess.model.StandardBusinessModel
import ir.telraro.dunro.dataaccess.model.StandardCategoryModel
import ir.telraro.dunro.dataaccess.model.StandardGuildModel
import ir.telraro.dunro.dataaccess.model.StandardMediaModel
import ir.telraro.dunro.dataaccess.model.StandardRateModel
import ir.telraro.dunro.dataaccess.model.StandardUserModel
import ir.telraro.dunro.dataaccess.remote.model.business.Media
import ir.telraro.dunro.dataaccess.remote.model.home.Data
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
    val categoryModels = mutableListOf<StandardCategoryModel>()
    this.data.map {
        categoryModels.add(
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
    return categoryModels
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
