// Stand-in for the host platform's CaseFrameSupportService: creates, loads and stores case frames (BsiCaseFrame) through overridable steps.
package com.drasavo.crm.server.core.processframe;

import com.drasavo.crm.server.core.communication.BsiCommunication;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.process.ProcessStatusCodeType;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.processframe.CaseFrameData;
import com.drasavo.crm.shared.core.processframe.CaseFrameItemBean;
import com.drasavo.crm.shared.core.processframe.CaseFrameKey;
import com.drasavo.crm.shared.core.processframe.CaseFrameParam;
import com.drasavo.crm.shared.core.processframe.ICaseFrameSupportService;
import com.drasavo.crm.shared.core.processframe.IProcessFrameDomain;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.Date;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.AbstractService;

public class CaseFrameSupportService extends AbstractService implements ICaseFrameSupportService {

  @Override
  public CaseFrameData create(CaseFrameParam param) throws ProcessingException {
    CaseFrameData data = fillCaseFrameDataFromParam(newCaseFrameData(), param);
    storeCaseFrameData(data);
    handleMasterCommunicationOnStore(data);
    return data;
  }

  @Override
  public CaseFrameData load(CaseFrameKey caseFrameKey) throws ProcessingException {
    CaseFrameData data = newCaseFrameData();
    data.setCaseFrameKey(caseFrameKey);
    return fillCaseFrameData(data) ? data : null;
  }

  /**
   * Stores the data; a frame that gets its end date here is finished.
   */
  @Override
  public void store(CaseFrameData data) throws ProcessingException {
    boolean finishing = data.getEndDate() != null && !isCaseFrameFinished(data.getCaseFrameKey());
    storeCaseFrameData(data);
    handleMasterCommunicationOnStore(data);
    if (finishing) {
      handleFinishOfCaseFrame(data);
    }
  }

  @Override
  public boolean isCaseFrameFinished(CaseFrameKey caseFrameKey) throws ProcessingException {
    BsiCaseFrame frame = caseFrameKey != null ? JPA.get(BsiCaseFrame.class, caseFrameKey) : null;
    return frame != null && frame.getEvtEnd() != null;
  }

  @Override
  public void updateCommunicationFromCaseFrame(CaseFrameKey caseFrameKey) throws ProcessingException {
    CaseFrameData data = load(caseFrameKey);
    if (data != null) {
      handleMasterCommunicationOnStore(data);
    }
  }

  /**
   * A case of the frame is worked on again: the frame is reopened.
   */
  public void handleCaseResume(CaseFrameData caseFrameData, CaseKey caseKey) throws ProcessingException {
    if (caseFrameData != null && caseFrameData.getEndDate() != null) {
      caseFrameData.setEndDate(null);
      caseFrameData.setEndUserKey(null);
      caseFrameData.setStatusUid(ProcessStatusCodeType.InProgressCode.UID);
      storeCaseFrameData(caseFrameData);
    }
  }

  /**
   * Like handleCaseResume, for a frame whose other cases stay as they are.
   */
  public void handleCaseResumeWithConnectedCases(CaseFrameData caseFrameData, CaseKey caseKey) throws ProcessingException {
    handleCaseResume(caseFrameData, caseKey);
  }

  protected CaseFrameData newCaseFrameData() {
    IProcessFrameDomain domain = DomainRegistry.getDomain(IProcessFrameDomain.class);
    return domain != null ? domain.createCaseFrameData() : new CaseFrameData();
  }

  protected CaseFrameData fillCaseFrameDataFromParam(CaseFrameData cfData, CaseFrameParam param) throws ProcessingException {
    cfData.setPartitionUid(param.getPartitionUid() != null ? param.getPartitionUid() : PartitionUid.get());
    cfData.setStartDate(param.getCreationDate() != null ? param.getCreationDate() : new Date());
    cfData.setStatusUid(ProcessStatusCodeType.NewEntryCode.UID);
    cfData.setInputChannelUid(param.getChannelUid());
    cfData.setResponsibleTeamUid(param.getTeamUid());
    if (param.getCommunicationKey() != null) {
      cfData.setMasterItemBean(new CaseFrameItemBean<CommunicationKey>(param.getCommunicationKey()));
    }
    fillCommunicationValues(cfData, param.getCommunicationKey());
    return cfData;
  }

