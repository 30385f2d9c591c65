/*
 * Single-method callback through which code hands back an Integer count.
 */
package cn.ixlalor.wantease.b;

public interface IntegerCallback {
    void onResult(Integer count);
}
