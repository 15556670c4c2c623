/*
 * A slider picker that chooses either a money amount (type 0) or a plain count (any other type)
 * for the room's create-table settings. initGroup lays out the current, min and max labels and the
 * OK button. show posts work to the render thread that sets the bounds and labels and rebuilds the
 * slider. Slider changes keep curent and the current label in step. OK passes curent to
 * createTable.setMoney when type is 0, otherwise to setPlayer, then hides the dialog. The min,
 * max, type and curent fields are written by show and its listener and read by OK.
 */
package com.game.casino.philippinegame.dialog.groups;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.Align;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.dialog.BaseDialog;
import com.game.casino.philippinegame.dialog.BaseGroup;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.statics.BaseInfo;
import com.game.casino.philippinegame.utils.MyButton;

public class GroupRutTien extends BaseGroup {

    Label lb_current, lb_min, lb_max;
    MyButton btn_ok;
    /**
     * type 0 selects money formatting and coarse slider steps. curent holds the slider value that
     * OK applies.
     */
    int min, max, type;
    int curent;

    public GroupRutTien(MainGame mainGame, final BaseDialog parent) {
        super(mainGame, parent);
    }

    public void show(final int min, final int max, final int type, final int current) {
        // Runs the update on the application's render thread, so show may be called from another
        // thread. The labels it sets are created in initGroup, which must have run already.
        Gdx.app.postRunnable(new Runnable() {

            @Override
            public void run() {
                GroupRutTien.this.min = min;
                GroupRutTien.this.max = max;
                // Money values go through BaseInfo.formatMoney, and other types are shown as raw
                // integers.
                if (type == 0) {
                    lb_min.setText(BaseInfo.formatMoney(min));
                    lb_max.setText(BaseInfo.formatMoney(max));
                    lb_current.setText(BaseInfo.formatMoney(current));
                } else {
                    lb_min.setText("" + min);
                    lb_max.setText("" + max);
                    lb_current.setText("" + current);
                }
                GroupRutTien.this.type = type;

                // Each show replaces the previous slider so only one is ever attached.
                if (slider != null)
                    removeActor(slider);
                slider = new Slider(min, max, 1, false, ResourceManager.shared().skinMain);
                slider.setWidth(getWidth() - 100);
                // Money sliders use coarser steps for larger minimums
                if (type == 0) {
                    // Money steps grow with the minimum: min 500 gives 100, min 2000 gives 1000,
                    // and min 20000 gives 5000. Non-money sliders keep the step of 1.
                    slider.setStepSize(100);
                    if (min >= 10000)
                        slider.setStepSize(5000);
                    else if (min >= 1000)
                        slider.setStepSize(1000);
                }

                slider.setValue(current);
                // Reads the value back from the slider instead of using current, so curent matches
                // whatever the slider actually holds after setValue.
                curent = (int) slider.getValue();
                slider.setPosition(getWidth() / 2 - slider.getWidth() / 2, getHeight() / 2);
                slider.addListener(new ChangeListener() {

                    @Override
                    public void changed(ChangeEvent event, Actor actor) {
                        curent = (int) slider.getValue();
                        if (type == 0) {
                            lb_current.setText(BaseInfo.formatMoney((int) slider.getValue()));
                        } else {
                            lb_current.setText("" + (int) slider.getValue());
                        }
                    }
                });
                addActor(slider);
            }
        });
    }

    /**
     * null until the first show, which is why show checks it before removing it.
     */
    private Slider slider;

    @Override
    public void initGroup() {
        Image bkg = new Image(ResourceManager.shared().bkg_noti);
        bkg.setSize(bkg.getWidth() * 2, bkg.getHeight() + 20);
        addActor(bkg);
        setSize(bkg.getWidth(), bkg.getHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);

        // min and max are still 0 here because they are only set in show, so these labels start as
        // "0" until show updates them.
        lb_current = new Label("" + min, new Label.LabelStyle(ResourceManager.shared().fonttitle, Color.WHITE));
        lb_current.setPosition(0, getHeight() - lb_current.getHeight() - 10);
        lb_current.setWidth(getWidth());
        lb_current.setAlignment(Align.center);
        addActor(lb_current);

        lb_min = new Label("" + min, new Label.LabelStyle(ResourceManager.shared().fontbutton, Color.WHITE));
        lb_min.setPosition(40, getHeight() / 3);
        addActor(lb_min);

        lb_max = new Label("" + max, new Label.LabelStyle(ResourceManager.shared().fontbutton, Color.WHITE));
        // lb_max shares lb_min's height. Its right alignment within width - 30 puts its right edge
        // 30 from the group's edge, while lb_min sits 40 in from the left.
        lb_max.setPosition(0, lb_min.getY());
        lb_max.setWidth(getWidth() - 30);
        lb_max.setAlignment(Align.right);
        addActor(lb_max);

        btn_ok = new MyButton(ResourceManager.shared().atlasMain.findRegion("nuttronggame"), "OK", ResourceManager.shared().font, Color.BLUE) {

            @Override
            public void precessClicked() {
                // Uses the type field, which is 0 until show runs, so OK before any show would
                // call setMoney.
                if (type == 0) {
                    mainGame.mainScreen.room.createTable.setMoney(curent);
                } else {
                    mainGame.mainScreen.room.createTable.setPlayer(curent);
                }
                dialog.onHide();
            }
        };
        btn_ok.setPosition(getWidth() / 2 - btn_ok.getWidth() / 2, 10);
        addActor(btn_ok);
    }
}
