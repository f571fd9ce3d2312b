// Stand-in for the host platform's CaseTablePageData: the rows of the case table pages (one per case, with its current step's responsible).
package com.drasavo.crm.shared.core.process.pcase;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.Date;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class CaseTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public CaseTableRowData addRow() {
    return (CaseTableRowData) super.addRow();
  }

  @Override
  public CaseTableRowData createRow() {
    return new CaseTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return CaseTableRowData.class;
  }

  @Override
  public CaseTableRowData[] getRows() {
    return (CaseTableRowData[]) super.getRows();
  }

  public static class CaseTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
    private CaseKey m_caseKey;
    private String m_caseNo;
    private Uid m_process;
    private Uid m_status;
    private Date m_startDate;
    private Date m_endDate;
    private PersonKey m_person;
    private UserKey m_responsible;
    private Uid m_responsibleTeam;

    public CaseKey getCaseKey() {
      return m_caseKey;
    }

    public void setCaseKey(CaseKey caseKey) {
      m_caseKey = caseKey;
    }

    public String getCaseNo() {
      return m_caseNo;
    }

    public void setCaseNo(String caseNo) {
      m_caseNo = caseNo;
    }

    public Uid getProcess() {
      return m_process;
    }

    public void setProcess(Uid process) {
      m_process = process;
    }

    public Uid getStatus() {
      return m_status;
    }

    public void setStatus(Uid status) {
      m_status = status;
    }

    public Date getStartDate() {
      return m_startDate;
    }

    public void setStartDate(Date startDate) {
      m_startDate = startDate;
    }

    public Date getEndDate() {
      return m_endDate;
    }

    public void setEndDate(Date endDate) {
      m_endDate = endDate;
    }

    public PersonKey getPerson() {
      return m_person;
    }

    public void setPerson(PersonKey person) {
      m_person = person;
    }

    public UserKey getResponsible() {
      return m_responsible;
    }

    public void setResponsible(UserKey responsible) {
      m_responsible = responsible;
    }

    public Uid getResponsibleTeam() {
      return m_responsibleTeam;
    }

    public void setResponsibleTeam(Uid responsibleTeam) {
      m_responsibleTeam = responsibleTeam;
    }
  }
}
