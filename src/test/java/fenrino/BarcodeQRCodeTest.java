/*
 * Tests BarcodeQRCode by decoding its image back with zxing, and checks that a file is written
 * only when the static Barcode.myQR_CreateImage option is set. Because the file options are static
 * and shared across tests, an @After method resets them after each test.
 */
package fenrino;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class BarcodeQRCodeTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@After
	public void resetOptions() {
		// Without this reset, a later test would write files into a temporary folder that has
		// already been removed.
		Barcode.myQR_CreateImage = false;
		Barcode.myQR_FilePath = "";
	}

	/**
	 * Liest den QR-Code mit zxing; der Code hat keinen Rand, daher wird ein weißer Rand ergänzt.
	 */
	private static String decode(BufferedImage image) throws Exception {
		// The framed size is taken from the width alone, so a square image is assumed.
		int margin = 16;
		int size = image.getWidth() + 2 * margin;
		BufferedImage framed = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = framed.createGraphics();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, size, size);
		g.drawImage(image, margin, margin, null);
		g.dispose();
		int[] pixels = framed.getRGB(0, 0, size, size, null, 0, size);
		// The framed pixels pass through a hybrid binarizer to the QR reader; decode throws when
		// no code is found, which fails the test.
		return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(size, size, pixels)))).getText();
	}

	@Test
	public void imageDecodesBackToTheText() throws Exception {
		// Umlauts and ß check that non-ASCII text survives; error correction 2 with resolution 200
		// gives a 200 pixel wide image.
		BarcodeQRCode qrCode = new BarcodeQRCode("Grüße aus Köln", 2, 200);

		assertTrue(qrCode.isValid());
		assertEquals(200, qrCode.myBufferedImage.getWidth());
		assertEquals("Grüße aus Köln", decode(qrCode.myBufferedImage));
	}

	@Test
	public void emptyTextEncodesPlaceholder() throws Exception {
		// An empty text still yields an image, which decodes to "<empty>".
		assertEquals("<empty>", decode(new BarcodeQRCode("", 0, 128).myBufferedImage));
	}

	@Test
	public void fileIsWrittenOnlyWhenCreateImageIsSet() throws Exception {
		// The path is set but CreateImage is still false, so no file named after myQR_FileName may
		// appear.
		Barcode.myQR_FilePath = folder.getRoot().getPath() + File.separator;
		new BarcodeQRCode("ohne Datei", 3, 64);
		assertFalse(new File(folder.getRoot(), Barcode.myQR_FileName + ".png").exists());

		// Once the flag is set, the same path gets a PNG, with the file type left at its default
		// 0.
		Barcode.myQR_CreateImage = true;
		new BarcodeQRCode("mit Datei", 3, 64);
		assertTrue(new File(folder.getRoot(), Barcode.myQR_FileName + ".png").exists());
	}
}
