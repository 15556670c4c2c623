/*
 * Builds a horizontally scrolling row of five radio-style game buttons inside this group. Clicking
 * a button marks it as the only checked one, shows the main screen's waiting dialog, and sends a
 * top-class request built from the current type and the game id for that button's position. The
 * list keeps the buttons in creation order, so an index means the same button in setSelected and
 * in the click switch. Call setType before any click, or the request carries the default type 0.
 */
package com.game.casino.philippinegame.group;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.clientserver.SendData;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.statics.GameID;
import com.game.casino.philippinegame.utils.MyRadioButton;

import java.util.ArrayList;

public class MiniChooseGame extends Group {
    /**
     * Sent as the first argument of every top-class request and stays 0 until setType is called.
     */
    private int          type;

    /**
     * Button i sits at index i, matching the id captured by its click handler.
     */
    private ArrayList<MyRadioButton> list = new ArrayList<MyRadioButton>();
    private ScrollPane   scrollPane;
    /**
     * Height of the tallest button group, used below to size the scroll pane.
     */
    private float        hScroll          = 0;

    public MiniChooseGame(float widthBoard, final MainGame mainGame) {
        // Parallel to btnOn: index i gives button i its icon region here and its pressed region
        // there, and the loop runs over btnOff.length.
        String[] btnOff = {"icon_game_tongits", "icon_game_tongits_laban", "icon_game_pusoydos",
                "icon_game_lucky9", "icon_game_pekwa"};
        String[] btnOn = {"top_class_itan_press", "top_class_laban_press", "top_class_pusoydos_press",
                "top_class_lucky9_press", "top_class_pekwa_press"};

        Table table = new Table();
        table.pad(20f).defaults().expandY().space(20f);

        if (scrollPane != null) {
            scrollPane.remove();
        }

        for (int i = 0; i < btnOff.length; i++) {
            Group buttonGroup = new Group();
            // A final copy of the loop index, so each click handler keeps its own value.
            final int id = i;

            MyRadioButton myRadioButton = new MyRadioButton(ResourceManager.shared().atlasTayo
                    .findRegion(btnOn[i]), ResourceManager.shared().atlasTayo.findRegion(btnOff[i])) {

                @Override
                public void precessClicked() {
                    // The button is highlighted before the dialog opens and the request goes out.
                    MiniChooseGame.this.setSelected(id);
                    mainGame.mainScreen.dialogWaitting.onShow();
                    // Map the button index to the game id sent to the server
                    switch (id) {
                        case 0:
                            SendData.onGetTopClass(MiniChooseGame.this.getType(), GameID.TONGITS);
                            break;
                        case 1:
                            SendData.onGetTopClass(MiniChooseGame.this.getType(), GameID.TONGITSLABAN);
                            break;
                        case 2:
                            SendData.onGetTopClass(MiniChooseGame.this.getType(), GameID.PUSOYDOS);
                            break;
                        case 3:
                            SendData.onGetTopClass(MiniChooseGame.this.getType(), GameID.LUCKY9);
                            break;
                        case 4:
                            SendData.onGetTopClass(MiniChooseGame.this.getType(), GameID.PEKWA);
                            break;

                        // The loop only makes ids 0 to 4, so every button matches a case above.
                        default:
                            break;
                    }
                }
            };
            myRadioButton.setPosition(0f, 8f);
            float scaXY = 2.5f;
            // For example, a 250 by 100 region becomes 100 by 40.
            myRadioButton.setSize(myRadioButton.getWidth() / scaXY, myRadioButton.getHeight() / scaXY);
            addActor(myRadioButton);
            // An actor has only one parent, so this call moves the button out of this group and
            // into buttonGroup.
            buttonGroup.addActor(myRadioButton);
            // Leaves a 3 unit margin across and 10 units of height, room for the 8 unit y offset.
            buttonGroup.setSize(myRadioButton.getWidth() + 3f, myRadioButton.getHeight() + 10f);
            table.add(buttonGroup);

            list.add(myRadioButton);

            if (buttonGroup.getHeight() > hScroll) {
                hScroll = buttonGroup.getHeight();
            }
        }

        // Runs after the loop, so the list is full and the first game starts checked.
        setSelected(0);

        scrollPane = new ScrollPane(table, ResourceManager.shared().skinMain);
        // Scrolls sideways only; vertical scrolling is turned off.
        scrollPane.setScrollingDisabled(false, true);
        scrollPane.setPosition(0f, 8f);
        // For example, hScroll 50 gives a pane 70 high.
        scrollPane.setSize(widthBoard, hScroll * 1.2f + 10f);

        addActor(scrollPane);

        // Touches pass to the buttons and the pane, while this group's own bounds take no hits.
        setTouchable(Touchable.childrenOnly);

    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Checks only the button at index and unchecks the rest; an index outside the list unchecks
     * every button.
     */
    public void setSelected(int index) {
        for (int i = 0; i < list.size(); i++) {
            if (index == i) {
                list.get(i).setCheck(true);
            }
            else {
                list.get(i).setCheck(false);
            }
        }
    }


}
