package com.game.casino.philippinegame.statics;

/**
 * Class for define ID of the games of project.
 * RESET : reset id of game, not yet chosen game.
 * TONGITS : Tongit s game id is 0.
 * TONGITSLABAN : Tongit s laban game id is 2.
 * LUCKY9 : Lucky 9 game id is 4.
 * PUSOYDOS : Pusoy Dos game id is 1.
 * PEKWA : Pekwa game id is 6.
 */
public class GameID
{
    public static final int RESET = -1;
    public static final int TONGITS = 0;
    /**
     * Ids are not contiguous: 3 and 5 are unused. An id cannot index an array sized by the number
     * of games.
     */
    public static final int TONGITSLABAN = 2;
    public static final int LUCKY9 = 4;
    public static final int PUSOYDOS = 1;
    public static final int PEKWA = 6;


}
