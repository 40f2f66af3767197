/*
 * Resolves data binding lookups through plain switch tables. A root view's tag string becomes a
 * layout resource id, a layout id becomes a binding object attached to views that are already
 * inflated, and a small integer becomes a bindable property name. The int that getLayoutId returns
 * is the same kind of value both getDataBinder overloads switch on, so a tag such as
 * "layout/activity_main_0" can be carried through to ActivityMainBinding.bind. Layouts with a
 * single root use the overload taking one View, and the merge-rooted tab_main uses the one taking
 * a View array. An unmatched input yields null or 0 rather than an exception, and the only shared
 * state is the static name array in InnerBrLookup.
 */
package android.databinding;

import cn.welbenix.mapgo.R;

/**
 * Package-private subclass of DataBinderMapper with no instance fields, so each method's result
 * depends only on its arguments and, for convertBrIdToString, on the static sKeys array. The
 * binding classes reached from here live in several packages: cn.welbenix.mapgo, cn.welbenix.live,
 * cn.welbenix.video, cn.welbenix.base and com.example.social. Even so, most case labels read their
 * id from cn.welbenix.mapgo.R, with a few from jiguang.chat.R. For a layout to be found from its
 * tag, it needs an entry in getLayoutId and a case in the matching getDataBinder overload.
 */
