/*
 * Answers the app's HTTP calls: exchange reads query and form or multipart fields into a Req,
 * then, holding the class lock so handlers never run at once, serves an uploaded file or a
 * generated PNG, an HTML page, or for index.php the JSON that answer builds from the handler
 * registered by on for the act/op pair. Handlers read and change the db tree through the T, s,
 * find and add helpers, and refuse a request by throwing No, which answer turns into an error
 * reply. start must run first: it reloads the seed and clears keys, codes, uploads and quotes.
 */
package shopserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Stand-in for the shop's server (www.shop.example and the other host names of the app): answers the
 * act/op pairs that the app calls with {"code":200,"datas":...} (400 with datas.error for a refusal),
 * working on its own state in memory, seeded from shop-seed.json; stores uploads and serves them, the
 * pages and the placeholder images that its data names.
 */
public class ShopServer {
	static final String HOST = "http://www.shop.example";
	static final Map<String, Function<Req, Object>> OPS = new HashMap<>();
	static HttpServer server;
	static JSONObject db;
	static final Map<String, String> keys = new HashMap<>(), codes = new HashMap<>();
	static final Set<String> verified = new HashSet<>();
	/** The freight per store that buy_step1 showed, by member and cart: what buy_step2 charges for that cart. */
	static final Map<String, JSONObject> quotes = new HashMap<>();
	static final Map<String, byte[]> files = new HashMap<>();
	static final Random random = new Random();

	/** Starts the server on 127.0.0.1:port with the seeded state. */
	public static synchronized HttpServer start(int port) throws IOException {
		stop();
		try (InputStream in = ShopServer.class.getResourceAsStream("/shop-seed.json")) {
			db = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		}
		keys.clear(); codes.clear(); verified.clear(); files.clear(); quotes.clear();
		for (JSONObject o : rows("orders")) priceOrder(o);
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", ShopServer::exchange);
		server.setExecutor(Executors.newCachedThreadPool(run -> {
			Thread t = new Thread(run, "shop-server");
			t.setDaemon(true);
			return t;
		}));
		server.start();
		return server;
	}

	public static synchronized void stop() {
		if (server != null) server.stop(0);
		server = null;
	}

	/** The last code sent to a phone by login/sendmbcode: what the SMS would carry. */
	public static synchronized String codeFor(String mobile) {
		return codes.get(mobile);
	}

	public static void main(String[] args) throws IOException {
		start(args.length > 0 ? Integer.parseInt(args[0]) : 80);
		System.out.println("shop server on 127.0.0.1:" + server.getAddress().getPort());
	}

	// ---------------------------------------------------------------- HTTP

	static class Req {
		final Map<String, String> p = new HashMap<>();
		final Map<String, byte[]> files = new HashMap<>();
		final Map<String, String> names = new HashMap<>();
		Boolean hasmore;
		int pageTotal;

		String p(String k) { String v = p.get(k); return v == null ? "" : v.trim(); }

		int i(String k, int d) { try { return Integer.parseInt(p(k)); } catch (NumberFormatException e) { return d; } }
	}

	static class No extends RuntimeException {
		final boolean login;

		No(String m, boolean login) { super(m); this.login = login; }
	}

	static No no(String m) { return new No(m, false); }

