/*
 * Declares the network requests used by the shopping and social screens, each taking a Context
 * first and an ApiCallback last. Most calls that act for a signed-in member take a key string.
 * Calls without one, such as login, registration, code checks and the happy-send option lists,
 * need no key. Paged calls take curpage, and a few also take page as the page size.
 */
package cn.ixlalor.wantease.c;

import android.content.Context;

import cn.ixlalor.wantease.utils.http.ApiCallback;

import java.io.File;

/**
 * Requests of RemoteApiImpl: accounts, goods, cart and orders, favorites and follows, friends and
 * messages, happy-send and greeting cards, moments, windows and addresses. Every method is
 * asynchronous and reports through the given ApiCallback.
 */
public interface OrderApi {

    /**
     * phoneBookArray is a single String, so the contacts are passed already joined into one value.
     */
    void uploadPhoneBook(Context context, String key, String phoneBookArray, ApiCallback callback);

    /**
     * Takes every checkout choice in one call: ifcart, pdPay, rcbPay and isHappysend are ints, and
     * all other choices, hashes and ids included, are strings.
     */
    void submitOrder(Context context, String key, int ifcart, String cartId, String addressId, String vatHash, String offpayHash, String offpayHashBatch, String payName, String invoiceId, String voucher, int pdPay, String password, String fcode, int rcbPay, String orderMessage, int isHappysend, ApiCallback callback);
    /**
     * Fetches one page of the goods' evaluations; flag is sent as the evaluation type.
     */
    void fetchGoodsEvaluations(Context context, int id, int curpage, int flag, ApiCallback callback);

    /**
     * Goods calls take the goods id as an int, followed by the key, unlike collectGoods, which
     * takes goodsId as a String.
     */
    void addFavoriteGoods(Context context, int id, String key, ApiCallback callback);

    void fetchHappySendCommends(Context context, ApiCallback callback);

    void addToCart(Context context, String key, int goodsId, int quantity, ApiCallback callback);

    void fetchGreetingCardOrders(Context context, String key, int curpage, ApiCallback callback);

    /**
     * Like sendMobileCode and checkMobileCode, it takes a mobile number and no key.
     */
    void checkPhoneStatus(Context context, String mobile, ApiCallback callback);

    /**
     * The key goes with the image file; how the two are sent is decided by the implementation.
     */
    void uploadEvaluationPic(Context context, String key, File file, ApiCallback callback);

    /**
     * cartId, ifcart and isHappysend match the same parameters of submitOrder, so one set of
     * values can serve both calls.
     */
    void fetchBuyInfo(Context context, String key, String cartId, int ifcart, int isHappysend, ApiCallback callback);

    void fetchOrderList(Context context, String key, String stateType, int curpage, ApiCallback callback);

    /**
     * Unlike editCartQuantity, this also takes goodsId, as a String, and takes quantity as an int.
     */
    void editCartSpec(Context context, String key, String cartId, int quantity, String goodsId, ApiCallback callback);

    /**
     * Scores and anony are ints, and image is a String rather than a File; file uploads go through
     * uploadEvaluationPic.
     */
    void submitEvaluation(Context context, String key, String orderId, int evaluateScore, String evaluateComment, String image, int anony, int storeDesccredit, int storeServicecredit, int storeDeliverycredit, ApiCallback callback);

    void checkMobileCode(Context context, String mobile, String mobileCode, ApiCallback callback);

    /**
     * act is passed by the caller alongside name and password; registerByPhone takes one too.
     */
    void login(Context context, String name, String pwd, String act, ApiCallback callback);

    void changeOrderAddress(Context context, String key, String freightHash, String cityId, String areaId, ApiCallback callback);

    /**
     * image and mp3 are strings here; the files themselves are sent with uploadGreetingCardImage
     * and uploadGreetingCardMp3.
     */
    void saveGreetingCard(Context context, String key, String message, String image, String mp3, String orderId, ApiCallback callback);

