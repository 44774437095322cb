/*
 * Converts data between the app's layers using top-level extension functions that share no state.
 * Remote API responses for the home page, sidewalk feed, business detail, custom categories and
 * messages become Standard models. Standard models become local entities, or request objects for
 * search. Each converter reads nullable response fields and fills in fixed defaults: -1 or 0 for
 * ids, empty strings, false, and empty lists. The sidewalk conversion makes two passes over the
 * same filtered item list: first it maps each item, then it expands review bundles in place.
 */
package ir.telraro.dunro.helper

import ir.telraro.dunro.dataaccess.local.model.AreaEntity
import ir.telraro.dunro.dataaccess.local.model.BusinessEntity
import ir.telraro.dunro.dataaccess.model.SidewalkType
import ir.telraro.dunro.dataaccess.model.StandardAffiliateModel
import ir.telraro.dunro.dataaccess.model.StandardAreaModel
import ir.telraro.dunro.dataaccess.model.StandardBlogModel
import ir.telraro.dunro.dataaccess.model.StandardBusinessKeywordsItem
import ir.telraro.dunro.dataaccess.model.StandardBusinessMenuItemModel
import ir.telraro.dunro.dataaccess.model.StandardBusinessModel
import ir.telraro.dunro.dataaccess.model.StandardBusinessOpeningHourDayModel
import ir.telraro.dunro.dataaccess.model.StandardBusinessOpeningHourModel
import ir.telraro.dunro.dataaccess.model.StandardCategoryItemModel
import ir.telraro.dunro.dataaccess.model.StandardCategoryModel
import ir.telraro.dunro.dataaccess.model.StandardCityModel
import ir.telraro.dunro.dataaccess.model.StandardCommentModel
import ir.telraro.dunro.dataaccess.model.StandardDestinationModel
import ir.telraro.dunro.dataaccess.model.StandardDestinationParamModel
import ir.telraro.dunro.dataaccess.model.StandardDiscountModel
import ir.telraro.dunro.dataaccess.model.StandardFilterModel
import ir.telraro.dunro.dataaccess.model.StandardGuildModel
import ir.telraro.dunro.dataaccess.model.StandardHomeModel
import ir.telraro.dunro.dataaccess.model.StandardLocationModel
import ir.telraro.dunro.dataaccess.model.StandardMediaModel
import ir.telraro.dunro.dataaccess.model.StandardMessageModel
import ir.telraro.dunro.dataaccess.model.StandardNeighbourhoodModel
import ir.telraro.dunro.dataaccess.model.StandardRateModel
import ir.telraro.dunro.dataaccess.model.StandardRateQuestionModel
import ir.telraro.dunro.dataaccess.model.StandardRectangularAreaModel
import ir.telraro.dunro.dataaccess.model.StandardSidewalkBusinessOwnerModel
import ir.telraro.dunro.dataaccess.model.StandardSidewalkItemModel
import ir.telraro.dunro.dataaccess.model.StandardSidewalkModel
import ir.telraro.dunro.dataaccess.model.StandardSliderModel
import ir.telraro.dunro.dataaccess.model.StandardSocialModel
import ir.telraro.dunro.dataaccess.remote.model.DunroApiResponse
import ir.telraro.dunro.dataaccess.remote.model.business.BusinessResponse
import ir.telraro.dunro.dataaccess.remote.model.category.CustomCategoryResponse
import ir.telraro.dunro.dataaccess.remote.model.conversation.MessagesListResponse
import ir.telraro.dunro.dataaccess.remote.model.home.HomeResponse
import ir.telraro.dunro.dataaccess.remote.model.search.searchresult.requset.AreaFilter
import ir.telraro.dunro.dataaccess.remote.model.search.searchresult.requset.Category
import ir.telraro.dunro.dataaccess.remote.model.search.searchresult.requset.Center
import ir.telraro.dunro.dataaccess.remote.model.search.searchresult.requset.Circular
import ir.telraro.dunro.dataaccess.remote.model.search.searchresult.requset.Filters
import ir.telraro.dunro.dataaccess.remote.model.search.searchresult.requset.Guild
import ir.telraro.dunro.dataaccess.remote.model.search.searchresult.requset.Location
import ir.telraro.dunro.dataaccess.remote.model.search.searchresult.requset.RectangularArea
import ir.telraro.dunro.dataaccess.remote.model.search.searchresult.requset.SearchResultRequest
import ir.telraro.dunro.dataaccess.remote.model.search.searchresult.requset.Toggle
import ir.telraro.dunro.dataaccess.remote.model.sidewalk.Business
import ir.telraro.dunro.dataaccess.remote.model.sidewalk.SidewalkResponse
import java.util.Locale

