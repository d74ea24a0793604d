/*
 * Nine colour names: None first, then eight in alphabetical order.
 */
package com.melverio.game.sprite;

public enum Colors {
	None, 
	Blue, 
	Brown, 
	Green, 
	Orange, 
	Purple, 
	Red, 
	White, 
	Yellow,
}
