/*
 * Synth painter for labels that draws only the background through GlobalState. It records each
 * context for getContext and leaves border drawing to SynthPainter.
 */
package zenderen.synth.laf4;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.synth.SynthContext;
import javax.swing.plaf.synth.SynthUI;

import zenderen.synth.LaF4Painter;
import zenderen.synth.laf4.states.GlobalState;

public class Label extends LaF4Painter implements SynthUI {
	/**
	 * Starts at -1, so getContext rejects the context even apart from the null check.
	 */
	private static int myComponentState = -1;
	private static SynthContext myContext = null;

	public Label() {
		System.out.println("[Synth] init " + getClass().getSimpleName());
	}

	@Override
	public void paintLabelBackground(SynthContext context, Graphics g, int x, int y, int w, int h) {
		setMyContext(context);
		GlobalState.drawBackground(context, g, x, y, w, h, false);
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
	 * Delegates to the inherited SynthPainter label border, which LaF4Painter does not override.
	 */
	@Override
	public void paintBorder(SynthContext context, Graphics g, int x, int y, int w, int h) {
		setMyContext(context);
		super.paintLabelBorder(context, g, x, y, w, h);
	}

	private void setMyContext(SynthContext context) {
		myContext = context;
		myComponentState = myContext.getComponentState();
	}

}
