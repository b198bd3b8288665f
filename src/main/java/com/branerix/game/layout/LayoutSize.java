/*
 * Gives a view's box for the current screen. It either picks the Data written for a matching
 * screen or scales Data from another screen. Left and top may hold the negative sentinels CENTER,
 * TAIL and HEAD, which getLeft and getTop turn into pixels against the screen size.
 */
package com.branerix.game.layout;

public class LayoutSize {
	
	public static final int CENTER=-1;
	public static final int TAIL=-2;
	public static final int HEAD=-3;
	

	public static class Data {
		private Screen _screen;
		private int _left;
		private int _top;
		private int _width;
		private int _height;	
		private float _parentWidth;
		private float _parentHeight;
		
		public Data(Screen screen, int left, int top, int width, int height,
				int parentWidth, int parentHeight) {
			_screen = screen;
			_left = left;
			_top = top;
			_width = width;
			_height = height;
			_parentHeight = parentHeight;
			_parentWidth = parentWidth;
		}

		public Data(Screen screen, int left, int top, int width, int height) {
			this(screen, left, top, width, height, -1, -1);
		}

		/**
		 * Scales uniformly by the smaller axis ratio. Fixed offsets keep their share of the
		 * parent's free space. Example: going from 480x800 to 240x400 gives scale 0.5, width 80
		 * becomes 40, and left 100 becomes 100/(480-80)*(240-40) = 50.
		 */
		public Data(Screen screen, Data data) {
			_screen = screen;			
			
			float hs= _screen.getWidth()*1.0f/data._screen.getWidth();
			float vs= _screen.getHeight()*1.0f/data._screen.getHeight();			
			
			float scale=Math.min(hs, vs);
			
			_width=(int)(data._width*scale);
			_height=(int)(data._height*scale);
			
			_parentWidth=data._parentWidth*scale;
			_parentHeight=data._parentHeight*scale;
			
			
			if(data._left<0){  //CENTER/HEAD/TAIL
				_left=data._left;				
			}else{								
				
				float parentW_A;
				if(_parentWidth<0)
					parentW_A=screen.getWidth();
				else
					parentW_A=_parentWidth;
				
				float parentW_B;
				if(data._parentWidth<0)
					parentW_B=data._screen.getWidth();
				else
					parentW_B=data._parentWidth;
				
				
				// A child as wide as its parent with left 0 gives 0/0, which is NaN, and the int
				// cast turns NaN into 0.
				_left=(int) (data._left/(1.0f * parentW_B-data._width) * (parentW_A-_width));				
			}
			
			if(data._top<0){  //CENTER/HEAD/TAIL
				_top=data._top;				
			}else{								
				
				float parentH_A;
				if(_parentHeight<0)
					parentH_A=screen.getHeight();
				else
					parentH_A=_parentHeight;
				
				float parentH_B;
				if(data._parentHeight<0)
					parentH_B=data._screen.getHeight();
				else
					parentH_B=data._parentHeight;
				
				_top=(int) (data._top/(1.0f * parentH_B-data._height) * (parentH_A-_height));				
			}
			
			
		}
	}

	public static LayoutSize getFullSize(){
		Screen scr=Screen.CURRENT_SCREEN;				
		return new LayoutSize(new Data(scr, 0, 0, scr.getWidth(), scr.getHeight()));		
	}
			
	private Data _currentData;
	
	/**
	 * Takes the first Data whose screen equals CURRENT_SCREEN, ignoring orientation, and throws if
	 * none matches. A call with exactly one Data goes to the single-argument constructor instead,
	 * which scales rather than matches.
	 */
	public LayoutSize(Data ... datas){
		for(Data d:datas){
			if(d._screen.equals(Screen.CURRENT_SCREEN)){
				_currentData=d;
				return;
			}			
		}
		throw new RuntimeException("Can't find the matched layout data");
	}
				
	public LayoutSize(Data data){		
		_currentData=new Data(Screen.CURRENT_SCREEN,data);		
	}
		
	/**
	 * Sentinels resolve against the full screen width, not a parent width; for example, CENTER
	 * with screen width 800 and box width 200 gives 300.
	 */
	public int getLeft() {
		int parentW=_currentData._screen.getWidth();
		
		int left;
		switch(_currentData._left){
		case TAIL:
			left=parentW-_currentData._width;
			break;
		case CENTER:
			left=(parentW-_currentData._width)/2;
			break;
		case HEAD:
			left=0;
			break;
		default:
			left=_currentData._left;
		}	
		return left;		
	}

	public int getTop() {		
		int parentH=_currentData._screen.getHeight();
		
		int top;
		switch(_currentData._top){
		case TAIL:
			top=parentH-_currentData._height;
			break;
		case CENTER:
			top=(parentH-_currentData._height)/2;
			break;
		case HEAD:
			top=0;
			break;
		default:
			top=_currentData._top;
		}	
		return top;
	}

	public int getWidth() {
		return _currentData._width;
	}

	public int getHeight() {
		return _currentData._height;
	}

}