    /**
     * Takes both regPwd and confirmationPwd, plus an invitation code and act, and no key.
     */
    void registerByPhone(Context context, String regName, String regPwd, String regCell, String confirmationPwd, String inviteMycode, String act, ApiCallback callback);

    /**
     * By name, the five filter ids correspond to the fetchHappySendPrices, Relationships, Sexes,
     * Years and Scenes lists, none of which takes a key.
     */
    void fetchHappySendGoods(Context context, String priceId, String relationshipId, String sexId, String yearId, String scenesId, int curpage, ApiCallback callback);

    /**
     * This and editAddress below differ only by the trailing addressId, so keep their shared
     * parameters in the same order.
     */
    void addAddress(Context context, String key, String trueName, String mobPhone, String address, String cityId, String areaId, String areaInfo, int isDefault, ApiCallback callback);

    /**
     * Same parameters as addAddress plus addressId at the end.
     */
    void editAddress(Context context, String key, String trueName, String mobPhone, String address, String cityId, String areaId, String areaInfo, int isDefault, String addressId, ApiCallback callback);

    /**
     * Upload calls take a key and a File, like uploadAvatar, uploadGreetingCardImage and
     * uploadGreetingCardMp3.
     */
    void uploadPersonalImage(Context context, String key, File file, ApiCallback callback);

    /**
     * editPersonal takes savePersonal's parameters plus personalId at the end, so keep their order
     * in step.
     */
    void editPersonal(Context context, String key, String commendMessage, String personalImage, String position, String personalId, ApiCallback callback);

    void savePersonal(Context context, String key, String commendMessage, String personalImage, String position, ApiCallback callback);

    /**
     * The three social logins share one signature: openid, member name and image URL, with no key.
     */
    void loginWithSina(Context context, String openid, String memberName, String imgUrl, ApiCallback callback);

    /**
     * Takes only the mobile number and the new password, with no key or verification code in the
     * signature.
     */
    void findPassword(Context context, String mobile, String newPassword, ApiCallback callback);

    /**
     * Combines a keyword, left out when empty, with a page number (curpage) and page size (page).
     */
    void fetchMobileFriends(Context context, String key, String keyword, int curpage, int page, ApiCallback callback);

    void sendMobileCode(Context context, String mobile, ApiCallback callback);

    void fetchReceivedGreetingCards(Context context, String key, int curpage, ApiCallback callback);

    /**
     * Fetches page curpage of the system messages, page messages to a page.
     */
    void getSystemMessages(Context context, String key, int curpage, int page, ApiCallback callback);

    void fetchHappySendPrices(Context context, ApiCallback callback);

    /**
     * Pairs with addFavoriteGoods and takes the same int id and key.
     */
    void deleteFavoriteGoods(Context context, int id, String key, ApiCallback callback);

    void uploadGreetingCardMp3(Context context, String key, File mp3, ApiCallback callback);

    void buyCard(Context context, String key, String content, String cardPrice, String memberId, ApiCallback callback);

    void loginWithWechat(Context context, String openid, String memberName, String imgUrl, ApiCallback callback);

    /**
     * likeArticle and unlikeArticle share parameters, as do the follow and unfollow pairs for
     * stores, members and favorites classes.
     */
    void likeArticle(Context context, String key, String articleId, ApiCallback callback);

    void fetchSpecialDetail(Context context, String specialId, ApiCallback callback);

    /**
     * Fetches page curpage of the messages exchanged with customer service, page messages to a
     * page.
     */
    void fetchMessageContents(Context context, String key, int curpage, int page, ApiCallback callback);

    void fetchHappySendRelationships(Context context, ApiCallback callback);

    /**
     * Store follow calls take an int id before the key, while member and favorites-class follows
     * take the key first and string ids.
     */
    void followStore(Context context, int id, String key, ApiCallback callback);

    void uploadGreetingCardImage(Context context, String key, File file, ApiCallback callback);

    void editFavoritesClass(Context context, String key, String favClassId, String favoritesClassName, String favoritesContent, ApiCallback callback);

    void loginWithQq(Context context, String openid, String memberName, String imgUrl, ApiCallback callback);

