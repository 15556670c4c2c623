/*
 * Two-image toggle that keeps both images as children and switches their visibility, with an
 * optional centred label whose colour follows the state. A click flips checked through setCheck
 * and then calls the subclass's onCheckedChangeListener. The listener sits on both images, and
 * setClickable attaches or removes it to lock the toggle. The size setters resize only the two
 * images.
 */
package com.game.casino.philippinegame.utils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.game.casino.philippinegame.statics.BaseInfo;

public abstract class MyRadioButton1 extends Group {
	boolean checked;
	MyRadioButtonListener clickedListener = new MyRadioButtonListener();

	Image imgOn;
	Image imgOff;
	/**
	 * Label colours for each state. They stay null in the constructors without text, where there
	 * is no label to colour.
	 */
	Color colorOff;
	Color colorOn;
	private Label label;
	private float paddingBottom = 5;

	/**
	 * Image-only form: label stays null, so setText, getText and setAlign need one of the text
	 * constructors.
	 */
	public MyRadioButton1(TextureRegion regionOn, TextureRegion regionOff) {
		imgOn = new Image(regionOn);
		imgOn.setOrigin(imgOn.getWidth() / 2, imgOn.getWidth() / 2);
		imgOff = new Image(regionOff);
		imgOff.setOrigin(imgOff.getWidth() / 2, imgOff.getWidth() / 2);
		this.setSize(imgOn.getWidth(), imgOn.getHeight());
		this.setOrigin(this.getWidth() / 2, this.getHeight() / 2);
		addActor(imgOn);
		addActor(imgOff);
		setCheck(false);
		imgOn.addListener(clickedListener);
		imgOff.addListener(clickedListener);
	}

	public MyRadioButton1(TextureRegion regionOn, TextureRegion regionOff,
			String text, BitmapFont font, Color fontColorOn, Color fontColorOff) {
		imgOn = new Image(regionOn);
		imgOn.setOrigin(imgOn.getWidth() / 2, imgOn.getWidth() / 2);
		imgOff = new Image(regionOff);
		imgOff.setOrigin(imgOff.getWidth() / 2, imgOff.getWidth() / 2);
		colorOff = fontColorOff;
		colorOn = fontColorOn;
		this.setSize(imgOn.getWidth(), imgOn.getHeight());
		this.setOrigin(this.getWidth() / 2, this.getHeight() / 2);
		// White, so that the colour setCheck gives the label is the colour shown.
		LabelStyle style = new LabelStyle(font, Color.WHITE);
		label = new Label(text, style);
		label.setSize(this.getWidth(), this.getHeight());
		// Text is drawn at 85% of the font's size.
		label.setFontScale(.85f);
		label.setAlignment(Align.center);
		label.setWrap(true);
		label.setTouchable(Touchable.disabled);
		// The label has just been given the group's size, which equals imgOn's, so both offsets
		// are 0. For a 100x40 image, (100-100)/2 = 0, and the label lands at the image's own
		// position.
		label.setPosition(imgOn.getX() + (imgOn.getWidth() - label.getWidth()) / 2,
				imgOn.getY() + (imgOn.getHeight() - label.getHeight()) / 2);
		addActor(imgOn);
		addActor(imgOff);
		if (label != null)
			addActor(label);
		// Hides imgOn and applies colorOff, so every new toggle starts unchecked with the off
		// colour.
		setCheck(false);
		imgOn.addListener(clickedListener);
		imgOff.addListener(clickedListener);
	}

	public float getPaddingBottom() {
		return paddingBottom;
	}
	public void setPaddingBottom(float paddingBottom) {
		this.paddingBottom = paddingBottom;
	}
	
	/**
	 * Needs the label. Insets it 10 units from the left and narrows it by 20: a 120-wide toggle
	 * gets a label from x 10 to 110.
	 */
	public void setAlign(int al) {
		label.setAlignment(al);

		label.setPosition(10, 0);
		label.setWidth(this.getWidth() - 20);
	}

	/**
	 * Uses the caller's Image actors directly. Adding them here makes this group their parent and
	 * takes them out of any group they were in.
	 */
	public MyRadioButton1(Image imgOn, Image imgOff) {
		this.imgOn = imgOn;
		this.imgOn.setOrigin(imgOn.getWidth() / 2, imgOn.getWidth() / 2);
		this.imgOff = imgOff;
		this.imgOff.setOrigin(imgOff.getWidth() / 2, imgOff.getWidth() / 2);
		this.setSize(imgOn.getWidth(), imgOn.getHeight());
		this.setOrigin(this.getWidth() / 2, this.getHeight() / 2);
		addActor(imgOn);
		addActor(imgOff);
		setCheck(false);
		imgOn.addListener(clickedListener);
		imgOff.addListener(clickedListener);

	}

	public void setText(String text) {
		label.setText(text);
	}

	public String getText() {
		return label.getText().toString();
	}

	/**
	 * Both images stay attached and keep the listener; only their visibility changes, unlike
	 * MyRadioButton, which removes the hidden image.
	 */
	public void setCheck(boolean isCheck) {
		if (isCheck) {
			imgOff.setVisible(false);
			imgOn.setVisible(true);
			if (label != null)
				label.setColor(colorOn);
			checked = true;
		} else {
			imgOff.setVisible(true);
			imgOn.setVisible(false);
			if (label != null)
				label.setColor(colorOff);
			checked = false;

		}
	}

	/**
	 * Passing false detaches the listener from both images, so clicks stop toggling. The label
	 * already ignores touches.
	 */
	public void setClickable(boolean isClickable) {
		if (isClickable) {
			imgOn.addListener(clickedListener);
			imgOff.addListener(clickedListener);

		} else {
			imgOn.removeListener(clickedListener);
			imgOff.removeListener(clickedListener);
		}
	}

	public boolean getChecked() {
		return checked;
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

	class MyRadioButtonListener extends ClickListener {
		@Override
		public void clicked(InputEvent event, float x, float y) {
			super.clicked(event, x, y);
			BaseInfo.gI().startKeyboardNormal();
			// The state is flipped before the callback, so onCheckedChangeListener reads the new
			// value through getChecked.
			setCheck(!checked);
			onCheckedChangeListener();
		}

		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			// Dims the whole group while pressed, with no check for whether the listener is meant
			// to be active.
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

	public abstract void onCheckedChangeListener();
}
