package cn.ixlalor.wantease.fragment;

import cn.ixlalor.wantease.base.BaseFragment;
import cn.ixlalor.wantease.entity.HappyChooseCondition;
import cn.ixlalor.wantease.response.HappyChooseConditionResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;
import cn.ixlalor.wantease.weiget.ScrollerNumberPicker;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * Loads the options of one happy-send filter into its option list and picker wheel. The five
 * filters (price, relationship, sex, age, scene) differ only in the list, the picker and the
 * loaded flag, which the subclasses supply.
 */
abstract class HappyConditionHandler extends ApiCallback {

    final NewHappySendFragment fragment;
    /**
     * This is the fragment's own list, so clearing and filling it here changes what the fragment
     * sees.
     */
    final List<HappyChooseCondition> options;
    final ScrollerNumberPicker picker;

    HappyConditionHandler(NewHappySendFragment fragment, List<HappyChooseCondition> options,
            ScrollerNumberPicker picker) {
        this.fragment = fragment;
        this.options = options;
        this.picker = picker;
    }

    abstract void setLoaded(boolean loaded);

    @Override
    public void onStart() {
        super.onStart();
        // Marked not loaded while the request runs; the flag stays false if the reply fails or is
        // rejected.
        setLoaded(false);
    }

    @Override
    public void onSuccess2(int i, Header[] headers, String s) {
        try {
            HappyChooseConditionResponse response = JsonUtils.fromJson(s, HappyChooseConditionResponse.class);
            if (response.getDatas() != null && response.getCode() == 200) {
                // Set only for a code 200 reply with a body.
                setLoaded(true);
                // Cleared first, so a repeated load replaces the options instead of appending to
                // them.
                options.clear();
                options.addAll(response.getDatas());
                // The wheel reports hps_value_id as the value and shows attr_value_name.
                List<String> ids = new ArrayList<>();
                List<String> names = new ArrayList<>();
                for (HappyChooseCondition condition : options) {
                    ids.add(condition.getHps_value_id());
                    names.add(condition.getAttr_value_name());
                }
                // ids and names are built in one pass, so index i in each belongs to the same
                // option.
                picker.setData(ids, names);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
        BaseFragment.handleError(throwable);
    }
}
