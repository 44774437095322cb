package ir.telraro.dunro.helper

import ir.telraro.dunro.dataaccess.model.StandardAffiliateModel
import ir.telraro.dunro.dataaccess.model.StandardBlogModel
import ir.telraro.dunro.dataaccess.model.StandardBusinessKeywordsItem
import ir.telraro.dunro.dataaccess.model.StandardBusinessMenuItemModel
import ir.telraro.dunro.dataaccess.model.StandardBusinessModel
import ir.telraro.dunro.dataaccess.model.StandardBusinessOpeningHourDayModel
import ir.telraro.dunro.dataaccess.model.StandardBusinessOpeningHourModel
import ir.telraro.dunro.dataaccess.model.StandardCityModel
import ir.telraro.dunro.dataaccess.model.StandardDiscountModel
import ir.telraro.dunro.dataaccess.model.StandardGuildModel
import ir.telraro.dunro.dataaccess.model.StandardLocationModel
import ir.telraro.dunro.dataaccess.model.StandardMediaModel
import ir.telraro.dunro.dataaccess.model.StandardNeighbourhoodModel
import ir.telraro.dunro.dataaccess.model.StandardRateModel
import ir.telraro.dunro.dataaccess.model.StandardRateQuestionModel
import ir.telraro.dunro.dataaccess.model.StandardSocialModel
import ir.telraro.dunro.dataaccess.remote.model.business.BusinessResponse
import java.util.Locale

/**
 * Maps a business response to the standard model, filling every missing field with a default: -1
 * for most ids, "" for strings, false for flags and empty lists. Only location is left null.
 */
