/*
 * Names of the preferences file and of the keys used in it for user data, guide flags, an
 * explanation flag and the stored version number.
 */
package cn.ixlalor.wantease.utils.preferences;

public class PrefKeys {
	/**
	 * PrefsHelper reads and writes all of these keys in this one file.
	 */
	public static final String prefsName = "wantease";

	// 用户
	public static final String keyKey = "key";
	public static final String userNameKey = "user_name";
	public static final String userLoginKey = "user_login";

	// 引导
	public static final String guideFlagKey = "guide_flag";
	public static final String homeGuideFlagKey = "home_guide_flag";
	public static final String insGuideFlagKey = "ins_guide_flag";
	public static final String disGuideFlagKey = "dis_guide_flag";
	public static final String goodDetailGuideFlagKey = "good_detail_guide_flag";
	public static final String photoGuideFlagKey = "photo_guide_flag";
	public static final String insExplainKey = "ins_explain";
	
	//版本号
	public static final String versionCodeKey = "version_code";
}
