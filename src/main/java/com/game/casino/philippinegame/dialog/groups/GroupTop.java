/*
 * Builds a leaderboard panel with three tabs: the "Top Ginto" list and two ranking lists, current
 * month and last month, which share one scroll pane and a game chooser. Each tab click goes
 * through setTop. setTop swaps which pane is visible, repaints the tab images so the chosen one
 * uses the btn_room1 region, asks the server for data through SendData and raises the shared
 * waiting dialog. Replies come back through setListDaiGia and setListCaoThu, which rebuild the
 * table rows on the render thread, and show() uses typeClass to refresh the right ranking when the
 * panel reopens.
 */
package com.game.casino.philippinegame.dialog.groups;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.clientserver.SendData;
import com.game.casino.philippinegame.components.FriendInfo;
import com.game.casino.philippinegame.dialog.BaseDialog;
import com.game.casino.philippinegame.dialog.BaseGroup;
import com.game.casino.philippinegame.group.MiniChooseGame;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.objects.TopPlayer;
import com.game.casino.philippinegame.statics.GameID;

import java.util.ArrayList;

public class GroupTop extends BaseGroup {

	private Table				tableClassed, tableRich;
	private ScrollPane			scrollClassed, scrollPaneRich;
	/**
	 * TopPlayer rows now placed in each table, kept so the next reply can call remove() on them
	 * before new rows are added.
	 */
	private ArrayList<TopPlayer>	topRich	= new ArrayList<TopPlayer>();
	private ArrayList<TopPlayer>	topClassed	= new ArrayList<TopPlayer>();
	private MiniChooseGame		mChooseGame;

	private Image				btnDaiGia, btnCaoThu,btnCaoThuLastMonth;
	/**
	 * Month flag that show() passes to SendData.onGetTopClass: 1 after the Monthly tab, 0 after
	 * the Last Month tab; it starts at 1.
	 */
	private int				typeClass = 1;

	public GroupTop(MainGame mainGame, BaseDialog baseDialog) {
		super(mainGame, baseDialog);
		

	}

