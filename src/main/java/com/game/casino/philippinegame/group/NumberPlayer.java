/*
 * Draws a player-count bar: a full-width track, a fill bar scaled to current out of max, and a
 * "current/max" label centered over the track.
 */
package com.game.casino.philippinegame.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.game.casino.philippinegame.manager.ResourceManager;

public class NumberPlayer extends Group {
    protected Image nine=new Image(ResourceManager.shared().atlasMain.createPatch("thanhngang1"));
    protected Image nine2 = new Image(ResourceManager.shared().atlasMain.createPatch("thanhngang2"));
    private Label numPlayer;




    public NumberPlayer(int current, int max) {
        addActor(nine);
        addActor(nine2);

        float w=170;
        nine.setWidth(w);
        nine2.setWidth(w);
        // Both bars start at x = 40 and are centered vertically on the group's origin.
        nine2.setPosition(40, -nine2.getHeight()/2);
        nine.setPosition(40, -nine.getHeight()/2);
        // The fill width is the fraction current/max of 170; for 3 of 6 players it is 85.
        nine2.setWidth(current*w/max);
        // With no players the fill bar is hidden rather than drawn at zero width.
        if(current==0){
            nine2.setVisible(false);
        }
        numPlayer = new Label(current+"/"+max,new Label.LabelStyle(ResourceManager.shared().font, Color.WHITE));
        // The label's center is set to the track's midpoint, 40 + 85 = 125.
        numPlayer.setPosition(nine.getX()+nine.getWidth()/2-numPlayer.getWidth()/2,-numPlayer.getHeight()/2);
        addActor(numPlayer);
        // Disabled touch makes the whole group ignore input.
        setTouchable(Touchable.disabled);

    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
    }
}
