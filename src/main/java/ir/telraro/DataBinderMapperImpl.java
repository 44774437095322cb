/*
 * Maps layout resource ids and view tags to the binding classes in ir.telraro.databinding, so the
 * data binding runtime can build a ViewDataBinding for an inflated root view. A getDataBinder call
 * first turns the R.layout id into a dense internal id from 1 to 201 through
 * INTERNAL_LAYOUT_ID_LOOKUP and checks that the root view carries a tag. It then dispatches on
 * that id across its own switch and two helper methods, and each case accepts only the exact tag
 * "layout/<name>_0" before constructing the binding. getLayoutId goes the other way, from such a
 * tag string to the R.layout id, through InnerLayoutIdLookup, and convertBrIdToString turns a
 * numeric id into a property name through InnerBrLookup. The layout constants, the id lookup, the
 * switch cases and the tag table describe the same 201 layouts and must be changed together.
 */
package ir.telraro;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.telraro.databinding.ActivityLandingBindingImpl;
import ir.telraro.databinding.ActivityUserAccountSettingsBindingImpl;
import ir.telraro.databinding.ActivityUserListItemDetailBindingImpl;
import ir.telraro.databinding.BusinessActivityBindingImpl;
import ir.telraro.databinding.BusinessActivityCommentBindingImpl;
import ir.telraro.databinding.BusinessActivityDetailBindingImpl;
import ir.telraro.databinding.BusinessActivityGalleryBindingImpl;
import ir.telraro.databinding.BusinessActivityGalleryItemBindingImpl;
import ir.telraro.databinding.BusinessActivityMenuBindingImpl;
import ir.telraro.databinding.BusinessActivityMenuItemBindingImpl;
import ir.telraro.databinding.BusinessActivityMoreBindingImpl;
import ir.telraro.databinding.BusinessActivityNotFoundBindingImpl;
import ir.telraro.databinding.BusinessActivityOwnerBindingImpl;
import ir.telraro.databinding.BusinessActivityRelatedBindingImpl;
import ir.telraro.databinding.BusinessActivityRelatedItemBindingImpl;
import ir.telraro.databinding.BusinessActivitySelectImageSourceBindingImpl;
import ir.telraro.databinding.BusinessBlogBindingImpl;
import ir.telraro.databinding.BusinessCheckInDialogBindingImpl;
import ir.telraro.databinding.BusinessCommentRepliesActivityBindingImpl;
import ir.telraro.databinding.BusinessCommentReplyItemBindingImpl;
import ir.telraro.databinding.BusinessCommentsActivityBindingImpl;
import ir.telraro.databinding.BusinessDiscountBindingImpl;
import ir.telraro.databinding.BusinessEditSuggestionAddEditWorkingHoursDialogBindingImpl;
import ir.telraro.databinding.BusinessEditSuggestionAddPhoneNumberDialogBindingImpl;
import ir.telraro.databinding.BusinessEditSuggestionDialogBindingImpl;
import ir.telraro.databinding.BusinessEditSuggestionSelectGuildsDialogBindingImpl;
import ir.telraro.databinding.BusinessEditSuggestionSelectKeywordsDialogBindingImpl;
import ir.telraro.databinding.BusinessEditSuggestionSelectLocationDialogBindingImpl;
import ir.telraro.databinding.BusinessEditSuggestionWorkingHoursListDialogBindingImpl;
import ir.telraro.databinding.BusinessGallaryActivityBindingImpl;
import ir.telraro.databinding.BusinessGallaryActivityItemBindingImpl;
import ir.telraro.databinding.BusinessMapActivityBindingImpl;
import ir.telraro.databinding.BusinessMediaActivityBindingImpl;
import ir.telraro.databinding.BusinessMediaActivityItemBindingImpl;
import ir.telraro.databinding.BusinessMenuActivityBindingImpl;
import ir.telraro.databinding.BusinessMenuActivityCategoryItemBindingImpl;
import ir.telraro.databinding.BusinessMenuActivityItemBindingImpl;
import ir.telraro.databinding.BusinessMenuPageActivityBindingImpl;
import ir.telraro.databinding.BusinessMenuPageActivitySlideBindingImpl;
import ir.telraro.databinding.BusinessMoreActivityAboutBindingImpl;
import ir.telraro.databinding.BusinessMoreActivityBindingImpl;
import ir.telraro.databinding.BusinessMoreActivityConnectionBindingImpl;
import ir.telraro.databinding.BusinessMoreActivityKeywordBindingImpl;
import ir.telraro.databinding.BusinessMoreActivityKeywordGroupBindingImpl;
import ir.telraro.databinding.BusinessMoreActivityKeywordGroupItemBindingImpl;
import ir.telraro.databinding.BusinessMoreActivityParkingBindingImpl;
import ir.telraro.databinding.BusinessMoreActivityParkingItemBindingImpl;
import ir.telraro.databinding.BusinessMoreActivityPublicTransportBindingImpl;
import ir.telraro.databinding.BusinessMoreActivityPublicTransportItemBindingImpl;
import ir.telraro.databinding.BusinessMoreActivityWorkingTimeBindingImpl;
import ir.telraro.databinding.BusinessMoreActivityWorkingTimeItemBindingImpl;
import ir.telraro.databinding.BusinessReservationFragmentBindingImpl;
import ir.telraro.databinding.CategoryActivityBindingImpl;
import ir.telraro.databinding.CategoryActivityItemBindingImpl;
import ir.telraro.databinding.CategoryLandingActivityBindingImpl;
import ir.telraro.databinding.ChangelogDialogBindingImpl;
import ir.telraro.databinding.CommentItemBindingImpl;
import ir.telraro.databinding.CommentItemImageBindingImpl;
import ir.telraro.databinding.CommentItemSkeletonBindingImpl;
import ir.telraro.databinding.CommentItemWithoutBusinessSkeletonBindingImpl;
import ir.telraro.databinding.ContributionCommentAddImageButtonViewHolderBindingImpl;
import ir.telraro.databinding.ContributionCommentDialogBindingImpl;
import ir.telraro.databinding.ContributionCommentNearestImageViewHolderBindingImpl;
import ir.telraro.databinding.ContributionCommentSelectedImageViewHolderBindingImpl;
import ir.telraro.databinding.ContributionCompleteCongratDialogBindingImpl;
import ir.telraro.databinding.ContributionDateSectionBindingImpl;
import ir.telraro.databinding.ContributionDividerSectionBindingImpl;
import ir.telraro.databinding.ContributionEmptyListSectionBindingImpl;
import ir.telraro.databinding.ContributionFragmentBindingImpl;
import ir.telraro.databinding.ContributionHeaderSectionBindingImpl;
import ir.telraro.databinding.ContributionIncompleteCongratDialogBindingImpl;
import ir.telraro.databinding.ContributionIntroItemViewBindingImpl;
import ir.telraro.databinding.ContributionIntroSectionBindingImpl;
import ir.telraro.databinding.ContributionItemSectionBindingImpl;
import ir.telraro.databinding.ContributionRateDialogBindingImpl;
import ir.telraro.databinding.ContributionRateQuestionViewholderBindingImpl;
import ir.telraro.databinding.ConversationActivityBindingImpl;
import ir.telraro.databinding.ConversationItemBindingImpl;
import ir.telraro.databinding.ConversationListActivityBindingImpl;
import ir.telraro.databinding.ConversationMessageItemReceivedBindingImpl;
import ir.telraro.databinding.ConversationMessageItemSentBindingImpl;
import ir.telraro.databinding.EditSuggestionActiveWorkingHoursItemBindingImpl;
import ir.telraro.databinding.EditSuggestionGuildsAndKeywordItemBindingImpl;
import ir.telraro.databinding.EditSuggestionSelectHoursItemBindingImpl;
import ir.telraro.databinding.EditSuggestionWorkingHoursItemBindingImpl;
import ir.telraro.databinding.KeywordsSuggestionItemBindingImpl;
import ir.telraro.databinding.LandingDescriptionBindingImpl;
import ir.telraro.databinding.LandingMostVisitedPageBindingImpl;
import ir.telraro.databinding.LandingSamePageBindingImpl;
import ir.telraro.databinding.LoadingItemBindingImpl;
import ir.telraro.databinding.LoginActivityBindingImpl;
import ir.telraro.databinding.LoginConfirmActivityBindingImpl;
import ir.telraro.databinding.LoginConfirmMobileDialogBindingImpl;
import ir.telraro.databinding.LoginEmailActivityBindingImpl;
import ir.telraro.databinding.LoginInsertMobileDialogBindingImpl;
import ir.telraro.databinding.LoginMobileActivityBindingImpl;
import ir.telraro.databinding.MainActivityBindingImpl;
import ir.telraro.databinding.MainSearchFragmentBindingImpl;
import ir.telraro.databinding.MainSearchSliderPageFragmentBindingImpl;
import ir.telraro.databinding.MenuItemDiscountBadgeBigBindingImpl;
import ir.telraro.databinding.MenuItemDiscountBadgeSmallBindingImpl;
import ir.telraro.databinding.NearMeActivityBindingImpl;
import ir.telraro.databinding.NearMeCategoryChildItemBindingImpl;
import ir.telraro.databinding.NearMeCategoryDialogBindingImpl;
import ir.telraro.databinding.NearMeCategoryItemBindingImpl;
import ir.telraro.databinding.NearMeListResultFragmentBindingImpl;
import ir.telraro.databinding.NearMeListResultItemBindingImpl;
import ir.telraro.databinding.NearMeMapResultFragmentBindingImpl;
import ir.telraro.databinding.NearMeMapResultItemBindingImpl;
import ir.telraro.databinding.NewAppVersionDialogBindingImpl;
import ir.telraro.databinding.NotificationCenterAnnouncementItemBindingImpl;
import ir.telraro.databinding.NotificationCenterBusinessClaimedItemBindingImpl;
import ir.telraro.databinding.NotificationCenterBusinessEditSuggestionItemBindingImpl;
import ir.telraro.databinding.NotificationCenterBusinessNewReviewItemBindingImpl;
import ir.telraro.databinding.NotificationCenterBusinessPremiumActiviatedItemBindingImpl;
import ir.telraro.databinding.NotificationCenterBusinessPremiumExpiringItemBindingImpl;
import ir.telraro.databinding.NotificationCenterBusinessRegisterItemBindingImpl;
import ir.telraro.databinding.NotificationCenterCommentActivityItemBindingImpl;
import ir.telraro.databinding.NotificationCenterFollowRequestItemBindingImpl;
import ir.telraro.databinding.NotificationCenterFollowRequestsItemBindingImpl;
import ir.telraro.databinding.NotificationCenterFolloweeBusinessRegisterItemBindingImpl;
import ir.telraro.databinding.NotificationCenterFolloweeNewReviewItemBindingImpl;
import ir.telraro.databinding.NotificationCenterFragmentBindingImpl;
import ir.telraro.databinding.NotificationCenterLoadingItemBindingImpl;
import ir.telraro.databinding.NotificationCenterNewFollowerItemBindingImpl;
import ir.telraro.databinding.NotificationCenterPeriodicReportItemBindingImpl;
import ir.telraro.databinding.NotificationCenterUnknownItemBindingImpl;
import ir.telraro.databinding.OtherLocationsDialogBindingImpl;
import ir.telraro.databinding.OtherLocationsDialogHeaderItemBindingImpl;
import ir.telraro.databinding.OtherLocationsDialogOtherLocationItemBindingImpl;
import ir.telraro.databinding.PermissionsDialogBindingImpl;
import ir.telraro.databinding.PopupItemBindingImpl;
import ir.telraro.databinding.PopupItemViewBindingImpl;
import ir.telraro.databinding.PopupItemWithSeparatorBindingImpl;
import ir.telraro.databinding.ProfileFragmentBindingImpl;
import ir.telraro.databinding.ProfileFragmentDetailBindingImpl;
import ir.telraro.databinding.ProfileFragmentDetailSkeletonBindingImpl;
import ir.telraro.databinding.ProfileFragmentFollowRequestBindingImpl;
import ir.telraro.databinding.ProfileFragmentLatestActivitiesBindingImpl;
import ir.telraro.databinding.ProfileFragmentLeaderboardBindingImpl;
import ir.telraro.databinding.ProfileFragmentOwnedBusinessesBindingImpl;
import ir.telraro.databinding.ProfileFragmentUserListsBindingImpl;
import ir.telraro.databinding.ProfileLeaderboardItemBindingImpl;
import ir.telraro.databinding.ProfileOwnedBusinessItemBindingImpl;
import ir.telraro.databinding.ProfileUserActivityCountItemBindingImpl;
import ir.telraro.databinding.ProfileUserActivityItemBindingImpl;
import ir.telraro.databinding.ProfileUserListsItemBindingImpl;
import ir.telraro.databinding.ProfileUserListsItemSkeletonBindingImpl;
import ir.telraro.databinding.ProfileUserListsLoadingItemBindingImpl;
import ir.telraro.databinding.ProfileUseractivityAddItemBindingImpl;
import ir.telraro.databinding.ProfileUseractivityEditItemBindingImpl;
import ir.telraro.databinding.RecyclreviewLoadingRetryViewDatabindingBindingImpl;
import ir.telraro.databinding.RelatedBusinessActivityBindingImpl;
import ir.telraro.databinding.SearchActivityBindingImpl;
import ir.telraro.databinding.SearchFilterCategotyItemBindingImpl;
import ir.telraro.databinding.SearchFilterFragmentBindingImpl;
import ir.telraro.databinding.SearchOrderingDropdownItemBindingImpl;
import ir.telraro.databinding.SearchPreFragmentBindingImpl;
import ir.telraro.databinding.SearchResultItemBindingImpl;
import ir.telraro.databinding.SearchResultListFragmentBindingImpl;
import ir.telraro.databinding.SearchResultMapFragmentBindingImpl;
import ir.telraro.databinding.SearchResultMapItemBindingImpl;
import ir.telraro.databinding.SearchSuggestionItemViewBindingImpl;
import ir.telraro.databinding.SelectGuildItemBindingImpl;
import ir.telraro.databinding.SidewalkBlogPostItemBindingImpl;
import ir.telraro.databinding.SidewalkBlogPostsItemBindingImpl;
import ir.telraro.databinding.SidewalkBusinessBundleItemBindingImpl;
import ir.telraro.databinding.SidewalkBusinessOwnerItemBindingImpl;
import ir.telraro.databinding.SidewalkFragmentBindingImpl;
import ir.telraro.databinding.SidewalkGuildItemBindingImpl;
import ir.telraro.databinding.SidewalkGuildsItemBindingImpl;
import ir.telraro.databinding.SidewalkMenuBundleItemBindingImpl;
import ir.telraro.databinding.SidewalkMenusBundleItemBindingImpl;
import ir.telraro.databinding.SidewalkNeighbourhoodItemBindingImpl;
import ir.telraro.databinding.SidewalkNeighbourhoodsItemBindingImpl;
import ir.telraro.databinding.SidewalkReviewHeaderItemBindingImpl;
import ir.telraro.databinding.SidewalkUserBundleItemBindingImpl;
import ir.telraro.databinding.SidewalkUsersBundleItemBindingImpl;
import ir.telraro.databinding.SingleCommentItemBindingImpl;
import ir.telraro.databinding.StoryAddHighlightItemBindingImpl;
import ir.telraro.databinding.StoryAddItemBindingImpl;
import ir.telraro.databinding.StoryAddToHighlightItemBindingImpl;
import ir.telraro.databinding.StoryBusinessStoryItemBindingImpl;
import ir.telraro.databinding.StoryCreatorActivityBindingImpl;
import ir.telraro.databinding.StoryFeaturedStoryItemBindingImpl;
import ir.telraro.databinding.StoryHighlightChooserFragmentBindingImpl;
import ir.telraro.databinding.StoryHighlightCreatorFragmentBindingImpl;
import ir.telraro.databinding.StoryHighlightEditorFragmentBindingImpl;
import ir.telraro.databinding.StoryHighlightItemBindingImpl;
import ir.telraro.databinding.StoryHighlightOptionsFragmentBindingImpl;
import ir.telraro.databinding.StoryStoriesListItemBindingImpl;
import ir.telraro.databinding.StoryViewerFragmentBindingImpl;
import ir.telraro.databinding.UserAccountSettingsItemBindingImpl;
import ir.telraro.databinding.UserActivitiesActivityBindingImpl;
import ir.telraro.databinding.UserActivitiesListFragmentBindingImpl;
import ir.telraro.databinding.UserListsAddEditBusinessDialogBindingImpl;
import ir.telraro.databinding.UserListsAddEditFolderDialogBindingImpl;
import ir.telraro.databinding.UserListsAddItemViewBindingImpl;
import ir.telraro.databinding.UserListsDialogItemViewBindingImpl;
import ir.telraro.databinding.UserListsItemDetailHeaderViewBindingImpl;
import ir.telraro.databinding.UserListsItemDetailItemViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every field is static, so all instances share the same lookup tables. Each table is filled once,
 * in a static initializer, and none of the shown methods writes to it afterwards, so each call is
 * a pure read. The class holds no per-call or per-view state; each result depends only on the
 * arguments and the fixed tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The internal ids are dense and start at 1, never 0. SparseIntArray.get returns 0 for a key it
   * does not hold, so getDataBinder can read 0 as "not a layout of this mapper" only because no
   * layout is given 0. Ids 1 to 62 are resolved directly in getDataBinder's own switch.
   */
  private static final int LAYOUT_ACTIVITYLANDING = 1;

  private static final int LAYOUT_ACTIVITYUSERACCOUNTSETTINGS = 2;

  private static final int LAYOUT_ACTIVITYUSERLISTITEMDETAIL = 3;

  /**
   * From here to 62, each constant has a matching case in getDataBinder's own switch. A constant
   * in this range with no case there would fall past the switch into the helper dispatch, and the
   * helpers have no case for it.
   */
  private static final int LAYOUT_BUSINESSACTIVITY = 4;

  private static final int LAYOUT_BUSINESSACTIVITYCOMMENT = 5;

  private static final int LAYOUT_BUSINESSACTIVITYDETAIL = 6;

  private static final int LAYOUT_BUSINESSACTIVITYGALLERY = 7;

  private static final int LAYOUT_BUSINESSACTIVITYGALLERYITEM = 8;

  private static final int LAYOUT_BUSINESSACTIVITYMENU = 9;

  private static final int LAYOUT_BUSINESSACTIVITYMENUITEM = 10;

  private static final int LAYOUT_BUSINESSACTIVITYMORE = 11;

  private static final int LAYOUT_BUSINESSACTIVITYNOTFOUND = 12;

  private static final int LAYOUT_BUSINESSACTIVITYOWNER = 13;

  private static final int LAYOUT_BUSINESSACTIVITYRELATED = 14;

  private static final int LAYOUT_BUSINESSACTIVITYRELATEDITEM = 15;

  private static final int LAYOUT_BUSINESSACTIVITYSELECTIMAGESOURCE = 16;

  private static final int LAYOUT_BUSINESSBLOG = 17;

  /**
   * A dialog layout is numbered and dispatched in exactly the same way as an activity or item
   * layout; the mapper draws no distinction by the kind of screen.
   */
  private static final int LAYOUT_BUSINESSCHECKINDIALOG = 18;

  private static final int LAYOUT_BUSINESSCOMMENTREPLIESACTIVITY = 19;

  private static final int LAYOUT_BUSINESSCOMMENTREPLYITEM = 20;

  private static final int LAYOUT_BUSINESSCOMMENTSACTIVITY = 21;

  private static final int LAYOUT_BUSINESSDISCOUNT = 22;

  private static final int LAYOUT_BUSINESSEDITSUGGESTIONADDEDITWORKINGHOURSDIALOG = 23;

  private static final int LAYOUT_BUSINESSEDITSUGGESTIONADDPHONENUMBERDIALOG = 24;

  private static final int LAYOUT_BUSINESSEDITSUGGESTIONDIALOG = 25;

  private static final int LAYOUT_BUSINESSEDITSUGGESTIONSELECTGUILDSDIALOG = 26;

  private static final int LAYOUT_BUSINESSEDITSUGGESTIONSELECTKEYWORDSDIALOG = 27;

  private static final int LAYOUT_BUSINESSEDITSUGGESTIONSELECTLOCATIONDIALOG = 28;

  private static final int LAYOUT_BUSINESSEDITSUGGESTIONWORKINGHOURSLISTDIALOG = 29;

  /**
   * This id (30) and the one below belong to the business_gallary_* layouts. These are separate
   * resources from business_activity_gallery (7) and business_activity_gallery_item (8), with
   * different tags, so the two spellings must not be merged.
   */
  private static final int LAYOUT_BUSINESSGALLARYACTIVITY = 30;

  private static final int LAYOUT_BUSINESSGALLARYACTIVITYITEM = 31;

  private static final int LAYOUT_BUSINESSMAPACTIVITY = 32;

  private static final int LAYOUT_BUSINESSMEDIAACTIVITY = 33;

  private static final int LAYOUT_BUSINESSMEDIAACTIVITYITEM = 34;

  private static final int LAYOUT_BUSINESSMENUACTIVITY = 35;

  private static final int LAYOUT_BUSINESSMENUACTIVITYCATEGORYITEM = 36;

  private static final int LAYOUT_BUSINESSMENUACTIVITYITEM = 37;

  private static final int LAYOUT_BUSINESSMENUPAGEACTIVITY = 38;

  private static final int LAYOUT_BUSINESSMENUPAGEACTIVITYSLIDE = 39;

  private static final int LAYOUT_BUSINESSMOREACTIVITY = 40;

  private static final int LAYOUT_BUSINESSMOREACTIVITYABOUT = 41;

  private static final int LAYOUT_BUSINESSMOREACTIVITYCONNECTION = 42;

  private static final int LAYOUT_BUSINESSMOREACTIVITYKEYWORD = 43;

  private static final int LAYOUT_BUSINESSMOREACTIVITYKEYWORDGROUP = 44;

  private static final int LAYOUT_BUSINESSMOREACTIVITYKEYWORDGROUPITEM = 45;

  private static final int LAYOUT_BUSINESSMOREACTIVITYPARKING = 46;

  private static final int LAYOUT_BUSINESSMOREACTIVITYPARKINGITEM = 47;

  private static final int LAYOUT_BUSINESSMOREACTIVITYPUBLICTRANSPORT = 48;

  private static final int LAYOUT_BUSINESSMOREACTIVITYPUBLICTRANSPORTITEM = 49;

  private static final int LAYOUT_BUSINESSMOREACTIVITYWORKINGTIME = 50;

  private static final int LAYOUT_BUSINESSMOREACTIVITYWORKINGTIMEITEM = 51;

  private static final int LAYOUT_BUSINESSRESERVATIONFRAGMENT = 52;

  private static final int LAYOUT_CATEGORYACTIVITY = 53;

  private static final int LAYOUT_CATEGORYACTIVITYITEM = 54;

  private static final int LAYOUT_CATEGORYLANDINGACTIVITY = 55;

  private static final int LAYOUT_CHANGELOGDIALOG = 56;

  private static final int LAYOUT_COMMENTITEM = 57;

  private static final int LAYOUT_COMMENTITEMIMAGE = 58;

  private static final int LAYOUT_COMMENTITEMSKELETON = 59;

  private static final int LAYOUT_COMMENTITEMWITHOUTBUSINESSSKELETON = 60;

  private static final int LAYOUT_CONTRIBUTIONCOMMENTADDIMAGEBUTTONVIEWHOLDER = 61;

  /**
   * This is the highest id handled inside getDataBinder's own switch. Every id above it is routed
   * by the comparison against LAYOUT_PROFILEUSERACTIVITYADDITEM to one of the two helpers.
   */
  private static final int LAYOUT_CONTRIBUTIONCOMMENTDIALOG = 62;

  /**
   * This is the first id, 63, served by internalGetViewDataBinding1, which handles 63 through 150.
   * A case for any id in that range must live in that helper, or the dispatch reaches the helper's
   * trailing return null.
   */
  private static final int LAYOUT_CONTRIBUTIONCOMMENTNEARESTIMAGEVIEWHOLDER = 63;

  private static final int LAYOUT_CONTRIBUTIONCOMMENTSELECTEDIMAGEVIEWHOLDER = 64;

  private static final int LAYOUT_CONTRIBUTIONCOMPLETECONGRATDIALOG = 65;

  private static final int LAYOUT_CONTRIBUTIONDATESECTION = 66;

  private static final int LAYOUT_CONTRIBUTIONDIVIDERSECTION = 67;

  private static final int LAYOUT_CONTRIBUTIONEMPTYLISTSECTION = 68;

  private static final int LAYOUT_CONTRIBUTIONFRAGMENT = 69;

  private static final int LAYOUT_CONTRIBUTIONHEADERSECTION = 70;

  private static final int LAYOUT_CONTRIBUTIONINCOMPLETECONGRATDIALOG = 71;

  private static final int LAYOUT_CONTRIBUTIONINTROITEMVIEW = 72;

  private static final int LAYOUT_CONTRIBUTIONINTROSECTION = 73;

  private static final int LAYOUT_CONTRIBUTIONITEMSECTION = 74;

  private static final int LAYOUT_CONTRIBUTIONRATEDIALOG = 75;

  private static final int LAYOUT_CONTRIBUTIONRATEQUESTIONVIEWHOLDER = 76;

  private static final int LAYOUT_CONVERSATIONACTIVITY = 77;

  private static final int LAYOUT_CONVERSATIONITEM = 78;

  private static final int LAYOUT_CONVERSATIONLISTACTIVITY = 79;

  private static final int LAYOUT_CONVERSATIONMESSAGEITEMRECEIVED = 80;

  private static final int LAYOUT_CONVERSATIONMESSAGEITEMSENT = 81;

  private static final int LAYOUT_EDITSUGGESTIONACTIVEWORKINGHOURSITEM = 82;

  private static final int LAYOUT_EDITSUGGESTIONGUILDSANDKEYWORDITEM = 83;

  private static final int LAYOUT_EDITSUGGESTIONSELECTHOURSITEM = 84;

  private static final int LAYOUT_EDITSUGGESTIONWORKINGHOURSITEM = 85;

  private static final int LAYOUT_KEYWORDSSUGGESTIONITEM = 86;

  private static final int LAYOUT_LANDINGDESCRIPTION = 87;

  private static final int LAYOUT_LANDINGMOSTVISITEDPAGE = 88;

  private static final int LAYOUT_LANDINGSAMEPAGE = 89;

  /**
   * Three separate layouts show a loading row: loading_item (90), notification_center_loading_item
   * (124) and profile_user_lists_loading_item (149). Each has its own id, tag and binding class,
   * so a view inflated from one is rejected by the others' cases.
   */
  private static final int LAYOUT_LOADINGITEM = 90;

  private static final int LAYOUT_LOGINACTIVITY = 91;

  private static final int LAYOUT_LOGINCONFIRMACTIVITY = 92;

  private static final int LAYOUT_LOGINCONFIRMMOBILEDIALOG = 93;

  private static final int LAYOUT_LOGINEMAILACTIVITY = 94;

  private static final int LAYOUT_LOGININSERTMOBILEDIALOG = 95;

  private static final int LAYOUT_LOGINMOBILEACTIVITY = 96;

  private static final int LAYOUT_MAINACTIVITY = 97;

  private static final int LAYOUT_MAINSEARCHFRAGMENT = 98;

  private static final int LAYOUT_MAINSEARCHSLIDERPAGEFRAGMENT = 99;

  private static final int LAYOUT_MENUITEMDISCOUNTBADGEBIG = 100;

  private static final int LAYOUT_MENUITEMDISCOUNTBADGESMALL = 101;

  private static final int LAYOUT_NEARMEACTIVITY = 102;

  private static final int LAYOUT_NEARMECATEGORYCHILDITEM = 103;

  private static final int LAYOUT_NEARMECATEGORYDIALOG = 104;

  private static final int LAYOUT_NEARMECATEGORYITEM = 105;

  private static final int LAYOUT_NEARMELISTRESULTFRAGMENT = 106;

  private static final int LAYOUT_NEARMELISTRESULTITEM = 107;

  private static final int LAYOUT_NEARMEMAPRESULTFRAGMENT = 108;

  private static final int LAYOUT_NEARMEMAPRESULTITEM = 109;

  private static final int LAYOUT_NEWAPPVERSIONDIALOG = 110;

  private static final int LAYOUT_NOTIFICATIONCENTERANNOUNCEMENTITEM = 111;

  private static final int LAYOUT_NOTIFICATIONCENTERBUSINESSCLAIMEDITEM = 112;

  private static final int LAYOUT_NOTIFICATIONCENTERBUSINESSEDITSUGGESTIONITEM = 113;

  private static final int LAYOUT_NOTIFICATIONCENTERBUSINESSNEWREVIEWITEM = 114;

  private static final int LAYOUT_NOTIFICATIONCENTERBUSINESSPREMIUMACTIVIATEDITEM = 115;

  private static final int LAYOUT_NOTIFICATIONCENTERBUSINESSPREMIUMEXPIRINGITEM = 116;

  private static final int LAYOUT_NOTIFICATIONCENTERBUSINESSREGISTERITEM = 117;

  private static final int LAYOUT_NOTIFICATIONCENTERCOMMENTACTIVITYITEM = 118;

  /**
   * Ids 119 and 120 differ only by the plural "requests" in the layout name. Their tags differ by
   * one character, and the exact string comparison in each case keeps them apart.
   */
  private static final int LAYOUT_NOTIFICATIONCENTERFOLLOWREQUESTITEM = 119;

  private static final int LAYOUT_NOTIFICATIONCENTERFOLLOWREQUESTSITEM = 120;

  private static final int LAYOUT_NOTIFICATIONCENTERFOLLOWEEBUSINESSREGISTERITEM = 121;

  private static final int LAYOUT_NOTIFICATIONCENTERFOLLOWEENEWREVIEWITEM = 122;

  private static final int LAYOUT_NOTIFICATIONCENTERFRAGMENT = 123;

  private static final int LAYOUT_NOTIFICATIONCENTERLOADINGITEM = 124;

  private static final int LAYOUT_NOTIFICATIONCENTERNEWFOLLOWERITEM = 125;

  private static final int LAYOUT_NOTIFICATIONCENTERPERIODICREPORTITEM = 126;

  private static final int LAYOUT_NOTIFICATIONCENTERUNKNOWNITEM = 127;

  private static final int LAYOUT_OTHERLOCATIONSDIALOG = 128;

  private static final int LAYOUT_OTHERLOCATIONSDIALOGHEADERITEM = 129;

  private static final int LAYOUT_OTHERLOCATIONSDIALOGOTHERLOCATIONITEM = 130;

  private static final int LAYOUT_PERMISSIONSDIALOG = 131;

  private static final int LAYOUT_POPUPITEM = 132;

  private static final int LAYOUT_POPUPITEMVIEW = 133;

  private static final int LAYOUT_POPUPITEMWITHSEPARATOR = 134;

  private static final int LAYOUT_PROFILEFRAGMENT = 135;

  private static final int LAYOUT_PROFILEFRAGMENTDETAIL = 136;

  private static final int LAYOUT_PROFILEFRAGMENTDETAILSKELETON = 137;

  private static final int LAYOUT_PROFILEFRAGMENTFOLLOWREQUEST = 138;

  private static final int LAYOUT_PROFILEFRAGMENTLATESTACTIVITIES = 139;

  private static final int LAYOUT_PROFILEFRAGMENTLEADERBOARD = 140;

  private static final int LAYOUT_PROFILEFRAGMENTOWNEDBUSINESSES = 141;

  private static final int LAYOUT_PROFILEFRAGMENTUSERLISTS = 142;

  private static final int LAYOUT_PROFILELEADERBOARDITEM = 143;

  private static final int LAYOUT_PROFILEOWNEDBUSINESSITEM = 144;

  private static final int LAYOUT_PROFILEUSERACTIVITYCOUNTITEM = 145;

  /**
   * profile_user_activity_item (146) and profile_useractivity_add_item (150) /
   * profile_useractivity_edit_item (151) are distinct resources whose names differ in the
   * underscore. A change to one does not carry over to the others.
   */
  private static final int LAYOUT_PROFILEUSERACTIVITYITEM = 146;

  private static final int LAYOUT_PROFILEUSERLISTSITEM = 147;

  private static final int LAYOUT_PROFILEUSERLISTSITEMSKELETON = 148;

  private static final int LAYOUT_PROFILEUSERLISTSLOADINGITEM = 149;

  /**
   * This value, 150, is the split point that getDataBinder compares against. Ids up to and
   * including 150 go to internalGetViewDataBinding1, and larger ids go to
   * internalGetViewDataBinding2. Moving a layout across this boundary means moving its case to the
   * other helper.
   */
  private static final int LAYOUT_PROFILEUSERACTIVITYADDITEM = 150;

  /**
   * This is the first id, 151, handled by internalGetViewDataBinding2, which serves 151 through
   * 201.
   */
  private static final int LAYOUT_PROFILEUSERACTIVITYEDITITEM = 151;

  private static final int LAYOUT_RECYCLREVIEWLOADINGRETRYVIEWDATABINDING = 152;

  private static final int LAYOUT_RELATEDBUSINESSACTIVITY = 153;

  private static final int LAYOUT_SEARCHACTIVITY = 154;

  private static final int LAYOUT_SEARCHFILTERCATEGOTYITEM = 155;

  private static final int LAYOUT_SEARCHFILTERFRAGMENT = 156;

  private static final int LAYOUT_SEARCHORDERINGDROPDOWNITEM = 157;

  private static final int LAYOUT_SEARCHPREFRAGMENT = 158;

  private static final int LAYOUT_SEARCHRESULTITEM = 159;

  private static final int LAYOUT_SEARCHRESULTLISTFRAGMENT = 160;

  private static final int LAYOUT_SEARCHRESULTMAPFRAGMENT = 161;

  private static final int LAYOUT_SEARCHRESULTMAPITEM = 162;

  private static final int LAYOUT_SEARCHSUGGESTIONITEMVIEW = 163;

  private static final int LAYOUT_SELECTGUILDITEM = 164;

  private static final int LAYOUT_SIDEWALKBLOGPOSTITEM = 165;

  private static final int LAYOUT_SIDEWALKBLOGPOSTSITEM = 166;

  private static final int LAYOUT_SIDEWALKBUSINESSBUNDLEITEM = 167;

  private static final int LAYOUT_SIDEWALKBUSINESSOWNERITEM = 168;

  private static final int LAYOUT_SIDEWALKFRAGMENT = 169;

  /**
   * sidewalk_guild_item (170) and sidewalk_guilds_item (171) are two layouts whose tags differ
   * only by the letter s. The same holds for the neighbourhood pair at 174/175 and the user bundle
   * pair at 177/178.
   */
  private static final int LAYOUT_SIDEWALKGUILDITEM = 170;

  private static final int LAYOUT_SIDEWALKGUILDSITEM = 171;

  private static final int LAYOUT_SIDEWALKMENUBUNDLEITEM = 172;

  private static final int LAYOUT_SIDEWALKMENUSBUNDLEITEM = 173;

  private static final int LAYOUT_SIDEWALKNEIGHBOURHOODITEM = 174;

  private static final int LAYOUT_SIDEWALKNEIGHBOURHOODSITEM = 175;

  private static final int LAYOUT_SIDEWALKREVIEWHEADERITEM = 176;

  private static final int LAYOUT_SIDEWALKUSERBUNDLEITEM = 177;

  private static final int LAYOUT_SIDEWALKUSERSBUNDLEITEM = 178;

  private static final int LAYOUT_SINGLECOMMENTITEM = 179;

  private static final int LAYOUT_STORYADDHIGHLIGHTITEM = 180;

  private static final int LAYOUT_STORYADDITEM = 181;

  private static final int LAYOUT_STORYADDTOHIGHLIGHTITEM = 182;

  private static final int LAYOUT_STORYBUSINESSSTORYITEM = 183;

  private static final int LAYOUT_STORYCREATORACTIVITY = 184;

  private static final int LAYOUT_STORYFEATUREDSTORYITEM = 185;

  private static final int LAYOUT_STORYHIGHLIGHTCHOOSERFRAGMENT = 186;

  private static final int LAYOUT_STORYHIGHLIGHTCREATORFRAGMENT = 187;

  private static final int LAYOUT_STORYHIGHLIGHTEDITORFRAGMENT = 188;

  private static final int LAYOUT_STORYHIGHLIGHTITEM = 189;

  private static final int LAYOUT_STORYHIGHLIGHTOPTIONSFRAGMENT = 190;

  private static final int LAYOUT_STORYSTORIESLISTITEM = 191;

  private static final int LAYOUT_STORYVIEWERFRAGMENT = 192;

  private static final int LAYOUT_USERACCOUNTSETTINGSITEM = 193;

  private static final int LAYOUT_USERACTIVITIESACTIVITY = 194;

  private static final int LAYOUT_USERACTIVITIESLISTFRAGMENT = 195;

  private static final int LAYOUT_USERLISTSADDEDITBUSINESSDIALOG = 196;

  private static final int LAYOUT_USERLISTSADDEDITFOLDERDIALOG = 197;

  private static final int LAYOUT_USERLISTSADDITEMVIEW = 198;

  private static final int LAYOUT_USERLISTSDIALOGITEMVIEW = 199;

  private static final int LAYOUT_USERLISTSITEMDETAILHEADERVIEW = 200;

  /**
   * This is the highest internal id. It equals the count of layouts and the initial capacity of
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys. Adding a layout means taking 202 here
   * and keeping those capacities and all four tables in step.
   */
  private static final int LAYOUT_USERLISTSITEMDETAILITEMVIEW = 201;

  /**
   * This maps the build-assigned R.layout value to the dense internal id. SparseIntArray keeps its
   * keys sorted and finds them by binary search, and a missing key reads back as 0. The capacity
   * of 201 matches the number of puts below, so filling the array does not need to grow it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(201);

  static {
    // The static block runs once, when the class is initialised, before any getDataBinder call can
    // read the table. For example, R.layout.activity_landing maps to 1, which selects the first
    // case of the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.activity_landing, LAYOUT_ACTIVITYLANDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.activity_user_account_settings, LAYOUT_ACTIVITYUSERACCOUNTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.activity_user_list_item_detail, LAYOUT_ACTIVITYUSERLISTITEMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.business_activity, LAYOUT_BUSINESSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.business_activity_comment, LAYOUT_BUSINESSACTIVITYCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.business_activity_detail, LAYOUT_BUSINESSACTIVITYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.business_activity_gallery, LAYOUT_BUSINESSACTIVITYGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.business_activity_gallery_item, LAYOUT_BUSINESSACTIVITYGALLERYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.business_activity_menu, LAYOUT_BUSINESSACTIVITYMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.business_activity_menu_item, LAYOUT_BUSINESSACTIVITYMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.business_activity_more, LAYOUT_BUSINESSACTIVITYMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.business_activity_not_found, LAYOUT_BUSINESSACTIVITYNOTFOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.business_activity_owner, LAYOUT_BUSINESSACTIVITYOWNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.business_activity_related, LAYOUT_BUSINESSACTIVITYRELATED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.business_activity_related_item, LAYOUT_BUSINESSACTIVITYRELATEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.business_activity_select_image_source, LAYOUT_BUSINESSACTIVITYSELECTIMAGESOURCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.business_blog, LAYOUT_BUSINESSBLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.business_check_in_dialog, LAYOUT_BUSINESSCHECKINDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.business_comment_replies_activity, LAYOUT_BUSINESSCOMMENTREPLIESACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.business_comment_reply_item, LAYOUT_BUSINESSCOMMENTREPLYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.business_comments_activity, LAYOUT_BUSINESSCOMMENTSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.business_discount, LAYOUT_BUSINESSDISCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.business_edit_suggestion_add_edit_working_hours_dialog, LAYOUT_BUSINESSEDITSUGGESTIONADDEDITWORKINGHOURSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.business_edit_suggestion_add_phone_number_dialog, LAYOUT_BUSINESSEDITSUGGESTIONADDPHONENUMBERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.business_edit_suggestion_dialog, LAYOUT_BUSINESSEDITSUGGESTIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.business_edit_suggestion_select_guilds_dialog, LAYOUT_BUSINESSEDITSUGGESTIONSELECTGUILDSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.business_edit_suggestion_select_keywords_dialog, LAYOUT_BUSINESSEDITSUGGESTIONSELECTKEYWORDSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.business_edit_suggestion_select_location_dialog, LAYOUT_BUSINESSEDITSUGGESTIONSELECTLOCATIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.business_edit_suggestion_working_hours_list_dialog, LAYOUT_BUSINESSEDITSUGGESTIONWORKINGHOURSLISTDIALOG);
    // This entry is business_gallary_activity, id 30, which is not the same resource as
    // business_activity_gallery, put above with id 7. Each key is a different R.layout value, so
    // both entries survive in the array.
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.business_gallary_activity, LAYOUT_BUSINESSGALLARYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.business_gallary_activity_item, LAYOUT_BUSINESSGALLARYACTIVITYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.business_map_activity, LAYOUT_BUSINESSMAPACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.business_media_activity, LAYOUT_BUSINESSMEDIAACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.business_media_activity_item, LAYOUT_BUSINESSMEDIAACTIVITYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.business_menu_activity, LAYOUT_BUSINESSMENUACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.business_menu_activity_category_item, LAYOUT_BUSINESSMENUACTIVITYCATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.business_menu_activity_item, LAYOUT_BUSINESSMENUACTIVITYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.business_menu_page_activity, LAYOUT_BUSINESSMENUPAGEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.business_menu_page_activity_slide, LAYOUT_BUSINESSMENUPAGEACTIVITYSLIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.business_more_activity, LAYOUT_BUSINESSMOREACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.business_more_activity_about, LAYOUT_BUSINESSMOREACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.business_more_activity_connection, LAYOUT_BUSINESSMOREACTIVITYCONNECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.business_more_activity_keyword, LAYOUT_BUSINESSMOREACTIVITYKEYWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.business_more_activity_keyword_group, LAYOUT_BUSINESSMOREACTIVITYKEYWORDGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.business_more_activity_keyword_group_item, LAYOUT_BUSINESSMOREACTIVITYKEYWORDGROUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.business_more_activity_parking, LAYOUT_BUSINESSMOREACTIVITYPARKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.business_more_activity_parking_item, LAYOUT_BUSINESSMOREACTIVITYPARKINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.business_more_activity_public_transport, LAYOUT_BUSINESSMOREACTIVITYPUBLICTRANSPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.business_more_activity_public_transport_item, LAYOUT_BUSINESSMOREACTIVITYPUBLICTRANSPORTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.business_more_activity_working_time, LAYOUT_BUSINESSMOREACTIVITYWORKINGTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.business_more_activity_working_time_item, LAYOUT_BUSINESSMOREACTIVITYWORKINGTIMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.business_reservation_fragment, LAYOUT_BUSINESSRESERVATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.category_activity, LAYOUT_CATEGORYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.category_activity_item, LAYOUT_CATEGORYACTIVITYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.category_landing_activity, LAYOUT_CATEGORYLANDINGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.changelog_dialog, LAYOUT_CHANGELOGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.comment_item, LAYOUT_COMMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.comment_item_image, LAYOUT_COMMENTITEMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.comment_item_skeleton, LAYOUT_COMMENTITEMSKELETON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.comment_item_without_business_skeleton, LAYOUT_COMMENTITEMWITHOUTBUSINESSSKELETON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.contribution_comment_add_image_button_view_holder, LAYOUT_CONTRIBUTIONCOMMENTADDIMAGEBUTTONVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.contribution_comment_dialog, LAYOUT_CONTRIBUTIONCOMMENTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.contribution_comment_nearest_image_view_holder, LAYOUT_CONTRIBUTIONCOMMENTNEARESTIMAGEVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.contribution_comment_selected_image_view_holder, LAYOUT_CONTRIBUTIONCOMMENTSELECTEDIMAGEVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.contribution_complete_congrat_dialog, LAYOUT_CONTRIBUTIONCOMPLETECONGRATDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.contribution_date_section, LAYOUT_CONTRIBUTIONDATESECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.contribution_divider_section, LAYOUT_CONTRIBUTIONDIVIDERSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.contribution_empty_list_section, LAYOUT_CONTRIBUTIONEMPTYLISTSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.contribution_fragment, LAYOUT_CONTRIBUTIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.contribution_header_section, LAYOUT_CONTRIBUTIONHEADERSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.contribution_incomplete_congrat_dialog, LAYOUT_CONTRIBUTIONINCOMPLETECONGRATDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.contribution_intro_item_view, LAYOUT_CONTRIBUTIONINTROITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.contribution_intro_section, LAYOUT_CONTRIBUTIONINTROSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.contribution_item_section, LAYOUT_CONTRIBUTIONITEMSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.contribution_rate_dialog, LAYOUT_CONTRIBUTIONRATEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.contribution_rate_question_viewholder, LAYOUT_CONTRIBUTIONRATEQUESTIONVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.conversation_activity, LAYOUT_CONVERSATIONACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.conversation_item, LAYOUT_CONVERSATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.conversation_list_activity, LAYOUT_CONVERSATIONLISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.conversation_message_item_received, LAYOUT_CONVERSATIONMESSAGEITEMRECEIVED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.conversation_message_item_sent, LAYOUT_CONVERSATIONMESSAGEITEMSENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.edit_suggestion_active_working_hours_item, LAYOUT_EDITSUGGESTIONACTIVEWORKINGHOURSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.edit_suggestion_guilds_and_keyword_item, LAYOUT_EDITSUGGESTIONGUILDSANDKEYWORDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.edit_suggestion_select_hours_item, LAYOUT_EDITSUGGESTIONSELECTHOURSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.edit_suggestion_working_hours_item, LAYOUT_EDITSUGGESTIONWORKINGHOURSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.keywords_suggestion_item, LAYOUT_KEYWORDSSUGGESTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.landing_description, LAYOUT_LANDINGDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.landing_most_visited_page, LAYOUT_LANDINGMOSTVISITEDPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.landing_same_page, LAYOUT_LANDINGSAMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.loading_item, LAYOUT_LOADINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.login_activity, LAYOUT_LOGINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.login_confirm_activity, LAYOUT_LOGINCONFIRMACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.login_confirm_mobile_dialog, LAYOUT_LOGINCONFIRMMOBILEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.login_email_activity, LAYOUT_LOGINEMAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.login_insert_mobile_dialog, LAYOUT_LOGININSERTMOBILEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.login_mobile_activity, LAYOUT_LOGINMOBILEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.main_activity, LAYOUT_MAINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.main_search_fragment, LAYOUT_MAINSEARCHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.main_search_slider_page_fragment, LAYOUT_MAINSEARCHSLIDERPAGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.menu_item_discount_badge_big, LAYOUT_MENUITEMDISCOUNTBADGEBIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.menu_item_discount_badge_small, LAYOUT_MENUITEMDISCOUNTBADGESMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.near_me_activity, LAYOUT_NEARMEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.near_me_category_child_item, LAYOUT_NEARMECATEGORYCHILDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.near_me_category_dialog, LAYOUT_NEARMECATEGORYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.near_me_category_item, LAYOUT_NEARMECATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.near_me_list_result_fragment, LAYOUT_NEARMELISTRESULTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.near_me_list_result_item, LAYOUT_NEARMELISTRESULTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.near_me_map_result_fragment, LAYOUT_NEARMEMAPRESULTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.near_me_map_result_item, LAYOUT_NEARMEMAPRESULTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.new_app_version_dialog, LAYOUT_NEWAPPVERSIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.notification_center_announcement_item, LAYOUT_NOTIFICATIONCENTERANNOUNCEMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.notification_center_business_claimed_item, LAYOUT_NOTIFICATIONCENTERBUSINESSCLAIMEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.notification_center_business_edit_suggestion_item, LAYOUT_NOTIFICATIONCENTERBUSINESSEDITSUGGESTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.notification_center_business_new_review_item, LAYOUT_NOTIFICATIONCENTERBUSINESSNEWREVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.notification_center_business_premium_activiated_item, LAYOUT_NOTIFICATIONCENTERBUSINESSPREMIUMACTIVIATEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.notification_center_business_premium_expiring_item, LAYOUT_NOTIFICATIONCENTERBUSINESSPREMIUMEXPIRINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.notification_center_business_register_item, LAYOUT_NOTIFICATIONCENTERBUSINESSREGISTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.notification_center_comment_activity_item, LAYOUT_NOTIFICATIONCENTERCOMMENTACTIVITYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.notification_center_follow_request_item, LAYOUT_NOTIFICATIONCENTERFOLLOWREQUESTITEM);
    // This entry differs from the one above only by "requests". The two keys are separate R.layout
    // values, so neither put overwrites the other.
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.notification_center_follow_requests_item, LAYOUT_NOTIFICATIONCENTERFOLLOWREQUESTSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.notification_center_followee_business_register_item, LAYOUT_NOTIFICATIONCENTERFOLLOWEEBUSINESSREGISTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.notification_center_followee_new_review_item, LAYOUT_NOTIFICATIONCENTERFOLLOWEENEWREVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.notification_center_fragment, LAYOUT_NOTIFICATIONCENTERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.notification_center_loading_item, LAYOUT_NOTIFICATIONCENTERLOADINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.notification_center_new_follower_item, LAYOUT_NOTIFICATIONCENTERNEWFOLLOWERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.notification_center_periodic_report_item, LAYOUT_NOTIFICATIONCENTERPERIODICREPORTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.notification_center_unknown_item, LAYOUT_NOTIFICATIONCENTERUNKNOWNITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.other_locations_dialog, LAYOUT_OTHERLOCATIONSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.other_locations_dialog_header_item, LAYOUT_OTHERLOCATIONSDIALOGHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.other_locations_dialog_other_location_item, LAYOUT_OTHERLOCATIONSDIALOGOTHERLOCATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.permissions_dialog, LAYOUT_PERMISSIONSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.popup_item, LAYOUT_POPUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.popup_item_view, LAYOUT_POPUPITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.popup_item_with_separator, LAYOUT_POPUPITEMWITHSEPARATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.profile_fragment, LAYOUT_PROFILEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.profile_fragment_detail, LAYOUT_PROFILEFRAGMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.profile_fragment_detail_skeleton, LAYOUT_PROFILEFRAGMENTDETAILSKELETON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.profile_fragment_follow_request, LAYOUT_PROFILEFRAGMENTFOLLOWREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.profile_fragment_latest_activities, LAYOUT_PROFILEFRAGMENTLATESTACTIVITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.profile_fragment_leaderboard, LAYOUT_PROFILEFRAGMENTLEADERBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.profile_fragment_owned_businesses, LAYOUT_PROFILEFRAGMENTOWNEDBUSINESSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.profile_fragment_user_lists, LAYOUT_PROFILEFRAGMENTUSERLISTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.profile_leaderboard_item, LAYOUT_PROFILELEADERBOARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.profile_owned_business_item, LAYOUT_PROFILEOWNEDBUSINESSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.profile_user_activity_count_item, LAYOUT_PROFILEUSERACTIVITYCOUNTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.profile_user_activity_item, LAYOUT_PROFILEUSERACTIVITYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.profile_user_lists_item, LAYOUT_PROFILEUSERLISTSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.profile_user_lists_item_skeleton, LAYOUT_PROFILEUSERLISTSITEMSKELETON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.profile_user_lists_loading_item, LAYOUT_PROFILEUSERLISTSLOADINGITEM);
    // The add and edit useractivity layouts fall on each side of the helper split. Id 150 is
    // served by internalGetViewDataBinding1 and id 151 by internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.profile_useractivity_add_item, LAYOUT_PROFILEUSERACTIVITYADDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.profile_useractivity_edit_item, LAYOUT_PROFILEUSERACTIVITYEDITITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.recyclreview_loading_retry_view_databinding, LAYOUT_RECYCLREVIEWLOADINGRETRYVIEWDATABINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.related_business_activity, LAYOUT_RELATEDBUSINESSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.search_activity, LAYOUT_SEARCHACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.search_filter_categoty_item, LAYOUT_SEARCHFILTERCATEGOTYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.search_filter_fragment, LAYOUT_SEARCHFILTERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.search_ordering_dropdown_item, LAYOUT_SEARCHORDERINGDROPDOWNITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.search_pre_fragment, LAYOUT_SEARCHPREFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.search_result_item, LAYOUT_SEARCHRESULTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.search_result_list_fragment, LAYOUT_SEARCHRESULTLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.search_result_map_fragment, LAYOUT_SEARCHRESULTMAPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.search_result_map_item, LAYOUT_SEARCHRESULTMAPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.search_suggestion_item_view, LAYOUT_SEARCHSUGGESTIONITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.select_guild_item, LAYOUT_SELECTGUILDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.sidewalk_blog_post_item, LAYOUT_SIDEWALKBLOGPOSTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.sidewalk_blog_posts_item, LAYOUT_SIDEWALKBLOGPOSTSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.sidewalk_business_bundle_item, LAYOUT_SIDEWALKBUSINESSBUNDLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.sidewalk_business_owner_item, LAYOUT_SIDEWALKBUSINESSOWNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.sidewalk_fragment, LAYOUT_SIDEWALKFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.sidewalk_guild_item, LAYOUT_SIDEWALKGUILDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.sidewalk_guilds_item, LAYOUT_SIDEWALKGUILDSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.sidewalk_menu_bundle_item, LAYOUT_SIDEWALKMENUBUNDLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.sidewalk_menus_bundle_item, LAYOUT_SIDEWALKMENUSBUNDLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.sidewalk_neighbourhood_item, LAYOUT_SIDEWALKNEIGHBOURHOODITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.sidewalk_neighbourhoods_item, LAYOUT_SIDEWALKNEIGHBOURHOODSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.sidewalk_review_header_item, LAYOUT_SIDEWALKREVIEWHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.sidewalk_user_bundle_item, LAYOUT_SIDEWALKUSERBUNDLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.sidewalk_users_bundle_item, LAYOUT_SIDEWALKUSERSBUNDLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.single_comment_item, LAYOUT_SINGLECOMMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.story_add_highlight_item, LAYOUT_STORYADDHIGHLIGHTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.story_add_item, LAYOUT_STORYADDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.story_add_to_highlight_item, LAYOUT_STORYADDTOHIGHLIGHTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.story_business_story_item, LAYOUT_STORYBUSINESSSTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.story_creator_activity, LAYOUT_STORYCREATORACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.story_featured_story_item, LAYOUT_STORYFEATUREDSTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.story_highlight_chooser_fragment, LAYOUT_STORYHIGHLIGHTCHOOSERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.story_highlight_creator_fragment, LAYOUT_STORYHIGHLIGHTCREATORFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.story_highlight_editor_fragment, LAYOUT_STORYHIGHLIGHTEDITORFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.story_highlight_item, LAYOUT_STORYHIGHLIGHTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.story_highlight_options_fragment, LAYOUT_STORYHIGHLIGHTOPTIONSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.story_stories_list_item, LAYOUT_STORYSTORIESLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.story_viewer_fragment, LAYOUT_STORYVIEWERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.user_account_settings_item, LAYOUT_USERACCOUNTSETTINGSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.user_activities_activity, LAYOUT_USERACTIVITIESACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.user_activities_list_fragment, LAYOUT_USERACTIVITIESLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.user_lists_add_edit_business_dialog, LAYOUT_USERLISTSADDEDITBUSINESSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.user_lists_add_edit_folder_dialog, LAYOUT_USERLISTSADDEDITFOLDERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.user_lists_add_item_view, LAYOUT_USERLISTSADDITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.user_lists_dialog_item_view, LAYOUT_USERLISTSDIALOGITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.user_lists_item_detail_header_view, LAYOUT_USERLISTSITEMDETAILHEADERVIEW);
    // This is the last of the 201 puts. Every value from 1 to 201 appears exactly once, which the
    // dispatch relies on to reach one case per layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.telraro.R.layout.user_lists_item_detail_item_view, LAYOUT_USERLISTSITEMDETAILITEMVIEW);
  }

  /**
   * Builds the binding for a single-root layout. The steps are: translate the layout id, reject an
   * untagged view, find the case for the id, compare the view's tag to the one expected string,
   * and construct the binding with the given component and view. For a layout this mapper does not
   * list, it returns null. For a listed layout whose view is untagged or carries the wrong tag, it
   * throws instead of returning null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId absent from the table yields 0. This includes ids of layouts handled by other
    // mappers and any arbitrary int.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Internal ids start at 1, so this test is what separates the layouts listed here from
    // everything else. For example, an unknown id gives 0 and skips straight to return null,
    // without reading the view's tag.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of ours. Views of other layouts
      // are never inspected here.
      final Object tag = view.getTag();
      // An untagged root view of a known layout fails with a RuntimeException rather than a null
      // result. A caller therefore never mistakes a missing tag for "layout not handled".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This covers internal ids 1 to 62. Each case either returns a new binding or throws, so
      // control leaves the switch only for ids 63 and above.
      switch(localizedLayoutId) {
        // Trace for this case: R.layout.activity_landing gives internal id 1. If the root view's
        // tag is "layout/activity_landing_0", an ActivityLandingBindingImpl is built on that view.
        // Any other tag falls to the throw below.
        case  LAYOUT_ACTIVITYLANDING: {
          // The comparison calls equals on the literal, so a tag of any other type, such as an
          // Integer, simply fails the test instead of raising a ClassCastException.
          if ("layout/activity_landing_0".equals(tag)) {
            return new ActivityLandingBindingImpl(component, view);
          }
          // The message echoes the tag that arrived. For example, a view tagged
          // "layout/business_activity_0" but passed with the activity_landing id fails with "The
          // tag for activity_landing is invalid. Received: layout/business_activity_0".
          throw new IllegalArgumentException("The tag for activity_landing is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERACCOUNTSETTINGS: {
          if ("layout/activity_user_account_settings_0".equals(tag)) {
            return new ActivityUserAccountSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_account_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERLISTITEMDETAIL: {
          if ("layout/activity_user_list_item_detail_0".equals(tag)) {
            return new ActivityUserListItemDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_list_item_detail is invalid. Received: " + tag);
        }
        // The match is exact, not a prefix match. A view tagged
        // "layout/business_activity_comment_0" does not satisfy this case even though it begins
        // with the same text; it needs LAYOUT_BUSINESSACTIVITYCOMMENT (5) to be selected by its
        // own layout id.
        case  LAYOUT_BUSINESSACTIVITY: {
          if ("layout/business_activity_0".equals(tag)) {
            return new BusinessActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for business_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_BUSINESSACTIVITYCOMMENT: {
          if ("layout/business_activity_comment_0".equals(tag)) {
            return new BusinessActivityCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for business_activity_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_BUSINESSACTIVITYDETAIL: {
          if ("layout/business_activity_detail_0".equals(tag)) {
            return new BusinessActivityDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for business_activity_detail is invalid. Received: " + tag);
        }
        // This is business_activity_gallery, id 7. The similarly named business_gallary_activity
        // is case 30 with its own tag and binding class.
        case  LAYOUT_BUSINESSACTIVITYGALLERY: {
          if ("layout/business_activity_gallery_0".equals(tag)) {
            return new BusinessActivityGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for business_activity_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_BUSINESSACTIVITYGALLERYITEM: {
          if ("layout/business_activity_gallery_item_0".equals(tag)) {
            return new BusinessActivityGalleryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for business_activity_gallery_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BUSINESSACTIVITYMENU: {
          if ("layout/business_activity_menu_0".equals(tag)) {
            return new BusinessActivityMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for business_activity_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_BUSINESSACTIVITYMENUITEM: {
          if ("layout/business_activity_menu_item_0".equals(tag)) {
            return new BusinessActivityMenuItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for business_activity_menu_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BUSINESSACTIVITYMORE: {
          if ("layout/business_activity_more_0".equals(tag)) {
            return new BusinessActivityMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for business_activity_more is invalid. Received: " + tag);
        }
        // Like every case, this one checks only the tag string and passes the component and view
        // through unchanged. Whatever the binding needs from the view beyond that is left to the
        // binding class's constructor.
        case  LAYOUT_BUSINESSACTIVITYNOTFOUND: {
          if ("layout/business_activity_not_found_0".equals(tag)) {
            return new BusinessActivityNotFoundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for business_activity_not_found is invalid. Received: " + tag);
        }
        case  LAYOUT_BUSINESSACTIVITYOWNER: {
          if ("layout/business_activity_owner_0".equals(tag)) {
            return new BusinessActivityOwnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for business_activity_owner is invalid. Received: " + tag);
        }
        case  LAYOUT_BUSINESSACTIVITYRELATED: {
          if ("layout/business_activity_related_0".equals(tag)) {
            return new BusinessActivityRelatedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for business_activity_related is invalid. Received: " + tag);
        }
        case  LAYOUT_BUSINESSACTIVITYRELATEDITEM: {
          if ("layout/business_activity_related_item_0".equals(tag)) {
            return new BusinessActivityRelatedItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for business_activity_related_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BUSINESSACTIVITYSELECTIMAGESOURCE: {
          if ("layout/business_activity_select_image_source_0".equals(tag)) {
            return new BusinessActivitySelectImageSourceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for business_activity_select_image_source is invalid. Received: " + tag);
        }
        case  LAYOUT_BUSINESSBLOG: {
          if ("layout/business_blog_0".equals(tag)) {
            return new BusinessBlogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for business_blog is invalid. Received: " + tag);
        }
        case  LAYOUT_BUSINESSCHECKINDIALOG: {
          if ("layout/business_check_in_dialog_0".equals(tag)) {
            return new BusinessCheckInDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for business_check_in_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_BUSINESSCOMMENTREPLIESACTIVITY: {
          if ("layout/business_comment_replies_activity_0".equals(tag)) {
            return new BusinessCommentRepliesActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for business_comment_replies_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_BUSINESSCOMMENTREPLYITEM: {
          if ("layout/business_comment_reply_item_0".equals(tag)) {
            return new BusinessCommentReplyItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for business_comment_reply_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BUSINESSCOMMENTSACTIVITY: {
          if ("layout/business_comments_activity_0".equals(tag)) {
            return new BusinessCommentsActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for business_comments_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_BUSINESSDISCOUNT: {
          if ("layout/business_discount_0".equals(tag)) {
            return new BusinessDiscountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for business_discount is invalid. Received: " + tag);
        }
        // The longest tag in this switch. The string must match the resource name exactly,
        // including the "add_edit" part, or every inflation of this dialog throws.
        case  LAYOUT_BUSINESSEDITSUGGESTIONADDEDITWORKINGHOURSDIALOG: {
          if ("layout/business_edit_suggestion_add_edit_working_hours_dialog_0".equals(tag)) {
            return new BusinessEditSuggestionAddEditWorkingHoursDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for business_edit_suggestion_add_edit_working_hours_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_BUSINESSEDITSUGGESTIONADDPHONENUMBERDIALOG: {
          if ("layout/business_edit_suggestion_add_phone_number_dialog_0".equals(tag)) {
            return new BusinessEditSuggestionAddPhoneNumberDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for business_edit_suggestion_add_phone_number_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_BUSINESSEDITSUGGESTIONDIALOG: {
          if ("layout/business_edit_suggestion_dialog_0".equals(tag)) {
            return new BusinessEditSuggestionDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for business_edit_suggestion_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_BUSINESSEDITSUGGESTIONSELECTGUILDSDIALOG: {
          if ("layout/business_edit_suggestion_select_guilds_dialog_0".equals(tag)) {
            return new BusinessEditSuggestionSelectGuildsDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for business_edit_suggestion_select_guilds_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_BUSINESSEDITSUGGESTIONSELECTKEYWORDSDIALOG: {
          if ("layout/business_edit_suggestion_select_keywords_dialog_0".equals(tag)) {
            return new BusinessEditSuggestionSelectKeywordsDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for business_edit_suggestion_select_keywords_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_BUSINESSEDITSUGGESTIONSELECTLOCATIONDIALOG: {
          if ("layout/business_edit_suggestion_select_location_dialog_0".equals(tag)) {
            return new BusinessEditSuggestionSelectLocationDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for business_edit_suggestion_select_location_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_BUSINESSEDITSUGGESTIONWORKINGHOURSLISTDIALOG: {
          if ("layout/business_edit_suggestion_working_hours_list_dialog_0".equals(tag)) {
            return new BusinessEditSuggestionWorkingHoursListDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for business_edit_suggestion_working_hours_list_dialog is invalid. Received: " + tag);
        }
        // This case and the next serve the business_gallary_* layouts, ids 30 and 31. They are
        // kept separate from the business_activity_gallery cases at 7 and 8.
        case  LAYOUT_BUSINESSGALLARYACTIVITY: {
          if ("layout/business_gallary_activity_0".equals(tag)) {
            return new BusinessGallaryActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for business_gallary_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_BUSINESSGALLARYACTIVITYITEM: {
          if ("layout/business_gallary_activity_item_0".equals(tag)) {
            return new BusinessGallaryActivityItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for business_gallary_activity_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BUSINESSMAPACTIVITY: {
          if ("layout/business_map_activity_0".equals(tag)) {
            return new BusinessMapActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for business_map_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_BUSINESSMEDIAACTIVITY: {
          if ("layout/business_media_activity_0".equals(tag)) {
            return new BusinessMediaActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for business_media_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_BUSINESSMEDIAACTIVITYITEM: {
          if ("layout/business_media_activity_item_0".equals(tag)) {
            return new BusinessMediaActivityItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for business_media_activity_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BUSINESSMENUACTIVITY: {
          if ("layout/business_menu_activity_0".equals(tag)) {
            return new BusinessMenuActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for business_menu_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_BUSINESSMENUACTIVITYCATEGORYITEM: {
          if ("layout/business_menu_activity_category_item_0".equals(tag)) {
            return new BusinessMenuActivityCategoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for business_menu_activity_category_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BUSINESSMENUACTIVITYITEM: {
          if ("layout/business_menu_activity_item_0".equals(tag)) {
            return new BusinessMenuActivityItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for business_menu_activity_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BUSINESSMENUPAGEACTIVITY: {
          if ("layout/business_menu_page_activity_0".equals(tag)) {
            return new BusinessMenuPageActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for business_menu_page_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_BUSINESSMENUPAGEACTIVITYSLIDE: {
          if ("layout/business_menu_page_activity_slide_0".equals(tag)) {
            return new BusinessMenuPageActivitySlideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for business_menu_page_activity_slide is invalid. Received: " + tag);
        }
        // business_more_activity (40) heads a family of eleven layouts, ids 40 to 51. Each has its
        // own tag and class, so no case here serves a sibling layout.
        case  LAYOUT_BUSINESSMOREACTIVITY: {
          if ("layout/business_more_activity_0".equals(tag)) {
            return new BusinessMoreActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for business_more_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_BUSINESSMOREACTIVITYABOUT: {
          if ("layout/business_more_activity_about_0".equals(tag)) {
            return new BusinessMoreActivityAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for business_more_activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_BUSINESSMOREACTIVITYCONNECTION: {
          if ("layout/business_more_activity_connection_0".equals(tag)) {
            return new BusinessMoreActivityConnectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for business_more_activity_connection is invalid. Received: " + tag);
        }
        case  LAYOUT_BUSINESSMOREACTIVITYKEYWORD: {
          if ("layout/business_more_activity_keyword_0".equals(tag)) {
            return new BusinessMoreActivityKeywordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for business_more_activity_keyword is invalid. Received: " + tag);
        }
        case  LAYOUT_BUSINESSMOREACTIVITYKEYWORDGROUP: {
          if ("layout/business_more_activity_keyword_group_0".equals(tag)) {
            return new BusinessMoreActivityKeywordGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for business_more_activity_keyword_group is invalid. Received: " + tag);
        }
        case  LAYOUT_BUSINESSMOREACTIVITYKEYWORDGROUPITEM: {
          if ("layout/business_more_activity_keyword_group_item_0".equals(tag)) {
            return new BusinessMoreActivityKeywordGroupItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for business_more_activity_keyword_group_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BUSINESSMOREACTIVITYPARKING: {
          if ("layout/business_more_activity_parking_0".equals(tag)) {
            return new BusinessMoreActivityParkingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for business_more_activity_parking is invalid. Received: " + tag);
        }
        case  LAYOUT_BUSINESSMOREACTIVITYPARKINGITEM: {
          if ("layout/business_more_activity_parking_item_0".equals(tag)) {
            return new BusinessMoreActivityParkingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for business_more_activity_parking_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BUSINESSMOREACTIVITYPUBLICTRANSPORT: {
          if ("layout/business_more_activity_public_transport_0".equals(tag)) {
            return new BusinessMoreActivityPublicTransportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for business_more_activity_public_transport is invalid. Received: " + tag);
        }
        case  LAYOUT_BUSINESSMOREACTIVITYPUBLICTRANSPORTITEM: {
          if ("layout/business_more_activity_public_transport_item_0".equals(tag)) {
            return new BusinessMoreActivityPublicTransportItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for business_more_activity_public_transport_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BUSINESSMOREACTIVITYWORKINGTIME: {
          if ("layout/business_more_activity_working_time_0".equals(tag)) {
            return new BusinessMoreActivityWorkingTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for business_more_activity_working_time is invalid. Received: " + tag);
        }
        case  LAYOUT_BUSINESSMOREACTIVITYWORKINGTIMEITEM: {
          if ("layout/business_more_activity_working_time_item_0".equals(tag)) {
            return new BusinessMoreActivityWorkingTimeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for business_more_activity_working_time_item is invalid. Received: " + tag);
        }
        // This is id 52, the only reservation layout. Its tag ends in "_fragment_0", and the
        // mapper applies the same rule here as it does to activity and item layouts.
        case  LAYOUT_BUSINESSRESERVATIONFRAGMENT: {
          if ("layout/business_reservation_fragment_0".equals(tag)) {
            return new BusinessReservationFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for business_reservation_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CATEGORYACTIVITY: {
          if ("layout/category_activity_0".equals(tag)) {
            return new CategoryActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for category_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CATEGORYACTIVITYITEM: {
          if ("layout/category_activity_item_0".equals(tag)) {
            return new CategoryActivityItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for category_activity_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CATEGORYLANDINGACTIVITY: {
          if ("layout/category_landing_activity_0".equals(tag)) {
            return new CategoryLandingActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for category_landing_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CHANGELOGDIALOG: {
          if ("layout/changelog_dialog_0".equals(tag)) {
            return new ChangelogDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for changelog_dialog is invalid. Received: " + tag);
        }
        // This is id 57. The tag "layout/comment_item_image_0" belongs to case 58 and is rejected
        // here because equals compares whole strings.
        case  LAYOUT_COMMENTITEM: {
          if ("layout/comment_item_0".equals(tag)) {
            return new CommentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for comment_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMENTITEMIMAGE: {
          if ("layout/comment_item_image_0".equals(tag)) {
            return new CommentItemImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for comment_item_image is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMENTITEMSKELETON: {
          if ("layout/comment_item_skeleton_0".equals(tag)) {
            return new CommentItemSkeletonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for comment_item_skeleton is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMENTITEMWITHOUTBUSINESSSKELETON: {
          if ("layout/comment_item_without_business_skeleton_0".equals(tag)) {
            return new CommentItemWithoutBusinessSkeletonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for comment_item_without_business_skeleton is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTRIBUTIONCOMMENTADDIMAGEBUTTONVIEWHOLDER: {
          if ("layout/contribution_comment_add_image_button_view_holder_0".equals(tag)) {
            return new ContributionCommentAddImageButtonViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contribution_comment_add_image_button_view_holder is invalid. Received: " + tag);
        }
        // This is the last case in getDataBinder's own switch, id 62. Higher ids leave the switch
        // without a match and reach the range check below.
        case  LAYOUT_CONTRIBUTIONCOMMENTDIALOG: {
          if ("layout/contribution_comment_dialog_0".equals(tag)) {
            return new ContributionCommentDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contribution_comment_dialog is invalid. Received: " + tag);
        }
      }
      // The remaining layouts are split across two helpers to keep method size down
      if (localizedLayoutId <= LAYOUT_PROFILEUSERACTIVITYADDITEM) {
        // Internal ids 63 through 150 inclusive land here. For example,
        // menu_item_discount_badge_big is 100, so 100 <= 150 sends it to this helper, and
        // profile_useractivity_add_item at exactly 150 also goes here.
        return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
      }
      // Only ids 151 through 201 reach this call, since the lookup never yields a value above 201.
      // For example, user_lists_item_detail_item_view is 201 and is resolved in the second helper.
      return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
    }
    // This is reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, which signals
    // that this mapper does not handle the layout.
    return null;
  }

  /**
   * Resolves internal ids 63 to 150. It receives a tag that getDataBinder has already checked is
   * non-null, so it never tests for null again. It follows the same per-case rule: an exact tag
   * match builds the binding, and anything else throws.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The cases here must cover every id from 63 to 150. An id in that range without a case would
    // skip the switch and make getDataBinder return null for a known layout.
    switch(internalId) {
        // This is id 63, the first id after getDataBinder's own switch ends at 62.
        case  LAYOUT_CONTRIBUTIONCOMMENTNEARESTIMAGEVIEWHOLDER: {
          if ("layout/contribution_comment_nearest_image_view_holder_0".equals(tag)) {
            return new ContributionCommentNearestImageViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contribution_comment_nearest_image_view_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTRIBUTIONCOMMENTSELECTEDIMAGEVIEWHOLDER: {
          if ("layout/contribution_comment_selected_image_view_holder_0".equals(tag)) {
            return new ContributionCommentSelectedImageViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contribution_comment_selected_image_view_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTRIBUTIONCOMPLETECONGRATDIALOG: {
          if ("layout/contribution_complete_congrat_dialog_0".equals(tag)) {
            return new ContributionCompleteCongratDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contribution_complete_congrat_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTRIBUTIONDATESECTION: {
          if ("layout/contribution_date_section_0".equals(tag)) {
            return new ContributionDateSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contribution_date_section is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTRIBUTIONDIVIDERSECTION: {
          if ("layout/contribution_divider_section_0".equals(tag)) {
            return new ContributionDividerSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contribution_divider_section is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTRIBUTIONEMPTYLISTSECTION: {
          if ("layout/contribution_empty_list_section_0".equals(tag)) {
            return new ContributionEmptyListSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contribution_empty_list_section is invalid. Received: " + tag);
        }
        // This fragment layout sits among the contribution section and dialog layouts (61 to 76).
        // It needs only its own "contribution_fragment_0" tag; the tags of the other contribution
        // layouts are rejected here.
        case  LAYOUT_CONTRIBUTIONFRAGMENT: {
          if ("layout/contribution_fragment_0".equals(tag)) {
            return new ContributionFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contribution_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTRIBUTIONHEADERSECTION: {
          if ("layout/contribution_header_section_0".equals(tag)) {
            return new ContributionHeaderSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contribution_header_section is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTRIBUTIONINCOMPLETECONGRATDIALOG: {
          if ("layout/contribution_incomplete_congrat_dialog_0".equals(tag)) {
            return new ContributionIncompleteCongratDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contribution_incomplete_congrat_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTRIBUTIONINTROITEMVIEW: {
          if ("layout/contribution_intro_item_view_0".equals(tag)) {
            return new ContributionIntroItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contribution_intro_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTRIBUTIONINTROSECTION: {
          if ("layout/contribution_intro_section_0".equals(tag)) {
            return new ContributionIntroSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contribution_intro_section is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTRIBUTIONITEMSECTION: {
          if ("layout/contribution_item_section_0".equals(tag)) {
            return new ContributionItemSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contribution_item_section is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTRIBUTIONRATEDIALOG: {
          if ("layout/contribution_rate_dialog_0".equals(tag)) {
            return new ContributionRateDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contribution_rate_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTRIBUTIONRATEQUESTIONVIEWHOLDER: {
          if ("layout/contribution_rate_question_viewholder_0".equals(tag)) {
            return new ContributionRateQuestionViewholderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contribution_rate_question_viewholder is invalid. Received: " + tag);
        }
        case  LAYOUT_CONVERSATIONACTIVITY: {
          if ("layout/conversation_activity_0".equals(tag)) {
            return new ConversationActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for conversation_activity is invalid. Received: " + tag);
        }
        // conversation_item (78) and conversation_activity (77) are distinct tags, so a list row
        // cannot be bound as the activity layout or the other way round.
        case  LAYOUT_CONVERSATIONITEM: {
          if ("layout/conversation_item_0".equals(tag)) {
            return new ConversationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for conversation_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CONVERSATIONLISTACTIVITY: {
          if ("layout/conversation_list_activity_0".equals(tag)) {
            return new ConversationListActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for conversation_list_activity is invalid. Received: " + tag);
        }
        // The received and sent message layouts are separate cases, 80 and 81. Each view must
        // carry the tag of the layout it was actually inflated from.
        case  LAYOUT_CONVERSATIONMESSAGEITEMRECEIVED: {
          if ("layout/conversation_message_item_received_0".equals(tag)) {
            return new ConversationMessageItemReceivedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for conversation_message_item_received is invalid. Received: " + tag);
        }
        case  LAYOUT_CONVERSATIONMESSAGEITEMSENT: {
          if ("layout/conversation_message_item_sent_0".equals(tag)) {
            return new ConversationMessageItemSentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for conversation_message_item_sent is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITSUGGESTIONACTIVEWORKINGHOURSITEM: {
          if ("layout/edit_suggestion_active_working_hours_item_0".equals(tag)) {
            return new EditSuggestionActiveWorkingHoursItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_suggestion_active_working_hours_item is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITSUGGESTIONGUILDSANDKEYWORDITEM: {
          if ("layout/edit_suggestion_guilds_and_keyword_item_0".equals(tag)) {
            return new EditSuggestionGuildsAndKeywordItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_suggestion_guilds_and_keyword_item is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITSUGGESTIONSELECTHOURSITEM: {
          if ("layout/edit_suggestion_select_hours_item_0".equals(tag)) {
            return new EditSuggestionSelectHoursItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_suggestion_select_hours_item is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITSUGGESTIONWORKINGHOURSITEM: {
          if ("layout/edit_suggestion_working_hours_item_0".equals(tag)) {
            return new EditSuggestionWorkingHoursItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_suggestion_working_hours_item is invalid. Received: " + tag);
        }
        case  LAYOUT_KEYWORDSSUGGESTIONITEM: {
          if ("layout/keywords_suggestion_item_0".equals(tag)) {
            return new KeywordsSuggestionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for keywords_suggestion_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LANDINGDESCRIPTION: {
          if ("layout/landing_description_0".equals(tag)) {
            return new LandingDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for landing_description is invalid. Received: " + tag);
        }
        case  LAYOUT_LANDINGMOSTVISITEDPAGE: {
          if ("layout/landing_most_visited_page_0".equals(tag)) {
            return new LandingMostVisitedPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for landing_most_visited_page is invalid. Received: " + tag);
        }
        case  LAYOUT_LANDINGSAMEPAGE: {
          if ("layout/landing_same_page_0".equals(tag)) {
            return new LandingSamePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for landing_same_page is invalid. Received: " + tag);
        }
        // This is the generic loading_item, id 90. The notification-center and profile-list
        // loading layouts have their own cases at 124 and 149 and do not match this tag.
        case  LAYOUT_LOADINGITEM: {
          if ("layout/loading_item_0".equals(tag)) {
            return new LoadingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loading_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINACTIVITY: {
          if ("layout/login_activity_0".equals(tag)) {
            return new LoginActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINCONFIRMACTIVITY: {
          if ("layout/login_confirm_activity_0".equals(tag)) {
            return new LoginConfirmActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_confirm_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINCONFIRMMOBILEDIALOG: {
          if ("layout/login_confirm_mobile_dialog_0".equals(tag)) {
            return new LoginConfirmMobileDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_confirm_mobile_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINEMAILACTIVITY: {
          if ("layout/login_email_activity_0".equals(tag)) {
            return new LoginEmailActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_email_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGININSERTMOBILEDIALOG: {
          if ("layout/login_insert_mobile_dialog_0".equals(tag)) {
            return new LoginInsertMobileDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_insert_mobile_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINMOBILEACTIVITY: {
          if ("layout/login_mobile_activity_0".equals(tag)) {
            return new LoginMobileActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_mobile_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITY: {
          if ("layout/main_activity_0".equals(tag)) {
            return new MainActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINSEARCHFRAGMENT: {
          if ("layout/main_search_fragment_0".equals(tag)) {
            return new MainSearchFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_search_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINSEARCHSLIDERPAGEFRAGMENT: {
          if ("layout/main_search_slider_page_fragment_0".equals(tag)) {
            return new MainSearchSliderPageFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_search_slider_page_fragment is invalid. Received: " + tag);
        }
        // The big and small discount badge layouts are ids 100 and 101. Their tags differ only in
        // the final word before "_0".
        case  LAYOUT_MENUITEMDISCOUNTBADGEBIG: {
          if ("layout/menu_item_discount_badge_big_0".equals(tag)) {
            return new MenuItemDiscountBadgeBigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_item_discount_badge_big is invalid. Received: " + tag);
        }
        case  LAYOUT_MENUITEMDISCOUNTBADGESMALL: {
          if ("layout/menu_item_discount_badge_small_0".equals(tag)) {
            return new MenuItemDiscountBadgeSmallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_item_discount_badge_small is invalid. Received: " + tag);
        }
        case  LAYOUT_NEARMEACTIVITY: {
          if ("layout/near_me_activity_0".equals(tag)) {
            return new NearMeActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for near_me_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_NEARMECATEGORYCHILDITEM: {
          if ("layout/near_me_category_child_item_0".equals(tag)) {
            return new NearMeCategoryChildItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for near_me_category_child_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NEARMECATEGORYDIALOG: {
          if ("layout/near_me_category_dialog_0".equals(tag)) {
            return new NearMeCategoryDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for near_me_category_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_NEARMECATEGORYITEM: {
          if ("layout/near_me_category_item_0".equals(tag)) {
            return new NearMeCategoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for near_me_category_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NEARMELISTRESULTFRAGMENT: {
          if ("layout/near_me_list_result_fragment_0".equals(tag)) {
            return new NearMeListResultFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for near_me_list_result_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_NEARMELISTRESULTITEM: {
          if ("layout/near_me_list_result_item_0".equals(tag)) {
            return new NearMeListResultItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for near_me_list_result_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NEARMEMAPRESULTFRAGMENT: {
          if ("layout/near_me_map_result_fragment_0".equals(tag)) {
            return new NearMeMapResultFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for near_me_map_result_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_NEARMEMAPRESULTITEM: {
          if ("layout/near_me_map_result_item_0".equals(tag)) {
            return new NearMeMapResultItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for near_me_map_result_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWAPPVERSIONDIALOG: {
          if ("layout/new_app_version_dialog_0".equals(tag)) {
            return new NewAppVersionDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_app_version_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONCENTERANNOUNCEMENTITEM: {
          if ("layout/notification_center_announcement_item_0".equals(tag)) {
            return new NotificationCenterAnnouncementItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notification_center_announcement_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONCENTERBUSINESSCLAIMEDITEM: {
          if ("layout/notification_center_business_claimed_item_0".equals(tag)) {
            return new NotificationCenterBusinessClaimedItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notification_center_business_claimed_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONCENTERBUSINESSEDITSUGGESTIONITEM: {
          if ("layout/notification_center_business_edit_suggestion_item_0".equals(tag)) {
            return new NotificationCenterBusinessEditSuggestionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notification_center_business_edit_suggestion_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONCENTERBUSINESSNEWREVIEWITEM: {
          if ("layout/notification_center_business_new_review_item_0".equals(tag)) {
            return new NotificationCenterBusinessNewReviewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notification_center_business_new_review_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONCENTERBUSINESSPREMIUMACTIVIATEDITEM: {
          if ("layout/notification_center_business_premium_activiated_item_0".equals(tag)) {
            return new NotificationCenterBusinessPremiumActiviatedItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notification_center_business_premium_activiated_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONCENTERBUSINESSPREMIUMEXPIRINGITEM: {
          if ("layout/notification_center_business_premium_expiring_item_0".equals(tag)) {
            return new NotificationCenterBusinessPremiumExpiringItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notification_center_business_premium_expiring_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONCENTERBUSINESSREGISTERITEM: {
          if ("layout/notification_center_business_register_item_0".equals(tag)) {
            return new NotificationCenterBusinessRegisterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notification_center_business_register_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONCENTERCOMMENTACTIVITYITEM: {
          if ("layout/notification_center_comment_activity_item_0".equals(tag)) {
            return new NotificationCenterCommentActivityItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notification_center_comment_activity_item is invalid. Received: " + tag);
        }
        // This is the singular follow_request_item, id 119. The plural follow_requests_item is the
        // next case, id 120, and the exact comparison keeps the two apart.
        case  LAYOUT_NOTIFICATIONCENTERFOLLOWREQUESTITEM: {
          if ("layout/notification_center_follow_request_item_0".equals(tag)) {
            return new NotificationCenterFollowRequestItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notification_center_follow_request_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONCENTERFOLLOWREQUESTSITEM: {
          if ("layout/notification_center_follow_requests_item_0".equals(tag)) {
            return new NotificationCenterFollowRequestsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notification_center_follow_requests_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONCENTERFOLLOWEEBUSINESSREGISTERITEM: {
          if ("layout/notification_center_followee_business_register_item_0".equals(tag)) {
            return new NotificationCenterFolloweeBusinessRegisterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notification_center_followee_business_register_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONCENTERFOLLOWEENEWREVIEWITEM: {
          if ("layout/notification_center_followee_new_review_item_0".equals(tag)) {
            return new NotificationCenterFolloweeNewReviewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notification_center_followee_new_review_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONCENTERFRAGMENT: {
          if ("layout/notification_center_fragment_0".equals(tag)) {
            return new NotificationCenterFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notification_center_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONCENTERLOADINGITEM: {
          if ("layout/notification_center_loading_item_0".equals(tag)) {
            return new NotificationCenterLoadingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notification_center_loading_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONCENTERNEWFOLLOWERITEM: {
          if ("layout/notification_center_new_follower_item_0".equals(tag)) {
            return new NotificationCenterNewFollowerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notification_center_new_follower_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONCENTERPERIODICREPORTITEM: {
          if ("layout/notification_center_periodic_report_item_0".equals(tag)) {
            return new NotificationCenterPeriodicReportItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notification_center_periodic_report_item is invalid. Received: " + tag);
        }
        // This case still requires its own exact tag; it is not a fallback. An unrecognised tag on
        // any layout throws in that layout's case rather than routing here.
        case  LAYOUT_NOTIFICATIONCENTERUNKNOWNITEM: {
          if ("layout/notification_center_unknown_item_0".equals(tag)) {
            return new NotificationCenterUnknownItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notification_center_unknown_item is invalid. Received: " + tag);
        }
        case  LAYOUT_OTHERLOCATIONSDIALOG: {
          if ("layout/other_locations_dialog_0".equals(tag)) {
            return new OtherLocationsDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for other_locations_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_OTHERLOCATIONSDIALOGHEADERITEM: {
          if ("layout/other_locations_dialog_header_item_0".equals(tag)) {
            return new OtherLocationsDialogHeaderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for other_locations_dialog_header_item is invalid. Received: " + tag);
        }
        case  LAYOUT_OTHERLOCATIONSDIALOGOTHERLOCATIONITEM: {
          if ("layout/other_locations_dialog_other_location_item_0".equals(tag)) {
            return new OtherLocationsDialogOtherLocationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for other_locations_dialog_other_location_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PERMISSIONSDIALOG: {
          if ("layout/permissions_dialog_0".equals(tag)) {
            return new PermissionsDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for permissions_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPITEM: {
          if ("layout/popup_item_0".equals(tag)) {
            return new PopupItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_item is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPITEMVIEW: {
          if ("layout/popup_item_view_0".equals(tag)) {
            return new PopupItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPITEMWITHSEPARATOR: {
          if ("layout/popup_item_with_separator_0".equals(tag)) {
            return new PopupItemWithSeparatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_item_with_separator is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEFRAGMENT: {
          if ("layout/profile_fragment_0".equals(tag)) {
            return new ProfileFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEFRAGMENTDETAIL: {
          if ("layout/profile_fragment_detail_0".equals(tag)) {
            return new ProfileFragmentDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_fragment_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEFRAGMENTDETAILSKELETON: {
          if ("layout/profile_fragment_detail_skeleton_0".equals(tag)) {
            return new ProfileFragmentDetailSkeletonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_fragment_detail_skeleton is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEFRAGMENTFOLLOWREQUEST: {
          if ("layout/profile_fragment_follow_request_0".equals(tag)) {
            return new ProfileFragmentFollowRequestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_fragment_follow_request is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEFRAGMENTLATESTACTIVITIES: {
          if ("layout/profile_fragment_latest_activities_0".equals(tag)) {
            return new ProfileFragmentLatestActivitiesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_fragment_latest_activities is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEFRAGMENTLEADERBOARD: {
          if ("layout/profile_fragment_leaderboard_0".equals(tag)) {
            return new ProfileFragmentLeaderboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_fragment_leaderboard is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEFRAGMENTOWNEDBUSINESSES: {
          if ("layout/profile_fragment_owned_businesses_0".equals(tag)) {
            return new ProfileFragmentOwnedBusinessesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_fragment_owned_businesses is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEFRAGMENTUSERLISTS: {
          if ("layout/profile_fragment_user_lists_0".equals(tag)) {
            return new ProfileFragmentUserListsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_fragment_user_lists is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILELEADERBOARDITEM: {
          if ("layout/profile_leaderboard_item_0".equals(tag)) {
            return new ProfileLeaderboardItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_leaderboard_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEOWNEDBUSINESSITEM: {
          if ("layout/profile_owned_business_item_0".equals(tag)) {
            return new ProfileOwnedBusinessItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_owned_business_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEUSERACTIVITYCOUNTITEM: {
          if ("layout/profile_user_activity_count_item_0".equals(tag)) {
            return new ProfileUserActivityCountItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_user_activity_count_item is invalid. Received: " + tag);
        }
        // This is profile_user_activity_item, id 146. It is a different resource from
        // profile_useractivity_add_item (150) and profile_useractivity_edit_item (151), whose
        // names lack the underscore after "user".
        case  LAYOUT_PROFILEUSERACTIVITYITEM: {
          if ("layout/profile_user_activity_item_0".equals(tag)) {
            return new ProfileUserActivityItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_user_activity_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEUSERLISTSITEM: {
          if ("layout/profile_user_lists_item_0".equals(tag)) {
            return new ProfileUserListsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_user_lists_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEUSERLISTSITEMSKELETON: {
          if ("layout/profile_user_lists_item_skeleton_0".equals(tag)) {
            return new ProfileUserListsItemSkeletonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_user_lists_item_skeleton is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEUSERLISTSLOADINGITEM: {
          if ("layout/profile_user_lists_loading_item_0".equals(tag)) {
            return new ProfileUserListsLoadingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_user_lists_loading_item is invalid. Received: " + tag);
        }
        // This is id 150, the same value getDataBinder compares against, and the highest id this
        // helper serves.
        case  LAYOUT_PROFILEUSERACTIVITYADDITEM: {
          if ("layout/profile_useractivity_add_item_0".equals(tag)) {
            return new ProfileUseractivityAddItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_useractivity_add_item is invalid. Received: " + tag);
        }
    }
    // This is reached only for an id with no case in this switch. Through getDataBinder only ids
    // 63 to 150 arrive, and each of them has a case above.
    return null;
  }

  /**
   * Resolves internal ids 151 to 201 under the same rules as the first helper: the tag is already
   * known to be non-null, an exact match builds the binding, and a mismatch throws
   * IllegalArgumentException.
   */
  private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The cases here must cover every id from 151 to 201. getDataBinder sends nothing else to this
    // method.
    switch(internalId) {
        // This is id 151, the first above the split point of 150. Its sibling
        // profile_useractivity_add_item is handled in the other helper.
        case  LAYOUT_PROFILEUSERACTIVITYEDITITEM: {
          if ("layout/profile_useractivity_edit_item_0".equals(tag)) {
            return new ProfileUseractivityEditItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_useractivity_edit_item is invalid. Received: " + tag);
        }
        // The layout name is used exactly as the resource spells it, "recyclreview". The tag
        // comparison is literal, so the spelling must match the layout file.
        case  LAYOUT_RECYCLREVIEWLOADINGRETRYVIEWDATABINDING: {
          if ("layout/recyclreview_loading_retry_view_databinding_0".equals(tag)) {
            return new RecyclreviewLoadingRetryViewDatabindingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recyclreview_loading_retry_view_databinding is invalid. Received: " + tag);
        }
        case  LAYOUT_RELATEDBUSINESSACTIVITY: {
          if ("layout/related_business_activity_0".equals(tag)) {
            return new RelatedBusinessActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for related_business_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHACTIVITY: {
          if ("layout/search_activity_0".equals(tag)) {
            return new SearchActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_activity is invalid. Received: " + tag);
        }
        // The tag keeps the resource's spelling "categoty". A view inflated from
        // search_filter_categoty_item carries that exact string.
        case  LAYOUT_SEARCHFILTERCATEGOTYITEM: {
          if ("layout/search_filter_categoty_item_0".equals(tag)) {
            return new SearchFilterCategotyItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_filter_categoty_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHFILTERFRAGMENT: {
          if ("layout/search_filter_fragment_0".equals(tag)) {
            return new SearchFilterFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_filter_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHORDERINGDROPDOWNITEM: {
          if ("layout/search_ordering_dropdown_item_0".equals(tag)) {
            return new SearchOrderingDropdownItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_ordering_dropdown_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHPREFRAGMENT: {
          if ("layout/search_pre_fragment_0".equals(tag)) {
            return new SearchPreFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_pre_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHRESULTITEM: {
          if ("layout/search_result_item_0".equals(tag)) {
            return new SearchResultItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_result_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHRESULTLISTFRAGMENT: {
          if ("layout/search_result_list_fragment_0".equals(tag)) {
            return new SearchResultListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_result_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHRESULTMAPFRAGMENT: {
          if ("layout/search_result_map_fragment_0".equals(tag)) {
            return new SearchResultMapFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_result_map_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHRESULTMAPITEM: {
          if ("layout/search_result_map_item_0".equals(tag)) {
            return new SearchResultMapItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_result_map_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHSUGGESTIONITEMVIEW: {
          if ("layout/search_suggestion_item_view_0".equals(tag)) {
            return new SearchSuggestionItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_suggestion_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTGUILDITEM: {
          if ("layout/select_guild_item_0".equals(tag)) {
            return new SelectGuildItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for select_guild_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SIDEWALKBLOGPOSTITEM: {
          if ("layout/sidewalk_blog_post_item_0".equals(tag)) {
            return new SidewalkBlogPostItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sidewalk_blog_post_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SIDEWALKBLOGPOSTSITEM: {
          if ("layout/sidewalk_blog_posts_item_0".equals(tag)) {
            return new SidewalkBlogPostsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sidewalk_blog_posts_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SIDEWALKBUSINESSBUNDLEITEM: {
          if ("layout/sidewalk_business_bundle_item_0".equals(tag)) {
            return new SidewalkBusinessBundleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sidewalk_business_bundle_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SIDEWALKBUSINESSOWNERITEM: {
          if ("layout/sidewalk_business_owner_item_0".equals(tag)) {
            return new SidewalkBusinessOwnerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sidewalk_business_owner_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SIDEWALKFRAGMENT: {
          if ("layout/sidewalk_fragment_0".equals(tag)) {
            return new SidewalkFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sidewalk_fragment is invalid. Received: " + tag);
        }
        // sidewalk_guild_item (170) and sidewalk_guilds_item (171) are separate cases whose tags
        // differ by one letter.
        case  LAYOUT_SIDEWALKGUILDITEM: {
          if ("layout/sidewalk_guild_item_0".equals(tag)) {
            return new SidewalkGuildItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sidewalk_guild_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SIDEWALKGUILDSITEM: {
          if ("layout/sidewalk_guilds_item_0".equals(tag)) {
            return new SidewalkGuildsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sidewalk_guilds_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SIDEWALKMENUBUNDLEITEM: {
          if ("layout/sidewalk_menu_bundle_item_0".equals(tag)) {
            return new SidewalkMenuBundleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sidewalk_menu_bundle_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SIDEWALKMENUSBUNDLEITEM: {
          if ("layout/sidewalk_menus_bundle_item_0".equals(tag)) {
            return new SidewalkMenusBundleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sidewalk_menus_bundle_item is invalid. Received: " + tag);
        }
        // This neighbourhood pair, 174 and 175, follows the same singular/plural split as the
        // guild pair. Each accepts only its own tag.
        case  LAYOUT_SIDEWALKNEIGHBOURHOODITEM: {
          if ("layout/sidewalk_neighbourhood_item_0".equals(tag)) {
            return new SidewalkNeighbourhoodItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sidewalk_neighbourhood_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SIDEWALKNEIGHBOURHOODSITEM: {
          if ("layout/sidewalk_neighbourhoods_item_0".equals(tag)) {
            return new SidewalkNeighbourhoodsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sidewalk_neighbourhoods_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SIDEWALKREVIEWHEADERITEM: {
          if ("layout/sidewalk_review_header_item_0".equals(tag)) {
            return new SidewalkReviewHeaderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sidewalk_review_header_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SIDEWALKUSERBUNDLEITEM: {
          if ("layout/sidewalk_user_bundle_item_0".equals(tag)) {
            return new SidewalkUserBundleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sidewalk_user_bundle_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SIDEWALKUSERSBUNDLEITEM: {
          if ("layout/sidewalk_users_bundle_item_0".equals(tag)) {
            return new SidewalkUsersBundleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sidewalk_users_bundle_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SINGLECOMMENTITEM: {
          if ("layout/single_comment_item_0".equals(tag)) {
            return new SingleCommentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for single_comment_item is invalid. Received: " + tag);
        }
        // Three story_add layouts sit side by side: story_add_highlight_item (180), story_add_item
        // (181) and story_add_to_highlight_item (182). None of their tags is a match for another,
        // despite the shared prefix.
        case  LAYOUT_STORYADDHIGHLIGHTITEM: {
          if ("layout/story_add_highlight_item_0".equals(tag)) {
            return new StoryAddHighlightItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for story_add_highlight_item is invalid. Received: " + tag);
        }
        case  LAYOUT_STORYADDITEM: {
          if ("layout/story_add_item_0".equals(tag)) {
            return new StoryAddItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for story_add_item is invalid. Received: " + tag);
        }
        case  LAYOUT_STORYADDTOHIGHLIGHTITEM: {
          if ("layout/story_add_to_highlight_item_0".equals(tag)) {
            return new StoryAddToHighlightItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for story_add_to_highlight_item is invalid. Received: " + tag);
        }
        case  LAYOUT_STORYBUSINESSSTORYITEM: {
          if ("layout/story_business_story_item_0".equals(tag)) {
            return new StoryBusinessStoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for story_business_story_item is invalid. Received: " + tag);
        }
        case  LAYOUT_STORYCREATORACTIVITY: {
          if ("layout/story_creator_activity_0".equals(tag)) {
            return new StoryCreatorActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for story_creator_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_STORYFEATUREDSTORYITEM: {
          if ("layout/story_featured_story_item_0".equals(tag)) {
            return new StoryFeaturedStoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for story_featured_story_item is invalid. Received: " + tag);
        }
        case  LAYOUT_STORYHIGHLIGHTCHOOSERFRAGMENT: {
          if ("layout/story_highlight_chooser_fragment_0".equals(tag)) {
            return new StoryHighlightChooserFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for story_highlight_chooser_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_STORYHIGHLIGHTCREATORFRAGMENT: {
          if ("layout/story_highlight_creator_fragment_0".equals(tag)) {
            return new StoryHighlightCreatorFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for story_highlight_creator_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_STORYHIGHLIGHTEDITORFRAGMENT: {
          if ("layout/story_highlight_editor_fragment_0".equals(tag)) {
            return new StoryHighlightEditorFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for story_highlight_editor_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_STORYHIGHLIGHTITEM: {
          if ("layout/story_highlight_item_0".equals(tag)) {
            return new StoryHighlightItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for story_highlight_item is invalid. Received: " + tag);
        }
        case  LAYOUT_STORYHIGHLIGHTOPTIONSFRAGMENT: {
          if ("layout/story_highlight_options_fragment_0".equals(tag)) {
            return new StoryHighlightOptionsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for story_highlight_options_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_STORYSTORIESLISTITEM: {
          if ("layout/story_stories_list_item_0".equals(tag)) {
            return new StoryStoriesListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for story_stories_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_STORYVIEWERFRAGMENT: {
          if ("layout/story_viewer_fragment_0".equals(tag)) {
            return new StoryViewerFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for story_viewer_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACCOUNTSETTINGSITEM: {
          if ("layout/user_account_settings_item_0".equals(tag)) {
            return new UserAccountSettingsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_account_settings_item is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITIESACTIVITY: {
          if ("layout/user_activities_activity_0".equals(tag)) {
            return new UserActivitiesActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activities_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITIESLISTFRAGMENT: {
          if ("layout/user_activities_list_fragment_0".equals(tag)) {
            return new UserActivitiesListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activities_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_USERLISTSADDEDITBUSINESSDIALOG: {
          if ("layout/user_lists_add_edit_business_dialog_0".equals(tag)) {
            return new UserListsAddEditBusinessDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_lists_add_edit_business_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_USERLISTSADDEDITFOLDERDIALOG: {
          if ("layout/user_lists_add_edit_folder_dialog_0".equals(tag)) {
            return new UserListsAddEditFolderDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_lists_add_edit_folder_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_USERLISTSADDITEMVIEW: {
          if ("layout/user_lists_add_item_view_0".equals(tag)) {
            return new UserListsAddItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_lists_add_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_USERLISTSDIALOGITEMVIEW: {
          if ("layout/user_lists_dialog_item_view_0".equals(tag)) {
            return new UserListsDialogItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_lists_dialog_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_USERLISTSITEMDETAILHEADERVIEW: {
          if ("layout/user_lists_item_detail_header_view_0".equals(tag)) {
            return new UserListsItemDetailHeaderViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_lists_item_detail_header_view is invalid. Received: " + tag);
        }
        // This is id 201, the last internal id and the final case any dispatch can reach.
        case  LAYOUT_USERLISTSITEMDETAILITEMVIEW: {
          if ("layout/user_lists_item_detail_item_view_0".equals(tag)) {
            return new UserListsItemDetailItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_lists_item_detail_item_view is invalid. Received: " + tag);
        }
    }
    // This is reached only for an id with no case here. Only 151 to 201 arrive from getDataBinder,
    // and all of them are covered.
    return null;
  }

  /**
   * This is the overload for layouts that inflate to several root views. It performs the same
   * checks as the single-view version: empty input, unknown layout, untagged first view. Its
   * switch has no cases, so every path ends in return null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    // The id is translated through the same table as in the single-view overload; 0 again means
    // the layout is not listed here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is read. The remaining views are not examined.
      final Object tag = views[0].getTag();
      // This matches the single-view overload: a known layout with an untagged first view throws
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so a known layout with a tagged first view still falls through to the
      // null below.
      switch(localizedLayoutId) {
      }
    }
    // This return is reached for unknown layouts and, given the empty switch, for known layouts as
    // well.
    return null;
  }

  /**
   * Maps a tag string back to the R.layout id. It returns 0 when the tag is null or is not one of
   * the 201 "layout/<name>_0" strings. For example, "layout/activity_landing_0" gives
   * R.layout.activity_landing, which getDataBinder would turn into internal id 1.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before InnerLayoutIdLookup is touched, so this path does not force that
    // table to be built.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that nested class's static initializer,
    // which fills all 201 entries. The match is an exact, case-sensitive String key, so a tag with
    // any other suffix than "_0" finds nothing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives a null Integer, which is turned into 0 rather than unboxed, avoiding a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name stored for a numeric id. Ids 0 to 195 are present; any other id,
   * including negatives, yields null because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call here triggers InnerBrLookup's static initializer, so the table of names is
    // built only once it is actually needed.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the other mapper this one delegates to: a single new instance of the base adapters
   * mapper from the data binding library.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity is 1 because exactly one mapper is added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A fresh instance is created on every call; nothing is cached between calls.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holding the table in a nested class defers filling it until convertBrIdToString first reads
   * sKeys, since Java initialises a nested class only on its first use.
   */
  private static class InnerBrLookup {
    /**
     * Keys run densely from 0 to 195, which is 196 entries; the initial capacity is 197.
     * SparseArray looks keys up by binary search over its sorted key array.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(197);

    static {
      // Key 0 holds "_all". Real property names start at key 1.
      sKeys.put(0, "_all");
      sKeys.put(1, "parent");
      sKeys.put(2, "searchViewState");
      sKeys.put(3, "currentViewState");
      sKeys.put(4, "bringImagePickerUp");
      sKeys.put(5, "sendingMessage");
      sKeys.put(6, "setting");
      sKeys.put(7, "score");
      sKeys.put(8, "iconDrawable");
      sKeys.put(9, "iconTintColor");
      sKeys.put(10, "showError");
      sKeys.put(11, "filterDrawerState");
      sKeys.put(12, "refreshingInProgress");
      sKeys.put(13, "showNearestImages");
      sKeys.put(14, "etAreaSearchEditorActionListener");
      sKeys.put(15, "latestActivitiesError");
      sKeys.put(16, "adapter");
      sKeys.put(17, "isOnError");
      // "snackBarParams" (18) and "snackbarParams" (145) differ only in the case of one letter.
      // They are separate keys with separate names, and a lookup returns exactly the spelling
      // stored for that id.
      sKeys.put(18, "snackBarParams");
      sKeys.put(19, "categoryChildItemViews");
      sKeys.put(20, "active");
      sKeys.put(21, "showComplete");
      sKeys.put(22, "click");
      sKeys.put(23, "scrollTo");
      sKeys.put(24, "etBusinessSearchBoxHasFocus");
      sKeys.put(25, "userListsItemDetailAdapter");
      sKeys.put(26, "topMargin");
      sKeys.put(27, "etBusinessSearchEditorActionListener");
      sKeys.put(28, "enableRefreshingMode");
      sKeys.put(29, "hasPermission");
      sKeys.put(30, "showMore");
      sKeys.put(31, "ownedBusinessesError");
      sKeys.put(32, "distanceVotesCountString");
      sKeys.put(33, "storyType");
      sKeys.put(34, "fragmentContainerTopPadding");
      sKeys.put(35, "showLoading");
      sKeys.put(36, "repliesCount");
      sKeys.put(37, "itemIndex");
      sKeys.put(38, "shouldShowEmptySidewalkText");
      sKeys.put(39, "areaSearchQuery");
      sKeys.put(40, "email");
      sKeys.put(41, "areaHistory");
      sKeys.put(42, "topPadding");
      sKeys.put(43, "showOptionButton");
      sKeys.put(44, "etBusinessSearchFocusChangeListener");
      sKeys.put(45, "mainPageStateProfile");
      sKeys.put(46, "pageHandler");
      sKeys.put(47, "showSkeleton");
      sKeys.put(48, "story");
      sKeys.put(49, "keywords");
      sKeys.put(50, "businessOwnershipStatus");
      sKeys.put(51, "unreadMessagesCount");
      sKeys.put(52, "showIconBackground");
      sKeys.put(53, "lifecycle");
      sKeys.put(54, "profileStatusActionInProgress");
      sKeys.put(55, "info");
      sKeys.put(56, "likedByUser");
      sKeys.put(57, "loadingCategories");
      sKeys.put(58, "checkInCount");
      sKeys.put(59, "textColor");
      sKeys.put(60, "mainPageStateWalk");
      sKeys.put(61, "canGetNewCode");
      sKeys.put(62, "viewModel");
      sKeys.put(63, "activeNeighborhoodName");
      sKeys.put(64, "showAvatar");
      sKeys.put(65, "mainPageStateSearch");
      sKeys.put(66, "desc");
      sKeys.put(67, "isUserLocation");
      sKeys.put(68, "requesting");
      sKeys.put(69, "shouldShowLaterButton");
      sKeys.put(70, "neighbourhoodChangerMessage");
      sKeys.put(71, "hasLocation");
      sKeys.put(72, "title");
      sKeys.put(73, "loadingComments");
      sKeys.put(74, "loadingLatestActivities");
      sKeys.put(75, "togglePresentationImageResource");
      sKeys.put(76, "snackbarError");
      sKeys.put(77, "expanded");
      sKeys.put(78, "nextActionButtonText");
      sKeys.put(79, "storyPage");
      sKeys.put(80, "areContentsVisible");
      sKeys.put(81, "vote");
      sKeys.put(82, "owner");
      sKeys.put(83, "showHeader");
      sKeys.put(84, "imagesCount");
      sKeys.put(85, "hasData");
      sKeys.put(86, "mobile");
      sKeys.put(87, "message");
      sKeys.put(88, "cameraLocation");
      sKeys.put(89, "pageIndex");
      sKeys.put(90, "commentsCount");
      sKeys.put(91, "businessSuggestions");
      sKeys.put(92, "statusText");
      sKeys.put(93, "location");
      sKeys.put(94, "time");
      sKeys.put(95, "parking");
      sKeys.put(96, "leaderboardError");
      sKeys.put(97, "latestActivitiesCount");
      sKeys.put(98, "forgetPassword");
      sKeys.put(99, "loadingLeaderboard");
      sKeys.put(100, "showStrongAction");
      sKeys.put(101, "relatedBusinessViews");
      sKeys.put(102, "hasWorkingHours");
      sKeys.put(103, "currentItemIndex");
      sKeys.put(104, "confirmRegisterPhone");
      // "inProgress2" (105) and "inProgress" (167) are distinct entries, so the trailing digit is
      // part of the stored name.
      sKeys.put(105, "inProgress2");
      sKeys.put(106, "searchPanelState");
      sKeys.put(107, "text");
      sKeys.put(108, "otherLocationsText");
      sKeys.put(109, "publicTransport");
      sKeys.put(110, "loadMenuProgress");
      sKeys.put(111, "showBtnClearAreaSearchText");
      sKeys.put(112, "item");
      sKeys.put(113, "loading");
      sKeys.put(114, "businessCount");
      sKeys.put(115, "neighbourhoodChanger");
      sKeys.put(116, "subtitle");
      // "snackbar" (117), "snackbarError" (76) and "snackBarParams" (18) are unrelated keys. The
      // mapper stores each as a plain string and relates none of them to the others.
      sKeys.put(117, "snackbar");
      sKeys.put(118, "hasAnyFilter");
      sKeys.put(119, "isFeedLocation");
      sKeys.put(120, "showBtnClearBusinessSearchText");
      sKeys.put(121, "loadingDetail");
      sKeys.put(122, "areaSuggestions");
      sKeys.put(123, "neighbourhoodChangerAction");
      sKeys.put(124, "showSearchInBound");
      sKeys.put(125, "activeMarker");
      sKeys.put(126, "progressValue");
      sKeys.put(127, "showTicketing");
      sKeys.put(128, "showIconRounded");
      sKeys.put(129, "fetchingConversationData");
      sKeys.put(130, "currentPageIndex");
      sKeys.put(131, "loadingAreaSuggestions");
      sKeys.put(132, "workingHoursViewModel");
      sKeys.put(133, "businessSuggestionsInGuilds");
      sKeys.put(134, "showSeparator");
      sKeys.put(135, "url");
      sKeys.put(136, "loadCategoryError");
      sKeys.put(137, "markers");
      sKeys.put(138, "etAreaFilterSearchFocusChangeListener");
      sKeys.put(139, "loadCategory");
      sKeys.put(140, "data");
      sKeys.put(141, "loadSidewalkItemError");
      sKeys.put(142, "shouldResetMapSettings");
      sKeys.put(143, "commentLikeCount");
      sKeys.put(144, "percentage");
      sKeys.put(145, "snackbarParams");
      sKeys.put(146, "checked");
      sKeys.put(147, "iconUrl");
      sKeys.put(148, "selected");
      sKeys.put(149, "showPreSearch");
      sKeys.put(150, "statusTextColor");
      sKeys.put(151, "thumbnail");
      sKeys.put(152, "businessSuggestionsInBusinesses");
      sKeys.put(153, "blockedByOwner");
      sKeys.put(154, "sendReplyParams");
      sKeys.put(155, "searchSuggestionsPanelState");
      sKeys.put(156, "isOnLoading");
      sKeys.put(157, "etAreaSearchBoxHasFocus");
      sKeys.put(158, "relatedBusiness");
      sKeys.put(159, "showDateTime");
      sKeys.put(160, "messagePositionToScroll");
      sKeys.put(161, "separator");
      sKeys.put(162, "showDivider");
      sKeys.put(163, "background");
      sKeys.put(164, "position");
      sKeys.put(165, "showLocationNameLoading");
      sKeys.put(166, "focusOnMessageInput");
      sKeys.put(167, "inProgress");
      sKeys.put(168, "currentGuild");
      sKeys.put(169, "showProgress");
      sKeys.put(170, "loadingBusinessSuggestions");
      sKeys.put(171, "ownedBusinesses");
      sKeys.put(172, "media");
      sKeys.put(173, "error");
      sKeys.put(174, "drawerLockMode");
      sKeys.put(175, "highlight");
      sKeys.put(176, "selectedFiltersCount");
      sKeys.put(177, "hour");
      sKeys.put(178, "canAddNewUserList");
      sKeys.put(179, "businessSearchQuery");
      sKeys.put(180, "value");
      sKeys.put(181, "refreshable");
      sKeys.put(182, "drawerListener");
      sKeys.put(183, "showWeakAction");
      sKeys.put(184, "userHasAnyActivity");
      sKeys.put(185, "searchPanelMarginTop");
      sKeys.put(186, "loadSidewalkItem");
      sKeys.put(187, "mainViewModel");
      sKeys.put(188, "containerHeight");
      sKeys.put(189, "focusDirection");
      sKeys.put(190, "businessSuggestionsInOrders");
      sKeys.put(191, "refreshing");
      sKeys.put(192, "loadingOwnedBusinesses");
      sKeys.put(193, "category");
      sKeys.put(194, "user");
      // Key 195 is the highest id stored. A call with 196 or more gets null from
      // convertBrIdToString.
      sKeys.put(195, "selectedOrderingType");
    }
  }

  /**
   * Holds the inverse of the tag checks in the dispatch methods: each string accepted by a case
   * maps to the R.layout id whose internal id selects that case. Being nested, it is filled only
   * when getLayoutId first reads sKeys with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * There is one entry per layout, 201 in all. Keys are exact tag strings and values are
     * R.layout ids, the same ids used as keys in INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(201);

    static {
      // Round trip for this entry: "layout/activity_landing_0" gives R.layout.activity_landing,
      // INTERNAL_LAYOUT_ID_LOOKUP turns that into 1, and case 1 accepts this same string. A change
      // to one side breaks the other.
      sKeys.put("layout/activity_landing_0", ir.telraro.R.layout.activity_landing);
      sKeys.put("layout/activity_user_account_settings_0", ir.telraro.R.layout.activity_user_account_settings);
      sKeys.put("layout/activity_user_list_item_detail_0", ir.telraro.R.layout.activity_user_list_item_detail);
      sKeys.put("layout/business_activity_0", ir.telraro.R.layout.business_activity);
      sKeys.put("layout/business_activity_comment_0", ir.telraro.R.layout.business_activity_comment);
      sKeys.put("layout/business_activity_detail_0", ir.telraro.R.layout.business_activity_detail);
      sKeys.put("layout/business_activity_gallery_0", ir.telraro.R.layout.business_activity_gallery);
      sKeys.put("layout/business_activity_gallery_item_0", ir.telraro.R.layout.business_activity_gallery_item);
      sKeys.put("layout/business_activity_menu_0", ir.telraro.R.layout.business_activity_menu);
      sKeys.put("layout/business_activity_menu_item_0", ir.telraro.R.layout.business_activity_menu_item);
      sKeys.put("layout/business_activity_more_0", ir.telraro.R.layout.business_activity_more);
      sKeys.put("layout/business_activity_not_found_0", ir.telraro.R.layout.business_activity_not_found);
      sKeys.put("layout/business_activity_owner_0", ir.telraro.R.layout.business_activity_owner);
      sKeys.put("layout/business_activity_related_0", ir.telraro.R.layout.business_activity_related);
      sKeys.put("layout/business_activity_related_item_0", ir.telraro.R.layout.business_activity_related_item);
      sKeys.put("layout/business_activity_select_image_source_0", ir.telraro.R.layout.business_activity_select_image_source);
      sKeys.put("layout/business_blog_0", ir.telraro.R.layout.business_blog);
      sKeys.put("layout/business_check_in_dialog_0", ir.telraro.R.layout.business_check_in_dialog);
      sKeys.put("layout/business_comment_replies_activity_0", ir.telraro.R.layout.business_comment_replies_activity);
      sKeys.put("layout/business_comment_reply_item_0", ir.telraro.R.layout.business_comment_reply_item);
      sKeys.put("layout/business_comments_activity_0", ir.telraro.R.layout.business_comments_activity);
      sKeys.put("layout/business_discount_0", ir.telraro.R.layout.business_discount);
      sKeys.put("layout/business_edit_suggestion_add_edit_working_hours_dialog_0", ir.telraro.R.layout.business_edit_suggestion_add_edit_working_hours_dialog);
      sKeys.put("layout/business_edit_suggestion_add_phone_number_dialog_0", ir.telraro.R.layout.business_edit_suggestion_add_phone_number_dialog);
      sKeys.put("layout/business_edit_suggestion_dialog_0", ir.telraro.R.layout.business_edit_suggestion_dialog);
      sKeys.put("layout/business_edit_suggestion_select_guilds_dialog_0", ir.telraro.R.layout.business_edit_suggestion_select_guilds_dialog);
      sKeys.put("layout/business_edit_suggestion_select_keywords_dialog_0", ir.telraro.R.layout.business_edit_suggestion_select_keywords_dialog);
      sKeys.put("layout/business_edit_suggestion_select_location_dialog_0", ir.telraro.R.layout.business_edit_suggestion_select_location_dialog);
      sKeys.put("layout/business_edit_suggestion_working_hours_list_dialog_0", ir.telraro.R.layout.business_edit_suggestion_working_hours_list_dialog);
      // This key uses the "gallary" spelling and maps to a different resource than
      // "layout/business_activity_gallery_0" a few entries above.
      sKeys.put("layout/business_gallary_activity_0", ir.telraro.R.layout.business_gallary_activity);
      sKeys.put("layout/business_gallary_activity_item_0", ir.telraro.R.layout.business_gallary_activity_item);
      sKeys.put("layout/business_map_activity_0", ir.telraro.R.layout.business_map_activity);
      sKeys.put("layout/business_media_activity_0", ir.telraro.R.layout.business_media_activity);
      sKeys.put("layout/business_media_activity_item_0", ir.telraro.R.layout.business_media_activity_item);
      sKeys.put("layout/business_menu_activity_0", ir.telraro.R.layout.business_menu_activity);
      sKeys.put("layout/business_menu_activity_category_item_0", ir.telraro.R.layout.business_menu_activity_category_item);
      sKeys.put("layout/business_menu_activity_item_0", ir.telraro.R.layout.business_menu_activity_item);
      sKeys.put("layout/business_menu_page_activity_0", ir.telraro.R.layout.business_menu_page_activity);
      sKeys.put("layout/business_menu_page_activity_slide_0", ir.telraro.R.layout.business_menu_page_activity_slide);
      sKeys.put("layout/business_more_activity_0", ir.telraro.R.layout.business_more_activity);
      sKeys.put("layout/business_more_activity_about_0", ir.telraro.R.layout.business_more_activity_about);
      sKeys.put("layout/business_more_activity_connection_0", ir.telraro.R.layout.business_more_activity_connection);
      sKeys.put("layout/business_more_activity_keyword_0", ir.telraro.R.layout.business_more_activity_keyword);
      sKeys.put("layout/business_more_activity_keyword_group_0", ir.telraro.R.layout.business_more_activity_keyword_group);
      sKeys.put("layout/business_more_activity_keyword_group_item_0", ir.telraro.R.layout.business_more_activity_keyword_group_item);
      sKeys.put("layout/business_more_activity_parking_0", ir.telraro.R.layout.business_more_activity_parking);
      sKeys.put("layout/business_more_activity_parking_item_0", ir.telraro.R.layout.business_more_activity_parking_item);
      sKeys.put("layout/business_more_activity_public_transport_0", ir.telraro.R.layout.business_more_activity_public_transport);
      sKeys.put("layout/business_more_activity_public_transport_item_0", ir.telraro.R.layout.business_more_activity_public_transport_item);
      sKeys.put("layout/business_more_activity_working_time_0", ir.telraro.R.layout.business_more_activity_working_time);
      sKeys.put("layout/business_more_activity_working_time_item_0", ir.telraro.R.layout.business_more_activity_working_time_item);
      sKeys.put("layout/business_reservation_fragment_0", ir.telraro.R.layout.business_reservation_fragment);
      sKeys.put("layout/category_activity_0", ir.telraro.R.layout.category_activity);
      sKeys.put("layout/category_activity_item_0", ir.telraro.R.layout.category_activity_item);
      sKeys.put("layout/category_landing_activity_0", ir.telraro.R.layout.category_landing_activity);
      sKeys.put("layout/changelog_dialog_0", ir.telraro.R.layout.changelog_dialog);
      sKeys.put("layout/comment_item_0", ir.telraro.R.layout.comment_item);
      sKeys.put("layout/comment_item_image_0", ir.telraro.R.layout.comment_item_image);
      sKeys.put("layout/comment_item_skeleton_0", ir.telraro.R.layout.comment_item_skeleton);
      sKeys.put("layout/comment_item_without_business_skeleton_0", ir.telraro.R.layout.comment_item_without_business_skeleton);
      sKeys.put("layout/contribution_comment_add_image_button_view_holder_0", ir.telraro.R.layout.contribution_comment_add_image_button_view_holder);
      sKeys.put("layout/contribution_comment_dialog_0", ir.telraro.R.layout.contribution_comment_dialog);
      sKeys.put("layout/contribution_comment_nearest_image_view_holder_0", ir.telraro.R.layout.contribution_comment_nearest_image_view_holder);
      sKeys.put("layout/contribution_comment_selected_image_view_holder_0", ir.telraro.R.layout.contribution_comment_selected_image_view_holder);
      sKeys.put("layout/contribution_complete_congrat_dialog_0", ir.telraro.R.layout.contribution_complete_congrat_dialog);
      sKeys.put("layout/contribution_date_section_0", ir.telraro.R.layout.contribution_date_section);
      sKeys.put("layout/contribution_divider_section_0", ir.telraro.R.layout.contribution_divider_section);
      sKeys.put("layout/contribution_empty_list_section_0", ir.telraro.R.layout.contribution_empty_list_section);
      sKeys.put("layout/contribution_fragment_0", ir.telraro.R.layout.contribution_fragment);
      sKeys.put("layout/contribution_header_section_0", ir.telraro.R.layout.contribution_header_section);
      sKeys.put("layout/contribution_incomplete_congrat_dialog_0", ir.telraro.R.layout.contribution_incomplete_congrat_dialog);
      sKeys.put("layout/contribution_intro_item_view_0", ir.telraro.R.layout.contribution_intro_item_view);
      sKeys.put("layout/contribution_intro_section_0", ir.telraro.R.layout.contribution_intro_section);
      sKeys.put("layout/contribution_item_section_0", ir.telraro.R.layout.contribution_item_section);
      sKeys.put("layout/contribution_rate_dialog_0", ir.telraro.R.layout.contribution_rate_dialog);
      sKeys.put("layout/contribution_rate_question_viewholder_0", ir.telraro.R.layout.contribution_rate_question_viewholder);
      sKeys.put("layout/conversation_activity_0", ir.telraro.R.layout.conversation_activity);
      sKeys.put("layout/conversation_item_0", ir.telraro.R.layout.conversation_item);
      sKeys.put("layout/conversation_list_activity_0", ir.telraro.R.layout.conversation_list_activity);
      sKeys.put("layout/conversation_message_item_received_0", ir.telraro.R.layout.conversation_message_item_received);
      sKeys.put("layout/conversation_message_item_sent_0", ir.telraro.R.layout.conversation_message_item_sent);
      sKeys.put("layout/edit_suggestion_active_working_hours_item_0", ir.telraro.R.layout.edit_suggestion_active_working_hours_item);
      sKeys.put("layout/edit_suggestion_guilds_and_keyword_item_0", ir.telraro.R.layout.edit_suggestion_guilds_and_keyword_item);
      sKeys.put("layout/edit_suggestion_select_hours_item_0", ir.telraro.R.layout.edit_suggestion_select_hours_item);
      sKeys.put("layout/edit_suggestion_working_hours_item_0", ir.telraro.R.layout.edit_suggestion_working_hours_item);
      sKeys.put("layout/keywords_suggestion_item_0", ir.telraro.R.layout.keywords_suggestion_item);
      sKeys.put("layout/landing_description_0", ir.telraro.R.layout.landing_description);
      sKeys.put("layout/landing_most_visited_page_0", ir.telraro.R.layout.landing_most_visited_page);
      sKeys.put("layout/landing_same_page_0", ir.telraro.R.layout.landing_same_page);
      sKeys.put("layout/loading_item_0", ir.telraro.R.layout.loading_item);
      sKeys.put("layout/login_activity_0", ir.telraro.R.layout.login_activity);
      sKeys.put("layout/login_confirm_activity_0", ir.telraro.R.layout.login_confirm_activity);
      sKeys.put("layout/login_confirm_mobile_dialog_0", ir.telraro.R.layout.login_confirm_mobile_dialog);
      sKeys.put("layout/login_email_activity_0", ir.telraro.R.layout.login_email_activity);
      sKeys.put("layout/login_insert_mobile_dialog_0", ir.telraro.R.layout.login_insert_mobile_dialog);
      sKeys.put("layout/login_mobile_activity_0", ir.telraro.R.layout.login_mobile_activity);
      sKeys.put("layout/main_activity_0", ir.telraro.R.layout.main_activity);
      sKeys.put("layout/main_search_fragment_0", ir.telraro.R.layout.main_search_fragment);
      sKeys.put("layout/main_search_slider_page_fragment_0", ir.telraro.R.layout.main_search_slider_page_fragment);
      sKeys.put("layout/menu_item_discount_badge_big_0", ir.telraro.R.layout.menu_item_discount_badge_big);
      sKeys.put("layout/menu_item_discount_badge_small_0", ir.telraro.R.layout.menu_item_discount_badge_small);
      sKeys.put("layout/near_me_activity_0", ir.telraro.R.layout.near_me_activity);
      sKeys.put("layout/near_me_category_child_item_0", ir.telraro.R.layout.near_me_category_child_item);
      sKeys.put("layout/near_me_category_dialog_0", ir.telraro.R.layout.near_me_category_dialog);
      sKeys.put("layout/near_me_category_item_0", ir.telraro.R.layout.near_me_category_item);
      sKeys.put("layout/near_me_list_result_fragment_0", ir.telraro.R.layout.near_me_list_result_fragment);
      sKeys.put("layout/near_me_list_result_item_0", ir.telraro.R.layout.near_me_list_result_item);
      sKeys.put("layout/near_me_map_result_fragment_0", ir.telraro.R.layout.near_me_map_result_fragment);
      sKeys.put("layout/near_me_map_result_item_0", ir.telraro.R.layout.near_me_map_result_item);
      sKeys.put("layout/new_app_version_dialog_0", ir.telraro.R.layout.new_app_version_dialog);
      sKeys.put("layout/notification_center_announcement_item_0", ir.telraro.R.layout.notification_center_announcement_item);
      sKeys.put("layout/notification_center_business_claimed_item_0", ir.telraro.R.layout.notification_center_business_claimed_item);
      sKeys.put("layout/notification_center_business_edit_suggestion_item_0", ir.telraro.R.layout.notification_center_business_edit_suggestion_item);
      sKeys.put("layout/notification_center_business_new_review_item_0", ir.telraro.R.layout.notification_center_business_new_review_item);
      sKeys.put("layout/notification_center_business_premium_activiated_item_0", ir.telraro.R.layout.notification_center_business_premium_activiated_item);
      sKeys.put("layout/notification_center_business_premium_expiring_item_0", ir.telraro.R.layout.notification_center_business_premium_expiring_item);
      sKeys.put("layout/notification_center_business_register_item_0", ir.telraro.R.layout.notification_center_business_register_item);
      sKeys.put("layout/notification_center_comment_activity_item_0", ir.telraro.R.layout.notification_center_comment_activity_item);
      sKeys.put("layout/notification_center_follow_request_item_0", ir.telraro.R.layout.notification_center_follow_request_item);
      // This plural key sits next to the singular one above. The HashMap stores them separately
      // because the strings differ.
      sKeys.put("layout/notification_center_follow_requests_item_0", ir.telraro.R.layout.notification_center_follow_requests_item);
      sKeys.put("layout/notification_center_followee_business_register_item_0", ir.telraro.R.layout.notification_center_followee_business_register_item);
      sKeys.put("layout/notification_center_followee_new_review_item_0", ir.telraro.R.layout.notification_center_followee_new_review_item);
      sKeys.put("layout/notification_center_fragment_0", ir.telraro.R.layout.notification_center_fragment);
      sKeys.put("layout/notification_center_loading_item_0", ir.telraro.R.layout.notification_center_loading_item);
      sKeys.put("layout/notification_center_new_follower_item_0", ir.telraro.R.layout.notification_center_new_follower_item);
      sKeys.put("layout/notification_center_periodic_report_item_0", ir.telraro.R.layout.notification_center_periodic_report_item);
      sKeys.put("layout/notification_center_unknown_item_0", ir.telraro.R.layout.notification_center_unknown_item);
      sKeys.put("layout/other_locations_dialog_0", ir.telraro.R.layout.other_locations_dialog);
      sKeys.put("layout/other_locations_dialog_header_item_0", ir.telraro.R.layout.other_locations_dialog_header_item);
      sKeys.put("layout/other_locations_dialog_other_location_item_0", ir.telraro.R.layout.other_locations_dialog_other_location_item);
      sKeys.put("layout/permissions_dialog_0", ir.telraro.R.layout.permissions_dialog);
      sKeys.put("layout/popup_item_0", ir.telraro.R.layout.popup_item);
      sKeys.put("layout/popup_item_view_0", ir.telraro.R.layout.popup_item_view);
      sKeys.put("layout/popup_item_with_separator_0", ir.telraro.R.layout.popup_item_with_separator);
      sKeys.put("layout/profile_fragment_0", ir.telraro.R.layout.profile_fragment);
      sKeys.put("layout/profile_fragment_detail_0", ir.telraro.R.layout.profile_fragment_detail);
      sKeys.put("layout/profile_fragment_detail_skeleton_0", ir.telraro.R.layout.profile_fragment_detail_skeleton);
      sKeys.put("layout/profile_fragment_follow_request_0", ir.telraro.R.layout.profile_fragment_follow_request);
      sKeys.put("layout/profile_fragment_latest_activities_0", ir.telraro.R.layout.profile_fragment_latest_activities);
      sKeys.put("layout/profile_fragment_leaderboard_0", ir.telraro.R.layout.profile_fragment_leaderboard);
      sKeys.put("layout/profile_fragment_owned_businesses_0", ir.telraro.R.layout.profile_fragment_owned_businesses);
      sKeys.put("layout/profile_fragment_user_lists_0", ir.telraro.R.layout.profile_fragment_user_lists);
      sKeys.put("layout/profile_leaderboard_item_0", ir.telraro.R.layout.profile_leaderboard_item);
      sKeys.put("layout/profile_owned_business_item_0", ir.telraro.R.layout.profile_owned_business_item);
      sKeys.put("layout/profile_user_activity_count_item_0", ir.telraro.R.layout.profile_user_activity_count_item);
      sKeys.put("layout/profile_user_activity_item_0", ir.telraro.R.layout.profile_user_activity_item);
      sKeys.put("layout/profile_user_lists_item_0", ir.telraro.R.layout.profile_user_lists_item);
      sKeys.put("layout/profile_user_lists_item_skeleton_0", ir.telraro.R.layout.profile_user_lists_item_skeleton);
      sKeys.put("layout/profile_user_lists_loading_item_0", ir.telraro.R.layout.profile_user_lists_loading_item);
      // The add and edit useractivity tags map to ids whose internal numbers, 150 and 151,
      // straddle the helper split. The tag table itself is flat and has no such boundary.
      sKeys.put("layout/profile_useractivity_add_item_0", ir.telraro.R.layout.profile_useractivity_add_item);
      sKeys.put("layout/profile_useractivity_edit_item_0", ir.telraro.R.layout.profile_useractivity_edit_item);
      sKeys.put("layout/recyclreview_loading_retry_view_databinding_0", ir.telraro.R.layout.recyclreview_loading_retry_view_databinding);
      sKeys.put("layout/related_business_activity_0", ir.telraro.R.layout.related_business_activity);
      sKeys.put("layout/search_activity_0", ir.telraro.R.layout.search_activity);
      sKeys.put("layout/search_filter_categoty_item_0", ir.telraro.R.layout.search_filter_categoty_item);
      sKeys.put("layout/search_filter_fragment_0", ir.telraro.R.layout.search_filter_fragment);
      sKeys.put("layout/search_ordering_dropdown_item_0", ir.telraro.R.layout.search_ordering_dropdown_item);
      sKeys.put("layout/search_pre_fragment_0", ir.telraro.R.layout.search_pre_fragment);
      sKeys.put("layout/search_result_item_0", ir.telraro.R.layout.search_result_item);
      sKeys.put("layout/search_result_list_fragment_0", ir.telraro.R.layout.search_result_list_fragment);
      sKeys.put("layout/search_result_map_fragment_0", ir.telraro.R.layout.search_result_map_fragment);
      sKeys.put("layout/search_result_map_item_0", ir.telraro.R.layout.search_result_map_item);
      sKeys.put("layout/search_suggestion_item_view_0", ir.telraro.R.layout.search_suggestion_item_view);
      sKeys.put("layout/select_guild_item_0", ir.telraro.R.layout.select_guild_item);
      sKeys.put("layout/sidewalk_blog_post_item_0", ir.telraro.R.layout.sidewalk_blog_post_item);
      sKeys.put("layout/sidewalk_blog_posts_item_0", ir.telraro.R.layout.sidewalk_blog_posts_item);
      sKeys.put("layout/sidewalk_business_bundle_item_0", ir.telraro.R.layout.sidewalk_business_bundle_item);
      sKeys.put("layout/sidewalk_business_owner_item_0", ir.telraro.R.layout.sidewalk_business_owner_item);
      sKeys.put("layout/sidewalk_fragment_0", ir.telraro.R.layout.sidewalk_fragment);
      sKeys.put("layout/sidewalk_guild_item_0", ir.telraro.R.layout.sidewalk_guild_item);
      sKeys.put("layout/sidewalk_guilds_item_0", ir.telraro.R.layout.sidewalk_guilds_item);
      sKeys.put("layout/sidewalk_menu_bundle_item_0", ir.telraro.R.layout.sidewalk_menu_bundle_item);
      sKeys.put("layout/sidewalk_menus_bundle_item_0", ir.telraro.R.layout.sidewalk_menus_bundle_item);
      sKeys.put("layout/sidewalk_neighbourhood_item_0", ir.telraro.R.layout.sidewalk_neighbourhood_item);
      sKeys.put("layout/sidewalk_neighbourhoods_item_0", ir.telraro.R.layout.sidewalk_neighbourhoods_item);
      sKeys.put("layout/sidewalk_review_header_item_0", ir.telraro.R.layout.sidewalk_review_header_item);
      sKeys.put("layout/sidewalk_user_bundle_item_0", ir.telraro.R.layout.sidewalk_user_bundle_item);
      sKeys.put("layout/sidewalk_users_bundle_item_0", ir.telraro.R.layout.sidewalk_users_bundle_item);
      sKeys.put("layout/single_comment_item_0", ir.telraro.R.layout.single_comment_item);
      sKeys.put("layout/story_add_highlight_item_0", ir.telraro.R.layout.story_add_highlight_item);
      sKeys.put("layout/story_add_item_0", ir.telraro.R.layout.story_add_item);
      sKeys.put("layout/story_add_to_highlight_item_0", ir.telraro.R.layout.story_add_to_highlight_item);
      sKeys.put("layout/story_business_story_item_0", ir.telraro.R.layout.story_business_story_item);
      sKeys.put("layout/story_creator_activity_0", ir.telraro.R.layout.story_creator_activity);
      sKeys.put("layout/story_featured_story_item_0", ir.telraro.R.layout.story_featured_story_item);
      sKeys.put("layout/story_highlight_chooser_fragment_0", ir.telraro.R.layout.story_highlight_chooser_fragment);
      sKeys.put("layout/story_highlight_creator_fragment_0", ir.telraro.R.layout.story_highlight_creator_fragment);
      sKeys.put("layout/story_highlight_editor_fragment_0", ir.telraro.R.layout.story_highlight_editor_fragment);
      sKeys.put("layout/story_highlight_item_0", ir.telraro.R.layout.story_highlight_item);
      sKeys.put("layout/story_highlight_options_fragment_0", ir.telraro.R.layout.story_highlight_options_fragment);
      sKeys.put("layout/story_stories_list_item_0", ir.telraro.R.layout.story_stories_list_item);
      sKeys.put("layout/story_viewer_fragment_0", ir.telraro.R.layout.story_viewer_fragment);
      sKeys.put("layout/user_account_settings_item_0", ir.telraro.R.layout.user_account_settings_item);
      sKeys.put("layout/user_activities_activity_0", ir.telraro.R.layout.user_activities_activity);
      sKeys.put("layout/user_activities_list_fragment_0", ir.telraro.R.layout.user_activities_list_fragment);
      sKeys.put("layout/user_lists_add_edit_business_dialog_0", ir.telraro.R.layout.user_lists_add_edit_business_dialog);
      sKeys.put("layout/user_lists_add_edit_folder_dialog_0", ir.telraro.R.layout.user_lists_add_edit_folder_dialog);
      sKeys.put("layout/user_lists_add_item_view_0", ir.telraro.R.layout.user_lists_add_item_view);
      sKeys.put("layout/user_lists_dialog_item_view_0", ir.telraro.R.layout.user_lists_dialog_item_view);
      sKeys.put("layout/user_lists_item_detail_header_view_0", ir.telraro.R.layout.user_lists_item_detail_header_view);
      // This is the last of the 201 tag entries, matching internal id 201 and the final case of
      // internalGetViewDataBinding2.
      sKeys.put("layout/user_lists_item_detail_item_view_0", ir.telraro.R.layout.user_lists_item_detail_item_view);
    }
  }
}
