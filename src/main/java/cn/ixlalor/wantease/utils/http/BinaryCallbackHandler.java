/*
 * Adapts the library's binary response handler to an ApiCallback, passing each lifecycle event on
 * after the library's own handling.
 */
package cn.ixlalor.wantease.utils.http;

import com.loopj.android.http.BinaryHttpResponseHandler;

import org.apache.http.Header;

final class BinaryCallbackHandler extends BinaryHttpResponseHandler {
	final ApiCallback callback;

	/**
	 * request_kind is handed unchanged to the library constructor, which takes it as the list of
	 * content types the response may carry.
	 */
	BinaryCallbackHandler(String[] request_kind, ApiCallback callback) {
		super(request_kind);
		this.callback = callback;
	}

	@Override
	public void onStart() {
		super.onStart();
		callback.onStart();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
		// onSuccess2 always receives an empty string here, and it runs before the bytes reach
		// onBinarySuccess.
		callback.onSuccess2(statusCode, headers, "");
		callback.onBinarySuccess(statusCode, headers, binaryData);
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {
		callback.onFailure(statusCode, headers, HttpRequests.bytesToString(binaryData), error);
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
