// Stand-in for the host platform's CommunicationFormParam: what a new or loaded communication starts from (keys, texts, channel, status, attachments).
package com.drasavo.crm.shared.core.communication;

import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.document.DocumentData;
import com.drasavo.crm.shared.core.emailimport.EmailMessageKey;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.process.pcase.CaseStepKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CommunicationFormParam implements Serializable {
  private static final long serialVersionUID = 1L;

  private Uid m_partitionUid;
  private CommunicationKey m_communicationKey;
  private ActionKey m_actionKey;
  private CaseKey[] m_caseKeys;
  private CaseStepKey m_caseStepKey;
  private CompanyKey m_companyKey;
  private PersonKey m_personKey;
  private UserKey m_responsibleUserKey;
  private EmailMessageKey m_emailMessageKey;
  private Boolean m_incoming;
  private Uid m_messageChannelUid;
  private Uid m_originUid;
  private Uid m_statusUid;
  private String m_subject;
  private String m_notes;
  private Date m_startDate;
  private Object m_pimItem;
  private final List<DocumentData> m_attachments = new ArrayList<DocumentData>();

  public CommunicationFormParam() {
  }

  public CommunicationFormParam(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }

  public CommunicationKey getCommunicationKey() {
    return m_communicationKey;
  }

  public void setCommunicationKey(CommunicationKey communicationKey) {
    m_communicationKey = communicationKey;
  }

  public ActionKey getActionKey() {
    return m_actionKey;
  }

  public void setActionKey(ActionKey actionKey) {
    m_actionKey = actionKey;
  }

  public CaseKey[] getCaseKeys() {
    return m_caseKeys;
  }

  public void setCaseKeys(CaseKey[] caseKeys) {
    m_caseKeys = caseKeys;
  }

  public CaseStepKey getCaseStepKey() {
    return m_caseStepKey;
  }

  public void setCaseStepKey(CaseStepKey caseStepKey) {
    m_caseStepKey = caseStepKey;
  }

  public CompanyKey getCompanyKey() {
    return m_companyKey;
  }

  public void setCompanyKey(CompanyKey companyKey) {
    m_companyKey = companyKey;
  }

  public PersonKey getPersonKey() {
    return m_personKey;
  }

  public void setPersonKey(PersonKey personKey) {
    m_personKey = personKey;
  }

  public UserKey getResponsibleUserKey() {
    return m_responsibleUserKey;
  }

  public void setResponsibleUserKey(UserKey responsibleUserKey) {
    m_responsibleUserKey = responsibleUserKey;
  }

  public EmailMessageKey getEmailMessageKey() {
    return m_emailMessageKey;
  }

  public void setEmailMessageKey(EmailMessageKey emailMessageKey) {
    m_emailMessageKey = emailMessageKey;
  }

  public Boolean getIncoming() {
    return m_incoming;
  }

  public void setIncoming(Boolean incoming) {
    m_incoming = incoming;
  }

  public Uid getMessageChannelUid() {
    return m_messageChannelUid;
  }

  public void setMessageChannelUid(Uid messageChannelUid) {
    m_messageChannelUid = messageChannelUid;
  }

  public Uid getOriginUid() {
    return m_originUid;
  }

  public void setOriginUid(Uid originUid) {
    m_originUid = originUid;
  }

  public Uid getStatusUid() {
    return m_statusUid;
  }

  public void setStatusUid(Uid statusUid) {
    m_statusUid = statusUid;
  }

  public String getSubject() {
    return m_subject;
  }

  public void setSubject(String subject) {
    m_subject = subject;
  }

  public String getNotes() {
    return m_notes;
  }

  public void setNotes(String notes) {
    m_notes = notes;
  }

  public Date getStartDate() {
    return m_startDate;
  }

  public void setStartDate(Date startDate) {
    m_startDate = startDate;
  }

  /**
   * The e-mail (as a PIM item) the communication is made from.
   */
  public Object getPIMItem() {
    return m_pimItem;
  }

  public void setPIMItem(Object pimItem) {
    m_pimItem = pimItem;
  }

  public List<DocumentData> getAttachments() {
    return m_attachments;
  }

  /**
   * Adds a file the new communication gets as a document.
   */
  public void addAttachment(String name, Uid documentTypeUid, byte[] content) {
    DocumentData d = new DocumentData();
    d.setName(name);
    d.setDocumentTypeUid(documentTypeUid);
    d.setContent(content);
    int dot = name != null ? name.lastIndexOf('.') : -1;
    d.setFileExtension(dot >= 0 ? name.substring(dot + 1) : null);
    m_attachments.add(d);
  }
}
