/*
 * Names the image asset folders, pairing each constant with a numeric id and a folder-name string.
 * Ids run from 0 to 17 in declaration order, so each id equals its constant's ordinal.
 */
package com.melverio.game.bubble;

public enum PicFolder {

    game(0, "game"), 
    game_props(1, "game_props"), 
    loading(2, "loading"), 
    mode1(3, "mode1"), 
    mode2(4, "mode2"), 
    mode3(5, "mode3"), 
    mode4(6, "mode4"), 
    mode5(7, "mode5"), 
    share_l_g(8, "share_l_g"), 
    share_l_s(9, "share_l_s"), 
    stage(10, "stage"), 
    stage_mode1(11, "stage_mode1"), 
    stage_mode2(12, "stage_mode2"), 
    stage_mode3(13, "stage_mode3"), 
    stage_mode4(14, "stage_mode4"), 
    stage_mode5(15, "stage_mode5"), 
    start(16, "start"), 
    style(17, "style");


    public int _id;
    public String _view;

    PicFolder(int id, String view){
        _id = id;
        _view = view;
    }
}
