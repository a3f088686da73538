package com.telvivo.creationlibrary;

/**
 * Told when the creation manager has the picked image in place.
 */
public interface CreationCallback {
    /**
     * Called only after a successful copy, and only while a listener is set.
     */
    void onComplete();
}
