/*
 * Declares the numeric codes the program uses as command identifiers, each a public static final
 * byte, plus one provider id and one boolean platform flag. There are no methods and no state to
 * share: a caller only reads a value, so only the number behind a name matters, not its position
 * in the class. Values above 127 are written as int literals cast to byte, which Java wraps into
 * the negative half of the signed byte range, so every code still fits in one byte.
 */
package com.game.casino.philippinegame.statics;

public class CMDClient
{
    /**
     * Codes between 0 and 122 are plain literals and need no cast, because they lie inside the
     * signed byte range of -128 to 127.
     */
    public final static byte CMD_LOGIN = 0;
    public static final byte PROVIDER_ID = 1;
    public final static byte CMD_LIST_ROOM = 1;
    public final static byte CMD_LIST_TABLE = 2;
    public final static byte CMD_JOIN_TABLE = 3;
    public final static byte CMD_FIRE_CARD = 4;
    public final static byte CMD_GET_CARD = 5;
    public final static byte CMD_EAT_CARD = 6;
    public final static byte CMD_DROP_PHOM = 7;
    public final static byte CMD_JOIN_GAME = 8;
    public final static byte CMD_AVATAR_ME = 9;
    public final static byte CMD_SHOP_AVATAR = 10;
    public final static byte CMD_BUY_AVATAR = 11;
    public final static byte CMD_PROFILE = 12;
    public final static byte CMD_ADD_FRIEND = 13;
    public final static byte CMD_TOP_PLAYER = 14;
    public final static byte CMD_START_GAME = 15;
    public final static byte CMD_EXIT_TABLE = 16;
    public final static byte CMD_EXIT_ROOM = 17;
    public final static byte CMD_UPDATE_CURRENT_TABLE = 18;
    public final static byte CMD_USER_JOIN_TABLE = 19;
    public final static byte CMD_JOIN_ROOM = 20;
    public final static byte CMD_EXIT_GAME = 21;
    public final static byte CMD_SET_TURN = 22;
    public final static byte CMD_GUI_CARD = 31;
    /**
     * MATCH_TURN (-2) and CMD_SEND_PROVIDER (-1) are negative literals that fit a byte directly.
     * The cast codes below also become negative, from -115 for 141 up to -13 for 243, so none of
     * them reaches -2 or -1.
     */
    public final static byte MATCH_TURN = -2;
    public final static byte CMD_SEND_PROVIDER = -1;
    public final static byte CMD_HA_PHOM_TAY = 62;
    /**
     * A (byte) cast keeps only the low eight bits, so 229 - 256 = -27. A received byte must be
     * compared with CMD_SESSION_ID itself, not with the int literal 229, because a byte widened to
     * int never equals 229.
     */
    public final static byte CMD_SESSION_ID = (byte) 229;
    public final static byte CMD_INFOMATION = 23;
    public final static byte CMD_CHAT_MSG = 24;
    public final static byte CMD_READY = 25;
    public final static byte CMD_USE_AVATAR = 63;
    public final static byte CMD_LIST_USER_IN_ROOM = 26;

    /**
     * Only the value identifies a code, and the declarations are not sorted. For example,
     * CMD_GUI_CARD (31) appears before CMD_VESION (27). Before a new code is added, the whole
     * class has to be searched for an unused value.
     */
    public final static byte CMD_VESION = 27;
    public final static byte CMD_MOM = 28;

    public final static byte CMD_BALANCE = 29;
    public final static byte CMD_U = 30;

    public final static byte CMD_ALLCARD_FINISH = 32;
    public final static byte CMD_GAMEOVER = 33;

    public final static byte CMD_INVITE_FRIEND = 34;

    public final static byte CMD_ANSWER_INVITE_FRIEND = 35;

    public final static byte CMD_RESPONSE_INVITE = 36;
    public final static byte CMD_TOP_RICH = 37;

    public final static byte CMD_REGISTER = 38;

    public final static byte CMD_GET_CAPCHA = 39;
    public final static byte CMD_VIEW = 40;
    public final static byte CMD_KICK = 41;
    public final static byte CMD_FRIEND_LIST = 42;
    public final static byte CMD_UPDATE_WAITTING_ROOM = 43;

    public final static byte CMD_UPDATE_ROOM = 44;
    public final static byte CMD_UPDATE_PROFILE = 45;

    public final static byte CMD_PING_PONG = 46;

    public final static byte CMD_KILL_PIG = 47;

    /**
     * The cast codes lie between 141 and 243. To get back the unsigned number, mask with 0xFF:
     * CMD_REGISTER_GCM is stored as -92, and -92 & 0xFF gives 164 again.
     */
    public final static byte CMD_REGISTER_GCM = (byte) 164;
    public final static byte CMD_FLIP_CARD = (byte) 162;

    public final static byte CMD_UPDATE_VERSION_NEW = (byte) 163;
    public final static byte CMD_START_FLIP = (byte) 161;

    public final static byte CMD_GET_MONEY = (byte) 159;
    public static final byte CMD_TIME_AUTOSTART = (byte) 160;

    public final static byte CMD_PASS = 48;

    public final static byte CMD_INFO_ME = (byte) 168;

    public final static byte CMD_START_GAME_VIEW = (byte) 201;

