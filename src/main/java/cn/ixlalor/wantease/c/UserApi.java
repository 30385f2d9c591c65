package cn.ixlalor.wantease.c;

import android.content.Context;

import cn.ixlalor.wantease.utils.http.ApiCallback;

/**
 * User account calls, each reporting its result asynchronously through ApiCallback.
 */
public interface UserApi {
    void loginUser(Context context, String shopId, String openId, ApiCallback callback);

    /**
     * The parameter passed here is named orderId, even though the method says it fetches by name.
     */
    void fetchUserByName(Context context, String orderId, ApiCallback callback);

    void fetchCurrentUser(Context context, ApiCallback callback);

    /**
     * The balance is a string, while value is an int.
     */
    void updateUser(Context context, int value, String shopID, String orderID, String balance, ApiCallback callback);

    void fetchUserById(Context context, int userId, ApiCallback callback);

    void requestDiscover(Context context, String shopId, ApiCallback callback);

    void requestDiscoverList(Context context, ApiCallback callback);

    /**
     * Registration takes a numeric customer id together with the shop and openId strings used in
     * login.
     */
    void registerUser(Context context, int customerId, String shopId, String openId, String phone, ApiCallback callback);

    void refreshUser(Context context, ApiCallback callback);

    void deleteUser(Context context, ApiCallback callback);
}
