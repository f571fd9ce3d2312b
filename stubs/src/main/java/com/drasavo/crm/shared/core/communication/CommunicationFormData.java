// Stand-in for the host platform's CommunicationFormData: the data of the communication form (dates, texts, channel, status, company, person, responsible, participants, attachments, reactions).
package com.drasavo.crm.shared.core.communication;

import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.document.DocumentData;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.process.pcase.CaseStepKey;
import com.drasavo.crm.shared.core.processframe.CaseFrameKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;

public class CommunicationFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  private CommunicationKey m_communicationKey;
  private CaseFrameKey m_caseFrameKey;
  private CaseStepKey m_caseStepKey;
  private ActionKey m_actionKey;
  private CaseKey[] m_caseKeys;
  private final List<DocumentData> m_attachments = new ArrayList<DocumentData>();

  public CommunicationKey getCommunicationKey() {
    return m_communicationKey;
  }

  public void setCommunicationKey(CommunicationKey value) {
    m_communicationKey = value;
  }

  public CaseFrameKey getCaseFrameKey() {
    return m_caseFrameKey;
  }

  public void setCaseFrameKey(CaseFrameKey value) {
    m_caseFrameKey = value;
  }

  public CaseStepKey getCaseStepKey() {
    return m_caseStepKey;
  }

  public void setCaseStepKey(CaseStepKey value) {
    m_caseStepKey = value;
  }

  public ActionKey getActionKey() {
    return m_actionKey;
  }

  public void setActionKey(ActionKey value) {
    m_actionKey = value;
  }

  public CaseKey[] getCaseKeys() {
    return m_caseKeys;
  }

  public void setCaseKeys(CaseKey[] value) {
    m_caseKeys = value;
  }

  /**
   * The files stored as documents of the communication when it is created.
   */
  public List<DocumentData> getAttachments() {
    return m_attachments;
  }

  public StartDate getStartDate() {
    return getFieldByClass(StartDate.class);
  }

  public EndDate getEndDate() {
    return getFieldByClass(EndDate.class);
  }

  public Subject getSubject() {
    return getFieldByClass(Subject.class);
  }

  public Notes getNotes() {
    return getFieldByClass(Notes.class);
  }

  public Location getLocation() {
    return getFieldByClass(Location.class);
  }

  public Channel getChannel() {
    return getFieldByClass(Channel.class);
  }

  public Status getStatus() {
    return getFieldByClass(Status.class);
  }

  public Origin getOrigin() {
    return getFieldByClass(Origin.class);
  }

  public Emotion getEmotion() {
    return getFieldByClass(Emotion.class);
  }

  public Company getCompany() {
    return getFieldByClass(Company.class);
  }

  public Person getPerson() {
    return getFieldByClass(Person.class);
  }

  public Responsible getResponsible() {
    return getFieldByClass(Responsible.class);
  }

  public Incoming getIncoming() {
    return getFieldByClass(Incoming.class);
  }

  public Participants getParticipants() {
    return getFieldByClass(Participants.class);
  }

  public ReactionItems getReactionItems() {
    return getFieldByClass(ReactionItems.class);
  }

  public static class StartDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public static class EndDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public static class Subject extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class Notes extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class Location extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class Channel extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class Status extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class Origin extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class Emotion extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class Company extends AbstractValueFieldData<CompanyKey> {
    private static final long serialVersionUID = 1L;
  }

  public static class Person extends AbstractValueFieldData<PersonKey> {
    private static final long serialVersionUID = 1L;
  }

  public static class Responsible extends AbstractValueFieldData<UserKey> {
    private static final long serialVersionUID = 1L;
  }

  public static class Incoming extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The persons taking part in the communication, each with its role (CommunicationRoleCodeType).
   */
  public static class Participants extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public ParticipantsRowData addRow() {
      return (ParticipantsRowData) super.addRow();
    }

    @Override
    public ParticipantsRowData[] getRows() {
      return (ParticipantsRowData[]) super.getRows();
    }

    public static class ParticipantsRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      private PersonKey m_person;
      private Uid m_role;
      private boolean m_external;

      public PersonKey getPerson() {
        return m_person;
      }

      public void setPerson(PersonKey person) {
        m_person = person;
      }

      public Uid getRole() {
        return m_role;
      }

      public void setRole(Uid role) {
        m_role = role;
      }

      public boolean isExternal() {
        return m_external;
      }

      public void setExternal(boolean external) {
        m_external = external;
      }
    }
  }

  /**
   * The reactions (attribute and value) recorded for the communication of a marketing action.
   */
  public static class ReactionItems extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public ReactionItemsRowData addRow() {
      return (ReactionItemsRowData) super.addRow();
    }

    @Override
    public ReactionItemsRowData[] getRows() {
      return (ReactionItemsRowData[]) super.getRows();
    }

    public static class ReactionItemsRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      private Uid m_attributeUid;
      private Object m_value;

      public Uid getAttributeUid() {
        return m_attributeUid;
      }

      public void setAttributeUid(Uid attributeUid) {
        m_attributeUid = attributeUid;
      }

      public Object getValue() {
        return m_value;
      }

      public void setValue(Object value) {
        m_value = value;
      }
    }
  }
}
