/*
 * Turns the color stored in Constant.color into a style resource id and writes it to
 * Constant.theme, which MainActivity then passes to setTheme before inflating its layout.
 */
package com.zendenix.jaymaharajkababakephoto;

import android.graphics.Color;

/**
 * Holds no state of its own, so each call works only through the static Constant fields. That is
 * why MainActivity can create a throwaway instance just to call it.
 */
class Method {

    /**
     * Chooses the style by exact int match only. For example, Constant.color equal to Color.BLACK
     * gives AppTheme_black, and a color one unit off any listed value gives the default.
     */
    public void setColorTheme(){
        // Case labels are compile-time int constants, so each added color must be a distinct int;
        // a repeated value fails to compile.
        switch (Constant.color){
            case Color.BLACK:
                Constant.theme = R.style.AppTheme_black;
                break;
            case -769226:   //Red
                Constant.theme = R.style.AppTheme_red;
                break;
            case -12627531:   //Indigo
                Constant.theme = R.style.AppTheme_blue;
                break;
            case -11751600:   //Green
                Constant.theme = R.style.AppTheme_green;
                break;
            case -10453621:   //Blue Grey
                Constant.theme = R.style.AppTheme_gray;
                break;
            case -16728876:   //Cyan
                Constant.theme = R.style.AppTheme_cyan;
                break;
            case -6381922:   //Grey
                Constant.theme = R.style.AppTheme_grey;
                break;
            case -5317:   //Yellow
                Constant.theme = R.style.AppTheme_yellow;
                break;
            case -6543440:   //Purple
                Constant.theme = R.style.AppTheme_darpink;
                break;
            case -10011977:   //Deep Purple
                Constant.theme = R.style.AppTheme_violet;
                break;
            case -16537100: //skyblue
                Constant.theme = R.style.AppTheme_skyblue;
                break;
            case -43230:    //Deep_Orange
                Constant.theme = R.style.AppTheme_dorange;
                break;
            case -14575885:   //Blue
                Constant.theme = R.style.AppTheme_bluee;
                break;
            case -16738680:   //Teal
                Constant.theme = R.style.AppTheme_teal;
                break;
            case -7617718:   //Light Green
                Constant.theme = R.style.AppTheme_lgreen;
                break;
            case -3285959:   //Lime
                Constant.theme = R.style.AppTheme_lime;
                break;
            case -16121:   //Amber
                Constant.theme = R.style.AppTheme_amber;
                break;
            case -26624:   //Orange
                Constant.theme = R.style.AppTheme_orange;
                break;
            case -8825528:   //Brown
                Constant.theme = R.style.AppTheme_brown;
                break;
            case -1499549:   //Pink
                Constant.theme = R.style.AppTheme_pink;
                break;
            // Covers any color without its own case, so Constant.theme is always assigned by the
            // time this method returns.
            default:
                Constant.theme = R.style.AppTheme;
                break;
        }

    }
}
