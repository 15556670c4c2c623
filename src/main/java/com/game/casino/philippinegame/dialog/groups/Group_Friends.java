/*
 * Displays a scrollable, top-aligned list of friends, one TopPlayer row per FriendInfo, under a
 * centered "Friends" title. initGroup builds the frame, then fills it with 19 generated entries
 * that share one name, balance and win count and differ only in avatar id (1 through 19).
 * setListFriend replaces all rows at once and can be called again later with a new list.
 */
package com.game.casino.philippinegame.dialog.groups;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.components.FriendInfo;
import com.game.casino.philippinegame.dialog.BaseDialog;
import com.game.casino.philippinegame.dialog.BaseGroup;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.objects.TopPlayer;

import java.util.ArrayList;

public class Group_Friends extends BaseGroup {

	private Table					table;
	private ScrollPane			scrollPane;
	private ArrayList<TopPlayer>	listFriend	= new ArrayList<TopPlayer>();

	public Group_Friends(MainGame mainGame, BaseDialog baseDialog) {
		super(mainGame, baseDialog);
	}

	@Override
	public void initGroup() {
		Image bkg = new Image(ResourceManager.shared().bkg_noti);
		addActor(bkg);
		// The frame is twice the background region in each direction, and the group takes that
		// size with a centered origin.
		bkg.setSize(bkg.getWidth() * 2, bkg.getHeight() * 2);
		this.setSize(bkg.getWidth(), bkg.getHeight());
		this.setOrigin(getWidth() / 2, getHeight() / 2);
		
		Image img = new Image(ResourceManager.shared().atlasMain.findRegion("btn_room1"));
		// The title image is centered horizontally with its top third sticking out above the
		// frame; both it and the label ignore touches.
		img.setPosition(getWidth() / 2 - img.getWidth() / 2, getHeight() - img.getHeight() * 2 / 3);
		img.setTouchable(Touchable.disabled);
		addActor(img);

		Label tinnhan = new Label("Friends", new Label.LabelStyle(ResourceManager.shared().font, Color.WHITE));
		tinnhan.setSize(getWidth(), img.getHeight());
		tinnhan.setAlignment(Align.center);
		tinnhan.setPosition(0, img.getY());
		tinnhan.setTouchable(Touchable.disabled);
		addActor(tinnhan);

		table = new Table();
		// Top alignment keeps a short list at the top of the pane instead of centering it
		// vertically.
		table.align(Align.top);
		scrollPane = new ScrollPane(table, ResourceManager.shared().skinMain);
		scrollPane.setScrollingDisabled(true, false);
		// The width leaves 20 units on each side; the height leaves 80 units, and the pane starts
		// 30 above the bottom.
		scrollPane.setSize(getWidth() - 40, getHeight() - 80);
		scrollPane.setPosition(getWidth() / 2 - scrollPane.getWidth() / 2, 30);
		addActor(scrollPane);
		
		ArrayList<FriendInfo> listFriends = new ArrayList<FriendInfo>();
		// The loop starts at 1 and stops before 20, which gives 19 entries with avatar ids 1 to
		// 19.
		for(int i=1;i<20;i++){
			FriendInfo info = new FriendInfo();
			info.idAvatar = i;
			info.name = "Meow";
			info.money = 10000;
			info.win = 10;
			info.type = FriendInfo.Type.FRIEND;
			listFriends.add(info);
		}
		setListFriend(listFriends);
	}
	
	/**
	 * The rebuild is posted to the render thread, so it runs on a later frame, and callers on
	 * other threads can use it. Previous rows get remove() and are forgotten before the new ones
	 * are added, one per table row in list order; an empty list leaves the table empty.
	 */
	public void setListFriend(final ArrayList<FriendInfo> listFriends) {

		Gdx.app.postRunnable(new Runnable() {

			@Override
			public void run() {

				for (int i = 0; i < listFriend.size(); i++)
					listFriend.get(i).remove();
				listFriend.clear();
				for (int i = 0; i < listFriends.size(); i++) {
					TopPlayer topi = new TopPlayer(listFriends.get(i), Group_Friends.this);
					listFriend.add(topi);
					table.add(topi);
					table.row();
				}

			}
		});
	}

}
