/*
 * Shows a "sorry, better luck next time" panel built on GroupConfirm's layout. super.initGroup
 * runs first, then two centered labels are added near the top. setBtnDisable from GroupConfirm is
 * called next, and a top-right close button hides the dialog directly, with no confirmation step.
 */
package com.game.casino.philippinegame.dialog.groups;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.casino.philippinegame.ChildScrListener;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.dialog.BaseDialog;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.utils.MyButton;

public class GroupLuckyNumberFail extends GroupConfirm
{
    // Message
    private Label lblSorry, lblBestWish;

    private MyButton btnClose;
    public MyButton btnOK, btnCancel;

    public ChildScrListener clickOK;
    public ChildScrListener clickCancel;

    public GroupLuckyNumberFail(MainGame mainGame, final BaseDialog parent) {
        super(mainGame, parent);

    }

    @Override
    public void initGroup() {
        // Must run first because the bkg field and the group size used below come from
        // GroupConfirm's setup.
        super.initGroup();

        Label.LabelStyle styleSorry = new Label.LabelStyle(ResourceManager.shared().fontLuckySpin, Color.WHITE);

        // Sorry title
        lblSorry = new Label("SORRY!", styleSorry);
        lblSorry.setWidth(getWidth());
        lblSorry.setAlignment(Align.center);
        lblSorry.setWrap(true);
        lblSorry.setFontScale(1.6f);
        lblSorry.setPosition(0, getHeight() - 160);
        addActor(lblSorry);

        // Better luck message
        lblBestWish = new Label("BETTER LUCK NEXT TIME!", styleSorry);
        lblBestWish.setWidth(getWidth());
        lblBestWish.setAlignment(Align.center);
        lblBestWish.setWrap(true);
        lblBestWish.setFontScale(0.65f);
        lblBestWish.setPosition(0, getHeight() - 220);
        addActor(lblBestWish);

        setBtnDisable();

        // Close
        btnClose = new MyButton(ResourceManager.shared().atlasTayo.findRegion("close")) {

            @Override
            public void precessClicked() {

                // Unlike the accept panel, closing here needs no confirmation.
                dialog.hide();

            }
        };
        btnClose.setPosition(bkg.getWidth() - btnClose.getWidth() - 17, bkg.getHeight() - btnClose.getHeight() - 13);
        addActor(btnClose);
    }

}
