/*
 * Builds a level's starting bubble grid from the text asset maps/my.map, where line N holds level
 * N as space-separated tokens. Each call clears and refills the one array this instance owns and
 * returns that same array, so an earlier result is overwritten.
 */
package com.melverio.game.bubble;

import android.content.res.AssetManager;

import com.melverio.game.global.Constants;
import com.melverio.game.sprite.Bubble;
import com.melverio.game.sprite.State;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Random;

public class Map {

    private static final String DEFAULT_FOLDER = "maps/";

    private BubbleGameView _game;
    private GLTextures _textures;
    private GameRunningMode _mode;

    private Random _random;

    private Bubble[] _bubbles;

    public Map(BubbleGameView game, GameRunningMode mode, GLTextures myTexture) {
        _game = game;
        _textures = myTexture;
        _bubbles = new Bubble[Constants.SIZE];
        _mode = mode;
        _random = new Random();
    }

    /**
     * Clamps lv into 1..Constants.MAXLEVEL, then reads lv lines so the last one read is that
     * level's row.
     */
    public Bubble[] initial(int lv) {
        if (lv < 1) {
            lv = 1;
        } else if (lv > Constants.MAXLEVEL) {
            lv = Constants.MAXLEVEL;
        }
        // random shift applied to every bubble colour of the level
        int n = _random.nextInt(8);

        String fileName = DEFAULT_FOLDER + "my.map";
        AssetManager am = _game.getAssets();
        try {
            InputStream is = am.open(fileName);
            BufferedReader br = new BufferedReader(new InputStreamReader(is));
            String line = "";
            for (int i = 0; i < lv; i++) {
                line = br.readLine();
            }
            br.close();
            // If the file has fewer than lv lines, line is null here and the NullPointerException
            // is rethrown below, tagged with the level.
            String ls[] = line.split(" ");
            // Slots past the last token stay null, and so do tokens other than "0" or ones
            // starting with "1".
            for (int i = 0; i < Constants.SIZE; i++) {
                _bubbles[i] = null;
                if (i < ls.length) {
                    if (ls[i].equals("0")) {
                        _bubbles[i] = null;
                        continue;
                    } else if (ls[i].startsWith("1")) {

                        byte[] b = ls[i].getBytes();
                        Bubble bubble = new Bubble(_game, _mode);
                        // The colour wraps modulo 8: with digit 5 and shift n=6 the sum is 11, and
                        // 11-8 gives 3.
                        int color = b[1] - '0' + n;
                        if (color >= 8) {
                            color -= 8;
                        }
                        bubble.init(_textures, color, 0, State.Adhesion, i);
                        _bubbles[i] = bubble;
                        // The colour added to the mode's set is the one the bubble reports after
                        // init, and negative values are skipped.
                        color = bubble.getColor();
                        if (!_mode.getAllColors().contains(color)) {
                            if (color >= 0) {
                                _mode.getAllColors().add(color);
                            }
                        }
                    }
                }
            }
        } catch (IOException e) {
            // On a read failure the array keeps whatever it held before, because it is only
            // cleared inside the loop.
            e.printStackTrace();
        } catch (NullPointerException ne) {
            throw new RuntimeException("lv:" + lv, ne);
        }

        return _bubbles;
    }
}
