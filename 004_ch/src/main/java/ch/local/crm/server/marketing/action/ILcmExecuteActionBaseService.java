/*
 * Extends the action-execution service contract with building a case from an action and
 * test-sending an action's message. Both methods report failure through ProcessingException.
 */
package ch.local.crm.server.marketing.action;

import com.drasavo.crm.server.core.marketing.action.BsiAction;
import com.drasavo.crm.server.core.marketing.action.IExecuteActionBaseService;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.process.CaseData;
import com.drasavo.crm.shared.core.process.CaseResponsibilityDescriptor;
import com.drasavo.crm.shared.core.process.ProcessAuthorityDescriptor;

import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.exception.ProcessingException;

@Priority(2000)
public interface ILcmExecuteActionBaseService
    extends IExecuteActionBaseService
{
  /**
   * Creates a case of the given type for the given contact person and company from the action,
   * applying the responsibility and authority descriptors, and returns its data.
   */
  CaseData createCaseSilent(Uid caseTypeUid,
                            PersonKey contactPersonKey,
                            CompanyKey contactCompanyKey,
                            BsiAction action,
                            CaseResponsibilityDescriptor caseResponsibilityDescriptor,
                            ProcessAuthorityDescriptor processAuthorityDescriptor) throws ProcessingException;

  /**
   * Sends the e-mail or SMS of an action to the person as a test, once in each given language.
   * Failures surface as ProcessingException.
   */
  void sendTestMessageForAction(ActionKey actionKey, PersonKey personKey, Uid... languageUids) throws ProcessingException;

}
