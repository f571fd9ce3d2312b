// Stand-in for the host platform's CSVImportDataAdvisorBean: an additional column of a CSV import line that names an advisor (its slot, the advisor code, the value read and the user it maps to).
package com.drasavo.crm.shared.core.csvimport;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

import java.io.Serializable;

public class CSVImportDataAdvisorBean implements Serializable {
  private static final long serialVersionUID = 1L;
  private int m_id;
  private Uid m_advisorUid;
  private String m_userValue;
  private UserKey m_userKey;

  public int getId() {
    return m_id;
  }

  public void setId(int id) {
    m_id = id;
  }

  public Uid getAdvisorUid() {
    return m_advisorUid;
  }

  public void setAdvisorUid(Uid advisorUid) {
    m_advisorUid = advisorUid;
  }

  public String getUserValue() {
    return m_userValue;
  }

  public void setUserValue(String userValue) {
    m_userValue = userValue;
  }

  public UserKey getUserKey() {
    return m_userKey;
  }

  public void setUserKey(UserKey userKey) {
    m_userKey = userKey;
  }
}
