/*
 * Runs one-time startup for an Activity. It records the display size, in landscape, as the current
 * screen through Screen.isSupported. If that screen is excluded, it shows a toast and finishes the
 * activity. Otherwise it keeps the activity's AssetManager and sets the coordinate mapper's
 * designed size to 800 by 480.
 */
package com.branerix.game.global;

import android.app.Activity;
import android.content.res.AssetManager;
import android.view.Display;
import android.widget.Toast;

import com.branerix.game.layout.Screen;
import com.branerix.game.opengl.scale.CoordinateMapper;

public class GlobalSession {
	
	private static AssetManager _assetMgr;  
 
    private static boolean _initedflag=false;  
    
    public static synchronized boolean init(Activity act) { 
    	boolean ret=true;
    	Display display = act.getWindowManager().getDefaultDisplay();
    	
    	// The flag is set only on success, so after a rejected screen the next call checks again,
    	// and getAssetMgr returns null until some call succeeds.
    	if(_initedflag==false){
    		if(!Screen.isSupported(display.getWidth(), display.getHeight(), true)){
    			Toast.makeText(act.getApplicationContext(), "DONOT SUPPORT YOUR DEVICE!", Toast.LENGTH_LONG).show();   				
    			act.finish();
    			ret=false;
    		}else{
    			_assetMgr = act.getAssets();
    			CoordinateMapper.INSTANCE.setDesigned(800.0f, 480.0f);
    			_initedflag=true;
    		}
     	}           
        return ret;  
    }
    
    public static AssetManager getAssetMgr(){
    	return _assetMgr;
    }
	
}
