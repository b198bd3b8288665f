/*
 * Subclasses supply only the request body through getEntity. sendRequest builds a fresh client for
 * each call, sets the timeouts, posts to the stored URL and returns the reply as a string.
 */
package com.branerix.utils.net;

import java.io.IOException;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

/**
 * A POST to the game's server that returns the response body; any failure, a status other than
 * 200 included, is thrown as an IOException.
 */
public abstract class AbstractPostRequest {
	/**
	 * Milliseconds, used both for connecting and for each wait on a socket read.
	 */
	private static final int TIMEOUT = 8000;

	protected final String _url;
	protected final Map<String, String> _params;

	protected AbstractPostRequest(String url, Map<String, String> params) {
		_url = url;
		_params = params;
	}

	protected abstract HttpEntity getEntity() throws IOException;

	public String sendRequest() throws IOException {
		HttpClient client = new DefaultHttpClient();
		client.getParams().setIntParameter(HttpConnectionParams.SO_TIMEOUT, TIMEOUT);
		client.getParams().setIntParameter(HttpConnectionParams.CONNECTION_TIMEOUT, TIMEOUT);
		HttpPost post = new HttpPost(_url);
		post.setEntity(getEntity());
		HttpResponse response = client.execute(post);
		// The body is read as UTF-8 before the status is checked, so the response is consumed even
		// when a status other than 200 then throws.
		String body = EntityUtils.toString(response.getEntity(), "UTF-8");
		int status = response.getStatusLine().getStatusCode();
		if (status != HttpStatus.SC_OK) {
			throw new IOException("HTTP " + status + " from " + _url);
		}
		return body;
	}
}
