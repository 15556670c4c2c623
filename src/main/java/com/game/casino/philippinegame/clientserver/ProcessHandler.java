package com.game.casino.philippinegame.clientserver;

import com.game.casino.philippinegame.network.Message;
import com.game.casino.philippinegame.network.MessageHandler;
import com.game.casino.philippinegame.network.ServiceException;
import com.game.casino.philippinegame.statics.BaseInfo;

import java.io.IOException;

/**
 * Main dispatcher. It maps action codes to IChatListener callbacks and forwards unmatched codes to
 * secondHandler. Only IOException is caught here, so other runtime exceptions leave
 * serviceMessage, for example when the listener is unset.
 */
public class ProcessHandler extends MessageHandler {

    private static ProcessHandler instance;
    private static IChatListener listenner;
    private static MessageHandler secondHandler;
    static int step =0;
    int send = 0;

    @Override
    public void onConnectOk() {

    }

    @Override
    public void onDisconnected() {
        // Uses the static listener shared with setListenner. It must be set before any disconnect.
        this.listenner.onDisConnect();
    }

    @Override
    public void onConnectionFail() {

    }

    /**
     * Created on the first call and reused afterwards.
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

    @Override
    protected void serviceMessage(Message ms, int action) throws ServiceException {
        try {
            switch (action) {
                // A status of 1 is success, and the remaining fields are left for onLoginSuccess.
                // Any other value is passed on as the error code, together with a UTF reason.
                case 0:
                    int b = ms.reader().readByte();
                    if(b ==1)
                        listenner.onLoginSuccess(ms);
                    else listenner.onLoginFail(b, ms.reader().readUTF());
                    break;
                case 1:
                    listenner.onListRoom(ms);
                    break;
                case 2:
                    // The room id is a short. A value of -1 means failure, and a reason string
                    // follows instead of the table list.
                    int card = ms.reader().readShort();
                    if(card==-1)
                        listenner.onJoinRoomFail(ms.reader().readUTF());
                    else
                        listenner.onListTable(card, ms);
                    break;
                case 3:
                    // On success the player count, table id and table money are stored in BaseInfo
                    // before the callback. onJoinTableSuccess can rely on them and continues
                    // reading after them.
                    if(ms.reader().readByte()==1) {
                        BaseInfo.gI().numberPlayer = ms.reader().readByte();
                        BaseInfo.gI().idTable = ms.reader().readShort();
                        BaseInfo.gI().moneyTable = ms.reader().readInt();
                        listenner.onJoinTableSuccess(ms);
                    }else
                        listenner.onJoinTableFail(ms.reader().readUTF());
                    break;
                case -88:
                    listenner.onInfoMe(ms);
                    break;
                case 8:
                    listenner.onJoinGame(ms);
                    break;
                case 42:
                        listenner.onFriendList(ms);
                    break;
                case 54:
                        listenner.onReadMessage(ms);
                    break;
                case 53:
                        listenner.onDelMessage(ms);
                    break;
                case 55:
                        listenner.onUnReadMessage(ms);
                    break;
                case 51:
                        listenner.onInboxMessage(ms);
                    break;
                case 11:
                    listenner.onBuyAvatar(ms);
                    break;
                case 63:
                    listenner.onUseAvatar(ms);
                    break;
                case 34:
                    byte confirm = ms.reader().readByte();
                    // A confirm of 0 ends the message with no callback. Otherwise the seven reads
                    // run left to right in the server's field order.
                    if(confirm != 0)
                        listenner.onInvite(ms.reader().readUTF(),ms.reader().readByte(),ms.reader().readShort(), ms.reader().readShort(),
                                ms.reader().readInt(), ms.reader().readInt(), ms.reader().readInt());
                    break;
                case 19:
                    // The arguments are read left to right: short, string, byte, int, byte, int,
                    // short. Reordering them would misparse the message.
                    listenner.onUserJoinTable(ms.reader().readShort(), ms.reader().readUTF(),
                            ms.reader().readByte(), ms.reader().readInt(), ms.reader().readByte(), ms.reader().readInt(),
                            ms.reader().readShort() );
                    break;
                case 20:
                    listenner.onJoinRoomFail(ms.reader().readUTF());
                    break;
                case 13:
                    listenner.onAddFriend(ms);
                    break;
                case 12:
                    listenner.onProfile(ms);
                    break;
                case 14:
                    listenner.onTopPlayer(ms);
                    break;
                case 109:
                    listenner.onUpdateMoneyMessage(ms.reader().readUTF(), ms.reader().readInt(), ms.reader().readInt(), ms.reader().readInt());
                    break;
                case 16:
                    listenner.onUserExitTable(ms.reader().readShort(), ms.reader().readUTF(), ms.reader().readUTF());
                    break;
                case 15:
                    // The values -1, 0, 1 and 2 select four different callbacks, and any other
                    // value is ignored. Only 0 carries a reason string.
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
                case 71:
                    listenner.onFinishTurn();
                    break;
                case 22:
                    listenner.onSetTurn(ms);
                    break;
                case 23:
                    listenner.onGetInfomation(ms);
                    break;
                case 67:
                    listenner.onSetNewMaster(ms.reader().readUTF());
                    break;
                case -113:
                    listenner.onSendChatMessage(ms);
                    break;
                case 25:
                    listenner.onReady(ms);
                    break;
                case 27:
                    listenner.onUpdateVersion(ms.reader().readUTF(), ms.reader().readUTF(), ms.reader().readUTF());
                    break;
                case 38:
                    byte bB = ms.reader().readByte();
                    if(bB == 0)
                        listenner.onRegFail(ms.reader().readUTF());
                    else
                        listenner.onRegSuccess(ms);
                    break;
                case 41:
                    // 1 and 2 select the two kick callbacks. Other values read nothing more and do
                    // nothing.
                    switch (ms.reader().readByte()) {
                        case 1:
                            listenner.onKickOK();
                            break;
                        case 2:
                            listenner.onSysKick();
                            break;
                    }
                    break;
                case 44:
                    listenner.onUpdateRoom(ms.reader().readShort(), ms);
                    break;
                case 45:
                    // No fields are read. The callback always reports code 1 with an empty
                    // message.
                    listenner.onUpdateProfile(1, "");
                    break;
                // Both codes are matched here so that they do nothing instead of reaching
                // secondHandler.
                case 46:
                case 103:
                    break;
                case 68:
                    listenner.onChangeRuleTbl( ms.reader().readByte() );
                    break;
                case 69:
                    listenner.onUpdateMoneyTbl(ms);
                    break;
                case -103:
                    listenner.onGetAlertLink(ms);
                    break;
                case 105:
                    listenner.onSetMoneyTable(ms.reader().readInt());
                    break;
                case 106:
                    listenner.onMsgChat(ms.reader().readUTF(), ms.reader().readUTF());
                    break;
                case 107:
                    listenner.onInfoSMS(ms);
                    break;
                case -81:
                    listenner.onChangeName(ms);
                    break;
                case 110:
                    listenner.onUpdateVersion(ms);
                    break;
                case 111:
                    listenner.onGetPass(ms);
                    break;
                case 114:
                    listenner.onListInvite(ms);
                    break;
                case 104:
                    listenner.onDetailUser(ms);
                    break;
                case -69:
                    listenner.onTopClass(ms);
                    break;
                case -83:
                    listenner.onAddMoneyPot(ms);
                    break;
                case -82:
                    listenner.onBanChuong(ms);
                    break;
                case -84:
                    listenner.onRequirFinish(ms);
                    break;
                case -86:
                    listenner.onFlip3Cay(ms);
                    break;
                case -85:
                    listenner.onCuoc3Cay(ms);
                    break;
                case -87:
                    listenner.onBeginRiseBacay(ms);
                    break;
                case 32:
                    listenner.onAllCardPlayerFinish(ms);
                    break;
                case 33:
                    listenner.onFinishGame(ms);
                    break;
                case 10:
                    listenner.onListItem(ms);
                    break;

                case -80:
                    listenner.onUseItem(ms);
                    break;

                case -97:
                    listenner.onGetMoney();
                    break;

                case -96:
                    listenner.onTimeAuToStart(ms);
                    break;
                case 118:
                    listenner.onTaiXiuBet(ms);
                    break;
                case 119:
                    listenner.onGetTaiXiuInfo(ms);
                    break;
                case 121:
                    listenner.onTaiXiuFinish(ms);
                    break;
                case 122:
                    listenner.onGetTaiXiuHistory(ms);
                    break;
                case -115:
                    listenner.onOutChat(ms);
                    break;
                case -95:
                    listenner.startFlip(ms);
                    break;
                case -94:
                    listenner.onCardFlip(ms);
                    break;
                case 101:
                    listenner.onMessageServer(ms.reader().readUTF());
                    break;

                case -13:
                    listenner.onEvent(ms);
                    break;
                case -93:
                    listenner.onUpdateVersionNew(ms.reader().readUTF());
                    break;

                // onGetBoxGift and onNewEvent receive the same Message. Whatever the first
                // callback reads is already consumed when the second one starts.
                case -79:
                    listenner.onGetBoxGift(ms);
                    // no break: also handled as a new event
                case -89:
                    listenner.onNewEvent(ms);
                    break;

                case -77:
                    listenner.onListSkull(ms);
                    break;

                case -114:
                    listenner.onGetChatMessage(ms);
                    break;

                case 24:
                    listenner.onChatMessage(ms.reader().readUTF(),ms.reader().readUTF(),ms.reader().readBoolean());
                    break;

                case -101:
                    listenner.infoWinPlayer(ms);
                    break;
                case -100:
                    listenner.InfoCardPlayerInTbl(ms);
                    break;
                case -99:
                    listenner.InfoGift(ms);
                    break;
                case -104:
                    listenner.onGetPhoneCSKH(ms);
                    break;
                case -118:
                    listenner.onIntroduceFriend(ms.reader().readUTF(), ms.reader().readUTF());
                    break;
                case 57:
                    listenner.onGameID(ms);
                    break;

                case -72:
                    listenner.onGetLuckyNumReQuest(ms);
                    break;

                case -70:
                    listenner.onPassFail(ms);
                    break;

                case -68:
                    listenner.onSpinDaily(ms);
                    break;

                case -71:
                    listenner.onRotationEvent(ms);
                    break;

                case 115:
                    listenner.onMiniPokerListBet(ms);
                    break;

                case 116:
                    listenner.onMiniPokerDial(ms);
                    break;

                case 117:
                    listenner.onMiniPokerHistory(ms);
                    break;

                // Codes without a case go to secondHandler when one is set. Otherwise they are
                // dropped silently.
                default:
                    if(secondHandler!=null)
                        secondHandler.processMessage(ms);
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Static, so it replaces the listener for every ProcessHandler instance.
     */
    public static void setListenner(IChatListener listenner) {
        ProcessHandler.listenner = listenner;
    }

    /**
     * Passing null stops the forwarding of unmatched codes.
     */
    public static void setSecondHandler(MessageHandler handler)
    {
        secondHandler=null;
        secondHandler=handler;
    }

}
