package cn.ixlalor.wantease.weiget.PictureView.tag;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One label on a photo: its text, kind, which way it points, and its anchor point as a fraction
 * of the photo's side; the margins place its view while it is shown.
 */
public class TagInfo {

    /**
     * Kind of label; toString gives the name the server uses (brand, price, place).
     */
    public enum Type {
        Undefined("品牌"), Exists("价格"), CustomPoint("地点");

        private final String serverName;

        Type(String serverName) {
            this.serverName = serverName;
        }

        @Override
        public String toString() {
            return serverName;
        }
    }

    /**
     * Side the label grows to from its point; toString gives "left" or "right".
     */
    public enum Direction {
        Left("left"), Right("right");

        private final String text;

        Direction(String text) {
            this.text = text;
        }

        @Override
        public String toString() {
            return text;
        }
    }

    public long bid;
    public String bname;
    public Type type = Type.Undefined;
    /**
     * This may stay null, in which case getjson leaves direct out.
     */
    public Direction direct;
    public double pic_x;
    public double pic_y;
    public int leftMargin;
    public int topMargin;
    public int rightMargin;
    public int bottomMargin;

    public JSONObject getjson() {
        JSONObject jo = new JSONObject();
        try {
            jo.put("bid", bid);
            jo.put("bname", bname);
            // The constant's name is stored rather than its server name, so getInstance can read
            // it back with valueOf. The margins are not stored.
            jo.put("type", type.name());
            if (direct != null) {
                jo.put("direct", direct.name());
            }
            jo.put("pic_x", pic_x);
            jo.put("pic_y", pic_y);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo;
    }

    /**
     * Fills this tag from an object written by getjson and returns it.
     */
    public TagInfo getInstance(JSONObject jo) {
        bid = jo.optLong("bid");
        bname = jo.optString("bname");
        // A missing type falls back to Undefined. An unknown name, here or in direct, throws
        // IllegalArgumentException.
        type = Type.valueOf(jo.optString("type", Type.Undefined.name()));
        if (jo.has("direct")) {
            direct = Direction.valueOf(jo.optString("direct"));
        }
        // A missing coordinate reads as NaN, and a missing bid as 0.
        pic_x = jo.optDouble("pic_x");
        pic_y = jo.optDouble("pic_y");
        return this;
    }
}
