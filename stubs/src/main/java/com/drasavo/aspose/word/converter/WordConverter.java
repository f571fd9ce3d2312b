// Stand-in for the host platform's Word converter: reads a Word (.docx) document with docx4j and hands its paragraphs to the PDF target.
package com.drasavo.aspose.word.converter;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.docx4j.TextUtils;
import org.docx4j.openpackaging.packages.WordprocessingMLPackage;
import org.docx4j.wml.P;

public final class WordConverter {
  private static volatile File s_fontFolder;

  private WordConverter() {
  }

  /**
   * Remembers the folder of the fonts (the PDF target uses the standard Helvetica font).
   */
  public static void initialize(File fontFolder) {
    s_fontFolder = fontFolder;
  }

  public static File getFontFolder() {
    return s_fontFolder;
  }

  /**
   * Converts the Word document to PDF: every paragraph of the main document becomes text lines.
   */
  public static void convert(InputStream docx, WordToPdfConverter converter) throws WordConverterException {
    try {
      WordprocessingMLPackage pkg = WordprocessingMLPackage.load(docx);
      List<String> paragraphs = new ArrayList<String>();
      for (Object o : pkg.getMainDocumentPart().getContent()) {
        Object v = o instanceof javax.xml.bind.JAXBElement ? ((javax.xml.bind.JAXBElement<?>) o).getValue() : o;
        if (v instanceof P) {
          paragraphs.add(TextUtils.getText(v));
        }
      }
      converter.write(paragraphs);
    }
    catch (Exception e) {
      throw new WordConverterException("cannot convert the Word document to PDF", e);
    }
    finally {
      try {
        docx.close();
      }
      catch (java.io.IOException e) {
        // the input is read completely; closing it is best effort
      }
    }
  }
}
