/*
 * Stage on the screen's shared viewport; MainScreen.switchStage calls openStage each time it shows
 * the stage.
 */
package com.game.casino.philippinegame.stagegame.base;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.game.casino.philippinegame.screen.MainScreen;

public class GameStage extends Stage {

	public MainScreen screen;

	public GameStage(MainScreen screen)
	{
		super(screen.viewport);
		this.screen = screen;
	}

	public void openStage()
	{
	}
}
