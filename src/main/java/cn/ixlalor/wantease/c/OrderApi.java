package cn.ixlalor.wantease.c;

import android.content.Context;

import cn.ixlalor.wantease.utils.http.ApiCallback;

import java.io.File;

/**
 * Order operations; every method is asynchronous and reports through the given ApiCallback.
 */
public interface OrderApi {

    void queryByKey(Context context, String key, String value, ApiCallback callback);

    /**
     * Argument order matters because many adjacent parameters share a type, and a swapped pair
     * would still compile.
     */
    void submitOrder(Context context, String key, int ifcart, String cartId, String addressId, String vatHash, String offpayHash, String offpayHashBatch, String payName, String invoiceId, String voucher, int pdPay, String password, String fcode, int rcbPay, String orderMessage, int isHappysend, ApiCallback callback);
    /**
     * Fetches one page of the goods' evaluations; flag is sent as the evaluation type.
     */
    void fetchGoodsEvaluations(Context context, int id, int curpage, int flag, ApiCallback callback);

    void addFavoriteGoods(Context context, int id, String key, ApiCallback callback);

    void fetchHappySendCommends(Context context, ApiCallback callback);

    void addToCart(Context context, String key, int goodsId, int quantity, ApiCallback callback);

    void fetchGreetingCardOrders(Context context, String key, int curpage, ApiCallback callback);

    void checkPhoneStatus(Context context, String mobile, ApiCallback callback);

    /**
     * The key goes with the image file; how the two are sent is decided by the implementation.
     */
    void uploadEvaluationPic(Context context, String key, File file, ApiCallback callback);

    void fetchBuyInfo(Context context, String key, String cartId, int ifcart, int isHappysend, ApiCallback callback);

    void fetchOrderList(Context context, String key, String stateType, int curpage, ApiCallback callback);

    void editCartSpec(Context context, String key, String cartId, int quantity, String goodsId, ApiCallback callback);

    /**
     * Several adjacent int parameters here could be swapped without a compile error, so the order
     * must match the declaration.
     */
    void submitEvaluation(Context context, String key, String orderId, int evaluateScore, String evaluateComment, String image, int anony, int storeDesccredit, int storeServicecredit, int storeDeliverycredit, ApiCallback callback);

    void checkMobileCode(Context context, String mobile, String mobileCode, ApiCallback callback);

    void login(Context context, String name, String pwd, String act, ApiCallback callback);

    void changeOrderAddress(Context context, String key, String freightHash, String cityId, String areaId, ApiCallback callback);

    void saveGreetingCard(Context context, String key, String message, String image, String mp3, String orderId, ApiCallback callback);

    void registerByPhone(Context context, String regName, String regPwd, String regCell, String confirmationPwd, String inviteMycode, String act, ApiCallback callback);

    void fetchHappySendGoods(Context context, String priceId, String relationshipId, String sexId, String yearId, String scenesId, int curpage, ApiCallback callback);

    /**
     * This and the overload below differ only by the trailing contentTag, so keep their shared
     * parameters in the same order.
     */
    void submitItemWithCode(Context context, String id, String data, String data1, String tag, String name, String fileCode, String data2, int userId, ApiCallback callback);

    /**
     * Same parameters as submitItemWithCode plus contentTag at the end.
     */
    void submitItemWithTag(Context context, String id, String data, String data1, String tag, String name, String fileCode, String data2, int userId, String contentTag, ApiCallback callback);

    void replaceFile(Context context, String act, File orderFile, ApiCallback callback);

    void replaceItem(Context context, String content, String data, String data1, String data2, String data3, ApiCallback callback);

    void replaceByKeysExt(Context context, String id, String name, String area, String pageNo, ApiCallback callback);

    void loginWithSina(Context context, String openid, String memberName, String imgUrl, ApiCallback callback);

    void findPassword(Context context, String mobile, String newPassword, ApiCallback callback);

    /**
     * Combines a page string and a paging index with a numeric start and page size.
     */
    void replaceRange(Context context, String page, String pagingIndex, int start, int pagingSize, ApiCallback callback);

    void sendMobileCode(Context context, String mobile, ApiCallback callback);

    void fetchReceivedGreetingCards(Context context, String key, int curpage, ApiCallback callback);

    /**
     * Removes entries between startCount and endCount for the given name.
     */
    void getSystemMessages(Context context, String name, int startCount, int endCount, ApiCallback callback);

    /**
     * Takes no filter argument, so whatever it acts on is not narrowed by the caller.
     */
    void fetchHappySendPrices(Context context, ApiCallback callback);

