/*
 * Declares the server operations on complaints: a form cycle in which a parameter yields prepared
 * or loaded LcmComplaintFormData and form data goes back to create or store. It also links
 * complaints with cases and communications, updates complaints through the case that created them,
 * and runs queries that return untyped rows.
 */
package ch.local.crm.shared.complaint;

import ch.local.crm.shared.lead.LcmLeadKey;

import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

/**
 * The complaint form, the cases and communications of complaints, and the complaint updates made by cases.
 */
public interface ILcmComplaintProcessService extends IService {

  LcmComplaintFormData prepareCreate(LcmComplaintFormParam formParam) throws ProcessingException;

  AbstractFormData create(AbstractFormData formData) throws ProcessingException;

  LcmComplaintFormData load(LcmComplaintFormParam param) throws ProcessingException;

  /**
   * Unlike create, store returns nothing, so a caller that needs the stored state has to load it
   * again.
   */
  void store(AbstractFormData formData) throws ProcessingException;

  void assignCasesToComplaint(LcmComplaintKey complaintKey, CaseKey[] caseKeys) throws ProcessingException;

  /**
   * This method and the next declare no ProcessingException, so a failure in them can only surface
   * as an unchecked exception.
   */
  void assignComplaintsToCase(CaseKey caseKey, LcmComplaintKey[] complaintKeys);

  void assignComplaintsToCommunication(CommunicationKey communicationKey, LcmComplaintKey[] complaintKeys);

  /**
   * Varargs, so a call may pass one key, several keys or an array.
   */
  int remove(LcmComplaintKey... complaintKeys) throws ProcessingException;

  void updateStatusByCaseThatCreatedComplaint(CaseKey createCaseKey, Uid status) throws ProcessingException;

  void updateResponsibleByCreatedCase(CaseKey caseKey, UserKey responsibleUserKey, Uid responsibleTeamUid, Uid responsibleTypeUid) throws ProcessingException;

  CompanyKey getSingleCompanyKeyForComplaints(LcmComplaintKey[] complaintKeys) throws ProcessingException;

  /**
   * These queries return Object arrays, so callers read columns by position and cast each value.
   */
  List<Object[]> getCommunicationsForComplaint(LcmComplaintKey complaintKey);

  List<Object[]> getCommunicationsForLead(LcmLeadKey leadKey);

  List<Object[]> getCasesForComplaint(LcmComplaintKey complaint);
}
