/*
 * Holds the errorCode value a server reply carries on success.
 */
package com.branerix.df2.report;

public class ErrorCode {
	public static final int REQUEST_SUCCESS = 0;
}
