/*
 * Keeps a game clock and start/pause flags for a frame-driven game, and leaves per-frame logic and
 * drawing to a subclass. updateFrame advances the clock by the wall time since the previous mark,
 * then calls updateFrameImpl. pause stops both; resume moves the mark to now, so the paused
 * interval is never counted. The start and loading queries combine the auto-start and user-start
 * flags with the texture set's loaded flag.
 */
package com.melverio.game.opengl;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;

import javax.microedition.khronos.opengles.GL10;

public abstract class AbstractGame {

    protected Resources _res;

    protected Handler _handler;

    private boolean _isGameStarted = false;

    private long _lastGameTime;

    private long _totalGameTime;

    private long _prevMark;

    private boolean _isGamePaused;

    private boolean _isAutoStartGame;

    private boolean _startGameByUser;
    private AbstractGLTextures _textures;

    public AbstractGame(Context context, AbstractGLTextures textures, Handler handler) {
        _res = context.getResources();
        _handler = handler;
        _textures = textures;
    }

    /**
     * The first call starts the clock at zero. Each unpaused call adds now minus _prevMark: marks
     * at 1000 and 1016 add 16 ms, and getLastSpanTime reports 16 until the next call. Synchronized
     * with pause and resume, which also change _prevMark and the paused flag.
     */
    public synchronized void updateFrame() {
        if (!_isGameStarted) {
            _prevMark = System.currentTimeMillis();
            _totalGameTime = 0;
            _isGameStarted = true;
        }
        if (!_isGamePaused) {
            _lastGameTime = _totalGameTime;
            long now = System.currentTimeMillis();
            long lastSpan = now - _prevMark;
            recordSum += lastSpan;
            recordCount++;
            if (recordCount == 20) {
                recordCount = 0;
                recordSum = 0;
            }
            _totalGameTime += lastSpan;
            _prevMark = now;
            updateFrameImpl();
        }
    }


    protected abstract void updateFrameImpl();
    
    
    public abstract int[] getload();
    
    public abstract boolean changeView();
    
    public abstract void setChangeView(boolean b);
    
    public abstract void drawFrame(GL10 gl);

    public abstract void drawLoading(GL10 gl);

    private void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
        }
    }

    public synchronized void pause() {
        _isGamePaused = true;
    }

    public synchronized void resume() {
        _isGamePaused = false;
        _prevMark = System.currentTimeMillis();
    }

    public synchronized boolean isPaused() {
        return _isGamePaused;
    }

    /**
     * Negative totals are reported as 0; getLastSpanTime clamps its delta the same way.
     */
    public long getGameTime() {
        return _totalGameTime >= 0 ? _totalGameTime : 0;
    }

    public long getLastSpanTime() {
        long delta = _totalGameTime - _lastGameTime;
        if (delta < 0) {
            delta = 0;
        }
        return delta;
    }

    public void setStartGameAuto(boolean isAutostart) {
        _isAutoStartGame = isAutostart;
    }

    public boolean couldStartGame() {
        return _isAutoStartGame || _startGameByUser;
    }

    public void startGameByUser() {
        _startGameByUser = true;
    }

    public boolean isAutoStartGame() {
        return _isAutoStartGame;
    }

    public boolean isLoadingNow() {
        return !_textures.isLoadedEverything();
    }

    /**
     * True only once every texture is loaded and neither auto start nor a user start has been
     * requested.
     */
    public boolean isWaitingUserStartGame() {
        return !_isAutoStartGame && !_startGameByUser && _textures.isLoadedEverything();
    }

    private int recordSum;

    private int recordCount;
}
