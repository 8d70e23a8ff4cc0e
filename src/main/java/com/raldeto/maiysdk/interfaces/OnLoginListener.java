/*
 * An empty interface: it declares no methods, so implementing it adds no obligations.
 */
package com.raldeto.maiysdk.interfaces;

public interface OnLoginListener {
}
