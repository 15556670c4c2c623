/*
 * Builds the main menu stage: a common group, a game chooser, hidden MiniPoker and TaiXiu groups,
 * and a draggable button that toggles the mini-game zone. draw paints the background sprite in its
 * own batch pass before the actors. openStage slides the chooser in from the left over 0.3 s and
 * then calls SendData.onGetInfomation, and setInfo passes per-game counts on to the chooser.
 */
package com.game.casino.philippinegame.stagegame;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.game.casino.philippinegame.clientserver.SendData;
import com.game.casino.philippinegame.group.ChooseGame;
import com.game.casino.philippinegame.group.CommonGroup;
import com.game.casino.philippinegame.group.MiniGameZone;
import com.game.casino.philippinegame.group.MiniPoker;
import com.game.casino.philippinegame.group.TaiXiu;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.screen.MainScreen;
import com.game.casino.philippinegame.stagegame.base.GameStage;
import com.game.casino.philippinegame.utils.MyButton;

public class MenuStage extends GameStage {

	public MyButton btnTaiXiu;

	public CommonGroup commonGroup;
	public ChooseGame chooseGame;

	private MiniGameZone		miniGameZone;

	private float				xChooseGame;

	private Sprite sp_background;
	public MiniPoker miniPoker;
	private MyButton btnMiniGame;

	public TaiXiu taixiu;
	public MenuStage(MainScreen screen)
	{
		super(screen);
		commonGroup = new CommonGroup(screen.game);
		chooseGame = new ChooseGame(screen.game);
		addActor(commonGroup);
		addActor(chooseGame);

		miniGameZone = new MiniGameZone(screen);


		xChooseGame = 0;
		// Starts the chooser just off the left edge at y = 120; openStage slides it to
		// xChooseGame, which is 0.
		chooseGame.setPosition(-chooseGame.getWidth(), 120);

		createScollPane();

		sp_background = new Sprite(ResourceManager.shared().bkgchongame);

		miniPoker = new MiniPoker(screen);
		addActor(miniPoker);
		miniPoker.setVisible(false);

		btnMiniGame = new MyButton(ResourceManager.shared().atlasTayo.findRegion("ic_minigame_small"))
		{
			public void precessClicked() {
				// In scene2d, addActor re-parents an actor that is already on the stage to the end
				// of the child list, so the zone is drawn above earlier actors on every click
				// before isShow decides between hiding and showing it.
				miniGameZone.setPosition(0, 0);
				MenuStage.this.addActor(miniGameZone);
				if (miniGameZone.isShow) {
					miniGameZone.onHide();
				} else {
					miniGameZone.onShow();
				}
			};
		};
		btnMiniGame.setPosition(10,390);
		btnMiniGame.setVisible(true);
		addActor(btnMiniGame);

		taixiu = new TaiXiu(screen);
		addActor(taixiu);
		taixiu.setVisible(false);

		btnMiniGame.addListener(new DragListener() {
			@Override
			public void dragStart(InputEvent event, float x, float y, int pointer) {
				super.dragStart(event, x, y, pointer);
			}
			@Override
			public void drag(InputEvent event, float x, float y, int pointer) {
				// Drag coordinates are local to the button, so moving by the offset from its
				// centre keeps the centre under the pointer; for an 80 by 80 button, a pointer at
				// (50, 40) moves it by (10, 0).
				btnMiniGame.moveBy(x - btnMiniGame.getWidth() / 2, y - btnMiniGame.getHeight() / 2);
			}

			@Override
			public void dragStop(InputEvent event, float x, float y, int pointer) {
				super.dragStop(event, x, y, pointer);
				// After a drag, any edge past the 960 by 540 area is pulled back to 15 units
				// inside; a 60-wide button ending at x = 930 reaches 990, so it is reset to x =
				// 885.
				if (btnMiniGame.getX() <= 0) {
					btnMiniGame.setPosition(15, btnMiniGame.getY());
				}
				if (btnMiniGame.getX() + btnMiniGame.getWidth() >= 960) {
					btnMiniGame.setPosition(945 - btnMiniGame.getWidth(), btnMiniGame.getY());
				}
				if (btnMiniGame.getY() <= 0) {
					btnMiniGame.setPosition(btnMiniGame.getX(), 15);
				}
				if (btnMiniGame.getY() + btnMiniGame.getHeight() >= 540) {
					btnMiniGame.setPosition(btnMiniGame.getX(), 525 - btnMiniGame.getHeight());
				}
			}

		});
	}

	private void createScollPane()
	{
	}

	public void act(float delta) {
		super.act(delta);
	}

	public void draw()
	{
		// The background uses its own begin/end pass before super.draw, so all actors render over
		// it.
		getBatch().begin();
		sp_background.draw(getBatch());
		getBatch().end();

		super.draw();
	}

	public void openStage()
	{
		super.openStage();
		// Clearing pending actions and resetting x makes every open replay the full 0.3 s slide,
		// even when a previous slide has not finished.
		chooseGame.clearActions();
		chooseGame.setX(-chooseGame.getWidth());
		chooseGame.addAction(Actions.moveTo(xChooseGame, chooseGame.getY(), 0.3f));

		SendData.onGetInfomation();
	}

	public void setInfo(byte gameID, int wait, int playing)
	{
		chooseGame.setInfo(gameID, wait, playing);
	}
}
