package com.branerix.df2.data;

/**
 * Frame id lists for each monster's BitmapSeriesDiff; array order is frame order.
 */
public class MonsterImgID {
	public final static int[] BOXING_BIRD = {450, 451, 452, 453, 454, 455,
										436, 437, 438, 439, 440, 441,
										442, 443, 444, 445, 446, 447, 448};
	
	public final static int[] RABBIT =  {376, 377, 378, 379, 380, 381,
										369, 370, 371, 372, 373, 374,
										382, 383, 384, 385, 386, 387, 388,
										};
	
	public final static int[] MAGIC_EYE =  {193, 194, 195, 196, 197,
										198, 199, 200,
										170, 171, 172, 173,
										174, 175, 176, 177,
										178, 179, 180, 181,
										182, 183, 184, 185,
										186, 187, 188, 189,
										190, 191							
										};

	public final static int[] DEVIL =  {548, 549, 550, 551, 552, 553,
										525, 526, 527, 528, 529, 530,
										531, 532, 533, 534, 535, 536,
										537, 538, 539, 540, 541, 542,
										543, 544, 545, 546,
										513, 514, 515, 516,
										517, 518, 519, 520,
										521, 522, 523, 524								
										};
	
	public final static int[] DEVIL_MISSILE =  { 217, 218, 219,
												220, 221, 222,
												223, 224, 225,
												226, 227, 228
	};
	
	public final static int[] BOSS2_MISSILE = {80, 81,
											82, 83
	};	
	
	public final static int[] BOSS2_STORE = {84, 85,
												86, 87, 88
	};	
	
	public final static int[] STONE_MISSILE = {	362, 363, 364, 365,
												366, 207, 208, 209,
												210, 211, 212, 213,
												214, 215, 216
	};	
	
	/**
	 * The last frames repeat 576 and then run back down to 572, so the animation plays forward and
	 * then reverses.
	 */
	public final static int[] BOSS_1 =  {577, 578, 579, 580, 581, 582,
										554, 555, 556, 557, 558, 559,
										560, 561, 562, 563, 564, 565,
										566, 567, 568, 569, 570, 571,
										572, 573, 574, 575, 576, 576,
										575, 574, 573, 572
	};
	
	/**
	 * Ids are not in sequence; 270 and 279 to 282 sit apart from their neighbours, so keep each
	 * frame at its position.
	 */
	public final static int[] BOSS_2 =  {300, 301, 302, 303, 304, 305,
										269, 271, 272, 273, 274, 275,
										276, 277, 278, 270, 291, 292,
										293, 294, 295, 296, 297, 298,
										299, 279,
										283, 284, 285, 286, 287, 288,
										289, 290,
										280, 281, 282,
	};
	
	public final static int[] STONE_MACHINE =  {100, 101, 102, 202,
											91, 92, 93, 94, 95, 96, 97, 98, 99,
											610, 
											357, 358, 359, 360, 361};
}
