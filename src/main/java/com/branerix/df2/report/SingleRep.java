package com.branerix.df2.report;

/**
 * Bundles one replay's header values and its five event recorders, tagged with the action RepMng's
 * worker should take.
 */
public class SingleRep {
	/**
	 * Values of act, selecting the branch the worker runs.
	 */
	public static final int UPLOAD = 0;
	public static final int DOWNLOAD = 1;
	public static final int REPORT = 2;

	public int act;
	public short version;
	public short repLevel;
	public short time = 0;// save time
	public int[] itemLv = new int[28];
	public String deviceID = "";
	public String name = "";
	public long randomSeed1 = 0;
	public long randomSeed2 = 0;
	public long randomSeed3 = 0;
	
	public WallRep wallRep;
	public ManaRep manaRep;
	public ArrowRep arrowRep;
	public MagicRep magicRep;
	public MonsterRep monsterRep;

	public SingleRep() {
		wallRep = new WallRep();
		manaRep = new ManaRep();
		arrowRep = new ArrowRep();
		magicRep = new MagicRep();
		monsterRep = new MonsterRep();
	}

	/**
	 * Rewinds the four cursor-based recorders for replay; monsterRep has no cursor.
	 */
	public void resetPoint() {
		wallRep.resetPoint();
		manaRep.resetPoint();
		magicRep.resetPoint();
		arrowRep.resetPoint();
	}
}
