/*
 * Collects small static nested classes used as event objects. Each is filled through its
 * constructor with list positions, ids, counts or flags, and read back through its getters by the
 * code that receives it. Empty classes such as RefreshMyOrder or RefreshHome carry no data, so
 * only their type distinguishes one signal from another. No class holds static state or depends on
 * call order. Most keep setters so a receiver can change the object, while StoreAdd,
 * BrandStoreAdd, GoodsDel and GoodsAdd expose getters only.
 */
package cn.ixlalor.wantease.entity;

import android.view.View;

/**
 * 事件处理
 */
public class Event {

    /**
     * Carries only a list position; the field is package-private, so code in the same package can
     * read or write it without the accessors.
     */
    public static class RefreshSearch {
        int position;

        public RefreshSearch(int position) {
            this.position = position;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }

    /**
     * Bundles the like state for one item: a position, the like count as text, a like flag and a
     * type, all set together by the constructor further down.
     */
    public static class RefreshInsLike {

        int position;
        /**
         * Held as a String, so the count is passed through as text and never parsed in this class.
         */
        String likeCount;
        /**
         * An int flag rather than a boolean; which values mean liked is decided by the code that
         * builds and reads the event.
         */
        int isLike;
        int type;

        public int getIsLike() {
            return isLike;
        }

        public void setIsLike(int isLike) {
            this.isLike = isLike;
        }

