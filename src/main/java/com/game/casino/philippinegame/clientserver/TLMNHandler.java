/*
 * Decodes this mode's card-fire and pass actions and forwards them to its own static
 * IChatListener, ignoring any other action. An exception while reading is printed and stops that
 * message without a callback.
 */
package com.game.casino.philippinegame.clientserver;

import com.game.casino.philippinegame.network.Message;
import com.game.casino.philippinegame.network.MessageHandler;
import com.game.casino.philippinegame.network.ServiceException;
import com.game.casino.philippinegame.statics.CMDClient;

import java.io.IOException;

/**
 * Card actions for this mode. Unlike PHandler, CMD_FIRE_CARD here reads an int card flag and an int
 * card count.
 */
public class TLMNHandler extends MessageHandler {
    private static TLMNHandler instance;
    private static IChatListener listenner;

    /**
     * Creates a single shared instance on first use.
     */
    public static TLMNHandler getInstance() {
        if (instance == null) instance = new TLMNHandler();
        return instance;
    }

    public static void setListenner(IChatListener listenner) {
        TLMNHandler.listenner = listenner;
    }

    public TLMNHandler() {
    }

    @Override
    public void onConnectOk() {

    }

    @Override
    public void onDisconnected() {
        // The static listener must be set through setListenner before a disconnect arrives,
        // because it is used without a null check.
        this.listenner.onDisConnect();
    }

    @Override
    public void onConnectionFail() {

    }

    @Override
    protected void serviceMessage(Message ms, int action) throws ServiceException {
        try {
            switch (action){

                case CMDClient.CMD_FIRE_CARD:
                    // -1 is the failure marker. Any other value only selects the success path and
                    // is not passed on.
                    int card = ms.reader().readInt();
                    if(card == -1){
                        listenner.onFireCardFail();
                    }else{
                        String nick = ms.reader().readUTF();
                        int size = ms.reader().readInt();
                        // A negative count, or one larger than the bytes still available, is
                        // rejected before allocation. The IOException is printed below, and such a
                        // message produces no callback.
                        if (size < 0 || size > ms.reader().available()) {
                            throw new IOException("Invalid card count: " + size);
                        }
                        byte[] cardfire = new byte[size];
                        ms.reader().read(cardfire,0,size);
                        int[] data = new int[cardfire.length];
                        for(int i=0;i < data.length;i++){
                            data[i] = cardfire[i];
                        }
                        // The turn name follows the card bytes, so it can only be read after the
                        // array. isGBass is always 0 in this mode.
                        listenner.onFireCard(nick, ms.reader().readUTF(),  data,(short) 0);
                    }
                    break;

                case CMDClient.CMD_PASS:
                    // Left-to-right evaluation makes the first string nickTurn and the second
                    // name.
                    listenner.onNickSkip(ms.reader().readUTF(), ms.reader().readUTF(), ms);
                    break;

            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

}