/**
 * With no location, both lat and lng are stored as null. dateSeen is written to the dateSeen column.
 */
fun StandardBusinessModel.toEntity(dateSeen: Long) = BusinessEntity(
    uuid = uuid,
    title = title,
    address = address,
    lat = location?.lat,
    lng = location?.lng,
    dateSeen = dateSeen,
    phoneNumber = phoneNumber,
    logoUrl = logoUrl,
    rateAverage = rate.average,
    rateCount = rate.count,
    commentsCount = commentsCount,
    checkInCount = checkInCount
)

/**
 * Builds new mutable request lists from the model's toggles and categories, keeping their order.
 * The sequences are lazy until toMutableList runs, so each element is mapped exactly once.
 */
fun StandardFilterModel.toRequest() = Filters(
    toggles.asSequence().map {
        // Toggle is created with its no-argument constructor and then filled field by field, so
        // every field not set here keeps the request class's own default.
        Toggle()
            .apply { isSelected = it.isSelected; title = it.title; type = it.type }
    }.toMutableList(),
    categories.asSequence().map {
        // A new Guild is built from the source guild's id and title, so the request category never
        // shares the model's guild object.
        Category()
            .apply {
                count = it.count
                isSelected = it.isSelected
                guild = Guild(it.guild.id, it.guild.title)
            }
    }.toMutableList()
)

/**
 * The filters are copied the same way as in StandardFilterModel.toRequest.
 */
fun StandardDestinationParamModel.toSearchResultRequest() = SearchResultRequest(
    specialPage = this.specialPage,
    keywords = this.keywords.toMutableList(),
    showInMap = this.showInMap,
    areaFilter = AreaFilter(
        this.areaFilter.areaString,
        this.areaFilter.isNearMe,
        this.areaFilter.circular?.let { Circular(Center(it.center?.lng, it.center?.lat)) },
        this.areaFilter.rectangularArea?.let {
            // The first argument is the bottom-right corner and the second is the top-left, and
            // Location takes lng before lat. A missing corner still produces a Location, holding
            // two nulls.
            RectangularArea(
                Location(it.bottomRight?.lng, it.bottomRight?.lat),
                Location(it.topLeft?.lng, it.topLeft?.lat)
            )
        }
    ),
    businessType = this.businessType,
    filters = Filters(
        this.filters.toggles.asSequence().map {
            Toggle()
                .apply { isSelected = it.isSelected; title = it.title; type = it.type }
        }.toMutableList(),
        this.filters.categories.asSequence().map {
            Category()
                .apply {
                    count = it.count
                    isSelected = it.isSelected
                    guild = Guild(it.guild.id, it.guild.title)
                }
        }.toMutableList()
    ),
    regularPage = this.regularPage,
    // The order is only sent when exactly one item is selected
    order = this.orders.items.singleOrNull { it.isSelected }?.orderType?.value,
    searchQuery = this.searchQuery
)

/**
 * Builds the home model from the response sections, using only the last SLIDER section and the
 * last CATEGORY section. Any earlier section of the same type is ignored.
 */
