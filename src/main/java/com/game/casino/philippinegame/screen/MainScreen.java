/*
 * Keeps one instance of every stage, dialog and mini-game panel for the whole session, and sends
 * frames and touches to whichever stage is current. Only switchStage changes currenStage. It runs
 * openStage on the new stage and rebuilds the input multiplexer. setStage and setCasino reach
 * switchStage through Gdx.app.postRunnable, so a caller on the network thread does not switch
 * stages itself. Each frame, update advances the tweens, then the current stage, then the dialog
 * stage, and draw renders the two stages in that same order.
 */
package com.game.casino.philippinegame.screen;

import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.components.FriendInfo;
import com.game.casino.philippinegame.dialog.BaseDialog;
import com.game.casino.philippinegame.dialog.dialogs.DialogChangePass;
import com.game.casino.philippinegame.dialog.dialogs.DialogConfirm;
import com.game.casino.philippinegame.dialog.dialogs.DialogGioiTinh;
import com.game.casino.philippinegame.dialog.dialogs.DialogHomThu;
import com.game.casino.philippinegame.dialog.dialogs.DialogHuongDan;
import com.game.casino.philippinegame.dialog.dialogs.DialogKetQua;
import com.game.casino.philippinegame.dialog.dialogs.DialogLuckyNumAccept;
import com.game.casino.philippinegame.dialog.dialogs.DialogLuckyNumberFail;
import com.game.casino.philippinegame.dialog.dialogs.DialogMoiBan;
import com.game.casino.philippinegame.dialog.dialogs.DialogRutTien;
import com.game.casino.philippinegame.dialog.dialogs.DialogSetting;
import com.game.casino.philippinegame.dialog.dialogs.DialogThongTin;
import com.game.casino.philippinegame.dialog.dialogs.DialogTop;
import com.game.casino.philippinegame.dialog.dialogs.DialogWaiting;
import com.game.casino.philippinegame.dialog.dialogs.DialogWaitingNo;
import com.game.casino.philippinegame.dialog.dialogs.Dialog_Friends;
import com.game.casino.philippinegame.dialog.dialogs.Dialog_NhanCuoc;
import com.game.casino.philippinegame.dialog.dialogs.Dialog_Shop;
import com.game.casino.philippinegame.dialog.dialogs.event.DialogDailySpin;
import com.game.casino.philippinegame.dialog.dialogs.event.DialogEvent;
import com.game.casino.philippinegame.dialog.dialogs.event.DialogEventQuaySo;
import com.game.casino.philippinegame.dialog.napxu.DialogNapTien;
import com.game.casino.philippinegame.group.MiniPoker;
import com.game.casino.philippinegame.group.MiniPokerGuide;
import com.game.casino.philippinegame.group.MiniPokerHistory;
import com.game.casino.philippinegame.group.MiniPokerRank;
import com.game.casino.philippinegame.group.TaiXiuGuide;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.stagegame.LoginStage;
import com.game.casino.philippinegame.stagegame.MenuStage;
import com.game.casino.philippinegame.stagegame.RoomStage;
import com.game.casino.philippinegame.stagegame.base.CasinoStage;
import com.game.casino.philippinegame.stagegame.base.GameStage;
import com.game.casino.philippinegame.stagegame.casino.Lucky9Stage;
import com.game.casino.philippinegame.statics.BaseInfo;
import com.game.casino.philippinegame.utils.MyKeyboard;
import com.game.casino.philippinegame.utils.Toast;

/**
 * The game's one screen after loading: the stage on screen (login, menu, room or the table) with
 * the dialog stage drawn over it. Built by LoadingScreen on the render thread.
 */
public class MainScreen extends DefaultScreen {

	public enum StateGame {
		LOGIN, MENU, ROOM, CASINO
	}

	/**
	 * stateGame holds the last argument given to switchStage. backState is written only just
	 * before a switch to CASINO, with the state showing at that moment, e.g. ROOM if the room
	 * stage was on screen when setCasino's runnable ran.
	 */
	public StateGame				stateGame, backState;

