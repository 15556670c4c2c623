/*
 * Pops up a panel of six throwable-item buttons for one target player, laid out in two rows of
 * three. openEff animates the panel open or closed by scaling it and keeps isOpen in step. Each
 * finished opening reloads the six prices from BaseInfo's item list. The IconEffect children call
 * back into openEff(false) and read player and mainScreen when clicked.
 */
package com.game.casino.philippinegame.player.groups;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.game.casino.philippinegame.player.ABSUser;
import com.game.casino.philippinegame.screen.MainScreen;
import com.game.casino.philippinegame.statics.BaseInfo;
import com.game.casino.philippinegame.statics.ItemID;

public class ChooseEffect extends Group{
	
	
	IconEffect eff_beer, eff_dep, eff_luudan, eff_rose, eff_tomato, eff_trung;
	public ABSUser player;
	public boolean isOpen;
	MainScreen mainScreen;

	public ChooseEffect(MainScreen mainScreen, ABSUser player){
		this.player = player;
		this.mainScreen = mainScreen;
		
		eff_beer = new IconEffect(this, ItemID.BIA);
		eff_dep = new IconEffect(this, ItemID.DEP);
		eff_luudan = new IconEffect(this, ItemID.BOM);
		eff_rose = new IconEffect(this, ItemID.HOAHONG);
		eff_tomato = new IconEffect(this, ItemID.CACHUA);
		eff_trung = new IconEffect(this, ItemID.TRUNG);
		
		addActor(eff_beer);
		addActor(eff_dep);
		addActor(eff_luudan);
		addActor(eff_rose);
		addActor(eff_tomato);
		addActor(eff_trung);
		
		eff_beer.setPosition(-50, -10);
		// Each column step is 1.25 times the icon width, leaving a quarter-width gap. With 60 px
		// icons the columns sit at x = -50, 25 and 100.
		eff_dep.setPosition(eff_beer.getX() + eff_beer.getWidth() * 5f/4 , eff_beer.getY());
		
		eff_luudan.setPosition(eff_dep.getX() + eff_dep.getWidth() * 5f/4 , eff_beer.getY());
		
		// The second row sits one icon height plus 5 px below the first.
		eff_rose.setPosition(eff_beer.getX(), eff_beer.getY()-eff_beer.getHeight() - 5);
		eff_tomato.setPosition(eff_dep.getX(), eff_rose.getY());
		eff_trung.setPosition(eff_luudan.getX(), eff_rose.getY());
		
		// isOpen is forced true so that openEff(false) takes its closing branch. The panel scales
		// to 0 and hides itself, so it starts out closed.
		isOpen = true;
		openEff(false);
	}
	
	/**
	 * This expects at least six entries in listVatPham, in the same order as the six buttons.
	 */
	public void initPrice(){
		eff_beer.setMoney(BaseInfo.gI().listVatPham.get(0).price);
		eff_dep.setMoney(BaseInfo.gI().listVatPham.get(1).price);
		eff_luudan.setMoney(BaseInfo.gI().listVatPham.get(2).price);
		eff_rose.setMoney(BaseInfo.gI().listVatPham.get(3).price);
		eff_tomato.setMoney(BaseInfo.gI().listVatPham.get(4).price);
		eff_trung.setMoney(BaseInfo.gI().listVatPham.get(5).price);
	}
	
	public void openEff(boolean isOpen){
		
		// A call that asks for the state already recorded starts no animation.
		if(isOpen){
			if(!this.isOpen){
				// A close still running would hide the panel after it opens.
				clearActions();
				setScale(0f);
				setVisible(true);
				addAction(Actions.sequence(Actions.scaleTo(1f, 1f, 0.2f), Actions.run(new Runnable() {
					
					@Override
					public void run() {
						initPrice();
					}
				})));
			}
		}else {
			
			if(this.isOpen){
				// The close starts from full scale, so the shrink always lasts 0.2 s.
				setScale(1);
				addAction(Actions.sequence(Actions.scaleTo(0f, 0f, 0.2f), Actions.run(new Runnable() {
					
					@Override
					public void run() {
						setVisible(false);
					}
				})));
			}
		}
		// The flag changes at once, before the animation ends.
		this.isOpen = isOpen;
		
	}
}
