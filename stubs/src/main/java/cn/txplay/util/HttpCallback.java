/*
 * Stand-in for the maker's helper library cn.txplay.util, written for this project: the same callback
 * as ResponseCallback (onResponse(String) on the main thread) under the name some handlers use.
 */
package cn.txplay.util;

public interface HttpCallback extends ResponseCallback {
}