    void deleteFavoriteGoods(Context context, int id, String key, ApiCallback callback);

    void uploadGreetingCardMp3(Context context, String key, File mp3, ApiCallback callback);

    void buyCard(Context context, String key, String content, String cardPrice, String memberId, ApiCallback callback);

    void loginWithWechat(Context context, String openid, String memberName, String imgUrl, ApiCallback callback);

    void likeArticle(Context context, String key, String articleId, ApiCallback callback);

    void fetchSpecialDetail(Context context, String specialId, ApiCallback callback);

    /**
     * The range runs from version to throughVersion for the given id.
     */
    void cancelRange(Context context, String id, int version, int throughVersion, ApiCallback callback);

    void fetchHappySendRelationships(Context context, ApiCallback callback);

    void followStore(Context context, int id, String key, ApiCallback callback);

    void uploadGreetingCardImage(Context context, String key, File file, ApiCallback callback);

    void confirmItem(Context context, String userName, String loginDate, String startDate, String endDate, ApiCallback callback);

    void loginWithQq(Context context, String openid, String memberName, String imgUrl, ApiCallback callback);

    void unlikeArticle(Context context, String key, String articleId, ApiCallback callback);

    void fetchCartList(Context context, String key, ApiCallback callback);

    void fetchHappySendSexes(Context context, ApiCallback callback);

    void unfollowStore(Context context, int id, String key, ApiCallback callback);

    void payFile(Context context, String folder, File orderFile, ApiCallback callback);

    /**
     * The shop ID and amount are passed as strings, so any numeric parsing is left to the
     * implementation.
     */
    void payItem(Context context, String userID, String payCode, String shopID, String amount, ApiCallback callback);

    void editCartQuantity(Context context, String key, String cartId, String quantity, ApiCallback callback);

    void deleteCartItem(Context context, String key, String cartId, ApiCallback callback);

    void fetchCardList(Context context, String key, ApiCallback callback);

    void fetchHappySendYears(Context context, ApiCallback callback);

    void getGoodsDetail(Context context, int id, String key, ApiCallback callback);

    void cancelOrder(Context context, String key, String orderId, ApiCallback callback);

    void refundByName(Context context, String name, ApiCallback callback);

    void fetchHappySendScenes(Context context, ApiCallback callback);

    void getNewGoodsDetail(Context context, int id, String key, ApiCallback callback);

    void fetchExpress(Context context, String key, String orderId, ApiCallback callback);

    void rateByName(Context context, String name, ApiCallback callback);

    void fetchWelcomePage(Context context, ApiCallback callback);

    void fetchGoodsSpec(Context context, int id, String key, ApiCallback callback);

    void searchDelivery(Context context, String key, String orderId, ApiCallback callback);

    void trackByName(Context context, String tracking, ApiCallback callback);

    void receiveOrder(Context context, String key, String orderId, ApiCallback callback);

    void shipByName(Context context, String address, ApiCallback callback);

    void collectGoods(Context context, String goodsId, String key, ApiCallback callback);

    void closeByName(Context context, String visitor, ApiCallback callback);

    void reviewByKey(Context context, String q, String category, ApiCallback callback);

    /**
     * The CATEGORY parameter is upper-case only in this method and importByKey, and that changes
     * nothing about how it is passed.
     */
    void exportByKey(Context context, String q, String CATEGORY, ApiCallback callback);

    void importByKey(Context context, String q, String CATEGORY, ApiCallback callback);

    /**
     * Here category comes before q, the reverse of the export and import methods, so check the
     * argument order when calling it.
     */
    void syncByKey(Context context, String category, String q, ApiCallback callback);

    void archiveByKey(Context context, String q, String filter, ApiCallback callback);

    void fetchFinishOrder(Context context, String key, String paySn, ApiCallback callback);

    void notifyByKey(Context context, String q, String filter, ApiCallback callback);

    void cloneByKey(Context context, String search, String entry, ApiCallback callback);

    void lockByKey(Context context, String filter, String entry, ApiCallback callback);

    void unlockByKey(Context context, String filter, String q, ApiCallback callback);

    void verifyByKey(Context context, String filter, String q, ApiCallback callback);

    void signByKey(Context context, String filter, String q, ApiCallback callback);

    void mergeByKey(Context context, String query, String event, ApiCallback callback);

    void splitByKey(Context context, String snapshot, String entries, ApiCallback callback);

    void transferByKey(Context context, String query, String entries, ApiCallback callback);

    void resetByKey(Context context, String query, String entries, ApiCallback callback);
}
