/*
 * Declares one callback, prepareToPreview, with no arguments for implementers.
 */
package com.brivaza.crayringtones2018.model;

public interface PrePreviewListener {

    void prepareToPreview();
}
