package cn.ixlalor.wantease.utils.http;

import cn.ixlalor.wantease.utils.LogUtils;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

/**
 * Used for parameterless POSTs. Bodies are decoded with bytesToString, so a null body arrives as
 * "" and every failure reaches onFailure.
 */
final class NullSafeStringCallbackHandler extends AsyncHttpResponseHandler {
	final ApiCallback callback;

	NullSafeStringCallbackHandler(ApiCallback callback) {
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
		// bytesToString tolerates a null body, unlike new String.
		callback.onSuccess2(statusCode, headers, HttpRequests.bytesToString(responseBody));
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		// A failure with no body is still passed on to the callback's onFailure.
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
