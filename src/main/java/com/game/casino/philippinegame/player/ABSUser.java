/*
 * A scene2d Group that draws one seat at the casino table: background, avatar and frame, name,
 * money and VIP labels, master and ready badges, a turn timer, the hand of cards with a card-count
 * badge, a chip, action and result images, a chat bubble and kick/info/invite buttons. The
 * constructor builds every child, places it relative to the seat's own origin, adds children in
 * draw order and then calls setExit so the seat starts empty. CreateInfoPlayer fills the seat from
 * a PlayerInfo, and setExit and resetData clear it again. Many setters change labels or start
 * animations through Gdx.app.postRunnable, so those changes run on the render thread. act drives
 * the turn timer and countdown audio from isTurn and the time accumulated in dura.
 */
package com.game.casino.philippinegame.player;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.game.casino.philippinegame.clientserver.SendData;
import com.game.casino.philippinegame.components.PlayerInfo;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.objects.ArrayCard;
import com.game.casino.philippinegame.objects.Card;
import com.game.casino.philippinegame.player.groups.Chat;
import com.game.casino.philippinegame.player.groups.Chip;
import com.game.casino.philippinegame.player.groups.ChooseEffect;
import com.game.casino.philippinegame.player.groups.ProgressTimer;
import com.game.casino.philippinegame.stagegame.base.CasinoStage;
import com.game.casino.philippinegame.statics.BaseInfo;
import com.game.casino.philippinegame.statics.Res;
import com.game.casino.philippinegame.utils.MyButton;
import com.game.casino.philippinegame.utils.RTL;

/**
 * Children use the seat's local coordinates, whose origin is the point taken from
 * casinoStage.posPlayer[pos]; most are centred on it with negative offsets.
 */
public class ABSUser extends Group {
	public float[] XcardMB, YcardMB;
	public int[] allCardPhom;
	public Image ani_thangtrang;
	public ArrayCard cardHand, cardHand3Cay;
	public ArrayCard[] cardPhom;
	public Card cardMauBinhTouch;
	public int[][] cardhand_xepbai = null;
	public int id_xepbai = 0;
	public Image img_hand;
	public boolean isUserXepbai = false;
	public float[] x0Small, y0Small;
	public Label lb_chip;
	public Image sp_typeCard;
	public Image bkg_sobai;
	public Label soBai;
	public ArrayCard[] cardMauBinh;
	public Label text_MD_small_duong, text_MD_small_am;
	public int[] card_win = new int[3]; // luu lai bai thang khi den luot minh,de sap xep
	public byte gender;
	public int pos; // con la client pos
	/**
	 * Starts equal to the client pos and is replaced with PlayerInfo.posServer in
	 * CreateInfoPlayer.
	 */
	public int serverPos;
	public Image master;
	public Image ready;
	public Image img_xoay;
	public Image avatar, khung_avatar;
	public Image img_sap3chi;
	public MyButton btn_invite;
	public Chip chip;
	public MyButton btn_duoi;
	public MyButton btn_info;
	public ChooseEffect chooseEffect;
	public boolean isSpawn;
	public Label vipLevel;
	public boolean isVisibleXoay;

	/**
	 * The chip's position right after construction; flyMoney puts the chip back here once its
	 * flight ends.
	 */
	protected float xChip, yChip;
	protected boolean isMaster;
	protected boolean isTurn;
	protected Image action;
	protected Image bkg_info;
	/**
	 * The last id accepted by setAction, from 0 to 8; resetData sets it to -1.
	 */
	protected int idAction;
	protected CasinoStage casinoStage;
	protected boolean isBoLuot;

	private ProgressTimer timer;
	private Label money;
	private Label name;
	private Image drawx2;
	private Chat chat;
	/**
	 * Seconds accumulated in act while isTurn is true; act sets it back to 0 when the turn ends.
	 */
	private float dura = 0;
	/**
	 * The last money value given to setMoney or CreateInfoPlayer; setMoney shows a gain or loss
	 * popup only when this is non-zero.
	 */
	private int folowMoney;
	private boolean isPlaying;
	private boolean isReady;
	private boolean isSit;
	/**
	 * Kept as a field, so a call to setActionAddition with an id other than AC_LABAN or AC_STAY
	 * reuses whichever drawable was chosen last.
	 */
	TextureRegionDrawable textDraw1;
	/**
	 * The full name returned by getName; the name label may show a shortened form.
	 */
	String st_name = "";

	public boolean isTurn() {
		return isTurn;
	}

	public void setTurn(boolean isTurn) {
		this.isTurn = isTurn;
	}

