package ch.local.crm.shared.common;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.eclipse.scout.commons.exception.ProcessingException;

/**
 * Zip archives as maps of files to their paths inside the archive.
 */
public final class LcmFileUtility {

  private LcmFileUtility() {
  }

  /**
   * Extracts the files of the archive into a new temporary folder: each extracted file with its
   * path inside the archive; null if the file holds no zip entries.
   */
  public static Map<File, String> unzipArchive(File zip) throws ProcessingException {
    Map<File, String> files = new LinkedHashMap<File, String>();
    // try-with-resources closes the zip stream on every path, including the path-check exception.
    try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip.toPath()))) {
      // Each call creates a new temporary folder; nothing here deletes it or the extracted files.
      Path dir = Files.createTempDirectory("unzip");
      for (ZipEntry e = in.getNextEntry(); e != null; e = in.getNextEntry()) {
        // A name containing ".." that resolves outside the folder stops the whole extraction;
        // files already extracted stay on disk.
        Path target = dir.resolve(e.getName()).normalize();
        if (!target.startsWith(dir)) {
          throw new ProcessingException("zip entry outside the archive folder: " + e.getName());
        }
        if (!e.isDirectory()) {
          // Parent folders are created for each file because an archive need not contain directory
          // entries.
          Files.createDirectories(target.getParent());
          // Reads only up to the end of the current entry. Without a replace option, a repeated
          // entry name makes Files.copy fail, and this surfaces as a ProcessingException.
          Files.copy((InputStream) in, target);
          files.put(target.toFile(), e.getName());
        }
      }
    }
    catch (IOException e) {
      throw new ProcessingException("cannot unzip " + zip, e);
    }
    // An archive holding only directory entries also gives null, not an empty map.
    return files.isEmpty() ? null : files;
  }

  /**
   * A new temporary zip archive with the name, holding each file under its path (its own name for
   * an empty path).
   */
  public static File createZipFile(String zipFileName, Map<File, String> files) throws ProcessingException {
    try {
      // A new temporary folder per call, so the same name can be used again without clashing.
      File zip = new File(Files.createTempDirectory("zip").toFile(), zipFileName);
      try (ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(zip.toPath()))) {
        for (Map.Entry<File, String> f : files.entrySet()) {
          // Two files with the same entry name make putNextEntry throw a ZipException, which
          // becomes a ProcessingException.
          out.putNextEntry(new ZipEntry(f.getValue() == null || f.getValue().isEmpty() ? f.getKey().getName() : f.getValue()));
          // The cast selects the Files.copy overload that writes into the stream.
          Files.copy(f.getKey().toPath(), (OutputStream) out);
          out.closeEntry();
        }
      }
      return zip;
    }
    catch (IOException e) {
      throw new ProcessingException("cannot create " + zipFileName, e);
    }
  }
}
