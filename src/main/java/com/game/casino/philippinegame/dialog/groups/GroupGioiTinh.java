/*
 * Asks the player to pick a sex using two side-by-side buttons. Each button reports the choice
 * through its own public listener, clickNam or clickNu, and then hides the dialog.
 */
package com.game.casino.philippinegame.dialog.groups;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.casino.philippinegame.ChildScrListener;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.dialog.BaseDialog;
import com.game.casino.philippinegame.dialog.BaseGroup;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.statics.ConstantString;
import com.game.casino.philippinegame.utils.MyButton;

public class GroupGioiTinh extends BaseGroup {
    private Label lbl;
    private MyButton btnNam, btnNu;
    public ChildScrListener clickNam, clickNu;

    public GroupGioiTinh(MainGame game, BaseDialog dialog) {
        super(game, dialog);
    }

    @Override
    public void initGroup() {
        Image bkg = new Image(ResourceManager.shared().bkg_noti);
        addActor(bkg);
        // The group is 30 units taller than its background image, and the center origin is taken
        // from this enlarged size.
        setSize(bkg.getWidth(), bkg.getHeight() + 30);
        setOrigin(getWidth() / 2, getHeight() / 2);
//title
        lbl = new Label("What's your sex?", ResourceManager.shared().skinMain);
        lbl.setWidth(getWidth());
        lbl.setPosition(0, 180);
        lbl.setAlignment(Align.center);
        lbl.setWrap(true);
        addActor(lbl);

        // Both buttons use the same region and title font at scale 0.7f; they differ only in their
        // text and listener.
        btnNam = new MyButton(ResourceManager.shared().atlasMain.findRegion("button"), ConstantString.MALE, ResourceManager.shared().fonttitle, Color.WHITE, 0.7f) {
            @Override
            public void precessClicked() {
                // clickNam here, and clickNu below, are called without a null check, so the caller
                // must assign them before the dialog is shown.
                clickNam.onChildScrDismiss();
                dialog.onHide();
            }
        };
        // The two buttons are centered as a pair with a 10-unit gap: this one ends 5 left of the
        // middle and btnNu starts 5 right of it, both at y 60.
        btnNam.setPosition(getWidth()/2-btnNam.getWidth()-5, 60);
        addActor(btnNam);
        btnNu = new MyButton(ResourceManager.shared().atlasMain.findRegion("button"), ConstantString.FEMALE, ResourceManager.shared().fonttitle, Color.WHITE, 0.7f) {
            @Override
            public void precessClicked() {
                clickNu.onChildScrDismiss();
                dialog.onHide();
            }
        };
        btnNu.setPosition(getWidth()/2+5, 60);
        addActor(btnNu);

    }

}
