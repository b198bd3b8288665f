/*
 * Holds, in final fields, the four values that PlistCache.initPlistInfos takes: resolution id,
 * folder id, image name and config name.
 */
package com.branerix.game.opengl;

public class PListInitData {
	final public int resolutionId;
	final public int folderId;
	final public String imageName;
	final public String confName;
	
	public PListInitData(int resolutionId, int folderId, String imageName, String confName) {
		this.resolutionId = resolutionId;
		this.folderId = folderId;
		this.imageName = imageName;
		this.confName = confName;
	}
}
