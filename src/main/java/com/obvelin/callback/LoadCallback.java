/*
 * Declares one no-argument method that an implementer runs when completion is signalled.
 */
package com.obvelin.callback;

public interface LoadCallback
{
    void onComplete();
}
