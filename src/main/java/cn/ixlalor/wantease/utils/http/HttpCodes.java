/*
 * Constants for HTTP status codes, five-digit error codes and the string form of a success result.
 */
package cn.ixlalor.wantease.utils.http;

public class HttpCodes {

	public static final int STATUS_OK = 200;
	public static final int STATUS_BAD_REQUEST = 400;
	public static final int ERROR_CODE_40000 = 40000;
	public static final int ERROR_CODE_40001 = 40001;
	public static final int ERROR_CODE_40002 = 40002;
	public static final int ERROR_CODE_60024 = 60024;
	
	public static final String RESULT_SUCCESS = "0";

}
