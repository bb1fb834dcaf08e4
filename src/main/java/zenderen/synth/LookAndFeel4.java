/*
 * Synth look and feel whose construction does two things in order. First it writes interface
 * settings into the options object obtained from Gui. Then it loads the base laf4.xml, followed by
 * one XML file per component type from the classpath. Each load passes a class as resource base,
 * so relative references inside that XML resolve against that class's package; the per-component
 * classes all extend LaF4Painter. The public colour constants and matchcode fields give other code
 * the palette and the matchcode row and header geometry. The matchcode fields are mutable statics
 * shared by the whole application.
 */
package zenderen.synth;

import java.awt.Color;
import java.awt.Font;
import java.text.ParseException;

import javax.swing.SwingConstants;
import javax.swing.plaf.synth.SynthLookAndFeel;

import zenderen.Gui;
import zenderen.synth.laf4.Button;
import zenderen.synth.laf4.CheckBox;
import zenderen.synth.laf4.ComboBox;
import zenderen.synth.laf4.Label;
import zenderen.synth.laf4.Panel;
import zenderen.synth.laf4.PasswordField;
import zenderen.synth.laf4.ScrollBar;
import zenderen.synth.laf4.Slider;
import zenderen.synth.laf4.TabbedPane;
import zenderen.synth.laf4.TextField;
import zenderen.synth.laf4.Tree;

public class LookAndFeel4 extends SynthLookAndFeel {

	private static final long serialVersionUID = -7544475589839475373L;

	// Verzeichnispfade (im classpath des Projekts)
	public static String myMenuImage = "menu_background.jpg";

	// Farben
	public static final Color PD_PRIMARY_LIGHT = new Color(0xB6CED0);
	public static final Color PD_PRIMARY_DARK = new Color(0x526264);
	public static final Color PD_ACCENT_01 = new Color(0xD0C6B8);
	public static final Color PD_ACCENT_02 = new Color(0x8D867C);
	public static final Color PD_ACCENT_03 = new Color(0xFAC7AF);
	public static final Color PD_ACCENT_04 = new Color(0xC9644C);
	public static final Color PD_ACCENT_05 = new Color(0xC5E5CA);
	public static final Color PD_ACCENT_06 = new Color(0x66A182);
	public static final Color PD_ACCENT_07 = new Color(0xEBBAB9);
	public static final Color PD_ACCENT_08 = new Color(0xCD8987);
	public static final Color PD_ACCENT_09 = new Color(0xBAA1A7);
	public static final Color PD_ACCENT_10 = new Color(0x6B4E71);
	public static final Color PD_NEUTRAL_BLACK = new Color(0x000000);
	public static final Color PD_NEUTRAL_DARK = new Color(0x878F99);
	public static final Color PD_NEUTRAL_GREY = new Color(0xD9D9D9);
	public static final Color PD_NEUTRAL_LIGHT = new Color(0xEFEFEF);
	public static final Color PD_NEUTRAL_WHITE = new Color(0xFFFFFF);
	
	// Definition der Matchcode-Positionen

	public static int MATCHCODE_ROW_HEIGHT = 27;
	public static int MATCHCODE_HEADER_HEIGHT = 23;
	public static int MATCHCODE_HEADER_ALIGN = SwingConstants.CENTER;
	/**
	 * Both alternating row colours start as PD_PRIMARY_LIGHT, so matchcode rows look alike until
	 * one of these public fields is reassigned.
	 */
	public static Color firstMatchcodeRow = PD_PRIMARY_LIGHT;
	public static Color secondMatchcodeRow = PD_PRIMARY_LIGHT;
	
	/**
	 * Options are written before any XML is parsed, and parse errors are only logged, so
	 * construction completes even if some component styles fail to load.
	 */
	public LookAndFeel4() {
		System.out.println("[Synth] LookAndFeel4 wird initialisiert:");
		setOptions();
		loadXmlFiles();
	}

