/*
 * Two-image toggle in which only one of an on image and an off image is a child of the group at a
 * time, as chosen by setCheck and recorded in status. Every setCheck swaps the attached image and
 * animates the group: to 120% scale when checked and back to 100% when not. A click never changes
 * the state itself. The listener calls BaseInfo.gI().startKeyboardNormal() and then the subclass's
 * precessClicked, so a subclass that wants toggling must call setCheck from there.
 */
package com.game.casino.philippinegame.utils;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.casino.philippinegame.statics.BaseInfo;

public abstract class MyRadioButton extends Group {
	boolean status = false;
	MyRadioButtonListener clickedListener = new MyRadioButtonListener();

	Image imgOn;
	Image imgOff;

	public MyRadioButton(TextureRegion regionOn, TextureRegion regionOff) {
		imgOn = new Image(regionOn);
		imgOn.setOrigin(imgOn.getWidth() / 2, imgOn.getWidth() / 2);
		imgOff = new Image(regionOff);
		imgOff.setOrigin(imgOff.getWidth() / 2, imgOff.getWidth() / 2);
		// The group takes the on image's size. The off image keeps its own size until one of the
		// size setters stretches both.
		this.setSize(imgOn.getWidth(), imgOn.getHeight());
		this.setOrigin(this.getWidth() / 2, this.getHeight() / 2);
		addActor(imgOn);
		addActor(imgOff);
		// Detaches imgOn, so a new button starts out showing imgOff and already runs the zoom-out
		// to scale 1.
		setCheck(false);
		// Both images carry the listener, and only the one currently attached receives touches.
		imgOn.addListener(clickedListener);
		imgOff.addListener(clickedListener);
	}

	/**
	 * Re-adding an image that is already a child does no harm, because scene2d first removes an
	 * actor from its parent, so no duplicate child appears.
	 */
	public void setCheck(boolean isCheck) {
		if (isCheck) {
			this.removeActor(imgOff);
			this.addActor(imgOn);
			status = isCheck;
			addActionClicked();
		} else {

			this.removeActor(imgOn);
			this.addActor(imgOff);
			status = isCheck;
			addActionClicked();
		}
	}

	public void setWidth(float width) {
		super.setWidth(width);
		imgOn.setWidth(width);
		imgOff.setWidth(width);
	}

	public void setHeight(float height) {
		super.setHeight(height);
		imgOn.setHeight(height);
		imgOff.setHeight(height);
	}

	public void setSize(float width, float height) {
		super.setSize(width, height);
		imgOn.setWidth(width);
		imgOn.setHeight(height);
		imgOff.setWidth(width);
		imgOff.setHeight(height);
	}

	/**
	 * Returns imgOn whatever the state, even while it is detached.
	 */
	public Image getImage() {
		return imgOn;
	}

	public void addActionClicked() {
		ScaleToAction zoomIn = Actions.scaleTo(1.2f, 1.2f, .2f);
		zoomIn.setInterpolation(Interpolation.pow3Out);
		ScaleToAction zoomOut = Actions.scaleTo(1f, 1f, .2f);
		zoomOut.setInterpolation(Interpolation.pow3Out);

		try {
			if (status) {
				this.addAction(zoomIn);
				// Setting the origin just after queuing still takes effect, since the scale action
				// only starts on the next act. It also recentres after any resize.
				this.setOrigin(this.getWidth() / 2, this.getHeight() / 2);
			} else {
				this.addAction(zoomOut);
				this.setOrigin(this.getWidth() / 2, this.getHeight() / 2);
			}

		} catch (Exception e) {
		}

	}

	public abstract void precessClicked();

	class MyRadioButtonListener extends ClickListener {
		@Override
		public void clicked(InputEvent event, float x, float y) {
			super.clicked(event, x, y);
			BaseInfo.gI().startKeyboardNormal();
			precessClicked();
		}

		@Override
		public boolean touchDown(InputEvent event, float x, float y,
								 int pointer, int button) {
			// There is no disabled check here, so every press dims the group.
			addAction(Actions.alpha(0.5f));
			return super.touchDown(event, x, y, pointer, button);
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
							int button) {
			addAction(Actions.alpha(1f));
			super.touchUp(event, x, y, pointer, button);
		}
	}
}
