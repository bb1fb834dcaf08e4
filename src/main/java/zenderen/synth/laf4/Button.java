/*
 * Synth painter for buttons, arrow buttons and toggle buttons that forwards each paint call to
 * GlobalState's background or border drawing. It picks the final boolean by whether the
 * component's class name ends in JButton or JToggleButton. Each paint method first records the
 * context in this class's own static fields, which hide those of LaF4Painter.
 * getContext(JComponent) then hands back that last recorded context, whichever component it is
 * asked about.
 */
package zenderen.synth.laf4;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.synth.SynthContext;
import javax.swing.plaf.synth.SynthUI;

import zenderen.synth.LaF4Painter;
import zenderen.synth.laf4.states.GlobalState;

public class Button extends LaF4Painter implements SynthUI {
	/**
	 * Static, so all Button instances and every button painted share this one slot; it holds the
	 * state of the most recently painted context.
	 */
	private static int myComponentState;
	private static SynthContext myContext;

	public Button() {
		System.out.println("[Synth] init " + getClass().getSimpleName());
	}

	@Override
	public void paintButtonBackground(SynthContext context, Graphics graphics, int x, int y, int w, int h) {
		setMyContext(context);
		// Matches on the end of the class name, so plain JButton takes the true branch while a
		// subclass with another name takes the false one and is printed to stdout.
		if (context.getComponent().getClass().getName().endsWith("JButton")) {
			GlobalState.drawBackground(context, graphics, x, y, w, h, true);
		} else {
			GlobalState.drawBackground(context, graphics, x, y, w, h, false);
			printContext(context, true);
		}
	}

	@Override
	public void paintButtonBorder(SynthContext context, Graphics graphics, int x, int y, int w, int h) {
		setMyContext(context);
		if (context.getComponent().getClass().getName().endsWith("JButton")) {
			GlobalState.drawBorder(context, graphics, x, y, w, h, true);
		} else {
			GlobalState.drawBorder(context, graphics, x, y, w, h, false);
		}
	}

	/**
	 * Arrow buttons always get false and are always printed, with printAnyState true so no state
	 * is filtered out.
	 */
	@Override
	public void paintArrowButtonBackground(SynthContext context, Graphics g, int x, int y, int w, int h) {
		setMyContext(context);
		printContext(context, true);
		GlobalState.drawBackground(context, g, x, y, w, h, false);
	}

	@Override
	public void paintArrowButtonBorder(SynthContext context, Graphics g, int x, int y, int w, int h) {
		setMyContext(context);
		printContext(context, true);
		GlobalState.drawBorder(context, g, x, y, w, h, false);
	}

	/**
	 * Only a class name ending in JToggleButton is drawn; a toggle-button subclass with another
	 * name gets no background or border from these two methods.
	 */
	@Override
	public void paintToggleButtonBackground(SynthContext context, Graphics graphics, int x, int y, int w, int h) {
		setMyContext(context);
		if (context.getComponent().getClass().getName().endsWith("JToggleButton")) {
			GlobalState.drawBackground(context, graphics, x, y, w, h, true);
		}
	}

	@Override
	public void paintToggleButtonBorder(SynthContext context, Graphics graphics, int x, int y, int w, int h) {
		setMyContext(context);
		if (context.getComponent().getClass().getName().endsWith("JToggleButton")) {
			GlobalState.drawBorder(context, graphics, x, y, w, h, true);
		}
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

	@Override
	public void paintBorder(SynthContext context, Graphics g, int x, int y, int w, int h) {
		setMyContext(context);
		GlobalState.drawBorder(context, g, x, y, w, h, true);
	}

	/**
	 * The context must be non-null, since its state is read immediately.
	 */
	private void setMyContext(SynthContext context) {
		myContext = context;
		myComponentState = myContext.getComponentState();
	}
}
