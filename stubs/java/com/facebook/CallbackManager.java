// Stand-in for the Facebook SDK's CallbackManager (com.facebook.CallbackManager): no Facebook login is ever in progress, so no activity result is Facebook's.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {

    /** True when the result belonged to a Facebook login and was handled. */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
