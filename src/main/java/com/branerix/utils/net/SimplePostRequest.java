/*
 * Gives the shared POST path a form body; the base class does the sending and the status check.
 */
package com.branerix.utils.net;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;

/**
 * Posts the parameters as a URL-encoded form.
 */
public class SimplePostRequest extends AbstractPostRequest {

	public SimplePostRequest(String url, Map<String, String> params) {
		super(url, params);
	}

	@Override
	protected HttpEntity getEntity() throws IOException {
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		for (Map.Entry<String, String> p : _params.entrySet()) {
			pairs.add(new BasicNameValuePair(p.getKey(), p.getValue()));
		}
		// Names and values are percent-encoded as UTF-8, so parameters with non-ASCII text keep
		// their characters.
		return new UrlEncodedFormEntity(pairs, "UTF-8");
	}
}
