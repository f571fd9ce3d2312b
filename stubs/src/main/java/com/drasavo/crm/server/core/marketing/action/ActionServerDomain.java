// Stand-in for the host platform's ActionServerDomain: registers the entities of the marketing action domain.
package com.drasavo.crm.server.core.marketing.action;

import com.drasavo.crm.server.core.domain.AbstractRowLevelConstraint;
import com.drasavo.crm.server.core.domain.AbstractServerDomain;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.marketing.action.reviewstatus.BsiActionAddressing;
import com.drasavo.crm.server.core.marketing.portal.ActionReactionLinkPortalVariableExtension;
import com.drasavo.crm.server.core.marketing.portal.ActionReactionPortalVariableExtension;
import com.drasavo.crm.server.core.marketing.action.reviewstatus.BsiActionRecipient;
import com.drasavo.crm.server.core.marketing.action.reviewstatus.BsiActionRecipientHistory;
import com.drasavo.crm.server.core.marketing.action.reviewstatus.BsiActionSearch;
import com.drasavo.crm.server.core.tokensearch.BsiCompanyToken;
import com.drasavo.crm.server.core.tokensearch.BsiPersonToken;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.marketing.action.ActionDomainSupport;
import com.drasavo.crm.shared.core.marketing.action.ActionOutputType;
import com.drasavo.crm.shared.core.marketing.action.IActionDomain;

import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.RowLevelAccessType;

public class ActionServerDomain extends AbstractServerDomain implements IActionServerDomain {

  public ActionServerDomain() {
    this(new ActionDomainSupport());
  }

  protected ActionServerDomain(IActionDomain domainSupport) {
    super(domainSupport);
  }

  @Override
  public IActionDomain getDomainSupport() {
    return (IActionDomain) super.getDomainSupport();
  }

  @Override
  public ActionOutputType createActionOutputType(boolean controlGroup, IDomainKeyDescriptor outputItemKeyDescriptor, Uid messageChannelUid) {
    return getDomainSupport().createActionOutputType(controlGroup, outputItemKeyDescriptor, messageChannelUid);
  }

  @Override
  protected void initializeJPAEntities() {
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiAction>(BsiAction.class).noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiActionReaction>(BsiActionReaction.class).noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiActionRecipient>(BsiActionRecipient.class).noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiActionAddressing>(BsiActionAddressing.class).noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiActionRecipientHistory>(BsiActionRecipientHistory.class).noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiActionSearch>(BsiActionSearch.class).noRowLevelConstraint().build());
    // the name tokens the recipient (and other) searches use
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiPersonToken>(BsiPersonToken.class).noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiCompanyToken>(BsiCompanyToken.class).noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiCommunicationReaction>(BsiCommunicationReaction.class).noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiActionReactionLanguage>(BsiActionReactionLanguage.class).noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiActionLanguageAttachment>(BsiActionLanguageAttachment.class).noRowLevelConstraint().build());
  }

  @Override
  protected void initializeQueryBuilder() {
    super.initializeQueryBuilder();
    ServerDomainRegistry.registerBuilderParts(ActionBuilderParts.class.getDeclaredClasses());
  }

  @Override
  protected void initializeJobFactories() {
    super.initializeJobFactories();
    ServerDomainRegistry.registerJobFactory(MarketingActionJobFactory.class, new Uid[]{MarketingActionJobFactory.JOB_TYPE_UID});
  }

  @Override
  protected void initializeAdapters() {
    initializeReportVariableExtensions();
  }

  /**
   * The report variables of marketing actions (reaction links and the reaction page).
   */
  protected void initializeReportVariableExtensions() {
    ServerDomainRegistry.registerReportVariableExtension(ActionReactionLinkPortalVariableExtension.class);
    ServerDomainRegistry.registerReportVariableExtension(ActionReactionPortalVariableExtension.class);
  }

  /**
   * Marketing actions are not restricted per row: whoever may use the marketing sees all actions of the partition.
   */
  public static class BsiActionRowLevelConstraint extends AbstractRowLevelConstraint {
    public BsiActionRowLevelConstraint() {
      super(BsiAction.class, null, null, null);
    }

    @Override
    protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      return null;
    }
  }
}
