package com.branerix.df2.data;

/**
 * State codes kept by game entities.
 */
public class Status {
	
	//实体状态
	public final static int DIE = 0 	// 不可游览
					  , RUN = 1 	// 移动中
					  , ATTACK = 2 	// 攻击中
					  , REMOVE = 3 	// 删除中
					  , WAIT = 4;	// 正等待攻击, 中弹
	
	//特殊状态
	public final static int VISITABLE = 10 	// 可游览
					 	  , GONE = 11;		// 彻底消失了。。
	
}
