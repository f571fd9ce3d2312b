/*
 * Extends the inherited communication service so that a communication can be linked to a complaint
 * through a join entity, and so that local fields are copied between the local form data and the
 * extended communication entity. Create and store-flat run the inherited logic first and then
 * write the complaint link, while load-flat reads the link before handing over to the inherited
 * load. The address-change path builds an inbox communication, opens a case frame for a configured
 * team, marks it identified and links the two. Every override casts to the local form data and
 * entity types, so other subtypes fail with a ClassCastException.
 */
package ch.local.crm.server.communication;

import ch.local.crm.server.ServerSession;
import ch.local.crm.server.complaint.ILcmComplaintBaseService;
import ch.local.crm.server.core.processframe.BsiXCaseFrame;
import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXCommunication;
import ch.local.crm.server.persistence.orm.BsiXComplaintCommunication;
import ch.local.crm.server.user.BsiXUser;
import ch.local.crm.shared.communication.LcmAddressChangeQualityAssuranceDefaultTeamParameter;
import ch.local.crm.shared.communication.LcmCommunicationFormData;
import ch.local.crm.shared.communication.LcmCommunicationFormParam;
import ch.local.crm.shared.company.LcmCompanyFormData;
import ch.local.crm.shared.complaint.LcmComplaintKey;
import ch.local.crm.shared.contract.ContractKey;
import ch.local.crm.shared.core.configuration.code.LcmMessageChannelCodeType;

import com.drasavo.crm.server.core.common.semaphore.ISemaphoreBaseService;
import com.drasavo.crm.server.core.communication.BsiCommunication;
import com.drasavo.crm.server.core.communication.CommunicationBaseService;
import com.drasavo.crm.server.core.communication.ICommunicationBaseService;
import com.drasavo.crm.server.core.communication.RemoveCommunicationSemaphoreRunnable;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.communication.CommunicationFormData;
import com.drasavo.crm.shared.core.communication.CommunicationFormParam;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.communication.CommunicationOriginCodeType;
import com.drasavo.crm.shared.core.communication.CommunicationStatusCodeType;
import com.drasavo.crm.shared.core.communication.facade.ICommunicationObjectFacade;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.MessageChannelCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.PARAMETERS;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.processframe.CaseFrameData;
import com.drasavo.crm.shared.core.processframe.CaseFrameParam;
import com.drasavo.crm.shared.core.processframe.ICaseFrameSupportService;
import com.drasavo.crm.shared.core.processframe.IProcessFrameDomain;

import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.eclipse.scout.commons.BooleanUtility;
import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.SERVICES;

@Priority(2000)
public class LcmCommunicationBaseService extends CommunicationBaseService implements ILcmCommunicationBaseService {

  @Override
  public void prepareCreate(CommunicationFormParam param, AbstractFormData inputFormData) throws ProcessingException {
    // The inherited preparation runs first; the complaint key is copied only when both the param
    // and the form data are the local subtypes, so any other pair leaves the complaint field
    // empty.
    super.prepareCreate(param, inputFormData);
    if (param instanceof LcmCommunicationFormParam && inputFormData instanceof LcmCommunicationFormData) {
      ((LcmCommunicationFormData) inputFormData).getComplaint().setValue(((LcmCommunicationFormParam) param).getComplaintKey());
    }
  }

  @Override
  public void create(AbstractFormData inputFormData) throws ProcessingException {
    // The inherited create runs before the link is written, because the communication key read
    // below comes from the form data after that call.
    super.create(inputFormData);
    LcmCommunicationFormData formData = (LcmCommunicationFormData) inputFormData;
    // With no complaint chosen nothing is written, so creating a communication never triggers the
    // join-removal call that storeFlat can make.
    if (formData.getComplaint().getValue() != null) {
      storeComplaintCommunication(formData.getCommunicationKey(), formData.getComplaint().getValue());
    }
  }

  @Override
  public AbstractFormData loadFlat(CommunicationFormParam param, AbstractFormData inputFormData) throws ProcessingException {
    LcmCommunicationFormData formData = (LcmCommunicationFormData) inputFormData;
    // Filled from the join table before delegating; it stays null when the communication has no
    // complaint link.
    formData.getComplaint().setValue(getComplaintForCommunication(formData.getCommunicationKey()));
    return super.loadFlat(param, inputFormData);
  }

  @Override
  public AbstractFormData storeFlat(AbstractFormData inputFormData) throws ProcessingException {
    LcmCommunicationFormData formData = (LcmCommunicationFormData) super.storeFlat(inputFormData);
    // Unlike create, this runs even when the complaint is null, so clearing the field on an
    // existing communication removes its complaint joins.
    storeComplaintCommunication(formData.getCommunicationKey(), formData.getComplaint().getValue());
    return formData;
  }

