/*
 * Checks start-up. The loading scene must reach the cover within 20 s with every default-group
 * texture loaded, and a zh locale must pick language 1 and the COVER_KR cover art. All 664 texture
 * entries must report a size and load on a NullGL context, and the DEVIL frames must all be
 * different images.
 */
package com.branerix.df2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.BitmapFactory;

import com.branerix.df2.data.MonsterImgID;
import com.branerix.df2.host.NullGL;
import com.branerix.game.opengl.AbstractGLTextures;
import com.branerix.game.opengl.Bitmap;
import com.branerix.game.opengl.PlistCache;
import com.branerix.game.opengl.SimpleTexture;
import com.branerix.game.opengl.Texture;

import java.util.HashSet;
import java.util.Set;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.robolectric.annotation.Config;

public class StartTest extends PhoneTest {

	@Test
	public void loadingPlaysLoadsTheDefaultTexturesAndShowsTheCover() {
		start();
		assertEquals(Game.LOADING, Game.CurrentScene);
		assertTrue(phone.runUntil(() -> Game.CurrentScene == Game.COVER, 20000));
		assertTrue(GameActivity._textures.isLoadedEverything());
		for (int i = 0; i < 664; i++) {
			Texture t = GameActivity._textures.getGLTexture(i);
			// Only GROUP_DEFAULT textures must be loaded by the time the cover shows. Plist images
			// report loading through their ImageInfo rather than _isLoaded.
			if (t.getFolderId() == AbstractGLTextures.GROUP_DEFAULT) {
				assertTrue("texture " + i, t instanceof SimpleTexture ? ((SimpleTexture) t)._isLoaded
						: ((PlistCache.ImageInfo) field(t, "_imageInfo")).isLoaded);
			}
		}
	}

	@Test
	@Config(qualifiers = "zh-w800dp-h480dp-land")
	public void aChineseLocaleIsLanguageOneWithItsOwnArt() {
		cover();
		assertEquals(1, Param.language);
		Bitmap bg = field(field(Game.class, "_cover"), "_bg");
		assertSame(GameActivity._textures.getGLTexture(GLTextures.COVER_KR), field(bg, "_texture"));
	}

	@Test
	public void everyTextureFileParsesAndDecodes() throws Exception {
		start();
		GLTextures textures = new GLTextures();
		GL10 gl = NullGL.create();
		// A separate GLTextures, given null and a NullGL, so the textures load without a real GL
		// surface.
		textures.initTextures(null, gl);
		for (int i = 0; i < 664; i++) {
			Texture t = textures.getGLTexture(i);
			assertTrue("texture " + i, t.width() > 0 && t.height() > 0);
			t.ensureLoad(gl);
		}
		Set<String> devilFrames = new HashSet<>();
		for (int id : MonsterImgID.DEVIL) {
			// Each DEVIL frame id must give a distinct _itemName, so the set is as large as the
			// array.
			devilFrames.add(field(textures.getGLTexture(id), "_itemName"));
		}
		assertEquals("each frame its own image", MonsterImgID.DEVIL.length, devilFrames.size());
		// research2_kr.png is decoded straight from the assets with BitmapFactory.
		assertTrue(BitmapFactory.decodeStream(GameActivity.getContext().getAssets()
				.open("imgs_480_800/always/plist/research2_kr.png")) != null);
	}
}