fun BusinessResponse.toStandard(): StandardBusinessModel {

    val id = this?.data?.basic?.id ?: -1
    val uuid = this?.data?.basic?.uuid ?: ""
    val businessName = this?.data?.basic?.title ?: ""
    val businessDescription = this?.data?.basic?.description ?: ""
    val isLiked = this?.data?.basic?.likedByUser ?: false
    val isSpecial = this?.data?.basic?.isSpecial ?: false
    // Elvis binds tighter than ">", so this reads (id ?: -1) > 0. Media with a null or
    // non-positive id, or a type other than image or video (case-insensitive), are dropped.
    val medias = this?.data?.media?.filter { it?.id ?: -1 > 0 && (it?.type?.lowercase(Locale.getDefault()) == "image" || it?.type?.lowercase(Locale.getDefault()) == "video") }
        ?.map { media ->
            StandardMediaModel(
                id = media?.id ?: -1,
                description = media?.description ?: "",
                isSpecial = media?.isSpecial ?: false,
                isImage = media?.type?.lowercase(Locale.getDefault())=="image",
                isOwner = media?.isOwner ?: false,
                type = media?.source ?: "",
                urlLarge = media?.files?.run { thumbnail ?: large ?: medium ?: large ?: fullSize } ?: "",
                urlSmall = media?.files?.run { high ?: fullSize ?: large ?: medium ?: small } ?: "",
                ratio = media?.ratio ?: 1f
            )
        } ?: listOf()
    val rate = this?.data?.rate
    // A missing rate block yields the model's own defaults, not a zeroed copy built here.
    val standardRateModel = if (rate != null) StandardRateModel(
        average = rate.average ?: 0.0,
        count = rate.count ?: 0,
        questions = rate.questions?.map { question ->
            val userVal =
                this?.data?.userRate?.questions?.lastOrNull { question.id == it?.id }?.value ?: 0
            StandardRateQuestionModel(
                id = question.id ?: -1,
                title = question.title ?: "",
                description = question.text ?: "",
                average = question.overall ?: 0.0f,
                uservlalue = userVal
            )
        } ?: listOf()
    ) else StandardRateModel()
    val commentCount = this?.data?.basic?.commentCount ?: 0
    // Guilds with a null or empty title are dropped.
    val guilds = this?.data?.guild?.filter { it.title?.isNotEmpty() ?: false }?.map {
        StandardGuildModel(id = it.id ?: -1, title = it.title ?: "")
    } ?: listOf()
    val tel = this?.data?.basic?.mobile ?: ""
    // Null numbers are skipped and order tel1, tel2, tel3 is kept. Empty strings are not skipped,
    // so two nulls give a one-element list.
    val tels = listOfNotNull(
        this?.data?.basic?.tel1,
        this?.data?.basic?.tel2,
        this?.data?.basic?.tel3,
    )
    val website = this?.data?.basic?.website ?: ""
    val email = this?.data?.basic?.email ?: ""
    // Unlike the other fields, location stays null when absent. When present, a missing coordinate
    // becomes 0.0.
    val standardLocationModel = this?.data?.basic?.location?.let {
        StandardLocationModel(
            lat = it.lat ?: 0.0,
            lon = it.lon ?: 0.0
        )
    }
    // Social networks without a name are dropped, even if they have a link.
    val socialNetworks = this?.data?.socialNetwork?.filter { it.socialName?.isNotEmpty() ?: false }?.map {
        StandardSocialModel(
            socialName = it.socialName ?: "",
            link = it.link ?: "",
            username = it.username ?: ""
        )
    } ?: listOf()
    val canSendTicket = this?.data?.ticketing?.canSendTicket ?: false
    val supportTicketing = this?.data?.ticketing?.supportsTicketing ?: false
    val address = this?.data?.basic?.address ?: ""
    val staticMapUrl = this?.data?.basic?.staticMap ?: ""
    // A missing date becomes "-", unlike the empty-string default used elsewhere.
    val lastUserDate = this?.data?.basic?.lastUpdatedDate ?: "-"
    val affiliates = this?.data?.affiliate?.map {
        StandardAffiliateModel(
            buttonText = it.buttonText ?: "",
            destinationUrl = it.destinationUrl ?: "",
            destinationSchema = it.destinationSchema ?: "",
            affiliationName = it.affiliation?.name ?: "",
            affiliationFeature = it.affiliation?.feature ?: "",
            affiliationLogoUrl = it.affiliation?.logoUrl ?: "",
            appPackageName = it.affiliation?.appPackageName ?: "",
        )
    } ?: listOf()
    val openingHours = this?.data?.openingHour?.let {
        StandardBusinessOpeningHourModel(
            today = it.today ?: "",
            isOpen = it.isOpen ?: false,
            days = it.days?.map { day ->
                StandardBusinessOpeningHourDayModel(
                    day = day.name ?: "",
                    workingShifts = day.workingShifts?.map { shift ->
                        (shift.startTime ?: "") to (shift.endTime ?: "")
                    } ?: listOf()
                )
            } ?: listOf()
        )
    } ?: StandardBusinessOpeningHourModel()
    val keywords = this?.data?.keyword?.map {
        StandardBusinessKeywordsItem(id = it?.id ?: -1, category = it?.category ?: "", label = it?.label ?: "")
    } ?: listOf()
    val menuItems = this?.data?.menu?.mostVisitedItems?.map {
        StandardBusinessMenuItemModel(
            id = it.id ?: 0,
            title = it.title ?: "",
            description = it.description ?: "",
            pictureCount = it.pictureCount ?: 0,
            pictures = it.pictures?.map { pic ->
                StandardMediaModel(
                    id = pic.id ?: -1,
                    urlSmall = pic.url ?: "",
                    urlLarge = pic.url ?: ""
                )
            } ?: listOf(),
            hasDiscount = it.hasDiscount ?: false,
            discountedPrice = it.discountedPrice ?: 0,
            actualPrice = it.actualPrice ?: 0,
            percent = it.percentage ?: 0,
            discountStartAt = it.discountStartAt ?: 0,
            discountExpireAt = it.discountExpireAt ?: 0
        )
    } ?: emptyList()
    // The video field carries the thumbnail URL; the playable path goes to videoPath.
    val videoThumbnailUrl = this?.data?.special?.video?.thumbnail ?: ""
    val videoPath = this?.data?.special?.video?.path ?: ""
    val dunro360 = this?.data?.special?.dunro360 ?: ""
    val menuLabel = this?.data?.menu?.label ?: ""
    val menuType = this?.data?.menu?.type ?: ""
    val menuData = this?.data?.menu?.data ?: ""
    val hasMenu = this?.data?.menu?.hasMenu ?: false
    val business_log = this?.data?.basic?.logo ?: ""
    val isOwner = this?.data?.basic?.isOwner ?: false
    val hasOwner = this?.data?.basic?.hasOwner ?: false
    // Neighbourhood and city are always built, with id 0 and "" when the synthetic address is
    // missing.
    val standardNeighbourhoodModel = StandardNeighbourhoodModel(id = this?.data?.basic?.syntheticAddress?.neighbourhood?.id ?: 0, name  = this?.data?.basic?.syntheticAddress?.neighbourhood?.name ?: "")
    val cityModel = StandardCityModel(id = this?.data?.basic?.syntheticAddress?.city?.id ?: 0, this?.data?.basic?.syntheticAddress?.city?.name ?: "")
    val postal_code = this?.data?.basic?.postalCode ?: ""
    val canBooking = this?.data?.basic?.isReservable ?: false
    // A null or empty title falls back to a fixed Persian label, so the button always has text.
    val buttonFeatureTitle = this?.data?.basic?.buttonFeatureTitle?.takeIf { it.isNotEmpty() } ?: "سایت"
    val buttondestinationUrl = this?.data?.basic?.buttonFeatureUrl ?: ""
    val isCheckIn = this?.data?.checkIn?.isCheckIn ?: false
    // Discount is always built and gets id -1 when there is no discount.
    val discount = StandardDiscountModel(
        id = this?.data?.discount?.id ?: -1,
        title = this?.data?.discount?.title ?: "",
        text = this?.data?.discount?.text ?: "",
    )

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


    // id is positional, so it binds to the first constructor parameter and must stay first.
    return StandardBusinessModel(
        id,
        uuid = uuid,
        title = businessName,
        description = businessDescription,
        isLiked = isLiked,
        medias = medias,
        rate = standardRateModel,
        commentCount = commentCount,
        guilds = guilds,
        mobile = tel,
        tel =  tels,
        website = website,
        email = email,
        location = standardLocationModel,
        socialNetworks = socialNetworks,
        address = address,
        lastUpdatedDate = lastUserDate,
        staticMapImageUrl = staticMapUrl,
        affiliates = affiliates,
        openingHours = openingHours,
        keywords = keywords,
        isSpecial = isSpecial,
        video = videoThumbnailUrl,
        videoPath = videoPath,
        dunro360 = dunro360,
        hasMenu = hasMenu,
        isOwner = isOwner,
        hasOwner = hasOwner,
        menuLabel = menuLabel,
        menuType = menuType,
        menuData = menuData,
        canSendTicket = canSendTicket,
        supportTicketing = supportTicketing,
        neighbourhoodModel = standardNeighbourhoodModel,
        cityModel = cityModel,
        postal_code = postal_code,
        topVisitedMenuitems = menuItems,
        canBooking = canBooking,
        logo = business_log,
        buttonFeatureTitle = buttonFeatureTitle,
        buttonDestinationUrl = buttondestinationUrl,
        isCheckIn = isCheckIn,
        discount = discount,
        blogs = standardBlogsImage,
    )
}
