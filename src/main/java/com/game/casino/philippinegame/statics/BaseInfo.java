/*
 * gI creates one BaseInfo on first call and returns it on every later call, so all callers of
 * BaseInfo.gI() share these fields. The static formatters turn chip amounts into short text
 * (formatMoney) or fully grouped text (formatMoneyDetail). The start…Audio helpers play loaded
 * sounds only when the matching setting is on: isNhacNen for background music, isAmThanh for the
 * rest.
 */
package com.game.casino.philippinegame.statics;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.components.AlertMess;
import com.game.casino.philippinegame.components.FriendInfo;
import com.game.casino.philippinegame.components.GiftInfo;
import com.game.casino.philippinegame.components.InfoWin;
import com.game.casino.philippinegame.components.MainInfo;
import com.game.casino.philippinegame.components.MessInfo;
import com.game.casino.philippinegame.components.PlayerItemInfo;
import com.game.casino.philippinegame.components.Product;
import com.game.casino.philippinegame.components.PusoyDosEvent;
import com.game.casino.philippinegame.objects.MiniGameItem;
import com.game.casino.philippinegame.objects.MiniPokerItem;
import com.game.casino.philippinegame.objects.TaiXiuInfo;
import com.game.casino.philippinegame.objects.TaiXiuItem;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Vector;

/**
 * Shared state of the client: the player, the current table, the server lists and the sounds.
 * Every list exists from the start, since the handlers clear() them before filling.
 */
public class BaseInfo {
    private static BaseInfo instance;

    public static BaseInfo gI() {
        if (instance == null) {
            instance = new BaseInfo();
        }
        return instance;
    }

    public MainGame game;
    public String username;
    /**
     * Its nick identifies the local player: CasinoStage.onJoinTableSuccess compares each entry's
     * name with it to choose which server seat becomes players[0].
     */
    public MainInfo mainInfo = new MainInfo();

    // settings, copied from the preferences by LoginStage
    public boolean isNhacNen, isAmThanh, isNhanLoiMoiChoi, isNhanLoiMoiKetBan;

    // table
    public int idRoom, idTable, moneyTable, numberPlayer, moneyNeedTable;
    /**
     * Turn length in seconds for the seat timer (ABSUser.act).
     */
    public int timerTurnTable;
    /**
     * Starts the title CasinoStage shows on joining a table, e.g. "name - Table 12 - Bet: 1.5K"
     * for idTable 12 and moneyTable 1500.
     */
    public String nameTale;
    public boolean isHideTabeFull;
    public Vector<InfoWin> infoWin = new Vector<InfoWin>();

    public ArrayList<FriendInfo> listFriend = new ArrayList<FriendInfo>();
    public ArrayList<MessInfo> allMess = new ArrayList<MessInfo>();
    public ArrayList<AlertMess> msgAlert = new ArrayList<AlertMess>();
    public ArrayList<PlayerItemInfo> listItem = new ArrayList<PlayerItemInfo>();
    public ArrayList<PlayerItemInfo> listVatPham = new ArrayList<PlayerItemInfo>();
    public ArrayList<Product> listProduct = new ArrayList<Product>();
    public ArrayList<PusoyDosEvent> listEvent = new ArrayList<PusoyDosEvent>();
    public ArrayList<GiftInfo> giftTheCao = new ArrayList<GiftInfo>();
    public ArrayList<GiftInfo> giftPhanQua = new ArrayList<GiftInfo>();
    public ArrayList<MiniGameItem> listMiniGameItem = new ArrayList<MiniGameItem>();
    public ArrayList<TaiXiuItem> listTaiXiuItem = new ArrayList<TaiXiuItem>();

    public int soTinNhan, soDu;
    public boolean isKM, isCharging;
    public String syntax10, syntax15, port10, port15;

    // mini games
    public TaiXiuInfo txInfo;
    public int betTaiXiuMoney;
    /**
     * Null until the first mini poker result arrives; MiniPoker tests it.
     */
    public MiniPokerItem pokerItem;
    public MiniPokerItem miniPokerItem = new MiniPokerItem();

