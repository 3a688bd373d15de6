/*
 * Four empty static nested classes that carry no data, told apart only by type.
 */
package com.brivaza.crayringtones2018.utils;

public class Events {
    public static class BaseEvent {
    }

    public static class BrowseCategoriesClickEvent {
    }

    public static class OpenPreviewEvent {
    }

    public static class RingtoneDownloadedEvent {
    }
}
