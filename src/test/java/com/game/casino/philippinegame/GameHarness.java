package com.game.casino.philippinegame;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;
import static org.mockito.Mockito.withSettings;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Layout;
import com.game.casino.philippinegame.dialog.BaseDialog;
import com.game.casino.philippinegame.network.NetworkUtil;
import com.game.casino.philippinegame.screen.MainScreen;

import desktop.DesktopLauncher;
import gameserver.GameServer;

import java.nio.IntBuffer;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.mockito.stubbing.Answer;

/**
 * Base class of the game tests. The real MainGame, with the desktop launcher's UI, runs under the
 * headless backend on a mock GL20; it is started once per JVM and shared. Each test gets a fresh
 * stand-in game server (game.host/game.port point at it) and starts on the login stage with no
 * connection and no dialog, signing in as NAME (login.name). Tests act as a player would:
 * click(actor), then waitUntil(what the answers change); onRender reads or calls the program on
 * its render thread. Tests must not run in parallel, nor exit the game.
 */
public abstract class GameHarness {
    protected static final String NAME = "Tester";
    protected static final long TIMEOUT = 10000;
    protected static MainGame game;
    private static volatile Throwable failure;
    private static Thread renderThread;
    protected GameServer server;

    @BeforeClass
    public static void startGame() throws Exception {
        if (game != null) return;
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            failure = e;
            e.printStackTrace();
        });
        GL20 gl = mock(GL20.class, withSettings().stubOnly());
        when(gl.glCreateShader(anyInt())).thenReturn(1);
        when(gl.glCreateProgram()).thenReturn(1);
        when(gl.glGenTexture()).thenReturn(1);
        when(gl.glGenBuffer()).thenReturn(1);
        Answer<Void> status = call -> {
            int name = call.getArgument(1);
            call.<IntBuffer>getArgument(2).put(0, name == GL20.GL_COMPILE_STATUS || name == GL20.GL_LINK_STATUS ? 1 : 0);
            return null;
        };
        doAnswer(status).when(gl).glGetShaderiv(anyInt(), anyInt(), any());
        doAnswer(status).when(gl).glGetProgramiv(anyInt(), anyInt(), any());
        Gdx.gl = Gdx.gl20 = gl;
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        config.updatesPerSecond = 60;
        // Preferences go to a fresh directory (the backend resolves it under the user's home).
        config.preferencesDirectory = Paths.get(System.getProperty("user.home"))
                .relativize(Files.createTempDirectory("harness-prefs").toAbsolutePath()) + "/";
        MainGame started = new DesktopLauncher().game;
        new HeadlessApplication(started, config);
        renderThread = onRender(Thread::currentThread);
        game = started;
        waitUntil("the asset manager to finish and MainScreen to open", 60000,
                () -> game.mainScreen != null && game.getScreen() == game.mainScreen && game.manager.isFinished());
    }

    @Before
    public void startServer() throws Exception {
        server = new GameServer();
        System.setProperty("game.host", "127.0.0.1");
        System.setProperty("game.port", String.valueOf(server.start(0)));
        System.setProperty("login.name", NAME);
        onRender(() -> {
            NetworkUtil.GI().close();
            screen().hideAllDialog();
            if (screen().stateGame != MainScreen.StateGame.LOGIN) screen().setStage(MainScreen.StateGame.LOGIN);
        });
        waitUntil("the login stage with no dialog", () -> screen().currenStage == screen().login
                && find(screen().stageDialog.getRoot(), BaseDialog.class, d -> true) == null);
    }

    @After
    public void stopServer() throws Exception {
        onRender(() -> NetworkUtil.GI().close());
        server.stop();
    }

    protected static MainScreen screen() {
        return game.mainScreen;
    }

    /**
     * Runs task on the render thread between two frames and returns its result (or rethrows); on
     * the render thread itself it runs at once.
     */
    protected static <T> T onRender(Callable<T> task) {
        if (Thread.currentThread() == renderThread) {
            try {
                return task.call();
            } catch (RuntimeException | Error e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        Object[] result = new Object[1];
        Throwable[] thrown = new Throwable[1];
        CountDownLatch done = new CountDownLatch(1);
        Gdx.app.postRunnable(() -> {
            try {
                result[0] = task.call();
            } catch (Throwable e) {
                thrown[0] = e;
            }
            done.countDown();
        });
        long end = System.currentTimeMillis() + TIMEOUT;
        try {
            while (!done.await(50, TimeUnit.MILLISECONDS)) {
                if (failure != null) throw new AssertionError("the game failed", failure);
                if (System.currentTimeMillis() > end) fail("the render thread did not run the task");
            }
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        if (thrown[0] instanceof Error) throw (Error) thrown[0];
        if (thrown[0] != null) throw new RuntimeException(thrown[0]);
        @SuppressWarnings("unchecked") T t = (T) result[0];
        return t;
    }

    protected static void onRender(Runnable task) {
        onRender(() -> {
            task.run();
            return null;
        });
    }

    protected static void waitUntil(String what, BooleanSupplier condition) {
        waitUntil(what, TIMEOUT, condition);
    }

    /** Checks condition on the render thread, once a frame, until it holds; fails after millis. */
    protected static void waitUntil(String what, long millis, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + millis;
        while (!onRender(condition::getAsBoolean)) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            pause();
        }
    }

    private static void pause() {
        try {
            Thread.sleep(15);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** Whether actor is on a stage, and it and all its parents are visible. */
    protected static boolean shown(Actor actor) {
        for (Actor a = actor; a != null; a = a.getParent()) {
            if (!a.isVisible()) return false;
        }
        return actor.getStage() != null;
    }

    /**
     * Clicks actor as a touch would, as soon as a touch reaches it (waiting for openings, fades and
     * server answers). A touch at a point of actor (its centre first, then points nearer its edges)
     * must be on screen and not on a dialog (the dialog stage takes touches first), and the hit test
     * of actor's stage must pick actor or a child there; touchDown and touchUp go to that child's
     * listeners. Each try first lays out the widgets of actor's stage: the headless backend has a
     * screen of size 0, so clipping widgets (every dialog) never draw their children, and the layout
     * that a draw would do (tables in scroll panes) must be done here. Fails after TIMEOUT with why
     * the centre could not be touched.
     */
    protected static void click(Actor actor) {
        long end = System.currentTimeMillis() + TIMEOUT;
        String why;
        while ((why = onRender(() -> tryClick(actor))) != null) {
            if (System.currentTimeMillis() > end) fail(why);
            pause();
        }
    }

    private static String tryClick(Actor actor) {
        if (!shown(actor)) return name(actor) + " is not shown";
        all(actor.getStage().getRoot(), Actor.class).forEach(a -> {
            if (a instanceof Layout) ((Layout) a).validate();
        });
        String why = null;
        float[] at = {0.5f, 0.2f, 0.8f};
        for (int i = 0; i < 9; i++) {
            Vector2 p = actor.localToStageCoordinates(new Vector2(actor.getWidth() * at[i % 3], actor.getHeight() * at[i / 3]));
            String not = touchable(actor, p);
            if (not == null) {
                Actor target = actor.getStage().hit(p.x, p.y, true);
                touch(target, InputEvent.Type.touchDown, p);
                touch(target, InputEvent.Type.touchUp, p);
                return null;
            }
            if (why == null) why = name(actor) + not;
        }
        return why;
    }

    /** Null if a touch at stage point p reaches actor, else why not. */
    private static String touchable(Actor actor, Vector2 p) {
        if (p.x < 0 || p.y < 0 || p.x >= MainGame._WIDGTH || p.y >= MainGame._HEIGHT) return " is off screen at " + p;
        Stage dialogs = screen().stageDialog;
        Actor over = actor.getStage() == dialogs ? null : dialogs.hit(p.x, p.y, true);
        if (over != null) {
            while (over.getParent() != dialogs.getRoot()) over = over.getParent();
            return " is covered by " + name(over);
        }
        Actor target = actor.getStage().hit(p.x, p.y, true);
        if (target == null || !target.isDescendantOf(actor)) return " is not touchable at " + p + " (hit: " + name(target) + ")";
        return null;
    }

    private static String name(Actor actor) {
        return String.valueOf(actor).split("\n")[0];
    }

    private static void touch(Actor target, InputEvent.Type type, Vector2 p) {
        InputEvent event = new InputEvent();
        event.setType(type);
        event.setStage(target.getStage());
        event.setStageX(p.x);
        event.setStageY(p.y);
        event.setPointer(0);
        event.setButton(0);
        target.fire(event);
    }

    /** The first actor of the given type under root (depth first) that passes test, or null. */
    protected static <T extends Actor> T find(Group root, Class<T> type, Predicate<T> test) {
        for (Actor child : root.getChildren()) {
            if (type.isInstance(child) && test.test(type.cast(child))) return type.cast(child);
            if (child instanceof Group) {
                T found = find((Group) child, type, test);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Every actor of the given type under root, depth first. */
    protected static <T extends Actor> List<T> all(Group root, Class<T> type) {
        List<T> list = new ArrayList<>();
        find(root, type, t -> !list.add(t));
        return list;
    }

    /** The first shown label under root whose text contains text, or null. */
    protected static Label label(Group root, String text) {
        return find(root, Label.class, l -> shown(l) && l.getText().toString().contains(text));
    }
}
