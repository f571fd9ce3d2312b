// Stand-in for the host platform's ContactCenterInboxTablePageData: the rows of the contact center inbox (open cases and case frames of the user); columns without a property here are kept as custom column values.
package com.drasavo.crm.shared.core.processframe.wizard;

import java.util.Date;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.processframe.CaseFrameKey;

public class ContactCenterInboxTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public ContactCenterInboxTableRowData[] getRows() {
    return (ContactCenterInboxTableRowData[]) super.getRows();
  }

  public static class ContactCenterInboxTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
    private CaseFrameKey m_caseFrameKey;
    private CaseKey m_caseKey;
    private Date m_creationDate;
    private Uid m_status;
    private String m_responsible;
    private String m_person;
    private String m_subject;

    public CaseFrameKey getCaseFrameKey() {
      return m_caseFrameKey;
    }

    public void setCaseFrameKey(CaseFrameKey caseFrameKey) {
      m_caseFrameKey = caseFrameKey;
    }

    public CaseKey getCaseKey() {
      return m_caseKey;
    }

    public void setCaseKey(CaseKey caseKey) {
      m_caseKey = caseKey;
    }

    public Date getCreationDate() {
      return m_creationDate;
    }

    public void setCreationDate(Date creationDate) {
      m_creationDate = creationDate;
    }

    public Uid getStatus() {
      return m_status;
    }

    public void setStatus(Uid status) {
      m_status = status;
    }

    public String getResponsible() {
      return m_responsible;
    }

    public void setResponsible(String responsible) {
      m_responsible = responsible;
    }

    public String getPerson() {
      return m_person;
    }

    public void setPerson(String person) {
      m_person = person;
    }

    public String getSubject() {
      return m_subject;
    }

    public void setSubject(String subject) {
      m_subject = subject;
    }
  }
}
