/*
 * Process service behind the customer lead form. load delegates to the base service with a new
 * form data object, storeAppointment creates a contact communication covering the appointment, and
 * updateLeads moves a customer's leads to a new status. Which leads updateLeads may change is
 * decided by a depth-first walk of the lead status code tree that stops when it reaches the new
 * status.
 */
package ch.local.crm.server.lead.mobile;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXLead_aliased;
import ch.local.crm.shared.communication.LcmCommunicationFormData;
import ch.local.crm.shared.communication.LcmCommunicationFormParam;
import ch.local.crm.shared.lead.LcmLeadStatusCodeType;
import ch.local.crm.shared.lead.mobile.ILcmCustomerLeadProcessService;
import ch.local.crm.shared.lead.mobile.LcmCustomerLeadDisplayFormParam;
import ch.local.crm.shared.lead.mobile.LcmCustomerLeadFormData;

import com.drasavo.crm.server.core.communication.ICommunicationBaseService;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.AbstractSqlCodeType;
import com.drasavo.crm.shared.core.configuration.code.MessageChannelCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import com.drasavo.crm.shared.core.person.PersonKey;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.code.ICode;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class LcmCustomerLeadProcessService extends AbstractService implements ILcmCustomerLeadProcessService {

  @Override
  public AbstractFormData load(LcmCustomerLeadDisplayFormParam formParam) throws ProcessingException {
    LcmCustomerLeadFormData formData = DomainRegistry.newFormData(LcmCustomerLeadFormData.class);
    // The base service fills formData in place, so its return value is not needed.
    SERVICES.getService(ILcmCustomerLeadBaseService.class).load(formParam, formData);
    return formData;
  }

  @Override
  public void storeAppointment(AbstractFormData abstractFormData) throws ProcessingException {
    LcmCustomerLeadFormData formData = (LcmCustomerLeadFormData) abstractFormData;
    LcmCommunicationFormParam comFormParam = DomainRegistry.newFormParam(LcmCommunicationFormParam.class, PartitionUid.get());
    LcmCommunicationFormData comFormData = DomainRegistry.newFormData(LcmCommunicationFormData.class);
    // prepareCreate supplies defaults first; the fields set afterwards overwrite them with the
    // lead's customer and appointment data.
    SERVICES.getService(ICommunicationBaseService.class).prepareCreate(comFormParam, comFormData);

    comFormData.getLcmCompany().setValue(formData.getCompanyKey());
    comFormData.getLcmPerson().setValue(formData.getPersonKey());
    comFormData.getChannel().setValue(MessageChannelCodeType.ContactCode.UID);
    comFormData.getStartDate().setValue(formData.getAppointmentDate().getValue());
    // End time is start plus the duration in minutes: a start of 10:00 with duration 45 gives
    // 10:45.
    comFormData.getEndDate().setValue(
        DateUtility.addMinutes(formData.getAppointmentDate().getValue(),
            TypeCastUtility.castValue(formData.getAppointmentDuration().getValue(), Integer.class)));
    comFormData.getSubject().setValue("Kundenbesuch");

    SERVICES.getService(ICommunicationBaseService.class).create(comFormData);
  }

  @Override
  public void updateLeads(ILegalEntityKey customerKey, Uid newStatus) throws ProcessingException {
    BsiXLead_aliased leadAlias = new BsiXLead_aliased("l");
    LcmBinds binds = new LcmBinds();

    binds.applyQueryParameters(JPA.createSQL92Query(
        QL.update(leadAlias.TABLE)
            .set(leadAlias.statusUid, binds.setUid(newStatus))
            .where(
                customerKey instanceof PersonKey ? QL.eq(leadAlias.contactPersonKey, binds.setPersonKey((PersonKey) customerKey)) : null,
                customerKey instanceof CompanyKey ? QL.eq(leadAlias.customerCompanyKey, binds.setCompanyKey((CompanyKey) customerKey)) : null,
                QL.in(leadAlias.statusUid, binds.setList(getEligableStatus(newStatus), Uid.class)))
        .toString())).executeUpdate();
  }

  protected List<Uid> getEligableStatus(Uid newStatus) {
    return collectAllCodes((AbstractSqlCodeType) CODES.getCodeType(LcmLeadStatusCodeType.class), newStatus);
  }

  protected List<Uid> collectAllCodes(AbstractSqlCodeType codeType, Uid newStatus) {
    List<Uid> resultList = new ArrayList<Uid>();
    collectCodesRec(codeType.getCodes(), resultList, newStatus);
    return resultList;
  }

  /**
   * Walks codes depth-first, adding each code's id before visiting its children, and returns true
   * at the code equal to newStatus without adding it. A null or empty set returns false. Because
   * the child call's result is ignored, siblings after the matching subtree are still visited. For
   * [A(A1, A2), B] with newStatus A2 the list becomes [A, A1, B]; with newStatus B it becomes [A,
   * A1, A2].
   */
  protected boolean collectCodesRec(ICode<Uid>[] workset, List<Uid> resultList, Uid newStatus) {
    if (workset == null || workset.length == 0) {
      return false;
    }

    for (ICode<Uid> workentity : workset) {
      if (CompareUtility.equals(workentity.getId(), newStatus)) {
        return true;
      }
      resultList.add(workentity.getId());
      collectCodesRec(workentity.getChildCodes(), resultList, newStatus);
    }
    return false;
  }
}
