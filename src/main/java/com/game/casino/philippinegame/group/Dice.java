/*
 * Draws one die face and, while rolling, switches to a random face every 0.1 s; setPoint fixes the
 * face shown once rolling is turned off.
 */
package com.game.casino.philippinegame.group;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.game.casino.philippinegame.manager.ResourceManager;

public class Dice extends Actor {
    /**
     * The index is the face value 1 to 6, with index 0 for anything else. The array is filled when
     * the class is initialised, so the Tayo atlas must be loaded before Dice is first used.
     */
    static TextureRegion[] dices = new TextureRegion[]{
            ResourceManager.shared().atlasTayo.findRegion("taixiu/dice0"),
            ResourceManager.shared().atlasTayo.findRegion("taixiu/dice1"),
            ResourceManager.shared().atlasTayo.findRegion("taixiu/dice2"),
            ResourceManager.shared().atlasTayo.findRegion("taixiu/dice3"),
            ResourceManager.shared().atlasTayo.findRegion("taixiu/dice4"),
            ResourceManager.shared().atlasTayo.findRegion("taixiu/dice5"),
            ResourceManager.shared().atlasTayo.findRegion("taixiu/dice6")
    };
    private boolean isRolling = false;
    private float countTime = 0;
    private int point = 0;

    private TextureRegion region;

    public Dice() {
        region = dices[point];
        setWidth(region.getRegionWidth());
        setHeight(region.getRegionHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);
    }

    /**
     * Values outside 1 to 6, such as 0 or 7, select dice0.
     */
    public void setPoint(int p) {
        if (p <= 6 && p >= 1) {
            point = p;
        } else {
            point = 0;
        }
        region = dices[point];
    }

    public void setRolling(boolean isRolling) {
        this.isRolling = isRolling;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (isRolling) {
            countTime += delta;
            if (countTime >= 0.1f) {
                // Subtracting instead of zeroing keeps the overshoot: with delta 0.25 the face
                // changes once and 0.15 carries into the next frame.
                countTime -= 0.1f;
                setPoint(MathUtils.random(1, 6));
            }
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // Scale and rotation are applied about the centre origin set in the constructor.
        batch.draw(region, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(),
                getScaleX(), getScaleY(), getRotation());
    }
}
