/*
 * Service contract of the live correction. It loads and runs a merge of two customers, releases
 * lock tokens, digs out an external customer or changes the master, recalculates masters for join
 * numbers, and looks up names and flags. Each correction method takes its form data type and
 * returns that same type. The merge form data carries SemaphoreToken values, and
 * releaseAllExtCompanies takes such tokens.
 */
package ch.local.crm.shared.live.correction;


import ch.local.crm.shared.external.company.LcmExtCompanyKey;
import com.drasavo.crm.shared.core.common.semaphore.SemaphoreToken;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import java.util.List;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

/**
 * The live correction of customers: merging two customers, and recalculating which external
 * customer is the master.
 */
public interface ILcmLiveCorrectionProcessService extends IService {

  /**
   * Takes and returns merge form data. The two flags let the caller choose whether a lock is
   * acquired and whether the initial checks run.
   */
  LcmLiveCorrectionMergeFormData loadMerge(LcmLiveCorrectionMergeFormData formData, boolean acquireLock, boolean initalChecks) throws ProcessingException;

  /**
   * Takes a List, while LcmLiveCorrectionMergeFormData keeps its tokens as an array.
   */
  void releaseAllExtCompanies(List<SemaphoreToken> semaphore) throws ProcessingException;

  LcmLiveCorrectionMergeFormData merge(LcmLiveCorrectionMergeFormData formData, boolean cleanup, boolean calculation) throws ProcessingException;

  void calculateMasterByCSVImporter(Long[] joinNrs) throws ProcessingException;

  LcmLiveCorrectionDigOutFormData digOut(LcmLiveCorrectionDigOutFormData formData) throws ProcessingException;

  LcmLiveCorrectionChangeMasterFormData changeMaster(LcmLiveCorrectionChangeMasterFormData formData) throws ProcessingException;

  /**
   * Boxed Boolean result: unboxing it into a boolean throws if null is returned.
   */
  Boolean hasGroupCust(LcmExtCompanyKey extCompanyKey) throws ProcessingException;

  Boolean isUser(ILegalEntityKey personKey) throws ProcessingException;

  String getCompanyName(ILegalEntityKey companyKey) throws ProcessingException;

  String getPersonName(ILegalEntityKey personKey) throws ProcessingException;
}
