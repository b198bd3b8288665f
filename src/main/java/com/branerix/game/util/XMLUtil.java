/*
 * Reads XML assets through the asset manager that GlobalSession returns.
 */
package com.branerix.game.util;

import com.branerix.game.global.GlobalSession;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

public class XMLUtil {

	/**
	 * Parses an asset into a DOM document.
	 */
	public static Document openDocument(String assetPath) throws Exception {
		InputStream in = GlobalSession.getAssetMgr().open(assetPath);
		// The finally closes the stream whether parsing succeeds or throws, and a parse error
		// still reaches the caller.
		try {
			return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
		} finally {
			in.close();
		}
	}
}
