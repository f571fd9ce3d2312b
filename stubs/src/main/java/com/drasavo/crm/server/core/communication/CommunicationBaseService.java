// Stand-in for the host platform's CommunicationBaseService: creates, loads and stores communications (BsiCommunication) and their participants (BsiCommunicationPerson) from and into the communication form data.
package com.drasavo.crm.server.core.communication;

import com.drasavo.crm.server.core.document.IDocumentBaseService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.process.pcase.BsiCase;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.communication.CommunicationFormData;
import com.drasavo.crm.shared.core.communication.CommunicationFormData.Participants.ParticipantsRowData;
import com.drasavo.crm.shared.core.communication.CommunicationFormParam;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.communication.CommunicationPersonKey;
import com.drasavo.crm.shared.core.communication.CommunicationStatusCodeType;
import com.drasavo.crm.shared.core.communication.facade.ICommunicationParticipantsObjectFacade;
import com.drasavo.crm.shared.core.document.DocumentData;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class CommunicationBaseService extends AbstractService implements ICommunicationBaseService {

  @Override
  public void prepareCreate(CommunicationFormParam param, AbstractFormData inputFormData) throws ProcessingException {
    CommunicationFormData formData = (CommunicationFormData) inputFormData;
    formData.setCommunicationKey(null);
    formData.setActionKey(param.getActionKey());
    formData.setCaseKeys(param.getCaseKeys());
    // Without a step of its own, a communication of a case is linked to the case's current step (the case's history lists its steps' communications).
    BsiCase bsiCase = param.getCaseStepKey() == null && param.getCaseKeys() != null && param.getCaseKeys().length > 0 ? JPA.get(BsiCase.class, param.getCaseKeys()[0]) : null;
    formData.setCaseStepKey(bsiCase != null ? bsiCase.getCurrentCaseStepKey() : param.getCaseStepKey());
    formData.getStartDate().setValue(param.getStartDate() != null ? param.getStartDate() : new Date());
    formData.getSubject().setValue(param.getSubject());
    formData.getNotes().setValue(param.getNotes());
    formData.getChannel().setValue(param.getMessageChannelUid());
    formData.getStatus().setValue(param.getStatusUid() != null ? param.getStatusUid() : CommunicationStatusCodeType.PlannedCode.UID);
    formData.getOrigin().setValue(param.getOriginUid());
    formData.getIncoming().setValue(param.getIncoming());
    formData.getCompany().setValue(param.getCompanyKey());
    ICommunicationParticipantsObjectFacade participants = participants(formData);
    participants.setPerson(param.getPersonKey());
    participants.setResponsibleUser(param.getResponsibleUserKey());
    formData.getAttachments().addAll(param.getAttachments());
  }

  /**
   * Creates the communication of the form data; its end date is the form's end date where the form has one.
   */
  @Override
  public void create(AbstractFormData inputFormData) throws ProcessingException {
    CommunicationFormData formData = (CommunicationFormData) inputFormData;
    BsiCommunication communication = createCommunicationFormDataFlat(formData);
    if (formData.getEndDate().getValue() != null) {
      communication.setEvtEnd(formData.getEndDate().getValue());
    }
    storeParticipantTable(formData);
    IDocumentBaseService documents = SERVICES.getService(IDocumentBaseService.class);
    for (DocumentData d : formData.getAttachments()) {
      d.setItemKey(communication.getKey());
      if (documents != null) {
        documents.create(d);
      }
    }
  }

  /**
   * The new communication (or the stored one of the form's key) with the form's values; a new one gets its key into the
   * form data.
   */
  protected BsiCommunication createCommunicationFormDataFlat(CommunicationFormData formData) throws ProcessingException {
    BsiCommunication communication = formData.getCommunicationKey() != null ? JPA.get(BsiCommunication.class, formData.getCommunicationKey()) : null;
    if (communication != null) {
      return formDataToBean(formData, communication);
    }
    communication = ServerDomainRegistry.newJPAEntity(BsiCommunication.class);
    communication.setPartitionUid(PartitionUid.get());
    formDataToBean(formData, communication);
    JPA.persist(communication);
    formData.setCommunicationKey(communication.getKey());
    return communication;
  }

  @Override
  public AbstractFormData loadFlat(CommunicationFormParam param, AbstractFormData inputFormData) throws ProcessingException {
    CommunicationFormData formData = (CommunicationFormData) inputFormData;
    BsiCommunication communication = JPA.get(BsiCommunication.class, param.getCommunicationKey() != null ? param.getCommunicationKey() : formData.getCommunicationKey());
    if (communication != null) {
      fromEntityBeanToFormData(communication, formData);
    }
    return formData;
  }

  @Override
  public AbstractFormData storeFlat(AbstractFormData inputFormData) throws ProcessingException {
    CommunicationFormData formData = (CommunicationFormData) inputFormData;
    BsiCommunication communication = JPA.get(BsiCommunication.class, formData.getCommunicationKey());
    formDataToBean(formData, communication);
    return formData;
  }

  /**
   * The participants are the persons of the communication with their roles (BsiCommunicationPerson).
   */
  @Override
  public void loadParticipantTable(CommunicationFormParam param, AbstractFormData inputFormData) throws ProcessingException {
    CommunicationFormData formData = (CommunicationFormData) inputFormData;
    CommunicationKey key = param.getCommunicationKey() != null ? param.getCommunicationKey() : formData.getCommunicationKey();
    formData.getParticipants().clearRows();
    for (BsiCommunicationPerson cp : BsiCommunicationPerson.find(key)) {
      ParticipantsRowData row = formData.getParticipants().addRow();
      row.setPerson(cp.getPersonKey());
      row.setRole(cp.getRoleUid());
    }
  }

  /**
   * Replaces the stored participants by the rows of the table; the contact person and the responsible also go to the
   * communication itself.
   */
  @Override
  public void storeParticipantTable(AbstractFormData inputFormData) throws ProcessingException {
    CommunicationFormData formData = (CommunicationFormData) inputFormData;
    BsiCommunication communication = JPA.get(BsiCommunication.class, formData.getCommunicationKey());
    communication.setPersonKey(formData.getPerson().getValue());
    communication.setResponsibleUserKey(formData.getResponsible().getValue());
    for (BsiCommunicationPerson cp : BsiCommunicationPerson.find(formData.getCommunicationKey())) {
      JPA.delete(cp);
    }
    JPA.flush();
    Set<CommunicationPersonKey> stored = new HashSet<CommunicationPersonKey>();
    for (ParticipantsRowData row : formData.getParticipants().getRows()) {
      CommunicationPersonKey key = CommunicationPersonKey.createEx(formData.getCommunicationKey(), row.getPerson(), row.getRole());
      if (row.getPerson() != null && row.getRole() != null && stored.add(key)) {
        BsiCommunicationPerson cp = ServerDomainRegistry.newJPAEntity(BsiCommunicationPerson.class);
        cp.setCompositeKey(key);
        JPA.persist(cp);
      }
    }
  }

  protected void fromEntityBeanToFormData(BsiCommunication communication, CommunicationFormData formData) {
    formData.setCommunicationKey(communication.getKey());
    formData.setActionKey(communication.getActionKey());
    formData.setCaseStepKey(communication.getCaseStepKey());
    formData.setCaseFrameKey(communication.getCaseFrameKey());
    formData.getStartDate().setValue(communication.getEvtStart());
    formData.getEndDate().setValue(communication.getEvtEnd());
    formData.getSubject().setValue(communication.getSubject());
    formData.getNotes().setValue(communication.getTextLob());
    formData.getLocation().setValue(communication.getLocation());
    formData.getChannel().setValue(communication.getChannelUid());
    formData.getStatus().setValue(communication.getStatusUid());
    formData.getOrigin().setValue(communication.getOriginUid());
    formData.getEmotion().setValue(communication.getEmotionUid());
    formData.getIncoming().setValue(communication.getIncoming());
    formData.getCompany().setValue(communication.getCompanyKey());
    formData.getPerson().setValue(communication.getPersonKey());
    formData.getResponsible().setValue(communication.getResponsibleUserKey());
  }

  protected BsiCommunication formDataToBean(CommunicationFormData formData, BsiCommunication communication) {
    communication.setActionKey(formData.getActionKey());
    communication.setCaseStepKey(formData.getCaseStepKey());
    communication.setCaseFrameKey(formData.getCaseFrameKey());
    communication.setEvtStart(formData.getStartDate().getValue());
    communication.setEvtEnd(formData.getEndDate().getValue());
    communication.setSubject(formData.getSubject().getValue());
    communication.setDisplayName(formData.getSubject().getValue());
    communication.setTextLob(formData.getNotes().getValue());
    communication.setLocation(formData.getLocation().getValue());
    communication.setChannelUid(formData.getChannel().getValue());
    communication.setStatusUid(formData.getStatus().getValue());
    communication.setOriginUid(formData.getOrigin().getValue());
    communication.setEmotionUid(formData.getEmotion().getValue());
    communication.setIncoming(formData.getIncoming().getValue());
    communication.setCompanyKey(formData.getCompany().getValue());
    communication.setPersonKey(formData.getPerson().getValue());
    communication.setResponsibleUserKey(formData.getResponsible().getValue());
    return communication;
  }

  private static ICommunicationParticipantsObjectFacade participants(final CommunicationFormData formData) {
    return new ICommunicationParticipantsObjectFacade() {
      @Override
      public CommunicationFormData getFormData() {
        return formData;
      }
    };
  }
}
