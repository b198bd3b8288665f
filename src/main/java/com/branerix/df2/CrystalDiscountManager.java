/*
 * Tracks a time-limited crystal discount and an optional notice picture from a server.
 * updateDiscountRate restores the last saved window, server time, local receipt time and rate,
 * then queues a request on a single-thread executor, so requests run one at a time. A successful
 * reply replaces and saves those values and may download the picture into pic. Readers use the
 * static fields directly, so they see the saved values until a reply arrives.
 */
package com.branerix.df2;

import com.branerix.df2.report.RepMng;
import com.branerix.game.opengl.GLText;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class CrystalDiscountManager {
	public static final int METHOD_DISCOUNT_SELL = 15;
	public static final String REPORT_URL = "http://127.0.0.1";
	private static long _start = 0;
	private static long _end = 0;
	private static long _now = 0;
	/**
	 * Local clock in milliseconds when _now arrived, used to advance _now without another request.
	 */
	private static long _nowLocal;
	private static int _rate = 0;
	private static String _bitmapUrl = null;
	public static GLText pic = null;
	private static boolean _needReloadPic = true;
	public static boolean loadPicSuccess = false;
	
	private transient final ExecutorService pool = Executors.newSingleThreadExecutor();
	
	public static CrystalDiscountManager getInstance() {
		return CrystalDiscountManagerHolder.INSTANCE;
	}
	
	/**
	 * Returns false while no rate or server time is known. Otherwise it estimates the current
	 * server time as _now plus whole seconds since _nowLocal and requires it strictly inside the
	 * window: with _now 1000, 30 s elapsed, start 900 and end 1100, the estimate 1030 qualifies.
	 */
	public boolean inDiscountTime(){
		boolean ret = false;
		if(_rate == 0 || _now == 0) return ret;
		long interval = (System.currentTimeMillis() - _nowLocal) / 1000L;
		if(_now+interval>_start && _now + interval < _end) ret = true;
		return ret;
	}
	
	public int getDiscountRate(){
		return _rate;
	}

	public void updateDiscountRate() {
		//从本地读取打折信息
		_start = Save.loadTime("purchasestart");
		_end = Save.loadTime("purchaseend");
		_nowLocal = Save.loadTime("purchasenowLocal");
		_now = Save.loadTime("purchasenow");
		_rate = Save.loadData("purchaserate");
		String deviceId = Save.loadDeviceID();
		Map<String, String> params = new HashMap<String, String>();
		params.put("function", "5");
		params.put("deviceid", deviceId);
		addRequest(params);
	}

	/**
	 * Builds a query string that starts with '?', joins pairs with '&' and UTF-8 encodes keys and
	 * values in the map's iteration order; a null or empty map gives an empty string. Example:
	 * function=5 and deviceid=abc give ?function=5&deviceid=abc or the reverse order.
	 */
	private static String toParamStr(Map<String, String> params)
			throws IOException {
		StringBuffer sb = new StringBuffer();
		char head = '?';
		if (null != params) {
			Set<Map.Entry<String, String>> param = params.entrySet();
			for (Map.Entry<String, String> p : param) {
				sb.append(head);
				sb.append(URLEncoder.encode(p.getKey(), "UTF-8")).append('=');
				sb.append(URLEncoder.encode(p.getValue(), "UTF-8"));
				head = '&';
			}
		}
		return sb.toString();
	}
	
	private void addRequest(Map<String, String> requestParams) {
		//从网络更新打折信息
		pool.execute(new NetworkService(requestParams));
	}
	
	/**
	 * Runs on the executor thread: requests discount data, then possibly the picture, through one
	 * HTTP client with 8-second socket and connect timeouts.
	 */
	class NetworkService implements Runnable {
		Map<String, String> _params;

		public NetworkService(Map<String, String> requestParams) {
			_params = requestParams;
		}

		@Override
		public void run() {
			//更新网络打折信息
			HttpClient mHttpClient = new DefaultHttpClient();
			mHttpClient.getParams().setIntParameter(HttpConnectionParams.SO_TIMEOUT, 8000);
			mHttpClient.getParams().setIntParameter(HttpConnectionParams.CONNECTION_TIMEOUT, 8000);
			
			HttpResponse httpResponse;
			try {
				HttpGet getRequest = new HttpGet(RepMng.serverUrl(REPORT_URL)+toParamStr(_params));
				httpResponse = mHttpClient.execute(getRequest);

				int resID=0;
				resID = httpResponse.getStatusLine().getStatusCode();
				System.err.println("resID11====" +resID);
				if(resID==HttpStatus.SC_OK){
					HttpEntity entity = httpResponse.getEntity();

					if(entity != null){
						byte[] readbyte = EntityUtils.toByteArray(entity);
						JSONObject objContent = new JSONObject(new String(readbyte));
						
						// optInt yields 0 when errorCode is absent, so a reply without it is
						// handled as success.
						int errorCode = objContent.optInt("errorCode");
						if (errorCode == 0) {
							// success
							System.err.println("success~~~~~~~~~");
							_start = objContent.optLong("start");
							_end = objContent.optLong("end");
							_now = objContent.optLong("serverTime");
							_rate = objContent.optInt("rate");
							// Stamping the local clock here pairs it with serverTime so that
							// inDiscountTime can advance the server time later.
							_nowLocal = System.currentTimeMillis();
							Save.saveTime("purchasestart", _start);
							Save.saveTime("purchaseend", _end);
							Save.saveTime("purchasenowLocal", _nowLocal);
							Save.saveTime("purchasenow", _now);
							Save.saveData("purchaserate", _rate);
							String tempUrl = objContent.optString("noticeUrl");
							// optString gives an empty string for a missing noticeUrl; a changed
							// address clears loadPicSuccess and forces a new download, while an
							// unchanged one skips it unless pic is still null.
							if(!tempUrl.equals(_bitmapUrl)){
								_bitmapUrl = tempUrl;
								_needReloadPic = true;
								loadPicSuccess = false;
							}else
								_needReloadPic = false;
						} else {
							System.err.println("failed:"
									+ objContent.optString("tips"));
						}
					}
				}
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}catch (JSONException e) {
				e.printStackTrace();
			}

			// load pic
			if((_needReloadPic || pic == null) && _bitmapUrl != null && _bitmapUrl.length()>0){
				try {
					HttpGet getRequest = new HttpGet(_bitmapUrl);
					httpResponse = mHttpClient.execute(getRequest);

					int resID=0;
					resID = httpResponse.getStatusLine().getStatusCode();
					System.err.println("resID22====" +resID);
					if(resID==HttpStatus.SC_OK){
						HttpEntity entity = httpResponse.getEntity();

						if(entity != null){
							byte[] readbyte = EntityUtils.toByteArray(entity);
							pic = new GLText(readbyte);
							loadPicSuccess = true;
							System.err.println("pic get success~~~~~~~~~~~~~~~");
						}
					}
				} catch (ClientProtocolException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	// 静态内部类单例模式holder
	private static class CrystalDiscountManagerHolder {
		public static final CrystalDiscountManager INSTANCE = new CrystalDiscountManager();
	}
}
