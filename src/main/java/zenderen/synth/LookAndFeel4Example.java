/*
 * Installs LookAndFeel4 and shows a window with one of each common Swing component, plus a button
 * whose icon path comes from LaF4Painter for the "f1" key, so the look and feel's drawing can be
 * viewed side by side.
 */
package zenderen.synth;

import java.awt.GridLayout;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import zenderen.events.PduiKey;

/**
 * Fenster mit je einer Komponente, die die Painter von LookAndFeel4 zeichnen
 */
public class LookAndFeel4Example {

	public static void main(String[] args) throws Exception {
		// The look and feel is set before any component exists, so every component created below
		// picks up its delegates.
		UIManager.setLookAndFeel(new LookAndFeel4());
		// The components are built and shown on the event dispatch thread.
		SwingUtilities.invokeLater(() -> {
			// Two columns with 8 pixel gaps; rows are added as components come in.
			JPanel panel = new JPanel(new GridLayout(0, 2, 8, 8));
			panel.add(new JButton("Button"));
			panel.add(new JToggleButton("ToggleButton"));
			panel.add(new JTextField("TextField"));
			panel.add(new JPasswordField("geheim"));
			panel.add(new JComboBox<>(new String[] { "ComboBox", "Eintrag 2" }));
			panel.add(new JCheckBox("CheckBox"));
			panel.add(new JSlider());
			panel.add(new JLabel("Label"));
			JTabbedPane tabs = new JTabbedPane();
			tabs.addTab("Tab 1", new JLabel("Inhalt 1"));
			tabs.addTab("Tab 2", new JLabel("Inhalt 2"));
			panel.add(tabs);
			JTree tree = new JTree();
			tree.setVisibleRowCount(6);
			panel.add(new JScrollPane(tree));
			// getFkeyIcon returns a resource path, which the next line resolves through the class
			// loader.
			String icon = new LaF4Painter().getFkeyIcon(new PduiKey("f1"));
			// The path is resolved as a classpath resource, and LookAndFeel4Test checks that the
			// path for "f1" is found there.
			panel.add(new JButton("F1 Hilfe", new ImageIcon(LookAndFeel4Example.class.getClassLoader().getResource(icon))));

			JFrame frame = new JFrame("LookAndFeel4");
			// Closing the window ends the program.
			frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			frame.setContentPane(panel);
			frame.pack();
			frame.setVisible(true);
		});
	}
}
