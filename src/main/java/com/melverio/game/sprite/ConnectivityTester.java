/*
 * Finds the bubbles still anchored to the top. It seeds a breadth-first search with the occupied
 * slots 0–8 and spreads through the six neighbours, skipping any bubble in the given list. Bubbles
 * missing from the result are not linked to the top row. The result list is a reused field,
 * cleared on each call.
 */
package com.melverio.game.sprite;

import com.melverio.game.bubble.GameRunningMode;
import com.melverio.game.global.Constants;

import java.util.ArrayList;

public class ConnectivityTester {

	private GameRunningMode _game;

	// 返回与第一行相连的泡泡
	private ArrayList<Bubble> bubbles = new ArrayList<Bubble>();

	// 用来记录周边气泡的index
	private int[] near = new int[] { -1, -1, -1, -1, -1, -1 };

	public ConnectivityTester(GameRunningMode game) {
		_game = game;
	}

	/**
	 * 搜索与第一行相连的气泡（基于第一行的广度优先搜索）
	 * 
	 * @param same
	 *            不能算连通过的气泡
	 * @return 所有与第一行相连的气泡
	 */
	public ArrayList<Bubble> findConnectBubbles(ArrayList<Bubble> same) {
		
		// 清空上次的结果
		bubbles.clear();

		// 找到第一行（共9个位置）的气泡
		for (int i = 0; i < 9; i++) {
			if (_game.getBubbleArray(i) != null
					&& !same.contains(_game.getBubbleArray(i))) {
				Bubble bb = _game.getBubbleArray(i);
					bubbles.add(bb);
			}
		}

		// 找到和所有连在第一行的气泡
		for (int i = 0; i < bubbles.size(); i++) {
			// 查找index周边的气泡
			int index = bubbles.get(i).getIndex();

			// 找到index的周边
			// 左上
			near[0] = index - 9;
			// 右上
			near[1] = index - 8;
			// 左
			near[2] = index - 1;
			// 右
			near[3] = index + 1;
			// 左下
			near[4] = index + 8;
			// 右下
			near[5] = index + 9;

			// Same edge rules as ColorFinder's neighbour lookup.
			int column = index % Constants.COUNT;
			// 在左边
			if (column == 0) {
				near[0] = -1;
				near[2] = -1;
				near[4] = -1;
			}
			// 在右边
			else if (column == 8) {
				near[1] = -1;
				near[3] = -1;
				near[5] = -1;
			} else if (column == 9) {
				near[2] = -1;
			} else if (column == 16) {
				near[3] = -1;
			}

			// 周边的气泡、一次加入
			for (int i1 = 0; i1 < 6; i1++) {
				if (near[i1] < Constants.SIZE && near[i1] >= 0
						&& _game.getBubbleArray(near[i1]) != null
						&& !bubbles.contains(_game.getBubbleArray(near[i1]))
						&& !same.contains(_game.getBubbleArray(near[i1]))) {
					bubbles.add(_game.getBubbleArray(near[i1]));
				}
			}
		}

		return bubbles;
	}

}
