/*
 * Holds one mutable static count shared across the whole process.
 */
package com.example.ailpro.options;

import java.io.Serializable;

public final class Counter implements Serializable{
    public static int count = 0;

}
