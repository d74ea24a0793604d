/*
 * Caches Bitmap objects by texture id so each id is built once. load and loadProps share one
 * cache, so an id returns the same Bitmap from either, and the ScaleType of the first request is
 * kept for later ones. getBitmap puts a caller-owned array in front of the cache as a per-sequence
 * memo.
 */
package com.melverio.game.opengl;

import com.melverio.game.bubble.GLTextures;
import com.melverio.game.opengl.scale.ScaleType;

import java.util.HashMap;

public class BitmapStore {

    /**
     * Reused for lookups so no key is allocated per call. A fresh BitmapKey is stored on insert
     * because this one is mutated.
     */
    private final BitmapKey _tempKey = new BitmapKey(0);

    private HashMap<BitmapKey, Bitmap> _cache = new HashMap<BitmapStore.BitmapKey, Bitmap>();

    private Bitmap _result;

    public synchronized Bitmap load(GLTextures _textures, int id, ScaleType type) {
        _result = _cache.get(_tempKey.setId(id));

        if (_result == null) {
            
            _result = new Bitmap(_textures, id, type);
            _cache.put(new BitmapKey(id), _result);
        }
        
        return _result;
    }

    public synchronized Bitmap loadProps(GLTextures _textures, int id, ScaleType type) {
        _result = _cache.get(_tempKey.setId(id));

        if (_result == null) {
            _result = new Bitmap(_textures, id, type);
            _cache.put(new BitmapKey(id), _result);
        }
        return _result;
    }

    public synchronized Bitmap getBitmap(GLTextures _textures, Bitmap[] series, int[] resids, int index,
            boolean isCycle, ScaleType type) {
        // With 4 frames and index 6, cycling wraps to 2 and non-cycling clamps to 3.
        if (isCycle) {
            index %= series.length;
        } else if (index >= series.length) {
            index = series.length - 1;
        }

        _result = series[index];
        if (_result == null) {
            _result = load(_textures, resids[index], type);
            series[index] = _result;
        }

        return _result;
    }

    /**
     * Equality and hash depend only on _id, so a key must not be changed after it is inserted.
     */
    private class BitmapKey {
        int _id;

        public BitmapKey(int id) {
            _id = id;
        }

        @Override
        public int hashCode() {
            return _id;
        }

        public BitmapKey setId(int id) {
            _id = id;
            return this;
        }

        @Override
        public boolean equals(Object o) {
            return (o instanceof BitmapKey) && _id == ((BitmapKey) o)._id;
        }
    }
}
