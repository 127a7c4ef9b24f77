/*
 * Turns varargs channel ids into a new mutable list.
 */
package com.mindorks.nybus.utils;

import java.util.ArrayList;
import java.util.Arrays;

public class ListUtils {

   public static ArrayList<String> toListOrDefault(String... channelIds) {
       // Calling with no ids yields the single channel "default"; passing a null array throws on
       // length.
       if (channelIds.length == 0) {
           ArrayList<String> list = new ArrayList<>();
           list.add("default");
           return list;
       }
       return new ArrayList<>(Arrays.asList(channelIds));
   }

}
