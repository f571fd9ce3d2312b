// Stand-in for the framework's RemoteFile: a file (folder, name, date, type) whose content travels with it, e.g. an upload, an attachment or a file of a file service.
package org.eclipse.scout.rt.shared.services.common.file;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;

public class RemoteFile implements Serializable {
  private static final long serialVersionUID = 1L;

  private final String m_dir;
  private final String m_name;
  private long m_lastModified;
  private String m_contentType;
  private int m_contentLength = -1;
  private boolean m_exists;
  private byte[] m_content;

  public RemoteFile(String name, long lastModified) {
    this(null, name, lastModified);
  }

  public RemoteFile(String dir, String name, long lastModified) {
    m_dir = dir;
    m_name = name;
    m_lastModified = lastModified;
  }

  public String getDirectory() {
    return m_dir;
  }

  public String getName() {
    return m_name;
  }

  /**
   * @return folder and name joined by "/" (the name alone without folder)
   */
  public String getPath() {
    return m_dir == null || m_dir.isEmpty() ? m_name : m_dir + (m_dir.endsWith("/") ? "" : "/") + m_name;
  }

  public long getLastModified() {
    return m_lastModified;
  }

  public void setLastModified(long lastModified) {
    m_lastModified = lastModified;
  }

  public String getContentType() {
    return m_contentType;
  }

  public void setContentType(String contentType) {
    m_contentType = contentType;
  }

  /**
   * @return the length of the content, else the length a file service reported (-1 if unknown)
   */
  public int getContentLength() {
    return m_content != null ? m_content.length : m_contentLength;
  }

  public void setContentLength(int contentLength) {
    m_contentLength = contentLength;
  }

  /**
   * @return true when a file service found the file or content was read
   */
  public boolean exists() {
    return m_exists || m_content != null;
  }

  public void setExists(boolean exists) {
    m_exists = exists;
  }

  /**
   * Reads the whole stream as the file's content (the stream is not closed).
   */
  public void readData(InputStream in) throws IOException {
    ByteArrayOutputStream bos = new ByteArrayOutputStream();
    byte[] buf = new byte[8192];
    int n;
    while ((n = in.read(buf)) > 0) {
      bos.write(buf, 0, n);
    }
    m_content = bos.toByteArray();
  }

  public void readData(File f) throws IOException {
    try (InputStream in = new FileInputStream(f)) {
      readData(in);
    }
  }

  /**
   * Writes the content to the stream and closes it.
   */
  public void writeData(OutputStream out) throws IOException {
    try {
      out.write(extractData());
      out.flush();
    }
    finally {
      out.close();
    }
  }

  /**
   * @return a copy of the content, an empty array when there is none
   */
  public byte[] extractData() throws IOException {
    return m_content != null ? m_content.clone() : new byte[0];
  }

  /**
   * @return the content as text (UTF-8)
   */
  public Reader getDecompressedReader() {
    // Always decodes as UTF-8 in this stub; Scout's RemoteFile decodes with the file's charset
    // name.
    return new InputStreamReader(new ByteArrayInputStream(m_content != null ? m_content : new byte[0]), StandardCharsets.UTF_8);
  }
}
