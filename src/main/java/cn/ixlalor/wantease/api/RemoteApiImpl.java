/*
 * Turns each client operation of the shopping app into one HTTP request. Every method builds a
 * fresh default parameter set, adds its own fields plus an act/op pair that names the server
 * action, and hands the set to HttpRequests as a GET or a POST against one of three fixed entry
 * points. No instance state is kept. The only shared value read is the static push device token,
 * which is attached to login and registration requests when it is non-empty. Nothing is returned:
 * each caller's ApiCallback is passed straight to HttpRequests, which owns the response. Optional
 * inputs use sentinels (an empty string, null, -1 or "-1") to leave fields out of the request.
 */
package cn.ixlalor.wantease.api;

import android.content.Context;
import android.text.TextUtils;

import cn.ixlalor.wantease.app.MyApplication;
import cn.ixlalor.wantease.c.OrderApi;
import cn.ixlalor.wantease.utils.http.ApiCallback;
import cn.ixlalor.wantease.utils.http.HttpParams;
import cn.ixlalor.wantease.utils.http.HttpParamsFactory;
import cn.ixlalor.wantease.utils.http.HttpRequests;

import java.io.File;
import java.io.FileNotFoundException;

import org.apache.commons.lang3.StringUtils;

/*
 * 远程API客户端实现
 */
public class RemoteApiImpl implements RemoteApi, ApiService {
	
	// 请求页面URL
	private static final String API_BASE_URL = "http://www.shop.example/mobile/index.php"; 	
	/**
	 * Second entry point. It is used by the third-party logins, phone registration and
	 * verification, password reset, order listing, the micro_sent, micro and member_center
	 * actions, and avatar upload. Nothing derives it from the other URLs, so each constant must be
	 * edited on its own.
	 */
	private static final String API_BASE_URL_1 = "http://www.shop.example/api/index.php";
	/**
	 * Third entry point, which takes most requests: goods detail and evaluations, cart, buying,
	 * order follow-up, messages, greeting cards, friends, addresses and the happy_send screens.
	 * Changing this one constant moves all of those at once.
	 */
	private static final String API_BASE_URL_2 = "http://www.shop.example/mobile1/index.php";
	
	private static final String ACT_LOGIN = "login";
	
	/**
	 * Sent as the client field only by the password login, the three third-party logins and phone
	 * registration. No other request carries it.
	 */
	private static final String CLIENT_ANDROID = "android"; 	
	
	/**
	 * act value shared by the goods favorite add/delete calls and the store follow/unfollow calls.
	 * collectGoods writes the same text as a literal, so both spellings reach the same action.
	 */
	private static final String ACT_MEMBER_FAVORITES = "member_favorites";
	/**
	 * act value for the goods detail, goods spec and goods evaluation requests.
	 */
	private static final String ACT_GOODS = "goods";
	
	/**
	 * Page length sent under the page field wherever a method pages by curpage alone. Methods that
	 * take their own page argument (system messages, message contents, mobile friends) send the
	 * caller's value instead of this one.
	 */
	private static final int PAGE_SIZE = 10;
		
	
	/**
	 * 用户登录
	 */
	@Override
	public void login(final Context context, final String name, final String pwd, final String act, final ApiCallback callback) {
		
		// A new parameter set per call keeps requests independent. Nothing built here outlives the
		// call except what HttpRequests keeps for the request.
		HttpParams params = HttpParamsFactory.createDefaultParams();        
        
        // Username and password travel as plain form fields of a POST. act is the literal "login"
        // and no op field is added, which sets this request apart from the third-party and
        // registration variants.
        params.put("username", name);
        params.put("password", pwd);
        params.put("client", CLIENT_ANDROID);
        params.put("act", "login");
        
        // equals is called on pushDeviceToken, so it must be non-null. An empty string means no
        // token is known and device_tokens is left out. For example, "" sends four fields while
        // "abc" sends five.
        if(!MyApplication.pushDeviceToken.equals(""))
        	params.put("device_tokens", MyApplication.pushDeviceToken);
        
		// The only login posted to the first entry point; every other login variant posts to the
		// second.
		HttpRequests.postWithParams(context, API_BASE_URL, params, callback);
    }
	
	/**
	 * Third-party login. The provider's openid, a display name and an avatar URL go under act
	 * login with op index_sina. The Wechat and QQ versions below differ only in op.
	 */
	@Override
	public void loginWithSina(final Context context, final String openid, final String member_name, final String img_url, final ApiCallback callback) {
		
		HttpParams params = HttpParamsFactory.createDefaultParams();        
        
        params.put("openid", openid);
        params.put("member_name", member_name);
        params.put("img_url", img_url);
        params.put("client", CLIENT_ANDROID);
        params.put("act", "login");
        params.put("op", "index_sina");
        
        // Same token rule as the password login: the field is omitted when the token is empty, and
        // the token must be non-null.
        if(!MyApplication.pushDeviceToken.equals(""))
        	params.put("device_tokens", MyApplication.pushDeviceToken);
        
		// Posted to the second entry point, unlike the password login.
		HttpRequests.postWithParams(context, API_BASE_URL_1, params, callback);
    }
	
	/**
	 * Same request shape as loginWithSina; only op changes, to index_wx.
	 */
	@Override
	public void loginWithWechat(final Context context, final String openid, final String member_name, final String img_url, final ApiCallback callback) {
		
		HttpParams params = HttpParamsFactory.createDefaultParams();        
        
        params.put("openid", openid);
        params.put("member_name", member_name);
        params.put("img_url", img_url);
        params.put("client", CLIENT_ANDROID);
        params.put("act", "login");
        params.put("op", "index_wx");
        
        if(!MyApplication.pushDeviceToken.equals(""))
        	params.put("device_tokens", MyApplication.pushDeviceToken);
        
		HttpRequests.postWithParams(context, API_BASE_URL_1, params, callback);
    }
	
	/**
	 * Same request shape again, with op index_qq.
	 */
	@Override
	public void loginWithQq(final Context context, final String openid, final String member_name, final String img_url, final ApiCallback callback) {
		
		HttpParams params = HttpParamsFactory.createDefaultParams();        
        
        params.put("openid", openid);
        params.put("member_name", member_name);
        params.put("img_url", img_url);
        params.put("client", CLIENT_ANDROID);
        params.put("act", "login");
        params.put("op", "index_qq");
        
        if(!MyApplication.pushDeviceToken.equals(""))
        	params.put("device_tokens", MyApplication.pushDeviceToken);
        
		HttpRequests.postWithParams(context, API_BASE_URL_1, params, callback);
    }
	
	/**
	 * 用户注册
	 */
	@Override
	public void registerByPhone(final Context context, final String regName, final String regPwd, final String regCell, final String confirmationPwd, final String invite_mycode,
			final String act, final ApiCallback callback) {	
	
		// Registration posts under act login with op phone_register, so it shares the action with
		// the login calls.
		HttpParams params = HttpParamsFactory.createDefaultParams();
        
        params.put("username", regName);
        params.put("password", regPwd);
        params.put("mobile", regCell);
        // password and password_confirm are both sent exactly as given. No comparison between them
        // is made in this method.
        params.put("password_confirm", confirmationPwd);
        params.put("client", CLIENT_ANDROID);
        params.put("act", "login");
        params.put("op", "phone_register");
        // invite_mycode is always put, even when it is empty. Whether an empty or null value
        // reaches the wire depends on HttpParams.
        params.put("invite_mycode", invite_mycode);
        
        // The device token rule matches the login calls: omitted when empty, and a null token
        // throws here.
        if(!MyApplication.pushDeviceToken.equals(""))
        	params.put("device_tokens", MyApplication.pushDeviceToken);
        
		HttpRequests.postWithParams(context, API_BASE_URL_1, params, callback);
    }
	
