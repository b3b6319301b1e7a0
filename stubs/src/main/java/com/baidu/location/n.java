/*
 * Stand-in for the location SDK's location mode (com.baidu.location), under the name the app uses.
 */
package com.baidu.location;

public enum n {
	Hight_Accuracy
}
