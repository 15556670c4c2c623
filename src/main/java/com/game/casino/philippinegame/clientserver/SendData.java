/*
 * Builds and sends the client's outbound protocol messages. Most static methods create a Message
 * with one command id, write fields in a fixed order through msg.writer(), and pass the result to
 * NetworkUtil.GI().sendMessage. The onGetMessage* methods instead return the built Message unsent.
 * The class keeps no state of its own, though a few methods read the username held in BaseInfo or
 * the version string in Res. Where the send follows the try block, an IOException prints a trace
 * and the message still goes out with the fields written so far. Where the send sits inside the
 * try, a caught failure skips the send, and many of the Exception catches print nothing at all.
 * Several command ids are shared by methods with different payload layouts, so each method's field
 * order is its contract with the receiver.
 */
package com.game.casino.philippinegame.clientserver;

import com.game.casino.philippinegame.network.Message;
import com.game.casino.philippinegame.network.NetworkUtil;
import com.game.casino.philippinegame.statics.BaseInfo;
import com.game.casino.philippinegame.statics.CMDClient;
import com.game.casino.philippinegame.statics.Res;

import java.io.IOException;

public class SendData {

    /**
     * Sends CMD_SMS with an empty payload. With nothing written there is no IOException to catch,
     * so no try block is used.
     */
    public static void onSendSmsSyntax() {
        Message msg = new Message(CMDClient.CMD_SMS);
        NetworkUtil.GI().sendMessage(msg);
    }

    /**
     * The payload is empty. The catch around building and sending discards any runtime failure, so
     * a failed attempt returns normally with no output.
     */
    public static void onAutoJoinTable() {
        try {
            Message msg = new Message(CMDClient.CMD_AUTOJOINTABLE);
            NetworkUtil.GI().sendMessage(msg);
        } catch (Exception e) {

        }

    }

    /**
     * The payload is the recipient nick as a UTF string followed by the amount as a full long, so
     * amounts beyond the int range are carried whole.
     */
    public static void onSendTranferMoney(String nick, long money) {
        Message msg = new Message(CMDClient.CMD_TRANFER_MONEY);
        try {
            msg.writer().writeUTF(nick);
            msg.writer().writeLong(money);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);
    }

    /**
     * The whole payload is a constant short 1, so the request takes no caller input.
     */
    public static void onGetListInvite() {
        Message msg = new Message(CMDClient.CMD_LIST_INVITE);
        try {
            msg.writer().writeShort(1);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);
    }

    /**
     * The payload is empty and any exception is dropped silently, as in onAutoJoinTable.
     */
    public static void onGetPhoneCSKH() {
        try {
            Message msg = new Message(CMDClient.CMD_GETPHONECSKH);
            NetworkUtil.GI().sendMessage(msg);

        } catch (Exception e) {

        }

    }

    /**
     * Writes a leading byte 1 and then the nick. onGetMessagePass builds the same payload but
     * returns it instead of sending, so a layout change has to be made in both.
     */
    public static void onGetPass(String nick) {
        Message msg = new Message(CMDClient.CMD_GET_PASS);
        try {
            msg.writer().writeByte(1);
            msg.writer().writeUTF(nick);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);
    }

