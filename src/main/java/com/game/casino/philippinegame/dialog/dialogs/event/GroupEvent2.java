/*
 * Shows one event in detail: a title line, a wrapped scrolling body, a clickable link label, a
 * date label and a close button. setEvent copies an event's content, its uppercased title and its
 * link into those labels, and stores the link that a click on the link label opens. Closing calls
 * the dialog's onHide. hide plays a half-second shrink tween whose callback nulls the dialog
 * reference.
 */
package com.game.casino.philippinegame.dialog.dialogs.event;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenEquations;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.accessor.ActorAccessor;
import com.game.casino.philippinegame.components.PusoyDosEvent;
import com.game.casino.philippinegame.dialog.BaseDialog;
import com.game.casino.philippinegame.dialog.BaseGroup;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.statics.MyColor;
import com.game.casino.philippinegame.statics.Res;
import com.game.casino.philippinegame.utils.MyButton;

public class GroupEvent2 extends BaseGroup {
    private String link = Res.linkForum;
    Label tinnhan;
    Label title;
    Label lb_link;
    private Label label,lb_date;
    private MyButton btn_close;

    public GroupEvent2(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);
    }

    @Override
    public void initGroup() {
        Image bkg = new Image(ResourceManager.shared().bkg_noti);
        addActor(bkg);
        // The background is drawn at double width and one and a half times its height, and the
        // group takes that size.
        bkg.setSize(bkg.getWidth() * 2, bkg.getHeight() * 3 / 2);
        setSize(bkg.getWidth(), bkg.getHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);
        tinnhan = new Label("Event", new Label.LabelStyle(ResourceManager.shared().fonttitle, Color.WHITE));
        tinnhan.setWidth(getWidth());
        tinnhan.setAlignment(Align.center);
        tinnhan.setPosition(0, getHeight() - tinnhan.getHeight() - 15);
        tinnhan.setTouchable(Touchable.disabled);
        
        title = new Label("", new Label.LabelStyle(ResourceManager.shared().font, Color.WHITE));
        title.setWidth(getWidth());
        title.setAlignment(Align.center);
        // Places the event title 30 units below the top, under the heading area.
        title.setPosition(0, getHeight() - title.getHeight() - 30);
        title.setTouchable(Touchable.disabled);
        addActor(title);

        lb_link = new Label("", new Label.LabelStyle(ResourceManager.shared().font, Color.BLUE));
        // The link label sits along the bottom, 30 units in from the left.
        lb_link.setPosition(30, 30);
        lb_link.setSize(getWidth() - 30, 30);
        addActor(lb_link);
        lb_link.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Opens the link stored by the last setEvent. Any failure is caught and dropped.
                try {
                    Gdx.net.openURI(link);
                } catch (Exception e) {
                }
            }

        });


        label = new Label("", new Label.LabelStyle(ResourceManager.shared().font, Color.WHITE));
        label.setAlignment(Align.top | Align.left);
        ScrollPane scrollPane = new ScrollPane(label);
        scrollPane.setPosition(30, 60);
        scrollPane.setScrollingDisabled(true, false);
        // The body spans from y = 60 up to 75 below the top, since its height is the group height
        // minus 135.
        scrollPane.setSize(getWidth() - scrollPane.getX() - 30, getHeight() - 135);
        label.setSize(scrollPane.getWidth(), scrollPane.getHeight());
        label.setWrap(true);
        addActor(scrollPane);

        btn_close = new MyButton(ResourceManager.shared().atlasMain.findRegion("thoat1")) {

            @Override
            public void precessClicked() {
                // Wrapped in try so an exception from onHide, such as a dialog already nulled by
                // the hide callback, ends here instead of propagating.
                try {
                    dialog.onHide();
                } catch (Exception e) {
                }
           
            }
        };
        btn_close.setPosition(25, getHeight() - btn_close.getHeight() - 20);
        addActor(btn_close);
        
        lb_date = new Label("", new Label.LabelStyle(ResourceManager.shared().font, MyColor.BLUE));
        lb_date.setTouchable(Touchable.disabled);
        lb_date.setHeight(btn_close.getHeight());
        lb_date.setAlignment(Align.left);
        // The date label shares the close button's height and y, placed 25 units from the left.
        lb_date.setPosition(25, btn_close.getY());
        addActor(lb_date);
    }

    /**
     * event and its title must be non-null, because the title is uppercased. The link label shows
     * the raw link text.
     */
    public void setEvent(PusoyDosEvent event) {
        label.setText(event.content);
        link = event.link;
        title.setText(event.title.toUpperCase());
        lb_link.setText(event.link);
    }

    @Override
    public void show() {
        super.show();
       
    }


    @Override
    public void hide() {
         // Stops running tweens on this group before starting the shrink.
         mainGame.mainScreen.tweenManager.killTarget(this);
        // Resets the scale to 1, then shrinks to 0 over half a second with easeInBack.
        Timeline.createSequence().push(Tween.set(this, ActorAccessor.SCALE).target(1, 1))
                .push(Tween.to(this, ActorAccessor.SCALE, 0.5f).target(0, 0).ease(TweenEquations.easeInBack)).setCallback(new TweenCallback() {
                    @Override
                    public void onEvent(int arg0, BaseTween<?> arg1) {
                        // After this, dialog stays null, and the close button's onHide call then
                        // fails inside its try block.
                        dialog = null;
                    }
                }).start(mainGame.mainScreen.tweenManager);
    }
}
