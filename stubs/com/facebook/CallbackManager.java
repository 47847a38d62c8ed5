/*
 * Stand-in for the Facebook SDK's CallbackManager (a sign-in service, not rebuilt here): the
 * stand-in login answers its callback directly, so no activity result is ever handled here.
 */
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new CallbackManager() {
                @Override
                public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                    return false;
                }
            };
        }
    }
}
