package ir.telraro.dunro.helper

import ir.telraro.dunro.dataaccess.model.SidewalkType
import ir.telraro.dunro.dataaccess.model.StandardBusinessMenuItemModel
import ir.telraro.dunro.dataaccess.model.StandardBusinessModel
import ir.telraro.dunro.dataaccess.model.StandardCommentModel
import ir.telraro.dunro.dataaccess.model.StandardMediaModel
import ir.telraro.dunro.dataaccess.model.StandardSidewalkBusinessOwnerModel
import ir.telraro.dunro.dataaccess.model.StandardSidewalkItemModel
import ir.telraro.dunro.dataaccess.model.StandardSidewalkModel
import ir.telraro.dunro.dataaccess.remote.model.sidewalk.Business
import ir.telraro.dunro.dataaccess.remote.model.sidewalk.SidewalkResponse

fun SidewalkResponse.toStandard(): StandardSidewalkModel {
    // Maps a sidewalk business to the shared business model.
    fun Business.toStandardBusiness(): StandardBusinessModel = StandardBusinessModel(
        uuid = uuid.orEmpty()
    )

    // The item list is built in two passes: first each typed entry is mapped by its type, then
    // reviews bundles are expanded. A null entry found during the second pass makes the whole list
    // empty, discarding items already mapped.
    val sidewalkItems: () -> List<StandardSidewalkItemModel> = items@{
        mutableListOf<StandardSidewalkItemModel>().apply {
            // Entries with a null or blank type are dropped before mapping. A type with no branch
            // below still yields a default item rather than being skipped.
            this@toStandard.data?.items?.filter { it.type.isNullOrBlank().not() }?.map {
                when {
                    // The review is keyed by the business uuid, which becomes an empty string when
                    // the entry has no business.
                    it.type == SidewalkType.REVIEW.type -> StandardSidewalkItemModel(
                        type = SidewalkType.REVIEW,
                        title = it.title.orEmpty(),
                        business = it.business?.toStandardBusiness() ?: StandardBusinessModel(),
                        userReview = it.review?.toStandard(it.business?.uuid.orEmpty())
                            ?: StandardCommentModel()
                    )

                    it.type == SidewalkType.USERS_BUNDLE.type -> StandardSidewalkItemModel(
                        title = it.title.orEmpty(), type = SidewalkType.USERS_BUNDLE,
                        includes = it.users?.map { it.toStandard() }.orEmpty()
                    )

                    it.type == SidewalkType.POPULAR_NEIGHBORHOODS.type -> StandardSidewalkItemModel(
                        type = SidewalkType.POPULAR_NEIGHBORHOODS,
                        title = it.title.orEmpty(),
                        neighbourhoods = it.neighborhoods?.map { it.toStandard() }.orEmpty()
                    )

                    it.type == SidewalkType.BLOG_POSTS.type -> StandardSidewalkItemModel(
                        title = it.title.orEmpty(),
                        type = SidewalkType.BLOG_POSTS,
                        blogPosts = it.blogPosts?.map { it.toStandard() }.orEmpty()
                    )

                    it.type == SidewalkType.TRENDING_BUSINESSES.type -> StandardSidewalkItemModel(
                        title = it.title.orEmpty(),
                        type = SidewalkType.TRENDING_BUSINESSES,
                        businesses = it.businesses?.map { it.toStandardBusiness() }.orEmpty()
                    )

                    it.type == SidewalkType.SPECIAL_BUSINESSES.type -> StandardSidewalkItemModel(
                        title = it.title.orEmpty(),
                        type = SidewalkType.SPECIAL_BUSINESSES,
                        businesses = it.businesses?.map { it.toStandardBusiness() }.orEmpty()
                    )

                    it.type == SidewalkType.NEW_BUSINESSES.type -> StandardSidewalkItemModel(
                        title = it.title.orEmpty(),
                        type = SidewalkType.NEW_BUSINESSES,
                        businesses = it.businesses?.map { it.toStandardBusiness() }.orEmpty()
                    )

                    // Every guild gets the page-level category id, not one of its own; 0 when the
                    // page has none.
                    it.type == SidewalkType.GUILDS.type -> StandardSidewalkItemModel(
                        title = it.title.orEmpty(),
                        type = SidewalkType.GUILDS,
                        guilds = it.guilds?.map { ii ->
                            ii.toStandard(
                                categoryId = this@toStandard.data?.categoryId ?: 0,
                            )
                        }.orEmpty()
                    )

                    // Only the image and link are carried over for a business owner entry.
                    it.type == SidewalkType.BUSINESS_OWNER.type -> StandardSidewalkItemModel(
                        title = it.title.orEmpty(),
                        type = SidewalkType.BUSINESS_OWNER,
                        businessOwner = StandardSidewalkBusinessOwnerModel(
                            image = it.image.orEmpty(),
                            link = it.link.orEmpty()
                        )
                    )

                    it.type == SidewalkType.DISCOUNTS.type -> StandardSidewalkItemModel(
                        title = it.title.orEmpty(),
                        type = SidewalkType.DISCOUNTS,
                        discounts = it.discounts?.map {
                            // Missing ids and category id become -1, while missing prices,
                            // percentage and discount times become 0, so 0 cannot tell an absent
                            // time from a real one.
                            StandardBusinessMenuItemModel(
                                id = it.id ?: -1,
                                title = it.title.orEmpty(),
                                description = it.description.orEmpty(),
                                pictureCount = it.pictureCount ?: 0,
                                pictures = it.pictures?.let {
                                    // Route takes the same value as url. Pictures without a url
                                    // are removed after mapping, and pictureCount is kept from the
                                    // response, so it can exceed the size of pictures.
                                    it.map { i ->
                                        StandardMediaModel(
                                            id = i.id ?: -1,
                                            url = i.url.orEmpty(),
                                            route = i.url.orEmpty(),
                                        )
                                    }.filter {
                                        it.url.isNotEmpty()
                                    }
                                }.orEmpty(),
                                hasDiscount = it.hasDiscount ?: false,
                                discountedPrice = it.discountedPrice ?: 0,
                                actualPrice = it.actualPrice ?: 0,
                                percentage = it.percentage ?: 0,
                                from = it.discountStartAt ?: 0,
                                until = it.discountExpireAt ?: 0,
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
            this@toStandard.data?.items?.size?.minus(1)?.let { max ->
                (max downTo 0).forEach { index ->
                    val item = this@toStandard.data?.items?.get(index) ?: return@items emptyList()
                    // The first pass has no branch for REVIEWS, so it gives this entry a default
                    // item; the header and reviews built here are inserted at the same index.
                    if (item.type == SidewalkType.REVIEWS.type) {
                        val header = StandardSidewalkItemModel(
                            type = SidewalkType.REVIEWS,
                            title = item.title.orEmpty()
                        )
                        // Each review inside a bundle becomes a standalone REVIEW item, mapped the
                        // same way as a top-level review entry.
                        val reviews = item.reviews?.map {
                            StandardSidewalkItemModel(
                                type = SidewalkType.REVIEW,
                                title = it.title.orEmpty(),
                                business = it.business?.toStandardBusiness() ?: StandardBusinessModel(),
                                userReview = it.review?.toStandard(
                                    it.business?.uuid.orEmpty()
                                ) ?: StandardCommentModel()
                            )
                        }.orEmpty()
                        addAll(index, mutableListOf<StandardSidewalkItemModel>().apply {
                            // The header is added only when its title is non-blank, so a bundle
                            // with a blank title and no reviews inserts nothing.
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
    // Missing location ids become -1 and a missing page type becomes "city". Both current and
    // realtime location are read from meta, while category title comes from data.
    return StandardSidewalkModel(
        mainPageType = this@toStandard.meta?.mainPageType ?: "city",
        hasNeighbourhoodChanged = this@toStandard.meta?.hasNeighbourhoodChanged ?: false,
        currentNeighbourhoodTitle = this@toStandard.meta?.location?.neighbourhood?.name.orEmpty(),
        currentNeighbourhoodId = this@toStandard.meta?.location?.neighbourhood?.id ?: -1,
        realtimeNeighbourhoodTitle = this@toStandard.meta?.currentLocation?.neighbourhood?.name.orEmpty(),
        realtimeNeighbourhoodId = this@toStandard.meta?.currentLocation?.neighbourhood?.id ?: -1,
        realtimeCityTitle = this@toStandard.meta?.currentLocation?.city?.name.orEmpty(),
        currentCityTitle = this@toStandard.meta?.location?.city?.name.orEmpty(),
        currentCityId = this@toStandard.meta?.location?.city?.id ?: -1,
        realtimeCityId = this@toStandard.meta?.currentLocation?.city?.id ?: -1,
        categoryTitle = this@toStandard.data?.categoryTitle.orEmpty(),
        items = sidewalkItems(),
    )
}