	/**
	 * 检查手机号是否已注册
	 */
	@Override
	public void checkPhoneStatus(final Context context, final String mobile, final ApiCallback callback) {	
		
		// Sent as a GET with no session key, so mobile ends up in the query string.
		HttpParams params = HttpParamsFactory.createDefaultParams();
		
		params.put("mobile", mobile);        
		params.put("act", "login");
		params.put("op", "phone_status");
		
        HttpRequests.getWithParams(context, API_BASE_URL_1, params, callback);
    }
	
	/**
	 * 发送手机验证码
	 */
	@Override
	public void sendMobileCode(final Context context, final String mobile, final ApiCallback callback) {	
		
		// A GET carrying only the mobile number. checkMobileCode below sends the entered code back
		// for the same mobile under op check_mobile_code.
		HttpParams params = HttpParamsFactory.createDefaultParams();
		
		params.put("mobile", mobile);        
		params.put("act", "login");
		params.put("op", "sendmbcode");
		
        HttpRequests.getWithParams(context, API_BASE_URL_1, params, callback);
    }
	
	/**
	 * 核对手机验证码
	 */
	@Override
	public void checkMobileCode(final Context context, final String mobile, final String mobile_code, final ApiCallback callback) {	
		
		// Both mobile and mobile_code go as query parameters, because this is a GET.
		HttpParams params = HttpParamsFactory.createDefaultParams();
		
		params.put("mobile", mobile);  
		params.put("mobile_code", mobile_code);
		params.put("act", "login");
		params.put("op", "check_mobile_code");
		
        HttpRequests.getWithParams(context, API_BASE_URL_1, params, callback);
    }
	
	/**
	 * 找回密码
	 */
	@Override
	public void findPassword(final Context context, final String mobile, final String new_password, final ApiCallback callback) {	
		
		// The new password is posted together with only the mobile number. No key and no code are
		// included in this request.
		HttpParams params = HttpParamsFactory.createDefaultParams();
		
		params.put("mobile", mobile);  
		params.put("password", new_password);
		params.put("act", "login");
		params.put("op", "find_password");
		
        HttpRequests.postWithParams(context, API_BASE_URL_1, params, callback);
    }
	
	/**
	 * 商品详细页面 收藏某商品
	 */
	@Override
	public void addFavoriteGoods(final Context context, final int id, final String key, final ApiCallback callback) {
		
		// key is the session value that nearly every member method below passes. Here goods_id is
		// an int, while collectGoods takes it as a String.
		HttpParams params = HttpParamsFactory.createDefaultParams();         
        
        params.put("goods_id", id);
        params.put("key", key);
        params.put("act", ACT_MEMBER_FAVORITES);
        params.put("op", "favorites_add");
        
		// Favorite add and delete post to the first entry point. collectGoods sends the same
		// act/op pair to the third.
		HttpRequests.postWithParams(context, API_BASE_URL, params, callback);
    }
	
	/**
	 * 商品详细页面 取消收藏
	 */
	@Override
	public void deleteFavoriteGoods(final Context context, final int id, final String key, final ApiCallback callback) {
		
		// Mirror of addFavoriteGoods; only op differs (favorites_del).
		HttpParams params = HttpParamsFactory.createDefaultParams();         
        
        params.put("goods_id", id);
        params.put("key", key);
        params.put("act", ACT_MEMBER_FAVORITES);
        params.put("op", "favorites_del");
        
		HttpRequests.postWithParams(context, API_BASE_URL, params, callback);
    }
	
	/**
	 * 商品详细页面 收藏某流派
	 */
	@Override
	public void followStore(final Context context, final int id, final String key, final ApiCallback callback) {
		
		// Uses store_id rather than goods_id and op store_add. It is posted to the third entry
		// point, not the first like the goods favorites.
		HttpParams params = HttpParamsFactory.createDefaultParams();         
        
        params.put("store_id", id);
        params.put("key", key);
        params.put("act", ACT_MEMBER_FAVORITES);
        params.put("op", "store_add");
        
		HttpRequests.postWithParams(context, API_BASE_URL_2, params, callback);
    }
	
	/**
	 * 商品详细页面 取消某收藏流派
	 */
	@Override
	public void unfollowStore(final Context context, final int id, final String key, final ApiCallback callback) {
		
		// Mirror of followStore with op store_del.
		HttpParams params = HttpParamsFactory.createDefaultParams();         
        
        params.put("store_id", id);
        params.put("key", key);
        params.put("act", ACT_MEMBER_FAVORITES);
        params.put("op", "store_del");
        
		HttpRequests.postWithParams(context, API_BASE_URL_2, params, callback);
    }
	
	/**
	 * 选定商品时 获取相关商品数据
	 */
	@Override
	public void getGoodsDetail(final Context context, final int id, final String key, final ApiCallback callback) {
		
		// Goods detail under op goods_detail, sent as a GET to the first entry point.
		HttpParams params = HttpParamsFactory.createDefaultParams();         
        
        params.put("goods_id", id);
        params.put("key", key);
        params.put("act", ACT_GOODS);
        params.put("op", "goods_detail");
        
		HttpRequests.getWithParams(context, API_BASE_URL, params, callback);
    }
	
	/**
	 * 选定商品时 获取相关商品数据
	 */
	@Override
	public void getNewGoodsDetail(final Context context, final int id, final String key, final ApiCallback callback) {
		
		// Differs from getGoodsDetail only in op (goods_detail_1_5) and in the entry point (third
		// instead of first). Callers pick one; both deliver through the callback.
		HttpParams params = HttpParamsFactory.createDefaultParams();         
        
        params.put("goods_id", id);
        params.put("key", key);
        params.put("act", ACT_GOODS);
        params.put("op", "goods_detail_1_5");
        
		HttpRequests.getWithParams(context, API_BASE_URL_2, params, callback);
    }
	
	/**
	 * 选定商品 获取商品评论列表
	 */
	@Override
	public void fetchGoodsEvaluations(final Context context, final int id, final int curpage, final int flag, final ApiCallback callback) {
		
		// flag is sent under the name type. curpage is sent alongside the fixed PAGE_SIZE; for
		// example, curpage 2 goes out as curpage=2 and page=10.
		HttpParams params = HttpParamsFactory.createDefaultParams();         
        
        params.put("goods_id", id);
        params.put("curpage", curpage);
        params.put("type", flag);
        params.put("page", PAGE_SIZE);
        params.put("act", ACT_GOODS);
        params.put("op", "goods_evaluate");
        
		HttpRequests.getWithParams(context, API_BASE_URL_2, params, callback);
    }
	
