/*
 * Builds a lobby screen with fixed column headers, "play now" and refresh buttons, four room tabs,
 * a table-creation form and a scrollable list of tables. Clicking a room tab calls reSetRoom,
 * which checks the player's money against that room's range before sending a join request.
 * setInfoRoom fills the tab captions from screen.game.listRoom. createScollPane is called with
 * each new table list: it swaps out the previous scroll pane and passes that list's bet range to
 * createTable. setInfoRoom and reSetRoom post their UI work to the render thread through
 * Gdx.app.postRunnable.
 */
package com.game.casino.philippinegame.stagegame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.game.casino.philippinegame.ChildScrListener;
import com.game.casino.philippinegame.clientserver.SendData;
import com.game.casino.philippinegame.components.TableItem;
import com.game.casino.philippinegame.group.CommonGroup;
import com.game.casino.philippinegame.group.CreateTable;
import com.game.casino.philippinegame.group.NumberPlayer;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.screen.MainScreen;
import com.game.casino.philippinegame.stagegame.base.GameStage;
import com.game.casino.philippinegame.statics.BaseInfo;
import com.game.casino.philippinegame.statics.GameID;
import com.game.casino.philippinegame.statics.MyColor;
import com.game.casino.philippinegame.utils.MyButton;

import java.util.ArrayList;

public class RoomStage extends  GameStage {

	BitmapFont font;
	private int gameId;
	Music music_bg;
	byte nextScreen;
	/**
	 * The initial 81 is overwritten with 30 in the constructor before it is read.
	 */
	float ybkgListroom = 81f;
	public CommonGroup commonGroup;
	private Sprite bkgListroom;
	float xbkgListroom;
	/**
	 * wListroom and hListroom size both the scroll pane and each row: 94% of the panel sprite's
	 * width and 80% of its height minus 5, so a 900-wide sprite gives 846.
	 */
	float wListroom;
	float hListroom;

	/**
	 * Two striped row styles, chosen by the count of rows actually shown so the stripes stay
	 * alternating when full tables are skipped.
	 */
	private TextButton.TextButtonStyle[] rowStyles;
	private Label lblTable;
	private Label lb_status;
	private Label lblCuoc;
	private Label lblPlayerNumber;

	private MyButton btn_choingay;
	private MyButton btn_refresh;

	private Sprite sp_background;

	ScrollPane scrollPane;

	/**
	 * btn_room and lb_room are parallel arrays of four; setInfoRoom and reSetRoom index both by
	 * the same room position.
	 */
	private Image[] btn_room;
	private Label[] lb_room;
 
