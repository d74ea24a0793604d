/*
 * Labels that ColorFinder sets on bubbles through setAction, such as COLLIDE, WITH, LEFT or
 * BOMB_CENTER.
 */
package com.melverio.game.sprite;

public enum Action {

	COLLIDE,
	DROP,
	BOMB,
	BOMB_CENTER,
	LEFT,
	RIGHT,
	SAME,
	WITH,
	ON,
	STONE,
	FIRE,
	FAIL,
	FLASH,
	OVER_FLASH,
	FIRE_CENTER,
	SAME_DROP,
	DRAW1_CENTER,
	DRAW1,
	LEFT_START,
	RIGHT_START,
	SLEEP,
	NORMAL,
}
