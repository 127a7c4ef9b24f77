/*
 * Empty utility class that declares no fields or methods.
 */
package com.mindorks.nybus.util;

public class Utils {

}
