/*
 * Keeps a static recording replay and a downloaded replay and hands them to RepMng's queue:
 * uploadReport() fills the recording's header and enqueues it, and downloadReport() enqueues a
 * fresh replay with isLoading set until the worker finishes. init() must run first, since both
 * replays start as null.
 */
package com.branerix.df2.report;

import com.branerix.df2.Param;
import com.branerix.df2.Save;
import com.branerix.df2.data.ItemParam;

public class Report {
	private static SingleRep _recRep;

	private static SingleRep _readRep;
	
	/**
	 * Written by the worker thread; isSuccess becomes true only if decoding completed with no
	 * other task queued.
	 */
	public static boolean isLoading = false;
	public static boolean isSuccess = false;

	public static void init() {
		_recRep = new SingleRep();
		_readRep = new SingleRep();
	}

	public static void recRepReset() {
		_recRep = new SingleRep();
	}

	public static boolean hasReport() {
		// A fresh SingleRep has time 0, so this is true only once a download has filled a non-zero
		// time.
		if (_readRep.time > 0)
			return true;
		else
			return false;
	}
	
	public static void reportCheater(){
		SingleRep rep = new SingleRep();
		rep.act = SingleRep.REPORT;
		RepMng.getInstance().addRep(rep);
	}

	public static void uploadReport() {
		_recRep.act = SingleRep.UPLOAD;
		_recRep.version = Param.CURRENT_REP_VERSION;
		_recRep.repLevel = (short) Param.btLevel;
		_recRep.time = (short) (Param.time / 1000);
		_recRep.deviceID = Save.loadDeviceID();
		_recRep.name = Save.loadName();
		_recRep.randomSeed1 = Param.randomSeed1;
		_recRep.randomSeed2 = Param.randomSeed2;
		_recRep.randomSeed3 = Param.randomSeed3;

		for(int i=0;i<28;i++){
			_recRep.itemLv[i] = ItemParam.getLevel(i);
		}
		RepMng.getInstance().addRep(_recRep);
	}

	public static void downloadReport() {
		_readRep = new SingleRep();
		_readRep.act = SingleRep.DOWNLOAD;

		isSuccess = false;
		isLoading = true;
		RepMng.getInstance().addRep(_readRep);
	}

	public static SingleRep getRecRep() {
		return _recRep;
	}

	public static SingleRep getReadRep() {
		return _readRep;
	}
}
