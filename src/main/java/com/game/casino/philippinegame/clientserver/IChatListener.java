/*
 * The message handlers in this package call these methods, one for each decoded server action.
 * Some methods receive the raw Message, and the implementation reads the remaining fields itself
 * in the server's order. Others receive fields the handler has already read. ProcessHandler,
 * PHandler and TLMNHandler decide which methods fire for a given message, and each keeps the
 * listener in a static field set through setListenner.
 */
package com.game.casino.philippinegame.clientserver;

import com.game.casino.philippinegame.network.Message;

public interface IChatListener {

    public abstract void onConnectionFail();

    public abstract void onDisConnect();

    public abstract void onSysKick();

    public abstract void onKickOK();

    public abstract void onGetPass(Message ms);

    public abstract void onRegSuccess(Message ms);

    public abstract void onRegFail(String err);

    public abstract void onFriendList(Message ms);

    public abstract void onAddFriend(Message ms);

    public abstract void onIntroduceFriend(String mess, String link);

    public abstract void onBuyAvatar(Message ms);

    public abstract void onUseAvatar(Message ms);

    public abstract void onTopPlayer(Message ms);

    public abstract void onTopClass(Message ms);

    public abstract void onDetailUser(Message ms);

    public abstract void onInboxMessage(Message ms);

    public abstract void onDelMessage(Message ms);

    public abstract void onReadMessage(Message ms);

    public abstract void onUnReadMessage(Message ms);

    public abstract void onLoginSuccess(Message ms);

    /**
     * err is the login status byte, which is any value other than 1, and mess is the string read
     * after it. A status of 1 goes to onLoginSuccess with the message instead.
     */
    public abstract void onLoginFail(int err, String mess);

    public abstract void onProfile(Message ms);

    public abstract void onGetMoney();

    /**
     * ProcessHandler calls this with err 1 and an empty mess for every CMD_UPDATE_PROFILE, without
     * reading the message.
     */
    public abstract void onUpdateProfile(int err, String mess);

    public abstract void onListItem(Message ms);

    public abstract void onListRoom(Message ms);

    /**
     * totalTB is the table count read for CMD_LIST_TABLE. A value of -1 never arrives here
     * because it is routed to onJoinRoomFail instead.
     */
    public abstract void onListTable(int totalTB, Message ms);

    public abstract void onJoinGame(Message ms);

    /**
     * Called both from CMD_LIST_TABLE when its table count is -1 and from every CMD_JOIN_ROOM,
     * each time with the reason string read from the message.
     */
    public abstract void onJoinRoomFail(String err);

    public abstract void onJoinTableFail(String err);

    /**
     * tableId arrives as a short and is widened to int. pos and gender are signed bytes and
     * idAvatar is a short, all read in parameter order.
     */
    public abstract void onUserJoinTable(int tableId, String nick, byte pos, int money, byte gender, int folowMoney,
            short idAvatar);

    public abstract void onJoinTableSuccess(Message ms);

    public abstract void onUserExitTable(int tableId, String master, String nick);

    public abstract void onInfoMe(Message ms);

    /**
     * The handlers call this form with two strings read in order, so nickTurn is the first string
     * on the wire and name is the second.
     */
    public abstract void onNickSkip(String nickTurn, String name, Message ms);

    public abstract void onMsgChat(String name, String mess);

    public abstract void onChatMessage(String nick, String msg, boolean out);

    public abstract void onAllCardPlayerFinish(Message ms);

    public abstract void onFinishGame(Message ms);

    public abstract void onChangeName(Message ms);

    public abstract void onSpinDaily(Message ms);

    public abstract void onPassFail(Message ms);

    public abstract void onUseItem(Message ms);

    public abstract void onChangeRuleTbl(byte rule);

    public abstract void onReady(Message ms);

    public abstract void onTimeAuToStart(Message ms);

    public abstract void onSetNewMaster(String name);

    public abstract void onUpdateRoom(int totalTB, Message ms);

    public abstract void onUpdateMoneyTbl(Message ms);

    public abstract void onUpdateMoneyMessage(String nick, int money, int moneyVip, int vipLevel);

    public abstract void onStartSuccess(Message ms);

    public abstract void onStartForView(Message ms);

    public abstract void onListInvite(Message ms);

    public abstract void onFinishTurn();

