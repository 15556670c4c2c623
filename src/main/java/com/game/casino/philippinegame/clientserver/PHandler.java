/*
 * Decodes the card-play actions of one game mode and forwards them to the static IChatListener.
 * Each case reads its fields in wire order and maps a -1 card or a zero count to the matching
 * failure callback. Byte card ids are widened to int arrays. Any exception during decoding,
 * including one from a short message, is caught and dropped, so that message produces no callback.
 */
package com.game.casino.philippinegame.clientserver;

import com.game.casino.philippinegame.network.Message;
import com.game.casino.philippinegame.network.MessageHandler;
import com.game.casino.philippinegame.network.ServiceException;
import com.game.casino.philippinegame.statics.CMDClient;

public class PHandler extends MessageHandler {
    private static PHandler instance;
    private static IChatListener listenner;

    /**
     * Creates one shared instance on first use. The listener is static, so every instance reports
     * to the same listener.
     */
    public static PHandler getInstance() {
        if (instance == null)
        {
            instance = new PHandler();
        }
        return instance;
    }

    /**
     * Must be called before messages or a disconnect arrive, because the listener is used without
     * a null check. onDisconnected is outside the try, so a failure there propagates to the
     * caller.
     */
    public static void setListenner(IChatListener listenner) {
        PHandler.listenner = listenner;
    }

    public PHandler() {
    }

    @Override
    public void onConnectOk() {
    }

    @Override
    public void onDisconnected() {
        this.listenner.onDisConnect();
    }

    @Override
    public void onConnectionFail() {
    }

    @Override
    protected void serviceMessage(Message ms, int action) throws ServiceException {

        try {
            int card;
            String from;
            switch (action){

                case CMDClient.CMD_FIRE_CARD:
                    // readByte is signed, so card ids range from -128 to 127, and -1 is the
                    // failure marker.
                    card = ms.reader().readByte();
                    System.out.println("CARD: "+card);
                    if(card == -1){
                        listenner.onFireCardFail();
                    }else{
                        System.out.println("GO HERE");
                        String nick = ms.reader().readUTF();
                        String turnName = ms.reader().readUTF();
                        // The short after the two names is passed to onFireCard as isGBass, and
                        // the card is wrapped in a one-element array.
                        short att = ms.reader().readShort();
                        System.out.println("NICK: "+nick+" TURNNAME: "+turnName+"  CARD: "+card+" ATT: "+1);
                        listenner.onFireCard(nick, turnName,  new int[]{card},att);
                    }
                    break;
                case CMDClient.CMD_GET_CARD:
                    card = ms.reader().readByte();
                    // A -1 card ends the case without reading more or calling anything.
                    if(card != -1) {
                        from = ms.reader().readUTF();
                        listenner.onGetCardNocSuccess(from,  card);
                    }
                    break;
                case CMDClient.CMD_EAT_CARD:
                    card = ms.reader().readByte();
                    if(card == -1){
                        listenner.onEatCardFail();
                    }else{
                        String NickEat = ms.reader().readUTF();
                        String NickCard = ms.reader().readUTF();
                        listenner.onEatCardSuccess(NickEat, NickCard, card);
                    }
                    break;
                case CMDClient.CMD_DROP_PHOM:
                    int num = ms.reader().readByte();
                    // A zero count reports failure. Otherwise the count is not used again, and a
                    // second size byte read after the name sets how many card bytes follow.
                    if(num == 0){
                        listenner.onDropPhomFail();
                    }else{
                        String name = ms.reader().readUTF();
                        int size = ms.reader().readByte();
                        // A negative size throws NegativeArraySizeException, which the catch below
                        // absorbs without any callback.
                        byte[] arry = new byte[size];
                        ms.reader().read(arry,0,size);
                        int[] arri = new int[size];
                        for(int i=0;i<arri.length;i++){
                            arri[i] =arry[i];
                        }
                        listenner.onDropPhomSuccess(name, arri);
                    }
                    break;
                // In this action the card byte comes before the two names, which differs from
                // CMD_FIRE_CARD.
                case CMDClient.CMD_BALANCE:
                    card = ms.reader().readByte();
                    from = ms.reader().readUTF();
                    String turn = ms.reader().readUTF();
                    listenner.onBalanceCard(from, turn, card);
                    break;
                case CMDClient.CMD_GUI_CARD:
                    // Layout: sender, receiver, index byte, size byte and that many card bytes,
                    // then a second count byte and its card bytes. Reading one byte at a time
                    // widens each signed value to int, so a byte of -3 stays -3.
                    String fromplayer = ms.reader().readUTF();
                    String toplayer = ms.reader().readUTF();
                    byte index = ms.reader().readByte();
                    byte size = ms.reader().readByte();
                    int[] phomgui = new int[size];
                    for(int i=0;i<phomgui.length;i++)
                    {
                        phomgui[i] = ms.reader().readByte();
                    }
                    int numCard = ms.reader().readByte();
                    int[] cardgui = new int[numCard];
                    for(int i=0;i<cardgui.length;i++)
                    {
                        cardgui[i] = ms.reader().readByte();
                    }
                    listenner.onAttachCard(fromplayer, toplayer, index, phomgui, cardgui);
                    break;
                case CMDClient.CMD_PASS:
                    // Java evaluates arguments left to right, so the first UTF string read becomes
                    // nickTurn and the second becomes name.
                    listenner.onNickSkip(ms.reader().readUTF(), ms.reader().readUTF(), ms);
                    break;

                case CMDClient.CMD_CUOC:
                    byte type = ms.reader().readByte();
                    int moneyCuoc = ms.reader().readInt();
                    String nameMaster = ms.reader().readUTF();
                    String namePlayer = "";
                    // Only type 0 carries a player name. For any other type, namePlayer stays
                    // empty.
                    if(type == 0)
                         namePlayer = ms.reader().readUTF();
                    listenner.onNickCuocBaCay(type, moneyCuoc, nameMaster, namePlayer);
                    break;
            }
        }catch (Exception ex){

        }
    }

}
