package cn.ixlalor.wantease.fragment;

/**
 * Loads the age options of the happy-send filter.
 */
class AgeConditionHandler extends HappyConditionHandler {

    AgeConditionHandler(NewHappySendFragment fragment) {
        // Fills oldOptions and oldPicker, the age list and wheel.
        super(fragment, fragment.oldOptions, fragment.oldPicker);
    }

    @Override
    void setLoaded(boolean loaded) {
        fragment.oldLoaded = loaded;
    }
}