    void unlikeArticle(Context context, String key, String articleId, ApiCallback callback);

    void fetchCartList(Context context, String key, ApiCallback callback);

    void fetchHappySendSexes(Context context, ApiCallback callback);

    void unfollowStore(Context context, int id, String key, ApiCallback callback);

    void uploadAvatar(Context context, String key, File file, ApiCallback callback);

    /**
     * Takes both the current and the new favorites class id.
     */
    void moveShowcasePersonals(Context context, String key, String personalId, String favoritesClassId, String newFavoritesClassId, ApiCallback callback);

    /**
     * quantity is a String here, unlike the int used by addToCart and editCartSpec.
     */
    void editCartQuantity(Context context, String key, String cartId, String quantity, ApiCallback callback);

    void deleteCartItem(Context context, String key, String cartId, ApiCallback callback);

    void fetchCardList(Context context, String key, ApiCallback callback);

    void fetchHappySendYears(Context context, ApiCallback callback);

    void getGoodsDetail(Context context, int id, String key, ApiCallback callback);

    void cancelOrder(Context context, String key, String orderId, ApiCallback callback);

    void fetchMessageCount(Context context, String key, ApiCallback callback);

    void fetchHappySendScenes(Context context, ApiCallback callback);

    /**
     * Has the same parameters as getGoodsDetail; only the method name picks the request.
     */
    void getNewGoodsDetail(Context context, int id, String key, ApiCallback callback);

    /**
     * fetchExpress and searchDelivery have the same parameters, so only the method name decides
     * which request is made.
     */
    void fetchExpress(Context context, String key, String orderId, ApiCallback callback);

    void fetchRecommendFriends(Context context, String key, ApiCallback callback);

    void fetchWelcomePage(Context context, ApiCallback callback);

    void fetchGoodsSpec(Context context, int id, String key, ApiCallback callback);

    void searchDelivery(Context context, String key, String orderId, ApiCallback callback);

    void fetchRecommendFriendMemberId(Context context, String key, ApiCallback callback);

    void receiveOrder(Context context, String key, String orderId, ApiCallback callback);

    void fetchMyShowcases(Context context, String key, ApiCallback callback);

    void collectGoods(Context context, String goodsId, String key, ApiCallback callback);

    void fetchInviteCode(Context context, String key, ApiCallback callback);

    void fetchOtherMemberIndex(Context context, String memberId, String key, ApiCallback callback);

    void sendMessageContent(Context context, String key, String content, ApiCallback callback);

    void fetchShowcaseDetail(Context context, String key, String favoritesClassId, ApiCallback callback);

    /**
     * Each friend list is passed as a single string, as in uploadPhoneBook.
     */
    void syncMobileFriends(Context context, String key, String mobileFriend, ApiCallback callback);

    void syncSinaFriends(Context context, String key, String sinaFriend, ApiCallback callback);

    /**
     * Looks up by paySn rather than by an order id.
     */
    void fetchFinishOrder(Context context, String key, String paySn, ApiCallback callback);

    void followMember(Context context, String key, String memberId, ApiCallback callback);

    void unfollowMember(Context context, String key, String memberId, ApiCallback callback);

    void fetchAreaList(Context context, String key, String areaId, ApiCallback callback);

    void fetchAddressInfo(Context context, String key, String addressId, ApiCallback callback);

    void deleteShowcases(Context context, String key, String favoritesClassId, ApiCallback callback);

    void deleteShowcasePersonals(Context context, String key, String favId, ApiCallback callback);

    void fetchInspirationLikes(Context context, String key, String personalId, ApiCallback callback);

    void followFavoritesClass(Context context, String key, String favoritesClassId, ApiCallback callback);

    void unfollowFavoritesClass(Context context, String key, String favoritesClassId, ApiCallback callback);

    /**
     * Rounds out the address calls with addAddress, editAddress and fetchAddressInfo here and
     * getAddressList in CommentApi; every address id is a string.
     */
    void deleteAddress(Context context, String key, String addressId, ApiCallback callback);
}
