/*
 * Dialog that holds a GroupNapTien as its content and passes product lists into it. Showing the
 * dialog first calls the UI's in-app purchase hook and then runs the base show logic.
 */
package com.game.casino.philippinegame.dialog.napxu;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.components.Product;
import com.game.casino.philippinegame.dialog.BaseDialog;

import java.util.ArrayList;

public class DialogNapTien extends BaseDialog {

	public DialogNapTien(Window.WindowStyle windowStyle, MainGame game) {
		super(windowStyle, game);
	}

	@Override
	public void initGroup() {
		groupDialog = new GroupNapTien(mainGame,this);
	}

	@Override
	public void onShow() {
		mainGame.ui.onShowInAppPurchase(); 
		super.onShow();
	}
	
	/**
	 * Casts groupDialog to GroupNapTien, so it relies on initGroup having set that field; any
	 * other group type throws ClassCastException.
	 */
	public void init(ArrayList<Product> listProduct,boolean isKM,String infoKM) {
		((GroupNapTien) groupDialog).init(listProduct,isKM,infoKM);
	}

}
