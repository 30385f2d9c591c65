package cn.ixlalor.wantease.fragment;

/**
 * Loads the sex options of the happy-send filter.
 */
class GenderConditionHandler extends HappyConditionHandler {

    GenderConditionHandler(NewHappySendFragment fragment) {
        // Fills sexOptions and sexPicker, and sets sexLoaded.
        super(fragment, fragment.sexOptions, fragment.sexPicker);
    }

    @Override
    void setLoaded(boolean loaded) {
        fragment.sexLoaded = loaded;
    }
}
