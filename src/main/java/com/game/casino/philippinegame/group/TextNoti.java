/*
 * Shows a single line of text that scrolls leftwards across a clipped horizontal band. act moves
 * the label each frame and wraps it back to the right edge once the text has fully passed the left
 * edge. draw limits the children to that band with a scissor rectangle, and setText defers the
 * change to the render thread.
 */
package com.game.casino.philippinegame.group;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;
import com.game.casino.philippinegame.manager.ResourceManager;

public class TextNoti extends Group {
    private final Rectangle widgetAreaBounds = new Rectangle();
    private final Rectangle scissorBounds = new Rectangle();
    private float XCLIP;
    private float YCLIP;
    private float HCLIP;
    private float WCLIP;

    /**
     * Horizontal speed in units per second; the negative value moves the text leftwards.
     */
    private float vNoTi = -105.6f;

    private float xNoti;
    Label lb_thongbao = new Label("", new Label.LabelStyle(ResourceManager.shared().font,Color.WHITE));
    public TextNoti( float xClip, float yClip, float HTEXT, float wClip) {

        lb_thongbao.setPosition(0, yClip);
        lb_thongbao.setHeight(HTEXT);
        lb_thongbao.setTouchable(Touchable.disabled);
        addActor(lb_thongbao);

        XCLIP = xClip;
        YCLIP = 0;
        HCLIP = 540f;
        WCLIP = wClip;

        // The text starts just past the right edge of the clip area, so it scrolls in from the
        // right.
        xNoti = XCLIP + WCLIP;

        widgetAreaBounds.set(XCLIP, YCLIP, WCLIP, HCLIP);
    }



    @Override
    public void act(float delta) {
        super.act(delta);
        // scroll the text leftwards and wrap around once it has fully left the clip area
        xNoti = xNoti + vNoTi * delta;
        // For example, with XCLIP 0, WCLIP 500 and text 200 wide, the reset happens below -200,
        // and one full pass of 700 units takes about 6.6 seconds.
        if(xNoti < XCLIP - lb_thongbao.getGlyphLayout().width) xNoti = XCLIP + WCLIP;
        lb_thongbao.setX(xNoti);
     
    }
    @Override
    public void draw(Batch batch, float parentAlpha) {
        // The transform is applied before computing the scissor so that the clip matches where the
        // children are drawn.
        if (isTransform()) applyTransform(batch, computeTransform());

        getStage().calculateScissors(widgetAreaBounds, scissorBounds);
        // pushScissors returns false for an empty area, and then nothing is drawn.
        if (ScissorStack.pushScissors(scissorBounds)) {
            drawChildren(batch, parentAlpha);
            // Flushing before the pop makes the buffered glyphs draw while the clip is still
            // active.
            batch.flush();
            ScissorStack.popScissors();
        }

        if (isTransform()) resetTransform(batch);
    }

    public void setText(String text) {
    	
    	// postRunnable runs the change on the render thread at the next frame, so callers on other
    	// threads do not touch the label mid-draw.
    	Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				lb_thongbao.setText(text);
			}
		});
    }

    /**
     * Only the label's color changes; the group's own color stays as it was.
     */
    @Override
    public void setColor(Color color) {
        lb_thongbao.setColor(color);
    }
}
