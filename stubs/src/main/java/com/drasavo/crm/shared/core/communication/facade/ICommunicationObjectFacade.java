// Stand-in for the host platform's ICommunicationObjectFacade: typed access to the values of a communication form data (made by DomainRegistry.newObjectFacade).
package com.drasavo.crm.shared.core.communication.facade;

import com.drasavo.crm.shared.core.communication.CommunicationFormData;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.document.DocumentData;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.process.pcase.CaseStepKey;
import com.drasavo.crm.shared.core.processframe.CaseFrameKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.Date;

public interface ICommunicationObjectFacade {

  /**
   * The form data the facade works on.
   */
  CommunicationFormData getFormData();

  default CommunicationKey getCommunicationKey() {
    return getFormData().getCommunicationKey();
  }

  default CaseFrameKey getCaseFrameKey() {
    return getFormData().getCaseFrameKey();
  }

  default void setCaseFrameKey(CaseFrameKey caseFrameKey) {
    getFormData().setCaseFrameKey(caseFrameKey);
  }

  default CaseStepKey getCaseStepKey() {
    return getFormData().getCaseStepKey();
  }

  default Uid getChannelUid() {
    return getFormData().getChannel().getValue();
  }

  default void setChannelUid(Uid channelUid) {
    getFormData().getChannel().setValue(channelUid);
  }

  default Uid getStatusUid() {
    return getFormData().getStatus().getValue();
  }

  default void setStatusUid(Uid statusUid) {
    getFormData().getStatus().setValue(statusUid);
  }

  default void setEmotionUid(Uid emotionUid) {
    getFormData().getEmotion().setValue(emotionUid);
  }

  default String getSubject() {
    return getFormData().getSubject().getValue();
  }

  default void setSubject(String subject) {
    getFormData().getSubject().setValue(subject);
  }

  default void setNotes(String notes) {
    getFormData().getNotes().setValue(notes);
  }

  default void setLocation(String location) {
    getFormData().getLocation().setValue(location);
  }

  default Date getStartDate() {
    return getFormData().getStartDate().getValue();
  }

  default void setStartDate(Date startDate) {
    getFormData().getStartDate().setValue(startDate);
  }

  default void setEndDate(Date endDate) {
    getFormData().getEndDate().setValue(endDate);
  }

  default void setCompanyKey(CompanyKey companyKey) {
    getFormData().getCompany().setValue(companyKey);
  }

  /**
   * The contact person of the communication.
   */
  default PersonKey getPersonKey() {
    return getFormData().getPerson().getValue();
  }

  default void setPersonKey(PersonKey personKey) {
    getParticipants().setPerson(personKey);
  }

  default UserKey getResponsibleUserKey() {
    return getFormData().getResponsible().getValue();
  }

  default boolean isIncoming() {
    return Boolean.TRUE.equals(getFormData().getIncoming().getValue());
  }

  default CommunicationFormData.ReactionItems getReactionItems() {
    return getFormData().getReactionItems();
  }

  default DocumentData[] getAttachments() {
    return getFormData().getAttachments().toArray(new DocumentData[0]);
  }

  /**
   * Adds a file stored as a document of the communication when it is created.
   */
  default void addAttachment(String name, Uid documentTypeUid, byte[] content) {
    DocumentData d = new DocumentData();
    d.setName(name);
    d.setDocumentTypeUid(documentTypeUid);
    d.setContent(content);
    int dot = name != null ? name.lastIndexOf('.') : -1;
    d.setFileExtension(dot >= 0 ? name.substring(dot + 1) : null);
    getFormData().getAttachments().add(d);
  }

  default ICommunicationParticipantsObjectFacade getParticipants() {
    final CommunicationFormData formData = getFormData();
    return new ICommunicationParticipantsObjectFacade() {
      @Override
      public CommunicationFormData getFormData() {
        return formData;
      }
    };
  }
}