    /**
     * Called only when the invite's confirm byte is non-zero. The seven fields are read left to
     * right in parameter order.
     */
    public abstract void onInvite(String nickInvite, byte gameId, short roomId, short tableId, int money, int minMoney,
            int maxMoney);

    public abstract void onSetTurn(Message ms);

    public abstract void onStartFail(String mess);

    public abstract void onSetMoneyTable(int money);

    public abstract void onInfoSMS(Message ms);

    public abstract void onGetAlertLink(Message ms);

    public abstract void onMessageServer(String mess);

    public abstract void onUpdateVersion(Message ms);

    public abstract void onAddMoneyPot(Message ms);

    public abstract void onBanChuong(Message ms);

    public abstract void onRequirFinish(Message ms);

    public abstract void onCuoc3Cay(Message ms);

    public abstract void onFlip3Cay(Message ms);

    public abstract void onBeginRiseBacay(Message ms);

    /**
     * For CMD_GIFT, this call is followed at once by onNewEvent with the same Message.
     */
    public abstract void onGetBoxGift(Message ms);

    public abstract void onTaiXiuBet(Message ms);

    public abstract void onGetTaiXiuInfo(Message ms);

    public abstract void onTaiXiuFinish(Message ms);

    public abstract void onGetTaiXiuHistory(Message ms);

    public abstract void startFlip(Message ms);

    public abstract void onCardFlip(Message ms);

    public abstract void onNewEvent(Message ms);

    public abstract void onEvent(Message ms);

    /**
     * Called from CMD_START_GAME when its status byte is -1. Status 0, 1 and 2 go to onStartFail,
     * onStartSuccess and onStartForView.
     */
    public abstract void onStartTaiXiu(Message ms);

    public abstract void onGetInfomation(Message ms);

    public abstract void onAddCardTbl(Message ms);

    public abstract void onDropPhomFail();

    public abstract void onDropPhomSuccess(String name, int[] dardID);

    public abstract void onEatCardFail();

    public abstract void onEatCardSuccess(String name, String turn, int cardID);

    /**
     * Takes three strings read in order from CMD_VESION. The Message overload is used for
     * CMD_UPDATE_VERSION.
     */
    public abstract void onUpdateVersion(String version, String linkIP, String linkLocal);

    public abstract void onUpdateVersionNew(String link);

    public abstract void onListSkull(Message ms);

    public abstract void onGetChatMessage(Message ms);

    public abstract void onSendChatMessage(Message ms);

    public abstract void infoWinPlayer(Message ms);

    public abstract void InfoGift(Message ms);

    public abstract void InfoCardPlayerInTbl(Message ms);

    /**
     * PHandler passes a one-element array holding the card byte, plus a short read from the
     * message. TLMNHandler passes the decoded card array and 0 for isGBass.
     */
    public abstract void onFireCard(String personID, String nextID, int[] listCard, short isGBass);

    public abstract void onGetPhoneCSKH(Message ms);

    public abstract void onNickCuoc(int moneyInPot, int soTienTo, int moneyBoRa, String nick, Message ms);

    /**
     * player is the empty string unless type is 0, the only case in which a player name is read.
     */
    public abstract void onNickCuocBaCay(byte type, int money, String master, String player);

    public abstract void onNickSkip(String nick, Message ms);

    public abstract void onFireCardFail();

    /**
     * Called only when the card byte is not -1. A -1 card produces no callback at all.
     */
    public abstract void onGetCardNocSuccess(String nick, int card);

    public abstract void onBalanceCard(String from, String turn, int card);

    public abstract void onNickTheo(int money, String nick, Message ms);

    /**
     * moc is the byte read between the two nicks and the arrays. On the wire, each array is
     * preceded by its own byte count.
     */
    public abstract void onAttachCard(String nick1, String nick2, byte moc, int[] arrayCard1, int[] arrayCard2);

    public abstract void onGetLuckyNumReQuest(Message ms);

    public abstract void onRotationEvent(Message ms);

    public abstract void onInfoPockerTbale(Message ms);

    public abstract void onGameID(Message ms);

    public abstract void onOutChat(Message ms);

    public abstract void onMiniPokerListBet(Message ms);

    public abstract void onMiniPokerDial(Message ms);

    public abstract void onMiniPokerHistory(Message ms);


}
