/*
 * Tag view built from the tag_view_left layout: the constructor inflates it into this view, binds
 * the child views the base class needs and starts the icon animation before any TagInfo is set.
 */
package cn.ixlalor.wantease.weiget.PictureView.tag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixlalor.wantease.R;

public class TagViewLeft extends TagView {

    public TagViewLeft(Context context) {
        this(context,null);
    }

    public TagViewLeft(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.tag_view_left, this);
        tagText = (TextView) findViewById(R.id.text);
        // 178 of 255 leaves the label background about 70% opaque.
        tagText.getBackground().setAlpha(178);
        tagText.setVisibility(View.VISIBLE);
        blackIconOne = (ImageView) findViewById(R.id.blackIcon1);
        blackIconTwo = (ImageView) findViewById(R.id.blackIcon2);
        brandIconView = (ImageView) findViewById(R.id.brandIcon);
        geoIconView = (ImageView) findViewById(R.id.geoIcon);
        // refreshTag keeps this on brandIconView, the icon it shows.
        currentIcon = brandIconView;
        // tagInfo is still null here, so only the animations start; the label text arrives with
        // setData.
        refreshTag();
    }

}
