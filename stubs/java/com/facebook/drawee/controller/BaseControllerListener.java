package com.facebook.drawee.controller;

/**
 * Stand-in for Fresco's BaseControllerListener: a listener that does nothing on any event, which
 * is all the app passes.
 */
public class BaseControllerListener<INFO> {
}
