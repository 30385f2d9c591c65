/*
 * Message box screen: for a logged-in user it asks OrderApi for the message counts and passes a
 * callback that holds this activity. It also opens the add-friend, send-message, common-question
 * and contact-service screens from its rows.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.c.OrderApi;
import cn.ixlalor.wantease.api.RemoteApiImpl;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.utils.preferences.UserPrefs;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_messagebox)
public class MessageBoxActivity extends BaseActivity {

    @ViewById
    TextView systemNumView,friendNumView;

    OrderApi messageUploader;
    boolean hasLoaded;

    int friendCount = 0,systemCount = 0;

    @AfterViews
    void afterViews(){
        messageUploader = new RemoteApiImpl();

        // Skips the request when no one is logged in, because the request needs
        // getCurrentUser().getKey().
        if(UserPrefs.isLoggedIn(this)){
            loadMessageCounts();
        }

    }

    private void loadMessageCounts() {
        messageUploader.fetchMessageCount(
                this,
                getCurrentUser().getKey(),
                new MessageBoxLoadCallback(this));
    }

    /**
     * Each row starts its target through that activity's intent builder without extras; back
     * closes this screen.
     */
    @Click({R.id.ib_back,R.id.rl_add_friend,R.id.rl_message_send,R.id.rl_common_question,R.id.rl_contact_service})
    void onButtonClick(View v){
        switch (v.getId()){
            case R.id.ib_back:
                finish();
                break;
            case R.id.rl_add_friend:
                AddFriendActivity_.intent(this).start();
                break;
            case R.id.rl_message_send:
                SystemSendActivity_.intent(this).start();
                break;
            case R.id.rl_common_question:
                CommonQuestionActivity_.intent(this).start();
                break;
            case R.id.rl_contact_service:
                ContactServiceActivity_.intent(this).start();
                break;
        }
    }

}
