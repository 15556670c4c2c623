/*
 * Shows an award popup: a background, an award image, an amount label below it and a close button
 * that hides the owning dialog. initGroup creates these widgets, so it must run before setText or
 * startEff, which both use the image and the label. setText switches between a received-award and
 * a no-award look depending on whether the amount is zero. startEff plays a particle burst at the
 * label's position.
 */
package com.game.casino.philippinegame.dialog.groups;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.game.casino.philippinegame.ChildScrListener;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.dialog.BaseDialog;
import com.game.casino.philippinegame.dialog.BaseGroup;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.utils.MyButton;

public class GroupShowAward extends BaseGroup {
    private Image imgAward;
    private Label lblNumAward;
    public MyButton btnOK;
    /**
     * Kept so that the next startEff call can dispose the previous effects; it stays null until
     * the first call.
     */
    ParticleEffect[] particleEffects;

    public ChildScrListener clickOK, clickCancel;
    public GroupShowAward(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);
    }

    /**
     * Defers the update with postRunnable, so it runs on the render thread on a later frame. A
     * nonzero numAward shows the text under the receiveaward image at full width. Zero blanks the
     * label, swaps to the noaward image and narrows it to 0.8 horizontal scale.
     */
    public void setText(final String text, final int numAward) {

        Gdx.app.postRunnable(new Runnable() {

            @Override
            public void run() {
                if (numAward != 0) {
                    lblNumAward.setText(text);
                    System.err.println("Text  " + text);
                    imgAward.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasTayo
                        .findRegion("receiveaward")));
                    imgAward.setScaleX(1f);
                }else if(numAward==0){
                    lblNumAward.setText("");
                    imgAward.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasTayo
                        .findRegion("noaward")));
                    imgAward.setScaleX(0.8f);
                    imgAward.setAlign(Align.center);
                }

            }
        });
    }

    @Override
    public void initGroup() {
        Image bkg = new Image(ResourceManager.shared().atlasTayo.findRegion("bgaward"));
        bkg.setSize(bkg.getWidth(), bkg.getHeight());
        addActor(bkg);
        setSize(bkg.getWidth(), bkg.getHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);
        imgAward=new Image(ResourceManager.shared().atlasTayo.findRegion("receiveaward"));
        imgAward.setSize(400, 385);
        // Centres the 400×385 award image in the background, then raises it 30 px.
        imgAward.setPosition(bkg.getX() + (bkg.getWidth() - imgAward.getWidth()) / 2, bkg.getY() + ((bkg.getHeight() - imgAward.getHeight()) / 2)+30);
        addActor(imgAward);
        lblNumAward = new Label("", new Label.LabelStyle(ResourceManager.shared().fontLuckySpin, Color.WHITE));
        lblNumAward.setAlignment(Align.center);
        // The label is placed at the image's horizontal centre, 20 px below its bottom edge;
        // startEff reads this same position as the particle origin.
        lblNumAward.setPosition(imgAward.getX() + imgAward.getWidth() / 2, imgAward.getY()-20);
        addActor(lblNumAward);

        btnOK = new MyButton(ResourceManager.shared().atlasTayo.findRegion("close")) {
            @Override
            public void precessClicked() {
                dialog.onHide();
            }
        };
        // The close button sits in the top-right corner with a 5 px inset.
        btnOK.setPosition(bkg.getX() + bkg.getWidth() - btnOK.getWidth() - 5, bkg.getY() + bkg.getHeight() - btnOK.getHeight() - 5);

        addActor(btnOK);
    };
    /**
     * Each call builds three new effects, loading the file three times. All three start at the
     * label's position, and the new array replaces any earlier one, which is disposed first.
     */
    public void startEff() {
        if (particleEffects != null)
            for (ParticleEffect particleEffect : particleEffects) particleEffect.dispose();
        particleEffects = new ParticleEffect[3];
        for (int i = 0; i < particleEffects.length; i++) {
            ParticleEffect particleEffect = new ParticleEffect();
            // The second argument is the folder where the images named in the effect file are
            // looked up.
            particleEffect.load(Gdx.files.internal("particle/bobai.p"), Gdx.files.internal("particle"));
            particleEffects[i] = particleEffect;
        }
        for (int i = 0; i < particleEffects.length; i++) {
            particleEffects[i].setPosition(  lblNumAward.getX(),  lblNumAward.getY() );
            particleEffects[i].start();
        }
    };


}