    /**
     * Returns the message without sending it, which leaves the timing of the send to the caller.
     * After an IOException the returned message can lack the fields that follow the failed write.
     */
    public static Message onGetMessagePass(String nick) {
        Message msg = new Message(CMDClient.CMD_GET_PASS);
        try {
            msg.writer().writeByte(1);
            msg.writer().writeUTF(nick);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return msg;
    }

    /**
     * The feedback text is the only field.
     */
    public static void onGopY(String st) {
        Message msg = new Message(CMDClient.CMD_GOP_Y);
        try {
            msg.writer().writeUTF(st);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);
    }

    public static void onViewInfoFriend(String nick) {
        Message msg = new Message(CMDClient.CMD_VIEW_INFO_FRIEND);
        try {
            msg.writer().writeUTF(nick);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);
    }

    /**
     * Writes the table stake as a 32-bit int, while onSendMoneyCuoc writes its amount as a long.
     */
    public static void onSetMoneyTable(int money) {
        Message msg = new Message(CMDClient.CMD_SET_MONEY);
        try {
            msg.writer().writeInt(money);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);
    }

    public static void onDelItem(int idItem) {
        // CMD_USE_AVATAR is shared with onUseItem and onGetStore. Here the leading byte is 0 and
        // the item id follows.
        Message msg = new Message(CMDClient.CMD_USE_AVATAR);
        try {
            msg.writer().writeByte(0);
            // The cast keeps only the low 16 bits, so an id above 32767 is written as a negative
            // short, and 70000 becomes 4464.
            msg.writer().writeShort((short) idItem);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);
    }

    /**
     * Uses the literal command id 65 instead of a CMDClient constant. The caller's byte is the
     * only field.
     */
    public static void onSendVersionImage(byte vs) {
        Message msg = new Message((byte) 65);
        try {
            msg.writer().writeByte(vs);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);
    }

    public static void onUseItem(int idItem) {
        Message msg = new Message(CMDClient.CMD_USE_AVATAR);
        try {
            // Unlike onDelItem and onGetStore on the same id, no sub-byte is written. The
            // payload starts directly with the short item id.
            msg.writer().writeShort((short) idItem);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);
    }

    public static void onSpinDaily(int success) {
        Message msg = new Message(CMDClient.CMD_DAILY_SPIN);
        try {
            msg.writer().writeInt(success);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);
    }

    public static void onGetStore() {
        Message msg = new Message(CMDClient.CMD_USE_AVATAR);
        try {
            // On this id it sends only the sub-byte 2, with no item id.
            msg.writer().writeByte(2);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);
    }

    /**
     * The field order is username, password, then the version string read from Res.version at call
     * time. onGetMessageLogin writes the same three fields, and the two must stay in step.
     */
    public static void onLogin(String username, String pass) {
        Message msg = new Message(CMDClient.CMD_LOGIN);
        try {
            msg.writer().writeUTF(username);
            msg.writer().writeUTF(pass);
            msg.writer().writeUTF(Res.version);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);
    }

    /**
     * Builds the same login payload as onLogin but hands it back unsent.
     */
    public static Message onGetMessageLogin(String username, String pass) {
        Message msg = new Message(CMDClient.CMD_LOGIN);
        try {
            msg.writer().writeUTF(username);
            msg.writer().writeUTF(pass);
            msg.writer().writeUTF(Res.version);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return msg;
    }

    /**
     * Skip turn goes out as CMD_PASS with a constant short 1. It shares this constant-only shape
     * with onStartGame, onGetCardNoc and onAccepFollow.
     */
    public static void onSendSkipTurn() {
        Message msg = new Message(CMDClient.CMD_PASS);
        try {
            msg.writer().writeShort(1);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);

    }

    /**
     * Sends CMD_LIST_ROOM with the nick as its only field.
     */
    public static void onJoinWaittingRoom(String nick) {
        Message msg = new Message(CMDClient.CMD_LIST_ROOM);
        try {
            msg.writer().writeUTF(nick);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);
    }

    /**
     * rid is written as one byte, so a room id of 200 would wrap to -56 through the cast.
     */
    public static void onJoinRoom(String nick, int rid) {
        Message msg = new Message(CMDClient.CMD_LIST_TABLE);
        try {
            msg.writer().writeByte((byte) rid);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);
    }

    /**
     * The layout is the table id as a short, the table password as UTF, then the follow money as
     * an int. The cast keeps the low 16 bits of the table id.
     */
    public static void onJoinTable(String nick, int tbid, String pass, int folowMoney) {
        Message msg = new Message(CMDClient.CMD_JOIN_TABLE);
        try {
            msg.writer().writeShort((short) tbid);
            msg.writer().writeUTF(pass);
            msg.writer().writeInt(folowMoney);

        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);
    }

    /**
     * Leaving a table sends a constant short 0, while most table actions in this class send a
     * constant short 1.
     */
    public static void onOutTable() {
        Message msg = new Message(CMDClient.CMD_EXIT_TABLE);
        try {
            msg.writer().writeShort(0);

        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);
    }

    /**
     * Sends only the constant short 1, with no table id, unlike onSendArrayPhom.
     */
    public static void onStartGame() {
        Message msg = new Message(CMDClient.CMD_START_GAME);
        try {
            msg.writer().writeShort(1);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);

    }

    /**
     * The layout is the table id as a short, the group count as a byte, then for each group its
     * length as an int followed by that many card bytes. For {{1,2,3},{4,5}} this writes the
     * short, byte 2, int 3, bytes 1 2 3, int 2, bytes 4 5.
     */
    public static void onSendArrayPhom(int currentTableID, int[][] array) {
        Message msg = new Message(CMDClient.CMD_HA_PHOM_TAY);
        try {
            msg.writer().writeShort((short) currentTableID);

            // The group count passes through a byte cast, so 128 groups would be sent as -128.
            msg.writer().writeByte((byte) array.length);
            for (int i = 0; i < array.length; i++) {
                byte[] card = new byte[array[i].length];
                msg.writer().writeInt(array[i].length);
                for (int j = 0; j < card.length; j++) {
                    // Each card int is narrowed to one byte before writing, so card values must
                    // fit in a byte; 130 would be sent as -126.
                    card[j] = (byte) array[i][j];
                }
                msg.writer().write(card, 0, card.length);
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);
    }

    public static void onFireCard(int card) {
        Message msg = new Message(CMDClient.CMD_FIRE_CARD);

        try {
            // The id is shared with onFireCardTL. This variant writes short 1 and then exactly one
            // card byte, with no count.
            msg.writer().writeShort(1);
            System.out.println(" card " + card);
            msg.writer().writeByte((byte) card);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);

    }

    /**
     * Shares CMD_FIRE_CARD and the leading short 1 with onFireCard, but follows them with an int
     * count and the card bytes. Firing cards 5, 9 and 12 writes short 1, int 3, then bytes 5 9 12.
     */
    public static void onFireCardTL(int[] card) {
        byte[] data;
        Message msg = new Message(CMDClient.CMD_FIRE_CARD);
        try {
            msg.writer().writeShort(1);
            // An empty array still sends short 1 and count 0. A null array throws here, and
            // because only IOException is caught, the exception leaves the method before the send.
            data = new byte[card.length];
            for (int i = 0; i < data.length; i++) {
                data[i] = (byte) card[i];
            }

            msg.writer().writeInt(data.length);
            msg.writer().write(data, 0, data.length);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);
    }

    /**
     * Drawing a card sends only the constant short 1.
     */
    public static void onGetCardNoc() {
        Message msg = new Message(CMDClient.CMD_GET_CARD);
        try {
            msg.writer().writeShort(1);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);
    }

    /**
     * The layout is a byte count and then one byte per card, unlike the int count used by
     * onFireCardTL. A null array sends nothing. Because the send sits inside the try, a failed
     * write also sends nothing.
     */
    public static void onGetCardFromPlayer(int[] array) {
        Message msg = new Message(CMDClient.CMD_EAT_CARD);
        if (array != null) {
            try {
                msg.writer().writeByte((byte) array.length);
                for (int i = 0; i < array.length; i++) {
                    msg.writer().writeByte(array[i]);
                }
                NetworkUtil.GI().sendMessage(msg);

            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Sends the username currently held in BaseInfo, so it relies on that field still holding the
     * logged-in name when called.
     */
    public static void onLogOut() {
        Message msg = new Message(CMDClient.CMD_EXIT_GAME);
        try {
            msg.writer().writeUTF(BaseInfo.gI().username);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);
    }

    /**
     * Writes a leading byte 1, then the username and the password. onGetMessageRegister repeats
     * this layout without sending.
     */
    public static void onRegister(String username, String pass) {
        Message msg = new Message(CMDClient.CMD_REGISTER);
        try {
            msg.writer().writeByte(1);
            msg.writer().writeUTF(username);
            msg.writer().writeUTF(pass);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);
    }

    /**
     * Same three fields as onRegister, returned to the caller unsent.
     */
    public static Message onGetMessageRegister(String username, String pass) {
        Message msg = new Message(CMDClient.CMD_REGISTER);
        try {
            msg.writer().writeByte(1);
            msg.writer().writeUTF(username);
            msg.writer().writeUTF(pass);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return msg;
    }

    /**
     * The layout is the string count as an int followed by each string in array order. An empty
     * array sends only count 0, and a null array throws out of the method because only IOException
     * is caught.
     */
    public static void onUpdateProfile(String[] info) {
        Message msg = new Message(CMDClient.CMD_UPDATE_PROFILE);
        try {

            msg.writer().writeInt(info.length);
            for (int i = 0; i < info.length; i++) {
                msg.writer().writeUTF(info[i]);
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);
    }

    /**
     * Writes the constant short 1, then the ready value narrowed to one byte.
     */
    public static void onReady(int ready) {
        Message msg = new Message(CMDClient.CMD_READY);
        try {
            msg.writer().writeShort(1);
            msg.writer().writeByte((byte) ready);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);

    }

    /**
     * Uses the same byte-count-then-bytes layout as onGetCardFromPlayer, on CMD_DROP_PHOM. A null
     * array sends nothing, and since the send is inside the try, any IOException skips it.
     */
    public static void onHaPhom(int[] array) {
        try {
            Message msg = new Message(CMDClient.CMD_DROP_PHOM);
            if (array != null) {
                msg.writer().writeByte((byte) array.length);
                for (int i = 0; i < array.length; i++) {
                    msg.writer().writeByte(array[i]);
                }
                NetworkUtil.GI().sendMessage(msg);

            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The username held in BaseInfo is the only field.
     */
    public static void onGetListAvatar() {
        Message msg = new Message(CMDClient.CMD_SHOP_AVATAR);
        try {
            msg.writer().writeUTF(BaseInfo.gI().username);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);
    }

    public static void onBuyAvatar(short idAvatar) {
        Message msg = new Message(CMDClient.CMD_BUY_AVATAR);
        try {
            // The id is shared with onBuySpinTurn, which writes a second short after this one.
            msg.writer().writeShort(idAvatar);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);
    }

    public static void onBuySpinTurn(short idAvatar, short idBuyTurn) {
        Message msg = new Message(CMDClient.CMD_BUY_AVATAR);
        try {
            msg.writer().writeShort(idAvatar);
            // The extra short is the only difference from onBuyAvatar on the same id.
            msg.writer().writeShort(idBuyTurn);

        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);
    }

    /**
     * Same shape as onGetListAvatar, with the BaseInfo username as the only field, on CMD_PROFILE.
     */
    public static void onGetProfile() {
        Message msg = new Message(CMDClient.CMD_PROFILE);
        try {
            msg.writer().writeUTF(BaseInfo.gI().username);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);
    }

    /**
     * No payload at all, unlike onGetTop10, which sends a type byte.
     */
    public static void onGetTop10Rich() {
        Message msg = new Message(CMDClient.CMD_TOP_RICH);
        NetworkUtil.GI().sendMessage(msg);
    }

    /**
     * Same id and one-byte layout as onGetTopPlayer, except that this method narrows an int type
     * through a cast.
     */
    public static void onGetTop10(int type) {
        Message msg = new Message(CMDClient.CMD_TOP_PLAYER);
        try {
            msg.writer().writeByte((byte) type);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);
    }

    /**
     * The type is one byte, followed by the game id as a full int.
     */
    public static void onGetTopClass(int type, int gameId) {
        Message msg = new Message(CMDClient.CMD_TOP_CLASS);
        try {

            msg.writer().writeByte((byte) type);
            msg.writer().writeInt(gameId);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);
    }

    /**
     * Only the invited nick is written.
     */
    public static void onInviteFriend(String nick_accept) {
        Message msg = new Message(CMDClient.CMD_INVITE_FRIEND);
        try {
            msg.writer().writeUTF(nick_accept);

        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);
    }

    /**
     * The field order is game id as a byte, room id as a short, table id as a short, then follow
     * money as an int.
     */
    public static void onAcceptInviteFriend(byte gameid, short roomid, short tblid, int folowMoney) {
        Message msg = new Message(CMDClient.CMD_ANSWER_INVITE_FRIEND);
        try {
            msg.writer().writeByte(gameid);
            msg.writer().writeShort(roomid);
            msg.writer().writeShort(tblid);
            msg.writer().writeInt(folowMoney);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);
    }

    /**
     * The kick request carries only the target nick.
     */
    public static void onKick(String nick) {
        Message msg = new Message(CMDClient.CMD_KICK);
        try {
            msg.writer().writeUTF(nick);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);
    }

    /**
     * An empty payload on CMD_UPDATE_WAITTING_ROOM.
     */
    public static void onUpdateWaitting() {
        Message msg = new Message(CMDClient.CMD_UPDATE_WAITTING_ROOM);
        NetworkUtil.GI().sendMessage(msg);

    }

    public static void onUpdateRoom() {
        Message msg = new Message(CMDClient.CMD_UPDATE_ROOM);
        NetworkUtil.GI().sendMessage(msg);

    }

    /**
     * The table id is narrowed to one byte here, while onJoinTable sends a table id as a short, so
     * on this path ids above 127 wrap to negative values.
     */
    public static void onViewTable(int id) {

        Message msg = new Message(CMDClient.CMD_VIEW);
        try {
            msg.writer().writeByte((byte) id);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);

    }

    /**
     * A constant short 0 comes before the password string.
     */
    public static void onSetTblPass(String pass) {
        Message msg = new Message(CMDClient.CMD_SET_PASSWORD);
        try {
            msg.writer().writeShort(0);
            msg.writer().writeUTF(pass);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);
    }

    /**
     * CMD_CHAT_MSG, with a leading short 1 before the text.
     */
    public static void onSendMsgChat(String stmsg) {
        Message msg = new Message(CMDClient.CMD_CHAT_MSG);
        try {
            msg.writer().writeShort(1);
            msg.writer().writeUTF(stmsg);

        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);
    }

    /**
     * The ping carries a constant byte 1.
     */
    public static void onSendPingPong() {
        Message msg = new Message(CMDClient.CMD_PING_PONG);
        try {
            msg.writer().writeByte(1);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);
    }

    /**
     * The type byte comes before the nick.
     */
    public static void onSendAddFriend(byte type, String nick) {
        Message msg = new Message(CMDClient.CMD_ADD_FRIEND);
        try {
            msg.writer().writeByte(type);
            msg.writer().writeUTF(nick);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);
    }

    /**
     * Same name as the one-argument overload, but it uses CMD_CHAT, carries no leading short, and
     * puts the target nick first.
     */
    public static void onSendMsgChat(String toNick, String msgSend) {
        Message msg = new Message(CMDClient.CMD_CHAT);
        try {
            msg.writer().writeUTF(toNick);
            msg.writer().writeUTF(msgSend);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);
    }

    public static void onGetFriendList() {
        Message msg = new Message(CMDClient.CMD_FRIEND_LIST);
        NetworkUtil.GI().sendMessage(msg);
    }

    public static void onGetInboxMessage() {
        Message msg = new Message(CMDClient.CMD_GET_INBOX_MESSAGE);
        NetworkUtil.GI().sendMessage(msg);
    }

    /**
     * Three strings in the order sender, recipient nick, content.
     */
    public static void onSendMessageToUser(String sender, String nick, String content) {
        Message msg = new Message(CMDClient.CMD_SEND_MESSAGE);
        try {
            msg.writer().writeUTF(sender);
            msg.writer().writeUTF(nick);
            msg.writer().writeUTF(content);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);
    }

    /**
     * Delete and read both send a single int message id and differ only in command id.
     */
    public static void onDelMessage(int id) {
        Message msg = new Message(CMDClient.CMD_DEL_MESSAGE);
        try {
            msg.writer().writeInt(id);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);
    }

    /**
     * Same int-id layout as onDelMessage, on CMD_READ_MESSAGE.
     */
    public static void onReadMessage(int id) {
        Message msg = new Message(CMDClient.CMD_READ_MESSAGE);
        try {
            msg.writer().writeInt(id);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);
    }

    /**
     * Sends the chosen game id as one byte on CMD_JOIN_GAME.
     */
    public static void onSendGameID(byte id) {
        Message msg = new Message(CMDClient.CMD_JOIN_GAME);
        try {
            msg.writer().writeByte(id);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);
    }

    public static void onSendMoneyCuoc(int tbID, long money) {
        // CMD_CUOC is also used by onCuocXT (int, int), onSendCuocBC (int) and onSendCuocBC (int,
        // String). This variant writes a short table id and then a long amount. These layouts do
        // not match one another.
        Message msg = new Message(CMDClient.CMD_CUOC);
        try {
            msg.writer().writeShort((short) tbID);
            msg.writer().writeLong(money);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);
    }

    /**
     * Accepting a follow sends a constant short 1 on CMD_THEO.
     */
    public static void onAccepFollow() {
        Message msg = new Message(CMDClient.CMD_THEO);

        try {
            msg.writer().writeShort(1);
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        NetworkUtil.GI().sendMessage(msg);
    }

    /**
     * An empty payload on CMD_CHANGERULETBL.
     */
    public static void onChangeRuleTbl() {
        Message msg = new Message(CMDClient.CMD_CHANGERULETBL);

        NetworkUtil.GI().sendMessage(msg);
    }

    public static void onSendSmsChangePass(String old, String newp, String renewp) {

    }

    /**
     * Sends the literal id -27 with no payload and no exception handling, so any runtime failure
     * from building or sending reaches the caller.
     */
    public static void sendKey() {
        NetworkUtil.GI().sendMessage(new Message((byte) -27));
    }

    public static void onCuocXT(int type, int money) {
        Message msg = new Message(CMDClient.CMD_CUOC);
        try {
            // On CMD_CUOC this layout is two ints, type then money. There is no table id.
            msg.writer().writeInt(type);
            msg.writer().writeInt(money);
            // The send is inside the try, so a failed write sends nothing, unlike onSendMoneyCuoc,
            // whose send follows its try.
            NetworkUtil.GI().sendMessage(msg);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * An empty payload; any exception is dropped without output.
     */
    public static void onGetInfoTable() {
        try {
            Message msg = new Message(CMDClient.CMD_INFOPLAYER_TBL);
            NetworkUtil.GI().sendMessage(msg);
        } catch (Exception e) {

        }

    }

    public static void onGetInfoGift() {
        try {
            Message msg = new Message(CMDClient.CMD_INFO_GIFT);
            NetworkUtil.GI().sendMessage(msg);
        } catch (Exception e) {

        }

    }

    /**
     * Writes the gift id as an int. The whole sequence is in one try, so any failure skips the
     * send silently.
     */
    public static void onSendGift(int id) {
        try {
            Message msg = new Message(CMDClient.CMD_SEND_GIFT);
            msg.writer().writeInt(id);
            NetworkUtil.GI().sendMessage(msg);
        } catch (Exception e) {

        }
    }

    /**
     * The requested amount is a single int.
     */
    public static void onSendGetMoney(int money) {
        try {
            Message msg = new Message(CMDClient.CMD_GET_MONEY);
            msg.writer().writeInt(money);
            NetworkUtil.GI().sendMessage(msg);
        } catch (Exception e) {

        }
    }

    /**
     * The card index is a single byte.
     */
    public static void onFlipCard(byte index) {
        try {
            Message msg = new Message(CMDClient.CMD_FLIP_CARD);
            msg.writer().writeByte(index);
            NetworkUtil.GI().sendMessage(msg);
        } catch (Exception e) {

        }
    }

    /**
     * Sends the provider id byte. onGetMessageUpdateVersionNew builds the same message without
     * sending it.
     */
    public static void onUpdateVersionNew(byte providerID) {
        try {
            Message msg = new Message(CMDClient.CMD_UPDATE_VERSION_NEW);
            msg.writer().writeByte(providerID);
            NetworkUtil.GI().sendMessage(msg);
        } catch (Exception e) {

        }
    }

    /**
     * msg starts as null. If the Message constructor throws, null is returned; if only the write
     * throws, the message comes back without its provider byte.
     */
    public static Message onGetMessageUpdateVersionNew(byte providerID) {
        Message msg = null;
        try {
            msg = new Message(CMDClient.CMD_UPDATE_VERSION_NEW);
            msg.writer().writeByte(providerID);
        } catch (Exception e) {

        }
        return msg;
    }

    /**
     * Same single-byte layout as onUpdateVersionNew, on INTRODUCE_FRIEND.
     */
    public static void onIntroduceFriend(byte providerID) {
        try {
            Message msg = new Message(CMDClient.INTRODUCE_FRIEND);
            msg.writer().writeByte(providerID);
            NetworkUtil.GI().sendMessage(msg);
        } catch (Exception e) {

        }
    }

    /**
     * Same null and partial-write behaviour as onGetMessageUpdateVersionNew, on INTRODUCE_FRIEND.
     */
    public static Message onGetMessageIntroduceFriend(byte providerID) {
        Message msg = null;
        try {
            msg = new Message(CMDClient.INTRODUCE_FRIEND);
            msg.writer().writeByte(providerID);
        } catch (Exception e) {

        }
        return msg;
    }

    /**
     * The registration id string is the only field.
     */
    public static void onSendGCM(String regID) {
        try {
            Message msg = new Message(CMDClient.CMD_REGISTER_GCM);
            msg.writer().writeUTF(regID);
            NetworkUtil.GI().sendMessage(msg);
        } catch (Exception e) {

        }
    }

    public static void onSendCuocBC(int money) {
        try {
            Message msg = new Message(CMDClient.CMD_CUOC);
            // On CMD_CUOC this writes only a single int amount.
            msg.writer().writeInt(money);
            NetworkUtil.GI().sendMessage(msg);
        } catch (Exception e) {

        }
    }

    public static void onSendCuocBC(int money, String name) {
        try {
            Message msg = new Message(CMDClient.CMD_CUOC);
            msg.writer().writeInt(money);
            // Adds a name string after the amount, on the same id as the one-argument overload.
            msg.writer().writeUTF(name);
            NetworkUtil.GI().sendMessage(msg);
        } catch (Exception e) {

        }
    }

    /**
     * An empty payload; failures are dropped silently.
     */
    public static void onFlip3Cay() {
        try {
            Message msg = new Message(CMDClient.CMD_FLIP_3CAY);
            NetworkUtil.GI().sendMessage(msg);
        } catch (Exception e) {

        }
    }

    /**
     * The int type goes straight to writeByte without a cast.
     */
    public static void onRequirFinish(int type) {
        try {
            Message message = new Message(CMDClient.CMD_REQUIRFINISH);
            message.writer().writeByte(type);
            NetworkUtil.GI().sendMessage(message);
        } catch (Exception e) {
        }
    }

    /**
     * The layout is the name as UTF, the index byte, the card count byte, then the card bytes. A
     * null arrayCard fails at its length read and, since Exception is caught, nothing is sent.
     */
    public static void onAttackCard(String name, byte index, byte[] arrayCard) {
        try {
            Message message = new Message(CMDClient.CMD_GUI_CARD);
            message.writer().writeUTF(name);
            message.writer().writeByte(index);
            message.writer().writeByte(arrayCard.length);
            message.writer().write(arrayCard, 0, arrayCard.length);
            NetworkUtil.GI().sendMessage(message);
        } catch (Exception e) {
        }
    }

    public static void onGetInfomation() {
        try {
            Message message = new Message(CMDClient.CMD_INFOMATION);
            NetworkUtil.GI().sendMessage(message);
        } catch (Exception e) {
        }
    }

    /**
     * Writes a single type byte. The two-argument overload adds an int amount after it.
     */
    public static void onBanChuong(byte type) {
        try {
            Message message = new Message(CMDClient.CMD_BANCHUONG);
            message.writer().writeByte(type);
            NetworkUtil.GI().sendMessage(message);
        } catch (Exception e) {
        }
    }

    /**
     * Same id as the one-argument overload, with an int amount appended after the type byte.
     */
    public static void onBanChuong(byte type, int money) {
        try {
            Message message = new Message(CMDClient.CMD_BANCHUONG);
            message.writer().writeByte(type);
            message.writer().writeInt(money);
            NetworkUtil.GI().sendMessage(message);
        } catch (Exception e) {
        }
    }

    /**
     * The new name is the only field.
     */
    public static void changeName(String newname) {
        try {
            Message message = new Message(CMDClient.CMD_CHANGE_NAME);
            message.writer().writeUTF(newname);
            NetworkUtil.GI().sendMessage(message);
        } catch (Exception e) {

        }
    }

    /**
     * The target name as UTF, then the item id byte.
     */
    public static void onNemVatPham(String name, byte id) {
        try {
            Message message = new Message(CMDClient.CMD_UER_ITEM);
            message.writer().writeUTF(name);
            message.writer().writeByte(id);
            NetworkUtil.GI().sendMessage(message);
        } catch (Exception e) {

        }

    }

    /**
     * The field order is game id, room id and player count as bytes, then the stake as an int.
     */
    public static void onCreateTable(byte gameID, byte roomID, byte numPlayer, int money) {
        try {
            Message message = new Message(CMDClient.CMD_CREATETBL);
            message.writer().writeByte(gameID);
            message.writer().writeByte(roomID);
            message.writer().writeByte(numPlayer);
            message.writer().writeInt(money);
            NetworkUtil.GI().sendMessage(message);
        } catch (Exception e) {
        }
    }

    public static void onGetListSkull() {
        try {
            Message message = new Message(CMDClient.CMD_LIST_SKULL);
            NetworkUtil.GI().sendMessage(message);
        } catch (Exception e) {

        }
    }

    /**
     * Uses the literal command id -76; two strings follow, token first and then key.
     */
    public static void onPurchaseSuccess(String token, String key) {
        try {
            Message message = new Message((byte) -76);
            message.writer().writeUTF(token);
            message.writer().writeUTF(key);
            NetworkUtil.GI().sendMessage(message);
        } catch (Exception e) {

        }
    }

    /**
     * Uses the literal id -75 with the product id string as its only field.
     */
    public static void onPurchaseSuccessIOS(String productID) {
        try {
            Message message = new Message((byte) -75);
            message.writer().writeUTF(productID);
            NetworkUtil.GI().sendMessage(message);
        } catch (Exception e) {

        }
    }

    /**
     * The code string is the only field.
     */
    public static void onSendGiftCode(String code) {
        try {
            Message message = new Message(CMDClient.GIFT_CODE);
            message.writer().writeUTF(code);
            NetworkUtil.GI().sendMessage(message);
        } catch (Exception e) {

        }
    }

    /**
     * Uses the literal id -73 with the receipt string as its only field.
     */
    public static void onSendValidation(String receipt) {
        try {
            Message message = new Message((byte) -73);
            message.writer().writeUTF(receipt);
            NetworkUtil.GI().sendMessage(message);
        } catch (Exception e) {

        }
    }

    public static void onLuckyWheelRequest() {
        try {
            Message message = new Message(CMDClient.CMD_LUCKYNUM_REQ);
            NetworkUtil.GI().sendMessage(message);
        } catch (Exception e) {

        }
    }

    /**
     * transid is written first, then mobileNumber.
     */
    public static void onLuckyNumAccept(String transid, String mobileNumber) {
        try {
            Message message = new Message(CMDClient.CMD_LUCKYNUM_ACCEPT);
            message.writer().writeUTF(transid);
            message.writer().writeUTF(mobileNumber);
            NetworkUtil.GI().sendMessage(message);
        } catch (Exception e) {
        }
    }

    /*
     * Tai xiu
     */

    public static void onBetTaiXiu(int isFree, long bet, boolean isTai) {
        try {
            System.out.println("isFree = " + isFree);
            System.out.println("bet = " + bet);
            System.out.println("isTai = " + isTai);
            Message msg = new Message(CMDClient.CMD_TAIXIU_BET);
            // The bet layout is the int flag, the stake as a long, then one boolean for the chosen
            // side.
            msg.writer().writeInt(isFree);
            msg.writer().writeLong(bet);
            msg.writer().writeBoolean(isTai);
            NetworkUtil.GI().sendMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void onGetTaiXiuInfo(int isFree) {
        try {
            Message msg = new Message(CMDClient.CMD_TAIXIU_INFO);
            // Bet, info, out and history all carry the same int flag as their first field.
            msg.writer().writeInt(isFree);
            NetworkUtil.GI().sendMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void onTaiXiuOut(int isFree) {
        try {
            Message msg = new Message(CMDClient.CMD_TAIXIU_OUT);
            msg.writer().writeInt(isFree);
            NetworkUtil.GI().sendMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void onGetTaiXiuHistory(int isFree) {
        try {
            Message msg = new Message(CMDClient.CMD_TAIXIU_HISTORY);
            msg.writer().writeInt(isFree);
            NetworkUtil.GI().sendMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same payload as onGetTop10, but it takes the type already as a byte. Its send follows the
     * try, so after an IOException the message is still sent without the type.
     */
    public static void onGetTopPlayer(byte type) {
        Message msg = new Message(CMDClient.CMD_TOP_PLAYER);
        try {
            msg.writer().writeByte(type);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);

    }

    /**
     * CMD_SEND_CHAT_MESSAGE carries only the text, with no leading short, unlike onSendMsgChat.
     */
    public static void onSendChatMessage(String message) {
        try {
            Message msg = new Message(CMDClient.CMD_SEND_CHAT_MESSAGE);
            msg.writer().writeUTF(message);
            NetworkUtil.GI().sendMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * An empty payload; an exception is printed and the send is skipped.
     */
    public static void onGetChatMessage() {
        try {
            Message msg = new Message(CMDClient.CMD_GET_CHAT_MESSAGE);
            NetworkUtil.GI().sendMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void onOutChat() {
        try {
            Message msg = new Message(CMDClient.CMD_OUT_CHAT_ROOM);
            NetworkUtil.GI().sendMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void onGetMiniPokerListBet() {
        try {
            Message msg = new Message(CMDClient.CMD_MINI_POKER_LIST_BET);
            NetworkUtil.GI().sendMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Writes the int flag and then the long bet, matching the first two fields of onBetTaiXiu but
     * without the side.
     */
    public static void onDialMiniPoker(int isFree, long bet) {
        try {
            Message msg = new Message(CMDClient.CMD_MINI_POKER_DIAL);
            msg.writer().writeInt(isFree);
            msg.writer().writeLong(bet);
            System.out.println("bet = " + bet);
            NetworkUtil.GI().sendMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Only the int flag is sent, the same layout as the tai xiu history request.
     */
    public static void onMiniPokerHistory(int isFree) {
        try {
            Message msg = new Message(CMDClient.CMD_MINI_POKER_HISTORY);
            msg.writer().writeInt(isFree);
            NetworkUtil.GI().sendMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
