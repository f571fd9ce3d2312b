// Stand-in for the host platform's report Document: a document rendered from a template, kept in a file.
package com.drasavo.crm.shared.core.report;

import java.io.File;

public class Document {
  private final File m_file;

  public Document(File file) {
    m_file = file;
  }

  public File getFile() {
    return m_file;
  }
}
