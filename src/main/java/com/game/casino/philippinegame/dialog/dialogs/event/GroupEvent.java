/*
 * Event browser panel. It holds a title, two decorative bars, a horizontally scrolling row of ten
 * tab buttons, a wrapped scrolling text area, a date label and a "Go to" button that opens the
 * current link. show hides every tab, then titles and reveals one tab per entry in BaseInfo's
 * listEvent and selects the first. Clicking a tab calls setEvent, which dims all tabs, fully shows
 * the chosen one and copies that event's content, link and dates into the labels. With an empty
 * list, show calls the dialog's onHide instead of displaying. Because only ten tabs exist,
 * listEvent may hold at most ten entries.
 */
package com.game.casino.philippinegame.dialog.dialogs.event;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.dialog.BaseDialog;
import com.game.casino.philippinegame.dialog.BaseGroup;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.statics.BaseInfo;
import com.game.casino.philippinegame.statics.MyColor;
import com.game.casino.philippinegame.statics.Res;
import com.game.casino.philippinegame.utils.MyButton;

public class GroupEvent extends BaseGroup {
    /**
     * Starts at the forum link and is replaced by each setEvent call. The "Go to" button opens
     * whatever it holds at that moment.
     */
    private String link = Res.linkForum;
    private Label label,lb_date;
    private Group group;
    private MyButton[] btn_event;
    private MyButton btn_golink;

