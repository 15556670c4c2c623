package com.game.casino.philippinegame.dialog.dialogs;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.dialog.BaseDialog;
import com.game.casino.philippinegame.dialog.groups.GroupWaiting;

/**
 * In BaseDialog's exempt list, so a backdrop tap does not close it; GroupWaiting hides it after
 * 15 seconds.
 */
public class DialogWaiting extends BaseDialog {

	public DialogWaiting(Window.WindowStyle windowStyle, MainGame mainGame) {
		super(windowStyle, mainGame);
	}

	@Override
	public void initGroup() {
		groupDialog = new GroupWaiting(mainGame, this);
	}
}
