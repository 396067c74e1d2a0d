/*
 * Converts &-prefixed colour codes in text into chat colour codes.
 */
package me.fenretro.rockpaperscissors.utils;

import org.bukkit.ChatColor;

public class ColorTranslate {
	
	public static ColorTranslate
			ct = new ColorTranslate();
	
	public String cc(String s) {
		return ChatColor.translateAlternateColorCodes('&', s);
	}
}
