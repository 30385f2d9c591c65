package cn.ixlalor.wantease.fragment;

/**
 * Loads the use-scene options of the happy-send filter.
 */
class SceneConditionHandler extends HappyConditionHandler {

    SceneConditionHandler(NewHappySendFragment fragment) {
        // Fills sceneOptions and scenePicker, and sets sceneLoaded.
        super(fragment, fragment.sceneOptions, fragment.scenePicker);
    }

    @Override
    void setLoaded(boolean loaded) {
        fragment.sceneLoaded = loaded;
    }
}
