/*
 * Makes request parameters whose content is encoded as UTF-8.
 */
package cn.ixlalor.wantease.utils.http;

public class HttpParamsFactory {

	public static HttpParams createDefaultParams() {
		HttpParams p = new HttpParams();
		p.setContentEncoding("UTF-8");
		return p;
	}

}