    // sounds, set by ResourceManager.getResource
    public Music media_bg_music, media_countdown, media_timecount;
    public Sound media_alert, media_chiabai, media_thua, media_thang, media_message, media_to;
    public Sound media_1_youlose, media_2_yun_oh, media_3_dos, media_4_10_pass, media_6_readdy, media_7_talo_ka_ka,
            media_8_hahah, media_11_great, media_12_30_panalo_whoo, media_13_isang_game_pa, media_14_lets_start,
            media_15_more, media_23_getthis, media_24_hurryup, media_25_thankyou, media_26_shit, media_27_ohwell,
            media_28_uy_swert, media_29_ugh, media_33_letsplay, media_34_whowanttobeadearl, media_35badday,
            media_36_yeahcomplete, media_37_straightflash;
    public Sound media_keyboardNormal, media_keyboardDelete, media_keyboardSpase;

    /**
     * Short form for chips and seats: 950, 1.5K, 100K, 2M, 1.2B.
     */
    public static String formatMoney(int money) {
        // The sign is split off first, so the unit thresholds compare magnitudes: -1500 gives "-"
        // plus "1.5K".
        String sign = money < 0 ? "-" : "";
        // Widening to long before abs matters for Integer.MIN_VALUE, whose int abs stays negative;
        // here it becomes 2147483648 and prints as "-2.1B".
        long m = Math.abs((long) money);
        // The largest unit is tested first, so each amount uses the biggest unit it reaches:
        // 999,999 stays in K as 999.9K, and 1,000,000 becomes 1M.
        if (m >= 1000000000L) {
            return sign + shortForm(m, 1000000000L) + "B";
        } else if (m >= 1000000L) {
            return sign + shortForm(m, 1000000L) + "M";
        } else if (m >= 1000L) {
            return sign + shortForm(m, 1000L) + "K";
        }
        // Below 1000 the amount prints whole, e.g. 950 or -950.
        return sign + m;
    }

    private static String shortForm(long m, long unit) {
        // One truncated decimal: for 1,990,000 with a unit of 1,000,000, the remainder 990,000
        // times 10 divided by the unit gives 9, so 1.9M and not 2M. The product stays under ten
        // times the unit, well inside long.
        long tenth = m % unit * 10 / unit;
        // A zero decimal is dropped, so 2,000,000 prints as 2M, and 1,050,000 also prints as 1M
        // because its tenth truncates to 0.
        if (tenth == 0) {
            return "" + m / unit;
        }
        return m / unit + "." + tenth;
    }

    /**
     * Full amount with digit grouping: 1234567 gives "1,234,567".
     */
    public static String formatMoneyDetail(int money) {
        return formatMoneyDetailLong(money);
    }

    public static String formatMoneyDetailLong(long money) {
        // Locale.US fixes the grouping separator to a comma whatever the device locale; negatives
        // keep their sign, e.g. -1234 gives "-1,234".
        return String.format(Locale.US, "%,d", money);
    }

    public void startBkgAudio() {
        // Needs media_bg_music already set, or play throws; looping is set before play so the
        // track starts over at its end.
        if (isNhacNen) {
            media_bg_music.setLooping(true);
            media_bg_music.play();
        }
    }

    /**
     * Each helper below plays its sound once per call, and only when isAmThanh is on; the flag is
     * read at call time.
     */
    public void startKeyboardNormal() {
        if (isAmThanh) media_keyboardNormal.play();
    }

    public void start6Audio() {
        if (isAmThanh) media_6_readdy.play();
    }

    public void start12Audio() {
        if (isAmThanh) media_12_30_panalo_whoo.play();
    }

    public void start15Audio() {
        if (isAmThanh) media_15_more.play();
    }

    public void start24Audio() {
        if (isAmThanh) media_24_hurryup.play();
    }

    public void start29Audio() {
        if (isAmThanh) media_29_ugh.play();
    }

    public void start34Audio() {
        if (isAmThanh) media_34_whowanttobeadearl.play();
    }

    public void startWinAudio() {
        if (isAmThanh) media_thang.play();
    }

    public void startLostAudio() {
        if (isAmThanh) media_thua.play();
    }

    public void startchiabaiAudio() {
        if (isAmThanh) media_chiabai.play();
    }

    /**
     * Called every frame while the time runs out, so a playing track is left alone.
     */
    public void startCountDownAudio() {
        if (isAmThanh && !media_countdown.isPlaying()) media_countdown.play();
    }

    public void startTimeCountAudio() {
        if (isAmThanh) media_timecount.play();
    }
}
