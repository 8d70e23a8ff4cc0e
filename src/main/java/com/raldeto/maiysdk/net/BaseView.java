package com.raldeto.maiysdk.net;

/**
 * Marker of a contract's view.
 */
public interface BaseView {
}
