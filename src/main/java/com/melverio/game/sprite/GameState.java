/*
 * Four game states: failed, won, in play and waiting.
 */
package com.melverio.game.sprite;

public enum GameState {
	Fail, Success, Playing, Waiting,

}
