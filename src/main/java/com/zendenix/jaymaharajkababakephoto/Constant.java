package com.zendenix.jaymaharajkababakephoto;

/**
 * The picked colour and the style that Method.setColorTheme chose for it.
 */
class Constant {
    static int color;
    static int theme;
}
