/*
 * Seven prop kinds as bare constants, with no fields or behavior.
 */
package com.melverio.game.sprite;

public enum Props {
	Left, Right, Bomb,  Stone, Same, With,Fire
}
