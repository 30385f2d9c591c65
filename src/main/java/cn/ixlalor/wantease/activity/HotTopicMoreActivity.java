/*
 * Lists hot topics and opens one on tap. afterViews binds the adapter to topics and requests the
 * whole list once, appending on success. A row tap passes that topic's class_id to
 * HotTopicDetailActivity_. Both ways back return result code 1 through one shared intent: the
 * on-screen button adds isBack, and the system Back adds isFinish.
 */
package cn.ixlalor.wantease.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.adapter.HotTopicAdapter;
import cn.ixlalor.wantease.api.MallApiImpl;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.entity.entities.HotTopics;
import cn.ixlalor.wantease.response.HotTopicsMoreResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ViewById;
import org.apache.http.Header;

/**
 * 更多热门话题: the list of hot topics; a tap opens the topic's moments.
 */
@EActivity(R.layout.activity_hot_topic_more)
public class HotTopicMoreActivity extends BaseActivity {

    @ViewById(R.id.lv_hot_topic)
    ListView listView;

    private HotTopicAdapter adapter;
    /**
     * Row positions from item clicks index into this list; that holds because the adapter shows
     * this same instance.
     */
    List<HotTopics> topics = new ArrayList<HotTopics>();
    /**
     * Created once and reused; each back path only adds its own flag before setResult.
     */
    private Intent resultIntent = new Intent();

    @AfterViews
    void afterViews() {
        adapter = new HotTopicAdapter(this, topics);
        listView.setAdapter(adapter);
        new MallApiImpl().fetchMoreHotTopics(this, new ApiCallback() {
            @Override
            public void onSuccess2(int statusCode, Header[] headers, String content) {
                try {
                    HotTopicsMoreResponse response = JsonUtils.fromJson(content, HotTopicsMoreResponse.class);
                    if (response.getDatas() != null) {
                        // Rows are added only for code 200 with no error text; null datas, or
                        // another code without error text, changes nothing and shows nothing.
                        if (response.getCode() == 200 && response.getDatas().getError() == null) {
                            topics.addAll(response.getDatas().getHot_topics());
                            adapter.notifyDataSetChanged();
                        } else if (response.getDatas().getError() != null) {
                            ToastUtils.showShort(response.getDatas().getError());
                        }
                    }
                } catch (Exception e) {
                    // Parse failures and a null topic list end here, leaving the list as it was.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String content, Throwable error) {
                BaseActivity.handleError(error);
            }
        });
    }

    @ItemClick(R.id.lv_hot_topic)
    void onTopicClick(int position) {
        // For example, a tap on row 2 sends the class_id of topics.get(2), which the detail screen
        // reads into classId.
        HotTopicDetailActivity_.intent(this).extra("class_id", topics.get(position).getClass_id()).start();
    }

    /**
     * Result 1 with isBack tells the splash screen to go on to the main screen.
     */
    @Click(R.id.ll_back)
    void onBackClick(View view) {
        resultIntent.putExtra("isBack", true);
        // Set before finish so the caller receives code 1 with isBack.
        setResult(1, resultIntent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Set before super.onBackPressed, which finishes the screen; the caller then sees isFinish
        // rather than isBack.
        resultIntent.putExtra("isFinish", true);
        setResult(1, resultIntent);
        super.onBackPressed();
    }
}