class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Creates the binding of a layout over its inflated root view, or returns null when the layout
   * has no binding class. Each binding class checks the root tag itself and rejects a view that
   * was not inflated from its layout.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, android.view.View view, int layoutId) {
    // Java requires every label here to be a compile-time constant and rejects two labels of equal
    // value, so if two layout fields ever held the same int this file would stop compiling. Each
    // case returns at once, so nothing falls through and the order of the cases has no effect on
    // the result. An id that matches no label reaches the null return at the end. That includes 0,
    // which is what getLayoutId gives back for an unknown tag and which no Android resource id
    // takes.
    switch(layoutId) {
      // The binding class for view_head_hail_fellow is HailFellowHeadView, which does not follow
      // the pattern most cases use of turning the layout file name into a class name ending in
      // Binding. A search for ViewHeadHailFellowBinding will not find it. If that class is
      // renamed, this return has to be changed by hand, because nothing ties the name to the
      // layout file.
      case cn.welbenix.mapgo.R.layout.view_head_hail_fellow:
        return cn.welbenix.mapgo.databinding.HailFellowHeadView.bind(view, bindingComponent);
      // Most cases derive the class name from the layout file name by dropping the underscores,
      // capitalising each word and appending Binding. So activity_guide gives
      // ActivityGuideBinding, and activity_set_up_group gives ActivitySetUpGroupBinding. Each bind
      // call takes the root view first and the component second, and both are the arguments this
      // method received, passed on as they are.
      case cn.welbenix.mapgo.R.layout.activity_guide:
        return cn.welbenix.mapgo.databinding.ActivityGuideBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_set_up_group:
        return cn.welbenix.mapgo.databinding.ActivitySetUpGroupBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_contract:
        return cn.welbenix.mapgo.databinding.ActivityContractBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_contract_hall:
        return cn.welbenix.mapgo.databinding.ActivityContractHallBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_alipay_bind:
        return cn.welbenix.mapgo.databinding.ActivityAlipayBindBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_boardcast_classprepare:
        return cn.welbenix.mapgo.databinding.ActivityBoardcastClassprepareBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_broadcast_editexplain:
        return cn.welbenix.mapgo.databinding.ActivityBroadcastEditexplainBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_boardcast_editinfo:
        return cn.welbenix.mapgo.databinding.ActivityBoardcastEditinfoBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_seiyuu_list:
        return cn.welbenix.mapgo.databinding.ActivitySeiyuuListBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_pao_pao_circle:
        return cn.welbenix.mapgo.databinding.ActivityPaoPaoCircleBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_others_joined_paopao:
        return cn.welbenix.mapgo.databinding.ActivityOthersJoinedPaopaoBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_pp_circle_item_only_text:
        return cn.welbenix.mapgo.databinding.ActivityPpCircleItemOnlyTextBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_balance_bill:
        return cn.welbenix.mapgo.databinding.ActivityBalanceBillBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.include_sale_top:
        return cn.welbenix.mapgo.databinding.IncludeSaleTopBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_opinion:
        return cn.welbenix.mapgo.databinding.ActivityOpinionBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_chat_room:
        return cn.welbenix.mapgo.databinding.ActivityChatRoomBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.fragment_others_moment:
        return cn.welbenix.mapgo.databinding.FragmentOthersMomentBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_moment_comment:
        return cn.welbenix.mapgo.databinding.ActivityMomentCommentBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_my_opin:
        return cn.welbenix.mapgo.databinding.ItemMyOpinBinding.bind(view, bindingComponent);
      // The label is the app's own R id for fragment_live_rank_list_anchor, but the binding class
      // is in cn.welbenix.live.databinding. The match therefore depends on the int held by
      // cn.welbenix.mapgo.R. For the tag "layout/fragment_live_rank_list_anchor_0", getLayoutId
      // returns that same field, so that tag leads here and ends in
      // FragmentLiveRankListAnchorBinding.bind.
      case cn.welbenix.mapgo.R.layout.fragment_live_rank_list_anchor:
        return cn.welbenix.live.databinding.FragmentLiveRankListAnchorBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_my_blacklist:
        return cn.welbenix.mapgo.databinding.ItemMyBlacklistBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_m_add_hail_fellow:
        return cn.welbenix.mapgo.databinding.ActivityMAddHailFellowBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_withdraw:
        return cn.welbenix.mapgo.databinding.ActivityWithdrawBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_my_bubble:
        return cn.welbenix.mapgo.databinding.ActivityMyBubbleBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.fragment_tag_auther:
        return cn.welbenix.mapgo.databinding.FragmentTagAutherBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.fragment_my_enioy:
        return cn.welbenix.mapgo.databinding.FragmentMyEnioyBinding.bind(view, bindingComponent);
      // activity_tribe_package is another layout whose label comes from the app's R class while
      // its binding sits in cn.welbenix.live.databinding. Tracing the tag
      // "layout/activity_tribe_package_0": getLayoutId returns
      // cn.welbenix.mapgo.R.layout.activity_tribe_package, the switch picks this case, and
      // ActivityTribePackageBinding.bind receives the root view.
      case cn.welbenix.mapgo.R.layout.activity_tribe_package:
        return cn.welbenix.live.databinding.ActivityTribePackageBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_flashchat_details:
        return cn.welbenix.mapgo.databinding.ActivityFlashchatDetailsBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_talent_vali:
        return cn.welbenix.mapgo.databinding.ActivityTalentValiBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_others_info_selftimer:
        return cn.welbenix.mapgo.databinding.ItemOthersInfoSelftimerBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_mutiitem_title:
        return cn.welbenix.live.databinding.ItemMutiitemTitleBinding.bind(view, bindingComponent);
      // This is the first case whose binding class is in com.example.social.databinding, though
      // its label still comes from the app's R class. getLayoutId maps
      // "layout/social_fragment_home_page_recommend_0" to the same field, so that tag resolves
      // here and the root view goes to SocialFragmentHomePageRecommendBinding.bind.
      case cn.welbenix.mapgo.R.layout.social_fragment_home_page_recommend:
        return com.example.social.databinding.SocialFragmentHomePageRecommendBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_loveclass:
        return cn.welbenix.mapgo.databinding.ItemLoveclassBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_my_soap_details:
        return cn.welbenix.mapgo.databinding.ActivityMySoapDetailsBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_my_collection:
        return cn.welbenix.mapgo.databinding.ActivityMyCollectionBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.fragment_contract_hall:
        return cn.welbenix.mapgo.databinding.FragmentContractHallBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_topic_details:
        return cn.welbenix.mapgo.databinding.ActivityTopicDetailsBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_radio_room_chat:
        return cn.welbenix.mapgo.databinding.ActivityRadioRoomChatBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_radio_room:
        return cn.welbenix.mapgo.databinding.ItemRadioRoomBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.fragment_home_head_contract:
        return cn.welbenix.mapgo.databinding.FragmentHomeHeadContractBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_oneday_mycard:
        return cn.welbenix.mapgo.databinding.ActivityOnedayMycardBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_about:
        return cn.welbenix.mapgo.databinding.ActivityAboutBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_square_search_second:
        return cn.welbenix.mapgo.databinding.ActivitySquareSearchSecondBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.fragment_flashchat_videodetails:
        return cn.welbenix.mapgo.databinding.FragmentFlashchatVideodetailsBinding.bind(view, bindingComponent);
      // Digits in a layout name are kept unchanged in the class name, with no separator before
      // them. So item_commoncomment_320 maps to ItemCommoncomment320Binding, and
      // item_discover_head_320 further down maps to ItemDiscoverHead320Binding by the same rule.
      case cn.welbenix.mapgo.R.layout.item_commoncomment_320:
        return cn.welbenix.mapgo.databinding.ItemCommoncomment320Binding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_chat_map:
        return cn.welbenix.mapgo.databinding.ActivityChatMapBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_balance_bill:
        return cn.welbenix.mapgo.databinding.ItemBalanceBillBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_articlelist:
        return cn.welbenix.mapgo.databinding.ItemArticlelistBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.shortvideo_fragment_otherinfo:
        return com.example.social.databinding.ShortvideoFragmentOtherinfoBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_publish_media_add:
        return cn.welbenix.mapgo.databinding.ItemPublishMediaAddBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.fragment_course_content:
        return cn.welbenix.mapgo.databinding.FragmentCourseContentBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_my_income_total_detail:
        return cn.welbenix.mapgo.databinding.ActivityMyIncomeTotalDetailBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.fragment_square_search_commend:
        return cn.welbenix.mapgo.databinding.FragmentSquareSearchCommendBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.fragment_live_week_present:
        return cn.welbenix.live.databinding.FragmentLiveWeekPresentBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_square_game:
        return cn.welbenix.mapgo.databinding.ActivitySquareGameBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_group_message_fragment_head:
        return cn.welbenix.mapgo.databinding.ItemGroupMessageFragmentHeadBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_landing:
        return cn.welbenix.mapgo.databinding.ActivityLandingBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_emotiondetails:
        return cn.welbenix.mapgo.databinding.ActivityEmotiondetailsBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_publish:
        return cn.welbenix.mapgo.databinding.ActivityPublishBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_class_lovaart:
        return cn.welbenix.mapgo.databinding.ItemClassLovaartBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_verify_status:
        return cn.welbenix.mapgo.databinding.ActivityVerifyStatusBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_buycourse:
        return cn.welbenix.mapgo.databinding.ActivityBuycourseBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_gamecenter:
        return cn.welbenix.mapgo.databinding.ActivityGamecenterBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_balance_list:
        return cn.welbenix.mapgo.databinding.ItemBalanceListBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_classtoday_content:
        return cn.welbenix.mapgo.databinding.ItemClasstodayContentBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_reset_password:
        return cn.welbenix.mapgo.databinding.ActivityResetPasswordBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_official:
        return cn.welbenix.mapgo.databinding.ActivityOfficialBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_setting:
        return cn.welbenix.mapgo.databinding.ActivitySettingBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_ppmoney_recharge:
        return cn.welbenix.mapgo.databinding.ActivityPpmoneyRechargeBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_oneday_tag:
        return cn.welbenix.mapgo.databinding.ItemOnedayTagBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.fragment_multi_room_chat:
        return cn.welbenix.mapgo.databinding.FragmentMultiRoomChatBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_add_hail_fellow:
        return cn.welbenix.mapgo.databinding.ActivityAddHailFellowBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_modify_photos:
        return cn.welbenix.mapgo.databinding.ActivityModifyPhotosBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_mutiitem_title_week:
        return cn.welbenix.live.databinding.ItemMutiitemTitleWeekBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_discover_talent:
        return cn.welbenix.mapgo.databinding.ItemDiscoverTalentBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_tantan_upload:
        return cn.welbenix.mapgo.databinding.ActivityTantanUploadBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_flashchat:
        return cn.welbenix.mapgo.databinding.ItemFlashchatBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_square_skills_commend:
        return cn.welbenix.mapgo.databinding.ItemSquareSkillsCommendBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_mine_page_listpic_dynamic_mine:
        return cn.welbenix.mapgo.databinding.ItemMinePageListpicDynamicMineBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_teacherroom:
        return cn.welbenix.mapgo.databinding.ActivityTeacherroomBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_family_list:
        return cn.welbenix.live.databinding.ActivityFamilyListBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_choose_tag:
        return cn.welbenix.mapgo.databinding.ActivityChooseTagBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_family_deputy_operation:
        return cn.welbenix.live.databinding.ActivityFamilyDeputyOperationBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_family_setting:
        return cn.welbenix.live.databinding.ActivityFamilySettingBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_report:
        return cn.welbenix.mapgo.databinding.ActivityReportBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_dynamic_publish:
        return cn.welbenix.mapgo.databinding.ActivityDynamicPublishBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_order_pay_result:
        return cn.welbenix.mapgo.databinding.ActivityOrderPayResultBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_discover_fragment_topic_text:
        return cn.welbenix.mapgo.databinding.ItemDiscoverFragmentTopicTextBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_classtoday_title:
        return cn.welbenix.mapgo.databinding.ItemClasstodayTitleBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_course_chapter:
        return cn.welbenix.mapgo.databinding.ItemCourseChapterBinding.bind(view, bindingComponent);
      // The binding for activity_video_crop is in cn.welbenix.video.databinding, while its label,
      // like the tag result in getLayoutId, comes from the app's R class.
      // "layout/activity_video_crop_0" therefore leads to this case and to
      // ActivityVideoCropBinding.bind.
      case cn.welbenix.mapgo.R.layout.activity_video_crop:
        return cn.welbenix.video.databinding.ActivityVideoCropBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.fragment_info_introduce:
        return cn.welbenix.mapgo.databinding.FragmentInfoIntroduceBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.fragment_live_player:
        return cn.welbenix.live.databinding.FragmentLivePlayerBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_video_edit:
        return cn.welbenix.video.databinding.ActivityVideoEditBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.social_fragment_personal_dynamic:
        return com.example.social.databinding.SocialFragmentPersonalDynamicBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_live_mission:
        return cn.welbenix.live.databinding.ActivityLiveMissionBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.fragment_emotion_details:
        return cn.welbenix.mapgo.databinding.FragmentEmotionDetailsBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_likeme_people:
        return cn.welbenix.mapgo.databinding.ItemLikemePeopleBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_flashchat_prepare:
        return cn.welbenix.mapgo.databinding.ActivityFlashchatPrepareBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.fragment_login:
        return cn.welbenix.mapgo.databinding.FragmentLoginBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.fragment_mine:
        return cn.welbenix.mapgo.databinding.FragmentMineBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_my_income_detail:
        return cn.welbenix.mapgo.databinding.ActivityMyIncomeDetailBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_verify_one:
        return cn.welbenix.mapgo.databinding.ActivityVerifyOneBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_verify_two:
        return cn.welbenix.mapgo.databinding.ActivityVerifyTwoBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_camera:
        return cn.welbenix.mapgo.databinding.ActivityCameraBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_topic_detail_images:
        return cn.welbenix.mapgo.databinding.ItemTopicDetailImagesBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.fragment_flashchat_sounddetails:
        return cn.welbenix.mapgo.databinding.FragmentFlashchatSounddetailsBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.fragment_home_head_search:
        return cn.welbenix.mapgo.databinding.FragmentHomeHeadSearchBinding.bind(view, bindingComponent);
      // This is the first label read from jiguang.chat.R instead of the app's R class. Because it
      // shares the switch with the app's fields, its value must differ from every other label or
      // the file will not compile. Tracing the tag "layout/activity_base_com_0": getLayoutId
      // returns jiguang.chat.R.layout.activity_base_com, that value lands here, and the binding
      // comes from cn.welbenix.base.databinding.ActivityBaseComBinding.
      case jiguang.chat.R.layout.activity_base_com:
        return cn.welbenix.base.databinding.ActivityBaseComBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_flashchat_certificate:
        return cn.welbenix.mapgo.databinding.ActivityFlashchatCertificateBinding.bind(view, bindingComponent);
      // activity_base_lce uses the app's R id and a binding in the app's own databinding package.
      // Its look-alike activity_base_lce_com further down uses a jiguang.chat.R id and a binding
      // in cn.welbenix.base.databinding. The two names are separate layouts with separate ids and
      // must not be merged into one case.
      case cn.welbenix.mapgo.R.layout.activity_base_lce:
        return cn.welbenix.mapgo.databinding.ActivityBaseLceBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_live_finish:
        return cn.welbenix.live.databinding.ActivityLiveFinishBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_video_list:
        return cn.welbenix.mapgo.databinding.ActivityVideoListBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_talent_skills:
        return cn.welbenix.mapgo.databinding.ActivityTalentSkillsBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_emotion_articles:
        return cn.welbenix.mapgo.databinding.ActivityEmotionArticlesBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_emotion_saleprepare:
        return cn.welbenix.mapgo.databinding.ActivityEmotionSaleprepareBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_radio_create:
        return cn.welbenix.mapgo.databinding.ActivityRadioCreateBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_media_discover_communit:
        return cn.welbenix.mapgo.databinding.ItemMediaDiscoverCommunitBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_group_message_fragment:
        return cn.welbenix.mapgo.databinding.ItemGroupMessageFragmentBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_pp_circle_item_pic_three:
        return cn.welbenix.mapgo.databinding.ActivityPpCircleItemPicThreeBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_topic_details_comment:
        return cn.welbenix.mapgo.databinding.ItemTopicDetailsCommentBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.view_head_only_search_hail_fellow:
        return cn.welbenix.mapgo.databinding.ViewHeadOnlySearchHailFellowBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.fragment_register:
        return cn.welbenix.mapgo.databinding.FragmentRegisterBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.fragment_emotion_details_room:
        return cn.welbenix.mapgo.databinding.FragmentEmotionDetailsRoomBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_emotionarea_classlist:
        return cn.welbenix.mapgo.databinding.ItemEmotionareaClasslistBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_union_list:
        return cn.welbenix.mapgo.databinding.ActivityUnionListBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_publish_skill:
        return cn.welbenix.mapgo.databinding.ActivityPublishSkillBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_order_complain_reason_tag:
        return cn.welbenix.mapgo.databinding.ItemOrderComplainReasonTagBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_order_comment:
        return cn.welbenix.mapgo.databinding.ItemOrderCommentBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_emotion_articles_head:
        return cn.welbenix.mapgo.databinding.ItemEmotionArticlesHeadBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_comment_selection_emotion:
        return cn.welbenix.mapgo.databinding.ItemCommentSelectionEmotionBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_emotioncomment_articles:
        return cn.welbenix.mapgo.databinding.ItemEmotioncommentArticlesBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.short_video_home_page_activity:
        return com.example.social.databinding.ShortVideoHomePageActivityBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_income:
        return cn.welbenix.mapgo.databinding.ActivityIncomeBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.fragment_mine_skils:
        return cn.welbenix.mapgo.databinding.FragmentMineSkilsBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_course_festival:
        return cn.welbenix.mapgo.databinding.ItemCourseFestivalBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_live_searchhot:
        return cn.welbenix.live.databinding.ItemLiveSearchhotBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_video_record:
        return cn.welbenix.video.databinding.ActivityVideoRecordBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_live_mission:
        return cn.welbenix.live.databinding.ItemLiveMissionBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_message_act:
        return cn.welbenix.mapgo.databinding.ActivityMessageActBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_moment_detail_images:
        return cn.welbenix.mapgo.databinding.ItemMomentDetailImagesBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_discount_coupon:
        return cn.welbenix.mapgo.databinding.ItemDiscountCouponBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_flashchat_certificate_result:
        return cn.welbenix.mapgo.databinding.ActivityFlashchatCertificateResultBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_order_complain:
        return cn.welbenix.mapgo.databinding.ActivityOrderComplainBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_square_banner:
        return cn.welbenix.mapgo.databinding.ItemSquareBannerBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_quene_boss:
        return cn.welbenix.mapgo.databinding.ItemQueneBossBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.shortvideo_activity_details:
        return com.example.social.databinding.ShortvideoActivityDetailsBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.include_topic_details_images_pic_list:
        return cn.welbenix.mapgo.databinding.IncludeTopicDetailsImagesPicListBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.include_topic_details_comment_card:
        return cn.welbenix.mapgo.databinding.IncludeTopicDetailsCommentCardBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.include_topic_details_comment_pic:
        return cn.welbenix.mapgo.databinding.IncludeTopicDetailsCommentPicBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_square_game:
        return cn.welbenix.mapgo.databinding.ItemSquareGameBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_flash_chat_finish:
        return cn.welbenix.mapgo.databinding.ActivityFlashChatFinishBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_m_invite_user_add_group:
        return cn.welbenix.mapgo.databinding.ActivityMInviteUserAddGroupBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_live_song_edit:
        return cn.welbenix.live.databinding.ActivityLiveSongEditBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.short_video_fragment_list:
        return com.example.social.databinding.ShortVideoFragmentListBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_modify_edit:
        return cn.welbenix.mapgo.databinding.ActivityModifyEditBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_bind_newp:
        return cn.welbenix.mapgo.databinding.ActivityBindNewpBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.include_others_info_comment:
        return cn.welbenix.mapgo.databinding.IncludeOthersInfoCommentBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_home_fragment_live:
        return cn.welbenix.mapgo.databinding.ItemHomeFragmentLiveBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_pic_info_content:
        return cn.welbenix.mapgo.databinding.ItemPicInfoContentBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_square_commend_rv:
        return cn.welbenix.mapgo.databinding.ItemSquareCommendRvBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_image_clip:
        return cn.welbenix.mapgo.databinding.ActivityImageClipBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_square_cardview:
        return cn.welbenix.mapgo.databinding.ItemSquareCardviewBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.fragment_square_search_card_view:
        return cn.welbenix.mapgo.databinding.FragmentSquareSearchCardViewBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_square_norm:
        return cn.welbenix.mapgo.databinding.ItemSquareNormBinding.bind(view, bindingComponent);
      // The package of a binding cannot be inferred from the layout name. activity_tribe_home
      // binds a class in cn.welbenix.mapgo.databinding, while activity_tribe_create,
      // activity_tribe_list and activity_tribe_setting bind classes in
      // cn.welbenix.live.databinding. Check the existing return before moving or renaming any of
      // these classes.
      case cn.welbenix.mapgo.R.layout.activity_tribe_home:
        return cn.welbenix.mapgo.databinding.ActivityTribeHomeBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_home_live:
        return cn.welbenix.live.databinding.ActivityHomeLiveBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.social_fragment_home_page:
        return com.example.social.databinding.SocialFragmentHomePageBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.fragment_home_common_item_head:
        return cn.welbenix.mapgo.databinding.FragmentHomeCommonItemHeadBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_contract_home:
        return cn.welbenix.mapgo.databinding.ActivityContractHomeBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_audio_course:
        return cn.welbenix.mapgo.databinding.ActivityAudioCourseBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_my_income:
        return cn.welbenix.mapgo.databinding.ActivityMyIncomeBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_gift_box:
        return cn.welbenix.mapgo.databinding.ItemGiftBoxBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_emotion_changepage:
        return cn.welbenix.mapgo.databinding.ActivityEmotionChangepageBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_square_normal_pic:
        return cn.welbenix.mapgo.databinding.ItemSquareNormalPicBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_balance_recharge:
        return cn.welbenix.mapgo.databinding.ActivityBalanceRechargeBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_squ_yuny:
        return cn.welbenix.mapgo.databinding.ItemSquYunyBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_tribe_create:
        return cn.welbenix.live.databinding.ActivityTribeCreateBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_tribe_list:
        return cn.welbenix.live.databinding.ActivityTribeListBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_my_prop:
        return cn.welbenix.live.databinding.ActivityMyPropBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_province:
        return cn.welbenix.mapgo.databinding.ActivityProvinceBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_radio_watch:
        return cn.welbenix.mapgo.databinding.ItemRadioWatchBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_discover_fragment_go_topic_community:
        return cn.welbenix.mapgo.databinding.ItemDiscoverFragmentGoTopicCommunityBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_others_info:
        return cn.welbenix.mapgo.databinding.ActivityOthersInfoBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_square_text:
        return cn.welbenix.mapgo.databinding.ItemSquareTextBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_modify_all:
        return cn.welbenix.mapgo.databinding.ActivityModifyAllBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_order_reject:
        return cn.welbenix.mapgo.databinding.ActivityOrderRejectBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_complete_info:
        return cn.welbenix.mapgo.databinding.ActivityCompleteInfoBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_video:
        return cn.welbenix.mapgo.databinding.ActivityVideoBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.social_activity_video_category:
        return com.example.social.databinding.SocialActivityVideoCategoryBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_live_income:
        return cn.welbenix.live.databinding.ActivityLiveIncomeBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_mine_page_listpic_dynamic:
        return cn.welbenix.mapgo.databinding.ItemMinePageListpicDynamicBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_flashchat_record:
        return cn.welbenix.mapgo.databinding.ActivityFlashchatRecordBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_modify_real:
        return cn.welbenix.mapgo.databinding.ActivityModifyRealBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_people:
        return cn.welbenix.mapgo.databinding.ItemPeopleBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.fragment_square_search_nearly:
        return cn.welbenix.mapgo.databinding.FragmentSquareSearchNearlyBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.fragment_commoncomment:
        return cn.welbenix.mapgo.databinding.FragmentCommoncommentBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_modify_text:
        return cn.welbenix.mapgo.databinding.ActivityModifyTextBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_modify_user:
        return cn.welbenix.mapgo.databinding.ActivityModifyUserBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.fragment_live_rank_list_present:
        return cn.welbenix.live.databinding.FragmentLiveRankListPresentBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_image_head_noclick:
        return cn.welbenix.mapgo.databinding.ItemImageHeadNoclickBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.fragment_square_head:
        return cn.welbenix.mapgo.databinding.FragmentSquareHeadBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_emotion_empty:
        return cn.welbenix.mapgo.databinding.ItemEmotionEmptyBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_verification_code_input:
        return cn.welbenix.mapgo.databinding.ActivityVerificationCodeInputBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_loveclass_toady:
        return cn.welbenix.mapgo.databinding.ActivityLoveclassToadyBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.fragment_friendly_message:
        return cn.welbenix.mapgo.databinding.FragmentFriendlyMessageBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_secret_setting:
        return cn.welbenix.mapgo.databinding.ActivitySecretSettingBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.social_fragment_home_page_attention:
        return com.example.social.databinding.SocialFragmentHomePageAttentionBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_image_text:
        return cn.welbenix.mapgo.databinding.ActivityImageTextBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_mine_page_pic_dynamic_mine:
        return cn.welbenix.mapgo.databinding.ItemMinePagePicDynamicMineBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_audio_course:
        return cn.welbenix.mapgo.databinding.ItemAudioCourseBinding.bind(view, bindingComponent);
      // activity_base is the plain base layout, and it binds ActivityBaseBinding from the app's
      // own package. Its tag "layout/activity_base_0" is mapped by getLayoutId to the same
      // cn.welbenix.mapgo.R field, so the chain from tag to binding stays inside one R class.
      case cn.welbenix.mapgo.R.layout.activity_base:
        return cn.welbenix.mapgo.databinding.ActivityBaseBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_emotionarea:
        return cn.welbenix.mapgo.databinding.ActivityEmotionareaBinding.bind(view, bindingComponent);
      // The binding for item_music_empty is in cn.welbenix.video.databinding, and item_music
      // further down is in the same package. Both labels use the app's R ids, which are also the
      // values getLayoutId returns for their "_0" tags.
      case cn.welbenix.mapgo.R.layout.item_music_empty:
        return cn.welbenix.video.databinding.ItemMusicEmptyBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_city:
        return cn.welbenix.mapgo.databinding.ActivityCityBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_homepage_haiya:
        return cn.welbenix.mapgo.databinding.ItemHomepageHaiyaBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_square_normal_pic_mine:
        return cn.welbenix.mapgo.databinding.ItemSquareNormalPicMineBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.fragment_mapgo_filter_drawer:
        return cn.welbenix.mapgo.databinding.FragmentMapgoFilterDrawerBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_family_inform:
        return cn.welbenix.live.databinding.ItemFamilyInformBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_mapgo_filter_tag:
        return cn.welbenix.mapgo.databinding.ItemMapgoFilterTagBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_detail:
        return cn.welbenix.mapgo.databinding.ActivityDetailBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.fragment_tribe_home:
        return cn.welbenix.mapgo.databinding.FragmentTribeHomeBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.live_fragment_live_main:
        return cn.welbenix.live.databinding.LiveFragmentLiveMainBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_contractpeople:
        return cn.welbenix.mapgo.databinding.ActivityContractpeopleBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_my_attention:
        return cn.welbenix.mapgo.databinding.ItemMyAttentionBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_attestationcenter:
        return cn.welbenix.mapgo.databinding.ActivityAttestationcenterBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_likeme:
        return cn.welbenix.mapgo.databinding.ActivityLikemeBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_maopp_auth:
        return cn.welbenix.mapgo.databinding.ActivityMaoppAuthBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_pp_circle_item_pic_two:
        return cn.welbenix.mapgo.databinding.ActivityPpCircleItemPicTwoBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_pp_circle_item_video_vertical:
        return cn.welbenix.mapgo.databinding.ActivityPpCircleItemVideoVerticalBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_message_head_view:
        return cn.welbenix.mapgo.databinding.ActivityMessageHeadViewBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_orderpay:
        return cn.welbenix.mapgo.databinding.ActivityOrderpayBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_home_page_pic_dynamic:
        return cn.welbenix.mapgo.databinding.ItemHomePagePicDynamicBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_family_inform:
        return cn.welbenix.live.databinding.ActivityFamilyInformBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_mywatched:
        return cn.welbenix.live.databinding.ItemMywatchedBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_withdraw_rule:
        return cn.welbenix.mapgo.databinding.ActivityWithdrawRuleBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_others_home_page:
        return cn.welbenix.mapgo.databinding.ActivityOthersHomePageBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_main:
        return cn.welbenix.mapgo.databinding.ActivityMainBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_square_search_commend:
        return cn.welbenix.mapgo.databinding.ActivitySquareSearchCommendBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.social_activity_sign_board_details:
        return com.example.social.databinding.SocialActivitySignBoardDetailsBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_note:
        return cn.welbenix.mapgo.databinding.ActivityNoteBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_square_normal_pics:
        return cn.welbenix.mapgo.databinding.ItemSquareNormalPicsBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_audience:
        return cn.welbenix.live.databinding.ItemAudienceBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_emotionarea_head:
        return cn.welbenix.mapgo.databinding.ItemEmotionareaHeadBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.fragment_my_personal_data:
        return cn.welbenix.mapgo.databinding.FragmentMyPersonalDataBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_login_register:
        return cn.welbenix.mapgo.databinding.ActivityLoginRegisterBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_discover_fragment_topic_more_pic:
        return cn.welbenix.mapgo.databinding.ItemDiscoverFragmentTopicMorePicBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_home_fragment_contract:
        return cn.welbenix.mapgo.databinding.ItemHomeFragmentContractBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_emotionpage:
        return cn.welbenix.mapgo.databinding.ActivityEmotionpageBinding.bind(view, bindingComponent);
      // activity_preview's label comes from jiguang.chat.R and its binding from
      // cn.welbenix.base.databinding. getLayoutId("layout/activity_preview_0") returns the same
      // jiguang.chat.R field, so the tag reaches this case and yields ActivityPreviewBinding.
      case jiguang.chat.R.layout.activity_preview:
        return cn.welbenix.base.databinding.ActivityPreviewBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_broadcast_editpic:
        return cn.welbenix.mapgo.databinding.ActivityBroadcastEditpicBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_order_manage:
        return cn.welbenix.mapgo.databinding.ActivityOrderManageBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_side:
        return cn.welbenix.mapgo.databinding.ActivitySideBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_m_search:
        return cn.welbenix.mapgo.databinding.ActivityMSearchBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_discover_fragment_topic_only_pic:
        return cn.welbenix.mapgo.databinding.ItemDiscoverFragmentTopicOnlyPicBinding.bind(view, bindingComponent);
      // activity_model follows the same arrangement: a jiguang.chat.R label and a binding in
      // cn.welbenix.base.databinding. The tag "layout/activity_model_0" resolves through
      // getLayoutId to this exact field and ends in ActivityModelBinding.bind.
      case jiguang.chat.R.layout.activity_model:
        return cn.welbenix.base.databinding.ActivityModelBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_bind_phone:
        return cn.welbenix.mapgo.databinding.ActivityBindPhoneBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_live_search:
        return cn.welbenix.live.databinding.ActivityLiveSearchBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_audio_course_details:
        return cn.welbenix.mapgo.databinding.ActivityAudioCourseDetailsBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_seiyuu:
        return cn.welbenix.mapgo.databinding.ItemSeiyuuBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_flashchat_certificate_second:
        return cn.welbenix.mapgo.databinding.ActivityFlashchatCertificateSecondBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.square_commend_type:
        return cn.welbenix.mapgo.databinding.SquareCommendTypeBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_emotionarea_pic:
        return cn.welbenix.mapgo.databinding.ItemEmotionareaPicBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.fragment_square_nearly:
        return cn.welbenix.mapgo.databinding.FragmentSquareNearlyBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_skill_image:
        return cn.welbenix.mapgo.databinding.ActivitySkillImageBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_pp_circle_commont_info:
        return cn.welbenix.mapgo.databinding.ActivityPpCircleCommontInfoBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_emotionarea_room:
        return cn.welbenix.mapgo.databinding.ItemEmotionareaRoomBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_talentlocal:
        return cn.welbenix.mapgo.databinding.ActivityTalentlocalBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_repwd_one:
        return cn.welbenix.mapgo.databinding.ActivityRepwdOneBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_refresh:
        return cn.welbenix.mapgo.databinding.ActivityRefreshBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_invite_friend:
        return cn.welbenix.mapgo.databinding.ActivityInviteFriendBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_emotionclass:
        return cn.welbenix.mapgo.databinding.ActivityEmotionclassBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_square_game_first:
        return cn.welbenix.mapgo.databinding.ItemSquareGameFirstBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_order_rating:
        return cn.welbenix.mapgo.databinding.ActivityOrderRatingBinding.bind(view, bindingComponent);
      // Although its name starts with video_activity, this layout binds a class in
      // cn.welbenix.video.databinding, while video_activity_immersion_play_list further down binds
      // one in com.example.social.databinding. The name prefix says nothing about the binding's
      // package.
      case cn.welbenix.mapgo.R.layout.video_activity_short_video_publish_activity:
        return cn.welbenix.video.databinding.VideoActivityShortVideoPublishActivityBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_topic_details_comment_card:
        return cn.welbenix.mapgo.databinding.ItemTopicDetailsCommentCardBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_media_discover_communit_pic_size:
        return cn.welbenix.mapgo.databinding.ItemMediaDiscoverCommunitPicSizeBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_mine_setting_info:
        return cn.welbenix.mapgo.databinding.ActivityMineSettingInfoBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_my_qr:
        return cn.welbenix.mapgo.databinding.ActivityMyQrBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.fragment_my_bill:
        return cn.welbenix.mapgo.databinding.FragmentMyBillBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_radio_finish:
        return cn.welbenix.mapgo.databinding.ActivityRadioFinishBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_media_confirm:
        return cn.welbenix.mapgo.databinding.ActivityMediaConfirmBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_modify_password:
        return cn.welbenix.mapgo.databinding.ActivityModifyPasswordBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_square_commend:
        return cn.welbenix.mapgo.databinding.ActivitySquareCommendBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_order_list:
        return cn.welbenix.mapgo.databinding.ItemOrderListBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.view_comment_head:
        return cn.welbenix.mapgo.databinding.ViewCommentHeadBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_camgirl_accreditation:
        return cn.welbenix.live.databinding.ActivityCamgirlAccreditationBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.fragment_tag_ever:
        return cn.welbenix.mapgo.databinding.FragmentTagEverBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.fragment_course_introduct:
        return cn.welbenix.mapgo.databinding.FragmentCourseIntroductBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_publish_address:
        return cn.welbenix.mapgo.databinding.ItemPublishAddressBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_media:
        return cn.welbenix.mapgo.databinding.ItemMediaBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_topic_card_details:
        return cn.welbenix.mapgo.databinding.ActivityTopicCardDetailsBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_order_complain_detail:
        return cn.welbenix.mapgo.databinding.ActivityOrderComplainDetailBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_family_detail:
        return cn.welbenix.live.databinding.ActivityFamilyDetailBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_blacklist:
        return cn.welbenix.mapgo.databinding.ActivityBlacklistBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_emotionclass:
        return cn.welbenix.mapgo.databinding.ItemEmotionclassBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_square_search_result:
        return cn.welbenix.mapgo.databinding.ActivitySquareSearchResultBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.view_m_search_user_head:
        return cn.welbenix.mapgo.databinding.ViewMSearchUserHeadBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_m_search_user:
        return cn.welbenix.mapgo.databinding.ItemMSearchUserBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_sys_message:
        return cn.welbenix.mapgo.databinding.ItemSysMessageBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.social_fragment_home_page_near_by:
        return com.example.social.databinding.SocialFragmentHomePageNearByBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_week_present:
        return cn.welbenix.live.databinding.ItemWeekPresentBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.fragment_square_commend:
        return cn.welbenix.mapgo.databinding.FragmentSquareCommendBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.fragment_others_info:
        return cn.welbenix.mapgo.databinding.FragmentOthersInfoBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.fragment_live_ranking_anchor:
        return cn.welbenix.live.databinding.FragmentLiveRankingAnchorBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_topic_community:
        return cn.welbenix.mapgo.databinding.ActivityTopicCommunityBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_homepage_game:
        return cn.welbenix.mapgo.databinding.ItemHomepageGameBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_radio_anchor_finish:
        return cn.welbenix.mapgo.databinding.ActivityRadioAnchorFinishBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.fragment_other_person_information:
        return cn.welbenix.mapgo.databinding.FragmentOtherPersonInformationBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.fragment_comment:
        return cn.welbenix.mapgo.databinding.FragmentCommentBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_radio_list:
        return cn.welbenix.mapgo.databinding.ActivityRadioListBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_square_search_commend_rv:
        return cn.welbenix.mapgo.databinding.ItemSquareSearchCommendRvBinding.bind(view, bindingComponent);
      // activity_base_lce_com uses a jiguang.chat.R label and a binding in
      // cn.welbenix.base.databinding. For the tag "layout/activity_base_lce_com_0", getLayoutId
      // returns the same jiguang.chat.R field, so the lookup finishes in
      // ActivityBaseLceComBinding.bind.
      case jiguang.chat.R.layout.activity_base_lce_com:
        return cn.welbenix.base.databinding.ActivityBaseLceComBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_order_detail:
        return cn.welbenix.mapgo.databinding.ActivityOrderDetailBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_square_skills_commend_mine:
        return cn.welbenix.mapgo.databinding.ItemSquareSkillsCommendMineBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_square_normal_pics_mine:
        return cn.welbenix.mapgo.databinding.ItemSquareNormalPicsMineBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_home_page_pics:
        return cn.welbenix.mapgo.databinding.ItemHomePagePicsBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_splash:
        return cn.welbenix.mapgo.databinding.ActivitySplashBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_interaction_message:
        return cn.welbenix.mapgo.databinding.ItemInteractionMessageBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.fragment_course_comment:
        return cn.welbenix.mapgo.databinding.FragmentCourseCommentBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_contract_type_view:
        return cn.welbenix.mapgo.databinding.ItemContractTypeViewBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_register_one:
        return cn.welbenix.mapgo.databinding.ActivityRegisterOneBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_rank_anchor:
        return cn.welbenix.live.databinding.ItemRankAnchorBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_topic_publish:
        return cn.welbenix.mapgo.databinding.ActivityTopicPublishBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_contribution:
        return cn.welbenix.live.databinding.ItemContributionBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_home_page_listpic_dynamic:
        return cn.welbenix.mapgo.databinding.ItemHomePageListpicDynamicBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_m_search_group:
        return cn.welbenix.mapgo.databinding.ItemMSearchGroupBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_discover_head_320:
        return cn.welbenix.mapgo.databinding.ItemDiscoverHead320Binding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_become_talent:
        return cn.welbenix.mapgo.databinding.ActivityBecomeTalentBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_live_player:
        return cn.welbenix.live.databinding.ActivityLivePlayerBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_music:
        return cn.welbenix.video.databinding.ItemMusicBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_edit_code:
        return cn.welbenix.mapgo.databinding.ActivityEditCodeBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_piece_send:
        return cn.welbenix.live.databinding.ActivityPieceSendBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_emotion_details_head:
        return cn.welbenix.mapgo.databinding.ItemEmotionDetailsHeadBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_emotion_details_html:
        return cn.welbenix.mapgo.databinding.ItemEmotionDetailsHtmlBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_moment_detail_comment:
        return cn.welbenix.mapgo.databinding.ItemMomentDetailCommentBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_emotionarea_details:
        return cn.welbenix.mapgo.databinding.ActivityEmotionareaDetailsBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_home_page_contract:
        return cn.welbenix.mapgo.databinding.ItemHomePageContractBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_class_teacher_perpare:
        return cn.welbenix.mapgo.databinding.ItemClassTeacherPerpareBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.fragment_order:
        return cn.welbenix.mapgo.databinding.FragmentOrderBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.fragment_square_card_view:
        return cn.welbenix.mapgo.databinding.FragmentSquareCardViewBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_emotion_buyclass_new:
        return cn.welbenix.mapgo.databinding.ItemEmotionBuyclassNewBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.fragment_group_message:
        return cn.welbenix.mapgo.databinding.FragmentGroupMessageBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.fragment_video_comment:
        return cn.welbenix.mapgo.databinding.FragmentVideoCommentBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_balance:
        return cn.welbenix.mapgo.databinding.ActivityBalanceBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_flashchat:
        return cn.welbenix.mapgo.databinding.ActivityFlashchatBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_mine_page_pic_dynamic:
        return cn.welbenix.mapgo.databinding.ItemMinePagePicDynamicBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_rank_present:
        return cn.welbenix.live.databinding.ItemRankPresentBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_school_text:
        return cn.welbenix.mapgo.databinding.ItemSchoolTextBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_pic_info_comment:
        return cn.welbenix.mapgo.databinding.ActivityPicInfoCommentBinding.bind(view, bindingComponent);
      // The label is read from jiguang.chat.R, but the binding class sits in the app's own
      // cn.welbenix.mapgo.databinding package, unlike the other jiguang.chat labels, whose
      // bindings are in cn.welbenix.base. getLayoutId maps "layout/activity_discoverdetail_0" to
      // the same jiguang.chat.R field, so that tag ends in ActivityDiscoverdetailBinding.bind.
      case jiguang.chat.R.layout.activity_discoverdetail:
        return cn.welbenix.mapgo.databinding.ActivityDiscoverdetailBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_my_fans:
        return cn.welbenix.mapgo.databinding.ItemMyFansBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_one_phone:
        return cn.welbenix.mapgo.databinding.ActivityOnePhoneBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_live_authenticate:
        return cn.welbenix.live.databinding.ActivityLiveAuthenticateBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_notify_act:
        return cn.welbenix.mapgo.databinding.ItemNotifyActBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.view_m_search_group_head:
        return cn.welbenix.mapgo.databinding.ViewMSearchGroupHeadBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_publish_mdia:
        return cn.welbenix.mapgo.databinding.ItemPublishMdiaBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_register:
        return cn.welbenix.mapgo.databinding.ActivityRegisterBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_noclickme:
        return cn.welbenix.mapgo.databinding.ActivityNoclickmeBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_tribe_setting:
        return cn.welbenix.live.databinding.ActivityTribeSettingBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_chat_finish:
        return cn.welbenix.mapgo.databinding.ActivityChatFinishBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_loveclasspage:
        return cn.welbenix.mapgo.databinding.ActivityLoveclasspageBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.fragment_my_organize:
        return cn.welbenix.mapgo.databinding.FragmentMyOrganizeBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.social_fragment_home_page_theme_square:
        return com.example.social.databinding.SocialFragmentHomePageThemeSquareBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_emotioncomment:
        return cn.welbenix.mapgo.databinding.ItemEmotioncommentBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_official_content:
        return cn.welbenix.mapgo.databinding.ItemOfficialContentBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_address_list:
        return cn.welbenix.mapgo.databinding.ActivityAddressListBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_income_list:
        return cn.welbenix.mapgo.databinding.ItemIncomeListBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_publishaddress:
        return cn.welbenix.mapgo.databinding.ActivityPublishaddressBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.fragment_live_ranking_present:
        return cn.welbenix.live.databinding.FragmentLiveRankingPresentBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.fragment_mapgo:
        return cn.welbenix.mapgo.databinding.FragmentMapgoBinding.bind(view, bindingComponent);
      // For fragment_mapgo_info the class drops the fragment prefix and is called
      // MapgoInfoBinding. The next two cases do the same, with fragment_mapgo_location giving
      // MapgoLocationBinding and fragment_mapgo_mood giving MapgoMoodBinding. A search for
      // FragmentMapgoInfoBinding or similar names will not find these classes.
      case cn.welbenix.mapgo.R.layout.fragment_mapgo_info:
        return cn.welbenix.mapgo.databinding.MapgoInfoBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.fragment_mapgo_location:
        return cn.welbenix.mapgo.databinding.MapgoLocationBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.fragment_mapgo_mood:
        return cn.welbenix.mapgo.databinding.MapgoMoodBinding.bind(view, bindingComponent);
      // fragment_message binds MessageBinding and fragment_moment binds MomentBinding, again
      // without the fragment prefix. A class named MessageBinding or MomentBinding elsewhere in
      // the codebase would have to stay distinct from these fully qualified ones.
      case cn.welbenix.mapgo.R.layout.fragment_message:
        return cn.welbenix.mapgo.databinding.MessageBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.fragment_moment:
        return cn.welbenix.mapgo.databinding.MomentBinding.bind(view, bindingComponent);
      // The class name spells out Information, while the layout file reads fragment_my_infomation.
      // A text search for one spelling misses the other, and the tag
      // "layout/fragment_my_infomation_0" in getLayoutId uses the file spelling.
      case cn.welbenix.mapgo.R.layout.fragment_my_infomation:
        return cn.welbenix.mapgo.databinding.MyInformationBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.fragment_new_message:
        return cn.welbenix.mapgo.databinding.NewMessageBinding.bind(view, bindingComponent);
      // From here down to item_live_home, every case except the tribe-home and tribe-related ones
      // above binds a class in cn.welbenix.live.databinding. Each still switches on the app's R
      // id, so each binding class is chosen by the int in cn.welbenix.mapgo.R, not by any id from
      // the live package.
      case cn.welbenix.mapgo.R.layout.activity_live_history:
        return cn.welbenix.live.databinding.ActivityLiveHistoryBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_live_prepare:
        return cn.welbenix.live.databinding.ActivityLivePrepareBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_live_ranking:
        return cn.welbenix.live.databinding.ActivityLiveRankingBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_tribe_shop:
        return cn.welbenix.live.databinding.ActivityTribeShopBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_tribe_welfare:
        return cn.welbenix.live.databinding.ActivityTribeWelfareBinding.bind(view, bindingComponent);
      // Tracing the tag "layout/fragment_audience_0": getLayoutId returns
      // cn.welbenix.mapgo.R.layout.fragment_audience, this case matches it, and the root view is
      // handed to cn.welbenix.live.databinding.FragmentAudienceBinding.bind with the caller's
      // component.
      case cn.welbenix.mapgo.R.layout.fragment_audience:
        return cn.welbenix.live.databinding.FragmentAudienceBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.fragment_contribution:
        return cn.welbenix.live.databinding.FragmentContributionBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.fragment_family_anchor:
        return cn.welbenix.live.databinding.FragmentFamilyAnchorBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.fragment_family_board_detail:
        return cn.welbenix.live.databinding.FragmentFamilyBoardDetailBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.fragment_family_leaderboard:
        return cn.welbenix.live.databinding.FragmentFamilyLeaderboardBinding.bind(view, bindingComponent);
      // fragment_family_member is keyed by the app's R id, and getLayoutId returns that same field
      // for its "_0" tag. The tag therefore leads here, and the root view is bound by
      // FragmentFamilyMemberBinding from the live package.
      case cn.welbenix.mapgo.R.layout.fragment_family_member:
        return cn.welbenix.live.databinding.FragmentFamilyMemberBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.fragment_home_live:
        return cn.welbenix.live.databinding.FragmentHomeLiveBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.fragment_live_capture:
        return cn.welbenix.live.databinding.FragmentLiveCaptureBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.fragment_live_history:
        return cn.welbenix.live.databinding.FragmentLiveHistoryBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.fragment_tribe_empty:
        return cn.welbenix.live.databinding.FragmentTribeEmptyBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.include_empty_view:
        return cn.welbenix.live.databinding.IncludeEmptyViewBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.include_network_error:
        return cn.welbenix.live.databinding.IncludeNetworkErrorBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_live_home_banner_mid:
        return cn.welbenix.live.databinding.ItemLiveHomeBannerMidBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_live_home_banner_top:
        return cn.welbenix.live.databinding.ItemLiveHomeBannerTopBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_live_home:
        return cn.welbenix.live.databinding.ItemLiveHomeBinding.bind(view, bindingComponent);
      // From this case onward the bindings return to cn.welbenix.mapgo.databinding, then switch
      // again to cn.welbenix.video at activity_musiclist and to com.example.social at
      // social_activity_dynamic_detail. Grouping cases by package is only a layout of the source
      // and has no effect on matching.
      case cn.welbenix.mapgo.R.layout.activity_group:
        return cn.welbenix.mapgo.databinding.ActivityGroupBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_hail_fellow:
        return cn.welbenix.mapgo.databinding.ActivityHailFellowBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.activity_set_account:
        return cn.welbenix.mapgo.databinding.ActivitySetAccountBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.fragment_audio_course:
        return cn.welbenix.mapgo.databinding.FragmentAudioCourseBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.fragment_discover_web:
        return cn.welbenix.mapgo.databinding.FragmentDiscoverWebBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.fragment_discoveritemlist:
        return cn.welbenix.mapgo.databinding.FragmentDiscoveritemlistBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.fragment_discoverlist:
        return cn.welbenix.mapgo.databinding.FragmentDiscoverlistBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.fragment_discovermain:
        return cn.welbenix.mapgo.databinding.FragmentDiscovermainBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.fragment_m_invite_user:
        return cn.welbenix.mapgo.databinding.FragmentMInviteUserBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.fragment_m_search_group:
        return cn.welbenix.mapgo.databinding.FragmentMSearchGroupBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.fragment_m_search_user:
        return cn.welbenix.mapgo.databinding.FragmentMSearchUserBinding.bind(view, bindingComponent);
      // Tracing "layout/fragment_paopao_circle_attaction_0": getLayoutId returns
      // cn.welbenix.mapgo.R.layout.fragment_paopao_circle_attaction, and this case binds the root
      // view with FragmentPaopaoCircleAttactionBinding. The spelling attaction is the same in the
      // tag, the field and the class name.
      case cn.welbenix.mapgo.R.layout.fragment_paopao_circle_attaction:
        return cn.welbenix.mapgo.databinding.FragmentPaopaoCircleAttactionBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.fragment_paopao_circle_hot:
        return cn.welbenix.mapgo.databinding.FragmentPaopaoCircleHotBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.fragment_people:
        return cn.welbenix.mapgo.databinding.FragmentPeopleBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.fragment_quene_boss:
        return cn.welbenix.mapgo.databinding.FragmentQueneBossBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.fragment_quene_talent:
        return cn.welbenix.mapgo.databinding.FragmentQueneTalentBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.fragment_radio_watch:
        return cn.welbenix.mapgo.databinding.FragmentRadioWatchBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.include_media_more_pic_discover_communit:
        return cn.welbenix.mapgo.databinding.IncludeMediaMorePicDiscoverCommunitBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.include_media_three:
        return cn.welbenix.mapgo.databinding.IncludeMediaThreeBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_order_complain_image:
        return cn.welbenix.mapgo.databinding.ItemOrderComplainImageBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_others_info_interest:
        return cn.welbenix.mapgo.databinding.ItemOthersInfoInterestBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_search:
        return cn.welbenix.mapgo.databinding.ItemSearchBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_tag_text:
        return cn.welbenix.mapgo.databinding.ItemTagTextBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_video_list:
        return cn.welbenix.mapgo.databinding.ItemVideoListBinding.bind(view, bindingComponent);
      // activity_musiclist and the cover-pick layout below bind classes in
      // cn.welbenix.video.databinding. Their labels are the app's R ids, which getLayoutId also
      // returns for their "_0" tags.
      case cn.welbenix.mapgo.R.layout.activity_musiclist:
        return cn.welbenix.video.databinding.ActivityMusiclistBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.video_activity_short_video_cover_pick:
        return cn.welbenix.video.databinding.VideoActivityShortVideoCoverPickBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.social_activity_dynamic_detail:
        return com.example.social.databinding.SocialActivityDynamicDetailBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.social_activity_home_page:
        return com.example.social.databinding.SocialActivityHomePageBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.social_activity_home_page_theme_list:
        return com.example.social.databinding.SocialActivityHomePageThemeListBinding.bind(view, bindingComponent);
      // Despite the video_activity prefix, this binding lives in com.example.social.databinding.
      // getLayoutId maps "layout/video_activity_immersion_play_list_0" to this same R field, so
      // that tag resolves to VideoActivityImmersionPlayListBinding.
      case cn.welbenix.mapgo.R.layout.video_activity_immersion_play_list:
        return com.example.social.databinding.VideoActivityImmersionPlayListBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_loveclass_head:
        return cn.welbenix.mapgo.databinding.ItemLoveclassHeadBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_comment_selection_new:
        return cn.welbenix.mapgo.databinding.ItemCommentSelectionNewBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_comment_selection:
        return cn.welbenix.mapgo.databinding.ItemCommentSelectionBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_class_hasbuy:
        return cn.welbenix.mapgo.databinding.ItemClassHasbuyBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_topic_details_pic:
        return cn.welbenix.mapgo.databinding.ItemTopicDetailsPicBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_topic_details_comment_head:
        return cn.welbenix.mapgo.databinding.ItemTopicDetailsCommentHeadBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_topic_details_empty_comment:
        return cn.welbenix.mapgo.databinding.ItemTopicDetailsEmptyCommentBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_topic_card_details_head:
        return cn.welbenix.mapgo.databinding.ItemTopicCardDetailsHeadBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.include_topic_card_details_head:
        return cn.welbenix.mapgo.databinding.IncludeTopicCardDetailsHeadBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_topic_card_details_head_pic:
        return cn.welbenix.mapgo.databinding.ItemTopicCardDetailsHeadPicBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_topic_card_details_commnent:
        return cn.welbenix.mapgo.databinding.ItemTopicCardDetailsCommnentBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_topic_details_comment_card_exceed_three:
        return cn.welbenix.mapgo.databinding.ItemTopicDetailsCommentCardExceedThreeBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_topic_details_comment_pic:
        return cn.welbenix.mapgo.databinding.ItemTopicDetailsCommentPicBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_discover_topic_content:
        return cn.welbenix.mapgo.databinding.ItemDiscoverTopicContentBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_balance_recharge:
        return cn.welbenix.mapgo.databinding.ItemBalanceRechargeBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_ppmoney_recharge:
        return cn.welbenix.mapgo.databinding.ItemPpmoneyRechargeBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_ppmoney_record:
        return cn.welbenix.mapgo.databinding.ItemPpmoneyRecordBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_buy_record:
        return cn.welbenix.mapgo.databinding.ItemBuyRecordBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_province:
        return cn.welbenix.mapgo.databinding.ItemProvinceBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_city:
        return cn.welbenix.mapgo.databinding.ItemCityBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_choose_tag:
        return cn.welbenix.mapgo.databinding.ItemChooseTagBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_opin:
        return cn.welbenix.mapgo.databinding.ItemOpinBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_order_message:
        return cn.welbenix.mapgo.databinding.ItemOrderMessageBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_system_message_update_version:
        return cn.welbenix.mapgo.databinding.ItemSystemMessageUpdateVersionBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_m_invite_user:
        return cn.welbenix.mapgo.databinding.ItemMInviteUserBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_mapgo_comment_selection:
        return cn.welbenix.mapgo.databinding.ItemMapgoCommentSelectionBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_mapgo_comment_empty:
        return cn.welbenix.mapgo.databinding.ItemMapgoCommentEmptyBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_comment_fragment_empty:
        return cn.welbenix.mapgo.databinding.ItemCommentFragmentEmptyBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_square_normal_yunying:
        return cn.welbenix.mapgo.databinding.ItemSquareNormalYunyingBinding.bind(view, bindingComponent);
      // mine_commercial has no activity, fragment or item prefix, and its class is simply
      // MineCommercialBinding. getLayoutId maps "layout/mine_commercial_0" to the same R field, so
      // the chain ends here.
      case cn.welbenix.mapgo.R.layout.mine_commercial:
        return cn.welbenix.mapgo.databinding.MineCommercialBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_square_search_commend_rv_headview:
        return cn.welbenix.mapgo.databinding.ItemSquareSearchCommendRvHeadviewBinding.bind(view, bindingComponent);
      case cn.welbenix.mapgo.R.layout.item_flashchat_empty:
        // This is the last case of the single-view switch. A new layout with one root needs its
        // case added to this switch, and the binding class named here must offer a static bind
        // taking a View and a DataBindingComponent, as every case above calls it.
        return cn.welbenix.mapgo.databinding.ItemFlashchatEmptyBinding.bind(view, bindingComponent);
    }
    // Reached for any id that no case names, including 0 and the id of tab_main, whose merge root
    // is handled only by the overload taking a View array. A caller passing tab_main's id with a
    // single view therefore gets null, not a binding.
    return null;
  }

  /**
   * Creates the binding of a layout with a merge root over its top-level views, or returns null
   * when no such binding class exists.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, android.view.View[] views, int layoutId) {
    // Only tab_main is handled in this switch. Every other id returns null, including ids the
    // single-view overload knows, such as activity_main's. The two overloads are not
    // interchangeable.
    switch(layoutId) {
      // Unlike every case of the single-view overload, this one calls a constructor rather than a
      // static bind method, passing the component first and the whole view array second.
      case cn.welbenix.mapgo.R.layout.tab_main:
        // The top-level views carry the tags "layout/tab_main_0", "layout/tab_main_1" and so on.
        return new cn.welbenix.mapgo.databinding.TabMainBinding(bindingComponent, views);
    }
    // This null covers every layout except tab_main, so asking this overload for the binding of
    // any layout with one root, such as activity_main, returns null.
    return null;
  }

  /**
   * Maps a root-view tag of the form "layout/" + layout file name + "_0" to that layout's resource
   * id, and returns 0 for null or any unlisted tag. For example, "layout/activity_main_0" yields
   * cn.welbenix.mapgo.R.layout.activity_main, which the single-view getDataBinder turns into
   * ActivityMainBinding. Because Android resource ids are never 0, the 0 result cannot collide
   * with a real layout, and passing it on to either getDataBinder overload gives null.
   */
  public int getLayoutId(String tag) {
    // Switching on a null String throws a NullPointerException in Java, so null has to be screened
    // out first. It gets the same 0 as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // A String switch matches by hashCode and then equals, so matching is exact and
    // case-sensitive: "layout/Activity_main_0" or a tag with a trailing space gives 0. Only the
    // "_0" suffix is listed for each layout, so "layout/tab_main_1" also gives 0. Two equal case
    // strings would be a compile error, so each tag appears exactly once.
    switch(tag) {
      // Tracing the first entry: "layout/activity_pp_circle_item_only_text_0" returns
      // cn.welbenix.mapgo.R.layout.activity_pp_circle_item_only_text. The single-view
      // getDataBinder then turns that id into ActivityPpCircleItemOnlyTextBinding. The order of
      // entries in this switch differs from the order in getDataBinder and has no effect on the
      // result.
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
      // The tag resolves to the app's R field, while the binding class is in
      // cn.welbenix.live.databinding. getDataBinder switches on this same field, so the pair stays
      // consistent as long as both sides use cn.welbenix.mapgo.R.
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
      // "layout/activity_tribe_package_0" gives the app's R id, and the single-view getDataBinder
      // maps that id to cn.welbenix.live.databinding.ActivityTribePackageBinding. The package of
      // the binding plays no part in this lookup; only the R field does.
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
      // The social-package layouts are also resolved through cn.welbenix.mapgo.R here. For this
      // tag, the returned id matches the getDataBinder case that binds
      // com.example.social.databinding.SocialFragmentHomePageRecommendBinding.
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
      // The digits stay in the tag, so "layout/item_commoncomment_320_0" carries 320 immediately
      // before the "_0" suffix. The suffix is matched only as part of the whole string and is
      // never parsed as a number.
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
      // "layout/mine_commercial_0" yields cn.welbenix.mapgo.R.layout.mine_commercial, which the
      // single-view getDataBinder binds with MineCommercialBinding.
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
      // Returns the app's R id for video_activity_immersion_play_list. getDataBinder turns this id
      // into com.example.social.databinding.VideoActivityImmersionPlayListBinding, so the name
      // prefix and the binding's package do not agree, and neither affects this lookup.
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
      // The tag resolves to the app's R field, and getDataBinder switches on that same field to
      // reach cn.welbenix.video.databinding.ActivityVideoCropBinding.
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
      // The id returned here has a case only in the getDataBinder overload that takes a View
      // array, and the single-view overload returns null for it. Only the "_0" tag is listed, so
      // of the merge layout's top-level views only the one tagged "layout/tab_main_0" resolves to
      // an id, and "layout/tab_main_1" gives 0.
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
      // The returned int is read from jiguang.chat.R, which is the same field the getDataBinder
      // case for activity_base_com switches on. Both ends of the lookup therefore use one
      // constant, and it leads to cn.welbenix.base.databinding.ActivityBaseComBinding.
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
      // "layout/view_head_hail_fellow_0" yields cn.welbenix.mapgo.R.layout.view_head_hail_fellow.
      // getDataBinder binds that id with HailFellowHeadView, not with a class named after the tag.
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
      case "layout/activity_preview_0": {
        // Read from jiguang.chat.R, the same field the getDataBinder case for activity_preview
        // uses. So "layout/activity_preview_0" ends in
        // cn.welbenix.base.databinding.ActivityPreviewBinding.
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
      case "layout/activity_model_0": {
        // This jiguang.chat.R field also labels the getDataBinder case for activity_model. The tag
        // therefore reaches cn.welbenix.base.databinding.ActivityModelBinding.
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
      // The id is the app's own R field, which getDataBinder maps to
      // cn.welbenix.video.databinding.VideoActivityShortVideoPublishActivityBinding.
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
      case "layout/activity_base_lce_com_0": {
        // The jiguang.chat.R field returned here is the label of the getDataBinder case that binds
        // cn.welbenix.base.databinding.ActivityBaseLceComBinding, so this tag and that case refer
        // to one constant.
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
      case "layout/activity_discoverdetail_0": {
        // The returned field comes from jiguang.chat.R, and the getDataBinder case for
        // activity_discoverdetail uses the same field. The tag thus resolves to
        // ActivityDiscoverdetailBinding in cn.welbenix.mapgo.databinding.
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
      // "layout/fragment_mapgo_info_0" keeps the fragment prefix that the class name drops, so
      // this id leads in getDataBinder to MapgoInfoBinding.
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
      // The tag uses the file's spelling, infomation. The id it returns leads in getDataBinder to
      // MyInformationBinding, whose name is spelled differently.
      case "layout/fragment_my_infomation_0": {
        return cn.welbenix.mapgo.R.layout.fragment_my_infomation;
      }
      case "layout/fragment_new_message_0": {
        return cn.welbenix.mapgo.R.layout.fragment_new_message;
      }
      case "layout/common_activity_publish_menu_0": {
        return jiguang.chat.R.layout.common_activity_publish_menu;
      }
      case "layout/item_flashchat_empty_0": {
        return cn.welbenix.mapgo.R.layout.item_flashchat_empty;
      }
    }
    // Any tag that matched no case gets 0. Since no Android resource id is 0, both getDataBinder
    // overloads return null for it.
    return 0;
  }

  /**
   * Maps a small integer to the property name stored at that index of InnerBrLookup.sKeys, or
   * returns null when the index lies outside the array. Worked numbers: 0 gives "_all", 2 gives
   * "data", 5 gives "viewModel", and 6 or -1 give null.
   */
  public String convertBrIdToString(int localId) {
    // The array holds six names, so only 0 through 5 are valid. The negative test comes first, and
    // because the || operator short-circuits, -1 returns null before the index is used. Without
    // this check, an out-of-range id would throw ArrayIndexOutOfBoundsException.
    if (localId < 0 || localId >= InnerBrLookup.sKeys.length) {
        return null;
    }
    // Returns the element held in the static array itself. Since the array is not final and its
    // elements can be replaced, every caller sees whatever the array holds at the time of the
    // call.
    return InnerBrLookup.sKeys[localId];
  }

    /**
     * A nested static class is initialised by the JVM only when it is first used, so sKeys is not
     * built until convertBrIdToString first runs. It is built once for the whole process after
     * that.
     */
    private static class InnerBrLookup {
    /**
     * The index of each name is its id, so inserting a name in the middle would shift every later
     * id by one. The names are in ascending order, "_all" before "baseVM", then "data", "model",
     * "usermodel" and "viewModel", and that order is what fixes each name's id.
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
