package com.calneto.whatsappmediarestore.listeners.callbacks;

/**
 * The type of a poster item's thumbnail callback. Nothing calls it yet, so it has no members.
 */
public interface ErrorListener {
}
