/*
 * Holds the app's constants and picks environment-specific hosts. The constants are backend
 * request paths, base URLs, mini-program page paths, key and tag strings, and a few user-facing
 * texts. getServerUrl and buildWeixinAuthUrl read the saved "domain" entry from
 * AppUtils.getDomainPrefs() on every call, so their results follow whatever domain is stored at
 * that moment. getServerUrl also lets the "ittade.server" system property override the domain
 * lookup. The request paths carry no host, so each needs a base URL before it can be used. Four
 * static fields are not final (h5TypeKey, cachedValue, enabledFlag and cachedCount), and each is a
 * single value shared by all code in the process.
 */
package app.api2;

import app.links.AppUtils;

/**
 * Every member is static, so the class is used without instances. Its static final String and int
 * fields initialised with literals are compile-time constants, which Java copies into each class
 * that reads them. After a value is changed, every class using it must be recompiled to pick up
 * the new value.
 */
public class ApiConfig {

    /**
     * Type codes for getServerUrl. Only 1, 2 and 3 map to a host there, so typeNone and typeFour
     * give an empty string (unless "ittade.server" is set: then every type gives its web root).
     */
    public static final int typeNone = 0;
    /**
     * getServerUrl tests the literal 1 rather than this field, and maps it to the first host of
     * whichever branch the saved domain selects: one host for the test gateway domain, another for
     * every other domain.
     */
    public static final int typeOne = 1;
    /**
     * getServerUrl maps the literal 2 to the second host of the branch chosen by the saved domain.
     */
    public static final int typeTwo = 2;
    /**
     * getServerUrl maps the literal 3 to the third host of the branch chosen by the saved domain.
     */
    public static final int typeThree = 3;
    /**
     * Any int outside 1 to 3, whether negative or large, gets the same result from getServerUrl as
     * this value.
     */
    public static final int typeFour = 4;

    /**
     * A relative path with a leading slash. Joined to a base URL that has no trailing slash, such
     * as apiGatewayBaseUrl, it leaves exactly one slash between host and path.
     */
    public static final String bigBendAdvisorAccessTokenPath = "/big_bend/channel_advisor/get_access_token";
    public static final String bigBendCreateOrderPath = "/big_bend/app/invest/order/create_order";
    public static final String bigBendAppointmentOrderPath = "/big_bend/app/invest/order/appiontment_order";
    public static final String bigBendTrainServicePath = "/big_bend/wo/request/trainservice";
    public static final String bigBendAdditionalServicePath = "/big_bend/wo/additional/service";
    public static final String bigBendRequestCustomPath = "/big_bend/wo/request/custom";
    public static final String bigBendBankOpenAccountPath = "/big_bend/wo/request/bankOpenAccount";
    public static final String bigBendVideoGuidePath = "/big_bend/wo/request/videoGuide";
    public static final String activityTagBankPath = "/activity/get/activityTagBank";

    public static final String appNoticeListPath = "/app/notice/list";
    public static final String activityUpdatePlayStatusPath = "/activity/update/playStatus";
    public static final String activityAddFastApplyPath = "/activity/add/fastApply";
    public static final String activityDicPath = "/activity/get/dic";
    public static final String activityInvitedActivityPath = "/activity/get/invitedActivity";
    public static final String activityApplyFieldPath = "/activity/get/applyField";
    public static final String bigBendGetCourseVideoPath = "/big_bend/app/get/course/video";
    public static final String activityCalendarPath = "/activity/get/activityCalendar";

    /**
     * optionOne to optionThree hold 1 to 3, the same numbers as typeOne to typeThree. Because
     * getServerUrl compares literal numbers, passing either set gives the same host.
     */
    public static final int optionOne = 1;
    public static final int optionTwo = 2;
    public static final int optionThree = 3;
    public static final String appNoticeReadPath = "/app/notice/read";
    public static final String appNoticeAnnouncementDetailPath = "/app/notice/announcement/detail";

    public static final String estateApartmentListPath = "/product/get/estate/apratment/list";
    /**
     * This estate path is under /app/estate, while estateApartmentListPath is under /product/get,
     * so the two estate calls use different service prefixes.
     */
    public static final String estateBlockDetailPath = "/app/estate/blockDetail";
    public static final String activityAddApplyPath = "/activity/add/addApply";
    public static final String activityDetailPath = "/activity/get/activityDetail";

