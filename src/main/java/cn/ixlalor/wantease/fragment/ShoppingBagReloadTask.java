/*
 * Loads the cart data by calling loadCartData on the generated shopping bag fragment.
 */
package cn.ixlalor.wantease.fragment;

class ShoppingBagReloadTask implements Runnable {
    final ShoppingBagFragment_ fragment;

    ShoppingBagReloadTask(ShoppingBagFragment_ shoppingBagFragment_) {
        this.fragment = shoppingBagFragment_;
    }

    @Override
    public void run() {
        this.fragment.loadCartData();
    }
}
