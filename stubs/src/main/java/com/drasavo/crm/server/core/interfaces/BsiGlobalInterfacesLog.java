// Stand-in for the host platform's BsiGlobalInterfacesLog: the statistics of one step of an interface load (rows read, deleted, loaded, rejected, duration).
package com.drasavo.crm.server.core.interfaces;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.interfaces.InterfacesLoadKey;

import java.io.Serializable;

public class BsiGlobalInterfacesLog implements Serializable {
  private static final long serialVersionUID = 1L;

  private final InterfacesLoadKey m_interfacesLoadKey;
  private final Uid m_stepUid;
  private final BsiGlobalInterfacesLog m_parent;
  private final long m_start = System.currentTimeMillis();
  private long m_end;
  private long m_s1Rows;
  private int m_s1DeletedRows;
  private long m_s2Rows;
  private long m_badRows;
  private long m_targetRows;

  public BsiGlobalInterfacesLog(InterfacesLoadKey interfacesLoadKey, Uid stepUid, BsiGlobalInterfacesLog parent) {
    m_interfacesLoadKey = interfacesLoadKey;
    m_stepUid = stepUid;
    m_parent = parent;
  }

  public BsiGlobalInterfacesLog getParent() {
    return m_parent;
  }

  public void setS1Rows(long s1Rows) {
    m_s1Rows = s1Rows;
  }

  public void setS1DeletedRows(int s1DeletedRows) {
    m_s1DeletedRows = s1DeletedRows;
  }

  public void addS2Rows(long n) {
    m_s2Rows += n;
  }

  public void addBadRows(long n) {
    m_badRows += n;
  }

  public void addTargetRows(long n) {
    m_targetRows += n;
  }

  public void stop() {
    m_end = System.currentTimeMillis();
  }

  @Override
  public String toString() {
    return "load " + m_interfacesLoadKey + " step " + m_stepUid + ": s1 rows " + m_s1Rows + ", s1 deleted " + m_s1DeletedRows + ", s2 rows " + m_s2Rows + ", bad rows " + m_badRows + ", target rows "
        + m_targetRows + ", " + ((m_end != 0 ? m_end : System.currentTimeMillis()) - m_start) + " ms";
  }
}
