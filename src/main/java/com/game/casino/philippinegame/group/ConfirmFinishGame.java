/*
 * Shows a 960 by 110 bar that asks whether to accept another player's request to finish the game,
 * with a countdown strip and two answer buttons. active is the single entry point. It runs on the
 * render thread, sets the text and button visibility from the requester's name, restarts the
 * countdown, and slides the panel between y 540 minus its height (shown) and y 540 (hidden).
 * Either button hides the panel and sends SendData.onRequirFinish, 1 for btn_ok and 2 for
 * btn_cancel. When the countdown runs out, the panel hides without sending anything.
 */
package com.game.casino.philippinegame.group;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.casino.philippinegame.clientserver.SendData;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.statics.BaseInfo;
import com.game.casino.philippinegame.statics.ConstantString;
import com.game.casino.philippinegame.utils.MyButton;

public class ConfirmFinishGame extends Group {

    /**
     * Foreground strip (timer2), added after nine2 so it is drawn over it; the countdown shrinks
     * its width.
     */
    private Image nine;
    private Image nine2;
    /**
     * Full width of nine as created, saved before any countdown so each new countdown can restore
     * it.
     */
    float wTime;
    private MyButton btn_ok, btn_cancel;
    private Label label_info;

    public ConfirmFinishGame() {
        setWidth(960);
        setHeight(110);
        // Only children receive touches, so touches on the group's empty area pass through to
        // other actors.
        setTouchable(Touchable.childrenOnly);
        nine = new Image(ResourceManager.shared().atlasMain.createPatch("timer2"));
        nine2 = new Image(ResourceManager.shared().atlasMain.createPatch("timer1"));
        addActor(nine2);
        addActor(nine);

        wTime = nine.getWidth();
        nine.setTouchable(Touchable.disabled);
        nine2.setTouchable(Touchable.disabled);

        label_info = new Label("XXX want to finish game. Are you agree?", new Label.LabelStyle(ResourceManager.shared().font, Color.WHITE));
        label_info.setFontScale(0.9f);
        label_info.setWidth(getWidth());
        label_info.setTouchable(Touchable.disabled);
        label_info.setWrap(true);
        label_info.setAlignment(Align.center);
        addActor(label_info);

        btn_ok = new MyButton(ResourceManager.shared().atlasMain.findRegion("nuttronggame"), "Fight", ResourceManager.shared().font, Color.BLUE) {
            @Override
            public void precessClicked() {
                // Hides with a slide before the answer is reported; the countdown action on nine
                // is not cleared here and later calls active(false, ...) again, which only
                // re-targets the hidden position.
                ConfirmFinishGame.this.active(false, true, "", 0);
                SendData.onRequirFinish(1);
            }
        };
        addActor(btn_ok);
        btn_cancel = new MyButton(ResourceManager.shared().atlasMain.findRegion("nuttronggame"), "Fold", ResourceManager.shared().font, Color.BLUE) {
            @Override
            public void precessClicked() {
                ConfirmFinishGame.this.active(false, true, "", 0);
                SendData.onRequirFinish(2);
            }
        };
        addActor(btn_cancel);
        addActor(btn_ok);
        addActor(btn_cancel);


        // Buttons sit 10 px either side of the centre line at the bottom edge; the strip goes 5 px
        // above them and the label just above the strip.
        btn_ok.setPosition(getWidth() / 2f - btn_ok.getWidth() - 10, 0);
        btn_cancel.setPosition(getWidth() / 2f + 10, 0);


        // 480 is half the 960 width set above, so the strip is centred like the buttons.
        nine2.setPosition(480 - nine2.getWidth() / 2, btn_cancel.getY() + btn_cancel.getHeight() + 5);
        nine.setPosition(nine2.getX(), nine2.getY());
        label_info.setPosition(0, nine2.getY() + nine2.getHeight());

        setPosition(0, 540 - getHeight());
        // Starts hidden without animation; the move takes effect on the next frame because active
        // posts a runnable.
        active(false, false, "", 1);
    }

    /**
     * name must be non-null when isActive is true, since equals is called on it. timer is the
     * countdown length in seconds; name and timer are unused when hiding. Going through
     * Gdx.app.postRunnable lets callers off the render thread use this, with the change applied on
     * the next frame.
     */
    public void active(final boolean isActive, final boolean isEff, final String name, final int timer) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                if (isActive) {
                    // The local player is the requester, so they only see the waiting text; every
                    // other player gets the question and the buttons.
                    if (name.equals(BaseInfo.gI().mainInfo.nick)) {
                        label_info.setText("Waiting for answer from player...");
                        btn_cancel.setVisible(false);
                        btn_ok.setVisible(false);
                    } else {
                        label_info.setText(name + ConstantString.RequestFinish);
                        btn_cancel.setVisible(true);
                        btn_ok.setVisible(true);
                    }

                    // shrink the timer bar over the given time, then hide the panel; an earlier
                    // countdown still running is dropped first
                    nine.clearActions();
                    nine.setWidth(wTime);
                    // The strip shrinks from wTime to 9 px over timer seconds, then the panel
                    // hides; e.g. wTime 300 and timer 10 shrink it by about 29 px per second.
                    nine.addAction(Actions.sequence(Actions.sizeTo(9, nine.getHeight(), timer), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            active(false, true, "", 0);
                        }
                    })));
                    // isEff picks a 0.5 s slide over an instant jump; the hide branch makes the
                    // same choice.
                    if (isEff)
                        addAction(Actions.moveTo(getX(), 540 - getHeight(), 0.5f));
                    else setPosition(getX(), 540 - getHeight());
                } else {
                    if (isEff)
                        addAction(Actions.moveTo(getX(), 540, 0.5f));
                    else setPosition(getX(), 540);
                }
            }
        });

    }
}
