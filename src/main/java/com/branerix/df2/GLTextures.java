/*
 * Builds the game's texture table: a block of int constants running from 0 to 663 with one per
 * image, and a constructor that hands the superclass's registerTextures a Texture array listing
 * those images in the same order. It also passes a list of PListInitData entries, each pairing an
 * atlas image with a .plist file. SimpleTexture entries carry a file name plus size numbers, while
 * PlistTexture entries carry only a frame name. Because constant values and array positions march
 * together, the constant for an image equals the position of its entry, as the trailing comments
 * on the SimpleTexture entries show. The atlas list is chosen from Param.language at the moment
 * the constructor runs.
 */
package com.branerix.df2;

import com.branerix.game.opengl.AbstractGLTextures;
import com.branerix.game.opengl.PListInitData;
import com.branerix.game.opengl.PlistTexture;
import com.branerix.game.opengl.SimpleTexture;
import com.branerix.game.opengl.Texture;

/**
 * Apart from the constructor, the class holds only public static final int constants, so callers
 * can use the constants without creating an instance. Building an instance runs the single
 * registerTextures call, which is where the texture data enters AbstractGLTextures. No other
 * members of the superclass are overridden here.
 */
public class GLTextures extends AbstractGLTextures {
	/**
	 * Values start at 0 and rise by exactly one from line to line with no gaps or repeats, ending
	 * at DISCOUNT_BG = 663. Entry 0 of the Texture array is arrow_agi_01.png, so this constant
	 * names the first entry. The same lockstep must hold for every later constant. Inserting or
	 * removing an array entry without renumbering would shift every following image away from its
	 * constant.
	 */
	public static final int ARROW_AGI_01 = 0;
	/**
	 * The AGI arrow frames occupy 0 through 8, so ARROW_AGI_0n equals n - 1. For example,
	 * ARROW_AGI_05 is 4.
	 */
	public static final int ARROW_AGI_02 = 1;
	public static final int ARROW_AGI_03 = 2;
	public static final int ARROW_AGI_04 = 3;
	public static final int ARROW_AGI_05 = 4;
	public static final int ARROW_AGI_06 = 5;
	public static final int ARROW_AGI_07 = 6;
	public static final int ARROW_AGI_08 = 7;
	/**
	 * Last of the nine AGI arrows. The ARROW_AGI_01 entry has size numbers 88,15,128,16. In the
	 * entries shown here, the third and fourth numbers are powers of two no smaller than the first
	 * two: 88 becomes 128 and 15 becomes 16.
	 */
	public static final int ARROW_AGI_09 = 8;
	/**
	 * ARROW_FINAL sits between the AGI and MUL groups, following the alphabetical order of the
	 * file names. As a result, ARROW_AGI_01 + 9 gives ARROW_FINAL, not a tenth AGI arrow.
	 */
	public static final int ARROW_FINAL = 9;
	/**
	 * The MUL arrows sit exactly 10 above their AGI counterparts, and each one reuses the size
	 * numbers of the AGI entry with the same suffix. For example, ARROW_AGI_04 = 3 and
	 * ARROW_MUL_04 = 13 both use 100,24,128,32.
	 */
	public static final int ARROW_MUL_01 = 10;
	public static final int ARROW_MUL_02 = 11;
	public static final int ARROW_MUL_03 = 12;
	public static final int ARROW_MUL_04 = 13;
	public static final int ARROW_MUL_05 = 14;
	public static final int ARROW_MUL_06 = 15;
	public static final int ARROW_MUL_07 = 16;
	public static final int ARROW_MUL_08 = 17;
	public static final int ARROW_MUL_09 = 18;
	/**
	 * ARROW_NORMAL falls between the MUL and POW groups and is the only arrow entry with the
	 * numbers 85,9,128,16.
	 */
	public static final int ARROW_NORMAL = 19;
	/**
	 * The POW arrows follow the same pattern 20 above AGI, so ARROW_POW_0n equals 19 + n. For
	 * example, ARROW_POW_09 is 28, the last arrow constant.
	 */
	public static final int ARROW_POW_01 = 20;
	public static final int ARROW_POW_02 = 21;
	public static final int ARROW_POW_03 = 22;
	public static final int ARROW_POW_04 = 23;
	public static final int ARROW_POW_05 = 24;
	public static final int ARROW_POW_06 = 25;
	public static final int ARROW_POW_07 = 26;
	public static final int ARROW_POW_08 = 27;
	public static final int ARROW_POW_09 = 28;
	/**
	 * The bow constants repeat the arrow layout shifted by 29, so each BOW_ value is the matching
	 * ARROW_ value plus 29. For example, ARROW_FINAL 9 becomes BOW_FINAL 38, and ARROW_POW_09 28
	 * becomes BOW_POW_09 57.
	 */
	public static final int BOW_AGI_01 = 29;
	public static final int BOW_AGI_02 = 30;
	public static final int BOW_AGI_03 = 31;
	public static final int BOW_AGI_04 = 32;
	public static final int BOW_AGI_05 = 33;
	public static final int BOW_AGI_06 = 34;
	public static final int BOW_AGI_07 = 35;
	public static final int BOW_AGI_08 = 36;
	public static final int BOW_AGI_09 = 37;
	/**
	 * BOW_FINAL uses 106,131,128,256. Like every bow entry, its third and fourth numbers are 128
	 * and 256, which cover widths up to 123 and heights up to 161 within the bow group.
	 */
	public static final int BOW_FINAL = 38;
	/**
	 * Each MUL bow reuses the size numbers of the AGI bow with the same suffix. For example,
	 * BOW_AGI_03 and BOW_MUL_03 both use 101,154,128,256.
	 */
	public static final int BOW_MUL_01 = 39;
	public static final int BOW_MUL_02 = 40;
	public static final int BOW_MUL_03 = 41;
	public static final int BOW_MUL_04 = 42;
	public static final int BOW_MUL_05 = 43;
	public static final int BOW_MUL_06 = 44;
	public static final int BOW_MUL_07 = 45;
	public static final int BOW_MUL_08 = 46;
	public static final int BOW_MUL_09 = 47;
	/**
	 * BOW_NORMAL is 48, sitting between the MUL and POW bows exactly as ARROW_NORMAL does among
	 * the arrows.
	 */
	public static final int BOW_NORMAL = 48;
	/**
	 * The POW bows complete the bow block. Their sizes match the AGI and MUL bows with the same
	 * suffix, so all three variants of a given level share one set of numbers.
	 */
	public static final int BOW_POW_01 = 49;
	public static final int BOW_POW_02 = 50;
	public static final int BOW_POW_03 = 51;
	public static final int BOW_POW_04 = 52;
	public static final int BOW_POW_05 = 53;
	public static final int BOW_POW_06 = 54;
	public static final int BOW_POW_07 = 55;
	public static final int BOW_POW_08 = 56;
	public static final int BOW_POW_09 = 57;
	/**
	 * Achievement logos are not contiguous: 58 to 64 here, 151 to 162 further down, and 599 to 609
	 * near the end. Code that walks a range of these constants must therefore stay inside one
	 * block. All achievement logo entries use 50,50,64,64.
	 */
	public static final int ACHIEVE_LOGO_CAST_0 = 58;
	public static final int ACHIEVE_LOGO_FIRE_1 = 59;
	public static final int ACHIEVE_LOGO_FIRE_2 = 60;
	public static final int ACHIEVE_LOGO_FIRE_3 = 61;
	/**
	 * GOLD_0 to GOLD_2 are 62 to 64, but ACHIEVE_LOGO_GOLD_3 is 599. Because of that split, GOLD_0
	 * + 3 gives 65 (ADFREE) rather than GOLD_3.
	 */
	public static final int ACHIEVE_LOGO_GOLD_0 = 62;
	public static final int ACHIEVE_LOGO_GOLD_1 = 63;
	public static final int ACHIEVE_LOGO_GOLD_2 = 64;
	/**
	 * ADFREE is the only entry with the numbers 48,48,64,64 and the second integer 5 outside the
	 * shop entries.
	 */
	public static final int ADFREE = 65;
	/**
	 * The ten BALL_LV3 frames, 66 to 75, are contiguous and all share 40,35,64,64. Frame n is
	 * therefore BALL_LV3_001 + n - 1; for example, frame 7 is 72.
	 */
	public static final int BALL_LV3_001 = 66;
	public static final int BALL_LV3_002 = 67;
	public static final int BALL_LV3_003 = 68;
	public static final int BALL_LV3_004 = 69;
	public static final int BALL_LV3_005 = 70;
	public static final int BALL_LV3_006 = 71;
	public static final int BALL_LV3_007 = 72;
	public static final int BALL_LV3_008 = 73;
	public static final int BALL_LV3_009 = 74;
	public static final int BALL_LV3_010 = 75;
	/**
	 * BG_LV1 to BG_LV3 are 76 to 78, but BG_LV0 is 462. A background for level k can be taken as
	 * BG_LV1 + k - 1 only for k from 1 to 3.
	 */
	public static final int BG_LV1 = 76;
	public static final int BG_LV2 = 77;
	public static final int BG_LV3 = 78;
	/**
	 * BLOOD_PANEL uses 260,70,512,128. The similar blood panel images near the end of the list,
	 * 611 to 614, have different numbers.
	 */
	public static final int BLOOD_PANEL = 79;
	/**
	 * BOSS_FIRE is the first constant whose entry is a PlistTexture. Such entries carry only a
	 * frame name and no size numbers in this file.
	 */
	public static final int BOSS_FIRE_0001 = 80;
	public static final int BOSS_FIRE_0002 = 81;
	public static final int BOSS_FIRE_0003 = 82;
	public static final int BOSS_FIRE_0004 = 83;
	/**
	 * The five BOSS_STORE frames, 84 to 88, use three-digit suffixes. The four BOSS_FIRE frames
	 * before them use four-digit suffixes.
	 */
	public static final int BOSS_STORE_001 = 84;
	public static final int BOSS_STORE_002 = 85;
	public static final int BOSS_STORE_003 = 86;
	public static final int BOSS_STORE_004 = 87;
	public static final int BOSS_STORE_005 = 88;
	/**
	 * STATS_WIN_FG uses 277,33,512,64. STATS_WIN_FG_KR at 651 repeats those exact numbers with a
	 * different file name.
	 */
	public static final int STATS_WIN_FG = 89;
	public static final int STATS_WIN_STAMP = 90;
	/**
	 * This block begins at frame 0002, because ZZ_TOUSHICHE_ATTACK_0001 is 202, far away. The
	 * attack frames are therefore 202 followed by 91 to 95, so the first frame plus an offset does
	 * not reach the rest.
	 */
	public static final int ZZ_TOUSHICHE_ATTACK_0002 = 91;
	public static final int ZZ_TOUSHICHE_ATTACK_0003 = 92;
	public static final int ZZ_TOUSHICHE_ATTACK_0004 = 93;
	public static final int ZZ_TOUSHICHE_ATTACK_0005 = 94;
	public static final int ZZ_TOUSHICHE_ATTACK_0006 = 95;
	/**
	 * The four ZZ_TOUSHICHE death frames, 96 to 99, are contiguous, so death frame n is 95 + n.
	 */
	public static final int ZZ_TOUSHICHE_DEATH_0001 = 96;
	public static final int ZZ_TOUSHICHE_DEATH_0002 = 97;
	public static final int ZZ_TOUSHICHE_DEATH_0003 = 98;
	public static final int ZZ_TOUSHICHE_DEATH_0004 = 99;
	/**
	 * The three ZZ_TOUSHICHE run frames, 100 to 102, are contiguous and end the block of this
	 * name.
	 */
	public static final int ZZ_TOUSHICHE_RUN_0001 = 100;
	public static final int ZZ_TOUSHICHE_RUN_0002 = 101;
	public static final int ZZ_TOUSHICHE_RUN_0003 = 102;
	/**
	 * The music off/on pair (103 and 104) uses 43,38,64,64. The sound pair at 126 and 127 uses
	 * 44,40,64,64.
	 */
	public static final int ZZZ_BUTTON_MUSIC_OFF = 103;
	public static final int ZZZ_BUTTON_MUSIC_ON = 104;
	/**
	 * The six BURN frames, 105 to 110, are PlistTexture entries with contiguous values, so frame n
	 * is 104 + n.
	 */
	public static final int BURN_0001 = 105;
	public static final int BURN_0002 = 106;
	public static final int BURN_0003 = 107;
	public static final int BURN_0004 = 108;
	public static final int BURN_0005 = 109;
	public static final int BURN_0006 = 110;
	/**
	 * STATS_ONLINE_BG loads a .jpg with 800,480,1024,512. That same set of numbers recurs for
	 * COVER, GAMEOVER_BG, PAUSE_BG, SHOP_BG, STATS_BG and the HELP screens.
	 */
	public static final int STATS_ONLINE_BG = 111;
	public static final int STATS_TALK_FRAME = 112;
	/**
	 * BUTTON_ADDMANA is 64,64,64,64, so its first and second pairs match.
	 */
	public static final int BUTTON_ADDMANA = 113;
	/**
	 * The four STATS_PIECE_ entries (114 to 117) all use 349,33,512,64. Their _KR counterparts at
	 * 653 to 655 cover only BONUS, KILLS and LIFE, not XP.
	 */
	public static final int STATS_PIECE_BONUS = 114;
	public static final int STATS_PIECE_KILLS = 115;
	public static final int STATS_PIECE_LIFE = 116;
	public static final int STATS_PIECE_XP = 117;
	/**
	 * Pressed and released pairs place DOWN one below UP, so BUTTON_HOME_UP equals
	 * BUTTON_HOME_DOWN + 1. The same ordering holds for the resume, retry, upgrade, cover,
	 * research, shop and report buttons.
	 */
	public static final int BUTTON_HOME_DOWN = 118;
	public static final int BUTTON_HOME_UP = 119;
	/**
	 * STATS_FAILED_FG uses 230,32,256,32, where the second pair has equal heights.
	 * STATS_FAILED_FG_KR at 652 repeats those numbers.
	 */
	public static final int STATS_FAILED_FG = 120;
	public static final int STATS_LOCAL_BG = 121;
	public static final int BUTTON_RESUME_DOWN = 122;
	public static final int BUTTON_RESUME_UP = 123;
	public static final int BUTTON_RETRY_DOWN = 124;
	public static final int BUTTON_RETRY_UP = 125;
	/**
	 * BUTTON_SOUND_OFF is 126 and BUTTON_SOUND_ON is 127, so OFF precedes ON, the same order as
	 * the ZZZ_BUTTON_MUSIC pair.
	 */
	public static final int BUTTON_SOUND_OFF = 126;
	public static final int BUTTON_SOUND_ON = 127;
	/**
	 * BUTTON_UPGRADE_DOWN and BUTTON_UPGRADE_UP use 144,36,256,64, as do RESEARCH_BUTTON_BUY and
	 * the _KR upgrade pair at 643 and 644.
	 */
	public static final int BUTTON_UPGRADE_DOWN = 128;
	public static final int BUTTON_UPGRADE_UP = 129;
	/**
	 * COIN loads coin.png with 26,27,32,32.
	 */
	public static final int COIN = 130;
	/**
	 * COVER loads cover.jpg. COVER_KR at 633 uses the same numbers with its own file name.
	 */
	public static final int COVER = 131;
	public static final int COVER_BUTTON_HONOR_DOWN = 132;
	public static final int COVER_BUTTON_HONOR_UP = 133;
	public static final int COVER_BUTTON_MORE_DOWN = 134;
	public static final int COVER_BUTTON_MORE_UP = 135;
	/**
	 * COVER_BUTTON_SHARE_DOWN and COVER_BUTTON_SHARE_UP are built from the same file name,
	 * cover_button_share.png, with the same numbers. Unlike the other cover button pairs, they
	 * therefore refer to one image under two positions.
	 */
	public static final int COVER_BUTTON_SHARE_DOWN = 136;
	public static final int COVER_BUTTON_SHARE_UP = 137;
	public static final int COVER_BUTTON_START_DOWN = 138;
	public static final int COVER_BUTTON_START_UP = 139;
	/**
	 * COVER_LOGO's entry is coin.png with the same arguments as COIN at 130. Two positions in the
	 * array hold separate SimpleTexture objects made from identical data.
	 */
	public static final int COVER_LOGO = 140;
	/**
	 * CRITICAL_HIT is the only SimpleTexture in the list whose second integer is 0. That is also
	 * the value used by every PListInitData entry.
	 */
	public static final int CRITICAL_HIT = 141;
	/**
	 * The DH_LOGO_DH_01 to _05 entries load load_logo1.png to load_logo5.png. The file names do
	 * not repeat the constant names, so look up these images by the file names in the array.
	 */
	public static final int DH_LOGO_DH_01 = 142;
	public static final int DH_LOGO_DH_02 = 143;
	public static final int DH_LOGO_DH_03 = 144;
	public static final int DH_LOGO_DH_04 = 145;
	public static final int DH_LOGO_DH_05 = 146;
	/**
	 * DH_LOGO_DH_LIGHT uses 250,287,256,512. There, 287 is covered by 512 rather than 256 because
	 * 287 is larger than 256.
	 */
	public static final int DH_LOGO_DH_LIGHT = 147;
	public static final int DH_LOGO_GAMES = 148;
	public static final int DH_LOGO_GAMES_LIGHT = 149;
	public static final int DH_LOGO_LINE = 150;
	/**
	 * The second achievement logo block, 151 to 162, holds RING_1 to RING_4, STAGE_0 to STAGE_3
	 * and STONE_0 to STONE_3. The RING group starts at suffix 1, while STAGE and STONE start at 0.
	 */
	public static final int ACHIEVE_LOGO_RING_1 = 151;
	public static final int ACHIEVE_LOGO_RING_2 = 152;
	public static final int ACHIEVE_LOGO_RING_3 = 153;
	public static final int ACHIEVE_LOGO_RING_4 = 154;
	public static final int ACHIEVE_LOGO_STAGE_0 = 155;
	public static final int ACHIEVE_LOGO_STAGE_1 = 156;
	public static final int ACHIEVE_LOGO_STAGE_2 = 157;
	public static final int ACHIEVE_LOGO_STAGE_3 = 158;
	public static final int ACHIEVE_LOGO_STONE_0 = 159;
	public static final int ACHIEVE_LOGO_STONE_1 = 160;
	public static final int ACHIEVE_LOGO_STONE_2 = 161;
	public static final int ACHIEVE_LOGO_STONE_3 = 162;
	/**
	 * ACHIEVE_PANEL_BG uses 466,219,512,256. CONNECT_FRAME at 464 uses the same four numbers.
	 */
	public static final int ACHIEVE_PANEL_BG = 163;
	/**
	 * ACHIEVE_PIECE is 8,20,8,32. Z_ACHIEVE_PIECE at 583 has identical numbers but a different
	 * second integer: 6 instead of 4.
	 */
	public static final int ACHIEVE_PIECE = 164;
	public static final int ACHIEVE_PIECE_BG = 165;
	public static final int ACHIEVE_PIECE_FRAME = 166;
	/**
	 * EX_PANEL uses 257,22,512,32, while Z_EX_PANEL at 589 uses 197,22,256,32. The two panels are
	 * sized differently even though their pieces at 168 to 169 and 590 to 591 match at 4,15,4,16.
	 */
	public static final int EX_PANEL = 167;
	public static final int EX_PIECE = 168;
	public static final int EX_PIECE_BG = 169;
	/**
	 * DUYANGUAI frames are grouped as 12 attack (170 to 181), 10 death (182 to 191), 1 DONG (192)
	 * and 8 run (193 to 200). Within each group, frame n is the first value plus n - 1.
	 */
	public static final int DUYANGUAI_ATTACK_HUANG_0001 = 170;
	public static final int DUYANGUAI_ATTACK_HUANG_0002 = 171;
	public static final int DUYANGUAI_ATTACK_HUANG_0003 = 172;
	public static final int DUYANGUAI_ATTACK_HUANG_0004 = 173;
	public static final int DUYANGUAI_ATTACK_HUANG_0005 = 174;
	public static final int DUYANGUAI_ATTACK_HUANG_0006 = 175;
	public static final int DUYANGUAI_ATTACK_HUANG_0007 = 176;
	public static final int DUYANGUAI_ATTACK_HUANG_0008 = 177;
	public static final int DUYANGUAI_ATTACK_HUANG_0009 = 178;
	public static final int DUYANGUAI_ATTACK_HUANG_0010 = 179;
	public static final int DUYANGUAI_ATTACK_HUANG_0011 = 180;
	public static final int DUYANGUAI_ATTACK_HUANG_0012 = 181;
	public static final int DUYANGUAI_DEATH_HUANG_0001 = 182;
	public static final int DUYANGUAI_DEATH_HUANG_0002 = 183;
	public static final int DUYANGUAI_DEATH_HUANG_0003 = 184;
	public static final int DUYANGUAI_DEATH_HUANG_0004 = 185;
	public static final int DUYANGUAI_DEATH_HUANG_0005 = 186;
	public static final int DUYANGUAI_DEATH_HUANG_0006 = 187;
	public static final int DUYANGUAI_DEATH_HUANG_0007 = 188;
	public static final int DUYANGUAI_DEATH_HUANG_0008 = 189;
	public static final int DUYANGUAI_DEATH_HUANG_0009 = 190;
	public static final int DUYANGUAI_DEATH_HUANG_0010 = 191;
	/**
	 * DUYANGUAI_DONG_HUANG_0001 is a single frame with no 0002, so it stands alone between the
	 * death and run groups.
	 */
	public static final int DUYANGUAI_DONG_HUANG_0001 = 192;
	public static final int DUYANGUAI_RUN_HUANG_0001 = 193;
	public static final int DUYANGUAI_RUN_HUANG_0002 = 194;
	public static final int DUYANGUAI_RUN_HUANG_0003 = 195;
	public static final int DUYANGUAI_RUN_HUANG_0004 = 196;
	public static final int DUYANGUAI_RUN_HUANG_0005 = 197;
	public static final int DUYANGUAI_RUN_HUANG_0006 = 198;
	public static final int DUYANGUAI_RUN_HUANG_0007 = 199;
	public static final int DUYANGUAI_RUN_HUANG_0008 = 200;
	/**
	 * EQUIP_COVER_BG breaks up the animation constants. Its entry is a .png with 800,480,1024,512,
	 * unlike most of the other background images, which are .jpg.
	 */
	public static final int EQUIP_COVER_BG = 201;
	/**
	 * The first ZZ_TOUSHICHE attack frame lands at 202, between EQUIP_COVER_BG and FIRE_BALL_0001.
	 * The array matches this by placing zz_toushiche_attack_0001.png right after
	 * equip_cover_bg.png.
	 */
	public static final int ZZ_TOUSHICHE_ATTACK_0001 = 202;
	public static final int FIRE_BALL_0001 = 203;
	public static final int FIRE_BALL_0002 = 204;
	public static final int FIRE_BALL_0003 = 205;
	public static final int FIRE_BALL_0004 = 206;
	/**
	 * The ten FIRE_BLAST frames, 207 to 216, use two-digit suffixes. Frame n is 206 + n; for
	 * example, FIRE_BLAST_10 is 216.
	 */
	public static final int FIRE_BLAST_01 = 207;
	public static final int FIRE_BLAST_02 = 208;
	public static final int FIRE_BLAST_03 = 209;
	public static final int FIRE_BLAST_04 = 210;
	public static final int FIRE_BLAST_05 = 211;
	public static final int FIRE_BLAST_06 = 212;
	public static final int FIRE_BLAST_07 = 213;
	public static final int FIRE_BLAST_08 = 214;
	public static final int FIRE_BLAST_09 = 215;
	public static final int FIRE_BLAST_10 = 216;
	/**
	 * FIRE_DEVIL and FIRE_DEVIL_BLAST each have six contiguous frames, 217 to 222 and 223 to 228,
	 * so the blast frame matching devil frame k is k + 6.
	 */
	public static final int FIRE_DEVIL_0001 = 217;
	public static final int FIRE_DEVIL_0002 = 218;
	public static final int FIRE_DEVIL_0003 = 219;
	public static final int FIRE_DEVIL_0004 = 220;
	public static final int FIRE_DEVIL_0005 = 221;
	public static final int FIRE_DEVIL_0006 = 222;
	public static final int FIRE_DEVIL_BLAST_0001 = 223;
	public static final int FIRE_DEVIL_BLAST_0002 = 224;
	public static final int FIRE_DEVIL_BLAST_0003 = 225;
	public static final int FIRE_DEVIL_BLAST_0004 = 226;
	public static final int FIRE_DEVIL_BLAST_0005 = 227;
	public static final int FIRE_DEVIL_BLAST_0006 = 228;
	/**
	 * GAMEOVER_BG is a .jpg while GAMEOVER_TIPS and GAMEOVER_WORD are .png. All three share the
	 * second integer 6.
	 */
	public static final int GAMEOVER_BG = 229;
	public static final int GAMEOVER_TIPS = 230;
	public static final int GAMEOVER_WORD = 231;
	/**
	 * The four research buy and equip buttons, 232 to 235, are mirrored by
	 * RESEARCH_BUTTON_BUY_DOWN_KR and the following entries at 645 to 648, with identical numbers.
	 */
	public static final int RESEARCH_BUTTON_BUY_DOWN = 232;
	public static final int RESEARCH_BUTTON_BUY_UP = 233;
	public static final int RESEARCH_BUTTON_EQUIP_DOWN = 234;
	public static final int RESEARCH_BUTTON_EQUIP_UP = 235;
	public static final int ACHIEVE_BG_PANEL = 236;
	/**
	 * BUTTON_START_DOWN and BUTTON_START_UP use 162,60,256,64, while Z_BUTTON_START_DOWN and
	 * Z_BUTTON_START_UP at 586 to 587 use 151,52,256,64. The two start button pairs are therefore
	 * sized differently.
	 */
	public static final int BUTTON_START_DOWN = 237;
	public static final int BUTTON_START_UP = 238;
	/**
	 * Icon groups are scattered: ICON_NORMAL 239, ICON_POW 240 to 248, ICON_SELECT 249, ICON_LOCK
	 * 258, ICON_MULTI 259 to 267, ICON_SUPER 268, ICON_AGI 391 to 399, and ICON_FIRE/ICE/LIGHT 400
	 * to 408. Because of this, an icon for a given level must be found within its own group.
	 */
	public static final int ICON_NORMAL = 239;
	/**
	 * ICON_POW_0n equals 239 + n. For example, ICON_POW_01 is 240, directly after ICON_NORMAL.
	 */
	public static final int ICON_POW_01 = 240;
	public static final int ICON_POW_02 = 241;
	public static final int ICON_POW_03 = 242;
	public static final int ICON_POW_04 = 243;
	public static final int ICON_POW_05 = 244;
	public static final int ICON_POW_06 = 245;
	public static final int ICON_POW_07 = 246;
	public static final int ICON_POW_08 = 247;
	public static final int ICON_POW_09 = 248;
	public static final int ICON_SELECT = 249;
	/**
	 * The eight ICE_PITON frames, 250 to 257, sit between ICON_SELECT and ICON_LOCK, following the
	 * alphabetical order of their file names.
	 */
	public static final int ICE_PITON_001 = 250;
	public static final int ICE_PITON_002 = 251;
	public static final int ICE_PITON_003 = 252;
	public static final int ICE_PITON_004 = 253;
	public static final int ICE_PITON_005 = 254;
	public static final int ICE_PITON_006 = 255;
	public static final int ICE_PITON_007 = 256;
	public static final int ICE_PITON_008 = 257;
	public static final int ICON_LOCK = 258;
	/**
	 * ICON_MULTI_0n equals 258 + n. For example, ICON_MULTI_09 is 267.
	 */
	public static final int ICON_MULTI_01 = 259;
	public static final int ICON_MULTI_02 = 260;
	public static final int ICON_MULTI_03 = 261;
	public static final int ICON_MULTI_04 = 262;
	public static final int ICON_MULTI_05 = 263;
	public static final int ICON_MULTI_06 = 264;
	public static final int ICON_MULTI_07 = 265;
	public static final int ICON_MULTI_08 = 266;
	public static final int ICON_MULTI_09 = 267;
	public static final int ICON_SUPER = 268;
	/**
	 * The JIELINGQISHI_ATTACK1 values follow string order of the suffixes, not numeric order: _1
	 * is 269, _10 is 270, and _2 is 271. Stepping from JIELINGQISHI_ATTACK1_1 by 1 therefore
	 * reaches frame 10 before frame 2, and frame n for n from 2 to 9 is 269 + n.
	 */
	public static final int JIELINGQISHI_ATTACK1_1 = 269;
	public static final int JIELINGQISHI_ATTACK1_10 = 270;
	public static final int JIELINGQISHI_ATTACK1_2 = 271;
	public static final int JIELINGQISHI_ATTACK1_3 = 272;
	public static final int JIELINGQISHI_ATTACK1_4 = 273;
	public static final int JIELINGQISHI_ATTACK1_5 = 274;
	public static final int JIELINGQISHI_ATTACK1_6 = 275;
	public static final int JIELINGQISHI_ATTACK1_7 = 276;
	public static final int JIELINGQISHI_ATTACK1_8 = 277;
	public static final int JIELINGQISHI_ATTACK1_9 = 278;
	/**
	 * ATTACK2 has the same ordering: _1 is 279, then _10, _11 and _12 at 280 to 282, then _2 at
	 * 283. Frame n for n from 2 to 9 is 281 + n.
	 */
	public static final int JIELINGQISHI_ATTACK2_1 = 279;
	public static final int JIELINGQISHI_ATTACK2_10 = 280;
	public static final int JIELINGQISHI_ATTACK2_11 = 281;
	public static final int JIELINGQISHI_ATTACK2_12 = 282;
	public static final int JIELINGQISHI_ATTACK2_2 = 283;
	public static final int JIELINGQISHI_ATTACK2_3 = 284;
	public static final int JIELINGQISHI_ATTACK2_4 = 285;
	public static final int JIELINGQISHI_ATTACK2_5 = 286;
	public static final int JIELINGQISHI_ATTACK2_6 = 287;
	public static final int JIELINGQISHI_ATTACK2_7 = 288;
	public static final int JIELINGQISHI_ATTACK2_8 = 289;
	public static final int JIELINGQISHI_ATTACK2_9 = 290;
	/**
	 * The dead frames _1 to _9 and the run frames _1 to _6 are single-digit suffixes, so these two
	 * groups are in numeric order. DEAD frame n is 290 + n, and RUN frame n is 299 + n.
	 */
	public static final int JIELINGQISHI_DEAD_1 = 291;
	public static final int JIELINGQISHI_DEAD_2 = 292;
	public static final int JIELINGQISHI_DEAD_3 = 293;
	public static final int JIELINGQISHI_DEAD_4 = 294;
	public static final int JIELINGQISHI_DEAD_5 = 295;
	public static final int JIELINGQISHI_DEAD_6 = 296;
	public static final int JIELINGQISHI_DEAD_7 = 297;
	public static final int JIELINGQISHI_DEAD_8 = 298;
	public static final int JIELINGQISHI_DEAD_9 = 299;
	public static final int JIELINGQISHI_RUN_1 = 300;
	public static final int JIELINGQISHI_RUN_2 = 301;
	public static final int JIELINGQISHI_RUN_3 = 302;
	public static final int JIELINGQISHI_RUN_4 = 303;
	public static final int JIELINGQISHI_RUN_5 = 304;
	public static final int JIELINGQISHI_RUN_6 = 305;
	/**
	 * RESEARCH_WALL_LINE uses 331,228,512,256. It is unrelated to the JIELINGQISHI block it
	 * follows and to RESEARCH_DEFENDER_LINE at 503.
	 */
	public static final int RESEARCH_WALL_LINE = 306;
	/**
	 * The six LEVELUP_STAR frames, 307 to 312, share 414,166,512,256, so frame n is 306 + n.
	 */
	public static final int LEVELUP_STAR_1 = 307;
	public static final int LEVELUP_STAR_2 = 308;
	public static final int LEVELUP_STAR_3 = 309;
	public static final int LEVELUP_STAR_4 = 310;
	public static final int LEVELUP_STAR_5 = 311;
	public static final int LEVELUP_STAR_6 = 312;
	/**
	 * The six LIGHT_STRIKE frames, 313 to 318, are PlistTexture entries in numeric order.
	 */
	public static final int LIGHT_STRIKE_1 = 313;
	public static final int LIGHT_STRIKE_2 = 314;
	public static final int LIGHT_STRIKE_3 = 315;
	public static final int LIGHT_STRIKE_4 = 316;
	public static final int LIGHT_STRIKE_5 = 317;
	public static final int LIGHT_STRIKE_6 = 318;
	/**
	 * The LOGO_ block runs from 319 to 342 as PlistTexture entries. Within that block,
	 * LOGO_MAGIC_POWER to LOGO_SPLASH come before LOGO_AGILITY, so the block is not in
	 * alphabetical order. LOGO_BURN, LOGO_ENTANGLING_LAVA and LOGO_LAVA_MOAT are separate at 431
	 * to 433.
	 */
	public static final int LOGO_MAGIC_POWER = 319;
	public static final int LOGO_MANA_RESEARCH = 320;
	public static final int LOGO_POISONED_ARROW = 321;
	public static final int LOGO_SENIOR_HUNTER = 322;
	public static final int LOGO_SPLASH = 323;
	public static final int LOGO_AGILITY = 324;
	public static final int LOGO_CITY_WALL = 325;
	public static final int LOGO_DEFENDER = 326;
	public static final int LOGO_FATAL_BLOW = 327;
	/**
	 * LOGO_FIRE_n, LOGO_ICE_n and LOGO_LIGHT_n each run 1 to 3 in consecutive values. For example,
	 * LOGO_ICE_2 is LOGO_FIRE_2 + 3.
	 */
	public static final int LOGO_FIRE_1 = 328;
	public static final int LOGO_FIRE_2 = 329;
	public static final int LOGO_FIRE_3 = 330;
	public static final int LOGO_ICE_1 = 331;
	public static final int LOGO_ICE_2 = 332;
	public static final int LOGO_ICE_3 = 333;
	public static final int LOGO_LIGHT_1 = 334;
	public static final int LOGO_LIGHT_2 = 335;
	public static final int LOGO_LIGHT_3 = 336;
	public static final int LOGO_LOCKED = 337;
	public static final int LOGO_MAGIC_TOWER = 338;
	public static final int LOGO_MULTIPLE_ARROWS = 339;
	public static final int LOGO_POWER_SHOT = 340;
	public static final int LOGO_SELECT = 341;
	public static final int LOGO_STRENGTH = 342;
	/**
	 * Magic buttons for ELECT, FIRE and ICE each have three variants in consecutive values: the
	 * base name, then 2 and 3. All of them use 80,81,128,128, while MAGIC_BUTTON_FLASH at 349 uses
	 * 94,88,128,128.
	 */
	public static final int MAGIC_BUTTON_ELECT = 343;
	public static final int MAGIC_BUTTON_ELECT2 = 344;
	public static final int MAGIC_BUTTON_ELECT3 = 345;
	public static final int MAGIC_BUTTON_FIRE = 346;
	public static final int MAGIC_BUTTON_FIRE2 = 347;
	public static final int MAGIC_BUTTON_FIRE3 = 348;
	public static final int MAGIC_BUTTON_FLASH = 349;
	public static final int MAGIC_BUTTON_ICE = 350;
	public static final int MAGIC_BUTTON_ICE2 = 351;
	public static final int MAGIC_BUTTON_ICE3 = 352;
	/**
	 * MAGIC_BUTTON_LOCK and the two LOWMANA images share 80,81,128,128 with the element buttons.
	 */
	public static final int MAGIC_BUTTON_LOCK = 353;
	public static final int MAGIC_BUTTON_LOWMANA_BG = 354;
	public static final int MAGIC_BUTTON_LOWMANA_WORD = 355;
	/**
	 * MAGIC_CD is 78,77,128,128, slightly smaller in the first pair than the magic buttons.
	 */
	public static final int MAGIC_CD = 356;
	/**
	 * ZZ_TOUSHICHE stand frames 0002 to 0006 are 357 to 361, while frame 0001 is 610. Stand frame
	 * n for n from 2 to 6 is 355 + n.
	 */
	public static final int ZZ_TOUSHICHE_STAND_0002 = 357;
	public static final int ZZ_TOUSHICHE_STAND_0003 = 358;
	public static final int ZZ_TOUSHICHE_STAND_0004 = 359;
	public static final int ZZ_TOUSHICHE_STAND_0005 = 360;
	public static final int ZZ_TOUSHICHE_STAND_0006 = 361;
	/**
	 * The five ZZ_STONE frames, 362 to 366, are contiguous PlistTexture entries with three-digit
	 * suffixes.
	 */
	public static final int ZZ_STONE_001 = 362;
	public static final int ZZ_STONE_002 = 363;
	public static final int ZZ_STONE_003 = 364;
	public static final int ZZ_STONE_004 = 365;
	public static final int ZZ_STONE_005 = 366;
	/**
	 * MAGIC_RING is a PlistTexture, while MANA_STONE right after it is a SimpleTexture with
	 * 27,30,32,32.
	 */
	public static final int MAGIC_RING = 367;
	public static final int MANA_STONE = 368;
	/**
	 * The MANZUTU constants hold 6 attack frames (369 to 374), 1 DONG (375) and 6 run frames (376
	 * to 381). The death frames that follow carry the prefix MAZUTU, matching their file names
	 * mazutu_death_hong_*.png.
	 */
	public static final int MANZUTU_ATTACK_HONG_0001 = 369;
	public static final int MANZUTU_ATTACK_HONG_0002 = 370;
	public static final int MANZUTU_ATTACK_HONG_0003 = 371;
	public static final int MANZUTU_ATTACK_HONG_0004 = 372;
	public static final int MANZUTU_ATTACK_HONG_0005 = 373;
	public static final int MANZUTU_ATTACK_HONG_0006 = 374;
	public static final int MANZUTU_DONG_HONG_0001 = 375;
	public static final int MANZUTU_RUN_HONG_0001 = 376;
	public static final int MANZUTU_RUN_HONG_0002 = 377;
	public static final int MANZUTU_RUN_HONG_0003 = 378;
	public static final int MANZUTU_RUN_HONG_0004 = 379;
	public static final int MANZUTU_RUN_HONG_0005 = 380;
	public static final int MANZUTU_RUN_HONG_0006 = 381;
	/**
	 * The seven MAZUTU death frames, 382 to 388, are contiguous, so frame n is 381 + n.
	 */
	public static final int MAZUTU_DEATH_HONG_0001 = 382;
	public static final int MAZUTU_DEATH_HONG_0002 = 383;
	public static final int MAZUTU_DEATH_HONG_0003 = 384;
	public static final int MAZUTU_DEATH_HONG_0004 = 385;
	public static final int MAZUTU_DEATH_HONG_0005 = 386;
	public static final int MAZUTU_DEATH_HONG_0006 = 387;
	public static final int MAZUTU_DEATH_HONG_0007 = 388;
	/**
	 * MONSTER_BLOOD_FRAME uses 62,4,64,4, and Z_MONSTER_BLOOD_PIECE at 593 uses 4,4,4,4.
	 */
	public static final int MONSTER_BLOOD_FRAME = 389;
	public static final int MONSTER_LOGO = 390;
	/**
	 * ICON_AGI_0n equals 390 + n. For example, ICON_AGI_01 is 391, directly after MONSTER_LOGO, so
	 * it lies far from the other arrow icons at 239 to 268.
	 */
	public static final int ICON_AGI_01 = 391;
	public static final int ICON_AGI_02 = 392;
	public static final int ICON_AGI_03 = 393;
	public static final int ICON_AGI_04 = 394;
	public static final int ICON_AGI_05 = 395;
	public static final int ICON_AGI_06 = 396;
	public static final int ICON_AGI_07 = 397;
	public static final int ICON_AGI_08 = 398;
	public static final int ICON_AGI_09 = 399;
	/**
	 * ICON_FIRE_01 to ICON_LIGHT_03 are nine consecutive values. Level k of FIRE, ICE and LIGHT is
	 * 399 + k, 402 + k and 405 + k.
	 */
	public static final int ICON_FIRE_01 = 400;
	public static final int ICON_FIRE_02 = 401;
	public static final int ICON_FIRE_03 = 402;
	public static final int ICON_ICE_01 = 403;
	public static final int ICON_ICE_02 = 404;
	public static final int ICON_ICE_03 = 405;
	public static final int ICON_LIGHT_01 = 406;
	public static final int ICON_LIGHT_02 = 407;
	public static final int ICON_LIGHT_03 = 408;
	/**
	 * RESEARCH_MAGIC_LINE uses 600,194,1024,256, and RESEARCH_DEFENDER_LINE at 503 uses
	 * 599,192,1024,256.
	 */
	public static final int RESEARCH_MAGIC_LINE = 409;
	/**
	 * The ten NORMAL frames, 410 to 419, share 65,74,128,128, so frame n is 409 + n.
	 */
	public static final int NORMAL_001 = 410;
	public static final int NORMAL_002 = 411;
	public static final int NORMAL_003 = 412;
	public static final int NORMAL_004 = 413;
	public static final int NORMAL_005 = 414;
	public static final int NORMAL_006 = 415;
	public static final int NORMAL_007 = 416;
	public static final int NORMAL_008 = 417;
	public static final int NORMAL_009 = 418;
	public static final int NORMAL_010 = 419;
	/**
	 * NORMAL_LV1 to NORMAL_LV3 differ in size: 31,29,32,32 for LV1, then 46,55,64,64 and
	 * 46,46,64,64.
	 */
	public static final int NORMAL_LV1 = 420;
	public static final int NORMAL_LV2 = 421;
	public static final int NORMAL_LV3 = 422;
	/**
	 * The research MAGIC and WALL buttons, 423 to 426, share 78,74,128,128 with the BOW and
	 * DEFENDER research buttons at 483 to 484 and 487 to 488.
	 */
	public static final int RESEARCH_BUTTON_MAGIC_DOWN = 423;
	public static final int RESEARCH_BUTTON_MAGIC_UP = 424;
	public static final int RESEARCH_BUTTON_WALL_DOWN = 425;
	public static final int RESEARCH_BUTTON_WALL_UP = 426;
	/**
	 * MODE_BATTLE (427) and MODE_SINGLE (430) are separated by the two DH_LOGO entries at 428 to
	 * 429.
	 */
	public static final int MODE_BATTLE = 427;
	public static final int DH_LOGO_DROIDHEN = 428;
	/**
	 * DH_LOGO_DROIDHEN_LIGHT uses 513,63,1024,64. A first number of 513 exceeds 512, so the
	 * power-of-two pattern lands on 1024.
	 */
	public static final int DH_LOGO_DROIDHEN_LIGHT = 429;
	public static final int MODE_SINGLE = 430;
	/**
	 * These three LOGO_ PlistTexture entries extend the logo set at 319 to 342 but are not
	 * adjacent to it.
	 */
	public static final int LOGO_BURN = 431;
	public static final int LOGO_ENTANGLING_LAVA = 432;
	public static final int LOGO_LAVA_MOAT = 433;
	/**
	 * PAUSE_BG uses 800,480,1024,512, and PAUSE_BUTTON uses 50,50,64,64, the same numbers as
	 * BUTTON_BATTLE_HOME at 632.
	 */
	public static final int PAUSE_BG = 434;
	public static final int PAUSE_BUTTON = 435;
	/**
	 * QUANJINIAO frames are grouped as 10 attack (436 to 445), 3 dead (446 to 448), 1 DONG (449)
	 * and 6 run (450 to 455).
	 */
	public static final int QUANJINIAO_ATTACK_LAN_0001 = 436;
	public static final int QUANJINIAO_ATTACK_LAN_0002 = 437;
	public static final int QUANJINIAO_ATTACK_LAN_0003 = 438;
	public static final int QUANJINIAO_ATTACK_LAN_0004 = 439;
	public static final int QUANJINIAO_ATTACK_LAN_0005 = 440;
	public static final int QUANJINIAO_ATTACK_LAN_0006 = 441;
	public static final int QUANJINIAO_ATTACK_LAN_0007 = 442;
	public static final int QUANJINIAO_ATTACK_LAN_0008 = 443;
	public static final int QUANJINIAO_ATTACK_LAN_0009 = 444;
	public static final int QUANJINIAO_ATTACK_LAN_0010 = 445;
	public static final int QUANJINIAO_DEAD_LAN_0001 = 446;
	public static final int QUANJINIAO_DEAD_LAN_0002 = 447;
	public static final int QUANJINIAO_DEAD_LAN_0003 = 448;
	public static final int QUANJINIAO_DONG_LAN_0001 = 449;
	public static final int QUANJINIAO_RUN_LAN_0001 = 450;
	public static final int QUANJINIAO_RUN_LAN_0002 = 451;
	public static final int QUANJINIAO_RUN_LAN_0003 = 452;
	public static final int QUANJINIAO_RUN_LAN_0004 = 453;
	public static final int QUANJINIAO_RUN_LAN_0005 = 454;
	public static final int QUANJINIAO_RUN_LAN_0006 = 455;
	/**
	 * RESEARCH_BG is a .jpg, and RESEARCH_LINE uses 1000,480,1024,512.
	 */
	public static final int RESEARCH_BG = 456;
	public static final int RESEARCH_LINE = 457;
	/**
	 * RING_NORMAL_LV3 uses 91,67,128,128.
	 */
	public static final int RING_NORMAL_LV3 = 458;
	/**
	 * The A river images RIVER_LV1A to RIVER_LV3A (459 to 461) use the same numbers as RIVER_LV1
	 * to RIVER_LV3 at 492 to 494: 102,480,128,512, then 202,480,256,512, then 282,480,512,512.
	 */
	public static final int RIVER_LV1A = 459;
	public static final int RIVER_LV2A = 460;
	public static final int RIVER_LV3A = 461;
	/**
	 * BG_LV0 is 462, well apart from BG_LV1 to BG_LV3 at 76 to 78.
	 */
	public static final int BG_LV0 = 462;
	/**
	 * BATTLE_FRAME uses 340,200,512,256. HELP_BATTLE_FRAME at 625 uses 372,172,512,256.
	 */
	public static final int BATTLE_FRAME = 463;
	public static final int CONNECT_FRAME = 464;
	public static final int CONNECT_FRAME_BG = 465;
	/**
	 * The four SHOCKED frames, 466 to 469, are contiguous PlistTexture entries.
	 */
	public static final int SHOCKED_001 = 466;
	public static final int SHOCKED_002 = 467;
	public static final int SHOCKED_003 = 468;
	public static final int SHOCKED_004 = 469;
	/**
	 * SHOP_BG and the twelve shop button images all carry the second integer 5. OFF_FLAG and the
	 * SHOP_BTFREE pair near the end share that 5.
	 */
	public static final int SHOP_BG = 470;
	/**
	 * Shop button k has DOWN = 469 + 2k and UP = 470 + 2k. For example, SHOP_BT3 is 475 and 476.
	 * All of these share 364,93,512,128.
	 */
	public static final int SHOP_BT1_DOWN = 471;
	public static final int SHOP_BT1_UP = 472;
	public static final int SHOP_BT2_DOWN = 473;
	public static final int SHOP_BT2_UP = 474;
	public static final int SHOP_BT3_DOWN = 475;
	public static final int SHOP_BT3_UP = 476;
	public static final int SHOP_BT4_DOWN = 477;
	public static final int SHOP_BT4_UP = 478;
	public static final int SHOP_BT5_DOWN = 479;
	public static final int SHOP_BT5_UP = 480;
	public static final int SHOP_BT6_DOWN = 481;
	public static final int SHOP_BT6_UP = 482;
	public static final int RESEARCH_BUTTON_BOW_DOWN = 483;
	public static final int RESEARCH_BUTTON_BOW_UP = 484;
	/**
	 * The CONTINUE buttons use 163,69,256,128, and the DONE buttons at 489 to 490 use
	 * 150,69,256,128.
	 */
	public static final int RESEARCH_BUTTON_CONTINUE_DOWN = 485;
	public static final int RESEARCH_BUTTON_CONTINUE_UP = 486;
	public static final int RESEARCH_BUTTON_DEFENDER_DOWN = 487;
	public static final int RESEARCH_BUTTON_DEFENDER_UP = 488;
	public static final int RESEARCH_BUTTON_DONE_DOWN = 489;
	public static final int RESEARCH_BUTTON_DONE_UP = 490;
	/**
	 * ZZZZ_STAGE_TITLE_BLACK, STAGE_TITLE and STAGE_TITLE_BATTLE all use 800,120,1024,128.
	 */
	public static final int ZZZZ_STAGE_TITLE_BLACK = 491;
	/**
	 * RIVER_LV1 to RIVER_LV3 at 492 to 494 repeat the numbers of the A river images at 459 to 461
	 * but load different files.
	 */
	public static final int RIVER_LV1 = 492;
	public static final int RIVER_LV2 = 493;
	public static final int RIVER_LV3 = 494;
	/**
	 * ZZ_MANA_1 is the only entry in this block whose second integer is 8. The HELP entries at 617
	 * to 631 also use 8.
	 */
	public static final int ZZ_MANA_1 = 495;
	/**
	 * SMALL_STAGE uses 79,29,128,32. SMALL_STAGE_KR at 657 repeats these numbers.
	 */
	public static final int SMALL_STAGE = 496;
	public static final int STAGE_DOT = 497;
	public static final int STAGE_TITLE = 498;
	public static final int STATS_BG = 499;
	public static final int STATS_PIECE = 500;
	public static final int STATS_TIP = 501;
	public static final int SWORD_LOGO = 502;
	public static final int RESEARCH_DEFENDER_LINE = 503;
	/**
	 * WALL_BROKEN_1 and WALL_BROKEN_2 share 146,480,256,512.
	 */
	public static final int WALL_BROKEN_1 = 504;
	public static final int WALL_BROKEN_2 = 505;
	public static final int WARNING = 506;
	/**
	 * The WORD_ images differ in second integer: WORD_ADD and WORD_LV use 3, while the bonus and
	 * total words use 7.
	 */
	public static final int WORD_ADD = 507;
	public static final int WORD_KILL_BONUS = 508;
	public static final int WORD_LIFE_BONUS = 509;
	public static final int WORD_LV = 510;
	public static final int WORD_STAGE_BONUS = 511;
	public static final int WORD_TOTAL = 512;
	/**
	 * XIAOEMO_ATTACK2 (513 to 524) comes before XIAOEMO_ATTACK (525 to 534) because attack2_ sorts
	 * before attack_ in the file names. The four-digit zero-padded suffixes keep each group in
	 * numeric order.
	 */
	public static final int XIAOEMO_ATTACK2_ZI_0001 = 513;
	public static final int XIAOEMO_ATTACK2_ZI_0002 = 514;
	public static final int XIAOEMO_ATTACK2_ZI_0003 = 515;
	public static final int XIAOEMO_ATTACK2_ZI_0004 = 516;
	public static final int XIAOEMO_ATTACK2_ZI_0005 = 517;
	public static final int XIAOEMO_ATTACK2_ZI_0006 = 518;
	public static final int XIAOEMO_ATTACK2_ZI_0007 = 519;
	public static final int XIAOEMO_ATTACK2_ZI_0008 = 520;
	public static final int XIAOEMO_ATTACK2_ZI_0009 = 521;
	public static final int XIAOEMO_ATTACK2_ZI_0010 = 522;
	public static final int XIAOEMO_ATTACK2_ZI_0011 = 523;
	public static final int XIAOEMO_ATTACK2_ZI_0012 = 524;
	public static final int XIAOEMO_ATTACK_ZI_0001 = 525;
	public static final int XIAOEMO_ATTACK_ZI_0002 = 526;
	public static final int XIAOEMO_ATTACK_ZI_0003 = 527;
	public static final int XIAOEMO_ATTACK_ZI_0004 = 528;
	public static final int XIAOEMO_ATTACK_ZI_0005 = 529;
	public static final int XIAOEMO_ATTACK_ZI_0006 = 530;
	public static final int XIAOEMO_ATTACK_ZI_0007 = 531;
	public static final int XIAOEMO_ATTACK_ZI_0008 = 532;
	public static final int XIAOEMO_ATTACK_ZI_0009 = 533;
	public static final int XIAOEMO_ATTACK_ZI_0010 = 534;
	/**
	 * The twelve XIAOEMO dead frames are 535 to 546, followed by a single DONG frame at 547 and
	 * six run frames at 548 to 553.
	 */
	public static final int XIAOEMO_DEAD_ZI_0001 = 535;
	public static final int XIAOEMO_DEAD_ZI_0002 = 536;
	public static final int XIAOEMO_DEAD_ZI_0003 = 537;
	public static final int XIAOEMO_DEAD_ZI_0004 = 538;
	public static final int XIAOEMO_DEAD_ZI_0005 = 539;
	public static final int XIAOEMO_DEAD_ZI_0006 = 540;
	public static final int XIAOEMO_DEAD_ZI_0007 = 541;
	public static final int XIAOEMO_DEAD_ZI_0008 = 542;
	public static final int XIAOEMO_DEAD_ZI_0009 = 543;
	public static final int XIAOEMO_DEAD_ZI_0010 = 544;
	public static final int XIAOEMO_DEAD_ZI_0011 = 545;
	public static final int XIAOEMO_DEAD_ZI_0012 = 546;
	public static final int XIAOEMO_DONG_ZI_0001 = 547;
	public static final int XIAOEMO_RUN_ZI_0001 = 548;
	public static final int XIAOEMO_RUN_ZI_0002 = 549;
	public static final int XIAOEMO_RUN_ZI_0003 = 550;
	public static final int XIAOEMO_RUN_ZI_0004 = 551;
	public static final int XIAOEMO_RUN_ZI_0005 = 552;
	public static final int XIAOEMO_RUN_ZI_0006 = 553;
	/**
	 * YEMANSHOUREN frames are grouped as 12 attack (554 to 565), 6 dead (566 to 571), 5 jump (572
	 * to 576) and 6 run (577 to 582). Within each group, frame n is the first value plus n - 1.
	 */
	public static final int YEMANSHOUREN_ATTACK_001 = 554;
	public static final int YEMANSHOUREN_ATTACK_002 = 555;
	public static final int YEMANSHOUREN_ATTACK_003 = 556;
	public static final int YEMANSHOUREN_ATTACK_004 = 557;
	public static final int YEMANSHOUREN_ATTACK_005 = 558;
	public static final int YEMANSHOUREN_ATTACK_006 = 559;
	public static final int YEMANSHOUREN_ATTACK_007 = 560;
	public static final int YEMANSHOUREN_ATTACK_008 = 561;
	public static final int YEMANSHOUREN_ATTACK_009 = 562;
	public static final int YEMANSHOUREN_ATTACK_010 = 563;
	public static final int YEMANSHOUREN_ATTACK_011 = 564;
	public static final int YEMANSHOUREN_ATTACK_012 = 565;
	public static final int YEMANSHOUREN_DEAD_001 = 566;
	public static final int YEMANSHOUREN_DEAD_002 = 567;
	public static final int YEMANSHOUREN_DEAD_003 = 568;
	public static final int YEMANSHOUREN_DEAD_004 = 569;
	public static final int YEMANSHOUREN_DEAD_005 = 570;
	public static final int YEMANSHOUREN_DEAD_006 = 571;
	public static final int YEMANSHOUREN_JUMP_001 = 572;
	public static final int YEMANSHOUREN_JUMP_002 = 573;
	public static final int YEMANSHOUREN_JUMP_003 = 574;
	public static final int YEMANSHOUREN_JUMP_004 = 575;
	public static final int YEMANSHOUREN_JUMP_005 = 576;
	public static final int YEMANSHOUREN_RUN_001 = 577;
	public static final int YEMANSHOUREN_RUN_002 = 578;
	public static final int YEMANSHOUREN_RUN_003 = 579;
	public static final int YEMANSHOUREN_RUN_004 = 580;
	public static final int YEMANSHOUREN_RUN_005 = 581;
	public static final int YEMANSHOUREN_RUN_006 = 582;
	