    public static final String activityMyAndRecommendListPath = "/activity/get/getMyAndRecommendList";
    public static final String getAdvisorPosterListPath = "/get/advisor/poster/list";
    public static final String activityInvitedListPath = "/activity/get/invitedActivityList";
    public static final String updateAdvisorProfilePath = "/update/advisor/Profile";
    public static final String updateAdvisorCityPath = "/update/advisor/city";
    public static final String getAdvisorMyDetailPath = "/get/advisor/mydetail";
    public static final String updateAdvisorCodePath = "/update/advisor/code";
    public static final String activityFavorStudyListPath = "/activity/get/favorStudyList";
    public static final String activityStudyListPath = "/activity/get/studyList";
    public static final String activitySaveStudyLessonRecordPath = "/activity/save/studyLessionRecord";
    public static final String activityAddStudyLessonFavorPath = "/activity/add/studyLessonFavor";
    public static final String activityStudyDetailPath = "/activity/get/studyDetail";
    public static final String activityAddStudyFavorPath = "/activity/add/studyFavor";
    public static final String searchDeleteHistorySearchPath = "/search/deleteHistorySearch";
    public static final String searchListPath = "/search/searchList";
    public static final String searchPagePath = "/search/searchPage";
    public static final String searchSuggestPath = "/search/searchSuggest";
    public static final String searchTagPath = "/search/searchTag";
    /**
     * This is add/confirmStatement, while bigBendConfirmStatementV3Path is confirm/statement/v3.
     * They are distinct endpoint strings, and changing one leaves the other as it is.
     */
    public static final String bigBendConfirmStatementPath = "/big_bend/channel/add/confirmStatement";
    public static final String bigBendStatementBdChannelListPath = "/big_bend/channel/get/statementBdChannelList";
    public static final String bigBendUpdateIsStatementPath = "/big_bend/channel/update/isStatement";
    public static final String advisorChannelCommissionPath = "/advisor/get/channel/commission";
    public static final String advisorChangeNextChannelCommissionPath = "/advisor/change/next/channel/commission";
    /**
     * The base URLs end without a slash, so adding one of the leading-slash paths, for example
     * uploadBaseUrl plus webUploadPublicPath, gives a single slash at the join.
     */
    public static final String domainBaseUrl = "https://domain.alpha.example";
    public static final String uploadBaseUrl = "https://upload.alpha.example";
    public static final String apiGatewayBaseUrl = "https://api-gateway.alpha.example";
    /**
     * Unlike the other bases, this one already ends in a path segment, so an appended path lands
     * after that segment instead of directly after the host.
     */
    public static final String weixinProdBaseUrl = "https://weixin.gamma.example/prod";
    /**
     * This id is separate from the two app ids that buildWeixinAuthUrl chooses between, so editing
     * it does not change the authorize URL.
     */
    public static final String wechatAppId = "YOUR_WECHAT_APP_ID";
    public static final String miniProgramIdB = "YOUR_MINI_PROGRAM_ID_1";
    public static final String miniProgramIdC = "YOUR_MINI_PROGRAM_ID_2";
    public static final String miniProgramIdD = "YOUR_MINI_PROGRAM_ID_3";
    /**
     * The mini-program page paths come in two forms. This one, productDetailPagePath and
     * financeDetailsPagePath have no leading slash, while landingPagePath and visitingCardPagePath
     * start with one. Code that joins them to something else has to allow for both forms.
     */
    public static final String articlePagePath = "pages/article/main";
    /**
     * The value ends with "?", so a query string such as a=1&b=2 can be appended directly to give
     * ".../main?a=1&b=2". openAccountPagePath and activityDetailPagePath have the same form.
     */
    public static final String landingPagePath = "/pages/landing_page/main?";
    /**
     * The value ends with "source=", so only the value is appended: adding "x" gives
     * "...main?source=x". insurancePagePath works the same way.
     */
    public static final String trustLandingPagePath = "/pages/house_trust/trust_landing_page/main?source=";
    public static final String insurancePagePath = "/pages/after_service/insurance_landing_page/main?source=";
    public static final String openAccountPagePath = "/pages/open_account/open_account/main?";
    public static final String estateProductDetailPagePath = "pages/estate/product/product_detail/main";
    public static final String productDetailPagePath = "pages/product_detail/main";
    public static final String financeDetailsPagePath = "pages/finance_details_page/main";
    public static final String collectDetailsPagePath = "pages/collect_details/main";
    public static final String visitingCardPagePath = "/pages/visiting_card/personal_card/main";
    public static final String activityDetailPagePath = "/pages/activity/activityDetail/activityDetail?";

    //big bend
    public static final String bigBendAdvisorInviteListPath = "/big_bend/app/channel/advisor/invite/list";
    public static final String bigBendAdvisorRewardPath = "/big_bend/app/channel/advisor/reward";