	static void exchange(HttpExchange ex) throws IOException {
		try {
			Req r = new Req();
			query(ex.getRequestURI().getRawQuery(), r);
			byte[] body = ex.getRequestBody().readAllBytes();
			String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
			if (type.startsWith("multipart/")) multipart(body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), r);
			else query(new String(body, StandardCharsets.ISO_8859_1), r);
			String path = ex.getRequestURI().getPath();
			byte[] out;
			String ctype = "text/html; charset=utf-8";
			synchronized (ShopServer.class) {
				String op = r.p("op");
				if (files.containsKey(path) || path.matches(".*\\.(png|jpg|jpeg|gif)")) {
					out = files.containsKey(path) ? files.get(path) : png(path);
					ctype = path.endsWith(".mp3") ? "audio/mpeg" : path.endsWith(".png") ? "image/png" : "image/jpeg";
				} else if (path.endsWith(".html") || op.equals("goods_body") || op.equals("cms_article_show")) {
					out = page(path, r).getBytes(StandardCharsets.UTF_8);
				} else if (path.endsWith("/index.php")) {
					out = JSON.toJSONString(answer(r), SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8);
					ctype = "application/json; charset=utf-8";
				} else out = null;
			}
			if (out == null) { ex.sendResponseHeaders(404, -1); return; }
			ex.getResponseHeaders().set("Content-Type", ctype);
			ex.sendResponseHeaders(200, out.length);
			try (OutputStream os = ex.getResponseBody()) { os.write(out); }
		} catch (RuntimeException e) {
			e.printStackTrace();
			ex.sendResponseHeaders(500, -1);
		} finally {
			ex.close();
		}
	}

	static void query(String q, Req r) {
		if (q == null || q.isEmpty()) return;
		for (String kv : q.split("&")) {
			int e = kv.indexOf('=');
			if (e > 0) r.p.put(URLDecoder.decode(kv.substring(0, e), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(e + 1), StandardCharsets.UTF_8));
		}
	}

	static void multipart(byte[] body, String boundary, Req r) {
		String s = new String(body, StandardCharsets.ISO_8859_1);
		for (String part : s.split(Pattern.quote("--" + boundary))) {
			int h = part.indexOf("\r\n\r\n");
			if (h < 0) continue;
			String head = part.substring(0, h), val = part.substring(h + 4);
			if (val.endsWith("\r\n")) val = val.substring(0, val.length() - 2);
			Matcher n = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(head), f = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
			if (!n.find()) continue;
			byte[] b = val.getBytes(StandardCharsets.ISO_8859_1);
			if (f.find()) { r.files.put(n.group(1), b); r.names.put(n.group(1), f.group(1)); }
			else r.p.put(n.group(1), new String(b, StandardCharsets.UTF_8));
		}
	}

	static JSONObject answer(Req r) {
		String pair = r.p("act") + "/" + r.p("op");
		Function<Req, Object> f = OPS.get(pair);
		try {
			if (f == null) throw no("未知的请求 " + pair);
			JSONObject res = o("code", 200, "datas", f.apply(r));
			if (r.hasmore != null) { res.put("hasmore", r.hasmore); res.put("page_total", r.pageTotal); }
			return res;
		} catch (No e) {
			// an expired key is answered with code 200 and "login", which the handlers check
			JSONObject res = o("code", e.login ? 200 : 400, "datas", o("error", e.getMessage()));
			if (e.login) res.put("login", "0");
			return res;
		}
	}

	// ---------------------------------------------------------------- state helpers

	static JSONArray T(String t) {
		JSONArray a = db.getJSONArray(t);
		if (a == null) db.put(t, a = new JSONArray());
		return a;
	}

	static Stream<JSONObject> s(String t) { return T(t).stream().map(JSONObject.class::cast); }

	static List<JSONObject> rows(String t) { return s(t).collect(Collectors.toList()); }

	static JSONObject find(String t, String k, Object v) { return s(t).filter(x -> eq(x.get(k), v)).findFirst().orElse(null); }

	static JSONObject need(String t, String k, Object v, String err) {
		JSONObject x = find(t, k, v);
		if (x == null) throw no(err);
		return x;
	}

	static boolean eq(Object a, Object b) { return a != null && b != null && a.toString().equals(b.toString()); }

	static String id(String t, String k) { return String.valueOf(s(t).mapToLong(x -> x.getLongValue(k)).max().orElse(0) + 1); }

	static JSONObject add(String t, String k, JSONObject row) { row.put(k, id(t, k)); T(t).add(row); return row; }

	static JSONObject o(Object... kv) {
		JSONObject j = new JSONObject(true);
		for (int i = 0; i < kv.length; i += 2) j.put((String) kv[i], kv[i + 1]);
		return j;
	}

	static String now() { return String.valueOf(System.currentTimeMillis() / 1000); }

	static String date(String ts, String fmt) { return new SimpleDateFormat(fmt).format(new Date(Long.parseLong(ts.isEmpty() ? "0" : ts) * 1000)); }

	static String day(String ts) { return date(ts, "yyyy-MM-dd HH:mm"); }

	static String money(double d) { return String.format(Locale.ROOT, "%.2f", d); }

	static double num(Object o) { try { return Double.parseDouble(String.valueOf(o)); } catch (RuntimeException e) { return 0; } }

	static String img(String name) { return HOST + "/data/upload/" + name + ".png"; }

	static String upl(String file) { return file == null || file.isEmpty() ? "" : file.startsWith("http") ? file : HOST + "/data/upload/" + file; }

	static JSONObject me(Req r) {
		JSONObject m = opt(r);
		if (m == null) throw new No("请登录", true);
		return m;
	}

	static JSONObject opt(Req r) { return find("members", "member_id", keys.get(r.p("key"))); }

	static String myId(Req r) { JSONObject m = opt(r); return m == null ? "" : m.getString("member_id"); }

	static JSONArray page(Req r, List<?> l) {
		int size = Math.max(1, r.i("page", 10)), cur = Math.max(1, r.i("curpage", 1));
		int from = Math.min(l.size(), (cur - 1) * size), to = Math.min(l.size(), from + size);
		r.hasmore = to < l.size();
		r.pageTotal = (l.size() + size - 1) / size;
		return new JSONArray(new ArrayList<>(l.subList(from, to)));
	}

	static void on(String pairs, Function<Req, Object> f) { for (String p : pairs.split(",")) OPS.put(p, f); }

	static String save(Req r, String field, String dir) {
		byte[] b = r.files.get(field);
		if (b == null || b.length == 0) throw no("请选择文件");
		String n = r.names.getOrDefault(field, "");
		String file = dir + "/" + (files.size() + 1) + (n.contains(".") ? n.substring(n.lastIndexOf('.')) : ".jpg");
		files.put("/data/upload/" + file, b);
		return file;
	}

	static JSONObject uploaded(String file) { return o("file", file, "url", upl(file), "status", "success", "message", "上传成功"); }

	/** The avatars of a member's fans, shown beside the member's posts. */
	static List<JSONObject> fansData(String id) {
		return fans(id).stream().map(f -> o("friend_frommid", f, "like_member_id", id, "member_avatar", avatar(member(f)))).collect(Collectors.toList());
	}

	// ---------------------------------------------------------------- views

	static JSONObject member(String id) { return find("members", "member_id", id); }

	static String avatar(JSONObject m) { return m == null ? "" : m.containsKey("avatar") ? upl(m.getString("avatar")) : img("avatar_" + m.getString("member_id")); }

	static String truename(JSONObject m) { return m == null ? "" : m.getString(m.containsKey("member_truename") ? "member_truename" : "member_name"); }

	static JSONObject mv(String id, String me) {
		JSONObject m = member(id);
		return o("member_id", id, "member_name", m == null ? "" : m.getString("member_name"), "member_truename", truename(m), "member_avatar", avatar(m), "avatar", avatar(m),
				"is_friend", follows(me, id) ? 1 : 0, "count_friend", String.valueOf(fans(id).size()));
	}

	static boolean follows(String from, String to) { return s("follows").anyMatch(f -> eq(f.get("from"), from) && eq(f.get("to"), to)); }

	static List<String> fans(String id) { return s("follows").filter(f -> eq(f.get("to"), id)).map(f -> f.getString("from")).collect(Collectors.toList()); }

	static List<String> friends(String id) { return s("follows").filter(f -> eq(f.get("from"), id)).map(f -> f.getString("to")).collect(Collectors.toList()); }

	static JSONObject goods(String id) { return need("goods", "goods_id", id, "商品不存在"); }

	static String specName(JSONObject g) {
		if (!g.containsKey("spec")) return "";
		JSONObject specs = db.getJSONObject("specs");
		return Arrays.stream(g.getString("spec").split("\\|")).map(v -> specs.values().stream().map(m -> ((JSONObject) m).getString(v))
				.filter(Objects::nonNull).findFirst().orElse("")).collect(Collectors.joining(" "));
	}

	static List<JSONObject> evals(String goodsId) {
		List<JSONObject> l = s("evaluations").filter(e -> eq(e.get("geval_goodsid"), goodsId)).collect(Collectors.toList());
		Collections.reverse(l);
		return l;
	}

	static JSONObject gv(JSONObject g) {
		String id = g.getString("goods_id");
		JSONObject store = find("stores", "store_id", g.get("store_id"));
		List<JSONObject> ev = evals(id);
		long star = Math.round(ev.stream().mapToDouble(e -> e.getDoubleValue("geval_scores")).average().orElse(5));
		return o("goods_id", id, "goods_name", g.get("goods_name"), "goods_jingle", g.get("goods_jingle"), "gc_id", g.get("gc_id"),
				"store_id", g.get("store_id"), "store_name", store.get("store_name"), "goods_price", g.get("goods_price"),
				"goods_marketprice", g.get("goods_marketprice"), "goods_promotion_price", g.get("goods_price"),
				"goods_storage", g.getString("goods_storage"), "goods_salenum", g.getString("goods_salenum"), "goods_click", g.getString("goods_click"),
				"goods_freight", g.get("goods_freight"), "goods_image", img("goods_" + id), "goods_image_url", img("goods_" + id),
				"goods_spec", specName(g), "evaluation_good_star", String.valueOf(star), "evaluation_count", String.valueOf(ev.size()),
				"goods_collect", String.valueOf(s("fav_goods").filter(f -> eq(f.get("goods_id"), id)).count()));
	}

	static List<JSONObject> storeGoods(String storeId) { return s("goods").filter(g -> eq(g.get("store_id"), storeId)).collect(Collectors.toList()); }

	static JSONObject credit(String text, double v) { return o("text", text, "credit", money(v), "percent_text", v >= 4 ? "高于" : "低于"); }

	static JSONObject sv(JSONObject st, String me) {
		String id = st.getString("store_id");
		List<JSONObject> ev = s("store_evals").filter(e -> eq(e.get("store_id"), id)).collect(Collectors.toList());
		Function<String, Double> avg = k -> ev.stream().mapToDouble(e -> e.getDoubleValue(k)).average().orElse(5);
		List<JSONObject> gl = storeGoods(id);
		String followed = s("fav_stores").anyMatch(f -> eq(f.get("store_id"), id) && eq(f.get("member_id"), me)) ? "1" : "0";
		return o("store_id", id, "store_name", st.get("store_name"), "store_company_name", st.get("store_company_name"), "seller_name", st.get("seller_name"),
				"member_id", st.get("member_id"), "area_info", st.get("area_info"), "store_description", st.get("store_description"),
				"store_avatar", img("store_" + id), "avatar", img("store_" + id), "app_banner", img("banner_store_" + id), "store_label", img("store_" + id),
				"gc_name", find("classes", "gc_id", st.get("gc_id")).get("gc_name"), "goods_count", String.valueOf(gl.size()),
				"store_collect", String.valueOf(s("fav_stores").filter(f -> eq(f.get("store_id"), id)).count()),
				"store_state", followed,
				"store_credit", o("store_desccredit", credit("描述相符", avg.apply("desc")), "store_servicecredit", credit("服务态度", avg.apply("service")),
						"store_deliverycredit", credit("发货速度", avg.apply("delivery")), "store_favorites_state", followed),
				"search_list_goods", gl.stream().limit(4).map(ShopServer::gv).collect(Collectors.toList()));
	}

	static List<JSONObject> stores(Req r) {
		String me = myId(r), kw = r.p("keyword");
		return s("stores").filter(st -> st.getString("store_name").contains(kw) || st.getString("store_description").contains(kw))
				.map(st -> sv(st, me)).collect(Collectors.toList());
	}

	static JSONObject pv(JSONObject p, String me) {
		String id = p.getString("personal_id"), mid = p.getString("commend_member_id");
		JSONObject m = mv(mid, me);
		List<JSONObject> likes = s("likes").filter(l -> eq(l.get("personal_id"), id)).collect(Collectors.toList());
		String image = p.containsKey("personal_image") ? upl(p.getString("personal_image")) : img("personal_" + id);
		JSONObject v = o("personal_id", id, "commend_member_id", mid, "goods_id", p.get("goods_id"), "class_id", p.get("class_id"),
				"commend_image", image, "commend_image_tiny", image, "commend_image_list", image, "image_width", 640, "image_height", 640,
				"commend_message", p.get("commend_message"), "commend_time", day(p.getString("commend_time")), "position", p.get("position"),
				"like_count", String.valueOf(likes.size()), "comment_count", String.valueOf(s("comments").filter(c -> eq(c.get("personal_id"), id)).count()),
				"click_count", p.getString("click_count"), "is_like", likes.stream().anyMatch(l -> eq(l.get("member_id"), me)) ? 1 : 0,
				"micro_like_data", fansData(mid), "microshop_commend", "0", "microshop_sort", "0",
				"goods_url", HOST + "/wap/tmpl/product_detail.html?goods_id=" + p.get("goods_id"), "commend_buy", "", "label", "", "style", "", "flag_state", "1",
				"member_areainfo", member(mid).get("member_areainfo"));
		v.putAll(o("member_id", mid, "member_name", m.get("member_name"), "member_truename", m.get("member_truename"), "member_avatar", m.get("member_avatar"),
				"is_friend", m.get("is_friend"), "count_friend", m.get("count_friend")));
		return v;
	}

	static List<JSONObject> posts(String me, java.util.function.Predicate<JSONObject> f) {
		List<JSONObject> l = s("personals").filter(f).map(p -> pv(p, me)).collect(Collectors.toList());
		Collections.reverse(l);
		return l;
	}

	static JSONObject wv(JSONObject w, String me) {
		String id = w.getString("favorites_class_id");
		JSONObject m = mv(w.getString("member_id"), me);
		JSONArray items = w.getJSONArray("items");
		List<JSONObject> ps = items.stream().map(i -> find("personals", "personal_id", ((JSONObject) i).get("personal_id"))).filter(Objects::nonNull)
				.map(p -> pv(p, me)).collect(Collectors.toList());
		JSONObject v = o("favorites_class_id", id, "favorites_class_name", w.get("favorites_class_name"), "favorites_content", w.get("favorites_content"),
				"visible_state", w.get("visible_state"), "create_time", w.get("create_time"), "favorites_class_type", "1", "member_id", w.get("member_id"),
				"micro_personal_count", String.valueOf(ps.size()), "favorites_count", String.valueOf(s("window_follows").filter(f -> eq(f.get("favorites_class_id"), id)).count()),
				"favorites_img", ps.isEmpty() ? img("window_" + id) : ps.get(0).get("commend_image"), "micro_personal", ps,
				"is_collect", s("window_follows").anyMatch(f -> eq(f.get("favorites_class_id"), id) && eq(f.get("member_id"), me)) ? 1 : 0);
		v.putAll(o("member_name", m.get("member_name"), "member_truename", m.get("member_truename"), "member_avatar", m.get("member_avatar"), "is_friend", m.get("is_friend")));
		return v;
	}

	static JSONObject window(Req r, String k, JSONObject me) {
		JSONObject w = need("windows", "favorites_class_id", r.p(k), "橱窗不存在");
		if (me != null && !eq(w.get("member_id"), me.get("member_id"))) throw no("不是你的橱窗");
		return w;
	}

	static JSONObject av(JSONObject a, String me) {
		String id = a.getString("article_id");
		long likes = s("article_likes").filter(l -> eq(l.get("article_id"), id)).count();
		JSONObject v = new JSONObject(true);
		v.putAll(a);
		v.putAll(o("article_image", img("article_" + id), "article_publish_time", day(a.getString("article_publish_time")), "like_count", String.valueOf(likes),
				"is_like", s("article_likes").anyMatch(l -> eq(l.get("article_id"), id) && eq(l.get("member_id"), me)) ? 1 : 0, "image", img("article_" + id)));
		return v;
	}

	static JSONObject special(JSONObject sp) {
		String id = sp.getString("special_id");
		return o("special_id", id, "special_desc", sp.get("special_desc"), "special_banner", img("special_" + id), "special_order", id, "state", "1",
				"promotion_type", "0", "comment_count", "0", "like_count", "0", "share_count", "0",
				"goods_list", Arrays.stream(sp.getString("goods").split(",")).map(g -> gv(goods(g))).collect(Collectors.toList()));
	}

	static List<JSONObject> guessLike(String me, String exceptGc) {
		Set<String> seen = s("fav_goods").filter(f -> eq(f.get("member_id"), me)).map(f -> goods(f.getString("goods_id")).getString("gc_id")).collect(Collectors.toSet());
		return s("goods").sorted(Comparator.comparing((JSONObject g) -> !seen.contains(g.getString("gc_id")) && !eq(g.get("gc_id"), exceptGc))
				.thenComparing(g -> -g.getIntValue("goods_salenum"))).limit(6).map(ShopServer::gv).collect(Collectors.toList());
	}

	// ---------------------------------------------------------------- orders and cart

	static final String[] STATES = {"已取消", "待付款", "待发货", "待收货", "已完成"};

	static JSONObject address(String me, String id) {
		return s("addresses").filter(a -> eq(a.get("member_id"), me) && (id == null ? eq(a.get("is_default"), "1") : eq(a.get("address_id"), id))).findFirst().orElse(null);
	}

	/** Freight of one store's lines to an area: the highest goods freight, plus the province's extra. */
	static double freight(List<Object[]> lines, String areaId) {
		double f = lines.stream().mapToDouble(l -> num(((JSONObject) l[0]).get("goods_freight"))).max().orElse(0);
		JSONObject a = find("areas", "area_id", areaId);
		while (a != null && !eq(a.get("area_parent_id"), "0")) a = find("areas", "area_id", a.get("area_parent_id"));
		return f + (a == null ? 0 : num(a.getOrDefault("freight", "0")));
	}

	/** The lines of cart_id ("cart_id|num,..." from the cart when ifcart is 1, else "goods_id|num"), grouped by store. */
	static Map<String, List<Object[]>> lines(String me, String cartId, boolean ifcart) {
		Map<String, List<Object[]>> m = new LinkedHashMap<>();
		for (String item : cartId.split(",")) {
			String[] p = item.split("\\|");
			if (p[0].isEmpty()) continue;
			JSONObject cart = ifcart ? s("carts").filter(c -> eq(c.get("cart_id"), p[0]) && eq(c.get("member_id"), me)).findFirst().orElse(null) : null;
			if (ifcart && cart == null) continue;
			JSONObject g = goods(ifcart ? cart.getString("goods_id") : p[0]);
			int n = p.length > 1 ? (int) num(p[1]) : cart == null ? 1 : cart.getIntValue("goods_num");
			if (n < 1) throw no("购买数量不正确");
			if (g.getIntValue("goods_storage") < n) throw no(g.getString("goods_name") + "库存不足");
			m.computeIfAbsent(g.getString("store_id"), k -> new ArrayList<>()).add(new Object[]{g, n, cart});
		}
		if (m.isEmpty()) throw no("购物车为空");
		return m;
	}

	static JSONObject line(JSONObject g, int n, JSONObject cart) {
		JSONObject v = gv(g);
		v.putAll(o("goods_num", String.valueOf(n), "cart_id", cart == null ? "" : cart.get("cart_id"), "goods_total", money(n * num(g.get("goods_price")))));
		return v;
	}

	static double goodsTotal(List<Object[]> l) { return l.stream().mapToDouble(x -> (Integer) x[1] * num(((JSONObject) x[0]).get("goods_price"))).sum(); }

	static String hash(String s) { return Base64.getUrlEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8)); }

	static String unhash(String s) { try { return new String(Base64.getUrlDecoder().decode(s), StandardCharsets.UTF_8); } catch (RuntimeException e) { throw no("参数错误"); } }

	static void priceOrder(JSONObject o) {
		double total = 0;
		for (Object x : o.getJSONArray("goods")) {
			JSONObject l = (JSONObject) x, g = goods(l.getString("goods_id"));
			l.putIfAbsent("goods_price", g.get("goods_price"));
			l.putIfAbsent("goods_name", g.get("goods_name"));
			l.putIfAbsent("goods_spec", specName(g));
			total += num(l.get("goods_price")) * l.getIntValue("goods_num");
		}
		o.putIfAbsent("evaluation_state", "0");
		o.putIfAbsent("order_sn", "8" + o.getString("pay_sn") + o.getString("order_id"));
		total += num(o.getOrDefault("card_price", "0"));
		o.put("goods_amount", money(total));
		o.put("order_amount", money(total + num(o.get("shipping_fee"))));
		JSONObject a = find("addresses", "address_id", o.get("address_id"));
		if (a != null && !o.containsKey("reciver")) o.put("reciver", o("reciver_name", a.get("true_name"), "mob_phone", a.get("mob_phone"), "phone", a.get("mob_phone"),
				"address", a.getString("area_info") + " " + a.getString("address"), "area_id", a.get("area_id")));
	}

	static JSONObject ov(JSONObject o) {
		int st = o.getIntValue("order_state");
		JSONObject store = find("stores", "store_id", o.get("store_id"));
		JSONObject rc = o.getJSONObject("reciver");
		return o("order_id", o.get("order_id"), "order_sn", o.get("order_sn"), "pay_sn", o.get("pay_sn"), "store_id", o.get("store_id"),
				"store_name", store == null ? "礼品卡" : store.get("store_name"), "add_time", day(o.getString("add_time")),
				"goods_amount", o.get("goods_amount"), "shipping_fee", o.get("shipping_fee"), "order_amount", o.get("order_amount"),
				"order_state", String.valueOf(st), "state_desc", STATES[st / 10], "evaluation_state", o.get("evaluation_state"),
				"if_cancel", st == 10, "if_receive", st == 30, "if_deliver", st >= 30, "if_evaluation", st == 40 && eq(o.get("evaluation_state"), "0"),
				"shipping_code", o.getOrDefault("shipping_code", ""), "order_message", o.getOrDefault("order_message", ""),
				"reciver_name", rc == null ? "" : rc.get("reciver_name"), "reciver_info", rc,
				"extend_order_goods", o.getJSONArray("goods").stream().map(x -> {
					JSONObject l = (JSONObject) x;
					String gid = l.getString("goods_id");
					return o("goods_id", gid, "goods_name", l.get("goods_name"), "goods_price", l.get("goods_price"), "goods_num", l.getString("goods_num"),
							"goods_spec", l.get("goods_spec"), "goods_image", img("goods_" + gid), "goods_image_url", img("goods_" + gid));
				}).collect(Collectors.toList()));
	}

	static JSONObject myOrder(Req r, JSONObject me) {
		JSONObject o = need("orders", "order_id", r.p("order_id"), "订单不存在");
		if (!eq(o.get("member_id"), me.get("member_id"))) throw no("订单不存在");
		return o;
	}

	static JSONObject cart(Req r, JSONObject me) {
		JSONObject c = find("carts", "cart_id", r.p("cart_id"));
		if (c == null || !eq(c.get("member_id"), me.get("member_id"))) throw no("购物车中没有该商品");
		return c;
	}

	static JSONObject express(JSONObject o) {
		JSONArray data = new JSONArray();
		if (o.containsKey("finish_time")) data.add(o("ftime", day(o.getString("finish_time")), "context", "已签收，签收人：" + o.getJSONObject("reciver").get("reciver_name")));
		if (o.containsKey("ship_time")) data.add(o("ftime", day(o.getString("ship_time")), "context", o.get("e_name") + " 已揽收，运单号 " + o.get("shipping_code")));
		return data.isEmpty() ? null : o("state", o.containsKey("finish_time") ? "3" : "1", "data", data);
	}

	static void cancel(JSONObject o) {
		for (Object x : o.getJSONArray("goods")) {
			JSONObject l = (JSONObject) x, g = goods(l.getString("goods_id"));
			g.put("goods_storage", g.getIntValue("goods_storage") + l.getIntValue("goods_num"));
			g.put("goods_salenum", g.getIntValue("goods_salenum") - l.getIntValue("goods_num"));
		}
		o.put("order_state", "0");
	}

	static void pay(List<JSONObject> orders) {
		for (JSONObject o : orders) if (eq(o.get("order_state"), "10")) { o.put("order_state", "20"); o.put("payment_time", now()); }
	}

	static JSONObject cards(JSONObject o) {
		JSONObject g = o.getJSONArray("goods").isEmpty() ? null : o.getJSONArray("goods").getJSONObject(0);
		String name = eq(o.get("kind"), "card") ? "礼品卡 ¥" + o.get("order_amount") : g.getString("goods_name");
		return o("order_id", o.get("order_id"), "pay_sn", o.get("pay_sn"), "goods_name", name, "goods_image", g == null ? img("card_" + o.get("order_amount")) : img("goods_" + g.get("goods_id")),
				"url_state", o.containsKey("card") ? "1" : "0", "url", o.containsKey("card") ? "http://www.giftshop.example/wap/tmpl/greeting_card.html?order_id=" + o.get("order_id") : "",
				"message", o.containsKey("card") ? o.getJSONObject("card").get("message") : "", "from_member", mv(o.getString("member_id"), "").get("member_truename"),
				"order_state", o.get("order_state"), "add_time", day(o.getString("add_time")));
	}

	// ---------------------------------------------------------------- members

	static JSONObject login(JSONObject m, Req r) {
		String key = UUID.randomUUID().toString().replace("-", "");
		keys.put(key, m.getString("member_id"));
		if (!r.p("device_tokens").isEmpty()) m.put("device_tokens", r.p("device_tokens"));
		return o("username", m.get("member_name"), "key", key, "userid", m.get("member_id"), "member_id", m.get("member_id"), "avatar", avatar(m));
	}

	static String mobile(Req r) {
		String mb = r.p("mobile");
		if (!mb.matches("1\\d{10}")) throw no("手机号码格式不正确");
		return mb;
	}

	static JSONObject oauth(Req r, String field) {
		if (r.p("openid").isEmpty()) throw no("授权失败");
		JSONObject m = find("members", field, r.p("openid"));
		if (m == null) {
			String name = r.p("member_name").isEmpty() ? "user" : r.p("member_name");
			if (find("members", "member_name", name) != null) name = name + id("members", "member_id");
			m = add("members", "member_id", o("member_name", name, "member_truename", r.p("member_name"), "member_passwd", "", field, r.p("openid"),
					"point", "0", "available_predeposit", "0.00", "available_rc_balance", "0.00", "invite_mycode", "C" + id("members", "member_id") + random.nextInt(1000)));
			if (!r.p("img_url").isEmpty()) m.put("avatar", r.p("img_url"));
		}
		return login(m, r);
	}

	static long count(String t, String k, Object v) { return s(t).filter(x -> eq(x.get(k), v)).count(); }

	static JSONObject memberIndex(String id, String me) {
		JSONObject m = need("members", "member_id", id, "会员不存在");
		List<JSONObject> orders = s("orders").filter(o -> eq(o.get("member_id"), id) && !eq(o.get("kind"), "card")).collect(Collectors.toList());
		Function<String, String> st = v -> String.valueOf(orders.stream().filter(o -> eq(o.get("order_state"), v)).count());
		List<JSONObject> windows = s("windows").filter(w -> eq(w.get("member_id"), id)).map(w -> wv(w, me)).collect(Collectors.toList());
		List<JSONObject> ps = posts(me, p -> eq(p.get("commend_member_id"), id));
		JSONObject inf = mv(id, me);
		inf.putAll(o("member_sex", m.get("member_sex"), "member_yuju", m.get("member_yuju"), "member_birthday", m.get("member_birthday"),
				"member_areainfo", m.get("member_areainfo"), "member_email", m.getOrDefault("member_email", ""), "member_qq", m.getOrDefault("member_qq", ""), "point", m.get("point"),
				"available_rc_balance", m.get("available_rc_balance"), "available_predeposit", m.get("available_predeposit"),
				"favorites_store", String.valueOf(count("fav_stores", "member_id", id)), "favorites_goods", String.valueOf(count("fav_goods", "member_id", id)),
				"order_state_new", st.apply("10"), "order_state_pay", st.apply("20"), "order_state_send", st.apply("30"), "order_state_success", st.apply("40"),
				"order_count", String.valueOf(orders.size()), "cart_count", String.valueOf(count("carts", "member_id", id)), "refund_count", "0",
				"fans", String.valueOf(fans(id).size()), "interested_person", String.valueOf(friends(id).size()), "member_showcase", String.valueOf(windows.size()),
				"micro_personal_class_list_count", windows.size(), "micro_personal_count", ps.size()));
		return o("member_info", inf, "micro_personal", ps, "micro_personal_class_list", windows, "myself_state", eq(id, me) ? "1" : "0");
	}

	static JSONObject friendRow(String other, String me) {
		JSONObject v = mv(other, me);
		v.putAll(o("friend_tomid", other, "friend_tomname", v.get("member_name"), "friend_tomavatar", v.get("member_avatar"),
				"friend_followstate", follows(me, other) ? (follows(other, me) ? "2" : "1") : "0", "state", follows(me, other) ? "1" : "0",
				"member_sinaopenid", member(other).getOrDefault("sina_openid", ""), "micro_personal", posts(me, p -> eq(p.get("commend_member_id"), other)).stream().limit(3).collect(Collectors.toList())));
		return v;
	}

	static JSONObject follow(Req r, boolean add) {
		JSONObject me = me(r);
		String my = me.getString("member_id"), other = need("members", "member_id", r.p("member_id"), "会员不存在").getString("member_id");
		if (eq(my, other)) return o("message", "不能关注自己喔!", "result", "0", "count_friend", String.valueOf(fans(other).size()), "micro_like_data", fansData(other));
		boolean had = follows(my, other);
		if (add && !had) T("follows").add(o("from", my, "to", other));
		if (!add) T("follows").removeIf(f -> eq(((JSONObject) f).get("from"), my) && eq(((JSONObject) f).get("to"), other));
		String msg = add ? (had ? "已经关注了呢" : "关注成功") : (had ? "成功取消关注" : "您未关注该会员");
		return o("message", msg, "result", add != had ? "1" : "0", "count_friend", String.valueOf(fans(other).size()), "state", add ? "1" : "0", "micro_like_data", fansData(other));
	}

	static JSONObject like(String table, String k, String v, JSONObject me, boolean add) {
		String my = me.getString("member_id");
		boolean had = s(table).anyMatch(l -> eq(l.get(k), v) && eq(l.get("member_id"), my));
		if (add && !had) T(table).add(o(k, v, "member_id", my, "like_time", now()));
		if (!add) T(table).removeIf(l -> eq(((JSONObject) l).get(k), v) && eq(((JSONObject) l).get("member_id"), my));
		return o("result", add != had ? "true" : "false", "message", add ? (had ? "已经点过赞了" : "点赞成功") : (had ? "取消点赞成功" : "还没有点赞"),
				"like_count", String.valueOf(count(table, k, v)), "like_state", add ? "1" : "0");
	}

	static List<JSONObject> conditions(String name) {
		return db.getJSONObject("happy").getJSONArray(name).stream().map(x -> o("hps_value_id", ((JSONArray) x).get(0), "attr_value_name", ((JSONArray) x).get(1)))
				.collect(Collectors.toList());
	}

	static String happy(JSONObject g, int i) {
		double p = num(g.get("goods_price"));
		return i == 0 ? (p < 100 ? "1" : p <= 300 ? "2" : "3") : g.getString("h").split(",")[i - 1];
	}

	static JSONObject result(String msg) { return o("status", "1", "result", "1", "message", msg); }

	// ---------------------------------------------------------------- the act/op pairs

	static {
		// login and registration
		on("login/", r -> {
			JSONObject m = s("members").filter(x -> (eq(x.get("member_name"), r.p("username")) || eq(x.get("member_mobile"), r.p("username")))
					&& !r.p("password").isEmpty() && eq(x.get("member_passwd"), r.p("password"))).findFirst().orElseThrow(() -> no("用户名或密码错误"));
			return login(m, r);
		});
		on("login/index_qq", r -> oauth(r, "qq_openid"));
		on("login/index_sina", r -> oauth(r, "sina_openid"));
		on("login/index_wx", r -> oauth(r, "wx_openid"));
		on("login/phone_status", r -> find("members", "member_mobile", mobile(r)) == null ? "0" : "1");
		on("login/sendmbcode", r -> {
			codes.put(mobile(r), String.format("%06d", random.nextInt(1000000)));
			// No SMS goes out here: the code is only printed, and tests read it back through
			// codeFor.
			System.out.println("SMS to " + r.p("mobile") + ": " + codes.get(r.p("mobile")));
			return "1";
		});
		on("login/check_mobile_code", r -> {
			if (r.p("mobile_code").isEmpty() || !eq(codes.get(mobile(r)), r.p("mobile_code"))) throw no("验证码错误");
			verified.add(r.p("mobile"));
			codes.remove(r.p("mobile"));
			return "1";
		});
		on("login/phone_register", r -> {
			String mb = r.p("mobile").isEmpty() ? r.p("username") : r.p("mobile");
			if (!verified.contains(mb)) throw no("请先验证手机号码");
			if (find("members", "member_mobile", mb) != null || find("members", "member_name", r.p("username")) != null) throw no("该手机号码已注册");
			if (r.p("password").length() < 6) throw no("密码长度不能少于6位");
			if (!r.p("password").equals(r.p("password_confirm"))) throw no("两次输入的密码不一致");
			JSONObject inviter = r.p("invite_mycode").isEmpty() ? null : find("members", "invite_mycode", r.p("invite_mycode"));
			String nid = id("members", "member_id");
			JSONObject m = add("members", "member_id", o("member_name", r.p("username").isEmpty() ? mb : r.p("username"), "member_mobile", mb,
					"member_passwd", r.p("password"), "member_truename", "用户" + mb.substring(7), "point", "0", "available_predeposit", "0.00",
					"available_rc_balance", "0.00", "invite_mycode", "M" + nid + "CODE" + random.nextInt(100)));
			if (inviter != null) m.put("inviter_id", inviter.get("member_id"));
			verified.remove(mb);
			return login(m, r);
		});
		on("login/find_password", r -> {
			JSONObject m = need("members", "member_mobile", mobile(r), "该手机号码未注册");
			if (!verified.contains(r.p("mobile"))) throw no("请先验证手机号码");
			if (r.p("password").length() < 6) throw no("密码长度不能少于6位");
			m.put("member_passwd", r.p("password"));
			verified.remove(r.p("mobile"));
			return "1";
		});

		// goods
		on("goods_class/", r -> {
			String parent = r.p("gc_id").isEmpty() ? "0" : r.p("gc_id");
			return o("class_list", s("classes").filter(c -> eq(c.get("parent"), parent)).map(c -> o("gc_id", c.get("gc_id"), "gc_name", c.get("gc_name"),
					"image", img("class_" + c.get("gc_id")), "text", s("classes").filter(x -> eq(x.get("parent"), c.get("gc_id"))).map(x -> x.getString("gc_name"))
							.collect(Collectors.joining("/")))).collect(Collectors.toList()));
		});
		on("goods/goods_list", r -> {
			String gc = r.p("gc_id"), kw = r.p("keyword"), sort = r.p("key");
			if (!kw.isEmpty()) db.getJSONObject("searched").merge(kw, 1, (a, b) -> (Integer) a + 1);
			Comparator<JSONObject> c = Comparator.comparingDouble(g -> num(g.get(sort.equals("3") ? "goods_price" : sort.equals("2") ? "goods_click" : "goods_salenum")));
			List<JSONObject> l = s("goods").filter(g -> gc.isEmpty() || eq(g.get("gc_id"), gc) || eq(find("classes", "gc_id", g.get("gc_id")).get("parent"), gc))
					.filter(g -> g.getString("goods_name").contains(kw) || g.getString("goods_jingle").contains(kw))
					.sorted(r.p("order").equals("1") ? c : c.reversed()).map(ShopServer::gv).collect(Collectors.toList());
			return o("goods_list", page(r, l));
		});
		on("goods/goods_detail,goods/goods_detail_1_5,goods/get_goods_spec", r -> {
			JSONObject g = goods(r.p("goods_id"));
			String id = g.getString("goods_id"), me = myId(r);
			JSONObject info = gv(g), specValue = new JSONObject(true), specList = new JSONObject(true), specImage = new JSONObject(true);
			List<JSONObject> family = g.containsKey("goods_commonid") ? s("goods").filter(x -> eq(x.get("goods_commonid"), g.get("goods_commonid"))).collect(Collectors.toList()) : List.of();
			JSONObject specs = db.getJSONObject("specs");
			for (JSONObject x : family) {
				specList.put(x.getString("spec"), x.getString("goods_id"));
				for (String v : x.getString("spec").split("\\|"))
					for (String sp : specs.keySet())
						if (specs.getJSONObject(sp).containsKey(v)) {
							specValue.computeIfAbsent(sp, k -> new JSONObject(true));
							specValue.getJSONObject(sp).put(v, specs.getJSONObject(sp).get(v));
							if (sp.equals("1")) specImage.putIfAbsent(v, img("goods_" + x.get("goods_id")));
						}
			}
			info.put("spec_value", family.isEmpty() ? false : specValue);
			List<JSONObject> ev = evals(id);
			List<JSONObject> evList = ev.stream().limit(3).map(e -> ev(e)).collect(Collectors.toList());
			return o("goods_info", info, "goods_image", img("goods_" + id) + "," + img("goods_" + id + "_2") + "," + img("goods_" + id + "_3"),
					"spec_list", specList, "spec_image", specImage.isEmpty() ? "" : specImage, "store_info", sv(find("stores", "store_id", g.get("store_id")), me),
					"goods_commend_list", storeGoods(g.getString("store_id")).stream().filter(x -> !eq(x.get("goods_id"), id)).limit(4).map(ShopServer::gv).collect(Collectors.toList()),
					"guess_like", guessLike(me, "").stream().filter(x -> !eq(x.get("goods_id"), id)).limit(4).collect(Collectors.toList()),
					"goods_evaluate_info", o("good", count(ev, 4, 5), "normal", count(ev, 3, 3), "bad", count(ev, 0, 2), "all", String.valueOf(ev.size()),
							"good_percent", ev.isEmpty() ? "100" : String.valueOf(100 * Integer.parseInt(count(ev, 4, 5)) / ev.size()), "star_average", info.get("evaluation_good_star")),
					"goods_eval_list", evList,
					"favorites_data", s("fav_goods").filter(f -> eq(f.get("goods_id"), id)).limit(4).map(f -> mv(f.getString("member_id"), me)).collect(Collectors.toList()),
					"IsHaveBuy", s("orders").anyMatch(o -> eq(o.get("member_id"), me) && o.getJSONArray("goods").stream().anyMatch(l -> eq(((JSONObject) l).get("goods_id"), id))) ? 1 : 0);
		});
		on("goods/goods_evaluate", r -> {
			goods(r.p("goods_id"));
			int t = r.i("type", 0);
			int lo = t == 1 ? 4 : t == 2 ? 3 : 0, hi = t == 1 ? 5 : t == 2 ? 3 : t == 3 ? 2 : 5;
			return o("goods_eval_list", page(r, evals(r.p("goods_id")).stream().filter(e -> e.getIntValue("geval_scores") >= lo && e.getIntValue("geval_scores") <= hi)
					.map(ShopServer::ev).collect(Collectors.toList())));
		});

		// cart
		on("member_cart/cart_add", r -> {
			JSONObject me = me(r), g = goods(r.p("goods_id"));
			int n = r.i("quantity", 1);
			JSONObject c = s("carts").filter(x -> eq(x.get("member_id"), me.get("member_id")) && eq(x.get("goods_id"), g.get("goods_id"))).findFirst().orElse(null);
			int total = n + (c == null ? 0 : c.getIntValue("goods_num"));
			if (n < 1) throw no("购买数量不正确");
			if (total > g.getIntValue("goods_storage")) throw no("库存不足");
			if (c == null) add("carts", "cart_id", o("member_id", me.get("member_id"), "goods_id", g.get("goods_id"), "goods_num", total));
			else c.put("goods_num", total);
			return "1";
		});
		on("member_cart/cart_list", r -> {
			JSONObject me = me(r);
			Map<String, JSONObject> stores = new LinkedHashMap<>();
			double sum = 0;
			for (JSONObject c : rows("carts")) {
				if (!eq(c.get("member_id"), me.get("member_id"))) continue;
				JSONObject g = goods(c.getString("goods_id")), st = find("stores", "store_id", g.get("store_id"));
				stores.computeIfAbsent(st.getString("store_id"), k -> o("store_id", k, "store_name", st.get("store_name"), "goods", new JSONArray()))
						.getJSONArray("goods").add(line(g, c.getIntValue("goods_num"), c));
				sum += c.getIntValue("goods_num") * num(g.get("goods_price"));
			}
			return o("cart_list", new ArrayList<>(stores.values()), "sum", money(sum), "cart_count", String.valueOf(count("carts", "member_id", me.get("member_id"))));
		});
		on("member_cart/cart_edit_quantity", r -> {
			JSONObject c = cart(r, me(r)), g = goods(c.getString("goods_id"));
			int n = r.i("quantity", 0);
			if (n < 1) throw no("购买数量不正确");
			if (n > g.getIntValue("goods_storage")) throw no("库存不足");
			c.put("goods_num", n);
			return o("quantity", String.valueOf(n), "goods_price", g.get("goods_price"), "total_price", money(n * num(g.get("goods_price"))));
		});
		on("member_cart/cart_edit_spec", r -> {
			JSONObject c = cart(r, me(r)), g = goods(r.p("goods_id"));
			int n = r.i("goods_num", c.getIntValue("goods_num"));
			if (n < 1 || n > g.getIntValue("goods_storage")) throw no("库存不足");
			c.put("goods_id", g.get("goods_id"));
			c.put("goods_num", n);
			return o("status", "1", "message", "修改成功", "cart_id", c.get("cart_id"), "info", line(g, n, c));
		});
		on("member_cart/cart_del", r -> {
			JSONObject me = me(r);
			if (!T("carts").removeIf(c -> Arrays.asList(r.p("cart_id").split(",")).contains(((JSONObject) c).getString("cart_id")) && eq(((JSONObject) c).get("member_id"), me.get("member_id"))))
				throw no("购物车中没有该商品");
			return "1";
		});

		// buying
		on("member_buy/buy_step1", r -> {
			JSONObject me = me(r);
			String my = me.getString("member_id");
			Map<String, List<Object[]>> m = lines(my, r.p("cart_id"), r.i("ifcart", 0) == 1);
			boolean happy = r.i("is_happysend", 0) == 1;
			JSONObject addr = Optional.ofNullable(address(my, null)).orElse(s("addresses").filter(a -> eq(a.get("member_id"), my)).findFirst().orElse(null));
			List<JSONObject> list = new ArrayList<>();
			JSONObject quote = new JSONObject();
			double total = 0;
			for (Map.Entry<String, List<Object[]>> e : m.entrySet()) {
				double gt = goodsTotal(e.getValue()), fr = addr == null || happy ? 0 : freight(e.getValue(), addr.getString("area_id"));
				quote.put(e.getKey(), fr);
				total += gt + fr;
				list.add(o("store_id", e.getKey(), "store_name", find("stores", "store_id", e.getKey()).get("store_name"), "store_goods_total", money(gt),
						"store_freight_total", money(fr), "freight", money(fr),
						"goods_list", e.getValue().stream().map(l -> line((JSONObject) l[0], (Integer) l[1], (JSONObject) l[2])).collect(Collectors.toList())));
			}
			quotes.put(my + "#" + r.p("cart_id") + "#" + r.i("ifcart", 0), quote);
			return o("store_cart_list", list, "address_info", addr == null ? new JSONArray() : addr, "freight_hash", hash(r.p("cart_id") + "#" + r.i("ifcart", 0)),
					"order_amount", money(total), "vat_hash", hash("vat"), "inv_info", o("inv_id", "0", "content", "不需要发票"),
					"available_predeposit", me.get("available_predeposit"), "available_rc_balance", me.get("available_rc_balance"));
		});
		on("member_buy/change_address", r -> {
			JSONObject me = me(r);
			String[] h = unhash(r.p("freight_hash")).split("#");
			if (find("areas", "area_id", r.p("area_id")) == null && find("areas", "area_id", r.p("city_id")) == null) throw no("地区不存在");
			String area = find("areas", "area_id", r.p("area_id")) != null ? r.p("area_id") : r.p("city_id");
			JSONObject content = new JSONObject(true);
			double total = 0;
			for (Map.Entry<String, List<Object[]>> e : lines(me.getString("member_id"), h[0], h.length > 1 && h[1].equals("1")).entrySet()) {
				double fr = freight(e.getValue(), area);
				content.put(e.getKey(), money(fr));
				total += fr + goodsTotal(e.getValue());
			}
			return o("state", "success", "content", content, "order_amount", money(total), "allow_offpay", "0", "offpay_hash", hash(area), "offpay_hash_batch", hash(area));
		});
		on("member_buy/buy_step2", r -> {
			JSONObject me = me(r);
			String my = me.getString("member_id");
			boolean happy = r.i("is_happysend", 0) == 1, ifcart = r.i("ifcart", 0) == 1;
			JSONObject addr = address(my, r.p("address_id"));
			if (addr == null && !happy) throw no("请选择收货地址");
			Map<String, List<Object[]>> m = lines(my, r.p("cart_id"), ifcart);
			// the freight that buy_step1 showed for this cart (the app reads none after change_address); by the address without one
			String cart = my + "#" + r.p("cart_id") + "#" + (ifcart ? 1 : 0);
			JSONObject quote = quotes.getOrDefault(cart, new JSONObject());
			Map<String, Double> fr = new HashMap<>();
			m.forEach((st, l) -> fr.put(st, happy ? 0 : quote.containsKey(st) ? quote.getDoubleValue(st) : freight(l, addr.getString("area_id"))));
			double total = m.entrySet().stream().mapToDouble(e -> goodsTotal(e.getValue()) + fr.get(e.getKey())).sum();
			boolean pd = r.i("pd_pay", 0) == 1;
			if (pd && !eq(me.get("member_passwd"), r.p("password"))) throw no("支付密码错误");
			if (pd && num(me.get("available_predeposit")) < total) throw no("预存款余额不足");
			String paySn = String.valueOf(100000000000L + Long.parseLong(id("orders", "order_id")) * 10 + random.nextInt(10));
			List<JSONObject> made = new ArrayList<>();
			for (Map.Entry<String, List<Object[]>> e : m.entrySet()) {
				JSONArray gl = new JSONArray();
				for (Object[] l : e.getValue()) {
					JSONObject g = (JSONObject) l[0];
					g.put("goods_storage", g.getIntValue("goods_storage") - (Integer) l[1]);
					g.put("goods_salenum", g.getIntValue("goods_salenum") + (Integer) l[1]);
					gl.add(o("goods_id", g.get("goods_id"), "goods_num", l[1]));
					if (l[2] != null) T("carts").remove(l[2]);
				}
				JSONObject o = add("orders", "order_id", o("pay_sn", paySn, "member_id", my, "store_id", e.getKey(), "order_state", "10", "add_time", now(),
						"address_id", happy ? "" : addr.get("address_id"), "shipping_fee", money(fr.get(e.getKey())),
						"order_message", r.p("order_message"), "pay_name", r.p("pay_name"), "goods", gl));
				if (happy) o.put("kind", "happy");
				priceOrder(o);
				made.add(o);
			}
			quotes.remove(cart);
			if (pd) {
				me.put("available_predeposit", money(num(me.get("available_predeposit")) - total));
				add("pd_log", "lg_id", o("member_id", my, "lg_av_amount", "-" + money(total), "lg_desc", "下单支付，支付单号 " + paySn, "lg_add_time", now()));
				pay(made);
			}
			return o("pay_sn", paySn);
		});
		on("member_buy/buy_card", r -> {
			JSONObject me = me(r);
			if (!db.getJSONArray("cards").contains(r.p("card_price"))) throw no("请选择礼品卡面额");
			String to = r.p("member_id").isEmpty() ? "" : need("members", "member_id", r.p("member_id"), "收卡人不存在").getString("member_id");
			String paySn = String.valueOf(200000000000L + Long.parseLong(id("orders", "order_id")) * 10 + random.nextInt(10));
			JSONObject o = add("orders", "order_id", o("pay_sn", paySn, "member_id", me.get("member_id"), "store_id", "0", "order_state", "10", "add_time", now(),
					"kind", "card", "reciver_member_id", to, "shipping_fee", "0.00", "card_price", r.p("card_price"), "goods", new JSONArray(), "card_content", r.p("content")));
			priceOrder(o);
			return o("pay_sn", paySn);
		});

		// orders
		on("member_order/order_list", r -> {
			JSONObject me = me(r);
			String state = r.p("order_state");
			Map<String, JSONObject> groups = new LinkedHashMap<>();
			List<JSONObject> orders = s("orders").filter(o -> eq(o.get("member_id"), me.get("member_id")) && !eq(o.get("kind"), "card")
					&& (state.isEmpty() || eq(o.get("order_state"), state))).sorted(Comparator.comparing(o -> -o.getLongValue("add_time"))).collect(Collectors.toList());
			for (JSONObject o : orders) {
				JSONObject g = groups.computeIfAbsent(o.getString("pay_sn"), k -> o("pay_sn", k, "add_time", day(o.getString("add_time")), "pay_amount", "0.00", "order_list", new JSONArray()));
				g.getJSONArray("order_list").add(ov(o));
				if (eq(o.get("order_state"), "10")) g.put("pay_amount", money(num(g.get("pay_amount")) + num(o.get("order_amount"))));
			}
			return o("order_group_list", page(r, new ArrayList<>(groups.values())));
		});
		on("member_order/order_cancel", r -> {
			JSONObject o = myOrder(r, me(r));
			if (!eq(o.get("order_state"), "10")) throw no("该订单不能取消");
			cancel(o);
			return "1";
		});
		on("member_order/order_receive", r -> {
			JSONObject o = myOrder(r, me(r));
			if (!eq(o.get("order_state"), "30")) throw no("该订单不能确认收货");
			o.put("order_state", "40");
			o.put("finish_time", now());
			return "1";
		});
		on("member_order/get_express,member_order/search_deliver", r -> {
			JSONObject o = myOrder(r, me(r)), v = ov(o), rc = o.getJSONObject("reciver");
			return o("e_name", o.getOrDefault("e_name", ""), "shipping_code", o.getOrDefault("shipping_code", ""), "express_inf", express(o),
					"extend_order_goods", v.get("extend_order_goods"), "reciver_info", rc,
					"extend_order_common", o("reciver_name", rc == null ? "" : rc.get("reciver_name"), "reciver_info", rc, "order_message", o.getOrDefault("order_message", "")));
		});
		on("member_order/finish_order", r -> {
			JSONObject me = me(r);
			List<JSONObject> orders = s("orders").filter(o -> eq(o.get("pay_sn"), r.p("pay_sn")) && eq(o.get("member_id"), me.get("member_id"))).collect(Collectors.toList());
			if (orders.isEmpty()) throw no("订单不存在");
			pay(orders);
			JSONObject rc = orders.get(0).getJSONObject("reciver");
			return o("reciver_info", rc, "order_list", orders.stream().map(ShopServer::ov).collect(Collectors.toList()), "pay_sn", r.p("pay_sn"));
		});
		on("member_evaluate/upload_pic", r -> { me(r); return uploaded(save(r, "file", "evaluate")); });
		on("member_evaluate/evaluate_add", r -> {
			JSONObject me = me(r), o = myOrder(r, me);
			if (!eq(o.get("order_state"), "40") || !eq(o.get("evaluation_state"), "0")) throw no("该订单不能评价");
			if (r.p("evaluate_comment").isEmpty()) throw no("请填写评价内容");
			int score = Math.max(1, Math.min(5, r.i("evaluate_score", 5)));
			for (Object x : o.getJSONArray("goods"))
				add("evaluations", "geval_id", o("geval_goodsid", ((JSONObject) x).get("goods_id"), "geval_orderid", o.get("order_id"), "geval_frommemberid", me.get("member_id"),
						"geval_scores", score, "geval_content", r.p("evaluate_comment"), "geval_image", r.p("image"), "geval_isanonymous", r.p("anony"), "geval_addtime", now()));
			T("store_evals").add(o("store_id", o.get("store_id"), "desc", r.i("store_desccredit", 5), "service", r.i("store_servicecredit", 5), "delivery", r.i("store_deliverycredit", 5)));
			o.put("evaluation_state", "1");
			me.put("point", String.valueOf(me.getIntValue("point") + 10));
			return "1";
		});

		// addresses and areas
		on("member_address/address_list", r -> {
			JSONObject me = me(r);
			return o("address_list", s("addresses").filter(a -> eq(a.get("member_id"), me.get("member_id"))).collect(Collectors.toList()));
		});
		on("member_address/address_info", r -> o("address_info", need0(address(me(r).getString("member_id"), r.p("address_id")))));
		on("member_address/address_add,member_address/address_edit", r -> {
			JSONObject me = me(r);
			String my = me.getString("member_id");
			JSONObject a = r.p("op").equals("address_add") ? new JSONObject(true) : need0(address(my, r.p("address_id")));
			if (r.p("true_name").isEmpty()) throw no("请填写收货人姓名");
			if (!r.p("mob_phone").matches("1\\d{10}")) throw no("手机号码格式不正确");
			if (r.p("address").isEmpty() || find("areas", "area_id", r.p("area_id")) == null) throw no("请填写完整的收货地址");
			if (r.i("is_default", 0) == 1) s("addresses").filter(x -> eq(x.get("member_id"), my)).forEach(x -> x.put("is_default", "0"));
			for (String k : new String[]{"true_name", "mob_phone", "address", "city_id", "area_id", "area_info"}) a.put(k, r.p(k));
			a.put("is_default", r.i("is_default", 0) == 1 || count("addresses", "member_id", my) == 0 ? "1" : "0");
			if (!a.containsKey("address_id")) { a.put("member_id", my); add("addresses", "address_id", a); }
			return r.p("op").equals("address_add") ? a.getString("address_id") : "1";
		});
		on("member_address/address_del", r -> {
			JSONObject a = need0(address(me(r).getString("member_id"), r.p("address_id")));
			T("addresses").remove(a);
			if (eq(a.get("is_default"), "1")) s("addresses").filter(x -> eq(x.get("member_id"), a.get("member_id"))).findFirst().ifPresent(x -> x.put("is_default", "1"));
			return "1";
		});
		on("area/area_list", r -> {
			String parent = r.p("area_id").isEmpty() ? "0" : r.p("area_id");
			return o("area_list", s("areas").filter(a -> eq(a.get("area_parent_id"), parent)).map(a -> o("area_id", a.get("area_id"), "area_name", a.get("area_name")))
					.collect(Collectors.toList()));
		});

		// favourites of goods and stores
		on("member_favorites/favorites_add", r -> {
			JSONObject me = me(r), g = goods(r.p("goods_id"));
			if (s("fav_goods").anyMatch(f -> eq(f.get("member_id"), me.get("member_id")) && eq(f.get("goods_id"), g.get("goods_id")))) return "0";
			add("fav_goods", "fav_id", o("member_id", me.get("member_id"), "goods_id", g.get("goods_id"), "fav_time", now()));
			return "1";
		});
		on("member_favorites/favorites_del", r -> {
			JSONObject me = me(r);
			List<String> ids = Arrays.asList(r.p("goods_id").split(","));
			if (!T("fav_goods").removeIf(f -> eq(((JSONObject) f).get("member_id"), me.get("member_id")) && ids.contains(((JSONObject) f).getString("goods_id"))))
				throw no("删除失败");
			return "1";
		});
		on("member_favorites/favorites_list", r -> {
			JSONObject me = me(r);
			List<JSONObject> l = s("fav_goods").filter(f -> eq(f.get("member_id"), me.get("member_id"))).map(f -> {
				JSONObject v = gv(goods(f.getString("goods_id")));
				v.putAll(o("fav_id", f.get("fav_id"), "fav_time", day(f.getString("fav_time"))));
				return v;
			}).collect(Collectors.toList());
			Collections.reverse(l);
			return o("favorites_list", page(r, l));
		});
		on("member_favorites/store_add", r -> {
			JSONObject me = me(r), st = need("stores", "store_id", r.p("store_id"), "店铺不存在");
			if (s("fav_stores").anyMatch(f -> eq(f.get("member_id"), me.get("member_id")) && eq(f.get("store_id"), st.get("store_id")))) return "0";
			add("fav_stores", "fav_id", o("member_id", me.get("member_id"), "store_id", st.get("store_id"), "fav_time", now()));
			return "1";
		});
		on("member_favorites/store_del", r -> {
			JSONObject me = me(r);
			if (!T("fav_stores").removeIf(f -> eq(((JSONObject) f).get("member_id"), me.get("member_id")) && eq(((JSONObject) f).get("store_id"), r.p("store_id"))))
				throw no("删除失败");
			return "1";
		});
		on("member_favorites/store_list", r -> {
			JSONObject me = me(r);
			List<JSONObject> l = s("fav_stores").filter(f -> eq(f.get("member_id"), me.get("member_id")))
					.map(f -> sv(find("stores", "store_id", f.get("store_id")), me.getString("member_id"))).collect(Collectors.toList());
			Collections.reverse(l);
			return o("favorites_list", page(r, l));
		});

		// stores
		on("store/store_list", r -> {
			String kw = r.p("keyword");
			if (!kw.isEmpty()) db.getJSONObject("searched_stores").merge(kw, 1, (a, b) -> (Integer) a + 1);
			return page(r, stores(r));
		});
		on("store/store_bind_class_list", r -> page(r, stores(r).stream().filter(st -> r.p("class_id").isEmpty()
				|| eq(find("stores", "store_id", st.get("store_id")).get("gc_id"), r.p("class_id"))).collect(Collectors.toList())));
		on("store/store_detail", r -> o("store_info", sv(need("stores", "store_id", r.p("store_id"), "店铺不存在"), myId(r))));
		on("store/goods_list", r -> {
			need("stores", "store_id", r.p("store_id"), "店铺不存在");
			return o("goods_list", page(r, storeGoods(r.p("store_id")).stream().map(ShopServer::gv).collect(Collectors.toList())));
		});

		// home, specials, articles
		on("index/", r -> {
			String me = myId(r);
			List<JSONObject> arts = s("articles").map(a -> av(a, me)).collect(Collectors.toList());
			return o("item", s("specials").map(sp -> o("image", img("special_" + sp.get("special_id")), "type", "special", "data", sp.get("special_id"))).collect(Collectors.toList()),
					"store_list", s("stores").map(st -> sv(st, me)).collect(Collectors.toList()), "desinger", sv(T("stores").getJSONObject(0), me),
					"product", s("goods").filter(g -> g.containsKey("commend")).map(ShopServer::gv).collect(Collectors.toList()),
					"cms_article", arts.get(0), "events", arts.get(1), "events1", arts.get(2), "micro_personal", posts(me, p -> true));
		});
		on("index/index_1_5", r -> {
			String me = myId(r);
			return o("banner", s("stores").map(st -> o("store_id", st.get("store_id"), "image", img("banner_store_" + st.get("store_id")), "store_name", st.get("store_name"))).collect(Collectors.toList()),
					"special_list", s("specials").map(ShopServer::special).collect(Collectors.toList()),
					"goods_new", s("goods").sorted(Comparator.comparing(g -> -g.getIntValue("goods_id"))).limit(6).map(ShopServer::gv).collect(Collectors.toList()),
					"goods_popular", s("goods").sorted(Comparator.comparing(g -> -g.getIntValue("goods_salenum"))).limit(6).map(ShopServer::gv).collect(Collectors.toList()),
					"store_list", s("stores").map(st -> sv(st, me)).collect(Collectors.toList()),
					"article_list", s("articles").map(a -> av(a, me)).collect(Collectors.toList()), "guess_like", guessLike(me, ""));
		});
		on("index/special_list", r -> o("groupbuy_banner", img("groupbuy"), "special_list", page(r, s("specials").map(ShopServer::special).collect(Collectors.toList()))));
		on("index/special_list_1_5", r -> {
			String me = myId(r);
			return o("banner", s("specials").map(ShopServer::special).collect(Collectors.toList()), "guess_like", guessLike(me, ""),
					"hot_topics", topics(), "micro_personal_class_list", s("windows").map(w -> wv(w, me)).collect(Collectors.toList()));
		});
		on("index/special", r -> {
			JSONObject sp = need("specials", "special_id", r.p("special_id"), "专题不存在");
			return List.of(o("adv_list", o("item", List.of(o("image", "http://www.mall.example/wap/special.html?special_id=" + sp.get("special_id"), "type", "url", "data", "")))),
					o("goods", o("item", special(sp).get("goods_list"))));
		});
		on("index/welcome_page", r -> {
			// type: 0 article, 1 web page, 2 windows, 3 topics, 4 advert text, 5 goods, 6 special; id names the article, goods or special
			JSONObject w = db.getJSONObject("welcome");
			return o("pic", upl(w.getString("pic")), "type", w.get("type"), "id", w.get("id"));
		});
		on("index/search_key_list,index/search_store_key_list", r -> {
			boolean store = r.p("op").contains("store");
			JSONObject searched = db.getJSONObject(store ? "searched_stores" : "searched");
			List<String> l = searched.entrySet().stream().sorted((a, b) -> (Integer) b.getValue() - (Integer) a.getValue()).map(Map.Entry::getKey).collect(Collectors.toList());
			(store ? s("stores").map(st -> st.getString("store_name")) : db.getJSONArray("hot_words").stream().map(String::valueOf)).filter(w -> !l.contains(w)).forEach(l::add);
			return o("list", l.stream().limit(10).collect(Collectors.toList()));
		});
		on("index/designers_1_5_3", r -> {
			List<JSONObject> l = stores(r);
			if (r.i("order", 0) == 1) l.sort(Comparator.comparing(st -> -st.getIntValue("store_collect")));
			return page(r, l);
		});
		on("index/more_hot_topics", r -> o("hot_topics", topics()));
		on("index/hot_topic_info_1_5", r -> {
			need("topics", "class_id", r.p("class_id"), "话题不存在");
			return o("micro_personal", posts(myId(r), p -> eq(p.get("class_id"), r.p("class_id"))));
		});
		on("index/more_micro_personal_class_list", r -> o("micro_personal_class_list", s("windows").filter(w -> eq(w.get("visible_state"), "1")).map(w -> wv(w, myId(r))).collect(Collectors.toList())));
		on("index/showcase_detail", r -> {
			JSONObject w = wv(window(r, "favorites_class_id", null), myId(r));
			return o("favorites_class_list", w, "micro_personal", w.getJSONArray("micro_personal").stream().map(p -> {
				JSONObject v = (JSONObject) p;
				v.put("log_id", window(r, "favorites_class_id", null).getJSONArray("items").stream().map(JSONObject.class::cast)
						.filter(i -> eq(i.get("personal_id"), v.get("personal_id"))).findFirst().get().get("log_id"));
				return v;
			}).collect(Collectors.toList()));
		});
		on("index/showcase_del", r -> {
			JSONObject me = me(r);
			for (String id : r.p("favorites_class_id").split(",")) {
				JSONObject w = need("windows", "favorites_class_id", id, "橱窗不存在");
				if (!eq(w.get("member_id"), me.get("member_id"))) throw no("不是你的橱窗");
				T("windows").remove(w);
				T("window_follows").removeIf(f -> eq(((JSONObject) f).get("favorites_class_id"), id));
			}
			return result("删除成功");
		});
		on("index/personal_del", r -> {
			JSONObject me = me(r);
			List<String> ids = Arrays.asList(r.p("fav_id").split(","));
			boolean any = false;
			for (JSONObject w : rows("windows"))
				if (eq(w.get("member_id"), me.get("member_id"))) any |= w.getJSONArray("items").removeIf(i -> ids.contains(((JSONObject) i).getString("log_id")));
			if (!any) throw no("删除失败");
			return result("删除成功");
		});
		on("index/personal_move", r -> {
			JSONObject me = me(r), from = window(r, "favorites_class_id", me), to = window(r, "new_favorites_class_id", me);
			List<String> ids = Arrays.asList(r.p("personal_id").split(","));
			List<Object> moved = from.getJSONArray("items").stream().filter(i -> ids.contains(((JSONObject) i).getString("personal_id"))).collect(Collectors.toList());
			if (moved.isEmpty()) throw no("移动失败");
			from.getJSONArray("items").removeAll(moved);
			to.getJSONArray("items").addAll(moved);
			return result("移动成功");
		});
		on("cms/article_list", r -> {
			String me = myId(r);
			List<JSONObject> l = s("articles").filter(a -> r.p("class_id").isEmpty() || r.p("class_id").equals("0") || eq(a.get("class_id"), r.p("class_id")))
					.sorted(Comparator.comparing(a -> -a.getLongValue("article_publish_time"))).map(a -> av(a, me)).collect(Collectors.toList());
			return page(r, l);
		});
		on("cms_like/like_save,cms_like/like_drop", r -> {
			need("articles", "article_id", r.p("article_id"), "文章不存在");
			return like("article_likes", "article_id", r.p("article_id"), me(r), r.p("op").equals("like_save"));
		});

		// photo posts, likes, comments, windows
		on("micro/get_personal_list", r -> page(r, posts(myId(r), p -> true)));
		on("micro/get_personal_list_wap_1_5", r -> o("goods_list", page(r, posts(myId(r), p -> true))));
		on("micro/getPersonalLike_wap_1_5", r -> {
			String me = myId(r);
			return o("favorites_list", s("windows").filter(w -> eq(w.get("member_id"), me)).map(w -> wv(w, me)).collect(Collectors.toList()),
					"personal_like_list", s("members").filter(m -> !eq(m.get("member_id"), me)).map(m -> {
						JSONObject v = mv(m.getString("member_id"), me);
						v.put("is_like", v.get("is_friend"));
						return v;
					}).collect(Collectors.toList()));
		});
		on("micro/inspirationDetail", r -> {
			String me = myId(r);
			JSONObject p = need("personals", "personal_id", r.p("personal_id"), "内容不存在");
			p.put("click_count", p.getIntValue("click_count") + 1);
			return o("micro_personal_detail", pv(p, me), "login_data", o("avatar", me.isEmpty() ? "" : avatar(member(me))),
					"guess_like", guessLike(me, "").stream().limit(5).collect(Collectors.toList()),
					"micro_comment_list", s("comments").filter(c -> eq(c.get("personal_id"), p.get("personal_id"))).map(c -> {
						JSONObject v = mv(c.getString("member_id"), me);
						v.putAll(o("comment_id", c.get("comment_id"), "comment_message", c.get("comment_message"), "comment_time", day(c.getString("comment_time")),
								"like_count", String.valueOf(count("comment_likes", "comment_id", c.get("comment_id"))),
								"hasLiked", s("comment_likes").anyMatch(l -> eq(l.get("comment_id"), c.get("comment_id")) && eq(l.get("member_id"), me))));
						return v;
					}).collect(Collectors.toList()));
		});
		on("micro/like_inspiration", r -> {
			// the people beside a moment's author (the app sends the author's member id as personal_id): the author's fans
			String me = myId(r), author = need("members", "member_id", r.p("personal_id"), "会员不存在").getString("member_id");
			return fans(author).stream().map(id -> {
				JSONObject v = mv(id, me);
				v.putAll(o("like_count", String.valueOf(friends(id).size()), "like_my_count", String.valueOf(fans(id).size()),
						"like_state", v.get("is_friend"), "showcase_count", String.valueOf(count("window_follows", "member_id", id))));
				return v;
			}).collect(Collectors.toList());
		});
		on("micro_like/like_save,micro_like/like_drop", r -> {
			need("personals", "personal_id", r.p("like_id"), "内容不存在");
			return like("likes", "personal_id", r.p("like_id"), me(r), r.p("op").equals("like_save"));
		});
		on("micro_like/my_like_1_5", r -> {
			JSONObject me = me(r);
			Map<String, List<JSONObject>> byDay = new LinkedHashMap<>();
			s("likes").filter(l -> eq(l.get("member_id"), me.get("member_id"))).sorted(Comparator.comparing(l -> -l.getLongValue("like_time"))).forEach(l -> {
				JSONObject v = pv(find("personals", "personal_id", l.get("personal_id")), me.getString("member_id"));
				v.put("like_time", day(l.getString("like_time")));
				byDay.computeIfAbsent(date(l.getString("like_time"), "yyyy-MM-dd"), k -> new ArrayList<>()).add(v);
			});
			return page(r, byDay.entrySet().stream().map(e -> o("data", e.getKey(), "data_day", e.getKey().substring(8), "data_mon", e.getKey().substring(5, 7) + "月", "info", e.getValue()))
					.collect(Collectors.toList()));
		});
		on("micro_comment/comment_add", r -> {
			JSONObject me = me(r), p = need("personals", "personal_id", r.p("personal_id"), "内容不存在");
			if (r.p("comment_message").isEmpty()) throw no("评论内容不能为空");
			JSONObject c = add("comments", "comment_id", o("personal_id", p.get("personal_id"), "member_id", me.get("member_id"), "comment_message", r.p("comment_message"), "comment_time", now()));
			return o("result", "true", "message", "评论成功", "comment_id", c.get("comment_id"), "comment_count", String.valueOf(count("comments", "personal_id", p.get("personal_id"))));
		});
		on("micro_comment/comment_like", r -> {
			JSONObject me = me(r);
			need("comments", "comment_id", r.p("comment_id"), "评论不存在");
			return like("comment_likes", "comment_id", r.p("comment_id"), me, true);
		});
		on("micro_sent/personal_image_upload", r -> { me(r); return uploaded(save(r, "file", "personal")); });
		on("micro_sent/personal_save,micro_sent/personal_edit", r -> {
			JSONObject me = me(r);
			boolean edit = r.p("op").equals("personal_edit");
			JSONObject p = edit ? need("personals", "personal_id", r.p("personal_id"), "内容不存在") : new JSONObject(true);
			if (edit && !eq(p.get("commend_member_id"), me.get("member_id"))) throw no("不能编辑他人的内容");
			if (r.p("personal_image").isEmpty()) throw no("请上传图片");
			JSONArray pos = new JSONArray();
			for (String t : r.p("position").split("-")) {
				String[] f = t.split(",", 5);
				if (f.length == 5) pos.add(o("type", f[0], "derection", f[1].trim(), "x", f[2], "y", f[3], "text", f[4]));
			}
			p.putAll(o("commend_message", r.p("commend_message"), "personal_image", r.p("personal_image"), "position", pos));
			if (edit) return o("message", "编辑成功", "status", "1");
			p.putAll(o("commend_member_id", me.get("member_id"), "commend_time", now(), "click_count", 0, "goods_id", ""));
			add("personals", "personal_id", p);
			return "1";
		});
		on("micro_sent/personal_del", r -> {
			JSONObject me = me(r), p = need("personals", "personal_id", r.p("personal_id"), "内容不存在");
			if (!eq(p.get("commend_member_id"), me.get("member_id"))) throw no("不能删除他人的内容");
			T("personals").remove(p);
			for (JSONObject w : rows("windows")) w.getJSONArray("items").removeIf(i -> eq(((JSONObject) i).get("personal_id"), p.get("personal_id")));
			return result("删除成功");
		});
		on("member_favorites_class/create_favorites", r -> {
			JSONObject me = me(r);
			if (r.p("favorites_class_name").isEmpty()) throw no("请填写橱窗名称");
			JSONObject w = add("windows", "favorites_class_id", o("member_id", me.get("member_id"), "favorites_class_name", r.p("favorites_class_name"),
					"favorites_content", r.p("favorites_content"), "visible_state", r.p("visible_state").isEmpty() ? "1" : r.p("visible_state"), "create_time", now(), "items", new JSONArray()));
			if (!r.p("personal_id").isEmpty()) addToWindow(w, r.p("personal_id"));
			JSONObject res = result("创建成功");
			res.put("favorites_class_id", w.get("favorites_class_id"));
			return res;
		});
		on("member_favorites_class/edit_favorites", r -> {
			JSONObject w = need("windows", "favorites_class_id", r.p("fav_class_id"), "橱窗不存在");
			if (!eq(w.get("member_id"), me(r).get("member_id"))) throw no("不是你的橱窗");
			if (r.p("favorites_class_name").isEmpty()) throw no("请填写橱窗名称");
			w.put("favorites_class_name", r.p("favorites_class_name"));
			w.put("favorites_content", r.p("favorites_content"));
			return result("编辑成功");
		});
		on("member_favorites_class/favorites_add", r -> {
			JSONObject w = window(r, "favorites_class_id", me(r));
			need("personals", "personal_id", r.p("personal_id"), "内容不存在");
			if (!addToWindow(w, r.p("personal_id"))) throw no("已经在橱窗中了");
			return result("收藏成功");
		});
		on("member_favorites_class/favorites_class_add,member_favorites_class/favorites_class_cancel", r -> {
			JSONObject me = me(r), w = window(r, "favorites_class_id", null);
			boolean had = s("window_follows").anyMatch(f -> eq(f.get("favorites_class_id"), w.get("favorites_class_id")) && eq(f.get("member_id"), me.get("member_id")));
			if (r.p("op").endsWith("add")) {
				if (had) return result("您已经收藏了该橱窗");
				T("window_follows").add(o("favorites_class_id", w.get("favorites_class_id"), "member_id", me.get("member_id")));
				return result("收藏成功");
			}
			if (!had) return o("status", "0", "message", "您未收藏该橱窗");
			T("window_follows").removeIf(f -> eq(((JSONObject) f).get("favorites_class_id"), w.get("favorites_class_id")) && eq(((JSONObject) f).get("member_id"), me.get("member_id")));
			return result("取消关注成功");
		});

		// member centre
		on("member_index/,member_index/index_1_5", r -> memberIndex(me(r).getString("member_id"), me(r).getString("member_id")));
		on("member_index_other/index_1_5", r -> memberIndex(r.p("member_id"), myId(r)));
		on("member_index/invite_mycode", r -> o("invite_mycode", me(r).get("invite_mycode"), "url", "http://www.app.example/wap/tmpl/member/register_mobile.html?inviter_id=" + me(r).get("member_id")));
		on("member_index/more_myself_showcase", r -> {
			String me = me(r).getString("member_id");
			return o("micro_personal_class_list", s("windows").filter(w -> eq(w.get("member_id"), me)).map(w -> wv(w, me)).collect(Collectors.toList()));
		});
		on("member_index/more_myself_favorites_showcase", r -> {
			JSONObject me = me(r);
			return o("micro_personal_class_list", s("window_follows").filter(f -> eq(f.get("member_id"), me.get("member_id")))
					.map(f -> wv(find("windows", "favorites_class_id", f.get("favorites_class_id")), me.getString("member_id"))).collect(Collectors.toList()));
		});
		on("member_index/my_asset", r -> {
			JSONObject me = me(r);
			return o("predepoit", me.get("available_predeposit"), "available_predeposit", me.get("available_predeposit"), "available_rc_balance", me.get("available_rc_balance"),
					"point", me.get("point"), "voucher", me.getOrDefault("voucher", "0"), "redpacket", me.getOrDefault("redpacket", "0"));
		});
		on("member_center/save_profile", r -> {
			JSONObject me = me(r);
			if (r.p.containsKey("member_sex") && !r.p("member_sex").matches("[0-2]")) throw no("性别不正确");
			for (String k : new String[]{"member_truename", "member_sex", "member_yuju"}) if (r.p.containsKey(k)) me.put(k, r.p(k));
			if (r.p.containsKey("birthday")) me.put("member_birthday", r.p("birthday"));
			return o("status", "1", "message", "保存成功");
		});
		on("member_center/upload", r -> {
			JSONObject me = me(r);
			me.put("avatar", save(r, "file", "avatar"));
			return uploaded(me.getString("avatar"));
		});
		on("member_feedback/feedback_add", r -> {
			JSONObject me = me(r);
			if (r.p("feedback").isEmpty()) throw no("请填写反馈内容");
			add("feedback", "id", o("member_id", me.get("member_id"), "content", r.p("feedback"), "time", now()));
			return "1";
		});
		on("member_fund/predepositlog", r -> {
			JSONObject me = me(r);
			List<JSONObject> l = s("pd_log").filter(x -> eq(x.get("member_id"), me.get("member_id")))
					.map(x -> o("lg_id", x.get("lg_id"), "lg_av_amount", x.get("lg_av_amount"), "lg_desc", x.get("lg_desc"), "lg_add_time", day(x.getString("lg_add_time"))))
					.collect(Collectors.toList());
			Collections.reverse(l);
			return o("predepoit", me.get("available_predeposit"), "list", page(r, l));
		});
		on("member_fund/onempf", r -> {
			JSONObject me = me(r);
			long invited = count("members", "inviter_id", me.get("member_id"));
			return o("inviter_total", String.valueOf(invited), "rebate_total", money(invited * 10), "member_onempf", money(invited * 10));
		});

		// friends
		on("sns_friend/add_follow", r -> follow(r, true));
		on("sns_friend/del_follow", r -> follow(r, false));
		on("sns_friend/friend_list", r -> {
			String me = me(r).getString("member_id");
			return friends(me).stream().map(id -> friendRow(id, me)).collect(Collectors.toList());
		});
		on("sns_friend/fans_list", r -> {
			String me = me(r).getString("member_id");
			return fans(me).stream().map(id -> friendRow(id, me)).collect(Collectors.toList());
		});
		on("sns_friend/recommend_friend", r -> {
			String me = me(r).getString("member_id");
			return o("member_id", me, "friend", s("members").map(m -> m.getString("member_id")).filter(id -> !eq(id, me) && !follows(me, id))
					.map(id -> friendRow(id, me)).collect(Collectors.toList()));
		});
		on("sns_friend/mobile_friend,sns_friend/sina_friend", r -> {
			String me = me(r).getString("member_id"), field = r.p("op").startsWith("mobile") ? "member_mobile" : "sina_openid";
			List<String> ids = Arrays.asList(r.p(r.p("op")).split(","));
			return s("members").filter(m -> ids.contains(m.getString(field)) && !eq(m.get("member_id"), me)).map(m -> friendRow(m.getString("member_id"), me)).collect(Collectors.toList());
		});
		on("sns_friend/add", r -> {
			JSONObject me = me(r);
			String s = r.p("phone_book_array");
			List<JSONObject> book = new ArrayList<>();
			try {
				for (Object x : JSON.parseArray(s)) {
					JSONObject c = (JSONObject) x;
					book.add(o("name", c.getOrDefault("name", c.get("contact_name")), "mobile", c.getOrDefault("mobile", c.getOrDefault("phone", c.get("contact_phoneNum")))));
				}
			} catch (RuntimeException e) {
				for (String x : s.split(",")) if (x.contains("|")) book.add(o("name", x.split("\\|")[0], "mobile", x.split("\\|")[1]));
			}
			if (book.isEmpty()) throw no("通讯录为空");
			T("phonebook").removeIf(x -> eq(((JSONObject) x).get("member_id"), me.get("member_id")));
			for (JSONObject c : book) add("phonebook", "pid", o("member_id", me.get("member_id"), "friend_name", c.get("name"), "mobile", String.valueOf(c.get("mobile")).replaceAll("\\D", "")));
			return o("status", "success", "message", "上传成功");
		});
		on("sns_friend/mobile_friend_1_5", r -> {
			String me = me(r).getString("member_id"), kw = r.p("keyword");
			return page(r, s("phonebook").filter(x -> eq(x.get("member_id"), me) && (x.getString("friend_name").contains(kw) || x.getString("mobile").contains(kw))).map(x -> {
				JSONObject m = find("members", "member_mobile", x.get("mobile"));
				// pid "0": a member, to follow (state 0) or unfollow (1); else a contact to invite, member_id being the inviter
				String id = m == null ? me : m.getString("member_id");
				return o("pid", m == null ? x.get("pid") : "0", "friend_name", x.get("friend_name"), "mobile", x.get("mobile"), "member_id", id, "member_avatar", avatar(m),
						"state", m != null && follows(me, id) ? "1" : "0");
			}).collect(Collectors.toList()));
		});

		// messages
		on("member_wap_message/count", r -> {
			JSONObject me = me(r);
			int sys = (int) s("messages").filter(m -> eq(m.get("member_id"), me.get("member_id")) && !m.containsKey("read")).count();
			int srv = (int) s("chats").filter(c -> eq(c.get("member_id"), me.get("member_id")) && eq(c.get("from"), "service") && !c.containsKey("read")).count();
			return o("system_count", sys, "servies_count", srv, "totolcount", sys + srv);
		});
		on("member_wap_message/system_message", r -> {
			JSONObject me = me(r);
			List<JSONObject> l = s("messages").filter(m -> eq(m.get("member_id"), me.get("member_id"))).sorted(Comparator.comparing(m -> -m.getLongValue("message_time")))
					.collect(Collectors.toList());
			JSONArray p = page(r, l);
			return p.stream().map(x -> {
				JSONObject m = (JSONObject) x;
				m.put("read", "1");
				return o("message_body", m.get("message_body"), "message_time", day(m.getString("message_time")), "message_type", m.get("message_type"));
			}).collect(Collectors.toList());
		});
		on("member_wap_message/content_list", r -> {
			JSONObject me = me(r);
			// newest first: the app reverses each page and puts it above the messages shown
			List<JSONObject> l = s("chats").filter(c -> eq(c.get("member_id"), me.get("member_id"))).collect(Collectors.toList());
			Collections.reverse(l);
			JSONArray p = page(r, l);
			return o("info", p.stream().map(x -> {
				((JSONObject) x).put("read", "1");
				return chat((JSONObject) x, me);
			}).collect(Collectors.toList()));
		});
		on("member_wap_message/client_send_content", r -> {
			JSONObject me = me(r);
			if (r.p("content").isEmpty()) throw no("消息内容不能为空");
			JSONObject mine = o("member_id", me.get("member_id"), "from", "member", "content", r.p("content"), "ftime", now(), "read", "1");
			JSONObject reply = o("member_id", me.get("member_id"), "from", "service", "content", "客服已收到您的消息：" + r.p("content"), "ftime", now(), "read", "1");
			T("chats").addAll(List.of(mine, reply));
			return o("info", List.of(chat(mine, me), chat(reply, me)));
		});

		// gifts and greeting cards
		on("happy_send/commend_list", r -> s("goods").filter(g -> g.containsKey("commend")).map(ShopServer::gv).collect(Collectors.toList()));
		on("happy_send/index", r -> {
			String[] ps = {"price_id", "relationship_id", "sex_id", "year_id", "scenes_id"};
			return page(r, s("goods").filter(g -> {
				for (int i = 0; i < ps.length; i++) if (!r.p(ps[i]).isEmpty() && !r.p(ps[i]).equals(happy(g, i))) return false;
				return true;
			}).map(ShopServer::gv).collect(Collectors.toList()));
		});
		on("happy_send/price_array", r -> conditions("price"));
		on("happy_send/relationship_array", r -> conditions("relationship"));
		on("happy_send/sex_array", r -> conditions("sex"));
		on("happy_send/year_array", r -> conditions("year"));
		on("happy_send/scenes_array", r -> conditions("scenes"));
		on("card/get_card_list", r -> {
			String me = me(r).getString("member_id");
			return o("card_list", db.getJSONArray("cards").stream().map(p -> o("card_price", p)).collect(Collectors.toList()),
					"sns_friend_list", friends(me).stream().map(id -> mv(id, me)).collect(Collectors.toList()));
		});
		on("member_greeting_cards/mp3_upload", r -> { me(r); return uploaded(save(r, "mp3", "card")); });
		on("member_greeting_cards/image_upload", r -> { me(r); return uploaded(save(r, "file", "card")); });
		on("member_greeting_cards/card_save", r -> {
			JSONObject o = myOrder(r, me(r));
			if (!eq(o.get("kind"), "card") && !eq(o.get("kind"), "happy")) throw no("该订单不是礼品订单");
			if (r.p("message").isEmpty() && r.p("image").isEmpty() && r.p("mp3").isEmpty()) throw no("请填写祝福内容");
			o.put("card", o("message", r.p("message"), "image", r.p("image"), "mp3", r.p("mp3"), "time", now()));
			String url = (String) cards(o).get("url");
			return o("status", "success", "url", url, "message", "保存成功", "file", url);
		});
		on("member_greeting_cards/order_list,member_greeting_cards/reciver_list", r -> {
			String me = me(r).getString("member_id");
			boolean sent = r.p("op").equals("order_list");
			return page(r, s("orders").filter(o -> sent ? eq(o.get("member_id"), me) && (eq(o.get("kind"), "card") || eq(o.get("kind"), "happy"))
					: eq(o.get("reciver_member_id"), me) && o.containsKey("card")).sorted(Comparator.comparing(o -> -o.getLongValue("order_id")))
					.map(ShopServer::cards).collect(Collectors.toList()));
		});
	}

	static JSONObject chat(JSONObject c, JSONObject me) {
		boolean mine = eq(c.get("from"), "member");
		return o("content", c.get("content"), "ftime", c.getString("ftime"), "type", mine ? "1" : "2", "member_avatar", mine ? avatar(me) : img("service"));
	}

	static JSONObject need0(JSONObject a) {
		if (a == null) throw no("地址不存在");
		return a;
	}

	static String count(List<JSONObject> ev, int lo, int hi) { return String.valueOf(ev.stream().filter(e -> e.getIntValue("geval_scores") >= lo && e.getIntValue("geval_scores") <= hi).count()); }

	static JSONObject ev(JSONObject e) {
		JSONObject m = member(e.getString("geval_frommemberid"));
		boolean anony = eq(e.get("geval_isanonymous"), "1");
		return o("geval_id", e.get("geval_id"), "geval_goodsid", e.get("geval_goodsid"), "geval_scores", e.getString("geval_scores"), "geval_content", e.get("geval_content"),
				"geval_frommemberid", e.get("geval_frommemberid"), "geval_frommembername", anony ? "匿名" : truename(m), "geval_avatar", anony ? img("avatar_0") : avatar(m),
				"geval_addtime", day(e.getString("geval_addtime")),
				"geval_image", Arrays.stream(e.getString("geval_image").split(",")).filter(x -> !x.isEmpty()).map(ShopServer::upl).collect(Collectors.toList()));
	}

	static List<JSONObject> topics() {
		return s("topics").map(t -> o("class_id", t.get("class_id"), "class_name", t.get("class_name"), "class_image", img("topic_" + t.get("class_id")),
				"micro_personal_count", String.valueOf(count("personals", "class_id", t.get("class_id"))))).collect(Collectors.toList());
	}

	static boolean addToWindow(JSONObject w, String personalId) {
		JSONArray items = w.getJSONArray("items");
		if (items.stream().anyMatch(i -> eq(((JSONObject) i).get("personal_id"), personalId))) return false;
		long log = s("windows").flatMap(x -> x.getJSONArray("items").stream()).mapToLong(i -> ((JSONObject) i).getLongValue("log_id")).max().orElse(0) + 1;
		items.add(o("log_id", String.valueOf(log), "personal_id", personalId));
		return true;
	}

	// ---------------------------------------------------------------- pages and images

	static String page(String path, Req r) {
		StringBuilder b = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>" + path + "</title></head><body>");
		JSONObject g = find("goods", "goods_id", r.p("goods_id")), a = find("articles", "article_id", r.p("article_id"));
		JSONObject st = find("stores", "store_id", r.p("store_id")), sp = find("specials", "special_id", r.p("special_id"));
		JSONObject p = find("personals", "personal_id", r.p("personal_id")), o = find("orders", "order_id", r.p("order_id"));
		if (g != null) b.append("<h1>").append(g.get("goods_name")).append("</h1><p>").append(g.get("goods_jingle")).append("</p><p>¥").append(g.get("goods_price"))
				.append("</p><img src=\"").append(img("goods_" + g.get("goods_id"))).append("\"/>");
		// the article screen opens the article's store for a link to this store.html
		if (a != null) b.append("<h1>").append(a.get("article_title")).append("</h1><p>").append(a.get("article_content"))
				.append("</p><p><a href=\"http://www.shop-site.example/wap/tmpl/store.html?store_id=").append(a.get("store_id")).append("\">")
				.append(find("stores", "store_id", a.get("store_id")).get("store_name")).append("</a></p>");
		if (path.equals("/wap/feedback/bangzhu.html")) {
			b.append("<h1>常见问题</h1>");
			for (JSONObject q : rows("help")) b.append("<h3>").append(q.get("question")).append("</h3><p>").append(q.get("answer")).append("</p>");
			// the help screen opens the chat for the first link and closes for the second
			b.append("<p><a href=\"/wap/tmpl/member/login.html\">联系客服</a></p><p><a href=\"/wap/feedback/hezi.html\">问题已解决</a></p>");
		}
		if (st != null) b.append("<h1>").append(st.get("store_name")).append("</h1><p>").append(st.get("store_description")).append("</p>");
		if (sp != null) b.append("<h1>").append(sp.get("special_desc")).append("</h1>").append(special(sp).getJSONArray("goods_list").stream()
				.map(x -> "<p>" + ((JSONObject) x).get("goods_name") + "</p>").collect(Collectors.joining()));
		if (p != null) b.append("<p>").append(p.get("commend_message")).append("</p>");
		if (o != null && o.containsKey("card")) {
			JSONObject c = o.getJSONObject("card");
			b.append("<p>").append(c.get("message")).append("</p><img src=\"").append(upl(c.getString("image"))).append("\"/><audio src=\"").append(upl(c.getString("mp3"))).append("\"></audio>");
		}
		return b.append("</body></html>").toString();
	}

	/** A 16x16 PNG of one colour, picked from the name. */
	static byte[] png(String name) {
		// Here an image path that no upload holds gets a flat colour from the name's hash, not
		// stored picture data.
		int rgb = name.hashCode() & 0x7f7f7f | 0x808080;
		byte[] raw = new byte[16 * (1 + 16 * 3)];
		for (int y = 0; y < 16; y++)
			for (int x = 0; x < 16; x++)
				for (int c = 0; c < 3; c++) raw[y * 49 + 1 + x * 3 + c] = (byte) (rgb >> (16 - 8 * c));
		Deflater d = new Deflater();
		d.setInput(raw);
		d.finish();
		byte[] z = new byte[2048];
		int zl = d.deflate(z);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
		chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(16).putInt(16).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
		chunk(out, "IDAT", Arrays.copyOf(z, zl));
		chunk(out, "IEND", new byte[0]);
		return out.toByteArray();
	}

	static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
		CRC32 crc = new CRC32();
		byte[] t = type.getBytes(StandardCharsets.US_ASCII);
		crc.update(t);
		crc.update(data);
		out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
		out.writeBytes(t);
		out.writeBytes(data);
		out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
	}
}
