/*
 * Synth painter for panels that draws background and panel border through GlobalState, both with
 * true. It records the last context in class-wide statics for getContext(JComponent).
 */
package zenderen.synth.laf4;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.synth.SynthContext;
import javax.swing.plaf.synth.SynthUI;

import zenderen.synth.LaF4Painter;
import zenderen.synth.laf4.states.GlobalState;

public class Panel extends LaF4Painter implements SynthUI {
	/**
	 * Starts at -1, so getContext returns null until a paint call records a real state.
	 */
	private static int myComponentState = -1;
	private static SynthContext myContext = null;

	public Panel() {
		System.out.println("[Synth] init " + getClass().getSimpleName());
	}

	@Override
	public void paintPanelBackground(SynthContext context, Graphics g, int x, int y, int w, int h) {
		setMyContext(context);
		GlobalState.drawBackground(context, g, x, y, w, h, true);
	}

	@Override
	public void paintPanelBorder(SynthContext context, Graphics g, int x, int y, int w, int h) {
		setMyContext(context);
		GlobalState.drawBorder(context, g, x, y, w, h, true);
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
	 * super bypasses this class's paintPanelBorder, so the generic border path gets SynthPainter's
	 * panel border rather than GlobalState's.
	 */
	@Override
	public void paintBorder(SynthContext context, Graphics g, int x, int y, int w, int h) {
		setMyContext(context);
		super.paintPanelBorder(context, g, x, y, w, h);
	}

	private void setMyContext(SynthContext context) {
		myContext = context;
		myComponentState = myContext.getComponentState();
	}
}
