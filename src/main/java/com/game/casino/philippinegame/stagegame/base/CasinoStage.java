package com.game.casino.philippinegame.stagegame.base;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.game.casino.philippinegame.ChildScrListener;
import com.game.casino.philippinegame.clientserver.SendData;
import com.game.casino.philippinegame.components.InfoWinTo;
import com.game.casino.philippinegame.components.PlayerInfo;
import com.game.casino.philippinegame.group.HistoryChat;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.network.Message;
import com.game.casino.philippinegame.player.ABSUser;
import com.game.casino.philippinegame.player.groups.IconEffect;
import com.game.casino.philippinegame.screen.MainScreen;
import com.game.casino.philippinegame.statics.BaseInfo;
import com.game.casino.philippinegame.statics.ConstantString;
import com.game.casino.philippinegame.utils.MyButton;
import com.game.casino.philippinegame.utils.MyTextField;

import java.io.IOException;
import java.util.Vector;

/**
 * The table every game stage builds on: the seats (players[0] is always the local player), the
 * leave button, the table chat, the table's name/number/stake and the auto-start bar. The
 * constructor runs initPlayer() and then initOther(); a subclass fills players and nUsers in
 * initPlayer. The round hooks below are called from the network thread; those a game does not
 * use do nothing here.
 */
public abstract class CasinoStage extends GameStage {

	public ABSUser[] players;
	public int nUsers;
	public Vector2[] posPlayer;
	public Group groupKhoa;
	public boolean isStart, isPlaying, isExit;
	public String masterID = "";
	public String nickFire = "";
	public int prevPlayer = -1, preCard = -1, turntime;
	public int timeReceiveTurn;
	public Image nine, nine2;
	public HistoryChat historyChat;

	private Sprite sp_background;
	private MyButton btn_exit;
	private Group groupChat;
	private MyTextField txtChat;
	private MyButton btn_sendChat;
	private Label lbl_table;

	public CasinoStage(MainScreen screen) {
		super(screen);
		sp_background = new Sprite(ResourceManager.shared().banphom);
		sp_background.setSize(960, 540);
		initPlayer();
		initOther();
	}

	public void initPlayer() {
	}

	protected void addButton() {
	}

	/**
	 * Seats on an ellipse round the table's middle, seat 0 at the bottom and the others following
	 * anticlockwise.
	 */
	public void initPos() {
		posPlayer = new Vector2[nUsers];
		for (int i = 0; i < nUsers; i++) {
			double angle = Math.PI * (-0.5 + 2.0 * i / nUsers);
			posPlayer[i] = new Vector2(480 + 330 * (float) Math.cos(angle), 280 + 160 * (float) Math.sin(angle));
		}
	}

