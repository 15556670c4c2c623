/*
 * Shows a speech bubble: a background drawable from the main skin, with a wrapped, centred white
 * label on top, ignoring touches. The group takes its size from the background. setText moves all
 * work onto the render thread, shortens long text, then pops the bubble in, holds it and shrinks
 * it away before hiding it.
 */
package com.game.casino.philippinegame.player.groups;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.casino.philippinegame.manager.ResourceManager;

public class Chat extends Group {
    private Label lblContent;

    public Chat() {
        // khung chat
        Image bkg = new Image(ResourceManager.shared().skinMain.getDrawable("chat_bkg"));
        setWidth(bkg.getWidth());
		bkg.setOriginX(bkg.getWidth()/2);
        setHeight(bkg.getHeight());
		bkg.setOriginY(bkg.getHeight()/2);
        addActor(bkg);
		// Only the X origin is centred, so scale actions grow the bubble from its bottom-centre
		// point.
		setOriginX(getWidth()/2);
        Label.LabelStyle style = new Label.LabelStyle(ResourceManager.shared().font, Color.WHITE);
		lblContent = new Label("noi dung chat", style);
        lblContent.setPosition(25, 10);
        // With x = 25 and width bkg - 30, the label leaves a 25 px left margin and a 5 px right
        // margin, and it spans from y = 10 to the top.
        lblContent.setSize(bkg.getWidth()-30, bkg.getHeight()-10);
        lblContent.setWrap(true);
        lblContent.setAlignment(Align.center);
		addActor(lblContent);
        setTouchable(Touchable.disabled);
    }
	
	@Override
    public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
	}
	
	public void setText(final String content){
            // Label text and actions change only inside this runnable, on the next frame, so
            // callers on other threads never touch the actors directly.
            Gdx.app.postRunnable(new Runnable() {
                
                @Override
                public void run() {
                    // A 30-character message keeps its first 25 characters plus "..", giving 27
                    // characters, while a 25-character message is shown unchanged.
                    if(content.length() > 25){
                        lblContent.setText(content.substring(0, 25) + "..");
                    }else {
                        lblContent.setText(content);
                    }
                    setVisible(true);
                    // Dropping the previous message's sequence stops its final hide step from
                    // firing while this message is on screen.
                    clearActions();

                    // The bubble pops in over 0.2 s, stays for 3 s and shrinks over 0.2 s, about
                    // 3.4 s in all. The custom action returns true, so it hides the bubble once
                    // and ends the sequence.
                    addAction(Actions.sequence(Actions.scaleTo(0.1f, 0.1f), Actions.scaleTo(1f, 1f, 0.2f), Actions.delay(3f), Actions.scaleTo(0.1f, 0.1f, 0.2f), new Action(){

                                    @Override
                                    public boolean act(float arg0) {
                                            setVisible(false);
                                            return true;
                                    }
                            }));
                }
            });
		
	}
}
