/*
 * Sends replays to a game server and fetches them back on one background thread: callers enqueue a
 * SingleRep through the singleton, and the worker takes one at a time and uploads it, downloads
 * and decodes into it, or posts a cheater report, depending on its act. Replays travel as
 * gzip-compressed DataOutputStream records whose field order must match between the upload and
 * download branches of run(). All requests share the params map, and serverUrl() can redirect
 * every URL to another base.
 */
package com.branerix.df2.report;

import android.os.Build;

import com.branerix.df2.Game;
import com.branerix.df2.Param;
import com.branerix.df2.Save;
import com.branerix.utils.net.AbstractPostRequest;
import com.branerix.utils.net.FileUploadRequest;
import com.branerix.utils.net.SimplePostRequest;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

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

public class RepMng {
	private static RepMng _instance;
	private RepThread _repThread = new RepThread();
	private String url = "http://game.example/game/Battle.php";
	private String downloadurl = "http://static.game.example/r/d/";
	private String downloadurl2 = "https://s3.amazonaws.com/replay-bucket/r/d/";

	/**
	 * Shared by all three request kinds and never cleared, so each request also carries the keys
	 * an earlier one put.
	 */
	Map<String, String> params = new HashMap<String, String>();

	/**
	 * Starts the worker at construction, so the first getInstance() call launches it.
	 */
	private RepMng() {
		_repThread.start();
	}

	/**
	 * With the system property df2.server set to a base such as http://127.0.0.1:8080, a
	 * request goes to that base with the path of the given url; unset, the url stays as it is.
	 */
	public static String serverUrl(String url) {
		String base = System.getProperty("df2.server");
		return base == null ? url : base + url.replaceFirst("^[a-z]+://[^/]*", "");
	}

	/**
	 * Creates the instance on first call; later calls return the same one.
	 */
	public static RepMng getInstance() {
		if (_instance == null) {
			_instance = new RepMng();
		}
		return _instance;
	}

	/**
	 * Queues the replay and returns without waiting for the worker.
	 */
	public void addRep(SingleRep _rep) {
		_repThread.addRep(_rep);
	}

	/**
	 * Drops queued tasks the worker has not yet taken; a task already in progress still runs.
	 */
	public void clearTask() {
		_repThread.clearTask();
	}

	/**
	 * The first pair gets '?', later ones '&', with keys and values URL-encoded as UTF-8 in the
	 * map's iteration order, so {function=1} gives ?function=1; a null or empty map yields an
	 * empty string.
	 */
	private static String toParamStr(Map<String, String> params)
			throws IOException {
		StringBuffer sb = new StringBuffer();
		char c = '?';
		if (params != null) {
			Set<Map.Entry<String, String>> param = params.entrySet();
			for (Map.Entry<String, String> p : param) {
				sb.append(c);
				sb.append(URLEncoder.encode(p.getKey(), "UTF-8"));
				sb.append('=');
				sb.append(URLEncoder.encode(p.getValue(), "UTF-8"));
				c = '&';
			}
		}
		return sb.toString();
	}

	/**
	 * Only run() takes from the queue, so tasks are handled one at a time in the order added and
	 * uploads, downloads and reports never overlap.
	 */
	public class RepThread extends Thread {
		private BlockingQueue<SingleRep> _queue = new LinkedBlockingQueue<SingleRep>();