        public String getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(String likeCount) {
            this.likeCount = likeCount;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Argument order is position, likeCount, isLike, type; isLike and type are both int, so
         * swapping them still compiles.
         */
        public RefreshInsLike(int position, String likeCount,int isLike,int type) {
            this.position = position;
            this.likeCount = likeCount;
            this.isLike = isLike;
            this.type = type;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }

    /**
     * Empty class created with the default no-argument constructor; its type is the whole message.
     */
    public static class RefreshConcernWindow{

    }

    public static class RefreshMyWindowDetail{

    }

    public static class RefreshMyWindow{

    }

    /**
     * Pairs a count change with a position; change is a signed int with no range check, so both
     * increases and decreases can be expressed.
     */
    public static class RefreshInsCount{
        private int change;
        private int pos;

        /**
         * Argument order is change first, then pos; both are int, so the compiler cannot catch
         * them swapped.
         */
        public RefreshInsCount(int change,int pos) {
            this.change = change;
            this.pos = pos;
        }

        public int getPos() {
            return pos;
        }

        public void setPos(int pos) {
            this.pos = pos;
        }

        public int getChange() {
            return change;
        }

        public void setChange(int change) {
            this.change = change;
        }
    }

    /**
     * Same fields and argument order as RefreshInsCount, kept as a separate type so the two can be
     * told apart by class.
     */
    public static class RefreshWindowCount{
        private int change;
        private int pos;

        public RefreshWindowCount(int change, int pos) {
            this.change = change;
            this.pos = pos;
        }

        public int getPos() {
            return pos;
        }

        public void setPos(int pos) {
            this.pos = pos;
        }

        public int getChange() {
            return change;
        }

        public void setChange(int change) {
            this.change = change;
        }
    }

    /**
     * Stores the MemberInf reference it is given; Java assignment does not copy the object, so
     * later changes to it show through the event.
     */
    public static class ReFreshNewPersonalData{

        private MemberInf member_info;

        public ReFreshNewPersonalData(MemberInf member_info) {
            this.member_info = member_info;
        }

        public MemberInf getMember_info() {
            return member_info;
        }

        public void setMember_info(MemberInf member_info) {
            this.member_info = member_info;
        }
    }


    /**
     * Same single-field shape and reference semantics as ReFreshNewPersonalData; only the class
     * differs.
     */
    public static class ReFreshNewPersonal{
        private MemberInf member_info;

        public ReFreshNewPersonal(MemberInf member_info) {
            this.member_info = member_info;
        }

        public MemberInf getMember_info() {
            return member_info;
        }

        public void setMember_info(MemberInf member_info) {
            this.member_info = member_info;
        }
    }

    /**
     * Carries no data; creating an instance is the whole signal.
     */
    public static class CloseLoginActivitys{

    }

    /**
     * Carries a single int type chosen by the sender; no values are checked or named here.
     */
    public static class RefreshConcernCount{
        private int type;

        public RefreshConcernCount(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Pairs a card price string with a list position; the price is neither parsed nor validated,
     * so any text, including null, passes through.
     */
    public static class ChooseGiftPrice{
        private String card_price;
        private int position;

        public ChooseGiftPrice(String card_price, int position) {
            this.card_price = card_price;
            this.position = position;
        }

        public String getCard_price() {
            return card_price;
        }

        public void setCard_price(String card_price) {
            this.card_price = card_price;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }

    /**
     * Carries a goods id, a car_id and a quantity; goods_num is an int with no lower bound, so
     * zero or negative values are stored as given.
     */
    public static class CartEditSpec{
        private String goods_id;
        private String car_id;
        private int goods_num;

        /**
         * Argument order is goods_id, car_id, goods_num; the two ids are both Strings, so mixing
         * them up is not a compile error.
         */
        public CartEditSpec(String goods_id, String car_id, int goods_num) {
            this.goods_id = goods_id;
            this.car_id = car_id;
            this.goods_num = goods_num;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getCar_id() {
            return car_id;
        }

        public void setCar_id(String car_id) {
            this.car_id = car_id;
        }

        public int getGoods_num() {
            return goods_num;
        }

        public void setGoods_num(int goods_num) {
            this.goods_num = goods_num;
        }
    }

    public static class RefreshShoppingBag{
    }

    /**
     * Pairs label text with an int type; the constructor requires both, and the setters let either
     * change afterwards.
     */
    public static class Label{
        private String label;
        private int type;

        public Label(String label, int type) {
            this.label = label;
            this.type = type;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    public static class DesignerStoreDetail{
    }

    /**
     * Carries one gc_id string, stored exactly as passed, null included.
     */
    public static class ReFreshTwoGoods{
        private String gc_id;

        public ReFreshTwoGoods(String gc_id) {
            this.gc_id = gc_id;
        }

        public String getGc_id() {
            return gc_id;
        }

        public void setGc_id(String gc_id) {
            this.gc_id = gc_id;
        }
    }

    public static class RefreshOrderEva{

    }

    public static class RefreshMyOrder{

    }

    /**
     * The pay amount as the server sends it, cents included.
     */
    public static class OrderPay{
        /**
         * Both values are plain Strings; no numeric conversion happens in this class, so any
         * formatting or parsing falls to the reader.
         */
        private String pay_amount;
        private String pay_sn;

        /**
         * Argument order is pay_amount, then pay_sn; both are Strings, so swapped arguments still
         * compile.
         */
        public OrderPay(String pay_amount, String pay_sn) {
            this.pay_amount = pay_amount;
            this.pay_sn = pay_sn;
        }

        public String getPay_amount() {
            return pay_amount;
        }

        public void setPay_amount(String pay_amount) {
            this.pay_amount = pay_amount;
        }

        public String getPay_sn() {
            return pay_sn;
        }

        public void setPay_sn(String pay_sn) {
            this.pay_sn = pay_sn;
        }
    }

    /**
     * Carries two list positions and an order id; the positions stay meaningful only while the
     * lists they were taken from keep their order, whereas order_id does not depend on order.
     */
    public static class SeeLogistics{
        private int orderPosition;
        private int storePosition;
        private String order_id;

        /**
         * Argument order is orderPosition, storePosition, order_id; the two ints can be swapped
         * without a compile error.
         */
        public SeeLogistics(int orderPosition, int storePosition, String order_id) {
            this.orderPosition = orderPosition;
            this.storePosition = storePosition;
            this.order_id = order_id;
        }

        public int getOrderPosition() {
            return orderPosition;
        }

        public void setOrderPosition(int orderPosition) {
            this.orderPosition = orderPosition;
        }

        public int getStorePosition() {
            return storePosition;
        }

        public void setStorePosition(int storePosition) {
            this.storePosition = storePosition;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }
    }

    /**
     * Same three fields and constructor order as SeeLogistics; the class alone tells which order
     * action is meant.
     */
    public static class Evaluate{
        private int orderPosition;
        private int storePosition;
        private String order_id;

        public Evaluate(int orderPosition, int storePosition, String order_id) {
            this.orderPosition = orderPosition;
            this.storePosition = storePosition;
            this.order_id = order_id;
        }

        public int getOrderPosition() {
            return orderPosition;
        }

        public void setOrderPosition(int orderPosition) {
            this.orderPosition = orderPosition;
        }

        public int getStorePosition() {
            return storePosition;
        }

        public void setStorePosition(int storePosition) {
            this.storePosition = storePosition;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }
    }

    /**
     * Again the SeeLogistics shape: orderPosition, storePosition, order_id, in that constructor
     * order.
     */
    public static class ConfirmGoodsReceipt {
        private int orderPosition;
        private int storePosition;
        private String order_id;

        public ConfirmGoodsReceipt(int orderPosition, int storePosition, String order_id) {
            this.orderPosition = orderPosition;
            this.storePosition = storePosition;
            this.order_id = order_id;
        }

        public int getOrderPosition() {
            return orderPosition;
        }

        public void setOrderPosition(int orderPosition) {
            this.orderPosition = orderPosition;
        }

        public int getStorePosition() {
            return storePosition;
        }

        public void setStorePosition(int storePosition) {
            this.storePosition = storePosition;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }
    }

    /**
     * Same shape and constructor order as the other order events above; only the type differs.
     */
    public static class CancelOrder{
        private int orderPosition;
        private int storePosition;
        private String order_id;

        public CancelOrder(int orderPosition, int storePosition, String order_id) {
            this.orderPosition = orderPosition;
            this.storePosition = storePosition;
            this.order_id = order_id;
        }

        public int getOrderPosition() {
            return orderPosition;
        }

        public void setOrderPosition(int orderPosition) {
            this.orderPosition = orderPosition;
        }

        public int getStorePosition() {
            return storePosition;
        }

        public void setStorePosition(int storePosition) {
            this.storePosition = storePosition;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }
    }

    /**
     * Identifies one cart line by store position, goods position and cart_id; the constructor
     * takes the store position first, unlike the order events, which start with orderPosition.
     */
    public static class DelCarGoods{
        private int storePosition;
        private int goodPosition;
        private String cart_id;

        public DelCarGoods(int storePosition, int goodPosition, String cart_id) {
            this.storePosition = storePosition;
            this.goodPosition = goodPosition;
            this.cart_id = cart_id;
        }

        public int getStorePosition() {
            return storePosition;
        }

        public void setStorePosition(int storePosition) {
            this.storePosition = storePosition;
        }

        public int getGoodPosition() {
            return goodPosition;
        }

        public void setGoodPosition(int goodPosition) {
            this.goodPosition = goodPosition;
        }

        public String getCart_id() {
            return cart_id;
        }

        public void setCart_id(String cart_id) {
            this.cart_id = cart_id;
        }
    }

    /**
     * Besides positions, a count and cart_id, it holds an Android View reference, so that view
     * stays reachable for as long as the event object does.
     */
    public static class RefreshReduce{
        private int storePosition;
        private int goodPosition;
        /**
         * Quantity as an int with no range check, so zero or negative values pass unchanged.
         */
        private int goodNum;
        private String cart_id;
        private View view;

        /**
         * Argument order is storePosition, goodPosition, goodNum, cart_id, view; the first three
         * are all int, so the compiler cannot catch a swap.
         */
        public RefreshReduce(int storePosition, int goodPosition, int goodNum, String cart_id, View view) {
            this.storePosition = storePosition;
            this.goodPosition = goodPosition;
            this.goodNum = goodNum;
            this.cart_id = cart_id;
            this.view = view;
        }

        public View getView() {
            return view;
        }

        public void setView(View view) {
            this.view = view;
        }

        public String getCart_id() {
            return cart_id;
        }

        public void setCart_id(String cart_id) {
            this.cart_id = cart_id;
        }

        public int getGoodNum() {
            return goodNum;
        }

        public void setGoodNum(int goodNum) {
            this.goodNum = goodNum;
        }

        public int getStorePosition() {
            return storePosition;
        }

        public void setStorePosition(int storePosition) {
            this.storePosition = storePosition;
        }

        public int getGoodPosition() {
            return goodPosition;
        }

        public void setGoodPosition(int goodPosition) {
            this.goodPosition = goodPosition;
        }
    }

    /**
     * Pairs a position with a boolean selection flag; the flag's accessors are isGoodChoose and
     * setGoodChoose.
     */
    public static class WishChoose{
        private int position;
        private boolean isGoodChoose;

        public WishChoose(int position, boolean isGoodChoose) {
            this.position = position;
            this.isGoodChoose = isGoodChoose;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public boolean isGoodChoose() {
            return isGoodChoose;
        }

        public void setGoodChoose(boolean goodChoose) {
            isGoodChoose = goodChoose;
        }
    }

    /**
     * Pairs a position with a store-level selection flag; note the constructor takes the position
     * first, although the accessors list the flag first.
     */
    public static class ChooseAll{
        private int position;
        private boolean isStoreChoose;

        public ChooseAll(int position,boolean isStoreChoose) {
            this.position = position;
            this.isStoreChoose = isStoreChoose;
        }

        public boolean isStoreChoose() {
            return isStoreChoose;
        }

        public void setStoreChoose(boolean storeChoose) {
            isStoreChoose = storeChoose;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }

    /**
     * Holds a CarGoods reference and a cart_id; the CarGoods object is stored, not copied, so
     * changes made to it elsewhere are visible through the event.
     */
    public static class ChooseGoodsPrice{
        private CarGoods carGoods;
        private String cart_id;

        public ChooseGoodsPrice(CarGoods carGoods, String cart_id) {
            this.carGoods = carGoods;
            this.cart_id = cart_id;
        }

        public CarGoods getCarGoods() {
            return carGoods;
        }

        public void setCarGoods(CarGoods carGoods) {
            this.carGoods = carGoods;
        }

        public String getCart_id() {
            return cart_id;
        }

        public void setCart_id(String cart_id) {
            this.cart_id = cart_id;
        }
    }

    /**
     * Pairs a position with message text; the text is stored as given, null and empty included.
     */
    public static class OrderMessage{
        private int position;
        private String message;

        public OrderMessage(int position, String message) {
            this.position = position;
            this.message = message;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }

    /**
     * Carries no data; only its type is meaningful.
     */
    public static class Mine{

    }

    /**
     * Discover, Promising and ArtCircle share one shape: a single int type set in the constructor
     * and changeable through the setter, with no values checked.
     */
    public static class Discover{
        private int type;

        public Discover(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    public static class Promising{
        private int type;

        public Promising(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    public static class ArtCircle{
        private int type;

        public ArtCircle(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Pairs an article id with a list position; the id is a String and is not checked.
     */
    public static class CmsLikeSave{
        private String article_id;
        private int position;

        public CmsLikeSave(String article_id, int position) {
            this.article_id = article_id;
            this.position = position;
        }

        public String getArticle_id() {
            return article_id;
        }

        public void setArticle_id(String article_id) {
            this.article_id = article_id;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }

    /**
     * This and RefreshGoodDetail, RefreshMine, RefreshAddress and RefreshHome below are empty,
     * each told apart only by its class.
     */
    public static class RefreshProBrand{
    }

    public static class RefreshGoodDetail {
    }

    public static class RefreshMine {
    }

    public static class RefreshAddress {
    }

    public static class RefreshHome{
    }

    /**
     * Carries a store id, a position and a delete flag; unlike StoreAdd it keeps setters, so all
     * three can change after construction.
     */
    public static class StoreDel{
        String store_id;
        int position;
        /**
         * A single flag inside one event type, so a receiver has to read it, since the class alone
         * does not say which way it was set.
         */
        boolean isDel;

        public StoreDel(String store_id, int position,boolean isDel) {
            this.store_id = store_id;
            this.position = position;
            this.isDel = isDel;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public boolean isDel() {
            return isDel;
        }

        public void setDel(boolean del) {
            isDel = del;
        }

        public String getStore_id() {
            return store_id;
        }

        public int getPosition() {
            return position;
        }
    }

    /**
     * Store id and position are set once in the constructor; there are no setters, though the
     * package-private fields can still be written from the same package.
     */
    public static class BrandStoreAdd{
        String store_id;
        int position;

        public BrandStoreAdd(String store_id, int position) {
            this.store_id = store_id;
            this.position = position;
        }

        public int getPosition() {
            return position;
        }

        public String getStore_id() {
            return store_id;
        }
    }

    /**
     * Same fields and constructor as BrandStoreAdd, kept as a separate type so the two can be told
     * apart by class.
     */
    public static class StoreAdd{
        String store_id;
        int position;

        public StoreAdd(String store_id, int position) {
            this.store_id = store_id;
            this.position = position;
        }

        public int getPosition() {
            return position;
        }

        public String getStore_id() {
            return store_id;
        }
    }

    /**
     * Goods id and position, fixed at construction with getters only; GoodsAdd below has the
     * identical shape.
     */
    public static class GoodsDel{
        String goods_id;
        int position;

        public GoodsDel(String goods_id,int position){
            this.goods_id = goods_id;
            this.position = position;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public int getPosition() {
            return position;
        }
    }

    /**
     * Mirror of GoodsDel; only the class tells one event from the other.
     */
    public static class GoodsAdd {
        String goods_id;
        int position;

        public GoodsAdd(String goods_id, int position) {
            this.goods_id = goods_id;
            this.position = position;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public int getPosition() {
            return position;
        }
    }
}
