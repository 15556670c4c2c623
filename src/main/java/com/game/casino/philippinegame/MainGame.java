/*
 * The root libGDX game object holds shared state in public fields: the asset manager, preferences,
 * the platform UI bridge, the current game and room ids, and the table and room lists. create()
 * builds these objects and registers tween accessors for sprites and actors. It then queues
 * resources into the manager, constructs a ListernerServer with this game and opens the loading
 * screen.
 */
package com.game.casino.philippinegame;

import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.game.casino.philippinegame.accessor.ActorAccessor;
import com.game.casino.philippinegame.accessor.SpriteAccessor;
import com.game.casino.philippinegame.clientserver.ListernerServer;
import com.game.casino.philippinegame.components.QuaySoEvent;
import com.game.casino.philippinegame.components.TableItem;
import com.game.casino.philippinegame.manager.MyPreferences;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.objects.RoomInfo;
import com.game.casino.philippinegame.screen.LoadingScreen;
import com.game.casino.philippinegame.screen.MainScreen;
import com.game.casino.philippinegame.statics.GameID;

import java.util.ArrayList;

public class MainGame extends Game {
    public AssetManager                 manager;
    public MainScreen                   mainScreen;
    public static final int             _WIDGTH = 960;
    public static final int             _HEIGHT = 540;
    public MyPreferences                myPref;
    public UI                           ui;
    public int gameID = GameID.RESET;
    public int roomID = 0;
    public static String getMessage;
    public static boolean isPan = false;
    public ArrayList<TableItem>         listTable = new ArrayList<TableItem>();
    public ArrayList<RoomInfo>          listRoom = new ArrayList<RoomInfo>();
    public QuaySoEvent                  eventRotation;

    public MainGame(UI ui)
    {
        this.ui = ui;
    }

    /**
     * Scans listRoom in order and returns the first room whose idRoom matches, so with duplicate
     * ids later entries are never returned. Returns null when the list is empty or no room has
     * that id.
     */
    public RoomInfo getRoomInfo(int id){
        for(int i=0;i< listRoom.size();i++){
            if(listRoom.get(i).idRoom == id){
                return listRoom.get(i);
            }
        }
        return null;
    }
    @Override
    public void create() {
        manager = new AssetManager();
        myPref = new MyPreferences();
        // The accessors are registered before any screen is set, so tweens on sprites and actors
        // that the loading screen creates find a registered accessor.
        Tween.registerAccessor(Sprite.class, new SpriteAccessor());
        Tween.registerAccessor(Actor.class, new ActorAccessor());
        ResourceManager.shared().load(manager);
        new ListernerServer(this);
        setScreen(new LoadingScreen(this));
        eventRotation = new QuaySoEvent();
    }

}
