/*
 * Synth painter for combo boxes that forwards background and border painting to GlobalState. It
 * keeps the latest context in class-wide statics, which getContext(JComponent) returns without
 * looking at its argument.
 */
package zenderen.synth.laf4;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.synth.SynthContext;
import javax.swing.plaf.synth.SynthUI;

import zenderen.synth.LaF4Painter;
import zenderen.synth.laf4.states.GlobalState;

public class ComboBox extends LaF4Painter implements SynthUI {
	private static int myComponentState;
	private static SynthContext myContext;

	public ComboBox() {
		System.out.println("[Synth] init " + getClass().getSimpleName());
	}

	/**
	 * Background and combo-box border both pass true; only the generic paintBorder below passes
	 * false.
	 */
	@Override
	public void paintComboBoxBackground(SynthContext context, Graphics graphics, int x, int y, int w, int h) {
		setMyContext(context);
		GlobalState.drawBackground(context, graphics, x, y, w, h, true);
	}

	@Override
	public void paintComboBoxBorder(SynthContext context, Graphics graphics, int x, int y, int w, int h) {
		setMyContext(context);
		GlobalState.drawBorder(context, graphics, x, y, w, h, true);
	}

	/**
	 * Null until some paint method has run, and null again whenever the last recorded state is -1.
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
