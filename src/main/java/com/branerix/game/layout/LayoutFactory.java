/*
 * Base for screen builders. gen creates a root RelativeLayout that fills its parent and hands it
 * to the subclass's fillup. Subclasses use the protected helpers to add image, score, clickable
 * and text views. The helpers place each child from a LayoutSize, whose resolved left and top
 * become top and left margins.
 */
package com.branerix.game.layout;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branerix.df2.Param;
import com.branerix.game.opengl.ScoreView;
import com.branerix.game.util.BitmapRes;
import com.branerix.game.util.CustomizeFontMgr;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public abstract class LayoutFactory {

	protected CustomizeFontMgr _font;
	protected Context _context;
	public abstract void fillup(RelativeLayout out);
	protected float _density;
	protected Activity _activity;
	protected Resources _res;
	
	/**
	 * Stores the display density in the global Param.Density as a side effect, so each new factory
	 * refreshes that value.
	 */
	public LayoutFactory(Activity act) {
		_context = act;
		_activity=act;
		_res=_context.getResources();
		Display display = act.getWindowManager().getDefaultDisplay();
		DisplayMetrics dm = new DisplayMetrics();		
		display.getMetrics(dm);
		Param.Density=dm.density;		
	}
	
	/**
	 * getLeft and getTop already turn the CENTER, HEAD and TAIL sentinels into pixel offsets, so
	 * the margins here are plain pixel offsets from the parent's top-left corner.
	 */
	protected RelativeLayout.LayoutParams getParams(LayoutSize size) {
		RelativeLayout.LayoutParams rllp = new RelativeLayout.LayoutParams(
				size.getWidth(), size.getHeight());
		rllp.setMargins(size.getLeft(), size.getTop(), 0, 0);
		return rllp;
	}

	protected void addChild(RelativeLayout out, View v, LayoutSize size) {
		RelativeLayout.LayoutParams rllp = getParams(size);
		v.setLayoutParams(rllp);
		out.addView(v);
	}
	
	protected View addImageView(RelativeLayout out, LayoutSize size) {		
		ImageView v=new ImageView(_context);	
		
		addChild(out,v,size);
		return v;
	}
	
	
	protected View addImageView(int id, RelativeLayout out, LayoutSize size) {
		return addImageView(id,out,size, ImageView.ScaleType.FIT_XY);
	}
	
	/**
	 * The bitmap comes from BitmapRes by resource id, and FIT_XY, the default of the shorter
	 * overload, stretches it to the LayoutSize box without keeping its aspect ratio.
	 */
	protected View addImageView(int id,RelativeLayout out, LayoutSize size,ImageView.ScaleType st) {
		Bitmap bmp = BitmapRes.load(_res, id);		
					
		ImageView v=new ImageView(_context);	
		v.setImageBitmap(bmp);
		v.setScaleType(st);
		
		addChild(out,v,size);
		return v;
	}

	protected View addImageView2(int id,int id2,RelativeLayout out, LayoutSize size) {
		
		ImageView v=new ImageView(_context);	
		StateListDrawable drawable=getStateListDrawable(id, id2);
		v.setBackgroundDrawable(drawable);
		
		addChild(out,v,size);
		return v;
	}
	
	/**
	 * The score bitmap is created at the exact LayoutSize width and height before the view is
	 * attached, so it matches the space it will occupy.
	 */
	protected View addScoreView(int pic, RelativeLayout out,LayoutSize size, long score){		
		Bitmap bmp = BitmapRes.load(_res, pic);			
		ScoreView sv=new ScoreView(_context,bmp);					
		sv.createBitmap(size.getWidth(),size.getHeight());		
		sv.setScore(score);		
		
		addChild(out,sv,size);	
						
		return sv;		
	}
	
	/**
	 * Returns the new layout so callers can nest children inside a pressable area that shows id
	 * normally and id2 while pressed.
	 */
	protected RelativeLayout addClickableRelativeLayout(int id, int id2,RelativeLayout layout,
			LayoutSize size) {

		RelativeLayout rel = new RelativeLayout(_context);
		
		StateListDrawable drawable = getStateListDrawable(id, id2);
		rel.setBackgroundDrawable(drawable);
		
		addChild(layout, rel, size);
		
		return rel;
	}
		
	/**
	 * StateListDrawable uses the first state that matches, so the pressed entry must come before
	 * the empty state set, which matches every state and serves as the fallback.
	 */
	protected StateListDrawable getStateListDrawable(int id, int id2) {
		
		StateListDrawable drawable = new StateListDrawable();

		Bitmap bmp = BitmapRes.load(_res, id);
		Bitmap bmp2 = BitmapRes.load(_res, id2);			
		
		drawable.addState(new int[] { android.R.attr.state_pressed },
				new BitmapDrawable(bmp2));
		drawable.addState(new int[] {}, new BitmapDrawable(bmp));
		
		return drawable;
	}	

	protected void addTextViewToParent(RelativeLayout parent,
			TextView tv, LayoutSize size, int id) {

		addChild(parent, tv, size);
		tv.setId(id);

		tv.setBackgroundResource(android.R.color.transparent);
		tv.setPadding(0, 0, 0, 0);
		tv.setSingleLine();
		tv.setTextColor(Color.argb(255, 255, 255, 255));
		tv.setGravity(Gravity.CENTER_VERTICAL);
		// The text size is taken from the box height so a single line fits the box, with 1.2
		// leaving room above and below the glyphs.
		tv.setTextSize(size.getHeight() / _density / 1.2f);

		_font.setFont(tv);
	}	
	
	/**
	 * h and v are RelativeLayout rule verbs such as CENTER_HORIZONTAL or ALIGN_PARENT_BOTTOM,
	 * added to a wrap-content banner so its position depends on those rules and not on margins.
	 */
	protected void addAdView(RelativeLayout out, int h,int v, int adID) {
		AdView adView = new AdView(_activity, AdSize.BANNER, "YOUR_AD_UNIT_ID");
		
		RelativeLayout.LayoutParams rllp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		rllp.addRule(h);
		rllp.addRule(v);
		adView.setLayoutParams(rllp);	
		adView.setId(adID);
				
		out.addView(adView);
	}
	

	public View gen() {
		RelativeLayout out = new RelativeLayout(_context);
		ViewGroup.LayoutParams rllp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT);
		out.setLayoutParams(rllp);
		fillup(out);
		return out;
	}	

}
