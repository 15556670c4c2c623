/*
 * Builds the persistent top-of-screen HUD for the lobby and room screens. It holds the exit
 * button, the player's avatar, name, money, grade and VIP labels, a shortcut bar of menu buttons,
 * and a clickable notification banner. Each button's precessClicked override either sends a
 * request through SendData or opens a dialog owned by maingame.mainScreen. The labels, avatar and
 * unread-message badge are refreshed from BaseInfo.gI() on every frame through act, so other code
 * only needs to update BaseInfo and the HUD follows.
 */
package com.game.casino.philippinegame.group;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.casino.philippinegame.ChildScrListener;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.clientserver.SendData;
import com.game.casino.philippinegame.dialog.groups.GroupChatGlobal;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.network.NetworkUtil;
import com.game.casino.philippinegame.objects.GroupPromo;
import com.game.casino.philippinegame.screen.MainScreen;
import com.game.casino.philippinegame.statics.BaseInfo;
import com.game.casino.philippinegame.statics.ConstantString;
import com.game.casino.philippinegame.statics.Res;
import com.game.casino.philippinegame.utils.MyButton;
import com.game.casino.philippinegame.utils.MyOptionButton;

/**
 * Root actor of the HUD; all coordinates below assume a 960 by 540 stage with the origin at the
 * bottom-left, as the placement math uses those bounds.
 */
public class CommonGroup extends Group {

	private MainGame maingame;
	private Image bkg_menu;
	private MyButton btnExit;
	private Image bkg_info;
	public MyButton btnNapxu;
	public GroupPromo promo;
	private MyButton btnLuckyNumber;
	private MyOptionButton btnSetting;
	private MyOptionButton btn_friend;
	private MyOptionButton btn_shop;
	private MyOptionButton btn_mess;
	private MyButton btn_sothu;
	private MyOptionButton btn_luatchoi;
	private TextButton bkgNoti;
	public GroupChatGlobal groupChatGlobal;
	public String link;
	public TextNoti noti;
	public Image avata;
	private Label lblName;
	private Label lb_money;
	private Label lb_grade;
	private Label lblVipLevel;