	Table table;
	public RoomStage(final MainScreen screen) {
		super(screen);
		commonGroup = new CommonGroup(screen.game);
		bkgListroom = new Sprite(ResourceManager.shared().khungchonphong);
		xbkgListroom = 20;
		ybkgListroom = 30;
		// The panel is drawn 5 units below ybkgListroom, at y 25.
		bkgListroom.setPosition(xbkgListroom, ybkgListroom- 5);
		wListroom = bkgListroom.getWidth() *0.94f;
		hListroom = bkgListroom.getHeight() * 0.80f - 5;

		rowStyles = new TextButton.TextButtonStyle[2];
		TextButton.TextButtonStyle rowStyle;
		rowStyle = new TextButton.TextButtonStyle();
		rowStyle.font = ResourceManager.shared().font;
		rowStyle.down = new TextureRegionDrawable(ResourceManager.shared().bkgrow2);
		rowStyle.up =  new TextureRegionDrawable(ResourceManager.shared().dtht2);
		rowStyles[0] = rowStyle;
		rowStyle = new TextButton.TextButtonStyle();
		rowStyle.font = ResourceManager.shared().font;
		rowStyle.down = new TextureRegionDrawable(ResourceManager.shared().bkgrow2);
		rowStyle.up =  new TextureRegionDrawable(ResourceManager.shared().bkgrow1);
		rowStyles[1] = rowStyle;

		
		// Each header is 24% of the panel width, and the offsets overlap them. For a width of 800,
		// wLb is 192, so Table sits at 0, Status at 144, Bet at 306 and Player at 498.
		float wLb = bkgListroom.getWidth() * 0.24f;
		float yLb = ybkgListroom + bkgListroom.getHeight() - 50;
		Label.LabelStyle style = new Label.LabelStyle(ResourceManager.shared().font, Color.WHITE);
		lblTable = new Label("Table", style);
		lblTable.setPosition(0, yLb);
		lblTable.setWidth(wLb);
		lblTable.setAlignment(Align.center);
		addActor(lblTable);
		lb_status = new Label("Status", style);
		lb_status.setPosition(lblTable.getX() + wLb * 3 / 4, yLb);
		lb_status.setWidth(wLb);
		lb_status.setAlignment(Align.center);
		addActor(lb_status);
		lblCuoc = new Label("Bet", style);
		lblCuoc.setPosition(lb_status.getX() + wLb - 30, yLb);
		lblCuoc.setWidth(wLb);
		lblCuoc.setAlignment(Align.center);
		addActor(lblCuoc);
		lblPlayerNumber = new Label("Player", style);
		lblPlayerNumber.setPosition(lblCuoc.getX() + wLb , yLb);
		lblPlayerNumber.setWidth(wLb);
		lblPlayerNumber.setAlignment(Align.center);
		addActor(lblPlayerNumber);
		

		// Play now opens the waiting dialog and then asks the server to pick a table
		// automatically.
		btn_choingay = new MyButton(ResourceManager.shared().atlasMain.findRegion("playnow")){
			
			@Override
			public void precessClicked() {
				screen.dialogWaitting.onShow();
				SendData.onAutoJoinTable();
			}
		};
		// The button's right edge sits 10 units left of x 960, at y 50.
		btn_choingay.setPosition(960 - btn_choingay.getWidth() - 10, 50);
		addActor(btn_choingay);
		
		btn_refresh = new MyButton(ResourceManager.shared().atlasMain.findRegion("refesh")){
			@Override
			public void precessClicked() {
				screen.dialogWaitting.onShow();
				SendData.onUpdateRoom();
			}
		};
		// Refresh sits just right of the Player header, 5 units lower.
		btn_refresh.setPosition(lblPlayerNumber.getX() + lblPlayerNumber.getWidth(), lblPlayerNumber.getY() - 5);
		addActor(btn_refresh);
		// commonGroup is added after the headers and buttons, so it draws over them, while the
		// tabs and createTable added later draw over it.
		addActor(commonGroup);


		sp_background = new Sprite(ResourceManager.shared().bkgchongame);
		
		btn_room = new Image[4];
		lb_room = new Label[4];
		
		// Tabs are 3/4 of the region's width and laid side by side. A 200-wide region gives
		// 150-wide tabs at offsets 11, 161, 311 and 461 from the panel's left edge.
		float _WRoom = ResourceManager.shared().atlasMain.findRegion("btn_room1").getRegionWidth()*3/4;
		for (int i = 0; i < btn_room.length; i++) {
			btn_room[i] = new Image(ResourceManager.shared().atlasMain.findRegion("btn_room1"));
			btn_room[i].setPosition(bkgListroom.getX() + 11 + i * _WRoom, bkgListroom.getY() + bkgListroom.getHeight() - 10);
			btn_room[i].setWidth(_WRoom);
 		    addActor(btn_room[i]);
 		    // The placeholder caption is replaced by setInfoRoom. The label ignores touches so
 		    // clicks fall through to the Image beneath it.
 		    lb_room[i] = new Label("Tâp sự", new Label.LabelStyle(ResourceManager.shared().font, Color.WHITE));
 		    lb_room[i].setSize(btn_room[i].getWidth(),btn_room[i].getHeight());
 	      	 lb_room[i].setFontScale(0.8f);
 		    lb_room[i].setAlignment(Align.center);
 		    lb_room[i].setWrap(true);
 		    lb_room[i].setTouchable(Touchable.disabled);
 		    lb_room[i].setPosition(btn_room[i].getX(), btn_room[i].getY() );
 		    addActor(lb_room[i]);
 		    // k copies i so each listener keeps its own tab index.
 		    final int k=i;
 		    btn_room[i].addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					// In Lucky 9, the fourth tab only shows a message and never calls
					// reSetRoom.
					if(getGameId() == GameID.LUCKY9 && k == 3){
						screen.toast.showToast("No table on MANGO, please join another Room!");
					}else {
						
						reSetRoom((byte)k);
					}
					super.clicked(event, x, y);
				}
 		    });
		}
		
		// The form is right-aligned to x 960 and sits 20 units above the play-now button.
		createTable = new CreateTable(this);
		createTable.setPosition(960 - createTable.getWidth(), btn_choingay.getY() + btn_choingay.getHeight()+20);		
		addActor(createTable);
	}
	
	/**
	 * Assigned at the end of the constructor; createScollPane still checks it for null before use.
	 */
	public CreateTable createTable ;
	
	public void setInfoRoom() {
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				// Reads listRoom entries 0 to 3, so the list needs at least four rooms or get
				// throws inside the posted runnable.
				for (int i = 0; i < lb_room.length; i++) {
					lb_room[i].setText(screen.game.listRoom.get(i).nameRoom);
				}
				 
			}
		});
		
	}
	public void setGameId(int id) {
		gameId = id;
		
	}
	
	public int getGameId() {
		return gameId ;
	}
	
	public void reSetRoom(final byte id){
		Gdx.app.postRunnable(new Runnable() {
			
			@Override
			public void run() {
				// When listRoom has no entry at id, no join is sent, but the waiting dialog and
				// tab highlight below still run.
				if(screen.game.listRoom.size() > id){
					// Bounds are strict, so equal amounts pass. With minMoney 1000 and maxMoney
					// 50000, money 800 gets "more than", 60000 gets "less than", and 1000 joins.
					// Either toast returns before the highlight changes.
					if(BaseInfo.gI().mainInfo.money < screen.game.listRoom.get(id).minMoney){
						screen.toast.showToast("You need more than " + BaseInfo.formatMoneyDetail(screen.game.listRoom.get(id).minMoney) + " to join this room");
						return;
					}else if(BaseInfo.gI().mainInfo.money > screen.game.listRoom.get(id).maxMoney) {
						screen.toast.showToast("You need less than " + BaseInfo.formatMoneyDetail(screen.game.listRoom.get(id).maxMoney) + " to join this room");
						return;
					}else {
						// roomID is recorded before the join request goes out.
						screen.game.roomID = screen.game.listRoom.get(id).idRoom;
						SendData.onJoinRoom(BaseInfo.gI().mainInfo.nick, screen.game.listRoom.get(id).idRoom);
					}
				}
				// Any exception from onShow is swallowed so the tab highlight still updates.
				try {
					screen.dialogWaitting.onShow();
				} catch (Exception e) {
				}
				
				// Every tab is reset to btn_room2 first, then the chosen tab gets btn_room1, the
				// same look all tabs start with.
				for (int i = 0; i < btn_room.length; i++) {
					btn_room[i].setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasMain.findRegion("btn_room2")));
				}
				btn_room[id].setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasMain.findRegion("btn_room1")));
			}
		});
		
		
	}
	
	/**
	 * Needs a non-empty list because it seeds from get(0); createScollPane guards this. For bets
	 * 500, 200 and 1000, this returns 200 and getMaxMoney returns 1000.
	 */
	int getMinmoney(ArrayList<TableItem> listTable){
		int min = listTable.get(0).money;
		for (int i = 0; i < listTable.size(); i++) {
			if(listTable.get(i).money < min){
				min = listTable.get(i).money;
			}
		}
		return min;
	}
	
	int getMaxMoney(ArrayList<TableItem> listTable){
		int max = listTable.get(0).money;
		for (int i = 0; i < listTable.size(); i++) {
			if(listTable.get(i).money > max){
				max = listTable.get(i).money;
			}
		}
		return max;
	}
	
	public void createScollPane(ArrayList<TableItem> listTable) {
	 
		// Removes the previous pane so repeated refreshes do not stack lists on top of each other.
		if(scrollPane!=null){
			 scrollPane.remove();
		}
		// An empty list has no bets to range over, so the form keeps its last range.
		if(createTable!=null && !listTable.isEmpty()){
			createTable.init(screen.game.gameID , getMinmoney(listTable), getMaxMoney(listTable));
		}
 		Table table =  new Table();
		table.pad(0).defaults().expandY().space(0);
		int count = 0;
		try {
			for (int i = 0; i < listTable.size(); i++) {
				final TableItem tableItem = listTable.get(i);
				// full tables are skipped when hiding them is enabled
				if(BaseInfo.gI().isHideTabeFull && tableItem.nUser == tableItem.maxUser){
					
				}else {
					
					table.row();
					Group rowGroup = new Group();
					rowGroup.setSize(wListroom, 59.4f);
					
					TextButton bkgRow= new TextButton("", rowStyles[count%2]);
					// The name is the index in listTable, not the visible row, because skipped
					// tables still advance i.
					bkgRow.setName(""+ i);
					bkgRow.addListener(new ClickListener(){
						@Override
						public void clicked(InputEvent event, float x,
								float y) {					
								super.clicked(event, x, y);
									// Without enough money, a confirm dialog opens whose dismiss
									// callback shows dialogNapTien. Otherwise numberPlayer is set
									// to the table's capacity before the join request, which
									// passes an empty string and -1.
									if(BaseInfo.gI().mainInfo.money < tableItem.needMoney){
										screen.dialogConfirm.onShow("You need min " + BaseInfo.formatMoney(tableItem.needMoney) + " to join this table! Do you want to add more Peso?", new ChildScrListener() {
											
											@Override
											public void onChildScrDismiss() {
												
												screen.dialogNapTien.onShow();
											}
										});
									}else {
										BaseInfo.gI().numberPlayer  = tableItem.maxUser;
										screen.dialogWaitting.onShow();
										SendData.onJoinTable(BaseInfo.gI().mainInfo.nick, tableItem.id, "", -1);
									}
						}
					});
					bkgRow.setWidth(wListroom);
					bkgRow.setHeight(59.4f);
					 
					rowGroup.addActor(bkgRow);
					
					Label.LabelStyle style = new Label.LabelStyle(ResourceManager.shared().font, Color.WHITE);
					Label lblTableName = new Label(tableItem.id+"", style);
					lblTableName.setTouchable(Touchable.disabled);
					lblTableName.setWidth(30);
					// 16.2 offsets the text vertically inside the 59.4-high row.
					lblTableName.setPosition(20, 16.199999f);
					lblTableName.setAlignment(Align.center);
					rowGroup.addActor(lblTableName);
					
					Label lblMucCuoc = new Label(BaseInfo.formatMoneyDetail(tableItem.money), style);
					lblMucCuoc.setTouchable(Touchable.disabled);
					// Columns are fractions of wListroom: status at 1/6, bet at 2/5, players at
					// 3/5 plus 10. For 846 these are 141, 338.4 and 517.6.
					lblMucCuoc.setPosition(wListroom*2/5, 16.199999f);
					lblMucCuoc.setAlignment(Align.center);
					rowGroup.addActor(lblMucCuoc);
					
					NumberPlayer playerCount = new NumberPlayer(tableItem.nUser, tableItem.maxUser);
 					playerCount.setPosition(wListroom*3/5 + 10, rowGroup.getHeight()/2);
					rowGroup.addActor(playerCount);
					
					Label lblStatus = new Label("Status", style);
					lblStatus.setTouchable(Touchable.disabled);
					lblStatus.setPosition(wListroom/6, 16.199999f);
					lblStatus.setAlignment(Align.center);
					
					rowGroup.addActor(lblStatus);
					// A locked table shows LOCK whatever its status. Otherwise status 0 shows
					// Playing and any other value shows wait.
					if(tableItem.lock == 1)
					{
						lblStatus.setText("LOCK");
						lblStatus.setColor(MyColor.BLUE);
					}else {
							if(tableItem.status == 0){
								lblStatus.setText("Playing");
							}else {
								lblStatus.setText("wait");
							}
					}
					table.add(rowGroup);
					count ++;
				}
			}
		} catch (Exception e) {
			// Rows added before the failure stay in the table and the pane is still built.
			e.printStackTrace();
		}

		table.align(Align.top);
		scrollPane = new ScrollPane(table, ResourceManager.shared().skinMain);
		// Only vertical scrolling is allowed.
		scrollPane.setScrollingDisabled(true, false);
		scrollPane.setSize(wListroom, hListroom);
		// The pane is inset 19.2 by 16.2 from the panel's corner.
		scrollPane.setPosition(xbkgListroom + 19.199999f  , ybkgListroom + 16.199999f );
		addActor(scrollPane);

	}
	
	
	@Override
	public void draw() {
		// Both sprites are drawn in their own batch pass before super.draw, so every actor appears
		// on top of them. sp_background keeps its default position at the origin.
		getBatch().begin();
		sp_background.draw(getBatch());
		bkgListroom.draw(getBatch());
		getBatch().end();
		super.draw();
	}

	
}
