package com.game.casino.philippinegame.dialog.groups;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.utils.Align;
import com.game.casino.philippinegame.ChildScrListener;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.dialog.BaseDialog;
import com.game.casino.philippinegame.dialog.BaseGroup;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.utils.MyButton;

public class GroupConfirm extends BaseGroup {
// 1. Image anh nền của cái popup, có kích thứ = kích thước của group.
    protected Image bkg;
// 2. Label dùng để hiển thị dòng dữ liệu.
    private Label lbl;

// 3. MyButton
    public MyButton btnOK;
    public MyButton btnCancel;
// Lắng nghe hành động click 
    public ChildScrListener clickOK;
    public ChildScrListener clickCancel;

    public GroupConfirm(MainGame game, BaseDialog dialog) {
        super(game, dialog);
    }

    /**
     * Hiển thị một đoạn text
     */
    public void setText(final String text) {
        // setText can be called from any thread; posting the change runs it on the render thread,
        // where scene2d actors are updated. lbl is only read when the runnable runs, so it must
        // have been created by initGroup by then.
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                lbl.setText(text);
            }
        });
    }

    @Override
    public void initGroup() {
//1. Khởi tạo Image bkg và add vào group
        bkg = new Image(ResourceManager.shared().bkg_noti);
        // The background is scaled to 1.5 times its region size, e.g. 400x200 becomes 600x300. The
        // group size, the button layout and the scroll pane all follow this size.
        bkg.setSize(bkg.getWidth() * 3 / 2, bkg.getHeight() * 3 / 2);
        this.addActor(bkg);
//2. Khởi tạo kích thước của group bằng kích thước của ảnh bkg.
        this.setSize(bkg.getWidth(), bkg.getHeight());

//3. Khởi tạo gốc xoay bằng một nửa của Width và Height
        this.setOrigin(getWidth() / 2, getHeight() / 2);
// Khởi tạo Label
        lbl = new Label("", new Label.LabelStyle(ResourceManager.shared().font, Color.WHITE));
        lbl.setAlignment(Align.center);

//Khởi tạo button OK (xác nhận) và cancel (hủy bỏ)
        btnOK = new MyButton(ResourceManager.shared().atlasMain.findRegion("button"), "OK", ResourceManager.shared().fontbutton, Color.WHITE) {

            @Override
            public void precessClicked() {
                // The callback is optional. If it is null the button only hides the dialog, and if
                // it is set it runs before the hide.
                if (clickOK != null) {
                    clickOK.onChildScrDismiss();
                }
                dialog.onHide();
            }
        };
        // OK ends 2px left of centre and Cancel starts 2px right of it, so the pair is centred
        // with a 4px gap, 20px above the bottom.
        btnOK.setPosition(getWidth() / 2 - btnOK.getWidth() - 2, 20);
        this.addActor(btnOK);
        btnCancel = new MyButton(ResourceManager.shared().atlasMain.findRegion("cancel"), "CANCEL", ResourceManager.shared().fontbutton, Color.WHITE) {

            @Override
            public void precessClicked() {
                if (clickCancel != null) {
                    clickCancel.onChildScrDismiss();
                }
                dialog.onHide();
            }
        };
        btnCancel.setPosition(getWidth() / 2 + 2, btnOK.getY());
        this.addActor(btnCancel);
//3. Scroll Pane chứa label, nằm phía trên các button
        ScrollPane scrollPane = new ScrollPane(lbl);
        // The pane leaves a 20px margin on each side and starts right above the buttons, so long
        // text scrolls inside the space above them.
        scrollPane.setSize(this.getWidth() - 40, this.getHeight() - btnCancel.getHeight() - 50);
        scrollPane.setPosition(20, btnCancel.getY() + btnCancel.getHeight());
        // Horizontal scrolling is off so that the wrapped text only scrolls vertically.
        scrollPane.setScrollingDisabled(true, false);
        lbl.setSize(scrollPane.getWidth(), scrollPane.getHeight());
        lbl.setWrap(true);
        addActor(scrollPane);
    }

    /**
     * Once both buttons are hidden, this group has no click path left that calls dialog.onHide.
     */
    public void setBtnDisable() {
        btnOK.setVisible(false);
        btnCancel.setVisible(false);
    }

}
