/*
 * Builds the game screen. It adds a GL2DView, tagged with the game_view id, that fills the root,
 * then an ad banner centred along the bottom edge; the banner is added second so RelativeLayout
 * draws it over the GL view.
 */
package com.branerix.game.layout;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.branerix.df2.R;
import com.branerix.game.opengl.GL2DView;

public class GameLayout extends LayoutFactory {
	
	public GameLayout(Activity act){
		super(act);		
	}

	@Override
	public void fillup(RelativeLayout out) {
				
		GL2DView glView = new GL2DView(_context);
		glView.setId(R.id.game_view);
		

		ViewGroup.LayoutParams rllp = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);		
		out.addView(glView, rllp);
		
		
		addAdView(out, RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.ALIGN_PARENT_BOTTOM,R.id.ad_pause);
		
	}

}