		/**
		 * The queue is unbounded, so put() does not wait for space; on an interrupt the exception
		 * is logged and the replay is not queued.
		 */
		private void addRep(SingleRep _rep) {
			try {
				_queue.put(_rep);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

		private void clearTask() {
			_queue.clear();
		}

		/**
		 * Posts the compressed replay as a file upload with function 2 and the device id; send
		 * errors are caught and ignored.
		 */
		private void upload(byte[] data) {
			String deviceID = Save.loadDeviceID();
			params.put("function", "2");
			params.put("deviceid", deviceID);
			AbstractPostRequest request = new FileUploadRequest(serverUrl(url), data,
					params);
			try {
				request.sendRequest();
			} catch (MalformedURLException e) {
			} catch (IOException e) {
			}
		}

		/**
		 * Posts function 4 with the device id, Param.battleId (set by download()) and the device
		 * model, then sends SHOW_REPORT_CHEATER or its failure message through Game's handler
		 * depending on the reply.
		 */
		private void reportCheater() {
			String deviceID = Save.loadDeviceID();
			String reportId = Param.battleId;
			String model = Build.MODEL;
			if (reportId == null) {
				// With no battle id yet, a placeholder id is sent.
				reportId = "0000";
			}
			params.put("function", "4");
			params.put("deviceid", deviceID);
			params.put("reportId", reportId);
			params.put("model", model);
			System.err.println("begin report~~~~");
			AbstractPostRequest request = new SimplePostRequest(serverUrl(url), params);

			try {
				String requestResult = request.sendRequest();
				// 解析JSON数据包，如果返回errocode 为0，则弹出提示框提示已经上报
				JSONObject info = new JSONObject(requestResult);
				// optInt yields 0 when the key is absent, so a reply without errorCode counts as
				// success.
				int errorCode = info.optInt("errorCode");
				System.err.println("errorCode: " + errorCode);
				if (errorCode == ErrorCode.REQUEST_SUCCESS) {
					System.err.println("report success~~~~~");
					Game.getHandler().sendEmptyMessage(Param.SHOW_REPORT_CHEATER);
				} else {
					Game.getHandler().sendEmptyMessage(Param.SHOW_REPORT_CHEATER_FAILED);
				}
			} catch (MalformedURLException e) {
			} catch (IOException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}

		/**
		 * Works in two steps: a GET with function 1 and the replay version, time and level returns
		 * a JSON reply naming a battle id; the replay bytes are then fetched by that id from the
		 * first static location and, if that yields nothing, from the second.
		 */
		private byte[] download() {
			String deviceID = Save.loadDeviceID();
			params.put("function", "1");
			params.put("deviceid", deviceID);
			params.put("version", "" + Param.CURRENT_REP_VERSION);
			params.put("time", "" + Param.btTime);
			params.put("level", "" + Param.btLevel);

			HttpClient mHttpClient = new DefaultHttpClient();
			mHttpClient.getParams().setIntParameter(
					HttpConnectionParams.SO_TIMEOUT, 8000);
			mHttpClient.getParams().setIntParameter(
					HttpConnectionParams.CONNECTION_TIMEOUT, 8000);
			String battleId = null;
			try {
				HttpGet getRequest = new HttpGet(serverUrl(url) + toParamStr(params));
				HttpResponse response = mHttpClient.execute(getRequest);
				int res = response.getStatusLine().getStatusCode();
				if (res == HttpStatus.SC_OK) {
					HttpEntity entity = response.getEntity();
					if (entity != null) {
						byte[] readbyte = EntityUtils.toByteArray(entity);
						JSONObject objContent = new JSONObject(new String(
								readbyte));
						// A non-zero errorCode ends the download with no data.
						if (objContent.optInt("errorCode") != 0) {
							return null;
						}
						battleId = objContent.optString("battleid");
						// Kept in Param so reportCheater() can name the battle later.
						Param.battleId = battleId;
					}
				}
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			}
			byte[] reportByte = getReportByte(downloadurl, battleId);
			if (reportByte == null) {
				reportByte = getReportByte(downloadurl2, battleId);
			}
			return reportByte;
		}
		
		/**
		 * A single read may return fewer bytes than asked, so this loops until exactly length
		 * bytes are copied; 10000 bytes take at least three reads of the 4096-byte buffer. A
		 * negative length or an early end of stream throws.
		 */
		private byte[] readBytes(DataInputStream in, int length)
				throws IOException {
			if (length < 0) {
				throw new IOException("invalid length: " + length);
			}
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int remaining = length;
			while (remaining > 0) {
				int n = in.read(buf, 0, Math.min(buf.length, remaining));
				if (n < 0) {
					throw new IOException("unexpected end of replay data");
				}
				out.write(buf, 0, n);
				remaining -= n;
			}
			return out.toByteArray();
		}

		/**
		 * Rejects a section count that is negative or larger than the recorder's array; a mana
		 * count of 1200 against capacity 1000 throws, and the download branch's catch abandons the
		 * decode.
		 */
		private short checkLength(short length, int capacity)
				throws IOException {
			if (length < 0 || length > capacity) {
				throw new IOException("invalid length: " + length);
			}
			return length;
		}

		/**
		 * Appends the battle id to the base and returns the body on HTTP 200; an error or other
		 * status gives null, which lets download() try the next location.
		 */
		private byte[] getReportByte(String url, String battleId) {
			HttpGet getRequest = new HttpGet(serverUrl(url) + battleId);
			HttpClient mHttpClient = new DefaultHttpClient();
			HttpResponse response = null;
			mHttpClient.getParams().setIntParameter(
					HttpConnectionParams.SO_TIMEOUT, 8000);
			mHttpClient.getParams().setIntParameter(
					HttpConnectionParams.CONNECTION_TIMEOUT, 8000);
			try {
				response = mHttpClient.execute(getRequest);
			} catch (ClientProtocolException e) {
			} catch (IOException e) {
				e.printStackTrace();
			}
			if (response != null && response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				HttpEntity entity = response.getEntity();
				if (entity != null) {
					try {
						return EntityUtils.toByteArray(entity);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			return null;
		}

		@Override
		public void run() {
			while (true) {
				try {
					SingleRep rep = _queue.take();
					ByteArrayOutputStream arrayout;
					GZIPOutputStream gzipout;
					DataOutputStream dataout;
					byte[] data;
					ByteArrayInputStream bytein;
					GZIPInputStream gzipin;
					DataInputStream datain;
					int i;
					switch (rep.act) {
					case SingleRep.UPLOAD:
						try {
							arrayout = new ByteArrayOutputStream();
							gzipout = new GZIPOutputStream(arrayout);
							dataout = new DataOutputStream(gzipout);

							// Record layout, read back in the same order below: three header
							// shorts, device id, name, three seeds, the item levels, then five
							// sections, each a short count followed by its entries.
							dataout.writeShort(rep.version);
							dataout.writeShort(rep.repLevel);
							dataout.writeShort(rep.time);
							data = rep.deviceID.getBytes();
							dataout.writeShort(rep.deviceID.length());
							dataout.write(data);
							data = rep.name.getBytes();
							// The name is prefixed by an int byte count, read back with
							// readBytes().
							dataout.writeInt(data.length);
							dataout.write(data);
							dataout.writeLong(rep.randomSeed1);
							dataout.writeLong(rep.randomSeed2);
							dataout.writeLong(rep.randomSeed3);
							// One int per item level; writer and reader both loop over itemLv's
							// length of 28.
							for(i=0;i<rep.itemLv.length;i++){
								dataout.writeInt(rep.itemLv[i]);
							}

							short tempLength = rep.wallRep.getLength();
							dataout.writeShort(tempLength);
							// Each wall entry is two shorts, time then damage; the other sections
							// follow the same pattern with their fields in the order written.
							for (i = 0; i < tempLength; i++) {
								dataout.writeShort(rep.wallRep.getTimelist()[i]);
								dataout.writeShort(rep.wallRep.getDamagelist()[i]);
							}

							tempLength = rep.manaRep.getLength();
							dataout.writeShort(tempLength);
							for (i = 0; i < tempLength; i++) {
								dataout.writeShort(rep.manaRep.getTimeList()[i]);
							}

							tempLength = rep.magicRep.getLength();
							dataout.writeShort(tempLength);
							for (i = 0; i < tempLength; i++) {
								dataout.writeShort(rep.magicRep.getTimeList()[i]);
								dataout.writeShort(rep.magicRep.getTypeList()[i]);
								dataout.writeShort(rep.magicRep.getXList()[i]);
								dataout.writeShort(rep.magicRep.getYList()[i]);
							}

							tempLength = rep.arrowRep.getLength();
							dataout.writeShort(tempLength);
							for (i = 0; i < tempLength; i++) {
								dataout.writeShort(rep.arrowRep.getTimeList()[i]);
								dataout.writeShort(rep.arrowRep.getXList()[i]);
								dataout.writeShort(rep.arrowRep.getYList()[i]);
							}

							tempLength = rep.monsterRep.getLength();
							dataout.writeShort(tempLength);
							// Monster times are written by index up to length, so slots for ids
							// never recorded go out as 0.
							for (i = 0; i < tempLength; i++) {
								dataout.writeShort(rep.monsterRep.getTimeList()[i]);
							}

							dataout.flush();
							// Closing the data stream closes the gzip stream, which writes its
							// trailer; the bytes are complete only after that, so toByteArray()
							// must come after these calls.
							dataout.close();
							gzipout.flush();
							gzipout.close();
							arrayout.flush();
							arrayout.close();

							upload(arrayout.toByteArray());
						} catch (Exception e) {
							e.printStackTrace();
						}
						break;
					case SingleRep.DOWNLOAD:
						try {
							data = download();
							bytein = new ByteArrayInputStream(data);
							gzipin = new GZIPInputStream(bytein);
							datain = new DataInputStream(gzipin);
							rep.version = datain.readShort();
							rep.repLevel = datain.readShort();
							rep.time = datain.readShort();

							// readShort is signed, so a prefix above 32767 reads as negative and
							// readBytes() rejects it.
							int length = datain.readShort();
							byte[] deviceID = readBytes(datain, length);
							rep.deviceID = new String(deviceID);

							byte[] name = readBytes(datain, datain.readInt());
							rep.name = new String(name);

							rep.randomSeed1 = datain.readLong();
							rep.randomSeed2 = datain.readLong();
							rep.randomSeed3 = datain.readLong();

							for(i=0;i<rep.itemLv.length;i++){
								rep.itemLv[i] = datain.readInt();
							}
							// Each count is checked against array capacity before setLength(), so
							// the fill loops never index past the arrays.
							short tempLength = checkLength(datain.readShort(),
									rep.wallRep.getTimelist().length);
							rep.wallRep.setLength(tempLength);
							for (i = 0; i < tempLength; i++) {
								rep.wallRep.getTimelist()[i] = datain.readShort();
								rep.wallRep.getDamagelist()[i] = datain.readShort();
							}

							tempLength = checkLength(datain.readShort(),
									rep.manaRep.getTimeList().length);
							rep.manaRep.setLength(tempLength);
							for (i = 0; i < tempLength; i++) {
								rep.manaRep.getTimeList()[i] = datain.readShort();
							}

							tempLength = checkLength(datain.readShort(),
									rep.magicRep.getTimeList().length);
							rep.magicRep.setLength(tempLength);
							for (i = 0; i < tempLength; i++) {
								rep.magicRep.getTimeList()[i] = datain.readShort();
								rep.magicRep.getTypeList()[i] = datain.readShort();
								rep.magicRep.getXList()[i] = datain.readShort();
								rep.magicRep.getYList()[i] = datain.readShort();
							}

							tempLength = checkLength(datain.readShort(),
									rep.arrowRep.getTimeList().length);
							rep.arrowRep.setLength(tempLength);
							for (i = 0; i < tempLength; i++) {
								rep.arrowRep.getTimeList()[i] = datain.readShort();
								rep.arrowRep.getXList()[i] = datain.readShort();
								rep.arrowRep.getYList()[i] = datain.readShort();
							}

							tempLength = checkLength(datain.readShort(),
									rep.monsterRep.getTimeList().length);
							rep.monsterRep.setLength(tempLength);
							for (i = 0; i < tempLength; i++) {
								rep.monsterRep.getTimeList()[i] = datain.readShort();
							}

							datain.close();
							gzipin.close();
							bytein.close();
							// Flags change only when no further task waits, so with another task
							// queued the load still shows as in progress.
							if (_queue.isEmpty()) {
								Report.isSuccess = true;
								Report.isLoading = false;
							}
						} catch (Exception e) {
							e.printStackTrace();

						}
						// Also clears isLoading after a failed decode, leaving isSuccess false as
						// downloadReport() set it.
						if (_queue.isEmpty()) {
							Report.isLoading = false;
						}

						break;
					case SingleRep.REPORT:
						reportCheater();
						break;
					}
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
