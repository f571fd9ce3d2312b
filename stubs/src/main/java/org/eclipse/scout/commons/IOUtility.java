// Stand-in for the framework's IOUtility: reading and writing streams and files, temp files, file names.
package org.eclipse.scout.commons;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.file.Files;

import org.eclipse.scout.commons.exception.ProcessingException;

public final class IOUtility {

  private IOUtility() {
  }

  /**
   * Reads the stream to its end and closes it.
   */
  public static byte[] getContent(InputStream in) throws ProcessingException {
    try {
      ByteArrayOutputStream bos = new ByteArrayOutputStream();
      byte[] buf = new byte[8192];
      int n;
      while ((n = in.read(buf)) > 0) {
        bos.write(buf, 0, n);
      }
      return bos.toByteArray();
    }
    catch (IOException e) {
      throw new ProcessingException("reading stream", e);
    }
    finally {
      close(in);
    }
  }

  public static byte[] getContent(String filename) throws ProcessingException {
    try {
      return getContent(new FileInputStream(filename));
    }
    catch (IOException e) {
      throw new ProcessingException("reading " + filename, e);
    }
  }

  /**
   * Reads the reader to its end (and closes it if autoClose).
   */
  public static String getContent(Reader r, boolean autoClose) throws ProcessingException {
    try {
      StringBuilder b = new StringBuilder();
      char[] buf = new char[8192];
      int n;
      while ((n = r.read(buf)) > 0) {
        b.append(buf, 0, n);
      }
      return b.toString();
    }
    catch (IOException e) {
      throw new ProcessingException("reading text", e);
    }
    finally {
      if (autoClose) {
        close(r);
      }
    }
  }

  /**
   * Writes the bytes and closes the stream.
   */
  public static void writeContent(OutputStream out, byte[] data) throws ProcessingException {
    writeContent(out, data, true);
  }

  public static void writeContent(OutputStream out, byte[] data, boolean autoClose) throws ProcessingException {
    try {
      if (data != null) {
        out.write(data);
      }
      out.flush();
    }
    catch (IOException e) {
      throw new ProcessingException("writing stream", e);
    }
    finally {
      if (autoClose) {
        close(out);
      }
    }
  }

  public static void writeContent(String filename, byte[] data) throws ProcessingException {
    try {
      writeContent(new FileOutputStream(filename), data, true);
    }
    catch (IOException e) {
      throw new ProcessingException("writing " + filename, e);
    }
  }

  /**
   * A new empty file in dir (the system's temp folder when null).
   */
  public static File createTempFile(String prefix, String suffix, File dir) throws ProcessingException {
    try {
      String p = prefix == null ? "tmp" : prefix;
      return File.createTempFile(p.length() < 3 ? p + "___".substring(p.length()) : p, suffix, dir);
    }
    catch (IOException e) {
      throw new ProcessingException("creating temp file", e);
    }
  }

  /**
   * A file of that name (its name part) in a new temp folder, holding the content.
   */
  public static File createTempFile(String fileName, byte[] content) throws ProcessingException {
    File f = new File(createTempDirectory("file"), getFileName(fileName));
    try {
      writeContent(new FileOutputStream(f), content, true);
    }
    catch (IOException e) {
      throw new ProcessingException("writing " + f, e);
    }
    return f;
  }

  public static File createTempDirectory(String dirPrefix) throws ProcessingException {
    try {
      return Files.createTempDirectory(dirPrefix).toFile();
    }
    catch (IOException e) {
      throw new ProcessingException("creating temp folder", e);
    }
  }

  /**
   * @return the last part of the path (after / or \)
   */
  public static String getFileName(String path) {
    if (path == null) {
      return null;
    }
    int i = Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\'));
    return path.substring(i + 1);
  }

  /**
   * @return the text after the last dot of the file name, null if it has none
   */
  public static String getFileExtension(String fileName) {
    String name = getFileName(fileName);
    if (name == null || name.lastIndexOf('.') < 0) {
      return null;
    }
    return name.substring(name.lastIndexOf('.') + 1);
  }

  /**
   * URL-encodes the text as UTF-8 (space as %20).
   */
  public static String urlEncode(String s) {
    if (s == null) {
      return null;
    }
    try {
      return URLEncoder.encode(s, "UTF-8").replace("+", "%20");
    }
    catch (UnsupportedEncodingException e) {
      throw new IllegalStateException(e);
    }
  }

  private static void close(java.io.Closeable c) {
    try {
      if (c != null) {
        c.close();
      }
    }
    catch (IOException e) {
      // nop
    }
  }
}
