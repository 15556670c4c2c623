package com.game.casino.philippinegame.utils;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.casino.philippinegame.ChildScrListener;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.screen.MainScreen;
import com.game.casino.philippinegame.statics.BaseInfo;

/**
 * On-screen keyboard across the bottom of the layout, shown on the dialog stage above everything.
 * Keys edit the field given to onSetTextField at its cursor; the field keeps the stage's keyboard
 * focus, so the physical keyboard types into it too. Enter (on screen or physical) ends editing:
 * the keyboard hides, the field loses focus and onDone runs.
 * Resources: atlasKeyBoard region "bkg_keyboard" (the backdrop), skinKeyboard drawables "key" and
 * "key_down" (a key up and pressed), and the three keyboard sounds.
 * The boolean of onShow is read as showPreview: when true a line above the keys echoes the field's
 * text (masked when password, the hint while it is empty), for fields that the keyboard may cover.
 */
public class MyKeyboard extends Group {

	private static final String[] ROWS = { "1234567890", "qwertyuiop", "asdfghjkl", "zxcvbnm" };
	private static final float KEY_W = 88, KEY_H = 40, GAP = 8, PREVIEW_H = 36;

	private MainScreen screen;
	private MyTextField textField;
	private boolean password;
	private String hint = "";
	private boolean showPreview;
	private Group group;
	private float groupY;
	private ChildScrListener onDone;
	private TextButton btnEnter;
	private Label lblPreview;
	private TextButton.TextButtonStyle keyStyle;

	public MyKeyboard(MainScreen screen) {
		this.screen = screen;
		keyStyle = new TextButton.TextButtonStyle(ResourceManager.shared().skinKeyboard.getDrawable("key"),
				ResourceManager.shared().skinKeyboard.getDrawable("key_down"), null, ResourceManager.shared().font);

		float keysH = (ROWS.length + 1) * (KEY_H + GAP) + GAP;
		setSize(960, keysH + PREVIEW_H);

		Image bkg = new Image(ResourceManager.shared().atlasKeyBoard.findRegion("bkg_keyboard"));
		bkg.setSize(getWidth(), getHeight());
		// Takes the touches that miss a key, so they do not reach the stages below.
		bkg.addListener(new ClickListener());
		addActor(bkg);

		lblPreview = new Label("", new Label.LabelStyle(ResourceManager.shared().font, Color.WHITE));
		lblPreview.setPosition(20, keysH + (PREVIEW_H - lblPreview.getHeight()) / 2);
		lblPreview.setTouchable(Touchable.disabled);
		addActor(lblPreview);

		// Row 0 at the top; each row is centred on the 960 width.
		for (int r = 0; r < ROWS.length; r++) {
			float y = keysH - (r + 1) * (KEY_H + GAP);
			float x = 480 - (ROWS[r].length() * (KEY_W + GAP) - GAP) / 2;
			for (int i = 0; i < ROWS[r].length(); i++) {
				final String c = ROWS[r].substring(i, i + 1);
				addKey(c, x + i * (KEY_W + GAP), y, KEY_W, new Runnable() {
					@Override
					public void run() {
						play(BaseInfo.gI().media_keyboardNormal);
						type(c);
					}
				});
			}
		}
		// Delete ends the last letter row, then space and enter share the bottom row.
		float yLast = keysH - ROWS.length * (KEY_H + GAP);
		float xDelete = 480 + (ROWS[3].length() * (KEY_W + GAP) - GAP) / 2 + GAP;
		addKey("Delete", xDelete, yLast, 960 - GAP - xDelete, new Runnable() {
			@Override
			public void run() {
				play(BaseInfo.gI().media_keyboardDelete);
				delete();
			}
		});
		float yBottom = GAP;
		addKey(" ", 480 - 3 * (KEY_W + GAP), yBottom, 6 * (KEY_W + GAP) - GAP, new Runnable() {
			@Override
			public void run() {
				play(BaseInfo.gI().media_keyboardSpase);
				type(" ");
			}
		});
		btnEnter = addKey("Enter", 480 + 3 * (KEY_W + GAP), yBottom, 2 * (KEY_W + GAP) - GAP, new Runnable() {
			@Override
			public void run() {
				play(BaseInfo.gI().media_keyboardNormal);
				done();
			}
		});
		setPosition(0, 0);
	}

	private TextButton addKey(String text, float x, float y, float width, final Runnable action) {
		TextButton key = new TextButton(text, keyStyle);
		key.setBounds(x, y, width, KEY_H);
		key.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				action.run();
			}
		});
		addActor(key);
		return key;
	}

	private void play(Sound sound) {
		if (BaseInfo.gI().isAmThanh)
			sound.play();
	}

	/**
	 * Puts the keyboard on top of the dialog stage (re-adding moves it to the end of the children).
	 */
	public void onAddKeyBoard() {
		screen.stageDialog.addActor(this);
	}

	public void onSetTextField(MyTextField field, boolean password, String hint) {
		textField = field;
		this.password = password;
		this.hint = hint;
		// The physical Enter ends editing like the on-screen one.
		field.setTextFieldListener(new TextField.TextFieldListener() {
			@Override
			public void keyTyped(TextField textField, char c) {
				if (c == '\r' || c == '\n')
					done();
				else
					updatePreview();
			}
		});
	}

	/**
	 * enterLabel names the enter key ("Enter" when empty). group, when not null, is lifted so the
	 * field sits just above the keyboard; onHide puts it back.
	 */
	public void onShow(String enterLabel, boolean showPreview, Group group, ChildScrListener onDone) {
		dropGroup();
		this.showPreview = showPreview;
		this.onDone = onDone;
		btnEnter.setText(enterLabel.length() > 0 ? enterLabel : "Enter");
		lblPreview.setVisible(showPreview);
		updatePreview();
		textField.getStage().setKeyboardFocus(textField);
		setVisible(true);
		if (group != null) {
			this.group = group;
			groupY = group.getY();
			Vector2 p = textField.localToStageCoordinates(new Vector2(0, 0));
			float lift = getHeight() + GAP - p.y;
			if (lift > 0)
				group.setY(groupY + lift);
		}
	}

	public void onHide() {
		dropGroup();
		setVisible(false);
		remove();
	}

	private void dropGroup() {
		if (group != null) {
			group.setY(groupY);
			group = null;
		}
	}

	private void done() {
		textField.getStage().setKeyboardFocus(null);
		onHide();
		onDone.onChildScrDismiss();
	}

	private void type(String s) {
		String text = textField.getText();
		int c = textField.getCursorPosition();
		textField.setText(text.substring(0, c) + s + text.substring(c));
		textField.setCursorPosition(c + s.length());
		updatePreview();
	}

	private void delete() {
		String text = textField.getText();
		int c = textField.getCursorPosition();
		if (c > 0) {
			textField.setText(text.substring(0, c - 1) + text.substring(c));
			textField.setCursorPosition(c - 1);
		}
		updatePreview();
	}

	private void updatePreview() {
		if (!showPreview)
			return;
		String text = textField.getText();
		if (text.length() == 0) {
			lblPreview.setText(hint);
		} else if (password) {
			lblPreview.setText(text.replaceAll(".", "*"));
		} else {
			lblPreview.setText(text);
		}
	}
}