	/**
	 * pos must be a valid index into casinoStage.posPlayer, which gives the seat's position on the
	 * stage.
	 */
	public ABSUser(final int pos, final CasinoStage casinoStage) {
		setPosition(casinoStage.posPlayer[pos].x, casinoStage.posPlayer[pos].y);
		setPos(pos);
		this.casinoStage = casinoStage;
		this.serverPos = pos;
		bkg_info = new Image(ResourceManager.shared().atlasMain
				.findRegion("avatar"));
		bkg_info.setPosition(-bkg_info.getWidth() / 2,
				-bkg_info.getHeight() / 2);
		// When another seat is clicked and the local nick equals casinoStage.masterID, this
		// toggles the kick and info buttons; the local seat (pos 0) opens its own info dialog; any
		// other click asks the server for that player's info and shows the waiting dialog.
		bkg_info.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				if (ABSUser.this.pos != 0
						&& BaseInfo.gI().mainInfo.nick
								.equals(casinoStage.masterID)) {
					setDuoiVisible(!btn_duoi.isVisible());
					setInfoVisible(!btn_info.isVisible());
				} else {
					if (ABSUser.this.pos == 0) {
						casinoStage.screen.dialogThongTin
								.onShow(BaseInfo.gI().mainInfo);
					}
					else{
						SendData.onViewInfoFriend(getName());
						casinoStage.screen.dialogWaitting.onShow();
					}
				}

			}
		});

		avatar = new Image(ResourceManager.shared().atlasMain
				.findRegion("men_head1"));
		drawx2 = new Image(ResourceManager.shared().atlasTayo
				.findRegion("drawx2"));
		// A new Image has y 0, so drawx2 starts at y 0; setDrawx2Action later slides it down to
		// -30.
		drawx2.setPosition(-drawx2.getWidth() / 2, -drawx2.getY());
		drawx2.setVisible(false);
		avatar.setTouchable(Touchable.disabled);

		khung_avatar = new Image(ResourceManager.shared().atlasMain
				.findRegion("khungavatar2"));
		// On the local seat this opens the player's own info; on any other seat it opens or closes
		// the chooseEffect panel, which exists by the time a click can happen.
		khung_avatar.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				if (ABSUser.this.pos == 0)
					casinoStage.screen.dialogThongTin
							.onShow(BaseInfo.gI().mainInfo);
				else
					chooseEffect.openEff(!chooseEffect.isOpen);
			}
		});

		// Shows the waiting dialog first, then asks the server for the invite list.
		btn_invite = new MyButton(ResourceManager.shared().atlasMain
				.findRegion("invite")) {
			@Override
			public void precessClicked() {
				casinoStage.screen.dialogWaitting.onShow();
				SendData.onGetListInvite();
			}

		};
		// Sends a kick for this seat's full name, then hides both seat buttons.
		btn_duoi = new MyButton(ResourceManager.shared().atlasMain
				.findRegion("duoi")) {
			@Override
			public void precessClicked() {
				SendData.onKick(ABSUser.this.getName());
				setDuoiVisible(false);
				setInfoVisible(false);
			}
		};
		btn_info = new MyButton(ResourceManager.shared().atlasMain
				.findRegion("info")) {
			@Override
			public void precessClicked() {
				SendData.onViewInfoFriend(ABSUser.this.getName());
				setDuoiVisible(false);
				setInfoVisible(false);
			}
		};
		master = new Image(ResourceManager.shared().atlasMain
				.findRegion("master"));
		master.setTouchable(Touchable.disabled);
		ready = new Image(ResourceManager.shared().atlasMain
				.findRegion("ready"));
		ready.setTouchable(Touchable.disabled);

		timer = new ProgressTimer();
		timer.setTouchable(Touchable.disabled);
		Label.LabelStyle style = new Label.LabelStyle(ResourceManager.shared().font, Color.WHITE);
		name = new Label("1", new Label.LabelStyle(ResourceManager.shared().font, Color.BLUE));
		name.setFontScale(0.9f);
		name.setTouchable(Touchable.disabled);

		money = new Label("1", style);
		money.setFontScale(0.9f);
		money.setTouchable(Touchable.disabled);

		vipLevel = new Label("", new Label.LabelStyle(ResourceManager.shared().font, Color.WHITE));
		vipLevel.setFontScale(0.9f);
		vipLevel.setTouchable(Touchable.disabled);

		// Must run after this.casinoStage is assigned, because initCardHand reads
		// casinoStage.screen.game.
		initCardHand();

		Label.LabelStyle styleBLACK = new Label.LabelStyle(ResourceManager.shared().font, Color.BLACK);
		bkg_sobai = new Image(ResourceManager.shared().atlasMain.findRegion("bkg_sobai"));
		bkg_sobai.setTouchable(Touchable.disabled);
		soBai = new Label("", styleBLACK);
		soBai.setTouchable(Touchable.disabled);
		soBai.setSize(bkg_sobai.getWidth(), bkg_sobai.getHeight());
		soBai.setAlignment(Align.center);
		text_MD_small_duong = new Label("", new Label.LabelStyle(ResourceManager.shared().fontMoneyDo, Color.WHITE));
		text_MD_small_am = new Label("", new Label.LabelStyle(ResourceManager.shared().fontMoneyVang, Color.WHITE));
		text_MD_small_duong.setWidth(bkg_info.getWidth());
		text_MD_small_am.setWidth(bkg_info.getWidth());
		text_MD_small_duong.setAlignment(Align.center);
		text_MD_small_am.setAlignment(Align.center);
		text_MD_small_duong.setTouchable(Touchable.disabled);
		text_MD_small_am.setTouchable(Touchable.disabled);
		action = new Image(ResourceManager.shared().actionRegions[0]);
		action.setTouchable(Touchable.disabled);
		img_xoay = new Image(
				ResourceManager.shared().atlasMain.findRegion("xoay"));
		// 3600 degrees every 30 seconds is a steady 120 degrees per second, repeated forever.
		img_xoay.addAction(Actions.forever(Actions.rotateBy(3600, 30)));
		img_xoay.setTouchable(Touchable.disabled);
		img_xoay.setOrigin(img_xoay.getWidth() / 2, img_xoay.getHeight() / 2);
		ani_thang = new Image(ResourceManager.shared().thangRegions[0]);
		ani_thang.setTouchable(Touchable.disabled);
		// Pulses from scale 1 down to 0.8 and back, 0.5 s each way, giving a 1-second cycle.
		ani_thang.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(
				0.8f, 0.8f, 0.5f), Actions.scaleTo(1f, 1f, 0.5f))));

		chat = new Chat();

		chip = new Chip();
		img_sap3chi = new Image(ResourceManager.shared().sap3ChiRegion);
		img_sap3chi.setOrigin(img_sap3chi.getWidth() / 2,
				img_sap3chi.getHeight() / 2);
		img_sap3chi.setScale(0.7f);

		// The frame sits 9 px inside the background's left edge and is centred vertically on it;
		// the avatar shares the frame's corner.
		khung_avatar.setPosition(bkg_info.getX() + 9, bkg_info.getY()
				+ bkg_info.getHeight() / 2 - khung_avatar.getHeight() / 2);
		avatar.setPosition(khung_avatar.getX(), khung_avatar.getY());

		money.setPosition(avatar.getX() + avatar.getWidth() + 5, bkg_info.getY());
		name.setPosition(money.getX(), money.getY() + money.getHeight() - 10);

		// bkg_info's y is minus half its height, so half of it puts the VIP label a quarter of the
		// background height below the origin.
		vipLevel.setPosition(avatar.getX() + avatar.getWidth() + bkg_info.getWidth() / 2 - 20, bkg_info.getY() / 2);

		// The master badge sits in the avatar's top-right corner, and the ready badge takes the
		// same spot.
		master.setPosition(avatar.getX() + avatar.getWidth() - master.getWidth(), avatar.getY() + avatar.getHeight()
				- master.getHeight());
		ready.setPosition(master.getX(), master.getY());

		// The timer sits 5 px below the background and 2 px left of it.
		timer.setPosition(bkg_info.getX() - 2,bkg_info.getY() - timer.getHeight() - 5);

		img_xoay.setPosition(-img_xoay.getWidth() / 2, -img_xoay.getHeight() / 2);
		action.setPosition(-action.getWidth() / 2, -action.getHeight() / 2);
		btn_info.setPosition(khung_avatar.getX() - 20, khung_avatar.getY()
				- khung_avatar.getHeight() + 15);
		btn_duoi.setPosition(btn_info.getX() + btn_info.getWidth(),
				btn_info.getY());
		btn_invite.setPosition(-btn_invite.getWidth() / 2, bkg_info.getY());
		chat.setPosition(-chat.getWidth() / 2, 0);

		img_sap3chi.setPosition(-img_sap3chi.getWidth() / 2, 0);

		// The order of addActor calls sets the draw order: img_xoay is drawn first, behind
		// everything, and the seat buttons and chooseEffect are drawn last, on top.
		addActor(img_xoay);

		addActor(bkg_info);
		addActor(khung_avatar);
		addActor(avatar);
		addActor(money);
		addActor(name);
		addActor(vipLevel);

		addActor(btn_invite);

		addActor(master);
		addActor(ready);
		addActor(drawx2);
		// initPlayer does nothing in this class; it runs before cardHand is added, and img_hand is
		// added only if it has been set by then.
		initPlayer();
		addActor(cardHand);
		if (img_hand != null) {
			addActor(img_hand);
		}
		addActor(bkg_sobai);
		addActor(soBai);
		addActor(timer);
		addActor(chip);
		addActor(action);
		addActor(ani_thang);
		addActor(img_sap3chi);

		addActor(text_MD_small_am);
		addActor(text_MD_small_duong);
		addActor(chat);

		addActor(btn_duoi);
		addActor(btn_info);
		chooseEffect = new ChooseEffect(casinoStage.screen, this);
		addActor(chooseEffect);
		// The count badge sits 3 px right of and 10 px above the hand's origin, drawn at 70%
		// opacity.
		bkg_sobai.setPosition(cardHand.getX() + 3 , cardHand.getY() + 10);
		soBai.setPosition(bkg_sobai.getX(), bkg_sobai.getY());
		bkg_sobai.setColor(1, 1, 1, 0.7f);

		xChip = chip.getX();
		yChip = chip.getY();

		// Must come after chooseEffect is created, because setExit reads chooseEffect.isOpen.
		setExit();
	}

	@Override
	public String getName() {
		return st_name;
	}

	/**
	 * st_name is stored at once, while the label text is posted to the render thread. Names longer
	 * than 10 characters are cut to their first 10 plus "..", so "abcdefghijkl" shows as
	 * "abcdefghij..".
	 */
	@Override
	public void setName(String name) {
		st_name = name;
		String nameFN;
		if(name.length() > 10)
			nameFN = name.substring(0, 10) + "..";
		else nameFN = name;
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				ABSUser.this.name.setText(nameFN);
			}
		});


	}

	/**
	 * Reads vipLevel from BaseInfo's mainInfo; a level of 0 clears the label.
	 */
	public void setVipLevel()
	{
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				if(BaseInfo.gI().mainInfo.vipLevel != 0)
					vipLevel.setText("Vip " + BaseInfo.gI().mainInfo.vipLevel);
				else vipLevel.setText("");
			}
		});
	}

	/**
	 * The change is measured against the previous value. For example, going from 1000 to 1500
	 * gives m = 500, shown as "+500" in the positive label, while going to 700 gives m = -300,
	 * shown as "-300" in the negative one.
	 */
	public void setMoney(final int folowMoney) {
		int m = folowMoney - this.folowMoney;
		// A previous value of 0 shows no popup, and m == 0 shows none either.
		if (this.folowMoney != 0) {
			if (m > 0) {
				setTextMDSmall("+" + BaseInfo.formatMoneyDetail(m), false);
			} else if (m < 0) {
				setTextMDSmall("-" + BaseInfo.formatMoneyDetail(-m), true);
			}
		}
		this.folowMoney = folowMoney;
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				ABSUser.this.money.setText(BaseInfo.formatMoney(folowMoney));
			}
		});
	}

	public int getFolowMoney() {
		return folowMoney;
	}

	/**
	 * The local seat (pos 0) and the other seats build the hand with different flags; both hold up
	 * to 13 cards.
	 */
	protected void initCardHand() {
		if(pos == 0){
			cardHand = new ArrayCard(1, 550, false, 13, false, true, casinoStage.screen.game);
		}
		else cardHand = new ArrayCard(1, 550, true, 13, false, false, casinoStage.screen.game);
	}

	/**
	 * The timer is updated only while dura is below BaseInfo's timerTurnTable. The percentage is
	 * dura * 100 / casinoStage.timeReceiveTurn; with timeReceiveTurn 20 and dura 16 it is 80.
	 */
	@Override
	public void act(float delta) {
		super.act(delta);
		if (isTurn) {
			timer.setVisible(true);
			dura += delta;
			if (dura < BaseInfo.gI().timerTurnTable) {
				float percent = 0;
				// A zero timeReceiveTurn would divide by zero, so the percentage is fixed at 1
				// instead.
				if (casinoStage.timeReceiveTurn == 0) {
					percent = 1;
				} else {
					percent = (dura * 100 / casinoStage.timeReceiveTurn);

				}
				// Past 75%, the local seat plays the countdown audio while the game is started,
				// and start24Audio plays once per turn, guarded by isFirst.
				if (percent > 75) {
					if (pos == 0 && casinoStage.isStart) {
						BaseInfo.gI().startCountDownAudio();
					}

					if (isFirst) {
						BaseInfo.gI().start24Audio();
						isFirst = false;
					}
				} else if (percent > 50) {
					if (pos == 0) {
						BaseInfo.gI().media_countdown.pause();
					}
				} else if (percent > 25) {
					if (pos == 0) {
						BaseInfo.gI().media_countdown.pause();
					}
				} else {
					if (pos == 0) {
						BaseInfo.gI().media_countdown.pause();
					}
				}

				timer.setPercentage(percent);
			}

			// Once the table's turn time has run out, the timer stops updating and the countdown
			// audio is paused.
			if (dura >= BaseInfo.gI().timerTurnTable) {
				if (pos == 0) {
					BaseInfo.gI().media_countdown.pause();
				}
			}
		} else {
			// Resetting dura and isFirst here makes the next turn count from zero and lets its 75%
			// sound play again.
			dura = 0;
			isFirst = true;
			if (pos == 0) {
				BaseInfo.gI().media_countdown.pause();
			}
			timer.setVisible(false);
		}
	}

	protected void initPlayer() {

	}

	public void setSitPlayer(String Name, String Money) {
		khung_avatar.setVisible(true);
	}

	public void setavatar(int idAvatar) {
		avatar.setDrawable(ResourceManager.shared().getDrawableAvatar(idAvatar));
	}

	/**
	 * True until the 75% mark in act plays start24Audio; act resets it to true whenever the seat
	 * is not on turn.
	 */
	boolean isFirst = true;

	/**
	 * Makes the image visible, slides it to y -30 over 0.5 s, holds it for 5 s, then hides it.
	 */
	public void setDrawx2Action() {
		drawx2.setVisible(true);
		drawx2.addAction(Actions.sequence(
				Actions.moveTo(drawx2.getX(), -30, 0.5f),
				Actions.delay(5),
				Actions.run(new Runnable() {
					@Override
					public void run() {
						drawx2.setVisible(false);
					}
				})));
	}

	/**
	 * isAM picks text_MD_small_am and hides text_MD_small_duong; otherwise the reverse. The label
	 * starts at y -50, rises to -20 over 0.5 s, stays for 2 s and hides.
	 */
	public void setTextMDSmall(final String text, boolean isAM) {
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				if (isAM) {
					text_MD_small_duong.setVisible(false);
					text_MD_small_am.setVisible(true);
					// Clearing old actions stops an earlier popup's delayed hide from cutting off
					// this new one.
					text_MD_small_am.clearActions();
					text_MD_small_am.setText(text);
					text_MD_small_am.setPosition(bkg_info.getX(), -50);
					text_MD_small_am.addAction(Actions.sequence(
							Actions.moveTo(text_MD_small_am.getX(), -20, 0.5f),
							Actions.delay(2), Actions.run(new Runnable() {
								@Override
								public void run() {
									text_MD_small_am.setVisible(false);
								}
							})));

				} else {
					text_MD_small_am.setVisible(false);
					text_MD_small_duong.clearActions();
					text_MD_small_duong.setText(text);
					text_MD_small_duong.setVisible(true);
					text_MD_small_duong.setPosition(bkg_info.getX(), -50);
					text_MD_small_duong.addAction(Actions
							.sequence(
									Actions.moveTo(text_MD_small_duong.getX(),
											-20, 0.5f), Actions.delay(2),
									Actions.run(new Runnable() {
										@Override
										public void run() {
											text_MD_small_duong
													.setVisible(false);
										}
									})));

				}
			}
		});
	}

	/**
	 * Ids outside 0..8 are ignored; accepted ids index ResourceManager's actionRegions.
	 */
	public void setAction(int id) {
		if (id < 0 || id > 8)
			return;

		idAction = id;
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				action.clearActions();
				action.setVisible(true);
				TextureRegionDrawable textDraw = new TextureRegionDrawable(
						ResourceManager.shared().actionRegions[id]);
				action.setDrawable(textDraw);
				// The drawable is shown at 70% of its region size, so a 100x40 region becomes
				// 70x28 and is centred with x -35.
				action.setSize(
						textDraw.getRegion().getRegionWidth() * 0.7f,
						textDraw.getRegion().getRegionHeight() * 0.7f);
				action.setPosition(-action.getWidth() / 2, -50);
				action.addAction(Actions.sequence(
						Actions.moveTo(action.getX(), -30, 0.5f),
						Actions.delay(5),
						Actions.run(new Runnable() {
							@Override
							public void run() {
								action.setVisible(false);
							}
						})));
			}
		});
	}

	/**
	 * Uses the same drop-in, 5-second hold and hide as setAction, but takes the image from
	 * atlasTayo.
	 */
	public void setActionAddition(final int id) {
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				action.clearActions();
				action.setVisible(true);
				// Only AC_LABAN and AC_STAY pick a new drawable.
				if (id == Res.AC_LABAN)
					textDraw1 = new TextureRegionDrawable(
							ResourceManager.shared().atlasTayo
									.findRegion("laban"));
				else if (id == Res.AC_STAY)
					textDraw1 = new TextureRegionDrawable(
							ResourceManager.shared().atlasTayo
									.findRegion("stay"));

				action.setDrawable(textDraw1);
				action.setSize(
						textDraw1.getRegion().getRegionWidth() * 0.7f,
						textDraw1.getRegion().getRegionHeight() * 0.7f);
				action.setPosition(-action.getWidth() / 2, -50);
				action.addAction(Actions.sequence(
						Actions.moveTo(action.getX(), -30, 0.5f),
						Actions.delay(5),
						Actions.run(new Runnable() {
							@Override
							public void run() {
								action.setVisible(false);
							}
						})));
			}
		});
	}

	/**
	 * Returns the seat to an empty state by hiding its visuals, clearing the name, chip, cards and
	 * the master, ready, sit and playing flags, emptying any cardPhom rows, and finishing with
	 * resetData.
	 */
	public void setExit() {
		if (chooseEffect.isOpen) {
			chooseEffect.openEff(false);
		}
		bkg_info.setVisible(false);
		img_sap3chi.setVisible(false);

		khung_avatar.setVisible(false);
		timer.setVisible(false);
		setName("");
		name.setVisible(false);
		action.setVisible(false);
		money.setVisible(false);
		vipLevel.setVisible(false);
		master.setVisible(false);
		ready.setVisible(false);
		avatar.setVisible(false);
		img_xoay.setVisible(false);
		ani_thang.setVisible(false);
		action.setVisible(false);
		btn_info.setVisible(false);
		btn_duoi.setVisible(false);
		chip.setMoneyChip(0);

		chat.setVisible(false);
		setSit(false);
		cardHand.removeAllCard();
		setSoBai(0);
		isPlaying = false;
		cardHand.setAllMo(false);
		cardHand.removeAllCard();
		setMaster(false);
		setReady(false);
		setMoneyChip(0);
		if (cardPhom != null)
			for (int i = 0; i < cardPhom.length; i++) {
				cardPhom[i].setAllMo(false);
				cardPhom[i].removeAllCard();
			}
		resetData();
	}

	/**
	 * Fills an empty seat from the server's PlayerInfo and marks it seated but not playing.
	 */
	public void CreateInfoPlayer(PlayerInfo pl) {
		khung_avatar.setVisible(true);
		bkg_info.setVisible(true);
		avatar.setVisible(true);
		money.setVisible(true);
		if(BaseInfo.gI().mainInfo.isEventVipLevel){

			setVipLevel();
		}

		vipLevel.setVisible(true);
		btn_info.setVisible(false);
		btn_duoi.setVisible(false);
		img_sap3chi.setVisible(false);
		setMoneyChip(0);
		gender = pl.gender;
		setavatar(pl.idAvatar);
		setName(pl.name);
		name.setVisible(true);
		action.setVisible(false);
		// The money label is set directly rather than through setMoney, so joining shows no popup,
		// and the next setMoney compares against pl.folowMoney.
		folowMoney = pl.folowMoney;
		money.setText(BaseInfo.formatMoney(folowMoney));
		setMaster(pl.isMaster);
		// The ready flag from pl is applied only when the player is not master; the master and
		// ready badges share one spot.
		if (!isMaster())
			setReady(pl.isReady);

		setInvite(pl.isVisibleInvite);
		serverPos = pl.posServer;
		setSit(true);
		cardHand.removeAllCard();
		setSoBai(0);
		isSit = true;
		isPlaying = false;
		img_xoay.setVisible(false);
		ani_thang.setVisible(false);

	}

	/**
	 * A count of 0 clears the hand at once and hides the badge; any other count shows it. The
	 * label changes are posted to the render thread.
	 */
	public void setSoBai(final int soBai) {
			if (soBai == 0) {
				cardHand.removeAllCard();
				Gdx.app.postRunnable(new Runnable() {
					@Override
					public void run() {
						ABSUser.this.soBai.setText("");
						bkg_sobai.setVisible(false);
					}
				});
			} else {
				Gdx.app.postRunnable(new Runnable() {
					@Override
					public void run() {
						ABSUser.this.soBai.setText(soBai + "");
						bkg_sobai.setVisible(true);
					}
				});
			}

	}

	public boolean isMaster() {
		return isMaster;
	}

	public void setMaster(boolean isMaster) {
		this.isMaster = isMaster;
		master.setVisible(isMaster);
	}

	public void setInvite(boolean isInvite) {
		btn_invite.setVisible(isInvite);
	}

	public boolean isReady() {
		return isReady;
	}

	public void setReady(boolean isReady) {
		this.isReady = isReady;
		ready.setVisible(isReady);
	}

	public int getPos() {
		return pos;
	}

	public void setPos(int pos) {
		this.pos = pos;

	}

	public boolean isSit() {
		return isSit;
	}

	public void setPlaying(boolean isPlaying) {
		this.isPlaying = isPlaying;
	}

	public boolean isPlaying() {
		return isPlaying;
	}

	public void setSit(boolean isSit) {
		this.isSit = isSit;
	}

	/**
	 * Runs only for a seated player. It stops running card actions, replaces the hand with cards,
	 * and hides the count badge. Each card then flies from the hand's origin back to its laid-out
	 * place over 0.3 s.
	 */
	public void setCardHandInFinishGame(final int[] cards) {
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run()
			{
				if (isSit) {
					int i;
					// Target positions are recorded before any card is moved, because the next
					// loop moves every card to (0, 0).
					final Vector2[] posNew = new Vector2[cards.length];
					for (i = 0; i < cardHand.getSizeArrayCard(); i++) {
						cardHand.getCardbyPos(i).clearActions();
					}
					cardHand.setArrCard(cards, false, false, false);

					soBai.setVisible(false);
					bkg_sobai.setVisible(false);

					// A card id not found in the hand gets a placeholder position of (0, 0) and is
					// not animated in the next loop.
					for (i = 0; i < cards.length; i++) {
						if(cardHand.getCardbyID(cards[i]) != null) {
							posNew[i] = new Vector2(cardHand.getCardbyID(cards[i]).getX(), cardHand
									.getCardbyID(cards[i]).getY());
						}else{
							posNew[i] = new Vector2(0,0);
						}
					}
					// Each found card jumps to the hand origin, then moves back to its recorded
					// spot.
					for (i = 0; i < cards.length; i++) {
						if(cardHand.getCardbyID(cards[i]) != null ) {
							cardHand.getCardbyID(cards[i]).setPosition(0, 0);
							cardHand.getCardbyID(cards[i]).addAction(
									Actions.moveTo(posNew[i].x, posNew[i].y, 0.3f));
						}
					}
				}
			}
		});

	}

	protected Image ani_thang;

	/**
	 * The count label shows card.length only when not dealing and inone is true; in every other
	 * case it is hidden.
	 */
	public void setCardHand(final int[] card, boolean isDearling, boolean inone, boolean isFlipCard) {
		if (isDearling) {
			soBai.setVisible(false);
		} else {
			if (!inone) {
				soBai.setVisible(false);
			} else {
				soBai.setVisible(true);
				soBai.setText("" + card.length);
			}
		}

		cardHand.setArrCard(card, isDearling, inone, isFlipCard);
	}

	/**
	 * Only sets isTurn; act shows the timer from the next frame on.
	 */
	public void setReceiveTurnTime(long timeReceiveTurn) {
		isTurn = true;

	}

	/**
	 * Rank 0 shows thangRegions[3] and applies setAllMo(true) to the hand; rank 1 shows region 1
	 * with the spinning img_xoay; rank 5 shows region 0 with img_xoay; ranks 2 to 4 show no image
	 * and apply setAllMo(true). Sounds play only for the local seat.
	 */
	public void setRank(int rank) {// 5: nho nhat 1: to nhat 0:thang trang khu nguoi thua
		int idTR = -1;
		switch (rank) {
		case 0:
			idTR = 3;
			if (pos == 0)
				BaseInfo.gI().start29Audio();

			cardHand.setAllMo(true);
			break;
		case 1:
			idTR = 1;
			img_xoay.setVisible(true);
			if (pos == 0)
				BaseInfo.gI().startWinAudio();

			cardHand.setAllMo(false);
			break;
		case 5:
			idTR = 0;
			img_xoay.setVisible(true);
			if (pos == 0)
				BaseInfo.gI().start12Audio();

			break;
		case 2:
		case 3:
		case 4:
			if (pos == 0)
				BaseInfo.gI().startLostAudio();

			cardHand.setAllMo(true);
			break;
		}
		if (idTR >= 0) {
			TextureRegionDrawable textDraw = new TextureRegionDrawable(
					ResourceManager.shared().thangRegions[idTR]);
			ani_thang.setDrawable(textDraw);
			ani_thang.setSize(
					textDraw.getRegion().getRegionWidth() * 0.7f,
					textDraw.getRegion().getRegionHeight() * 0.7f);
			ani_thang.setOrigin(ani_thang.getWidth() / 2, ani_thang.getHeight() / 2);
			ani_thang.setPosition(-ani_thang.getWidth() / 2,
					-ani_thang.getHeight() / 2);
			ani_thang.setVisible(true);
		}
		// Both hide actions are added for every rank, so any result image that is showing
		// disappears after 10 s.
		img_xoay.addAction(Actions.sequence(Actions.delay(10),
				Actions.run(new Runnable() {
					@Override
					public void run() {
						img_xoay.setVisible(false);
					}
				})));

		ani_thang.addAction(Actions.sequence(Actions.delay(10),
				Actions.run(new Runnable() {
					@Override
					public void run() {
						ani_thang.setVisible(false);
					}
				})));

	}

	/**
	 * Hiding also applies setAllMo(false) to the hand.
	 */
	public void setVisibleRank(boolean isVi) {
		ani_thang.setVisible(isVi);
		img_xoay.setVisible(isVi);
		if (!isVi) {
			ani_thang.setVisible(false);
			img_xoay.setVisible(false);
			cardHand.setAllMo(false);
		}
	}

	/**
	 * The card is looked up by id in arrC; if that fails, the last card in arrC is used.
	 */
	public void addToCard(final ArrayCard arrC, int idCard, final boolean isDearling, final boolean isTouch,
			boolean isSort) {
		arrC.addCard(idCard);
		// The sorted order from RTL.sort is applied to the hand only on the local seat.
		if (isSort) {
			int[] temp = RTL.sort(cardHand.getArrCardAll());
			if (pos == 0) {
				cardHand.setArrCard(temp);
			}
		}

		Card card = arrC.getCardbyID(idCard);
		if (card == null) {
			card = (arrC.getCardbyPos(arrC.getSize() - 1));
		}
		card.setVisible(true);

		final Card cardF = card;
		// While dealing, the card starts at stage point (480, 270), converted to arrC's parent
		// coordinates by subtracting the parent's position, then moves to its laid-out place over
		// Res.speedCard.
		if (isDearling) {
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					BaseInfo.gI().startchiabaiAudio();
					cardF.clearActions();
					float xEnd = cardF.getX();
					float yEnd = cardF.getY();
					// start the dealt card from the middle of the table
					cardF.setPosition(480
							- cardF.getWidth() / 2
							- arrC.getParent().getX(), 270
							- cardF.getHeight() / 2
							- arrC.getParent().getY());
					// The card carries id 52 while in flight and gets its real id back on arrival,
					// after which arrC re-adds all its cards.
					cardF.setId(52);
					cardF.addAction(Actions.sequence(Actions.moveTo(xEnd, yEnd, Res.speedCard), Actions.run(new Runnable() {
						@Override
						public void run() {
							cardF.setId(idCard);
							arrC.reAddAllCard();
						}
					})));
				}
			});
		} else {
			card.setVisible(true);
		}
	}

	/**
	 * An empty source returns early; if the id is not found, the source's first card is used for
	 * the start point.
	 */
	public void addToCardFromCard(ArrayCard arrCFrom, ArrayCard arrCTo, int idCard, boolean isTouch) {
		Card cardFrom = arrCFrom.getCardbyID(idCard);
		if (arrCFrom.getSize() == 0)
			return;
		if (cardFrom == null) {
			cardFrom = arrCFrom.getCardbyPos(0);
		}
		// The source card's position is taken into this seat's parent space by adding the seat's
		// position.
		float xBegin = getX() + cardFrom.getX();
		float yBegin = getY() + cardFrom.getY();
		arrCFrom.removeCardByID(idCard);
		arrCTo.addCard(idCard);
		Card card = arrCTo.getCardbyID(idCard);
		if (card == null) {
			card = (arrCTo.getCardbyPos(arrCTo.getSize() - 1));
		}
		// Subtracting the destination parent's position gives the start point in the destination's
		// coordinates. With the seat at (100, 50), the source card at (20, 0) and the destination
		// parent at (300, 200), the card starts at (-180, -150).
		xBegin = xBegin - card.getParent().getX();
		yBegin = yBegin - card.getParent().getY();
		float xEnd = card.getX();
		float yEnd = card.getY();

		card.setPosition(xBegin, yBegin);
		card.addAction(Actions.moveTo(xEnd, yEnd, Res.speedCard));
	}

	public void addToCardHand(int card, boolean isTouch) {

	}

	/**
	 * Clears per-game state but keeps seat identity: the name, money, master and sit flags are
	 * left unchanged.
	 */
	public void resetData() {
		cardHand.reSet();
		img_sap3chi.setVisible(false);
		cardHand.setAllMo(false);
		cardHand.removeAllCard();
		ani_thang.setVisible(false);
		img_xoay.setVisible(false);
		setTurn(false);
		if (sp_typeCard != null) {
			sp_typeCard.setVisible(false);
		}
		// cardHand3Cay is not assigned in this class, so the try block lets the reset carry on
		// when it is null.
		try {
			cardHand3Cay.setAllMo(false);
			cardHand3Cay.removeAllCard();
		} catch (Exception e) {
		}
		action.setVisible(false);
		idAction = -1;

		if (img_hand != null) {
			img_hand.setVisible(false);
		}
	}

	/**
	 * An empty message is ignored. The bubble text is set at once, while the history entry is
	 * posted and marked as the player's own only for pos 0.
	 */
	public void setTextChat(final String mess) {
		if (!mess.equals("")) {
			chat.setText(mess);
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					boolean isMe= false;
					if(pos == 0)
						isMe = true;
					casinoStage.historyChat.addChat(getName(), mess, isMe);
				}
			});
		}
	}

	/**
	 * A scale action is added only when visibility actually changes: up to 1 over 0.1 s when
	 * showing, down to 0 when hiding.
	 */
	public void setDuoiVisible(boolean isVisible) {
		if (isVisible) {
			if (!btn_duoi.isVisible()) {
				btn_duoi.addAction(Actions.scaleTo(1, 1, 0.1f));
			}
		} else {
			if (btn_duoi.isVisible())
				btn_duoi.addAction(Actions.scaleTo(0, 0, 0.1f));
		}
		btn_duoi.setVisible(isVisible);

	}

	public void setInfoVisible(boolean isVisible) {
		if (isVisible) {
			if (!btn_info.isVisible()) {
				btn_info.addAction(Actions.scaleTo(1, 1, 0.1f));
			}
		} else {
			if (btn_info.isVisible())
				btn_info.addAction(Actions.scaleTo(0, 0, 0.1f));
		}
		btn_info.setVisible(isVisible);

	}

	public void onEatCard(int card) {

	}

	public int[] getEatCard() {
		return null;
	}

	public void setCardPhom(int[] phom) {

	}

	public void onDropPhom(int[] phom) {
	}

	public void onDropPhom(int[] phom, int index) {

	}

	public int[] getAllCardPhom() {
		return null;
	}

	public void addCardPhom(int[] phom) {
	}

	public void setLoaiBai(int type) {

	}

	public void setThangTrang(int type) {
	}

	public int getMoneyChip() {
		return chip.getMoneyChip();
	}

	public void setSoChip(int money) {
		chip.setSoChip(money);
	}

	public void setMoneyChip(int money) {
		chip.setMoneyChip(money);
	}

	/**
	 * Does nothing unless the chip is showing. Otherwise it zeroes the chip count, flies the chip
	 * to stage point (480, 270) over 0.6 s, then returns it to its saved home with money 0.
	 */
	public void flyMoney() {
		if (chip.isVisible()) {
			setSoChip(0);
			Gdx.app.postRunnable(new Runnable() {

				@Override
				public void run() {
					chip.clearActions();
					// (480 - getX(), 270 - getY()) is the stage point in seat coordinates, so a
					// seat at (100, 400) sends the chip to (380, -130).
					chip.addAction(Actions.sequence(Actions.moveTo(
							480 - getX(), 270 - getY(), 0.6f),
							Actions.run(new Runnable() {
								@Override
								public void run() {
									chip.setPosition(xChip, yChip);
									setMoneyChip(0);
								}
							})));
				}
			});
		}
	}

}
