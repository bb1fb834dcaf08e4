package fenrino;

import java.awt.image.BufferedImage;

/**
 * Basis aller Barcodes
 */
public abstract class Barcode {

	protected int barcodeType;
	protected String barcode;
	protected BufferedImage myBufferedImage;

	// QR-Code-Optionen
	protected int myQR_ECLevel;
	protected int myQR_CustomRes;

	// Dateiausgabe: statisch, damit sie vor dem Erzeugen eines Barcodes gesetzt werden kann
	public static int myQR_FileType = 0;
	public static boolean myQR_CreateImage = false;
	public static String myQR_FilePath = "";
	public static String myQR_FileName = "qrcode";

	protected abstract String getBars();

	public abstract boolean isValid();
}
