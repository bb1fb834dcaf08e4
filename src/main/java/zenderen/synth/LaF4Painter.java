/*
 * Shared base painter for the laf4 Synth look and feel. It derives corner arcs from a component's
 * font size, maps function-key names to icon paths under the icon base folder, and prints a
 * painting context for diagnosis. The static context and state fields are shared by every instance
 * and every caller. getArc and printContext overwrite the context on each call and hasMyContext
 * refreshes the cached state, so printContext always reports whichever call set them last.
 */
package zenderen.synth;

import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JToggleButton;
import javax.swing.border.Border;
import javax.swing.plaf.synth.SynthContext;
import javax.swing.plaf.synth.SynthPainter;

import zenderen.events.PduiKey;

public class LaF4Painter extends SynthPainter {
	/**
	 * Refreshed only by hasMyContext, and compared against 257 in printContext to skip output.
	 */
	private static int myComponentState;
	private static SynthContext myContext;

	// Basisverzeichnis für Resourcen
	protected static final String myIconRessources = "synth/laf4/gfx/icons/";
	protected static final String myGfxRessources = "synth/laf4/gfx/";

	/**
	 * Ausdruck des Kontext fuer Test und Entwicklung
	 * 
	 * @param context
	 * @param printAnyState
	 */
	public void printContext(SynthContext context, boolean printAnyState) {
		setMyContext(context);
		printContext(printAnyState);
	}

	/**
	 * Stores the context as a side effect before deriving the arc, so a null context fails with
	 * NullPointerException at getComponent.
	 */
	public static int getArc(SynthContext context) {
		setMyContext(context);
		return getArc(context.getComponent());
	}

	/**
	 * JList gets 0; every other component gets its font size, so a button with a 12-point font
	 * yields an arc of 12.
	 */
	private static int getArc(Component component) {
		if (component instanceof JList) {
			return 0;
		}
		if (component instanceof JButton) {
			return component.getFont().getSize();
		}
		if (component instanceof JToggleButton) {
			return component.getFont().getSize();
		}
		return component.getFont().getSize();
	}

	private void printContext(boolean printAnyState) {
		if (!hasMyContext()) {
			System.err.println("LaF4Painter::printContext::Error >> Context is null");
			return;
		}
		// Unless every state is requested, a component whose state is exactly 257 is skipped
		// without output.
		if (!printAnyState) {
			if (myComponentState == 257) {
				return;
			}
		}
		System.out.println("Component-Class  = " + myContext.getComponent().getClass().getCanonicalName());
		System.out.println("Component-Region = " + myContext.getRegion());
		System.out.println("Component-State  = " + myContext.getComponentState());
		System.out.println("Component-Detail = " + myContext.getComponent().toString());
		System.out.println("***");
	}

	private static void setMyContext(SynthContext context) {
		myContext = context;
	}

	/**
	 * Rejects a null context or one reporting state -1; only on success is myComponentState
	 * updated, so a rejected context leaves the previous state in place.
	 */
	private static boolean hasMyContext() {
		if (myContext == null) {
			return false;
		}
		if (myContext.getComponentState() == -1) {
			return false;
		}
		myComponentState = myContext.getComponentState();
		return true;
	}

	/**
	 * Names are compared case-sensitively, so "F1" or an unlisted key such as "f7", "f9" or "f10"
	 * falls through to the empty string, which callers must treat as no icon.
	 */
	public String getFkeyIcon(PduiKey key) {
		if (key.getName().equals("f1")) {
			return myIconRessources + "icon-hilfe.png";
		}
		if (key.getName().equals("f2")) {
			return myIconRessources + "icon-ende.png";
		}
		if (key.getName().equals("f3")) {
			return myIconRessources + "icon-neu.png";
		}
		if (key.getName().equals("f4")) {
			return myIconRessources + "icon-ok.png";
		}
		if (key.getName().equals("f5")) {
			return myIconRessources + "icon-speichern.png";
		}
		if (key.getName().equals("f6")) {
			return myIconRessources + "icon-suche.png";
		}
		if (key.getName().equals("f8")) {
			return myIconRessources + "icon-zurueck.png";
		}
		if (key.getName().equals("f11")) {
			return myIconRessources + "icon-loeschen.png";
		}
		if (key.getName().equals("f12")) {
			return myIconRessources + "icon-einfuegen.png";
		}
		return "";
	}

	public static Border getBorder(String simpleName) {
		return null;
	}
}