fun HomeResponse.toStandard(): StandardHomeModel {
    // lastOrNull gives null when the response holds no section of that type
    val mainSlider = data?.sections?.lastOrNull { it.type == "SLIDER" }
    // A slider with no id gets -1, and one with no destination gets an empty
    // StandardDestinationModel. If the slider section or its items are missing, the result is an
    // empty list rather than null.
    val sliders = mainSlider?.data?.items?.map {
        StandardSliderModel(
            it.id?.toInt() ?: -1,
            it.type ?: "",
            it.imageUrl ?: "",
            it.destination?.toStandard() ?: StandardDestinationModel()
        )
    } ?: emptyList()
    // The category section is chosen and defaulted the same way as the slider section. Ids go
    // through toInt, and a missing id becomes -1.
    val mainCategory = data?.sections?.lastOrNull { it.type == "CATEGORY" }
    val categoryItems = mainCategory?.data?.items?.map {
        StandardCategoryItemModel(
            id = it.id?.toInt() ?: -1,
            title = it.title ?: "",
            iconUrl = it.icon ?: "",
            destination = it.destination?.toStandard() ?: StandardDestinationModel()
        )
    } ?: emptyList()

    // The category items are wrapped in a StandardCategoryModel, and every other field of that
    // model keeps its default.
    return StandardHomeModel(
        sliders,
        StandardCategoryModel(items = categoryItems)
    )
}

/**
 * A null message entry, or one whose conversion yields null, is skipped. A missing data or
 * messages field gives an empty list.
 */
fun DunroApiResponse<MessagesListResponse>.toStandardModel(): List<StandardMessageModel> {
    return this.data?.messages?.mapNotNull { it?.toStandard() } ?: emptyList()
}

/**
 * Builds the same corner layout as the inline area in toSearchResultRequest: bottom-right first,
 * top-left second, each as lng then lat.
 */
fun StandardRectangularAreaModel.toRequest(): RectangularArea {
    return RectangularArea(
        Location(bottomRight?.lng, bottomRight?.lat),
        Location(topLeft?.lng, topLeft?.lat)
    )
}

/**
 * The model's id is stored as areaId, and the caller supplies the dateSeen timestamp.
 */
fun StandardAreaModel.toEntity(dateSeen: Long) = AreaEntity(
    areaId = id,
    address = address,
    dateSeen = dateSeen
)

/**
 * Unlike the home category section, the id is used as is with no toInt conversion. A missing
 * hasMainPage becomes false, and a missing search destination becomes an empty destination model.
 */
fun CustomCategoryResponse.toStandard(): List<StandardCategoryItemModel> {
    return data?.items?.map {
        StandardCategoryItemModel(
            id = it.id ?: -1,
            title = it.title ?: "",
            iconUrl = it.icon ?: "",
            destination = it.destination?.toStandard() ?: StandardDestinationModel(),
            searchDestination = it.searchDestination?.toStandard() ?: StandardDestinationModel(),
            hasMainPage = it.hasMainPage ?: false
        )
    } ?: emptyList()
}

/**
 * Builds the sidewalk feed model from the response's meta and data blocks. The item list is
 * produced by a local lambda that runs once, when the model is constructed at the end.
 */
