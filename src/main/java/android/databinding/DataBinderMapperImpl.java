package android.databinding;

import cn.welbenix.mapgo.R;

/**
 * Maps data binding layout tags to layout resource ids, and binding variable ids to their names.
 * The answer comes only from the literal tables in this class, so a layout or variable missing
 * here cannot be resolved through this mapper. Most ids come from the app's own R class, but a few
 * entries point at the R classes of other modules. Those entries must keep pointing at whichever
 * module owns the layout.
 */
class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Creates the binding of a layout over its inflated root view, or returns null when the layout
   * has no binding class. Each binding class checks the root tag itself and rejects a view that
   * was not inflated from its layout. The classes are named rather than referenced, so a binding
   * class that is not in the build fails only for its own layout.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, android.view.View view, int layoutId) {
    switch(layoutId) {
      case cn.welbenix.mapgo.R.layout.view_head_hail_fellow:
        return bind("cn.welbenix.mapgo.databinding.HailFellowHeadView", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_guide:
        return bind("cn.welbenix.mapgo.databinding.ActivityGuideBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_set_up_group:
        return bind("cn.welbenix.mapgo.databinding.ActivitySetUpGroupBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_contract:
        return bind("cn.welbenix.mapgo.databinding.ActivityContractBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_contract_hall:
        return bind("cn.welbenix.mapgo.databinding.ActivityContractHallBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_alipay_bind:
        return bind("cn.welbenix.mapgo.databinding.ActivityAlipayBindBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_boardcast_classprepare:
        return bind("cn.welbenix.mapgo.databinding.ActivityBoardcastClassprepareBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_broadcast_editexplain:
        return bind("cn.welbenix.mapgo.databinding.ActivityBroadcastEditexplainBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_boardcast_editinfo:
        return bind("cn.welbenix.mapgo.databinding.ActivityBoardcastEditinfoBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_seiyuu_list:
        return bind("cn.welbenix.mapgo.databinding.ActivitySeiyuuListBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_pao_pao_circle:
        return bind("cn.welbenix.mapgo.databinding.ActivityPaoPaoCircleBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_others_joined_paopao:
        return bind("cn.welbenix.mapgo.databinding.ActivityOthersJoinedPaopaoBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_pp_circle_item_only_text:
        return bind("cn.welbenix.mapgo.databinding.ActivityPpCircleItemOnlyTextBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_balance_bill:
        return bind("cn.welbenix.mapgo.databinding.ActivityBalanceBillBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.include_sale_top:
        return bind("cn.welbenix.mapgo.databinding.IncludeSaleTopBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_opinion:
        return bind("cn.welbenix.mapgo.databinding.ActivityOpinionBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_chat_room:
        return bind("cn.welbenix.mapgo.databinding.ActivityChatRoomBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.fragment_others_moment:
        return bind("cn.welbenix.mapgo.databinding.FragmentOthersMomentBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_moment_comment:
        return bind("cn.welbenix.mapgo.databinding.ActivityMomentCommentBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_my_opin:
        return bind("cn.welbenix.mapgo.databinding.ItemMyOpinBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.fragment_live_rank_list_anchor:
        return bind("cn.welbenix.live.databinding.FragmentLiveRankListAnchorBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_my_blacklist:
        return bind("cn.welbenix.mapgo.databinding.ItemMyBlacklistBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_m_add_hail_fellow:
        return bind("cn.welbenix.mapgo.databinding.ActivityMAddHailFellowBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_withdraw:
        return bind("cn.welbenix.mapgo.databinding.ActivityWithdrawBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_my_bubble:
        return bind("cn.welbenix.mapgo.databinding.ActivityMyBubbleBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.fragment_tag_auther:
        return bind("cn.welbenix.mapgo.databinding.FragmentTagAutherBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.fragment_my_enioy:
        return bind("cn.welbenix.mapgo.databinding.FragmentMyEnioyBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_tribe_package:
        return bind("cn.welbenix.live.databinding.ActivityTribePackageBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_flashchat_details:
        return bind("cn.welbenix.mapgo.databinding.ActivityFlashchatDetailsBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_talent_vali:
        return bind("cn.welbenix.mapgo.databinding.ActivityTalentValiBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_others_info_selftimer:
        return bind("cn.welbenix.mapgo.databinding.ItemOthersInfoSelftimerBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_mutiitem_title:
        return bind("cn.welbenix.live.databinding.ItemMutiitemTitleBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.social_fragment_home_page_recommend:
        return bind("com.example.social.databinding.SocialFragmentHomePageRecommendBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_loveclass:
        return bind("cn.welbenix.mapgo.databinding.ItemLoveclassBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_my_soap_details:
        return bind("cn.welbenix.mapgo.databinding.ActivityMySoapDetailsBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_my_collection:
        return bind("cn.welbenix.mapgo.databinding.ActivityMyCollectionBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.fragment_contract_hall:
        return bind("cn.welbenix.mapgo.databinding.FragmentContractHallBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_topic_details:
        return bind("cn.welbenix.mapgo.databinding.ActivityTopicDetailsBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_radio_room_chat:
        return bind("cn.welbenix.mapgo.databinding.ActivityRadioRoomChatBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_radio_room:
        return bind("cn.welbenix.mapgo.databinding.ItemRadioRoomBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.fragment_home_head_contract:
        return bind("cn.welbenix.mapgo.databinding.FragmentHomeHeadContractBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_oneday_mycard:
        return bind("cn.welbenix.mapgo.databinding.ActivityOnedayMycardBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_about:
        return bind("cn.welbenix.mapgo.databinding.ActivityAboutBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_square_search_second:
        return bind("cn.welbenix.mapgo.databinding.ActivitySquareSearchSecondBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.fragment_flashchat_videodetails:
        return bind("cn.welbenix.mapgo.databinding.FragmentFlashchatVideodetailsBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_commoncomment_320:
        return bind("cn.welbenix.mapgo.databinding.ItemCommoncomment320Binding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_chat_map:
        return bind("cn.welbenix.mapgo.databinding.ActivityChatMapBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_balance_bill:
        return bind("cn.welbenix.mapgo.databinding.ItemBalanceBillBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_articlelist:
        return bind("cn.welbenix.mapgo.databinding.ItemArticlelistBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.shortvideo_fragment_otherinfo:
        return bind("com.example.social.databinding.ShortvideoFragmentOtherinfoBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_publish_media_add:
        return bind("cn.welbenix.mapgo.databinding.ItemPublishMediaAddBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.fragment_course_content:
        return bind("cn.welbenix.mapgo.databinding.FragmentCourseContentBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_my_income_total_detail:
        return bind("cn.welbenix.mapgo.databinding.ActivityMyIncomeTotalDetailBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.fragment_square_search_commend:
        return bind("cn.welbenix.mapgo.databinding.FragmentSquareSearchCommendBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.fragment_live_week_present:
        return bind("cn.welbenix.live.databinding.FragmentLiveWeekPresentBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_square_game:
        return bind("cn.welbenix.mapgo.databinding.ActivitySquareGameBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_group_message_fragment_head:
        return bind("cn.welbenix.mapgo.databinding.ItemGroupMessageFragmentHeadBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_landing:
        return bind("cn.welbenix.mapgo.databinding.ActivityLandingBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_emotiondetails:
        return bind("cn.welbenix.mapgo.databinding.ActivityEmotiondetailsBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_publish:
        return bind("cn.welbenix.mapgo.databinding.ActivityPublishBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_class_lovaart:
        return bind("cn.welbenix.mapgo.databinding.ItemClassLovaartBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_verify_status:
        return bind("cn.welbenix.mapgo.databinding.ActivityVerifyStatusBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_buycourse:
        return bind("cn.welbenix.mapgo.databinding.ActivityBuycourseBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_gamecenter:
        return bind("cn.welbenix.mapgo.databinding.ActivityGamecenterBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_balance_list:
        return bind("cn.welbenix.mapgo.databinding.ItemBalanceListBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_classtoday_content:
        return bind("cn.welbenix.mapgo.databinding.ItemClasstodayContentBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_reset_password:
        return bind("cn.welbenix.mapgo.databinding.ActivityResetPasswordBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_official:
        return bind("cn.welbenix.mapgo.databinding.ActivityOfficialBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_setting:
        return bind("cn.welbenix.mapgo.databinding.ActivitySettingBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_ppmoney_recharge:
        return bind("cn.welbenix.mapgo.databinding.ActivityPpmoneyRechargeBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_oneday_tag:
        return bind("cn.welbenix.mapgo.databinding.ItemOnedayTagBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.fragment_multi_room_chat:
        return bind("cn.welbenix.mapgo.databinding.FragmentMultiRoomChatBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_add_hail_fellow:
        return bind("cn.welbenix.mapgo.databinding.ActivityAddHailFellowBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_modify_photos:
        return bind("cn.welbenix.mapgo.databinding.ActivityModifyPhotosBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_mutiitem_title_week:
        return bind("cn.welbenix.live.databinding.ItemMutiitemTitleWeekBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_discover_talent:
        return bind("cn.welbenix.mapgo.databinding.ItemDiscoverTalentBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_tantan_upload:
        return bind("cn.welbenix.mapgo.databinding.ActivityTantanUploadBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_flashchat:
        return bind("cn.welbenix.mapgo.databinding.ItemFlashchatBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_square_skills_commend:
        return bind("cn.welbenix.mapgo.databinding.ItemSquareSkillsCommendBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_mine_page_listpic_dynamic_mine:
        return bind("cn.welbenix.mapgo.databinding.ItemMinePageListpicDynamicMineBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_teacherroom:
        return bind("cn.welbenix.mapgo.databinding.ActivityTeacherroomBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_family_list:
        return bind("cn.welbenix.live.databinding.ActivityFamilyListBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_choose_tag:
        return bind("cn.welbenix.mapgo.databinding.ActivityChooseTagBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_family_deputy_operation:
        return bind("cn.welbenix.live.databinding.ActivityFamilyDeputyOperationBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_family_setting:
        return bind("cn.welbenix.live.databinding.ActivityFamilySettingBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_report:
        return bind("cn.welbenix.mapgo.databinding.ActivityReportBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_dynamic_publish:
        return bind("cn.welbenix.mapgo.databinding.ActivityDynamicPublishBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_order_pay_result:
        return bind("cn.welbenix.mapgo.databinding.ActivityOrderPayResultBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_discover_fragment_topic_text:
        return bind("cn.welbenix.mapgo.databinding.ItemDiscoverFragmentTopicTextBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_classtoday_title:
        return bind("cn.welbenix.mapgo.databinding.ItemClasstodayTitleBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_course_chapter:
        return bind("cn.welbenix.mapgo.databinding.ItemCourseChapterBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_video_crop:
        return bind("cn.welbenix.video.databinding.ActivityVideoCropBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.fragment_info_introduce:
        return bind("cn.welbenix.mapgo.databinding.FragmentInfoIntroduceBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.fragment_live_player:
        return bind("cn.welbenix.live.databinding.FragmentLivePlayerBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_video_edit:
        return bind("cn.welbenix.video.databinding.ActivityVideoEditBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.social_fragment_personal_dynamic:
        return bind("com.example.social.databinding.SocialFragmentPersonalDynamicBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_live_mission:
        return bind("cn.welbenix.live.databinding.ActivityLiveMissionBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.fragment_emotion_details:
        return bind("cn.welbenix.mapgo.databinding.FragmentEmotionDetailsBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_likeme_people:
        return bind("cn.welbenix.mapgo.databinding.ItemLikemePeopleBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_flashchat_prepare:
        return bind("cn.welbenix.mapgo.databinding.ActivityFlashchatPrepareBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.fragment_login:
        return bind("cn.welbenix.mapgo.databinding.FragmentLoginBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.fragment_mine:
        return bind("cn.welbenix.mapgo.databinding.FragmentMineBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_my_income_detail:
        return bind("cn.welbenix.mapgo.databinding.ActivityMyIncomeDetailBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_verify_one:
        return bind("cn.welbenix.mapgo.databinding.ActivityVerifyOneBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_verify_two:
        return bind("cn.welbenix.mapgo.databinding.ActivityVerifyTwoBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_camera:
        return bind("cn.welbenix.mapgo.databinding.ActivityCameraBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_topic_detail_images:
        return bind("cn.welbenix.mapgo.databinding.ItemTopicDetailImagesBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.fragment_flashchat_sounddetails:
        return bind("cn.welbenix.mapgo.databinding.FragmentFlashchatSounddetailsBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.fragment_home_head_search:
        return bind("cn.welbenix.mapgo.databinding.FragmentHomeHeadSearchBinding", bindingComponent, view);
      case jiguang.chat.R.layout.activity_base_com:
        return bind("cn.welbenix.base.databinding.ActivityBaseComBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_flashchat_certificate:
        return bind("cn.welbenix.mapgo.databinding.ActivityFlashchatCertificateBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_base_lce:
        return bind("cn.welbenix.mapgo.databinding.ActivityBaseLceBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_live_finish:
        return bind("cn.welbenix.live.databinding.ActivityLiveFinishBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_video_list:
        return bind("cn.welbenix.mapgo.databinding.ActivityVideoListBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_talent_skills:
        return bind("cn.welbenix.mapgo.databinding.ActivityTalentSkillsBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_emotion_articles:
        return bind("cn.welbenix.mapgo.databinding.ActivityEmotionArticlesBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_emotion_saleprepare:
        return bind("cn.welbenix.mapgo.databinding.ActivityEmotionSaleprepareBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_radio_create:
        return bind("cn.welbenix.mapgo.databinding.ActivityRadioCreateBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_media_discover_communit:
        return bind("cn.welbenix.mapgo.databinding.ItemMediaDiscoverCommunitBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_group_message_fragment:
        return bind("cn.welbenix.mapgo.databinding.ItemGroupMessageFragmentBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_pp_circle_item_pic_three:
        return bind("cn.welbenix.mapgo.databinding.ActivityPpCircleItemPicThreeBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_topic_details_comment:
        return bind("cn.welbenix.mapgo.databinding.ItemTopicDetailsCommentBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.view_head_only_search_hail_fellow:
        return bind("cn.welbenix.mapgo.databinding.ViewHeadOnlySearchHailFellowBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.fragment_register:
        return bind("cn.welbenix.mapgo.databinding.FragmentRegisterBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.fragment_emotion_details_room:
        return bind("cn.welbenix.mapgo.databinding.FragmentEmotionDetailsRoomBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_emotionarea_classlist:
        return bind("cn.welbenix.mapgo.databinding.ItemEmotionareaClasslistBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_union_list:
        return bind("cn.welbenix.mapgo.databinding.ActivityUnionListBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_publish_skill:
        return bind("cn.welbenix.mapgo.databinding.ActivityPublishSkillBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_order_complain_reason_tag:
        return bind("cn.welbenix.mapgo.databinding.ItemOrderComplainReasonTagBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_order_comment:
        return bind("cn.welbenix.mapgo.databinding.ItemOrderCommentBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_emotion_articles_head:
        return bind("cn.welbenix.mapgo.databinding.ItemEmotionArticlesHeadBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_comment_selection_emotion:
        return bind("cn.welbenix.mapgo.databinding.ItemCommentSelectionEmotionBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_emotioncomment_articles:
        return bind("cn.welbenix.mapgo.databinding.ItemEmotioncommentArticlesBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.short_video_home_page_activity:
        return bind("com.example.social.databinding.ShortVideoHomePageActivityBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_income:
        return bind("cn.welbenix.mapgo.databinding.ActivityIncomeBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.fragment_mine_skils:
        return bind("cn.welbenix.mapgo.databinding.FragmentMineSkilsBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_course_festival:
        return bind("cn.welbenix.mapgo.databinding.ItemCourseFestivalBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_live_searchhot:
        return bind("cn.welbenix.live.databinding.ItemLiveSearchhotBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_video_record:
        return bind("cn.welbenix.video.databinding.ActivityVideoRecordBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_live_mission:
        return bind("cn.welbenix.live.databinding.ItemLiveMissionBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_message_act:
        return bind("cn.welbenix.mapgo.databinding.ActivityMessageActBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_moment_detail_images:
        return bind("cn.welbenix.mapgo.databinding.ItemMomentDetailImagesBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_discount_coupon:
        return bind("cn.welbenix.mapgo.databinding.ItemDiscountCouponBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_flashchat_certificate_result:
        return bind("cn.welbenix.mapgo.databinding.ActivityFlashchatCertificateResultBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_order_complain:
        return bind("cn.welbenix.mapgo.databinding.ActivityOrderComplainBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_square_banner:
        return bind("cn.welbenix.mapgo.databinding.ItemSquareBannerBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_quene_boss:
        return bind("cn.welbenix.mapgo.databinding.ItemQueneBossBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.shortvideo_activity_details:
        return bind("com.example.social.databinding.ShortvideoActivityDetailsBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.include_topic_details_images_pic_list:
        return bind("cn.welbenix.mapgo.databinding.IncludeTopicDetailsImagesPicListBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.include_topic_details_comment_card:
        return bind("cn.welbenix.mapgo.databinding.IncludeTopicDetailsCommentCardBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.include_topic_details_comment_pic:
        return bind("cn.welbenix.mapgo.databinding.IncludeTopicDetailsCommentPicBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_square_game:
        return bind("cn.welbenix.mapgo.databinding.ItemSquareGameBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_flash_chat_finish:
        return bind("cn.welbenix.mapgo.databinding.ActivityFlashChatFinishBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_m_invite_user_add_group:
        return bind("cn.welbenix.mapgo.databinding.ActivityMInviteUserAddGroupBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_live_song_edit:
        return bind("cn.welbenix.live.databinding.ActivityLiveSongEditBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.short_video_fragment_list:
        return bind("com.example.social.databinding.ShortVideoFragmentListBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_modify_edit:
        return bind("cn.welbenix.mapgo.databinding.ActivityModifyEditBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_bind_newp:
        return bind("cn.welbenix.mapgo.databinding.ActivityBindNewpBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.include_others_info_comment:
        return bind("cn.welbenix.mapgo.databinding.IncludeOthersInfoCommentBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_home_fragment_live:
        return bind("cn.welbenix.mapgo.databinding.ItemHomeFragmentLiveBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_pic_info_content:
        return bind("cn.welbenix.mapgo.databinding.ItemPicInfoContentBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_square_commend_rv:
        return bind("cn.welbenix.mapgo.databinding.ItemSquareCommendRvBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_image_clip:
        return bind("cn.welbenix.mapgo.databinding.ActivityImageClipBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_square_cardview:
        return bind("cn.welbenix.mapgo.databinding.ItemSquareCardviewBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.fragment_square_search_card_view:
        return bind("cn.welbenix.mapgo.databinding.FragmentSquareSearchCardViewBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_square_norm:
        return bind("cn.welbenix.mapgo.databinding.ItemSquareNormBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_tribe_home:
        return bind("cn.welbenix.mapgo.databinding.ActivityTribeHomeBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_home_live:
        return bind("cn.welbenix.live.databinding.ActivityHomeLiveBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.social_fragment_home_page:
        return bind("com.example.social.databinding.SocialFragmentHomePageBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.fragment_home_common_item_head:
        return bind("cn.welbenix.mapgo.databinding.FragmentHomeCommonItemHeadBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_contract_home:
        return bind("cn.welbenix.mapgo.databinding.ActivityContractHomeBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_audio_course:
        return bind("cn.welbenix.mapgo.databinding.ActivityAudioCourseBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_my_income:
        return bind("cn.welbenix.mapgo.databinding.ActivityMyIncomeBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_gift_box:
        return bind("cn.welbenix.mapgo.databinding.ItemGiftBoxBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_emotion_changepage:
        return bind("cn.welbenix.mapgo.databinding.ActivityEmotionChangepageBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_square_normal_pic:
        return bind("cn.welbenix.mapgo.databinding.ItemSquareNormalPicBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_balance_recharge:
        return bind("cn.welbenix.mapgo.databinding.ActivityBalanceRechargeBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_squ_yuny:
        return bind("cn.welbenix.mapgo.databinding.ItemSquYunyBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_tribe_create:
        return bind("cn.welbenix.live.databinding.ActivityTribeCreateBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_tribe_list:
        return bind("cn.welbenix.live.databinding.ActivityTribeListBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_my_prop:
        return bind("cn.welbenix.live.databinding.ActivityMyPropBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_province:
        return bind("cn.welbenix.mapgo.databinding.ActivityProvinceBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_radio_watch:
        return bind("cn.welbenix.mapgo.databinding.ItemRadioWatchBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_discover_fragment_go_topic_community:
        return bind("cn.welbenix.mapgo.databinding.ItemDiscoverFragmentGoTopicCommunityBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_others_info:
        return bind("cn.welbenix.mapgo.databinding.ActivityOthersInfoBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_square_text:
        return bind("cn.welbenix.mapgo.databinding.ItemSquareTextBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_modify_all:
        return bind("cn.welbenix.mapgo.databinding.ActivityModifyAllBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_order_reject:
        return bind("cn.welbenix.mapgo.databinding.ActivityOrderRejectBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_complete_info:
        return bind("cn.welbenix.mapgo.databinding.ActivityCompleteInfoBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_video:
        return bind("cn.welbenix.mapgo.databinding.ActivityVideoBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.social_activity_video_category:
        return bind("com.example.social.databinding.SocialActivityVideoCategoryBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_live_income:
        return bind("cn.welbenix.live.databinding.ActivityLiveIncomeBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_mine_page_listpic_dynamic:
        return bind("cn.welbenix.mapgo.databinding.ItemMinePageListpicDynamicBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_flashchat_record:
        return bind("cn.welbenix.mapgo.databinding.ActivityFlashchatRecordBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_modify_real:
        return bind("cn.welbenix.mapgo.databinding.ActivityModifyRealBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_people:
        return bind("cn.welbenix.mapgo.databinding.ItemPeopleBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.fragment_square_search_nearly:
        return bind("cn.welbenix.mapgo.databinding.FragmentSquareSearchNearlyBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.fragment_commoncomment:
        return bind("cn.welbenix.mapgo.databinding.FragmentCommoncommentBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_modify_text:
        return bind("cn.welbenix.mapgo.databinding.ActivityModifyTextBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_modify_user:
        return bind("cn.welbenix.mapgo.databinding.ActivityModifyUserBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.fragment_live_rank_list_present:
        return bind("cn.welbenix.live.databinding.FragmentLiveRankListPresentBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_image_head_noclick:
        return bind("cn.welbenix.mapgo.databinding.ItemImageHeadNoclickBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.fragment_square_head:
        return bind("cn.welbenix.mapgo.databinding.FragmentSquareHeadBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_emotion_empty:
        return bind("cn.welbenix.mapgo.databinding.ItemEmotionEmptyBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_verification_code_input:
        return bind("cn.welbenix.mapgo.databinding.ActivityVerificationCodeInputBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_loveclass_toady:
        return bind("cn.welbenix.mapgo.databinding.ActivityLoveclassToadyBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.fragment_friendly_message:
        return bind("cn.welbenix.mapgo.databinding.FragmentFriendlyMessageBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_secret_setting:
        return bind("cn.welbenix.mapgo.databinding.ActivitySecretSettingBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.social_fragment_home_page_attention:
        return bind("com.example.social.databinding.SocialFragmentHomePageAttentionBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_image_text:
        return bind("cn.welbenix.mapgo.databinding.ActivityImageTextBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_mine_page_pic_dynamic_mine:
        return bind("cn.welbenix.mapgo.databinding.ItemMinePagePicDynamicMineBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_audio_course:
        return bind("cn.welbenix.mapgo.databinding.ItemAudioCourseBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_base:
        return bind("cn.welbenix.mapgo.databinding.ActivityBaseBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_emotionarea:
        return bind("cn.welbenix.mapgo.databinding.ActivityEmotionareaBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_music_empty:
        return bind("cn.welbenix.video.databinding.ItemMusicEmptyBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_city:
        return bind("cn.welbenix.mapgo.databinding.ActivityCityBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_homepage_haiya:
        return bind("cn.welbenix.mapgo.databinding.ItemHomepageHaiyaBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_square_normal_pic_mine:
        return bind("cn.welbenix.mapgo.databinding.ItemSquareNormalPicMineBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.fragment_mapgo_filter_drawer:
        return bind("cn.welbenix.mapgo.databinding.FragmentMapgoFilterDrawerBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_family_inform:
        return bind("cn.welbenix.live.databinding.ItemFamilyInformBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_mapgo_filter_tag:
        return bind("cn.welbenix.mapgo.databinding.ItemMapgoFilterTagBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_detail:
        return bind("cn.welbenix.mapgo.databinding.ActivityDetailBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.fragment_tribe_home:
        return bind("cn.welbenix.mapgo.databinding.FragmentTribeHomeBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.live_fragment_live_main:
        return bind("cn.welbenix.live.databinding.LiveFragmentLiveMainBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_contractpeople:
        return bind("cn.welbenix.mapgo.databinding.ActivityContractpeopleBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_my_attention:
        return bind("cn.welbenix.mapgo.databinding.ItemMyAttentionBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_attestationcenter:
        return bind("cn.welbenix.mapgo.databinding.ActivityAttestationcenterBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_likeme:
        return bind("cn.welbenix.mapgo.databinding.ActivityLikemeBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_maopp_auth:
        return bind("cn.welbenix.mapgo.databinding.ActivityMaoppAuthBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_pp_circle_item_pic_two:
        return bind("cn.welbenix.mapgo.databinding.ActivityPpCircleItemPicTwoBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_pp_circle_item_video_vertical:
        return bind("cn.welbenix.mapgo.databinding.ActivityPpCircleItemVideoVerticalBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_message_head_view:
        return bind("cn.welbenix.mapgo.databinding.ActivityMessageHeadViewBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_orderpay:
        return bind("cn.welbenix.mapgo.databinding.ActivityOrderpayBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_home_page_pic_dynamic:
        return bind("cn.welbenix.mapgo.databinding.ItemHomePagePicDynamicBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_family_inform:
        return bind("cn.welbenix.live.databinding.ActivityFamilyInformBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_mywatched:
        return bind("cn.welbenix.live.databinding.ItemMywatchedBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_withdraw_rule:
        return bind("cn.welbenix.mapgo.databinding.ActivityWithdrawRuleBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_others_home_page:
        return bind("cn.welbenix.mapgo.databinding.ActivityOthersHomePageBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_main:
        return bind("cn.welbenix.mapgo.databinding.ActivityMainBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_square_search_commend:
        return bind("cn.welbenix.mapgo.databinding.ActivitySquareSearchCommendBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.social_activity_sign_board_details:
        return bind("com.example.social.databinding.SocialActivitySignBoardDetailsBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_note:
        return bind("cn.welbenix.mapgo.databinding.ActivityNoteBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_square_normal_pics:
        return bind("cn.welbenix.mapgo.databinding.ItemSquareNormalPicsBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_audience:
        return bind("cn.welbenix.live.databinding.ItemAudienceBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_emotionarea_head:
        return bind("cn.welbenix.mapgo.databinding.ItemEmotionareaHeadBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.fragment_my_personal_data:
        return bind("cn.welbenix.mapgo.databinding.FragmentMyPersonalDataBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_login_register:
        return bind("cn.welbenix.mapgo.databinding.ActivityLoginRegisterBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_discover_fragment_topic_more_pic:
        return bind("cn.welbenix.mapgo.databinding.ItemDiscoverFragmentTopicMorePicBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_home_fragment_contract:
        return bind("cn.welbenix.mapgo.databinding.ItemHomeFragmentContractBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_emotionpage:
        return bind("cn.welbenix.mapgo.databinding.ActivityEmotionpageBinding", bindingComponent, view);
      case jiguang.chat.R.layout.activity_preview:
        return bind("cn.welbenix.base.databinding.ActivityPreviewBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_broadcast_editpic:
        return bind("cn.welbenix.mapgo.databinding.ActivityBroadcastEditpicBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_order_manage:
        return bind("cn.welbenix.mapgo.databinding.ActivityOrderManageBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_side:
        return bind("cn.welbenix.mapgo.databinding.ActivitySideBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_m_search:
        return bind("cn.welbenix.mapgo.databinding.ActivityMSearchBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_discover_fragment_topic_only_pic:
        return bind("cn.welbenix.mapgo.databinding.ItemDiscoverFragmentTopicOnlyPicBinding", bindingComponent, view);
      case jiguang.chat.R.layout.activity_model:
        return bind("cn.welbenix.base.databinding.ActivityModelBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_bind_phone:
        return bind("cn.welbenix.mapgo.databinding.ActivityBindPhoneBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_live_search:
        return bind("cn.welbenix.live.databinding.ActivityLiveSearchBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_audio_course_details:
        return bind("cn.welbenix.mapgo.databinding.ActivityAudioCourseDetailsBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_seiyuu:
        return bind("cn.welbenix.mapgo.databinding.ItemSeiyuuBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_flashchat_certificate_second:
        return bind("cn.welbenix.mapgo.databinding.ActivityFlashchatCertificateSecondBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.square_commend_type:
        return bind("cn.welbenix.mapgo.databinding.SquareCommendTypeBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_emotionarea_pic:
        return bind("cn.welbenix.mapgo.databinding.ItemEmotionareaPicBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.fragment_square_nearly:
        return bind("cn.welbenix.mapgo.databinding.FragmentSquareNearlyBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_skill_image:
        return bind("cn.welbenix.mapgo.databinding.ActivitySkillImageBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_pp_circle_commont_info:
        return bind("cn.welbenix.mapgo.databinding.ActivityPpCircleCommontInfoBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_emotionarea_room:
        return bind("cn.welbenix.mapgo.databinding.ItemEmotionareaRoomBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_talentlocal:
        return bind("cn.welbenix.mapgo.databinding.ActivityTalentlocalBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_repwd_one:
        return bind("cn.welbenix.mapgo.databinding.ActivityRepwdOneBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_refresh:
        return bind("cn.welbenix.mapgo.databinding.ActivityRefreshBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_invite_friend:
        return bind("cn.welbenix.mapgo.databinding.ActivityInviteFriendBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_emotionclass:
        return bind("cn.welbenix.mapgo.databinding.ActivityEmotionclassBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_square_game_first:
        return bind("cn.welbenix.mapgo.databinding.ItemSquareGameFirstBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_order_rating:
        return bind("cn.welbenix.mapgo.databinding.ActivityOrderRatingBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.video_activity_short_video_publish_activity:
        return bind("cn.welbenix.video.databinding.VideoActivityShortVideoPublishActivityBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_topic_details_comment_card:
        return bind("cn.welbenix.mapgo.databinding.ItemTopicDetailsCommentCardBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_media_discover_communit_pic_size:
        return bind("cn.welbenix.mapgo.databinding.ItemMediaDiscoverCommunitPicSizeBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_mine_setting_info:
        return bind("cn.welbenix.mapgo.databinding.ActivityMineSettingInfoBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_my_qr:
        return bind("cn.welbenix.mapgo.databinding.ActivityMyQrBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.fragment_my_bill:
        return bind("cn.welbenix.mapgo.databinding.FragmentMyBillBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_radio_finish:
        return bind("cn.welbenix.mapgo.databinding.ActivityRadioFinishBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_media_confirm:
        return bind("cn.welbenix.mapgo.databinding.ActivityMediaConfirmBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_modify_password:
        return bind("cn.welbenix.mapgo.databinding.ActivityModifyPasswordBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_square_commend:
        return bind("cn.welbenix.mapgo.databinding.ActivitySquareCommendBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_order_list:
        return bind("cn.welbenix.mapgo.databinding.ItemOrderListBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.view_comment_head:
        return bind("cn.welbenix.mapgo.databinding.ViewCommentHeadBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_camgirl_accreditation:
        return bind("cn.welbenix.live.databinding.ActivityCamgirlAccreditationBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.fragment_tag_ever:
        return bind("cn.welbenix.mapgo.databinding.FragmentTagEverBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.fragment_course_introduct:
        return bind("cn.welbenix.mapgo.databinding.FragmentCourseIntroductBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_publish_address:
        return bind("cn.welbenix.mapgo.databinding.ItemPublishAddressBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_media:
        return bind("cn.welbenix.mapgo.databinding.ItemMediaBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_topic_card_details:
        return bind("cn.welbenix.mapgo.databinding.ActivityTopicCardDetailsBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_order_complain_detail:
        return bind("cn.welbenix.mapgo.databinding.ActivityOrderComplainDetailBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_family_detail:
        return bind("cn.welbenix.live.databinding.ActivityFamilyDetailBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_blacklist:
        return bind("cn.welbenix.mapgo.databinding.ActivityBlacklistBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_emotionclass:
        return bind("cn.welbenix.mapgo.databinding.ItemEmotionclassBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_square_search_result:
        return bind("cn.welbenix.mapgo.databinding.ActivitySquareSearchResultBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.view_m_search_user_head:
        return bind("cn.welbenix.mapgo.databinding.ViewMSearchUserHeadBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_m_search_user:
        return bind("cn.welbenix.mapgo.databinding.ItemMSearchUserBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_sys_message:
        return bind("cn.welbenix.mapgo.databinding.ItemSysMessageBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.social_fragment_home_page_near_by:
        return bind("com.example.social.databinding.SocialFragmentHomePageNearByBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_week_present:
        return bind("cn.welbenix.live.databinding.ItemWeekPresentBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.fragment_square_commend:
        return bind("cn.welbenix.mapgo.databinding.FragmentSquareCommendBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.fragment_others_info:
        return bind("cn.welbenix.mapgo.databinding.FragmentOthersInfoBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.fragment_live_ranking_anchor:
        return bind("cn.welbenix.live.databinding.FragmentLiveRankingAnchorBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_topic_community:
        return bind("cn.welbenix.mapgo.databinding.ActivityTopicCommunityBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_homepage_game:
        return bind("cn.welbenix.mapgo.databinding.ItemHomepageGameBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_radio_anchor_finish:
        return bind("cn.welbenix.mapgo.databinding.ActivityRadioAnchorFinishBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.fragment_other_person_information:
        return bind("cn.welbenix.mapgo.databinding.FragmentOtherPersonInformationBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.fragment_comment:
        return bind("cn.welbenix.mapgo.databinding.FragmentCommentBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_radio_list:
        return bind("cn.welbenix.mapgo.databinding.ActivityRadioListBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_square_search_commend_rv:
        return bind("cn.welbenix.mapgo.databinding.ItemSquareSearchCommendRvBinding", bindingComponent, view);
      case jiguang.chat.R.layout.activity_base_lce_com:
        return bind("cn.welbenix.base.databinding.ActivityBaseLceComBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_order_detail:
        return bind("cn.welbenix.mapgo.databinding.ActivityOrderDetailBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_square_skills_commend_mine:
        return bind("cn.welbenix.mapgo.databinding.ItemSquareSkillsCommendMineBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_square_normal_pics_mine:
        return bind("cn.welbenix.mapgo.databinding.ItemSquareNormalPicsMineBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_home_page_pics:
        return bind("cn.welbenix.mapgo.databinding.ItemHomePagePicsBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_splash:
        return bind("cn.welbenix.mapgo.databinding.ActivitySplashBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_interaction_message:
        return bind("cn.welbenix.mapgo.databinding.ItemInteractionMessageBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.fragment_course_comment:
        return bind("cn.welbenix.mapgo.databinding.FragmentCourseCommentBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_contract_type_view:
        return bind("cn.welbenix.mapgo.databinding.ItemContractTypeViewBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_register_one:
        return bind("cn.welbenix.mapgo.databinding.ActivityRegisterOneBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_rank_anchor:
        return bind("cn.welbenix.live.databinding.ItemRankAnchorBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_topic_publish:
        return bind("cn.welbenix.mapgo.databinding.ActivityTopicPublishBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_contribution:
        return bind("cn.welbenix.live.databinding.ItemContributionBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_home_page_listpic_dynamic:
        return bind("cn.welbenix.mapgo.databinding.ItemHomePageListpicDynamicBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_m_search_group:
        return bind("cn.welbenix.mapgo.databinding.ItemMSearchGroupBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_discover_head_320:
        return bind("cn.welbenix.mapgo.databinding.ItemDiscoverHead320Binding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_become_talent:
        return bind("cn.welbenix.mapgo.databinding.ActivityBecomeTalentBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_live_player:
        return bind("cn.welbenix.live.databinding.ActivityLivePlayerBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_music:
        return bind("cn.welbenix.video.databinding.ItemMusicBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_edit_code:
        return bind("cn.welbenix.mapgo.databinding.ActivityEditCodeBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_piece_send:
        return bind("cn.welbenix.live.databinding.ActivityPieceSendBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_emotion_details_head:
        return bind("cn.welbenix.mapgo.databinding.ItemEmotionDetailsHeadBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_emotion_details_html:
        return bind("cn.welbenix.mapgo.databinding.ItemEmotionDetailsHtmlBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_moment_detail_comment:
        return bind("cn.welbenix.mapgo.databinding.ItemMomentDetailCommentBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_emotionarea_details:
        return bind("cn.welbenix.mapgo.databinding.ActivityEmotionareaDetailsBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_home_page_contract:
        return bind("cn.welbenix.mapgo.databinding.ItemHomePageContractBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_class_teacher_perpare:
        return bind("cn.welbenix.mapgo.databinding.ItemClassTeacherPerpareBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.fragment_order:
        return bind("cn.welbenix.mapgo.databinding.FragmentOrderBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.fragment_square_card_view:
        return bind("cn.welbenix.mapgo.databinding.FragmentSquareCardViewBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_emotion_buyclass_new:
        return bind("cn.welbenix.mapgo.databinding.ItemEmotionBuyclassNewBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.fragment_group_message:
        return bind("cn.welbenix.mapgo.databinding.FragmentGroupMessageBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.fragment_video_comment:
        return bind("cn.welbenix.mapgo.databinding.FragmentVideoCommentBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_balance:
        return bind("cn.welbenix.mapgo.databinding.ActivityBalanceBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_flashchat:
        return bind("cn.welbenix.mapgo.databinding.ActivityFlashchatBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_mine_page_pic_dynamic:
        return bind("cn.welbenix.mapgo.databinding.ItemMinePagePicDynamicBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_rank_present:
        return bind("cn.welbenix.live.databinding.ItemRankPresentBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_school_text:
        return bind("cn.welbenix.mapgo.databinding.ItemSchoolTextBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_pic_info_comment:
        return bind("cn.welbenix.mapgo.databinding.ActivityPicInfoCommentBinding", bindingComponent, view);
      case jiguang.chat.R.layout.activity_discoverdetail:
        return bind("cn.welbenix.mapgo.databinding.ActivityDiscoverdetailBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_my_fans:
        return bind("cn.welbenix.mapgo.databinding.ItemMyFansBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_one_phone:
        return bind("cn.welbenix.mapgo.databinding.ActivityOnePhoneBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_live_authenticate:
        return bind("cn.welbenix.live.databinding.ActivityLiveAuthenticateBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_notify_act:
        return bind("cn.welbenix.mapgo.databinding.ItemNotifyActBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.view_m_search_group_head:
        return bind("cn.welbenix.mapgo.databinding.ViewMSearchGroupHeadBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_publish_mdia:
        return bind("cn.welbenix.mapgo.databinding.ItemPublishMdiaBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_register:
        return bind("cn.welbenix.mapgo.databinding.ActivityRegisterBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_noclickme:
        return bind("cn.welbenix.mapgo.databinding.ActivityNoclickmeBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_tribe_setting:
        return bind("cn.welbenix.live.databinding.ActivityTribeSettingBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_chat_finish:
        return bind("cn.welbenix.mapgo.databinding.ActivityChatFinishBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_loveclasspage:
        return bind("cn.welbenix.mapgo.databinding.ActivityLoveclasspageBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.fragment_my_organize:
        return bind("cn.welbenix.mapgo.databinding.FragmentMyOrganizeBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.social_fragment_home_page_theme_square:
        return bind("com.example.social.databinding.SocialFragmentHomePageThemeSquareBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_emotioncomment:
        return bind("cn.welbenix.mapgo.databinding.ItemEmotioncommentBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_official_content:
        return bind("cn.welbenix.mapgo.databinding.ItemOfficialContentBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_address_list:
        return bind("cn.welbenix.mapgo.databinding.ActivityAddressListBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_income_list:
        return bind("cn.welbenix.mapgo.databinding.ItemIncomeListBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_publishaddress:
        return bind("cn.welbenix.mapgo.databinding.ActivityPublishaddressBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.fragment_live_ranking_present:
        return bind("cn.welbenix.live.databinding.FragmentLiveRankingPresentBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.fragment_mapgo:
        return bind("cn.welbenix.mapgo.databinding.FragmentMapgoBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.fragment_mapgo_info:
        return bind("cn.welbenix.mapgo.databinding.MapgoInfoBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.fragment_mapgo_location:
        return bind("cn.welbenix.mapgo.databinding.MapgoLocationBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.fragment_mapgo_mood:
        return bind("cn.welbenix.mapgo.databinding.MapgoMoodBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.fragment_message:
        return bind("cn.welbenix.mapgo.databinding.MessageBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.fragment_moment:
        return bind("cn.welbenix.mapgo.databinding.MomentBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.fragment_my_infomation:
        return bind("cn.welbenix.mapgo.databinding.MyInformationBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.fragment_new_message:
        return bind("cn.welbenix.mapgo.databinding.NewMessageBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_live_history:
        return bind("cn.welbenix.live.databinding.ActivityLiveHistoryBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_live_prepare:
        return bind("cn.welbenix.live.databinding.ActivityLivePrepareBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_live_ranking:
        return bind("cn.welbenix.live.databinding.ActivityLiveRankingBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_tribe_shop:
        return bind("cn.welbenix.live.databinding.ActivityTribeShopBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_tribe_welfare:
        return bind("cn.welbenix.live.databinding.ActivityTribeWelfareBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.fragment_audience:
        return bind("cn.welbenix.live.databinding.FragmentAudienceBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.fragment_contribution:
        return bind("cn.welbenix.live.databinding.FragmentContributionBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.fragment_family_anchor:
        return bind("cn.welbenix.live.databinding.FragmentFamilyAnchorBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.fragment_family_board_detail:
        return bind("cn.welbenix.live.databinding.FragmentFamilyBoardDetailBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.fragment_family_leaderboard:
        return bind("cn.welbenix.live.databinding.FragmentFamilyLeaderboardBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.fragment_family_member:
        return bind("cn.welbenix.live.databinding.FragmentFamilyMemberBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.fragment_home_live:
        return bind("cn.welbenix.live.databinding.FragmentHomeLiveBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.fragment_live_capture:
        return bind("cn.welbenix.live.databinding.FragmentLiveCaptureBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.fragment_live_history:
        return bind("cn.welbenix.live.databinding.FragmentLiveHistoryBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.fragment_tribe_empty:
        return bind("cn.welbenix.live.databinding.FragmentTribeEmptyBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.include_empty_view:
        return bind("cn.welbenix.live.databinding.IncludeEmptyViewBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.include_network_error:
        return bind("cn.welbenix.live.databinding.IncludeNetworkErrorBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_live_home_banner_mid:
        return bind("cn.welbenix.live.databinding.ItemLiveHomeBannerMidBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_live_home_banner_top:
        return bind("cn.welbenix.live.databinding.ItemLiveHomeBannerTopBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_live_home:
        return bind("cn.welbenix.live.databinding.ItemLiveHomeBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_group:
        return bind("cn.welbenix.mapgo.databinding.ActivityGroupBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_hail_fellow:
        return bind("cn.welbenix.mapgo.databinding.ActivityHailFellowBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_set_account:
        return bind("cn.welbenix.mapgo.databinding.ActivitySetAccountBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.fragment_audio_course:
        return bind("cn.welbenix.mapgo.databinding.FragmentAudioCourseBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.fragment_discover_web:
        return bind("cn.welbenix.mapgo.databinding.FragmentDiscoverWebBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.fragment_discoveritemlist:
        return bind("cn.welbenix.mapgo.databinding.FragmentDiscoveritemlistBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.fragment_discoverlist:
        return bind("cn.welbenix.mapgo.databinding.FragmentDiscoverlistBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.fragment_discovermain:
        return bind("cn.welbenix.mapgo.databinding.FragmentDiscovermainBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.fragment_m_invite_user:
        return bind("cn.welbenix.mapgo.databinding.FragmentMInviteUserBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.fragment_m_search_group:
        return bind("cn.welbenix.mapgo.databinding.FragmentMSearchGroupBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.fragment_m_search_user:
        return bind("cn.welbenix.mapgo.databinding.FragmentMSearchUserBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.fragment_paopao_circle_attaction:
        return bind("cn.welbenix.mapgo.databinding.FragmentPaopaoCircleAttactionBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.fragment_paopao_circle_hot:
        return bind("cn.welbenix.mapgo.databinding.FragmentPaopaoCircleHotBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.fragment_people:
        return bind("cn.welbenix.mapgo.databinding.FragmentPeopleBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.fragment_quene_boss:
        return bind("cn.welbenix.mapgo.databinding.FragmentQueneBossBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.fragment_quene_talent:
        return bind("cn.welbenix.mapgo.databinding.FragmentQueneTalentBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.fragment_radio_watch:
        return bind("cn.welbenix.mapgo.databinding.FragmentRadioWatchBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.include_media_more_pic_discover_communit:
        return bind("cn.welbenix.mapgo.databinding.IncludeMediaMorePicDiscoverCommunitBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.include_media_three:
        return bind("cn.welbenix.mapgo.databinding.IncludeMediaThreeBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_order_complain_image:
        return bind("cn.welbenix.mapgo.databinding.ItemOrderComplainImageBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_others_info_interest:
        return bind("cn.welbenix.mapgo.databinding.ItemOthersInfoInterestBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_search:
        return bind("cn.welbenix.mapgo.databinding.ItemSearchBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_tag_text:
        return bind("cn.welbenix.mapgo.databinding.ItemTagTextBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.item_video_list:
        return bind("cn.welbenix.mapgo.databinding.ItemVideoListBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.activity_musiclist:
        return bind("cn.welbenix.video.databinding.ActivityMusiclistBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.video_activity_short_video_cover_pick:
        return bind("cn.welbenix.video.databinding.VideoActivityShortVideoCoverPickBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.social_activity_dynamic_detail:
        return bind("com.example.social.databinding.SocialActivityDynamicDetailBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.social_activity_home_page:
        return bind("com.example.social.databinding.SocialActivityHomePageBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.social_activity_home_page_theme_list:
        return bind("com.example.social.databinding.SocialActivityHomePageThemeListBinding", bindingComponent, view);
      case cn.welbenix.mapgo.R.layout.video_activity_immersion_play_list:
        return bind("com.example.social.databinding.VideoActivityImmersionPlayListBinding", bindingComponent, view);
    }
    return null;
  }

  /**
   * Creates the binding of a layout with a merge root over its top-level views, or returns null
   * when no such binding class exists.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, android.view.View[] views, int layoutId) {
    switch(layoutId) {
      case cn.welbenix.mapgo.R.layout.tab_main:
        // The top-level views carry the tags "layout/tab_main_0", "layout/tab_main_1" and so on.
        return bind("cn.welbenix.mapgo.databinding.TabMainBinding", bindingComponent, views);
    }
    return null;
  }

  /** Calls the static bind(View, DataBindingComponent) of a binding class. */
  private static ViewDataBinding bind(String bindingClass, DataBindingComponent bindingComponent, android.view.View view) {
    try {
      return (ViewDataBinding) ((java.lang.reflect.Method) bindingMember(bindingClass, false)).invoke(null, view, bindingComponent);
    } catch (java.lang.reflect.InvocationTargetException e) {
      throw rethrow(e);
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(bindingClass, e);
    }
  }

  /** Calls the constructor of a binding class whose layout has a merge root. */
  private static ViewDataBinding bind(String bindingClass, DataBindingComponent bindingComponent, android.view.View[] views) {
    try {
      return (ViewDataBinding) ((java.lang.reflect.Constructor<?>) bindingMember(bindingClass, true)).newInstance(bindingComponent, views);
    } catch (java.lang.reflect.InvocationTargetException e) {
      throw rethrow(e);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(bindingClass, e);
    }
  }

  private static final java.util.Map<String, java.lang.reflect.Executable> sBindingMembers = new java.util.HashMap<>();

  private static synchronized java.lang.reflect.Executable bindingMember(String bindingClass, boolean merge) {
    java.lang.reflect.Executable member = sBindingMembers.get(bindingClass);
    if (member == null) {
      try {
        Class<?> type = Class.forName(bindingClass);
        member = merge
            ? type.getConstructor(DataBindingComponent.class, android.view.View[].class)
            : type.getMethod("bind", android.view.View.class, DataBindingComponent.class);
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException("binding class " + bindingClass + " is not in the build", e);
      }
      sBindingMembers.put(bindingClass, member);
    }
    return member;
  }

  /** Passes on what the binding class threw (a wrong root tag, a missing view). */
  private static RuntimeException rethrow(java.lang.reflect.InvocationTargetException e) {
    Throwable cause = e.getCause();
    if (cause instanceof RuntimeException) {
      return (RuntimeException) cause;
    }
    if (cause instanceof Error) {
      throw (Error) cause;
    }
    return new IllegalStateException(cause);
  }

  /**
   * Returns the layout resource id for a tag, or 0 when the tag is null or not listed. Callers
   * must treat 0 as "no match", because no real layout id is 0. The tag must match a case label
   * exactly, including the "layout/" prefix and the "_0" suffix. For example,
   * "layout/activity_about_0" resolves, but "activity_about" and "layout/activity_about" both
   * return 0.
   */
  public int getLayoutId(String tag) {
    // A switch on a String throws NullPointerException for a null value, so null has to be
    // rejected before the switch is reached.
    if (tag == null) {
      return 0;
    }
    // Matching is exact and case-sensitive, and the order of the cases has no effect on the
    // result. Each label may appear only once, because Java rejects duplicate case labels at
    // compile time. So adding a layout means adding exactly one new case, and the tag string and
    // the R field must name the same layout.
    switch(tag) {
      case "layout/activity_pp_circle_item_only_text_0": {
        return cn.welbenix.mapgo.R.layout.activity_pp_circle_item_only_text;
      }
      case "layout/activity_balance_bill_0": {
        return cn.welbenix.mapgo.R.layout.activity_balance_bill;
      }
      case "layout/include_sale_top_0": {
        return cn.welbenix.mapgo.R.layout.include_sale_top;
      }
      case "layout/activity_opinion_0": {
        return cn.welbenix.mapgo.R.layout.activity_opinion;
      }
      case "layout/activity_chat_room_0": {
        return cn.welbenix.mapgo.R.layout.activity_chat_room;
      }
      case "layout/fragment_others_moment_0": {
        return cn.welbenix.mapgo.R.layout.fragment_others_moment;
      }
      case "layout/activity_moment_comment_0": {
        return cn.welbenix.mapgo.R.layout.activity_moment_comment;
      }
      case "layout/item_my_opin_0": {
        return cn.welbenix.mapgo.R.layout.item_my_opin;
      }
      case "layout/fragment_live_rank_list_anchor_0": {
        return cn.welbenix.mapgo.R.layout.fragment_live_rank_list_anchor;
      }
      case "layout/item_my_blacklist_0": {
        return cn.welbenix.mapgo.R.layout.item_my_blacklist;
      }
      case "layout/activity_m_add_hail_fellow_0": {
        return cn.welbenix.mapgo.R.layout.activity_m_add_hail_fellow;
      }
      case "layout/activity_withdraw_0": {
        return cn.welbenix.mapgo.R.layout.activity_withdraw;
      }
      case "layout/activity_my_bubble_0": {
        return cn.welbenix.mapgo.R.layout.activity_my_bubble;
      }
      case "layout/fragment_tag_auther_0": {
        return cn.welbenix.mapgo.R.layout.fragment_tag_auther;
      }
      case "layout/fragment_my_enioy_0": {
        return cn.welbenix.mapgo.R.layout.fragment_my_enioy;
      }
      case "layout/fragment_paopao_circle_attaction_0": {
        return cn.welbenix.mapgo.R.layout.fragment_paopao_circle_attaction;
      }
      case "layout/activity_tribe_package_0": {
        return cn.welbenix.mapgo.R.layout.activity_tribe_package;
      }
      case "layout/fragment_family_member_0": {
        return cn.welbenix.mapgo.R.layout.fragment_family_member;
      }
      case "layout/activity_flashchat_details_0": {
        return cn.welbenix.mapgo.R.layout.activity_flashchat_details;
      }
      case "layout/activity_talent_vali_0": {
        return cn.welbenix.mapgo.R.layout.activity_talent_vali;
      }
      case "layout/item_others_info_selftimer_0": {
        return cn.welbenix.mapgo.R.layout.item_others_info_selftimer;
      }
      case "layout/item_mutiitem_title_0": {
        return cn.welbenix.mapgo.R.layout.item_mutiitem_title;
      }
      case "layout/social_fragment_home_page_recommend_0": {
        return cn.welbenix.mapgo.R.layout.social_fragment_home_page_recommend;
      }
      case "layout/item_loveclass_0": {
        return cn.welbenix.mapgo.R.layout.item_loveclass;
      }
      case "layout/item_topic_details_empty_comment_0": {
        return cn.welbenix.mapgo.R.layout.item_topic_details_empty_comment;
      }
      case "layout/activity_my_soap_details_0": {
        return cn.welbenix.mapgo.R.layout.activity_my_soap_details;
      }
      case "layout/activity_my_collection_0": {
        return cn.welbenix.mapgo.R.layout.activity_my_collection;
      }
      case "layout/fragment_audience_0": {
        return cn.welbenix.mapgo.R.layout.fragment_audience;
      }
      case "layout/include_topic_details_comment_card_0": {
        return cn.welbenix.mapgo.R.layout.include_topic_details_comment_card;
      }
      case "layout/fragment_contract_hall_0": {
        return cn.welbenix.mapgo.R.layout.fragment_contract_hall;
      }
      case "layout/activity_topic_details_0": {
        return cn.welbenix.mapgo.R.layout.activity_topic_details;
      }
      case "layout/activity_radio_room_chat_0": {
        return cn.welbenix.mapgo.R.layout.activity_radio_room_chat;
      }
      case "layout/item_radio_room_0": {
        return cn.welbenix.mapgo.R.layout.item_radio_room;
      }
      case "layout/fragment_home_head_contract_0": {
        return cn.welbenix.mapgo.R.layout.fragment_home_head_contract;
      }
      case "layout/activity_oneday_mycard_0": {
        return cn.welbenix.mapgo.R.layout.activity_oneday_mycard;
      }
      case "layout/activity_about_0": {
        return cn.welbenix.mapgo.R.layout.activity_about;
      }
      case "layout/item_city_0": {
        return cn.welbenix.mapgo.R.layout.item_city;
      }
      case "layout/activity_square_search_second_0": {
        return cn.welbenix.mapgo.R.layout.activity_square_search_second;
      }
      case "layout/fragment_flashchat_videodetails_0": {
        return cn.welbenix.mapgo.R.layout.fragment_flashchat_videodetails;
      }
      case "layout/item_commoncomment_320_0": {
        return cn.welbenix.mapgo.R.layout.item_commoncomment_320;
      }
      case "layout/activity_chat_map_0": {
        return cn.welbenix.mapgo.R.layout.activity_chat_map;
      }
      case "layout/item_balance_bill_0": {
        return cn.welbenix.mapgo.R.layout.item_balance_bill;
      }
      case "layout/item_articlelist_0": {
        return cn.welbenix.mapgo.R.layout.item_articlelist;
      }
      case "layout/mine_commercial_0": {
        return cn.welbenix.mapgo.R.layout.mine_commercial;
      }
      case "layout/shortvideo_fragment_otherinfo_0": {
        return cn.welbenix.mapgo.R.layout.shortvideo_fragment_otherinfo;
      }
      case "layout/item_publish_media_add_0": {
        return cn.welbenix.mapgo.R.layout.item_publish_media_add;
      }
      case "layout/item_square_normal_yunying_0": {
        return cn.welbenix.mapgo.R.layout.item_square_normal_yunying;
      }
      case "layout/fragment_course_content_0": {
        return cn.welbenix.mapgo.R.layout.fragment_course_content;
      }
      case "layout/item_topic_card_details_head_0": {
        return cn.welbenix.mapgo.R.layout.item_topic_card_details_head;
      }
      case "layout/activity_my_income_total_detail_0": {
        return cn.welbenix.mapgo.R.layout.activity_my_income_total_detail;
      }
      case "layout/item_comment_fragment_empty_0": {
        return cn.welbenix.mapgo.R.layout.item_comment_fragment_empty;
      }
      case "layout/fragment_square_search_commend_0": {
        return cn.welbenix.mapgo.R.layout.fragment_square_search_commend;
      }
      case "layout/fragment_live_week_present_0": {
        return cn.welbenix.mapgo.R.layout.fragment_live_week_present;
      }
      case "layout/activity_square_game_0": {
        return cn.welbenix.mapgo.R.layout.activity_square_game;
      }
      case "layout/item_group_message_fragment_head_0": {
        return cn.welbenix.mapgo.R.layout.item_group_message_fragment_head;
      }
      case "layout/activity_landing_0": {
        return cn.welbenix.mapgo.R.layout.activity_landing;
      }
      case "layout/activity_emotiondetails_0": {
        return cn.welbenix.mapgo.R.layout.activity_emotiondetails;
      }
      // This layout belongs to the cn.welbenix.live module, so its id is read from that module's R
      // class rather than the app's. If the layout moves to another module, this reference has to
      // move with it.
      case "layout/include_network_error_0": {
        return cn.welbenix.live.R.layout.include_network_error;
      }
      case "layout/activity_publish_0": {
        return cn.welbenix.mapgo.R.layout.activity_publish;
      }
      case "layout/item_class_lovaart_0": {
        return cn.welbenix.mapgo.R.layout.item_class_lovaart;
      }
      case "layout/activity_verify_status_0": {
        return cn.welbenix.mapgo.R.layout.activity_verify_status;
      }
      case "layout/activity_buycourse_0": {
        return cn.welbenix.mapgo.R.layout.activity_buycourse;
      }
      case "layout/activity_gamecenter_0": {
        return cn.welbenix.mapgo.R.layout.activity_gamecenter;
      }
      case "layout/item_balance_list_0": {
        return cn.welbenix.mapgo.R.layout.item_balance_list;
      }
      case "layout/item_opin_0": {
        return cn.welbenix.mapgo.R.layout.item_opin;
      }
      case "layout/item_classtoday_content_0": {
        return cn.welbenix.mapgo.R.layout.item_classtoday_content;
      }
      case "layout/activity_reset_password_0": {
        return cn.welbenix.mapgo.R.layout.activity_reset_password;
      }
      case "layout/activity_official_0": {
        return cn.welbenix.mapgo.R.layout.activity_official;
      }
      case "layout/activity_setting_0": {
        return cn.welbenix.mapgo.R.layout.activity_setting;
      }
      case "layout/activity_ppmoney_recharge_0": {
        return cn.welbenix.mapgo.R.layout.activity_ppmoney_recharge;
      }
      case "layout/item_oneday_tag_0": {
        return cn.welbenix.mapgo.R.layout.item_oneday_tag;
      }
      case "layout/fragment_multi_room_chat_0": {
        return cn.welbenix.mapgo.R.layout.fragment_multi_room_chat;
      }
      case "layout/activity_add_hail_fellow_0": {
        return cn.welbenix.mapgo.R.layout.activity_add_hail_fellow;
      }
      case "layout/activity_modify_photos_0": {
        return cn.welbenix.mapgo.R.layout.activity_modify_photos;
      }
      case "layout/item_mutiitem_title_week_0": {
        return cn.welbenix.mapgo.R.layout.item_mutiitem_title_week;
      }
      case "layout/item_discover_talent_0": {
        return cn.welbenix.mapgo.R.layout.item_discover_talent;
      }
      case "layout/activity_tantan_upload_0": {
        return cn.welbenix.mapgo.R.layout.activity_tantan_upload;
      }
      case "layout/video_activity_immersion_play_list_0": {
        return cn.welbenix.mapgo.R.layout.video_activity_immersion_play_list;
      }
      case "layout/item_flashchat_0": {
        return cn.welbenix.mapgo.R.layout.item_flashchat;
      }
      case "layout/item_square_skills_commend_0": {
        return cn.welbenix.mapgo.R.layout.item_square_skills_commend;
      }
      case "layout/item_mine_page_listpic_dynamic_mine_0": {
        return cn.welbenix.mapgo.R.layout.item_mine_page_listpic_dynamic_mine;
      }
      case "layout/activity_teacherroom_0": {
        return cn.welbenix.mapgo.R.layout.activity_teacherroom;
      }
      case "layout/activity_family_list_0": {
        return cn.welbenix.mapgo.R.layout.activity_family_list;
      }
      case "layout/item_discover_topic_content_0": {
        return cn.welbenix.mapgo.R.layout.item_discover_topic_content;
      }
      case "layout/activity_choose_tag_0": {
        return cn.welbenix.mapgo.R.layout.activity_choose_tag;
      }
      case "layout/activity_family_deputy_operation_0": {
        return cn.welbenix.mapgo.R.layout.activity_family_deputy_operation;
      }
      case "layout/activity_family_setting_0": {
        return cn.welbenix.mapgo.R.layout.activity_family_setting;
      }
      case "layout/activity_report_0": {
        return cn.welbenix.mapgo.R.layout.activity_report;
      }
      case "layout/activity_dynamic_publish_0": {
        return cn.welbenix.mapgo.R.layout.activity_dynamic_publish;
      }
      case "layout/activity_pao_pao_circle_0": {
        return cn.welbenix.mapgo.R.layout.activity_pao_pao_circle;
      }
      case "layout/activity_broadcast_editexplain_0": {
        return cn.welbenix.mapgo.R.layout.activity_broadcast_editexplain;
      }
      case "layout/activity_order_pay_result_0": {
        return cn.welbenix.mapgo.R.layout.activity_order_pay_result;
      }
      case "layout/dialog_apply_join_group_0": {
        return cn.welbenix.mapgo.R.layout.dialog_apply_join_group;
      }
      case "layout/fragment_m_search_group_0": {
        return cn.welbenix.mapgo.R.layout.fragment_m_search_group;
      }
      case "layout/item_discover_fragment_topic_text_0": {
        return cn.welbenix.mapgo.R.layout.item_discover_fragment_topic_text;
      }
      case "layout/item_emotion_articles_head_0": {
        return cn.welbenix.mapgo.R.layout.item_emotion_articles_head;
      }
      case "layout/fragment_m_search_user_0": {
        return cn.welbenix.mapgo.R.layout.fragment_m_search_user;
      }
      case "layout/item_classtoday_title_0": {
        return cn.welbenix.mapgo.R.layout.item_classtoday_title;
      }
      case "layout/item_course_chapter_0": {
        return cn.welbenix.mapgo.R.layout.item_course_chapter;
      }
      case "layout/activity_video_crop_0": {
        return cn.welbenix.mapgo.R.layout.activity_video_crop;
      }
      case "layout/fragment_info_introduce_0": {
        return cn.welbenix.mapgo.R.layout.fragment_info_introduce;
      }
      case "layout/fragment_live_player_0": {
        return cn.welbenix.mapgo.R.layout.fragment_live_player;
      }
      case "layout/activity_video_edit_0": {
        return cn.welbenix.mapgo.R.layout.activity_video_edit;
      }
      case "layout/social_fragment_personal_dynamic_0": {
        return cn.welbenix.mapgo.R.layout.social_fragment_personal_dynamic;
      }
      case "layout/tab_main_0": {
        return cn.welbenix.mapgo.R.layout.tab_main;
      }
      case "layout/activity_live_mission_0": {
        return cn.welbenix.mapgo.R.layout.activity_live_mission;
      }
      case "layout/fragment_emotion_details_0": {
        return cn.welbenix.mapgo.R.layout.fragment_emotion_details;
      }
      case "layout/item_likeme_people_0": {
        return cn.welbenix.mapgo.R.layout.item_likeme_people;
      }
      case "layout/include_media_three_0": {
        return cn.welbenix.mapgo.R.layout.include_media_three;
      }
      case "layout/activity_flashchat_prepare_0": {
        return cn.welbenix.mapgo.R.layout.activity_flashchat_prepare;
      }
      case "layout/fragment_login_0": {
        return cn.welbenix.mapgo.R.layout.fragment_login;
      }
      case "layout/fragment_mine_0": {
        return cn.welbenix.mapgo.R.layout.fragment_mine;
      }
      case "layout/activity_my_income_detail_0": {
        return cn.welbenix.mapgo.R.layout.activity_my_income_detail;
      }
      case "layout/item_order_complain_image_0": {
        return cn.welbenix.mapgo.R.layout.item_order_complain_image;
      }
      case "layout/activity_verify_one_0": {
        return cn.welbenix.mapgo.R.layout.activity_verify_one;
      }
      case "layout/activity_verify_two_0": {
        return cn.welbenix.mapgo.R.layout.activity_verify_two;
      }
      case "layout/activity_camera_0": {
        return cn.welbenix.mapgo.R.layout.activity_camera;
      }
      case "layout/item_topic_detail_images_0": {
        return cn.welbenix.mapgo.R.layout.item_topic_detail_images;
      }
      case "layout/fragment_flashchat_sounddetails_0": {
        return cn.welbenix.mapgo.R.layout.fragment_flashchat_sounddetails;
      }
      case "layout/fragment_home_head_search_0": {
        return cn.welbenix.mapgo.R.layout.fragment_home_head_search;
      }
      case "layout/item_topic_details_pic_0": {
        return cn.welbenix.mapgo.R.layout.item_topic_details_pic;
      }
      // This id is read from the jiguang.chat module's R class, because that module provides the
      // layout. Switching it to the app's R class would only compile if the app defined a layout
      // of the same name.
      case "layout/activity_base_com_0": {
        return jiguang.chat.R.layout.activity_base_com;
      }
      case "layout/activity_flashchat_certificate_0": {
        return cn.welbenix.mapgo.R.layout.activity_flashchat_certificate;
      }
      case "layout/activity_base_lce_0": {
        return cn.welbenix.mapgo.R.layout.activity_base_lce;
      }
      case "layout/activity_live_finish_0": {
        return cn.welbenix.mapgo.R.layout.activity_live_finish;
      }
      case "layout/activity_video_list_0": {
        return cn.welbenix.mapgo.R.layout.activity_video_list;
      }
      case "layout/activity_talent_skills_0": {
        return cn.welbenix.mapgo.R.layout.activity_talent_skills;
      }
      case "layout/activity_emotion_articles_0": {
        return cn.welbenix.mapgo.R.layout.activity_emotion_articles;
      }
      case "layout/activity_emotion_saleprepare_0": {
        return cn.welbenix.mapgo.R.layout.activity_emotion_saleprepare;
      }
      case "layout/activity_radio_create_0": {
        return cn.welbenix.mapgo.R.layout.activity_radio_create;
      }
      case "layout/item_media_discover_communit_0": {
        return cn.welbenix.mapgo.R.layout.item_media_discover_communit;
      }
      case "layout/item_group_message_fragment_0": {
        return cn.welbenix.mapgo.R.layout.item_group_message_fragment;
      }
      case "layout/fragment_quene_boss_0": {
        return cn.welbenix.mapgo.R.layout.fragment_quene_boss;
      }
      case "layout/activity_pp_circle_item_pic_three_0": {
        return cn.welbenix.mapgo.R.layout.activity_pp_circle_item_pic_three;
      }
      case "layout/item_topic_details_comment_0": {
        return cn.welbenix.mapgo.R.layout.item_topic_details_comment;
      }
      case "layout/view_head_only_search_hail_fellow_0": {
        return cn.welbenix.mapgo.R.layout.view_head_only_search_hail_fellow;
      }
      case "layout/item_ppmoney_record_0": {
        return cn.welbenix.mapgo.R.layout.item_ppmoney_record;
      }
      case "layout/fragment_register_0": {
        return cn.welbenix.mapgo.R.layout.fragment_register;
      }
      case "layout/fragment_emotion_details_room_0": {
        return cn.welbenix.mapgo.R.layout.fragment_emotion_details_room;
      }
      case "layout/item_emotionarea_classlist_0": {
        return cn.welbenix.mapgo.R.layout.item_emotionarea_classlist;
      }
      case "layout/activity_union_list_0": {
        return cn.welbenix.mapgo.R.layout.activity_union_list;
      }
      case "layout/activity_publish_skill_0": {
        return cn.welbenix.mapgo.R.layout.activity_publish_skill;
      }
      case "layout/item_emotioncomment_articles_0": {
        return cn.welbenix.mapgo.R.layout.item_emotioncomment_articles;
      }
      case "layout/short_video_home_page_activity_0": {
        return cn.welbenix.mapgo.R.layout.short_video_home_page_activity;
      }
      case "layout/activity_income_0": {
        return cn.welbenix.mapgo.R.layout.activity_income;
      }
      case "layout/fragment_mine_skils_0": {
        return cn.welbenix.mapgo.R.layout.fragment_mine_skils;
      }
      case "layout/include_media_more_pic_discover_communit_0": {
        return cn.welbenix.mapgo.R.layout.include_media_more_pic_discover_communit;
      }
      case "layout/activity_set_up_group_0": {
        return cn.welbenix.mapgo.R.layout.activity_set_up_group;
      }
      case "layout/item_topic_card_details_commnent_0": {
        return cn.welbenix.mapgo.R.layout.item_topic_card_details_commnent;
      }
      case "layout/item_course_festival_0": {
        return cn.welbenix.mapgo.R.layout.item_course_festival;
      }
      case "layout/item_live_searchhot_0": {
        return cn.welbenix.mapgo.R.layout.item_live_searchhot;
      }
      case "layout/activity_video_record_0": {
        return cn.welbenix.mapgo.R.layout.activity_video_record;
      }
      case "layout/item_live_mission_0": {
        return cn.welbenix.mapgo.R.layout.item_live_mission;
      }
      case "layout/activity_message_act_0": {
        return cn.welbenix.mapgo.R.layout.activity_message_act;
      }
      case "layout/fragment_live_history_0": {
        return cn.welbenix.mapgo.R.layout.fragment_live_history;
      }
      case "layout/item_moment_detail_images_0": {
        return cn.welbenix.mapgo.R.layout.item_moment_detail_images;
      }
      case "layout/item_discount_coupon_0": {
        return cn.welbenix.mapgo.R.layout.item_discount_coupon;
      }
      case "layout/social_activity_home_page_0": {
        return cn.welbenix.mapgo.R.layout.social_activity_home_page;
      }
      case "layout/item_music_net_error_0": {
        return cn.welbenix.mapgo.R.layout.item_music_net_error;
      }
      case "layout/item_province_0": {
        return cn.welbenix.mapgo.R.layout.item_province;
      }
      case "layout/activity_flashchat_certificate_result_0": {
        return cn.welbenix.mapgo.R.layout.activity_flashchat_certificate_result;
      }
      case "layout/activity_live_history_0": {
        return cn.welbenix.mapgo.R.layout.activity_live_history;
      }
      case "layout/activity_order_complain_0": {
        return cn.welbenix.mapgo.R.layout.activity_order_complain;
      }
      case "layout/item_square_banner_0": {
        return cn.welbenix.mapgo.R.layout.item_square_banner;
      }
      case "layout/item_quene_boss_0": {
        return cn.welbenix.mapgo.R.layout.item_quene_boss;
      }
      case "layout/shortvideo_activity_details_0": {
        return cn.welbenix.mapgo.R.layout.shortvideo_activity_details;
      }
      case "layout/include_topic_details_images_pic_list_0": {
        return cn.welbenix.mapgo.R.layout.include_topic_details_images_pic_list;
      }
      case "layout/item_square_game_0": {
        return cn.welbenix.mapgo.R.layout.item_square_game;
      }
      case "layout/activity_ijk_video_0": {
        return cn.welbenix.mapgo.R.layout.activity_ijk_video;
      }
      case "layout/activity_flash_chat_finish_0": {
        return cn.welbenix.mapgo.R.layout.activity_flash_chat_finish;
      }
      case "layout/activity_others_joined_paopao_0": {
        return cn.welbenix.mapgo.R.layout.activity_others_joined_paopao;
      }
      case "layout/item_ppmoney_recharge_0": {
        return cn.welbenix.mapgo.R.layout.item_ppmoney_recharge;
      }
      case "layout/activity_m_invite_user_add_group_0": {
        return cn.welbenix.mapgo.R.layout.activity_m_invite_user_add_group;
      }
      case "layout/activity_live_song_edit_0": {
        return cn.welbenix.mapgo.R.layout.activity_live_song_edit;
      }
      case "layout/short_video_fragment_list_0": {
        return cn.welbenix.mapgo.R.layout.short_video_fragment_list;
      }
      case "layout/activity_modify_edit_0": {
        return cn.welbenix.mapgo.R.layout.activity_modify_edit;
      }
      case "layout/activity_bind_newp_0": {
        return cn.welbenix.mapgo.R.layout.activity_bind_newp;
      }
      case "layout/include_others_info_comment_0": {
        return cn.welbenix.mapgo.R.layout.include_others_info_comment;
      }
      case "layout/item_home_fragment_live_0": {
        return cn.welbenix.mapgo.R.layout.item_home_fragment_live;
      }
      case "layout/item_pic_info_content_0": {
        return cn.welbenix.mapgo.R.layout.item_pic_info_content;
      }
      case "layout/item_square_commend_rv_0": {
        return cn.welbenix.mapgo.R.layout.item_square_commend_rv;
      }
      case "layout/item_tag_text_0": {
        return cn.welbenix.mapgo.R.layout.item_tag_text;
      }
      case "layout/activity_image_clip_0": {
        return cn.welbenix.mapgo.R.layout.activity_image_clip;
      }
      case "layout/item_choose_tag_0": {
        return cn.welbenix.mapgo.R.layout.item_choose_tag;
      }
      case "layout/item_square_cardview_0": {
        return cn.welbenix.mapgo.R.layout.item_square_cardview;
      }
      case "layout/fragment_audio_course_0": {
        return cn.welbenix.mapgo.R.layout.fragment_audio_course;
      }
      case "layout/fragment_square_search_card_view_0": {
        return cn.welbenix.mapgo.R.layout.fragment_square_search_card_view;
      }
      case "layout/item_square_norm_0": {
        return cn.welbenix.mapgo.R.layout.item_square_norm;
      }
      case "layout/item_system_message_update_version_0": {
        return cn.welbenix.mapgo.R.layout.item_system_message_update_version;
      }
      case "layout/activity_tribe_home_0": {
        return cn.welbenix.mapgo.R.layout.activity_tribe_home;
      }
      case "layout/activity_home_live_0": {
        return cn.welbenix.mapgo.R.layout.activity_home_live;
      }
      case "layout/activity_contract_hall_0": {
        return cn.welbenix.mapgo.R.layout.activity_contract_hall;
      }
      case "layout/social_fragment_home_page_0": {
        return cn.welbenix.mapgo.R.layout.social_fragment_home_page;
      }
      case "layout/fragment_home_common_item_head_0": {
        return cn.welbenix.mapgo.R.layout.fragment_home_common_item_head;
      }
      case "layout/activity_contract_home_0": {
        return cn.welbenix.mapgo.R.layout.activity_contract_home;
      }
      case "layout/activity_audio_course_0": {
        return cn.welbenix.mapgo.R.layout.activity_audio_course;
      }
      case "layout/activity_my_income_0": {
        return cn.welbenix.mapgo.R.layout.activity_my_income;
      }
      case "layout/item_gift_box_0": {
        return cn.welbenix.mapgo.R.layout.item_gift_box;
      }
      case "layout/activity_group_0": {
        return cn.welbenix.mapgo.R.layout.activity_group;
      }
      case "layout/activity_emotion_changepage_0": {
        return cn.welbenix.mapgo.R.layout.activity_emotion_changepage;
      }
      case "layout/fragment_m_invite_user_0": {
        return cn.welbenix.mapgo.R.layout.fragment_m_invite_user;
      }
      case "layout/item_square_normal_pic_0": {
        return cn.welbenix.mapgo.R.layout.item_square_normal_pic;
      }
      case "layout/activity_balance_recharge_0": {
        return cn.welbenix.mapgo.R.layout.activity_balance_recharge;
      }
      case "layout/item_squ_yuny_0": {
        return cn.welbenix.mapgo.R.layout.item_squ_yuny;
      }
      case "layout/item_live_home_banner_mid_0": {
        return cn.welbenix.mapgo.R.layout.item_live_home_banner_mid;
      }
      case "layout/activity_tribe_create_0": {
        return cn.welbenix.mapgo.R.layout.activity_tribe_create;
      }
      case "layout/item_live_home_banner_top_0": {
        return cn.welbenix.mapgo.R.layout.item_live_home_banner_top;
      }
      case "layout/activity_tribe_list_0": {
        return cn.welbenix.mapgo.R.layout.activity_tribe_list;
      }
      case "layout/activity_my_prop_0": {
        return cn.welbenix.mapgo.R.layout.activity_my_prop;
      }
      case "layout/activity_guide_0": {
        return cn.welbenix.mapgo.R.layout.activity_guide;
      }
      case "layout/fragment_discover_web_0": {
        return cn.welbenix.mapgo.R.layout.fragment_discover_web;
      }
      case "layout/activity_province_0": {
        return cn.welbenix.mapgo.R.layout.activity_province;
      }
      case "layout/item_radio_watch_0": {
        return cn.welbenix.mapgo.R.layout.item_radio_watch;
      }
      case "layout/item_discover_fragment_go_topic_community_0": {
        return cn.welbenix.mapgo.R.layout.item_discover_fragment_go_topic_community;
      }
      case "layout/activity_others_info_0": {
        return cn.welbenix.mapgo.R.layout.activity_others_info;
      }
      case "layout/item_square_text_0": {
        return cn.welbenix.mapgo.R.layout.item_square_text;
      }
      case "layout/activity_modify_all_0": {
        return cn.welbenix.mapgo.R.layout.activity_modify_all;
      }
      case "layout/item_order_comment_0": {
        return cn.welbenix.mapgo.R.layout.item_order_comment;
      }
      case "layout/activity_order_reject_0": {
        return cn.welbenix.mapgo.R.layout.activity_order_reject;
      }
      case "layout/activity_complete_info_0": {
        return cn.welbenix.mapgo.R.layout.activity_complete_info;
      }
      case "layout/activity_video_0": {
        return cn.welbenix.mapgo.R.layout.activity_video;
      }
      case "layout/social_activity_video_category_0": {
        return cn.welbenix.mapgo.R.layout.social_activity_video_category;
      }
      case "layout/activity_live_income_0": {
        return cn.welbenix.mapgo.R.layout.activity_live_income;
      }
      case "layout/item_mine_page_listpic_dynamic_0": {
        return cn.welbenix.mapgo.R.layout.item_mine_page_listpic_dynamic;
      }
      case "layout/activity_flashchat_record_0": {
        return cn.welbenix.mapgo.R.layout.activity_flashchat_record;
      }
      case "layout/item_live_home_0": {
        return cn.welbenix.mapgo.R.layout.item_live_home;
      }
      case "layout/activity_modify_real_0": {
        return cn.welbenix.mapgo.R.layout.activity_modify_real;
      }
      case "layout/item_order_message_0": {
        return cn.welbenix.mapgo.R.layout.item_order_message;
      }
      case "layout/item_order_complain_reason_tag_0": {
        return cn.welbenix.mapgo.R.layout.item_order_complain_reason_tag;
      }
      case "layout/item_people_0": {
        return cn.welbenix.mapgo.R.layout.item_people;
      }
      case "layout/fragment_square_search_nearly_0": {
        return cn.welbenix.mapgo.R.layout.fragment_square_search_nearly;
      }
      case "layout/activity_boardcast_classprepare_0": {
        return cn.welbenix.mapgo.R.layout.activity_boardcast_classprepare;
      }
      case "layout/fragment_commoncomment_0": {
        return cn.welbenix.mapgo.R.layout.fragment_commoncomment;
      }
      case "layout/activity_modify_text_0": {
        return cn.welbenix.mapgo.R.layout.activity_modify_text;
      }
      case "layout/activity_tribe_shop_0": {
        return cn.welbenix.mapgo.R.layout.activity_tribe_shop;
      }
      case "layout/fragment_home_live_0": {
        return cn.welbenix.mapgo.R.layout.fragment_home_live;
      }
      case "layout/view_head_hail_fellow_0": {
        return cn.welbenix.mapgo.R.layout.view_head_hail_fellow;
      }
      case "layout/item_video_list_0": {
        return cn.welbenix.mapgo.R.layout.item_video_list;
      }
      case "layout/activity_modify_user_0": {
        return cn.welbenix.mapgo.R.layout.activity_modify_user;
      }
      case "layout/item_topic_card_details_head_pic_0": {
        return cn.welbenix.mapgo.R.layout.item_topic_card_details_head_pic;
      }
      case "layout/fragment_live_rank_list_present_0": {
        return cn.welbenix.mapgo.R.layout.fragment_live_rank_list_present;
      }
      case "layout/item_image_head_noclick_0": {
        return cn.welbenix.mapgo.R.layout.item_image_head_noclick;
      }
      case "layout/fragment_square_head_0": {
        return cn.welbenix.mapgo.R.layout.fragment_square_head;
      }
      case "layout/item_square_search_commend_rv_headview_0": {
        return cn.welbenix.mapgo.R.layout.item_square_search_commend_rv_headview;
      }
      case "layout/item_emotion_empty_0": {
        return cn.welbenix.mapgo.R.layout.item_emotion_empty;
      }
      case "layout/activity_verification_code_input_0": {
        return cn.welbenix.mapgo.R.layout.activity_verification_code_input;
      }
      case "layout/view_head_address_list_0": {
        return cn.welbenix.mapgo.R.layout.view_head_address_list;
      }
      case "layout/activity_loveclass_toady_0": {
        return cn.welbenix.mapgo.R.layout.activity_loveclass_toady;
      }
      case "layout/social_activity_dynamic_detail_0": {
        return cn.welbenix.mapgo.R.layout.social_activity_dynamic_detail;
      }
      case "layout/fragment_family_board_detail_0": {
        return cn.welbenix.mapgo.R.layout.fragment_family_board_detail;
      }
      case "layout/fragment_friendly_message_0": {
        return cn.welbenix.mapgo.R.layout.fragment_friendly_message;
      }
      case "layout/activity_secret_setting_0": {
        return cn.welbenix.mapgo.R.layout.activity_secret_setting;
      }
      case "layout/activity_set_account_0": {
        return cn.welbenix.mapgo.R.layout.activity_set_account;
      }
      case "layout/social_fragment_home_page_attention_0": {
        return cn.welbenix.mapgo.R.layout.social_fragment_home_page_attention;
      }
      case "layout/activity_image_text_0": {
        return cn.welbenix.mapgo.R.layout.activity_image_text;
      }
      case "layout/item_mine_page_pic_dynamic_mine_0": {
        return cn.welbenix.mapgo.R.layout.item_mine_page_pic_dynamic_mine;
      }
      case "layout/item_audio_course_0": {
        return cn.welbenix.mapgo.R.layout.item_audio_course;
      }
      case "layout/activity_base_0": {
        return cn.welbenix.mapgo.R.layout.activity_base;
      }
      case "layout/activity_emotionarea_0": {
        return cn.welbenix.mapgo.R.layout.activity_emotionarea;
      }
      case "layout/item_mapgo_comment_selection_0": {
        return cn.welbenix.mapgo.R.layout.item_mapgo_comment_selection;
      }
      case "layout/activity_apply_for_join_group_0": {
        return cn.welbenix.mapgo.R.layout.activity_apply_for_join_group;
      }
      case "layout/item_music_empty_0": {
        return cn.welbenix.mapgo.R.layout.item_music_empty;
      }
      case "layout/activity_city_0": {
        return cn.welbenix.mapgo.R.layout.activity_city;
      }
      case "layout/activity_live_income_bill_0": {
        return cn.welbenix.mapgo.R.layout.activity_live_income_bill;
      }
      case "layout/item_homepage_haiya_0": {
        return cn.welbenix.mapgo.R.layout.item_homepage_haiya;
      }
      case "layout/item_square_normal_pic_mine_0": {
        return cn.welbenix.mapgo.R.layout.item_square_normal_pic_mine;
      }
      case "layout/fragment_discoverlist_0": {
        return cn.welbenix.mapgo.R.layout.fragment_discoverlist;
      }
      case "layout/activity_tribe_welfare_0": {
        return cn.welbenix.mapgo.R.layout.activity_tribe_welfare;
      }
      case "layout/fragment_mapgo_filter_drawer_0": {
        return cn.welbenix.mapgo.R.layout.fragment_mapgo_filter_drawer;
      }
      case "layout/fragment_discovermain_0": {
        return cn.welbenix.mapgo.R.layout.fragment_discovermain;
      }
      case "layout/item_m_search_user_0": {
        return cn.welbenix.mapgo.R.layout.item_m_search_user;
      }
      case "layout/item_family_inform_0": {
        return cn.welbenix.mapgo.R.layout.item_family_inform;
      }
      case "layout/item_mapgo_filter_tag_0": {
        return cn.welbenix.mapgo.R.layout.item_mapgo_filter_tag;
      }
      case "layout/activity_contract_0": {
        return cn.welbenix.mapgo.R.layout.activity_contract;
      }
      case "layout/fragment_paopao_circle_hot_0": {
        return cn.welbenix.mapgo.R.layout.fragment_paopao_circle_hot;
      }
      case "layout/activity_detail_0": {
        return cn.welbenix.mapgo.R.layout.activity_detail;
      }
      case "layout/fragment_tribe_home_0": {
        return cn.welbenix.mapgo.R.layout.fragment_tribe_home;
      }
      case "layout/live_fragment_live_main_0": {
        return cn.welbenix.mapgo.R.layout.live_fragment_live_main;
      }
      case "layout/activity_contractpeople_0": {
        return cn.welbenix.mapgo.R.layout.activity_contractpeople;
      }
      case "layout/item_my_attention_0": {
        return cn.welbenix.mapgo.R.layout.item_my_attention;
      }
      case "layout/item_class_hasbuy_0": {
        return cn.welbenix.mapgo.R.layout.item_class_hasbuy;
      }
      case "layout/activity_attestationcenter_0": {
        return cn.welbenix.mapgo.R.layout.activity_attestationcenter;
      }
      case "layout/social_activity_home_page_theme_list_0": {
        return cn.welbenix.mapgo.R.layout.social_activity_home_page_theme_list;
      }
      case "layout/activity_likeme_0": {
        return cn.welbenix.mapgo.R.layout.activity_likeme;
      }
      case "layout/activity_maopp_auth_0": {
        return cn.welbenix.mapgo.R.layout.activity_maopp_auth;
      }
      // Like the network error include, this empty view comes from the cn.welbenix.live module's R
      // class.
      case "layout/include_empty_view_0": {
        return cn.welbenix.live.R.layout.include_empty_view;
      }
      case "layout/activity_pp_circle_item_pic_two_0": {
        return cn.welbenix.mapgo.R.layout.activity_pp_circle_item_pic_two;
      }
      case "layout/fragment_radio_watch_0": {
        return cn.welbenix.mapgo.R.layout.fragment_radio_watch;
      }
      case "layout/activity_message_head_view_0": {
        return cn.welbenix.mapgo.R.layout.activity_message_head_view;
      }
      case "layout/activity_orderpay_0": {
        return cn.welbenix.mapgo.R.layout.activity_orderpay;
      }
      case "layout/item_home_page_pic_dynamic_0": {
        return cn.welbenix.mapgo.R.layout.item_home_page_pic_dynamic;
      }
      case "layout/activity_family_inform_0": {
        return cn.welbenix.mapgo.R.layout.activity_family_inform;
      }
      case "layout/item_mywatched_0": {
        return cn.welbenix.mapgo.R.layout.item_mywatched;
      }
      case "layout/activity_withdraw_rule_0": {
        return cn.welbenix.mapgo.R.layout.activity_withdraw_rule;
      }
      case "layout/fragment_live_capture_0": {
        return cn.welbenix.mapgo.R.layout.fragment_live_capture;
      }
      case "layout/activity_others_home_page_0": {
        return cn.welbenix.mapgo.R.layout.activity_others_home_page;
      }
      case "layout/activity_main_0": {
        return cn.welbenix.mapgo.R.layout.activity_main;
      }
      case "layout/activity_hail_fellow_0": {
        return cn.welbenix.mapgo.R.layout.activity_hail_fellow;
      }
      // The item_search layout is owned by jiguang.chat, so the id comes from that module's R
      // class.
      case "layout/item_search_0": {
        return jiguang.chat.R.layout.item_search;
      }
      case "layout/activity_square_search_commend_0": {
        return cn.welbenix.mapgo.R.layout.activity_square_search_commend;
      }
      case "layout/social_activity_sign_board_details_0": {
        return cn.welbenix.mapgo.R.layout.social_activity_sign_board_details;
      }
      case "layout/activity_note_0": {
        return cn.welbenix.mapgo.R.layout.activity_note;
      }
      case "layout/item_square_normal_pics_0": {
        return cn.welbenix.mapgo.R.layout.item_square_normal_pics;
      }
      case "layout/item_audience_0": {
        return cn.welbenix.mapgo.R.layout.item_audience;
      }
      case "layout/item_emotionarea_head_0": {
        return cn.welbenix.mapgo.R.layout.item_emotionarea_head;
      }
      case "layout/fragment_my_personal_data_0": {
        return cn.welbenix.mapgo.R.layout.fragment_my_personal_data;
      }
      case "layout/activity_login_register_0": {
        return cn.welbenix.mapgo.R.layout.activity_login_register;
      }
      case "layout/item_discover_fragment_topic_more_pic_0": {
        return cn.welbenix.mapgo.R.layout.item_discover_fragment_topic_more_pic;
      }
      case "layout/item_home_fragment_contract_0": {
        return cn.welbenix.mapgo.R.layout.item_home_fragment_contract;
      }
      case "layout/activity_emotionpage_0": {
        return cn.welbenix.mapgo.R.layout.activity_emotionpage;
      }
      // The id for activity_preview comes from jiguang.chat's R class, not the app's.
      case "layout/activity_preview_0": {
        return jiguang.chat.R.layout.activity_preview;
      }
      case "layout/activity_broadcast_editpic_0": {
        return cn.welbenix.mapgo.R.layout.activity_broadcast_editpic;
      }
      case "layout/activity_order_manage_0": {
        return cn.welbenix.mapgo.R.layout.activity_order_manage;
      }
      case "layout/activity_side_0": {
        return cn.welbenix.mapgo.R.layout.activity_side;
      }
      case "layout/item_balance_recharge_0": {
        return cn.welbenix.mapgo.R.layout.item_balance_recharge;
      }
      case "layout/activity_m_search_0": {
        return cn.welbenix.mapgo.R.layout.activity_m_search;
      }
      case "layout/item_discover_fragment_topic_only_pic_0": {
        return cn.welbenix.mapgo.R.layout.item_discover_fragment_topic_only_pic;
      }
      case "layout/fragment_base_lce_0": {
        return cn.welbenix.mapgo.R.layout.fragment_base_lce;
      }
      // The activity_model layout is resolved through jiguang.chat's R class.
      case "layout/activity_model_0": {
        return jiguang.chat.R.layout.activity_model;
      }
      case "layout/activity_bind_phone_0": {
        return cn.welbenix.mapgo.R.layout.activity_bind_phone;
      }
      case "layout/activity_live_search_0": {
        return cn.welbenix.mapgo.R.layout.activity_live_search;
      }
      case "layout/include_topic_card_details_head_0": {
        return cn.welbenix.mapgo.R.layout.include_topic_card_details_head;
      }
      case "layout/activity_audio_course_details_0": {
        return cn.welbenix.mapgo.R.layout.activity_audio_course_details;
      }
      case "layout/item_seiyuu_0": {
        return cn.welbenix.mapgo.R.layout.item_seiyuu;
      }
      case "layout/activity_boardcast_editinfo_0": {
        return cn.welbenix.mapgo.R.layout.activity_boardcast_editinfo;
      }
      case "layout/activity_flashchat_certificate_second_0": {
        return cn.welbenix.mapgo.R.layout.activity_flashchat_certificate_second;
      }
      case "layout/square_commend_type_0": {
        return cn.welbenix.mapgo.R.layout.square_commend_type;
      }
      case "layout/item_emotionarea_pic_0": {
        return cn.welbenix.mapgo.R.layout.item_emotionarea_pic;
      }
      case "layout/fragment_square_nearly_0": {
        return cn.welbenix.mapgo.R.layout.fragment_square_nearly;
      }
      case "layout/activity_skill_image_0": {
        return cn.welbenix.mapgo.R.layout.activity_skill_image;
      }
      case "layout/activity_pp_circle_commont_info_0": {
        return cn.welbenix.mapgo.R.layout.activity_pp_circle_commont_info;
      }
      case "layout/item_emotionarea_room_0": {
        return cn.welbenix.mapgo.R.layout.item_emotionarea_room;
      }
      case "layout/activity_talentlocal_0": {
        return cn.welbenix.mapgo.R.layout.activity_talentlocal;
      }
      case "layout/activity_repwd_one_0": {
        return cn.welbenix.mapgo.R.layout.activity_repwd_one;
      }
      case "layout/activity_refresh_0": {
        return cn.welbenix.mapgo.R.layout.activity_refresh;
      }
      case "layout/activity_invite_friend_0": {
        return cn.welbenix.mapgo.R.layout.activity_invite_friend;
      }
      case "layout/item_loveclass_head_0": {
        return cn.welbenix.mapgo.R.layout.item_loveclass_head;
      }
      case "layout/activity_emotionclass_0": {
        return cn.welbenix.mapgo.R.layout.activity_emotionclass;
      }
      case "layout/item_square_game_first_0": {
        return cn.welbenix.mapgo.R.layout.item_square_game_first;
      }
      case "layout/social_activity_home_page_theme_square_0": {
        return cn.welbenix.mapgo.R.layout.social_activity_home_page_theme_square;
      }
      case "layout/activity_order_rating_0": {
        return cn.welbenix.mapgo.R.layout.activity_order_rating;
      }
      case "layout/video_activity_short_video_publish_activity_0": {
        return cn.welbenix.mapgo.R.layout.video_activity_short_video_publish_activity;
      }
      case "layout/item_topic_details_comment_card_0": {
        return cn.welbenix.mapgo.R.layout.item_topic_details_comment_card;
      }
      case "layout/item_media_discover_communit_pic_size_0": {
        return cn.welbenix.mapgo.R.layout.item_media_discover_communit_pic_size;
      }
      case "layout/activity_mine_setting_info_0": {
        return cn.welbenix.mapgo.R.layout.activity_mine_setting_info;
      }
      case "layout/activity_my_qr_0": {
        return cn.welbenix.mapgo.R.layout.activity_my_qr;
      }
      case "layout/video_activity_short_video_cover_pick_0": {
        return cn.welbenix.mapgo.R.layout.video_activity_short_video_cover_pick;
      }
      case "layout/fragment_my_bill_0": {
        return cn.welbenix.mapgo.R.layout.fragment_my_bill;
      }
      case "layout/activity_radio_finish_0": {
        return cn.welbenix.mapgo.R.layout.activity_radio_finish;
      }
      case "layout/activity_media_confirm_0": {
        return cn.welbenix.mapgo.R.layout.activity_media_confirm;
      }
      case "layout/activity_live_prepare_0": {
        return cn.welbenix.mapgo.R.layout.activity_live_prepare;
      }
      case "layout/activity_modify_password_0": {
        return cn.welbenix.mapgo.R.layout.activity_modify_password;
      }
      case "layout/activity_square_commend_0": {
        return cn.welbenix.mapgo.R.layout.activity_square_commend;
      }
      case "layout/item_order_list_0": {
        return cn.welbenix.mapgo.R.layout.item_order_list;
      }
      case "layout/item_topic_details_comment_card_exceed_three_0": {
        return cn.welbenix.mapgo.R.layout.item_topic_details_comment_card_exceed_three;
      }
      case "layout/item_topic_details_comment_head_0": {
        return cn.welbenix.mapgo.R.layout.item_topic_details_comment_head;
      }
      case "layout/include_topic_details_comment_pic_0": {
        return cn.welbenix.mapgo.R.layout.include_topic_details_comment_pic;
      }
      case "layout/item_m_invite_user_0": {
        return cn.welbenix.mapgo.R.layout.item_m_invite_user;
      }
      case "layout/fragment_tribe_empty_0": {
        return cn.welbenix.mapgo.R.layout.fragment_tribe_empty;
      }
      case "layout/view_comment_head_0": {
        return cn.welbenix.mapgo.R.layout.view_comment_head;
      }
      case "layout/activity_camgirl_accreditation_0": {
        return cn.welbenix.mapgo.R.layout.activity_camgirl_accreditation;
      }
      case "layout/fragment_tag_ever_0": {
        return cn.welbenix.mapgo.R.layout.fragment_tag_ever;
      }
      case "layout/fragment_course_introduct_0": {
        return cn.welbenix.mapgo.R.layout.fragment_course_introduct;
      }
      case "layout/fragment_contribution_0": {
        return cn.welbenix.mapgo.R.layout.fragment_contribution;
      }
      case "layout/item_publish_address_0": {
        return cn.welbenix.mapgo.R.layout.item_publish_address;
      }
      case "layout/item_media_0": {
        return cn.welbenix.mapgo.R.layout.item_media;
      }
      case "layout/activity_topic_card_details_0": {
        return cn.welbenix.mapgo.R.layout.activity_topic_card_details;
      }
      case "layout/activity_order_complain_detail_0": {
        return cn.welbenix.mapgo.R.layout.activity_order_complain_detail;
      }
      case "layout/activity_family_detail_0": {
        return cn.welbenix.mapgo.R.layout.activity_family_detail;
      }
      case "layout/activity_blacklist_0": {
        return cn.welbenix.mapgo.R.layout.activity_blacklist;
      }
      case "layout/item_emotionclass_0": {
        return cn.welbenix.mapgo.R.layout.item_emotionclass;
      }
      case "layout/activity_square_search_result_0": {
        return cn.welbenix.mapgo.R.layout.activity_square_search_result;
      }
      case "layout/activity_alipay_bind_0": {
        return cn.welbenix.mapgo.R.layout.activity_alipay_bind;
      }
      case "layout/view_m_search_user_head_0": {
        return cn.welbenix.mapgo.R.layout.view_m_search_user_head;
      }
      case "layout/social_fragment_home_page_near_by_0": {
        return cn.welbenix.mapgo.R.layout.social_fragment_home_page_near_by;
      }
      case "layout/item_week_present_0": {
        return cn.welbenix.mapgo.R.layout.item_week_present;
      }
      case "layout/fragment_square_commend_0": {
        return cn.welbenix.mapgo.R.layout.fragment_square_commend;
      }
      case "layout/fragment_others_info_0": {
        return cn.welbenix.mapgo.R.layout.fragment_others_info;
      }
      case "layout/fragment_live_ranking_anchor_0": {
        return cn.welbenix.mapgo.R.layout.fragment_live_ranking_anchor;
      }
      case "layout/activity_topic_community_0": {
        return cn.welbenix.mapgo.R.layout.activity_topic_community;
      }
      case "layout/item_homepage_game_0": {
        return cn.welbenix.mapgo.R.layout.item_homepage_game;
      }
      case "layout/activity_radio_anchor_finish_0": {
        return cn.welbenix.mapgo.R.layout.activity_radio_anchor_finish;
      }
      case "layout/activity_live_ranking_0": {
        return cn.welbenix.mapgo.R.layout.activity_live_ranking;
      }
      case "layout/item_comment_selection_new_0": {
        return cn.welbenix.mapgo.R.layout.item_comment_selection_new;
      }
      case "layout/activity_pp_circle_item_video_vertical_0": {
        return cn.welbenix.mapgo.R.layout.activity_pp_circle_item_video_vertical;
      }
      case "layout/item_comment_selection_emotion_0": {
        return cn.welbenix.mapgo.R.layout.item_comment_selection_emotion;
      }
      case "layout/fragment_other_person_information_0": {
        return cn.welbenix.mapgo.R.layout.fragment_other_person_information;
      }
      // fragment_base_lce_com is a jiguang.chat layout. The app's own fragment_base_lce entry
      // above is a separate layout with a separate tag.
      case "layout/fragment_base_lce_com_0": {
        return jiguang.chat.R.layout.fragment_base_lce_com;
      }
      case "layout/item_buy_record_0": {
        return cn.welbenix.mapgo.R.layout.item_buy_record;
      }
      case "layout/fragment_comment_0": {
        return cn.welbenix.mapgo.R.layout.fragment_comment;
      }
      case "layout/item_comment_selection_0": {
        return cn.welbenix.mapgo.R.layout.item_comment_selection;
      }
      case "layout/activity_radio_list_0": {
        return cn.welbenix.mapgo.R.layout.activity_radio_list;
      }
      case "layout/item_square_search_commend_rv_0": {
        return cn.welbenix.mapgo.R.layout.item_square_search_commend_rv;
      }
      // activity_base_lce_com comes from jiguang.chat. It is distinct from the app's
      // activity_base_lce, which is mapped earlier in this switch.
      case "layout/activity_base_lce_com_0": {
        return jiguang.chat.R.layout.activity_base_lce_com;
      }
      case "layout/activity_order_detail_0": {
        return cn.welbenix.mapgo.R.layout.activity_order_detail;
      }
      case "layout/item_square_skills_commend_mine_0": {
        return cn.welbenix.mapgo.R.layout.item_square_skills_commend_mine;
      }
      case "layout/item_square_normal_pics_mine_0": {
        return cn.welbenix.mapgo.R.layout.item_square_normal_pics_mine;
      }
      case "layout/item_home_page_pics_0": {
        return cn.welbenix.mapgo.R.layout.item_home_page_pics;
      }
      case "layout/item_sys_message_0": {
        return cn.welbenix.mapgo.R.layout.item_sys_message;
      }
      case "layout/activity_splash_0": {
        return cn.welbenix.mapgo.R.layout.activity_splash;
      }
      case "layout/item_interaction_message_0": {
        return cn.welbenix.mapgo.R.layout.item_interaction_message;
      }
      case "layout/fragment_course_comment_0": {
        return cn.welbenix.mapgo.R.layout.fragment_course_comment;
      }
      case "layout/fragment_quene_talent_0": {
        return cn.welbenix.mapgo.R.layout.fragment_quene_talent;
      }
      case "layout/item_contract_type_view_0": {
        return cn.welbenix.mapgo.R.layout.item_contract_type_view;
      }
      case "layout/activity_register_one_0": {
        return cn.welbenix.mapgo.R.layout.activity_register_one;
      }
      case "layout/item_rank_anchor_0": {
        return cn.welbenix.mapgo.R.layout.item_rank_anchor;
      }
      case "layout/activity_topic_publish_0": {
        return cn.welbenix.mapgo.R.layout.activity_topic_publish;
      }
      case "layout/item_contribution_0": {
        return cn.welbenix.mapgo.R.layout.item_contribution;
      }
      case "layout/item_home_page_listpic_dynamic_0": {
        return cn.welbenix.mapgo.R.layout.item_home_page_listpic_dynamic;
      }
      case "layout/activity_articlelist_0": {
        return cn.welbenix.mapgo.R.layout.activity_articlelist;
      }
      case "layout/item_m_search_group_0": {
        return cn.welbenix.mapgo.R.layout.item_m_search_group;
      }
      case "layout/item_discover_head_320_0": {
        return cn.welbenix.mapgo.R.layout.item_discover_head_320;
      }
      case "layout/activity_become_talent_0": {
        return cn.welbenix.mapgo.R.layout.activity_become_talent;
      }
      case "layout/activity_live_player_0": {
        return cn.welbenix.mapgo.R.layout.activity_live_player;
      }
      case "layout/item_music_0": {
        return cn.welbenix.mapgo.R.layout.item_music;
      }
      case "layout/item_others_info_interest_0": {
        return cn.welbenix.mapgo.R.layout.item_others_info_interest;
      }
      case "layout/activity_edit_code_0": {
        return cn.welbenix.mapgo.R.layout.activity_edit_code;
      }
      case "layout/activity_piece_send_0": {
        return cn.welbenix.mapgo.R.layout.activity_piece_send;
      }
      case "layout/item_emotion_details_head_0": {
        return cn.welbenix.mapgo.R.layout.item_emotion_details_head;
      }
      case "layout/fragment_family_leaderboard_0": {
        return cn.welbenix.mapgo.R.layout.fragment_family_leaderboard;
      }
      case "layout/item_emotion_details_html_0": {
        return cn.welbenix.mapgo.R.layout.item_emotion_details_html;
      }
      case "layout/item_moment_detail_comment_0": {
        return cn.welbenix.mapgo.R.layout.item_moment_detail_comment;
      }
      case "layout/activity_emotionarea_details_0": {
        return cn.welbenix.mapgo.R.layout.activity_emotionarea_details;
      }
      case "layout/item_home_page_contract_0": {
        return cn.welbenix.mapgo.R.layout.item_home_page_contract;
      }
      case "layout/item_class_teacher_perpare_0": {
        return cn.welbenix.mapgo.R.layout.item_class_teacher_perpare;
      }
      case "layout/fragment_order_0": {
        return cn.welbenix.mapgo.R.layout.fragment_order;
      }
      case "layout/fragment_square_card_view_0": {
        return cn.welbenix.mapgo.R.layout.fragment_square_card_view;
      }
      case "layout/item_emotion_buyclass_new_0": {
        return cn.welbenix.mapgo.R.layout.item_emotion_buyclass_new;
      }
      case "layout/fragment_group_message_0": {
        return cn.welbenix.mapgo.R.layout.fragment_group_message;
      }
      case "layout/fragment_video_comment_0": {
        return cn.welbenix.mapgo.R.layout.fragment_video_comment;
      }
      case "layout/activity_balance_0": {
        return cn.welbenix.mapgo.R.layout.activity_balance;
      }
      case "layout/activity_flashchat_0": {
        return cn.welbenix.mapgo.R.layout.activity_flashchat;
      }
      case "layout/item_mine_page_pic_dynamic_0": {
        return cn.welbenix.mapgo.R.layout.item_mine_page_pic_dynamic;
      }
      case "layout/fragment_discoveritemlist_0": {
        return cn.welbenix.mapgo.R.layout.fragment_discoveritemlist;
      }
      case "layout/item_rank_present_0": {
        return cn.welbenix.mapgo.R.layout.item_rank_present;
      }
      case "layout/item_school_text_0": {
        return cn.welbenix.mapgo.R.layout.item_school_text;
      }
      case "layout/activity_pic_info_comment_0": {
        return cn.welbenix.mapgo.R.layout.activity_pic_info_comment;
      }
      case "layout/item_mapgo_comment_empty_0": {
        return cn.welbenix.mapgo.R.layout.item_mapgo_comment_empty;
      }
      // activity_discoverdetail is resolved through jiguang.chat's R class, even though many other
      // "discover" layouts in this table come from the app.
      case "layout/activity_discoverdetail_0": {
        return jiguang.chat.R.layout.activity_discoverdetail;
      }
      case "layout/item_my_fans_0": {
        return cn.welbenix.mapgo.R.layout.item_my_fans;
      }
      case "layout/activity_one_phone_0": {
        return cn.welbenix.mapgo.R.layout.activity_one_phone;
      }
      case "layout/item_topic_details_comment_pic_0": {
        return cn.welbenix.mapgo.R.layout.item_topic_details_comment_pic;
      }
      case "layout/activity_live_authenticate_0": {
        return cn.welbenix.mapgo.R.layout.activity_live_authenticate;
      }
      case "layout/item_notify_act_0": {
        return cn.welbenix.mapgo.R.layout.item_notify_act;
      }
      case "layout/fragment_family_anchor_0": {
        return cn.welbenix.mapgo.R.layout.fragment_family_anchor;
      }
      case "layout/view_m_search_group_head_0": {
        return cn.welbenix.mapgo.R.layout.view_m_search_group_head;
      }
      case "layout/activity_seiyuu_list_0": {
        return cn.welbenix.mapgo.R.layout.activity_seiyuu_list;
      }
      case "layout/item_publish_mdia_0": {
        return cn.welbenix.mapgo.R.layout.item_publish_mdia;
      }
      case "layout/activity_register_0": {
        return cn.welbenix.mapgo.R.layout.activity_register;
      }
      case "layout/activity_noclickme_0": {
        return cn.welbenix.mapgo.R.layout.activity_noclickme;
      }
      case "layout/activity_tribe_setting_0": {
        return cn.welbenix.mapgo.R.layout.activity_tribe_setting;
      }
      // activity_video_player is resolved through jiguang.chat's R class. The app's own
      // activity_video and activity_ijk_video entries are different tags.
      case "layout/activity_video_player_0": {
        return jiguang.chat.R.layout.activity_video_player;
      }
      case "layout/activity_chat_finish_0": {
        return cn.welbenix.mapgo.R.layout.activity_chat_finish;
      }
      case "layout/activity_loveclasspage_0": {
        return cn.welbenix.mapgo.R.layout.activity_loveclasspage;
      }
      case "layout/activity_musiclist_0": {
        return cn.welbenix.mapgo.R.layout.activity_musiclist;
      }
      case "layout/fragment_my_organize_0": {
        return cn.welbenix.mapgo.R.layout.fragment_my_organize;
      }
      case "layout/social_fragment_home_page_theme_square_0": {
        return cn.welbenix.mapgo.R.layout.social_fragment_home_page_theme_square;
      }
      case "layout/item_emotioncomment_0": {
        return cn.welbenix.mapgo.R.layout.item_emotioncomment;
      }
      case "layout/item_official_content_0": {
        return cn.welbenix.mapgo.R.layout.item_official_content;
      }
      case "layout/activity_address_list_0": {
        return cn.welbenix.mapgo.R.layout.activity_address_list;
      }
      case "layout/fragment_people_0": {
        return cn.welbenix.mapgo.R.layout.fragment_people;
      }
      case "layout/item_income_list_0": {
        return cn.welbenix.mapgo.R.layout.item_income_list;
      }
      case "layout/activity_publishaddress_0": {
        return cn.welbenix.mapgo.R.layout.activity_publishaddress;
      }
      case "layout/fragment_live_ranking_present_0": {
        return cn.welbenix.mapgo.R.layout.fragment_live_ranking_present;
      }
      case "layout/fragment_mapgo_0": {
        return cn.welbenix.mapgo.R.layout.fragment_mapgo;
      }
      case "layout/fragment_mapgo_info_0": {
        return cn.welbenix.mapgo.R.layout.fragment_mapgo_info;
      }
      case "layout/fragment_mapgo_location_0": {
        return cn.welbenix.mapgo.R.layout.fragment_mapgo_location;
      }
      case "layout/fragment_mapgo_mood_0": {
        return cn.welbenix.mapgo.R.layout.fragment_mapgo_mood;
      }
      case "layout/fragment_message_0": {
        return cn.welbenix.mapgo.R.layout.fragment_message;
      }
      case "layout/fragment_moment_0": {
        return cn.welbenix.mapgo.R.layout.fragment_moment;
      }
      case "layout/fragment_my_infomation_0": {
        return cn.welbenix.mapgo.R.layout.fragment_my_infomation;
      }
      case "layout/fragment_new_message_0": {
        return cn.welbenix.mapgo.R.layout.fragment_new_message;
      }
      // common_activity_publish_menu is a jiguang.chat layout. The app's activity_publish entry is
      // a separate tag.
      case "layout/common_activity_publish_menu_0": {
        return jiguang.chat.R.layout.common_activity_publish_menu;
      }
    }
    // Any tag that reaches this line matched no case, including the empty string. Returning 0
    // keeps the "not found" result the same as the null case.
    return 0;
  }

  /**
   * Returns the name of a binding variable for its numeric id, or null when the id is outside the
   * table. The id is simply the array index, so the result depends entirely on the order of sKeys.
   * For example, 0 gives "_all", 2 gives "data", and 5 gives "viewModel".
   */
  public String convertBrIdToString(int localId) {
    // Both bounds are checked so that a negative or too-large id returns null instead of throwing
    // ArrayIndexOutOfBoundsException. With six entries the valid ids are 0 to 5, so 6 returns
    // null, and so does -1.
    if (localId < 0 || localId >= InnerBrLookup.sKeys.length) {
        return null;
    }
    return InnerBrLookup.sKeys[localId];
  }

    /**
     * The table sits in a nested holder class so that it is built only on the first access to
     * sKeys. Loading the outer class alone does not create it.
     */
    private static class InnerBrLookup {
    /**
     * The position of each name is its id, so entries must not be reordered, and a new name must
     * not be inserted in the middle without updating every id that refers to the names after it.
     * Index 0 is "_all", and the remaining names follow in alphabetical order. Any new name added
     * to the table also takes a new index.
     */
    static String[] sKeys = new String[]{
            "_all",
            "baseVM",
            "data",
            "model",
            "usermodel",
            "viewModel"};
  }
}
