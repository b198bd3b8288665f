/*
 * Builds and draws a block of multi-colored text that describes a bow stage or a skill. A caller
 * chooses what to show through setDesType, which only stores the type and the bow flag and raises
 * a refresh flag. The next draw call rebuilds the GLText from string resources, then clears the
 * flag, so the text is assembled once per selection instead of every frame. Skill entries take
 * their numbers from SkillData, and several of them use the ItemZone's added level. Bow entries
 * are fixed text, except the final stage, which reads live values from BowData.
 */
package com.branerix.df2.game.research;

import android.graphics.Color;

import com.branerix.df2.GameActivity;
import com.branerix.df2.Param;
import com.branerix.df2.R;
import com.branerix.df2.data.BowData;
import com.branerix.df2.data.ItemParam;
import com.branerix.df2.data.SkillData;
import com.branerix.df2.sprite.Scene;
import com.branerix.game.opengl.GLText;

import javax.microedition.khronos.opengles.GL10;

/**
 * Holds a single GLText and fills it lazily. Every rebuild starts from an empty text and appends
 * segments in order. Each segment takes the color, size and shadow settings that are current when
 * its addText call runs.
 */
public class Description {
	/**
	 * The meaning of this field depends on _isBowDes. When that flag is true, it is a bow stage
	 * index from 0 to 28. When it is false, it is one of the ItemParam constants handled below. A
	 * value that matches no case leaves the text empty, because resetText has already run.
	 */
	private int _type;
	/**
	 * The text object is created once here with fixed size arguments and reused for every
	 * description. Nothing is built until setDesType raises the refresh flag.
	 */
	public Description(ItemZone iz){
		_des = new GLText(505, 75);
		// Language setting 1 tightens line spacing by one step. Every other language setting uses
		// zero.
		if(Param.language == 1){
			_des.setLineSpace(-1);
		}else{
			_des.setLineSpace(0);
		}
		_refreshFlag = false;
		_isBowDes = false;
		// The zone is kept so that skill entries can ask it for the added level of the type being
		// shown.
		_iz = iz;
	}
	/**
	 * Rebuilds the text first if a new type was chosen, then renders it at a fixed scene offset
	 * inside its own matrix push/pop.
	 */
	public void draw(GL10 gl){
		// This must run before rendering, so a type chosen since the last frame appears in the
		// same frame rather than one frame late.
		setTypeInDraw();
		gl.glPushMatrix();
		// Scene.getX and Scene.getY turn the fixed offset (100, 22) into scene coordinates.
		// Because of the push before this call, the translation reaches only this text.
		gl.glTranslatef(Scene.getX(100), Scene.getY(22), 0);
		_des.draw(gl);	
		// Restores the matrix, so the translation does not shift anything drawn after this panel.
		gl.glPopMatrix();
	}
	/**
	 * Runs only from draw, so every GLText change happens on the rendering call path. When the
	 * flag is clear, it returns without touching the text, which keeps ordinary frames cheap.
	 */
	private void setTypeInDraw(){
		if(_refreshFlag){
			// Clears the segments of the previous description. Without this, each rebuild would
			// append the new text after the old text.
			_des.resetText();
			if(_isBowDes){
				// Bow indices fall into groups. Index 0 is the plain bow. Indices 1 to 9 are the
				// bow_vol stages, 10 to 18 the bow_hur stages, and 19 to 27 the bow_pha stages.
				// Index 28 is the bow_ff stage. Within a group, the number appended to the title
				// is the index minus the group start plus one; for example, 14 gives bow_hur 5.
				switch(_type){
				// The plain bow has only a title and a description, with an extra leading newline
				// that leaves a blank line between them. No bonus line is added.
				case 0: 
					// The title style here is size 21 with shadow on. The description that follows
					// switches to gray at size 17, and later segments keep that size because they
					// never set one.
					_des.setFontColor(0xFFFFFFFF).setFontSize(21).setShadow(true).addText(getString(R.string.bow_normal_name)+"\n");
					_des.setFontColor(Color.rgb(162, 164, 181)).setFontSize(17).addText("\n" + getString(R.string.bow_normal_des) + "\n");									
					break;
				case 1:
					// A bow_vol stage shows a title in red with the stage number 1, a gray
					// description, and a bonus line. The skill name is written in its own color
					// and the "+n" amount in white.
					_des.setFontColor(0xFFFF0000).setFontSize(21).setShadow(true).addText(getString(R.string.bow_vol_name)+"1\n");
					_des.setFontColor(Color.rgb(162, 164, 181)).setFontSize(17).addText(getString(R.string.bow_vol_des)+"\n");
					_des.setFontColor(0xFFFF0000).addText(getString(R.string.skill_str_name)).setFontColor(0xFFFFFFFF).addText(" +1");					
					break;
				case 2:
					_des.setFontColor(0xFFFF0000).setFontSize(21).setShadow(true).addText(getString(R.string.bow_vol_name)+"2\n");
					_des.setFontColor(Color.rgb(162, 164, 181)).setFontSize(17).addText(getString(R.string.bow_vol_des)+"\n");
					_des.setFontColor(0xFFFF0000).addText(getString(R.string.skill_str_name)).setFontColor(0xFFFFFFFF).addText(" +2");
					break;
				case 3:
					// From stage 3 on, bow_vol adds a skill_ps bonus after the skill_str bonus.
					// Its amount is +1 for stages 3 to 5, +2 for stages 6 to 8, and +3 for stage
					// 9, while skill_str rises by one per stage.
					_des.setFontColor(0xFFFF0000).setFontSize(21).setShadow(true).addText(getString(R.string.bow_vol_name)+"3\n");
					_des.setFontColor(Color.rgb(162, 164, 181)).setFontSize(17).addText(getString(R.string.bow_vol_des)+"\n");
					_des.setFontColor(0xFFFF0000).addText(getString(R.string.skill_str_name)).setFontColor(0xFFFFFFFF).addText(" +3, ")
							.setFontColor(0xFFFFFF00).addText(getString(R.string.skill_ps_name)).setFontColor(0xFFFFFFFF).addText(" +1");
					break;
				case 4:
					_des.setFontColor(0xFFFF0000).setFontSize(21).setShadow(true).addText(getString(R.string.bow_vol_name)+"4\n");
					_des.setFontColor(Color.rgb(162, 164, 181)).setFontSize(17).addText(getString(R.string.bow_vol_des)+"\n");
					_des.setFontColor(0xFFFF0000).addText(getString(R.string.skill_str_name)).setFontColor(0xFFFFFFFF).addText(" +4, ")
							.setFontColor(0xFFFFFF00).addText(getString(R.string.skill_ps_name)).setFontColor(0xFFFFFFFF).addText(" +1");
					break;
				case 5:
					_des.setFontColor(0xFFFF0000).setFontSize(21).setShadow(true).addText(getString(R.string.bow_vol_name)+"5\n");
					_des.setFontColor(Color.rgb(162, 164, 181)).setFontSize(17).addText(getString(R.string.bow_vol_des)+"\n");
					_des.setFontColor(0xFFFF0000).addText(getString(R.string.skill_str_name)).setFontColor(0xFFFFFFFF).addText(" +5, ")
							.setFontColor(0xFFFFFF00).addText(getString(R.string.skill_ps_name)).setFontColor(0xFFFFFFFF).addText(" +1");
					break;
				case 6:
					_des.setFontColor(0xFFFF0000).setFontSize(21).setShadow(true).addText(getString(R.string.bow_vol_name)+"6\n");
					_des.setFontColor(Color.rgb(162, 164, 181)).setFontSize(17).addText(getString(R.string.bow_vol_des)+"\n");
					_des.setFontColor(0xFFFF0000).addText(getString(R.string.skill_str_name)).setFontColor(0xFFFFFFFF).addText(" +6, ")
							.setFontColor(0xFFFFFF00).addText(getString(R.string.skill_ps_name)).setFontColor(0xFFFFFFFF).addText(" +2");
					break;
				case 7:
					_des.setFontColor(0xFFFF0000).setFontSize(21).setShadow(true).addText(getString(R.string.bow_vol_name)+"7\n");
					_des.setFontColor(Color.rgb(162, 164, 181)).setFontSize(17).addText(getString(R.string.bow_vol_des)+"\n");
					_des.setFontColor(0xFFFF0000).addText(getString(R.string.skill_str_name)).setFontColor(0xFFFFFFFF).addText(" +7, ")
							.setFontColor(0xFFFFFF00).addText(getString(R.string.skill_ps_name)).setFontColor(0xFFFFFFFF).addText(" +2");
					break;
				case 8:
					_des.setFontColor(0xFFFF0000).setFontSize(21).setShadow(true).addText(getString(R.string.bow_vol_name)+"8\n");
					_des.setFontColor(Color.rgb(162, 164, 181)).setFontSize(17).addText(getString(R.string.bow_vol_des)+"\n");
					_des.setFontColor(0xFFFF0000).addText(getString(R.string.skill_str_name)).setFontColor(0xFFFFFFFF).addText(" +8, ")
							.setFontColor(0xFFFFFF00).addText(getString(R.string.skill_ps_name)).setFontColor(0xFFFFFFFF).addText(" +2");
					break;
				case 9:
					_des.setFontColor(0xFFFF0000).setFontSize(21).setShadow(true).addText(getString(R.string.bow_vol_name)+"9\n");
					_des.setFontColor(Color.rgb(162, 164, 181)).setFontSize(17).addText(getString(R.string.bow_vol_des)+"\n");
					_des.setFontColor(0xFFFF0000).addText(getString(R.string.skill_str_name)).setFontColor(0xFFFFFFFF).addText(" +9, ")
							.setFontColor(0xFFFFFF00).addText(getString(R.string.skill_ps_name)).setFontColor(0xFFFFFFFF).addText(" +3");
					break;
				case 10:
					// The bow_hur group uses a green title and always lists both skill_str and
					// skill_agi. For example, stage 1 here shows +1 for each.
					_des.setFontColor(0xFF00FF00).setFontSize(21).setShadow(true).addText(getString(R.string.bow_hur_name)+"1\n");
					_des.setFontColor(Color.rgb(162, 164, 181)).setFontSize(17).addText(getString(R.string.bow_hur_des)+"\n");
					_des.setFontColor(0xFFFF0000).addText(getString(R.string.skill_str_name)).setFontColor(0xFFFFFFFF).addText(" +1, ")
							.setFontColor(0xFF00FF00).addText(getString(R.string.skill_agi_name)).setFontColor(0xFFFFFFFF).addText(" +1");
					break;
				case 11:
					_des.setFontColor(0xFF00FF00).setFontSize(21).setShadow(true).addText(getString(R.string.bow_hur_name)+"2\n");
					_des.setFontColor(Color.rgb(162, 164, 181)).setFontSize(17).addText(getString(R.string.bow_hur_des)+"\n");
					_des.setFontColor(0xFFFF0000).addText(getString(R.string.skill_str_name)).setFontColor(0xFFFFFFFF).addText(" +2, ")
							.setFontColor(0xFF00FF00).addText(getString(R.string.skill_agi_name)).setFontColor(0xFFFFFFFF).addText(" +2");
					break;
				case 12:
					// From bow_hur stage 3 on, a skill_fb bonus is appended as a third item on the
					// same line. It grows from +1 to +4 by stage 9.
					_des.setFontColor(0xFF00FF00).setFontSize(21).setShadow(true).addText(getString(R.string.bow_hur_name)+"3\n");
					_des.setFontColor(Color.rgb(162, 164, 181)).setFontSize(17).addText(getString(R.string.bow_hur_des)+"\n");
					_des.setFontColor(0xFFFF0000).addText(getString(R.string.skill_str_name)).setFontColor(0xFFFFFFFF).addText(" +3, ")
							.setFontColor(0xFF00FF00).addText(getString(R.string.skill_agi_name)).setFontColor(0xFFFFFFFF).addText(" +2, ")
							.setFontColor(0xFFFFFF00).addText(getString(R.string.skill_fb_name)).setFontColor(0xFFFFFFFF).addText(" +1");
					break;
				case 13:
					_des.setFontColor(0xFF00FF00).setFontSize(21).setShadow(true).addText(getString(R.string.bow_hur_name)+"4\n");
					_des.setFontColor(Color.rgb(162, 164, 181)).setFontSize(17).addText(getString(R.string.bow_hur_des)+"\n");
					_des.setFontColor(0xFFFF0000).addText(getString(R.string.skill_str_name)).setFontColor(0xFFFFFFFF).addText(" +4, ")
							.setFontColor(0xFF00FF00).addText(getString(R.string.skill_agi_name)).setFontColor(0xFFFFFFFF).addText(" +3, ")
							.setFontColor(0xFFFFFF00).addText(getString(R.string.skill_fb_name)).setFontColor(0xFFFFFFFF).addText(" +1");
					break;
				case 14:
					_des.setFontColor(0xFF00FF00).setFontSize(21).setShadow(true).addText(getString(R.string.bow_hur_name)+"5\n");
					_des.setFontColor(Color.rgb(162, 164, 181)).setFontSize(17).addText(getString(R.string.bow_hur_des)+"\n");
					_des.setFontColor(0xFFFF0000).addText(getString(R.string.skill_str_name)).setFontColor(0xFFFFFFFF).addText(" +4, ")
							.setFontColor(0xFF00FF00).addText(getString(R.string.skill_agi_name)).setFontColor(0xFFFFFFFF).addText(" +4, ")
							.setFontColor(0xFFFFFF00).addText(getString(R.string.skill_fb_name)).setFontColor(0xFFFFFFFF).addText(" +2");
					break;
				case 15:
					_des.setFontColor(0xFF00FF00).setFontSize(21).setShadow(true).addText(getString(R.string.bow_hur_name)+"6\n");
					_des.setFontColor(Color.rgb(162, 164, 181)).setFontSize(17).addText(getString(R.string.bow_hur_des)+"\n");
					_des.setFontColor(0xFFFF0000).addText(getString(R.string.skill_str_name)).setFontColor(0xFFFFFFFF).addText(" +5, ")
							.setFontColor(0xFF00FF00).addText(getString(R.string.skill_agi_name)).setFontColor(0xFFFFFFFF).addText(" +5, ")
							.setFontColor(0xFFFFFF00).addText(getString(R.string.skill_fb_name)).setFontColor(0xFFFFFFFF).addText(" +2");
					break;
				case 16:
					_des.setFontColor(0xFF00FF00).setFontSize(21).setShadow(true).addText(getString(R.string.bow_hur_name)+"7\n");
					_des.setFontColor(Color.rgb(162, 164, 181)).setFontSize(17).addText(getString(R.string.bow_hur_des)+"\n");
					_des.setFontColor(0xFFFF0000).addText(getString(R.string.skill_str_name)).setFontColor(0xFFFFFFFF).addText(" +6, ")
							.setFontColor(0xFF00FF00).addText(getString(R.string.skill_agi_name)).setFontColor(0xFFFFFFFF).addText(" +5, ")
							.setFontColor(0xFFFFFF00).addText(getString(R.string.skill_fb_name)).setFontColor(0xFFFFFFFF).addText(" +3");
					break;
				case 17:
					_des.setFontColor(0xFF00FF00).setFontSize(21).setShadow(true).addText(getString(R.string.bow_hur_name)+"8\n");
					_des.setFontColor(Color.rgb(162, 164, 181)).setFontSize(17).addText(getString(R.string.bow_hur_des)+"\n");
					_des.setFontColor(0xFFFF0000).addText(getString(R.string.skill_str_name)).setFontColor(0xFFFFFFFF).addText(" +7, ")
							.setFontColor(0xFF00FF00).addText(getString(R.string.skill_agi_name)).setFontColor(0xFFFFFFFF).addText(" +6, ")
							.setFontColor(0xFFFFFF00).addText(getString(R.string.skill_fb_name)).setFontColor(0xFFFFFFFF).addText(" +3");
					break;
				case 18:
					_des.setFontColor(0xFF00FF00).setFontSize(21).setShadow(true).addText(getString(R.string.bow_hur_name)+"9\n");
					_des.setFontColor(Color.rgb(162, 164, 181)).setFontSize(17).addText(getString(R.string.bow_hur_des)+"\n");
					_des.setFontColor(0xFFFF0000).addText(getString(R.string.skill_str_name)).setFontColor(0xFFFFFFFF).addText(" +8, ")
							.setFontColor(0xFF00FF00).addText(getString(R.string.skill_agi_name)).setFontColor(0xFFFFFFFF).addText(" +6, ")
							.setFontColor(0xFFFFFF00).addText(getString(R.string.skill_fb_name)).setFontColor(0xFFFFFFFF).addText(" +4");
					break;
				case 19:
					// The bow_pha group uses a blue-ish title and begins with both skill_str and
					// skill_agi bonuses.
					_des.setFontColor(Color.rgb(80, 198, 237)).setFontSize(21).setShadow(true).addText(getString(R.string.bow_pha_name)+"1\n");
					_des.setFontColor(Color.rgb(162, 164, 181)).setFontSize(17).addText(getString(R.string.bow_pha_des)+"\n");
					_des.setFontColor(0xFFFF0000).addText(getString(R.string.skill_str_name)).setFontColor(0xFFFFFFFF).addText(" +2, ")
							.setFontColor(0xFF00FF00).addText(getString(R.string.skill_agi_name)).setFontColor(0xFFFFFFFF).addText(" +1");
					break;
				case 20:
					_des.setFontColor(Color.rgb(80, 198, 237)).setFontSize(21).setShadow(true).addText(getString(R.string.bow_pha_name)+"2\n");
					_des.setFontColor(Color.rgb(162, 164, 181)).setFontSize(17).addText(getString(R.string.bow_pha_des)+"\n");
					_des.setFontColor(0xFFFF0000).addText(getString(R.string.skill_str_name)).setFontColor(0xFFFFFFFF).addText(" +3, ")
							.setFontColor(0xFF00FF00).addText(getString(R.string.skill_agi_name)).setFontColor(0xFFFFFFFF).addText(" +2, ")
							.setFontColor(0xFFFFFF00).addText(getString(R.string.skill_fb_name)).setFontColor(0xFFFFFFFF).addText(" +1");
					break;
				case 21:
					// From bow_pha stage 3 on, the skill_ps bonus ends with a newline. This puts
					// skill_fb at the start of a second bonus line, so the list does not run past
					// one row.
					_des.setFontColor(Color.rgb(80, 198, 237)).setFontSize(21).setShadow(true).addText(getString(R.string.bow_pha_name)+"3\n");
					_des.setFontColor(Color.rgb(162, 164, 181)).setFontSize(17).addText(getString(R.string.bow_pha_des)+"\n");
					_des.setFontColor(0xFFFF0000).addText(getString(R.string.skill_str_name)).setFontColor(0xFFFFFFFF).addText(" +4, ")
							.setFontColor(0xFF00FF00).addText(getString(R.string.skill_agi_name)).setFontColor(0xFFFFFFFF).addText(" +3, ")
							.setFontColor(0xFFFFFF00).addText(getString(R.string.skill_ps_name)).setFontColor(0xFFFFFFFF).addText(" +1\n")
							.setFontColor(0xFFFFFF00).addText(getString(R.string.skill_fb_name)).setFontColor(0xFFFFFFFF).addText(" +1");
					break;
				case 22:
					_des.setFontColor(Color.rgb(80, 198, 237)).setFontSize(21).setShadow(true).addText(getString(R.string.bow_pha_name)+"4\n");
					_des.setFontColor(Color.rgb(162, 164, 181)).setFontSize(17).addText(getString(R.string.bow_pha_des)+"\n");
					_des.setFontColor(0xFFFF0000).addText(getString(R.string.skill_str_name)).setFontColor(0xFFFFFFFF).addText(" +5, ")
							.setFontColor(0xFF00FF00).addText(getString(R.string.skill_agi_name)).setFontColor(0xFFFFFFFF).addText(" +4, ")
							.setFontColor(0xFFFFFF00).addText(getString(R.string.skill_ps_name)).setFontColor(0xFFFFFFFF).addText(" +1\n")
							.setFontColor(0xFFFFFF00).addText(getString(R.string.skill_fb_name)).setFontColor(0xFFFFFFFF).addText(" +2");
					break;
				case 23:
					// From bow_pha stage 5 on, a skill_ma bonus follows skill_fb on the second
					// line in the title color. At stage 9 the amounts are 9, 8, 3, 4 and 3.
					_des.setFontColor(Color.rgb(80, 198, 237)).setFontSize(21).setShadow(true).addText(getString(R.string.bow_pha_name)+"5\n");
					_des.setFontColor(Color.rgb(162, 164, 181)).setFontSize(17).addText(getString(R.string.bow_pha_des)+"\n");
					_des.setFontColor(0xFFFF0000).addText(getString(R.string.skill_str_name)).setFontColor(0xFFFFFFFF).addText(" +6, ")
							.setFontColor(0xFF00FF00).addText(getString(R.string.skill_agi_name)).setFontColor(0xFFFFFFFF).addText(" +5, ")
							.setFontColor(0xFFFFFF00).addText(getString(R.string.skill_ps_name)).setFontColor(0xFFFFFFFF).addText(" +1\n")
							.setFontColor(0xFFFFFF00).addText(getString(R.string.skill_fb_name)).setFontColor(0xFFFFFFFF).addText(" +2 ,")
							.setFontColor(Color.rgb(80, 198, 237)).addText(getString(R.string.skill_ma_name)).setFontColor(0xFFFFFFFF).addText(" +1");
					break;
				case 24:
					_des.setFontColor(Color.rgb(80, 198, 237)).setFontSize(21).setShadow(true).addText(getString(R.string.bow_pha_name)+"6\n");
					_des.setFontColor(Color.rgb(162, 164, 181)).setFontSize(17).addText(getString(R.string.bow_pha_des)+"\n");
					_des.setFontColor(0xFFFF0000).addText(getString(R.string.skill_str_name)).setFontColor(0xFFFFFFFF).addText(" +7, ")
							.setFontColor(0xFF00FF00).addText(getString(R.string.skill_agi_name)).setFontColor(0xFFFFFFFF).addText(" +6, ")
							.setFontColor(0xFFFFFF00).addText(getString(R.string.skill_ps_name)).setFontColor(0xFFFFFFFF).addText(" +2\n")
							.setFontColor(0xFFFFFF00).addText(getString(R.string.skill_fb_name)).setFontColor(0xFFFFFFFF).addText(" +2 ,")
							.setFontColor(Color.rgb(80, 198, 237)).addText(getString(R.string.skill_ma_name)).setFontColor(0xFFFFFFFF).addText(" +1");
					break;
				case 25:
					_des.setFontColor(Color.rgb(80, 198, 237)).setFontSize(21).setShadow(true).addText(getString(R.string.bow_pha_name)+"7\n");
					_des.setFontColor(Color.rgb(162, 164, 181)).setFontSize(17).addText(getString(R.string.bow_pha_des)+"\n");
					_des.setFontColor(0xFFFF0000).addText(getString(R.string.skill_str_name)).setFontColor(0xFFFFFFFF).addText(" +8, ")
							.setFontColor(0xFF00FF00).addText(getString(R.string.skill_agi_name)).setFontColor(0xFFFFFFFF).addText(" +6, ")
							.setFontColor(0xFFFFFF00).addText(getString(R.string.skill_ps_name)).setFontColor(0xFFFFFFFF).addText(" +2\n")
							.setFontColor(0xFFFFFF00).addText(getString(R.string.skill_fb_name)).setFontColor(0xFFFFFFFF).addText(" +3 ,")
							.setFontColor(Color.rgb(80, 198, 237)).addText(getString(R.string.skill_ma_name)).setFontColor(0xFFFFFFFF).addText(" +2");
					break;
				case 26:
					_des.setFontColor(Color.rgb(80, 198, 237)).setFontSize(21).setShadow(true).addText(getString(R.string.bow_pha_name)+"8\n");
					_des.setFontColor(Color.rgb(162, 164, 181)).setFontSize(17).addText(getString(R.string.bow_pha_des)+"\n");
					_des.setFontColor(0xFFFF0000).addText(getString(R.string.skill_str_name)).setFontColor(0xFFFFFFFF).addText(" +9, ")
							.setFontColor(0xFF00FF00).addText(getString(R.string.skill_agi_name)).setFontColor(0xFFFFFFFF).addText(" +7, ")
							.setFontColor(0xFFFFFF00).addText(getString(R.string.skill_ps_name)).setFontColor(0xFFFFFFFF).addText(" +3\n")
							.setFontColor(0xFFFFFF00).addText(getString(R.string.skill_fb_name)).setFontColor(0xFFFFFFFF).addText(" +3 ,")
							.setFontColor(Color.rgb(80, 198, 237)).addText(getString(R.string.skill_ma_name)).setFontColor(0xFFFFFFFF).addText(" +2");
					break;
				case 27:
					_des.setFontColor(Color.rgb(80, 198, 237)).setFontSize(21).setShadow(true).addText(getString(R.string.bow_pha_name)+"9\n");
					_des.setFontColor(Color.rgb(162, 164, 181)).setFontSize(17).addText(getString(R.string.bow_pha_des)+"\n");
					_des.setFontColor(0xFFFF0000).addText(getString(R.string.skill_str_name)).setFontColor(0xFFFFFFFF).addText(" +9, ")
							.setFontColor(0xFF00FF00).addText(getString(R.string.skill_agi_name)).setFontColor(0xFFFFFFFF).addText(" +8, ")
							.setFontColor(0xFFFFFF00).addText(getString(R.string.skill_ps_name)).setFontColor(0xFFFFFFFF).addText(" +3\n")
							.setFontColor(0xFFFFFF00).addText(getString(R.string.skill_fb_name)).setFontColor(0xFFFFFFFF).addText(" +4 ,")
							.setFontColor(Color.rgb(80, 198, 237)).addText(getString(R.string.skill_ma_name)).setFontColor(0xFFFFFFFF).addText(" +3");
					break;
				case 28:
					// These five values are read from BowData each time this case is rebuilt. The
					// text therefore shows the values as they were at the last setDesType call,
					// and it does not change afterward until a new refresh.
					int temp1 = BowData.getAbility(BowData.FINAL, BowData.STR);
					int temp2 = BowData.getAbility(BowData.FINAL, BowData.AGI);
					int temp3 = BowData.getAbility(BowData.FINAL, BowData.PS);
					int temp4 = BowData.getAbility(BowData.FINAL, BowData.FB);
					int temp5 = BowData.getAbility(BowData.FINAL, BowData.MA);
					// This header sets no font size, so it uses whatever size _des holds at this
					// point after resetText. The other bow headers set 21 explicitly.
					_des.setFontColor(Color.rgb(255, 155, 0)).setShadow(true).addText(getString(R.string.bow_ff_name) + "\n");
					// The description is followed by bow_ff_des2 in yellow. A newline then starts
					// the bow_abl_current label, and the ability list continues on that same line.
					_des.setFontColor(Color.rgb(162, 164, 181)).setFontSize(17).addText(getString(R.string.bow_ff_des))
						.setFontColor(0xFFFFFF00).addText(getString(R.string.bow_ff_des2) + "\n" + getString(R.string.bow_abl_current));
					// Each ability is written as a colored name followed by a white "+value". The
					// "\n" before skill_ps wraps the list onto two lines, and the final entry ends
					// with a period instead of a comma.
					_des.setFontColor(0xFFFF0000).addText(getString(R.string.skill_str_name)).setFontColor(0xFFFFFFFF).addText(" +" + temp1 + ", ")
						.setFontColor(0xFF00FF00).addText(getString(R.string.skill_agi_name)).setFontColor(0xFFFFFFFF).addText(" +" + temp2  + ", ")
						.setFontColor(0xFFFFFF00).addText("\n" + getString(R.string.skill_ps_name)).setFontColor(0xFFFFFFFF).addText(" +" + temp3 + ", ")
						.setFontColor(0xFFFFFF00).addText(getString(R.string.skill_fb_name)).setFontColor(0xFFFFFFFF).addText(" +" + temp4 + ", ")
						.setFontColor(Color.rgb(80, 198, 237)).addText(getString(R.string.skill_ma_name)).setFontColor(0xFFFFFFFF).addText(" +" + temp5 + ".");
					break;
				}							
			}else{
				// Skill entries share one layout: a size-25 title with shadow, a size-20 gray
				// description, then either fixed yellow text or a "current" and "next" value pair
				// on one line. MULTI_ARROW is the exception and uses sizes 21 and 17.
				switch(_type){
				// WALL reads its current value with SkillData.getValue(type) and its next value
				// with getValue(type, 1). It does not consult the zone's added level, unlike the
				// STR-style entries further down.
				case ItemParam.WALL:
					_des.setFontColor(0xFFFFFF00).setFontSize(25).setShadow(true).addText(getString(R.string.skill_wall_name) + "\n");
					_des.setFontColor(Color.rgb(162, 164, 181)).setFontSize(20).addText(getString(R.string.skill_wall_des) + "\n");
					_des.setFontColor(0xFFFFFF00).addText(getString(R.string.skill_des_current));
					_des.setFontColor(0xFFFFFFFF).addText(" " + SkillData.getValue(_type));	
					_des.setFontColor(0xFFFFFF00).addText("    " + getString(R.string.skill_des_next));
					_des.setFontColor(0xFFFFFFFF).addText(" " + SkillData.getValue(_type, 1));	
					
					break;
				// RIVER shows no numbers, only its name, description and a second fixed text in
				// yellow.
				case ItemParam.RIVER:
					_des.setFontColor(0xFFFF0000).setFontSize(25).setShadow(true).addText(getString(R.string.skill_river_name)+"\n");
					_des.setFontColor(Color.rgb(162, 164, 181)).setFontSize(20).addText(getString(R.string.skill_river_des) + "\n");
					_des.setFontColor(0xFFFFFF00).addText(getString(R.string.skill_river_des2));
					break;
				case ItemParam.RIVER_ATK:
					_des.setFontColor(0xFFFFFF00).setFontSize(25).setShadow(true).addText(getString(R.string.skill_river_atk_name)+"\n");
					_des.setFontColor(Color.rgb(162, 164, 181)).setFontSize(20).addText(getString(R.string.skill_river_atk_des)+"\n");
					_des.setFontColor(0xFFFFFF00).addText(getString(R.string.skill_des_current));
					_des.setFontColor(0xFFFFFFFF).addText(" " + SkillData.getValue(_type));	
					_des.setFontColor(0xFFFFFF00).addText("    " + getString(R.string.skill_des_next));
					_des.setFontColor(0xFFFFFFFF).addText(" " + SkillData.getValue(_type, 1));	
					break;
				// RIVER_SLOW uses the same current/next lookups as WALL and appends a percent sign
				// to both values.
				case ItemParam.RIVER_SLOW:
					_des.setFontColor(0xFFFFFF00).setFontSize(25).setShadow(true).addText(getString(R.string.skill_river_slow_name)+"\n");
					_des.setFontColor(Color.rgb(162, 164, 181)).setFontSize(20).addText(getString(R.string.skill_river_slow_des)+"\n");
					_des.setFontColor(0xFFFFFF00).addText(getString(R.string.skill_des_current));
					_des.setFontColor(0xFFFFFFFF).addText(" " + SkillData.getValue(_type) + "%");	
					_des.setFontColor(0xFFFFFF00).addText("    " + getString(R.string.skill_des_next));
					_des.setFontColor(0xFFFFFFFF).addText(" " + SkillData.getValue(_type, 1) + "%");	
					break;
				// TOWER is fixed text like RIVER, with its title in the same blue used for the ICE
				// entries.
				case ItemParam.TOWER:
					_des.setFontColor(Color.rgb(12, 198, 237)).setFontSize(25).setShadow(true).addText(getString(R.string.skill_tower_name)+"\n");
					_des.setFontColor(Color.rgb(162, 164, 181)).setFontSize(20).addText(getString(R.string.skill_tower_des)+"\n");
					_des.setFontColor(0xFFFFFF00).addText(getString(R.string.skill_tower_des2));
					break;
				case ItemParam.TOWER_ATK:
					_des.setFontColor(0xFFFFFF00).setFontSize(25).setShadow(true).addText(getString(R.string.skill_tower_atk_name)+"\n");
					_des.setFontColor(Color.rgb(162, 164, 181)).setFontSize(20).addText(getString(R.string.skill_tower_atk_des)+"\n");
					_des.setFontColor(0xFFFFFF00).addText(getString(R.string.skill_des_current));
					_des.setFontColor(0xFFFFFFFF).addText(" " + SkillData.getValue(_type));	
					_des.setFontColor(0xFFFFFF00).addText("    " + getString(R.string.skill_des_next));
					_des.setFontColor(0xFFFFFFFF).addText(" " + SkillData.getValue(_type, 1));	
					break;
				// TOWER_SPU follows the RIVER_SLOW pattern, showing both values as percentages
				// without any added level.
				case ItemParam.TOWER_SPU:
					_des.setFontColor(0xFFFF0000).setFontSize(25).setShadow(true).addText(getString(R.string.skill_tower_spu_name)+"\n");
					_des.setFontColor(Color.rgb(162, 164, 181)).setFontSize(20).addText(getString(R.string.skill_tower_spu_des)+"\n");
					_des.setFontColor(0xFFFFFF00).addText(getString(R.string.skill_des_current));
					_des.setFontColor(0xFFFFFFFF).addText(" " + SkillData.getValue(_type) + "%");	
					_des.setFontColor(0xFFFFFF00).addText("    " + getString(R.string.skill_des_next));
					_des.setFontColor(0xFFFFFFFF).addText(" " + SkillData.getValue(_type, 1) + "%");
					break;
				// STR passes the zone's added level as the second argument for the current value
				// and that level plus one for the next value. For example, an added level of 2
				// shows getValue(STR, 2) followed by getValue(STR, 3).
				case ItemParam.STR:
					_des.setFontColor(0xFFFF0000).setFontSize(25).setShadow(true).addText(getString(R.string.skill_str_name)+"\n");
					_des.setFontColor(Color.rgb(162, 164, 181)).setFontSize(20).addText(getString(R.string.skill_str_des)+"\n");
					_des.setFontColor(0xFFFFFF00).addText(getString(R.string.skill_des_current));
					_des.setFontColor(0xFFFFFFFF).addText(" " + SkillData.getValue(_type, _iz.getAddLevel(_type)));	
					_des.setFontColor(0xFFFFFF00).addText("    " + getString(R.string.skill_des_next));
					_des.setFontColor(0xFFFFFFFF).addText(" " + SkillData.getValue(_type,_iz.getAddLevel(_type) + 1));		
					break;
				// AGI uses the same added-level lookup as STR. The only differences are the green
				// title and its own resource strings.
				case ItemParam.AGI:
					_des.setFontColor(0xFF00FF00).setFontSize(25).setShadow(true).addText(getString(R.string.skill_agi_name)+"\n");
					_des.setFontColor(Color.rgb(162, 164, 181)).setFontSize(20).addText(getString(R.string.skill_agi_des)+"\n");
					_des.setFontColor(0xFFFFFF00).addText(getString(R.string.skill_des_current));
					_des.setFontColor(0xFFFFFFFF).addText(" " + SkillData.getValue(_type, _iz.getAddLevel(_type)));	
					_des.setFontColor(0xFFFFFF00).addText("    " + getString(R.string.skill_des_next));
					_des.setFontColor(0xFFFFFFFF).addText(" " + SkillData.getValue(_type,_iz.getAddLevel(_type) + 1));
					break;
				// POWER_SHOT shows only fixed text, with no values.
				case ItemParam.POWER_SHOT:
					_des.setFontColor(0xFFFF0000).setFontSize(25).setShadow(true).addText(getString(R.string.skill_ps_name)+"\n");
					_des.setFontColor(Color.rgb(162, 164, 181)).setFontSize(20).addText(getString(R.string.skill_ps_des)+"\n");
					_des.setFontColor(0xFFFFFF00).addText(getString(R.string.skill_ps_des2));
					break;
				// FATAL_BLOW uses the added-level lookup like STR and shows both values as
				// percentages.
				case ItemParam.FATAL_BLOW:
					_des.setFontColor(0xFF00FF00).setFontSize(25).setShadow(true).addText(getString(R.string.skill_fb_name)+"\n");
					_des.setFontColor(Color.rgb(162, 164, 181)).setFontSize(20).addText(getString(R.string.skill_fb_des)+"\n");
					_des.setFontColor(0xFFFFFF00).addText(getString(R.string.skill_des_current));
					_des.setFontColor(0xFFFFFFFF).addText(" " + SkillData.getValue(_type, _iz.getAddLevel(_type)) + "%");	
					_des.setFontColor(0xFFFFFF00).addText("    " + getString(R.string.skill_des_next));
					_des.setFontColor(0xFFFFFFFF).addText(" " + SkillData.getValue(_type,_iz.getAddLevel(_type) + 1) + "%");		
					break;
				// MULTI_ARROW lays out its current and next lines differently from the other
				// skills. Each line combines an arrow count with a percentage from SkillData.
				case ItemParam.MULTI_ARROW:
					_des.setFontColor(0xFF0000FF).setFontSize(21).setShadow(true).addText(getString(R.string.skill_ma_name)+"\n");
					_des.setFontColor(Color.rgb(162, 164, 181)).setFontSize(17).addText(getString(R.string.skill_ma_des)+"\n");
					_des.setFontColor(0xFFFFFF00).addText(getString(R.string.skill_des_current) + " ");
					
					// The arrow count is (added level + ItemParam.getLevel + 7) / 4 using integer
					// division, and the next count uses +8. For example, a combined level of 5
					// gives 12/4 = 3 now and 13/4 = 3 next. A combined level of 12 gives 19/4 = 4
					// now and 20/4 = 5 next.
					int tempArrow1 = (_iz.getAddLevel(_type) + ItemParam.getLevel(_type) + 7) / 4;
					int tempArrow2 = (_iz.getAddLevel(_type) + ItemParam.getLevel(_type) + 8) / 4;							
					// Both counts are capped at 5. Any combined level of 13 or more therefore
					// shows 5. For example, 17 would give 24/4 = 6 without the cap.
					if(tempArrow1 > 5)		tempArrow1 = 5;
					if(tempArrow2 > 5)		tempArrow2 = 5;
					_des.setFontColor(0xFFFFFFFF).addText(tempArrow1 + " " + getString(R.string.skill_ma_des2) + "  " 
							+ SkillData.getValue(_type, _iz.getAddLevel(_type)) + "% " + getString(R.string.skill_ma_des3));
					// The next value starts on its own line here, while the other skills put
					// current and next on one line separated by spaces.
					_des.setFontColor(0xFFFFFF00).addText("\n" + getString(R.string.skill_des_next) + " ");
					_des.setFontColor(0xFFFFFFFF).addText(tempArrow2 + " " + getString(R.string.skill_ma_des2) + "  " 
							+ SkillData.getValue(_type,_iz.getAddLevel(_type) + 1) + "% " + getString(R.string.skill_ma_des3));					
					break;
				// SENIOR_HUNTER uses the added-level lookup with percentage values, matching
				// FATAL_BLOW apart from its magenta title.
				case ItemParam.SENIOR_HUNTER:
					_des.setFontColor(0xFFFF00FF).setFontSize(25).setShadow(true).addText(getString(R.string.skill_sh_name)+"\n");
					_des.setFontColor(Color.rgb(162, 164, 181)).setFontSize(20).addText(getString(R.string.skill_sh_des)+"\n");
					_des.setFontColor(0xFFFFFF00).addText(getString(R.string.skill_des_current));
					_des.setFontColor(0xFFFFFFFF).addText(" " + SkillData.getValue(_type, _iz.getAddLevel(_type)) + "%");	
					_des.setFontColor(0xFFFFFF00).addText("    " + getString(R.string.skill_des_next));
					_des.setFontColor(0xFFFFFFFF).addText(" " + SkillData.getValue(_type,_iz.getAddLevel(_type) + 1) + "%");
					break;
				// POISON_ARROW is the same added-level percentage pattern, with a green title.
				case ItemParam.POISON_ARROW:
					_des.setFontColor(0xFF00FF00).setFontSize(25).setShadow(true).addText(getString(R.string.skill_pa_name)+"\n");
					_des.setFontColor(Color.rgb(162, 164, 181)).setFontSize(20).addText(getString(R.string.skill_pa_des)+"\n");
					_des.setFontColor(0xFFFFFF00).addText(getString(R.string.skill_des_current));
					_des.setFontColor(0xFFFFFFFF).addText(" " + SkillData.getValue(_type, _iz.getAddLevel(_type)) + "%");	
					_des.setFontColor(0xFFFFFF00).addText("    " + getString(R.string.skill_des_next));
					_des.setFontColor(0xFFFFFFFF).addText(" " + SkillData.getValue(_type,_iz.getAddLevel(_type) + 1) + "%");
					break;
				// MANA_RESEARCH uses the WALL-style lookups without an added level, and it shows
				// plain numbers rather than percentages.
				case ItemParam.MANA_RESEARCH:
					_des.setFontColor(Color.rgb(255, 255, 0)).setFontSize(25).setShadow(true).addText(getString(R.string.skill_mr_name)+"\n");
					_des.setFontColor(Color.rgb(162, 164, 181)).setFontSize(20).addText(getString(R.string.skill_mr_des)+"\n");
					_des.setFontColor(0xFFFFFF00).addText(getString(R.string.skill_des_current));
					_des.setFontColor(0xFFFFFFFF).addText(" " + SkillData.getValue(_type));	
					_des.setFontColor(0xFFFFFF00).addText("    " + getString(R.string.skill_des_next));
					_des.setFontColor(0xFFFFFFFF).addText(" " + SkillData.getValue(_type, 1));
					break;
				// The three FIRE entries share a red title color and the same closing upgrade
				// text. Only the name and description resources differ between them, and the local
				// variable simply holds the title color.
				case ItemParam.FIRE_1:
					int tempFire;
					tempFire = 0xFFFF0000;
					_des.setFontColor(tempFire).setFontSize(25).setShadow(true).addText(getString(R.string.skill_fire1_name)+"\n");
					_des.setFontColor(Color.rgb(162, 164, 181)).setFontSize(20).addText(getString(R.string.skill_fire1_des)+"\n");	
					_des.setFontColor(0xFFFFFF00).addText(getString(R.string.skill_fire_upgrd_des));
					break;
				case ItemParam.FIRE_2:
					int tempFire2;
					tempFire2 = 0xFFFF0000;
					_des.setFontColor(tempFire2).setFontSize(25).setShadow(true).addText(getString(R.string.skill_fire2_name)+"\n");
					_des.setFontColor(Color.rgb(162, 164, 181)).setFontSize(20).addText(getString(R.string.skill_fire2_des)+"\n");	
					_des.setFontColor(0xFFFFFF00).addText(getString(R.string.skill_fire_upgrd_des));
					break;
				case ItemParam.FIRE_3:
					int tempFire3;
					tempFire3 = 0xFFFF0000;
					_des.setFontColor(tempFire3).setFontSize(25).setShadow(true).addText(getString(R.string.skill_fire3_name)+"\n");
					_des.setFontColor(Color.rgb(162, 164, 181)).setFontSize(20).addText(getString(R.string.skill_fire3_des)+"\n");	
					_des.setFontColor(0xFFFFFF00).addText(getString(R.string.skill_fire_upgrd_des));
					break;
				// The ICE entries follow the FIRE layout, with the blue title color and the ICE
				// upgrade text shared by all three.
				case ItemParam.ICE_1:
					int tempIce;
					tempIce = Color.rgb(12, 198, 237);
					_des.setFontColor(tempIce).setFontSize(25).setShadow(true).addText(getString(R.string.skill_ice1_name)+"\n");
					_des.setFontColor(Color.rgb(162, 164, 181)).setFontSize(20).addText(getString(R.string.skill_ice1_des)+"\n");	
					_des.setFontColor(0xFFFFFF00).addText(getString(R.string.skill_ice_upgrd_des));
					break;
				case ItemParam.ICE_2:
					int tempIce2;
					tempIce2 = Color.rgb(12, 198, 237);
					_des.setFontColor(tempIce2).setFontSize(25).setShadow(true).addText(getString(R.string.skill_ice2_name)+"\n");
					_des.setFontColor(Color.rgb(162, 164, 181)).setFontSize(20).addText(getString(R.string.skill_ice2_des)+"\n");	
					_des.setFontColor(0xFFFFFF00).addText(getString(R.string.skill_ice_upgrd_des));
					break;
				case ItemParam.ICE_3:
					int tempIce3;
					tempIce3 = Color.rgb(12, 198, 237);
					_des.setFontColor(tempIce3).setFontSize(25).setShadow(true).addText(getString(R.string.skill_ice3_name)+"\n");
					_des.setFontColor(Color.rgb(162, 164, 181)).setFontSize(20).addText(getString(R.string.skill_ice3_des)+"\n");	
					_des.setFontColor(0xFFFFFF00).addText(getString(R.string.skill_ice_upgrd_des));
					break;
				// The LIGHT entries follow the same layout, with a violet title color and the
				// LIGHT upgrade text shared by all three.
				case ItemParam.LIGHT_1:
					int tempLi1;
					tempLi1 = Color.rgb(117, 114, 233);
					_des.setFontColor(tempLi1).setFontSize(25).setShadow(true).addText(getString(R.string.skill_light1_name)+"\n");
					_des.setFontColor(Color.rgb(162, 164, 181)).setFontSize(20).addText(getString(R.string.skill_light1_des)+"\n");	
					_des.setFontColor(0xFFFFFF00).addText(getString(R.string.skill_light_upgrd_des));
					break;
				case ItemParam.LIGHT_2:
					int tempLi2;
					tempLi2 = Color.rgb(117, 114, 233);
					_des.setFontColor(tempLi2).setFontSize(25).setShadow(true).addText(getString(R.string.skill_light2_name)+"\n");
					_des.setFontColor(Color.rgb(162, 164, 181)).setFontSize(20).addText(getString(R.string.skill_light2_des)+"\n");	
					_des.setFontColor(0xFFFFFF00).addText(getString(R.string.skill_light_upgrd_des));
					break;
				case ItemParam.LIGHT_3:
					int tempLi3;
					tempLi3 = Color.rgb(117, 114, 233);
					_des.setFontColor(tempLi3).setFontSize(25).setShadow(true).addText(getString(R.string.skill_light3_name)+"\n");
					_des.setFontColor(Color.rgb(162, 164, 181)).setFontSize(20).addText(getString(R.string.skill_light3_des)+"\n");	
					_des.setFontColor(0xFFFFFF00).addText(getString(R.string.skill_light_upgrd_des));
					break;
				}
			}			
			// Clearing the flag after the build means later frames skip the rebuild. Without it,
			// every frame would reset the text and call getString again for every segment.
			_refreshFlag = false;
		}
	}
	
	/**
	 * Only records the request. The rebuild happens on the next draw, so if this is called several
	 * times between frames, only the last type is built. Calling it again with the same type
	 * forces a rebuild, which picks up any new SkillData, BowData or added-level values.
	 */
	public void setDesType(int type, boolean isBow){
		_isBowDes = isBow;
		_type = type;
		_refreshFlag = true;
	}
	/**
	 * The one text object that every description is written into and drawn from.
	 */
	private GLText _des;
	/**
	 * _refreshFlag marks a pending rebuild, and _isBowDes selects which switch interprets _type.
	 */
	private boolean _refreshFlag, _isBowDes;
	private ItemZone _iz;
	/**
	 * Each call resolves a resource through GameActivity.getContext(), so every rebuild performs
	 * one lookup per string segment.
	 */
	private String getString(int id){
		return GameActivity.getContext().getString(id);
	}
}
