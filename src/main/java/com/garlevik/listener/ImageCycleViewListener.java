/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package com.garlevik.listener;

public class ImageCycleViewListener {

}
