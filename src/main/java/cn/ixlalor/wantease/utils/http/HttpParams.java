/*
 * Request parameters that can also render their URL parameters as a query string for logging.
 */
package cn.ixlalor.wantease.utils.http;

import com.loopj.android.http.RequestParams;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class HttpParams extends RequestParams {

	public String getParams() {
		String params = "?";
		for (Map.Entry<String, String> entry : urlParams.entrySet()) {
			System.out.println("key= " + entry.getKey() + " and value= " + entry.getValue());
			params += entry.getKey() + "=" + entry.getValue() + "&";
		}
		// params always starts with "?", so the last character is always cut: {a=1} gives "?a=1&"
		// and then "?a=1", and no entries give "".
		return StringUtils.isNotEmpty(params) ? params.substring(0, params.length() - 1) : params;
	}

}
