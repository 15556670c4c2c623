/*
 * Gathers the shared settings and labels: server host and port, game display names, profile field
 * positions, action and result codes, screen ids, UI labels in English and a second language, bet
 * amount strings, and a table of poker hand names. The only logic is getGrade, which turns an
 * amount of money into an index into userGrade. Most fields are final, but several, such as
 * version, speedCard and isShowPlayNowButton, are plain statics that any code may reassign.
 */
package com.game.casino.philippinegame.statics;

import java.util.HashMap;

public class Res
{
    public static final String BET = "BET";
    public static final String WIN = "WIN";
    public static final String DISPLAY_MESSAGE_ACTION = "am.casino.barahatayo.DISPLAY_MESSAGE";
    /**
     * GET_MESSAGE and EXTRA_MESSAGE both hold the key "message". Code that writes a value under
     * one name and reads it under the other therefore still matches.
     */
    public static String GET_MESSAGE = "message";
    public static String EXTRA_MESSAGE = "message";
    public static String SEND_ID = "YOUR_GCM_SENDER_ID";

    public static final int CASINO = 3;
    public static final String XU = "XU";
    public static final String TIME = "TIME";
    /**
     * IP and PORT give the server host name and port number. Both are final, so they can only be
     * changed by editing them here.
     */
    public static final String IP = "game-server.example";
    public static final int PORT = 2929;

    public static final int FULLNAME = 0;
    public static final int GIOITINH = 1;
    public static final int SINHNHAT = 2;
    public static final int DIACHI = 3;
    public static final int STATUS = 4;
    public static final int MEGACARD = 5;
    public static final int SOLANTHANG = 5;
    public static final int SOLANTHUA = 6;
    public static final int SOTIENMAX = 7;
    public static final int LANDANGNHAPCUOI = 8;
    public static final int SOLANGDTC = 9;
    /**
     * userGrade has six entries, indexes 0 to 5, which is exactly the range getGrade returns.
     * Adding or removing a grade name means changing the thresholds in getGrade as well.
     */
    public static String[] userGrade = {"Beginner", "Senior", "Expert", "Master", "Demigod", "The God"};


    public static String PUSOYDOS = "Pusoy Dos";
    public static String TONGITS = "Tong-Itan";
    public static String TONGITSLABAN = "Tong-Its Laban";
    public static String LUCKY9 = "Lucky 9";
    public static String PEKWA = "PekWa";


    /**
     * speedCard and isShowPlayNowButton are not final, so other code can change them at runtime
     * for the whole program.
     */
    public static float speedCard = 0.25f;
    public static int isShowPlayNowButton = 0;

    public static final String PLAYER = "ACCOUNT";
    public static final String RANK = "HẠNG";
    public static final String RESULT = "KẾT QUẢ";
    public static final String BET_MONEY = "ĐẶT";

    public static final String BET_ON = "CỬA ĐẶT";
    public static final String WIN_MONEY = "TIỀN THẮNG";
    public static final String STR_50000 = "1M";

    public static final String STR_5000 = "10.000";
    public static final String STR_1000 = "5.000";
    public static final String STR_000 = "000";

    public static final String STR_10000 = "500.000";
    public static final String STR_100K = "500";
    public static final String STR_500K = "1000";
    public static final String STR_1M = "50.000";
    public static final String STR_10M = "100.000";

    /**
     * OK is the BET constant itself, so a control labelled with OK shows "BET".
     */
    public static final String OK = BET;
    public static final String CANCEL = "CANCEL";

    public static final float TIMEWIN = 1.5f;

    /**
     * LOGIN, MENU and ROOM count from 0, while loginScreen to tableScreen count from 1, so a value
     * from one set cannot stand in for the other. For example, ROOM is 2 but roomScreen is 3.
     */
    public static final int LOGIN = 0;
    public static final int MENU = 1;
    public static final int ROOM = 2;

    //@1. cac giai doan
    public static final int loginScreen = 1;
    public static final int menuScreen = 2;
    public static final int roomScreen = 3;
    public static final int tableScreen = 4;

    /**
     * The AC_ action codes use each value from 0 to 10 exactly once, though not in declaration
     * order (AC_LABAN is 9). A switch over them therefore never meets two codes with the same
     * value.
     */
    public static final int AC_XEMBAI = 0;
    public static final int AC_BOLUOT = 1;
    public static final int AC_CHECK = 2;
    public static final int AC_THEO = 3;
    public static final int AC_LABAN = 9;
    public static final int AC_CALL = 4;
    public static final int AC_UPBO = 5;
    public static final int AC_FOLD = 6;
    public static final int AC_TO = 7;
    public static final int AC_RAISE = 8;

    public static final int AC_STAY = 10;

    /**
     * The RS_ result codes run from 0 to 5 in declaration order, with no gaps.
     */
    public static final int RS_U = 0;
    public static final int RS_THANG = 1;
    public static final int RS_THANGTRANG = 2;
    public static final int RS_MOM = 3;
    public static final int RS_CONG = 4;
    public static final int RS_LUNG = 5;

    /**
     * version and versionIos hold the same release in two forms, one dotted and one digits only,
     * and TXT_VERSION repeats it as a separate final string. A release change has to update all
     * three.
     */
    public static String version = "2.4.5";
    public static String versionIos = "245";

