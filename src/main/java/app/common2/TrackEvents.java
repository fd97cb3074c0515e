/*
 * Collects the event names the app logs for tracking, as compile-time string constants that each
 * join a page, an element and an action. Page opens use the element init with the action visit,
 * and taps use the action click. A few list views use visit with a named element instead. Several
 * pages share element names, so the same action can be matched across them by its element segment.
 * As static final String literals, the values are inlined into every class that reads them at
 * compile time, so changing one means recompiling those readers.
 */
package app.common2;

/**
 * Only constants; nothing in this class records or sends an event.
 */
public class TrackEvents {

    // 埋点事件名，格式为 页面:元素:动作
    public static final String orderDetailInitVisit = "order_detail:init:visit";
    /**
     * This tap and the page open at inviteDefaultFPageInitVisit both use the page segment
     * invite_default_f_page, so events for one page share that prefix.
     */
    public static final String inviteDefaultFPageInviteButtonClick = "invite_default_f_page:invite_button:click";
    /**
     * The page segment names a kind of list item, so one constant covers a tap on any article in
     * that list; which article was shared is not part of the name.
     */
    public static final String getCustomerMaterialArticleItemSendToFriendButtonClick = "get_customer_material_article_item:send_to_friend_button:click";
    /**
     * The search_page events are spread out: this tap, the voice, hot and history search taps, and
     * the page open at searchPageInitVisit at the end.
     */
    public static final String searchPageSearchButtonClick = "search_page:search_button:click";
    public static final String orderDetailCancleButtonClick = "order_detail:cancle_button:click";
    /**
     * invite_percent_channel_page and invite_level_or_percent_channel_page each log an open and a
     * view_cmn_button tap; only invite_percent_channel_page also has invite_button.
     */
    public static final String invitePercentChannelPageInitVisit = "invite_percent_channel_page:init:visit";
    public static final String getCustomerMaterialArticleItemShareToZoneClick = "get_customer_material_article_item:share_to_zone:click";
    public static final String searchPageVoiceSearchButtonClick = "search_page:voice_search_button:click";
    /**
     * order_detail has three events, the open, the cancle_button tap and this apply_contract tap,
     * all under that one page segment.
     */
    public static final String orderDetailApplyContractClick = "order_detail:apply_contract:click";
    public static final String invitePercentChannelPageInviteButtonClick = "invite_percent_channel_page:invite_button:click";
    /**
     * staff_list logs its open and add_staff_button, while the add-staff screens log under their
     * own page segments.
     */
    public static final String staffListInitVisit = "staff_list:init:visit";
    public static final String searchPageHotSearchItemClick = "search_page:hot_search_item:click";
    /**
     * The product_detail_article_item events reuse the element names of
     * get_customer_material_article_item, send_to_friend_button and share_to_zone, so only the
     * page segment tells the two lists apart.
     */
    public static final String productDetailArticleItemSendToFriendButtonClick = "product_detail_article_item:send_to_friend_button:click";
    public static final String invitePercentChannelPageViewCmnButtonClick = "invite_percent_channel_page:view_cmn_button:click";
    public static final String staffListAddStaffButtonClick = "staff_list:add_staff_button:click";
    public static final String searchPageHistorySearchItemClick = "search_page:history_search_item:click";
    public static final String productDetailArticleItemShareToZoneClick = "product_detail_article_item:share_to_zone:click";
    /**
     * Holds the same string as inviteLevelOrPercentChannelPageInitVisitAgain, so code comparing
     * values cannot tell which constant was used; being equal compile-time constants, even ==
     * between them is true.
     */
    public static final String inviteLevelOrPercentChannelPageInitVisit = "invite_level_or_percent_channel_page:init:visit";
    public static final String addStaffPageInitVisit = "add_staff_page:init:visit";
    /**
     * today_zone_prd_item uses the same six sharing elements as shop_prd_item and product_detail
     * (copy_url_button, save_pic_button, send_to_zone_button, wechat_share_button,
     * send_to_friend_min_card_button, send_to_friend_product_poster_button), so a given share
     * action differs across the three only in its page segment.
     */
    public static final String todayZonePrdItemCopyUrlButtonClick = "today_zone_prd_item:copy_url_button:click";
    public static final String myAdvisorInitVisit = "my_advisor:init:visit";
    public static final String inviteLevelOrPercentChannelPageInitVisitAgain = "invite_level_or_percent_channel_page:init:visit";
    public static final String addStaffPageAddByPhoneButtonClick = "add_staff_page:add_by_phone_button:click";
    public static final String todayZonePrdItemSavePicButtonClick = "today_zone_prd_item:save_pic_button:click";
    public static final String myAccountInitVisit = "my_account:init:visit";
    public static final String inviteLevelOrPercentChannelPageViewCmnButtonClick = "invite_level_or_percent_channel_page:view_cmn_button:click";
    /**
     * add_staff_page has two taps, by phone and by WeChat; add_staff_by_phone_page then logs its
     * own open, download_app_button and ensure_add_button events.
     */
    public static final String addStaffPageAddByWechatButtonClick = "add_staff_page:add_by_wechat_button:click";
    public static final String todayZonePrdItemSendToZoneButtonClick = "today_zone_prd_item:send_to_zone_button:click";
    /**
     * management_member_list and management_detail log only page opens.
     */
    public static final String managementMemberListInitVisit = "management_member_list:init:visit";
    /**
     * activity_detail actions fall into plain shares (save_to_album, share_to_friend), sends to an
     * investor or a friend investor, and poster actions such as save_poster_investor and
     * send_poster_to_zone.
     */
    public static final String activityDetailSaveToAlbumClick = "activity_detail:save_to_album:click";
    public static final String addStaffByPhonePageInitVisit = "add_staff_by_phone_page:init:visit";
    public static final String todayZonePrdItemWechatShareButtonClick = "today_zone_prd_item:wechat_share_button:click";
    public static final String managementDetailInitVisit = "management_detail:init:visit";
    public static final String activityDetailShareToFriendClick = "activity_detail:share_to_friend:click";
    public static final String addStaffByPhonePageDownloadAppButtonClick = "add_staff_by_phone_page:download_app_button:click";
    public static final String todayZonePrdItemSendToFriendMinCardButtonClick = "today_zone_prd_item:send_to_friend_min_card_button:click";
    public static final String loginPageInitVisit = "login_page:init:visit";
    public static final String activitySignUpInitVisit = "activity_sign_up:init:visit";
    public static final String addStaffByPhonePageEnsureAddButtonClick = "add_staff_by_phone_page:ensure_add_button:click";
    public static final String todayZonePrdItemSendToFriendProductPosterButtonClick = "today_zone_prd_item:send_to_friend_product_poster_button:click";
    public static final String levelInfoInitVisit = "level_info:init:visit";
    public static final String activitySignUpSignUpButtonClick = "activity_sign_up:sign_up_button:click";
    public static final String downloadAppPageInitVisit = "download_app_page:init:visit";
    public static final String shopPrdItemCopyUrlButtonClick = "shop_prd_item:copy_url_button:click";
    public static final String launchInitVisit = "launch:init:visit";
    public static final String activityDetailInitVisit = "activity_detail:init:visit";
    public static final String downloadAppPageCopyButtonClick = "download_app_page:copy_button:click";
    public static final String shopPrdItemSavePicButtonClick = "shop_prd_item:save_pic_button:click";
    /**
     * The page segment here is written startAd in camel case, unlike the snake-case segments
     * around it; string matching is case-sensitive, so it must be used exactly as written.
     */
    public static final String startAdInitVisit = "startAd:init:visit";
    public static final String myJoinedActivityListInitVisit = "my_joined_activity_list:init:visit";
    public static final String downloadAppPageShareButtonClick = "download_app_page:share_button:click";
    public static final String shopPrdItemSendToZoneButtonClick = "shop_prd_item:send_to_zone_button:click";
    public static final String investReportFileListInitVisit = "invest_report_file_list:init:visit";
    public static final String activityDetailSendToInvestorClick = "activity_detail:send_to_investor:click";
    /**
     * The index events mix element kinds: track and scroll_news are taps, recommend_product_list
     * and msgs_list use action visit with a named element instead of init, and indexInitVisit is
     * the page open.
     */
    public static final String indexTrackClick = "index:track:click";
    public static final String shopPrdItemWechatShareButtonClick = "shop_prd_item:wechat_share_button:click";
    public static final String indexScrollNewsClick = "index:scroll_news:click";
    public static final String activityDetailSendToFriendInvestorClick = "activity_detail:send_to_friend_investor:click";
    public static final String howToGetCustomerPageInitVisit = "how_to_get_customer_page:init:visit";
    public static final String productDetailCopyUrlButtonClick = "product_detail:copy_url_button:click";
    public static final String indexRecommendProductListVisit = "index:recommend_product_list:visit";
    public static final String activityDetailSavePosterInvestorClick = "activity_detail:save_poster_investor:click";
    public static final String allTrackListInitVisitK = "all_track_list:init:visitk";
    public static final String productDetailSavePicButtonClick = "product_detail:save_pic_button:click";
    public static final String indexMsgsListVisit = "index:msgs_list:visit";
    public static final String activityDetailSendPosterToFriendClick = "activity_detail:send_poster_to_friend:click";
    /**
     * Each tracking page here logs only its opening: summaries at track_access_summary_page and
     * all_access_summary_page, then access_track_record_page, access_item_track_list and
     * access_item_track_record_list.
     */
    public static final String trackAccessSummaryPageInitVisit = "track_access_summary_page:init:visit";
    public static final String productDetailSendToFriendProductPosterButtonClick = "product_detail:send_to_friend_product_poster_button:click";
    public static final String indexInitVisit = "index:init:visit";
    public static final String activityDetailSendPosterToZoneClick = "activity_detail:send_poster_to_zone:click";
    public static final String allAccessSummaryPageInitVisit = "all_access_summary_page:init:visit";
    public static final String productDetailSendToFriendMinCardButtonClick = "product_detail:send_to_friend_min_card_button:click";
    public static final String hotProductListInitVisit = "hot_product_list:init:visit";
    public static final String studyDetailInitVisit = "study_detail:init:visit";
    public static final String accessTrackRecordPageInitVisit = "access_track_record_page:init:visit";
    public static final String productDetailSendToZoneButtonClick = "product_detail:send_to_zone_button:click";
    public static final String houseTrusteeshipPageSendToInvestorClick = "house_trusteeship_page:send_to_investor:click";
    /**
     * study_detail separates page-level taps (pay_button, share_to_friend_button, save_to_album)
     * from per-item taps whose element starts with study_item_, such as study_item_pay_button; all
     * sit under the one study_detail page segment.
     */
    public static final String studyDetailPayButtonClick = "study_detail:pay_button:click";
    public static final String accessItemTrackListInitVisit = "access_item_track_list:init:visit";
    public static final String productDetailWechatShareButtonClick = "product_detail:wechat_share_button:click";
    public static final String estateProjectInfoInitVisit = "estate_project_info:init:visit";
    public static final String studyDetailShareToFriendButtonClick = "study_detail:share_to_friend_button:click";
    public static final String accessItemTrackRecordListInitVisit = "access_item_track_record_list:init:visit";
    public static final String productDetailSendPosterToFriendClick = "product_detail:send_poster_to_friend:click";
    public static final String estateHouseTrusteeshipIntroduceInitVisit = "estate_house_trusteeship_introduce:init:visit";
    public static final String studyDetailSaveToAlbumClick = "study_detail:save_to_album:click";
    public static final String productDetailSendPosterToZoneClick = "product_detail:send_poster_to_zone:click";
    public static final String customerListInitVisit = "customer_list:init:visit";
    /**
     * video_detail has only this study_lesson tap, while the video, audio and wiki lists log their
     * opens at videoListInitVisit, audioListInitVisit and wikiListInitVisit.
     */
    public static final String videoDetailStudyLessonClick = "video_detail:study_lesson:click";
    public static final String tabAddPageInitVisit = "tab_add_page:init:visit";
    public static final String productDetailSavePosterClick = "product_detail:save_poster:click";
    public static final String customerDetailInitVisit = "customer_detail:init:visit";
    public static final String studyDetailStudyItemShareButtonClick = "study_detail:study_item_share_button:click";
    /**
     * The element self_help_button appears under both tab_add_page and my_account, so only the
     * page segment tells these two taps apart.
     */
    public static final String tabAddPageSelfHelpButtonClick = "tab_add_page:self_help_button:click";
    public static final String shopPageInitVisit = "shop_page:init:visit";
    public static final String currentMounthGainsInitVisit = "current_mounth_gains:init:visit";
    public static final String studyDetailStudyItemSendToInvestorClick = "study_detail:study_item_send_to_investor:click";
    public static final String myAccountSelfHelpButtonClick = "my_account:self_help_button:click";
    public static final String shopPageShareButtonClick = "shop_page:share_button:click";
    /**
     * create_order and product_appointment both split on the customer, new_consumer versus
     * exist_consumer, with the same element names under each page segment.
     */
    public static final String createOrderNewConsumerClick = "create_order:new_consumer:click";
    public static final String studyDetailStudyItemSendToAdvisorClick = "study_detail:study_item_send_to_advisor:click";
    /**
     * The self_help_page buttons for bank_open_account, close_order_service, cooperate,
     * request_diagnosis, train_service and product_resell each share a name with a page whose open
     * and submit_button events appear later, for example bank_open_account with
     * bankOpenAccountSubmitButtonClick.
     */
    public static final String selfHelpPageBankOpenAccountButtonClick = "self_help_page:bank_open_account_button:click";
    public static final String selfHelpPageCloseOrderServiceButtonClick = "self_help_page:close_order_service_button:click";
    public static final String shopPrdItemSendToFriendMinCardButtonClick = "shop_prd_item:send_to_friend_min_card_button:click";
    public static final String withdrawsListInitVisit = "withdraws_list:init:visit";
    public static final String createOrderExistConsumerClick = "create_order:exist_consumer:click";
    public static final String studyDetailStudyItemSendToWxFriendsClick = "study_detail:study_item_send_to_wx_friends:click";
    public static final String selfHelpPageCooperateButtonClick = "self_help_page:cooperate_button:click";
    public static final String shopPrdItemSendToFriendProductPosterButtonClick = "shop_prd_item:send_to_friend_product_poster_button:click";
    public static final String studyInitVisit = "study:init:visit";
    public static final String commissionInfoListInitVisit = "commission_info_list:init:visit";
    public static final String studyDetailStudyItemSaveToAlbumClick = "study_detail:study_item_save_to_album:click";
    public static final String selfHelpPageEstateHouseTrusteeshipButtonClick = "self_help_page:estate_house_trusteeship_button:click";
    public static final String shopPrdItemSavePosterClick = "shop_prd_item:save_poster:click";
    public static final String videoListInitVisit = "video_list:init:visit";
    /**
     * collect_product_list logs its open, an item_share tap and an item_cancle_collect tap; both
     * taps carry the item_ prefix in their element.
     */
    public static final String collectProductListItemShareClick = "collect_product_list:item_share:click";
    public static final String studyDetailStudyItemPayButtonClick = "study_detail:study_item_pay_button:click";
    public static final String selfHelpPageHotSearchWordClick = "self_help_page:hot_search_word:click";
    public static final String shopPrdItemSendPosterToFriendClick = "shop_prd_item:send_poster_to_friend:click";
    public static final String audioListInitVisit = "audio_list:init:visit";
    /**
     * today_zone logs share_button and ensure_share_button as distinct events, plus
     * send_to_friend_button and share_to_zone; none of these use the today_zone_prd_item segment.
     */
    public static final String todayZoneShareButtonClick = "today_zone:share_button:click";
    public static final String studyPayPageInitVisit = "study_pay_page:init:visit";
    public static final String selfHelpPageInitVisit = "self_help_page:init:visit";
    public static final String shopPrdItemSendPosterToZoneClick = "shop_prd_item:send_poster_to_zone:click";
    public static final String wikiListInitVisit = "wiki_list:init:visit";
    public static final String todayZoneEnsureShareButtonClick = "today_zone:ensure_share_button:click";
    /**
     * study_pay_page logs its own open and pay_button, while the pay taps on study_detail
     * (pay_button and study_item_pay_button) carry the study_detail segment, so a pay tap is
     * counted under the page it came from.
     */
    public static final String studyPayPagePayButtonClick = "study_pay_page:pay_button:click";
    public static final String selfHelpPageInsuranceTrusteeshipButtonClick = "self_help_page:insurance_trusteeship_button:click";
    public static final String topicDetailShareToFriendButtonClick = "topic_detail:share_to_friend_button:click";
    public static final String wikiDetailInitVisit = "wiki_detail:init:visit";
    public static final String todayZoneSendToFriendButtonClick = "today_zone:send_to_friend_button:click";
    /**
     * Same string as activityBroadcastPageInitVisitAgain, so either constant logs the identical
     * name.
     */
    public static final String activityBroadcastPageInitVisit = "activity_broadcast_page:init:visit";
    public static final String selfHelpPagePicClick = "self_help_page:pic:click";
    public static final String topicDetailShareToZoneButtonClick = "topic_detail:share_to_zone_button:click";
    /**
     * my_collection logs its own open, and the video, audio and wiki lists log opens under their
     * own page segments: my_collection_video_list, my_collection_audio_list and
     * my_collection_wiki_list.
     */
    public static final String myCollectionInitVisit = "my_collection:init:visit";
    public static final String todayZoneShareToZoneClick = "today_zone:share_to_zone:click";
    public static final String activityBroadcastPageInitVisitAgain = "activity_broadcast_page:init:visit";
    public static final String selfHelpPagePlanBookApplyButtonClick = "self_help_page:plan_book_apply_button:click";
    public static final String discountProductListInitVisit = "discount_product_list:init:visit";
    public static final String myCollectionVideoListInitVisit = "my_collection_video_list:init:visit";
    public static final String collectProductListItemCancleCollectClick = "collect_product_list:item_cancle_collect:click";
    /**
     * Plan creation spans two page segments: create_plan for next_step_button and commit_button,
     * then create_plan_suc for view_my_plans_button.
     */
    public static final String createPlanCommitButtonClick = "create_plan:commit_button:click";
    public static final String selfHelpPageProductResellButtonClick = "self_help_page:product_resell_button:click";
    public static final String discountProductListSendToZoneButtonClick = "discount_product_list:send_to_zone_button:click";
    public static final String myCollectionAudioListInitVisit = "my_collection_audio_list:init:visit";
    public static final String collectProductListInitVisit = "collect_product_list:init:visit";
    public static final String createPlanNextStepButtonClick = "create_plan:next_step_button:click";
    public static final String selfHelpPageRequestDiagnosisButtonClick = "self_help_page:request_diagnosis_button:click";
    public static final String discountProductListSendToFriendButtonClick = "discount_product_list:send_to_friend_button:click";
    public static final String myCollectionWikiListInitVisit = "my_collection_wiki_list:init:visit";
    public static final String chooseHouseInitVisit = "choose_house:init:visit";
    public static final String createPlanSucViewMyPlansButtonClick = "create_plan_suc:view_my_plans_button:click";
    public static final String selfHelpPageSysOperateGuideButtonClick = "self_help_page:sys_operate_guide_button:click";
    public static final String discountProductDetailPosterInitVisit = "discount_product_detail_poster:init:visit";
    public static final String trainListInitVisit = "train_list:init:visit";
    public static final String articleDetailInitVisit = "article_detail:init:visit";
    /**
     * my_plan_list logs create_button, its open and item taps; plan_detail logs modify_button,
     * revoke_button and save_and_commit_button as separate events besides its open.
     */
    public static final String myPlanListCreateButtonClick = "my_plan_list:create_button:click";
    public static final String selfHelpPageTrainServiceButtonClick = "self_help_page:train_service_button:click";
    public static final String totalGainsInitVisit = "total_gains:init:visit";
    public static final String articleDetailShareToZoneClick = "article_detail:share_to_zone:click";
    public static final String myPlanListInitVisit = "my_plan_list:init:visit";
    public static final String closeOrderServicePageInitVisit = "close_order_service_page:init:visit";
    public static final String statementInfoInitVisit = "statement_info:init:visit";
    public static final String articleDetailSendToFriendClick = "article_detail:send_to_friend:click";
    public static final String myPlanListItemClick = "my_plan_list:item:click";
    public static final String closeOrderServicePageSubmitButtonClick = "close_order_service_page:submit_button:click";
    /**
     * Advisor registration logs one open per page, regist_advisor_phone_info,
     * regist_advisor_invite_code and regist_advisor_base_info, with no click events.
     */
    public static final String registAdvisorPhoneInfoInitVisit = "regist_advisor_phone_info:init:visit";
    /**
     * Login by SMS and by password log under different page segments, advisor_login_sms and
     * advisor_login_pwd, apart from the login_page open.
     */
    public static final String advisorLoginSmsInitVisit = "advisor_login_sms:init:visit";
    public static final String planDetailInitVisit = "plan_detail:init:visit";
    public static final String cooperatePageInitVisit = "cooperate_page:init:visit";
    public static final String registAdvisorInviteCodeInitVisit = "regist_advisor_invite_code:init:visit";
    public static final String advisorLoginPwdInitVisit = "advisor_login_pwd:init:visit";
    public static final String planDetailModifyButtonClick = "plan_detail:modify_button:click";
    public static final String cooperatePageSubmitButtonClick = "cooperate_page:submit_button:click";
    public static final String registAdvisorBaseInfoInitVisit = "regist_advisor_base_info:init:visit";
    /**
     * add_institution and add_institution_success are separate page segments; only the success
     * page has a tap, notice_button.
     */
    public static final String addInstitutionInitVisit = "add_institution:init:visit";
    public static final String planDetailRevokeButtonClick = "plan_detail:revoke_button:click";
    public static final String requestDiagnosisPageInitVisit = "request_diagnosis_page:init:visit";
    public static final String productListInitVisit = "product_list:init:visit";
    public static final String addInstitutionSuccessInitVisit = "add_institution_success:init:visit";
    public static final String planDetailSaveAndCommitButtonClick = "plan_detail:save_and_commit_button:click";
    public static final String requestDiagnosisPageSubmitButtonClick = "request_diagnosis_page:submit_button:click";
    public static final String productLibraryWeekRecommendClick = "product_library:week_recommend:click";
    public static final String addInstitutionSuccessNoticeButtonClick = "add_institution_success:notice_button:click";
    /**
     * On get_customer_material_page the element names the material. earnings_report and
     * finance_video each have a plain tap and a ..._share_button tap. File items share through
     * product_file_share_button, and share_product_button is a further separate tap.
     */
    public static final String getCustomerMaterialPageInitVisit = "get_customer_material_page:init:visit";
    public static final String trainServicePageInitVisit = "train_service_page:init:visit";
    public static final String productDetailShareButtonClick = "product_detail:share_button:click";
    public static final String inviteExplainInitVisit = "invite_explain:init:visit";
    public static final String getCustomerMaterialPageArticleItemClick = "get_customer_material_page:article_item:click";
    public static final String trainServicePageSubmitButtonClick = "train_service_page:submit_button:click";
    public static final String productDetailInitVisit = "product_detail:init:visit";
    public static final String inviteConsumerInviteButtonClick = "invite_consumer:invite_button:click";
    public static final String getCustomerMaterialPageEarningsReportClick = "get_customer_material_page:earnings_report:click";
    public static final String bankOpenAccountInitVisit = "bank_open_account:init:visit";
    /**
     * Besides the six sharing elements, product_detail also logs consul_online, collect,
     * load_product_book and share_button taps.
     */
    public static final String productDetailConsulOnlineClick = "product_detail:consul_online:click";
    /**
     * Inviting an advisor splits by WeChat target, send_to_wx_friends versus send_to_wx_zone,
     * under the invite_advisor segment.
     */
    public static final String inviteAdvisorSendToWxFriendsClick = "invite_advisor:send_to_wx_friends:click";
    public static final String getCustomerMaterialPageEarningsReportShareButtonClick = "get_customer_material_page:earnings_report_share_button:click";
    public static final String bankOpenAccountSubmitButtonClick = "bank_open_account:submit_button:click";
    public static final String productDetailCollectClick = "product_detail:collect:click";
    public static final String inviteAdvisorSendToWxZoneClick = "invite_advisor:send_to_wx_zone:click";
    public static final String getCustomerMaterialPageFileItemClick = "get_customer_material_page:file_item:click";
    public static final String sysOperateGuidePageInitVisit = "sys_operate_guide_page:init:visit";
    public static final String productDetailLoadProductBookClick = "product_detail:load_product_book:click";
    /**
     * invite_page has its own invite_customer_button tap, separate from invite_consumer and
     * invite_advisor, which log under their own page segments.
     */
    public static final String invitePageInviteCustomerButtonClick = "invite_page:invite_customer_button:click";
    public static final String getCustomerMaterialPageProductFileShareButtonClick = "get_customer_material_page:product_file_share_button:click";
    public static final String sysOperateGuidePageItemClick = "sys_operate_guide_page:item:click";
    public static final String productAppointmentNewConsumerClick = "product_appointment:new_consumer:click";
    /**
     * Same value as inviteConsumerInviteButtonClick, so both constants produce one identical event
     * name.
     */
    public static final String inviteConsumerInviteButtonClickAgain = "invite_consumer:invite_button:click";
    public static final String getCustomerMaterialPageFinanceVideoClick = "get_customer_material_page:finance_video:click";
    public static final String productResellPageInitVisit = "product_resell_page:init:visit";
    public static final String productAppointmentExistConsumerClick = "product_appointment:exist_consumer:click";
    public static final String nvitePageInviteAdvisorButtonClick = "nvite_page:invite_advisor_button:click";
    public static final String getCustomerMaterialPageFinanceVideoShareButtonClick = "get_customer_material_page:finance_video_share_button:click";
    public static final String productResellPageSubmitButtonClick = "product_resell_page:submit_button:click";
    /**
     * order_list and order_detail are distinct page segments, so the list and a single order's
     * page are counted apart.
     */
    public static final String orderListInitVisit = "order_list:init:visit";
    public static final String inviteDefaultFPageInitVisit = "invite_default_f_page:init:visit";
    public static final String getCustomerMaterialPageShareProductButtonClick = "get_customer_material_page:share_product_button:click";
    /**
     * The search page open sits last, apart from the other search_page events; its position has no
     * effect because each constant is read by name.
     */
    public static final String searchPageInitVisit = "search_page:init:visit";


}
