// Stand-in for the host platform's EmailServerDomain: registers the entities of the e-mail domain and its jobs; makes the rule operations the platform knows.
package com.drasavo.crm.server.core.emailimport;

import com.drasavo.crm.server.core.domain.AbstractRowLevelConstraint;
import com.drasavo.crm.server.core.emailimport.operation.CreateCaseFrameRuleOperation;
import com.drasavo.crm.server.core.emailimport.operation.IEmailRuleOperation;
import com.drasavo.crm.server.core.emailimport.rule.IEmailRule;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.emailimport.EmailMessage;
import com.drasavo.crm.shared.core.emailimport.EmailRuleOperationCodeType;
import com.drasavo.crm.shared.core.emailimport.EmailRuleOperationConfigBean;

import javax.mail.internet.MimeMessage;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.RowLevelAccessType;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

import com.drasavo.crm.server.core.domain.AbstractServerDomain;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.shared.core.emailimport.EmailDomainSupport;
import com.drasavo.crm.shared.core.emailimport.IEmailDomain;

import java.util.Properties;

public class EmailServerDomain extends AbstractServerDomain implements IEmailServerDomain {

  public EmailServerDomain() {
    this(new EmailDomainSupport());
  }

  protected EmailServerDomain(IEmailDomain domainSupport) {
    super(domainSupport);
  }

  @Override
  public IEmailDomain getDomainSupport() {
    return (IEmailDomain) super.getDomainSupport();
  }

  @Override
  public Properties getInitMailProperties() {
    return getDomainSupport().getInitMailProperties();
  }

  @Override
  protected void initializeJPAEntities() {
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiEmailAccount>(BsiEmailAccount.class).noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiEmailMessage>(BsiEmailMessage.class).noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiEmailMessageAttachment>(BsiEmailMessageAttachment.class).noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiEmailMessageLog>(BsiEmailMessageLog.class).noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiUcEmailRule>(BsiUcEmailRule.class).noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiUcEmailRuleOperation>(BsiUcEmailRuleOperation.class).noRowLevelConstraint().build());
  }

  @Override
  protected void initializeJobs() {
    ServerDomainRegistry.registerJob(new FetchEmailJob());
  }

  @Override
  public EmailMessage mimeMessage2PimMail(MimeMessage message, boolean detach) throws ProcessingException {
    return getDomainSupport().mimeMessage2PimMail(message, detach);
  }

  @Override
  public boolean isMimeMessage(String location) {
    return getDomainSupport().isMimeMessage(location);
  }

  /**
   * The platform has no rule classes of its own; a domain of the installation maps its rules.
   */
  @Override
  public IEmailRule getEmailRule(Uid emailRuleUid, String emailRuleName, boolean stopExecutionAfterRule, AbstractFormData filterConditionFormData) {
    return null;
  }

  @Override
  public IEmailRuleOperation getEmailRuleOperation(EmailRuleOperationConfigBean ruleOperationConfigBean) {
    if (ruleOperationConfigBean != null && EmailRuleOperationCodeType.CreateCaseFrameCode.UID.equals(ruleOperationConfigBean.getEmailRuleOperationUid())) {
      return new CreateCaseFrameRuleOperation(ruleOperationConfigBean);
    }
    return null;
  }

  /**
   * E-mails carry no owner of their own: within their partition every user may see them, so no
   * row is constrained.
   */
  public static class BsiEmailMessageRowLevelConstraint extends AbstractRowLevelConstraint {
    public BsiEmailMessageRowLevelConstraint() {
      super(BsiEmailMessage.class, null, null, null);
    }

    @Override
    protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      return null;
    }
  }
}