	/**
	 * Einstellungen / Optionen für die Oberfläche wie Schriftart
	 */
	private void setOptions() {
		// Mutates the object returned by Gui.getOptions() in place; constructing this look and
		// feel again simply rewrites the same values.
		Gui.getOptions().miniLogin = true;
		Gui.getOptions().enableLafDlg = false;
		String fontToUse = "SourceSansPro_Regular";

		// Input text uses 12 points and toolbar text 10 points, both inside the 8 to 16 range set
		// just below.
		Gui.getOptions().inputFont = new Font(fontToUse, Font.PLAIN, 12);
		Gui.getOptions().toolBarFont = new Font(fontToUse, Font.PLAIN, 10);
		Gui.getOptions().minFontSize = 8;
		Gui.getOptions().maxFontSize = 16;
		Gui.getOptions().password = "PASSWORD_PLACEHOLDER";
	}

	/**
	 * Alle XML-Dateien laden
	 */
	private void loadXmlFiles() {
		// Each file is loaded in its own try block, so a ParseException in one is logged to stderr
		// and the remaining files still load; exceptions other than ParseException are not caught
		// here and leave the constructor.
		try {
			// The stream is looked up through LaF4Painter's class loader with a path from the
			// classpath root, while LookAndFeel4.class is the resource base for relative
			// references inside this base file.
			load(LaF4Painter.class.getClassLoader().getResourceAsStream("synth/laf4.xml"), LookAndFeel4.class);
		} catch (ParseException e) {
			System.err.println("[SYNTH] Could not load: laf4.xml");
		}

		try {
			// From here on the resource base is the painter class matching the file, for example
			// Button.class for button.xml, so paths inside each file resolve against the
			// zenderen.synth.laf4 package.
			load(LaF4Painter.class.getClassLoader().getResourceAsStream("synth/laf4/button.xml"), Button.class);
		} catch (ParseException e) {
			System.err.println("[SYNTH] Could not load: button.xml");
		}

		try {
			load(LaF4Painter.class.getClassLoader().getResourceAsStream("synth/laf4/textfield.xml"), TextField.class);
		} catch (ParseException e) {
			System.err.println("[SYNTH] Could not load: textfield.xml");
		}

		try {
			load(LaF4Painter.class.getClassLoader().getResourceAsStream("synth/laf4/passwordfield.xml"),
					PasswordField.class);
		} catch (ParseException e) {
			System.err.println("[SYNTH] Could not load: passwordfield.xml");
		}

		try {
			load(LaF4Painter.class.getClassLoader().getResourceAsStream("synth/laf4/tabbedpane.xml"), TabbedPane.class);
		} catch (ParseException e) {
			System.err.println("[SYNTH] Could not load: tabbedpane.xml");
		}

		try {
			load(LaF4Painter.class.getClassLoader().getResourceAsStream("synth/laf4/combobox.xml"), ComboBox.class);
		} catch (ParseException e) {
			System.err.println("[SYNTH] Could not load: combobox.xml");
		}

		try {
			load(LaF4Painter.class.getClassLoader().getResourceAsStream("synth/laf4/checkbox.xml"), CheckBox.class);
		} catch (ParseException e) {
			System.err.println("[SYNTH] Could not load: checkbox.xml");
		}

		try {
			load(LaF4Painter.class.getClassLoader().getResourceAsStream("synth/laf4/scrollbar.xml"), ScrollBar.class);
		} catch (ParseException e) {
			System.err.println("[SYNTH] Could not load: scrollbar.xml");
		}

		try {
			load(LaF4Painter.class.getClassLoader().getResourceAsStream("synth/laf4/panel.xml"), Panel.class);
		} catch (ParseException e) {
			System.err.println("[SYNTH] Could not load: panel.xml");
		}

		try {
			load(LaF4Painter.class.getClassLoader().getResourceAsStream("synth/laf4/slider.xml"), Slider.class);
		} catch (ParseException e) {
			System.err.println("[SYNTH] Could not load: slider.xml");
		}

		try {
			load(LaF4Painter.class.getClassLoader().getResourceAsStream("synth/laf4/label.xml"), Label.class);
		} catch (ParseException e) {
			System.err.println("[SYNTH] Could not load: label.xml");
		}

		try {
			load(LaF4Painter.class.getClassLoader().getResourceAsStream("synth/laf4/tree.xml"), Tree.class);
		} catch (ParseException e) {
			System.err.println("[SYNTH] Could not load: tree.xml");
		}
	}
}