    /**
     * Each card-type code here is an index into typeCard, which holds seven labels at 0 to 6. No
     * code in this group uses slot 5, so a lookup must stay within 0 to 6.
     */
    public static final int MOBIFONE = 0;
    public static final int VINAPHONE = 1;
    public static final int VIETTEL = 2;
    public static final int VTC = 3;
    public static final int FPT = 4;
    public static final int ONGAME = 6;
    public static final String[] typeCard = {"MOBIFONE", "VINAPHONE", "VIETTEL", "VTC", "FPT", "MEGACARD", "ONGAME"};

    public static String linkForum = "";


    //@3. TEN_NUT
    public static final String[] TXT_DAT = {"", ""};
    /**
     * Each of these arrays holds the English label at index 0 and a second-language label at index
     * 1. A language index of 0 or 1 selects the text, and any other index throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final String[] TXT_FOLD = {"Fold", "Bỏ"};
    public static final String[] TXT_CHECK_FOLD = {"  Check/Fold", "  Xem bài/Bỏ"};
    public static final String[] TXT_CHECK = {"Check", "Xem bài"};
    public static final String[] TXT_CALL = {"Call", "Theo"};
    public static final String[] TXT_CALL_ANY = {"Call any", "Theo mọi cược"};
    public static final String[] TXT_RAISE = {"RAISE", "Tố"};
    public static final String[] TXT_ALLIN = {"All in", "Tất tay"};
    public static final String[] TXT_DONGY = {"OK", "Đồng ý"};


    public static final String TXT_XINCHO = "Wait...";
    public static final String TXT_SANSANG = "Ready";
    public static final String TXT_BOSANSANG = "Not ready";

    public static final String TXT_BATDAU = "Start";
    public static final String TXT_CHONBAI = "Chọn 1 trong 2 quân bài để mở: ";
    public static final String TXT_BOLUOT = "Bỏ lượt";
    public static final String TXT_BOC = "Pick up from deck";
    public static final String TXT_AN = "Get card";
    public static final String TXT_DANH = "Go";
    public static final String TXT_HA = "Hand";

    public static final String TXT_DOILUAT = "Đổi luật";

    /**
     * TYPECARD has nine entries, indexes 0 to 8, and STR_NUMBER has ten, from "1" at index 0 to
     * "10" at index 9.
     */
    public static final String[] TYPECARD = {"Mậu thầu", "Đôi", "Thú", "Sám cô", "Sảnh", "Thùng", "Cù lũ", "Tứ quý", "Thùng phá sảnh"};
    public static final String[] STR_NUMBER = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10"};
    /**
     * The map is filled by an instance initializer on an anonymous HashMap subclass. The field is
     * final but the map is not, so any code can still put into it. Keys 1 to 11 run from Royal
     * Flush down to High Card, and get with any other key returns null.
     */
    public static final HashMap<Integer, String> TYPE_RESULT = new HashMap<Integer, String>()
    {{
        put(1, "Royal Flush");
        put(2, "Straight Flush");
        put(3, "Four of a kind");
        put(4, "Full House");
        put(5, "Flush");
        put(6, "Straight");
        put(7, "Three of a kind");
        put(8, "Two pair");
        put(9, "One pair");
        put(10, "One pair");
        put(11, "High Card");
    }};

    public static final String CHIP = "CHIP";
    public static final String REPAY = "TRẢ LẠI";
    public static final String CARDS = "COMBINATION";
    public final static String GET_MONEY = "NHẬN";
    public static final String OTHER_NUMBER = "SỐ KHÁC";

    public static final String TXT_USERNAME = "  Username";
    public static final String TXT_PASSWORD = "  Password";
    public static final String TXT_RE_PASSWORD = "  Confirm password";
    public static final String TXT_FORGET_PASSWORD = "Quên mật khẩu";
    public static final String TXT_LOGIN = "Đăng nhập";
    public static final String TXT_REGISTER = "Đăng ký";
    public static final String TXT_UPDATE_VERSION = "Cập nhật phiên bản";
    public static final String TXT_PhoneNumber = "Email support: support@mail.example";
    public static final String TXT_VERSION = "v2.4.5";
    public static final String TXT_INVENT_FRIEND = "Giới thiệu bạn chơi";
    public static final String TXT_RUTTIEN = "Rút lại $";
    public static final String TXT_TITLE1 = "Chơi vui nhận giải thưởng";

    // Index into userGrade for the given amount of money.
    public static int getGrade(int money)
    {
        // The thresholds are checked from highest to lowest, so the first bound the amount reaches
        // decides the grade. For example, 1,500,000 fails the checks at 5,000,000 and 3,000,000,
        // passes the one at 1,000,000 and returns 3, which is "Master" in userGrade.
        int grade;
        // Each bound is inclusive: exactly 200000 gives grade 1 and 199999 gives 0. Zero and
        // negative amounts fall through to grade 0, so the result always stays within 0 to 5.
        if (money >= 5000000)
        {
            grade = 5;
        }
        else if (money >= 3000000)
        {
            grade = 4;
        }
        else if (money >= 1000000)
        {
            grade = 3;
        }
        else if (money >= 500000)
        {
            grade = 2;
        }
        else if (money >= 200000)
        {
            grade = 1;
        }
        else
        {
            grade = 0;
        }
        return grade;
    }
}
