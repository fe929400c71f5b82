package com.garlevik.util;

/**
 * Named by LoginActivity for the video ad, which DownLodeUtils fetches; LoginActivity calls
 * nothing on it.
 */
public class AppDownloadMP4Manager {
}
