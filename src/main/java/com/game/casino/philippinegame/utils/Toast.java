package com.game.casino.philippinegame.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.screen.MainScreen;

/**
 * Short message near the bottom of the dialog stage that fades in, stays 2 seconds and fades out.
 * showToast may be called from the network thread, so it posts its work to the render thread.
 */
public class Toast extends Label {

	private MainScreen screen;

	public Toast(MainScreen screen) {
		super("", new LabelStyle(ResourceManager.shared().font, Color.WHITE));
		this.screen = screen;
		getStyle().background = new TextureRegionDrawable(ResourceManager.shared().bkg_noti);
		setAlignment(Align.center);
		setTouchable(Touchable.disabled);
	}

	public void showToast(final String text) {
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				setText(text);
				setSize(getPrefWidth() + 40, getPrefHeight() + 16);
				setPosition(480 - getWidth() / 2, 100);
				clearActions();
				getColor().a = 0;
				// Re-adding puts the toast above the dialogs already shown.
				screen.stageDialog.addActor(Toast.this);
				addAction(Actions.sequence(Actions.fadeIn(0.2f), Actions.delay(2f), Actions.fadeOut(0.4f), Actions.removeActor()));
			}
		});
	}
}
