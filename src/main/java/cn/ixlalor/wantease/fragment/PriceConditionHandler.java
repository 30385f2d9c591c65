package cn.ixlalor.wantease.fragment;

/**
 * Loads the price options of the happy-send filter.
 */
class PriceConditionHandler extends HappyConditionHandler {

    PriceConditionHandler(NewHappySendFragment fragment) {
        // Fills priceOptions and pricePicker, and sets priceLoaded.
        super(fragment, fragment.priceOptions, fragment.pricePicker);
    }

    @Override
    void setLoaded(boolean loaded) {
        fragment.priceLoaded = loaded;
    }
}
