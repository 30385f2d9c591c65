/*
 * RecyclerView adapter for home product cards: each card shows a picture sized from the screen
 * width, the goods name and a yen price. onCreateViewHolder and onBindViewHolder hand off to the
 * public createHolder and bindHolder, which inflate one fixed layout and fill it from the product
 * at the bound position.
 */
package cn.ixlalor.wantease.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.entity.ProductHome;
import cn.ixlalor.wantease.utils.ScreenLayoutUtils;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.utils.image.FrescoImageLoader;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class ProductHomeAdapter2 extends RecyclerView.Adapter {
    private LayoutInflater inflater;
    private List<ProductHome> products;
    private Activity activity;
    private View.OnClickListener clickListener;

    public ProductHomeAdapter2(Activity activity, List<ProductHome> products) {
        inflater = LayoutInflater.from(activity);
        this.products = products;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type i is ignored, so every row uses the same layout.
        return createHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because createHolder only returns a ProductHolder.
        bindHolder((ProductHolder) viewHolder, i);
    }

    @Override
    public int getItemCount() {
        // Reads the list passed in at construction; changes to that list show only after a notify
        // call.
        return products.size();
    }

    public ProductHolder createHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.home_new_gallary_item, viewGroup, false);
        return new ProductHolder(view);
    }

    public void bindHolder(ProductHolder holder, int i) {
        ProductHome product =products.get(i);

        //设置条目大小
        ViewGroup.LayoutParams layoutParams = holder.picture.getLayoutParams();
        // This adapter keeps the Activity itself, so no context cast is needed, unlike the list
        // adapters.
        ScreenLayoutUtils.sizeWidthDiv4SquareThird(activity, layoutParams);
        holder.picture.setLayoutParams(layoutParams);

        FrescoImageLoader.displayImage(holder.picture, product.getGoods_image());
        TextViewUtils.setTextSafely(holder.name, product.getGoods_name());
        // Note the space after the sign: a price of 8 reads ¥ 8.
        TextViewUtils.setTextSafely(holder.price, "¥ " + product.getGoods_price());

        afterBind(holder, product,i);
    }
    private void afterBind(ProductHolder holder,ProductHome product,int i){
    }

    public class ProductHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView picture;
        TextView name;
        TextView price;

        public ProductHolder(View view) {
            super(view);
            picture = (SimpleDraweeView) view.findViewById(R.id.sdv_new_items_pic);
            name = (TextView) view.findViewById(R.id.tv_item_name);
            price = (TextView) view.findViewById(R.id.tv_item_price);
        }
    }
}