    public static final String bigBendDeleteUserFavorProductPath = "/big_bend/app/channel/delete/UserFavorProduct";
    public static final String bigBendAddUserFavorProductPath = "/big_bend/app/channel/add/UserFavorProduct";
    public static final String bigBendAddPotentialUserPath = "/big_bend/app/channel/addPotentialUser";
    public static final String bigBendFinancialInviteAdvisorPath = "/big_bend/app/channel/financialdiscover/add/invite/advisor";
    public static final String bigBendSendAdvisorNoticePath = "/big_bend/app/channel/financialdiscover/send/advisor/notice";
    public static final String bigBendAddUserTrackPath = "/big_bend/app/channel/addUserTrack";
    public static final String bigBendAddUserTagByNamePath = "/big_bend/add/user/tag/by/name";
    public static final String bigBendUserDetailPath = "/big_bend/user/detail";
    public static final String bigBendProductByTypeForResellPath = "/big_bend/wo/get/product/by/type/for/resell";
    public static final String bigBendProductByTypePath = "/big_bend/wo/get/product/by/type";
    public static final String bigBendApplyForCooperatePath = "/big_bend/wo/apply/for/cooperate";
    public static final String bigBendInvestPlanPath = "/big_bend/wo/invest/plan";
    public static final String bigBendGetOrdersPath = "/big_bend/wo/get/orders";
    public static final String bigBendCreateHousePath = "/big_bend/app/invest/order/create_house";
    public static final String bigBendAddOrUpChannelAdvisorBankPath = "/big_bend/app/channel/addOrUpChannelAdvisorBank";
    public static final String bigBendZyAwardPath = "/big_bend/app/zy/award";
    public static final String companyWebsiteUrl = "http://www.gamma.example/#/?_k=1kbvwc";
    public static final String sampleDocumentUrl = "https://filehz.alpha.example/20191129/4bb4b9119df866bc31a50f0a0c388133.pdf";
    public static final String sampleMediaUrl = "https://file.alpha.example/media/20181031/841dba62-3f9a-4c96-be7f-11cf5aff4db1.pdf";
    public static final String bigBendWoGetWxCodePath = "/big_bend/wo/getwxcode";
    public static final String bigBendEasemobRegisterPath = "/big_bend/app/channel/easemob/register";
    public static final String bigBendWoGetBankAccountListPath = "/big_bend/wo/getbankaccount/list";

    public static final String appProductSubtypePath = "/app/product/subtype";

