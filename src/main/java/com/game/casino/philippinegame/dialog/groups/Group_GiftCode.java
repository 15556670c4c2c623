/*
 * Collects a gift code in a text field and sends it to the server. Tapping the field opens the
 * game's own on-screen keyboard bound to that field. The OK button sends the text through
 * SendData.onSendGiftCode and closes the dialog, and show() empties the field so each opening
 * starts blank.
 */
package com.game.casino.philippinegame.dialog.groups;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.game.casino.philippinegame.ChildScrListener;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.clientserver.SendData;
import com.game.casino.philippinegame.dialog.BaseDialog;
import com.game.casino.philippinegame.dialog.BaseGroup;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.utils.MyButton;
import com.game.casino.philippinegame.utils.MyTextField;

public class Group_GiftCode extends BaseGroup {

	MyTextField	txtValue;


	public Group_GiftCode(MainGame mainGame, BaseDialog baseDialog) {
		super(mainGame, baseDialog);

	}

	@Override
	public void initGroup() {
		Image bkg = new Image(ResourceManager.shared().bkg_noti);
		// The background is 1.5 times its region width but keeps its height; the group takes the
		// same size with a centered origin.
		bkg.setSize(bkg.getWidth()*3/2, bkg.getHeight());
		addActor(bkg);
		this.setSize(bkg.getWidth(), bkg.getHeight());
		this.setOrigin(getWidth() / 2, getHeight() / 2);

		
		txtValue = new MyTextField("", ResourceManager.shared().skinMain);
		// 10 units of inner padding on both sides of the normal and focused backgrounds keep the
		// text off the field edges in either state.
		txtValue.getStyle().background.setLeftWidth(10);
		txtValue.getStyle().focusedBackground.setLeftWidth(10);
		txtValue.getStyle().background.setRightWidth(10);
		txtValue.getStyle().focusedBackground.setRightWidth(10);
		txtValue.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);

				// The keyboard is added, then bound to txtValue, then shown with a "Done" key, in
				// that order. The dismiss callback does nothing, so closing the keyboard leaves
				// the dialog open.
				dialog.mainGame.mainScreen.keyboard.onAddKeyBoard();
				dialog.mainGame.mainScreen.keyboard.onSetTextField(txtValue, false, "");
				dialog.mainGame.mainScreen.keyboard.onShow("Done", false, Group_GiftCode.this, new ChildScrListener() {

					@Override
					public void onChildScrDismiss() {

					}
				});
			}
		});
		// The field is two thirds of the panel width, centered horizontally and placed just below
		// the vertical middle.
		txtValue.setWidth(getWidth()*2/3);
		txtValue.setPosition(getWidth()/2-txtValue.getWidth()/2, getHeight()/2-10);
		addActor(txtValue);

		MyButton btnOK = new MyButton(ResourceManager.shared().atlasMain.findRegion("button"), "OK", ResourceManager.shared().fontbutton, Color.WHITE) {

			@Override
			public void precessClicked() {
				// An empty field does nothing and the dialog stays open. Any non-empty text,
				// spaces included, is sent as typed and the dialog hides.
				if(txtValue.getText().length()!=0){
					SendData.onSendGiftCode(txtValue.getText());
					dialog.onHide();
				}
			}
		};
		btnOK.setPosition(getWidth() / 2 - btnOK.getWidth() / 2, 25);
		addActor(btnOK);

		Label tinnhan = new Label("Gift code:", new Label.LabelStyle(ResourceManager.shared().fontbutton, Color.WHITE));
		tinnhan.setSize(getWidth(), 50);
		tinnhan.setAlignment(Align.center);
		// The prompt spans the full panel width with centered text, at a fixed y of 150.
		tinnhan.setPosition(0, 150);
		tinnhan.setTouchable(Touchable.disabled);
		addActor(tinnhan);

	}
	
	@Override
	public void show() {
		super.show();
		txtValue.setText("");
	}

	
}
