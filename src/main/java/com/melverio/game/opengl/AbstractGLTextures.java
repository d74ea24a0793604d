/*
 * Holds the game's texture table and manages the GL texture names behind it. A subclass calls
 * registerTextures first to pick the small, middle or large set for the screen. On each new
 * surface, initTextures gives every entry a fresh name and marks it unloaded. Textures are then
 * uploaded in one of two ways: loadTextures does everything at once, or loadInBackground is called
 * repeatedly under a time budget, with loadPreRes loading a few entries early. The textures array,
 * gltextureIDs, the everything-loaded flag and the smoothed progress are shared across these
 * calls.
 */
package com.melverio.game.opengl;

import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import com.melverio.game.bubble.GLTextures;
import com.melverio.game.bubble.PicFolder;
import com.melverio.game.global.Constants;
import com.melverio.game.layout.Screen;
import com.melverio.game.opengl.scale.BmpScaler;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import javax.microedition.khronos.opengles.GL10;

public abstract class AbstractGLTextures {
    public static final int GROUP_DEFAULT = 0;
    /**
     * Set by registerTextures: 0 when the shorter screen side is at most 320 pixels, otherwise 1.
     */
    public int SCREEN_CHOOSE = 1;
    /**
     * Indexed by each texture's folderId. With folderId 1, getFolder builds "imgs_480_800/" plus
     * the PicFolder view name plus a slash.
     */
    private static final String[] Folders = new String[] {
            "imgs_320_480/",
            "imgs_480_800/",
            "imgs_800_1200/",
    };

    protected int[] gltextureIDs = null;

    protected Texture[] textures = null;

    private boolean _isLoadedEverything = false;

    private int _lastLoadedIndex = 0;
    private float _filteredLoadProgress = 0;

    public AbstractGLTextures() {
    }

    /**
     * Deletes whichever names gltextureIDs last held: one per texture from initTextures, or one
     * per distinct file from loadTextures.
     */
    public void clearGLTextures(GL10 gl) {
        gl.glDeleteTextures(gltextureIDs.length, gltextureIDs, 0);
    }

    public Texture getGLTexture(int index) {
        return textures[index];
    }

    public Texture[] getTextures() {
        return textures;
    }

    /**
     * Must run after registerTextures has set the textures array. Generates one GL name per entry,
     * not per file, and marks every texture unloaded with this object as its parent, so later
     * ensureLoad calls start fresh on the current context.
     */
    public void initTextures(Resources resource, GL10 gl) {
        _isLoadedEverything = false;
        _lastLoadedIndex = 0;
        gltextureIDs = new int[textures.length];
        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glGenTextures(textures.length, this.gltextureIDs, 0);
        for (int i = 0; i < textures.length; i++) {

            Texture texture = textures[i];
            texture.textureId = gltextureIDs[i];
            texture.parent = this;
            texture._isLoaded = false;

        }
    }

    /**
     * Uploads everything at once. Textures that share a fileName share one GL name, so names are
     * generated per distinct file: 5 textures over 3 files generate 3 names. Entries with a null
     * fileName are skipped, as in loadInBackground.
     */
    public void loadTextures(Resources resource, GL10 gl) throws IOException {
        Set<String> allBmps = new HashSet<String>();
        for (int i = 0; i < textures.length; i++) {
            Texture texture = textures[i];
            if (texture.fileName != null) {
                allBmps.add(texture.fileName);
            }
        }
        int length = allBmps.size();
        this.gltextureIDs = new int[length];
        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glGenTextures(length, this.gltextureIDs, 0);
        HashMap<String, Integer> _loadedTextures = new HashMap<String, Integer>();
        int textureIndex = 0;
        AssetManager am = resource.getAssets();
        for (int i = 0; i < textures.length; i++) {
            Texture texture = textures[i];
            if (texture.fileName == null) {
                continue;
            }
            int textureId = 0;
            if (_loadedTextures.containsKey(texture.fileName)) {
                textureId = _loadedTextures.get(texture.fileName);
            } else {
                // Only the first texture that names a file decodes and uploads it; later textures
                // naming the same file take the cached name from _loadedTextures.
                InputStream is = am.open(getFolder(texture) + texture.fileName);
                android.graphics.Bitmap bitmap = BitmapFactory.decodeStream(is);
                is.close();
                textureId = gltextureIDs[textureIndex];
                gl.glBindTexture(GL10.GL_TEXTURE_2D, gltextureIDs[textureIndex]);
                // Linear filtering for both minification and magnification; no mipmap levels are
                // uploaded.
                gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
                gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
                GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
                // Reads and discards the GL error flag after the upload; the result is not
                // checked.
                gl.glGetError();
                // GLUtils.texImage2D has already copied the pixels into GL, so the decoded
                // bitmap's memory can be released at once.
                bitmap.recycle();
                textureIndex++;
                _loadedTextures.put(texture.fileName, textureId);
            }
            texture.textureId = textureId;
            texture._isLoaded = true;
        }
        _isLoadedEverything = true;
    }