	/**
	 * The Z_ block, 583 to 598, comes after all the animation frames. Its array entries likewise
	 * follow the last yemanshouren_run entry.
	 */
	public static final int Z_ACHIEVE_PIECE = 583;
	/**
	 * Z_BLOOD_PANEL_BG uses 1,14,1,16, Z_BLOOD_PIECE uses 1,12,1,16, and Z_MAGIC_PIECE at 592 uses
	 * 1,9,1,16, all with a first number of 1.
	 */
	public static final int Z_BLOOD_PANEL_BG = 584;
	public static final int Z_BLOOD_PIECE = 585;
	public static final int Z_BUTTON_START_DOWN = 586;
	public static final int Z_BUTTON_START_UP = 587;
	public static final int Z_CONNECTION_WORD = 588;
	public static final int Z_EX_PANEL = 589;
	public static final int Z_EX_PIECE = 590;
	public static final int Z_EX_PIECE_BG = 591;
	public static final int Z_MAGIC_PIECE = 592;
	public static final int Z_MONSTER_BLOOD_PIECE = 593;
	/**
	 * Z_NUMBER_LIST, Z_NUMBER_LIST2 and Z_NUMBER_LIST_LEVEL are the only SimpleTexture entries
	 * built with a fifth integer, 10 in each case. Any new entry of this kind needs the
	 * five-argument form as well.
	 */
	public static final int Z_NUMBER_LIST = 594;
	public static final int Z_NUMBER_LIST2 = 595;
	public static final int Z_NUMBER_LIST_LEVEL = 596;
	/**
	 * Z_ONLINE_DATA_BG is a .jpg with 800,480,1024,512. Z_ONLINE_DATA_BG_KR at 642 repeats it with
	 * another file name.
	 */
	public static final int Z_ONLINE_DATA_BG = 597;
	public static final int Z_PLAYER_LOGO = 598;
	
