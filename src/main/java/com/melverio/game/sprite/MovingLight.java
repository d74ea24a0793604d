/*
 * Moves one flash sprite along random cubic Bézier curves of 800 steps each and draws it with
 * OpenGL. init picks one of two star bitmaps and randomizes the four shared control points. update
 * advances one step, re-randomizing when a curve ends or, by chance, once the light has left the
 * 480×800 area. draw translates to the computed position. init must run before update or draw,
 * since cc and star are only filled there. createCurve is a separate static helper that smooths a
 * polyline into sampled Bézier points.
 */
package com.melverio.game.sprite;

import android.graphics.PointF;
import android.graphics.RectF;

import com.melverio.game.bubble.GLTextures;
import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.scale.ScaleType;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

public class MovingLight implements Sprite {
	
	private GLTextures _textures;

	private Bitmap[] stars = new Bitmap[2];
	private Bitmap star;	

	private float x = 0.0f;
	private float y = 0.0f;
	private int pointIndex = 0;
	private int moveCount = 0;

	private int numberOfPoints = 800;

	private Random random = new Random();

	private boolean order = true;  //顺时针和逆时针

	private ArrayList<PointF> cp = new ArrayList<PointF>();
	/**
	 * Holds the same PointF objects as cp, so changes made through cp show here; index 3 is the
	 * path start (t=0) and index 0 its end (t=1).
	 */
	private PointF[] cc = new PointF[4];// 记录4个控制点，绘制立方贝塞尔
	
	private boolean isLoaded = false;
	
	public MovingLight(GLTextures textures) {
		_textures = textures;
		stars[0] = new Bitmap(_textures, GLTextures.FLASH_M, ScaleType.FitScreen);
		stars[1] = new Bitmap(_textures, GLTextures.FLASH_S, ScaleType.FitScreen);
		
		cp.add(new PointF());
		cp.add(new PointF());
		cp.add(new PointF());
		cp.add(new PointF());
	}

	/**
	 * Appends to curvePoint (it never clears it) a smooth curve through originPoint; needs at
	 * least two points, since midpoints[originCount - 2] is read.
	 */
	public static void createCurve(ArrayList<PointF> originPoint,List<PointF> curvePoint) {

		int originCount = originPoint.size();
		float scale = 0.6f;

		PointF[] midpoints = new PointF[originCount];// 存放中点  
		for (int i = 0; i < originCount - 1; i++) {  
			int nexti = (i + 1);  
			midpoints[i] = new PointF();  
			midpoints[i].x = (originPoint.get(i).x + originPoint.get(nexti).x) / 2.0f;  
			midpoints[i].y = (originPoint.get(i).y + originPoint.get(nexti).y) / 2.0f;  
		}  
		// The last point has no next segment, so it reuses the previous midpoint; as with the
		// first point, both its handles then collapse onto the point itself.
		midpoints[originCount - 1] = new PointF();  
		midpoints[originCount - 1].x = midpoints[originCount - 2].x;  
		midpoints[originCount - 1].y = midpoints[originCount - 2].y;  

		PointF[] extrapoints = new PointF[2 * originCount];  
		for (int i = 0; i < extrapoints.length; i++) {  
			extrapoints[i] = new PointF();  
		}  

		for (int i = 0; i < originCount; i++) {  

			// Shifts the two neighboring midpoints so their middle lands on point i, then keeps
			// 60% of each handle's length. Example: points (0,0),(2,0),(2,2) at i=1 give midpoints
			// (1,0),(2,1), offset (0.5,-0.5), and handles (1.5,-0.5)→(1.7,-0.3) and
			// (2.5,0.5)→(2.3,0.3). For i=0, backi is 0, so both handles equal the point.
			int backi = (i == 0 ? 0 : i - 1);  
			PointF mid = midpoints[i];  
			PointF midforward = midpoints[backi];  
			PointF midinmid = new PointF();  
			midinmid.x = (mid.x + midforward.x) / 2.0f;  
			midinmid.y = (mid.y + midforward.y) / 2.0f;  

			float offsetx = originPoint.get(i).x - midinmid.x;  
			float offsety = originPoint.get(i).y - midinmid.y;  

			int extraindex = 2 * i;  
			extrapoints[extraindex].x = midforward.x + offsetx;  
			extrapoints[extraindex].y = midforward.y + offsety;  

			// 朝原点的位移  
			float addx = (extrapoints[extraindex].x - originPoint.get(i).x) * scale;  
			float addy = (extrapoints[extraindex].y - originPoint.get(i).y) * scale;  
			extrapoints[extraindex].x = originPoint.get(i).x + addx;  
			extrapoints[extraindex].y = originPoint.get(i).y + addy;  

			int extranexti = (extraindex + 1);  
			extrapoints[extranexti].x = mid.x + offsetx;  
			extrapoints[extranexti].y = mid.y + offsety;  

			// 朝原点的位移  
			addx = (extrapoints[extranexti].x - originPoint.get(i).x)  
					* scale;  
			addy = (extrapoints[extranexti].y - originPoint.get(i).y)  
					* scale;  
			extrapoints[extranexti].x = originPoint.get(i).x + addx;  
			extrapoints[extranexti].y = originPoint.get(i).y + addy;  

		}  

		PointF[] controlPoint = new PointF[4]; // 4个控制点中第一个数控制点就是原型的点，对应i  

		for (int i = 0; i < originCount - 1; i++) {  
			controlPoint[0] = originPoint.get(i); // 第一个数据是原始点  
			int extraindex = i * 2;  

			controlPoint[1] = extrapoints[extraindex + 1]; // 第二个数据是当前原始点的后位移点  

			int extranexti = (extraindex + 2) % (2 * originCount);  
			controlPoint[2] = extrapoints[extranexti]; // 第三个数据是后一个原始点的前位移点  

			int nexti = (i + 1) % originCount;  
			controlPoint[3] = originPoint.get(nexti); // 第四个数据是后一个原始点  

			// Steps u from 1 down toward 0 by 0.01; with the u³ weight on controlPoint[0], samples
			// run from point i toward point i+1.
			float u = 1;  
			while (u >= 0) {  
				float px = bezier3funcX(u, controlPoint);  
				float py = bezier3funcY(u, controlPoint);  

				// u的步长决定曲线的疏密  
				u -= 0.01;  
				PointF tempP = new PointF(px, py);  

				// 存入结果数组  
				curvePoint.add(tempP);  
			}  

		}  

	}

