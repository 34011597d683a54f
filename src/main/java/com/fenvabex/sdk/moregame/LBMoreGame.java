package com.fenvabex.sdk.moregame;

/**
 * More-games settings of the game.
 */
public class LBMoreGame {

    /**
     * The store that the game is published on.
     */
    public enum Platform {
        GooglePlay
    }
}
