/*
 * Builds a tappable scene2d group from one image and, in the text constructors, a centred wrapping
 * label drawn over it. Subclasses supply precessClicked. The shared MyButtonListener dims the
 * group to half alpha on touch down and restores it on touch up. On a click while not disabled it
 * calls BaseInfo.gI().startKeyboardNormal(), then precessClicked, then a short scale pulse. The
 * isDisable flag, set through setDisabled, is the only state the listener reads, and the size
 * overrides keep the image and label matching the group.
 */
package com.game.casino.philippinegame.utils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.game.casino.philippinegame.statics.BaseInfo;

public abstract class MyButton extends Group {
	private Image image;
	private Label label;
	private boolean isDisable = false;
	/**
	 * Needs the label, so it only works after a text constructor. Insets the label 10 units from
	 * the left and narrows it by 20, leaving equal margins: a 200-wide button gets a label
	 * spanning x 10 to 190.
	 */
	public void setAlign(int al) {
		label.setAlignment(al);

		label.setPosition(10, 0);
		label.setWidth(this.getWidth() - 20);
	}

	/**
	 * Image-only form: no label is created, and the listener is attached to the image rather than
	 * the group.
	 */
	public MyButton(TextureRegion region) {
		image = new Image(region);
		image.setOrigin(image.getWidth() / 2, image.getWidth() / 2);
		// This runs the overridden setSize while label is still null, which is why that override
		// checks for null.
		this.setSize(image.getWidth(), image.getHeight());
		// A centred origin makes the scale pulse grow around the middle rather than the
		// bottom-left corner.
		this.setOrigin(this.getWidth() / 2, this.getHeight() / 2);
		addActor(image);
		image.addListener(clickedListener);
	}

	public void setImage(TextureRegion region) {
		image.setDrawable(new TextureRegionDrawable(region));
	}

	public void setText(String text) {
		label.setText(text);
	}

	public String getText() {
		return label.getText().toString();
	}

	public MyButton(TextureRegion region, String text, BitmapFont font,
					Color fontColor) {
		image = new Image(region);
		image.setOrigin(image.getWidth() / 2, image.getWidth() / 2);
		this.setSize(image.getWidth(), image.getHeight());
		this.setOrigin(this.getWidth() / 2, this.getHeight() / 2);
		LabelStyle style = new LabelStyle(font, fontColor);
		label = new Label(text, style);
		// The label covers the whole button and wraps, so long text breaks onto extra lines inside
		// the image's bounds.
		label.setSize(this.getWidth(), this.getHeight());
		label.setAlignment(Align.center);
		label.setWrap(true);
		// Keeps the label out of hit detection, so touches over the text reach the group's
		// listener.
		label.setTouchable(Touchable.disabled);
		addActor(image);
		if (label != null)
			addActor(label);
		// Listening on the group catches touches on any child, unlike the image-only constructor.
		addListener(clickedListener);
	}

	public MyButton(TextureRegion region, String text, BitmapFont font,
					Color fontColor, float fontScale) {
		image = new Image(region);
		image.setOrigin(image.getWidth() / 2, image.getWidth() / 2);
		this.setSize(image.getWidth(), image.getHeight());
		this.setOrigin(this.getWidth() / 2, this.getHeight() / 2);
		LabelStyle style = new LabelStyle(font, fontColor);
		label = new Label(text, style);
		label.setSize(this.getWidth(), this.getHeight());
		label.setAlignment(Align.center);
		label.setWrap(true);
		// Scales the glyphs: for example, 0.8 draws them at 80% of the font's size.
		label.setFontScale(fontScale);
		label.setTouchable(Touchable.disabled);
		addActor(image);
		if (label != null)
			addActor(label);
		addListener(clickedListener);
	}

	/**
	 * Instance initialisers run before any constructor body, so this listener already exists when
	 * the constructors attach it.
	 */
	MyButtonListener clickedListener = new MyButtonListener();

	/**
	 * An inner class, so addAction here acts on the enclosing button, not on the listener.
	 */
	class MyButtonListener extends ClickListener {
		@Override
		public void clicked(InputEvent event, float x, float y) {
			super.clicked(event, x, y);
			if (!isDisable) {
				BaseInfo.gI().startKeyboardNormal();
				precessClicked();
				addActionClicked();
			}

		}

		@Override
		public boolean touchDown(InputEvent event, float x, float y,
								 int pointer, int button) {
			if (!isDisable) {
				// Fades the whole group, image and label together, while the pointer is held.
				addAction(Actions.alpha(0.5f));
			}
			return super.touchDown(event, x, y, pointer, button);
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
							int button) {
			if (!isDisable)
				addAction(Actions.alpha(1f));
			super.touchUp(event, x, y, pointer, button);
		}
	}

	/**
	 * Grows to 110% over 0.2 s, then eases back to full size over 0.2 s with pow3Out, giving a 0.4
	 * s pulse around the centred origin. Exceptions from queuing the action are swallowed.
	 */
	public void addActionClicked() {
		ScaleToAction action = Actions.scaleTo(1f, 1f, .2f);
		action.setInterpolation(Interpolation.pow3Out);
		try {
			this.addAction(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, .2f),
					action));
		} catch (Exception e) {
		}

	}

	public abstract void precessClicked();

	/**
	 * Greys the label, if any, and drops the image to 30% alpha. Re-enabling sets the label to white,
	 * not to the colour given at construction or through setTextColor.
	 */
	public void setDisabled(boolean disable) {
		isDisable = disable;
		if (isDisable) {
			if (label != null)
				label.setColor(Color.GRAY);
			image.setColor(1, 1, 1, .3f);
		} else {
			if (label != null)
				label.setColor(Color.WHITE);
			image.setColor(1, 1, 1, 1);
		}
	}

	public void setTextColor(Color color) {
		label.setColor(color);
	}

	/**
	 * Each size setter stretches the image and label to the new bounds. The label can be null in
	 * the image-only form and during construction.
	 */
	public void setWidth(float width) {
		super.setWidth(width);
		image.setWidth(width);
		if (label != null)
			label.setWidth(width);
	}

	public void setHeight(float height) {
		super.setHeight(height);
		image.setHeight(height);
		if (label != null)
			label.setHeight(height);
	}

	public void setSize(float width, float height) {
		super.setSize(width, height);
		image.setWidth(width);
		image.setHeight(height);
		if (label != null) {
			label.setWidth(width);
			label.setHeight(height);
		}

	}

	public void setFontScale(float fontScale) {
		if (label != null)
			label.setFontScale(fontScale);
	}

	public Image getImage() {
		return image;
	}
}