	/**
	 * 选定商品 加入购物车
	 */
	@Override
	public void addToCart(final Context context, final String key, final int goods_id, final int quantity, final ApiCallback callback) {
		
		// quantity is an int and is sent unchecked. Zero or a negative value goes out as given.
		HttpParams params = HttpParamsFactory.createDefaultParams();         
        
        params.put("goods_id", goods_id);
        params.put("key", key);
        params.put("quantity", quantity);
        params.put("act", "member_cart");
        params.put("op", "cart_add");
        
		HttpRequests.postWithParams(context, API_BASE_URL_2, params, callback);
    }
	
	/**
	 * 文章 点赞
	 */
	@Override
	public void likeArticle(final Context context, final String key, final String article_id, final ApiCallback callback) {
		
		// Like and unlike are both GETs with the same fields; they differ only in op (like_save vs
		// like_drop).
		HttpParams params = HttpParamsFactory.createDefaultParams();         
        
        params.put("key", key);
        params.put("article_id", article_id);
        params.put("act", "cms_like");
        params.put("op", "like_save");
        
		HttpRequests.getWithParams(context, API_BASE_URL_2, params, callback);
    }
	
	/**
	 * 文章 取消赞
	 */
	@Override
	public void unlikeArticle(final Context context, final String key, final String article_id, final ApiCallback callback) {
		
		// Mirror of likeArticle with op like_drop.
		HttpParams params = HttpParamsFactory.createDefaultParams();         
        
        params.put("key", key);
        params.put("article_id", article_id);
        params.put("act", "cms_like");
        params.put("op", "like_drop");
        
		HttpRequests.getWithParams(context, API_BASE_URL_2, params, callback);
    }
	
	/**
	 * 专题页面
	 */
	@Override
	public void fetchSpecialDetail(final Context context, final String special_id, final ApiCallback callback) {
		
		// Needs no session key. Only special_id and the act/op pair are sent.
		HttpParams params = HttpParamsFactory.createDefaultParams();         
        
        params.put("special_id", special_id);
        params.put("act", "index");
        params.put("op", "special");
        
		HttpRequests.getWithParams(context, API_BASE_URL_2, params, callback);
    }

	/**
	 * 守护获取自动填写信息
	 */
	@Override
	public void fetchBuyInfo(final Context context, final String key, final String cart_id, final int ifcart, final int is_happysend, final ApiCallback callback) {
		
		// cart_id is a String passed as-is. ifcart is always sent, whatever its value.
		HttpParams params = HttpParamsFactory.createDefaultParams();  
		
		params.put("key", key);
		params.put("cart_id", cart_id);
		params.put("ifcart", ifcart);
		
		// is_happysend is added only when it equals 1. A value of 0, or any other value, leaves
		// the field out entirely rather than sending 0.
		if(is_happysend == 1)
			params.put("is_happysend", is_happysend);
		
        // buy_step1 is the first half of the member_buy pair. submitOrder sends the second half,
        // buy_step2.
        params.put("act", "member_buy");
        params.put("op", "buy_step1");
        
		HttpRequests.postWithParams(context, API_BASE_URL_2, params, callback);
    }
	
	/**
	 * 守护提交
	 */
	@Override
	public void submitOrder(final Context context, final String key, final int ifcart, 
			String cart_id,  final String address_id, final String vat_hash, final String offpay_hash, final String offpay_hash_batch, final String pay_name, final String invoice_id, final String voucher, 
			final int pd_pay, final String password, final String fcode, final int rcb_pay, final String order_message, final int is_happysend, 
			final ApiCallback callback) {		
		
		// key, ifcart, cart_id and address_id are always added. Every later field is optional and
		// guarded by a check.
		HttpParams params = HttpParamsFactory.createDefaultParams();  
		
		params.put("key", key);
		params.put("ifcart", ifcart);
		params.put("cart_id", cart_id);
		params.put("address_id", address_id);		
		
		// StringUtils.isEmpty is true for both null and "", so each optional string is added only
		// when it has at least one character. A blank such as " " still counts and is sent.
		if(!StringUtils.isEmpty(vat_hash))
			params.put("vat_hash", vat_hash);
		
		if(!StringUtils.isEmpty(offpay_hash))
			params.put("offpay_hash", offpay_hash);
		
		if(!StringUtils.isEmpty(offpay_hash_batch))
			params.put("offpay_hash_batch", offpay_hash_batch);
		
		if(!StringUtils.isEmpty(pay_name))
			params.put("pay_name", pay_name);
		
		if(!StringUtils.isEmpty(invoice_id))
			params.put("invoice_id", invoice_id);
		
		if(!StringUtils.isEmpty(voucher))
			params.put("voucher", voucher);
		
		// Numeric options use -1 as the "not set" sentinel. pd_pay -1 is omitted, while 0 and 1
		// are both sent.
		if(pd_pay != -1)
			params.put("pd_pay", pd_pay);
		
		// password is added only when non-empty. It travels as a form field of this POST next to
		// pd_pay and rcb_pay.
		if(!StringUtils.isEmpty(password))
			params.put("password", password);
		
		if(!StringUtils.isEmpty(fcode))
			params.put("fcode", fcode);
		
		// Same -1 sentinel as pd_pay. For example, rcb_pay 0 is sent as rcb_pay=0.
		if(rcb_pay != -1)
			params.put("rcb_pay", rcb_pay);
		
		if(!StringUtils.isEmpty(order_message))
			params.put("order_message", order_message);
		
		// Same rule as fetchBuyInfo: only the value 1 puts is_happysend into the request.
		if(is_happysend == 1)
			params.put("is_happysend", is_happysend);
		
        // buy_step2 completes the member_buy sequence that starts with buy_step1 in fetchBuyInfo.
        params.put("act", "member_buy");
        params.put("op", "buy_step2");
        
		HttpRequests.postWithParams(context, API_BASE_URL_2, params, callback);
    }	

	/**
	 * 守护获取订单金额
	 */
	@Override
	public void changeOrderAddress(final Context context, final String key, final String freight_hash, final String city_id , final String area_id, final ApiCallback callback) {
		
		// Asks for the order amount for a new address. freight_hash, city_id and area_id are
		// strings passed without checks.
		HttpParams params = HttpParamsFactory.createDefaultParams();  
		
		params.put("key", key);
		params.put("freight_hash", freight_hash);
		params.put("city_id", city_id);
		params.put("area_id", area_id);	
		
        params.put("act", "member_buy");
        params.put("op", "change_address");
        
		HttpRequests.postWithParams(context, API_BASE_URL_2, params, callback);
    }
	
	/**
	 * 获取购物车列表
	 */
	@Override
	public void fetchCartList(final Context context, final String key, final ApiCallback callback) {
		
		// Posted even though only the session key is sent besides act and op.
		HttpParams params = HttpParamsFactory.createDefaultParams();  
		
		params.put("key", key);
		
        params.put("act", "member_cart");
        params.put("op", "cart_list");
        
		HttpRequests.postWithParams(context, API_BASE_URL_2, params, callback);
    }
	
	/**
	 * 购物车修改数量
	 */
	@Override
	public void editCartQuantity(final Context context, final String key, final String cart_id, final String quantity, final ApiCallback callback) {
		
		// quantity is a String here, while addToCart and editCartSpec send ints. The value goes to
		// the server exactly as given.
		HttpParams params = HttpParamsFactory.createDefaultParams();  
		
		params.put("key", key);
		params.put("cart_id", cart_id);
		params.put("quantity", quantity);
		
        params.put("act", "member_cart");
        params.put("op", "cart_edit_quantity");
        
		HttpRequests.postWithParams(context, API_BASE_URL_2, params, callback);
    }
	
