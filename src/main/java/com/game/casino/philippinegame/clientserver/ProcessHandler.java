/*
 * Main dispatcher for server actions. serviceMessage switches on the action code, reads any
 * leading status or fields, and calls the matching method on the static IChatListener, usually
 * passing the Message on so the listener reads the rest. Status bytes choose between success and
 * failure callbacks. Table join results are stored in the BaseInfo singleton before the listener
 * runs. Actions without a case go to an optional second handler set by setSecondHandler. An
 * IOException during decoding is printed and ends that message, while other exceptions leave
 * serviceMessage.
 */
package com.game.casino.philippinegame.clientserver;

import com.game.casino.philippinegame.network.Message;
import com.game.casino.philippinegame.network.MessageHandler;
import com.game.casino.philippinegame.network.ServiceException;
import com.game.casino.philippinegame.statics.BaseInfo;
import com.game.casino.philippinegame.statics.CMDClient;

import java.io.IOException;

public class ProcessHandler extends MessageHandler {

    private static ProcessHandler instance;
    private static IChatListener listenner;
    /**
     * Fallback for actions that match no case. It stays null until setSecondHandler is called, and
     * until then such actions are dropped.
     */
    private static MessageHandler secondHandler;
    static int step =0;
    int send = 0;

    @Override
    public void onConnectOk() {

    }

    @Override
    public void onDisconnected() {
        // The listener is static and used directly, so setListenner must have been called before a
        // disconnect is reported.
        this.listenner.onDisConnect();
    }

    @Override
    public void onConnectionFail() {

    }

    /**
     * Creates a single shared instance on first call.
     */
    public static ProcessHandler getInstance() {
        if (instance == null)
        {
            instance = new ProcessHandler();
        }
        return instance;
    }

    public ProcessHandler()
    {

    }

