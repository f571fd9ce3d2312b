// Stand-in for the framework's FileUtility: zip archives of folders.
package org.eclipse.scout.commons;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.eclipse.scout.commons.exception.ProcessingException;

public final class FileUtility {

  private FileUtility() {
  }

  /**
   * Writes all files below srcDir into the zip archive (paths relative to srcDir).
   */
  public static void compressArchive(File srcDir, File archiveFile) throws ProcessingException {
    try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(archiveFile))) {
      addToZip(zip, srcDir, "");
    }
    catch (IOException e) {
      throw new ProcessingException("creating archive " + archiveFile, e);
    }
  }

  private static void addToZip(ZipOutputStream zip, File dir, String prefix) throws IOException {
    File[] files = dir.listFiles();
    if (files == null) {
      return;
    }
    for (File f : files) {
      if (f.isDirectory()) {
        zip.putNextEntry(new ZipEntry(prefix + f.getName() + "/"));
        zip.closeEntry();
        addToZip(zip, f, prefix + f.getName() + "/");
      }
      else {
        zip.putNextEntry(new ZipEntry(prefix + f.getName()));
        Files.copy(f.toPath(), zip);
        zip.closeEntry();
      }
    }
  }

  /**
   * Extracts the zip archive into destinationDir.
   */
  public static void extractArchive(File archiveFile, File destinationDir) throws ProcessingException {
    try (InputStream in = new FileInputStream(archiveFile); ZipInputStream zip = new ZipInputStream(in)) {
      String root = destinationDir.getCanonicalPath() + File.separator;
      ZipEntry e;
      while ((e = zip.getNextEntry()) != null) {
        File target = new File(destinationDir, e.getName());
        if (!target.getCanonicalPath().startsWith(root)) {
          throw new ProcessingException("archive entry outside the target folder: " + e.getName());
        }
        if (e.isDirectory()) {
          target.mkdirs();
        }
        else {
          target.getParentFile().mkdirs();
          try (OutputStream out = new FileOutputStream(target)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = zip.read(buf)) > 0) {
              out.write(buf, 0, n);
            }
          }
        }
      }
    }
    catch (IOException e) {
      throw new ProcessingException("extracting archive " + archiveFile, e);
    }
  }
}
