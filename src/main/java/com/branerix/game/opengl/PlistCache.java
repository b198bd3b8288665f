/*
 * Process-wide cache of sprite frame rectangles, read from plist XML files and looked up by item
 * name. initPlistInfos builds both paths under the folder's "plist/" directory. parseConf takes
 * the first dict of the root's first dict as image size data and the second as the item list.
 * Items from one file share one ImageInfo, and a later item with the same name replaces an earlier
 * one.
 */
package com.branerix.game.opengl;

import com.branerix.game.util.XMLUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

public class PlistCache {
	public static PlistCache INSTANCE = new PlistCache();

	/**
	 * Filled by every initPlistInfos call; get returns null for a name not loaded.
	 */
	private HashMap<String, PlistItemInfo> _itemCache = new HashMap<String, PlistCache.PlistItemInfo>();

	private PlistCache() {
	}

	public void initPlistInfos(AbstractGLTextures textures, int resolutionId,
			int folderId, String imageName, String confName) {

		String imageFullPath = textures.getFolder(resolutionId, folderId)
				+ "plist/" + imageName;
		String confFullPath = textures.getFolder(resolutionId, folderId)
				+ "plist/" + confName;
		parseConf(confFullPath, imageFullPath, resolutionId, folderId);
	}

	public PlistItemInfo get(String itemName) {
		return _itemCache.get(itemName);
	}

	private void parseConf(String confName, String imageFullPath,
			int resolutionId, int folderId) {

		Document doc;
		try {
			doc = XMLUtil.openDocument(confName);

			ArrayList<Element> list = findElement(doc.getDocumentElement(),
					"dict");
			list = findElement(list.get(0), "dict");

			// parse global info of Image
			ImageInfo imageInfo = getImageInfo(list.get(0));
			imageInfo.fileFullPath = imageFullPath;
			imageInfo.resolutionId = resolutionId;
			imageInfo.folderId = folderId;

			// parse items info
			parseItemInfo(list.get(1), imageInfo);
		} catch (Exception e) {
			// Any failure, such as a missing element or an unparsable number, is raised as an
			// Error.
			throw new Error(e);
		}
	}

	/**
	 * Children alternate between a key element and a value dict. Each dict is read by position
	 * only: the values at indices 1, 3 and so on up to 15 become x, y, width, height, offsetX,
	 * offsetY, originalWidth and originalHeight, and key names are not checked.
	 */
	private void parseItemInfo(Element root, ImageInfo imageInfo) {
		ArrayList<Element> list = findElement(root, null);

		int length = list.size();
		for (int i = 0; i < length; i += 2) {
			PlistItemInfo item = new PlistItemInfo();
			item.imageInfo = imageInfo;
			item.itemName = getTextData(list.get(i));

			ArrayList<Element> dic = findElement(list.get(i + 1), null);
			item.x = Integer.parseInt(getTextData(dic.get(1)));
			item.y = Integer.parseInt(getTextData(dic.get(3)));

			item.width = Integer.parseInt(getTextData(dic.get(5)));
			item.height = Integer.parseInt(getTextData(dic.get(7)));

			item.offsetX = Float.parseFloat(getTextData(dic.get(9)));
			item.offsetY = Float.parseFloat(getTextData(dic.get(11)));

			item.originalWidth = Integer.parseInt(getTextData(dic.get(13)));
			item.originalHeight = Integer.parseInt(getTextData(dic.get(15)));

			_itemCache.put(item.itemName, item);
		}
	}

	/**
	 * If the first key reads "width", the value at index 1 is the width and the one at index 3 the
	 * height. Otherwise they are taken in the reverse order.
	 */
	private ImageInfo getImageInfo(Element root) {
		ImageInfo imageInfo = new ImageInfo();
		ArrayList<Element> list = findElement(root, null);

		String width = "";
		String height = "";

		if (getTextData(list.get(0)).equals("width")) {
			width = getTextData(list.get(1));
			height = getTextData(list.get(3));
		} else {
			width = getTextData(list.get(3));
			height = getTextData(list.get(1));
		}

		imageInfo.totalWidth = Integer.parseInt(width);
		imageInfo.totalHeight = Integer.parseInt(height);

		return imageInfo;
	}

	/**
	 * Only direct element children are counted, so whitespace text nodes do not shift the
	 * positions used by the parsers. A null filter keeps every tag.
	 */
	private ArrayList<Element> findElement(Element root, String filter) {
		ArrayList<Element> result = new ArrayList<Element>();

		// 获取root下的所有子节点(标签)
		NodeList nlist = root.getChildNodes();

		int size = nlist.getLength();

		for (int i = 0; i < size; i++) {
			// 取得某个标签
			Node child = nlist.item(i);
			if (child instanceof Element) {
				Element ele = (Element) child;

				if (filter == null || filter.equals(ele.getTagName())) {
					result.add(ele);
				}
			}
		}
		return result;
	}

	/**
	 * Joins the trimmed text children only, so text inside nested elements is ignored, and an
	 * element with no text gives "".
	 */
	private String getTextData(Element element) {
		String result = "";
		// 获取element下的所有子节点
		NodeList nlist = element.getChildNodes();

		int size = nlist.getLength();

		for (int i = 0; i < size; i++) {
			// 取得某个节点
			Node child = nlist.item(i);
			if (child instanceof Text) {
				Text ele = (Text) child;
				result += ele.getData().trim();
			}
		}
		return result;
	}

	public static class PlistItemInfo {
		public ImageInfo imageInfo;
		public String itemName;
		public int x;
		public int y;
		public int width;
		public int height;
		public float offsetX;
		public float offsetY;
		public int originalWidth;
		public int originalHeight;
	}

	public static class ImageInfo {
		public int resolutionId;
		public int folderId;
		public int totalWidth;
		public int totalHeight;
		public String fileFullPath;
		public int textureId;
		public boolean isLoaded;
	}
}