    public static final String advisorMyCustomerPath = "/get/advisor/myCustomer";
    public final static String appAddAdvisorOpenExperienceVipPath = "/app/add/adviosr/openExperienceVip";
    public final static String appCheckAdvisorExperienceVipPath = "/app/check/adviosr/experienceVip";
    /**
     * These are plain tag and key strings, not paths, and have no leading slash.
     */
    public final static String loginTag = "login";
    public final static String informationTag = "information";
    /**
     * Whatever uses these keys sees only the value. Renaming the constant is harmless, but editing
     * the value changes the key itself.
     */
    public final static String isVipKey = "is_vip";
    public final static String isLegalizeKey = "is_legalize";
    /**
     * The stored text is exactly the value as written, whatever the constant's name suggests, and
     * editing it changes the key.
     */
    public final static String itemInformationType = "item_informatino";
    public static final String appNoticeMyListPath = "/app/notice/mylist";
    public static final String advisorAddMemberOrderByAliPayPath = "/advisor/add/member/orderByAliPay";
    public static final String advisorAddMemberOrderByWxPath = "/advisor/add/member/orderByWx";
    public static final String advisorCardSummaryPath = "/advisor/card/summary";
    public static final String advisorCardIndexPath = "/advisor/card/index";
    public static final String advisorCardEditCommonPath = "/advisor/card/edit/common";
    public static final String advisorCardEditExtraPath = "/advisor/card/edit/extra";
    public static final String advisorCardDelTagPath = "/advisor/card/del/tag";
    public static final String advisorCardAddTagPath = "/advisor/card/add/tag";
    public static final String advisorCardDelWorkPath = "/advisor/card/del/work";
    public static final String advisorCardAddWorkPath = "/advisor/card/add/work";
    public static final String advisorCardDelHonorPath = "/advisor/card/del/honor";
    public static final String advisorCardAddHonorPath = "/advisor/card/add/honor";
    /**
     * appProductPlanListPath2 holds the same string. Because they are separate constants, changing
     * this one leaves that one on the old path.
     */
    public static final String appProductPlanListPath = "/app/product/plan/list";
    public static final String appProductPlanCountPath = "/app/product/plan/count";
    public static final String activityKeyWordListPath = "/activity/get/KeyWordList";
    public static final String activityFrontSignPath = "/activity/front/sign";
    public static final String activitySearchParamPath = "/activity/search/param";
    public static final String activityFavorListPath = "/activity/favor/list";
    public static final String activityAppliedListPath = "/activity/get/appliedActivityList";
    public static final String activitySaveFavorPath = "/activity/save/activityFavor";
    public static final String activityIndexPath = "/activity/get/index";
    public static final String obtainChannelGetLegalizeByLoginPath = "/obtain/app/channel/getLegalizeByLogin";
    public static final String bigBendWoIndexPath = "/big_bend/wo/index";
    public static final String userFinanceTagBiInfoPath = "/user/finance/tag/bi/info";
    public static final String appAdvisorUpdateArticleShareSetInfoPath = "/app/advisor/update/articleShareSetInfo";
    public static final String appAdvisorGetArticleShareSetInfoPath = "/app/advisor/get/articleShareSetInfo";
    public static final String appFinanceCommentPagePath = "/app/finance/comment/page";
    public static final String appFinanceCommentPath = "/app/finance/comment";
    public static final String appFinanceFavorPath = "/app/finance/favor";
    public static final String appProductHotListPath = "/app/product/hot_list";
    public static final String appProductFavorListPath = "/app/product/favor/list";
    public static final String appCommonCarouselListPath = "/app/common/carousel_list";
    public static final String appCommonCmsContentInfoPath = "/app/common/cms_content/info";
    public static final String appQrcodeCreatePath = "/app/qrcode/create";
    public static final String appCommonVersionCheckPath = "/app/common/version/check";
    public static final String basePushRegistrationPath = "/base/add/jpush/registration";
    public static final String appChannelGetChannelInvitePath = "/app/channel/get/channelInvite";
    public static final String appProductPlanTemplatePath = "/app/product/plan/template";
    public static final String appProductInsuranceSublineNameListPath = "/app/product/insurance/sublineName/list";
    public static final String appProductInsuranceCommissionListPath = "/app/product/insurance/commission/list";
    public static final String appProductPlanAdvancedMedicalOptionsPath = "/app/product/plan/advanced_medical/options";
    public static final String appProductPlanDetailPath = "/app/product/plan/detail";
    public static final String appProductPlanUpdatePath = "/app/product/plan/update";
    public static final String appProductPlanOpenFilePath = "/app/product/plan/open_file";
    public static final String appProductPlanSubmitPath = "/app/product/plan/submit";
    public static final String appProductPlanCancelPath = "/app/product/plan/cancel";
    public static final String appProductPlanQuoteCheckPath = "/app/product/plan/quote/check";
    public static final String obtainConfirmationRatePath = "/obtain/app/order/confirmation/rate";//确认费率接口
    public static final String obtainPendingOrderListPath = "/obtain/app/order/pending/list";
    public static final String obtainPendingOrderDetailPath = "/obtain/app/order/pending/detail";
    public static final String obtainPendingOrderFollowAddPath = "/obtain/app/order/pending/follow/add";
    public static final String obtainCanInviteZyPath = "/obtain/app/can/invite/zy";
    public static final String advisorGetStatementBankPath = "/advisor/get/statement/bank";
    public static final String appAdvisorProfitDetailAllPath = "/app/advisor/profit/detail/all";
    public static final String appAdvisorProfitInfoAllPath = "/app/advisor/profit/info/all";
    /**
     * There are three user-list paths: get_user_list under /big_bend/app/channel, and
     * getUserList/v2 and getUserList/v3 under /big_bend/channel. Each is its own constant, so
     * moving to another version means using a different field.
     */
    public static final String bigBendChannelUserListV3Path = "/big_bend/channel/getUserList/v3";
    /**
     * Uses of the field below are flagged as deprecated. bigBendStatementListV3Path, next to it,
     * holds the v3 form of the same list path.
     */
    @Deprecated
    public static final String bigBendChannelStatementListPath = "/big_bend/channel/get/statementList";
    public static final String bigBendStatementListV3Path = "/big_bend/channel/get/statementList/v3";
    public static final String bigBendConfirmStatementV3Path = "/big_bend/channel/confirm/statement/v3";
    public static final String advisorGetAdvisorTrackListPath = "/advisor/get/getAdvisorTrackList";
    public static final String advisorGetAdvisorTrackDetailPath = "/advisor/get/getAdvisorTrackDetail";
    public static final String advisorGetAppDownloadUrlV2Path = "/advisor/get/getAPPDownloadUrl/v2";
    /**
     * Three bank-detail paths sit side by side: this one and the v2 and v3 ones that follow. They
     * are separate strings, so the caller chooses the version by choosing the field.
     */
    public static final String advisorGetBankDetailPath = "/advisor/get/bankDetail";
    public static final String advisorGetBankDetailV2Path = "/advisor/get/bankDetail/v2";
    public static final String advisorGetBankDetailV3Path = "/advisor/get/bankDetail/v3";
    public static final String obtainProcessDetailListPath = "/obtain/app/order/process/detail/list";
    public static final String obtainV4OrderListPath = "/obtain/app/v4/order/list";
    public static final String obtainDetailOfAdvisorPath = "/obtain/app/order/detail_of_advisor";
    public static final String obtainAdvisorInfoPath = "/obtain/app/channel/advisor_info";
    public static final String obtainAdvisorBdDetailPath = "/obtain/app/channel/getAdvisorBdDetail";
    public static final String appChannelCheckExistPath = "/app/channel/check_exist";
    public static final String appChannelRegisterCheckIntroCodePath = "/app/channel/register/check_intro_code";
    public static final String obtainCancelByAdvisorPath = "/obtain/app/order/cancel_by_advisor";
    public static final String appInsuranceCanAppointPath = "/app/insurance/can/appoint";
    public static final String bigBendOrderDetailOfInsurancePath = "/big_bend/app/v3/order/detail_of_insurance";
    public static final String advisorGetCmnRuleListPath = "/advisor/get/cmn/rule/list";
    public static final String advisorGetCmnRuleListForModifyPath = "/advisor/get/cmn/rule/list/for/modify";
    public static final String advisorSaveConfigCmnRecordV2Path = "/advisor/save/config/cmn/record/v2";
    public static final String advisorGetInsuranceCmnRuleListPath = "/advisor/get/insurance/cmn/rule/list";
    public static final String advisorGetInsuranceCmnRuleListForModifyPath = "/advisor/get/insurance/cmn/rule/list/for/modify";
    public static final String appCommonAccessDistrictPath = "/app/common/access_district";
    public static final String appAdvisorProfitInfoPath = "/app/advisor/profit/info";
    public static final String appAdvisorProfitDetailPath = "/app/advisor/profit/detail";
    public static final String appAdvisorProfitDetailPresentPath = "/app/advisor/profit/detail/present";
    public static final String appAdvisorProfitCollectPath = "/app/advisor/profit/collect";
    /**
     * The value ends with a slash, so anything appended goes after it, for example
     * "/app/common/send_pic/" plus "abc" gives ".../send_pic/abc". appCommonCheckPicSendSmsPath
     * ends the same way.
     */
    public static final String appCommonSendPicPath = "/app/common/send_pic/";
    public static final String appCommonCheckSmsPath = "/app/common/check_sms";
    public static final String appCommonCheckPicSendSmsPath = "/app/common/check_pic_send_sms/";
    public static final String appManagementTeamListPath = "/app/management/team_list";
    public static final String pcInstituteBasicInfoPath = "/pc/institute/get/basic/info";
    public static final String appWeixinApppayPath = "/app/weixin/apppay.json";
    public static final String webFfUploadPath = "/web/ff/upload";

