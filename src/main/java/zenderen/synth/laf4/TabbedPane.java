/*
 * Synth painter for tabbed panes that draws only tab backgrounds through GlobalState with true,
 * ignoring tab index and orientation. It leaves the pane border to SynthPainter and exposes a
 * fixed tab font. The last painted context is kept in class-wide statics for
 * getContext(JComponent).
 */
package zenderen.synth.laf4;

import java.awt.Font;
import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.synth.SynthContext;
import javax.swing.plaf.synth.SynthUI;

import zenderen.synth.LaF4Painter;
import zenderen.synth.laf4.states.GlobalState;

public class TabbedPane extends LaF4Painter implements SynthUI {
	private static int myComponentState;
	private static SynthContext myContext;

	public TabbedPane() {
		System.out.println("[Synth] init " + getClass().getSimpleName());
	}

	@Override
	public void paintTabbedPaneTabBackground(SynthContext context, Graphics g, int x, int y, int w, int h, int tabIndex, int orientation) {
		setMyContext(context);
		GlobalState.drawBackground(context, g, x, y, w, h, true);
	}

	@Override
	public SynthContext getContext(JComponent c) {
		if (myContext == null) {
			return null;
		}
		if (myComponentState == -1) {
			return null;
		}
		return myContext;
	}

	/**
	 * Delegates to the inherited SynthPainter tabbed-pane border, which LaF4Painter does not
	 * override.
	 */
	@Override
	public void paintBorder(SynthContext context, Graphics g, int x, int y, int w, int h) {
		setMyContext(context);
		super.paintTabbedPaneBorder(context, g, x, y, w, h);
	}

	private void setMyContext(SynthContext context) {
		myContext = context;
		myComponentState = myContext.getComponentState();
	}
	/**
	 * Builds a new italic 12-point font on every call, in the same family that LookAndFeel4 sets
	 * for input fields.
	 */
	public static Font getFont() {
		return new Font("SourceSansPro_Regular", Font.ITALIC, 12);
	}

}
