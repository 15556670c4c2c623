/*
 * Builds one row of a player list inside a BaseGroup: a background, an avatar in a frame, and a
 * name, then extra widgets chosen by info.type. RICH and CLASSED rows show money or a win count.
 * When mainScreen.isFriend reports that the name is not a friend, they also show an Add friend
 * button that sends code 0 and shows a toast. Any other type gets an online or offline badge,
 * money, an unfriend confirmation on tapping the avatar, and a Follow button. Every type except
 * FRIEND begins with the info.index number.
 */
package com.game.casino.philippinegame.objects;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.game.casino.philippinegame.ChildScrListener;
import com.game.casino.philippinegame.clientserver.SendData;
import com.game.casino.philippinegame.components.FriendInfo;
import com.game.casino.philippinegame.dialog.BaseGroup;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.statics.BaseInfo;
import com.game.casino.philippinegame.statics.ConstantString;
import com.game.casino.philippinegame.utils.MyButton;

public class TopPlayer extends Group {
    public FriendInfo info;
    MyButton addFriend;

    public TopPlayer(final FriendInfo info, final BaseGroup groups) {
        this.info = info;
        Image bkgRow = new Image(ResourceManager.shared().atlasMain.findRegion("bkg_info"));
        // Rows are 40 narrower than the containing group and 5 taller than the background image.
        bkgRow.setWidth(groups.getWidth() - 40);
        addActor(bkgRow);
        setSize(bkgRow.getWidth(), bkgRow.getHeight() + 5);

        Label.LabelStyle style = new Label.LabelStyle(ResourceManager.shared().font, Color.WHITE);

        if (info.type != FriendInfo.Type.FRIEND) {
            Label index = new Label(info.index + ". ", style);
            index.setHeight(getHeight());
            index.setAlignment(Align.center);
            addActor(index);
            // The index label keeps the row height but is shifted 5 down, so its text is centred
            // slightly below the row's middle.
            index.setPosition(5, -5);
        }

        Image avatarFrame = new Image(ResourceManager.shared().skinMain.getDrawable("khungavatar2"));
        avatarFrame.setPosition(35, -1);
        addActor(avatarFrame);
        Image avatar = new Image(ResourceManager.shared().getTRAvatar(info.idAvatar, 1));
        // The avatar is inset 5 on each side of its frame: the frame is at 35,-1, the avatar at
        // 40,4, and the avatar is 10 smaller in both dimensions.
        avatar.setSize(avatarFrame.getWidth() - 10, avatarFrame.getHeight() - 10);
        avatar.setPosition(40, 4);
        addActor(avatar);

        Label lblName = new Label("" + info.name, style);
        lblName.setHeight(getHeight());
        lblName.setAlignment(Align.center);
        addActor(lblName);
        // The name starts 5 right of the frame. Each money or win label below starts 20 right of
        // the row's middle.
        lblName.setPosition(avatarFrame.getX() + avatarFrame.getWidth() + 5, 0);

        if (info.type == FriendInfo.Type.RICH) {
            Label lblMoney = new Label(BaseInfo.formatMoneyDetail(info.money), new Label.LabelStyle(ResourceManager.shared().font, Color.YELLOW));
            addActor(lblMoney);
            lblMoney.setPosition(getWidth() / 2 + 20, lblName.getY());
            lblMoney.setHeight(getHeight());
            lblMoney.setAlignment(Align.center);

            // The friend check runs once, when the row is built, so a friendship made later does
            // not hide the button until the row is rebuilt.
            if (!groups.mainGame.mainScreen.isFriend(info.name)) {
                addFriend = new MyButton(ResourceManager.shared().atlasMain.findRegion("button"), "Add friend", ResourceManager.shared().font, Color.WHITE, 0.7f) {
                    @Override
                    public void precessClicked() {
                        // The button hides itself before sending, so the same row cannot send a
                        // second request.
                        addFriend.setVisible(false);
                        SendData.onSendAddFriend((byte) 0, info.name);
                        groups.mainGame.mainScreen.toast.showToast(ConstantString.SendRequest);
                    }
                };
                // The button is scaled to three quarters of its natural size, right-aligned, and
                // centred vertically less 5.
                addFriend.setSize(addFriend.getWidth() * 3 / 4, addFriend.getHeight() * 3 / 4);
                addFriend.setPosition(getWidth() - addFriend.getWidth(), getHeight() / 2 - addFriend.getHeight() / 2 - 5);
                addActor(addFriend);
            }
        } else if (info.type == FriendInfo.Type.CLASSED) {
            Label lblMoney = new Label("Win: " + info.win, new Label.LabelStyle(ResourceManager.shared().font, Color.YELLOW));
            addActor(lblMoney);
            lblMoney.setHeight(getHeight());
            lblMoney.setAlignment(Align.center);
            lblMoney.setPosition(getWidth() / 2 + 20, lblName.getY());

            // This is the same Add friend behaviour as the RICH branch; only the yellow label
            // differs, showing win instead of money.
            if (!groups.mainGame.mainScreen.isFriend(info.name)) {
                addFriend = new MyButton(ResourceManager.shared().atlasMain.findRegion("button"), "Add friend", ResourceManager.shared().font, Color.WHITE, 0.7f) {
                    @Override
                    public void precessClicked() {
                        addFriend.setVisible(false);
                        SendData.onSendAddFriend((byte) 0, info.name);
                        groups.mainGame.mainScreen.toast.showToast(ConstantString.SendRequest);
                    }
                };
                addFriend.setSize(addFriend.getWidth() * 3 / 4, addFriend.getHeight() * 3 / 4);
                addFriend.setPosition(getWidth() - addFriend.getWidth(), getHeight() / 2 - addFriend.getHeight() / 2 - 5);
                addActor(addFriend);
            }
        } else{
            Image imgOnline;
            if (info.isOnline) {
                imgOnline = new Image(ResourceManager.shared().skinMain.getDrawable("online"));
            } else
                imgOnline = new Image(ResourceManager.shared().skinMain.getDrawable("offline"));
            // The badge ignores touches, so taps on it reach the avatar listener beneath it.
            imgOnline.setTouchable(Touchable.disabled);

            avatar.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    super.clicked(event, x, y);
                    // When the dialog runs the callback, it sends code 3 for this name and then
                    // hides groups.dialog, the dialog that owns the list.
                    groups.mainGame.mainScreen.dialogConfirm.onShow("Do you want to unfriend with " + info.name, new ChildScrListener() {
                        @Override
                        public void onChildScrDismiss() {
                            SendData.onSendAddFriend((byte) 3, info.name);
                            groups.dialog.onHide();
                        }
                    });
                }
            });
            // The badge is drawn at 30 by 30 over the avatar's lower-left corner.
            imgOnline.setSize(30, 30);
            imgOnline.setPosition(avatar.getX(), avatar.getY());
            addActor(imgOnline);

            Label lblMoney = new Label(BaseInfo.formatMoneyDetail(info.money), new Label.LabelStyle(ResourceManager.shared().font, Color.YELLOW));
            addActor(lblMoney);
            lblMoney.setHeight(getHeight());
            lblMoney.setAlignment(Align.center);
            lblMoney.setPosition(getWidth() / 2 + 20, lblName.getY());

            // Follow is shown only for online friends. The field addFriend stays unset in friend
            // rows.
            if (info.isOnline)
            {
                MyButton btnFollow = new MyButton(ResourceManager.shared().atlasMain.findRegion("button"), "Follow", ResourceManager.shared().font, Color.WHITE, 0.7f) {
                    @Override
                    public void precessClicked() {
                        // Sends code 4 for this name and hides the owning dialog, the same as the
                        // unfriend path.
                        SendData.onSendAddFriend((byte) 4, info.name);
                        groups.dialog.onHide();
                    }
                };
                // The button is sized and placed the same way as Add friend in the other branches:
                // three quarters size, right-aligned, centred less 5.
                btnFollow.setSize(btnFollow.getWidth() * 3 / 4, btnFollow.getHeight() * 3 / 4);
                btnFollow.setPosition(getWidth() - btnFollow.getWidth(), getHeight() / 2 - btnFollow.getHeight() / 2 - 5);
                addActor(btnFollow);
            }
        }

    }
}
