/*
 * Handles the reply to a follow request made from HomeFragment. onSuccess2 sets storeFollowed only
 * when a code 200 reply has no login field and its data equals "1". onFinish then either marks the
 * target as followed or calls unfollowStore with the same target. The target is a row of
 * storeHomes picked by storeAdd's position, or the designer header with the follow button. action,
 * storeAdd and designer are fixed at construction and choose which target is used.
 */
package cn.ixlalor.wantease.fragment;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.activity.ReLoginActivity_;
import cn.ixlalor.wantease.base.BaseFragment;
import cn.ixlalor.wantease.entity.DesignerHome;
import cn.ixlalor.wantease.entity.Event;
import cn.ixlalor.wantease.response.StringDataResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

/**
 * Follows a store; action 0 updates a list row, 1 updates the designer header, and a failed
 * attempt calls unfollowStore.
 */
class StoreFollowHandler extends ApiCallback {
    final HomeFragment owner;
    /**
     * Chooses the target in onFinish; values other than 0 and 1 make onFinish do nothing.
     */
    final int action;
    /**
     * Used only when action is 0; its position indexes storeHomes.
     */
    final Event.StoreAdd storeAdd;
    /**
     * Used only when action is 1.
     */
    final DesignerHome designer;

    StoreFollowHandler(HomeFragment homeFragment, int action, Event.StoreAdd storeAdd, DesignerHome designer) {
        super();
        this.owner = homeFragment;
        this.action = action;
        this.storeAdd = storeAdd;
        this.designer = designer;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reset so that only this reply can set it; onFinish reads it after success or failure.
        this.owner.storeFollowed = false;
    }

    @Override
    public void onSuccess2(int statusCode, Header[] headers, String responseString)
    {
        try
        {
            StringDataResponse response = JsonUtils.fromJson(responseString, StringDataResponse.class);
            if (response.getDatas() != null)
            {
                String str = response.getDatas();
                if(response.getCode() == 200)
                {
                    // A login field in the reply means the session expired; the user is sent to
                    // log in again and storeFollowed stays false.
                    if(response.getLogin()!=null)
                    {
                        ReLoginActivity_.intent(this.owner.getActivity()).extra("backType", 0).start();
                    }
                    else
                    {
                         // Any data other than "1" counts as not followed.
                         if(str.equals("1"))
                         {
                            this.owner.storeFollowed = true;
                         }
                    }
                }
            }
        }
        catch (Exception e)
        {
            // Parse errors are logged; storeFollowed stays false, so onFinish takes the unfollow
            // branch.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable)
    {
        BaseFragment.handleError(throwable);
    }

    @Override
    public void onFinish()
    {
        super.onFinish();
        if (this.owner.storeFollowed)
        {
            switch (this.action)
            {
            case 0:
                this.owner.storeHomes.get(this.storeAdd.getPosition()).setStore_state(1);
                // The adapter is notified after the model change so the row redraws.
                this.owner.storeAdapter.notifyDataSetChanged();
                break;
            case 1:
                // The designer's state is set as a string, unlike the list row's int, and the
                // button text and colour are changed directly.
                this.designer.setStore_state("1");
                this.owner.followButton.setText("已关注");
                this.owner.followButton.setTextColor(this.owner.getActivity().getResources().getColor(R.color.color_666666));
                break;
            default:
                break;
            }
        }
        else
        {
            // On failure unfollowStore is called with the same arguments.
            switch (this.action)
            {
            case 0:
                // storeAdd is passed for action 0 and designer for action 1, with the other
                // argument null.
                this.owner.unfollowStore(storeAdd,null,0);
                break;
            case 1:
                this.owner.unfollowStore(null,this.designer,1);
                break;
            default:
                break;
            }
        }
    }
}