fun SidewalkResponse.toStandard(): StandardSidewalkModel {
    // Maps a sidewalk business to the shared business model.
    fun Business.toStandardBusiness(): StandardBusinessModel = SidewalkBusinessToStandardBusiness(this)

    // The items@ label lets the second pass end the whole lambda with an empty list if the data
    // block is missing by the time it is re-read.
    val sidewalkItems: () -> List<StandardSidewalkItemModel> = items@{
        mutableListOf<StandardSidewalkItemModel>().apply {
            // Items whose type is null or blank are dropped before mapping. The second pass
            // repeats exactly this filter, so an index there points to the same source item as the
            // same position in this mapped list.
            this@toStandard.data?.items?.filter { it.type.isNullOrBlank().not() }?.map {
                // Each branch compares the raw type string with a SidewalkType's type value, and
                // the first match wins. REVIEWS bundles and unknown types fall to else and leave a
                // default item at their position.
                when {
                    // The comment is built with the business uuid, or an empty string if the item
                    // has no business. A missing business or review becomes a default model.
                    it.type == SidewalkType.REVIEW.type -> StandardSidewalkItemModel(
                        type = SidewalkType.REVIEW,
                        title = it.title.orEmpty(),
                        business = it.business?.toStandardBusiness() ?: StandardBusinessModel(),
                        comment = it.review?.toStandard(it.business?.uuid.orEmpty())
                            ?: StandardCommentModel()
                    )

                    // A missing users list gives an empty bundle, not null.
                    it.type == SidewalkType.USERS_BUNDLE.type -> StandardSidewalkItemModel(
                        title = it.title.orEmpty(), type = SidewalkType.USERS_BUNDLE,
                        userBundle = it.users?.map { it.toStandard() }.orEmpty()
                    )

                    // Neighbourhoods are mapped one to one, and a missing list becomes empty.
                    it.type == SidewalkType.POPULAR_NEIGHBORHOODS.type -> StandardSidewalkItemModel(
                        type = SidewalkType.POPULAR_NEIGHBORHOODS,
                        title = it.title.orEmpty(),
                        popularNeighborhoods = it.neighborhoods?.map { it.toStandard() }.orEmpty()
                    )

                    // Blog posts are mapped one to one, and a missing list becomes empty.
                    it.type == SidewalkType.BLOG_POSTS.type -> StandardSidewalkItemModel(
                        title = it.title.orEmpty(),
                        type = SidewalkType.BLOG_POSTS,
                        blogPosts = it.blogPosts?.map { it.toStandard() }.orEmpty()
                    )

                    // The trending, special and new business branches convert their businesses the
                    // same way through the local toStandardBusiness. They differ only in the type
                    // tag they set.
                    it.type == SidewalkType.TRENDING_BUSINESSES.type -> StandardSidewalkItemModel(
                        title = it.title.orEmpty(),
                        type = SidewalkType.TRENDING_BUSINESSES,
                        businessBundle = it.businesses?.map { it.toStandardBusiness() }.orEmpty()
                    )

                    // Same business mapping as the trending branch, tagged SPECIAL_BUSINESSES.
                    it.type == SidewalkType.SPECIAL_BUSINESSES.type -> StandardSidewalkItemModel(
                        title = it.title.orEmpty(),
                        type = SidewalkType.SPECIAL_BUSINESSES,
                        businessBundle = it.businesses?.map { it.toStandardBusiness() }.orEmpty()
                    )

                    // Same business mapping as the trending branch, tagged NEW_BUSINESSES.
                    it.type == SidewalkType.NEW_BUSINESSES.type -> StandardSidewalkItemModel(
                        title = it.title.orEmpty(),
                        type = SidewalkType.NEW_BUSINESSES,
                        businessBundle = it.businesses?.map { it.toStandardBusiness() }.orEmpty()
                    )

                    // Every guild in the bundle receives the response's top-level categoryId, or 0
                    // when it is absent, not an id taken from the guild itself.
                    it.type == SidewalkType.GUILDS.type -> StandardSidewalkItemModel(
                        title = it.title.orEmpty(),
                        type = SidewalkType.GUILDS,
                        guilds = it.guilds?.map { ii ->
                            ii.toStandard(
                                categoryId = this@toStandard.data?.categoryId ?: 0,
                            )
                        }.orEmpty()
                    )

                    // The owner card holds only an image and a link. Each becomes an empty string
                    // when missing.
                    it.type == SidewalkType.BUSINESS_OWNER.type -> StandardSidewalkItemModel(
                        title = it.title.orEmpty(),
                        type = SidewalkType.BUSINESS_OWNER,
                        businessOwner = StandardSidewalkBusinessOwnerModel(
                            image = it.image.orEmpty(),
                            link = it.link.orEmpty()
                        )
                    )

                    // Each discount becomes a menu-item model. Ids and category ids default to -1,
                    // and prices, percentage and discount times default to 0. The business carries
                    // only uuid, title and logo, so its other fields keep the model defaults.
                    it.type == SidewalkType.DISCOUNTS.type -> StandardSidewalkItemModel(
                        title = it.title.orEmpty(),
                        type = SidewalkType.DISCOUNTS,
                        discounts = it.discounts?.map {
                            // A discount with no pictures list gets an empty list, while its
                            // pictureCount still comes from the response, or 0.
                            StandardBusinessMenuItemModel(
                                id = it.id ?: -1,
                                title = it.title.orEmpty(),
                                description = it.description.orEmpty(),
                                pictureCount = it.pictureCount ?: 0,
                                pictures = it.pictures?.let {
                                    // The thumbnail takes the same value as url. Pictures without a url
                                    // are removed after mapping, and pictureCount is kept from the
                                    // response, so it can exceed the size of pictures.
                                    it.map { i ->
                                        StandardMediaModel(
                                            id = i.id ?: -1,
                                            url = i.url.orEmpty(),
                                            thumbnail = i.url.orEmpty(),
                                        )
                                    }.filter {
                                        it.url.isNotEmpty()
                                    }
                                }.orEmpty(),
                                hasDiscount = it.hasDiscount ?: false,
                                discountedPrice = it.discountedPrice ?: 0,
                                actualPrice = it.actualPrice ?: 0,
                                percentage = it.percentage ?: 0,
                                discountStartAt = it.discountStartAt ?: 0,
                                discountExpireAt = it.discountExpireAt ?: 0,
                                categoryId = it.category?.id ?: -1,
                                categoryName = it.category?.title.orEmpty(),
                                business = StandardBusinessModel(
                                    uuid = it.business?.uuid.orEmpty(),
                                    title = it.business?.title.orEmpty(),
                                    logoUrl = it.business?.logo.orEmpty()
                                )
                            )
                        }.orEmpty()
                    )

                    else -> StandardSidewalkItemModel()
                }
            }.orEmpty().also { x ->
                addAll(x)
            }
            // Expands each reviews bundle in place into its header and review items, walking backwards
            // so that earlier indices stay valid.
            this@toStandard.data?.items?.filter { it.type.isNullOrBlank().not() }?.size?.minus(1)?.let { max ->
                (max downTo 0).forEach { index ->
                    val item = this@toStandard.data?.items?.filter { it.type.isNullOrBlank().not() }?.get(index) ?: return@items emptyList()
                    // Only REVIEWS bundles are expanded here; every other position stays as the
                    // first pass left it. Example: filtered items [A, REVIEWS titled T with r1 and
                    // r2, B] first map to [a, default, b]. At index 1 the insertion gives [a, T,
                    // r1, r2, default, b].
                    if (item.type == SidewalkType.REVIEWS.type) {
                        // The header repeats the bundle's title. It is added only when that title
                        // is not blank, so an untitled bundle contributes just its reviews.
                        val header = StandardSidewalkItemModel(
                            type = SidewalkType.REVIEWS,
                            title = item.title.orEmpty()
                        )
                        // Each review in the bundle is converted exactly like a standalone REVIEW
                        // item. A missing reviews list inserts nothing beyond the optional header.
                        val reviews = item.reviews?.map {
                            StandardSidewalkItemModel(
                                type = SidewalkType.REVIEW,
                                title = it.title.orEmpty(),
                                business = it.business?.toStandardBusiness() ?: StandardBusinessModel(),
                                comment = it.review?.toStandard(
                                    it.business?.uuid.orEmpty()
                                ) ?: StandardCommentModel()
                            )
                        }.orEmpty()
                        // The insertion goes in front of the element already at this index,
                        // shifting it and everything after it to the right. Because the walk runs
                        // from the last index down, positions below this one are unchanged.
                        addAll(index, mutableListOf<StandardSidewalkItemModel>().apply {
                            if (header.title.isNotBlank()) {
                                add(header)
                            }
                            addAll(reviews)
                        })
                    }
                }
            }
        }
    }
    // The plain neighbourhood and city fields come from meta.location, while the real* fields come
    // from meta.currentLocation. Names default to empty strings and ids to -1. mainPageType falls
    // back to "city" when meta or its value is missing.
    return StandardSidewalkModel(
        mainPageType = this@toStandard.meta?.mainPageType ?: "city",
        hasNeighbourhoodChanged = this@toStandard.meta?.hasNeighbourhoodChanged ?: false,
        neighbourhoodName = this@toStandard.meta?.location?.neighbourhood?.name.orEmpty(),
        neighbourhoodId = this@toStandard.meta?.location?.neighbourhood?.id ?: -1,
        realNeighbourhoodName = this@toStandard.meta?.currentLocation?.neighbourhood?.name.orEmpty(),
        realNeighbourhoodId = this@toStandard.meta?.currentLocation?.neighbourhood?.id ?: -1,
        realCity = this@toStandard.meta?.currentLocation?.city?.name.orEmpty(),
        city = this@toStandard.meta?.location?.city?.name.orEmpty(),
        cityId = this@toStandard.meta?.location?.city?.id ?: -1,
        realCityId = this@toStandard.meta?.currentLocation?.city?.id ?: -1,
        categoryTitle = this@toStandard.data?.categoryTitle.orEmpty(),
        items = sidewalkItems(),
    )
}

