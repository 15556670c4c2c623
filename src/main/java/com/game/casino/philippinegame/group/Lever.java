/*
 * Plays a seven-frame lever animation once per start call, then notifies the owning MiniPoker
 * through onCompleteAnimationListener. Time advances in draw from the frame delta, so the
 * animation only progresses while the lever is drawn. A full play lasts 7 × 0.05 = 0.35 s, and
 * nothing is drawn while it is idle.
 */
package com.game.casino.philippinegame.group;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;
import com.game.casino.philippinegame.manager.ResourceManager;

public class Lever extends Group {
    private static final float FRAME_DURATION = 0.05f;
    /**
     * Assigned from the constructor's MiniPoker argument, which compiles only because MiniPoker
     * implements this interface.
     */
    private onCompleteAnimationListener mListener;
    private TextureRegion currentFrame;
    private Animation animation;
    private float stateTime;
    private boolean isStart;

    public Lever(MiniPoker mp) {
        Array<TextureRegion> frames = new Array<TextureRegion>();
        TextureRegion frame1 = new TextureRegion(ResourceManager.shared().atlasTayo.findRegion("minipoker/ic_lever1"));
        TextureRegion frame2 = new TextureRegion(ResourceManager.shared().atlasTayo.findRegion("minipoker/ic_lever2"));
        TextureRegion frame3 = new TextureRegion(ResourceManager.shared().atlasTayo.findRegion("minipoker/ic_lever3"));
        TextureRegion frame4 = new TextureRegion(ResourceManager.shared().atlasTayo.findRegion("minipoker/ic_lever4"));
        TextureRegion frame5 = new TextureRegion(ResourceManager.shared().atlasTayo.findRegion("minipoker/ic_lever5"));
        TextureRegion frame6 = new TextureRegion(ResourceManager.shared().atlasTayo.findRegion("minipoker/ic_lever6"));
        TextureRegion frame7 = new TextureRegion(ResourceManager.shared().atlasTayo.findRegion("minipoker/ic_lever7"));
        frames.add(frame1);
        frames.add(frame2);
        frames.add(frame3);
        frames.add(frame4);
        frames.add(frame5);
        frames.add(frame6);
        frames.add(frame7);
        animation = new Animation(FRAME_DURATION, frames, Animation.PlayMode.NORMAL);
        stateTime = 0f;
        isStart = false;

        try {
            mListener = mp;
        } catch (final ClassCastException e) {
            throw new ClassCastException(mp.getClass().getSimpleName()
                    + " must implement onCompleteAnimationListener");
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {

        super.draw(batch, parentAlpha);
        if (isStart) {
            // Uses the global frame delta rather than act's delta, so time grows only on frames
            // where this group is drawn.
            stateTime += Gdx.graphics.getDeltaTime();
            currentFrame = (TextureRegion) animation.getKeyFrame(stateTime, false);
            // The frame is centred on the lever's (x, y); integer halving drops half a pixel for
            // odd frame sizes.
            batch.draw(currentFrame, getX() - currentFrame.getRegionWidth() / 2, getY() - currentFrame.getRegionHeight() / 2);
            if (animation.isAnimationFinished(stateTime)) {

                // Resetting before onComplete lets the listener call start again for a fresh play
                // from the first frame.
                isStart = false;
                stateTime = 0;
                mListener.onComplete();
            }
        }

    }

    public Animation getAnimation() {
        return animation;
    }

    /**
     * Calling this while a play is running does not restart it; it continues from the current
     * time.
     */
    public void start() {
        isStart = true;
    }

    public interface onCompleteAnimationListener {
        public void onComplete();
    }
}
