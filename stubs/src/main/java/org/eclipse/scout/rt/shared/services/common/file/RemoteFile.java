// Stand-in for the framework's RemoteFile: a named file whose content travels with it (e.g. a mail attachment).
package org.eclipse.scout.rt.shared.services.common.file;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;

public class RemoteFile implements Serializable {
  private static final long serialVersionUID = 1L;

  private final String m_name;
  private final long m_lastModified;
  private byte[] m_content;

  public RemoteFile(String name, long lastModified) {
    m_name = name;
    m_lastModified = lastModified;
  }

  public String getName() {
    return m_name;
  }

  public long getLastModified() {
    return m_lastModified;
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

  /**
   * @return a copy of the content, an empty array when there is none
   */
  public byte[] extractData() {
    return m_content != null ? m_content.clone() : new byte[0];
  }
}