	/**
	 * The table's own controls, added over the seats: leave (top left), name/number/stake (top
	 * middle), chat input (top right), the chat history panel (right edge), the auto-start bar and
	 * the lock group.
	 */
	protected void initOther() {
		btn_exit = new MyButton(ResourceManager.shared().atlasMain.findRegion("thoat1")) {
			@Override
			public void precessClicked() {
				screen.dialogConfirm.onShow(ConstantString.exitTable, new ChildScrListener() {
					@Override
					public void onChildScrDismiss() {
						SendData.onOutTable();
					}
				});
			}
		};
		btn_exit.setPosition(5, 540 - btn_exit.getHeight() - 5);
		addActor(btn_exit);

		lbl_table = new Label("", new Label.LabelStyle(ResourceManager.shared().font, Color.WHITE));
		lbl_table.setWidth(960);
		lbl_table.setAlignment(Align.center);
		lbl_table.setPosition(0, 540 - lbl_table.getHeight() - 10);
		lbl_table.setTouchable(Touchable.disabled);
		addActor(lbl_table);

		groupChat = new Group();
		groupChat.setTouchable(Touchable.childrenOnly);
		txtChat = ResourceManager.shared().txtChat;
		txtChat.setMessageText("Chat...");
		txtChat.setWidth(220);
		txtChat.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				screen.keyboard.onAddKeyBoard();
				screen.keyboard.onSetTextField(txtChat, false, "Chat...");
				screen.keyboard.onShow("Send", false, groupChat, new ChildScrListener() {
					@Override
					public void onChildScrDismiss() {
						sendChat();
					}
				});
			}
		});
		btn_sendChat = new MyButton(ResourceManager.shared().atlasMain.findRegion("nuttronggame"), "Send", ResourceManager.shared().font, Color.BLUE) {
			@Override
			public void precessClicked() {
				sendChat();
				screen.keyboard.onHide();
			}
		};
		btn_sendChat.setPosition(960 - btn_sendChat.getWidth() - 5, 540 - btn_sendChat.getHeight() - 5);
		txtChat.setPosition(btn_sendChat.getX() - txtChat.getWidth() - 5,
				btn_sendChat.getY() + btn_sendChat.getHeight() / 2 - txtChat.getHeight() / 2);
		groupChat.addActor(txtChat);
		groupChat.addActor(btn_sendChat);
		addActor(groupChat);

		historyChat = new HistoryChat();
		addActor(historyChat);

		// The auto-start bar: timer2 shrinks over timer1 (the pattern of ConfirmFinishGame).
		nine = new Image(ResourceManager.shared().atlasMain.createPatch("timer2"));
		nine2 = new Image(ResourceManager.shared().atlasMain.createPatch("timer1"));
		nine.setTouchable(Touchable.disabled);
		nine2.setTouchable(Touchable.disabled);
		nine2.setPosition(480 - nine2.getWidth() / 2, 300);
		nine.setPosition(nine2.getX(), nine2.getY());
		addActor(nine2);
		addActor(nine);
		nine.setVisible(false);
		nine2.setVisible(false);

		groupKhoa = new Group();
		groupKhoa.setVisible(false);
		addActor(groupKhoa);
	}

	private void sendChat() {
		String text = txtChat.getText().trim();
		if (text.length() > 0) {
			SendData.onSendMsgChat(text);
			txtChat.setText("");
		}
	}

	@Override
	public void draw() {
		getBatch().setProjectionMatrix(getCamera().combined);
		getBatch().begin();
		sp_background.draw(getBatch());
		getBatch().end();
		super.draw();
	}

	/**
	 * Seat index of nick, -1 when nobody sits there under that name.
	 */
	public int getPlayer(String nick) {
		for (int i = 0; i < nUsers; i++) {
			if (players[i].isSit() && players[i].getName().equals(nick))
				return i;
		}
		return -1;
	}

	public int getTotalPlayer() {
		int n = 0;
		for (int i = 0; i < nUsers; i++) {
			if (players[i].isSit())
				n++;
		}
		return n;
	}

	/**
	 * The master counts as ready: a master's seat never shows the ready mark.
	 */
	public int getTotalPlayerReady() {
		int n = 0;
		for (int i = 0; i < nUsers; i++) {
			if (players[i].isSit() && (players[i].isReady() || players[i].isMaster()))
				n++;
		}
		return n;
	}

	/**
	 * The seat is the server seat turned so that myServerPos (the local player's) is seat 0.
	 */
	public void setPlayerInfo(PlayerInfo pl, int myServerPos) {
		players[(pl.posServer - myServerPos + nUsers) % nUsers].CreateInfoPlayer(pl);
	}

	public void removePlayer(String nick) {
		int seat = getPlayer(nick);
		if (seat != -1)
			players[seat].setExit();
	}

	public void setMaster(String nick) {
		for (int i = 0; i < nUsers; i++) {
			players[i].setMaster(players[i].isSit() && players[i].getName().equals(nick));
		}
		setMasterSecond(nick);
	}

	public void setMasterSecond(String master) {
	}

	public void flyMoney() {
		for (int i = 0; i < nUsers; i++) {
			players[i].flyMoney();
		}
	}

	/**
	 * Clears the table when the local player leaves it: round state, every seat, the buttons and
	 * the auto-start bar.
	 */
	public void resetData() {
		isStart = false;
		isPlaying = false;
		prevPlayer = -1;
		preCard = -1;
		nickFire = "";
		turntime = 0;
		for (int i = 0; i < nUsers; i++) {
			players[i].setExit();
		}
		disableAllBtnTable();
		nine.clearActions();
		nine.setVisible(false);
		nine2.setVisible(false);
	}

	public void disableAllBtnTable() {
	}

	public void onMsgChat(String nick, String text) {
		int seat = getPlayer(nick);
		if (seat != -1)
			players[seat].setTextChat(text);
	}

	/**
	 * The thrown item (ids 25..30, see IconEffect) flies from the thrower's seat to the target's
	 * and disappears there.
	 */
	public void nemVatPham(String from, String to, final byte id) {
		final ABSUser plFrom = players[getPlayer(from)];
		final ABSUser plTo = players[getPlayer(to)];
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				IconEffect eff = new IconEffect(plFrom.chooseEffect, id);
				eff.setMoney(0);
				eff.setTouchable(Touchable.disabled);
				eff.setPosition(plFrom.getX() - eff.getWidth() / 2, plFrom.getY() - eff.getHeight() / 2);
				addActor(eff);
				eff.addAction(Actions.sequence(
						Actions.moveTo(plTo.getX() - eff.getWidth() / 2, plTo.getY() - eff.getHeight() / 2, 0.8f),
						Actions.delay(1.5f), Actions.removeActor()));
			}
		});
	}

	/**
	 * The rest of the join reply (cmd 3), after the "b status(1), b numberPlayer, s idTable,
	 * i moneyTable" that ProcessHandler reads:
	 * U masterNick, b isPlaying, b n, [U nick, b seat, i money, b gender, i balance, s avatarId, z ready]×n
	 * The local player's entry (BaseInfo mainInfo.nick) fixes myServerPos, so that seat becomes
	 * players[0]; the others are placed relative to it. Ends with onJoinTableSuccess(master).
	 */
	public void onJoinTableSuccess(Message msg) {
		try {
			String master = msg.reader().readUTF();
			isPlaying = msg.reader().readByte() == 1;
			int n = msg.reader().readByte();
			PlayerInfo[] list = new PlayerInfo[n];
			int myServerPos = 0;
			for (int i = 0; i < n; i++) {
				PlayerInfo pl = new PlayerInfo();
				pl.name = msg.reader().readUTF();
				pl.posServer = msg.reader().readByte();
				pl.money = msg.reader().readInt();
				pl.gender = msg.reader().readByte();
				pl.folowMoney = msg.reader().readInt();
				pl.idAvatar = msg.reader().readShort();
				pl.isReady = msg.reader().readBoolean();
				pl.isMaster = pl.name.equals(master);
				if (pl.name.equals(BaseInfo.gI().mainInfo.nick))
					myServerPos = pl.posServer;
				list[i] = pl;
			}
			isExit = false;
			isStart = false;
			for (int i = 0; i < nUsers; i++) {
				players[i].setExit();
			}
			for (int i = 0; i < n; i++) {
				setPlayerInfo(list[i], myServerPos);
			}
			final String title = BaseInfo.gI().nameTale + " - Table " + BaseInfo.gI().idTable + " - Bet: "
					+ BaseInfo.formatMoney(BaseInfo.gI().moneyTable);
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					lbl_table.setText(title);
				}
			});
			masterID = master;
			onJoinTableSuccess(master);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void onJoinTableSuccess(String master) {
	}

	/**
	 * Marks the named seats playing and every other seat not playing.
	 */
	public void startTableOk(int[] cards, Message msg, String[] nickPlay) {
		setPlayingSeats(nickPlay);
	}

	public void onStartForView(String[] playing) {
		setPlayingSeats(playing);
	}

	private void setPlayingSeats(String[] nicks) {
		for (int i = 0; i < nUsers; i++) {
			players[i].setPlaying(false);
		}
		for (int j = 0; j < nicks.length; j++) {
			int seat = getPlayer(nicks[j]);
			if (seat != -1)
				players[seat].setPlaying(true);
		}
	}

	public void setTurn(String nick, Message msg) {
	}

	/**
	 * Gives the turn to nick's seat for time seconds; every other seat loses it.
	 */
	public void setTurn(String nick, int time) {
		timeReceiveTurn = time;
		int seat = getPlayer(nick);
		for (int i = 0; i < nUsers; i++) {
			players[i].setTurn(i == seat);
		}
	}

	/**
	 * Shows the auto-start bar, which empties over time seconds and then hides.
	 */
	public void onTimeAuToStart(final byte time) {
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				nine.clearActions();
				nine.setWidth(nine2.getWidth());
				nine.setVisible(true);
				nine2.setVisible(true);
				nine.addAction(Actions.sequence(Actions.sizeTo(9, nine.getHeight(), time), Actions.run(new Runnable() {
					@Override
					public void run() {
						nine.setVisible(false);
						nine2.setVisible(false);
					}
				})));
			}
		});
	}

	/**
	 * Header of cmd -100 (a table's state for someone joining mid-round): U turnNick, b seconds, b n.
	 * The n entries are read by InfoCardPlayerInTbl(Message, String, int, byte) of the game.
	 */
	public void InfoCardPlayerInTbl(Message msg) {
		try {
			String turnNick = msg.reader().readUTF();
			int seconds = msg.reader().readByte();
			byte n = msg.reader().readByte();
			InfoCardPlayerInTbl(msg, turnNick, seconds, n);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void InfoCardPlayerInTbl(Message msg, String turnName, int time, byte numP) {
	}

	/**
	 * cmd 69: b n, [U nick, i balance]×n; each seated nick shows its new balance.
	 */
	public void onUpdateMoneyTbl(Message msg) {
		try {
			int n = msg.reader().readByte();
			for (int i = 0; i < n; i++) {
				String nick = msg.reader().readUTF();
				int balance = msg.reader().readInt();
				int seat = getPlayer(nick);
				if (seat != -1)
					players[seat].setMoney(balance);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void onFinishGame(Message msg) {
	}

	public void onBeginRiseBacay(Message msg) {
	}

	public void onCuoc3Cay(Message msg) {
	}

	public void onFlip3Cay(Message msg) {
	}

	public void onInfome(Message msg) {
	}

	public void onGetCardNoc(String nick, int card) {
	}

	public void onFireCard(String nick, String turnName, int[] card, short att) {
	}

	public void onFireCardFail() {
	}

	public void onEatCardSuccess(String from, String to, int card) {
	}

	public void onEatCardFail() {
	}

	public void onBalanceCard(String from, String to, int card) {
	}

	public void onAttachCard(String from, String to, byte index, int[] cards, int[] cardsgui) {
	}

	public void allCardFinish(String nick, int[] card) {
	}

	public void onDropPhomSuccess(String nick, int[] arrayPhom) {
	}

	public void onDropPhomFail() {
	}

	public void onNickCuoc(int moneyInPot, int soTienTo, int moneyBoRa, String nick, Message message) {
	}

	public void onHaveNickTheo(int money, String nick, Message message) {
	}

	public void onNickSkip(String nick, String turnName, Message msg) {
	}

	public void onNickSkip(String nick, Message msg) {
	}

	public void onRequirFinish(String name, int timer, byte type) {
	}

	public void onAddMoneyInPot(byte type, int moneyInPot, int myChip) {
	}

	public void onWinMoneyInpot(int moneyInPot, String name) {
	}

	public void startFlip(byte time, long timeStart) {
	}

	public void onCardFlip(byte card) {
	}

	public void onPassFail(String cardText, byte cantPass) {
	}

	public void setLuatChoi(byte rule) {
	}

	public void onInfo(Message message) {
	}

	public void onAddCardTbl(Message message) {
	}

	public void onInfoWinPlayer(Vector<InfoWinTo> info) {
	}

	public void onFinishTurn() {
	}
}
