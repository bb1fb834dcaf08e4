/*
 * Static drawing helpers for disabled components: a filled background and a one-pixel border in
 * one accent colour. Each shape is drawn rounded, with the arc from LaF4Painter.getArc, or square.
 * The constructors only log a message and keep nothing; all drawing is static.
 */
package zenderen.synth.laf4.states;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JComponent;
import javax.swing.plaf.synth.SynthContext;
import javax.swing.plaf.synth.SynthLookAndFeel;
import javax.swing.plaf.synth.SynthPainter;

import zenderen.synth.LaF4Painter;
import zenderen.synth.LookAndFeel4;

/**
 * Drawings/Colors of the state [SynthConstants.DISABLED]
 */
public final class DisabledState extends SynthPainter {

	/**
	 * The argument is not used.
	 */
	public DisabledState (SynthLookAndFeel synthLaF) {
		System.out.println("[Synth] Disabled-State initiated");
	}

	public DisabledState (LaF4Painter paintUtil) {
		System.out.println("[Synth] Disabled-Painter initiated");
	}

	public DisabledState (JComponent component) {
		System.out.println("[Synth] Disabled-Component found!");
	}

	/**
	 * Fill and border share the same accent colour.
	 */
	private static Color DISABLED_BACKGROUND = LookAndFeel4.PD_ACCENT_04;
	private static Color DISABLED_BORDER = LookAndFeel4.PD_ACCENT_04;

	/**
	 * Disabled Background-Rectangle [SynthConstants.DISABLED] (Draw only)
	 */
	public static void drawBackground(SynthContext context, Graphics g, int x, int y, int w, int h, boolean rounded) {
		Graphics2D g2 = (Graphics2D) g;
		int arc = LaF4Painter.getArc(context);
		g2.setColor(DISABLED_BACKGROUND);
		// The rounded fill is inset by one pixel on top and left; e.g. x=0, w=100 fills columns
		// 1..99 inside the outline drawn at 0..99. The square fill covers columns 0..98.
		if (rounded) { g2.fillRoundRect(x+1, y+1, w-1, h-1, arc, arc); }
		else         { g2.fillRect(x, y, w-1, h-1); }
	}

	/**
	 * Disabled Border-Rectangle [SynthConstants.DISABLED] (Draw only)
	 * @param rounded - if "true" then the Rectangle arc must be defined in getArc(context) (in @LaF4Painter.java)
	 */
	public static void drawBorder(SynthContext context, Graphics g, int x, int y, int w, int h, boolean rounded) {
		Graphics2D g2 = (Graphics2D) g;
		int arc = LaF4Painter.getArc(context);
		// Antialiasing and the 1-pixel stroke are set on the caller's Graphics and stay in effect
		// after return.
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2.setStroke(new BasicStroke(1));
		g2.setColor(DISABLED_BORDER);
		// An outline spans width+1 pixels, so w-1 keeps it inside the area; e.g. w=100 puts the
		// edges at columns 0 and 99.
		if (rounded) { g2.drawRoundRect(x, y, w-1, h-1, arc, arc); }
		else         { g2.drawRect(x, y, w-1, h-1); }
	}

	/**
	 * DISABLED_BACKGROUND
	 */
	public static Color getBackground(){
		// Lets other painters match the disabled fill colour.
		return DISABLED_BACKGROUND;
	}
}
