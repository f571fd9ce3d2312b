/*
 * Server domain for marketing actions that plugs the extended action types into the domain
 * registry. Each initialize method calls the inherited one first and then adds, replaces or
 * removes registrations, so the base entries exist before they are overridden. It registers extra
 * query builder parts, an export handler for communication reaction codes, and the extended JPA
 * entities with their partition and access rules. It also swaps two report variable extensions for
 * extended ones.
 */
package ch.local.crm.server.marketing.action;

import ch.local.crm.server.marketing.portal.LcmActionReactionLinkPortalVariableExtension;
import ch.local.crm.server.marketing.portal.LcmEmailOpenedVariableExtension;
import ch.local.crm.server.marketing.portal.internal.LcmActionReactionPortalVariableExtension;
import ch.local.crm.server.persistence.orm.BsiXAction;
import ch.local.crm.server.persistence.orm.BsiXActionReaction;
import ch.local.crm.server.persistence.orm.BsiXShortUrlMapping;
import ch.local.crm.shared.marketing.action.ILcmActionDomain;
import ch.local.crm.shared.marketing.action.LcmActionDomainSupport;

import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.marketing.action.ActionServerDomain;
import com.drasavo.crm.server.core.marketing.action.BsiAction;
import com.drasavo.crm.server.core.marketing.action.BsiActionLanguage;
import com.drasavo.crm.server.core.marketing.action.BsiActionReaction;
import com.drasavo.crm.server.core.marketing.portal.ActionReactionLinkPortalVariableExtension;
import com.drasavo.crm.server.core.marketing.portal.ActionReactionPortalVariableExtension;
import com.drasavo.crm.shared.core.marketing.action.CommunicationReactionAttributeCodeType;

import org.eclipse.scout.commons.annotations.Priority;

@Priority(2000)
public class LcmActionServerDomain extends ActionServerDomain implements
		ILcmActionServerDomain {

	public LcmActionServerDomain() {
		// The default constructor supplies the extended domain support, and both constructors
		// accept only an ILcmActionDomain, which is what getDomainSupport's cast relies on.
		this(new LcmActionDomainSupport());
	}

	protected LcmActionServerDomain(ILcmActionDomain domainSupport) {
		super(domainSupport);

	}
	
	@Override
	public ILcmActionDomain getDomainSupport() {
		return (ILcmActionDomain) super.getDomainSupport();
	}
	@Override
	protected void initializeQueryBuilder() {
		super.initializeQueryBuilder();
		// Each nested class of the two holder classes is registered as a builder part.
		ServerDomainRegistry.registerBuilderParts(LcmActionAssignPersonBuilderParts.class.getDeclaredClasses());
		ServerDomainRegistry.registerBuilderParts(LcmActionAssignCompanyBuilderParts.class.getDeclaredClasses());
	}
	
	@Override
	protected void initializeAdapters() {
		super.initializeAdapters();
		// Codes of this code type are exported through the extended handler, which creates the
		// extended reaction entity.
		ServerDomainRegistry.registerCodeExportHandler(CommunicationReactionAttributeCodeType.ID, LcmCommunicationReactionCodeExportHandler.class);
	}
	
	@Override
	protected void initializeJPAEntities() {
		super.initializeJPAEntities();
		// The extended action is also registered under the base action type. It is partitioned by
		// its own partitionUid property and checked by the base action's row-level constraint.
		ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXAction.class)
			.addRegistrationType(BsiAction.class)
			.accessCheckDefault()
			.partitionByProperty("partitionUid")
			.rowLevelConstraint(new ActionServerDomain.BsiActionRowLevelConstraint())
			.build());
		
		ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXShortUrlMapping.class)
		.addRegistrationType(BsiXShortUrlMapping.class)
		.accessCheckDefault()
		.noPartition()
		.build());
		
		// Reactions have no partition property of their own; they take the partition of the action
		// reached through joinAction.
		ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXActionReaction.class)
			.addRegistrationType(BsiActionReaction.class)
			.accessCheckDefault()
			.partitionByManyToOne("joinAction", "partitionUid")
			.noRowLevelConstraint()
			.build());
		
		// Registered under its own type only, with no partition rule given.
		ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXActionLead.class)
			.accessCheckDefault()
			.noRowLevelConstraint()
			.build());
		
		ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXActionLanguage.class)
			.addRegistrationType(BsiActionLanguage.class)
			.accessCheckDefault()
			.noPartition()
			.noRowLevelConstraint()
			.build());
	}

	
	@Override
	protected void initializeReportVariableExtensions() {
		super.initializeReportVariableExtensions();
		// Each base extension is unregistered before its replacement is added, so only the
		// extended variant remains; the email-opened extension is added as a new one.
		ServerDomainRegistry.unregisterReportVariableExtension(ActionReactionLinkPortalVariableExtension.class);
		ServerDomainRegistry.registerReportVariableExtension(LcmActionReactionLinkPortalVariableExtension.class);
		ServerDomainRegistry.unregisterReportVariableExtension(ActionReactionPortalVariableExtension.class);
		ServerDomainRegistry.registerReportVariableExtension(LcmActionReactionPortalVariableExtension.class);
		ServerDomainRegistry.registerReportVariableExtension(LcmEmailOpenedVariableExtension.class);
	}

	
}