  /**
   * Null or empty input returns 0 without calling the semaphore service; otherwise the local
   * removal runnable runs under the semaphore with the force flag and its execution counter is
   * returned.
   */
  public int remove(boolean force, CommunicationKey... communicationKeys) throws ProcessingException {
    if (communicationKeys == null || communicationKeys.length == 0) {
      return 0;
    }
    RemoveCommunicationSemaphoreRunnable r = new LcmRemoveCommunicationSemaphoreRunnable();
    SERVICES.getService(ISemaphoreBaseService.class).runWithinSemaphore(r, force, communicationKeys);
    return r.getExecutionCounter();
  }

  public LcmComplaintKey getComplaintForCommunication(CommunicationKey communicationKey) {
    LcmBinds binds = new LcmBinds();
    // Selects every join row for the communication key; when there is more than one, only the
    // first row in the list decides the result.
    List<BsiXComplaintCommunication> complaintCommunications = binds.applyQueryParameters(JPA.createSQL92Query(BsiXComplaintCommunication.class,
        QL.select("*").from("BsiXComplaintCommunication").where(QL.eq("communicationKey", binds.setCommunicationKey(communicationKey)))))
        .list();
    if (complaintCommunications.size() > 0) {
      return complaintCommunications.get(0).getComplaintKey();
    }
    return null;
  }

  /*
   * Address change entry
   */
  @Override
  public void createEntryCommunication(LcmCompanyFormData oldCompanyFormData, LcmCompanyFormData newCompanyFormData) throws ProcessingException {
    // The session's user decides whether anything happens: with the address-change notification
    // flag off, no communication or case frame is created.
    BsiXUser bsiXUser = JPA.get(BsiXUser.class, ServerSession.get().getUserKey());
    if (!bsiXUser.isAddressChangeNotified()) {
      return;
    }

    // create communication
    CommunicationFormParam commParam = DomainRegistry.newFormParam(CommunicationFormParam.class, PartitionUid.get());
    // The communication is created as a sales-origin inbox item for the new company, with subject
    // and notes built from the old and new company data.
    commParam.setOriginUid(CommunicationOriginCodeType.SalesCode.UID);
    commParam.setStatusUid(CommunicationStatusCodeType.InboxCode.UID);
    commParam.setCompanyKey(newCompanyFormData.getCompanyKey());
    EntryCommunicationUtility.setSubjectAndNotes(commParam, oldCompanyFormData, newCompanyFormData);
    // The cast assumes the domain registry hands back the local form data type for
    // CommunicationFormData.
    LcmCommunicationFormData commFormData = (LcmCommunicationFormData) DomainRegistry.newFormData(CommunicationFormData.class);
    ICommunicationBaseService commSvc = SERVICES.getService(ICommunicationBaseService.class);
    // Calls go through the service registry rather than this instance, and prepareCreate must come
    // before create so that the form data holds its prepared values.
    commSvc.prepareCreate(commParam, commFormData);
    commSvc.create(commFormData);
    // The key is taken from the form data after create, which is where the new communication key
    // ends up.
    CommunicationKey communicationKey = DomainRegistry.newObjectFacade(ICommunicationObjectFacade.class, commFormData).getCommunicationKey();

    // create case frame
    Uid teamUid = PARAMETERS.getValue(LcmAddressChangeQualityAssuranceDefaultTeamParameter.class);
    CaseFrameParam param = DomainRegistry.getDomain(IProcessFrameDomain.class).createCaseFrameParam();
    param.setCommunicationKey(communicationKey);
    param.setTeamUid(teamUid);
    param.setChannelUid(MessageChannelCodeType.MemoCode.UID);
    // The case frame's creation date is the start date the communication got during prepare and
    // create.
    param.setCreationDate(commFormData.getStartDate().getValue());
    CaseFrameData cfData = SERVICES.getService(ICaseFrameSupportService.class).create(param);

    // mark as identified
    BsiXCaseFrame cf = JPA.get(BsiXCaseFrame.class, cfData.getCaseFrameKey());
    // The case frame that was just created is loaded as its entity so the identified flag can be
    // set.
    cf.setIdentified(true);

    // overwrite company key in communication
    BsiCommunication co = JPA.get(BsiCommunication.class, communicationKey);
    // The communication is tied to the new case frame, and its company key is set again afterwards
    // so that it ends up with the new company.
    co.setCaseFrameKey(cfData.getCaseFrameKey());
    co.setCompanyKey(newCompanyFormData.getCompanyKey());
  }

  /**
   * With no key, a new entity gets a random UUID as its external key and is persisted at once so
   * that its generated key can be written back into the form data; otherwise the existing entity
   * is loaded. In both cases the form values are then copied in and the current partition is set.
   */
  protected BsiCommunication createCommunicationFormDataFlat(CommunicationFormData formData) throws ProcessingException {
    BsiXCommunication communication = null;
    if (formData.getCommunicationKey() == null) {
      communication = ServerDomainRegistry.newJPAEntity(BsiXCommunication.class);
      communication.setCommunicationExtKey(UUID.randomUUID().toString());
      JPA.persist(communication);
      formData.setCommunicationKey(communication.getKey());
    }
    else {
      communication = JPA.get(BsiXCommunication.class, formData.getCommunicationKey());
    }
    formDataToBean(formData, communication);
    communication.setPartitionUid(PartitionUid.get());
    return communication;
  }

