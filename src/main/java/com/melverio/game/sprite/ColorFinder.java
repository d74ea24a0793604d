/*
 * Decides which bubbles a newly placed bubble removes. searchSameColor floods outward from the
 * bubble through its six neighbours and collects matching bubbles in same. It tags each one with
 * an Action and a collide direction for animation, then lets prop bubbles in the result widen it.
 * Prop values are stored as a Props ordinal plus 14. The lists, near and haveWith are fields
 * reused across calls, so each call clears same and temp first, and the returned list stays valid
 * only until the next search.
 */
package com.melverio.game.sprite;

import com.melverio.game.bubble.GameRunningMode;
import com.melverio.game.global.Constants;

import java.util.ArrayList;

public class ColorFinder {

	private GameRunningMode _game;

	// 返回颜色相同的泡泡
	private ArrayList<Bubble> same = new ArrayList<Bubble>();
	/**
	 * Holds the bubbles whose props are processed. It grows during processing, so bombs reached
	 * later also go off.
	 */
	private ArrayList<Bubble> temp = new ArrayList<Bubble>();
	/**
	 * Per-colour flood list, used only for With bubbles.
	 */
	private ArrayList<Bubble> bb = new ArrayList<Bubble>();
	// 用来记录周边气泡的index
	private int[] near = new int[] { -1, -1, -1, -1, -1, -1 };
	
	private int color = -1;

	private boolean haveWith = false;
	
	/**
	 * Collide direction given to a neighbour, one value per near slot in the same order.
	 */
	private float[] direct = new float[] { 95, 85, 100, 80, 115, 65 };

	public ColorFinder(GameRunningMode game) {
		_game = game;
	}