	/**
	 * This third achievement logo block, 599 to 609, holds GOLD_3, ICE_1 to ICE_3, KILL_0 to
	 * KILL_3 and LIGHTNING_1 to LIGHTNING_3, all at 50,50,64,64.
	 */
	public static final int ACHIEVE_LOGO_GOLD_3 = 599;
	public static final int ACHIEVE_LOGO_ICE_1 = 600;
	public static final int ACHIEVE_LOGO_ICE_2 = 601;
	public static final int ACHIEVE_LOGO_ICE_3 = 602;
	public static final int ACHIEVE_LOGO_KILL_0 = 603;
	public static final int ACHIEVE_LOGO_KILL_1 = 604;
	public static final int ACHIEVE_LOGO_KILL_2 = 605;
	public static final int ACHIEVE_LOGO_KILL_3 = 606;
	public static final int ACHIEVE_LOGO_LIGHTNING_1 = 607;
	public static final int ACHIEVE_LOGO_LIGHTNING_2 = 608;
	public static final int ACHIEVE_LOGO_LIGHTNING_3 = 609;

	/**
	 * ZZ_TOUSHICHE_STAND_0001 sits alone at 610, so the six stand frames are 610 followed by 357
	 * to 361.
	 */
	public static final int ZZ_TOUSHICHE_STAND_0001 = 610;

