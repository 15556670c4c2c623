/*
 * Every screen keeps its MainGame and a stretch viewport of the game's width and height; resize
 * passes the window size to it and centres the camera, so world coordinates stay the same for any
 * window size.
 */
package com.game.casino.philippinegame.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.game.casino.philippinegame.MainGame;

/**
 * Base of the screens: a fixed 960x540 layout stretched over the window. Subclasses override
 * update and draw; render clears the screen first.
 */
public abstract class DefaultScreen implements Screen {

	public MainGame	game;
	public Viewport	viewport;

	public DefaultScreen(MainGame game) {
		this.game = game;
		viewport = new StretchViewport(MainGame._WIDGTH, MainGame._HEIGHT);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// update runs before draw, so each frame draws the state it has just moved to.
		update(delta);
		draw(delta);
	}

	protected void update(float delta) {
	}

	protected void draw(float delta) {
	}

	@Override
	public void resize(int width, int height) {
		viewport.update(width, height, true);
	}

	@Override
	public void show() {
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}
}