	/** @param uu  
	 *            0~1 */  
	private static float bezier3funcX(float uu, PointF[] controlP) {  
		// u³ weights controlP[0] and (1-u)³ weights controlP[3], so u=1 returns controlP[0] and
		// u=0 returns controlP[3]; at u=0.5 the weights are 0.125, 0.375, 0.375, 0.125.
		float part0 = controlP[0].x * uu * uu * uu;  
		float part1 = 3 * controlP[1].x * uu * uu * (1 - uu);  
		float part2 = 3 * controlP[2].x * uu * (1 - uu) * (1 - uu);  
		float part3 = controlP[3].x * (1 - uu) * (1 - uu) * (1 - uu);  
		return part0 + part1 + part2 + part3;  
	}  

	/** @param uu  
	 *            0~1 */  
	private static float bezier3funcY(float uu, PointF[] controlP) {  
		float part0 = controlP[0].y * uu * uu * uu;  
		float part1 = 3 * controlP[1].y * uu * uu * (1 - uu);  
		float part2 = 3 * controlP[2].y * uu * (1 - uu) * (1 - uu);  
		float part3 = controlP[3].y * (1 - uu) * (1 - uu) * (1 - uu);  
		return part0 + part1 + part2 + part3;  
	}

	
	public void init() {
		int index = random.nextInt(2);
		star = stars[index]; 
		order = true;
		cp.get(0).set(240, 400);
		
		random3P();
	}
	
	//随机生成4个控制点 
	private void random3P() {
		// Offsets lie in [-100,100) for x and [-200,200) for y, so the start lands near (100,100),
		// the end near (500,700), and the handles near (800,400) and (-500,400).
		float offsetX = 100 * (random.nextFloat() * 2 - 1);
		float offsetY = 200 * (random.nextFloat() * 2 - 1);            	//算法：随机数是0~1，乘以2后0~2， -1后-1~1.
		cp.get(3).set(100 + offsetX, 100 +  offsetY);              

		offsetX = 100 * (random.nextFloat() * 2 - 1);  
		offsetY = 200 * (random.nextFloat() * 2 - 1);                	
		cp.get(2).set(800 + offsetX, 400 + offsetY);               
		
		offsetX = 100 * (random.nextFloat() * 2 - 1);     
		float offsetZ = 200 * (random.nextFloat() * 2 - 1); 
		cp.get(1).set(offsetX - 500, 400 + offsetZ);          
		
		offsetX = 100 * (random.nextFloat() * 2 - 1);  
		offsetY = 200 * (random.nextFloat() * 2 - 1);              
		cp.get(0).set(500 + offsetX,  700 +  offsetY); 
		
		cc[0] = cp.get(0);
		cc[1] = cp.get(1);
		cc[2] = cp.get(2);
		cc[3] = cp.get(3);
	}

	@Override
	public void update() {
		
		moveCount++;
		// Off-screen, half the time moveCount restarts and the light keeps drifting; otherwise,
		// once more than 8 updates have passed since the last restart, a fresh curve begins at
		// step 0.
		if (outofBound()) {	//出界了随机下
			if (random.nextBoolean()) {
				moveCount = 0;				
			} else if(moveCount > 8){
				init();
				pointIndex = 0;

			}
			
		} else if (pointIndex >= numberOfPoints) {//到头了重新算
			order = !order;
			cp.get(0).set(cp.get(3).x, cp.get(3).y);
			random3P();
			pointIndex = 0;
		}
		
		// t = pointIndex / 800; for example, step 200 gives t = 0.25. The reset above fires at
		// 800, so t stays below 1.
		x = bezier3funcX(pointIndex * 1.0f / numberOfPoints, cc);
		y = bezier3funcY(pointIndex * 1.0f / numberOfPoints, cc);
		pointIndex++;
	}

	@Override
	public void draw(GL10 gl) {
		// Both textures are loaded on the first draw, when a GL context is available.
		if(!isLoaded){
			_textures.getGLTexture(GLTextures.FLASH_M).ensureLoad(gl);
			_textures.getGLTexture(GLTextures.FLASH_S).ensureLoad(gl);
			isLoaded = true;
		}
		// Push/pop keeps this translation from affecting whatever is drawn next.
		gl.glPushMatrix();
		gl.glTranslatef(x, y, 0);
		star.draw(gl);
		gl.glPopMatrix();

	}

	@Override
	public void getRect(RectF rect) {
	}

	/**
	 * Bounds are strict: a point exactly on an edge, such as the initial (0,0), counts as outside.
	 */
	public boolean outofBound() {
		if (x > 0 && x < 480 && y > 0 && y < 800) {
			return false;
		}
		return true;
	}

}
