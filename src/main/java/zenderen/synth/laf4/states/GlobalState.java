/*
 * Static drawing helpers and colours for the default style: border, background, hotkey-bar button
 * background, matchcode table background, and table header background and border. Each method
 * takes a rounded flag; rounded shapes use the arc from LaF4Painter.getArc(context). The border
 * methods switch on antialiasing and a 1-pixel stroke on the given Graphics, and those settings
 * remain afterwards. Fill methods set only the colour. TextField calls drawBackground and
 * drawBorder for text fields. The getters let other code reuse some of these colours.
 */
package zenderen.synth.laf4.states;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.plaf.synth.SynthContext;
import javax.swing.plaf.synth.SynthPainter;

import zenderen.synth.LaF4Painter;
import zenderen.synth.LookAndFeel4;

/**
 * Drawings/Colors of the state [GLOBAL]
 */
public class GlobalState extends SynthPainter {

	/**
	 * Colours are copied from LookAndFeel4 constants when the class loads.
	 */
	private static Color GLOBAL_BORDERLINE = LookAndFeel4.PD_PRIMARY_DARK;
	private static Color GLOBAL_BACKGROUND = LookAndFeel4.PD_NEUTRAL_WHITE;
	private static Color GLOBAL_HOTKEYBARBUTTONBACKGROUND = LookAndFeel4.PD_PRIMARY_DARK;
	private static Color GLOBAL_TABLE_HEADER_BORDER = LookAndFeel4.PD_PRIMARY_DARK;
	private static Color GLOBAL_TABLE_HEADER_BACKGROUND = LookAndFeel4.PD_NEUTRAL_WHITE;
	private static Color GLOBAL_MATCHCODE_TABLE_BACKGROUND = LookAndFeel4.PD_NEUTRAL_LIGHT;

	public static void drawBorder(SynthContext context, Graphics g, int x, int y, int w, int h, boolean rounded) {
		// Rounded or square, the outline stays inside the area: w-1 and h-1 put the right and
		// bottom edges on the last pixel column and row.
		Graphics2D g2 = (Graphics2D) g;
		int arc = LaF4Painter.getArc(context);
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2.setStroke(new BasicStroke(1));
		g2.setColor(GLOBAL_BORDERLINE);
		if (rounded) { g2.drawRoundRect(x, y, w-1, h-1, arc, arc); }
		else         { g2.drawRect(x, y, w-1, h-1); }
	}

	public static void drawBackground(SynthContext context, Graphics g, int x, int y, int w, int h, boolean rounded) {
		Graphics2D g2 = (Graphics2D) g;
		int arc = LaF4Painter.getArc(context);
		// Unlike the other fills, this one covers the full w by h with no inset, so it also paints
		// under the border, which is drawn afterwards.
		g2.setColor(GLOBAL_BACKGROUND);
		if (rounded) { g2.fillRoundRect(x, y, w, h, arc, arc); }
		else         { g2.fillRect(x, y, w, h); }
	}

	public static void drawHotkeyBarButtonBackground(SynthContext context, Graphics g, int x, int y, int w, int h, boolean rounded) {
		Graphics2D g2 = (Graphics2D) g;
		int arc = LaF4Painter.getArc(context);
		g2.setColor(GLOBAL_HOTKEYBARBUTTONBACKGROUND);
		// Rounded fill is inset one pixel at top and left; e.g. x=0, w=50 covers columns 1..49.
		// The square fill covers 0..48.
		if (rounded) { g2.fillRoundRect(x+1, y+1, w-1, h-1, arc, arc); }
		else         { g2.fillRect(x, y, w-1, h-1); }
	}

	public static void drawMatchcodeTableBackground(SynthContext context, Graphics g, int x, int y, int w, int h, boolean rounded) {
		Graphics2D g2 = (Graphics2D) g;
		int arc = LaF4Painter.getArc(context);
		// Same inset geometry as the hotkey-bar fill, in the matchcode table colour.
		g2.setColor(GLOBAL_MATCHCODE_TABLE_BACKGROUND);
		if (rounded) { g2.fillRoundRect(x+1, y+1, w-1, h-1, arc, arc); }
		else         { g2.fillRect(x, y, w-1, h-1); }
	}

	public static void drawTableHeaderBackground(SynthContext context, Graphics g, int x, int y, int w, int h, boolean rounded) {
		Graphics2D g2 = (Graphics2D) g;
		int arc = LaF4Painter.getArc(context);
		// Same inset geometry as the other fills, in the table header colour.
		g2.setColor(GLOBAL_TABLE_HEADER_BACKGROUND);
		if (rounded) { g2.fillRoundRect(x+1, y+1, w-1, h-1, arc, arc); }
		else         { g2.fillRect(x, y, w-1, h-1); }
	}

	public static void drawTableHeaderBorder(SynthContext context, Graphics g, int x, int y, int w, int h, boolean rounded) {
		Graphics2D g2 = (Graphics2D) g;
		int arc = LaF4Painter.getArc(context);
		// Same outline geometry and settings as drawBorder, in the table header border colour.
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2.setStroke(new BasicStroke(1));
		g2.setColor(GLOBAL_TABLE_HEADER_BORDER);
		if (rounded) { g2.drawRoundRect(x, y, w-1, h-1, arc, arc); }
		else         { g2.drawRect(x, y, w-1, h-1); }
	}


	/**
	 * GLOBAL_BACKGROUND
	 */
	public static Color getBackground(){
		// The plain background colour used by drawBackground.
		return GLOBAL_BACKGROUND;
	}

	public static Color getBorder(){
		// The outline colour used by drawBorder.
		return GLOBAL_BORDERLINE;
	}

	public static Color getMatchcodeTableBackground() {
		return GLOBAL_MATCHCODE_TABLE_BACKGROUND;
	}

	public static Color getTableHeaderBackground(){
		return GLOBAL_TABLE_HEADER_BACKGROUND;
	}
}
