/*
 * Feeds home-screen products to an adapter view as an endlessly repeating sequence, and also
 * serves as the view factory for a ViewSwitcher. getCount reports a huge count for a non-empty
 * list, and getItem wraps any position back into the list with a modulo. getView inflates the
 * given layout, keeps a ProductHomeHolder in the tag and loads the product picture. makeView
 * builds the black CardView, filling its parent, that the ViewSwitcher asks for.
 */
package cn.ixlalor.wantease.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ViewSwitcher;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.entity.ProductHome;
import cn.ixlalor.wantease.utils.image.FrescoImageLoader;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class ProductHomeAdapter extends BaseAdapter implements ViewSwitcher.ViewFactory {
    private Context context;
    private int layoutId;
    private List<ProductHome> products;
    int gridColumns;

    @Override
    public View makeView() {
        // A ViewSwitcher calls this for each child it creates, and each call returns a new card.
        CardView card = new CardView(context);
        card.setBackgroundColor(Color.BLACK);
        card.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return card;
    }

    public ProductHomeAdapter(Context context, int layoutId, List<ProductHome> products) {
        this.layoutId = layoutId;
        this.products = products;
        this.context = context;
    }

    @Override
    public int getCount() {
        // Reports a near-endless count (none while the list is empty) so the list can keep
        // scrolling; getItem maps every position back into the real list.
        return products.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public Object getItem(int position) {
        // The position wraps around the list. With 3 products, position 7 gives 7 % 3 = 1, the
        // second product. An empty list would divide by zero here, and getCount prevents that by
        // reporting no items.
        position = position % products.size();
        return products.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The raw, unwrapped position is used as the id, so repeated showings of one product get
        // different ids.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProductHome data = (ProductHome) getItem(position);

        ProductHomeHolder holder;
        if (convertView == null) {
            // The view is inflated without a parent, so the inflater does not apply the layout
            // root's own layout params.
            convertView = LayoutInflater.from(context).inflate(layoutId, null);
            holder = new ProductHomeHolder(convertView);
            convertView.setTag(holder);
        } else
            holder = (ProductHomeHolder) convertView.getTag();

        // The image is loaded on every call, so a recycled view switches to the wrapped position's
        // product.
        FrescoImageLoader.displayImage(holder.image, data.getGoods_image());
        return convertView;
    }


    static class ProductHomeHolder {
        SimpleDraweeView image;

        public ProductHomeHolder(View view) {
            image = ((SimpleDraweeView) view.findViewById(R.id.sdv_new_items_pic));
        }
    }
}
