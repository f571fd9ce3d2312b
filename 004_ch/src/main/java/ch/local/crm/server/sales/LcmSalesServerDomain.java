/*
 * Registers the sales module with the server: the structure-sales JPA entities, the
 * structure-sales code transfer handler, the query builder parts and the city responsible-task
 * job, each in its own initialize hook overridden from AbstractServerDomain. Every sales-structure
 * lookup is forwarded unchanged to the ILcmSalesDomain support object handed to the constructor.
 */
package ch.local.crm.server.sales;

import ch.local.crm.server.persistence.orm.BsiXCityModifyResponsibleTask;
import ch.local.crm.shared.advisor.SalesStructureBean;
import ch.local.crm.shared.sales.ILcmSalesDomain;
import ch.local.crm.shared.sales.LcmSalesDomainSupport;
import ch.local.crm.shared.sales.LcmStructureSalesCodeType;

import com.drasavo.crm.server.core.domain.AbstractServerDomain;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

import org.eclipse.scout.commons.annotations.Priority;

@Priority(2000)
public class LcmSalesServerDomain extends AbstractServerDomain implements ILcmSalesServerDomain {

	/**
	 * The public constructor uses LcmSalesDomainSupport, and the protected one lets a subclass
	 * supply another ILcmSalesDomain implementation.
	 */
	public LcmSalesServerDomain() {
		this(new LcmSalesDomainSupport());
	}

	protected LcmSalesServerDomain(ILcmSalesDomain domainSupport) {
		super(domainSupport);
	}

	/**
	 * Both constructors pass an ILcmSalesDomain to the super constructor, which is what this
	 * narrowing cast relies on.
	 */
	@Override
	public ILcmSalesDomain getDomainSupport() {
		return (ILcmSalesDomain) super.getDomainSupport();
	}

	@Override
	protected void initializeJPAEntities() {
		{
			JPAEntityRegistrationBuilder<BsiXUcStructureSales> builder = new JPAEntityRegistrationBuilder<BsiXUcStructureSales>(BsiXUcStructureSales.class);

			// Both structure-sales entities are partitioned by their "key" uid property and carry
			// no row-level constraint.
			builder.partitionByUidProperty("key").noRowLevelConstraint();

			ServerDomainRegistry.registerJPAEntity(builder.build());
		}
		{
			JPAEntityRegistrationBuilder<BsiXStructureSales> builder = new JPAEntityRegistrationBuilder<BsiXStructureSales>(BsiXStructureSales.class);

			builder.partitionByUidProperty("key").noRowLevelConstraint();

			ServerDomainRegistry.registerJPAEntity(builder.build());
		}
		{
			JPAEntityRegistrationBuilder<BsiXCityModifyResponsibleTask> builder = new JPAEntityRegistrationBuilder<BsiXCityModifyResponsibleTask>(
					BsiXCityModifyResponsibleTask.class);
			// Unlike the two entities above, the task entity is registered without any partition
			// property.
			builder.noRowLevelConstraint();
			ServerDomainRegistry.registerJPAEntity(builder.build());
		}
	}

	@Override
	protected void initializeAdapters() {
		ServerDomainRegistry.registerCodeTransferHandler(LcmStructureSalesCodeType.class, LcmStructureSalesCodeTransferHandler.class);

	}

	@Override
	protected void initializeQueryBuilder() {
		// getDeclaredClasses registers every member class declared inside
		// LcmStructureSalesBuilderParts, so adding a nested class there adds a builder part.
		ServerDomainRegistry.registerBuilderParts(LcmStructureSalesBuilderParts.class.getDeclaredClasses());
	}

	@Override
	protected void initializeJobs() {
		// register jobs
		ServerDomainRegistry.registerJob(new LcmCityModifyResponsibleTaskJob());
	}

	/**
	 * Overload keyed by user; the one taking a structure-sales Uid follows further down, and both
	 * forward to the support object.
	 */
	@Override
	public Uid getFieldSalesFunctionUid(UserKey userKey) {
		return getDomainSupport().getFieldSalesFunctionUid(userKey);
	}

	@Override
	public Uid getStructureSalesUid(UserKey userKey) {
		return getDomainSupport().getStructureSalesUid(userKey);
	}

	@Override
	public boolean isParentInSalesStructure(UserKey parent, UserKey otherUser) {
		return getDomainSupport().isParentInSalesStructure(parent, otherUser);
	}

	@Override
	public SalesStructureBean getSalesStructureBean(UserKey userKey) {
		return getDomainSupport().getSalesStructureBean(userKey);
	}

	@Override
	public Uid getHighestNodeInSalesStructure(Uid... salesStructureUids) {
		return getDomainSupport().getHighestNodeInSalesStructure(salesStructureUids);
	}

	@Override
	public UserKey getAdvisorForSalesRegionUid(Uid salesRegionUid, UserKey defaultUserKey) {
		return getDomainSupport().getAdvisorForSalesRegionUid(salesRegionUid, defaultUserKey);
	}

	@Override
	public Uid getFieldSalesFunctionUid(Uid structureSalesUid) {
		return getDomainSupport().getFieldSalesFunctionUid(structureSalesUid);
	}

}
