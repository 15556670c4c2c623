package com.game.casino.philippinegame.dialog;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenEquations;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.accessor.ActorAccessor;

/**
 * Content of a BaseDialog. initGroup runs from this constructor, before the subclass's own field
 * initialisers.
 */
public abstract class BaseGroup extends Group {

	public MainGame		mainGame;
	public BaseDialog	dialog;

	public BaseGroup(MainGame mainGame, BaseDialog dialog) {
		this.mainGame = mainGame;
		this.dialog = dialog;
		initGroup();
	}

	public abstract void initGroup();

	public void show() {
		mainGame.mainScreen.tweenManager.killTarget(this);
		// Scales from 0 up to full size about the origin the group sets
		Timeline.createSequence().push(Tween.set(this, ActorAccessor.SCALE).target(0, 0))
				.push(Tween.to(this, ActorAccessor.SCALE, 0.3f).target(1, 1).ease(TweenEquations.easeOutBack)).start(mainGame.mainScreen.tweenManager);
	}

	public void hide() {
		mainGame.mainScreen.tweenManager.killTarget(this);
		Timeline.createSequence().push(Tween.set(this, ActorAccessor.SCALE).target(1, 1))
				.push(Tween.to(this, ActorAccessor.SCALE, 0.3f).target(0, 0).ease(TweenEquations.easeInBack)).start(mainGame.mainScreen.tweenManager);
	}
}
