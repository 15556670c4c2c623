/*
 * Base for modal dialogs laid out on 960x540. The constructor builds a translucent backdrop in
 * group, calls the subclass's initGroup, which must assign groupDialog, and then centers and adds
 * groupDialog. onShow, onShowNo and onHide post their work with Gdx.app.postRunnable, so showing
 * or hiding happens on the next render pass rather than during the call. Both show methods hide
 * the keyboard and show the dialog on mainScreen.stageDialog; they differ only in whether the
 * backdrop accepts touches.
 */
package com.game.casino.philippinegame.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.dialog.dialogs.DialogConfirm;
import com.game.casino.philippinegame.dialog.dialogs.DialogLuckyNumAccept;
import com.game.casino.philippinegame.dialog.dialogs.DialogWaiting;
import com.game.casino.philippinegame.dialog.dialogs.event.DialogDailySpin;
import com.game.casino.philippinegame.manager.ResourceManager;

public abstract class BaseDialog extends Dialog {

    /**
     * Dialog layout size, used to place both the backdrop and groupDialog.
     */
    private static final float WIDTH = 960, HEIGHT = 540;

    public boolean isShowing = false;
    protected BaseGroup groupDialog;
    public Group group;
    public MainGame mainGame;

    public BaseDialog(Window.WindowStyle windowStyle, MainGame mainGame) {
        super("", windowStyle);
        this.mainGame = mainGame;
        setSize(WIDTH, HEIGHT);

        Image bkg_dialog = new Image(ResourceManager.shared().atlasMain.findRegion("dialog_bkg"));
        // The backdrop is 100px larger in each direction, so once centered it overhangs 50px on
        // every side.
        bkg_dialog.setSize(WIDTH + 100, HEIGHT + 100);
        Color c = bkg_dialog.getColor();
        // Only alpha changes, to 0.9, so the region keeps its tint and the screen behind shows
        // through faintly.
        bkg_dialog.setColor(c.r, c.g, c.b, 0.9f);
        // Centering example: x = 480 - 1060/2 = -50 and y = 270 - 640/2 = -50.
        bkg_dialog.setPosition(WIDTH / 2 - bkg_dialog.getWidth() / 2, HEIGHT / 2 - bkg_dialog.getHeight() / 2);
        bkg_dialog.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);

                // Tapping the backdrop closes the dialog, except for dialogs that need an explicit choice
                if (!(BaseDialog.this instanceof DialogConfirm) && !(BaseDialog.this instanceof DialogWaiting)
                        && !(BaseDialog.this instanceof DialogDailySpin) && !(BaseDialog.this instanceof DialogLuckyNumAccept))
                    onHide();
            }
        });
        group = new Group();
        group.setSize(WIDTH, HEIGHT);
        group.addActor(bkg_dialog);
        add(group);

        // initGroup runs from the superclass constructor, before subclass field initializers.
        // mainGame is already set here, and the subclass must assign groupDialog or the next line
        // throws a NullPointerException.
        initGroup();

        groupDialog.setPosition(getWidth() / 2 - groupDialog.getWidth() / 2, getHeight() / 2 - groupDialog.getHeight() / 2);
        // groupDialog is added to the dialog itself, not to group, so touch settings on group do
        // not reach it.
        addActor(groupDialog);

    }

    public abstract void initGroup();

    public void onShow() {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                // The backdrop accepts touches here, so tapping it can close the dialog through
                // the listener above.
                group.setTouchable(Touchable.enabled);
                groupDialog.show();
                isShowing = true;

                mainGame.mainScreen.keyboard.onHide();
                BaseDialog.this.show(mainGame.mainScreen.stageDialog);
                toFront();
            }
        });
    }

    public void onShowNo() {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                // The backdrop ignores touches, so even dialogs that would close on a backdrop tap
                // stay open. Unlike onShow, this method does not call toFront.
                group.setTouchable(Touchable.disabled);
                groupDialog.show();
                isShowing = true;

                mainGame.mainScreen.keyboard.onHide();
                BaseDialog.this.show(mainGame.mainScreen.stageDialog);
            }
        });
    }

    public void onHide() {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                groupDialog.hide();
                BaseDialog.this.hide();
                mainGame.mainScreen.keyboard.onHide();
            }
        });
    }
}
