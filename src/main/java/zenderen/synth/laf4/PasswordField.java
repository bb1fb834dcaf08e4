/*
 * Synth painter for password fields that passes false to GlobalState for background and both
 * border paths. It keeps the latest context in class-wide statics, which getContext(JComponent)
 * returns regardless of its argument.
 */
package zenderen.synth.laf4;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.synth.SynthContext;
import javax.swing.plaf.synth.SynthUI;

import zenderen.synth.LaF4Painter;
import zenderen.synth.laf4.states.GlobalState;

public class PasswordField extends LaF4Painter implements SynthUI {
	private static int myComponentState;
	private static SynthContext myContext;

	public PasswordField() {
		System.out.println("[Synth] init " + getClass().getSimpleName());
	}

	@Override
	public void paintPasswordFieldBackground(SynthContext context, Graphics g, int x, int y, int w, int h) {
		setMyContext(context);
		GlobalState.drawBackground(context, g, x, y, w, h, false);
	}

	/**
	 * Identical to paintBorder below, so a password field's border looks the same whichever Synth
	 * entry point draws it.
	 */
	@Override
	public void paintPasswordFieldBorder(SynthContext context, Graphics g, int x, int y, int w, int h) {
		setMyContext(context);
		GlobalState.drawBorder(context, g, x, y, w, h, false);
	}

	/**
	 * Returns null before any paint call, or if the most recent context reported state -1.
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