    public static final String bigBendStudyOrderAlipayPath = "/big_bend/study/order/alipay";
    public static final String appChannelGetAdvisorByLoginPath = "/app/channel/getAdvisorByLogin";

    public static final String bigBendBindingUserPath = "/big_bend/channel/bindingUser";
    public static final String bigBendAddLegalizePath = "/big_bend/app/channel/addLegalize";
    public static final String bigBendBindingUserListPath = "/big_bend/channel/bindingUserList";
    public static final String bigBendSearchUserTrackPath = "/big_bend/channel/searchUserTrack";
    public static final String chatGroupInfoPath = "/chat/getChatGroupInfo";
    public static final String chatMyChatInfoPath = "/chat/myChatInfo";
    public static final String chatGroupListPath = "/chat/chatGroupList";
    public static final String chatMessageListPath = "/chat/messageList";
    public static final String chatScrollMessagesPath = "/chat/scrollMessages";
    public static final String bigBendAdvisorTagLibraryPath = "/big_bend/get/advisor/tag/library";
    public static final String bigBendUserTagPath = "/big_bend/get/user/tag";

    public static final String appFfProvicesPath = "/app/ff/provices";
    public static final String appFfCityPath = "/app/ff/city";
    public static final String ffProductPermiumCalculatePath = "/app/ff/product/permium/calculate";

    public static final String appFfProductManagementsPath = "/app/ff/product/managements";
    public static final String appFfProductItemsPath = "/app/ff/product/items";

    public static final String chatOneToOneMessageListPath = "/chat/oneToOne/messageList";
    public static final String chatOneToOneSayMsgPath = "/chat/oneToOne/sayMsg";
    public static final String chatUpdateMemberInfoPath = "/chat/updateMemberInfo";
    public static final String basePageHeartBeatsPath = "/base/page/heart/beats";
    public static final String trackSaveOrUpdatePath = "/vendor/track/saveOrUpdate";
    public static final String advisorGetStaffListPath = "/advisor/get/staffList";
    public static final String bigBendZyBasicPath = "/big_bend/app/zy/basic";
    public static final String bigBendZyInviteListPath = "/big_bend/app/zy/invite/list";
    public static final String bigBendZyInviteBasicPath = "/big_bend/app/zy/invite/basic";
    /**
     * Unlike the key constants around it, this field is not final. It is a shared static that any
     * code can reassign at runtime, so reads see the latest assignment rather than a value fixed
     * when the code was built.
     */
    public static String h5TypeKey = "h5type";

    public static final String bigBendModifyInfoPath = "/big_bend/app/channel/modify_info";

    public static final String bigBendPotentialUserDetailPath = "/big_bend/app/channel/get_potential_user_detail";
    public static final String bigBendChannelUserListPath = "/big_bend/app/channel/get_user_list";
    public static final String bigBendMyUserExistPath = "/big_bend/app/channel/my_user/exist";
    public static final String bigBendGetUserListV2Path = "/big_bend/channel/getUserList/v2";
    public static final String appNoticeBankPath = "/app/notice/bank";
    public static final String appNoticeBankV1Path = "/app/notice/bank/v1";
    public static final String webUploadPublicPath = "/web/upload/public";

