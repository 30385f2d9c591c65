/*
 * Declares an empty public class with only its default constructor.
 */
package cn.ixlalor.wantease.adapter;

public class EmptyPlaceholder {

}
