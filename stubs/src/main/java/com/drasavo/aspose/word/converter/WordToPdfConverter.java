// Stand-in for the host platform's Word-to-PDF target: writes the paragraphs of a Word document as a PDF (plain text, A4, Helvetica) to a stream.
package com.drasavo.aspose.word.converter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class WordToPdfConverter {
  private static final int LINES_PER_PAGE = 60;
  private static final int CHARS_PER_LINE = 95;
  private final OutputStream m_out;

  public WordToPdfConverter(OutputStream out) {
    m_out = out;
  }

  /**
   * Writes the paragraphs (wrapped at the line width) as a PDF and closes the stream.
   */
  void write(List<String> paragraphs) throws IOException {
    List<String> lines = new ArrayList<String>();
    for (String p : paragraphs) {
      String rest = p;
      do {
        int cut = Math.min(rest.length(), CHARS_PER_LINE);
        if (cut < rest.length() && rest.lastIndexOf(' ', cut) > 0) {
          cut = rest.lastIndexOf(' ', cut);
        }
        lines.add(rest.substring(0, cut));
        rest = rest.substring(cut).trim();
      }
      while (!rest.isEmpty());
    }
    List<String> pages = new ArrayList<String>();
    for (int i = 0; i < Math.max(1, lines.size()); i += LINES_PER_PAGE) {
      StringBuilder s = new StringBuilder("BT /F1 10 Tf 12 TL 50 800 Td\n");
      for (int j = i; j < Math.min(lines.size(), i + LINES_PER_PAGE); j++) {
        s.append('(').append(escape(lines.get(j))).append(") Tj T*\n");
      }
      pages.add(s.append("ET").toString());
    }
    ByteArrayOutputStream pdf = new ByteArrayOutputStream();
    List<Integer> offsets = new ArrayList<Integer>();
    int n = 3 + 2 * pages.size();
    StringBuilder kids = new StringBuilder();
    for (int i = 0; i < pages.size(); i++) {
      kids.append(4 + 2 * i).append(" 0 R ");
    }
    put(pdf, "%PDF-1.4\n");
    obj(pdf, offsets, "<< /Type /Catalog /Pages 2 0 R >>");
    obj(pdf, offsets, "<< /Type /Pages /Kids [" + kids + "] /Count " + pages.size() + " >>");
    obj(pdf, offsets, "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>");
    for (int i = 0; i < pages.size(); i++) {
      obj(pdf, offsets, "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents " + (5 + 2 * i) + " 0 R >>");
      byte[] content = pages.get(i).getBytes(StandardCharsets.ISO_8859_1);
      obj(pdf, offsets, "<< /Length " + content.length + " >>\nstream\n" + pages.get(i) + "\nendstream");
    }
    int xref = pdf.size();
    StringBuilder x = new StringBuilder("xref\n0 " + (n + 1) + "\n0000000000 65535 f \n");
    for (int o : offsets) {
      x.append(String.format("%010d 00000 n \n", o));
    }
    x.append("trailer\n<< /Size ").append(n + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
    put(pdf, x.toString());
    try {
      m_out.write(pdf.toByteArray());
    }
    finally {
      m_out.close();
    }
  }

  private static void obj(ByteArrayOutputStream pdf, List<Integer> offsets, String body) {
    offsets.add(pdf.size());
    put(pdf, (offsets.size()) + " 0 obj\n" + body + "\nendobj\n");
  }

  private static void put(ByteArrayOutputStream pdf, String s) {
    byte[] b = s.getBytes(StandardCharsets.ISO_8859_1);
    pdf.write(b, 0, b.length);
  }

  private static String escape(String s) {
    StringBuilder b = new StringBuilder();
    for (char c : s.toCharArray()) {
      if (c == '(' || c == ')' || c == '\\') {
        b.append('\\');
      }
      b.append(c < 256 ? c : '?');
    }
    return b.toString();
  }
}