/**
 * Flattens the nested business response into one StandardBusinessModel. Each value is read into a
 * local with a fixed default, and all of them are then passed to the constructor. Missing lists
 * become empty lists, and missing nested blocks become default models, except location, which
 * stays null.
 */
fun BusinessResponse.toStandard(): StandardBusinessModel {

    val id = this?.data?.basic?.id ?: -1
    val uuid = this?.data?.basic?.uuid ?: ""
    val businessName = this?.data?.basic?.title ?: ""
    val businessDescription = this?.data?.basic?.description ?: ""
    val isLiked = this?.data?.basic?.likedByUser ?: false
    val isSpecial = this?.data?.basic?.isSpecial ?: false
    // Media are kept only when the id is above 0 and the type, lowercased with the default locale,
    // is image or video. Video entries get isImage false. The thumbnail is the first non-null of
    // thumbnail, large, medium, large and fullSize, and the url the first non-null of high,
    // fullSize, large, medium and small.
    val medias = this?.data?.media?.filter { it?.id ?: -1 > 0 && (it?.type?.lowercase(Locale.getDefault()) == "image" || it?.type?.lowercase(Locale.getDefault()) == "video") }
        ?.map { media ->
            StandardMediaModel(
                id = media?.id ?: -1,
                description = media?.description ?: "",
                isSpecial = media?.isSpecial ?: false,
                isImage = media?.type?.lowercase(Locale.getDefault())=="image",
                isOwner = media?.isOwner ?: false,
                source = media?.source ?: "",
                thumbnail = media?.files?.run { thumbnail ?: large ?: medium ?: large ?: fullSize } ?: "",
                url = media?.files?.run { high ?: fullSize ?: large ?: medium ?: small } ?: "",
                ratio = media?.ratio ?: 1f
            )
        } ?: listOf()
    // When the rate block is missing, the whole StandardRateModel takes its defaults, including
    // its question list.
    val rate = this?.data?.rate
    // For each question, the user's own value comes from the last userRate question with the same
    // id, or 0 if there is none. Example: question id 3, with a user entry of id 3 and value 4,
    // gets value 4.
    val standardRateModel = if (rate != null) StandardRateModel(
        average = rate.average ?: 0.0,
        count = rate.count ?: 0,
        questions = rate.questions?.map { question ->
            val userVal =
                this?.data?.userRate?.questions?.lastOrNull { question.id == it?.id }?.value ?: 0
            // Missing question fields default to -1 for the id, empty strings for the texts and
            // 0.0f for overall.
            StandardRateQuestionModel(
                id = question.id ?: -1,
                title = question.title ?: "",
                text = question.text ?: "",
                overall = question.overall ?: 0.0f,
                value = userVal
            )
        } ?: listOf()
    ) else StandardRateModel()
    // A missing comment count becomes 0.
    val commentCount = this?.data?.basic?.commentCount ?: 0
    // Guilds with a null or empty title are dropped before mapping, so a kept guild always has a
    // non-empty title.
    val guilds = this?.data?.guild?.filter { it.title?.isNotEmpty() ?: false }?.map {
        StandardGuildModel(id = it.id ?: -1, title = it.title ?: "")
    } ?: listOf()
    // The mobile number goes to the model's mobile field. The landlines are collected separately
    // below.
    val tel = this?.data?.basic?.mobile ?: ""
    // listOfNotNull drops absent landlines but keeps empty strings. The result holds zero to three
    // numbers in tel1, tel2, tel3 order.
    val tels = listOfNotNull(
        this?.data?.basic?.tel1,
        this?.data?.basic?.tel2,
        this?.data?.basic?.tel3,
    )
    // A missing website becomes an empty string.
    val website = this?.data?.basic?.website ?: ""
    // A missing email becomes an empty string.
    val email = this?.data?.basic?.email ?: ""
    // Location stays null when the response has no location block. When the block exists, a
    // missing lat or lon becomes 0.0, and lon is stored as lng.
    val standardLocationModel = this?.data?.basic?.location?.let {
        StandardLocationModel(
            lat = it.lat ?: 0.0,
            lng = it.lon ?: 0.0
        )
    }
    // Social entries with a null or empty name are dropped. A missing link or username becomes an
    // empty string.
    val socialNetworks = this?.data?.socialNetwork?.filter { it.socialName?.isNotEmpty() ?: false }?.map {
        StandardSocialModel(
            name = it.socialName ?: "",
            link = it.link ?: "",
            username = it.username ?: ""
        )
    } ?: listOf()
    // Both ticketing flags default to false when the ticketing block is missing.
    val canSendTicket = this?.data?.ticketing?.canSendTicket ?: false
    // Defaults to false when the ticketing block or its field is missing.
    val supportTicketing = this?.data?.ticketing?.supportsTicketing ?: false
    // A missing address becomes an empty string.
    val address = this?.data?.basic?.address ?: ""
    // The static map URL is passed on as mapImageUrl.
    val staticMapUrl = this?.data?.basic?.staticMap ?: ""
    // Unlike the other text fields, a missing last-updated date becomes "-" instead of an empty
    // string.
    val lastUserDate = this?.data?.basic?.lastUpdatedDate ?: "-"
    // Affiliate fields come from two levels: the button text and destination from the entry, and
    // the name, feature, logo and package from its affiliation block.
    val affiliates = this?.data?.affiliate?.map {
        StandardAffiliateModel(
            title = it.buttonText ?: "",
            url = it.destinationUrl ?: "",
            schema = it.destinationSchema ?: "",
            name = it.affiliation?.name ?: "",
            feature = it.affiliation?.feature ?: "",
            logoUrl = it.affiliation?.logoUrl ?: "",
            packageName = it.affiliation?.appPackageName ?: "",
        )
    } ?: listOf()
    // Each working shift becomes a start-to-end pair of strings, with empty strings for missing
    // times. A missing opening-hour block gives a default model.
    val openingHours = this?.data?.openingHour?.let {
        StandardBusinessOpeningHourModel(
            today = it.today ?: "",
            isOpen = it.isOpen ?: false,
            days = it.days?.map { day ->
                StandardBusinessOpeningHourDayModel(
                    day = day.name ?: "",
                    shifts = day.workingShifts?.map { shift ->
                        (shift.startTime ?: "") to (shift.endTime ?: "")
                    } ?: listOf()
                )
            } ?: listOf()
        )
    } ?: StandardBusinessOpeningHourModel()
    // A null keyword entry is still mapped, with id -1 and empty strings, so the list keeps one
    // item per response entry.
    val keywords = this?.data?.keyword?.map {
        StandardBusinessKeywordsItem(id = it?.id ?: -1, category = it?.category ?: "", label = it?.label ?: "")
    } ?: listOf()
    // A missing id defaults to 0 here, not -1 as in the sidewalk discounts, and pictures without a
    // url are kept. Each picture's thumbnail is set to its url.
    val menuItems = this?.data?.menu?.mostVisitedItems?.map {
        StandardBusinessMenuItemModel(
            id = it.id ?: 0,
            title = it.title ?: "",
            description = it.description ?: "",
            pictureCount = it.pictureCount ?: 0,
            pictures = it.pictures?.map { pic ->
                StandardMediaModel(
                    id = pic.id ?: -1,
                    url = pic.url ?: "",
                    thumbnail = pic.url ?: ""
                )
            } ?: listOf(),
            hasDiscount = it.hasDiscount ?: false,
            discountedPrice = it.discountedPrice ?: 0,
            actualPrice = it.actualPrice ?: 0,
            percentage = it.percentage ?: 0,
            discountStartAt = it.discountStartAt ?: 0,
            discountExpireAt = it.discountExpireAt ?: 0
        )
    } ?: emptyList()
    // The special video's thumbnail and path become empty strings when the special block is
    // missing.
    val videoThumbnailUrl = this?.data?.special?.video?.thumbnail ?: ""
    val videoPath = this?.data?.special?.video?.path ?: ""
    // A missing dunro360 value becomes an empty string.
    val dunro360 = this?.data?.special?.dunro360 ?: ""
    // The menu label, type and data become the model's menuTitle, menuType and menuUrl.
    val menuLabel = this?.data?.menu?.label ?: ""
    val menuType = this?.data?.menu?.type ?: ""
    val menuData = this?.data?.menu?.data ?: ""
    // A missing menu block sets hasMenu to false.
    val hasMenu = this?.data?.menu?.hasMenu ?: false
    // The logo becomes the model's logoUrl.
    val business_log = this?.data?.basic?.logo ?: ""
    // Both ownership flags default to false.
    val isOwner = this?.data?.basic?.isOwner ?: false
    val hasOwner = this?.data?.basic?.hasOwner ?: false
    // Neighbourhood and city come from the synthetic address, and their ids default to 0 here
    // rather than the -1 used in the sidewalk model.
    val standardNeighbourhoodModel = StandardNeighbourhoodModel(id = this?.data?.basic?.syntheticAddress?.neighbourhood?.id ?: 0, name  = this?.data?.basic?.syntheticAddress?.neighbourhood?.name ?: "")
    // The city name is passed positionally as the second constructor argument.
    val cityModel = StandardCityModel(id = this?.data?.basic?.syntheticAddress?.city?.id ?: 0, this?.data?.basic?.syntheticAddress?.city?.name ?: "")
    // A missing postal code becomes an empty string.
    val postal_code = this?.data?.basic?.postalCode ?: ""
    // isReservable is passed on as the model's isReservable flag, defaulting to false.
    val canBooking = this?.data?.basic?.isReservable ?: false
    // takeIf replaces an empty title, as well as a missing one, with a fixed default label.
    val buttonFeatureTitle = this?.data?.basic?.buttonFeatureTitle?.takeIf { it.isNotEmpty() } ?: "سایت"
    // A missing button URL becomes an empty string.
    val buttondestinationUrl = this?.data?.basic?.buttonFeatureUrl ?: ""
    // A missing checkIn block means the user has not checked in.
    val isCheckIn = this?.data?.checkIn?.isCheckIn ?: false
    // A discount model is always built, with id -1 and empty texts when the response has none.
    val discount = StandardDiscountModel(
        id = this?.data?.discount?.id ?: -1,
        title = this?.data?.discount?.title ?: "",
        text = this?.data?.discount?.text ?: "",
    )

    // Missing blog fields become empty strings, and a missing created or id becomes -1.
    val standardBlogsImage = this?.data?.blog?.blogList?.map {
        StandardBlogModel(
            image = it.image ?: "",
            title = it.title ?: "",
            url = it.url ?: "",
            description = it.description ?: "",
            created = it.created ?: -1,
            id = it.id ?: -1,
        )
    } ?: listOf()


    // Only the id is passed positionally. Every other argument is named, so the order of the later
    // arguments does not have to match the constructor.
    return StandardBusinessModel(
        id,
        uuid = uuid,
        title = businessName,
        description = businessDescription,
        likedByUser = isLiked,
        media = medias,
        rate = standardRateModel,
        commentsCount = commentCount,
        guilds = guilds,
        mobile = tel,
        phoneNumbers = tels,
        website = website,
        email = email,
        location = standardLocationModel,
        socialNetwork = socialNetworks,
        address = address,
        lastUpdatedDate = lastUserDate,
        mapImageUrl = staticMapUrl,
        affiliate = affiliates,
        openingHour = openingHours,
        keywords = keywords,
        isSpecial = isSpecial,
        specialVideoThumbnail = videoThumbnailUrl,
        specialVideoUrl = videoPath,
        dunro360 = dunro360,
        hasMenu = hasMenu,
        isOwner = isOwner,
        hasOwner = hasOwner,
        menuTitle = menuLabel,
        menuType = menuType,
        menuUrl = menuData,
        canSendTicket = canSendTicket,
        supportsTicketing = supportTicketing,
        neighbourhood = standardNeighbourhoodModel,
        city = cityModel,
        postalCode = postal_code,
        menuMostVisitedItems = menuItems,
        isReservable = canBooking,
        logoUrl = business_log,
        buttonFeatureTitle = buttonFeatureTitle,
        buttonFeatureUrl = buttondestinationUrl,
        userHasCheckedIn = isCheckIn,
        discount = discount,
        blogList = standardBlogsImage,
    )
}
