/*
 * Works the same way as StringCallbackHandler and is used by HttpRequests for GETs. Each library
 * event reaches the ApiCallback after the library's own handling, with bodies decoded to strings
 * and a null body given as "".
 */
package cn.ixlalor.wantease.utils.http;

import cn.ixlalor.wantease.utils.LogUtils;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

final class StringCallbackHandlerAlt extends AsyncHttpResponseHandler {
	final ApiCallback callback;

	StringCallbackHandlerAlt(ApiCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onStart() {
		super.onStart();
		callback.onStart();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		LogUtils.logJson(HttpRequests.bytesToString(responseBody));
		// The successful body is logged as JSON before the callback runs, so the log entry comes
		// before any work the callback does.
		callback.onSuccess2(statusCode, headers, HttpRequests.bytesToString(responseBody));
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		// A failure with no body reaches onFailure with "" as its content.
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
