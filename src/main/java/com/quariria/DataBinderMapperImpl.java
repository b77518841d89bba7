/*
 * Resolves Android data binding objects for the layouts of the com.quariria package by turning
 * layout resource ids and view tags into concrete binding classes. A static SparseIntArray turns
 * each R.layout id into a compact local id from 1 to 107. getDataBinder switches on that id,
 * checks the root view's tag against the one string expected for that layout, and constructs the
 * matching BindingImpl; ids above 50 go to two helper methods in blocks of 50. Two nested holder
 * classes, filled on first access, answer the reverse questions: which layout a tag string names,
 * and which variable name a BR id stands for. collectDependencies returns six further mappers,
 * built fresh on each call.
 */
package com.quariria;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quariria.databinding.ActivityAudioTokBindingImpl;
import com.quariria.databinding.ActivityAudioTokRewardBindingImpl;
import com.quariria.databinding.ActivityCommonBindingImpl;
import com.quariria.databinding.ActivityMainBindingImpl;
import com.quariria.databinding.ActivityMainSplashBindingImpl;
import com.quariria.databinding.ActivitySubBindingImpl;
import com.quariria.databinding.ActivityTestBindingImpl;
import com.quariria.databinding.ActivityVideoCallBindingImpl;
import com.quariria.databinding.ActivityVideoCallFuegoBindingImpl;
import com.quariria.databinding.ActivityVideoTokRewardBindingImpl;
import com.quariria.databinding.DialogAbuseChatBindingImpl;
import com.quariria.databinding.DialogAudioReceiveBindingImpl;
import com.quariria.databinding.DialogAudioReceiveInChatBindingImpl;
import com.quariria.databinding.DialogAudioRequestBindingImpl;
import com.quariria.databinding.DialogChatBlindBindingImpl;
import com.quariria.databinding.DialogChatImageBindingImpl;
import com.quariria.databinding.DialogConfirmBindingImpl;
import com.quariria.databinding.DialogFragmentGiftItemFirstForceBindingImpl;
import com.quariria.databinding.DialogFuegoMultiPurposeBindingImpl;
import com.quariria.databinding.DialogGetRequestCallBindingImpl;
import com.quariria.databinding.DialogGiftItemBottomBindingImpl;
import com.quariria.databinding.DialogImageDetailViewBindingImpl;
import com.quariria.databinding.DialogLikeToastBindingImpl;
import com.quariria.databinding.DialogManageMultiChatUserBindingImpl;
import com.quariria.databinding.DialogManageMultiUserBindingImpl;
import com.quariria.databinding.DialogMissionBottomBindingImpl;
import com.quariria.databinding.DialogMultiChatGiftItemBindingImpl;
import com.quariria.databinding.DialogMultiChatInputAttentionMessageBindingImpl;
import com.quariria.databinding.DialogMultiChatRequestEnterUserListBindingImpl;
import com.quariria.databinding.DialogMultiChatUserListBindingImpl;
import com.quariria.databinding.DialogMultiPurposeBindingImpl;
import com.quariria.databinding.DialogNewRankingBoosterDialogBindingImpl;
import com.quariria.databinding.DialogNewRankingInformationBindingImpl;
import com.quariria.databinding.DialogNewRankingStatusBindingImpl;
import com.quariria.databinding.DialogNewRankingUserBoosterBindingImpl;
import com.quariria.databinding.DialogPermissionBindingImpl;
import com.quariria.databinding.DialogPermissionContractBindingImpl;
import com.quariria.databinding.DialogProfileImageBindingImpl;
import com.quariria.databinding.DialogProfileInChatBindingImpl;
import com.quariria.databinding.DialogProfileInTokBindingImpl;
import com.quariria.databinding.DialogProfileInVideoCallBindingImpl;
import com.quariria.databinding.DialogPushInChatBindingImpl;
import com.quariria.databinding.DialogRequestPackageBindingImpl;
import com.quariria.databinding.DialogUrgentVideoTokUserBindingImpl;
import com.quariria.databinding.DialogUserExpulsionBindingImpl;
import com.quariria.databinding.DialogVideoReceiveBindingImpl;
import com.quariria.databinding.DialogVideoReceiveInChatBindingImpl;
import com.quariria.databinding.DialogVideoRequestBindingImpl;
import com.quariria.databinding.DialogVideoTokReceiveHeadUpBindingImpl;
import com.quariria.databinding.DialogVideoTokRecommendUserBindingImpl;
import com.quariria.databinding.DialogVideoTokRequestHeadUpBindingImpl;
import com.quariria.databinding.DialogVideoTokRequestPreviewBindingImpl;
import com.quariria.databinding.DialogVideoTokSettingBindingImpl;
import com.quariria.databinding.FragmentDailyMissionBindingImpl;
import com.quariria.databinding.FragmentMonthlyMissionBindingImpl;
import com.quariria.databinding.FragmentMultiChatRoomBindingImpl;
import com.quariria.databinding.FragmentMultiMediaBindingImpl;
import com.quariria.databinding.FragmentNightMissionBindingImpl;
import com.quariria.databinding.FragmentVideoCallUiAnimationBindingImpl;
import com.quariria.databinding.FragmentVideoCallUiCoachMarkBindingImpl;
import com.quariria.databinding.FragmentVideoCallUiDetailBindingImpl;
import com.quariria.databinding.FragmentVideoCallUiDetailFuegoBindingImpl;
import com.quariria.databinding.FragmentVideoCallUiSimpleBindingImpl;
import com.quariria.databinding.FragmentVideoCallUiSimpleFuegoBindingImpl;
import com.quariria.databinding.FragmentVideoCallUiTeaseGiftCoachMarkBindingImpl;
import com.quariria.databinding.FragmentWebviewBindingImpl;
import com.quariria.databinding.FragmentWeeklyMissionBindingImpl;
import com.quariria.databinding.IncludeAudioCallAnimationUiBindingImpl;
import com.quariria.databinding.IncludeMultiChatFloatingBindingImpl;
import com.quariria.databinding.IncludeMultiChatMoreMenuBindingImpl;
import com.quariria.databinding.IncludeMultiChatUiAnimationBindingImpl;
import com.quariria.databinding.IncludeMultiMediaFloatingBindingImpl;
import com.quariria.databinding.IncludeVideoCallBottomBindingImpl;
import com.quariria.databinding.IncludeVideoRewardBindingImpl;
import com.quariria.databinding.IncludeVideoRewardDetailBindingImpl;
import com.quariria.databinding.IncludeVideoTimerBindingImpl;
import com.quariria.databinding.ItemChatImageDialogBindingImpl;
import com.quariria.databinding.ItemDetailImageBindingImpl;
import com.quariria.databinding.ItemMissionButtonBindingImpl;
import com.quariria.databinding.ItemMultiChatAttentionChatBindingImpl;
import com.quariria.databinding.ItemMultiChatChatBindingImpl;
import com.quariria.databinding.ItemMultiChatGiftItemBindingImpl;
import com.quariria.databinding.ItemMultiChatGiftItemListBindingImpl;
import com.quariria.databinding.ItemMultiChatGreetingBindingImpl;
import com.quariria.databinding.ItemMultiChatImageChatBindingImpl;
import com.quariria.databinding.ItemMultiChatRequestRoomEnterUserBindingImpl;
import com.quariria.databinding.ItemMultiChatSystemChatBindingImpl;
import com.quariria.databinding.ItemMultiChatSystemChatHyphenBindingImpl;
import com.quariria.databinding.ItemMultiChatUserBindingImpl;
import com.quariria.databinding.ItemMultiConGiftReceiverBindingImpl;
import com.quariria.databinding.ItemProfileInTokBindingImpl;
import com.quariria.databinding.ItemVideoCallChatBindingImpl;
import com.quariria.databinding.ItemVideoCallIconChatBindingImpl;
import com.quariria.databinding.ItemVideoCallImageChatBindingImpl;
import com.quariria.databinding.ItemVideoCallItemChatBindingImpl;
import com.quariria.databinding.ItemVideoCallSystemChatBindingImpl;
import com.quariria.databinding.ItemVideoGiftBindingImpl;
import com.quariria.databinding.ItemVideoGiftItemBindingImpl;
import com.quariria.databinding.ItemViewPagerDetailImageBindingImpl;
import com.quariria.databinding.ViewAlertDialogBindingImpl;
import com.quariria.databinding.ViewAudioFloatingBindingImpl;
import com.quariria.databinding.ViewCallMissionItemBindingImpl;
import com.quariria.databinding.ViewCallMissionItemWideBindingImpl;
import com.quariria.databinding.ViewMultiMediaFloatingBindingImpl;
import com.quariria.databinding.ViewMultiVideoBindingImpl;
import com.quariria.databinding.ViewMultiVideoUserMaskBindingImpl;
import com.quariria.databinding.ViewVideoCallFloatingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Overrides the abstract methods of androidx DataBinderMapper. All lookup tables are static, so
 * every instance shares them, and the static initializer below has filled the forward table before
 * any method can run. No per-instance state is kept, so one instance or many give identical
 * results for the same arguments.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 107 with no gaps, in alphabetical order of layout file name. 0 is left
   * unused because SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as
   * "not a layout of this mapper". A new layout therefore needs a fresh positive id, never 0 and
   * never one already taken.
   */
  private static final int LAYOUT_ACTIVITYAUDIOTOK = 1;
  private static final int LAYOUT_ACTIVITYAUDIOTOKREWARD = 2;
  private static final int LAYOUT_ACTIVITYCOMMON = 3;
  private static final int LAYOUT_ACTIVITYMAIN = 4;
  private static final int LAYOUT_ACTIVITYMAINSPLASH = 5;
  private static final int LAYOUT_ACTIVITYSUB = 6;
  private static final int LAYOUT_ACTIVITYTEST = 7;
  private static final int LAYOUT_ACTIVITYVIDEOCALL = 8;
  private static final int LAYOUT_ACTIVITYVIDEOCALLFUEGO = 9;
  private static final int LAYOUT_ACTIVITYVIDEOTOKREWARD = 10;
  /**
   * The dialog_ group starts at 11, right after the ten activity_ layouts. Because the order is
   * alphabetical, inserting a layout in the middle shifts every later id by one. That can push a
   * case across the 50 or 100 boundary and into a different switch.
   */
  private static final int LAYOUT_DIALOGABUSECHAT = 11;
  private static final int LAYOUT_DIALOGAUDIORECEIVE = 12;
  private static final int LAYOUT_DIALOGAUDIORECEIVEINCHAT = 13;
  private static final int LAYOUT_DIALOGAUDIOREQUEST = 14;
  private static final int LAYOUT_DIALOGCHATBLIND = 15;
  private static final int LAYOUT_DIALOGCHATIMAGE = 16;
  private static final int LAYOUT_DIALOGCONFIRM = 17;
  private static final int LAYOUT_DIALOGFRAGMENTGIFTITEMFIRSTFORCE = 18;
  private static final int LAYOUT_DIALOGFUEGOMULTIPURPOSE = 19;
  private static final int LAYOUT_DIALOGGETREQUESTCALL = 20;
  private static final int LAYOUT_DIALOGGIFTITEMBOTTOM = 21;
  private static final int LAYOUT_DIALOGIMAGEDETAILVIEW = 22;
  private static final int LAYOUT_DIALOGLIKETOAST = 23;
  private static final int LAYOUT_DIALOGMANAGEMULTICHATUSER = 24;
  private static final int LAYOUT_DIALOGMANAGEMULTIUSER = 25;
  private static final int LAYOUT_DIALOGMISSIONBOTTOM = 26;
  private static final int LAYOUT_DIALOGMULTICHATGIFTITEM = 27;
  private static final int LAYOUT_DIALOGMULTICHATINPUTATTENTIONMESSAGE = 28;
  private static final int LAYOUT_DIALOGMULTICHATREQUESTENTERUSERLIST = 29;
  private static final int LAYOUT_DIALOGMULTICHATUSERLIST = 30;
  private static final int LAYOUT_DIALOGMULTIPURPOSE = 31;
  private static final int LAYOUT_DIALOGNEWRANKINGBOOSTERDIALOG = 32;
  private static final int LAYOUT_DIALOGNEWRANKINGINFORMATION = 33;
  private static final int LAYOUT_DIALOGNEWRANKINGSTATUS = 34;
  private static final int LAYOUT_DIALOGNEWRANKINGUSERBOOSTER = 35;
  private static final int LAYOUT_DIALOGPERMISSION = 36;
  private static final int LAYOUT_DIALOGPERMISSIONCONTRACT = 37;
  private static final int LAYOUT_DIALOGPROFILEIMAGE = 38;
  private static final int LAYOUT_DIALOGPROFILEINCHAT = 39;
  private static final int LAYOUT_DIALOGPROFILEINTOK = 40;
  private static final int LAYOUT_DIALOGPROFILEINVIDEOCALL = 41;
  private static final int LAYOUT_DIALOGPUSHINCHAT = 42;
  private static final int LAYOUT_DIALOGREQUESTPACKAGE = 43;
  private static final int LAYOUT_DIALOGURGENTVIDEOTOKUSER = 44;
  private static final int LAYOUT_DIALOGUSEREXPULSION = 45;
  private static final int LAYOUT_DIALOGVIDEORECEIVE = 46;
  private static final int LAYOUT_DIALOGVIDEORECEIVEINCHAT = 47;
  private static final int LAYOUT_DIALOGVIDEOREQUEST = 48;
  private static final int LAYOUT_DIALOGVIDEOTOKRECEIVEHEADUP = 49;
  /**
   * 50 is the highest id that the switch inside getDataBinder handles itself. (50 - 1) / 50 = 0,
   * and ids 1 to 50 have already returned or thrown by then, which is why the block dispatch has
   * no case 0.
   */
  private static final int LAYOUT_DIALOGVIDEOTOKRECOMMENDUSER = 50;
  /**
   * 51 is the first id handled by internalGetViewDataBinding1, since (51 - 1) / 50 = 1 under
   * integer division.
   */
  private static final int LAYOUT_DIALOGVIDEOTOKREQUESTHEADUP = 51;
  private static final int LAYOUT_DIALOGVIDEOTOKREQUESTPREVIEW = 52;
  private static final int LAYOUT_DIALOGVIDEOTOKSETTING = 53;
  /**
   * The fragment_ group begins at 54, so every fragment_ layout falls in the 51 to 100 block and
   * is resolved by the first helper, not by getDataBinder's own switch.
   */
  private static final int LAYOUT_FRAGMENTDAILYMISSION = 54;
  private static final int LAYOUT_FRAGMENTMONTHLYMISSION = 55;
  private static final int LAYOUT_FRAGMENTMULTICHATROOM = 56;
  private static final int LAYOUT_FRAGMENTMULTIMEDIA = 57;
  private static final int LAYOUT_FRAGMENTNIGHTMISSION = 58;
  private static final int LAYOUT_FRAGMENTVIDEOCALLUIANIMATION = 59;
  private static final int LAYOUT_FRAGMENTVIDEOCALLUICOACHMARK = 60;
  private static final int LAYOUT_FRAGMENTVIDEOCALLUIDETAIL = 61;
  private static final int LAYOUT_FRAGMENTVIDEOCALLUIDETAILFUEGO = 62;
  private static final int LAYOUT_FRAGMENTVIDEOCALLUISIMPLE = 63;
  private static final int LAYOUT_FRAGMENTVIDEOCALLUISIMPLEFUEGO = 64;
  private static final int LAYOUT_FRAGMENTVIDEOCALLUITEASEGIFTCOACHMARK = 65;
  private static final int LAYOUT_FRAGMENTWEBVIEW = 66;
  private static final int LAYOUT_FRAGMENTWEEKLYMISSION = 67;
  private static final int LAYOUT_INCLUDEAUDIOCALLANIMATIONUI = 68;
  private static final int LAYOUT_INCLUDEMULTICHATFLOATING = 69;
  private static final int LAYOUT_INCLUDEMULTICHATMOREMENU = 70;
  private static final int LAYOUT_INCLUDEMULTICHATUIANIMATION = 71;
  private static final int LAYOUT_INCLUDEMULTIMEDIAFLOATING = 72;
  private static final int LAYOUT_INCLUDEVIDEOCALLBOTTOM = 73;
  private static final int LAYOUT_INCLUDEVIDEOREWARD = 74;
  private static final int LAYOUT_INCLUDEVIDEOREWARDDETAIL = 75;
  private static final int LAYOUT_INCLUDEVIDEOTIMER = 76;
  private static final int LAYOUT_ITEMCHATIMAGEDIALOG = 77;
  private static final int LAYOUT_ITEMDETAILIMAGE = 78;
  private static final int LAYOUT_ITEMMISSIONBUTTON = 79;
  private static final int LAYOUT_ITEMMULTICHATATTENTIONCHAT = 80;
  private static final int LAYOUT_ITEMMULTICHATCHAT = 81;
  private static final int LAYOUT_ITEMMULTICHATGIFTITEM = 82;
  private static final int LAYOUT_ITEMMULTICHATGIFTITEMLIST = 83;
  private static final int LAYOUT_ITEMMULTICHATGREETING = 84;
  private static final int LAYOUT_ITEMMULTICHATIMAGECHAT = 85;
  private static final int LAYOUT_ITEMMULTICHATREQUESTROOMENTERUSER = 86;
  private static final int LAYOUT_ITEMMULTICHATSYSTEMCHAT = 87;
  private static final int LAYOUT_ITEMMULTICHATSYSTEMCHATHYPHEN = 88;
  private static final int LAYOUT_ITEMMULTICHATUSER = 89;
  private static final int LAYOUT_ITEMMULTICONGIFTRECEIVER = 90;
  private static final int LAYOUT_ITEMPROFILEINTOK = 91;
  private static final int LAYOUT_ITEMVIDEOCALLCHAT = 92;
  private static final int LAYOUT_ITEMVIDEOCALLICONCHAT = 93;
  private static final int LAYOUT_ITEMVIDEOCALLIMAGECHAT = 94;
  private static final int LAYOUT_ITEMVIDEOCALLITEMCHAT = 95;
  private static final int LAYOUT_ITEMVIDEOCALLSYSTEMCHAT = 96;
  private static final int LAYOUT_ITEMVIDEOGIFT = 97;
  private static final int LAYOUT_ITEMVIDEOGIFTITEM = 98;
  private static final int LAYOUT_ITEMVIEWPAGERDETAILIMAGE = 99;
  /**
   * 100 is the last id of the first helper's block, since (100 - 1) / 50 = 1. The next id, 101,
   * gives (101 - 1) / 50 = 2 and moves to the second helper.
   */
  private static final int LAYOUT_VIEWALERTDIALOG = 100;
  private static final int LAYOUT_VIEWAUDIOFLOATING = 101;
  private static final int LAYOUT_VIEWCALLMISSIONITEM = 102;
  private static final int LAYOUT_VIEWCALLMISSIONITEMWIDE = 103;
  private static final int LAYOUT_VIEWMULTIMEDIAFLOATING = 104;
  private static final int LAYOUT_VIEWMULTIVIDEO = 105;
  private static final int LAYOUT_VIEWMULTIVIDEOUSERMASK = 106;
  /**
   * 107 is the largest local id and equals the initial capacity of both INTERNAL_LAYOUT_ID_LOOKUP
   * and the tag HashMap. These capacities only size the tables up front; neither one limits how
   * many entries can be stored.
   */
  private static final int LAYOUT_VIEWVIDEOCALLFLOATING = 107;
  /**
   * Maps the R.layout resource id, an arbitrary int assigned to the resource, to the dense local
   * id that the switches use. Dense ids let the layouts split into fixed blocks of 50 by simple
   * arithmetic instead of by comparing resource ids. Entries are written once in the static block
   * below and only read afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(107);
  static {
    // Each put pairs one layout with its constant. A layout missing here is never matched by
    // getDataBinder, even if it has a case below, because the lookup yields 0 and the method
    // returns null. If two layouts shared one constant, the second would reach the first's case,
    // fail its tag check and throw IllegalArgumentException.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_tok, LAYOUT_ACTIVITYAUDIOTOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_tok_reward, LAYOUT_ACTIVITYAUDIOTOKREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common, LAYOUT_ACTIVITYCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_splash, LAYOUT_ACTIVITYMAINSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sub, LAYOUT_ACTIVITYSUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test, LAYOUT_ACTIVITYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_call, LAYOUT_ACTIVITYVIDEOCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_call_fuego, LAYOUT_ACTIVITYVIDEOCALLFUEGO);
    // activity_video_tok_reward takes 10, closing the activity_ group. Every entry up to
    // dialog_video_tok_recommend_user, which takes 50, is resolved by the switch inside
    // getDataBinder itself.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_tok_reward, LAYOUT_ACTIVITYVIDEOTOKREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_abuse_chat, LAYOUT_DIALOGABUSECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_audio_receive, LAYOUT_DIALOGAUDIORECEIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_audio_receive_in_chat, LAYOUT_DIALOGAUDIORECEIVEINCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_audio_request, LAYOUT_DIALOGAUDIOREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_chat_blind, LAYOUT_DIALOGCHATBLIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_chat_image, LAYOUT_DIALOGCHATIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm, LAYOUT_DIALOGCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_gift_item_first_force, LAYOUT_DIALOGFRAGMENTGIFTITEMFIRSTFORCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fuego_multi_purpose, LAYOUT_DIALOGFUEGOMULTIPURPOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_get_request_call, LAYOUT_DIALOGGETREQUESTCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_gift_item_bottom, LAYOUT_DIALOGGIFTITEMBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_image_detail_view, LAYOUT_DIALOGIMAGEDETAILVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_like_toast, LAYOUT_DIALOGLIKETOAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_manage_multi_chat_user, LAYOUT_DIALOGMANAGEMULTICHATUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_manage_multi_user, LAYOUT_DIALOGMANAGEMULTIUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_mission_bottom, LAYOUT_DIALOGMISSIONBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_multi_chat_gift_item, LAYOUT_DIALOGMULTICHATGIFTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_multi_chat_input_attention_message, LAYOUT_DIALOGMULTICHATINPUTATTENTIONMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_multi_chat_request_enter_user_list, LAYOUT_DIALOGMULTICHATREQUESTENTERUSERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_multi_chat_user_list, LAYOUT_DIALOGMULTICHATUSERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_multi_purpose, LAYOUT_DIALOGMULTIPURPOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_new_ranking_booster_dialog, LAYOUT_DIALOGNEWRANKINGBOOSTERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_new_ranking_information, LAYOUT_DIALOGNEWRANKINGINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_new_ranking_status, LAYOUT_DIALOGNEWRANKINGSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_new_ranking_user_booster, LAYOUT_DIALOGNEWRANKINGUSERBOOSTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission, LAYOUT_DIALOGPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission_contract, LAYOUT_DIALOGPERMISSIONCONTRACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_profile_image, LAYOUT_DIALOGPROFILEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_profile_in_chat, LAYOUT_DIALOGPROFILEINCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_profile_in_tok, LAYOUT_DIALOGPROFILEINTOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_profile_in_video_call, LAYOUT_DIALOGPROFILEINVIDEOCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_push_in_chat, LAYOUT_DIALOGPUSHINCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_request_package, LAYOUT_DIALOGREQUESTPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_urgent_video_tok_user, LAYOUT_DIALOGURGENTVIDEOTOKUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_user_expulsion, LAYOUT_DIALOGUSEREXPULSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_video_receive, LAYOUT_DIALOGVIDEORECEIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_video_receive_in_chat, LAYOUT_DIALOGVIDEORECEIVEINCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_video_request, LAYOUT_DIALOGVIDEOREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_video_tok_receive_head_up, LAYOUT_DIALOGVIDEOTOKRECEIVEHEADUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_video_tok_recommend_user, LAYOUT_DIALOGVIDEOTOKRECOMMENDUSER);
    // From this entry on, local ids exceed 50: dialog_video_tok_request_head_up is 51. The
    // matching cases therefore live in internalGetViewDataBinding1, even though the layout sits
    // among the other dialog_ entries.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_video_tok_request_head_up, LAYOUT_DIALOGVIDEOTOKREQUESTHEADUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_video_tok_request_preview, LAYOUT_DIALOGVIDEOTOKREQUESTPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_video_tok_setting, LAYOUT_DIALOGVIDEOTOKSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_daily_mission, LAYOUT_FRAGMENTDAILYMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_monthly_mission, LAYOUT_FRAGMENTMONTHLYMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_multi_chat_room, LAYOUT_FRAGMENTMULTICHATROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_multi_media, LAYOUT_FRAGMENTMULTIMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_night_mission, LAYOUT_FRAGMENTNIGHTMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_call_ui_animation, LAYOUT_FRAGMENTVIDEOCALLUIANIMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_call_ui_coach_mark, LAYOUT_FRAGMENTVIDEOCALLUICOACHMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_call_ui_detail, LAYOUT_FRAGMENTVIDEOCALLUIDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_call_ui_detail_fuego, LAYOUT_FRAGMENTVIDEOCALLUIDETAILFUEGO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_call_ui_simple, LAYOUT_FRAGMENTVIDEOCALLUISIMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_call_ui_simple_fuego, LAYOUT_FRAGMENTVIDEOCALLUISIMPLEFUEGO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_call_ui_tease_gift_coach_mark, LAYOUT_FRAGMENTVIDEOCALLUITEASEGIFTCOACHMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_webview, LAYOUT_FRAGMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_weekly_mission, LAYOUT_FRAGMENTWEEKLYMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_audio_call_animation_ui, LAYOUT_INCLUDEAUDIOCALLANIMATIONUI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_multi_chat_floating, LAYOUT_INCLUDEMULTICHATFLOATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_multi_chat_more_menu, LAYOUT_INCLUDEMULTICHATMOREMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_multi_chat_ui_animation, LAYOUT_INCLUDEMULTICHATUIANIMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_multi_media_floating, LAYOUT_INCLUDEMULTIMEDIAFLOATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_video_call_bottom, LAYOUT_INCLUDEVIDEOCALLBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_video_reward, LAYOUT_INCLUDEVIDEOREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_video_reward_detail, LAYOUT_INCLUDEVIDEOREWARDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_video_timer, LAYOUT_INCLUDEVIDEOTIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_image_dialog, LAYOUT_ITEMCHATIMAGEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_detail_image, LAYOUT_ITEMDETAILIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mission_button, LAYOUT_ITEMMISSIONBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_multi_chat_attention_chat, LAYOUT_ITEMMULTICHATATTENTIONCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_multi_chat_chat, LAYOUT_ITEMMULTICHATCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_multi_chat_gift_item, LAYOUT_ITEMMULTICHATGIFTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_multi_chat_gift_item_list, LAYOUT_ITEMMULTICHATGIFTITEMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_multi_chat_greeting, LAYOUT_ITEMMULTICHATGREETING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_multi_chat_image_chat, LAYOUT_ITEMMULTICHATIMAGECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_multi_chat_request_room_enter_user, LAYOUT_ITEMMULTICHATREQUESTROOMENTERUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_multi_chat_system_chat, LAYOUT_ITEMMULTICHATSYSTEMCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_multi_chat_system_chat_hyphen, LAYOUT_ITEMMULTICHATSYSTEMCHATHYPHEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_multi_chat_user, LAYOUT_ITEMMULTICHATUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_multi_con_gift_receiver, LAYOUT_ITEMMULTICONGIFTRECEIVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_in_tok, LAYOUT_ITEMPROFILEINTOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_call_chat, LAYOUT_ITEMVIDEOCALLCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_call_icon_chat, LAYOUT_ITEMVIDEOCALLICONCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_call_image_chat, LAYOUT_ITEMVIDEOCALLIMAGECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_call_item_chat, LAYOUT_ITEMVIDEOCALLITEMCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_call_system_chat, LAYOUT_ITEMVIDEOCALLSYSTEMCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_gift, LAYOUT_ITEMVIDEOGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_gift_item, LAYOUT_ITEMVIDEOGIFTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_pager_detail_image, LAYOUT_ITEMVIEWPAGERDETAILIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_alert_dialog, LAYOUT_VIEWALERTDIALOG);
    // view_audio_floating maps to 101, the first id whose case is in internalGetViewDataBinding2.
    // Its alphabetical neighbour view_alert_dialog, at 100, stays in the first helper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_audio_floating, LAYOUT_VIEWAUDIOFLOATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_call_mission_item, LAYOUT_VIEWCALLMISSIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_call_mission_item_wide, LAYOUT_VIEWCALLMISSIONITEMWIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_multi_media_floating, LAYOUT_VIEWMULTIMEDIAFLOATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_multi_video, LAYOUT_VIEWMULTIVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_multi_video_user_mask, LAYOUT_VIEWMULTIVIDEOUSERMASK);
    // Last of the 107 entries. The number of entries here, the number of constants and the number
    // of tag entries in InnerLayoutIdLookup must stay equal for every layout to resolve in both
    // directions.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_video_call_floating, LAYOUT_VIEWVIDEOCALLFLOATING);
  }

  /**
   * Takes the root view of an inflated layout and its R.layout id, and returns the binding object
   * for that layout, or null when the id does not belong to this mapper. It works in two stages.
   * First the resource id becomes a local id through INTERNAL_LAYOUT_ID_LOOKUP; then a switch on
   * that id checks the root view's tag and calls the binding constructor with the given component
   * and view. Because of the tag check, the view must come from the very layout that layoutId
   * names.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a resource id never put in the static block, SparseIntArray.get returns its default of
    // 0, so the next test rejects it without reading the view at all.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be local, so unknown layouts pass through
      // without touching the view. For a known layout the view must be non-null, or getTag raises
      // NullPointerException. A root view with no tag at all raises RuntimeException, which is
      // distinct from the IllegalArgumentException thrown for a tag that is present but wrong.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Covers local ids 1 through 50 directly. Each case either returns a new binding or throws,
      // so control leaves this switch only for ids above 50.
      switch(localizedLayoutId) {
        // Worked case: R.layout.activity_audio_tok maps to 1, the tag must be exactly
        // "layout/activity_audio_tok_0", and a match returns a new ActivityAudioTokBindingImpl.
        // Every call builds a fresh object; nothing here caches bindings.
        case  LAYOUT_ACTIVITYAUDIOTOK: {
          // The string literal is the receiver of equals, so a tag of any non-String type compares
          // false. That case ends in the IllegalArgumentException below rather than in a
          // ClassCastException or NullPointerException.
          if ("layout/activity_audio_tok_0".equals(tag)) {
            return new ActivityAudioTokBindingImpl(component, view);
          }
          // The message names the expected layout and appends the received tag by string
          // concatenation, which calls its toString. The exception text therefore shows what the
          // view actually carried.
          throw new IllegalArgumentException("The tag for activity_audio_tok is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUDIOTOKREWARD: {
          if ("layout/activity_audio_tok_reward_0".equals(tag)) {
            return new ActivityAudioTokRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_audio_tok_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMON: {
          if ("layout/activity_common_0".equals(tag)) {
            return new ActivityCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_common is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        // activity_main_splash shares a prefix with activity_main but is a separate layout with
        // its own id, 5, and its own tag. equals compares whole strings, so a view tagged for
        // activity_main never satisfies this case.
        case  LAYOUT_ACTIVITYMAINSPLASH: {
          if ("layout/activity_main_splash_0".equals(tag)) {
            return new ActivityMainSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUB: {
          if ("layout/activity_sub_0".equals(tag)) {
            return new ActivitySubBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sub is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEST: {
          if ("layout/activity_test_0".equals(tag)) {
            return new ActivityTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
        }
        // activity_video_call is 8 and activity_video_call_fuego is 9. Passing a view from one
        // layout together with the other's resource id reaches the other's case and throws,
        // because the tags differ.
        case  LAYOUT_ACTIVITYVIDEOCALL: {
          if ("layout/activity_video_call_0".equals(tag)) {
            return new ActivityVideoCallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_call is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOCALLFUEGO: {
          if ("layout/activity_video_call_fuego_0".equals(tag)) {
            return new ActivityVideoCallFuegoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_call_fuego is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOTOKREWARD: {
          if ("layout/activity_video_tok_reward_0".equals(tag)) {
            return new ActivityVideoTokRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_tok_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGABUSECHAT: {
          if ("layout/dialog_abuse_chat_0".equals(tag)) {
            return new DialogAbuseChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_abuse_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAUDIORECEIVE: {
          if ("layout/dialog_audio_receive_0".equals(tag)) {
            return new DialogAudioReceiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_audio_receive is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAUDIORECEIVEINCHAT: {
          if ("layout/dialog_audio_receive_in_chat_0".equals(tag)) {
            return new DialogAudioReceiveInChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_audio_receive_in_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAUDIOREQUEST: {
          if ("layout/dialog_audio_request_0".equals(tag)) {
            return new DialogAudioRequestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_audio_request is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHATBLIND: {
          if ("layout/dialog_chat_blind_0".equals(tag)) {
            return new DialogChatBlindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_chat_blind is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHATIMAGE: {
          if ("layout/dialog_chat_image_0".equals(tag)) {
            return new DialogChatImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_chat_image is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIRM: {
          if ("layout/dialog_confirm_0".equals(tag)) {
            return new DialogConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTGIFTITEMFIRSTFORCE: {
          if ("layout/dialog_fragment_gift_item_first_force_0".equals(tag)) {
            return new DialogFragmentGiftItemFirstForceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_gift_item_first_force is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFUEGOMULTIPURPOSE: {
          if ("layout/dialog_fuego_multi_purpose_0".equals(tag)) {
            return new DialogFuegoMultiPurposeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fuego_multi_purpose is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGETREQUESTCALL: {
          if ("layout/dialog_get_request_call_0".equals(tag)) {
            return new DialogGetRequestCallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_get_request_call is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGIFTITEMBOTTOM: {
          if ("layout/dialog_gift_item_bottom_0".equals(tag)) {
            return new DialogGiftItemBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_gift_item_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGIMAGEDETAILVIEW: {
          if ("layout/dialog_image_detail_view_0".equals(tag)) {
            return new DialogImageDetailViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_image_detail_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLIKETOAST: {
          if ("layout/dialog_like_toast_0".equals(tag)) {
            return new DialogLikeToastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_like_toast is invalid. Received: " + tag);
        }
        // dialog_manage_multi_chat_user (24) and dialog_manage_multi_user, the next case (25),
        // differ only by "chat_". Each case accepts only its own complete tag string.
        case  LAYOUT_DIALOGMANAGEMULTICHATUSER: {
          if ("layout/dialog_manage_multi_chat_user_0".equals(tag)) {
            return new DialogManageMultiChatUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_manage_multi_chat_user is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMANAGEMULTIUSER: {
          if ("layout/dialog_manage_multi_user_0".equals(tag)) {
            return new DialogManageMultiUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_manage_multi_user is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMISSIONBOTTOM: {
          if ("layout/dialog_mission_bottom_0".equals(tag)) {
            return new DialogMissionBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_mission_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMULTICHATGIFTITEM: {
          if ("layout/dialog_multi_chat_gift_item_0".equals(tag)) {
            return new DialogMultiChatGiftItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_multi_chat_gift_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMULTICHATINPUTATTENTIONMESSAGE: {
          if ("layout/dialog_multi_chat_input_attention_message_0".equals(tag)) {
            return new DialogMultiChatInputAttentionMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_multi_chat_input_attention_message is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMULTICHATREQUESTENTERUSERLIST: {
          if ("layout/dialog_multi_chat_request_enter_user_list_0".equals(tag)) {
            return new DialogMultiChatRequestEnterUserListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_multi_chat_request_enter_user_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMULTICHATUSERLIST: {
          if ("layout/dialog_multi_chat_user_list_0".equals(tag)) {
            return new DialogMultiChatUserListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_multi_chat_user_list is invalid. Received: " + tag);
        }
        // dialog_multi_purpose is 31 while dialog_fuego_multi_purpose is 19. Ids follow the
        // alphabetical order of the full name, so similarly named layouts can sit far apart in the
        // switches.
        case  LAYOUT_DIALOGMULTIPURPOSE: {
          if ("layout/dialog_multi_purpose_0".equals(tag)) {
            return new DialogMultiPurposeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_multi_purpose is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNEWRANKINGBOOSTERDIALOG: {
          if ("layout/dialog_new_ranking_booster_dialog_0".equals(tag)) {
            return new DialogNewRankingBoosterDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_new_ranking_booster_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNEWRANKINGINFORMATION: {
          if ("layout/dialog_new_ranking_information_0".equals(tag)) {
            return new DialogNewRankingInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_new_ranking_information is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNEWRANKINGSTATUS: {
          if ("layout/dialog_new_ranking_status_0".equals(tag)) {
            return new DialogNewRankingStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_new_ranking_status is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNEWRANKINGUSERBOOSTER: {
          if ("layout/dialog_new_ranking_user_booster_0".equals(tag)) {
            return new DialogNewRankingUserBoosterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_new_ranking_user_booster is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPERMISSION: {
          if ("layout/dialog_permission_0".equals(tag)) {
            return new DialogPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPERMISSIONCONTRACT: {
          if ("layout/dialog_permission_contract_0".equals(tag)) {
            return new DialogPermissionContractBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_permission_contract is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPROFILEIMAGE: {
          if ("layout/dialog_profile_image_0".equals(tag)) {
            return new DialogProfileImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_profile_image is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPROFILEINCHAT: {
          if ("layout/dialog_profile_in_chat_0".equals(tag)) {
            return new DialogProfileInChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_profile_in_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPROFILEINTOK: {
          if ("layout/dialog_profile_in_tok_0".equals(tag)) {
            return new DialogProfileInTokBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_profile_in_tok is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPROFILEINVIDEOCALL: {
          if ("layout/dialog_profile_in_video_call_0".equals(tag)) {
            return new DialogProfileInVideoCallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_profile_in_video_call is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPUSHINCHAT: {
          if ("layout/dialog_push_in_chat_0".equals(tag)) {
            return new DialogPushInChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_push_in_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREQUESTPACKAGE: {
          if ("layout/dialog_request_package_0".equals(tag)) {
            return new DialogRequestPackageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_request_package is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGURGENTVIDEOTOKUSER: {
          if ("layout/dialog_urgent_video_tok_user_0".equals(tag)) {
            return new DialogUrgentVideoTokUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_urgent_video_tok_user is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUSEREXPULSION: {
          if ("layout/dialog_user_expulsion_0".equals(tag)) {
            return new DialogUserExpulsionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_user_expulsion is invalid. Received: " + tag);
        }
        // dialog_video_receive (46) and dialog_video_receive_in_chat (47) are separate cases with
        // separate binding classes. The shorter tag is not a prefix match for the longer one,
        // because equals compares exact strings.
        case  LAYOUT_DIALOGVIDEORECEIVE: {
          if ("layout/dialog_video_receive_0".equals(tag)) {
            return new DialogVideoReceiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_video_receive is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVIDEORECEIVEINCHAT: {
          if ("layout/dialog_video_receive_in_chat_0".equals(tag)) {
            return new DialogVideoReceiveInChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_video_receive_in_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVIDEOREQUEST: {
          if ("layout/dialog_video_request_0".equals(tag)) {
            return new DialogVideoRequestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_video_request is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVIDEOTOKRECEIVEHEADUP: {
          if ("layout/dialog_video_tok_receive_head_up_0".equals(tag)) {
            return new DialogVideoTokReceiveHeadUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_video_tok_receive_head_up is invalid. Received: " + tag);
        }
        // Id 50, the last case in this switch. A tag mismatch here still throws inside this switch
        // and never reaches the block dispatch below.
        case  LAYOUT_DIALOGVIDEOTOKRECOMMENDUSER: {
          if ("layout/dialog_video_tok_recommend_user_0".equals(tag)) {
            return new DialogVideoTokRecommendUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_video_tok_recommend_user is invalid. Received: " + tag);
        }
      }
      // Layouts past the first 50 are resolved in blocks of 50 by the helpers below
      switch((localizedLayoutId - 1) / 50) {
        // Ids 51 to 100 give (id - 1) / 50 = 1. For example, fragment_daily_mission at 54 gives 53
        // / 50 = 1 and goes to internalGetViewDataBinding1. The local id and the tag already read
        // are passed along, so the helper neither repeats the lookup nor reads the tag again.
        case 1:
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        // Ids 101 to 150 give 2, and only 101 to 107 are assigned. For example, 107 gives 106 / 50
        // = 2 and reaches internalGetViewDataBinding2.
        case 2:
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
      }
    }
    // Reached when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, or when a helper returns null.
    // The caller gets null in both situations, with no exception.
    return null;
  }

  /**
   * Handles local ids 51 to 100 and is called only from getDataBinder, after the tag has been
   * checked for null. It applies the same rule as the main switch: an exact tag match returns a
   * new binding, and any other tag throws IllegalArgumentException naming the layout. The tag
   * parameter is typed Object because View.getTag returns Object.
   */
  private  ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // All 50 ids in this block have a case, so a local id from 51 to 100 always ends in a return
    // or a throw here.
    switch(localizedLayoutId) {
      // Id 51, the first of this block: the tag "layout/dialog_video_tok_request_head_up_0" yields
      // a DialogVideoTokRequestHeadUpBindingImpl.
      case  LAYOUT_DIALOGVIDEOTOKREQUESTHEADUP: {
        if ("layout/dialog_video_tok_request_head_up_0".equals(tag)) {
          return new DialogVideoTokRequestHeadUpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_video_tok_request_head_up is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVIDEOTOKREQUESTPREVIEW: {
        if ("layout/dialog_video_tok_request_preview_0".equals(tag)) {
          return new DialogVideoTokRequestPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_video_tok_request_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVIDEOTOKSETTING: {
        if ("layout/dialog_video_tok_setting_0".equals(tag)) {
          return new DialogVideoTokSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_video_tok_setting is invalid. Received: " + tag);
      }
      // Id 54. The dispatch in getDataBinder computes (54 - 1) / 50 = 1 and lands on this method.
      case  LAYOUT_FRAGMENTDAILYMISSION: {
        if ("layout/fragment_daily_mission_0".equals(tag)) {
          return new FragmentDailyMissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_daily_mission is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMONTHLYMISSION: {
        if ("layout/fragment_monthly_mission_0".equals(tag)) {
          return new FragmentMonthlyMissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_monthly_mission is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMULTICHATROOM: {
        if ("layout/fragment_multi_chat_room_0".equals(tag)) {
          return new FragmentMultiChatRoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_multi_chat_room is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMULTIMEDIA: {
        if ("layout/fragment_multi_media_0".equals(tag)) {
          return new FragmentMultiMediaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_multi_media is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNIGHTMISSION: {
        if ("layout/fragment_night_mission_0".equals(tag)) {
          return new FragmentNightMissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_night_mission is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOCALLUIANIMATION: {
        if ("layout/fragment_video_call_ui_animation_0".equals(tag)) {
          return new FragmentVideoCallUiAnimationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_call_ui_animation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOCALLUICOACHMARK: {
        if ("layout/fragment_video_call_ui_coach_mark_0".equals(tag)) {
          return new FragmentVideoCallUiCoachMarkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_call_ui_coach_mark is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOCALLUIDETAIL: {
        if ("layout/fragment_video_call_ui_detail_0".equals(tag)) {
          return new FragmentVideoCallUiDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_call_ui_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOCALLUIDETAILFUEGO: {
        if ("layout/fragment_video_call_ui_detail_fuego_0".equals(tag)) {
          return new FragmentVideoCallUiDetailFuegoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_call_ui_detail_fuego is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOCALLUISIMPLE: {
        if ("layout/fragment_video_call_ui_simple_0".equals(tag)) {
          return new FragmentVideoCallUiSimpleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_call_ui_simple is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOCALLUISIMPLEFUEGO: {
        if ("layout/fragment_video_call_ui_simple_fuego_0".equals(tag)) {
          return new FragmentVideoCallUiSimpleFuegoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_call_ui_simple_fuego is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOCALLUITEASEGIFTCOACHMARK: {
        if ("layout/fragment_video_call_ui_tease_gift_coach_mark_0".equals(tag)) {
          return new FragmentVideoCallUiTeaseGiftCoachMarkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_call_ui_tease_gift_coach_mark is invalid. Received: " + tag);
      }
      // Id 66. The tag is built from the layout file name fragment_webview exactly, so it must
      // read "layout/fragment_webview_0" with no separator between web and view.
      case  LAYOUT_FRAGMENTWEBVIEW: {
        if ("layout/fragment_webview_0".equals(tag)) {
          return new FragmentWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEEKLYMISSION: {
        if ("layout/fragment_weekly_mission_0".equals(tag)) {
          return new FragmentWeeklyMissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_weekly_mission is invalid. Received: " + tag);
      }
      // The include_ layouts, 68 to 76, resolve here like any other. Their prefix matters to this
      // mapper only as part of the tag string.
      case  LAYOUT_INCLUDEAUDIOCALLANIMATIONUI: {
        if ("layout/include_audio_call_animation_ui_0".equals(tag)) {
          return new IncludeAudioCallAnimationUiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_audio_call_animation_ui is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEMULTICHATFLOATING: {
        if ("layout/include_multi_chat_floating_0".equals(tag)) {
          return new IncludeMultiChatFloatingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_multi_chat_floating is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEMULTICHATMOREMENU: {
        if ("layout/include_multi_chat_more_menu_0".equals(tag)) {
          return new IncludeMultiChatMoreMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_multi_chat_more_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEMULTICHATUIANIMATION: {
        if ("layout/include_multi_chat_ui_animation_0".equals(tag)) {
          return new IncludeMultiChatUiAnimationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_multi_chat_ui_animation is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEMULTIMEDIAFLOATING: {
        if ("layout/include_multi_media_floating_0".equals(tag)) {
          return new IncludeMultiMediaFloatingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_multi_media_floating is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEVIDEOCALLBOTTOM: {
        if ("layout/include_video_call_bottom_0".equals(tag)) {
          return new IncludeVideoCallBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_video_call_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEVIDEOREWARD: {
        if ("layout/include_video_reward_0".equals(tag)) {
          return new IncludeVideoRewardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_video_reward is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEVIDEOREWARDDETAIL: {
        if ("layout/include_video_reward_detail_0".equals(tag)) {
          return new IncludeVideoRewardDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_video_reward_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEVIDEOTIMER: {
        if ("layout/include_video_timer_0".equals(tag)) {
          return new IncludeVideoTimerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_video_timer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATIMAGEDIALOG: {
        if ("layout/item_chat_image_dialog_0".equals(tag)) {
          return new ItemChatImageDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_image_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDETAILIMAGE: {
        if ("layout/item_detail_image_0".equals(tag)) {
          return new ItemDetailImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_detail_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMISSIONBUTTON: {
        if ("layout/item_mission_button_0".equals(tag)) {
          return new ItemMissionButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mission_button is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMULTICHATATTENTIONCHAT: {
        if ("layout/item_multi_chat_attention_chat_0".equals(tag)) {
          return new ItemMultiChatAttentionChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_multi_chat_attention_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMULTICHATCHAT: {
        if ("layout/item_multi_chat_chat_0".equals(tag)) {
          return new ItemMultiChatChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_multi_chat_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMULTICHATGIFTITEM: {
        if ("layout/item_multi_chat_gift_item_0".equals(tag)) {
          return new ItemMultiChatGiftItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_multi_chat_gift_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMULTICHATGIFTITEMLIST: {
        if ("layout/item_multi_chat_gift_item_list_0".equals(tag)) {
          return new ItemMultiChatGiftItemListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_multi_chat_gift_item_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMULTICHATGREETING: {
        if ("layout/item_multi_chat_greeting_0".equals(tag)) {
          return new ItemMultiChatGreetingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_multi_chat_greeting is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMULTICHATIMAGECHAT: {
        if ("layout/item_multi_chat_image_chat_0".equals(tag)) {
          return new ItemMultiChatImageChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_multi_chat_image_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMULTICHATREQUESTROOMENTERUSER: {
        if ("layout/item_multi_chat_request_room_enter_user_0".equals(tag)) {
          return new ItemMultiChatRequestRoomEnterUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_multi_chat_request_room_enter_user is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMULTICHATSYSTEMCHAT: {
        if ("layout/item_multi_chat_system_chat_0".equals(tag)) {
          return new ItemMultiChatSystemChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_multi_chat_system_chat is invalid. Received: " + tag);
      }
      // item_multi_chat_system_chat_hyphen (88) follows item_multi_chat_system_chat (87). A view
      // from either layout passed with the other's id throws, because the tag strings differ in
      // their last part.
      case  LAYOUT_ITEMMULTICHATSYSTEMCHATHYPHEN: {
        if ("layout/item_multi_chat_system_chat_hyphen_0".equals(tag)) {
          return new ItemMultiChatSystemChatHyphenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_multi_chat_system_chat_hyphen is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMULTICHATUSER: {
        if ("layout/item_multi_chat_user_0".equals(tag)) {
          return new ItemMultiChatUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_multi_chat_user is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMULTICONGIFTRECEIVER: {
        if ("layout/item_multi_con_gift_receiver_0".equals(tag)) {
          return new ItemMultiConGiftReceiverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_multi_con_gift_receiver is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROFILEINTOK: {
        if ("layout/item_profile_in_tok_0".equals(tag)) {
          return new ItemProfileInTokBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_profile_in_tok is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIDEOCALLCHAT: {
        if ("layout/item_video_call_chat_0".equals(tag)) {
          return new ItemVideoCallChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_call_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIDEOCALLICONCHAT: {
        if ("layout/item_video_call_icon_chat_0".equals(tag)) {
          return new ItemVideoCallIconChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_call_icon_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIDEOCALLIMAGECHAT: {
        if ("layout/item_video_call_image_chat_0".equals(tag)) {
          return new ItemVideoCallImageChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_call_image_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIDEOCALLITEMCHAT: {
        if ("layout/item_video_call_item_chat_0".equals(tag)) {
          return new ItemVideoCallItemChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_call_item_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIDEOCALLSYSTEMCHAT: {
        if ("layout/item_video_call_system_chat_0".equals(tag)) {
          return new ItemVideoCallSystemChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_call_system_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIDEOGIFT: {
        if ("layout/item_video_gift_0".equals(tag)) {
          return new ItemVideoGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIDEOGIFTITEM: {
        if ("layout/item_video_gift_item_0".equals(tag)) {
          return new ItemVideoGiftItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_gift_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIEWPAGERDETAILIMAGE: {
        if ("layout/item_view_pager_detail_image_0".equals(tag)) {
          return new ItemViewPagerDetailImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_view_pager_detail_image is invalid. Received: " + tag);
      }
      // Id 100, the last case of this block. view_audio_floating, the next layout alphabetically,
      // is 101 and so is handled by internalGetViewDataBinding2.
      case  LAYOUT_VIEWALERTDIALOG: {
        if ("layout/view_alert_dialog_0".equals(tag)) {
          return new ViewAlertDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_alert_dialog is invalid. Received: " + tag);
      }
    }
    // Returned only for an id that matches none of the cases above; getDataBinder hands this null
    // straight to its caller.
    return null;
  }

  /**
   * Handles ids 101 to 150, of which only 101 to 107 are assigned. It uses the same exact-match
   * tag rule as the other two switches.
   */
  private  ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Id 101: (101 - 1) / 50 = 2 routes view_audio_floating here.
      case  LAYOUT_VIEWAUDIOFLOATING: {
        if ("layout/view_audio_floating_0".equals(tag)) {
          return new ViewAudioFloatingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_audio_floating is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCALLMISSIONITEM: {
        if ("layout/view_call_mission_item_0".equals(tag)) {
          return new ViewCallMissionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_call_mission_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCALLMISSIONITEMWIDE: {
        if ("layout/view_call_mission_item_wide_0".equals(tag)) {
          return new ViewCallMissionItemWideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_call_mission_item_wide is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMULTIMEDIAFLOATING: {
        if ("layout/view_multi_media_floating_0".equals(tag)) {
          return new ViewMultiMediaFloatingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_multi_media_floating is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMULTIVIDEO: {
        if ("layout/view_multi_video_0".equals(tag)) {
          return new ViewMultiVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_multi_video is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMULTIVIDEOUSERMASK: {
        if ("layout/view_multi_video_user_mask_0".equals(tag)) {
          return new ViewMultiVideoUserMaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_multi_video_user_mask is invalid. Received: " + tag);
      }
      // Id 107, the highest local id. A layout added after it would get 108, which still falls in
      // this block up to 150. Ids from 151 give (id - 1) / 50 = 3, and the dispatch switch in
      // getDataBinder has no case for that.
      case  LAYOUT_VIEWVIDEOCALLFLOATING: {
        if ("layout/view_video_call_floating_0".equals(tag)) {
          return new ViewVideoCallFloatingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_video_call_floating is invalid. Received: " + tag);
      }
    }
    // Returned for any id from 108 to 150, none of which is assigned.
    return null;
  }

  /**
   * Variant for a binding that spans several root views. A null or empty array returns null at
   * once. For a local layout, only views[0] is inspected, and a missing tag there raises
   * RuntimeException. Every path that does not throw returns null, so this mapper builds no
   * binding object from a views array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first, so views[0] below never indexes an empty array or dereferences a null one.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-to-local translation as the single-view method; 0 means the layout is not one
    // of this mapper's 107.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; views[1] onward are not inspected. A null views[0]
      // element raises NullPointerException at getTag.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for unknown layouts and for known layouts whose first view does carry a tag.
    return null;
  }

  /**
   * Reverse lookup from a tag string such as "layout/activity_main_0" to R.layout.activity_main.
   * It returns 0 for null and for any string not in the table, including one that differs only in
   * letter case or suffix.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null is answered before the map is touched, so a null tag never triggers the initialization
    // of InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that class's static initializer, so the
    // 107-entry map is built on the first real getLayoutId call rather than when this class loads.
    // The JVM runs that initializer exactly once, even if several threads make their first call at
    // the same time.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map holds boxed Integers. The null test comes before unboxing, so an unknown tag yields
    // 0 instead of a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Converts a BR variable id from 0 to 23 into its variable name. Any other id returns null,
   * because SparseArray.get returns null for a missing key and nothing here substitutes a default.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with the tag map, the first call here runs InnerBrLookup's static initializer and fills
    // its table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers of six other packages in a fixed order. A new list and six new mapper
   * instances are created on every call, so each caller holds its own list and instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 6 matches the six add calls below, so the list's backing array does not need to
    // grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // The androidx base adapters mapper goes first, followed by the package-specific mappers in
    // the order written. The returned list keeps that insertion order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.quariria.imagecrop.DataBinderMapperImpl());
    result.add(new com.valvora.m.voicerecorder.DataBinderMapperImpl());
    result.add(new com.lib.camera.DataBinderMapperImpl());
    result.add(new com.lib.multiimagechooser.DataBinderMapperImpl());
    result.add(new com.lib.videotrimmer.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the BR id to name pairs. Living in a nested class, the table is filled only when
   * convertBrIdToString first reads it, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Ids 0 to 23 are dense, so the SparseArray capacity of 24 equals the number of entries.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(24);

    static {
      // Id 0 is "_all", so convertBrIdToString(0) returns "_all" rather than null. Ids 1 to 23
      // follow case-sensitive character order of their names.
      sKeys.put(0, "_all");
      sKeys.put(1, "animationViewModel");
      sKeys.put(2, "chatItemViewModel");
      sKeys.put(3, "chatViewModel");
      sKeys.put(4, "clickListener");
      sKeys.put(5, "dialog");
      sKeys.put(6, "doubleClickListener");
      sKeys.put(7, "folderData");
      sKeys.put(8, "isAgora");
      sKeys.put(9, "isDetail");
      sKeys.put(10, "isFuego");
      sKeys.put(11, "itemViewModel");
      sKeys.put(12, "mediaInfo");
      sKeys.put(13, "mediaType");
      sKeys.put(14, "missionItemView");
      sKeys.put(15, "photoData");
      sKeys.put(16, "safeClickListener");
      sKeys.put(17, "service");
      sKeys.put(18, "singleClickListener");
      sKeys.put(19, "swipeTouchListener");
      sKeys.put(20, "viewModel");
      sKeys.put(21, "viewState");
      // "viewModel" (20) and "viewmodel" (22) differ only in case yet are separate ids.
      // "viewState" (21) sits between them because uppercase letters sort before lowercase ones.
      sKeys.put(22, "viewmodel");
      sKeys.put(23, "vm");
    }
  }

  /**
   * Holds the tag-to-layout map read by getLayoutId. Like InnerBrLookup, it is initialized on
   * first access to sKeys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds one entry per layout, 107 in all, keyed by the same tag strings that getDataBinder
     * compares against. A tag accepted there therefore maps back here to the R.layout id that
     * selected its case.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(107);

    static {
      // Each key is "layout/", then the layout file name, then "_0", which is exactly the literal
      // each getDataBinder case tests. Changing one side without the other breaks the round trip
      // between getLayoutId and getDataBinder.
      sKeys.put("layout/activity_audio_tok_0", com.quariria.R.layout.activity_audio_tok);
      sKeys.put("layout/activity_audio_tok_reward_0", com.quariria.R.layout.activity_audio_tok_reward);
      sKeys.put("layout/activity_common_0", com.quariria.R.layout.activity_common);
      sKeys.put("layout/activity_main_0", com.quariria.R.layout.activity_main);
      sKeys.put("layout/activity_main_splash_0", com.quariria.R.layout.activity_main_splash);
      sKeys.put("layout/activity_sub_0", com.quariria.R.layout.activity_sub);
      sKeys.put("layout/activity_test_0", com.quariria.R.layout.activity_test);
      sKeys.put("layout/activity_video_call_0", com.quariria.R.layout.activity_video_call);
      sKeys.put("layout/activity_video_call_fuego_0", com.quariria.R.layout.activity_video_call_fuego);
      sKeys.put("layout/activity_video_tok_reward_0", com.quariria.R.layout.activity_video_tok_reward);
      sKeys.put("layout/dialog_abuse_chat_0", com.quariria.R.layout.dialog_abuse_chat);
      sKeys.put("layout/dialog_audio_receive_0", com.quariria.R.layout.dialog_audio_receive);
      sKeys.put("layout/dialog_audio_receive_in_chat_0", com.quariria.R.layout.dialog_audio_receive_in_chat);
      sKeys.put("layout/dialog_audio_request_0", com.quariria.R.layout.dialog_audio_request);
      sKeys.put("layout/dialog_chat_blind_0", com.quariria.R.layout.dialog_chat_blind);
      sKeys.put("layout/dialog_chat_image_0", com.quariria.R.layout.dialog_chat_image);
      sKeys.put("layout/dialog_confirm_0", com.quariria.R.layout.dialog_confirm);
      sKeys.put("layout/dialog_fragment_gift_item_first_force_0", com.quariria.R.layout.dialog_fragment_gift_item_first_force);
      sKeys.put("layout/dialog_fuego_multi_purpose_0", com.quariria.R.layout.dialog_fuego_multi_purpose);
      sKeys.put("layout/dialog_get_request_call_0", com.quariria.R.layout.dialog_get_request_call);
      sKeys.put("layout/dialog_gift_item_bottom_0", com.quariria.R.layout.dialog_gift_item_bottom);
      sKeys.put("layout/dialog_image_detail_view_0", com.quariria.R.layout.dialog_image_detail_view);
      sKeys.put("layout/dialog_like_toast_0", com.quariria.R.layout.dialog_like_toast);
      sKeys.put("layout/dialog_manage_multi_chat_user_0", com.quariria.R.layout.dialog_manage_multi_chat_user);
      sKeys.put("layout/dialog_manage_multi_user_0", com.quariria.R.layout.dialog_manage_multi_user);
      sKeys.put("layout/dialog_mission_bottom_0", com.quariria.R.layout.dialog_mission_bottom);
      sKeys.put("layout/dialog_multi_chat_gift_item_0", com.quariria.R.layout.dialog_multi_chat_gift_item);
      sKeys.put("layout/dialog_multi_chat_input_attention_message_0", com.quariria.R.layout.dialog_multi_chat_input_attention_message);
      sKeys.put("layout/dialog_multi_chat_request_enter_user_list_0", com.quariria.R.layout.dialog_multi_chat_request_enter_user_list);
      sKeys.put("layout/dialog_multi_chat_user_list_0", com.quariria.R.layout.dialog_multi_chat_user_list);
      sKeys.put("layout/dialog_multi_purpose_0", com.quariria.R.layout.dialog_multi_purpose);
      sKeys.put("layout/dialog_new_ranking_booster_dialog_0", com.quariria.R.layout.dialog_new_ranking_booster_dialog);
      sKeys.put("layout/dialog_new_ranking_information_0", com.quariria.R.layout.dialog_new_ranking_information);
      sKeys.put("layout/dialog_new_ranking_status_0", com.quariria.R.layout.dialog_new_ranking_status);
      sKeys.put("layout/dialog_new_ranking_user_booster_0", com.quariria.R.layout.dialog_new_ranking_user_booster);
      sKeys.put("layout/dialog_permission_0", com.quariria.R.layout.dialog_permission);
      sKeys.put("layout/dialog_permission_contract_0", com.quariria.R.layout.dialog_permission_contract);
      sKeys.put("layout/dialog_profile_image_0", com.quariria.R.layout.dialog_profile_image);
      sKeys.put("layout/dialog_profile_in_chat_0", com.quariria.R.layout.dialog_profile_in_chat);
      sKeys.put("layout/dialog_profile_in_tok_0", com.quariria.R.layout.dialog_profile_in_tok);
      sKeys.put("layout/dialog_profile_in_video_call_0", com.quariria.R.layout.dialog_profile_in_video_call);
      sKeys.put("layout/dialog_push_in_chat_0", com.quariria.R.layout.dialog_push_in_chat);
      sKeys.put("layout/dialog_request_package_0", com.quariria.R.layout.dialog_request_package);
      sKeys.put("layout/dialog_urgent_video_tok_user_0", com.quariria.R.layout.dialog_urgent_video_tok_user);
      sKeys.put("layout/dialog_user_expulsion_0", com.quariria.R.layout.dialog_user_expulsion);
      sKeys.put("layout/dialog_video_receive_0", com.quariria.R.layout.dialog_video_receive);
      sKeys.put("layout/dialog_video_receive_in_chat_0", com.quariria.R.layout.dialog_video_receive_in_chat);
      sKeys.put("layout/dialog_video_request_0", com.quariria.R.layout.dialog_video_request);
      sKeys.put("layout/dialog_video_tok_receive_head_up_0", com.quariria.R.layout.dialog_video_tok_receive_head_up);
      sKeys.put("layout/dialog_video_tok_recommend_user_0", com.quariria.R.layout.dialog_video_tok_recommend_user);
      sKeys.put("layout/dialog_video_tok_request_head_up_0", com.quariria.R.layout.dialog_video_tok_request_head_up);
      sKeys.put("layout/dialog_video_tok_request_preview_0", com.quariria.R.layout.dialog_video_tok_request_preview);
      sKeys.put("layout/dialog_video_tok_setting_0", com.quariria.R.layout.dialog_video_tok_setting);
      sKeys.put("layout/fragment_daily_mission_0", com.quariria.R.layout.fragment_daily_mission);
      sKeys.put("layout/fragment_monthly_mission_0", com.quariria.R.layout.fragment_monthly_mission);
      sKeys.put("layout/fragment_multi_chat_room_0", com.quariria.R.layout.fragment_multi_chat_room);
      sKeys.put("layout/fragment_multi_media_0", com.quariria.R.layout.fragment_multi_media);
      sKeys.put("layout/fragment_night_mission_0", com.quariria.R.layout.fragment_night_mission);
      sKeys.put("layout/fragment_video_call_ui_animation_0", com.quariria.R.layout.fragment_video_call_ui_animation);
      sKeys.put("layout/fragment_video_call_ui_coach_mark_0", com.quariria.R.layout.fragment_video_call_ui_coach_mark);
      sKeys.put("layout/fragment_video_call_ui_detail_0", com.quariria.R.layout.fragment_video_call_ui_detail);
      sKeys.put("layout/fragment_video_call_ui_detail_fuego_0", com.quariria.R.layout.fragment_video_call_ui_detail_fuego);
      sKeys.put("layout/fragment_video_call_ui_simple_0", com.quariria.R.layout.fragment_video_call_ui_simple);
      sKeys.put("layout/fragment_video_call_ui_simple_fuego_0", com.quariria.R.layout.fragment_video_call_ui_simple_fuego);
      sKeys.put("layout/fragment_video_call_ui_tease_gift_coach_mark_0", com.quariria.R.layout.fragment_video_call_ui_tease_gift_coach_mark);
      sKeys.put("layout/fragment_webview_0", com.quariria.R.layout.fragment_webview);
      sKeys.put("layout/fragment_weekly_mission_0", com.quariria.R.layout.fragment_weekly_mission);
      sKeys.put("layout/include_audio_call_animation_ui_0", com.quariria.R.layout.include_audio_call_animation_ui);
      sKeys.put("layout/include_multi_chat_floating_0", com.quariria.R.layout.include_multi_chat_floating);
      sKeys.put("layout/include_multi_chat_more_menu_0", com.quariria.R.layout.include_multi_chat_more_menu);
      sKeys.put("layout/include_multi_chat_ui_animation_0", com.quariria.R.layout.include_multi_chat_ui_animation);
      sKeys.put("layout/include_multi_media_floating_0", com.quariria.R.layout.include_multi_media_floating);
      sKeys.put("layout/include_video_call_bottom_0", com.quariria.R.layout.include_video_call_bottom);
      sKeys.put("layout/include_video_reward_0", com.quariria.R.layout.include_video_reward);
      sKeys.put("layout/include_video_reward_detail_0", com.quariria.R.layout.include_video_reward_detail);
      sKeys.put("layout/include_video_timer_0", com.quariria.R.layout.include_video_timer);
      sKeys.put("layout/item_chat_image_dialog_0", com.quariria.R.layout.item_chat_image_dialog);
      sKeys.put("layout/item_detail_image_0", com.quariria.R.layout.item_detail_image);
      sKeys.put("layout/item_mission_button_0", com.quariria.R.layout.item_mission_button);
      sKeys.put("layout/item_multi_chat_attention_chat_0", com.quariria.R.layout.item_multi_chat_attention_chat);
      sKeys.put("layout/item_multi_chat_chat_0", com.quariria.R.layout.item_multi_chat_chat);
      sKeys.put("layout/item_multi_chat_gift_item_0", com.quariria.R.layout.item_multi_chat_gift_item);
      sKeys.put("layout/item_multi_chat_gift_item_list_0", com.quariria.R.layout.item_multi_chat_gift_item_list);
      sKeys.put("layout/item_multi_chat_greeting_0", com.quariria.R.layout.item_multi_chat_greeting);
      sKeys.put("layout/item_multi_chat_image_chat_0", com.quariria.R.layout.item_multi_chat_image_chat);
      sKeys.put("layout/item_multi_chat_request_room_enter_user_0", com.quariria.R.layout.item_multi_chat_request_room_enter_user);
      sKeys.put("layout/item_multi_chat_system_chat_0", com.quariria.R.layout.item_multi_chat_system_chat);
      sKeys.put("layout/item_multi_chat_system_chat_hyphen_0", com.quariria.R.layout.item_multi_chat_system_chat_hyphen);
      sKeys.put("layout/item_multi_chat_user_0", com.quariria.R.layout.item_multi_chat_user);
      sKeys.put("layout/item_multi_con_gift_receiver_0", com.quariria.R.layout.item_multi_con_gift_receiver);
      sKeys.put("layout/item_profile_in_tok_0", com.quariria.R.layout.item_profile_in_tok);
      sKeys.put("layout/item_video_call_chat_0", com.quariria.R.layout.item_video_call_chat);
      sKeys.put("layout/item_video_call_icon_chat_0", com.quariria.R.layout.item_video_call_icon_chat);
      sKeys.put("layout/item_video_call_image_chat_0", com.quariria.R.layout.item_video_call_image_chat);
      sKeys.put("layout/item_video_call_item_chat_0", com.quariria.R.layout.item_video_call_item_chat);
      sKeys.put("layout/item_video_call_system_chat_0", com.quariria.R.layout.item_video_call_system_chat);
      sKeys.put("layout/item_video_gift_0", com.quariria.R.layout.item_video_gift);
      sKeys.put("layout/item_video_gift_item_0", com.quariria.R.layout.item_video_gift_item);
      sKeys.put("layout/item_view_pager_detail_image_0", com.quariria.R.layout.item_view_pager_detail_image);
      sKeys.put("layout/view_alert_dialog_0", com.quariria.R.layout.view_alert_dialog);
      sKeys.put("layout/view_audio_floating_0", com.quariria.R.layout.view_audio_floating);
      sKeys.put("layout/view_call_mission_item_0", com.quariria.R.layout.view_call_mission_item);
      sKeys.put("layout/view_call_mission_item_wide_0", com.quariria.R.layout.view_call_mission_item_wide);
      sKeys.put("layout/view_multi_media_floating_0", com.quariria.R.layout.view_multi_media_floating);
      sKeys.put("layout/view_multi_video_0", com.quariria.R.layout.view_multi_video);
      sKeys.put("layout/view_multi_video_user_mask_0", com.quariria.R.layout.view_multi_video_user_mask);
      // Final entry; its layout holds local id 107 in the forward table, which keeps the two
      // tables at the same size.
      sKeys.put("layout/view_video_call_floating_0", com.quariria.R.layout.view_video_call_floating);
    }
  }
}
