package cn.ixlalor.wantease.fragment;

/**
 * Loads the relationship options of the happy-send filter.
 */
class RelationConditionHandler extends HappyConditionHandler {

    RelationConditionHandler(NewHappySendFragment fragment) {
        // Fills relationshipOptions and relationshipPicker, and sets relationshipLoaded.
        super(fragment, fragment.relationshipOptions, fragment.relationshipPicker);
    }

    @Override
    void setLoaded(boolean loaded) {
        fragment.relationshipLoaded = loaded;
    }
}
