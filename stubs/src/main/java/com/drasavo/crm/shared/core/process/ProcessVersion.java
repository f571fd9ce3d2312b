// Stand-in for the host platform's ProcessVersion: the version of a process definition (major.minor).
package com.drasavo.crm.shared.core.process;

import java.io.Serializable;

public final class ProcessVersion implements Serializable {
  private static final long serialVersionUID = 1L;

  private final int m_major;
  private final int m_minor;

  public ProcessVersion(int major, int minor) {
    m_major = major;
    m_minor = minor;
  }

  public int getMajor() {
    return m_major;
  }

  public int getMinor() {
    return m_minor;
  }

  @Override
  public String toString() {
    return m_major + "." + m_minor;
  }
}