    /**
     * Each case consumes fields strictly in wire order. Cases that call the listener with several
     * readX() arguments rely on Java evaluating arguments left to right, so parameter order equals
     * field order. A case that reads nothing leaves the whole payload for the listener.
     */
    @Override
    protected void serviceMessage(Message ms, int action) throws ServiceException {
        try {
            switch (action) {
                case CMDClient.CMD_LOGIN:
                    int b = ms.reader().readByte();
                    // Status 1 means success, and the listener reads the rest. Any other value,
                    // for example 0, is passed as the error code together with the reason string
                    // that follows.
                    if(b ==1)
                        listenner.onLoginSuccess(ms);
                    else listenner.onLoginFail(b, ms.reader().readUTF());
                    break;
                case CMDClient.CMD_LIST_ROOM:
                    listenner.onListRoom(ms);
                    break;
                case CMDClient.CMD_LIST_TABLE:
                    // The table count is a short. A value of -1 means failure, and a reason
                    // string follows instead of the table list.
                    int totalTB = ms.reader().readShort();
                    if(totalTB==-1)
                        listenner.onJoinRoomFail(ms.reader().readUTF());
                    else
                        listenner.onListTable(totalTB, ms);
                    break;
                case CMDClient.CMD_JOIN_TABLE:
                    // On status 1, the player count, table id and table money are read as byte,
                    // short and int and stored in BaseInfo before onJoinTableSuccess runs, so the
                    // listener can read them from there. Any other status carries only a reason
                    // string.
                    if(ms.reader().readByte()==1) {
                        BaseInfo.gI().numberPlayer = ms.reader().readByte();
                        BaseInfo.gI().idTable = ms.reader().readShort();
                        BaseInfo.gI().moneyTable = ms.reader().readInt();
                        listenner.onJoinTableSuccess(ms);
                    }else
                        listenner.onJoinTableFail(ms.reader().readUTF());
                    break;
                case CMDClient.CMD_INFO_ME:
                    listenner.onInfoMe(ms);
                    break;
                case CMDClient.CMD_JOIN_GAME:
                    listenner.onJoinGame(ms);
                    break;
                case CMDClient.CMD_FRIEND_LIST:
                        listenner.onFriendList(ms);
                    break;
                case CMDClient.CMD_READ_MESSAGE:
                        listenner.onReadMessage(ms);
                    break;
                case CMDClient.CMD_DEL_MESSAGE:
                        listenner.onDelMessage(ms);
                    break;
                case CMDClient.CMD_UNREAD_MESSAGE:
                        listenner.onUnReadMessage(ms);
                    break;
                case CMDClient.CMD_GET_INBOX_MESSAGE:
                        listenner.onInboxMessage(ms);
                    break;
                case CMDClient.CMD_BUY_AVATAR:
                    listenner.onBuyAvatar(ms);
                    break;
                case CMDClient.CMD_USE_AVATAR:
                    listenner.onUseAvatar(ms);
                    break;
                case CMDClient.CMD_INVITE_FRIEND:
                    byte confirm = ms.reader().readByte();
                    // A zero confirm byte ends the case with nothing more read and no callback.
                    if(confirm != 0)
                        listenner.onInvite(ms.reader().readUTF(),ms.reader().readByte(),ms.reader().readShort(), ms.reader().readShort(),
                                ms.reader().readInt(), ms.reader().readInt(), ms.reader().readInt());
                    break;
                case CMDClient.CMD_USER_JOIN_TABLE:
                    // Seven fields in order: table id short, nick, position byte, money int,
                    // gender byte, an int, and avatar id short.
                    listenner.onUserJoinTable(ms.reader().readShort(), ms.reader().readUTF(),
                            ms.reader().readByte(), ms.reader().readInt(), ms.reader().readByte(), ms.reader().readInt(),
                            ms.reader().readShort() );
                    break;
                case CMDClient.CMD_JOIN_ROOM:
                    // This action only ever reports a failure reason to the listener.
                    listenner.onJoinRoomFail(ms.reader().readUTF());
                    break;
                case CMDClient.CMD_ADD_FRIEND:
                    listenner.onAddFriend(ms);
                    break;
                case CMDClient.CMD_PROFILE:
                    listenner.onProfile(ms);
                    break;
                case CMDClient.CMD_TOP_PLAYER:
                    listenner.onTopPlayer(ms);
                    break;
                case CMDClient.CMD_UPDATE_MONEY:
                    // A nick string, then three ints passed in order as money, VIP money and VIP
                    // level.
                    listenner.onUpdateMoneyMessage(ms.reader().readUTF(), ms.reader().readInt(), ms.reader().readInt(), ms.reader().readInt());
                    break;
                case CMDClient.CMD_EXIT_TABLE:
                    // A table id short, then two names passed in order as master and nick.
                    listenner.onUserExitTable(ms.reader().readShort(), ms.reader().readUTF(), ms.reader().readUTF());
                    break;
                case CMDClient.CMD_START_GAME:
                    // The status byte picks the callback. -1 goes to onStartTaiXiu, 0 carries a
                    // failure string for onStartFail, 1 goes to onStartSuccess and 2 to
                    // onStartForView. Any other value is read and ignored.
                    int by = ms.reader().readByte();
                    if(by == -1)
                        listenner.onStartTaiXiu(ms);
                    else
                    if(by == 0){
                        String info = ms.reader().readUTF();
                        listenner.onStartFail(info);
                    }else
                    if(by ==1)
                        listenner.onStartSuccess(ms);
                    else
                    if(by == 2)
                        listenner.onStartForView(ms);
                    break;
                case CMDClient.CMD_FINISHTURNTLMN:
                    // The handler reads no fields here and only reports the event.
                    listenner.onFinishTurn();
                    break;
                case CMDClient.CMD_SET_TURN:
                    listenner.onSetTurn(ms);
                    break;
                case CMDClient.CMD_INFOMATION:
                    listenner.onGetInfomation(ms);
                    break;
                case CMDClient.CMD_SET_NEW_MASTER:
                    listenner.onSetNewMaster(ms.reader().readUTF());
                    break;
                case CMDClient.CMD_SEND_CHAT_MESSAGE:
                    listenner.onSendChatMessage(ms);
                    break;
                case CMDClient.CMD_READY:
                    listenner.onReady(ms);
                    break;
                case CMDClient.CMD_VESION:
                    // Three strings, passed in order as the version and two links.
                    listenner.onUpdateVersion(ms.reader().readUTF(), ms.reader().readUTF(), ms.reader().readUTF());
                    break;
                case CMDClient.CMD_REGISTER:
                    // A zero byte is failure with a reason string. Any other value counts as
                    // success.
                    byte bB = ms.reader().readByte();
                    if(bB == 0)
                        listenner.onRegFail(ms.reader().readUTF());
                    else
                        listenner.onRegSuccess(ms);
                    break;
                case CMDClient.CMD_KICK:
                    // Sub-code 1 goes to onKickOK and 2 to onSysKick. Other values produce no
                    // callback.
                    switch (ms.reader().readByte()) {
                        case 1:
                            listenner.onKickOK();
                            break;
                        case 2:
                            listenner.onSysKick();
                            break;
                    }
                    break;
                case CMDClient.CMD_UPDATE_ROOM:
                    // The room's table count is read as a short before the listener reads the
                    // rest.
                    listenner.onUpdateRoom(ms.reader().readShort(), ms);
                    break;
                case CMDClient.CMD_UPDATE_PROFILE:
                    // No field is read. The listener always gets code 1 and an empty message.
                    listenner.onUpdateProfile(1, "");
                    break;
                // These two actions are consumed here with no callback, which also keeps them from
                // reaching the second handler.
                case CMDClient.CMD_PING_PONG:
                case CMDClient.CMD_GOP_Y:
                    break;
                case CMDClient.CMD_CHANGERULETBL:
                    listenner.onChangeRuleTbl( ms.reader().readByte() );
                    break;
                case CMDClient.CMD_UPDATEMONEY_PLAYER_INTBL:
                    listenner.onUpdateMoneyTbl(ms);
                    break;
                case CMDClient.CMD_ALERT_LINK:
                    listenner.onGetAlertLink(ms);
                    break;
                case CMDClient.CMD_SET_MONEY:
                    listenner.onSetMoneyTable(ms.reader().readInt());
                    break;
                case CMDClient.CMD_CHAT:
                    // Two strings, passed as the sender name and the message text.
                    listenner.onMsgChat(ms.reader().readUTF(), ms.reader().readUTF());
                    break;
                case CMDClient.CMD_SMS:
                    listenner.onInfoSMS(ms);
                    break;
                case CMDClient.CMD_CHANGE_NAME:
                    listenner.onChangeName(ms);
                    break;
                case CMDClient.CMD_UPDATE_VERSION:
                    listenner.onUpdateVersion(ms);
                    break;
                case CMDClient.CMD_GET_PASS:
                    listenner.onGetPass(ms);
                    break;
                case CMDClient.CMD_LIST_INVITE:
                    listenner.onListInvite(ms);
                    break;
                case CMDClient.CMD_VIEW_INFO_FRIEND:
                    listenner.onDetailUser(ms);
                    break;
                case CMDClient.CMD_TOP_CLASS:
                    listenner.onTopClass(ms);
                    break;
                case CMDClient.CMD_ADDMONEY_POT:
                    listenner.onAddMoneyPot(ms);
                    break;
                case CMDClient.CMD_BANCHUONG:
                    listenner.onBanChuong(ms);
                    break;
                case CMDClient.CMD_REQUIRFINISH:
                    listenner.onRequirFinish(ms);
                    break;
                case CMDClient.CMD_FLIP_3CAY:
                    listenner.onFlip3Cay(ms);
                    break;
                case CMDClient.CMD_CUOC_3CAY:
                    listenner.onCuoc3Cay(ms);
                    break;
                case CMDClient.CMD_BEGINRISE_3CAY:
                    listenner.onBeginRiseBacay(ms);
                    break;
                case CMDClient.CMD_ALLCARD_FINISH:
                    listenner.onAllCardPlayerFinish(ms);
                    break;
                case CMDClient.CMD_GAMEOVER:
                    listenner.onFinishGame(ms);
                    break;
                case CMDClient.CMD_SHOP_AVATAR:
                    listenner.onListItem(ms);
                    break;

                case CMDClient.CMD_UER_ITEM:
                    listenner.onUseItem(ms);
                    break;

                case CMDClient.CMD_GET_MONEY:
                    // onGetMoney takes no arguments, so the payload is not read.
                    listenner.onGetMoney();
                    break;

                case CMDClient.CMD_TIME_AUTOSTART:
                    listenner.onTimeAuToStart(ms);
                    break;
                case CMDClient.CMD_TAIXIU_BET:
                    listenner.onTaiXiuBet(ms);
                    break;
                case CMDClient.CMD_TAIXIU_INFO:
                    listenner.onGetTaiXiuInfo(ms);
                    break;
                case CMDClient.CMD_TAIXIU_FINISH:
                    listenner.onTaiXiuFinish(ms);
                    break;
                case CMDClient.CMD_TAIXIU_HISTORY:
                    listenner.onGetTaiXiuHistory(ms);
                    break;
                case CMDClient.CMD_OUT_CHAT_ROOM:
                    listenner.onOutChat(ms);
                    break;
                case CMDClient.CMD_START_FLIP:
                    listenner.startFlip(ms);
                    break;
                case CMDClient.CMD_FLIP_CARD:
                    listenner.onCardFlip(ms);
                    break;
                case CMDClient.CMD_SERVER_MESSAGE:
                    // The server text is a single string read here.
                    listenner.onMessageServer(ms.reader().readUTF());
                    break;

                case CMDClient.CMD_EVENT:
                    listenner.onEvent(ms);
                    break;
                case CMDClient.CMD_UPDATE_VERSION_NEW:
                    // The new version link is the only field read.
                    listenner.onUpdateVersionNew(ms.reader().readUTF());
                    break;

                case CMDClient.CMD_GIFT:
                    listenner.onGetBoxGift(ms);
                    // no break: also handled as a new event
                case CMDClient.CMD_NEW_EVENT:
                    listenner.onNewEvent(ms);
                    break;

                case CMDClient.CMD_LIST_SKULL:
                    listenner.onListSkull(ms);
                    break;

                case CMDClient.CMD_GET_CHAT_MESSAGE:
                    listenner.onGetChatMessage(ms);
                    break;

                case CMDClient.CMD_CHAT_MSG:
                    // Two strings and then a boolean, passed as nick, msg and out.
                    listenner.onChatMessage(ms.reader().readUTF(),ms.reader().readUTF(),ms.reader().readBoolean());
                    break;

                case CMDClient.CMD_INFO_WINPLAYER:
                    listenner.infoWinPlayer(ms);
                    break;
                case CMDClient.CMD_INFOPLAYER_TBL:
                    listenner.InfoCardPlayerInTbl(ms);
                    break;
                case CMDClient.CMD_INFO_GIFT:
                    listenner.InfoGift(ms);
                    break;
                case CMDClient.CMD_GETPHONECSKH:
                    listenner.onGetPhoneCSKH(ms);
                    break;
                case CMDClient.INTRODUCE_FRIEND:
                    // Two strings, passed as the message and the link.
                    listenner.onIntroduceFriend(ms.reader().readUTF(), ms.reader().readUTF());
                    break;
                case CMDClient.CMD_ID_GAME:
                    listenner.onGameID(ms);
                    break;

                case CMDClient.CMD_LUCKYNUM_REQ:
                    listenner.onGetLuckyNumReQuest(ms);
                    break;

                case CMDClient.CMD_PASS_FAIL:
                    listenner.onPassFail(ms);
                    break;

                case CMDClient.CMD_DAILY_SPIN:
                    listenner.onSpinDaily(ms);
                    break;

                case CMDClient.CMD_LUCKYNUM_INFO:
                    listenner.onRotationEvent(ms);
                    break;

                case CMDClient.CMD_MINI_POKER_LIST_BET:
                    listenner.onMiniPokerListBet(ms);
                    break;

                case CMDClient.CMD_MINI_POKER_DIAL:
                    listenner.onMiniPokerDial(ms);
                    break;

                case CMDClient.CMD_MINI_POKER_HISTORY:
                    listenner.onMiniPokerHistory(ms);
                    break;

                default:
                    // Unmatched actions are handed whole to the second handler, since nothing has
                    // been read from them here. With no second handler they are dropped silently.
                    if(secondHandler!=null)
                        secondHandler.processMessage(ms);
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * The listener is stored in a static field, so it is shared by every ProcessHandler instance
     * and replaced by each call.
     */
    public static void setListenner(IChatListener listenner) {
        ProcessHandler.listenner = listenner;
    }

    /**
     * Replaces any previous fallback handler. Passing null turns the fallback off.
     */
    public static void setSecondHandler(MessageHandler handler)
    {
        secondHandler=null;
        secondHandler=handler;
    }

}