    /**
     * Each call resumes at _lastLoadedIndex and calls ensureLoad on entries that have a file name
     * until limitTime milliseconds pass. The entry that crosses the budget is still loaded.
     * Entries without a file name are skipped without checking the clock.
     */
    public void loadInBackground(GL10 gl, int limitTime) {
        if (!_isLoadedEverything) {
            long startTime = System.currentTimeMillis();
            int i;
            for (i = _lastLoadedIndex; i < textures.length; i++) {
                Texture texutre = textures[i];
                if (texutre.fileName != null) {
                    texutre.ensureLoad(gl);
                    if (System.currentTimeMillis() > (startTime + limitTime)) {
                        break;
                    }
                }
            }
            // Running off the end (i equals length) and stopping on the final entry both count as
            // finished; otherwise the next call starts after the entry just handled.
            if (i >= textures.length - 1) {
                _isLoadedEverything = true;
                _lastLoadedIndex = textures.length - 1;
            } else {
                _lastLoadedIndex = (i + 1);
            }
            // Averages the new value with the previous one to smooth the progress shown. With 11
            // textures and a stop at index 4, _lastLoadedIndex is 5 and current is 5/10 = 0.5, so
            // a previous 0.2 becomes 0.35.
            float current = (_lastLoadedIndex / (textures.length - 1.0f));
            _filteredLoadProgress = (current + _filteredLoadProgress) / 2;
        }
    }

    public float getLoadProgress() {
        return _filteredLoadProgress;
    }

    public boolean isLoadedEverything() {
        return _isLoadedEverything;
    }

    public String getFolder(Texture texture) {
        return Folders[texture.folderId] + PicFolder.values()[texture.picfolder]._view + "/";
    }

    /**
     * Chooses by the shorter screen side. A 720x1280 screen gives 720, so tBig is used with an
     * 800x1200 source size; if tBig is null, the middle set and 480x800 are used instead. The
     * source size goes to BmpScaler so drawn sizes scale from the art's design resolution.
     */
    protected void registerTextures(Texture[] tSmall, Texture[] tMiddle, Texture[] tBig) {
        int width = Screen.CURRENT_SCREEN.getWidth();
        int height = Screen.CURRENT_SCREEN.getHeight();
        int min = Math.min(width, height);
        int folderWidth = 480;
        int folderHeight = 800;
        if (min > 480 && tBig != null) {
            textures = tBig;
            folderWidth = 800;
            folderHeight = 1200;
        } else if (min <= 320 && tSmall != null) {
            textures = tSmall;
            folderWidth = 320;
            folderHeight = 480;
        } else {
            textures = tMiddle;
        }

        if (min > 480) {
            SCREEN_CHOOSE = 1;
        } else if (min <= 320) {
            SCREEN_CHOOSE = 0;
        } else {
            SCREEN_CHOOSE = 1;
        }
        BmpScaler.INSTANCE.setBitmapOriginal(folderWidth, folderHeight, Constants.GAME_LANDSCAPE);

    }

    /**
     * Calls ensureLoad directly on the cover, loading, colour and black background textures, so
     * they are ready before loadInBackground reaches them in table order.
     */
    public void loadPreRes(GL10 gl) {
        Texture t = textures[GLTextures.COVER_BG];
        t.ensureLoad(gl);

        t = textures[GLTextures.LOADING];
        t.ensureLoad(gl);

        t = textures[GLTextures.ORANGE];
        t.ensureLoad(gl);

        t = textures[GLTextures.YELLOW];
        t.ensureLoad(gl);

        t = textures[GLTextures.GREEN];
        t.ensureLoad(gl);

        t = textures[GLTextures.BLUE];
        t.ensureLoad(gl);

        t = textures[GLTextures.ROSE];
        t.ensureLoad(gl);

        t = textures[GLTextures.PURPLE];
        t.ensureLoad(gl);

        t = textures[GLTextures.BG_BLACK];
        t.ensureLoad(gl);

    }

}
