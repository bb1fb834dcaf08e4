/*
 * Synth painter for check boxes that sends background and border painting to GlobalState. It
 * records each context in class-wide static fields, which getContext(JComponent) returns whatever
 * component is passed.
 */
package zenderen.synth.laf4;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.synth.SynthContext;
import javax.swing.plaf.synth.SynthUI;

import zenderen.synth.LaF4Painter;
import zenderen.synth.laf4.states.GlobalState;

public class CheckBox extends LaF4Painter implements SynthUI {
	private static int myComponentState;
	private static SynthContext myContext;

	public CheckBox() {
		System.out.println("[Synth] init " + getClass().getSimpleName());
	}

	@Override
	public void paintCheckBoxBackground(SynthContext context, Graphics graphics, int x, int y, int w, int h) {
		setMyContext(context);
		GlobalState.drawBackground(context, graphics, x, y, w, h, false);
	}

	/**
	 * The check-box border passes true, while the generic paintBorder below passes false for the
	 * same drawing call.
	 */
	@Override
	public void paintCheckBoxBorder(SynthContext context, Graphics graphics, int x, int y, int w, int h) {
		setMyContext(context);
		GlobalState.drawBorder(context, graphics, x, y, w, h, true);
	}

	/**
	 * Returns null before the first paint call, or when the last recorded state was -1; c is not
	 * consulted.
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
