/*
 * Holds the texture set chosen for the current screen, gives each texture a GL name, and loads
 * default-group textures a little at a time during idle frames while keeping a smoothed progress
 * value. A subclass first calls registerTextures, which picks the 480*800 or 800*1200 arrays,
 * links each texture back to this object and registers plist data. initTextures must then run on
 * the GL thread before loadInIdle, because it allocates the ID array and resets every load flag.
 * loadInIdle resumes from _lastLoadedIndex on each call until the last index is reached.
 * resetTexturesLoad deletes textures outside the default group.
 */
package com.branerix.game.opengl;

import android.content.res.Resources;

import com.branerix.df2.Param;
import com.branerix.game.layout.Screen;
import com.branerix.game.opengl.scale.BmpScaler;

import javax.microedition.khronos.opengles.GL10;

/**
 * GLTextures 抽象类，子类通过registerTextures()注册纹理
 * @see com.branerix.game.opengl.scale.BmpScaler
 *
 */
public abstract class AbstractGLTextures {
	
	/** 默认分组 */
	public static final int GROUP_DEFAULT = 0;
	
	/** 各屏幕分辨率图片文件夹及plist文件夹 */
	private String[] textureRes = {"imgs_320_480/", "imgs_480_800/", "imgs_800_1200/", "imgs_plist/"};
	
	/**
	 * 图片分组文件夹名称（不包含末尾斜线），在Param.java中定义
	 */
	private String[] textureFolder = Param.textureFolder;
	
	/** 存储GL纹理对象 */
	protected Texture[] textures;
	
	/** 存储GL纹理ID对象 */
	protected int[] gltextureIDs = null;
	
	/**
	 * Set once loadInIdle has reached the last index; cleared by initTextures so loading restarts
	 * after textures are re-created.
	 */
	private boolean _isLoadedEverything = false;
	/**
	 * Index where the next loadInIdle call resumes.
	 */
	private int _lastLoadedIndex = 0;
	/**
	 * Smoothed progress: each loadInIdle call moves it halfway toward the raw ratio.
	 */
	private float _filteredLoadProgress = 0f;
	
	/**
	 * 获取第index个GL纹理
	 * @param index 第index个纹理
	 * @return Texture GL图片
	 */
	public Texture getGLTexture(int index) {
		return textures[index];
	}
	
	/**
	 * 根据分辨率 $resolution 和分组 $folder 获取图片所在的文件夹名称，用于图片的载入
	 * @param resolution 分辨率
	 * @param folder 引用文件夹，范围Param.textureFolder(String[])
	 * @return String 文件路径
	 */
	public String getFolder(int resolution, int folder) {
		// For example, getFolder(1, f) yields "imgs_480_800/" + textureFolder[f] + "/"; resolution
		// 3 selects the plist folder.
		return textureRes[resolution] + textureFolder[folder] + "/";
	}
	
	/**
	 * Requires registerTextures to have set textures. Generates one GL name per texture, then
	 * clears load flags so each texture uploads again on its next ensureLoad.
	 */
	public void initTextures(Resources resource, GL10 gl) {
		_isLoadedEverything = false;
		_lastLoadedIndex = 0;
		gltextureIDs = new int[textures.length];
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glGenTextures(textures.length, gltextureIDs, 0);
		for(int i = 0; i < textures.length; i++) {
			Texture texture = textures[i];
			texture.setTextureId(gltextureIDs[i]);
			texture.resetLoadFlag();
		}
	}
	
	/**
	 * 删除非默认分组的纹理
	 * @param gl GL对象
	 */
	public void resetTexturesLoad(GL10 gl)
	{
		for(int i = 0; i < textures.length; i++) {
			if (textures[i].getFolderId() != GROUP_DEFAULT) {
				textures[i].delTextures(gl);
			}
		}
	}
	
