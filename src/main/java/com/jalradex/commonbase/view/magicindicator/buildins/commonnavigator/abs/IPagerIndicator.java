package com.jalradex.commonbase.view.magicindicator.buildins.commonnavigator.abs;

/**
 * A mark under the selected title.
 */
public interface IPagerIndicator {
}
