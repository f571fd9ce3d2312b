/*
 * Server-side email domain that maps rule and rule-operation uids to concrete implementations and
 * registers the extended JPA entities. getEmailRule chooses a rule class by the integer value of
 * the rule uid and falls back to the default rule. getEmailRuleOperation does the same for
 * operations, taking the uid from their config bean and handing unknown uids to the parent.
 * initializeJPAEntities keeps the parent's registrations and then adds the two extended entity
 * classes.
 */
package ch.local.crm.server.core.emailimport;

import ch.local.crm.server.core.emailimport.operation.LcmCreateCaseFrameRuleOperation;
import ch.local.crm.server.core.emailimport.operation.LcmCreateCaseFromFaxRuleOperation;
import ch.local.crm.server.core.emailimport.operation.LcmCreateCaseFromLetterRuleOperation;
import ch.local.crm.server.core.emailimport.operation.LcmCreateCaseFromXmlRuleOperation;
import ch.local.crm.server.core.emailimport.operation.LcmCreateCaseRuleOperation;
import ch.local.crm.server.core.emailimport.operation.LcmProcessEntryCommunicationAutomaticallyRuleOperation;
import ch.local.crm.server.core.emailimport.rule.LcmDefaultEmailRule;
import ch.local.crm.server.core.emailimport.rule.LcmOpenCaseReplyEmailRule;
import ch.local.crm.server.email.BsiXUcEmailRuleOperation;
import ch.local.crm.server.email.LcmBounceEmailRule;
import ch.local.crm.shared.core.emailimport.operation.LcmEmailRuleOperationConfigBean;
import ch.local.crm.shared.emailimport.LcmEmailDomainSupport;

import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.emailimport.EmailServerDomain;
import com.drasavo.crm.server.core.emailimport.operation.IEmailRuleOperation;
import com.drasavo.crm.server.core.emailimport.rule.IEmailRule;
import com.drasavo.crm.server.core.emailimport.rule.MarketingReplyEmailRule;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.emailimport.EmailRuleOperationConfigBean;
import com.drasavo.crm.shared.core.emailimport.IEmailDomain;

import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

@Priority(2000)
public class LcmEmailServerDomain extends EmailServerDomain {

  /**
   * The default constructor supplies LcmEmailDomainSupport; the protected one lets subclasses pass
   * a different IEmailDomain.
   */
  public LcmEmailServerDomain() {
    this(new LcmEmailDomainSupport());
  }

  protected LcmEmailServerDomain(IEmailDomain domainSupport) {
    super(domainSupport);
  }

  @Override
  public IEmailRule getEmailRule(Uid emailRuleUid, String emailRuleName, boolean stopExecutionAfterRule, AbstractFormData filterConditionFormData) {
    // A null uid yields no rule. Any other uid always yields one, and unmatched values get
    // LcmDefaultEmailRule.
    if (emailRuleUid == null) {
      return null;
    }
    // For example, a uid whose int value is 106774 returns LcmOpenCaseReplyEmailRule, and 106775
    // returns the shared MarketingReplyEmailRule.
    switch (Uid.intValue(emailRuleUid)) {
      case 106773:
        return new LcmBounceEmailRule(emailRuleUid, emailRuleName, stopExecutionAfterRule, filterConditionFormData);
      case 106774:
        return new LcmOpenCaseReplyEmailRule(emailRuleUid, emailRuleName, stopExecutionAfterRule, filterConditionFormData);
      case 106775:
        return new MarketingReplyEmailRule(emailRuleUid, emailRuleName, stopExecutionAfterRule, filterConditionFormData);
      default:
        return new LcmDefaultEmailRule(emailRuleUid, emailRuleName, stopExecutionAfterRule, filterConditionFormData);
    }
  }

  @Override
  protected void initializeJPAEntities() {
    // The parent's registrations run first so the base entities stay registered alongside the
    // extended ones.
    super.initializeJPAEntities();
    // The message entity gets the default access check, partitioning by partitionUid and the
    // message row-level constraint. The rule operation entity is partitioned by emailRuleUid and
    // has no row-level constraint.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiXEmailMessage>(BsiXEmailMessage.class).accessCheckDefault().partitionByProperty("partitionUid")
        .rowLevelConstraint(new BsiEmailMessageRowLevelConstraint()).build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiXUcEmailRuleOperation>(BsiXUcEmailRuleOperation.class).partitionByUidProperty("emailRuleUid")
        .noRowLevelConstraint().build());
  }

  @Override
  public IEmailRuleOperation getEmailRuleOperation(EmailRuleOperationConfigBean ruleOperationConfigBean) {
    // Callers must pass an LcmEmailRuleOperationConfigBean or null; any other config bean subtype
    // fails this cast with ClassCastException.
    LcmEmailRuleOperationConfigBean configBean = (LcmEmailRuleOperationConfigBean) ruleOperationConfigBean;
    if (configBean != null && configBean.getEmailRuleOperationUid() != null) {
      switch (Uid.intValue(configBean.getEmailRuleOperationUid())) {
        case 106593:
          return new LcmCreateCaseFromXmlRuleOperation(configBean);
        case 106594:
          return new LcmCreateCaseFromLetterRuleOperation(configBean);
        case 106595:
          return new LcmCreateCaseFromFaxRuleOperation(configBean);
        case 109857:
          return new LcmCreateCaseRuleOperation(configBean);
        case 109858:
          return new LcmCreateCaseFrameRuleOperation(configBean);
        case 113492:
        	return new LcmProcessEntryCommunicationAutomaticallyRuleOperation(configBean);
        default:
          return super.getEmailRuleOperation(ruleOperationConfigBean);
      }
    }
    // A null bean or a bean without an operation uid returns null without asking the parent.
    return null;
  }

}
