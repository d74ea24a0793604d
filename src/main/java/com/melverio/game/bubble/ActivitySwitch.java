package com.melverio.game.bubble;

/**
 * The screens. GL2DView.getFolders reads the ordinals, so the order stays.
 */
public enum ActivitySwitch {
	GameLoading, GameStart, GameStageChoose, Game, GameStyleChoose
}