	/**
	 * 程序空闲的时候可调用本方法读取纹理
	 * @param gl GL对象
	 */
	public void loadInIdle(GL10 gl) {
		if (_isLoadedEverything) return;
		
		long startTime = System.currentTimeMillis();
		int i = _lastLoadedIndex;
		for(; i < textures.length; i++) {
			Texture texture = textures[i];
			if (texture.getFolderId() == GROUP_DEFAULT) {
				texture.ensureLoad(gl);
			}
			
			// An 8 ms budget is checked only after each texture, so every call handles at least
			// one texture, and one slow upload can overrun the budget.
			if (System.currentTimeMillis() > startTime + 8) {
				break;
			}
		}
		
		// Breaking at index i means texture i was already handled, so the next call starts at i +
		// 1. Stopping on the last index also counts as finished.
		if (i >= (textures.length - 1)) {
			_isLoadedEverything = true;
			_lastLoadedIndex = textures.length - 1;
		}
		else {
			_lastLoadedIndex = i + 1;
		}
		
		// Raw ratio of the resume index to the last index; for example, with 11 textures and index
		// 5 it is 5 / 10 = 0.5.
		float loadProgress = (float)_lastLoadedIndex / (float)(textures.length - 1);
		// Example: previous 0.2, raw 0.6 gives 0.3 + 0.1 = 0.4.
		_filteredLoadProgress = loadProgress / 2.0f + _filteredLoadProgress / 2.0f;
	}
	
	/**
	 * 获取纹理加载进度，是平滑后的值
	 * @return float 纹理加载进度，(0f，1f)
	 */
	public float getLoadProgress() {
		return _filteredLoadProgress;
	}
	
	/**
	 * 是否所有纹理加载完毕
	 * @return
	 */
	public boolean isLoadedEverything() {
		return _isLoadedEverything;
	}
	
	/**
	 * 注册纹理，屏幕短边大于480且有800*1200资源时使用800*1200资源，否则使用480*800资源
	 * @param textures320 引用320*480资源纹理（未使用）
	 * @param plist320 对应引用320*480资源xml描述文件（未使用）
	 * @param textures480 引用480*800资源纹理
	 * @param plist480 对应引用480*800资源xml描述文件
	 * @param textures800 引用800*1200资源纹理
	 * @param plist800 对应引用800*1200资源xml描述文件
	 */
	protected void registerTextures(Texture[] textures320, PListInitData[] plist320,
			 Texture[] textures480, PListInitData[] plist480,
			 Texture[] textures800, PListInitData[] plist800)
	{
		int screenWidth = Screen.CURRENT_SCREEN.getWidth();
		int screenHeight = Screen.CURRENT_SCREEN.getHeight();
		int shorter = Math.min(screenWidth, screenHeight);
		int bmpWidthOriginal, bmpHeightOriginal;
		
		// The shorter side must exceed 480. A 720*1280 screen uses the 800 set, while a 480*854
		// screen falls back to the 480 set. The 320 arguments are never read.
		if (shorter > 480 && textures800 != null) {
			textures = textures800;
			initPListData(plist800);
			
			// The design size handed to BmpScaler matches the chosen set, in landscape order.
			bmpWidthOriginal = 1200;
			bmpHeightOriginal = 800;
		}
		else {
			textures = textures480;
			initPListData(plist480);
			
			bmpWidthOriginal = 800;
			bmpHeightOriginal = 480;
		}
		
		for(int i = 0; i < textures.length; i++) {
			Texture texture = textures[i];
			texture.setParent(this);
		}
		
		BmpScaler.INSTANCE.setBitmapOriginal(bmpWidthOriginal, bmpHeightOriginal);
	}
	
	private void initPListData(PListInitData[] plistInfos) {
		// A null plist array means the set has no plist data.
		if (plistInfos == null) return;
		
		for(PListInitData plist : plistInfos) {
			PlistCache.INSTANCE.initPlistInfos(this, plist.resolutionId, plist.folderId, plist.imageName, plist.confName);
		}
	}
}
