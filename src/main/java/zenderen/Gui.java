/*
 * Keeps one shared, mutable set of interface options; getOptions returns the same instance every
 * time, so a field set by one caller is seen by all.
 */
package zenderen;

import java.awt.Font;

/**
 * Gemeinsame Optionen der Oberfläche
 */
public class Gui {

	private static final Options options = new Options();

	public static Options getOptions() {
		return options;
	}

	public static class Options {
		public boolean debugMessages;
		public boolean miniLogin;
		public boolean enableLafDlg;
		public Font inputFont;
		public Font toolBarFont;
		public int minFontSize;
		public int maxFontSize;
		public String password;
	}
}