	/**
	 * 购物车删除商品
	 */
	@Override
	public void deleteCartItem(final Context context, final String key, final String cart_id, final ApiCallback callback) {
		
		// cart_id is sent as one String. This method does no splitting or validation of it.
		HttpParams params = HttpParamsFactory.createDefaultParams();  
		
		params.put("key", key);
		params.put("cart_id", cart_id);
		
        params.put("act", "member_cart");
        params.put("op", "cart_del");
        
		HttpRequests.postWithParams(context, API_BASE_URL_2, params, callback);
    }
	
	/**
	 * 获取订单列表
	 */
	@Override
	public void fetchOrderList(final Context context, final String key, final String state_type, final int curpage, final ApiCallback callback) {
		
		// Order listing pages with curpage plus the fixed PAGE_SIZE.
		HttpParams params = HttpParamsFactory.createDefaultParams();  
		
		params.put("key", key);
		
		// state_type must be non-null, since equals is called on it. An empty string means no
		// filter and order_state is omitted; any other value is sent under the name order_state.
		if(!state_type.equals(""))
			params.put("order_state", state_type);
		
		params.put("curpage", curpage);
		params.put("page", PAGE_SIZE);
		
        params.put("act", "member_order");
        params.put("op", "order_list");
        
		// The only member_order call sent to the second entry point. Cancel, express, delivery,
		// receive and finish all go to the third.
		HttpRequests.getWithParams(context, API_BASE_URL_1, params, callback);
    }
	
	/**
	 * 订单取消
	 */
	@Override
	public void cancelOrder(final Context context, final String key, final String order_id, final ApiCallback callback) {
		
		// Posted with key and order_id under op order_cancel.
		HttpParams params = HttpParamsFactory.createDefaultParams();  
		
		params.put("key", key);
		params.put("order_id", order_id);
		
        params.put("act", "member_order");
        params.put("op", "order_cancel");
        
		HttpRequests.postWithParams(context, API_BASE_URL_2, params, callback);
    }
	
	/**
	 * 物流
	 */
	@Override
	public void fetchExpress(final Context context, final String key, final String order_id, final ApiCallback callback) {
		
		// A GET with key and order_id. searchDelivery below sends the same fields and differs only
		// in op (search_deliver).
		HttpParams params = HttpParamsFactory.createDefaultParams();  
		
		params.put("key", key);
		params.put("order_id", order_id);
		
        params.put("act", "member_order");
        params.put("op", "get_express");
        
		HttpRequests.getWithParams(context, API_BASE_URL_2, params, callback);
    }
	
	/**
	 * 运单跟踪
	 */
	@Override
	public void searchDelivery(final Context context, final String key, final String order_id, final ApiCallback callback) {
		
		// Same fields as fetchExpress; only op differs.
		HttpParams params = HttpParamsFactory.createDefaultParams();  
		
		params.put("key", key);
		params.put("order_id", order_id);
		
        params.put("act", "member_order");
        params.put("op", "search_deliver");
        
		HttpRequests.getWithParams(context, API_BASE_URL_2, params, callback);
    }
	
	/**
	 * 收货确认
	 */
	@Override
	public void receiveOrder(final Context context, final String key, final String order_id, final ApiCallback callback) {
		
		// Posted with key and order_id under op order_receive.
		HttpParams params = HttpParamsFactory.createDefaultParams();  
		
		params.put("key", key);
		params.put("order_id", order_id);
		
        params.put("act", "member_order");
        params.put("op", "order_receive");
        
		HttpRequests.postWithParams(context, API_BASE_URL_2, params, callback);
    }
	
