/*
 * Synth painter for trees that routes generic border painting to the inherited tree-border method.
 * It keeps the last painted context in static fields shared by all instances. getContext returns
 * that context only after paintBorder has run once.
 */
package zenderen.synth.laf4;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.synth.SynthContext;
import javax.swing.plaf.synth.SynthUI;

import zenderen.synth.LaF4Painter;

/**
 * Tree / [JTree]
 */
public class Tree extends LaF4Painter implements SynthUI {

	/**
	 * -1 until the first paintBorder call.
	 */
	private static int myComponentState = -1;
	private static SynthContext myContext = null;

	public Tree() {
		System.out.println("[Synth] init "+this.getClass().getSimpleName() );
	}

	@Override
	public SynthContext getContext(JComponent c) {
		// The component argument is ignored; null is returned before the first paint.
		if (myContext == null) { return null; }
		if (myComponentState == -1) { return null; }
		return myContext;
	}

	@Override
	public void paintBorder(SynthContext context, Graphics g, int x, int y, int w, int h) {
		setMyContext(context);
		super.paintTreeBorder(context, g, x, y, w, h);
	}

	private void setMyContext(SynthContext context) {
		myContext = context;
		myComponentState = myContext.getComponentState();
	}
}
