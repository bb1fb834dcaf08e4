package pdrepgen.area;

/**
 * Auswahllisten der QR-Code-Optionen
 */
public class PduiRGBarcode {

	// Dateitypen, wie ImageIO sie schreibt
	public static final String[] QRCODE_FILETYPE = { "PNG", "JPG" };

	// Fehlerkorrektur, in der Reihenfolge von BarcodeQRCode
	public static final String[] QRCODE_ECLEVEL = { "H", "Q", "M", "L" };
}