	/**
	 * The blood panel pieces use very narrow first numbers: BG 4,29,4,32, BLUE 4,10,4,16, RED
	 * 4,14,4,16. BLOOD_PANEL_BATTLE instead uses 479,68,512,128.
	 */
	public static final int BLOOD_PANEL_BG = 611;
	public static final int BLOOD_PANEL_BATTLE = 612;
	public static final int BLOOD_PANEL_BLUE = 613;
	public static final int BLOOD_PANEL_RED = 614;

	/**
	 * TIME_FLAG uses 27,27,32,32.
	 */
	public static final int TIME_FLAG = 615;

	public static final int STAGE_TITLE_BATTLE = 616;

	/**
	 * HELP_0_BLACK to HELP_7_RECOVER are 617 to 624, but HELP_8_UNLOCK to HELP_10_MAGIC2 come at
	 * 629 to 631, after HELP_MAN. HELP_0_BLACK + 8 is therefore 625 (HELP_BATTLE_FRAME), not
	 * HELP_8_UNLOCK.
	 */
	public static final int HELP_0_BLACK = 617;
	public static final int HELP_1_NAME = 618;
	public static final int HELP_2_LEVEL = 619;
	public static final int HELP_3_ACHIEVE = 620;
	public static final int HELP_4_INFOMATION = 621;
	public static final int HELP_5_START = 622;
	public static final int HELP_6_CAST = 623;
	public static final int HELP_7_RECOVER = 624;
	public static final int HELP_BATTLE_FRAME = 625;
	/**
	 * HELP_FRAME uses 665,116,1024,128, HELP_HAND uses 86,107,128,128, and HELP_MAN uses
	 * 208,256,256,256, whose second pair equals its height.
	 */
	public static final int HELP_FRAME = 626;
	public static final int HELP_HAND = 627;
	public static final int HELP_MAN = 628;
	public static final int HELP_8_UNLOCK = 629;
	/**
	 * HELP_9_MAGIC and HELP_10_MAGIC2 use 930,480,1024,512, wider than the 800 of the other HELP
	 * screens.
	 */
	public static final int HELP_9_MAGIC = 630;
	public static final int HELP_10_MAGIC2  = 631;
	/**
	 * BUTTON_BATTLE_HOME uses 50,50,64,64, the same numbers as PAUSE_BUTTON.
	 */
	public static final int BUTTON_BATTLE_HOME = 632;

	/**
	 * The _KR constants, 633 to 657, each repeat the numbers of the constant with the same name
	 * minus _KR. For example, COVER_BUTTON_START_UP_KR and COVER_BUTTON_START_UP both use
	 * 132,80,256,128.
	 */
	public static final int COVER_KR = 633;
	public static final int COVER_BUTTON_HONOR_DOWN_KR = 634;
	public static final int COVER_BUTTON_HONOR_UP_KR = 635;
	public static final int COVER_BUTTON_MORE_DOWN_KR = 636;
	public static final int COVER_BUTTON_MORE_UP_KR = 637;
	public static final int COVER_BUTTON_START_DOWN_KR = 638;
	public static final int COVER_BUTTON_START_UP_KR = 639;
	public static final int BUTTON_START_DOWN_KR = 640;
	public static final int BUTTON_START_UP_KR = 641;
	public static final int Z_ONLINE_DATA_BG_KR = 642;

	/**
	 * BUTTON_UPGRADE_DOWN_KR and BUTTON_UPGRADE_UP_KR follow the DOWN-then-UP order of the earlier
	 * pair at 128 to 129.
	 */
	public static final int BUTTON_UPGRADE_DOWN_KR = 643;
	public static final int BUTTON_UPGRADE_UP_KR = 644;

	/**
	 * The research _KR buttons keep the same order as the originals: buy (645 to 646), equip (647
	 * to 648), continue (649 to 650).
	 */
	public static final int RESEARCH_BUTTON_BUY_DOWN_KR = 645;
	public static final int RESEARCH_BUTTON_BUY_UP_KR = 646;
	public static final int RESEARCH_BUTTON_EQUIP_DOWN_KR = 647;
	public static final int RESEARCH_BUTTON_EQUIP_UP_KR = 648;
	public static final int RESEARCH_BUTTON_CONTINUE_DOWN_KR = 649;
	public static final int RESEARCH_BUTTON_CONTINUE_UP_KR= 650;

	/**
	 * The stats _KR images run WIN_FG, FAILED_FG, PIECE_BONUS, PIECE_KILLS, PIECE_LIFE, ONLINE_BG,
	 * then SMALL_STAGE_KR at 657. Their numbers match the non-_KR entries with the same names.
	 */
	public static final int STATS_WIN_FG_KR = 651;
	public static final int STATS_FAILED_FG_KR = 652;
	public static final int STATS_PIECE_BONUS_KR = 653;
	public static final int STATS_PIECE_KILLS_KR = 654;
	public static final int STATS_PIECE_LIFE_KR = 655;
	public static final int STATS_ONLINE_BG_KR = 656;
	public static final int SMALL_STAGE_KR = 657;

