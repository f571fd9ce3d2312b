/*
 * Server-side persistence for complaint forms. prepareCreate fills defaults, create and store copy
 * the form onto a BsiXComplaint entity and then sync the solution table, attribute values and
 * document box, and load reads the entity back with its solutions, linked cases and
 * communications, documents, attributes and change history. The two protected mapping methods run
 * in opposite directions, with two differences: only loading fills LegacyAmount, and only storing
 * skips a null create-case key. Removal runs inside a semaphore, and small queries answer whether
 * a complaint has links or an external category and drop join rows when a case or communication
 * goes away.
 */
package ch.local.crm.server.complaint;

import ch.local.crm.server.persistence.orm.BsiXCaseComplaint;
import ch.local.crm.server.persistence.orm.BsiXComplaint;
import ch.local.crm.server.persistence.orm.BsiXComplaintCommunication;
import ch.local.crm.server.persistence.orm.BsiXComplaintSolution;
import ch.local.crm.shared.complaint.ILcmComplaintProcessService;
import ch.local.crm.shared.complaint.LcmComplaintCategoryCodeType;
import ch.local.crm.shared.complaint.LcmComplaintDefaultDueDateInDaysParameter;
import ch.local.crm.shared.complaint.LcmComplaintFormData;
import ch.local.crm.shared.complaint.LcmComplaintFormData.SolutionTable;
import ch.local.crm.shared.complaint.LcmComplaintFormData.SolutionTable.SolutionTableRowData;
import ch.local.crm.shared.complaint.LcmComplaintFormParam;
import ch.local.crm.shared.complaint.LcmComplaintKey;
import ch.local.crm.shared.complaint.LcmComplaintSolutionKey;
import ch.local.crm.shared.complaint.LcmComplaintStatusCodeType;
import ch.local.crm.shared.contract.ContractKey;
import ch.local.crm.shared.invoice.LcmInvoiceKey;
import ch.local.crm.shared.product.LcmProductKey;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.common.semaphore.ISemaphoreBaseService;
import com.drasavo.crm.server.core.configuration.attribute.IAttributeBaseService;
import com.drasavo.crm.server.core.document.IDocumentBoxBaseService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.timemachine.ITimemachineBaseService;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.CoreCodeRow;
import com.drasavo.crm.shared.core.configuration.code.ICodePageService;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.PARAMETERS;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.process.ProcessResponsibleCodeType;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class LcmComplaintBaseService extends AbstractService implements ILcmComplaintBaseService {

  @Override
  public void prepareCreate(LcmComplaintFormParam formParam, LcmComplaintFormData formData) throws ProcessingException {
    // The complaint number is taken from the database sequence when the form is prepared, not when
    // it is saved, and is turned into a string by concatenating with an empty string.
    formData.getComplaintNo().setValue("" + SQL.getSequenceNextval("BSI_X_COMPLAINT_NO_SEQ"));

    // The default due date is given in days and converted to seconds before the office-day
    // addition, e.g. 5 days gives 5 * 24 * 60 * 60 = 432000 seconds.
    int secondsToAdd = PARAMETERS.get(LcmComplaintDefaultDueDateInDaysParameter.class).getValue().intValue() * 24 * 60 * 60;
    formData.getDueDate().setValue(CoreUtility.addOfficeDays(CoreUtility.now(), secondsToAdd, true));

    // A new complaint is registered by, and forwarded to, the current session user with
    // responsible type User and status New.
    formData.getRegisteredBy().setValue(AbstractCoreServerSession.get().getUserKey());
    formData.getRegisteredOn().setValue(CoreUtility.now());
    formData.getStatus().setValue(LcmComplaintStatusCodeType.NewCode.UID);
    formData.getForwardToType().setValue(ProcessResponsibleCodeType.User.UID);
    formData.getForwardToUser().setValue(AbstractCoreServerSession.get().getUserKey());
    // The case key from the form parameter is carried in the form data so that create can write it
    // onto the entity in fromFormDataToEntityBean.
    formData.getCreateCaseKeyProperty().setValue(formParam.getCreateCaseKey());
  }

  @Override
  public void create(LcmComplaintFormData formData) throws ProcessingException {
    // Order matters: the entity is filled and persisted first, then its key is copied into the
    // form data, because storeSolution, the attribute service and the document service all read
    // the complaint key from the form data.
    BsiXComplaint complaint = ServerDomainRegistry.newJPAEntity(BsiXComplaint.class);
    fromFormDataToEntityBean(formData, complaint);
    JPA.persist(complaint);

    formData.setComplaintKey(complaint.getKey());

    // On a new complaint no solution entities exist yet, so every table row not marked deleted
    // becomes a new solution entity.
    storeSolution(complaint.getKey(), formData);

    SERVICES.getService(IAttributeBaseService.class).storeAttributeBeanValues(formData.getComplaintKey(), formData);
    SERVICES.getService(IDocumentBoxBaseService.class).storeDocuments(formData.getDocumentsBox(), formData.getComplaintKey());
  }

  @Override
  public void load(LcmComplaintFormParam param, LcmComplaintFormData formData) throws ProcessingException {
    // loadFlat sets the key and throws a VetoException when the complaint does not exist, so none
    // of the later loading runs for a missing complaint.
    loadFlat(param.getComplaintKey(), formData);
    loadSolution(param.getComplaintKey(), formData);

    // Linked cases and communications arrive as raw Object[] rows and are appended as they are, so
    // their column order has to match the table rows in the form data.
    List<Object[]> cases = SERVICES.getService(ILcmComplaintProcessService.class).getCasesForComplaint(param.getComplaintKey());
    for (Object[] row : cases) {
      formData.getCaseTable().addRow(row);
    }

    List<Object[]> communications = SERVICES.getService(ILcmComplaintProcessService.class).getCommunicationsForComplaint(param.getComplaintKey());
    for (Object[] row : communications) {
      formData.getCommunicationTable().addRow(row);
    }

    SERVICES.getService(IDocumentBoxBaseService.class).loadDocuments(formData.getDocumentsBox(), param.getComplaintKey());
    SERVICES.getService(IAttributeBaseService.class).loadAttributeBean(param.getComplaintKey(), formData);
    SERVICES.getService(ITimemachineBaseService.class).loadChangesTable(formData.getTimemachineBox().getChangesTable(), param.getComplaintKey());
  }

  @Override
  public void store(LcmComplaintFormData formData) throws ProcessingException {
    // storeFlat vetoes when the complaint no longer exists, and writes only onto the entity
    // returned by JPA.get without any explicit save call.
    storeFlat(formData.getComplaintKey(), formData);

    storeSolution(formData.getComplaintKey(), formData);

    SERVICES.getService(IAttributeBaseService.class).storeAttributeBeanValues(formData.getComplaintKey(), formData);
    SERVICES.getService(IDocumentBoxBaseService.class).storeDocuments(formData.getDocumentsBox(), formData.getComplaintKey());
  }

  private void loadFlat(LcmComplaintKey complaintKey, LcmComplaintFormData formData) throws ProcessingException {
    formData.setComplaintKey(complaintKey);
    BsiXComplaint complaint = JPA.get(BsiXComplaint.class, complaintKey);
    if (complaint == null) {
      throw new VetoException(TEXTS.get("CouldNotLoadEntity", TEXTS.get("Complaint")));
    }
    fromEntityBeanToFormData(complaint, formData);
  }

  private void loadSolution(LcmComplaintKey complaintKey, LcmComplaintFormData formData) {
    // Loaded rows are marked STATUS_NON_CHANGED; storeSolution only tests for STATUS_DELETED, so
    // these rows are still written back unchanged on store.
    List<BsiXComplaintSolution> solutions = BsiXComplaintSolution.find(complaintKey, null);
    SolutionTable solutionTable = formData.getSolutionTable();
    for (BsiXComplaintSolution solution : solutions) {
      SolutionTableRowData solutionRow = solutionTable.addRow(SolutionTableRowData.STATUS_NON_CHANGED);
      solutionRow.setSolution(solution.getComplaintSolutionUid());
      solutionRow.setItemAmount(solution.getAmount());
      solutionRow.setTransactionDate(solution.getTransactionDate());
    }
  }

  private void storeFlat(LcmComplaintKey complaintKey, LcmComplaintFormData formData) throws ProcessingException {
    BsiXComplaint complaint = JPA.get(BsiXComplaint.class, complaintKey);
    if (complaint == null) {
      throw new VetoException(TEXTS.get("CouldNotLoadEntity", TEXTS.get("Complaint")));
    }
    fromFormDataToEntityBean(formData, complaint);
  }

  /**
   * Solutions are matched by their solution Uid: existing entities go into a map, each non-deleted
   * row takes its match out of the map and updates it, or creates a new entity when there is none,
   * and whatever is left in the map is deleted. Example: stored A and B, table rows A unchanged, B
   * deleted and C new gives A updated, C persisted and B deleted.
   */
  private void storeSolution(LcmComplaintKey complaintKey, LcmComplaintFormData formData) {
    Collection<BsiXComplaintSolution> complaintSolutions = BsiXComplaintSolution.find(complaintKey, null);
    Map<Uid, BsiXComplaintSolution> existingRows = new HashMap<>();
    for (BsiXComplaintSolution existingSolution : complaintSolutions) {
      existingRows.put(existingSolution.getComplaintSolutionUid(), existingSolution);
    }

    for (SolutionTableRowData solutionRow : formData.getSolutionTable().getRows()) {
      if (solutionRow.getRowState() != SolutionTableRowData.STATUS_DELETED) {
        BsiXComplaintSolution complaintSolution = existingRows.remove(solutionRow.getSolution());
        if (complaintSolution == null) {
          complaintSolution = ServerDomainRegistry.newJPAEntity(BsiXComplaintSolution.class);
          // The composite key is built from the complaint key and the solution Uid; amount and
          // transaction date are set on the same object after persist, for new and existing rows
          // alike.
          complaintSolution.setCompositeKey(LcmComplaintSolutionKey.createEx(formData.getComplaintKey(), solutionRow.getSolution()));
          JPA.persist(complaintSolution);
        }
        complaintSolution.setAmount(solutionRow.getItemAmount());
        complaintSolution.setTransactionDate(solutionRow.getTransactionDate());
      }
    }

    // solutions no longer present in the table are removed
    for (BsiXComplaintSolution deletedSolution : existingRows.values()) {
      JPA.delete(deletedSolution);
    }
  }

  /**
   * Form fields map onto entity fields with different names, e.g. RegisteredBy to IssuedByNr,
   * RegisteredOn to IssuedDateStart, ForwardToType to ResponsibleUid and FinishedOn to
   * EvtFinished; when adding a field, also add it to fromEntityBeanToFormData.
   */
  protected void fromFormDataToEntityBean(LcmComplaintFormData formData, BsiXComplaint complaint) {
    // On create the form data may not hold a key yet; create reads the key back from the entity
    // after persist rather than relying on this value.
    complaint.setKey(formData.getComplaintKey());
    // Step
    complaint.setComplaintNo(formData.getComplaintNo().getValue());
    // Step2
    complaint.setIssuedByNr(formData.getRegisteredBy().getValue());
    complaint.setIssuedDateStart(formData.getRegisteredOn().getValue());
    complaint.setSubject(formData.getSubject().getValue());
    complaint.setStatusUid(formData.getStatus().getValue());
    complaint.setResponsibleUid(formData.getForwardToType().getValue());
    complaint.setResponsibleTeamUid(formData.getForwardToTeam().getValue());
    complaint.setResponsibleUser(formData.getForwardToUser().getValue());
    complaint.setDueDate(formData.getDueDate().getValue());
    // Step3
    complaint.setCompany(formData.getCompany().getValue());
    complaint.setPerson(formData.getPerson().getValue());
    complaint.setComplaintCategory(formData.getCategory().getValue());
    complaint.setProduct(formData.getProduct().getValue());
    complaint.setProductTypeUid(formData.getProductType().getValue());
    complaint.setContract(formData.getContract().getValue());
    complaint.setInvoice(formData.getInvoice().getValue());
    complaint.setDescription(formData.getDescription().getValue());
    // Step4
    complaint.setComplaintCauseUid(formData.getCause().getValue());
    complaint.setCauserUid(formData.getCauser().getValue());
    complaint.setSolutionNotes(formData.getSolutionDescription().getValue());
    complaint.setEvtFinished(formData.getFinishedOn().getValue());

    // A null create-case key in the form data leaves the stored value untouched, so a later store
    // cannot clear it.
    if (formData.getCreateCaseKey() != null) {
      complaint.setCreateCaseKey(formData.getCreateCaseKey());
    }
  }

  /**
   * Mirrors fromFormDataToEntityBean and also fills LegacyAmount from the entity amount, a value
   * that the store direction never writes back.
   */
  protected void fromEntityBeanToFormData(BsiXComplaint complaint, LcmComplaintFormData formData) {
    formData.setComplaintKey(complaint.getKey());
    // Step
    formData.getComplaintNo().setValue(complaint.getComplaintNo());
    // Step2
    formData.getRegisteredBy().setValue(complaint.getIssuedByNr());
    formData.getRegisteredOn().setValue(complaint.getIssuedDateStart());
    formData.getSubject().setValue(complaint.getSubject());
    formData.getStatus().setValue(complaint.getStatusUid());
    formData.getForwardToType().setValue(complaint.getResponsibleUid());
    formData.getForwardToUser().setValue(complaint.getResponsibleUser());
    formData.getForwardToTeam().setValue(complaint.getResponsibleTeamUid());
    formData.getDueDate().setValue(complaint.getDueDate());
    // Step3
    formData.getCompany().setValue(complaint.getCompany());
    formData.getPerson().setValue(complaint.getPerson());
    formData.getCategory().setValue(complaint.getComplaintCategory());
    formData.getProduct().setValue(complaint.getProduct());
    formData.getProductType().setValue(complaint.getProductTypeUid());
    formData.getDescription().setValue(complaint.getDescription());
    formData.getInvoice().setValue(complaint.getInvoice());
    formData.getContract().setValue(complaint.getContract());
    // Step4
    formData.getCause().setValue(complaint.getComplaintCauseUid());
    formData.getCauser().setValue(complaint.getCauserUid());
    formData.getSolutionDescription().setValue(complaint.getSolutionNotes());
    formData.setCreateCaseKey(complaint.getCreateCaseKey());
    formData.getLegacyAmount().setValue(complaint.getAmount());
    formData.getFinishedOn().setValue(complaint.getEvtFinished());
  }

  @Override
  public <T extends CoreCodeRow> List<T> getOnlyLeafSelectableCodesByCodeType(long codeTypeId, Class<T> codeRowType) throws ProcessingException {
    List<T> codeRows = SERVICES.getService(ICodePageService.class).loadCodeDataByCodeTypeId(codeTypeId, codeRowType);
    disableAllParents(codeRows);
    return codeRows;
  }

  /**
   * Each row with a parent key triggers a linear search of the same list, so the cost grows with
   * the square of the row count; parents not in the list are skipped.
   */
  private <T extends CoreCodeRow> void disableAllParents(List<T> codeRows) {
    for (T t : codeRows) {
      if (t.getParentKey() != null) {
        CoreCodeRow codeRowByUid = getCodeRowByUid(codeRows, t.getParentKey());
        if (codeRowByUid != null) {
          codeRowByUid.setEnabled(false);
        }
      }
    }
  }

  /**
   * Returns the first row whose key equals the Uid, skipping rows with a null key, or null when
   * none matches.
   */
  public CoreCodeRow getCodeRowByUid(List<? extends CoreCodeRow> list, Uid uid) {
    for (CoreCodeRow coreCodeRow : list) {
      if (coreCodeRow.getKey() != null && coreCodeRow.getKey().equals(uid)) {
        return coreCodeRow;
      }
    }
    return null;
  }

  @Override
  public int remove(LcmComplaintKey... complaintKeys) throws ProcessingException {
    return remove(false, complaintKeys);
  }

  @Override
  public int remove(boolean force, LcmComplaintKey... complaintKeys) throws ProcessingException {
    // A null or empty key list returns 0 without taking the semaphore.
    if (complaintKeys == null || complaintKeys.length == 0) {
      return 0;
    }

    // The cast to Object[] passes the keys as the varargs array itself instead of wrapping them as
    // one element; the removal count is read from the runnable after runWithinSemaphore returns.
    LcmRemoveComplaintSemaphoreRunnable r = new LcmRemoveComplaintSemaphoreRunnable();
    SERVICES.getService(ISemaphoreBaseService.class).runWithinSemaphore(r, force, (Object[]) complaintKeys);
    return r.getExecutionCounter();
  }

  @Override
  public boolean existLinkedCasesOrCommunications(LcmComplaintKey key) {
    if (BsiXComplaintCommunication.findByComplaint(key).size() > 0) {
      return true;
    }
    if (BsiXCaseComplaint.findByComplaint(key).size() > 0) {
      return true;
    }
    return false;
  }

  @Override
  public boolean isExternalComplaint(LcmComplaintKey complaintKey) {
    if (complaintKey == null) {
      return false;
    }

    BsiXComplaint complaint = JPA.get(BsiXComplaint.class, complaintKey);
    if (complaint != null) {
      if (LcmComplaintCategoryCodeType.FromDsmpCode.UID.equals(complaint.getComplaintCategory())
          || LcmComplaintCategoryCodeType.FromSambaCode.UID.equals(complaint.getComplaintCategory())) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void removeJoinedComplaints(IDomainRootKey key) {
    if (key instanceof CommunicationKey) {
      List<BsiXComplaintCommunication> ccs = BsiXComplaintCommunication.findByCommunication((CommunicationKey) key);
      for (BsiXComplaintCommunication cc : ccs) {
        JPA.delete(cc);
      }
    }
    else if (key instanceof CaseKey) {
      List<BsiXCaseComplaint> ccs = BsiXCaseComplaint.findByCase((CaseKey) key);
      for (BsiXCaseComplaint cc : ccs) {
        JPA.delete(cc);
      }
    }
  }
}