	/**
	 * 搜索出和传入气泡的颜色相同的气泡（基于传入的气泡的广度优先搜索）
	 * 
	 * @param bubble
	 *            传入安装的气泡
	 * @return 数组相同气泡的气泡的个数
	 */
	public int searchSameColor(Bubble bubble) {
		
		// 播放声音
		bubble.setSound();

		// 清空上次的结果
		same.clear();
		temp.clear();
		// 第一个气泡颜色与自己相同
		same.add(bubble);
		
		// A With bubble matches any colour, so the flood runs from it once for each colour 0–7. A
		// colour's group joins same only once it reaches three bubbles. Other With bubbles count
		// as wild cards in every colour.
		if (bubble.getProps() == Props.With.ordinal() + 14) {
			for (int i = 0; i < 8; i++) {
				color = i;
				bb.clear();
				bb.add(bubble);
				bubble.setAction(Action.WITH);
				bubble.setCollideDirection(-1);
			for (int k = 0; k < bb.size(); k++) {

				// 找到index的周边
				setNear(bb.get(k).getIndex());

				// 如果周边的小球有index且与index的颜色相同则将此小球信息加到bb中
				for (int i1 = 0; i1 < 6; i1++) {
					if (near[i1] < Constants.SIZE && near[i1] >= 0
							&& _game.getBubbleArray(near[i1]) != null
							&& (_game.getBubbleArray(near[i1]).getColor() == color
							|| _game.getBubbleArray(near[i1]).getProps() == Props.With
									.ordinal() + 14)
							&& !bb.contains(_game.getBubbleArray(near[i1]))) {
						bb.add(_game.getBubbleArray(near[i1]));
						_game.getBubbleArray(near[i1]).setCollideDirection(direct[i1]);
						
						if (_game.getBubbleArray(near[i1]).getColor() == color) {
							_game.getBubbleArray(near[i1]).setAction(Action.WITH);
						}
						
						if (_game.getBubbleArray(near[i1]).getProps() == Props.With
								.ordinal() + 14) {
							_game.getBubbleArray(near[i1]).setAction(Action.WITH);
						}

					}
				}
				
				// This is checked after each step, so once bb reaches three every later addition
				// is merged too. A colour that reaches only two adds nothing.
				if (bb.size() >= 3) {
					for (Bubble b : bb) {
						if (!same.contains(b)) {
							same.add(b);
						}
					}
				}

			}
			}
		} else {
			bubble.setAction(Action.COLLIDE);
			bubble.setCollideDirection(-1);

			// 找到所有其颜色与传入的气泡的颜色相同的气泡
			color = bubble.getColor();
			
			// same doubles as the breadth-first queue: k walks it by index while new matches are
			// appended behind.
			for (int k = 0; k < same.size(); k++) {
				// 找到index的周边
				setNear(same.get(k).getIndex());

				// 如果周边的小球有index且与index的颜色相同则将此小球信息加到same中
				for (int i = 0; i < 6; i++) {
					if (near[i] < Constants.SIZE && near[i] >= 0
							&& _game.getBubbleArray(near[i]) != null
							&& (_game.getBubbleArray(near[i]).getColor() == color 
							|| _game.getBubbleArray(near[i]).getProps() == Props.With
									.ordinal() + 14)
							&& !same.contains(_game.getBubbleArray(near[i]))) {
						same.add(_game.getBubbleArray(near[i]));
						_game.getBubbleArray(near[i]).setCollideDirection(direct[i]);
						
						if (_game.getBubbleArray(near[i]).getColor() == color ) {
							_game.getBubbleArray(near[i]).setAction(Action.COLLIDE);
						}
						
						if (_game.getBubbleArray(near[i]).getProps() == Props.With
								.ordinal() + 14) {
							_game.getBubbleArray(near[i]).setAction(Action.WITH);
						}
						
					}
				}
			}
		}


		
		// 获得刚打出去的气泡的道具信息
		if (bubble.getProps() == Props.Fire.ordinal() + 14) {
			// Fire takes its six neighbours whatever their colour, each once.
			if (!same.contains(bubble)) {
				same.add(bubble);
			}
			bubble.setAction(Action.FIRE_CENTER);
			
			// 火焰道具消除周边的气泡
			setNear(bubble.getIndex());
			
			for (int i = 0; i < 6; i++) {
				if (near[i] < Constants.SIZE && near[i] >= 0
						&& _game.getBubbleArray(near[i]) != null) {
					if (!same.contains(_game.getBubbleArray(near[i]))) {
						same.add(_game.getBubbleArray(near[i]));
					}
					_game.getBubbleArray(near[i]).setAction(Action.FIRE_CENTER);
				}
			}

		}
		
		// Copies the result into temp and notes any With bubble. If one is present, every
		// collected bubble is retagged WITH, overriding COLLIDE and FIRE_CENTER.
		for (int i = 0; i < same.size(); i++) {
			temp.add(same.get(i));
			if (same.get(i).getProps() == Props.With.ordinal() + 14) {
				haveWith = true;
			}
		}
		if (haveWith) {
			// Reset here because the field persists between calls.
			haveWith = false;
			for (int i = 0; i < temp.size(); i++) {
				temp.get(i).setAction(Action.WITH);
			}
		}
		
		// 消除数量达到3个时处理道具效果
		if (temp.size() >= 3 && bubble.getProps() != Props.Fire.ordinal() + 14) {

			// 道具
			// 对temp中每个有道具的气泡进行检查
			Bubble item;
			// temp.size() is re-read on each pass, so bombs appended below are processed in this
			// same loop.
			for (int i = 0; i < temp.size(); i++) {
				item = temp.get(i);
				if (item != null) {
					int i1 = item.getProps() - 14;
					// 向左
					if (i1 == Props.Left.ordinal()) {
						item.setAction(Action.LEFT_START);
						int index = item.getIndex();
						// 本行最左边的气泡index
						int left = 0;

						// 因为有左右两行
						if (index % Constants.COUNT <= 8) {
							left = index / Constants.COUNT * Constants.COUNT;
						} else {
							left = index / Constants.COUNT * Constants.COUNT + 9;
						}

						// Walks left from the prop, adding bubbles not yet in same. Bombs reached
						// this way are queued in temp so they explode too.
						for (int i2 = index - 1; i2 >= left; i2--) {
							if (_game.getBubbleArray(i2) != null && !same.contains(_game.getBubbleArray(i2))) {
									same.add(_game.getBubbleArray(i2));
									if (_game.getBubbleArray(i2).getProps() == Props.Bomb
											.ordinal() + 14) {
										temp.add(_game.getBubbleArray(i2));
									}
									_game.getBubbleArray(i2).setAction(Action.LEFT);

							}

						}
					} else if (i1 == Props.Stone.ordinal()) {
						item.setAction(Action.STONE);
					} else if (i1 == Props.With.ordinal()) {
						item.setAction(Action.WITH);
					} else if (i1 == Props.Right.ordinal()) {
						item.setAction(Action.RIGHT);
						int index = item.getIndex();

						// 本行最右边的气泡index
						int right = 0;
						// 因为有左右两行
						if (index % Constants.COUNT <= 8) {
							right = index / Constants.COUNT * Constants.COUNT + 8;
						} else {
							right = index / Constants.COUNT * Constants.COUNT + 16;
						}

						// Mirror of the Left walk, toward the row's right end.
						for (int i2 = index + 1; i2 <= right; i2++) {
							if (_game.getBubbleArray(i2) != null && !same.contains(_game.getBubbleArray(i2))) {
								
								same.add(_game.getBubbleArray(i2));
								if (_game.getBubbleArray(i2).getProps() == Props.Bomb
										.ordinal() + 14) {
									temp.add(_game.getBubbleArray(i2));
								}
								_game.getBubbleArray(i2).setAction(Action.RIGHT);
							}

						}
					} else if (i1 == Props.Same.ordinal()) {
						item.setAction(Action.SAME);
						// 直接消除全盘的和此颜色相同的气泡
						for (int i2 = 0; i2 < Constants.SIZE; i2++) {
							if (_game.getBubbleArray(i2) != null
									&& !same.contains(_game.getBubbleArray(i2))
									&& _game.getBubbleArray(i2).getColor() == item.getColor()) {
								same.add(_game.getBubbleArray(i2));
								if (_game.getBubbleArray(i2).getProps() == Props.Bomb
										.ordinal() + 14) {
									temp.add(_game.getBubbleArray(i2));
								}
								_game.getBubbleArray(i2).setAction(Action.SAME_DROP);
							}

						}
					} else if (i1 == Props.Bomb.ordinal()) {
						item.setAction(Action.BOMB_CENTER);
						// 炸弹消除周边的气泡
						setNear(item.getIndex());

						for (int i2 = 0; i2 < 6; i2++) {
							if (near[i2] < Constants.SIZE
									&& near[i2] >= 0
									&& _game.getBubbleArray(near[i2]) != null) {

								if (!same.contains(_game.getBubbleArray(near[i2]))) {
									// 道具炸弹，所有和此炸弹相连的炸弹
									// 都会在本次消除时一起爆炸
									if (_game.getBubbleArray(near[i2]).getProps() == Props.Bomb
											.ordinal() + 14) {
										// A neighbouring bomb joins same and is queued in temp so
										// it explodes in turn, instead of being taken as a plain
										// neighbour.
										same.add(_game.getBubbleArray(near[i2]));
										if (!temp.contains(_game
												.getBubbleArray(near[i2]))) {
											temp.add(_game
													.getBubbleArray(near[i2]));
										}
									} else {
										same.add(_game.getBubbleArray(near[i2]));
										_game.getBubbleArray(near[i2]).setAction(Action.BOMB_CENTER);
									}
								} else {
									// A neighbour that is already collected is retagged
									// BOMB_CENTER, unless it is itself a bomb, whose tag is left
									// unchanged.
									if (_game.getBubbleArray(near[i2]).getProps() != Props.Bomb
											.ordinal() + 14) {
										_game.getBubbleArray(near[i2]).setAction(Action.BOMB_CENTER);
									}
								}

							}
						}

					}

				}

			}
		}

		// The count covers the placed bubble, its group and everything the props added.
		return same.size();
	}

	/**
	 * @return 数组相同气泡的气泡的数组
	 */
	public ArrayList<Bubble> getSameColorBubbles() {
		// Returns the live field, which the next searchSameColor call clears and refills.
		return same;
	}
	
	/**
	 * 记录周边的气泡的index
	 * 
	 * @param index
	 */
	private void setNear(int index) {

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

		// Edge rules: column 0 is the full row's left end and loses all three left-side
		// neighbours; column 8 loses all three right-side ones. The shifted row's ends, columns 9
		// and 16, lose only the side neighbour, because that row is offset by half a bubble and
		// still touches its diagonals. Out-of-range results, such as index − 9 in the top row, are
		// left for callers to filter.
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

	}
}