    /**
     * CMD_GET_INBOX_MESSAGE through CMD_GET_SMS_STRUCTURE occupy the run 51 to 56 without gaps,
     * even though they are not declared in that order.
     */
    public final static byte CMD_SEND_MESSAGE = 52;
    public final static byte CMD_GET_INBOX_MESSAGE = 51;
    public final static byte CMD_DEL_MESSAGE = 53;
    public final static byte CMD_READ_MESSAGE = 54;
    public final static byte CMD_UNREAD_MESSAGE = 55;
    public final static byte CMD_GET_SMS_STRUCTURE = 56;
    public final static byte CMD_ID_GAME = 57;
    public final static byte CMD_FINISH = 58;
    public final static byte CMD_THEO = 60;
    public final static byte CMD_CUOC = 59;
    public final static byte CMD_BEGINRISE_3CAY = (byte) 169;
    public final static byte CMD_CUOC_3CAY = (byte) 171;
    public final static byte CMD_REQUIRFINISH = (byte) 172;
    public final static byte CMD_FLIP_3CAY = (byte) 170;
    public final static byte CMD_BANCHUONG = (byte) 174;

    public final static byte CMD_ADDMONEY_POT = (byte) 173;
    public final static byte CMD_ADDCARDTABLE_POCKER = (byte) 150;
    public final static byte CMD_CHANGE_NAME = (byte) 175;
    public final static byte CMD_CREATETBL = (byte) 178;
    public final static byte CMD_LIST_SKULL = (byte) 179;
    public final static byte CMD_UER_ITEM = (byte) 176;
    public final static byte CMD_GIFT = (byte) 177;
    public final static byte CMD_SEND_GIFT = (byte) 158;
    public final static byte CMD_INFO_GIFT = (byte) 157;
    public final static byte CMD_INFOPLAYER_TBL = (byte) 156;
    public final static byte CMD_INFO_WINPLAYER = (byte) 155;
    public final static byte CMD_ALERT_LINK = (byte) 153;
    public final static byte CMD_GETPHONECSKH = (byte) 152;
    public final static byte CMD_TBLID = (byte) 145;
    public final static byte CMD_AUTOJOINTABLE = (byte) 144;
    public final static byte CMD_INFOPOCKERTABLE = (byte) 147;
    public final static byte CMD_NEW_EVENT = (byte) 167;
    public final static byte CMD_OUT_CHAT_ROOM = (byte) 141;
    public final static byte CMD_GET_CHAT_MESSAGE = (byte) 142;
    public final static byte CMD_SEND_CHAT_MESSAGE = (byte) 143;
    public final static byte CMD_DAILY_SPIN = (byte) 188;
    public final static byte CMD_PASS_FAIL = (byte) 186;
    public final static byte CMD_TOP_CLASS = (byte) 187;
    public final static byte CMD_LUCKYNUM_INFO = (byte) 185;
    public final static byte CMD_LUCKYNUM_REQ = (byte) 184;
    public final static byte CMD_LUCKYNUM_ACCEPT = (byte) 189;
    public final static byte CMD_EVENT = (byte) 243;

    public final static byte CMD_UPDATEMONEY_PLAYER_INTBL = 69;
    public final static byte CMD_CHANGERULETBL = 68;
    public final static byte CMD_SET_NEW_MASTER = 67;
    public final static byte CMD_SET_PASSWORD = 66;
    public final static byte CMD_REQUEST_GET_ALL_AVATAR = 65;
    public final static byte CMD_RANK = 70;
    public final static byte CMD_FINISHTURNTLMN = 71;
    /**
     * isIOS is the only field here that is not a byte. It is a constant false, so any test of it
     * elsewhere evaluates to false.
     */
    public final static boolean isIOS = false;
    public final static byte CMD_ACTIVE = 64;

    public final static byte CMD_SMS = (byte) 107;
    public final static byte CMD_CHAT = (byte) 106;
    public final static byte CMD_SET_MONEY = (byte) 105;
    public final static byte CMD_VIEW_INFO_FRIEND = (byte) 104;

    public final static byte CMD_GOP_Y = (byte) 103;
    public final static byte CMD_TRANFER_MONEY = (byte) 102;
    public final static byte CMD_SERVER_MESSAGE = (byte) 101;

    public final static byte CMD_ADD_FRIEND_CHAT = (byte) 113;
    public final static byte CMD_LIST_INVITE = (byte) 114;

    /**
     * The CMD_MINI_POKER_ and CMD_TAIXIU_ codes form an unbroken run from 115 to 122. A new code
     * placed in that span would collide with one of them.
     */
    public final static byte CMD_MINI_POKER_LIST_BET = (byte) 115;
    public final static byte CMD_MINI_POKER_DIAL = (byte) 116;
    public final static byte CMD_MINI_POKER_HISTORY = (byte) 117;
    public final static byte CMD_TAIXIU_BET = (byte) 118;
    public final static byte CMD_TAIXIU_INFO = (byte) 119;
    public final static byte CMD_TAIXIU_OUT = (byte) 120;
    public final static byte CMD_TAIXIU_FINISH = (byte) 121;
    public final static byte CMD_TAIXIU_HISTORY = (byte) 122;


    public final static byte INTRODUCE_FRIEND = (byte) 138;

    public final static byte PAYCARD = 108;

    public final static byte CMD_UPDATE_MONEY = 109;
    public final static byte CMD_UPDATE_VERSION = 110;
    public final static byte CMD_GET_PASS = 111;
    /**
     * CMD_PURCHASE_SUCCESS and CMD_PURCHASE_SUCCESS_IOS are adjacent at 180 and 181, stored as -76
     * and -75. GIFT_CODE (182) and VALIDATION_PURCHASE (183) follow them directly.
     */
    public final static byte CMD_PURCHASE_SUCCESS = (byte) 180;
    public final static byte CMD_PURCHASE_SUCCESS_IOS = (byte) 181;
    public final static byte VALIDATION_PURCHASE = (byte) 183;
    public final static byte GIFT_CODE = (byte) 182;
}