    public static final String bigBendWoCloseOrderServicePath = "/big_bend/wo/closeorder/service";
    public static final String advisorGetMyChannelListV2Path = "/advisor/get/myChannelList/v2";
    public static final String userDelTrackPath = "/user/del/track";
    public static final String advisorUpdateClaimPath = " /advisor/update/claim";
    /**
     * Despite the similar names, this value uses "/article/list" and productAdvisorArticleListPath
     * uses "/articleList", so the two point at different paths.
     */
    public static final String productAdvisorArticleListPath2 = "/product/get/advisor/article/list";
    public static final String productAdvisorArticleListPath = "/product/get/advisor/articleList";
    public static final String productArticleListV2Path = "/product/get/article/list/v2";
    public static final String productArticleListV3Path = "/product/get/article/list/v3";
    /**
     * Like the article-list pair above, this path ("favorArticle/list") and
     * productFavorArticleSimpleListPath ("favor/article/list") are different strings.
     */
    public static final String productFavorArticleListPath = "/product/get/favorArticle/list";
    public static final String productFavorArticleSimpleListPath = "/product/get/favor/article/list";
    public static final String productInstituteProductTypePath = "/product/get/instituteProductType";
    public static final String productInstituteProductRelPath = "/product/get/instituteProductRel";
    public static final String productAdvisorPreferenceTagPath = "/product/get/advisor/preference/tag";
    public static final String productListSelectProductPath = "/product/get/app/article/listSelectProduct";
    public static final String productTagHobbyPath = "/product/get/productTagHobby";
    public static final String productTagHobbyOverviewPath = "/product/get/productTagHobbyOverview";
    public static final String productMyListPath = "/product/my/list";
    public static final String productTagListV37Path = "/product/get/tag/list/v37";
    public static final String productFundDetailChartPath = "/product/fund/fundDetailChart";
    public static final String productFundDetailPagePath = "/product/fund/fundDetailPage";
    public static final String productTagSalesSuggestionPath = "/product/get/productTagSalesSuggestion";
    public static final String productPosterListPath = "/product/get/poster/list";
    public static final String productSaveAdvisorArticlePath = "/product/save/advisor/article";
    public static final String productMaterialPath = "/product/get/material";
    public static final String productCheckArticleListPath = "/product/check/article/list";
    public static final String productWxArticlePath = "/product/get/wx/article";
    public static final String productForbiddenCnlProductCmnFloatRemindPath = "/product/add/forbiddenCnlProductCmnFloatRemind";
    public static final String productFinanceSubCommissionPath = "/product/get/finance/subCommission";
    public static final String productFinanceWaterMarkPdfPath = "/product/finance/getWaterMarkPdf";
    public static final String productFinanceWaterMarkPdfViewerPath = "/product/finance/getWaterMarkPdfWithViewer";
    public static final String productEstateHouseListPath = "/product/get/estate/houseList";
    public static final String productAddCnlProductCmnFloatPath = "/product/add/cnlProductCmnFloat";
    public static final String productTopicBankPath = "/product/get/topicBank";
    /**
     * The visit and share statistics paths share the /vendor/track/get prefix. The user-track
     * paths use /big_bend/user, so the two groups go to different prefixes.
     */
    public static final String trackListAdvisorShareVisitHistoryPath = "/vendor/track/get/listAdvisorShareVisitHistory";

    public static final String trackAdvisorShareStatisticsPath = "/vendor/track/get/advisorShareStatistics";
    public static final String trackVisitDetailPath = "/vendor/track/get/visitDetail";
    public static final String trackListUserTrackPath = "/vendor/track/get/listUserTrack";
    public static final String trackModuleVisitStatisticsPath = "/vendor/track/get/moduleVisitStatistics";
    public static final String trackListModuleUserTrackPath = "/vendor/track/get/listModuleUserTrack";
    public static final String trackListModuleVisitPath = "/vendor/track/get/listModuleVisit";
    public static final String trackListModuleUserVisitDetailPath = "/vendor/track/get/listModuleUserVisitDetail";
    public static final String trackListVisitHistoryPath = "/vendor/track/get/listVisitHistory";
    public static final String trackCrmVisitDetailPath = "/vendor/track/get/crm/visitDetail";
    public static final String bigBendUserAccessTrackPath = "/big_bend/user/access/track";
    public static final String trackDelUnreadArticleFlagPath = "/vendor/track/del/unread/article/flag";
    public static final String bigBendUserBasicTrackInfoPath = "/big_bend/user/basic/track/info";
    public static final String productArticleTagPath = "/product/article/tag";
    public static final String bigBendUserTrackPath = "/big_bend/user/track";
    public static final String appChannelUpdateSelfHelpStatusPath = "/app/channel/update/self/help/status";
    public static final String appNoticeReadAllPath = "/app/notice/read/all";
    public static final String bigBendAddArchivesPath = "/big_bend/app/channel/addArchives";

    public static final String bigBendProductIntroducePath = "/big_bend/wo/product/introduce";
    /**
     * Holds the same string as bigBendBankOpenAccountPath. Because they are two separate
     * constants, editing one leaves the other unchanged.
     */
    public static final String bigBendRequestBankOpenAccountPath = "/big_bend/wo/request/bankOpenAccount";
    public static final String bigBendNewProductResellPath = "/big_bend/wo/newproduct/resell";

