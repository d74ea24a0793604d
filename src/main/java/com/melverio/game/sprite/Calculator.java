/*
 * Converts between a bubble slot index and its screen centre on a staggered grid. Each block of
 * Constants.COUNT indices holds a nine-slot row and a shifted row below it. Both methods measure
 * down from a top edge: the activity height minus the pressure height and the game's current
 * height. Results therefore move whenever that height changes.
 */
package com.melverio.game.sprite;

import com.melverio.game.bubble.GameRunningMode;
import com.melverio.game.global.Constants;
import com.melverio.game.global.Constants2;

public class Calculator {

	private GameRunningMode _game;
	private float[] pos = new float[] { 0, 0 };

	public Calculator(GameRunningMode game) {
		_game = game;
	}

	/**
	 * 根据气泡的index，计算此气泡的坐标
	 * 
	 * @param index
	 *            气泡的index
	 * @return 此气泡的坐标
	 */
	public float[] calculate(int index) {

		int j = index / Constants.COUNT;// 行j
		int i = index % Constants.COUNT;// 列i

		// Columns 0–8 form the full row. Columns from 9 on sit half a bubble to the right and R√3
		// lower, which is the hexagonal row spacing. Example: column 3 gives x = X_LEFT_BOUND +
		// 7R, and column 10 gives X_LEFT_BOUND + 4R.
		if (i <= 8) {
			pos[0] = Constants2.X_LEFT_BOUND + Constants2.RADIUS + i * 2 * Constants2.RADIUS;
			pos[1] = (float) (_game.getMain().getHeight() - Constants2.G_PRESSURE_HEIGHT
					- _game.getHeight() - Constants2.RADIUS * 2.0f
					* Math.sqrt(3.0) * j);
		} else {
			pos[0] = Constants2.X_LEFT_BOUND + Constants2.RADIUS * 2.0f + (i - 9) * 2
					* Constants2.RADIUS;
			pos[1] = (float) (_game.getMain().getHeight() - Constants2.G_PRESSURE_HEIGHT
					- _game.getHeight() - Constants2.RADIUS
					* Math.sqrt(3.0) - Constants2.RADIUS * 2.0f * Math.sqrt(3.0) * j);
		}

		// The same pos array is returned on every call and overwritten by the next one, so a
		// caller that keeps a result must copy it.
		return pos;
		
	}
	
	/**
	 * 根据坐标计算气泡的index
	 * （因为两行位置的横坐标有些是重叠的）
	 * @param x
	 *            x坐标
	 * @param y
	 *            y坐标
	 * @param lower
	 *            用于在两个候选index之间选择
	 * @return index
	 */
	public int calculate(float x, float y, boolean lower){
		
		//声明两个index
		int j;//行
		int i;//列
		int index1;

		// 前9个位置所在行的候选index
		j = (int) ((_game.getMain().getHeight() - Constants2.G_PRESSURE_HEIGHT
				- _game.getHeight() - y) / (2.0f * Constants2.RADIUS * Math
				.sqrt(3.0)));
		i = (int) ((x - Constants2.X_LEFT_BOUND - Constants2.RADIUS) / (2.0f * Constants2.RADIUS));
		index1 = i + j * Constants.COUNT;

		int j2;
		int i2;
		int index2;

		// 后8个位置所在行的候选index
		j2 = (int) ((_game.getMain().getHeight() - Constants2.G_PRESSURE_HEIGHT
				- _game.getHeight() - Constants2.RADIUS * Math.sqrt(3) - y) / (2.0f * Constants2.RADIUS * Math
				.sqrt(3.0)));
		i2 = (int) ((x - Constants2.X_LEFT_BOUND - 2.0f * Constants2.RADIUS) / (2.0f * Constants2.RADIUS)) + 9;
		index2 = i2 + j2 * Constants.COUNT;
		// Both row guesses are kept because their x ranges overlap. lower picks the candidate that
		// comes later in (block, column) order, and !lower picks the earlier one.
		if(j > j2 || (j == j2 && i >= i2)){
			if(!lower){
				index1 = index2;
			}
		} else if (lower) {
			index1 = index2;
		}
		return index1;
	}

}
