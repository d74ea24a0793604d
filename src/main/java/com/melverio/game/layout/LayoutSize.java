package com.melverio.game.layout;

/**
 * A view's place given against the Data's screen, read back for Screen.CURRENT_SCREEN. A left of
 * -1 centres the view across the screen.
 */
public class LayoutSize {

	public static class Data {
		Screen screen;
		int left, top, width, height;

		public Data(Screen screen, int left, int top, int width, int height) {
			this.screen = screen;
			this.left = left;
			this.top = top;
			this.width = width;
			this.height = height;
		}
	}

	private Data _data;

	public LayoutSize(Data data) {
		_data = data;
	}

	private int scaleX(int x) {
		return x * Screen.CURRENT_SCREEN.getWidth() / _data.screen.getWidth();
	}

	private int scaleY(int y) {
		return y * Screen.CURRENT_SCREEN.getHeight() / _data.screen.getHeight();
	}

	public int getLeft() {
		if (_data.left == -1) {
			return (Screen.CURRENT_SCREEN.getWidth() - getWidth()) / 2;
		}
		return scaleX(_data.left);
	}

	public int getTop() {
		return scaleY(_data.top);
	}

	public int getWidth() {
		return scaleX(_data.width);
	}

	public int getHeight() {
		return scaleY(_data.height);
	}
}
