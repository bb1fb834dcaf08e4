/*
 * Builds a QR code image from a text with ZXing, keeps it in the inherited myBufferedImage and,
 * when myQR_CreateImage is set, also writes it to disk. The constructor stores the text,
 * error-correction index and resolution in inherited fields. It then picks a file type from
 * myQR_FileType, settles the image size and calls createQRCode. createQRCode also reads the
 * inherited path, name and type fields. isValid reports whether an image was produced.
 */
package fenrino;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Map;

import javax.imageio.ImageIO;

import pdrepgen.area.PduiRGBarcode;

import zenderen.Gui;

/**
 * QRCode Specific Generation
 */
public class BarcodeQRCode extends Barcode {

	/**
	 * Set by createQRCode before encoding; the write step only uses it to choose between the
	 * "created" and "overwritten" message.
	 */
	private boolean fileExists = false;

	/**
	 * QR Code
	 */
	BarcodeQRCode(String barcodeNumber, int errorCorrectionLevel, int resolution) throws IllegalArgumentException, WriterException, IOException {
		barcodeType = 7;
		barcode = barcodeNumber;
		myQR_ECLevel = errorCorrectionLevel;
		myQR_CustomRes = resolution;

		String fileType = "";
		// Index 0 or 1 picks a name from PduiRGBarcode.QRCODE_FILETYPE, and any other value falls
		// back to "PNG"; the name serves both as ImageIO format and, lower-cased, as file
		// extension.
		switch (myQR_FileType) {
			case 0  :  fileType = PduiRGBarcode.QRCODE_FILETYPE[0];
					   break;
			case 1  :  fileType = PduiRGBarcode.QRCODE_FILETYPE[1];
					   break;
			default : fileType = "PNG";
		}

		int size = 256;
		// Accepts resolutions from 32 to 16384 inclusive; e.g. 20 keeps the default 256 and prints
		// a warning naming the forced 256x256.
		if ( myQR_CustomRes >= 32 && myQR_CustomRes <= 16384 ) {
			size = myQR_CustomRes;
		} else { System.err.println("QR-Code-Auflösung außerhalb der definierten grenze >> min:32x32 , max 16384x16384 (Biggest value is not recommended but possible) Aufl.Erzwungen: "+size+"x"+size+") "); }

		myBufferedImage = createQRCode(barcodeNumber, size, fileType);

		if (myBufferedImage == null ) {
			System.out.println("QR-Code fehlerhaft!");
		}
	}

	private BufferedImage createQRCode(String barcodeNumber, int size, String fileType) throws WriterException,IOException {
		File qrImageFile = null;

		if (myQR_CreateImage) {
			// Path and name are joined without a separator, so myQR_FilePath has to end with one;
			// e.g. "out/" + "code" + ".png".
			String filePath = myQR_FilePath + myQR_FileName.concat("." + fileType.toLowerCase());
			qrImageFile = new File(filePath);
			if (qrImageFile.exists()) fileExists = true;
			else                      fileExists = false;
		}

		// Null or empty text is replaced by "<empty>" so the encoder always gets content.
		if (barcodeNumber == null || barcodeNumber.isEmpty() || barcodeNumber.length() < 1) {
			barcodeNumber = "<empty>";
		}

		if ( Gui.getOptions().debugMessages ) {
			System.out.println("Barcode-QRCode =\n" +
					"Fehlerkorrektur:"+PduiRGBarcode.QRCODE_ECLEVEL[myQR_ECLevel]+"\n" +
					"Auflösung:\t"+size+"x"+size+"\n" +
					"Dateityp:\t"+PduiRGBarcode.QRCODE_FILETYPE[myQR_FileType]+"\n" +
					"Dateipfad:\t"+myQR_FilePath+"\n" +
					"Dateiname:\t"+myQR_FileName+"\n" +
					"BarcodeNumber:\t"+barcodeNumber);
		}

  	    Map<EncodeHintType, Object> hintMap = new Hashtable<EncodeHintType, Object>();
              // Index 0..3 maps to levels H, Q, M, L; any other index uses H.
              switch (myQR_ECLevel) {
  	    	case 0  :  hintMap.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
  	    	      	   break;
  	    	case 1  :  hintMap.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.Q);
  	    	      	   break;
  	    	case 2  :  hintMap.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M);
  	    	      	   break;
  	    	case 3  :  hintMap.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L);
  	    	      	   break;
  	    	default : hintMap.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
  	        }

  	        // No quiet zone around the symbol, and the text is encoded as UTF-8 so non-ASCII
  	        // characters survive.
  	        hintMap.put(EncodeHintType.MARGIN, 0);
  	        hintMap.put(EncodeHintType.CHARACTER_SET, "utf-8");

  	    QRCodeWriter qrCodeWriter = new QRCodeWriter();

  	    // ZXing scales the module grid to the requested size, but the matrix can come back larger
  	    // when the content needs more modules than fit.
  	    BitMatrix byteMatrix = qrCodeWriter.encode(barcodeNumber, BarcodeFormat.QR_CODE, size, size, hintMap);

  	    int matrixWidth = byteMatrix.getWidth();
  	    // QR symbols are square, so the matrix width is used for both sides.
  	    BufferedImage image = new BufferedImage(matrixWidth,matrixWidth,BufferedImage.TYPE_INT_RGB);

  	    Graphics2D qrGraphic = image.createGraphics();
  	    // Fill everything white first, then paint each set matrix bit as one black pixel, giving a
  	    // pixel-for-pixel copy of the matrix.
  	    qrGraphic.setColor(Color.WHITE);
  	    qrGraphic.fillRect(0,0,image.getWidth(),image.getWidth());
  	    qrGraphic.setColor(Color.BLACK);

  	    for (int i = 0;i < image.getWidth(); i++) {
  	      for (int j = 0; j < image.getWidth(); j++) {
  	        if (byteMatrix.get(i,j)) {
  	          qrGraphic.fillRect(i,j,1,1);
  	        }
  	      }
  	    }
  	    qrGraphic.dispose();

  	    // File write
  	    String message = "";
				// The file is written in both branches; an existing file is overwritten, and
				// fileExists only changes the message.
				if ( myQR_CreateImage ) {
					if (!fileExists) {
						ImageIO.write(image, fileType, qrImageFile);
						message = "Die Datei ["+myQR_FileName+"."+fileType+"] wurde in ["+myQR_FilePath+"] erstellt.";
					} else if (fileExists) {
						ImageIO.write(image, fileType, qrImageFile);
						message = "Die vorhandene Datei ["+myQR_FileName+"."+fileType+"] wurde überschrieben,";
						message = message + "\n weil eine gleichnamige Datei bereits im Dateipfad ["+myQR_FilePath+"] vorhanden ist.";
					}
  	    	System.out.println(message);
  	    }

	// The image is returned whether or not a file was written.
	return image;
	}

	@Override
	protected String getBars() {
		// This type produces no bar string; its result is the image.
		return null;
	}

	@Override
	public boolean isValid() {
		// True exactly when the constructor obtained an image.
		if ( myBufferedImage == null ) return false;
		return true;
	}
}