	public LoginStage				login;
	public MenuStage				menu;
	public RoomStage				room;
	/**
	 * Stage used for CASINO; the shown code assigns only lucky9 to it, in the constructor and in
	 * setCasino.
	 */
	public CasinoStage				curentCasino;
	/**
	 * The stage that gets act, draw and touches; switchStage sets it, first from the constructor,
	 * so it is non-null once construction ends.
	 */
	public GameStage				currenStage;
	private Lucky9Stage				lucky9;

	/**
	 * Overlay stage: hideAllDialog looks here for BaseDialog actors, and it is drawn after
	 * currenStage and placed before it in the input chain.
	 */
	public Stage					stageDialog;
	public TweenManager				tweenManager;
	public MyKeyboard				keyboard;
	public Toast					toast;
	/**
	 * One multiplexer reused across switches: switchStage clears it and adds both stages again
	 * instead of creating a new one.
	 */
	private InputMultiplexer		input;

	public DialogConfirm			dialogConfirm;
	public DialogWaiting			dialogWaitting;
	public DialogWaitingNo			dialogWaittingNo;
	public DialogSetting			dialogSetting;
	public DialogThongTin			dialogThongTin;
	public DialogChangePass			dialogChangePass;
	public DialogGioiTinh			dialogGioiTinh;
	public Dialog_Shop				dialog_shop;
	public DialogNapTien			dialogNapTien;
	public DialogTop				dialogTop;
	public Dialog_Friends			dialog_friends;
	public DialogHomThu				dialogHomThu;
	public DialogMoiBan				dialogMoiBan;
	public DialogEvent				dialogEvent;
	public DialogDailySpin			dialogDailySpin;
	public DialogEventQuaySo		dialogEventQuaySo;
	public DialogLuckyNumAccept		dialogLuckyNumAccept;
	public DialogLuckyNumberFail	dialogLuckyNumFail;
	public DialogHuongDan			dialogHuongDan;
	public DialogRutTien			dialogRutTien;
	public DialogKetQua				dialogKetQua;
	public Dialog_NhanCuoc			dialog_nhancuoc;

	public MiniPoker				miniPoker;
	public MiniPokerRank			miniPokerRank;
	public MiniPokerHistory			miniPokerHistory;
	public MiniPokerGuide			miniPokerGuide;
	public TaiXiuGuide				taiXiuGuide;

	public MainScreen(MainGame game) {
		super(game);
		tweenManager = new TweenManager();
		// Uses the same viewport the game stages get through GameStage, so dialogs and tables
		// share one coordinate space.
		stageDialog = new Stage(viewport);
		keyboard = new MyKeyboard(this);
		toast = new Toast(this);
		input = new InputMultiplexer();

		// LoginStage copies the preference flags into BaseInfo, which GroupSetting reads when the
		// settings dialog is built below.
		login = new LoginStage(this);
		menu = new MenuStage(this);
		room = new RoomStage(this);

		// One style shared by every dialog below: the shared font, white title text and no
		// background drawable.
		Window.WindowStyle style = new Window.WindowStyle(ResourceManager.shared().font, Color.WHITE, null);
		dialogConfirm = new DialogConfirm(style, game);
		dialogWaitting = new DialogWaiting(style, game);
		dialogWaittingNo = new DialogWaitingNo(style, game);
		dialogSetting = new DialogSetting(style, game);
		dialogThongTin = new DialogThongTin(style, game);
		dialogChangePass = new DialogChangePass(style, game);
		dialogGioiTinh = new DialogGioiTinh(style, game);
		dialog_shop = new Dialog_Shop(style, game);
		dialogNapTien = new DialogNapTien(style, game);
		dialogTop = new DialogTop(style, game);
		dialog_friends = new Dialog_Friends(style, game);
		dialogHomThu = new DialogHomThu(style, game);
		dialogMoiBan = new DialogMoiBan(style, game);
		dialogEvent = new DialogEvent(style, game);
		dialogDailySpin = new DialogDailySpin(style, game);
		dialogEventQuaySo = new DialogEventQuaySo(style, game);
		dialogLuckyNumAccept = new DialogLuckyNumAccept(style, game);
		dialogLuckyNumFail = new DialogLuckyNumberFail(style, game);
		dialogHuongDan = new DialogHuongDan(style, game);
		dialogRutTien = new DialogRutTien(style, game);
		dialogKetQua = new DialogKetQua(style, game);
		dialog_nhancuoc = new Dialog_NhanCuoc(style, game);

		// The table stage is built here on the render thread, since setCasino runs on the network
		// thread and its caller uses curentCasino at once.
		lucky9 = new Lucky9Stage(this);
		curentCasino = lucky9;

		// One panel under two names: the menu's own MiniPoker.
		miniPoker = menu.miniPoker;
		miniPokerRank = new MiniPokerRank(this);
		miniPokerHistory = new MiniPokerHistory(this);
		miniPokerGuide = new MiniPokerGuide(this);
		taiXiuGuide = new TaiXiuGuide(this);

		// Must stay last: it calls login.openStage and installs the first input processor, and
		// until then no stage gets touches.
		switchStage(StateGame.LOGIN);
	}

