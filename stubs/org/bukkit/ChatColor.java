// Bukkit API stand-in.
package org.bukkit;

public enum ChatColor {
	/**
	 * No colour constants, unlike Bukkit's ChatColor.
	 */
	;

	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		char[] b = textToTranslate.toCharArray();
		for(int i = 0; i < b.length - 1; i++) {
			char code = Character.toLowerCase(b[i + 1]);
			if(b[i] == altColorChar && "0123456789abcdefklmnor".indexOf(code) > -1) {
				b[i] = '\u00a7';
				b[i + 1] = code;
			}
		}
		return new String(b);
	}
}
