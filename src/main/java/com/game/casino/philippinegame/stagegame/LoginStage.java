/*
 * Builds the login screen on a 960 by 540 layout: a logo, a version label, a play-now button,
 * Facebook and Google login buttons, a support button, and username and password fields taken from
 * ResourceManager. Tapping a field opens screen.keyboard for it, with groupLogin passed as the
 * group. The play-now button first calls checkNetWork, then shows the waiting dialog and calls
 * doLogin. doLogin writes a CMD_LOGIN message, hands it to NetworkUtil.GI().connect and stores the
 * login id in BaseInfo. The constructor also copies stored preferences into BaseInfo flags and
 * then starts background audio.
 */
package com.game.casino.philippinegame.stagegame;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.casino.philippinegame.ChildScrListener;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.network.Message;
import com.game.casino.philippinegame.network.NetworkUtil;
import com.game.casino.philippinegame.screen.MainScreen;
import com.game.casino.philippinegame.stagegame.base.GameStage;
import com.game.casino.philippinegame.statics.BaseInfo;
import com.game.casino.philippinegame.statics.CMDClient;
import com.game.casino.philippinegame.statics.ConstantString;
import com.game.casino.philippinegame.statics.Res;
import com.game.casino.philippinegame.utils.MyButton;
import com.game.casino.philippinegame.utils.MyTextField;

import java.io.IOException;

public class LoginStage extends GameStage {

	private Image	logo;
	private Label	lblversion;

	public MyButton	btn_PlayNow;
	public MyButton	btnPhone;

	public MyButton	btn_loginFB;

	public MyButton	btn_loginGoogle;

	public MyButton	btn_loginHotMail;

