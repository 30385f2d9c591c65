/*
 * Holds one shared asynchronous HTTP client and passes GET and POST calls to it together with the
 * caller's response handler. The client is built once, on the first getInstance call, with a 10000
 * ms timeout and at most five connections. Every later request and every settings change goes
 * through that same client. isNetworkAvailable stands apart and only asks the platform's
 * connectivity service whether any network is connected.
 */
package cn.ixlalor.wantease.utils.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.BinaryHttpResponseHandler;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

public class HttpClientManager {
	/**
	 * Stays null until the first getInstance call creates the manager; later calls return that
	 * same object.
	 */
	private static HttpClientManager instance = null;

	private AsyncHttpClient client = null;

	private HttpClientManager() {
		client = new AsyncHttpClient();
		// 10 * 1000 milliseconds is a 10 second timeout, and setTimeout2 can replace it later for
		// every request.
		client.setTimeout(10 * 1000);
		// Limits the client to five connections at a time, shared by all callers of this manager.
		client.setMaxConnections(5);
	}

	public static HttpClientManager getInstance() {
		if (instance == null) {
			instance = new HttpClientManager();
		}
		return instance;
	}

	/**
	 * Sets the time-out period of the connections. Default time out is 10000
	 * ms.
	 * 
	 * @param value
	 *            time out duration in milliseconds
	 */
	public void setTimeout2(int value) {
		// Changes the shared client, so the new timeout applies to all requests sent afterwards,
		// not just to the caller's.
		getClient().setTimeout(value);
	}

	public void getAsync(String url, AsyncHttpResponseHandler responseHandler) {
		getClient().get(url, responseHandler);
	}

	public void getAsyncWithContext(Context context, String url,
			AsyncHttpResponseHandler responseHandler) {
		getClient().get(context, url, responseHandler);
	}

	public void getAsyncWithParams(String url, RequestParams params,
			AsyncHttpResponseHandler responseHandler) {
		getClient().get(url, params, responseHandler);
	}

	public void getAsyncWithContextAndParams(Context context, String url, RequestParams params,
			AsyncHttpResponseHandler responseHandler) {
		getClient().get(context, url, params, responseHandler);
	}

	public void postAsync(String url, AsyncHttpResponseHandler responseHandler) {
		getClient().post(url, responseHandler);
	}

	public void postAsyncWithContext(Context context, String url,
			AsyncHttpResponseHandler responseHandler) {
		// Passes null as the params, so this POST carries no form parameters.
		getClient().post(context, url, null, responseHandler);
	}
	
	public void postAsyncWithParams(String url, RequestParams params,
			AsyncHttpResponseHandler responseHandler) {
		getClient().post(url, params, responseHandler);
	}

	public void postAsyncWithContextAndParams(Context context, String url, RequestParams params,
			AsyncHttpResponseHandler responseHandler) {
		getClient().post(context, url, params, responseHandler);
	}

	/**
	 * The JSON and binary variants make the same client calls as the generic ones and differ only
	 * in the handler type the compiler accepts.
	 */
	public void getJson(String url, JsonHttpResponseHandler responseHandler) {
		getClient().get(url, responseHandler);
	}

	public void getJsonWithContext(Context context, String url,
			JsonHttpResponseHandler responseHandler) {
		getClient().get(context, url, responseHandler);
	}

	public void getJsonWithParams(String url, RequestParams params,
			JsonHttpResponseHandler responseHandler) {
		getClient().get(url, params, responseHandler);
	}

	public void getJsonWithContextAndParams(Context context, String url, RequestParams params,
			JsonHttpResponseHandler responseHandler) {
		getClient().get(context, url, params, responseHandler);
	}

	public void getBinary(String url, BinaryHttpResponseHandler responseHandler) {
		getClient().get(url, responseHandler);
	}

	public void getBinaryWithContext(Context context, String url,
			BinaryHttpResponseHandler responseHandler) {
		getClient().get(context, url, responseHandler);
	}

	/**
	 * Gets AsyncHttpClient.
	 * 
	 * @return the client
	 */
	public AsyncHttpClient getClient() {
		return client;
	}

	/**
	 * Cancel all pending and active requests associated with context
	 * 
	 * @param context
	 *            the context
	 */
	public void cancelRequests2(Context context) {
		// The true flag asks the library to interrupt requests already running for this context,
		// not only to drop pending ones.
		getClient().cancelRequests(context, true);
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Returns false when the connectivity service is unavailable or reports no networks.
		if (cm != null) {
			NetworkInfo[] ni = cm.getAllNetworkInfo();
			if (ni != null) {
				// One network in the CONNECTED state is enough: with mobile disconnected but Wi-Fi
				// connected, this returns true.
				for (int i = 0; i < ni.length; i++) {
					if (ni[i].getState() == NetworkInfo.State.CONNECTED)
						return true;
				}
			}
		}

		return false;
	}

}
