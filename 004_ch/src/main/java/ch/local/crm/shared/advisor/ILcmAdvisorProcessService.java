package ch.local.crm.shared.advisor;

import java.util.Collection;

import ch.local.crm.shared.common.validation.IValidationError;
import ch.local.crm.shared.company.LcmCompanyFormData.LcmAdvisorTable;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import com.drasavo.crm.shared.core.user.UserKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

/**
 * The advisors of customers: the field sales advisor, and the checks of an advisor table.
 */
public interface ILcmAdvisorProcessService extends IService {

  /**
   * The field sales advisor of the company or person, null if it has none.
   */
  UserKey getFieldsalesAdvisorKeyForLegalEntityKey(ILegalEntityKey entityKey) throws ProcessingException;

  /**
   * The problems of the advisor table of a customer in the given sales region (empty if none).
   */
  Collection<? extends IValidationError> validate(LcmAdvisorTable table, Uid structureSalesUid);

  /**
   * Returns the advisor selected by advisorUid for the company or person. Unlike validate, it
   * declares ProcessingException, so callers must handle it.
   */
  UserKey getAdvisorKeyForLegalEntityKey(ILegalEntityKey entityKey, Uid advisorUid) throws ProcessingException;
}