    public static final String h5MiniQrcodePath = "/h5/mini/qrcode";
    public static final String accessStreamVisitRecordPath = "/access_stream/mx/app/visit/record";
    public static final String advisorUpdateActiveStaffAccountPath = "/advisor/update/activeStaffAccount";
    public static final String advisorAddStaffPath = "/advisor/add/staff";
    public static final String advisorUpdateSetStaffAdminPath = "/advisor/update/setStaffAdmin";
    public static final String advisorStaffBasicInfoPath = "/advisor/get/staffBasicInfo";

    public static final String appChannelAdvisorLoginByPwdPath = "/app/channel/advisorLoginByPwd";
    public static final String appChannelAdvisorLoginByVerifyPath = "/app/channel/advisorLoginByVerify";

    public static final String bigBendUserVisitTrendPath = "/big_bend/user/visitTrend";
    public static final String bigBendUserInterestDistributionPath = "/big_bend/user/interestDistribution";
    /**
     * The statistics paths in this group all begin with /bi/get, while the trend and interest
     * paths above use /big_bend/user.
     */
    public static final String biVisitPeopleStatisticsPath = "/bi/get/visitPeopleStatistics";
    public static final String biVisitPeopleAreaStatisticsPath = "/bi/get/visitPeopleAreaStatistics";
    public static final String biVisitPeopleGenderStatisticsPath = "/bi/get/visitPeopleGenderStatistics";
    public static final String biVisitContentTop10Path = "/bi/get/visitContentTop10";
    public static final String biClueTransStatisticaPath = "/bi/get/clueTransStatistica";
    public static final String bigBendUserAccessTrackBasicPath = "/big_bend/user/access/track/basic";

    public static final String advisorAppChannelBankPath = "/advisor/app/channel/bank";

    public static final String bigBendGetUserBasicInfo2Path = "/big_bend/app/global/get/user/basic/info";

    /**
     * The tag values mix capitalised forms ("Manner", "CollectData") with lowercase ones
     * ("circle", "only"). Java string comparison is case-sensitive, so each value only matches its
     * exact spelling and case.
     */
    public final static String mannerTag = "Manner";
    public final static String circleTag = "circle";
    public final static String onlyTag = "only";
    public final static String collectDataTag = "CollectData";
    /**
     * These user-facing Chinese texts mean "network connection failed" and "loading". As Java
     * constants rather than Android string resources, they are not swapped per locale by the
     * resource system.
     */
    public final static String localizedNetworkErrorText = "网络连接失败";
    public final static String localizedLoadingText = "正在加载";

    /**
     * An int, unlike the two String values after it.
     */
    public static final int maxPageSize = 10;
    /**
     * oneValue and minusOneValue are Strings, not ints, so they go straight into string fields or
     * maps without conversion. Parsing them with Integer.parseInt yields 1 and -1.
     */
    public static final String oneValue = "1";
    public static final String minusOneValue = "-1";

    public static final String servicePhoneNumber = "400-000-0000";

    /**
     * A different path from advisorChangeNextChannelCommissionPath, which adds /next/channel
     * before /commission.
     */
    public static final String advisorChangeCommissionPath = "/advisor/change/commission";

    public static final String bigBendChannelAdvisorAccessTokenPath = "big_bend/channel_advisor/get_access_token";
    public static final String appManagementDetailPath = "/app/management/detail";

    public final static String contextKey = "context";
    public final static String btypeKey = "btype";
    public final static String titleKey = "title";
    public final static String idKey = "id";

    public static final String activityListPath = "/activity/get/activityList";
    public static final String appStartUpPath = "/app/start/up";
    public static final String userArchInfoPath = "/user/get/arch/info";
    public static final String productHobbyPath = "/product/get/productHobby";
    public static final String bigBendFfPlanApplyParamPath = "/big_bend/app/ffplan/apply_param";
    public static final String productFundArchivesPath = "/product/fund/fundArchives";
    public static final String productArticlePreferencePath = "/product/get/articlePreference";
    public static final String productDynamicListPath = "/product/get/dynamic/list";
    public static final String productAppIndexPath = "/product/get/app/index";
    public static final String appChannelLevelCategoryPath = "/app/channel/getLevelCategory";
    public static final String appFinanceBankInfoByInvestorPath = "/app/finance/getBankInfoByInvestor";
    public static final String appCommonIsShowSensitivePath = "/app/common/is/show/sensitive";
    public static final String productMiniEstateFillInPath = "/product/get/mini/estate/fill_in";
    public static final String appProductFinanceCommissionPath = "/app/product/finance/commission";
    public static final String pcInstituteUpdateBasicInfoPath = "/pc/institute/update/basic/info";
    public static final String productAdvisorArticlePath = "/product/get/advisor/article";
    public static final String appCommissionSetTypePath = "/app/commission/set/type";
    public static final String advisorUpdateHasJoinStatusPath = "/advisor/update/hasJoinStatus";
    public static final String noticeAdvisorReadV1Path = "/notice/advisor/read/v1";
    public static final String appCommissionListInPtyPath = "/app/commission/list/in_pty";
    public static final String productAdvisorArticleDelPath = "/product/advisor/article/del";
    public static final String productAdvisorArticleTeachVideoPath = "/product/advisor/article/teach/video";
    public static final String productUpdateInstituteProductRelPath = "/product/update/instituteProductRel";
    public static final String appChannelAddChannelApplyPath = "/app/channel/addChannelApply";
    public static final String bigBendUpPasswordPath = "/big_bend/app/channel/upPassword";
    public static final String advisorGetMyUnclaimedChannelListPath = "/advisor/get/myUnclaimedChannelList";
    public static final String bigBendResetPasswordPath = "/big_bend/app/channel/reset_password";
    /**
     * The same string as appProductPlanListPath. The two are independent constants, so edits to
     * one do not carry over to the other.
     */
    public static final String appProductPlanListPath2 = "/app/product/plan/list";
    public static final String advisorGetMyChannelDetailPath = "/advisor/get/myChannelDetail";
    public static final String appChannelAddChannelInvitePath = "/app/channel/add/channelInvite";
    public static final String productTrainDataPath = "/product/get/trainData";
    public static final String productListPath = "/product/get/list";
    public static final String productDetailPath = "/product/get/detail";
    public static final String passportAdvisorLogoutPath = "/passport/advisor/logout";
    /**
     * A mutable shared static with no initializer, so it is null until some code assigns it.
     */
    public static String cachedValue;

