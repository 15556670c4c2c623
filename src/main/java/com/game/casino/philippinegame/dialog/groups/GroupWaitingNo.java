/*
 * Shows the same pair of counter-rotating sprites as GroupWaiting, drawn only while the dialog is
 * showing, but with no timeout: it stays up until hide is called. show() hides the on-screen
 * keyboard and resets both rotations. hide() snaps the scale to zero through the tween manager and
 * marks the dialog as not showing from the tween callback.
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

public class GroupWaitingNo extends BaseGroup {

	Sprite	xoay1, xoay2;
	private float	count					= 0;

	public GroupWaitingNo(MainGame mainGame, BaseDialog baseDialog) {
		super(mainGame, baseDialog);
	}

	@Override
	public void initGroup() {
		xoay1 = new Sprite(ResourceManager.shared().atlasMain.findRegion("xoay1"));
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
		// Turns one sprite 5 degrees clockwise and the other 3 degrees counter-clockwise each
		// frame, whatever delta is.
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

		// Other tweens on this group are stopped before the collapse starts. isShowing is cleared
		// only in the completion callback, so the sprites keep drawing until the timeline
		// finishes.
		mainGame.mainScreen.tweenManager.killTarget(this);

		Timeline.createSequence().push(Tween.set(this, ActorAccessor.SCALE).target(1, 1)).push(Tween.to(this, ActorAccessor.SCALE, 0).target(0, 0).ease(TweenEquations.easeInBack)).setCallback(new TweenCallback() {

			@Override
			public void onEvent(int arg0, BaseTween<?> arg1) {
				dialog.isShowing = false;

			}
		}).start(mainGame.mainScreen.tweenManager);
	}

}