  /**
   * The subject, notes, location and emotion of the frame's master communication, which a store writes back to it.
   */
  private static void fillCommunicationValues(CaseFrameData cfData, CommunicationKey communicationKey) {
    BsiCommunication communication = communicationKey != null ? JPA.get(BsiCommunication.class, communicationKey) : null;
    if (communication != null) {
      cfData.setCommunicationSubject(communication.getSubject());
      cfData.setCommunicationNotes(communication.getTextLob());
      cfData.setCommunicationLocation(communication.getLocation());
      cfData.setCommunicationEmotionUid(communication.getEmotionUid());
    }
  }

  /**
   * Fills the data from its case frame; false if there is none.
   */
  protected boolean fillCaseFrameData(CaseFrameData cfData) throws ProcessingException {
    BsiCaseFrame frame = cfData.getCaseFrameKey() != null ? JPA.get(BsiCaseFrame.class, cfData.getCaseFrameKey()) : null;
    if (frame == null) {
      return false;
    }
    cfData.setPartitionUid(frame.getPartitionUid());
    cfData.setStartDate(frame.getEvtCreate());
    cfData.setEndDate(frame.getEvtEnd());
    cfData.setEndUserKey(frame.getEndUserKey());
    cfData.setStatusUid(frame.getStatusUid());
    cfData.setInputChannelUid(frame.getInputChannelUid());
    cfData.setIdentifiedPersonKey(frame.getIdentifiedPersonKey());
    cfData.setResponsibleTypeUid(frame.getResponsibleUid());
    cfData.setResponsibleUserKey(frame.getResponsibleUserKey());
    cfData.setResponsibleTeamUid(frame.getResponsibleTeamUid());
    cfData.setResponsibleTeamRoleUid(frame.getResponsibleTeamRoleUid());
    cfData.setMasterItemBean(frame.getCommunicationKey() != null ? new CaseFrameItemBean<CommunicationKey>(frame.getCommunicationKey()) : null);
    fillCommunicationValues(cfData, frame.getCommunicationKey());
    return true;
  }

  /**
   * Writes the data into its case frame, creating the frame (and setting the key on the data) when new.
   */
  protected void storeCaseFrameData(CaseFrameData cfData) throws ProcessingException {
    BsiCaseFrame frame = cfData.getCaseFrameKey() != null ? JPA.get(BsiCaseFrame.class, cfData.getCaseFrameKey()) : null;
    boolean created = frame == null;
    if (created) {
      frame = ServerDomainRegistry.newJPAEntity(BsiCaseFrame.class);
      frame.setPartitionUid(cfData.getPartitionUid());
      frame.setEvtCreate(cfData.getStartDate() != null ? cfData.getStartDate() : new Date());
      frame.setIdentified(false);
    }
    frame.setEvtEnd(cfData.getEndDate());
    frame.setEndUserKey(cfData.getEndUserKey());
    frame.setStatusUid(cfData.getStatusUid());
    frame.setInputChannelUid(cfData.getInputChannelUid());
    frame.setIdentifiedPersonKey(cfData.getIdentifiedPersonKey());
    frame.setResponsibleUid(cfData.getResponsibleTypeUid());
    frame.setResponsibleUserKey(cfData.getResponsibleUserKey());
    frame.setResponsibleTeamUid(cfData.getResponsibleTeamUid());
    frame.setResponsibleTeamRoleUid(cfData.getResponsibleTeamRoleUid());
    if (cfData.getMasterItemBean() != null && cfData.getMasterItemBean().getItemKey() instanceof CommunicationKey) {
      frame.setCommunicationKey((CommunicationKey) cfData.getMasterItemBean().getItemKey());
    }
    if (created) {
      JPA.persist(frame);
      cfData.setCaseFrameKey(frame.getKey());
    }
  }

  /**
   * The user responsible for the frame's master communication: the frame's responsible user, null if a team without
   * user holds it.
   */
  protected UserKey calculateResponsibleForCommunication(CaseFrameData cfData) throws ProcessingException {
    return cfData.getResponsibleUserKey();
  }

  /**
   * Called after each store; subclasses carry the frame's values into its master communication.
   */
  protected void handleMasterCommunicationOnStore(CaseFrameData data) throws ProcessingException {
  }

  /**
   * Called when a frame gets finished.
   */
  protected void handleFinishOfCaseFrame(CaseFrameData cfData) throws ProcessingException {
  }
}