	private MyTextField txtUsername;
	private MyTextField	txtPassword;
	private MyTextField			txtRePassword;
	private Group						groupLogin;
	private MyButton				btnLogin, btnRegister;
	private Label						lb_playwith;
	public LoginStage(final MainScreen screen)
	{
		super(screen);
		System.err.println(Res.isShowPlayNowButton);
		logo = new Image(ResourceManager.shared().atlasMain.findRegion("logo"));
		logo.setSize(logo.getWidth() * 1.2f, logo.getHeight() * 1.2f);
		logo.setOrigin(logo.getWidth() / 2, logo.getHeight() / 2);
		// Centres the logo at x = 480 and puts its top edge at 270 + 62 = 332, whatever the scaled
		// height is.
		logo.setPosition(480 - logo.getWidth() / 2, 270 - logo.getHeight() + 62);
		addActor(logo);

		lblversion = new Label(Res.TXT_VERSION, ResourceManager.shared().skinMain);
		// Keeps the label near the top-left corner; a 30-unit-high label lands at y = 540 - 40 =
		// 500.
		lblversion.setPosition(10, 540 - lblversion.getHeight() * 4 / 3);
		addActor(lblversion);
		// Keeps the label's own RGB and only lowers its alpha to 0.75.
		lblversion.setColor(lblversion.getColor().r, lblversion.getColor().g, lblversion.getColor().b, 0.75f);

		btn_PlayNow = new MyButton(ResourceManager.shared().atlasMain.findRegion("play_now")) {
			public void precessClicked() {
				clickButtonPlayNow();
			}
		};

		btnPhone = new MyButton(ResourceManager.shared().atlasMain.findRegion("cskh1")) {
			public void precessClicked() {
				screen.dialogConfirm.onShow("Email support: help@mail.example");
			};
		};
		// Setting x and y to 960 and 540 minus two thirds of the button's size leaves one third of
		// it past the right and top edges.
		btnPhone.setPosition(960 - btnPhone.getWidth() * 2 / 3, 540 - btnPhone.getHeight() * 2 / 3);

		btn_loginFB = new MyButton(ResourceManager.shared().atlasMain.findRegion("lg_facebook")) {
			public void precessClicked() {
				if (checkNetWork()) {
					screen.game.ui.loginFaceBook();
				}
			};
		};

		btn_loginGoogle = new MyButton(ResourceManager.shared().atlasMain.findRegion("lg_gmail")) {
			public void precessClicked() {
				if (checkNetWork()) {
					screen.game.ui.loginGoogle();
				}
			};
		};

		btn_loginHotMail = new MyButton(ResourceManager.shared().atlasMain.findRegion("hotmail")) {
			public void precessClicked() {

			};
		};

		addActor(btn_PlayNow);
		addActor(btn_loginFB);
		addActor(btn_loginGoogle);
		addActor(btnPhone);

		// These three buttons are on the stage but start hidden.
		btn_PlayNow.setVisible(false);
		btn_loginFB.setVisible(false);
		btn_loginGoogle.setVisible(false);

		// The text fields are shared instances held by ResourceManager, so each LoginStage
		// construction adds another click listener to the same objects.
		txtUsername = ResourceManager.shared().txtUsername;
		txtUsername.setMessageText(Res.TXT_USERNAME);
		// Fills in the stored username only when it is non-empty; otherwise the field shows the
		// hint text.
		if (screen.game.myPref.getUsername().length() > 0) {
			txtUsername.setText(screen.game.myPref.getUsername());
		}

		// Adds 10 units of padding on each side by changing the style's drawables in place, not
		// copies of them.
		txtUsername.getStyle().background.setLeftWidth(10);
		txtUsername.getStyle().focusedBackground.setLeftWidth(10);

		txtUsername.getStyle().background.setRightWidth(10);
		txtUsername.getStyle().focusedBackground.setRightWidth(10);

		txtUsername.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// Each tap re-adds the keyboard and binds it to this field. The flag is false here
				// and true for both password fields, the button label is "Next", and the dismiss
				// callback does nothing.
				screen.keyboard.onAddKeyBoard();
				screen.keyboard.onSetTextField(txtUsername, false, Res.TXT_USERNAME);
				screen.keyboard.onShow("Next", false, groupLogin, new ChildScrListener() {
					@Override
					public void onChildScrDismiss() {
					}
				});
			}
		});

		txtPassword = ResourceManager.shared().txtPassword;
		txtPassword.setPasswordCharacter('*');
		txtPassword.setPasswordMode(true);
		txtPassword.setMessageText(Res.TXT_PASSWORD);
		if (screen.game.myPref.getPassword().length() > 0) {
			txtPassword.setText(screen.game.myPref.getPassword());
		}
		txtPassword.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				screen.keyboard.onAddKeyBoard();
				screen.keyboard.onSetTextField(txtPassword, true, Res.TXT_PASSWORD);
				screen.keyboard.onShow("", false, groupLogin, new ChildScrListener() {
					@Override
					public void onChildScrDismiss() {
					}
				});
			}
		});
		txtRePassword = ResourceManager.shared().txtRePassword;
		txtRePassword.setPasswordCharacter('*');
		txtRePassword.setPasswordMode(true);
		txtRePassword.setMessageText(Res.TXT_RE_PASSWORD);

		txtRePassword.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				screen.keyboard.onAddKeyBoard();
				screen.keyboard.onSetTextField(txtRePassword, true, "  Password");
				screen.keyboard.onShow("Done", false, groupLogin, new ChildScrListener() {
					@Override
					public void onChildScrDismiss() {
					}
				});
			}
		});

		groupLogin = new Group();
		groupLogin.setTouchable(Touchable.childrenOnly);

		// Centres the username field vertically on the logo's bottom edge, then stacks each later
		// field 5 units below the one above it.
		txtUsername.setPosition(50, logo.getY() - txtUsername.getHeight() / 2);
		txtPassword.setPosition(txtUsername.getX(), txtUsername.getY() - txtPassword.getHeight() - 5);
		txtRePassword.setPosition(txtUsername.getX(), txtPassword.getY() - txtRePassword.getHeight() - 5);

		txtRePassword.setVisible(false);

		// Sizes the fields to two play-now buttons plus a 10-unit gap, so a 200-wide button gives
		// 410.
		txtUsername.setWidth(btn_PlayNow.getWidth() * 2 + 10);
		txtPassword.setWidth(txtUsername.getWidth());
		txtRePassword.setWidth(txtUsername.getWidth());

		addActor(groupLogin);

		// This reads btn_loginFB's Y before that button is positioned further down, so play-now is
		// placed from the Facebook button's starting Y.
		btn_PlayNow.setPosition(480 - btn_PlayNow.getWidth() / 2, btn_loginFB.getY() + (btn_PlayNow.getHeight()) / 2);

		btnLogin = new MyButton(ResourceManager.shared().atlasMain.findRegion("login")) {
			public void precessClicked() {
				clickButtonLogin();
			}
		};

		btnRegister = new MyButton(ResourceManager.shared().atlasMain.findRegion("register")) {
			public void precessClicked() {
				clickButtonReg();
			}
		};

		// Puts the login button 10 units under the password field, with the register button
		// directly under it and no gap.
		btnLogin.setPosition(txtPassword.getX(), txtPassword.getY() - btnLogin.getHeight() - 10);

		btnRegister.setPosition(btnLogin.getX(), btnLogin.getY() - btnRegister.getHeight());

		lb_playwith = new Label("Play with:", ResourceManager.shared().skinMain);
		lb_playwith.setPosition(btn_PlayNow.getX(), btnLogin.getY() - lb_playwith.getHeight() - 10);

		// Puts Facebook 25 units right of the logo's left edge and 10 below it, and Google 20
		// units to its right and 2 units higher.
		btn_loginFB.setPosition(logo.getX() +25, logo.getY() - btn_loginFB.getHeight() - 10);
		btn_loginGoogle.setPosition(btn_loginFB.getX() + btn_loginFB.getWidth() + 20, btn_loginFB.getY() + 2);

		// Loads the stored settings into the shared BaseInfo flags first, and only then starts
		// background audio.
		BaseInfo.gI().isNhacNen = screen.game.myPref.getNhacnen();
		BaseInfo.gI().isAmThanh = screen.game.myPref.getAmthanh();
		BaseInfo.gI().isNhanLoiMoiChoi = screen.game.myPref.getNhanloimoi();
		BaseInfo.gI().isNhanLoiMoiKetBan = screen.game.myPref.getNhanloimoiKetBan();
		BaseInfo.gI().startBkgAudio();
	}

	/**
	 * The write order of the fields in the login message is its wire layout. Keep it in sync with
	 * whatever reads it.
	 */
	public void doLogin(String imel, String name) {
		// The message holds imel, name, the short 1 and Res.version. An IOException is only
		// printed, and the message is still passed to connect.
		Message m = new Message(CMDClient.CMD_LOGIN);
		try {
			m.writer().writeUTF(imel);
			m.writer().writeUTF(name);
			m.writer().writeShort(1);
			m.writer().writeUTF(Res.version);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		NetworkUtil.GI().connect(m);
		// Records imel as the username right after connect is called, whatever the outcome of the
		// connection.
		BaseInfo.gI().username = imel;
	}

	private void clickButtonPlayNow()
	{
		if(checkNetWork())
		{
			// The waiting dialog goes up before sending, and play-now logs in with the device id
			// from getImei and an empty name.
			screen.dialogWaitting.onShow();
			doLogin(screen.game.ui.getImei(),"");
		}
	}

	private void clickButtonLogin()
	{
	}

	private void clickButtonReg()
	{
	}

	public void draw()
	{
		super.draw();
	}
	public void openStage()
	{
		super.openStage();
	}
	private boolean checkNetWork()
	{
		// When the platform reports no network, shows the network error dialog and returns false,
		// so every caller skips its login action.
		boolean kq = true;
		if(!screen.game.ui.onCheckNetwork()){
			screen.dialogConfirm.onShow(ConstantString.ERROR_NETWORK);
			kq = false;
		}
		return kq;
	}

}