    public GroupEvent(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);
       
    }

    @Override
    public void initGroup() {
        Image bkg = new Image(ResourceManager.shared().bkg_noti);
        addActor(bkg);
        bkg.setSize(bkg.getWidth() * 2, bkg.getHeight() * 2);
        setSize(bkg.getWidth(), bkg.getHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);
        
        Label tinnhan = new Label("Event", new Label.LabelStyle(ResourceManager.shared().fonttitle, Color.WHITE));
        tinnhan.setWidth(getWidth());
        tinnhan.setAlignment(Align.center);
        tinnhan.setPosition(0, getHeight() - tinnhan.getHeight() - 15);
        tinnhan.setTouchable(Touchable.disabled);
        this.addActor(tinnhan);
        
        Image image1 = new Image(ResourceManager.shared().atlasMain.findRegion("bkg_info"));
        image1.setTouchable(Touchable.disabled);
        image1.setWidth(getWidth());
        // A negative y scale flips the first bar vertically.
        image1.setScale(1, -1);
        image1.setPosition(10, getHeight() - image1.getHeight());
        addActor(image1);
        
        Image image2 = new Image(ResourceManager.shared().atlasMain.findRegion("bkg_info"));
        image2.setTouchable(Touchable.disabled);
        image2.setWidth(getWidth());
        // Places the second bar one and a half bar heights below the first.
        image2.setPosition(image1.getX(), image1.getY() - image1.getHeight() * 3 / 2);
        addActor(image2);
        
        
        group = new Group();
        // A fixed pool of ten tabs. show assigns events to them by index.
        btn_event = new MyButton[10];
        for (int i = 0; i < btn_event.length; i++) {
			// The final copy of i lets each click listener keep its own tab index.
			final int id = i;
			btn_event[i] = new MyButton(ResourceManager.shared().atlasMain.findRegion("khung1"), "Event " + i, ResourceManager.shared().fontbutton ,Color.WHITE,0.8f) {
				
				@Override
				public void precessClicked() {
					
				}
			};
			// Removes the listeners the button carries so far. The ClickListener added next is
			// then the handler that selects the event.
			btn_event[i].clearListeners();
			btn_event[i].addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
						setEvent(id);
					super.clicked(event, x, y);
				}
			});
			btn_event[i].setSize(getWidth() / 6 + 5, 80);
			// Lays the tabs side by side with 10-unit gaps. For a tab width w, tab 3 sits at x = 3
			// * (w + 10).
			btn_event[i].setPosition(i * (btn_event[i].getWidth() + 10), 0);
			group.addActor(btn_event[i]);
		}
        // Initial width only; show resizes the row from the number of events.
        group.setWidth(btn_event[0].getWidth() * 10);
        
        ScrollPane scrollPaneButton = new ScrollPane(group, ResourceManager.shared().skinMain);
        // Allows horizontal scrolling only.
        scrollPaneButton.setScrollingDisabled(false, true);
        scrollPaneButton.setSize(getWidth() - 60, btn_event[0].getHeight());
        scrollPaneButton.setPosition(30, image2.getY() + 15);
        addActor(scrollPaneButton);
        
        
        label = new Label("", new Label.LabelStyle(ResourceManager.shared().font, Color.WHITE));
        label.setAlignment(Align.top | Align.left);
        ScrollPane scrollPane = new ScrollPane(label);
        scrollPane.setPosition(30, 80);
        scrollPane.setScrollingDisabled(true, false);
        // The text area runs from y = 80 up to half the group's height and leaves 30-unit side
        // margins. The label matches its size and wraps, so long content scrolls vertically.
        scrollPane.setSize(getWidth() - scrollPane.getX() - 30, getHeight() / 2 - 30);
        label.setSize(scrollPane.getWidth(), scrollPane.getHeight());
        label.setWrap(true);
        addActor(scrollPane);

        btn_golink = new MyButton(ResourceManager.shared().atlasMain.findRegion("button"), "Go to", ResourceManager.shared().fontbutton, Color.WHITE) {

            @Override
            public void precessClicked() {
                // Any exception from opening the link is caught and dropped, and the panel stays
                // as it is.
                try {
                    Gdx.net.openURI(link);
                } catch (Exception e) {
                }
            }
        };
        btn_golink.setPosition(getWidth() - btn_golink.getWidth() - 20, bkg.getY() + 20);
        addActor(btn_golink);
        
        lb_date = new Label("", new Label.LabelStyle(ResourceManager.shared().font, MyColor.BLUE));
        lb_date.setTouchable(Touchable.disabled);
        lb_date.setHeight(btn_golink.getHeight());
        lb_date.setAlignment(Align.left);
        lb_date.setPosition(25, btn_golink.getY());
        addActor(lb_date);
    }

    /**
     * id must be a valid index into both btn_event and listEvent.
     */
    public void setEvent(int id) {
    	for (int i = 0; i < btn_event.length; i++) {
    		// Keeps each tab's RGB and sets its alpha to 0.2, so only the tab restored below
    		// stands out.
    		btn_event[i].setColor(btn_event[i].getColor().r, btn_event[i].getColor().g, btn_event[i].getColor().b, 0.2f);
		}
    	btn_event[id].setColor(btn_event[id].getColor().r, btn_event[id].getColor().g, btn_event[id].getColor().b, 1);
        label.setText(BaseInfo.gI().listEvent.get(id).content);
        link = BaseInfo.gI().listEvent.get(id).link;
        lb_date.setText("Event start: " + BaseInfo.gI().listEvent.get(id).dateOpen + ", end: " + BaseInfo.gI().listEvent.get(id).dateEnd);
    }

    @Override
    public void show() {
    	// An empty list means nothing to select, so the dialog is hidden instead of shown.
    	if(BaseInfo.gI().listEvent.isEmpty()){
    		dialog.onHide();
    	}else{
    	super.show();
    	for (int i = 0; i < btn_event.length; i++) {
    		btn_event[i].setVisible(false);
		}
    	for (int i = 0; i < BaseInfo.gI().listEvent.size(); i++) {
			String content = BaseInfo.gI().listEvent.get(i).title;
			// Titles over 20 characters are cut. A 25-character title shows its first 20
			// characters followed by "...".
			if(content.length() > 20){
				content = content.substring(0, 20) + "...";
			}
			btn_event[i].setText(content);
			btn_event[i].setVisible(true);
		}
    	// The row width is the event count times one tab width plus 50. For example, 3 events give
    	// 3w + 50.
    	group.setWidth(BaseInfo.gI().listEvent.size() * btn_event[0].getWidth() + 50);
    	if(!BaseInfo.gI().listEvent.isEmpty()){
        // Selecting the first event fills the text, link and dates before the player clicks
        // anything.
        setEvent(0);}
    	}
    }


}
