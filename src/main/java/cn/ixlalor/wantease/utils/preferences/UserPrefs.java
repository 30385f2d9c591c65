package cn.ixlalor.wantease.utils.preferences;

import android.content.Context;

import cn.ixlalor.wantease.entity.User;

/**
 * Reads and writes in this class go through PrefsHelper, so all of them share one file. Unset
 * booleans read as false, the unset version code reads as -1, and unset user strings read as null.
 */
public class UserPrefs {

	/* 登陆相关 */

	/**
	 * 设置登陆状态
	 * 
	 * @param context the context
	 * @param isLoggedIn the is logged in
	 */
	public static final void setLoggedIn(Context context, boolean isLoggedIn) {
		PrefsHelper.putBoolean(context, PrefKeys.userLoginKey, isLoggedIn);
	}

	/**
	 * 获取登录状态
	 * 
	 * @param context the context
	 * @return 是否已经登录呢
	 */

	public static final boolean isLoggedIn(Context context) {
		// This flag is separate from the stored user fields, so it stays true until it is set
		// false, for example by clearUser.
		return PrefsHelper.getBoolean2(context, PrefKeys.userLoginKey);
	}

	/**
	 * 用户引导提示
	 */
	public static final boolean isGuideShown(Context context) {
		return PrefsHelper.getBoolean2(context, PrefKeys.guideFlagKey);
	}

	public static final void setGuideShown(Context context, boolean shown) {
		PrefsHelper.putBoolean(context, PrefKeys.guideFlagKey, shown);
	}

	/**
	 * 首页用户引导图
	 */
	public static final boolean isHomeGuideShown(Context context) {
		return PrefsHelper.getBoolean2(context, PrefKeys.homeGuideFlagKey);
	}

	public static final void setInsGuideShown(Context context, boolean shown) {
		PrefsHelper.putBoolean(context, PrefKeys.insGuideFlagKey, shown);
	}

	public static final boolean isInsGuideShown(Context context) {
		return PrefsHelper.getBoolean2(context, PrefKeys.insGuideFlagKey);
	}

	public static final void setDisGuideShown(Context context, boolean shown) {
		PrefsHelper.putBoolean(context, PrefKeys.disGuideFlagKey, shown);
	}

	public static final boolean isDisGuideShown(Context context) {
		return PrefsHelper.getBoolean2(context, PrefKeys.disGuideFlagKey);
	}

	/**
	 * 商品详情页
	 */
	public static final void setGoodDetailGuideShown(Context context, boolean shown) {
		PrefsHelper.putBoolean(context, PrefKeys.goodDetailGuideFlagKey, shown);
	}

	public static final boolean isGoodDetailGuideShown(Context context) {
		return PrefsHelper.getBoolean2(context, PrefKeys.goodDetailGuideFlagKey);
	}

	public static final void setHomeGuideShown(Context context, boolean shown) {
		PrefsHelper.putBoolean(context, PrefKeys.homeGuideFlagKey, shown);
	}

	public static final boolean isPhotoGuideShown(Context context) {
		return PrefsHelper.getBoolean2(context, PrefKeys.photoGuideFlagKey);
	}

	public static final void setPhotoGuideShown(Context context, boolean shown) {
		PrefsHelper.putBoolean(context, PrefKeys.photoGuideFlagKey, shown);
	}
	
	/**
	 * Returns -1 when no version code has been stored yet, for example on first launch.
	 */
	public static final int getVersionCode(Context context) {
        return PrefsHelper.getInt2(context, PrefKeys.versionCodeKey);
    }

    public static final void setVersionCode(Context context, int versionCode) {
        PrefsHelper.putInt(context, PrefKeys.versionCodeKey, versionCode);
    }
	
	/**
	 * 保存用户信息
	 * 
	 * @param context the context
	 * @param User the User
	 */
	public static final void saveUser(Context context, User User) {
		PrefsHelper.putString(context, PrefKeys.keyKey, User.getKey());
		PrefsHelper.putString(context, PrefKeys.userNameKey, User.getUsername());

	}

	/**
	 * 获取用户信息
	 * 
	 * @param context the context
	 * @return  user信息
	 */
	public static final User getUser(Context context) {
		// The name comes first and the key second, the reverse of saveUser's write order. A name
		// never saved comes back null; a key never saved comes back "", as a cleared one does.
		return new User(PrefsHelper.getString2(context, PrefKeys.userNameKey), PrefsHelper.getStringOrDefault(
				context, PrefKeys.keyKey, ""));
	}

	/**
	 * 清除用户信息
	 * 
	 * @param context the context
	 */
	public static final void clearUser(Context context) {
		PrefsHelper.putString(context, PrefKeys.keyKey, "");
		PrefsHelper.putString(context, PrefKeys.userNameKey, "");
		setLoggedIn(context, false);
	}

	public static void setInsExplain(Context context, boolean explain) {
		PrefsHelper.putBoolean(context, PrefKeys.insExplainKey, explain);
	}

	public static final boolean isInsExplain(Context context) {
		return PrefsHelper.getBoolean2(context, PrefKeys.insExplainKey);
	}
}
