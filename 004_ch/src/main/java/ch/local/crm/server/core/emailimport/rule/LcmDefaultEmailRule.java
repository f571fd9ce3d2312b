/*
 * Builds and runs the list of operations configured for one email rule. init reads the rule's
 * operation rows from the database in sort-code order. It turns each row into a config bean and
 * asks the email server domain for a matching operation object. run asks the inherited filter
 * check whether the email matches. If it does, run executes the stored operations in order and
 * logs the run. init has to be called before run: otherwise the list is still null, no operation
 * runs, and run still reports 1.
 */
package ch.local.crm.server.core.emailimport.rule;

import ch.local.crm.server.email.BsiXUcEmailRuleOperation;
import ch.local.crm.shared.core.emailimport.LcmEmailCaseOperationConfigBean;
import ch.local.crm.shared.core.emailimport.operation.LcmEmailRuleOperationConfigBean;

import com.drasavo.crm.server.core.emailimport.BsiUcEmailRuleOperation_aliased;
import com.drasavo.crm.server.core.emailimport.EmailHeaderData;
import com.drasavo.crm.server.core.emailimport.IEmailServerDomain;
import com.drasavo.crm.server.core.emailimport.operation.IEmailRuleOperation;
import com.drasavo.crm.server.core.emailimport.rule.AbstractEmailRule;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.process.IProcessDefinitionBaseService;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.emailimport.EmailMessageKey;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.SERVICES;

public class LcmDefaultEmailRule extends AbstractEmailRule {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(LcmDefaultEmailRule.class);

  /**
   * Filled by init in sort-code order and read by runOperations; null until init has run.
   */
  private List<IEmailRuleOperation> m_operationList;

  public LcmDefaultEmailRule(Uid emailRuleUid, String emailRuleName, boolean stopExecutionAfterRule, AbstractFormData filterConditionFormData) {
    super(emailRuleUid, emailRuleName, stopExecutionAfterRule, filterConditionFormData);
  }

  @Override
  public void init(EmailMessageKey[] messageKeys) {
    super.init(messageKeys);

    if (LOG.isDebugEnabled()) {
      LOG.debug("load operationList");
    }

    // get operations to execute for the rule
    m_operationList = new ArrayList<IEmailRuleOperation>();
    // The binds collect the rule uid set inside the query; applyQueryParameters attaches them to
    // the query before list() executes it.
    CoreBinds binds = new CoreBinds();
    BsiUcEmailRuleOperation_aliased emailRuleOperation = new BsiUcEmailRuleOperation_aliased("ero");
    // Loads every operation row whose emailRuleUid is this rule's uid, ordered by sortcode so
    // operations later run in their configured order; no rows leave the list empty.
    for(BsiXUcEmailRuleOperation ero : binds.applyQueryParameters(JPA.createSQL92Query(BsiXUcEmailRuleOperation.class,
        QL
        .select(emailRuleOperation.ALIAS)
        .from(emailRuleOperation.TABLE)
        .where(
            // only operations for current rule
            QL.eq(emailRuleOperation.emailRuleUid, binds.setUid(getEmailRuleUid())))
        .orderBy(
            emailRuleOperation.sortcode))).list()){
      Uid emailOperationUid = ero.getEmailOperationUid();
      Uid teamUid = ero.getTeamUid();
      Uid teamRoleUid = ero.getTeamRoleUid();
      UserKey userKey = ero.getUserKey();
      
      // Stays null when the lookup throws; the exception is only logged at debug level and the
      // operation is still built, with a null process in its case bean.
      Uid processUid = null;
      try{
        // Resolves the active process version for the row's primary process id.
        processUid = SERVICES.getService(IProcessDefinitionBaseService.class).getActiveVersionByPrimaryProcessId(ero.getPrimaryProcessId());
      } catch (ProcessingException e) {
        LOG.debug(new StringBuilder("could not get processUid - ").append(e.getMessage()).toString());
      }
      
      
      Uid emailTemplateUid = ero.getEmailTemplateUid();
      Uid emailTypeUid = ero.getEmailTypeUid();

      ServiceLineKey serviceLineKey = ero.getServiceLineKey();
      String forwardEmailAddress = ero.getForwardEmailAddress();
      String forwardEmailSubject = ero.getForwardEmailSubject();
      Uid choosePerson = ero.getChoosePersonUid();

      // Groups the settings an operation uses for case handling: process, team, user, team role,
      // service line and the person choice uid.
      LcmEmailCaseOperationConfigBean caseBean = new LcmEmailCaseOperationConfigBean(processUid, teamUid, userKey, teamRoleUid, serviceLineKey, choosePerson );
      // Combines the operation type uid, this rule's uid, template, email type, forward address
      // and subject with the case bean.
      LcmEmailRuleOperationConfigBean configBean = new LcmEmailRuleOperationConfigBean(emailOperationUid, getEmailRuleUid(), emailTemplateUid, emailTypeUid, forwardEmailAddress, forwardEmailSubject, caseBean, ero.getUserKey());
      // The domain maps the config to a concrete operation; a null result means no operation for
      // this config, so the row is skipped.
      IEmailRuleOperation rule = DomainRegistry.getDomain(IEmailServerDomain.class).getEmailRuleOperation(configBean);
      if (rule != null)
        m_operationList.add(rule);
    }
  }

  /**
   * Returns 0 when the filter check rejects the email and 1 when operations ran; a
   * ProcessingException from any operation propagates, so logRun is not reached.
   */
  public int run(EmailHeaderData emailMessage, boolean automated) throws ProcessingException {
    logDebugRunStart(emailMessage.getEmailMessageKey());
    int result = 0;
    if (checkRunForEmail(emailMessage)) {
      result = runOperations(emailMessage, automated);
      logRun(emailMessage.getEmailMessageKey(), automated);
    }
    logDebugRunEnd(result);

    return result;
  }

  /**
   * Runs operations one after another; on the first ProcessingException it logs the operation's
   * code text, the rule name and the message key, then rethrows, so later operations do not run
   * and nothing here reverts earlier ones.
   */
  private int runOperations(EmailHeaderData emailMessage, boolean automated) throws ProcessingException {
    if (LOG.isDebugEnabled()) {
      LOG.debug("start runOperations()");
    }
    // run all the operations for the rule
    int result = 0;

    if (m_operationList != null && m_operationList.size() > 0) {
      for (IEmailRuleOperation operation : m_operationList) {

        // perform operation
        try {
          operation.run(emailMessage, automated);
        }
        catch (ProcessingException e) {
          LOG.error("could not execute operation '" + CoreUtility.getCodeText(operation.getEmailRuleOperationUid()) + "' for rule '" + getEmailRuleName() + "' on email " + emailMessage.getEmailMessageKey(), e);
          throw e;
        }
      }
    }

    // Set to 1 even when the list is null or empty.
    result = 1;

    if (LOG.isDebugEnabled()) {
      LOG.debug("end runOperations()");
    }
    return result;
  }
}
