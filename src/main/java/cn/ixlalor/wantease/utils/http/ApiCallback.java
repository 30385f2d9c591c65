package cn.ixlalor.wantease.utils.http;

import org.apache.http.Header;

/**
 * Only onSuccess2 and onFailure must be overridden. The handlers call onStart before the result
 * and onFinish after it.
 */
public abstract class ApiCallback {

	/**
	 * Runs when request is started
	 */
	public void onStart() {
		// By default it's a no-op, override to perform some action
	}

	/**
	 * Run when request is succeed.
	 * 
	 * @param statusCode
	 *            http status code of response
	 * @param headers
	 *            returned headers, if any
	 * @param content
	 *            string
	 */
	public abstract void onSuccess2(int statusCode, Header[] headers, String content);

	/**
	 * Runs when binary data is returned
	 *
	 * @param statusCode
	 *            http status code of response
	 * @param headers
	 *            returned headers, if any
	 * @param binaryData
	 *            array of returned bytes
	 */
	public void onBinarySuccess(int statusCode, Header[] headers, byte[] binaryData) {
		// By default it's a no-op, override to perform some action
	}

	/**
	 * Run when request fails.
	 * 
	 * @param statusCode
	 *            for the failure
	 * @param headers
	 *            returned, if any
	 * @param content
	 *            error response
	 * @param error
	 *            thrown for the failure
	 */
	public abstract void onFailure(int statusCode, Header[] headers, String content, Throwable error);

	/**
	 * Runs when request is finished
	 */
	public void onFinish() {
		// By default it's a no-op, override to perform some action
	}

	/**
	 * Run when request is cancelled.
	 */
	public void onCancel() {
		// By default it's a no-op, override to perform some action
	}

	/**
	 * Run when request is retried.
	 * 
	 * @param retryNo
	 *            number of current retry attempt
	 */
	public void onRetry(int retryNo) {
		// By default it's a no-op, override to perform some action
	}

	/**
	 * Run when request made some progress.
	 * 
	 * @param bytesWritten
	 *            count of currently transfered bytes
	 * @param totalSize
	 *            size of expected response
	 */
	public void onProgress(long bytesWritten, long totalSize) {
		// By default it's a no-op, override to perform some action
	}

}
