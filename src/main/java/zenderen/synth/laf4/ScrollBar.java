/*
 * Synth painter for scroll bars that routes the scroll-bar background, track background and track
 * border to GlobalState, always with false. It records each context in class-wide statics for
 * getContext(JComponent).
 */
package zenderen.synth.laf4;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.synth.SynthContext;
import javax.swing.plaf.synth.SynthUI;

import zenderen.synth.LaF4Painter;
import zenderen.synth.laf4.states.GlobalState;

public class ScrollBar extends LaF4Painter implements SynthUI {
	private static int myComponentState;
	private static SynthContext myContext;

	public ScrollBar() {
		System.out.println("[Synth] init " + getClass().getSimpleName());
	}

	@Override
	public void paintScrollBarBackground(SynthContext context, Graphics g, int x, int y, int w, int h) {
		setMyContext(context);
		GlobalState.drawBackground(context, g, x, y, w, h, false);
	}

	/**
	 * Track border and the generic paintBorder below make the same call, so both entry points draw
	 * alike.
	 */
	@Override
	public void paintScrollBarTrackBorder(SynthContext context, Graphics g, int x, int y, int w, int h) {
		setMyContext(context);
		GlobalState.drawBorder(context, g, x, y, w, h, false);
	}

	/**
	 * Shares drawBackground with the whole-bar background above; the two differ only in the area
	 * Synth passes in.
	 */
	@Override
	public void paintScrollBarTrackBackground(SynthContext context, Graphics g, int x, int y, int w, int h) {
		setMyContext(context);
		GlobalState.drawBackground(context, g, x, y, w, h, false);
	}

	/**
	 * The argument is ignored: the answer is the context from the most recent paint call here, or
	 * null.
	 */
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

	@Override
	public void paintBorder(SynthContext context, Graphics g, int x, int y, int w, int h) {
		setMyContext(context);
		GlobalState.drawBorder(context, g, x, y, w, h, false);
	}

	private void setMyContext(SynthContext context) {
		myContext = context;
		myComponentState = myContext.getComponentState();
	}
}