    // 按当前域名返回对应环境的服务地址
    public static String getServerUrl(int type) {
        // The setting that points the app's API at another server (as RetrofitClient reads it) gives its web pages too.
        if (System.getProperty("ittade.server") != null) return System.getProperty("ittade.server") + "h5";
        // The property check above returns its value with "h5" appended as plain text, so a value
        // ending in "/" gives ".../h5", while one without the slash runs "h5" into its last
        // segment. Otherwise the saved "domain" string is read on each call, defaulting to "" when
        // nothing is stored. An empty value contains no host, so it falls to the else branch.
        String spurl = AppUtils.getDomainPrefs().getString("domain", "");

        // contains is a substring test, so any saved domain that includes the test gateway URL,
        // even with more text after it, picks the first set of hosts. Every other domain takes the
        // else branch, including the value of apiGatewayBaseUrl, which lacks the "test-" part.
        if (spurl.contains("https://test-api-gateway.alpha.example")) {
            // Types are matched by literal number 1, 2 or 3. Any other value leaves this if chain
            // without returning and reaches the final return.
            if (type == 1) {
                return "https://invest.alpha.example";
            } else if (type == 2) {
                return "https://badlands.alpha.example";
            } else if (type == 3) {
                return "https://wx.alpha.example";
            }
        } else {
            // The same number-to-position mapping as the branch above, but to the hosts used for
            // every domain other than the test gateway.
            if (type == 1) {
                return "https://invest.beta.example";
            } else if (type == 2) {
                return "https://bd.beta.example";
            } else if (type == 3) {
                return "https://teton.beta.example";
            }
        }
        // Reached for any type other than 1, 2 or 3 when the property is unset. The caller gets ""
        // rather than null, so appending a path yields just the path with no host.
        return "";
    }

    /**
     * Public and not final, so its value is whatever was last assigned anywhere in the process; it
     * starts at true.
     */
    public static boolean enabledFlag = true;

    /**
     * Builds a WeChat OAuth2 authorize URL with the snsapi_userinfo scope and state fixed to
     * STATE. The app id is chosen from the saved domain. redirectUri is placed into the query
     * verbatim because String.format applies no URL encoding, so any encoding has to be done
     * before the call.
     */
    public static String buildWeixinAuthUrl(String redirectUri) {
        // Read on each call with "" as the default, so a missing or empty domain selects the
        // second app id.
        String spurl = AppUtils.getDomainPrefs().getString("domain", "");
        // A substring test against the value of apiGatewayBaseUrl. The test gateway URL does not
        // contain that text because of its "test-" prefix, so it also gets the second id.
        String appid = spurl.contains("https://api-gateway.alpha.example") ? "YOUR_WECHAT_AUTH_APP_ID_1" : "YOUR_WECHAT_AUTH_APP_ID_2";
        // The pieces are joined into one template before formatting, and its two %s slots are
        // filled in order: appid first, then redirectUri. Percent signs inside redirectUri, as in
        // an already encoded URL, are copied unchanged because arguments are not parsed as format
        // specifiers. A null redirectUri is written as the text "null".
        return String.format("https://open.weixin.qq.com/connect/oauth2/authorize?" +
                "appid=%s&" +
                "redirect_uri=%s&" +
                "response_type=code&&" +
                "scope=snsapi_userinfo&" +
                "state=STATE", appid, redirectUri);
    }

    /**
     * A public, non-final int that starts at 0. Like the other non-final statics, it keeps its
     * value for the life of the process unless something assigns it.
     */
    public static int cachedCount = 0;
}
