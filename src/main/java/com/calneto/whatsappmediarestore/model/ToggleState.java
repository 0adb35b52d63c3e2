/*
 * Immutable wrapper holding one enabled flag, fixed at construction and read through isEnabled.
 */
package com.calneto.whatsappmediarestore.model;

public class ToggleState {
    private boolean enabled;

    public ToggleState(boolean enabled){
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return this.enabled;
    }
}
