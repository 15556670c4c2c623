package com.game.casino.philippinegame.objects;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.casino.philippinegame.manager.ResourceManager;

/**
 * Promotion badge on the top-up button, drawn like the top-up panel's bonus badge. CommonGroup
 * keeps it hidden until the product list (ListernerServer.onListSkull) reports a promotion.
 * Non-touchable so taps reach the button under it.
 */
public class GroupPromo extends Group {
	public GroupPromo() {
		Image bkg = new Image(ResourceManager.shared().atlasMain.findRegion("infoKM"));
		setSize(bkg.getWidth(), bkg.getHeight());
		setTouchable(Touchable.disabled);
		addActor(bkg);
		Label lbl = new Label("Bonus", new Label.LabelStyle(ResourceManager.shared().font, Color.RED));
		addActor(lbl);
		lbl.setSize(getWidth(), getHeight());
		lbl.setAlignment(Align.center);
	}
}
