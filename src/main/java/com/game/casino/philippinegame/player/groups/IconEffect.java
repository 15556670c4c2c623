/*
 * Draws one button of the item panel: a background, an icon chosen by item id, and a yellow price
 * label. A click closes the owning ChooseEffect. If the player's money exceeds the price set
 * through setMoney, it sends a throw request with the target's name and the item id; otherwise it
 * shows a not-enough-money toast.
 */
package com.game.casino.philippinegame.player.groups;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.casino.philippinegame.clientserver.SendData;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.statics.BaseInfo;
import com.game.casino.philippinegame.statics.ConstantString;
import com.game.casino.philippinegame.statics.ItemID;

public class IconEffect extends Group{
	int price;
	ChooseEffect chooseEffect;
	Label money;
	
	public IconEffect(final ChooseEffect chooseEffect, final int id){
		this.chooseEffect = chooseEffect;
		Image bkg = new Image(ResourceManager.shared().atlasMain.findRegion("eff_bkg"));
		setSize(bkg.getWidth(), bkg.getHeight());
		// Only the background listens for clicks; the icon and label are touch-disabled so that
		// clicks on them reach it.
		bkg.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				chooseEffect.openEff(false);
				// The comparison is strict, so money equal to the price counts as too little.
				// Until initPrice runs, price is 0 and any positive balance passes.
				if(BaseInfo.gI().mainInfo.money > price)
					SendData.onNemVatPham(chooseEffect.player.getName(), (byte)id);
				else 
					chooseEffect.mainScreen.toast.showToast(ConstantString.khongDuTien);
			}
		});
		addActor(bkg);
		String name = "";
		// Maps each of the six item ids to its icon region in the main atlas.
		switch (id) {
		case ItemID.BIA:
			name = "eff_beer";
			break;
		case ItemID.DEP:
			name = "eff_dep";
			break;
		case ItemID.BOM:
			name = "eff_luudan";
			break;
		case ItemID.HOAHONG:
			name = "eff_rose";
			break;
		case ItemID.CACHUA:
			name = "eff_tomato";
			break;
		case ItemID.TRUNG:
			name = "eff_trung";
			break;
		}
		Image icon = new Image(ResourceManager.shared().atlasMain.findRegion(name));
		icon.setTouchable(Touchable.disabled);
		icon.setPosition(bkg.getX() + bkg.getWidth()/2 - icon.getWidth()/2, bkg.getY() + bkg.getHeight()/2 - icon.getHeight()/2);
		addActor(icon);
		money = new Label("100", new Label.LabelStyle(ResourceManager.shared().font, Color.YELLOW));
		money.setTouchable(Touchable.disabled);
		money.setWidth(bkg.getWidth());
		money.setFontScale(0.7f);
		// The label sits at a fixed offset inside the background and is drawn at 70% size.
		money.setPosition(20, 30);
		addActor(money);
	}
	
	public void setMoney(int money){
		price = money;
		// A zero price shows an empty label instead of a formatted 0.
		if(money == 0)
			this.money.setText("");
		else
			this.money.setText(BaseInfo.formatMoney(money));
	}
}
