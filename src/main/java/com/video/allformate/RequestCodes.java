/*
 * Keeps request codes in one place, so the screens that ask for permissions and the result
 * handlers that check them use the same value.
 */
package com.video.allformate;

public final class RequestCodes {
    private RequestCodes() {
    }

    public static final class PermissionRequest {
        /** The request code of the storage, camera and audio permission prompt. */
        public static final int STORAGE = 100;

        private PermissionRequest() {
        }
    }
}
