/*
 * One alignment value, CENTER; no other alignment is declared here.
 */
package com.melverio.game.util;

public enum AlignType {
	CENTER
}