	/**
	 * 订单评价 上传图片
	 */
	@Override
	public void uploadEvaluationPic(final Context context, final String key, final File file, final ApiCallback callback) {
		
		// The upload goes as a POST to the third entry point under act member_evaluate.
		HttpParams params = HttpParamsFactory.createDefaultParams();  
		
		params.put("key", key);
		
		// put with a File is declared to throw FileNotFoundException. The exception is caught, its
		// trace is printed, and execution continues, so the request is still posted with the
		// remaining fields. The callback then hears from the server, not from this method.
		try {
			params.put("file", file);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		
        params.put("act", "member_evaluate");
        params.put("op", "upload_pic");
        
		HttpRequests.postWithParams(context, API_BASE_URL_2, params, callback);
    }
	
	/**
	 * 订单评论提交
	 */
	@Override
	public void submitEvaluation(final Context context, final String key, final String order_id, final int evaluate_score, final String evaluate_comment, final String image, final int anony, 
			final int store_desccredit, final int store_servicecredit, final int store_deliverycredit,final ApiCallback callback) {
		
		// Every field except image is always sent.
		HttpParams params = HttpParamsFactory.createDefaultParams();  
		
		params.put("key", key);
		params.put("order_id", order_id);
		params.put("evaluate_score", evaluate_score);
		params.put("evaluate_comment", evaluate_comment);
		// image must be non-null. An empty string leaves the image field out, so a review without
		// a picture is sent without it.
		if(!image.equals("") )
			params.put("image", image);
		// anony and the three store credit scores are ints sent as given. No range check is made
		// here.
		params.put("anony", anony);
		params.put("store_desccredit", store_desccredit);
		params.put("store_servicecredit", store_servicecredit);
		params.put("store_deliverycredit", store_deliverycredit);
	
		
        params.put("act", "member_evaluate");
        params.put("op", "evaluate_add");
        
		HttpRequests.postWithParams(context, API_BASE_URL_2, params, callback);
    }
	
	/**
	 * 我的版块 上传头像
	 */
	@Override
	public void uploadPersonalImage(final Context context, final String key, final File file, final ApiCallback callback) {
		
		// Same catch-and-continue handling of the file as uploadEvaluationPic, but the POST goes
		// to the second entry point under act micro_sent.
		HttpParams params = HttpParamsFactory.createDefaultParams();  
		
		params.put("key", key);
		
		try {
			params.put("file", file);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		
        params.put("act", "micro_sent");
        params.put("op", "personal_image_upload");
        
		HttpRequests.postWithParams(context, API_BASE_URL_1, params, callback);
    }
	
	/**
	 * 编辑 提交按钮
	 */
	@Override
	public void savePersonal(final Context context, final String key, final String commend_message, final String personal_image, final String position, final ApiCallback callback) {
		
		// All four fields are always sent. editPersonal uses the same fields, adds personal_id,
		// and sends op personal_edit.
		HttpParams params = HttpParamsFactory.createDefaultParams();  
		
		params.put("key", key);
		params.put("commend_message", commend_message);
		params.put("personal_image", personal_image);
		params.put("position", position);
		
        params.put("act", "micro_sent");
        params.put("op", "personal_save");
        
		HttpRequests.postWithParams(context, API_BASE_URL_1, params, callback);
    }
	
	/**
	 * 修改购物车商品属性
	 */
	@Override
	public void editCartSpec(final Context context, final String key, final String cart_id, final int quantity, final String goods_id, final ApiCallback callback) {
		
		// The int argument quantity is sent as goods_num, not as quantity. goods_id is a String
		// here.
		HttpParams params = HttpParamsFactory.createDefaultParams();  
		
		params.put("key", key);
		params.put("cart_id", cart_id);
		params.put("goods_num", quantity);
		params.put("goods_id", goods_id);
		
        params.put("act", "member_cart");
        params.put("op", "cart_edit_spec");
        
		HttpRequests.postWithParams(context, API_BASE_URL_2, params, callback);
    }
	
	/**
	 * 选定商品 获取商品属性
	 */
	@Override
	public void fetchGoodsSpec(final Context context, final int id, final String key, final ApiCallback callback) {
		
		// A GET to the third entry point with key and an int goods_id.
		HttpParams params = HttpParamsFactory.createDefaultParams();         
        
        params.put("key", key);
        params.put("goods_id", id);
        params.put("act", ACT_GOODS);
        params.put("op", "get_goods_spec");
        
		HttpRequests.getWithParams(context, API_BASE_URL_2, params, callback);
    }
	
	/**
	 * 发送微心愿首页
	 */
	@Override
	public void fetchHappySendCommends(final Context context, final ApiCallback callback) {
		
		// The commend list and the five option arrays below need no key and no arguments. Each is
		// a bare GET that differs only in op.
		HttpParams params = HttpParamsFactory.createDefaultParams();         
        
        params.put("act", "happy_send");
        params.put("op", "commend_list");
        
		HttpRequests.getWithParams(context, API_BASE_URL_2, params, callback);
    }
	
	/**
	 * 发送微心愿首页 价格数组
	 */
	@Override
	public void fetchHappySendPrices(final Context context, final ApiCallback callback) {
		
		// Price options; these pair with the price_id filter of fetchHappySendGoods.
		HttpParams params = HttpParamsFactory.createDefaultParams();         
        
        params.put("act", "happy_send");
        params.put("op", "price_array");
        
		HttpRequests.getWithParams(context, API_BASE_URL_2, params, callback);
    }
	
	/**
	 * 发送微心愿首页 关系
	 */
	@Override
	public void fetchHappySendRelationships(final Context context, final ApiCallback callback) {
		
		// Relationship options; these pair with the relationship_id filter.
		HttpParams params = HttpParamsFactory.createDefaultParams();         
        
        params.put("act", "happy_send");
        params.put("op", "relationship_array");
        
		HttpRequests.getWithParams(context, API_BASE_URL_2, params, callback);
    }
	
	/**
	 * 发送微心愿首页 性别
	 */
	@Override
	public void fetchHappySendSexes(final Context context, final ApiCallback callback) {
		
		// Sex options; these pair with the sex_id filter.
		HttpParams params = HttpParamsFactory.createDefaultParams();         
        
        params.put("act", "happy_send");
        params.put("op", "sex_array");
        
		HttpRequests.getWithParams(context, API_BASE_URL_2, params, callback);
    }
	
	/**
	 * 发送微心愿首页 年龄
	 */
	@Override
	public void fetchHappySendYears(final Context context, final ApiCallback callback) {
		
		// Year options; these pair with the year_id filter.
		HttpParams params = HttpParamsFactory.createDefaultParams();         
        
        params.put("act", "happy_send");
        params.put("op", "year_array");
        
		HttpRequests.getWithParams(context, API_BASE_URL_2, params, callback);
    }
	
	/**
	 * 发送微心愿首页 场景
	 */
	@Override
	public void fetchHappySendScenes(final Context context, final ApiCallback callback) {
		
		// Scene options; these pair with the scenes_id filter.
		HttpParams params = HttpParamsFactory.createDefaultParams();         
        
        params.put("act", "happy_send");
        params.put("op", "scenes_array");
        
		HttpRequests.getWithParams(context, API_BASE_URL_2, params, callback);
    }
	
	
	/**
	 * 选项加载商品
	 */
	@Override
	public void fetchHappySendGoods(final Context context, final String price_id, final String relationship_id, final String sex_id, final String year_id, final String scenes_id, final int curpage, final ApiCallback callback) {
		
		HttpParams params = HttpParamsFactory.createDefaultParams();         
        
        // Each filter id is a String, and "-1" means any: that field is skipped. For example,
        // price_id "3" with the others at "-1" sends only price_id, curpage, page, act and op. All
        // five ids must be non-null because equals is called on each.
        if(!price_id.equals("-1"))
        	params.put("price_id", price_id);
        if(!relationship_id.equals("-1"))
        	params.put("relationship_id", relationship_id);
        if(!sex_id.equals("-1"))
        	params.put("sex_id", sex_id);
        if(!year_id.equals("-1"))
        	params.put("year_id", year_id);
        if(!scenes_id.equals("-1"))
        	params.put("scenes_id", scenes_id);
        
        // Paging uses curpage with the fixed PAGE_SIZE, the same as the other curpage lists.
        params.put("curpage", curpage);
        params.put("page", PAGE_SIZE);
        
        params.put("act", "happy_send");
        params.put("op", "index");
        
		HttpRequests.getWithParams(context, API_BASE_URL_2, params, callback);
    }
	
	/**
	 * 发送微心愿 获取卡列表
	 */
	@Override
	public void fetchCardList(final Context context, final String key, final ApiCallback callback) {
		
		// A GET with only the session key.
		HttpParams params = HttpParamsFactory.createDefaultParams();   
		
		params.put("key",key);
		
        params.put("act", "card");
        params.put("op", "get_card_list");
        
		HttpRequests.getWithParams(context, API_BASE_URL_2, params, callback);
    }
	
	/**
	 * 发送微心愿 生成订单
	 */
	@Override
	public void buyCard(final Context context, final String key, final String content, final String card_price, final String member_id, final ApiCallback callback) {
		
		// All four fields are Strings, including card_price, and are posted without checks under
		// member_buy op buy_card.
		HttpParams params = HttpParamsFactory.createDefaultParams();   
		
		params.put("key",key);
		params.put("content",content);
		params.put("card_price",card_price);
		params.put("member_id",member_id);
		
        params.put("act", "member_buy");
        params.put("op", "buy_card");
        
		HttpRequests.postWithParams(context, API_BASE_URL_2, params, callback);
    }
	
	/**
	 * 收藏商品
	 */
	@Override
	public void collectGoods(final Context context, final String goods_id, final String key, final ApiCallback callback) {
		
		// Same act and op as addFavoriteGoods, but with a String goods_id and the third entry
		// point.
		HttpParams params = HttpParamsFactory.createDefaultParams();   
		
		params.put("key",key);
        params.put("act", "member_favorites");
        params.put("op", "favorites_add");
        params.put("goods_id", goods_id);
        
		HttpRequests.postWithParams(context, API_BASE_URL_2, params, callback);
    }
	
	/**
	 * 获取用户信息
	 */
	@Override
	public void fetchOtherMemberIndex(final Context context, final String member_id, final String key, final ApiCallback callback) {
		
		HttpParams params = HttpParamsFactory.createDefaultParams(); 
		
		// TextUtils.isEmpty covers both null and "". With no key, the request still goes out
		// carrying member_id alone.
		if(!TextUtils.isEmpty(key))
			params.put("key",key);
		
        params.put("act", "member_index_other");
        params.put("op", "index_1_5");
        params.put("member_id", member_id);
        
		HttpRequests.getWithParams(context, API_BASE_URL_2, params, callback);
    }
	
	/**
	 * 消息列表
	 */
	@Override
	public void getSystemMessages(final Context context, final String key, final int curpage, final int page, final ApiCallback callback) {
		
		// page comes from the caller here, not from PAGE_SIZE.
		HttpParams params = HttpParamsFactory.createDefaultParams(); 
		
		params.put("key",key);
        params.put("act", "member_wap_message");
        params.put("op", "system_message");
        params.put("page", page);
        params.put("curpage", curpage);
        
		HttpRequests.getWithParams(context, API_BASE_URL_2, params, callback);
    }
	
	/**
	 * 消息阅读
	 */
	@Override
	public void fetchMessageContents(final Context context, final String key, final int curpage, final int page, final ApiCallback callback) {
		
		// Same paging fields as getSystemMessages; only op differs (content_list).
		HttpParams params = HttpParamsFactory.createDefaultParams(); 
		
		params.put("key",key);
        params.put("act", "member_wap_message");
        params.put("op", "content_list");
        params.put("page", page);
        params.put("curpage", curpage);
        
		HttpRequests.getWithParams(context, API_BASE_URL_2, params, callback);
    }
	
	/**
	 * 消息上传
	 */
	@Override
	public void sendMessageContent(final Context context, final String key, final String content, final ApiCallback callback) {
		
		// The content is posted, so its length is not bound by the URL.
		HttpParams params = HttpParamsFactory.createDefaultParams(); 
		
		params.put("key",key);
        params.put("act", "member_wap_message");
        params.put("op", "client_send_content");
        params.put("content", content);
        
		HttpRequests.postWithParams(context, API_BASE_URL_2, params, callback);
    }
	
	/**
	 * 消息数量
	 */
	@Override
	public void fetchMessageCount(final Context context, final String key, final ApiCallback callback) {
		
		// A GET with only the session key under op count.
		HttpParams params = HttpParamsFactory.createDefaultParams(); 
		
		params.put("key",key);
        params.put("act", "member_wap_message");
        params.put("op", "count");
        
		HttpRequests.getWithParams(context, API_BASE_URL_2, params, callback);
    }
	
	/**
	 * 产品页面 更多
	 */
	@Override
	public void fetchShowcaseDetail(final Context context, final String key, final String favorites_class_id, final ApiCallback callback) {
		
		// act index with op showcase_detail, keyed by favorites_class_id.
		HttpParams params = HttpParamsFactory.createDefaultParams();  
		
		params.put("key", key);
		
		params.put("act", "index");
		params.put("op", "showcase_detail");
		params.put("favorites_class_id", favorites_class_id);
		        
		HttpRequests.getWithParams(context, API_BASE_URL_2, params, callback);
    }
	
	/**
	 * 导入好友
	 */
	@Override
	public void fetchRecommendFriends(final Context context, final String key, final ApiCallback callback) {
		
		// A GET under sns_friend op recommend_friend with only the session key.
		HttpParams params = HttpParamsFactory.createDefaultParams();         
       
		params.put("key", key);
		
        params.put("act", "sns_friend");
        params.put("op", "recommend_friend");
        
		HttpRequests.getWithParams(context, API_BASE_URL_2, params, callback);
    }
	
	/**
	 * 同步电话
	 */
	@Override
	public void syncMobileFriends(final Context context, final String key, final String mobile_friend, final ApiCallback callback) {
		
		// mobile_friend is one String sent as a GET parameter, so its whole contents end up in the
		// URL. uploadPhoneBook, by contrast, posts phone_book_array.
		HttpParams params = HttpParamsFactory.createDefaultParams();  
		
		params.put("key", key);
		
        params.put("act", "sns_friend");
        params.put("op", "mobile_friend");
        params.put("mobile_friend", mobile_friend);
        
		HttpRequests.getWithParams(context, API_BASE_URL_2, params, callback);
    }
	
	/**
	 * 同步新浪
	 */
	@Override
	public void syncSinaFriends(final Context context, final String key, final String sina_friend, final ApiCallback callback) {
		
		// Same shape as syncMobileFriends, with op and field sina_friend.
		HttpParams params = HttpParamsFactory.createDefaultParams();  
		
		params.put("key", key);
		
        params.put("act", "sns_friend");
        params.put("op", "sina_friend");
        params.put("sina_friend", sina_friend);
        
		HttpRequests.getWithParams(context, API_BASE_URL_2, params, callback);
    }
	
	/**
	 * 跟踪好友
	 */
	@Override
	public void fetchRecommendFriendMemberId(final Context context, final String key, final ApiCallback callback) {
		
		// Builds the same request as fetchRecommendFriends: same act, op and key. Only the
		// caller's handling of the callback can differ.
		HttpParams params = HttpParamsFactory.createDefaultParams();         
       
		params.put("key", key);
		
        params.put("act", "sns_friend");
        params.put("op", "recommend_friend");
        
		HttpRequests.getWithParams(context, API_BASE_URL_2, params, callback);
    }
	
	/**
	 * 声音上传
	 */
	@Override
	public void uploadGreetingCardMp3(final Context context, final String key, final File mp3, final ApiCallback callback) {
		
		// The file is sent under the field name mp3 rather than file. A missing file is handled as
		// in the other uploads: the trace is printed and the request is still posted.
		HttpParams params = HttpParamsFactory.createDefaultParams();  
		
		params.put("key", key);
		
		try {
			params.put("mp3", mp3);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		
        params.put("act", "member_greeting_cards");
        params.put("op", "mp3_upload");
        
		HttpRequests.postWithParams(context, API_BASE_URL_2, params, callback);
    }
	
	/**
	 * 图片上传
	 */
	@Override
	public void uploadGreetingCardImage(final Context context, final String key, final File file, final ApiCallback callback) {
		
		// Same catch-and-continue upload as uploadGreetingCardMp3, with the field named file and
		// op image_upload.
		HttpParams params = HttpParamsFactory.createDefaultParams();  
		
		params.put("key", key);
		
		try {
			params.put("file", file);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		
        params.put("act", "member_greeting_cards");
        params.put("op", "image_upload");
        
		HttpRequests.postWithParams(context, API_BASE_URL_2, params, callback);
    }
	
	/**
	 * 保存礼卡信息
	 */
	@Override
	public void saveGreetingCard(final Context context, final String key, final String message, final String image, final String mp3, final String order_id, final ApiCallback callback) {
		
		// order_id is always sent.
		HttpParams params = HttpParamsFactory.createDefaultParams();  
		
		params.put("key", key);
		// message, image and mp3 must be non-null, and each is sent only when non-empty. For
		// example, a card with only text sends key, message, order_id, act and op.
		if(!message.equals(""))
			params.put("message", message);
		if(!image.equals(""))
			params.put("image", image);
		if(!mp3.equals(""))
			params.put("mp3", mp3);
		params.put("order_id", order_id);
		
        params.put("act", "member_greeting_cards");
        params.put("op", "card_save");
        
		HttpRequests.postWithParams(context, API_BASE_URL_2, params, callback);
    }
	
	/**
	 * 分享
	 */
	@Override
	public void fetchMyShowcases(final Context context, final String key, final ApiCallback callback) {
		
		// key is optional. When it is null or empty, the request carries only act and op.
		HttpParams params = HttpParamsFactory.createDefaultParams();  
		
		if(!TextUtils.isEmpty(key))
			params.put("key", key);
		
        params.put("act", "member_index");
        params.put("op", "more_myself_showcase");
        
		HttpRequests.getWithParams(context, API_BASE_URL_2, params, callback);
    }
	
	/**
	 * 按条件 列表礼卡
	 */
	@Override
	public void fetchGreetingCardOrders(final Context context, final String key, final int curpage, final ApiCallback callback) {
		
		// Pages with curpage and the fixed PAGE_SIZE under op order_list of member_greeting_cards.
		HttpParams params = HttpParamsFactory.createDefaultParams();  
		
		params.put("key", key);
		params.put("curpage", curpage);
		params.put("page", PAGE_SIZE);
        params.put("act", "member_greeting_cards");
        params.put("op", "order_list");
        
		HttpRequests.getWithParams(context, API_BASE_URL_2, params, callback);
    }
	
	/**
	 * 收到的礼卡列表
	 */
	@Override
	public void fetchReceivedGreetingCards(final Context context, final String key, final int curpage, final ApiCallback callback) {
		
		// Same paging as fetchGreetingCardOrders; only op differs (reciver_list).
		HttpParams params = HttpParamsFactory.createDefaultParams();  
		
		params.put("key", key);
		params.put("curpage", curpage);
		params.put("page", PAGE_SIZE);
        params.put("act", "member_greeting_cards");
        params.put("op", "reciver_list");
        
		HttpRequests.getWithParams(context, API_BASE_URL_2, params, callback);
    }
	
	/**
	 * 用户页面 到店自取
	 */
	@Override
	public void fetchFinishOrder(final Context context, final String key, final String pay_sn, final ApiCallback callback) {
		
		// Keyed by pay_sn, not by order_id like the other member_order calls.
		HttpParams params = HttpParamsFactory.createDefaultParams();  
		
		params.put("key", key);
		params.put("pay_sn", pay_sn);
        params.put("act", "member_order");
        params.put("op", "finish_order");
        
		HttpRequests.getWithParams(context, API_BASE_URL_2, params, callback);
    }
	
	/**
	 * 仙女 关注仙女 
	 */
	@Override
	public void followMember(final Context context, final String key, final String member_id, final ApiCallback callback) {
		
		// key is added only when StringUtils.isEmpty is false. member_id is always sent, and the
		// request is a GET.
		HttpParams params = HttpParamsFactory.createDefaultParams();  
		
		if(!StringUtils.isEmpty(key))
			params.put("key", key);
		
        params.put("act", "sns_friend");
        params.put("op", "add_follow");
        
        params.put("member_id", member_id);
        
		HttpRequests.getWithParams(context, API_BASE_URL_2, params, callback);
    }
	
	/**
	 * 仙女 取消关注仙女 
	 */
	@Override
	public void unfollowMember(final Context context, final String key, final String member_id, final ApiCallback callback) {
		
		// Mirror of followMember with op del_follow.
		HttpParams params = HttpParamsFactory.createDefaultParams();  
		
		if(!StringUtils.isEmpty(key))
			params.put("key", key);
		
        params.put("act", "sns_friend");
        params.put("op", "del_follow");
        
        params.put("member_id", member_id);
        
		HttpRequests.getWithParams(context, API_BASE_URL_2, params, callback);
    }
	
	/**
	 * 编辑地址 获取地址
	 */
	@Override
	public void fetchAreaList(final Context context, final String key, final String area_id, final ApiCallback callback) {
		
		HttpParams params = HttpParamsFactory.createDefaultParams();  
		
		// key is optional. area_id is always sent, even when it is empty.
		if(!StringUtils.isEmpty(key))
			params.put("key", key);
		
		params.put("area_id", area_id);
		
        params.put("act", "area");
        params.put("op", "area_list");
        
		HttpRequests.getWithParams(context, API_BASE_URL_2, params, callback);
    }
	
	/**
	 * 编辑地址 添加地址
	 */
	@Override
	public void addAddress(final Context context, final String key, final String true_name, final String mob_phone, final String address, final String city_id, 
			final String area_id, final String area_info, final int is_default, final ApiCallback callback) {
		
		// is_default is an int sent as given. All the string fields are posted without checks.
		HttpParams params = HttpParamsFactory.createDefaultParams();  

		params.put("key", key);
		params.put("true_name", true_name);
		params.put("mob_phone", mob_phone);
		params.put("address", address);
		params.put("city_id", city_id);
		params.put("area_id", area_id);
		params.put("area_info", area_info);
		params.put("is_default", is_default);
		
        params.put("act", "member_address");
        params.put("op", "address_add");
        
		HttpRequests.postWithParams(context, API_BASE_URL_2, params, callback);
    }
	
	/**
	 * 编辑地址 修改地址
	 */
	@Override
	public void editAddress(final Context context, final String key, final String true_name, final String mob_phone, final String address, final String city_id, 
			final String area_id, final String area_info, final int is_default, final String address_id, final ApiCallback callback) {
		
		// Same fields as addAddress in the same order, plus address_id, under op address_edit.
		HttpParams params = HttpParamsFactory.createDefaultParams();  

		params.put("key", key);
		params.put("true_name", true_name);
		params.put("mob_phone", mob_phone);
		params.put("address", address);
		params.put("city_id", city_id);
		params.put("area_id", area_id);
		params.put("area_info", area_info);
		params.put("is_default", is_default);
		params.put("address_id", address_id);
		
        params.put("act", "member_address");
        params.put("op", "address_edit");
        
		HttpRequests.postWithParams(context, API_BASE_URL_2, params, callback);
    }
	
	/**
	 * 编辑地址 获取编辑地址
	 */
	@Override
	public void fetchAddressInfo(final Context context, final String key, final String address_id, final ApiCallback callback) {
		
		// Posted, even though it only fetches one address by address_id.
		HttpParams params = HttpParamsFactory.createDefaultParams();  

		params.put("key", key);
		params.put("address_id", address_id);
		
        params.put("act", "member_address");
        params.put("op", "address_info");
        
		HttpRequests.postWithParams(context, API_BASE_URL_2, params, callback);
    }
	
	/**
	 * 会员 邀请码
	 */
	@Override
	public void fetchInviteCode(final Context context, final String key, final ApiCallback callback) {
		
		// Only the session key is sent, under member_index op invite_mycode.
		HttpParams params = HttpParamsFactory.createDefaultParams();  

		params.put("key", key);
		
        params.put("act", "member_index");
        params.put("op", "invite_mycode");
        
		HttpRequests.postWithParams(context, API_BASE_URL_2, params, callback);
    }
	
	/**
	 * 产品页面 删除
	 */
	@Override
	public void deleteShowcases(final Context context, final String key, final String favorites_class_id, final ApiCallback callback) {
		
		// Removes a showcase by favorites_class_id under act index op showcase_del.
		HttpParams params = HttpParamsFactory.createDefaultParams();  

		params.put("key", key);
		
		params.put("act", "index");
		params.put("op", "showcase_del");
		params.put("favorites_class_id", favorites_class_id);
		
		HttpRequests.postWithParams(context, API_BASE_URL_2, params, callback);
    }
	/**
	 * 提交编辑个人喜好
	 */
	@Override
	public void editFavoritesClass(final Context context, final String key, final String fav_class_id, final String favorites_class_name, final String favorites_content, 
			final ApiCallback callback) {
		
		// fav_class_id, the new name and the content are all posted as plain strings.
		HttpParams params = HttpParamsFactory.createDefaultParams();  

		params.put("key", key);
		
        params.put("act", "member_favorites_class");
        params.put("op", "edit_favorites");
        params.put("fav_class_id", fav_class_id);
        params.put("favorites_class_name", favorites_class_name);
        params.put("favorites_content", favorites_content);
        
		HttpRequests.postWithParams(context, API_BASE_URL_2, params, callback);
    }
	
	/**
	 * 产品页面 删除 
	 */
	@Override
	public void deleteShowcasePersonals(final Context context, final String key, final String fav_id, final ApiCallback callback) {
		
		// Uses fav_id, not favorites_class_id like showcase_del.
		HttpParams params = HttpParamsFactory.createDefaultParams();  

		params.put("key", key);
		
		params.put("act", "index");
		params.put("op", "personal_del");
		params.put("fav_id", fav_id);
		
		HttpRequests.postWithParams(context, API_BASE_URL_2, params, callback);
    }
	
	/**
	 * 产品页面 移动 
	 */
	@Override
	public void moveShowcasePersonals(final Context context, final String key, final String personal_id, final String favorites_class_id, final String new_favorites_class_id, final ApiCallback callback) {
		
		// Sends both the source and the target class ids along with personal_id. All three are
		// required strings.
		HttpParams params = HttpParamsFactory.createDefaultParams();  

		params.put("key", key);
		
		params.put("act", "index");
		params.put("op", "personal_move");
		params.put("favorites_class_id", favorites_class_id);
		params.put("new_favorites_class_id", new_favorites_class_id);
		params.put("personal_id", personal_id);
		
		HttpRequests.postWithParams(context, API_BASE_URL_2, params, callback);
    }
	/**
	 * 喜欢推荐
	 */
	@Override
	public void fetchInspirationLikes(final Context context, final String key, final String personal_id, final ApiCallback callback) {
		
		// act micro, sent as a GET to the second entry point.
		HttpParams params = HttpParamsFactory.createDefaultParams();  

		params.put("key", key);
		
		params.put("act", "micro");
		params.put("op", "like_inspiration");
		params.put("personal_id", personal_id);
		
		HttpRequests.getWithParams(context, API_BASE_URL_1, params, callback);
    }
	
	/**
	 * 关注喜好分类
	 */
	@Override
	public void followFavoritesClass(final Context context, final String key, final String favorites_class_id, final ApiCallback callback) {
		
		// A GET under member_favorites_class with op favorites_class_add.
		HttpParams params = HttpParamsFactory.createDefaultParams();  

		params.put("key", key);
		
		params.put("act", "member_favorites_class");
		params.put("op", "favorites_class_add");
		params.put("favorites_class_id", favorites_class_id);
		
		HttpRequests.getWithParams(context, API_BASE_URL_2, params, callback);
    }
	
	/**
	 * 取消关注喜好分类
	 */
	@Override
	public void unfollowFavoritesClass(final Context context, final String key, final String favorites_class_id, final ApiCallback callback) {
		
		// Mirror of followFavoritesClass with op favorites_class_cancel.
		HttpParams params = HttpParamsFactory.createDefaultParams();  

		params.put("key", key);
		
		params.put("act", "member_favorites_class");
		params.put("op", "favorites_class_cancel");
		params.put("favorites_class_id", favorites_class_id);
		
		HttpRequests.getWithParams(context, API_BASE_URL_2, params, callback);
    }
	
	/**
	 * 编辑地址 删除地址
	 */
	@Override
	public void deleteAddress(final Context context, final String key, final String address_id, final ApiCallback callback) {
		
		// Unlike the other member_address calls, which go to the third entry point, this one posts
		// to the first.
		HttpParams params = HttpParamsFactory.createDefaultParams();  

		params.put("key", key);
		params.put("address_id", address_id);
		
        params.put("act", "member_address");
        params.put("op", "address_del");
        
		HttpRequests.postWithParams(context, API_BASE_URL, params, callback);
    }
	
	//设头像
	@Override
	public void uploadAvatar(final Context context, final String key, final File file, final ApiCallback callback) {
		
		// Same catch-and-continue upload pattern, under member_center op upload at the second
		// entry point.
		HttpParams params = HttpParamsFactory.createDefaultParams();  
		
		params.put("key", key);
		
		try {
			params.put("file", file);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		
        params.put("act", "member_center");
        params.put("op", "upload");
        
		HttpRequests.postWithParams(context, API_BASE_URL_1, params, callback);
    }	
	
	/**
	 * 编辑商品喜好
	 */
	@Override
	public void editPersonal(final Context context, final String key, final String commend_message, final String personal_image, final String position, final String personal_id, 
		final ApiCallback callback) {
		
		// savePersonal's fields plus personal_id, posted under op personal_edit.
		HttpParams params = HttpParamsFactory.createDefaultParams();  
		
		params.put("key", key);
		params.put("commend_message", commend_message);
		params.put("personal_image", personal_image);
		params.put("position", position);
		
        params.put("act", "micro_sent");
        params.put("op", "personal_edit");
        params.put("personal_id", personal_id);
        
		HttpRequests.postWithParams(context, API_BASE_URL_1, params, callback);
    }
	
	/**
	 * 上传通讯录
	 */
	@Override
	public void uploadPhoneBook(final Context context, final String key, final String phone_book_array, final ApiCallback callback) {
		
		// phone_book_array is a single String posted under sns_friend op add.
		HttpParams params = HttpParamsFactory.createDefaultParams();  
		
		params.put("key", key);

		params.put("act", "sns_friend");
        params.put("op", "add");
        params.put("phone_book_array", phone_book_array);
        
		HttpRequests.postWithParams(context, API_BASE_URL_2, params, callback);
    }	
	
	/**
	 * 获取朋友电话清单
	 */
	@Override
	public void fetchMobileFriends(final Context context, final String key, final String keyword, final int curpage, final int page, final ApiCallback callback) {
		
		// curpage and page both come from the caller.
		HttpParams params = HttpParamsFactory.createDefaultParams();  
		
		params.put("key", key);
		params.put("act", "sns_friend");
        params.put("op", "mobile_friend_1_5");
        params.put("curpage", curpage);
        params.put("page", page);
        // The keyword is added only when StringUtils.isNotEmpty is true; null or "" leaves it out.
        if(StringUtils.isNotEmpty(keyword))
        	params.put("keyword", keyword);
        
		HttpRequests.getWithParams(context, API_BASE_URL_2, params, callback);
    }	
	
	//欢迎页
	@Override
	public void fetchWelcomePage(final Context context, final ApiCallback callback) {
		
		// No key and no arguments: a bare GET under act index op welcome_page.
		HttpParams params = HttpParamsFactory.createDefaultParams();         
        
        params.put("act", "index");
        params.put("op", "welcome_page");
        
		HttpRequests.getWithParams(context, API_BASE_URL_2, params, callback);
    }

}
