/*
 * Callback base with do-nothing defaults; subclasses override onSelected or onDismissed as needed.
 */
package com.calneto.whatsappmediarestore.model;

public class SelectionListener {
    public void onSelected(String path){

    }

    public void onDismissed(String cancelled){

    }
}
