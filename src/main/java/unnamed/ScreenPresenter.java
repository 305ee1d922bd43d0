/*
 * Keeps nothing from the context it is given and has no members.
 */
package unnamed;

import android.content.Context;

/**
 * The screen's ui state, built on the application context (BaseActivity.getUiState()).
 */
public class ScreenPresenter {
    public ScreenPresenter(Context context) {
    }
}
