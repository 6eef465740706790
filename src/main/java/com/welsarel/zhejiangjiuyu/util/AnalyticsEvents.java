/*
 * Event ID strings for the Umeng analytics SDK, with two static wrappers around MobclickAgent.
 * Callers pass one of these constants to reportEvent together with a Context, and the string value
 * is what gets recorded. disableDurationTrack changes the SDK's page collection mode and is
 * independent of event reporting.
 */
package com.welsarel.zhejiangjiuyu.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class AnalyticsEvents {

    /**
     * The string value, not the field name, is the ID sent to the analytics SDK, so changing a
     * value records later events under a different ID.
     */
    public static String loginEvent = "loginevent";
    public static String share = "share";
    public static String download = "download";
    public static String outLogin = "outlogin";
    public static String centerButtonClick = "centerbuttonclick";
    public static String addMatter = "addmatter";

    /**
     * IDs in this group all start with "sucai_" or name the move to that center.
     */
    public static String goToSucaiCenter = "go_to_sucai_center";
    public static String sucaiShare = "sucai_share";
    public static String sucaiComment = "sucai_comment";
    public static String sucaiLike = "sucai_like";
    public static String sucaiDislike = "sucai_dislike";
    public static String sucaiDeleteSucai = "sucai_delete_sucai";

    /**
     * IDs in this group share the "center_" prefix.
     */
    public static String centerToNextLevel = "center_to_next_level";
    public static String centerToDetail = "center_to_detail";
    public static String centerDownloadSc = "center_download_sc";
    public static String centerShareSc = "center_share_sc";

    /**
     * IDs in this group share the "mine_" prefix; mineAbout sends "mine_abount", exactly as
     * written.
     */
    public static String mineCashAccount = "mine_cash_account";
    public static String mineAvatar = "mine_avatar";
    public static String mineVersion = "mine_version";
    public static String mineReceiveAddress = "mine_receive_address";
    public static String mineAuthorCer = "mine_author_cer";
    public static String mineHelp = "mine_help";
    public static String mineAbout = "mine_abount";
    public static String mineShareApp = "mine_share_app";
    public static String mineLogout = "mine_logout";

    /**
     * IDs in this group share the "user_info_" prefix; some values differ in spelling from their
     * field names, and the value is what is sent.
     */
    public static String userInfoAlbum = "user_info_album";
    public static String userInfoCamera = "user_info_camera";
    public static String userInfoGoToVerify = "user_info_go_to_verify";
    public static String userInfoGoToAuthor = "user_info_go_to_authro";
    public static String userInfoPasswordModi = "user_info_password_modi";
    public static String userInfoGenderModi = "user_info_gender_modi";
    public static String userInfoNicknameModi = "user_info_nickname_modi";
    public static String userInfoAvatarModi = "user_info_avatar_modi";
    public static String userInfoAddressModi = "user_info_address_modi";
    public static String userInfoVerifyNameSuc = "user_info_verify_nam_suc";

    /**
     * IDs in this group share the "money_" prefix.
     */
    public static String moneyWithdraw = "money_withdraw";
    public static String moneyCharge = "money_charge";
    public static String moneySetting = "money_setting";
    public static String moneySetAli = "money_set_ali";

    public static String yicangConfirm = "yicang_confirm";

    /**
     * IDs in this group share the "author_" prefix.
     */
    public static String authorSave = "author_save";
    public static String authorRenew = "author_renew";
    public static String authorShare = "author_share";

    /**
     * IDs in this group share the "address_" prefix.
     */
    public static String addressAdd = "address_add";
    public static String addressCheckString = "address_check_string";
    public static String addressDelete = "address_delete";

    /**
     * One ID for each login method; loginPhonePassword sends "login_phone_pas".
     */
    public static String loginPhoneCode = "login_phone_code";
    public static String loginPhonePassword = "login_phone_pas";
    public static String loginWechat = "login_wechat";

    /**
     * IDs in this group share the "home_banner_" prefix; homeBannerTongjiSwitch sends the suffix
     * "qiehuan".
     */
    public static String homeBannerTeam = "home_banner_team";
    public static String homeBannerTongji = "home_banner_tongji";
    public static String homeBannerBus = "home_banner_bus";
    public static String homeBannerTongjiSwitch = "home_banner_tongji_qiehuan";

    /**
     * Numbered IDs from 1 to 8; the number is the only difference between them.
     */
    public static String homeDashboard1 = "home_dashboard_1";
    public static String homeDashboard2 = "home_dashboard_2";
    public static String homeDashboard3 = "home_dashboard_3";
    public static String homeDashboard4 = "home_dashboard_4";
    public static String homeDashboard5 = "home_dashboard_5";
    public static String homeDashboard6 = "home_dashboard_6";
    public static String homeDashboard7 = "home_dashboard_7";
    public static String homeDashboard8 = "home_dashboard_8";
    public static String homeAllOperation = "home_all_operation";

    /**
     * IDs for the agent flow and for achievement views split into own and other.
     */
    public static String doneOpenAgent = "done_open_agent";
    public static String clickOpenAgent = "click_open_agent";
    public static String teamOwnAchievement = "team_own_achievement";
    public static String teamOtherAchievement = "team_other_achievement";

    public static String teamOwnTeamAchievement = "team_own_team_achievement";
    public static String teamOtherTeamAchievement = "team_other_team_achievement";

    /**
     * IDs in this group share the "team_" prefix.
     */
    public static String teamPie = "team_pie";
    public static String teamZuijiaXiaji = "team_zuijia_xiaji";
    public static String teamYouxiuXiaji = "team_youxiu_xiaji";
    public static String teamOwnXiaji = "team_own_xiaji";

    /**
     * Fields ending in Filter here and below send IDs ending in "_shaixuan".
     */
    public static String teamOwnTeamAchievementFilter = "team_own_team_achievement_shaixuan";

    /**
     * IDs in this group share the "user_" prefix.
     */
    public static String userProfile = "user_profile";
    public static String userWhereabouts = "user_whereabouts";

    public static String userStock = "user_stock";
    public static String userAchievement = "user_achievement";
    public static String userAchievementTeam = "user_achievement_team";
    public static String userXiajiInfo = "user_xiaji_info";
    public static String userInout = "user_inout";
    public static String userOperation = "user_operation";

    public static String userAchievementFilter = "user_achievement_shaixuan";
    public static String userAchievementTeamFilter = "user_achievement_team_shaixuan";

    /**
     * IDs in this group share the "stock_overall" prefix.
     */
    public static String stockOverall = "stock_overall";
    public static String stockOverallYicang = "stock_overall_yicang";
    public static String stockOverallFahuo = "stock_overall_fahuo";

    /**
     * IDs in this group share the "team_overall" prefix.
     */
    public static String teamOverall = "team_overall";
    public static String teamOverallClickSearch = "team_overall_click_search";

    public static String clickConfirmTransfer = "click_confirm_transfer";
    public static String clickConfirmFahuo = "click_confirm_fahuo";

    /**
     * Records one count under the given ID; any string is accepted, so a mistyped ID creates a new
     * event.
     */
    public static void reportEvent(Context context, String eventType){
        MobclickAgent.onEvent(context, eventType);
    }

    public static void disableDurationTrack() {
        // Selects the SDK's LEGACY_MANUAL page mode; it is a static setting with no Context.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
    }
}
