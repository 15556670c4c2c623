package com.game.casino.philippinegame;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.game.casino.philippinegame.dialog.BaseDialog;
import com.game.casino.philippinegame.dialog.groups.GroupConfirm;
import com.game.casino.philippinegame.utils.MyButton;

/** Tests that sign in to the stand-in server and work from the menu. */
public abstract class MenuHarness extends GameHarness {
    /** Clicks Facebook and waits for the menu and the last push of the sign-in (the banner's link). */
    protected void signIn() {
        closeDialogs();
        onRender(() -> screen().menu.commonGroup.link = null);
        click(screen().login.btn_loginFB);
        waitUntil("the menu and the banner", () -> screen().currenStage == screen().menu && screen().menu.commonGroup.link != null);
    }

    /** Signs in with no events, then closes what the first sign-in opens (box gift, daily spin). */
    protected void enterMenu() {
        synchronized (server) {
            server.shop.events.clear();
        }
        signIn();
        closeDialogs();
    }

    protected static void closeDialogs() {
        onRender(screen()::hideAllDialog);
        waitUntil("no dialog", () -> find(screen().stageDialog.getRoot(), BaseDialog.class, d -> true) == null);
    }

    /** Waits until dialog is shown and its opening animation has ended, so that clicks reach it. */
    protected static <T extends BaseDialog> T open(T dialog) {
        Group group = field(dialog, "groupDialog");
        waitUntil("the dialog " + dialog.getClass().getSimpleName(), () -> shown(dialog) && !dialog.hasActions()
                && group.getScaleX() == 1 && !screen().tweenManager.containsTarget(group));
        return dialog;
    }

    /** Waits until the waiting dialog (shown while a request is out) has gone. */
    protected static void idle() {
        waitUntil("the reply", () -> screen().dialogWaitting.getStage() == null);
    }

    protected static GroupConfirm confirm() {
        return field(screen().dialogConfirm, "groupDialog");
    }

    /** Waits for the confirm dialog with text and clicks its OK (or CANCEL). */
    protected static void answer(String text, boolean ok) {
        waitLabel(open(screen().dialogConfirm), text);
        click(ok ? confirm().btnOK : confirm().btnCancel);
        waitUntil("the confirm to close", () -> screen().dialogConfirm.getStage() == null
                || label(screen().dialogConfirm, text) == null);
    }

    /** The shown button under root whose text or caption (a label inside it) is text. */
    protected static MyButton button(Group root, String text) {
        MyButton b = find(root, MyButton.class, x -> shown(x)
                && find(x, Label.class, l -> l.getText().toString().equals(text)) != null);
        if (b == null) throw new AssertionError("no button " + text);
        return b;
    }

    /** Waits until a shown label under root contains text. */
    protected static Label waitLabel(Group root, String text) {
        waitUntil("the text " + text, () -> label(root, text) != null);
        return onRender(() -> label(root, text));
    }

    /** Waits for a toast with text. */
    protected static void waitToast(String text) {
        waitUntil("the toast " + text, () -> screen().toast.getStage() != null && screen().toast.getText().toString().equals(text));
    }

    /** A private field of the program, e.g. a button that nothing outside its class holds. */
    @SuppressWarnings("unchecked")
    protected static <T> T field(Object owner, String name) {
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        throw new AssertionError("no field " + name);
    }

    /** Runs task holding the server's lock, as its handlers do. */
    protected <T> T onServer(java.util.function.Supplier<T> task) {
        synchronized (server) {
            return task.get();
        }
    }
}
