/*
 * Synth painter for sliders that draws background and slider border through GlobalState with true.
 * It stores each context in class-wide statics for getContext(JComponent).
 */
package zenderen.synth.laf4;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.synth.SynthContext;
import javax.swing.plaf.synth.SynthUI;

import zenderen.synth.LaF4Painter;
import zenderen.synth.laf4.states.GlobalState;

public class Slider extends LaF4Painter implements SynthUI {
	/**
	 * Starts at -1 so getContext reports null until the first paint call.
	 */
	private static int myComponentState = -1;
	private static SynthContext myContext = null;

	public Slider() {
		System.out.println("[Synth] init " + getClass().getSimpleName());
	}

	@Override
	public void paintSliderBackground(SynthContext context, Graphics g, int x, int y, int w, int h) {
		setMyContext(context);
		GlobalState.drawBackground(context, g, x, y, w, h, true);
	}

	@Override
	public void paintSliderBorder(SynthContext context, Graphics g, int x, int y, int w, int h) {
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
	 * super skips this class's paintSliderBorder override, so the generic border path gets
	 * SynthPainter's slider border rather than GlobalState's.
	 */
	@Override
	public void paintBorder(SynthContext context, Graphics g, int x, int y, int w, int h) {
		setMyContext(context);
		super.paintSliderBorder(context, g, x, y, w, h);
	}

	private void setMyContext(SynthContext context) {
		myContext = context;
		myComponentState = myContext.getComponentState();
	}
}
