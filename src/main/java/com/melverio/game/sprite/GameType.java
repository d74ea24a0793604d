/*
 * Two game types: classic and advanced.
 */
package com.melverio.game.sprite;

public enum GameType {

	CLASSIC, ADVANCED,

}