	@Override
	public void initGroup() {
		Image bkg = new Image(ResourceManager.shared().bkg_noti);
		addActor(bkg);
		// The background is drawn at twice its region size, and the group takes that size with a
		// centered origin so scaling and rotation pivot on the middle.
		bkg.setSize(bkg.getWidth() * 2, bkg.getHeight() * 2);
		this.setSize(bkg.getWidth(), bkg.getHeight());
		this.setOrigin(getWidth() / 2, getHeight() / 2);

		
		btnDaiGia = new Image(ResourceManager.shared().atlasMain.findRegion("btn_room1"));
		btnCaoThu = new Image(ResourceManager.shared().atlasMain.findRegion("btn_room2"));
		btnCaoThuLastMonth = new Image(ResourceManager.shared().atlasMain.findRegion("btn_room2"));


		// Centers three tabs side by side: with a panel 800 wide and tabs 200 wide, margin is 100
		// and the tabs start at x 100, 300 and 500. Each tab's top third sticks out above the
		// panel edge.
		float margin = (this.getWidth() - btnCaoThu.getWidth() * 3) / 2;
		btnDaiGia.setPosition(margin, getHeight() - btnDaiGia.getHeight() * 2 / 3);
		btnCaoThu.setPosition(btnDaiGia.getWidth() + margin, btnDaiGia.getY());
		btnCaoThuLastMonth.setPosition(btnDaiGia.getWidth()*2 + margin, btnDaiGia.getY());

		addActor(btnDaiGia);
		addActor(btnCaoThu);
		addActor(btnCaoThuLastMonth);

		Label daigia = new Label("Top Ginto", new Label.LabelStyle(ResourceManager.shared().font, Color.WHITE));
		// Labels ignore touches so a click on the text reaches the tab image underneath and fires
		// its listener.
		daigia.setTouchable(Touchable.disabled);
		daigia.setSize(btnDaiGia.getWidth(), btnDaiGia.getHeight());
		daigia.setAlignment(Align.center);
		daigia.setPosition(btnDaiGia.getX(), btnDaiGia.getY());
		daigia.setFontScale(0.9f);
		addActor(daigia);

		Label caothu = new Label("Monthly Top 20", new Label.LabelStyle(ResourceManager.shared().font, Color.WHITE));
		caothu.setTouchable(Touchable.disabled);
		caothu.setSize(btnCaoThu.getWidth(), btnCaoThu.getHeight());
		caothu.setAlignment(Align.center);
		caothu.setFontScale(0.9f);
		caothu.setPosition(btnCaoThu.getX(), btnCaoThu.getY());
		addActor(caothu);
		
		Label caothuLastMonth = new Label("Last Month Top 20", new Label.LabelStyle(ResourceManager.shared().font, Color.WHITE));
		caothuLastMonth.setTouchable(Touchable.disabled);
		caothuLastMonth.setSize(btnCaoThuLastMonth.getWidth(), btnCaoThuLastMonth.getHeight());
		caothuLastMonth.setAlignment(Align.center);
		caothuLastMonth.setFontScale(0.9f);
		caothuLastMonth.setPosition(btnCaoThuLastMonth.getX(), btnCaoThuLastMonth.getY());
		addActor(caothuLastMonth);

		tableRich = new Table();
		scrollPaneRich = new ScrollPane(tableRich, ResourceManager.shared().skinMain);
		scrollPaneRich.setScrollingDisabled(true, false);
		// Fills the panel below the tabs with 20 units of margin on each side and a 30-unit gap at
		// the bottom.
		scrollPaneRich.setSize(getWidth() - 40, getHeight() - btnDaiGia.getHeight() - 30);
		scrollPaneRich.setPosition(getWidth() / 2 - scrollPaneRich.getWidth() / 2, 30);
		addActor(scrollPaneRich);

		mChooseGame = new MiniChooseGame(bkg.getWidth(), mainGame);
		// Placed relative to the tab row; it is added to the group after scrollClassed so it draws
		// over that pane.
		mChooseGame.setPosition(scrollPaneRich.getX() - 15, btnCaoThu.getY() - mChooseGame.getHeight() - 120);

		tableClassed = new Table();
		scrollClassed = new ScrollPane(tableClassed, ResourceManager.shared().skinMain);
		scrollClassed.setScrollingDisabled(true, false);
		// Shorter than the rich pane by the chooser height plus 80 but sharing its bottom-left
		// corner, which leaves room above it for the chooser.
		scrollClassed.setSize(scrollPaneRich.getWidth(), scrollPaneRich.getHeight() - mChooseGame.getHeight() - 80);
		scrollClassed.setPosition(scrollPaneRich.getX(), scrollPaneRich.getY());
		addActor(scrollClassed);
		// Starts on the "Top Ginto" tab: the ranking pane and the chooser stay hidden until
		// setTop(1) or setTop(2).
		scrollClassed.setVisible(false);

		addActor(mChooseGame);
		mChooseGame.setVisible(false);


		btnDaiGia.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				setTop(0);
				super.clicked(event, x, y);
			}
		});
		

		btnCaoThu.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				
				setTop(1);

				super.clicked(event, x, y);
				// typeClass is set after setTop returns, so setTop does not read it; show() reads
				// it on the next opening.
				typeClass = 1;
			}
		});
		
		btnCaoThuLastMonth.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				
				setTop(2);

				super.clicked(event, x, y);
				typeClass = 0;
			}
		});

	}

	/**
	 * Switches the visible tab: 0 is the "Top Ginto" list, 1 the current-month ranking and 2 the
	 * last-month ranking; any other value changes nothing. Each branch sends a request and shows
	 * the waiting dialog, and the reply is drawn later by setListDaiGia or setListCaoThu.
	 */
	public void setTop(int type) {
		
		if (type == 0) {
			SendData.onGetTop10(0);
			mainGame.mainScreen.dialogWaitting.onShow();
			if (topRich.isEmpty())
				SendData.onGetTop10(0);
			scrollPaneRich.setVisible(true);
			scrollClassed.setVisible(false);
			mChooseGame.setVisible(false);

			btnDaiGia.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasMain.findRegion("btn_room1")));
			btnCaoThu.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasMain.findRegion("btn_room2")));
			btnCaoThuLastMonth.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasMain.findRegion("btn_room2")));
		} else if (type == 1) {
			// The chooser resets to its first entry, and the ranking request goes out for
			// GameID.TONGITS with month flag 1; type 2 does the same with flag 0.
			mChooseGame.setType(1);
			mChooseGame.setSelected(0);
			SendData.onGetTopClass(1, GameID.TONGITS);
			mainGame.mainScreen.dialogWaitting.onShow();

			scrollPaneRich.setVisible(false);
			scrollClassed.setVisible(true);
			mChooseGame.setVisible(true);

			btnCaoThu.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasMain.findRegion("btn_room1")));
			btnDaiGia.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasMain.findRegion("btn_room2")));
			btnCaoThuLastMonth.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasMain.findRegion("btn_room2")));
		}else if (type == 2) {
			mChooseGame.setType(0);
			mChooseGame.setSelected(0);
			SendData.onGetTopClass(0, GameID.TONGITS);
			mainGame.mainScreen.dialogWaitting.onShow();

			scrollPaneRich.setVisible(false);
			scrollClassed.setVisible(true);
			mChooseGame.setVisible(true);

			btnCaoThuLastMonth.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasMain.findRegion("btn_room1")));
			btnCaoThu.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasMain.findRegion("btn_room2")));
			btnDaiGia.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasMain.findRegion("btn_room2")));
		}

	}

	/**
	 * May be called from a network thread, so the rebuild is posted to the render thread, where
	 * scene actors can be changed. The parameter shadows the field, so the field is reached
	 * through GroupTop.this. Old rows get remove() and the list is cleared, then one table row per
	 * FriendInfo is appended in list order; an empty list leaves the table empty.
	 */
	public void setListCaoThu(final ArrayList<FriendInfo> topClassed) {

		Gdx.app.postRunnable(new Runnable() {

			@Override
			public void run() {

				for (int i = 0; i < GroupTop.this.topClassed.size(); i++)
					GroupTop.this.topClassed.get(i).remove();
				GroupTop.this.topClassed.clear();
				for (int i = 0; i < topClassed.size(); i++) {
					TopPlayer topi = new TopPlayer(topClassed.get(i), GroupTop.this);
					GroupTop.this.topClassed.add(topi);
					tableClassed.add(topi);
					tableClassed.row();
				}

			}
		});
	}

	/**
	 * Same rebuild as setListCaoThu, applied to the rich table and its row list.
	 */
	public void setListDaiGia(final ArrayList<FriendInfo> topRich) {
		Gdx.app.postRunnable(new Runnable() {

			@Override
			public void run() {

				for (int i = 0; i < GroupTop.this.topRich.size(); i++)
					GroupTop.this.topRich.get(i).remove();
				GroupTop.this.topRich.clear();
				for (int i = 0; i < topRich.size(); i++) {
					TopPlayer topi = new TopPlayer(topRich.get(i), GroupTop.this);
					GroupTop.this.topRich.add(topi);
					tableRich.add(topi);
					tableRich.row();
				}

			}
		});

	}

	@Override
	public void show() {
		super.show();
		if(scrollPaneRich.isVisible()){
			SendData.onGetTop10(0);
			mainGame.mainScreen.dialogWaitting.onShow();
		}else{
			mChooseGame.setSelected(0);
			SendData.onGetTopClass(typeClass, GameID.TONGITS);
		}
		
	}

}
