package com.velritra.run.intelligence;

import androidx.databinding.DataBinderMapper;

 /**
  * Holds one private int constant per LAYOUT_ name, and nothing else in this file. Each value is
  * unique, and together they cover 1 through 226 with no gaps and no repeats. Because the
  * constants are private, nothing outside this class can read them. Renumbering only has to stay
  * consistent inside this class.
  */
 public class DataBinderMapperImpl extends DataBinderMapper {

  
  /**
   * Numbering starts at 1, and no constant here is 0. Since 0 is the default value of an int
   * field, an unset int can never be mistaken for one of these constants.
   */
  private static final int LAYOUT_ACTIVITYABOUTTAILG = 1;

  private static final int LAYOUT_ACTIVITYACCOUNTMANAGEMENT = 2;

  private static final int LAYOUT_ACTIVITYAGAINLOCATION = 3;

  private static final int LAYOUT_ACTIVITYALTGPSSEARCH = 4;

  private static final int LAYOUT_ACTIVITYALTGPSSEARCHBEFORE = 5;

  private static final int LAYOUT_ACTIVITYALTGPSSEARCHSCAN = 6;

  private static final int LAYOUT_ACTIVITYALTSOUNDSET = 7;

  private static final int LAYOUT_ACTIVITYAREAADDRESS = 8;

  private static final int LAYOUT_ACTIVITYAUTOGRAPHMODIFY = 9;

  private static final int LAYOUT_ACTIVITYBATTERYABOUT = 10;

  private static final int LAYOUT_ACTIVITYBATTERYINFO = 11;

  private static final int LAYOUT_ACTIVITYBATTERYINFOALL = 12;

  private static final int LAYOUT_ACTIVITYBATTERYINFOC39 = 13;

  private static final int LAYOUT_ACTIVITYBATTERYINFOJLFBXWOTA = 14;

  private static final int LAYOUT_ACTIVITYBATTERYINFOJLFBXWOTARESULT = 15;

  private static final int LAYOUT_ACTIVITYBATTERYINFORMATION = 16;

  private static final int LAYOUT_ACTIVITYBBFUNCTIONSET = 17;

  private static final int LAYOUT_ACTIVITYBBSOUNDEFFECTSET = 18;

  private static final int LAYOUT_ACTIVITYBBSOUNDSET = 19;

  private static final int LAYOUT_ACTIVITYBBSOUNDSETV2 = 20;

  private static final int LAYOUT_ACTIVITYBEUOZBFIRMWAREUPDATE = 21;

  private static final int LAYOUT_ACTIVITYBEUOZBGPSSEARCH = 22;

  private static final int LAYOUT_ACTIVITYBEUOZBGPSSEARCHBEFORE = 23;

  private static final int LAYOUT_ACTIVITYBEUOZBGPSSEARCHSCAN = 24;

  private static final int LAYOUT_ACTIVITYBEUOZBRIDESETTING = 25;

  private static final int LAYOUT_ACTIVITYBEUOZBV2RIDESETTING = 26;

  private static final int LAYOUT_ACTIVITYBINDCARBLESEARCH = 27;

  private static final int LAYOUT_ACTIVITYBINDCARCONTROLLIMIT = 28;

  private static final int LAYOUT_ACTIVITYBINDCARDETAIL = 29;

  private static final int LAYOUT_ACTIVITYBINDCARERROBLESEARCH = 30;

  private static final int LAYOUT_ACTIVITYBINDCARERROLIMIT = 31;

  private static final int LAYOUT_ACTIVITYBINDCARSELECT = 32;

  private static final int LAYOUT_ACTIVITYBINDHANDWRITECAR = 33;

  private static final int LAYOUT_ACTIVITYBINDHANDWRITEIMEI = 34;

  private static final int LAYOUT_ACTIVITYBINDHELPHANDWRITE = 35;

  private static final int LAYOUT_ACTIVITYBINDHELPSCANCODE = 36;

  private static final int LAYOUT_ACTIVITYBINDHELPSHOW = 37;

  /**
   * Declaration order and numeric order differ from here on. BINDINGCARFAIL and BINDINGCARSUCCESS
   * take 40 and 41, while BINDNEWPHONE and BINDSTORE below take 38 and 39. A constant's value
   * therefore cannot be inferred from its position in the list. Check the number itself before
   * reusing or inserting one.
   */
  private static final int LAYOUT_ACTIVITYBINDINGCARFAIL = 40;

  private static final int LAYOUT_ACTIVITYBINDINGCARSUCCESS = 41;

  /**
   * 38 and 39 fill the gap left open above, between BINDHELPSHOW at 37 and BINDINGCARFAIL at 40.
   * This keeps the full range 1 through 226 free of holes.
   */
  private static final int LAYOUT_ACTIVITYBINDNEWPHONE = 38;

  private static final int LAYOUT_ACTIVITYBINDSTORE = 39;

  private static final int LAYOUT_ACTIVITYBLECHOOSEBIND = 42;

  private static final int LAYOUT_ACTIVITYBLEMAPLOCATION = 43;

  private static final int LAYOUT_ACTIVITYBLESCAN = 44;

  private static final int LAYOUT_ACTIVITYBLEUNCONNECT = 45;

  private static final int LAYOUT_ACTIVITYBLUETOOTHLIST = 46;

  private static final int LAYOUT_ACTIVITYBLUETOOTHSEARCH = 47;

  private static final int LAYOUT_ACTIVITYBLUETOOTHUNSEARCH = 48;

  private static final int LAYOUT_ACTIVITYBROWSER = 49;

  private static final int LAYOUT_ACTIVITYBROWSERLIGHT = 50;

  /**
   * Values jump ahead again here. The two CARBINDINGINFO constants take 55 and 56, while the four
   * CAR constants below them take 51 through 54. The block 51 through 56 is complete, but it is
   * not in declaration order.
   */
  private static final int LAYOUT_ACTIVITYCARBINDINGINFO = 55;

  private static final int LAYOUT_ACTIVITYCARBINDINGINFOCONFIRM = 56;

  /**
   * 51 through 54 follow BROWSERLIGHT at 50. They come after 55 and 56 in the list but are
   * numerically lower.
   */
  private static final int LAYOUT_ACTIVITYCARBINDSUCCESS = 51;

  private static final int LAYOUT_ACTIVITYCARCONNECT = 52;

  private static final int LAYOUT_ACTIVITYCARCONNECTSUCC = 53;

  private static final int LAYOUT_ACTIVITYCARUNBIND = 54;

  private static final int LAYOUT_ACTIVITYCHANGEBATTERYINFO = 57;

  private static final int LAYOUT_ACTIVITYCHARGERCHECK = 58;

  private static final int LAYOUT_ACTIVITYCITYLIST = 59;

  private static final int LAYOUT_ACTIVITYCODELOGIN = 60;

  private static final int LAYOUT_ACTIVITYCONTROLCHECKLIMIT = 61;

  private static final int LAYOUT_ACTIVITYCONTROLMAP = 62;

  private static final int LAYOUT_ACTIVITYCONTROLQUICKEDIT = 63;

  private static final int LAYOUT_ACTIVITYCONTROLSEARCH = 64;

  private static final int LAYOUT_ACTIVITYCONTROLLERUNTIELIMIT = 65;

  private static final int LAYOUT_ACTIVITYCORRECTLOACTION = 66;

  private static final int LAYOUT_ACTIVITYDEATILADDRESSMODIFY = 67;

  private static final int LAYOUT_ACTIVITYDEMO = 68;

  private static final int LAYOUT_ACTIVITYDEMOKT = 69;

  private static final int LAYOUT_ACTIVITYDEVICEPROBING = 70;

  private static final int LAYOUT_ACTIVITYDEVICEUNTIE = 71;

  private static final int LAYOUT_ACTIVITYDEVICEUNTIEEVBIKELIST = 72;

  private static final int LAYOUT_ACTIVITYELECTRICFENCE = 73;

  private static final int LAYOUT_ACTIVITYELECTRICFENCEHELP = 74;

  /**
   * 75 is skipped at this point. It belongs to EVBIKERECHARGE further down, so adding a constant
   * here must not take 75.
   */
  private static final int LAYOUT_ACTIVITYEVBIKEALTSETTINGADDKEYADDING = 76;

  private static final int LAYOUT_ACTIVITYEVBIKEBEUOZBSETTINGADDKEYADDING = 77;

  private static final int LAYOUT_ACTIVITYEVBIKEBEUOZBSETTINGADDKEYBLEADDING = 78;

  private static final int LAYOUT_ACTIVITYEVBIKEINFO = 79;

  private static final int LAYOUT_ACTIVITYEVBIKEINFODETAIL = 80;

  private static final int LAYOUT_ACTIVITYEVBIKEJLFBXWSETTINGADDKEYADDING = 81;

  private static final int LAYOUT_ACTIVITYEVBIKEJLFBXWSETTINGADDKEYLIST = 82;

  private static final int LAYOUT_ACTIVITYEVBIKELIST = 83;

  private static final int LAYOUT_ACTIVITYEVBIKEMSGDEATIL = 84;

  private static final int LAYOUT_ACTIVITYEVBIKEQGJSETTING = 85;

  private static final int LAYOUT_ACTIVITYEVBIKEQGJSETTINGADDKEYADDING = 86;

  private static final int LAYOUT_ACTIVITYEVBIKEQGJSETTINGADDKEYLIST = 87;

  private static final int LAYOUT_ACTIVITYEVBIKEQGJSETTINGADDKEYREMIND = 88;

  private static final int LAYOUT_ACTIVITYEVBIKEQGJSETTINGADDKEYRESULT = 89;

  /**
   * Declared among the 80s but numbered 75. This keeps 74, 75 and 76 consecutive across
   * ELECTRICFENCEHELP, this constant and EVBIKEALTSETTINGADDKEYADDING.
   */
  private static final int LAYOUT_ACTIVITYEVBIKERECHARGE = 75;

  private static final int LAYOUT_ACTIVITYEVBIKERECHARGERECORD = 90;

  private static final int LAYOUT_ACTIVITYEVBIKERFJDJTSETTINGADDKEYADDING = 91;

  private static final int LAYOUT_ACTIVITYEVBIKESETTINGANTISLIPSLOPETIP = 92;

  private static final int LAYOUT_ACTIVITYFAMILYLIST = 93;

  private static final int LAYOUT_ACTIVITYFAMILYLISTREVISION = 94;

  private static final int LAYOUT_ACTIVITYFAMILYSHAREADD = 95;

  private static final int LAYOUT_ACTIVITYFAMILYSHARETIP = 96;

  private static final int LAYOUT_ACTIVITYFAULTCHECK = 97;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 98;

  private static final int LAYOUT_ACTIVITYFEEDBACKCOMMIT = 99;

  private static final int LAYOUT_ACTIVITYFEEDBACKDETAIL = 100;

  private static final int LAYOUT_ACTIVITYFEEDBACKREVISION = 101;

  private static final int LAYOUT_ACTIVITYFEEDBACKREVISIONCOMMIT = 102;

  private static final int LAYOUT_ACTIVITYFEEDBACKREVISIONDETAIL = 103;

  private static final int LAYOUT_ACTIVITYFEEDBACKREVISIONHISTROY = 104;

  private static final int LAYOUT_ACTIVITYFIRMWAREUPGRADE = 105;

  private static final int LAYOUT_ACTIVITYFIRMWAREUPGRADEALARMBLE = 106;

  private static final int LAYOUT_ACTIVITYFIRMWAREUPGRADEALLSUCC = 107;

  private static final int LAYOUT_ACTIVITYFIRMWAREUPGRADEC39 = 108;

  private static final int LAYOUT_ACTIVITYFIRMWAREUPGRADECONTROLBLEOTA = 109;

  private static final int LAYOUT_ACTIVITYFIRMWAREUPGRADECONTROLFOURGOTA = 110;

  private static final int LAYOUT_ACTIVITYFIRMWAREUPGRADEQGJV3 = 111;

  private static final int LAYOUT_ACTIVITYFLOWNOTICE = 112;

  private static final int LAYOUT_ACTIVITYFLOWQUERY = 113;

  private static final int LAYOUT_ACTIVITYFULLSCREENBROWSER = 114;

  private static final int LAYOUT_ACTIVITYFUNCTIONSETTINGS = 115;

  private static final int LAYOUT_ACTIVITYGARAGE = 116;

  private static final int LAYOUT_ACTIVITYGARAGEV2 = 117;

  private static final int LAYOUT_ACTIVITYGUIDE = 118;

  private static final int LAYOUT_ACTIVITYHANDWRITECODE = 119;

  private static final int LAYOUT_ACTIVITYHOMETL = 120;

  private static final int LAYOUT_ACTIVITYIMMEDIATELYFEEDBACK = 121;

  private static final int LAYOUT_ACTIVITYINTELLIGENCECONTROLADD = 122;

  private static final int LAYOUT_ACTIVITYINTELLIGENCECONTROLBUY = 123;

  private static final int LAYOUT_ACTIVITYINTELLIGENCECONTROLFUNCTION = 124;

  private static final int LAYOUT_ACTIVITYINTELLIGENCECONTROLSEARCH = 125;

  private static final int LAYOUT_ACTIVITYINTELLIGENCECONTROLSEARCHBEFORE = 126;

  private static final int LAYOUT_ACTIVITYINTELLIGENCECONTROLSEARCHSCAN = 127;

  private static final int LAYOUT_ACTIVITYJLFBXWMORESETTING = 128;

  private static final int LAYOUT_ACTIVITYJLFBXWREPLACEALARM = 129;

  private static final int LAYOUT_ACTIVITYJLFBXWSOUNDSET = 130;

  private static final int LAYOUT_ACTIVITYLEDEFFECTLIST = 131;

  private static final int LAYOUT_ACTIVITYLEDEFFECTSET = 132;

  private static final int LAYOUT_ACTIVITYLIGHTSETTING = 133;

  private static final int LAYOUT_ACTIVITYLIGHTSIMPLE = 134;

  private static final int LAYOUT_ACTIVITYLOCATIONERROR = 135;

  /**
   * The three LOGIN constants take 137 through 139. 136 goes to LOGOFF below, even though LOGOFF
   * is declared after them.
   */
  private static final int LAYOUT_ACTIVITYLOGINON = 137;

  private static final int LAYOUT_ACTIVITYLOGINPHONECODE = 138;

  private static final int LAYOUT_ACTIVITYLOGINTHIRDCODE = 139;

  /**
   * Numbered 136, filling the slot between LOCATIONERROR at 135 and LOGINON at 137.
   */
  private static final int LAYOUT_ACTIVITYLOGOFF = 136;

  /**
   * From 140 on, declaration order and numeric order match again up to the end of the list.
   */
  private static final int LAYOUT_ACTIVITYMATCHCAR = 140;

  private static final int LAYOUT_ACTIVITYMESSAGENOTIFICATION = 141;

  private static final int LAYOUT_ACTIVITYMESSAGENOTIFICATIONOLD = 142;

  private static final int LAYOUT_ACTIVITYMESSAGESETTING = 143;

  private static final int LAYOUT_ACTIVITYMINEEDITPERSONALINFO = 144;

  private static final int LAYOUT_ACTIVITYMINEEVBIKESETTING = 145;

  private static final int LAYOUT_ACTIVITYMINEHISTORICALTRACK = 146;

  private static final int LAYOUT_ACTIVITYMYGARAGEREVISION = 147;

  private static final int LAYOUT_ACTIVITYNETWORKRECHARGE = 148;

  private static final int LAYOUT_ACTIVITYNFC = 149;

  private static final int LAYOUT_ACTIVITYNICKNAMEMODIFY = 150;

  private static final int LAYOUT_ACTIVITYOWNERTRANSFER = 151;

  private static final int LAYOUT_ACTIVITYOWNERTRANSFERDETAIL = 152;

  private static final int LAYOUT_ACTIVITYPERFECTINFO = 153;

  private static final int LAYOUT_ACTIVITYPERFECTINFOEND = 154;

  private static final int LAYOUT_ACTIVITYPERFECTINFOMORE = 155;

  private static final int LAYOUT_ACTIVITYPERFECTINFONEXT = 156;

  private static final int LAYOUT_ACTIVITYPERSONALIZEDOPTIONS = 157;

  private static final int LAYOUT_ACTIVITYPHONECHANGE = 158;

  private static final int LAYOUT_ACTIVITYPUBLISHEVALUATE = 159;

  private static final int LAYOUT_ACTIVITYPUPFLOWQUERY = 160;

  private static final int LAYOUT_ACTIVITYPWDNOTICE = 161;

  private static final int LAYOUT_ACTIVITYQGJFIRMWAREUPDATE = 162;

  private static final int LAYOUT_ACTIVITYQGJFIRMWAREUPDATEBLEV3 = 163;

  private static final int LAYOUT_ACTIVITYQGJFUNCTIONSET = 164;

  private static final int LAYOUT_ACTIVITYQGJNFCLIST = 165;

  private static final int LAYOUT_ACTIVITYQGJPWDSET = 166;

  private static final int LAYOUT_ACTIVITYQGJREPLACEALARM = 167;

  private static final int LAYOUT_ACTIVITYQGJRIDESETTING = 168;

  private static final int LAYOUT_ACTIVITYQGJSEARCHBLE = 169;

  private static final int LAYOUT_ACTIVITYQGJSOUNDEFFECTSET = 170;

  private static final int LAYOUT_ACTIVITYQGJSOUNDSET = 171;

  private static final int LAYOUT_ACTIVITYQGJSOUNDSETV2 = 172;

  private static final int LAYOUT_ACTIVITYQGJV2RIDESETTING = 173;

  private static final int LAYOUT_ACTIVITYQGJV3REPLACEALARM = 174;

  private static final int LAYOUT_ACTIVITYRADARSET = 175;

  private static final int LAYOUT_ACTIVITYRECHARGERECORD = 176;

  private static final int LAYOUT_ACTIVITYREPLACEALARM = 177;

  private static final int LAYOUT_ACTIVITYREPLACEALARMNOGPS = 178;

  private static final int LAYOUT_ACTIVITYREPLACEBATTERY = 179;

  private static final int LAYOUT_ACTIVITYRFJDJTGPSSEARCH = 180;

  private static final int LAYOUT_ACTIVITYRFJDJTGPSSEARCHBEFORE = 181;

  private static final int LAYOUT_ACTIVITYRFJDJTGPSSEARCHSCAN = 182;

  private static final int LAYOUT_ACTIVITYRFJDJTRIDESETTING = 183;

  private static final int LAYOUT_ACTIVITYRFJDJTSOUNDSET = 184;

  private static final int LAYOUT_ACTIVITYRIDECOUNT = 185;

  private static final int LAYOUT_ACTIVITYSALESOUTLETS = 186;

  private static final int LAYOUT_ACTIVITYSECURITYLOCATION = 187;

  private static final int LAYOUT_ACTIVITYSERVICEAFTERSALE = 188;

  private static final int LAYOUT_ACTIVITYSERVICEFLOWQUERY = 189;

  private static final int LAYOUT_ACTIVITYSETTING = 190;

  private static final int LAYOUT_ACTIVITYSETTINGREVISION = 191;

  private static final int LAYOUT_ACTIVITYSHAREDETAIL = 192;

  private static final int LAYOUT_ACTIVITYSHARESUCC = 193;

  private static final int LAYOUT_ACTIVITYSMARTSERVICERENEWAL = 194;

  private static final int LAYOUT_ACTIVITYSPLASH = 195;

  private static final int LAYOUT_ACTIVITYSQMANAGER = 196;

  private static final int LAYOUT_ACTIVITYSTORENOTFOUND = 197;

  private static final int LAYOUT_ACTIVITYSYSMSG = 198;

  private static final int LAYOUT_ACTIVITYSYSMSGDETAIL = 199;

  private static final int LAYOUT_ACTIVITYTEMPCHECK = 200;

  private static final int LAYOUT_ACTIVITYTRACKDETAIL = 201;

  private static final int LAYOUT_ACTIVITYTRACKPLAY = 202;

  private static final int LAYOUT_ACTIVITYTRAFFICQUERY = 203;

  private static final int LAYOUT_ACTIVITYUNLOCKMODE = 204;

  private static final int LAYOUT_ACTIVITYUSERPERFECTINFO = 205;

  private static final int LAYOUT_ACTIVITYUSERPERFECTINFOMORE = 206;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 207;

  private static final int LAYOUT_ACTIVITYWIDGETDETAIL = 208;

  private static final int LAYOUT_ACTIVITYWRITEIDBINDSTORE = 209;

  /**
   * The ACTIVITY constants end at 209. The numbering continues without a break into the CUSTOM and
   * DIALOG constants starting at 210.
   */
  private static final int LAYOUT_CUSTOMINFOCARLOCATION = 210;

  private static final int LAYOUT_DIALOGADDALARMCONTROL = 211;

  private static final int LAYOUT_DIALOGAGREE = 212;

  private static final int LAYOUT_DIALOGAGREEUP = 213;

  private static final int LAYOUT_DIALOGBATTERYUPDATETIP = 214;

  private static final int LAYOUT_DIALOGBIND1 = 215;

  private static final int LAYOUT_DIALOGBINDCARTIPS = 216;

  private static final int LAYOUT_DIALOGBINDLFTIP = 217;

  private static final int LAYOUT_DIALOGBINDREPEAT = 218;

  private static final int LAYOUT_DIALOGBINDSTORECHECKMSG = 219;

  private static final int LAYOUT_DIALOGBINDSTORECHECKMSGERRO = 220;

  private static final int LAYOUT_DIALOGBOTTOMCONTROLGARAGEPAYSELECT = 221;

  private static final int LAYOUT_DIALOGBOTTOMFIMALYINVALID = 222;

  private static final int LAYOUT_DIALOGBOTTOMFIMALYUNINVALID = 223;

  private static final int LAYOUT_DIALOGBOTTOMTHREESELECT = 224;

  private static final int LAYOUT_DIALOGCHANGECAR = 225;

  /**
   * 226 is the highest value in use. A new constant that must not collide with an existing one
   * takes 227 or above, unless the existing values are renumbered together. Renumbering must keep
   * every value unique.
   */
  private static final int LAYOUT_DIALOGCHANGESIMANDACTIVATION = 226;

}
