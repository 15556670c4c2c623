/*
 * Shows a busy indicator. Two sprites spin in opposite directions around the same center while the
 * owning dialog is showing, and the dialog hides itself once 15 seconds of act time have passed
 * since the last show(). show() hides the on-screen keyboard and resets the timer and both
 * rotations. hide() snaps the group's scale to zero through the tween manager and clears the
 * dialog's showing flag from the tween callback.
 */
package com.game.casino.philippinegame.dialog.groups;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenEquations;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.accessor.ActorAccessor;
import com.game.casino.philippinegame.dialog.BaseDialog;
import com.game.casino.philippinegame.dialog.BaseGroup;
import com.game.casino.philippinegame.manager.ResourceManager;

public class GroupWaiting extends BaseGroup {

	Sprite	xoay1, xoay2;
	private float	count					= 0;

	public GroupWaiting(MainGame mainGame, BaseDialog baseDialog) {
		super(mainGame, baseDialog);
	}

	@Override
	public void initGroup() {
		xoay1 = new Sprite(ResourceManager.shared().atlasMain.findRegion("xoay1"));
		// Both sprites are centered on the point (480, 270), so they spin around the same spot.
		xoay1.setPosition(480 - xoay1.getWidth() / 2, 270 - xoay1.getHeight() / 2);
		xoay2 = new Sprite(ResourceManager.shared().atlasMain.findRegion("xoay2"));
		xoay2.setPosition(480 - xoay2.getWidth() / 2, 270 - xoay2.getHeight() / 2);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		if (dialog.isShowing) {
			xoay1.draw(batch);
			xoay2.draw(batch);
		}
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// delta is the seconds elapsed since the last frame, so count holds the seconds since
		// show() reset it.
		count += delta;
		// close the waiting dialog automatically after 15 seconds
		if (count >= 15)
			dialog.onHide();

		// Rotation steps are per frame and are not scaled by delta, so the spin speed follows the
		// frame rate.
		xoay2.rotate(-5);
		xoay1.rotate(3);

	}

	@Override
	public void show() {
		super.show();
		mainGame.mainScreen.keyboard.onHide();
		count = 0;
		xoay2.setRotation(0);
		xoay1.setRotation(0);
	}

	@Override
	public void hide() {

		// Running tweens on this group are stopped first so they cannot fight the hide sequence.
		mainGame.mainScreen.tweenManager.killTarget(this);

		// Scale is set to 1 and then tweened to 0 over zero seconds, so the group collapses at
		// once. isShowing turns false only when the timeline completes, and after that draw()
		// stops drawing the sprites.
		Timeline.createSequence().push(Tween.set(this, ActorAccessor.SCALE).target(1, 1)).push(Tween.to(this, ActorAccessor.SCALE, 0).target(0, 0).ease(TweenEquations.easeInBack)).setCallback(new TweenCallback() {

			@Override
			public void onEvent(int arg0, BaseTween<?> arg1) {
				dialog.isShowing = false;

			}
		}).start(mainGame.mainScreen.tweenManager);
	}

}
