package fenrino;

import java.io.File;

/**
 * Erzeugt einen QR-Code und schreibt ihn auf Wunsch als Datei.
 * Argumente: Text Fehlerkorrektur(0 H, 1 Q, 2 M, 3 L) Auflösung [Ordner [Dateityp(0 PNG, 1 JPG)]]
 */
public class QRCodeExample {

	public static void main(String[] args) throws Exception {
		if (args.length < 3) {
			System.err.println("Aufruf: QRCodeExample Text Fehlerkorrektur Auflösung [Ordner [Dateityp]]");
			System.exit(2);
		}
		if (args.length > 3) {
			Barcode.myQR_CreateImage = true;
			Barcode.myQR_FilePath = args[3] + File.separator;
			Barcode.myQR_FileType = args.length > 4 ? Integer.parseInt(args[4]) : 0;
		}
		BarcodeQRCode qrCode = new BarcodeQRCode(args[0], Integer.parseInt(args[1]), Integer.parseInt(args[2]));
		System.out.println("gültig: " + qrCode.isValid());
		System.out.println("Größe: " + qrCode.myBufferedImage.getWidth() + " x " + qrCode.myBufferedImage.getHeight());
		if (Barcode.myQR_CreateImage) {
			String fileType = Barcode.myQR_FileType == 1 ? "jpg" : "png";
			System.out.println("Datei: " + new File(Barcode.myQR_FilePath + Barcode.myQR_FileName + "." + fileType).getAbsolutePath());
		}
	}
}
