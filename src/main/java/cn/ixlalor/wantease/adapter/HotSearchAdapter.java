/*
 * Shows hot search keywords in a RecyclerView and runs a search when one is tapped. The adapter
 * itself is the click listener of every item view: bindSearchHolder stores the row position as the
 * view's tag and sets its text, and onClick reads the tag back, puts that keyword into the hosting
 * HomeSearchActivity's search input and calls its performSearch. The context passed in must
 * therefore be a HomeSearchActivity.
 */
package cn.ixlalor.wantease.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.activity.HomeSearchActivity;

import java.util.List;

/**
 * 热门搜索词adapter
 */
public class HotSearchAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    LayoutInflater inflater;
    Context context;
    List<String> keywords;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindSearchHolder((SearchViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createSearchHolder(viewGroup, viewType);
    }

    public HotSearchAdapter(Context context, List<String> keywords) {
        this.context = context;
        this.keywords = keywords;
        inflater = LayoutInflater.from(context);
    }

    public SearchViewHolder createSearchHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.cv_search_hot_item, parent, false);
        SearchViewHolder vh = new SearchViewHolder(view);
        // Attached once per created view rather than per bind; the position tag tells onClick
        // which keyword was tapped.
        view.setOnClickListener(this);
        return vh;
    }

    public void bindSearchHolder(SearchViewHolder holder, int position) {
        // Set on each bind so a recycled view reports its current position.
        holder.itemView.setTag(position);
        holder.hotText.setText(keywords.get(position));
    }

    @Override
    public int getItemCount() {
        return keywords.size();
    }


    public class SearchViewHolder extends RecyclerView.ViewHolder {
        TextView hotText;

        public SearchViewHolder(View itemView) {
            super(itemView);
            hotText = (TextView) itemView.findViewById(R.id.tv_search_hot);
        }
    }

    @Override
    public void onClick(View v) {
        // The tag holds an Integer, unboxed by this cast; the casts of context below throw
        // ClassCastException for any context that is not a HomeSearchActivity.
        final int position = (int) v.getTag();
        ((HomeSearchActivity)context).searchInput.setText(keywords.get(position));
        ((HomeSearchActivity)context).performSearch();
    }
}
