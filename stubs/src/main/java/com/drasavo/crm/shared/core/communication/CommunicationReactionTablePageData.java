// Stand-in for the host platform's CommunicationReactionTablePageData: the rows of a table page of communication reactions (one per recorded reaction).
package com.drasavo.crm.shared.core.communication;

import java.util.Date;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;

public class CommunicationReactionTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public CommunicationReactionTableRowData[] getRows() {
    return (CommunicationReactionTableRowData[]) super.getRows();
  }

  public static class CommunicationReactionTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
    private CommunicationKey m_communicationKey;
    private PersonKey m_personKey;
    private String m_lastName;
    private String m_firstName;
    private String m_company;
    private String m_campaign;
    private String m_action;
    private Uid m_reaction;
    private Date m_date;

    public CommunicationKey getCommunicationKey() {
      return m_communicationKey;
    }

    public void setCommunicationKey(CommunicationKey communicationKey) {
      m_communicationKey = communicationKey;
    }

    public PersonKey getPersonKey() {
      return m_personKey;
    }

    public void setPersonKey(PersonKey personKey) {
      m_personKey = personKey;
    }

    public String getLastName() {
      return m_lastName;
    }

    public void setLastName(String lastName) {
      m_lastName = lastName;
    }

    public String getFirstName() {
      return m_firstName;
    }

    public void setFirstName(String firstName) {
      m_firstName = firstName;
    }

    public String getCompany() {
      return m_company;
    }

    public void setCompany(String company) {
      m_company = company;
    }

    public String getCampaign() {
      return m_campaign;
    }

    public void setCampaign(String campaign) {
      m_campaign = campaign;
    }

    public String getAction() {
      return m_action;
    }

    public void setAction(String action) {
      m_action = action;
    }

    public Uid getReaction() {
      return m_reaction;
    }

    public void setReaction(Uid reaction) {
      m_reaction = reaction;
    }

    public Date getDate() {
      return m_date;
    }

    public void setDate(Date date) {
      m_date = date;
    }
  }
}
