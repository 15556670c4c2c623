package com.game.casino.philippinegame.player.groups;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.game.casino.philippinegame.manager.ResourceManager;

/**
 * A seat's turn timer: the timer1 bar behind, and the timer2 bar over it shrinking from the full
 * width as the elapsed percentage grows.
 */
public class ProgressTimer extends Actor {
	private NinePatch back = ResourceManager.shared().atlasMain.createPatch("timer1");
	private NinePatch front = ResourceManager.shared().atlasMain.createPatch("timer2");
	private float percentage;

	public ProgressTimer() {
		setSize(back.getTotalWidth(), back.getTotalHeight());
	}

	/**
	 * percentage is the elapsed part of the turn, 0 to 100.
	 */
	public void setPercentage(float percentage) {
		this.percentage = percentage;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		Color c = getColor();
		batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
		back.draw(batch, getX(), getY(), getWidth(), getHeight());
		float w = getWidth() * (100 - percentage) / 100;
		// A bar narrower than its two ends is not drawn.
		if (w >= front.getLeftWidth() + front.getRightWidth())
			front.draw(batch, getX(), getY(), w, getHeight());
	}
}
