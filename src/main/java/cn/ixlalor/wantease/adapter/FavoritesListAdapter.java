/*
 * Lists favorite categories in a ListView, each row showing a name and a square avatar image sized
 * from the screen. getView reuses recycled rows through the holder kept in the row's tag. On every
 * call it rebinds the text, the size and the image. getItem delegates to getFavorite, and each
 * item id is just its position.
 */
package cn.ixlalor.wantease.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.entity.entities.Favorites;
import cn.ixlalor.wantease.utils.ScreenLayoutUtils;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.utils.image.FrescoImageLoader;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class FavoritesListAdapter extends BaseAdapter {

    /**
     * getView casts this to Activity for sizing, so it must be an Activity.
     */
    Context context;
    LayoutInflater inflater;
    List<Favorites> favorites;

    @Override
    public Object getItem(int position) {
        return getFavorite(position);
    }

    public FavoritesListAdapter(Context context, List<Favorites> favorites) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.favorites = favorites;
    }


    @Override
        public int getCount() {
            return favorites.size();
        }

        public Favorites getFavorite(int position) {
            return favorites.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Because the id is the position, ids change whenever items shift in the list.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FavoritesHolder holder;
            // Child views are looked up once per inflated row and cached in the holder.
            if (convertView == null) {
                holder = new FavoritesHolder();
                convertView = inflater.inflate(R.layout.lv_pop_listview_item, parent, false);
                holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
                holder.avatar = (SimpleDraweeView) convertView.findViewById(R.id.sdv_avatar);
                convertView.setTag(holder);
            } else {
                holder = (FavoritesHolder) convertView.getTag();
            }
            Favorites favorites = this.favorites.get(position);
            TextViewUtils.setTextSafely(holder.nameText, favorites.getFavorites_class_name());
            ViewGroup.LayoutParams layoutParams = holder.avatar.getLayoutParams();
            // The square size is set again on every bind, even for reused rows whose params
            // already have it.
            ScreenLayoutUtils.sizeWidthDiv6Square((Activity) context, layoutParams);
            holder.avatar.setLayoutParams(layoutParams);
            FrescoImageLoader.displayImage(holder.avatar, favorites.getFavorites_img());
            return convertView;
        }

        public class FavoritesHolder {
            TextView nameText;
            SimpleDraweeView avatar;
        }



}
