/*
 * Checks that LookAndFeel4 paints a button's top edge in GlobalState's border colour and its
 * middle in its background colour, and that LaF4Painter maps function keys to icon resources on
 * the classpath.
 */
package zenderen.synth;

import java.awt.image.BufferedImage;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JToggleButton;
import javax.swing.UIManager;

import org.junit.Test;

import zenderen.events.PduiKey;
import zenderen.synth.laf4.states.GlobalState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class LookAndFeel4Test {

	@Test
	public void buttonIsPaintedWithTheBorderColour() throws Exception {
		UIManager.setLookAndFeel(new LookAndFeel4());
		JButton button = new JButton("OK");
		button.setSize(80, 30);
		BufferedImage image = new BufferedImage(80, 30, BufferedImage.TYPE_INT_RGB);
		button.paint(image.createGraphics());

		// Pixel (40, 0) lies on the top edge and (40, 15) in the middle of the 80 x 30 button.
		assertEquals(GlobalState.getBorder().getRGB(), image.getRGB(40, 0));
		assertEquals(GlobalState.getBackground().getRGB(), image.getRGB(40, 15));

		// anonymous subclasses have no canonical name
		for (AbstractButton other : new AbstractButton[] { new JButton("OK") {}, new JToggleButton("OK") {} }) {
			// There is no assertion here; painting these buttons must simply not throw.
			other.setSize(80, 30);
			other.paint(image.createGraphics());
		}
	}

	@Test
	public void fkeyIconsResolveOnTheClasspath() {
		LaF4Painter painter = new LaF4Painter();
		for (String key : new String[] { "f1", "f2", "f3", "f4", "f5", "f6", "f8", "f11", "f12" }) {
			assertNotNull(key, getClass().getClassLoader().getResource(painter.getFkeyIcon(new PduiKey(key))));
		}
		// f7 has no icon and gives an empty path.
		assertEquals("", painter.getFkeyIcon(new PduiKey("f7")));
	}
}
