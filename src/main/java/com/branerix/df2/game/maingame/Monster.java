/*
 * Holds the live monsters for a match plus a pool of removed monsters that addMonster reuses
 * before creating new ones. The live list is kept sorted by Y in descending order. update() first
 * applies a reset that reset() only requested, then advances each monster, moves any with REMOVE
 * status into the pool, and finally tests arrow hits against the updated monsters. draw() follows
 * list order but moves the single type-5 monster to a depth set by its bottom edge.
 */
package com.branerix.df2.game.maingame;

import com.branerix.df2.GLTextures;
import com.branerix.df2.data.Status;
import com.branerix.df2.game.MainGame;
import com.branerix.df2.sprite.BasalArrow;
import com.branerix.df2.sprite.BasalMonster;
import com.branerix.df2.sprite.CriticalEffect;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class Monster {

	private MainGame _game;
	/**
	 * Incremented on every add and rewound by reset. It is passed to each monster when the monster
	 * is built or re-initialised.
	 */
	private int _monsID; // 全局怪物id
	private ArrayList<BasalMonster> _usingMons; // 实例化的怪物动态数组队列
	private ArrayList<BasalMonster> _recycleMons; // 实例化的待回收怪物动态数组队列
	private Arrow _arrow; // 箭类
	private CriticalEffect _cri;
	/**
	 * reset only sets this. The clear happens at the start of the next update.
	 */
	private boolean _needResetFlag; // 战斗终结以及重生时需要清空队列，此标识符起作用
	private Wall _wall;

	public Monster(MainGame game, GLTextures textures, Arrow arrow, CriticalEffect cri,
			Wall wall) {

		_monsID = 0;
		_needResetFlag = false;

		_usingMons = new ArrayList<BasalMonster>();
		_recycleMons = new ArrayList<BasalMonster>();

		_arrow = arrow;
		_cri = cri;
		_wall = wall;
		_game = game;
		_monsID = 0;
	}

	public void reset() {
		_monsID = 0;
		_needResetFlag = true;
	}

	public ArrayList<BasalMonster> getMonList() {
		return _usingMons;
	}

	public void addMonster(int monsterType, int waitTime, int monsY) {

		// Pooled objects are re-initialised with init, and its return value is what gets inserted.
		if (_recycleMons.isEmpty()) {
			addSequence(new BasalMonster(_monsID, monsterType, waitTime, monsY,_cri, this, _wall,_game));
		} else {

			addSequence(_recycleMons.get(0).init(_monsID, monsterType,
					waitTime, monsY));
			_recycleMons.remove(0);
		}

		_monsID++;
	}

	private void addSequence(BasalMonster basalMonster) {

		// Each monster is inserted before the first one with a smaller Y, so equal Y values keep
		// their arrival order. Adding 200 to [300, 200, 100] gives [300, 200, 200new, 100].
		if (_usingMons.size() != 0) {
			for (int i = 0; i < _usingMons.size(); i++) {
				if (basalMonster.getY() > _usingMons.get(i).getY()) { // 按Y值从大到小排列
					_usingMons.add(i, basalMonster);
					return;
				}
			}
			_usingMons.add(basalMonster);
		} else
			_usingMons.add(basalMonster);

	}

	// 箭和怪的碰撞检测,遍历所有箭
	private void judgeCollision() {

		int temp = 0;
		for (int i = 0; i < _usingMons.size(); i++) {
			// Every arrow is tested against monster i; dead and waiting monsters are passed over.
			while (temp < _arrow.getArrowList().size()) {
				float tempX = ((BasalArrow) _arrow.getArrowList().get(temp)).getRecPointX();
				float tempY = ((BasalArrow) _arrow.getArrowList().get(temp)).getRecPointY();

				if (_usingMons.get(i).getRect().contains(tempX, tempY)
						&& _usingMons.get(i).getStatus() != Status.DIE
						&& _usingMons.get(i).getStatus() != Status.WAIT) {

					if (_usingMons.get(i).beHit(
							((BasalArrow) _arrow.getArrowList().get(temp)).getPower(),
							((BasalArrow) _arrow.getArrowList().get(temp)).getType())) {
						// The next arrow shifts into index temp, so temp stays put. An arrow that
						// beHit consumes cannot also hit a later monster.
						_arrow.removeArrow(temp);
					} else
						temp++;
				} else
					temp++;
			}
			temp = 0;
		}
	}

	/** 绘制通道 */
	public void draw(GL10 gl) {
		// 盾兵层次突出
		int length = _usingMons.size();
		// Monsters of type 5 get special draw ordering.
		final int MAX_GUARD_VALUE = 5;

		int id = 0;
		int drawId = -1;
		boolean flag = false;
		if (length > 0) {
			for (int i = 0; i < _usingMons.size(); i++) {
				// Only the last type-5 monster found gets the special ordering. Any others draw in
				// list order.
				if (_usingMons.get(i).getType() == MAX_GUARD_VALUE) {
					id = i;
					flag = true;
				}
			}
			if (flag) {
				for (int i = 0; i < _usingMons.size(); i++) {
					if (i != id) {
						// drawId ends as the last other monster whose bottom is below the chosen
						// one's. With bottoms 200 for the chosen monster at index 0, 150 at index
						// 1 and 250 at index 2, drawId is 1, so the draw order is chosen, 1, 2.
						if (_usingMons.get(id).getBottom() > _usingMons.get(i)
								.getBottom()) {
							drawId = i;
						}
					}

				}
				for (int i = 0; i < _usingMons.size(); i++) {
					if (i != id) {
						if (i == drawId)
							_usingMons.get(id).draw(gl);
						_usingMons.get(i).draw(gl);
					}

				}
				// If no monster has a lower bottom, the chosen one is drawn last, on top.
				if (drawId == -1)
					_usingMons.get(id).draw(gl);
				return;
			} else
				for (int i = 0; i < _usingMons.size(); i++)
					_usingMons.get(i).draw(gl);
		}
	}

	public void update() {

		if (_needResetFlag) {
			_usingMons.clear();
			_needResetFlag = false;
		}
		// Only the monsters present at the start are visited. The index j is kept separate from
		// the counter so that removals do not skip the next element.
		int temp = _usingMons.size();
		int i = 0;
		int j = 0;
		while (i < temp) {
			_usingMons.get(j).update();
			// 对象回收测试
			if (_usingMons.get(j).getStatus() == Status.REMOVE) {
				_recycleMons.add(_usingMons.get(j));
				_usingMons.remove(j);
				// Stepping back keeps j on the element that shifted into the removed slot.
				j--;
			}
			i++;
			j++;
		}
		// Collision runs after the updates, so hit rectangles use this frame's positions.
		judgeCollision();
	}

}