	/**
	 * May be called from the network thread: the switch runs on the render thread.
	 */
	public void setStage(final StateGame state) {
		// The switch waits for the next pass of the render loop, so stateGame and currenStage
		// still hold the old values when this returns.
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				switchStage(state);
			}
		});
	}

	private void switchStage(StateGame state) {
		stateGame = state;
		switch (state) {
		case LOGIN:
			currenStage = login;
			break;
		case MENU:
			currenStage = menu;
			break;
		case ROOM:
			currenStage = room;
			break;
		case CASINO:
			currenStage = curentCasino;
			break;
		}
		// Runs on every switch, including a switch to the stage that is already showing, since
		// nothing compares old and new state.
		currenStage.openStage();
		// Dialogs and the keyboard take touches before the stage under them.
		input.clear();
		input.addProcessor(stageDialog);
		input.addProcessor(currenStage);
		Gdx.input.setInputProcessor(input);
	}

	/**
	 * Called on the network thread; curentCasino is set before this returns, only the switch of
	 * the screen is posted. layout (1 for nine seats) changes nothing: Lucky 9 has five seats.
	 */
	public void setCasino(int gameID, int layout) {
		// Lucky 9 is the only table stage of the code, so every game id opens it.
		curentCasino = lucky9;
		// Runs directly on the caller's thread, ahead of the posted switch.
		dialogWaitting.onHide();
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				// Read inside the runnable, so it is the state at switch time; runnables posted
				// earlier, such as a setStage, have already run, because posted runnables run in
				// order.
				backState = stateGame;
				switchStage(StateGame.CASINO);
			}
		});
	}

	public void hideAllDialog() {
		// Only BaseDialog actors are hidden, and any other actor on the dialog stage is left as it
		// is; with an empty stage nothing happens.
		for (Actor actor : stageDialog.getActors()) {
			if (actor instanceof BaseDialog)
				((BaseDialog) actor).onHide();
		}
	}

	/**
	 * Exact, case-sensitive match on FriendInfo.name across BaseInfo's friend list; returns false
	 * when the list is empty.
	 */
	public boolean isFriend(String nick) {
		for (FriendInfo friend : BaseInfo.gI().listFriend) {
			if (friend.name.equals(nick))
				return true;
		}
		return false;
	}

	public void onGetInfoMation(byte gameID, int wait, int playing) {
		// Goes to the menu whatever stateGame is.
		menu.setInfo(gameID, wait, playing);
	}

	@Override
	protected void update(float delta) {
		super.update(delta);
		// The tween manager belongs to the screen, not to a stage, so a tween started on one stage
		// keeps stepping after a switch.
		tweenManager.update(delta);
		currenStage.act(delta);
		stageDialog.act(delta);
	}

	@Override
	protected void draw(float delta) {
		currenStage.draw();
		// Drawn last, so dialogs cover the table or menu beneath them.
		stageDialog.draw();
	}
}
