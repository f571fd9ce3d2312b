// Stand-in for the host platform's CommunicationTablePageData: the rows of a communication table page (one per communication).
package com.drasavo.crm.shared.core.communication;

import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.Date;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class CommunicationTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public CommunicationTableRowData addRow() {
    return (CommunicationTableRowData) super.addRow();
  }

  @Override
  public CommunicationTableRowData createRow() {
    return new CommunicationTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return CommunicationTableRowData.class;
  }

  @Override
  public CommunicationTableRowData[] getRows() {
    return (CommunicationTableRowData[]) super.getRows();
  }

  public static class CommunicationTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
    private CommunicationKey m_communicationKey;
    private String m_subject;
    private Date m_startDate;
    private Uid m_channel;
    private Uid m_status;
    private CompanyKey m_company;
    private PersonKey m_person;
    private UserKey m_responsible;

    public CommunicationKey getCommunicationKey() {
      return m_communicationKey;
    }

    public void setCommunicationKey(CommunicationKey communicationKey) {
      m_communicationKey = communicationKey;
    }

    public String getSubject() {
      return m_subject;
    }

    public void setSubject(String subject) {
      m_subject = subject;
    }

    public Date getStartDate() {
      return m_startDate;
    }

    public void setStartDate(Date startDate) {
      m_startDate = startDate;
    }

    public Uid getChannel() {
      return m_channel;
    }

    public void setChannel(Uid channel) {
      m_channel = channel;
    }

    public Uid getStatus() {
      return m_status;
    }

    public void setStatus(Uid status) {
      m_status = status;
    }

    public CompanyKey getCompany() {
      return m_company;
    }

    public void setCompany(CompanyKey company) {
      m_company = company;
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
  }
}
