package ch.local.crm.shared.process.report;

import java.io.Serializable;

/**
 * A file attached to a written correspondence: its content and file name.
 */
public class LcmWrittenCorrespondenceAttachment implements Serializable {
  private static final long serialVersionUID = 1L;

  private final byte[] m_content;
  private final String m_fileName;

  public LcmWrittenCorrespondenceAttachment(byte[] content, String fileName) {
    // The array is kept and returned as given, not copied, so changes made to it later show
    // through.
    m_content = content;
    m_fileName = fileName;
  }

  public byte[] getContent() {
    return m_content;
  }

  public String getFileName() {
    return m_fileName;
  }
}
