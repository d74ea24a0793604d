/*
 * Lists five visual themes; their ordinals follow declaration order.
 */
package com.melverio.game.bubble;

public enum Style {
    Forest, Glacier, Sand, Castle, Gobi
}
