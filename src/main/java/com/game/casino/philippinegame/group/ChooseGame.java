/*
 * Lobby chooser: a horizontally scrolling row of five game icons, each with a RULES button and a
 * player-count label beneath it. Clicking an icon stores the matching GameID on MainGame, opens
 * the waiting dialog and sends the id as a byte. RULES opens the help dialog at the icon's index.
 * setInfo updates one count label on the render thread. The icon order, the click switch and the
 * setInfo mapping must stay aligned.
 */
package com.game.casino.philippinegame.group;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.clientserver.SendData;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.statics.GameID;
import com.game.casino.philippinegame.utils.MyButton;

public class ChooseGame extends Group {

	private ScrollPane scrollPane;
	private Table table;
	private MainGame game;
	private MyButton[] myListButtonGame,btn_huongdans;
	private Label[] numPlayer;
	private Image logo;

	public ChooseGame(final MainGame game) {
		
		Table table = new Table();
		scrollPane = new ScrollPane(table);
		scrollPane.setSize(960, 330);
		// Horizontal scrolling stays enabled and vertical scrolling is disabled.
		scrollPane.setScrollingDisabled(false, true);
		// The group's y is still 0 here, so the pane sits at y -50.
		scrollPane.setY(getY()-50);
		addActor(scrollPane);
		
		this.game = game;
		String[] btn = new String[] { "icon_game_tongits", "icon_game_tongits_laban", "icon_game_pusoydos", "icon_game_lucky9",
				"icon_game_pekwa" };
		myListButtonGame = new MyButton[btn.length];
		btn_huongdans = new MyButton[btn.length];
		numPlayer = new Label[btn.length];
		for (int i = 0; i < btn.length; i++) {
			final int id = i;
			myListButtonGame[i] = new MyButton(ResourceManager.shared().atlasMain.findRegion(btn[i])) {
				@Override
				public void precessClicked() {
					// The icon index maps to a GameID in the same order as the btn names: 0
					// TONGITS, 1 TONGITSLABAN, 2 PUSOYDOS, 3 LUCKY9, 4 PEKWA.
					switch (id) {
					case 0:
						game.gameID = GameID.TONGITS;
						game.mainScreen.dialogWaitting.onShow();
						SendData.onSendGameID((byte) game.gameID);
						break;
					case 1:
						game.gameID = GameID.TONGITSLABAN;
						game.mainScreen.dialogWaitting.onShow();
						SendData.onSendGameID((byte) game.gameID);
						break;
					case 2:
						game.gameID = GameID.PUSOYDOS;
						game.mainScreen.dialogWaitting.onShow();
						SendData.onSendGameID((byte) game.gameID);
						break;
					case 3:
						game.gameID = GameID.LUCKY9;
						game.mainScreen.dialogWaitting.onShow();
						SendData.onSendGameID((byte) game.gameID);
						break;
					case 4:
						game.gameID = GameID.PEKWA;
						game.mainScreen.dialogWaitting.onShow();
						SendData.onSendGameID((byte) game.gameID);
						break;
					}
				}
			};
			btn_huongdans[i] = new MyButton(ResourceManager.shared().atlasMain.findRegion("btn_red"), "RULES", ResourceManager.shared().font, Color.YELLOW) {
				@Override
				public void precessClicked() {
					// Passes the icon index, not the GameID, so the help dialog must use the same
					// ordering.
					game.mainScreen.dialogHuongDan.onShow(id);
				}
			};
			myListButtonGame[i].setOrigin(myListButtonGame[i].getWidth() / 2, myListButtonGame[i].getHeight() / 2);
			table.add(myListButtonGame[i]).expand();

			btn_huongdans[i].setOrigin(btn_huongdans[i].getWidth() / 2, btn_huongdans[i].getHeight() / 2);
			myListButtonGame[i].addActor(btn_huongdans[i]);
			// RULES is centred under the icon with a 30 gap. Icons 0 and 1 override this below
			// with gaps of 33 and 38.
			btn_huongdans[i].setPosition(myListButtonGame[i].getWidth() / 2 - btn_huongdans[i].getWidth() / 2, -btn_huongdans[i].getHeight() - 30);
			if (i == 1)
				btn_huongdans[i].setPosition(myListButtonGame[i].getWidth() / 2 - btn_huongdans[i].getWidth() / 2, -btn_huongdans[i].getHeight() - 38);
			if(i == 0)
				btn_huongdans[i].setPosition(myListButtonGame[i].getWidth() / 2 - btn_huongdans[i].getWidth() / 2, -btn_huongdans[i].getHeight() - 33);
			// Starts blank until setInfo fills it. It sits 2 above the RULES button, between that
			// button and the icon.
			numPlayer[i] = new Label("   ", new Label.LabelStyle(ResourceManager.shared().font, Color.YELLOW));
			numPlayer[i].setFontScale(.8f);
			numPlayer[i].setWidth(btn_huongdans[i].getWidth());
			numPlayer[i].setAlignment(Align.center);
			myListButtonGame[i].addActor(numPlayer[i]);
			numPlayer[i].setPosition(btn_huongdans[i].getX(), btn_huongdans[i].getY() + btn_huongdans[i].getHeight() + 2);

		}
		// Height 0 with childrenOnly touch, so only the children receive input; the group itself
		// takes no hits.
		setSize(960, 0);
		this.setTouchable(Touchable.childrenOnly);
		logo = new Image(ResourceManager.shared().atlasMain.findRegion("logo"));
		logo.setOrigin(logo.getWidth() / 2, logo.getHeight() / 2);
		// Logo is centred horizontally at y 540 - 2*height + 10. toBack draws it behind the scroll
		// pane added earlier.
		logo.setPosition(getWidth() / 2 - logo.getWidth() / 2, 540 - logo.getHeight()*2 + 10);
		logo.setTouchable(Touchable.disabled);
		addActor(logo);
		logo.toBack();
	}

	public void setInfo(final int gameID,final int wait,final int playing) {
		Gdx.app.postRunnable(new Runnable() {
			
			@Override
			public void run() {
				// Maps each GameID back to its icon index. Ids not listed are ignored and change
				// no label.
				switch (gameID) {
				case GameID.TONGITS:
					numPlayer[0].setText(wait + " wait, " + playing + " playing");
					break;
				case GameID.PUSOYDOS:
					numPlayer[2].setText(wait + " wait, " + playing + " playing");
					break;
				case GameID.TONGITSLABAN:
					numPlayer[1].setText(wait + " wait, " + playing + " playing");
					break;
				case GameID.LUCKY9:
					numPlayer[3].setText(wait + " wait, " + playing + " playing");
					break;
				case GameID.PEKWA:
					numPlayer[4].setText(wait + " wait, " + playing + " playing");
					break;
				}
			}
		});
		
	}

}
