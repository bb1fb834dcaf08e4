/*
 * Synth painter for text fields: background and border are drawn with the shared GlobalState
 * styles, rounded. Each paint call records its context in static fields shared by all instances.
 * getContext hands that context back only after some paint call has stored it.
 */
package zenderen.synth.laf4;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.synth.SynthContext;
import javax.swing.plaf.synth.SynthUI;

import zenderen.synth.LaF4Painter;
import zenderen.synth.laf4.states.GlobalState;

/**
 * Textfield / [JTextField]
 */
public class TextField extends LaF4Painter implements SynthUI {

	/**
	 * Static, so shared by every TextField painter; -1 means no paint call has happened yet.
	 */
	private static int myComponentState = -1;
	private static SynthContext myContext = null;

	public TextField() {
		System.out.println("[Synth] init " + this.getClass().getSimpleName() );
	}

	@Override
	public void paintTextFieldBackground(SynthContext context, Graphics g, int x, int y, int w, int h) {
		// Record the context before drawing so a later getContext can return it.
		setMyContext(context);
		GlobalState.drawBackground(context, g, x, y, w, h, true);
	}

	@Override
	public void paintTextFieldBorder(SynthContext context, Graphics g, int x, int y, int w, int h) {
		setMyContext(context);
		GlobalState.drawBorder(context, g, x, y, w, h, true);
	}

	@Override
	public SynthContext getContext(JComponent c) {
		// The component argument is ignored: any caller gets the most recently painted context, or
		// null before the first paint.
		if (myContext == null) { return null; }
		if (myComponentState == -1) { return null; }
		return myContext;
	}

	@Override
	public void paintBorder(SynthContext context, Graphics g, int x, int y, int w, int h) {
		setMyContext(context);
		// Generic border painting is routed to the inherited text-field border method.
		super.paintTextFieldBorder(context, g, x, y, w, h);
	}

	private void setMyContext(SynthContext context) {
		myContext = context;
		// The context must be non-null, since its state is read at once.
		myComponentState = myContext.getComponentState();
	}
}
