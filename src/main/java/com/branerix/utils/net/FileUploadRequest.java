/*
 * Gives the shared POST path a multipart body, so sendRequest sends the parameters and the bytes
 * together in one request.
 */
package com.branerix.utils.net;

import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.MultipartEntityBuilder;

/**
 * Posts the parameters and the data as one file part of a multipart form.
 */
public class FileUploadRequest extends AbstractPostRequest {
	private final byte[] _data;

	public FileUploadRequest(String url, byte[] data, Map<String, String> params) {
		super(url, params);
		_data = data;
	}

	@Override
	protected HttpEntity getEntity() {
		MultipartEntityBuilder builder = MultipartEntityBuilder.create();
		for (Map.Entry<String, String> p : _params.entrySet()) {
			builder.addTextBody(p.getKey(), p.getValue());
		}
		// Added after every text part, as octet-stream under the part name file with the filename
		// replay.
		builder.addBinaryBody("file", _data, ContentType.APPLICATION_OCTET_STREAM, "replay");
		return builder.build();
	}
}
