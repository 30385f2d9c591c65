/*
 * Adapts the library's byte-based handler to an ApiCallback for POSTs with parameters. Bodies are
 * decoded to strings, with a null body arriving as "", and each lifecycle event is passed on after
 * the library's own handling.
 */
package cn.ixlalor.wantease.utils.http;

import cn.ixlalor.wantease.utils.LogUtils;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

final class StringCallbackHandler extends AsyncHttpResponseHandler {
	final ApiCallback callback;

	StringCallbackHandler(ApiCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onStart() {
		super.onStart();
		callback.onStart();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		// The body is decoded twice, once for the JSON log and once for the callback.
		LogUtils.logJson(HttpRequests.bytesToString(responseBody));
		callback.onSuccess2(statusCode, headers, HttpRequests.bytesToString(responseBody));
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		// Failures are forwarded with the decoded body, or "" when there is none.
		callback.onFailure(statusCode, headers, HttpRequests.bytesToString(responseBody), error);
	}

	@Override
	public void onFinish() {
		super.onFinish();
		callback.onFinish();
	}

	@Override
	public void onProgress(long bytesWritten, long bytesTotal) {
		super.onProgress(bytesWritten, bytesTotal);
		callback.onProgress(bytesWritten, bytesTotal);
	}

	@Override
	public void onCancel() {
		super.onCancel();
		callback.onCancel();
	}

	@Override
	public void onRetry(int retryNo) {
		super.onRetry(retryNo);
		callback.onRetry(retryNo);
	}
}
