// Stand-in for the host platform's CoreFileUtility: reading a file's content and writing text into a temporary file.
package com.drasavo.crm.shared.core.common;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;

public final class CoreFileUtility {

  private CoreFileUtility() {
  }

  /**
   * The whole content of the file.
   */
  public static byte[] getContentAsByteArray(File file) throws ProcessingException {
    try {
      return Files.readAllBytes(file.toPath());
    }
    catch (IOException e) {
      throw new ProcessingException("cannot read " + file, e);
    }
  }

  /**
   * A new temporary file holding the text (UTF-8; empty for null); the caller deletes it.
   */
  public static File createFileFrom(String content) throws ProcessingException {
    try {
      File f = File.createTempFile("content", ".tmp");
      Files.write(f.toPath(), (content != null ? content : "").getBytes(StandardCharsets.UTF_8));
      return f;
    }
    catch (IOException e) {
      throw new ProcessingException("cannot write a temporary file", e);
    }
  }

  /**
   * The name with every character not allowed in file names (\ / : * ? " < > | and control characters) replaced by '_'.
   */
  public static String toValidFilename(String name) {
    return name == null ? null : name.replaceAll("[\\\\/:*?\"<>|\\p{Cntrl}]", "_");
  }

  public static byte[] getContentAsByteArray(RemoteFile file) throws ProcessingException {
    try {
      return file.extractData();
    }
    catch (IOException e) {
      throw new ProcessingException("cannot read " + file.getName(), e);
    }
  }

  public static String getContentAsString(File file) throws ProcessingException {
    return new String(getContentAsByteArray(file), StandardCharsets.UTF_8);
  }

  /**
   * A new file with the name in a new temporary folder, holding the content; the caller deletes it.
   */
  public static File createFileFromContent(byte[] content, String fileName) throws ProcessingException {
    try {
      File f = new File(Files.createTempDirectory("content").toFile(), fileName);
      Files.write(f.toPath(), content != null ? content : new byte[0]);
      return f;
    }
    catch (IOException e) {
      throw new ProcessingException("cannot write " + fileName, e);
    }
  }

  /**
   * The content of the remote file in a new temporary file named like it.
   */
  public static File createFileFrom(RemoteFile file) throws ProcessingException {
    return createFileFromContent(getContentAsByteArray(file), file.getName());
  }

  /**
   * Extracts the zip archive into a new temporary folder; the extracted files and folders.
   */
  public static File[] unzipArchive(File zip) throws ProcessingException {
    List<File> files = new ArrayList<File>();
    try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip.toPath()))) {
      Path dir = Files.createTempDirectory("unzip");
      for (ZipEntry e = in.getNextEntry(); e != null; e = in.getNextEntry()) {
        Path target = dir.resolve(e.getName()).normalize();
        if (!target.startsWith(dir)) {
          throw new ProcessingException("zip entry outside the archive folder: " + e.getName());
        }
        if (e.isDirectory()) {
          Files.createDirectories(target);
        }
        else {
          Files.createDirectories(target.getParent());
          Files.copy((InputStream) in, target);
        }
        files.add(target.toFile());
      }
    }
    catch (IOException e) {
      throw new ProcessingException("cannot unzip " + zip, e);
    }
    return files.toArray(new File[files.size()]);
  }

  public static String getContentAsString(File file, String charset) throws ProcessingException {
    return new String(getContentAsByteArray(file), java.nio.charset.Charset.forName(charset));
  }

  /**
   * The content of the remote file in a new temporary file with the name.
   */
  public static File createFileFrom(RemoteFile file, String fileName) throws ProcessingException {
    return createFileFromContent(getContentAsByteArray(file), fileName);
  }

  /**
   * The text after the last '.' of the file name, null if it has none.
   */
  public static String getFileExtension(String fileName) {
    int i = fileName != null ? fileName.lastIndexOf('.') : -1;
    return i >= 0 ? fileName.substring(i + 1) : null;
  }

  /**
   * Each remote file as a temporary file with its name (null: none).
   */
  public static File[] createFilesFrom(RemoteFile[] files) throws ProcessingException {
    File[] result = new File[files != null ? files.length : 0];
    for (int i = 0; i < result.length; i++) {
      result[i] = createFileFrom(files[i]);
    }
    return result;
  }

  /**
   * A new temporary zip archive "<name>.zip" holding the files under their names.
   */
  public static File createZipFile(String name, File[] files) throws ProcessingException {
    try {
      File zip = new File(Files.createTempDirectory("zip").toFile(), name + ".zip");
      try (java.util.zip.ZipOutputStream out = new java.util.zip.ZipOutputStream(Files.newOutputStream(zip.toPath()))) {
        for (File f : files != null ? files : new File[0]) {
          out.putNextEntry(new ZipEntry(f.getName()));
          Files.copy(f.toPath(), out);
          out.closeEntry();
        }
      }
      return zip;
    }
    catch (IOException e) {
      throw new ProcessingException("cannot write zip " + name, e);
    }
  }
}
