/*
 * Declares an empty class with no fields or methods of its own.
 */
package cn.ixlalor.wantease.entity;

public class HappyGoods {
}
