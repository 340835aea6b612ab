package com.ironsource.mediationsdk.logger;

/**
 * Stand-in for the IronSource SDK's error: why a load or show failed.
 */
public class IronSourceError {
    private final String message;

    public IronSourceError(String message) {
        this.message = message;
    }

    public String getErrorMessage() {
        return message;
    }

    @Override
    public String toString() {
        return message;
    }
}
