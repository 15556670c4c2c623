/*
 * Draws one playing card as a scene2d actor, picking its face texture from ResourceManager.card
 * through a static index table chosen by setCardType. setCardType must run before setId, because
 * setId reads cardPaintTrue and only setCardType assigns it. The table is static, so changing it
 * affects every Card. Each frame, draw lifts the card by up to 20 while isChoose is set and lowers
 * it again when isChoose is cleared. It adds the cardmo overlay after setMo(true).
 */
package com.game.casino.philippinegame.objects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.game.casino.philippinegame.manager.ResourceManager;

public class Card extends Actor {
    public static int[] cardPaint;
    static int[] pNumber = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12,
            13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24,
            25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36,
            37, 38, 39, 40, 41, 42, 43, 44, 45, 46, 47, 48,
            49, 50, 51, 52
    };
    static int[] aNumber = {2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12,
            0, 1, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24,
            25, 13, 14, 28, 29, 30, 31, 32, 33, 34, 35,
            36, 37, 38, 26, 27, 41, 42, 43, 44, 45, 46, 47,
            48, 49, 50, 51, 39, 40, 52
    };
    private static int[] cardPaintTrue;
    float deltaY = 0;
    public boolean isChoose;
    private TextureRegion regionCardMo = ResourceManager.shared().atlasMain.findRegion("cardmo");
    private TextureRegion regionCard = ResourceManager.shared().card[52];
    private int id;
    private boolean isCardMo = false;

    public static void setCardType(int type) {
        if (type == 0) {
            cardPaint = pNumber;
            cardPaintTrue = pNumber;
        } else {
            // For this layout, each entry of aNumber is shifted by blocks of 13: 0-12 gain 39,
            // 13-25 gain 13, 26-38 lose 13, 39-51 lose 39, and 52 stays. For example, aNumber[0]
            // is 2, which falls in 0-12 and becomes texture index 41.
            cardPaint = aNumber;
            cardPaintTrue = new int[aNumber.length];
            for (int i = 0; i < aNumber.length; i++) {
                int idP = aNumber[i];
                if (idP >= 0 && idP <= 12)
                    cardPaintTrue[i] = idP + 39;
                else if (idP >= 13 && idP <= 25)
                    cardPaintTrue[i] = idP + 13;
                else if (idP >= 26 && idP <= 38)
                    cardPaintTrue[i] = idP - 13;
                else if (idP >= 39 && idP <= 51)
                    cardPaintTrue[i] = idP - 39;
                else cardPaintTrue[i] = idP;
            }
        }
    }

    /**
     * _H and _W report the size of texture 0, not of the region this card currently shows.
     */
    public static float _H() {
        return ResourceManager.shared().card[0].getRegionHeight();
    }

    public static float _W() {
        return ResourceManager.shared().card[0].getRegionWidth();
    }


    public Card() {
        setWidth(regionCard.getRegionWidth());
        setHeight(regionCard.getRegionHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);
    }

    /**
     * The region size set first is overridden at once by w and h, and the origin is centred on the
     * final size.
     */
    public Card(int cardType, float w, float h) {
        setWidth(regionCard.getRegionWidth());
        setHeight(regionCard.getRegionHeight());
        setWidth(w);
        setHeight(h);
        setOrigin(getWidth() / 2, getHeight() / 2);
        setCardType(cardType);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        if (isChoose) {
            // The lift moves 200 units per second, so a 0.016 s frame adds 3.2. It can pass 20 by
            // one step: 18 becomes 21.2 and is clamped to 20 on the next frame. Lowering can
            // likewise dip below 0 for one frame before it is reset.
            if (deltaY < 20)
                deltaY += Gdx.app.getGraphics().getDeltaTime() * 200;
            else deltaY = 20;
        } else if (deltaY > 0)
            deltaY -= Gdx.app.getGraphics().getDeltaTime() * 200;
        else
            deltaY = 0;
        batch.setColor(getColor());
        batch.draw(regionCard, getX(), getY() + deltaY, getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
        if (isCardMo) {
            batch.draw(regionCardMo, getX(), getY() + deltaY, getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
        }
    }

    public void setChoose(boolean isChoose) {
        this.isChoose = isChoose;
    }

    public int getId() {
        return id;
    }

    /**
     * Any id above 52 or below 0 becomes 52, which both tables keep as 52. Setting an id also
     * clears the selection and drops the lift at once, with no easing.
     */
    public void setId(int id) {
        if (id > 52)
            id = 52;
        if (id < 0)
            id = 52;
        this.id = id;
        regionCard = ResourceManager.shared().card[cardPaintTrue[id]];
        isChoose = false;
        deltaY = 0;
    }

    public void setMo(boolean isMo) {
        this.isCardMo = isMo;
    }

    public boolean isMo() {
        return isCardMo;
    }
}