	/**
	 * SHOP_BTFREE_DOWN and SHOP_BTFREE_UP use 162,48,256,64, smaller than the numbered shop
	 * buttons at 364,93,512,128.
	 */
	public static final int SHOP_BTFREE_DOWN = 658;
	public static final int SHOP_BTFREE_UP = 659;
	/**
	 * BUTTON_REPORT_DOWN and BUTTON_REPORT_UP use 136,39,256,64 with the second integer 7, like
	 * the stats screen images.
	 */
	public static final int BUTTON_REPORT_DOWN = 660;
	public static final int BUTTON_REPORT_UP = 661;
	public static final int OFF_FLAG = 662;
	/**
	 * DISCOUNT_BG is the highest value, 663, and its entry discount_bg.png is the last in the
	 * array. A new constant would take 664, and its entry would go at the end of the array,
	 * keeping the lockstep.
	 */
	public static final int DISCOUNT_BG = 663;
	
	/**
	 * The constructor does all its work in one registerTextures call. A fresh Texture array and
	 * PListInitData array are built every time an instance is created.
	 */
	public GLTextures() {
		// The arguments are, in order: null, null, the Texture array, the chosen PListInitData
		// array, null, null. The PList choice tests Param.language == 1. Both lists hold the same
		// 14 image/plist pairs in the same order, except that when language is 1 the last pair
		// uses image research2_kr.png instead of research2.png, still paired with research2.plist.
		// Every PListInitData entry passes the integers 1 and 0.
		registerTextures(
			null,
			null,
			new Texture[]{
				new SimpleTexture(1, 6, "arrow_agi_01.png", 88,15,128,16),	//ARROW_AGI_01
				new SimpleTexture(1, 6, "arrow_agi_02.png", 96,15,128,16),	//ARROW_AGI_02
				new SimpleTexture(1, 6, "arrow_agi_03.png", 93,19,128,32),	//ARROW_AGI_03
				new SimpleTexture(1, 6, "arrow_agi_04.png", 100,24,128,32),	//ARROW_AGI_04
				new SimpleTexture(1, 6, "arrow_agi_05.png", 99,17,128,32),	//ARROW_AGI_05
				new SimpleTexture(1, 6, "arrow_agi_06.png", 86,17,128,32),	//ARROW_AGI_06
				new SimpleTexture(1, 6, "arrow_agi_07.png", 85,14,128,16),	//ARROW_AGI_07
				new SimpleTexture(1, 6, "arrow_agi_08.png", 95,12,128,16),	//ARROW_AGI_08
				new SimpleTexture(1, 6, "arrow_agi_09.png", 98,20,128,32),	//ARROW_AGI_09
				new SimpleTexture(1, 6, "arrow_final.png", 86,14,128,16),	//ARROW_FINAL
				new SimpleTexture(1, 6, "arrow_mul_01.png", 88,15,128,16),	//ARROW_MUL_01
				new SimpleTexture(1, 6, "arrow_mul_02.png", 96,15,128,16),	//ARROW_MUL_02
				new SimpleTexture(1, 6, "arrow_mul_03.png", 93,19,128,32),	//ARROW_MUL_03
				new SimpleTexture(1, 6, "arrow_mul_04.png", 100,24,128,32),	//ARROW_MUL_04
				new SimpleTexture(1, 6, "arrow_mul_05.png", 99,17,128,32),	//ARROW_MUL_05
				new SimpleTexture(1, 6, "arrow_mul_06.png", 86,17,128,32),	//ARROW_MUL_06
				new SimpleTexture(1, 6, "arrow_mul_07.png", 85,14,128,16),	//ARROW_MUL_07
				new SimpleTexture(1, 6, "arrow_mul_08.png", 95,12,128,16),	//ARROW_MUL_08
				new SimpleTexture(1, 6, "arrow_mul_09.png", 98,20,128,32),	//ARROW_MUL_09
				new SimpleTexture(1, 6, "arrow_normal.png", 85,9,128,16),	//ARROW_NORMAL
				new SimpleTexture(1, 6, "arrow_pow_01.png", 88,15,128,16),	//ARROW_POW_01
				new SimpleTexture(1, 6, "arrow_pow_02.png", 96,15,128,16),	//ARROW_POW_02
				new SimpleTexture(1, 6, "arrow_pow_03.png", 93,19,128,32),	//ARROW_POW_03
				new SimpleTexture(1, 6, "arrow_pow_04.png", 100,24,128,32),	//ARROW_POW_04
				new SimpleTexture(1, 6, "arrow_pow_05.png", 99,17,128,32),	//ARROW_POW_05
				new SimpleTexture(1, 6, "arrow_pow_06.png", 86,17,128,32),	//ARROW_POW_06
				new SimpleTexture(1, 6, "arrow_pow_07.png", 85,14,128,16),	//ARROW_POW_07
				new SimpleTexture(1, 6, "arrow_pow_08.png", 95,12,128,16),	//ARROW_POW_08
				new SimpleTexture(1, 6, "arrow_pow_09.png", 98,20,128,32),	//ARROW_POW_09
				new SimpleTexture(1, 6, "bow_agi_01.png", 88,144,128,256),	//BOW_AGI_01
				new SimpleTexture(1, 6, "bow_agi_02.png", 89,144,128,256),	//BOW_AGI_02
				new SimpleTexture(1, 6, "bow_agi_03.png", 101,154,128,256),	//BOW_AGI_03
				new SimpleTexture(1, 6, "bow_agi_04.png", 123,143,128,256),	//BOW_AGI_04
				new SimpleTexture(1, 6, "bow_agi_05.png", 95,161,128,256),	//BOW_AGI_05
				new SimpleTexture(1, 6, "bow_agi_06.png", 112,143,128,256),	//BOW_AGI_06
				new SimpleTexture(1, 6, "bow_agi_07.png", 91,139,128,256),	//BOW_AGI_07
				new SimpleTexture(1, 6, "bow_agi_08.png", 117,138,128,256),	//BOW_AGI_08
				new SimpleTexture(1, 6, "bow_agi_09.png", 112,148,128,256),	//BOW_AGI_09
				new SimpleTexture(1, 6, "bow_final.png", 106,131,128,256),	//BOW_FINAL
				new SimpleTexture(1, 6, "bow_mul_01.png", 88,144,128,256),	//BOW_MUL_01
				new SimpleTexture(1, 6, "bow_mul_02.png", 89,144,128,256),	//BOW_MUL_02
				new SimpleTexture(1, 6, "bow_mul_03.png", 101,154,128,256),	//BOW_MUL_03
				new SimpleTexture(1, 6, "bow_mul_04.png", 123,143,128,256),	//BOW_MUL_04
				new SimpleTexture(1, 6, "bow_mul_05.png", 95,161,128,256),	//BOW_MUL_05
				new SimpleTexture(1, 6, "bow_mul_06.png", 112,143,128,256),	//BOW_MUL_06
				new SimpleTexture(1, 6, "bow_mul_07.png", 91,139,128,256),	//BOW_MUL_07
				new SimpleTexture(1, 6, "bow_mul_08.png", 117,138,128,256),	//BOW_MUL_08
				new SimpleTexture(1, 6, "bow_mul_09.png", 112,148,128,256),	//BOW_MUL_09
				new SimpleTexture(1, 6, "bow_normal.png", 90,135,128,256),	//BOW_NORMAL
				new SimpleTexture(1, 6, "bow_pow_01.png", 88,144,128,256),	//BOW_POW_01
				new SimpleTexture(1, 6, "bow_pow_02.png", 89,144,128,256),	//BOW_POW_02
				new SimpleTexture(1, 6, "bow_pow_03.png", 101,154,128,256),	//BOW_POW_03
				new SimpleTexture(1, 6, "bow_pow_04.png", 123,143,128,256),	//BOW_POW_04
				new SimpleTexture(1, 6, "bow_pow_05.png", 95,161,128,256),	//BOW_POW_05
				new SimpleTexture(1, 6, "bow_pow_06.png", 112,143,128,256),	//BOW_POW_06
				new SimpleTexture(1, 6, "bow_pow_07.png", 91,139,128,256),	//BOW_POW_07
				new SimpleTexture(1, 6, "bow_pow_08.png", 117,138,128,256),	//BOW_POW_08
				new SimpleTexture(1, 6, "bow_pow_09.png", 112,148,128,256),	//BOW_POW_09
				new SimpleTexture(1, 4, "achieve_logo_cast_0.png", 50,50,64,64),	//ACHIEVE_LOGO_CAST_0
				new SimpleTexture(1, 4, "achieve_logo_fire_1.png", 50,50,64,64),	//ACHIEVE_LOGO_FIRE_1
				new SimpleTexture(1, 4, "achieve_logo_fire_2.png", 50,50,64,64),	//ACHIEVE_LOGO_FIRE_2
				new SimpleTexture(1, 4, "achieve_logo_fire_3.png", 50,50,64,64),	//ACHIEVE_LOGO_FIRE_3
				new SimpleTexture(1, 4, "achieve_logo_gold_0.png", 50,50,64,64),	//ACHIEVE_LOGO_GOLD_0
				new SimpleTexture(1, 4, "achieve_logo_gold_1.png", 50,50,64,64),	//ACHIEVE_LOGO_GOLD_1
				new SimpleTexture(1, 4, "achieve_logo_gold_2.png", 50,50,64,64),	//ACHIEVE_LOGO_GOLD_2
				new SimpleTexture(1, 5, "adfree.png", 48,48,64,64),	//ADFREE
				new SimpleTexture(1, 6, "ball_lv3_001.png", 40,35,64,64),	//BALL_LV3_001
				new SimpleTexture(1, 6, "ball_lv3_002.png", 40,35,64,64),	//BALL_LV3_002
				new SimpleTexture(1, 6, "ball_lv3_003.png", 40,35,64,64),	//BALL_LV3_003
				new SimpleTexture(1, 6, "ball_lv3_004.png", 40,35,64,64),	//BALL_LV3_004
				new SimpleTexture(1, 6, "ball_lv3_005.png", 40,35,64,64),	//BALL_LV3_005
				new SimpleTexture(1, 6, "ball_lv3_006.png", 40,35,64,64),	//BALL_LV3_006
				new SimpleTexture(1, 6, "ball_lv3_007.png", 40,35,64,64),	//BALL_LV3_007
				new SimpleTexture(1, 6, "ball_lv3_008.png", 40,35,64,64),	//BALL_LV3_008
				new SimpleTexture(1, 6, "ball_lv3_009.png", 40,35,64,64),	//BALL_LV3_009
				new SimpleTexture(1, 6, "ball_lv3_010.png", 40,35,64,64),	//BALL_LV3_010
				new SimpleTexture(1, 6, "bg_lv1.jpg", 143,480,256,512),	//BG_LV1
				new SimpleTexture(1, 6, "bg_lv2.jpg", 143,480,256,512),	//BG_LV2
				new SimpleTexture(1, 6, "bg_lv3.jpg", 143,480,256,512),	//BG_LV3
				new SimpleTexture(1, 6, "blood_panel.png", 260,70, 512,128),	//BLOOD_PANEL
				new PlistTexture("boss_fire_0001.png"),
				new PlistTexture("boss_fire_0002.png"),
				new PlistTexture("boss_fire_0003.png"),
				new PlistTexture("boss_fire_0004.png"),
				new PlistTexture("boss_store_001.png"),
				new PlistTexture("boss_store_002.png"),
				new PlistTexture("boss_store_003.png"),
				new PlistTexture("boss_store_004.png"),
				new PlistTexture("boss_store_005.png"),
				new SimpleTexture(1, 7, "stats_win_fg.png", 277,33,512,64), // STATS_WIN_FG
				new SimpleTexture(1, 7, "stats_win_stamp.png", 148,56,256,64), // STATS_WIN_STAMP
				new PlistTexture("zz_toushiche_attack_0002.png"),
				new PlistTexture("zz_toushiche_attack_0003.png"),
				new PlistTexture("zz_toushiche_attack_0004.png"),
				new PlistTexture("zz_toushiche_attack_0005.png"),
				new PlistTexture("zz_toushiche_attack_0006.png"),
				new PlistTexture("zz_toushiche_death_0001.png"),
				new PlistTexture("zz_toushiche_death_0002.png"),
				new PlistTexture("zz_toushiche_death_0003.png"),
				new PlistTexture("zz_toushiche_death_0004.png"),
				new PlistTexture("zz_toushiche_run_0001.png"),
				new PlistTexture("zz_toushiche_run_0002.png"),
				new PlistTexture("zz_toushiche_run_0003.png"),
				new SimpleTexture(1, 1, "zzz_button_music_off.png", 43,38, 64, 64), // ZZZ_BUTTON_MUSIC_OFF
				new SimpleTexture(1, 1, "zzz_button_music_on.png", 43,38, 64, 64), // ZZZ_BUTTON_MUSIC_ON
				new PlistTexture("burn_0001.png"),
				new PlistTexture("burn_0002.png"),
				new PlistTexture("burn_0003.png"),
				new PlistTexture("burn_0004.png"),
				new PlistTexture("burn_0005.png"),
				new PlistTexture("burn_0006.png"),
				new SimpleTexture(1, 7, "stats_online_bg.jpg", 800,480, 1024, 512), // STATS_ONLINE_BG
				new SimpleTexture(1, 7, "stats_talk_frame.png", 254,141, 256, 256), // STATS_TALK_FRAME
				new SimpleTexture(1, 6, "button_addmana.png", 64,64, 64, 64), // BUTTON_ADDMANA
				new SimpleTexture(1, 7, "stats_piece_bonus.png", 349,33, 512, 64), // STATS_PIECE_BONUS
				new SimpleTexture(1, 7, "stats_piece_kills.png", 349,33, 512, 64), // STATS_PIECE_KILLS
				new SimpleTexture(1, 7, "stats_piece_life.png", 349,33, 512, 64), // STATS_PIECE_LIFE
				new SimpleTexture(1, 7, "stats_piece_xp.png", 349,33, 512, 64), // STATS_PIECE_XP
				new SimpleTexture(1, 6, "button_home_down.png", 84,83,128,128), // BUTTON_HOME_DOWN
				new SimpleTexture(1, 6, "button_home_up.png", 84,83,128,128), // BUTTON_HOME_UP
				new SimpleTexture(1, 7, "stats_failed_fg.png", 230,32,256,32), // STATS_FAILED_FG
				new SimpleTexture(1, 7, "stats_local_bg.jpg", 800,480,1024,512), // STATS_LOCAL_BG
				new SimpleTexture(1, 6, "button_resume_down.png", 84,83,128,128), // BUTTON_RESUME_DOWN
				new SimpleTexture(1, 6, "button_resume_up.png", 84,83,128,128), // BUTTON_RESUME_UP
				new SimpleTexture(1, 6, "button_retry_down.png", 84,83,128,128), // BUTTON_RETRY_DOWN
				new SimpleTexture(1, 6, "button_retry_up.png", 84,83,128,128), // BUTTON_RETRY_UP
				new SimpleTexture(1, 1, "button_sound_off.png", 44,40,64,64), // BUTTON_SOUND_OFF
				new SimpleTexture(1, 1, "button_sound_on.png", 44,40,64,64), // BUTTON_SOUND_ON
				new SimpleTexture(1, 3, "button_upgrade_down.png", 144,36,256,64), // BUTTON_UPGRADE_DOWN
				new SimpleTexture(1, 3, "button_upgrade_up.png", 144,36,256,64), // BUTTON_UPGRADE_UP
				new SimpleTexture(1, 6, "coin.png", 26,27,32,32), // COIN
				new SimpleTexture(1, 1, "cover.jpg", 800,480,1024,512), // COVER
				new SimpleTexture(1, 1, "cover_button_honor_down.png", 149,86,256,128), // COVER_BUTTON_HONOR_DOWN
				new SimpleTexture(1, 1, "cover_button_honor_up.png", 149,86,256,128), // COVER_BUTTON_HONOR_UP
				new SimpleTexture(1, 1, "cover_button_more_down.png", 146,95,256,128), // COVER_BUTTON_MORE_DOWN
				new SimpleTexture(1, 1, "cover_button_more_up.png", 146,95,256,128), // COVER_BUTTON_MORE_UP
				new SimpleTexture(1, 1, "cover_button_share.png", 38,46,64,64), // COVER_BUTTON_SHARE_DOWN
				new SimpleTexture(1, 1, "cover_button_share.png", 38,46,64,64), // COVER_BUTTON_SHARE_UP
				new SimpleTexture(1, 1, "cover_button_start_down.png", 132,80,256,128), // COVER_BUTTON_START_DOWN
				new SimpleTexture(1, 1, "cover_button_start_up.png", 132,80,256,128), // COVER_BUTTON_START_UP
				new SimpleTexture(1, 6, "coin.png", 26,27,32,32), // COVER_LOGO
				new SimpleTexture(1, 0, "critical_hit.png", 65,32,128,32), // CRITICAL_HIT
				new SimpleTexture(1, 2, "load_logo1.png", 172,204,256,256), // DH_LOGO_DH_01
				new SimpleTexture(1, 2, "load_logo2.png", 172,204,256,256), // DH_LOGO_DH_02
				new SimpleTexture(1, 2, "load_logo3.png", 172,204,256,256), // DH_LOGO_DH_03
				new SimpleTexture(1, 2, "load_logo4.png", 172,204,256,256), // DH_LOGO_DH_04
				new SimpleTexture(1, 2, "load_logo5.png", 172,204,256,256), // DH_LOGO_DH_05
				new SimpleTexture(1, 2, "load_logo_light.png", 250,287,256,512), // DH_LOGO_DH_LIGHT
				new SimpleTexture(1, 2, "load_game.png", 489,26,512,32), // DH_LOGO_GAMES
				new SimpleTexture(1, 2, "load_game_light.png", 489,50,512,64), // DH_LOGO_GAMES_LIGHT
				new SimpleTexture(1, 2, "load_line.png", 800,50,1024,64), // DH_LOGO_LINE
				new SimpleTexture(1, 4, "achieve_logo_ring_1.png", 50,50,64,64), // ACHIEVE_LOGO_RING_1
				new SimpleTexture(1, 4, "achieve_logo_ring_2.png", 50,50,64,64), // ACHIEVE_LOGO_RING_2
				new SimpleTexture(1, 4, "achieve_logo_ring_3.png", 50,50,64,64), // ACHIEVE_LOGO_RING_3
				new SimpleTexture(1, 4, "achieve_logo_ring_4.png", 50,50,64,64), // ACHIEVE_LOGO_RING_4
				new SimpleTexture(1, 4, "achieve_logo_stage_0.png", 50,50,64,64), // ACHIEVE_LOGO_STAGE_0
				new SimpleTexture(1, 4, "achieve_logo_stage_1.png", 50,50,64,64), // ACHIEVE_LOGO_STAGE_1
				new SimpleTexture(1, 4, "achieve_logo_stage_2.png", 50,50,64,64), // ACHIEVE_LOGO_STAGE_2
				new SimpleTexture(1, 4, "achieve_logo_stage_3.png", 50,50,64,64), // ACHIEVE_LOGO_STAGE_3
				new SimpleTexture(1, 4, "achieve_logo_stone_0.png", 50,50,64,64), // ACHIEVE_LOGO_STONE_0
				new SimpleTexture(1, 4, "achieve_logo_stone_1.png", 50,50,64,64), // ACHIEVE_LOGO_STONE_1
				new SimpleTexture(1, 4, "achieve_logo_stone_2.png", 50,50,64,64), // ACHIEVE_LOGO_STONE_2
				new SimpleTexture(1, 4, "achieve_logo_stone_3.png", 50,50,64,64), // ACHIEVE_LOGO_STONE_3
				new SimpleTexture(1, 4, "achieve_panel_bg.png", 466,219,512,256), // ACHIEVE_PANEL_BG
				new SimpleTexture(1, 4, "achieve_piece.png", 8,20,8,32), // ACHIEVE_PIECE
				new SimpleTexture(1, 4, "achieve_piece_bg.png", 344,22,512,32), // ACHIEVE_PIECE_BG
				new SimpleTexture(1, 4, "achieve_piece_frame.png", 344,22,512,32), // ACHIEVE_PIECE_FRAME
				new SimpleTexture(1, 9, "ex_panel.png", 257,22,512,32), // EX_PANEL
				new SimpleTexture(1, 9, "ex_piece.png", 4,15,4,16), // EX_PIECE
				new SimpleTexture(1, 9, "ex_piece_bg.png", 4,15,4,16), // EX_PIECE_BG
				new PlistTexture("duyanguai_attack_huang_0001.png"),
				new PlistTexture("duyanguai_attack_huang_0002.png"),
				new PlistTexture("duyanguai_attack_huang_0003.png"),
				new PlistTexture("duyanguai_attack_huang_0004.png"),
				new PlistTexture("duyanguai_attack_huang_0005.png"),
				new PlistTexture("duyanguai_attack_huang_0006.png"),
				new PlistTexture("duyanguai_attack_huang_0007.png"),
				new PlistTexture("duyanguai_attack_huang_0008.png"),
				new PlistTexture("duyanguai_attack_huang_0009.png"),
				new PlistTexture("duyanguai_attack_huang_0010.png"),
				new PlistTexture("duyanguai_attack_huang_0011.png"),
				new PlistTexture("duyanguai_attack_huang_0012.png"),
				new PlistTexture("duyanguai_death_huang_0001.png"),
				new PlistTexture("duyanguai_death_huang_0002.png"),
				new PlistTexture("duyanguai_death_huang_0003.png"),
				new PlistTexture("duyanguai_death_huang_0004.png"),
				new PlistTexture("duyanguai_death_huang_0005.png"),
				new PlistTexture("duyanguai_death_huang_0006.png"),
				new PlistTexture("duyanguai_death_huang_0007.png"),
				new PlistTexture("duyanguai_death_huang_0008.png"),
				new PlistTexture("duyanguai_death_huang_0009.png"),
				new PlistTexture("duyanguai_death_huang_0010.png"),
				new PlistTexture("duyanguai_dong_huang_0001.png"),
				new PlistTexture("duyanguai_run_huang_0001.png"),
				new PlistTexture("duyanguai_run_huang_0002.png"),
				new PlistTexture("duyanguai_run_huang_0003.png"),
				new PlistTexture("duyanguai_run_huang_0004.png"),
				new PlistTexture("duyanguai_run_huang_0005.png"),
				new PlistTexture("duyanguai_run_huang_0006.png"),
				new PlistTexture("duyanguai_run_huang_0007.png"),
				new PlistTexture("duyanguai_run_huang_0008.png"),
				new SimpleTexture(1, 3, "equip_cover_bg.png", 800,480,1024,512), // EQUIP_COVER_BG
				new PlistTexture("zz_toushiche_attack_0001.png"),
				new PlistTexture("fire_ball_0001.png"),
				new PlistTexture("fire_ball_0002.png"),
				new PlistTexture("fire_ball_0003.png"),
				new PlistTexture("fire_ball_0004.png"),
				new PlistTexture("fire_blast_01.png"),
				new PlistTexture("fire_blast_02.png"),
				new PlistTexture("fire_blast_03.png"),
				new PlistTexture("fire_blast_04.png"),
				new PlistTexture("fire_blast_05.png"),
				new PlistTexture("fire_blast_06.png"),
				new PlistTexture("fire_blast_07.png"),
				new PlistTexture("fire_blast_08.png"),
				new PlistTexture("fire_blast_09.png"),
				new PlistTexture("fire_blast_10.png"),
				new PlistTexture("fire_devil_0001.png"),
				new PlistTexture("fire_devil_0002.png"),
				new PlistTexture("fire_devil_0003.png"),
				new PlistTexture("fire_devil_0004.png"),
				new PlistTexture("fire_devil_0005.png"),
				new PlistTexture("fire_devil_0006.png"),
				new PlistTexture("fire_devil_blast_0001.png"),
				new PlistTexture("fire_devil_blast_0002.png"),
				new PlistTexture("fire_devil_blast_0003.png"),
				new PlistTexture("fire_devil_blast_0004.png"),
				new PlistTexture("fire_devil_blast_0005.png"),
				new PlistTexture("fire_devil_blast_0006.png"),
				new SimpleTexture(1, 6, "gameover_bg.jpg", 800,480,1024,512), // GAMEOVER_BG
				new SimpleTexture(1, 6, "gameover_tips.png", 410,47,512,64), // GAMEOVER_TIPS
				new SimpleTexture(1, 6, "gameover_word.png", 451,115,512,128), // GAMEOVER_WORD
				new SimpleTexture(1, 3, "research_button_buy_down.png", 144,36,256,64), // RESEARCH_BUTTON_BUY_DOWN
				new SimpleTexture(1, 3, "research_button_buy_up.png", 144,36,256,64), // RESEARCH_BUTTON_BUY_UP
				new SimpleTexture(1, 3, "research_button_equip_down.png", 144,50,256,64), // RESEARCH_BUTTON_EQUIP_DOWN
				new SimpleTexture(1, 3, "research_button_equip_up.png", 144,50,256,64), // RESEARCH_BUTTON_EQUIP_UP
				new SimpleTexture(1, 9, "achieve_bg_panel.png", 64,64,64,64), // ACHIEVE_BG_PANEL
				new SimpleTexture(1, 9, "button_start_down.png", 162,60,256,64), // BUTTON_START_DOWN
				new SimpleTexture(1, 9, "button_start_up.png", 162,60,256,64), // BUTTON_START_UP
				new PlistTexture("icon_normal.png"),
				new PlistTexture("icon_pow_01.png"),
				new PlistTexture("icon_pow_02.png"),
				new PlistTexture("icon_pow_03.png"),
				new PlistTexture("icon_pow_04.png"),
				new PlistTexture("icon_pow_05.png"),
				new PlistTexture("icon_pow_06.png"),
				new PlistTexture("icon_pow_07.png"),
				new PlistTexture("icon_pow_08.png"),
				new PlistTexture("icon_pow_09.png"),
				new PlistTexture("icon_select.png"),
				new PlistTexture("ice_piton_001.png"),
				new PlistTexture("ice_piton_002.png"),
				new PlistTexture("ice_piton_003.png"),
				new PlistTexture("ice_piton_004.png"),
				new PlistTexture("ice_piton_005.png"),
				new PlistTexture("ice_piton_006.png"),
				new PlistTexture("ice_piton_007.png"),
				new PlistTexture("ice_piton_008.png"),
				new PlistTexture("icon_lock.png"),
				new PlistTexture("icon_multi_01.png"),
				new PlistTexture("icon_multi_02.png"),
				new PlistTexture("icon_multi_03.png"),
				new PlistTexture("icon_multi_04.png"),
				new PlistTexture("icon_multi_05.png"),
				new PlistTexture("icon_multi_06.png"),
				new PlistTexture("icon_multi_07.png"),
				new PlistTexture("icon_multi_08.png"),
				new PlistTexture("icon_multi_09.png"),
				new PlistTexture("icon_super.png"),
				new PlistTexture("jielingqishi_attack1_1.png"),
				new PlistTexture("jielingqishi_attack1_10.png"),
				new PlistTexture("jielingqishi_attack1_2.png"),
				new PlistTexture("jielingqishi_attack1_3.png"),
				new PlistTexture("jielingqishi_attack1_4.png"),
				new PlistTexture("jielingqishi_attack1_5.png"),
				new PlistTexture("jielingqishi_attack1_6.png"),
				new PlistTexture("jielingqishi_attack1_7.png"),
				new PlistTexture("jielingqishi_attack1_8.png"),
				new PlistTexture("jielingqishi_attack1_9.png"),
				new PlistTexture("jielingqishi_attack2_1.png"),
				new PlistTexture("jielingqishi_attack2_10.png"),
				new PlistTexture("jielingqishi_attack2_11.png"),
				new PlistTexture("jielingqishi_attack2_12.png"),
				new PlistTexture("jielingqishi_attack2_2.png"),
				new PlistTexture("jielingqishi_attack2_3.png"),
				new PlistTexture("jielingqishi_attack2_4.png"),
				new PlistTexture("jielingqishi_attack2_5.png"),
				new PlistTexture("jielingqishi_attack2_6.png"),
				new PlistTexture("jielingqishi_attack2_7.png"),
				new PlistTexture("jielingqishi_attack2_8.png"),
				new PlistTexture("jielingqishi_attack2_9.png"),
				new PlistTexture("jielingqishi_dead_1.png"),
				new PlistTexture("jielingqishi_dead_2.png"),
				new PlistTexture("jielingqishi_dead_3.png"),
				new PlistTexture("jielingqishi_dead_4.png"),
				new PlistTexture("jielingqishi_dead_5.png"),
				new PlistTexture("jielingqishi_dead_6.png"),
				new PlistTexture("jielingqishi_dead_7.png"),
				new PlistTexture("jielingqishi_dead_8.png"),
				new PlistTexture("jielingqishi_dead_9.png"),
				new PlistTexture("jielingqishi_run_1.png"),
				new PlistTexture("jielingqishi_run_2.png"),
				new PlistTexture("jielingqishi_run_3.png"),
				new PlistTexture("jielingqishi_run_4.png"),
				new PlistTexture("jielingqishi_run_5.png"),
				new PlistTexture("jielingqishi_run_6.png"),
				new SimpleTexture(1, 3, "research_wall_line.png", 331,228,512,256), // RESEARCH_WALL_LINE
				new SimpleTexture(1, 6, "levelup_star_1.png", 414,166,512,256), // LEVELUP_STAR_1
				new SimpleTexture(1, 6, "levelup_star_2.png", 414,166,512,256), // LEVELUP_STAR_2
				new SimpleTexture(1, 6, "levelup_star_3.png", 414,166,512,256), // LEVELUP_STAR_3
				new SimpleTexture(1, 6, "levelup_star_4.png", 414,166,512,256), // LEVELUP_STAR_4
				new SimpleTexture(1, 6, "levelup_star_5.png", 414,166,512,256), // LEVELUP_STAR_5
				new SimpleTexture(1, 6, "levelup_star_6.png", 414,166,512,256), // LEVELUP_STAR_6
				new PlistTexture("light_strike_1.png"),
				new PlistTexture("light_strike_2.png"),
				new PlistTexture("light_strike_3.png"),
				new PlistTexture("light_strike_4.png"),
				new PlistTexture("light_strike_5.png"),
				new PlistTexture("light_strike_6.png"),
				new PlistTexture("logo_magic_power.png"),
				new PlistTexture("logo_mana_research.png"),
				new PlistTexture("logo_poisoned_arrow.png"),
				new PlistTexture("logo_senior_hunter.png"),
				new PlistTexture("logo_splash.png"),
				new PlistTexture("logo_agility.png"),
				new PlistTexture("logo_city_wall.png"),
				new PlistTexture("logo_defender.png"),
				new PlistTexture("logo_fatal_blow.png"),
				new PlistTexture("logo_fire_1.png"),
				new PlistTexture("logo_fire_2.png"),
				new PlistTexture("logo_fire_3.png"),
				new PlistTexture("logo_ice_1.png"),
				new PlistTexture("logo_ice_2.png"),
				new PlistTexture("logo_ice_3.png"),
				new PlistTexture("logo_light_1.png"),
				new PlistTexture("logo_light_2.png"),
				new PlistTexture("logo_light_3.png"),
				new PlistTexture("logo_locked.png"),
				new PlistTexture("logo_magic_tower.png"),
				new PlistTexture("logo_multiple_arrows.png"),
				new PlistTexture("logo_power_shot.png"),
				new PlistTexture("logo_select.png"),
				new PlistTexture("logo_strength.png"),
				new SimpleTexture(1, 6, "magic_button_elect.png", 80,81,128,128), // MAGIC_BUTTON_ELECT
				new SimpleTexture(1, 6, "magic_button_elect2.png", 80,81,128,128), // MAGIC_BUTTON_ELECT2
				new SimpleTexture(1, 6, "magic_button_elect3.png", 80,81,128,128), // MAGIC_BUTTON_ELECT3
				new SimpleTexture(1, 6, "magic_button_fire.png", 80,81,128,128), // MAGIC_BUTTON_FIRE
				new SimpleTexture(1, 6, "magic_button_fire2.png", 80,81,128,128), // MAGIC_BUTTON_FIRE2
				new SimpleTexture(1, 6, "magic_button_fire3.png", 80,81,128,128), // MAGIC_BUTTON_FIRE3
				new SimpleTexture(1, 6, "magic_button_flash.png", 94,88,128,128), // MAGIC_BUTTON_FLASH
				new SimpleTexture(1, 6, "magic_button_ice.png", 80,81,128,128), // MAGIC_BUTTON_ICE
				new SimpleTexture(1, 6, "magic_button_ice2.png", 80,81,128,128), // MAGIC_BUTTON_ICE2
				new SimpleTexture(1, 6, "magic_button_ice3.png", 80,81,128,128), // MAGIC_BUTTON_ICE3
				new SimpleTexture(1, 6, "magic_button_lock.png", 80,81,128,128), // MAGIC_BUTTON_LOCK
				new SimpleTexture(1, 6, "magic_button_lowmana_bg.png", 80,81,128,128), // MAGIC_BUTTON_LOWMANA_BG
				new SimpleTexture(1, 6, "magic_button_lowmana_word.png", 80,81,128,128), // MAGIC_BUTTON_LOWMANA_WORD
				new SimpleTexture(1, 6, "magic_cd.png", 78,77,128,128), // MAGIC_CD
				new PlistTexture("zz_toushiche_stand_0002.png"),
				new PlistTexture("zz_toushiche_stand_0003.png"),
				new PlistTexture("zz_toushiche_stand_0004.png"),
				new PlistTexture("zz_toushiche_stand_0005.png"),
				new PlistTexture("zz_toushiche_stand_0006.png"),
				new PlistTexture("zz_stone_001.png"),
				new PlistTexture("zz_stone_002.png"),
				new PlistTexture("zz_stone_003.png"),
				new PlistTexture("zz_stone_004.png"),
				new PlistTexture("zz_stone_005.png"),
				new PlistTexture("magic_ring.png"),
				new SimpleTexture(1, 6, "mana_stone.png", 27,30,32,32), // MANA_STONE
				new PlistTexture("manzutu_attack_hong_0001.png"),
				new PlistTexture("manzutu_attack_hong_0002.png"),
				new PlistTexture("manzutu_attack_hong_0003.png"),
				new PlistTexture("manzutu_attack_hong_0004.png"),
				new PlistTexture("manzutu_attack_hong_0005.png"),
				new PlistTexture("manzutu_attack_hong_0006.png"),
				new PlistTexture("manzutu_dong_hong_0001.png"),
				new PlistTexture("manzutu_run_hong_0001.png"),
				new PlistTexture("manzutu_run_hong_0002.png"),
				new PlistTexture("manzutu_run_hong_0003.png"),
				new PlistTexture("manzutu_run_hong_0004.png"),
				new PlistTexture("manzutu_run_hong_0005.png"),
				new PlistTexture("manzutu_run_hong_0006.png"),
				new PlistTexture("mazutu_death_hong_0001.png"),
				new PlistTexture("mazutu_death_hong_0002.png"),
				new PlistTexture("mazutu_death_hong_0003.png"),
				new PlistTexture("mazutu_death_hong_0004.png"),
				new PlistTexture("mazutu_death_hong_0005.png"),
				new PlistTexture("mazutu_death_hong_0006.png"),
				new PlistTexture("mazutu_death_hong_0007.png"),
				new SimpleTexture(1, 6, "monster_blood_frame.png", 62,4,64,4), // MONSTER_BLOOD_FRAME
				new SimpleTexture(1, 6, "monster_logo.png", 37,55,64,64), // MONSTER_LOGO
				new PlistTexture("icon_agi_01.png"),
				new PlistTexture("icon_agi_02.png"),
				new PlistTexture("icon_agi_03.png"),
				new PlistTexture("icon_agi_04.png"),
				new PlistTexture("icon_agi_05.png"),
				new PlistTexture("icon_agi_06.png"),
				new PlistTexture("icon_agi_07.png"),
				new PlistTexture("icon_agi_08.png"),
				new PlistTexture("icon_agi_09.png"),
				new PlistTexture("icon_fire_01.png"),
				new PlistTexture("icon_fire_02.png"),
				new PlistTexture("icon_fire_03.png"),
				new PlistTexture("icon_ice_01.png"),
				new PlistTexture("icon_ice_02.png"),
				new PlistTexture("icon_ice_03.png"),
				new PlistTexture("icon_light_01.png"),
				new PlistTexture("icon_light_02.png"),
				new PlistTexture("icon_light_03.png"),
				new SimpleTexture(1, 3, "research_magic_line.png", 600,194,1024,256), // RESEARCH_MAGIC_LINE
				new SimpleTexture(1, 6, "normal_001.png", 65,74,128,128), // NORMAL_001
				new SimpleTexture(1, 6, "normal_002.png", 65,74,128,128), // NORMAL_002
				new SimpleTexture(1, 6, "normal_003.png", 65,74,128,128), // NORMAL_003
				new SimpleTexture(1, 6, "normal_004.png", 65,74,128,128), // NORMAL_004
				new SimpleTexture(1, 6, "normal_005.png", 65,74,128,128), // NORMAL_005
				new SimpleTexture(1, 6, "normal_006.png", 65,74,128,128), // NORMAL_006
				new SimpleTexture(1, 6, "normal_007.png", 65,74,128,128), // NORMAL_007
				new SimpleTexture(1, 6, "normal_008.png", 65,74,128,128), // NORMAL_008
				new SimpleTexture(1, 6, "normal_009.png", 65,74,128,128), // NORMAL_009
				new SimpleTexture(1, 6, "normal_010.png", 65,74,128,128), // NORMAL_010
				new SimpleTexture(1, 6, "normal_lv1.png", 31,29,32,32), // NORMAL_LV1
				new SimpleTexture(1, 6, "normal_lv2.png", 46,55,64,64), // NORMAL_LV2
				new SimpleTexture(1, 6, "normal_lv3.png", 46,46,64,64), // NORMAL_LV3
				new SimpleTexture(1, 3, "research_button_magic_down.png", 78,74,128,128), // RESEARCH_BUTTON_MAGIC_DOWN
				new SimpleTexture(1, 3, "research_button_magic_up.png", 78,74,128,128), // RESEARCH_BUTTON_MAGIC_UP
				new SimpleTexture(1, 3, "research_button_wall_down.png", 78,74,128,128), // RESEARCH_BUTTON_WALL_DOWN
				new SimpleTexture(1, 3, "research_button_wall_up.png", 78,74,128,128), // RESEARCH_BUTTON_WALL_UP
				new SimpleTexture(1, 2, "mode_battle.png", 268,28,512,32), // MODE_BATTLE
				new SimpleTexture(1, 2, "load_droidhen.png", 489,41,512,64), // DH_LOGO_DROIDHEN
				new SimpleTexture(1, 2, "load_droidhen_light.png", 513,63, 1024, 64), // DH_LOGO_DROIDHEN_LIGHT
				new SimpleTexture(1, 2, "mode_single.png", 269,33,512,64), // MODE_SINGLE
				new PlistTexture("logo_burn.png"),
				new PlistTexture("logo_entangling_lava.png"),
				new PlistTexture("logo_lava_moat.png"),
				new SimpleTexture(1, 6, "pause_bg.png", 800,480, 1024, 512), // PAUSE_BG
				new SimpleTexture(1, 6, "pause_button.png", 50,50, 64, 64), // PAUSE_BUTTON
				new PlistTexture("quanjiniao_attack_lan_0001.png"),
				new PlistTexture("quanjiniao_attack_lan_0002.png"),
				new PlistTexture("quanjiniao_attack_lan_0003.png"),
				new PlistTexture("quanjiniao_attack_lan_0004.png"),
				new PlistTexture("quanjiniao_attack_lan_0005.png"),
				new PlistTexture("quanjiniao_attack_lan_0006.png"),
				new PlistTexture("quanjiniao_attack_lan_0007.png"),
				new PlistTexture("quanjiniao_attack_lan_0008.png"),
				new PlistTexture("quanjiniao_attack_lan_0009.png"),
				new PlistTexture("quanjiniao_attack_lan_0010.png"),
				new PlistTexture("quanjiniao_dead_lan_0001.png"),
				new PlistTexture("quanjiniao_dead_lan_0002.png"),
				new PlistTexture("quanjiniao_dead_lan_0003.png"),
				new PlistTexture("quanjiniao_dong_lan_0001.png"),
				new PlistTexture("quanjiniao_run_lan_0001.png"),
				new PlistTexture("quanjiniao_run_lan_0002.png"),
				new PlistTexture("quanjiniao_run_lan_0003.png"),
				new PlistTexture("quanjiniao_run_lan_0004.png"),
				new PlistTexture("quanjiniao_run_lan_0005.png"),
				new PlistTexture("quanjiniao_run_lan_0006.png"),
				new SimpleTexture(1, 3, "research_bg.jpg", 800,480,1024,512), // RESEARCH_BG
				new SimpleTexture(1, 3, "research_line.png", 1000,480,1024,512), // RESEARCH_LINE
				new SimpleTexture(1, 6, "ring_normal_lv3.png", 91,67, 128, 128), // RING_NORMAL_LV3
				new SimpleTexture(1, 6, "river_lv1a.jpg", 102,480, 128, 512), // RIVER_LV1A
				new SimpleTexture(1, 6, "river_lv2a.jpg", 202,480, 256, 512), // RIVER_LV2A
				new SimpleTexture(1, 6, "river_lv3a.jpg", 282,480, 512, 512), // RIVER_LV3A
				new SimpleTexture(1, 6, "bg_lv0.jpg", 800,480, 1024, 512), // BG_LV0
				new SimpleTexture(1, 6, "battle_frame.png", 340,200, 512, 256), // BATTLE_FRAME
				new SimpleTexture(1, 3, "connect_frame.png", 466,219,512,256), // CONNECT_FRAME
				new SimpleTexture(1, 3, "connect_frame_bg.png", 800,480, 1024, 512), // CONNECT_FRAME_BG
				new PlistTexture("shocked_001.png"),
				new PlistTexture("shocked_002.png"),
				new PlistTexture("shocked_003.png"),
				new PlistTexture("shocked_004.png"),
				new SimpleTexture(1, 5, "shop_bg.jpg", 800,480,1024,512), // SHOP_BG
				new SimpleTexture(1, 5, "shop_bt1_down.png", 364,93, 512,128), // SHOP_BT1_DOWN
				new SimpleTexture(1, 5, "shop_bt1_up.png", 364,93, 512,128), // SHOP_BT1_UP
				new SimpleTexture(1, 5, "shop_bt2_down.png", 364,93, 512,128), // SHOP_BT2_DOWN
				new SimpleTexture(1, 5, "shop_bt2_up.png", 364,93, 512,128), // SHOP_BT2_UP
				new SimpleTexture(1, 5, "shop_bt3_down.png", 364,93, 512,128), // SHOP_BT3_DOWN
				new SimpleTexture(1, 5, "shop_bt3_up.png", 364,93, 512,128), // SHOP_BT3_UP
				new SimpleTexture(1, 5, "shop_bt4_down.png", 364,93, 512,128), // SHOP_BT4_DOWN
				new SimpleTexture(1, 5, "shop_bt4_up.png", 364,93, 512,128), // SHOP_BT4_UP
				new SimpleTexture(1, 5, "shop_bt5_down.png", 364,93, 512,128), // SHOP_BT5_DOWN
				new SimpleTexture(1, 5, "shop_bt5_up.png", 364,93, 512,128), // SHOP_BT5_UP
				new SimpleTexture(1, 5, "shop_bt6_down.png", 364,93, 512,128), // SHOP_BT6_DOWN
				new SimpleTexture(1, 5, "shop_bt6_up.png", 364,93, 512,128), // SHOP_BT6_UP
				new SimpleTexture(1, 3, "research_button_bow_down.png", 78,74,128,128), // RESEARCH_BUTTON_BOW_DOWN
				new SimpleTexture(1, 3, "research_button_bow_up.png", 78,74,128,128), // RESEARCH_BUTTON_BOW_UP
				new SimpleTexture(1, 3, "research_button_continue_down.png", 163,69,256,128), // RESEARCH_BUTTON_CONTINUE_DOWN
				new SimpleTexture(1, 3, "research_button_continue_up.png", 163,69,256,128), // RESEARCH_BUTTON_CONTINUE_UP
				new SimpleTexture(1, 3, "research_button_defender_down.png", 78,74,128,128), // RESEARCH_BUTTON_DEFENDER_DOWN
				new SimpleTexture(1, 3, "research_button_defender_up.png", 78,74,128,128), // RESEARCH_BUTTON_DEFENDER_UP
				new SimpleTexture(1, 3, "research_button_done_down.png", 150,69,256,128), // RESEARCH_BUTTON_DONE_DOWN
				new SimpleTexture(1, 3, "research_button_done_up.png", 150,69,256,128), // RESEARCH_BUTTON_DONE_UP
				new SimpleTexture(1, 6, "zzzz_stage_title_black.png", 800,120, 1024, 128), // ZZZZ_STAGE_TITLE_BLACK
				new SimpleTexture(1, 6, "river_lv1.jpg", 102,480, 128, 512), // RIVER_LV1
				new SimpleTexture(1, 6, "river_lv2.jpg", 202,480, 256, 512), // RIVER_LV2
				new SimpleTexture(1, 6, "river_lv3.jpg", 282,480, 512, 512), // RIVER_LV3
				new SimpleTexture(1, 8, "zz_mana_1.png", 80,30, 128, 32), // ZZ_MANA_1
				new SimpleTexture(1, 7, "small_stage.png", 79,29,128,32), // SMALL_STAGE
				new SimpleTexture(1, 7, "stage_dot.png", 10,20,16,32), // STAGE_DOT
				new SimpleTexture(1, 6, "stage_title.png", 800,120, 1024, 128), // STAGE_TITLE
				new SimpleTexture(1, 7, "stats_bg.jpg", 800,480,1024,512), // STATS_BG
				new SimpleTexture(1, 7, "stats_piece.png", 230,29,256,32), // STATS_PIECE
				new SimpleTexture(1, 7, "stats_tip.png", 478,48,512,64), // STATS_TIP
				new SimpleTexture(1, 6, "sword_logo.png", 261,37,512,64), // SWORD_LOGO
				new SimpleTexture(1, 3, "research_defender_line.png", 599,192,1024,256), // RESEARCH_DEFENDER_LINE
				new SimpleTexture(1, 6, "wall_broken_1.png", 146,480,256,512), // WALL_BROKEN_1
				new SimpleTexture(1, 6, "wall_broken_2.png", 146,480,256,512), // WALL_BROKEN_2
				new SimpleTexture(1, 6, "warning.png", 476,76,512,128), // WARNING
				new SimpleTexture(1, 3, "word_add.png", 20,18,32,32), // WORD_ADD
				new SimpleTexture(1, 7, "word_kill_bonus.png", 155,23,256,32), // WORD_KILL_BONUS
				new SimpleTexture(1, 7, "word_life_bonus.png", 157,23,256,32), // WORD_LIFE_BONUS
				new SimpleTexture(1, 3, "word_lv.png", 32,18,32,32), // WORD_LV
				new SimpleTexture(1, 7, "word_stage_bonus.png", 183,27,256,32), // WORD_STAGE_BONUS
				new SimpleTexture(1, 7, "word_total.png", 78,23,128,32), // WORD_TOTAL
				new PlistTexture("xiaoemo_attack2_zi_0001.png"),
				new PlistTexture("xiaoemo_attack2_zi_0002.png"),
				new PlistTexture("xiaoemo_attack2_zi_0003.png"),
				new PlistTexture("xiaoemo_attack2_zi_0004.png"),
				new PlistTexture("xiaoemo_attack2_zi_0005.png"),
				new PlistTexture("xiaoemo_attack2_zi_0006.png"),
				new PlistTexture("xiaoemo_attack2_zi_0007.png"),
				new PlistTexture("xiaoemo_attack2_zi_0008.png"),
				new PlistTexture("xiaoemo_attack2_zi_0009.png"),
				new PlistTexture("xiaoemo_attack2_zi_0010.png"),
				new PlistTexture("xiaoemo_attack2_zi_0011.png"),
				new PlistTexture("xiaoemo_attack2_zi_0012.png"),
				new PlistTexture("xiaoemo_attack_zi_0001.png"),
				new PlistTexture("xiaoemo_attack_zi_0002.png"),
				new PlistTexture("xiaoemo_attack_zi_0003.png"),
				new PlistTexture("xiaoemo_attack_zi_0004.png"),
				new PlistTexture("xiaoemo_attack_zi_0005.png"),
				new PlistTexture("xiaoemo_attack_zi_0006.png"),
				new PlistTexture("xiaoemo_attack_zi_0007.png"),
				new PlistTexture("xiaoemo_attack_zi_0008.png"),
				new PlistTexture("xiaoemo_attack_zi_0009.png"),
				new PlistTexture("xiaoemo_attack_zi_0010.png"),
				new PlistTexture("xiaoemo_dead_zi_0001.png"),
				new PlistTexture("xiaoemo_dead_zi_0002.png"),
				new PlistTexture("xiaoemo_dead_zi_0003.png"),
				new PlistTexture("xiaoemo_dead_zi_0004.png"),
				new PlistTexture("xiaoemo_dead_zi_0005.png"),
				new PlistTexture("xiaoemo_dead_zi_0006.png"),
				new PlistTexture("xiaoemo_dead_zi_0007.png"),
				new PlistTexture("xiaoemo_dead_zi_0008.png"),
				new PlistTexture("xiaoemo_dead_zi_0009.png"),
				new PlistTexture("xiaoemo_dead_zi_0010.png"),
				new PlistTexture("xiaoemo_dead_zi_0011.png"),
				new PlistTexture("xiaoemo_dead_zi_0012.png"),
				new PlistTexture("xiaoemo_dong_zi_0001.png"),
				new PlistTexture("xiaoemo_run_zi_0001.png"),
				new PlistTexture("xiaoemo_run_zi_0002.png"),
				new PlistTexture("xiaoemo_run_zi_0003.png"),
				new PlistTexture("xiaoemo_run_zi_0004.png"),
				new PlistTexture("xiaoemo_run_zi_0005.png"),
				new PlistTexture("xiaoemo_run_zi_0006.png"),
				new PlistTexture("yemanshouren_attack_001.png"),
				new PlistTexture("yemanshouren_attack_002.png"),
				new PlistTexture("yemanshouren_attack_003.png"),
				new PlistTexture("yemanshouren_attack_004.png"),
				new PlistTexture("yemanshouren_attack_005.png"),
				new PlistTexture("yemanshouren_attack_006.png"),
				new PlistTexture("yemanshouren_attack_007.png"),
				new PlistTexture("yemanshouren_attack_008.png"),
				new PlistTexture("yemanshouren_attack_009.png"),
				new PlistTexture("yemanshouren_attack_010.png"),
				new PlistTexture("yemanshouren_attack_011.png"),
				new PlistTexture("yemanshouren_attack_012.png"),
				new PlistTexture("yemanshouren_dead_001.png"),
				new PlistTexture("yemanshouren_dead_002.png"),
				new PlistTexture("yemanshouren_dead_003.png"),
				new PlistTexture("yemanshouren_dead_004.png"),
				new PlistTexture("yemanshouren_dead_005.png"),
				new PlistTexture("yemanshouren_dead_006.png"),
				new PlistTexture("yemanshouren_jump_001.png"),
				new PlistTexture("yemanshouren_jump_002.png"),
				new PlistTexture("yemanshouren_jump_003.png"),
				new PlistTexture("yemanshouren_jump_004.png"),
				new PlistTexture("yemanshouren_jump_005.png"),
				new PlistTexture("yemanshouren_run_001.png"),
				new PlistTexture("yemanshouren_run_002.png"),
				new PlistTexture("yemanshouren_run_003.png"),
				new PlistTexture("yemanshouren_run_004.png"),
				new PlistTexture("yemanshouren_run_005.png"),
				new PlistTexture("yemanshouren_run_006.png"),
				
				new SimpleTexture(1, 6, "z_achieve_piece.png", 8,20,8,32), // Z_ACHIEVE_PIECE
				new SimpleTexture(1, 6, "z_blood_panel_bg.png", 1,14,1,16), // Z_BLOOD_PANEL_BG
				new SimpleTexture(1, 6, "z_blood_piece.png", 1,12,1,16), // Z_BLOOD_PIECE
				new SimpleTexture(1, 9, "z_button_start_down.png", 151,52,256,64), // Z_BUTTON_START_DOWN
				new SimpleTexture(1, 9, "z_button_start_up.png", 151,52,256,64), // Z_BUTTON_START_UP
				new SimpleTexture(1, 9, "z_connection_word.png", 231,28,256,32), // Z_CONNECTION_WORD
				new SimpleTexture(1, 9, "z_ex_panel.png", 197,22,256,32), // Z_EX_PANEL
				new SimpleTexture(1, 9, "z_ex_piece.png", 4,15,4,16), // Z_EX_PIECE
				new SimpleTexture(1, 9, "z_ex_piece_bg.png", 4,15,4,16), // Z_EX_PIECE_BG
				new SimpleTexture(1, 6, "z_magic_piece.png", 1,9,1,16), // Z_MAGIC_PIECE
				new SimpleTexture(1, 6, "z_monster_blood_piece.png", 4,4, 4, 4), // Z_MONSTER_BLOOD_PIECE
				new SimpleTexture(1, 6, "z_number_list.png", 250,33,256,64,10), // Z_NUMBER_LIST
				new SimpleTexture(1, 6, "z_number_list2.png", 540,52, 1024, 64, 10), // Z_NUMBER_LIST2
				new SimpleTexture(1, 6, "z_number_list_level.png", 130,16,256,16,10), // Z_NUMBER_LIST_LEVEL
				new SimpleTexture(1, 9, "z_online_data_bg.jpg", 800,480,1024,512), // Z_ONLINE_DATA_BG
				new SimpleTexture(1, 9, "z_player_logo.png", 111,111,128,128), // Z_PLAYER_LOGO
				
				new SimpleTexture(1, 4, "achieve_logo_gold_3.png", 50,50,64,64), // ACHIEVE_LOGO_GOLD_3
				new SimpleTexture(1, 4, "achieve_logo_ice_1.png", 50,50,64,64), // ACHIEVE_LOGO_ICE_1
				new SimpleTexture(1, 4, "achieve_logo_ice_2.png", 50,50,64,64), // ACHIEVE_LOGO_ICE_2
				new SimpleTexture(1, 4, "achieve_logo_ice_3.png", 50,50,64,64), // ACHIEVE_LOGO_ICE_3
				new SimpleTexture(1, 4, "achieve_logo_kill_0.png", 50,50,64,64), // ACHIEVE_LOGO_KILL_0
				new SimpleTexture(1, 4, "achieve_logo_kill_1.png", 50,50,64,64), // ACHIEVE_LOGO_KILL_1
				new SimpleTexture(1, 4, "achieve_logo_kill_2.png", 50,50,64,64), // ACHIEVE_LOGO_KILL_2
				new SimpleTexture(1, 4, "achieve_logo_kill_3.png", 50,50,64,64), // ACHIEVE_LOGO_KILL_3
				new SimpleTexture(1, 4, "achieve_logo_lightning_1.png", 50,50,64,64), // ACHIEVE_LOGO_LIGHTNING_1
				new SimpleTexture(1, 4, "achieve_logo_lightning_2.png", 50,50,64,64), // ACHIEVE_LOGO_LIGHTNING_2
				new SimpleTexture(1, 4, "achieve_logo_lightning_3.png", 50,50,64,64), // ACHIEVE_LOGO_LIGHTNING_3
				
				new PlistTexture("zz_toushiche_stand_0001.png"),
				
				new SimpleTexture(1, 6, "blood_panel_bg.png", 4,29,4,32), // BLOOD_PANEL_BG
				new SimpleTexture(1, 6, "blood_panel_battle.png", 479,68, 512, 128), // BLOOD_PANEL_BATTLE
				new SimpleTexture(1, 6, "blood_panel_blue.png", 4,10,4,16), // BLOOD_PANEL_BLUE
				new SimpleTexture(1, 6, "blood_panel_red.png", 4,14,4,16), // BLOOD_PANEL_RED
				
				new SimpleTexture(1, 6, "time_flag.png", 27,27,32,32), // TIME_FLAG
				
				new SimpleTexture(1, 6, "stage_title_battle.png", 800,120, 1024, 128), // STAGE_TITLE_BATTLE
				
				new SimpleTexture(1, 8, "help_0_black.png", 800,480,1024,512), // HELP_0_BLACK
				new SimpleTexture(1, 8, "help_1_name.png", 800,480,1024,512), // HELP_1_NAME
				new SimpleTexture(1, 8, "help_2_level.png", 800,480,1024,512), // HELP_2_LEVEL
				new SimpleTexture(1, 8, "help_3_achieve.png", 800,480,1024,512), // HELP_3_ACHIEVE
				new SimpleTexture(1, 8, "help_4_infomation.png", 800,480,1024,512), // HELP_4_INFOMATION
				new SimpleTexture(1, 8, "help_5_start.png", 800,480,1024,512), // HELP_5_START
				new SimpleTexture(1, 8, "help_6_cast.png", 800,480,1024,512), // HELP_6_CAST
				new SimpleTexture(1, 8, "help_7_recover.png", 800,480,1024,512), // HELP_7_RECOVER
				new SimpleTexture(1, 8, "help_battle_frame.png", 372,172,512, 256), // HELP_BATTLE_FRAME
				new SimpleTexture(1, 8, "help_frame.png", 665,116, 1024, 128), // HELP_FRAME
				new SimpleTexture(1, 8, "help_hand.png", 86,107,128,128), // HELP_HAND
				new SimpleTexture(1, 8, "help_man.png", 208,256,256,256), // HELP_MAN
				new SimpleTexture(1, 8, "help_8_unlock.png", 800,480,1024,512), // HELP_8_UNLOCK
				new SimpleTexture(1, 8, "help_9_magic.png", 930,480,1024,512), // HELP_9_MAGIC
				new SimpleTexture(1, 8, "help_10_magic2.png", 930,480,1024,512), // HELP_10_MAGIC2
				new SimpleTexture(1, 6, "button_battle_home.png", 50,50,64,64), // BUTTON_BATTLE_HOME
				
				new SimpleTexture(1, 1, "cover_kr.jpg", 800,480,1024,512), // COVER_KR
				new SimpleTexture(1, 1, "cover_button_honor_down_kr.png", 149,86,256,128), // COVER_BUTTON_HONOR_DOWN_KR
				new SimpleTexture(1, 1, "cover_button_honor_up_kr.png", 149,86,256,128), // COVER_BUTTON_HONOR_UP_KR
				new SimpleTexture(1, 1, "cover_button_more_down_kr.png", 146,95,256,128), // COVER_BUTTON_MORE_DOWN_KR
				new SimpleTexture(1, 1, "cover_button_more_up_kr.png", 146,95,256,128), // COVER_BUTTON_MORE_UP_KR
				new SimpleTexture(1, 1, "cover_button_start_down_kr.png", 132,80,256,128), // COVER_BUTTON_START_DOWN_KR
				new SimpleTexture(1, 1, "cover_button_start_up_kr.png", 132,80,256,128), // COVER_BUTTON_START_UP_KR
				new SimpleTexture(1, 9, "button_start_down_kr.png", 162,60,256,64), // BUTTON_START_DOWN_KR
				new SimpleTexture(1, 9, "button_start_up_kr.png", 162,60,256,64), // BUTTON_START_UP_KR
				new SimpleTexture(1, 9, "z_online_data_bg_kr.jpg", 800,480,1024,512), // Z_ONLINE_DATA_BG_KR
				new SimpleTexture(1, 3, "button_upgrade_down_kr.png", 144,36,256,64), // BUTTON_UPGRADE_DOWN_KR
				new SimpleTexture(1, 3, "button_upgrade_up_kr.png", 144,36,256,64), // BUTTON_UPGRADE_UP_KR
				new SimpleTexture(1, 3, "research_button_buy_down_kr.png", 144,36,256,64), // RESEARCH_BUTTON_BUY_DOWN_KR
				new SimpleTexture(1, 3, "research_button_buy_up_kr.png", 144,36,256,64), // RESEARCH_BUTTON_BUY_UP_KR
				new SimpleTexture(1, 3, "research_button_equip_down_kr.png", 144,50,256,64), // RESEARCH_BUTTON_EQUIP_DOWN_KR
				new SimpleTexture(1, 3, "research_button_equip_up_kr.png", 144,50,256,64), // RESEARCH_BUTTON_EQUIP_UP_KR
				new SimpleTexture(1, 3, "research_button_continue_down_kr.png", 163,69,256,128), // RESEARCH_BUTTON_CONTINUE_DOWN_KR
				new SimpleTexture(1, 3, "research_button_continue_up_kr.png", 163,69,256,128), // RESEARCH_BUTTON_CONTINUE_UP_KR
				new SimpleTexture(1, 7, "stats_win_fg_kr.png", 277,33,512,64), // STATS_WIN_FG_KR
				new SimpleTexture(1, 7, "stats_failed_fg_kr.png", 230,32,256,32), // STATS_FAILED_FG_KR
				new SimpleTexture(1, 7, "stats_piece_bonus_kr.png", 349,33, 512, 64), // STATS_PIECE_BONUS_KR
				new SimpleTexture(1, 7, "stats_piece_kills_kr.png", 349,33, 512, 64), // STATS_PIECE_KILLS_KR
				new SimpleTexture(1, 7, "stats_piece_life_kr.png", 349,33, 512, 64), // STATS_PIECE_LIFE_KR
				new SimpleTexture(1, 7, "stats_online_bg_kr.jpg", 800,480,1024,512), // STATS_ONLINE_BG_KR
				new SimpleTexture(1, 7, "small_stage_kr.png", 79,29,128,32), // SMALL_STAGE_KR
				
				new SimpleTexture(1, 5, "shop_btfree_down.png", 162,48, 256, 64), // SHOP_BTFREE_DOWN
				new SimpleTexture(1, 5, "shop_btfree_up.png", 162,48, 256, 64), // SHOP_BTFREE_UP
				new SimpleTexture(1, 7, "button_report_down.png", 136,39,256,64), // BUTTON_REPORT_DOWN
				new SimpleTexture(1, 7, "button_report_up.png", 136,39,256,64), // BUTTON_REPORT_UP
				new SimpleTexture(1, 5, "off_flag.png", 57,57, 64, 64), // OFF_FLAG
				new SimpleTexture(1, 3, "discount_bg.png", 616,424, 1024, 512), // DISCOUNT_BG
				
				},
			Param.language == 1 ? 
			new PListInitData[]{
					new PListInitData(1, 0, "monster1.png", "monster1.plist"),
					new PListInitData(1, 0, "monster2.png", "monster2.plist"),
					new PListInitData(1, 0, "monster3.png", "monster3.plist"),
					new PListInitData(1, 0, "monster4.png", "monster4.plist"),
					new PListInitData(1, 0, "monster5.png", "monster5.plist"),
					new PListInitData(1, 0, "monster6.png", "monster6.plist"),
					new PListInitData(1, 0, "monster7.png", "monster7.plist"),
					new PListInitData(1, 0, "monster8.png", "monster8.plist"),
					new PListInitData(1, 0, "magic.png", "magic.plist"),
					new PListInitData(1, 0, "magic2.png", "magic2.plist"),
					new PListInitData(1, 0, "magic3.png", "magic3.plist"),
					new PListInitData(1, 0, "magic4.png", "magic4.plist"),
					new PListInitData(1, 0, "research1.png", "research1.plist"),
					new PListInitData(1, 0, "research2_kr.png", "research2.plist"),
			}:
			new PListInitData[]{
					new PListInitData(1, 0, "monster1.png", "monster1.plist"),
					new PListInitData(1, 0, "monster2.png", "monster2.plist"),
					new PListInitData(1, 0, "monster3.png", "monster3.plist"),
					new PListInitData(1, 0, "monster4.png", "monster4.plist"),
					new PListInitData(1, 0, "monster5.png", "monster5.plist"),
					new PListInitData(1, 0, "monster6.png", "monster6.plist"),
					new PListInitData(1, 0, "monster7.png", "monster7.plist"),
					new PListInitData(1, 0, "monster8.png", "monster8.plist"),
					new PListInitData(1, 0, "magic.png", "magic.plist"),
					new PListInitData(1, 0, "magic2.png", "magic2.plist"),
					new PListInitData(1, 0, "magic3.png", "magic3.plist"),
					new PListInitData(1, 0, "magic4.png", "magic4.plist"),
					new PListInitData(1, 0, "research1.png", "research1.plist"),
					new PListInitData(1, 0, "research2.png", "research2.plist")
			}
		, null, null);
	}
}
