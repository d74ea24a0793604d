/*
 * Five state constants in declaration order, with no fields or behavior.
 */
package com.melverio.game.sprite;

public enum State {
	
	Waiting, Ready, Moving,Adhesion,  Down
			
}
