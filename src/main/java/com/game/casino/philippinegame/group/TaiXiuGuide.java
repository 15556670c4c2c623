/*
 * Shows a guide panel: an enlarged backdrop, a guide background centered on (480, 270), and a
 * close button that hides the group; onShow and onHide switch visibility and track it in isShow.
 */
package com.game.casino.philippinegame.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.screen.MainScreen;
import com.game.casino.philippinegame.utils.MyButton;

public class TaiXiuGuide extends Group {

    private MainScreen mainScreen;

    private Image bg;
    private Image bgGuide;
    private Label lblGuide;
    private MyButton btnClose;

    public TaiXiuGuide(MainScreen mainScreen){
        this.mainScreen = mainScreen;
        initRes();
    }

    private void initRes(){

        bg = new Image(ResourceManager.shared().atlasTayo.findRegion("taixiu/box 2"));
        // The backdrop is scaled to four thirds of its region size and left at the group's origin.
        bg.setSize(bg.getWidth()*4/3,bg.getHeight()*4/3);
        addActor(bg);

        bgGuide = new Image(ResourceManager.shared().atlasTayo.findRegion("taixiu/bg_guide"));
        bgGuide.setPosition(480-bgGuide.getWidth()/2,270-bgGuide.getHeight()/2);
        addActor(bgGuide);

        lblGuide = new Label("",new Label.LabelStyle(ResourceManager.shared().font, Color.WHITE));
        lblGuide.setAlignment(Align.left | Align.center);


        btnClose = new MyButton(ResourceManager.shared().atlasTayo.findRegion("taixiu/ic_close_minigame")){
            @Override
            public void precessClicked() {
                TaiXiuGuide.this.onHide();
            }
        };
        // The same three-quarter scale and top-right placement as the ranking panel's close
        // button, inset 5 from the right and 3 from the top of the guide background.
        btnClose.setSize(btnClose.getWidth()*3/4,btnClose.getHeight()*3/4);
        btnClose.setPosition(bgGuide.getX()+bgGuide.getWidth()-btnClose.getWidth()-5, bgGuide.getY()+bgGuide.getHeight()-btnClose.getHeight()-3);
        addActor(btnClose);


    }

    public boolean isShow = false;
    public void onShow(){
        if (!isShow){
            // Clearing actions before showing keeps a running action from overriding the new
            // visibility.
            clearActions();
            setVisible(true);
            isShow = true;
        }
    }

    public void onHide(){
        // Only acts when the panel is shown, so repeated calls do nothing.
        if (isShow){
            clearActions();
            setVisible(false);
            isShow = false;
        }
    }
}