	public CommonGroup(final MainGame maingame) {
		super();
		this.maingame = maingame;

		// The menu background is anchored to the top-right corner by subtracting its own size from
		// 960 and 540. It is non-touchable so taps fall through to the buttons placed over it.
		bkg_menu = new Image(ResourceManager.shared().atlasMain.findRegion("bg_menu"));
		bkg_menu.setTouchable(Touchable.disabled);
		bkg_menu.setPosition(960-bkg_menu.getWidth(), 540 - bkg_menu.getHeight());
		addActor(bkg_menu);

		// Exit depends on the current screen state. In MENU it asks for confirmation, then closes
		// the network connection and returns to LOGIN. In ROOM it goes back to MENU without
		// confirming. Any other state ignores the click.
		btnExit = new MyButton(ResourceManager.shared().atlasMain.findRegion("thoat1")) {

			@Override
			public void precessClicked() {
				if (maingame.mainScreen.stateGame == MainScreen.StateGame.MENU) {
					maingame.mainScreen.dialogConfirm.onShow(ConstantString.logoutGame, new ChildScrListener() {
						
						@Override
						public void onChildScrDismiss() {
							// The connection is closed before switching to the login stage, so the
							// login screen starts without the old session.
							NetworkUtil.GI().close();
							maingame.mainScreen.setStage(MainScreen.StateGame.LOGIN);
						}
					});
				} else if (maingame.mainScreen.stateGame == MainScreen.StateGame.ROOM) {
					maingame.mainScreen.setStage(MainScreen.StateGame.MENU);
				}
			}
		};
		// Pinned 15 px in from the top-left corner; the avatar panel, top-up button and lucky
		// button are then chained to its right.
		btnExit.setPosition(15, 540 - btnExit.getHeight() - 15);
		addActor(btnExit);

		bkg_info = new Image(ResourceManager.shared().atlasMain.findRegion("avatar"));
		bkg_info.setTouchable(Touchable.disabled);
		// Aligned so the panel's top edge matches the exit button's top edge: y = exit top minus
		// panel height.
		bkg_info.setPosition(btnExit.getX() + btnExit.getWidth() + 10,btnExit.getY()+btnExit.getHeight()-bkg_info.getHeight());
		addActor(bkg_info);

		btnNapxu = new MyButton(ResourceManager.shared().atlasMain.findRegion("napxu1")) {

			@Override
			public void precessClicked() {
				maingame.mainScreen.dialogNapTien.onShow();
			}
		};
		btnNapxu.setPosition(bkg_info.getX()+bkg_info.getWidth()+5, btnExit.getY());
		addActor(btnNapxu);
		
		// The promo badge is a child of the top-up button, so its position is in the button's
		// local coordinates and it moves with the button. It sits 24 px in from the right and 8 px
		// below the top, and stays hidden until other code shows it.
		promo = new GroupPromo();
		promo.setVisible(false);
		btnNapxu.addActor(promo);
		promo.setPosition(btnNapxu.getWidth()-24, btnNapxu.getHeight()-8);

		btnLuckyNumber = new MyButton(ResourceManager.shared().atlasTayo.findRegion("icon lucky")) { 
			@Override
			public void precessClicked() {
				SendData.onLuckyWheelRequest();
			}
		};
		btnLuckyNumber.setPosition(btnNapxu.getX() + btnNapxu.getWidth() + 5, btnNapxu.getY());
		addActor(btnLuckyNumber);
		btnLuckyNumber.setVisible(true);

		btnSetting = new MyOptionButton(ResourceManager.shared().atlasMain.findRegion("setting1"), "Settings",
				ResourceManager.shared().font, Color.WHITE) {
			@Override
			public void precessClicked() {
				maingame.mainScreen.dialogSetting.onShow();
			}
		};

		btn_friend = new MyOptionButton(ResourceManager.shared().atlasMain.findRegion("friend_icon"), "Friends",
				ResourceManager.shared().font, Color.WHITE) {
			@Override
			public void precessClicked() {
				// The friend-list request is sent first, then the waiting dialog and the friends
				// dialog are shown while the reply is pending.
				SendData.onGetFriendList();
				maingame.mainScreen.dialogWaitting.onShow();
				maingame.mainScreen.dialog_friends.onShow();
			}
		};

		btn_shop = new MyOptionButton(ResourceManager.shared().atlasMain.findRegion("shop"), "Shop",
				ResourceManager.shared().font, Color.WHITE) {
			@Override
			public void precessClicked() {
				// the opening tab depends on the server's play-now flag
				if (Res.isShowPlayNowButton == 1) {
					maingame.mainScreen.dialog_shop.onShow(0);
				} else if (Res.isShowPlayNowButton == 0) {
					// Values of the flag other than 1 or 0 open no shop tab at all.
					maingame.mainScreen.dialog_shop.onShow(2);
				}
			}
		};

		btn_mess = new MyOptionButton(ResourceManager.shared().atlasMain.findRegion("mess1"), "Messages",
				ResourceManager.shared().font, Color.WHITE) {
			@Override
			public void precessClicked() {
				SendData.onGetInboxMessage();
			}
		};

		// A small unread-count badge whose click handler does nothing; it is non-touchable so taps
		// reach the messages button beneath it.
		btn_sothu = new MyButton(ResourceManager.shared().atlasMain.findRegion("bkg_sobai"), "10",
				ResourceManager.shared().font, Color.WHITE, 0.7f) {

			@Override
			public void precessClicked() {
			}
		};
		btn_sothu.setSize(25, 25);
		btn_sothu.getImage().setColor(Color.RED);
		btn_sothu.setTouchable(Touchable.disabled);
		// Example: with the badge sized 25 by 25, x = message width - 25 + 10 and y = message
		// height - 37.5. That places it over the icon's upper-right area, in the messages button's
		// local coordinates.
		btn_sothu.setPosition(btn_mess.getWidth() - btn_sothu.getWidth() + 10,
				btn_mess.getHeight() - btn_sothu.getHeight() * 3 / 2);
		// Blinks forever: fully visible for 0.3 s, then invisible for 0.3 s.
		btn_sothu.addAction(Actions.forever(Actions.sequence(Actions.alpha(1), Actions.delay(0.3f), Actions.alpha(0), Actions.delay(0.3f))));
		btn_mess.addActor(btn_sothu);

		btn_luatchoi = new MyOptionButton(ResourceManager.shared().atlasMain.findRegion("luatchoi1"), "Rank",
				ResourceManager.shared().font, Color.WHITE) {
			@Override
			public void precessClicked() {
				maingame.mainScreen.dialogTop.onShow();
			}
		};
		// The rank button is still laid out in its slot below but starts hidden until
		// setRankVisible(true) is called.
		setRankVisible(false);
		
		// The menu bar is split into five equal slots, one per shortcut button. For a 500 px wide
		// background, w = 100: friends starts at menuX + 27.3 and each later button is 100 px
		// further right.
		float w = bkg_menu.getWidth() / 5;
		btn_friend.setPosition(bkg_menu.getX() + w / 3 - 6, bkg_menu.getY() + 25);
		addActor(btn_friend);

		btn_shop.setPosition(btn_friend.getX() + w, btn_friend.getY());
		addActor(btn_shop);

		btn_luatchoi.setPosition(btn_shop.getX() + w, btn_shop.getY());
		addActor(btn_luatchoi);

		btn_mess.setPosition(btn_luatchoi.getX() + w, btn_luatchoi.getY());
		addActor(btn_mess);

		btnSetting.setPosition(btn_mess.getX() + w, btn_mess.getY());
		addActor(btnSetting);

		bkgNoti = new TextButton("", ResourceManager.shared().skinMain, "bkgnoti");

		// Built from the skin's notice button geometry, inset 30 px on the left and 40 px
		// narrower. This instance is replaced further down before being added to the group.
		noti = new TextNoti(bkgNoti.getX()+30, bkgNoti.getY(), bkgNoti.getHeight(), bkgNoti.getWidth()-40);
		noti.setText("");
		
		
		
		// The avatar frame and avatar image share the same origin, so the picture lines up with
		// the frame's bottom-left.
		Image khungava = new Image(ResourceManager.shared().skinMain.getDrawable("khungavatar2"));
		khungava.setPosition(bkg_info.getX() + 9, bkg_info.getY() - khungava.getHeight() + bkg_info.getHeight());
		addActor(khungava);

		avata = new Image(ResourceManager.shared().skinMain.getDrawable("men_head1"));
		avata.setPosition(khungava.getX(), khungava.getY());
		addActor(avata);
		// Tapping the avatar opens the profile dialog for the logged-in player's own info.
		avata.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				maingame.mainScreen.dialogThongTin.onShow(BaseInfo.gI().mainInfo);
			}
		});

		lblName = new Label("Jamie", new Label.LabelStyle(ResourceManager.shared().font, Color.BLUE));
		lblName.setFontScale(0.8f);
		addActor(lblName);

		lb_money = new Label("Hello,", new Label.LabelStyle(ResourceManager.shared().font, Color.WHITE));
		lb_money.setFontScale(0.8f);
		addActor(lb_money);

		lb_grade = new Label("Grade", new Label.LabelStyle(ResourceManager.shared().fontbutton, Color.YELLOW));
		addActor(lb_grade);
		
		lblVipLevel = new Label("", new Label.LabelStyle(ResourceManager.shared().font, Color.WHITE));
		lblVipLevel.setFontScale(0.8f);
		addActor(lblVipLevel);

		// The money label sits 10 px right of the avatar on the panel's baseline. The name is
		// stacked above it, the VIP text 100 px to its right, and the grade just below.
		lb_money.setPosition(avata.getX() + avata.getWidth() + 10, bkg_info.getY());
		lblName.setPosition(lb_money.getX(), lb_money.getY() + lb_money.getHeight() - 10);
		lblVipLevel.setPosition(lb_money.getX() + 100, lb_money.getY() + lb_money.getHeight() - 25);
		lb_grade.setPosition(lb_money.getX(), lb_money.getY() - lb_grade.getHeight() + 10);
		lb_grade.setFontScale(0.9f);
		
		/*khung thong bao lon*/
		Image bkg_noti = new Image(ResourceManager.shared().atlasMain.findRegion("dialog_bkg"));
		bkg_noti.setSize(960,40);
		// Keeps the texture's own RGB tint but sets alpha to 0.5 so the banner is half
		// transparent.
		bkg_noti.setColor(bkg_noti.getColor().r, bkg_noti.getColor().g, bkg_noti.getColor().b, 0.5f);
		addActor(bkg_noti);
		bkg_noti.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// Only a non-null, non-empty link is opened in the system browser; otherwise the
				// tap does nothing.
				if(link != null && !link.equals("")){
					Gdx.net.openURI(link);
				}
			}
		});
		// This field value covers the full 960 by 40 banner and is the one actually added to the
		// group.
		noti = new TextNoti(bkg_noti.getX(), bkg_noti.getY(), bkg_noti.getHeight(), bkg_noti.getWidth());
		addActor(noti);
		noti.setText("");
		// The text is drawn above the banner, so it is made non-touchable to let taps reach the
		// banner's link listener.
		noti.setTouchable(Touchable.disabled);
	}

	/**
	 * Children act first, then the HUD re-reads player data, so the labels are refreshed once per
	 * frame.
	 */
	public void act(float delta){
		super.act(delta);
		
		updateInfo();
	}

	public void setLuckyNumberVisible(final boolean isLuckyEvent) {
		// Posted to the render thread so it can be called from non-UI code such as network
		// handlers; the change applies on the next frame.
		Gdx.app.postRunnable(new Runnable() {
			
			@Override
			public void run() {
				btnLuckyNumber.setVisible(isLuckyEvent);
			}
		});
	}

	private void setVipLevel(){
		Gdx.app.postRunnable(new Runnable() {
			
			@Override
			public void run() {
				// A VIP level of 0 clears the label instead of showing "Vip 0".
				if(BaseInfo.gI().mainInfo.vipLevel != 0){
					lblVipLevel.setText("Vip "+BaseInfo.gI().mainInfo.vipLevel);
				}else{
					lblVipLevel.setText("");
				}
			}
		});
	}
	
	public void updateInfo(){
		avata.setDrawable(ResourceManager.shared().getDrawableAvatar(BaseInfo.gI().mainInfo.idAvatar));
		lblName.setText(BaseInfo.gI().mainInfo.nick);
		lb_money.setText(""+BaseInfo.formatMoneyDetail(BaseInfo.gI().mainInfo.money));
		// Res.getGrade maps the money amount to an index into Res.userGrade, whose entry is shown
		// as the grade title.
		lb_grade.setText(Res.userGrade[Res.getGrade(BaseInfo.gI().mainInfo.money)]);
		
		// Runs every frame while the VIP event flag is set, so a runnable is posted each frame and
		// the label tracks level changes.
		if(BaseInfo.gI().mainInfo.isEventVipLevel){
			setVipLevel();
		}
		// A count of zero or less hides the badge; a positive count is written onto it and shows
		// it blinking.
		if (BaseInfo.gI().soTinNhan > 0) {
			btn_sothu.setText("" + BaseInfo.gI().soTinNhan);
			btn_sothu.setVisible(true);
		} else {
			btn_sothu.setVisible(false);
		}
	}

	public void setRankVisible(boolean isVisible) {
		btn_luatchoi.setVisible(isVisible);
	}
	
	public String receipt = "ewoJInNpZ25hdHVyZSIgPSAiQXBtVlhVaVJkMGYyazR6akpqWThVK01XNkRLWVVkNS9LekVFckJKY2hTMnRSR3lJeVY2N3JKN0RFYmJmeC96WndYaTFrU0djRDNZSUlhU2QxblRlN0RuMzJ5L20yeTFYYUJneG5ZbFVCZm9pblpuWWEyVFYyaFo0aS9lUDFvcHZIRUdUVkF1N3B0RE9iVFlBMmkxc2FVeHRJMXpDNHJ1QWdaNk5xNG1QY1VjM0FBQURWekNDQTFNd2dnSTdvQU1DQVFJQ0NCdXA0K1BBaG0vTE1BMEdDU3FHU0liM0RRRUJCUVVBTUg4eEN6QUpCZ05WQkFZVEFsVlRNUk13RVFZRFZRUUtEQXBCY0hCc1pTQkpibU11TVNZd0pBWURWUVFMREIxQmNIQnNaU0JEWlhKMGFXWnBZMkYwYVc5dUlFRjFkR2h2Y21sMGVURXpNREVHQTFVRUF3d3FRWEJ3YkdVZ2FWUjFibVZ6SUZOMGIzSmxJRU5sY25ScFptbGpZWFJwYjI0Z1FYVjBhRzl5YVhSNU1CNFhEVEUwTURZd056QXdNREl5TVZvWERURTJNRFV4T0RFNE16RXpNRm93WkRFak1DRUdBMVVFQXd3YVVIVnlZMmhoYzJWU1pXTmxhWEIwUTJWeWRHbG1hV05oZEdVeEd6QVpCZ05WQkFzTUVrRndjR3hsSUdsVWRXNWxjeUJUZEc5eVpURVRNQkVHQTFVRUNnd0tRWEJ3YkdVZ1NXNWpMakVMTUFrR0ExVUVCaE1DVlZNd2daOHdEUVlKS29aSWh2Y05BUUVCQlFBRGdZMEFNSUdKQW9HQkFNbVRFdUxnamltTHdSSnh5MW9FZjBlc1VORFZFSWU2d0Rzbm5hbDE0aE5CdDF2MTk1WDZuOTNZTzdnaTNvclBTdXg5RDU1NFNrTXArU2F5Zzg0bFRjMzYyVXRtWUxwV25iMzRucXlHeDlLQlZUeTVPR1Y0bGpFMU93QytvVG5STStRTFJDbWVOeE1iUFpoUzQ3VCtlWnRERWhWQjl1c2szK0pNMkNvZ2Z3bzdBZ01CQUFHamNqQndNQjBHQTFVZERnUVdCQlNKYUVlTnVxOURmNlpmTjY4RmUrSTJ1MjJzc0RBTUJnTlZIUk1CQWY4RUFqQUFNQjhHQTFVZEl3UVlNQmFBRkRZZDZPS2RndElCR0xVeWF3N1hRd3VSV0VNNk1BNEdBMVVkRHdFQi93UUVBd0lIZ0RBUUJnb3Foa2lHOTJOa0JnVUJCQUlGQURBTkJna3Foa2lHOXcwQkFRVUZBQU9DQVFFQWVhSlYyVTUxcnhmY3FBQWU1QzIvZkVXOEtVbDRpTzRsTXV0YTdONlh6UDFwWkl6MU5ra0N0SUl3ZXlOajVVUllISytIalJLU1U5UkxndU5sMG5rZnhxT2JpTWNrd1J1ZEtTcTY5Tkluclp5Q0Q2NlI0Szc3bmI5bE1UQUJTU1lsc0t0OG9OdGxoZ1IvMWtqU1NSUWNIa3RzRGNTaVFHS01ka1NscDRBeVhmN3ZuSFBCZTR5Q3dZVjJQcFNOMDRrYm9pSjNwQmx4c0d3Vi9abEwyNk0ydWVZSEtZQ3VYaGRxRnd4VmdtNTJoM29lSk9PdC92WTRFY1FxN2VxSG02bTAzWjliN1BSellNMktHWEhEbU9Nazd2RHBlTVZsTERQU0dZejErVTNzRHhKemViU3BiYUptVDdpbXpVS2ZnZ0VZN3h4ZjRjemZIMHlqNXdOelNHVE92UT09IjsKCSJwdXJjaGFzZS1pbmZvIiA9ICJld29KSW05eWFXZHBibUZzTFhCMWNtTm9ZWE5sTFdSaGRHVXRjSE4wSWlBOUlDSXlNREUxTFRBMUxUSXdJREl3T2pVMk9qVTJJRUZ0WlhKcFkyRXZURzl6WDBGdVoyVnNaWE1pT3dvSkluVnVhWEYxWlMxcFpHVnVkR2xtYVdWeUlpQTlJQ0poWVdVMlpERTVaakF4TlRNM00yWmtPV0poWW1KbU5XRTBPVEJoWVdJNFpHTm1NRGt5WXpFNElqc0tDU0p2Y21sbmFXNWhiQzEwY21GdWMyRmpkR2x2YmkxcFpDSWdQU0FpTVRBd01EQXdNREUxTmpBMk16VTNNeUk3Q2draVluWnljeUlnUFNBaU1UVWlPd29KSW5SeVlXNXpZV04wYVc5dUxXbGtJaUE5SUNJeE1EQXdNREF3TVRVMk1EWXpOVGN6SWpzS0NTSnhkV0Z1ZEdsMGVTSWdQU0FpTVNJN0Nna2liM0pwWjJsdVlXd3RjSFZ5WTJoaGMyVXRaR0YwWlMxdGN5SWdQU0FpTVRRek1qRTRNRFl4Tmpjek5TSTdDZ2tpZFc1cGNYVmxMWFpsYm1SdmNpMXBaR1Z1ZEdsbWFXVnlJaUE5SUNJNU5EWXpRelkzTlMwek5qQTRMVFJCTnpNdFFqQTJOeTFDUlRkRU5rSTJOVVF6UWpJaU93b0pJbkJ5YjJSMVkzUXRhV1FpSUQwZ0ltTnZhVzVmY0dGamExOHhNREF3TUNJN0Nna2lhWFJsYlMxcFpDSWdQU0FpT1RZek5qWXlNVGt5SWpzS0NTSmlhV1FpSUQwZ0ltRnRMbU5oYzJsdWJ5NWlZWEpoYUdGMFlYbHZJanNLQ1NKd2RYSmphR0Z6WlMxa1lYUmxMVzF6SWlBOUlDSXhORE15TVRnd05qRTJOek0xSWpzS0NTSndkWEpqYUdGelpTMWtZWFJsSWlBOUlDSXlNREUxTFRBMUxUSXhJREF6T2pVMk9qVTJJRVYwWXk5SFRWUWlPd29KSW5CMWNtTm9ZWE5sTFdSaGRHVXRjSE4wSWlBOUlDSXlNREUxTFRBMUxUSXdJREl3T2pVMk9qVTJJRUZ0WlhKcFkyRXZURzl6WDBGdVoyVnNaWE1pT3dvSkltOXlhV2RwYm1Gc0xYQjFjbU5vWVhObExXUmhkR1VpSUQwZ0lqSXdNVFV0TURVdE1qRWdNRE02TlRZNk5UWWdSWFJqTDBkTlZDSTdDbjA9IjsKCSJlbnZpcm9ubWVudCIgPSAiU2FuZGJveCI7CgkicG9kIiA9ICIxMDAiOwoJInNpZ25pbmctc3RhdHVzIiA9ICIwIjsKfQ==";
}
