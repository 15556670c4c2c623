/*
 * Shows loading progress while game.manager loads assets in the background. It builds its own
 * stage from an atlas, texture and font that it loads directly, and dispose frees all four. Each
 * frame eases the shown percentage toward the manager's progress and resizes the bar. When loading
 * ends, it moves the assets into ResourceManager, creates and switches to MainScreen, and sets the
 * login buttons according to the network check.
 */
package com.game.casino.philippinegame.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.loaders.BitmapFontLoader;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.statics.BaseInfo;
import com.game.casino.philippinegame.statics.ConstantString;

public class LoadingScreen extends DefaultScreen {
	
    boolean isLoad = false, isConnect = false;
    boolean isSend = false;
    private float percent = 0;
    private Stage stage = new Stage(viewport) ;
    TextureAtlas atlas;
    Texture texture;
    private Image bkg, logo, bar1 , bar2;
    BitmapFont font;
    private Label lb_percen, lb_VMG;

    public LoadingScreen(MainGame game) {
        super(game);

        // Stores the game in the BaseInfo singleton before any other screen is built.
        BaseInfo.gI().game = game;
        atlas = new TextureAtlas(Gdx.files.internal("main/load.atlas"));
        texture = new Texture(Gdx.files.internal("data/bkgloading.png"));
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        bkg = new Image(texture);
        logo = new Image(atlas.findRegion("logo"));
        bar1 = new Image(atlas.findRegion("bar1"));
        // The fill is a nine-patch so that it can stretch horizontally without distorting its
        // ends.
        bar2 = new Image(atlas.createPatch("bar2"));
        

        
        BitmapFontLoader.BitmapFontParameter font_parameter2x = new BitmapFontLoader.BitmapFontParameter();
        font_parameter2x.magFilter = Texture.TextureFilter.Linear;
        font_parameter2x.minFilter = Texture.TextureFilter.Linear;
        font = new BitmapFont(Gdx.files.internal("font/font.fnt"));
        // Linear filtering keeps the font smooth when a label scales it, as lb_VMG does at 0.7.
        font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        Label.LabelStyle style = new Label.LabelStyle(font, Color.WHITE);
        lb_percen = new Label("sajhfjsak", style);
        lb_percen.setWidth(bar1.getWidth());
        lb_percen.setAlignment(Align.center);
        
        lb_VMG = new Label("Card Table is provided by Northwind Media powered by Sample Labs", new Label.LabelStyle(font, Color.YELLOW));
        lb_VMG.setWidth(bar1.getWidth());
        lb_VMG.setAlignment(Align.center);
        
        // The layout centres each element on x = 480.
        logo.setPosition(480f - logo.getWidth() / 2, 320f);
        bar1.setPosition(480f - bar1.getWidth() / 2, 270f - bar1.getHeight() - 60);
        
        // The fill sits 1 px inside the bar frame.
        bar2.setPosition(bar1.getX()+1, bar1.getY()+1);
        lb_percen.setPosition(bar1.getX(), 70);
        lb_VMG.setFontScale(0.7f);
        lb_VMG.setPosition(bar1.getX(), 20);
        stage.addActor(bkg);
        stage.addActor(logo);
        stage.addActor(bar1);
        stage.addActor(bar2);
        stage.addActor(lb_percen);
        stage.addActor(lb_VMG);
        // The starting width equals the 50 px minimum that update enforces.
        bar2.setWidth(50);
    }

    @Override
    public void dispose() {
        atlas.dispose();
        font.dispose();
        texture.dispose();
        stage.dispose();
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
    protected void update(float delta) {
        super.update(delta);
        // The no-argument act() uses the frame's delta time, capped at 1/30 s.
        stage.act();
        // Each frame closes 10% of the gap to the real progress: with progress at 1, the shown
        // value goes 0.1, 0.19, 0.271. The cast truncates it for display.
        percent = Interpolation.linear.apply(percent, game.manager.getProgress(), 0.1f);
        lb_percen.setText("Loading " + (int) (percent * 100) + "%");
        // The fill never drops below 50 px. With a 400 px bar, 0.1 gives 40 and is raised to 50,
        // while 0.5 gives 200.
        if(percent*bar1.getWidth() < 50)
            bar2.setWidth(50);
        else
            bar2.setWidth(percent*bar1.getWidth());
        // update() both advances loading and returns true once every queued asset is loaded, so it
        // must be called each frame.
        if (game.manager.update()) {
            // Assets go into ResourceManager before MainScreen is built, because its actors read
            // ResourceManager.shared() in their constructors.
            ResourceManager.shared().getResource(game.manager);
            game.mainScreen = new MainScreen(game);
            game.setScreen(game.mainScreen);
            // Without a network it shows an error dialog and the social login buttons but leaves
            // Play Now untouched. With a network it hides Play Now and also shows the rank panels
            // on the menu and room screens.
            if(!game.ui.onCheckNetwork()){
                game.mainScreen.dialogConfirm.onShow(ConstantString.ERROR_NETWORK);
                game.mainScreen.login.btn_loginFB.setVisible(true);
                game.mainScreen.login.btn_loginGoogle.setVisible(true);
            }else {
                game.mainScreen.login.btn_PlayNow.setVisible(false);
                game.mainScreen.login.btn_loginFB.setVisible(true);
                game.mainScreen.login.btn_loginGoogle.setVisible(true);
                game.mainScreen.menu.commonGroup.setRankVisible(true);
                game.mainScreen.room.commonGroup.setRankVisible(true);
            }
        }
    }

    @Override
    protected void draw(float delta) {
        stage.draw();
    }

}
