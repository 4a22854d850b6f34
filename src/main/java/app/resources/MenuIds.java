/*
 * Holds one int compile-time constant, toolbar_menu, equal to 2131558400.
 */
package app.resources;

public final class MenuIds {

    public static final int toolbar_menu = 2131558400;
}
