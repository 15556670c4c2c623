/*
 * Same scale accessor as ActorAccessor, but for a Sprite, so a tween can drive its x and y scale
 * together.
 */
package com.game.casino.philippinegame.accessor;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.graphics.g2d.Sprite;

public class SpriteAccessor implements TweenAccessor<Sprite> {

	public static final int SCALE = 2;

	@Override
	public int getValues(Sprite target, int tweenType, float[] returnValues) {
		switch (tweenType) {
		case SCALE:
			returnValues[0] = target.getScaleX();
			returnValues[1] = target.getScaleY();
			// Two values filled, scaleX then scaleY; other types return -1.
			return 2;
		default:
			return -1;
		}
	}

	@Override
	public void setValues(Sprite target, int tweenType, float[] newValues) {
		switch (tweenType) {
		case SCALE:
			target.setScale(newValues[0], newValues[1]);
			break;
		default:
			break;
		}
	}
}
