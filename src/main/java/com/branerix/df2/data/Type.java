package com.branerix.df2.data;

/**
 * Categories share values, so compare a code only within its own group.
 */
public class Type {
	//特殊状态 : 攻击 魔法攻击 远程供给
	public final static int IGNORE_DEFENCE = 0
							, MAGIC = 1
							, BOW = 2;
	
	//特殊状态 : 火焰 冰冻 光明
	public final static int FIRE = 1
							, ICE = 2
							, LIGHT = 3;

	//特殊状态 : 攻击 物品限制等级
	public final static int NORMAL = 0
							, INC_PER_LV = 1
							, BUY_FEE = 2
							, LIMIT_LEVEL = 3;
	
	//特殊状态 : 攻击 物品购入方式
	public final static int ORIGINAL = 0;
	
}