  @Override
  protected void fromEntityBeanToFormData(BsiCommunication communication, CommunicationFormData formData) {
    super.fromEntityBeanToFormData(communication, formData);
    BsiXCommunication lcmCommunication = (BsiXCommunication) communication;
    LcmCommunicationFormData lcmFormData = (LcmCommunicationFormData) formData;
    lcmFormData.setExtJoinKey(lcmCommunication.getExtJoinKey());
    lcmFormData.setVisitReportNo(lcmCommunication.getVisitReportNo());
    lcmFormData.getNetPromoterScore().setValue(lcmCommunication.getNetPromoterScoreUid());
    lcmFormData.getRecommendationValue().setValue(lcmCommunication.getRecommendationValueUid());
    lcmFormData.getPaymentDone().setValue(lcmCommunication.isPaymentDone());
    // The payment date is filled from the event end only for the recommendation channel; for every
    // other channel the field keeps its value.
    if (lcmCommunication.getChannelUid() == LcmMessageChannelCodeType.RecommendationCode.UID) {
      lcmFormData.getPaymentDate().setValue(lcmCommunication.getEvtEnd());
    }
    lcmFormData.getSigningOfContract().setValue(lcmCommunication.isContractSigned());
    lcmFormData.getRecommendedCompany().setValue(lcmCommunication.getRecommendedCompanyKey());
    lcmFormData.getRecommendedPerson().setValue(lcmCommunication.getRecommendedPersonKey());
    lcmFormData.getResultingContract().setValue(lcmCommunication.getResultingContract());
  }

  @Override
  protected BsiCommunication formDataToBean(CommunicationFormData formData, BsiCommunication communication) {
    // The inherited mapping runs first and its result is cast to the extended entity, so base
    // fields are written before the local ones.
    BsiXCommunication lcmCommunication = (BsiXCommunication) super.formDataToBean(formData, communication);
    LcmCommunicationFormData lcmFormData = (LcmCommunicationFormData) formData;
    lcmCommunication.setVisitReportNo(lcmFormData.getVisitReportNo());
    lcmCommunication.setNetPromoterScoreUid(lcmFormData.getNetPromoterScore().getValue());
    lcmCommunication.setRecommendationValueUid(lcmFormData.getRecommendationValue().getValue());
    // A null checkbox value is stored as false; the same applies to the contract-signed flag
    // below.
    lcmCommunication.setPaymentDone(BooleanUtility.nvl(lcmFormData.getPaymentDone().getValue()));
    // The event end always takes the payment date, null included, regardless of the channel.
    lcmCommunication.setEvtEnd(lcmFormData.getPaymentDate().getValue());
    lcmCommunication.setContractSigned(BooleanUtility.nvl(lcmFormData.getSigningOfContract().getValue()));
    lcmCommunication.setRecommendedCompanyKey(lcmFormData.getRecommendedCompany().getValue());
    lcmCommunication.setRecommendedPersonKey(lcmFormData.getRecommendedPerson().getValue());
    lcmCommunication.setResultingContract(lcmFormData.getResultingContract().getValue());
    return lcmCommunication;
  }

  /**
   * Three cases: with a null complaint, all joins for the communication are removed; if a link
   * already exists it is updated; otherwise a new row is inserted. For example, changing complaint
   * A to B updates the row, and clearing it removes the join.
   */
  private void storeComplaintCommunication(CommunicationKey communicationKey, LcmComplaintKey complaintKey) {
    if (complaintKey == null) {
      SERVICES.getService(ILcmComplaintBaseService.class).removeJoinedComplaints(communicationKey);
    }
    else if (getComplaintForCommunication(communicationKey) != null) {
      updateComplaintCommunication(complaintKey, communicationKey);
    }
    else {
      insertComplaintCommunication(complaintKey, communicationKey);
    }
  }

  private void insertComplaintCommunication(LcmComplaintKey complaintKey, CommunicationKey communicationKey) {
    LcmBinds binds = new LcmBinds();
    binds.applyQueryParameters(JPA.createSQL92Query(BsiXComplaintCommunication.class,
        QL.insertInto("BsiXComplaintCommunication")
            .set("complaintKey", binds.setLcmComplaintKey(complaintKey))
            .set("communicationKey", binds.setCommunicationKey(communicationKey)))).executeUpdate();
  }

  /**
   * Rewrites the complaint key on every join row that has this communication key.
   */
  private void updateComplaintCommunication(LcmComplaintKey complaintKey, CommunicationKey communicationKey) {
    LcmBinds binds = new LcmBinds();
    binds.applyQueryParameters(JPA.createSQL92Query(BsiXComplaintCommunication.class,
        QL.update("BsiXComplaintCommunication")
            .set("complaintKey", binds.setLcmComplaintKey(complaintKey))
            .where(QL.eq("communicationKey", binds.setCommunicationKey(communicationKey)))))
        .executeUpdate();
  }

}
