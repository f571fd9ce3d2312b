/*
 * Serves the city, distribution-area city, street and house-number table pages by building a Scout
 * QL select for each and running it through the page-query base class. Each public service method
 * builds a new query object from its page param and calls execute(formData, customColumns). The
 * two city queries share one base that adds the extension city columns to the core city select.
 * The distribution-area query and the modify-responsible query each extend that base with their
 * own joins and columns. Street and house-number queries stand alone, each with its own root
 * entity part and LcmBinds wrapper.
 */
package ch.local.crm.server.address;

import ch.local.crm.server.directory.BsiXUcDirectoryEdition_aliased;
import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXCityModifyResponsibleTask_aliased;
import ch.local.crm.server.persistence.orm.BsiXCity_aliased;
import ch.local.crm.server.persistence.orm.BsiXCompany_aliased;
import ch.local.crm.server.persistence.orm.BsiXHousenumber_aliased;
import ch.local.crm.server.persistence.orm.BsiXStreet_aliased;
import ch.local.crm.server.precomputedcustomerdata.BsiXPrecomputedCustomerData_aliased;
import ch.local.crm.shared.address.AbstractLcmCityTablePageParam;
import ch.local.crm.shared.address.ILcmCityPageService;
import ch.local.crm.shared.address.LcmCityTablePageData;
import ch.local.crm.shared.address.LcmCityTablePageParam;
import ch.local.crm.shared.address.LcmDistributionAreaCityTablePageData;
import ch.local.crm.shared.address.LcmDistributionAreaCityTablePageParam;
import ch.local.crm.shared.address.LcmHousenumberTablePageData;
import ch.local.crm.shared.address.LcmHousenumberTablePageParam;
import ch.local.crm.shared.address.LcmStreetTablePageData;
import ch.local.crm.shared.address.LcmStreetTablePageParam;
import ch.local.crm.shared.core.csvimport.LcmSourceSystemCodeType;
import ch.local.crm.shared.directory.distributionarea.ReadLcmCustomerBaseDetailPermission;

import com.drasavo.crm.server.core.address.CityPageService;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.configuration.code.BsiSourceMapping_aliased;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQuery;
import com.drasavo.crm.shared.core.address.CityTablePageData;
import com.drasavo.crm.shared.core.address.CityTablePageParam;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import java.util.List;

import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.AggregationType;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

/**
 * Extends the core city page service, overriding its city table method and adding
 * distribution-area, street and house-number table methods declared by ILcmCityPageService.
 */
@Priority(2000)
public class LcmCityPageService extends CityPageService implements ILcmCityPageService {

	/**
	 * Base for both city page queries: it keeps the core city select and appends the extension
	 * city columns, so subclasses add only their extra joins and columns.
	 */
	protected static class AbstractLcmCityTablePageQuery extends CityTablePageQuery {
		private final BsiXCity_aliased m_city;

		public AbstractLcmCityTablePageQuery(AbstractLcmCityTablePageParam param) {
			super(param);

			// The extension city alias is built from the core city part's ALIAS, so its columns
			// use the same table alias and are read from the one city table in FROM without a
			// join.
			m_city = new BsiXCity_aliased(getRootEntityPart().getBsiCity().ALIAS);
		}

		@Override
		protected CityTablePageData createTablePageData() throws ProcessingException {
			return new LcmCityTablePageData();
		}

		public BsiXCity_aliased getBsiXCity() {
			return m_city;
		}

		@Override
		public IContribution createQueryContribution() throws ProcessingException {
			// Each column name is the row property it fills; "display" joins zip code and city
			// with a space, e.g. zip 8001 and city Zürich give "8001 Zürich". The "quantity"
			// column is a constant 0 on every row.
			return QL.select(
					QL.col(getBsiCity().key, "cityKey"), // key
					QL.col(getBinds().printf("%s %s", new CharSequence[] { getBsiCity().zipCode, getBsiCity().city }), "display"), // display
					QL.col(getBsiCity().zipCode, "zipCode"),
					QL.col(getBsiXCity().zipCode6, "lcmZipCode6"),
					QL.col(getBsiCity().city, "city"),
					QL.col(getBsiCity().state, "stateProvince"),
					QL.col(getBsiCity().countryUid, "country"),

					// lcm columns
					QL.col(getBsiXCity().directoryUid, "lcmCityDirectory"),
					QL.col(getBsiXCity().directoryLocationUid, "lcmCityDirectoryLocation"),
					QL.col(getBsiXCity().structureSalesUid, "lcmStructureSales"),
					QL.col(getBsiXCity().distributionAreaUid, "lcmDistributionArea"), // lcmDistributionArea
					QL.col(getBsiXCity().active, "lcmActive"), // lcmActive
					QL.col(getBsiXCity().structureSalesUid, "lcmDistrict"), // lcmDistrict
					QL.col(getBsiXCity().structureSalesUid, "lcmRegion"), // lcmRegion
					QL.col(getBsiXCity().locationSizeUid, "lcmCityLocationSizeUid"),
					QL.col(getBsiXCity().zipCodeTypeUid, "lcmZipCodeType"),
					QL.col(getBsiXCity().evtCscOpenFrom, "cscOpenFromDate"),
					QL.col(getBsiXCity().evtCscOpenTo, "cscOpenToDate"),
					QL.col("0", "quantity") // constant default quantity
					). // end select
					from(getBsiCity().TABLE).
					where(QL.ne(getBsiCity().key, QL.NULL_KEY)).
					toContribution();
		}
	}

	/**
	 * Lists the house numbers of one street, with no city data involved.
	 */
	protected static class HousenumberTablePageQuery extends AbstractTablePageQuery<LcmHousenumberTablePageData> {
		private final LcmHousenumberTablePageParam m_param;
		private final LcmStreetBuilderParts.ILcmHousenumberEntityPart m_lcmHousenumbertEntity;
		private final LcmBinds m_lcmBinds;

		/**
		 * The LcmBinds wraps the base binds, so values set through getBinds() here and in the
		 * query land in the same bind set the base executes with.
		 */
		public HousenumberTablePageQuery(LcmHousenumberTablePageParam param) {
			m_param = param;
			m_lcmBinds = new LcmBinds(super.getBinds());
			final IQueryBuilder m_builder = getBuilder();
			// The root entity part comes from this query's own builder, and getLcmHousenumber()
			// reads its alias from it.
			m_lcmHousenumbertEntity = m_builder.newRootEntityPart(LcmStreetBuilderParts.ILcmHousenumberEntityPart.class);
		}

		public LcmHousenumberTablePageParam getParam() {
			return m_param;
		}

		@Override
		public LcmBinds getBinds() {
			return m_lcmBinds;
		}

		@Override
		public LcmStreetBuilderParts.ILcmHousenumberEntityPart getRootEntityPart() {
			return m_lcmHousenumbertEntity;
		}

		/*
		 * Aliases
		 */
		public BsiXHousenumber_aliased getLcmHousenumber() {
			return getRootEntityPart().getLcmHousenumber();
		}

		/*
		 * Query
		 */
		@Override
		public IContribution createQueryContribution() throws ProcessingException {

			// Only house numbers whose street key equals the param's street key are returned; the
			// key is bound as a parameter, not inlined.
			return QL.select(
					QL.col(getLcmHousenumber().key, "lcmHousenumberKey"),
					QL.col(getLcmHousenumber().housenumber, "housenumber"),
					QL.col(getLcmHousenumber().offical, "official")). // end select
					from(getLcmHousenumber().TABLE). // END FROM
					where(QL.eq(getLcmHousenumber().streetKey, getBinds().setLcmStreetKey(getParam().getStreetKey()))).
					toContribution();
		}

	}

	/**
	 * City query limited to one distribution area, adding per-city customer counts and the
	 * editorial deadline of the directory's active edition.
	 */
	protected static class LcmDistributionAreaCityTablePageQuery extends AbstractLcmCityTablePageQuery {

		private final BsiXPrecomputedCustomerData_aliased m_precomp;
		private final BsiXCompany_aliased m_company;
		private final BsiXUcDirectoryEdition_aliased m_directoryEdition;

		/**
		 * The precomputed-data, company and directory-edition aliases come from the shared
		 * builder, so they are distinct from the city alias used by the base select.
		 */
		public LcmDistributionAreaCityTablePageQuery(LcmDistributionAreaCityTablePageParam param) {
			super(param);
			m_precomp = new BsiXPrecomputedCustomerData_aliased(getBuilder().newAlias("p"));
			m_company = new BsiXCompany_aliased(getBuilder().newAlias("c"));
			m_directoryEdition = new BsiXUcDirectoryEdition_aliased(getBuilder().newAlias("dir"));
		}

		@Override
		public LcmDistributionAreaCityTablePageParam getParam() {
			// The cast holds because the constructor only accepts a
			// LcmDistributionAreaCityTablePageParam.
			return (LcmDistributionAreaCityTablePageParam) super.getParam();
		}

		public BsiXPrecomputedCustomerData_aliased getBsiXPrecomputedCustomerData() {
			return m_precomp;
		}

		public BsiXCompany_aliased getBsiXCompany() {
			return m_company;
		}

		public BsiXUcDirectoryEdition_aliased getBsiXUcDirectoryEdition() {
			return m_directoryEdition;
		}

		@Override
		protected CityTablePageData createTablePageData() throws ProcessingException {
			return DomainRegistry.newPageData(LcmDistributionAreaCityTablePageData.class);
		}

		@Override
		public IContribution createQueryContribution() throws ProcessingException {
			// Starts from the base city select and chains more selects, joins and a where onto it,
			// so every base column stays in the result.
			IContribution baseContrib = super.createQueryContribution();

			// Both counts sum a CASE that gives 1 per active company (and, for the second, active
			// and advertising) and 0 otherwise. The outer joins keep cities that have no customer
			// rows, and coalesce turns their null sum into 0. Example: a city with three
			// precomputed rows whose companies are active, active, inactive, and only the first
			// advertises, yields 2 and 1. The final where keeps only cities whose distribution
			// area equals the bound param value.
			return baseContrib.
					// select count of active customers
					select(QL.coalesce(QL.sum(QL.caseWhen().when(QL.eq(getBsiXCompany().active, QL.TRUE), "1").otherwise("0")), "0"), "lcmNumberCustomers", AggregationType.AGGREGATED, getBsiXPrecomputedCustomerData().defaultAddressCityKey)
					. // select count of active customers with an ad product
					select(QL.coalesce(QL.sum(QL.caseWhen().when(QL.and(QL.eq(getBsiXCompany().active, QL.TRUE), QL.eq(getBsiXPrecomputedCustomerData().advertisingCustomer, QL.TRUE)), "1").otherwise("0")), "0"), "lcmNumberCustomersWithAdProduct", AggregationType.AGGREGATED, getBsiXPrecomputedCustomerData().defaultAddressCityKey)
					.// select editorial deadline
					select(QL.col(getBsiXUcDirectoryEdition().evtEditorialDeadlineFS, "evtEditorialDeadlineFS"))
					.leftOuterJoin(getBsiXPrecomputedCustomerData().TABLE, QL.eq(getBsiXPrecomputedCustomerData().defaultAddressCityKey, getBsiCity().key))
					.leftOuterJoin(getBsiXCompany().TABLE, QL.eq(getBsiXPrecomputedCustomerData().key, getBsiXCompany().key))
					// join the active edition of a directory
					.leftOuterJoin(getBsiXUcDirectoryEdition().TABLE, QL.eq(getBsiXUcDirectoryEdition().directoryUid, getBsiXCity().directoryUid), QL.exists(QL.select("1").from("BsiUc").where(QL.eq("key", getBsiXUcDirectoryEdition().key), QL.eq("active", QL.TRUE))))
					.where(QL.eq(getBsiXCity().distributionAreaUid, getBinds().setUid(getParam().getDistributionAreaUid())));
		}

		/**
		 * Runs after the rows are loaded, so the derived column is filled from the two counts the
		 * query already returned.
		 */
		@Override
		public void postProcessData(CityTablePageData tablePageData) throws ProcessingException {
			super.postProcessData(tablePageData);

			// Customers without an ad product are the total minus those with one, e.g. 2 − 1 = 1
			// for the example above; since the second count only adds rows the first also counts,
			// the result is not negative.
			for (LcmDistributionAreaCityTablePageData.LcmDistributionAreaCityTableRowData row : ((LcmDistributionAreaCityTablePageData) tablePageData).getRows()) {
				// calculate the customer count without the ad product
				row.setLcmNumberCustomersWithoutAdProduct(row.getLcmNumberCustomers() - row.getLcmNumberCustomersWithAdProduct());
			}

		}

	}

	/**
	 * Lists streets with their city, the external street number from the source mapping and a join
	 * to the parent street.
	 */
	protected static class LcmStreetTablePageQuery extends AbstractTablePageQuery<LcmStreetTablePageData> {
		private final LcmStreetTablePageParam m_param;
		private final LcmStreetBuilderParts.ILcmStreetEntityPart m_lcmStreetEntity;
		private final LcmBinds m_lcmBinds;
		private final BsiXCity_aliased m_city;
		private final BsiSourceMapping_aliased m_sourceMapping;

		/**
		 * The city and source-mapping aliases come from the same builder as the root street part,
		 * so all joins share one alias space.
		 */
		public LcmStreetTablePageQuery(LcmStreetTablePageParam param) {
			m_param = param;
			m_lcmBinds = new LcmBinds(super.getBinds());
			final IQueryBuilder m_builder = getBuilder();
			m_lcmStreetEntity = m_builder.newRootEntityPart(LcmStreetBuilderParts.ILcmStreetEntityPart.class);

			m_city = new BsiXCity_aliased(getBuilder().newAlias("city"));
			m_sourceMapping = new BsiSourceMapping_aliased(getBuilder().newAlias("sm"));
		}

		public LcmStreetTablePageParam getParam() {
			return m_param;
		}

		@Override
		public LcmBinds getBinds() {
			return m_lcmBinds;
		}

		@Override
		public LcmStreetBuilderParts.ILcmStreetEntityPart getRootEntityPart() {
			return m_lcmStreetEntity;
		}

		/*
		 * Aliases
		 */
		public BsiXStreet_aliased getLcmStreet() {
			return getRootEntityPart().getLcmStreet();
		}

		public BsiXCity_aliased getCity() {
			return m_city;
		}

		public BsiSourceMapping_aliased getSourceMapping() {
			return m_sourceMapping;
		}

		/*
		 * Query
		 */
		@Override
		public IContribution createQueryContribution() throws ProcessingException {

			// The joins are left outer, so a street with no city, no matching source mapping or no
			// parent still appears, with null in those columns. The source-mapping join matches
			// only rows of the street import system, the given attribute mapping key and this
			// street's key, all bound as parameters. Rows whose street key is the null key are
			// dropped.
			return QL.select(
					QL.col(getLcmStreet().key, "lcmStreetKey"),
					QL.col(getLcmStreet().languageUid, "language"),
					QL.col(getCity().zipCode6, "zipCode6"),
					QL.col(getCity().city, "city"),
					QL.col(getLcmStreet().originUid, "origin"),
					QL.col(getLcmStreet().streetTypeUid, "type"),
					QL.col(getLcmStreet().streetName, "streetName"),
					QL.col(getLcmStreet().active, "active"),
					QL.col(getLcmStreet().creatorKey, "creator"),
					QL.col(getLcmStreet().offical, "official"),
					QL.col(getSourceMapping().extNo, "streetExtKey"),
					QL.col(getLcmStreet().streetNo, "streetNo"),
					QL.col("streetNo", "referencedStreetNo")

					). // END SELECT
					from(getLcmStreet().TABLE).
					leftOuterJoinImplicit(getLcmStreet().joinCity, getCity().ALIAS).
					leftOuterJoin(getSourceMapping().TABLE,
							QL.eq(getSourceMapping().systemUid, getBinds().setUid(LcmSourceSystemCodeType.PostCode.ImportStreetInterfaceCode.UID)),
							QL.eq(getSourceMapping().attributeMappingKey, getBinds().setInteger(141356)),
							QL.eq(getSourceMapping().attributeValueKey, getLcmStreet().key)).
					// join the parent street
					leftOuterJoin("BsiXStreet", QL.eq("key", getLcmStreet().parentStreetKey)).
					where(
							QL.ne(getLcmStreet().key, QL.NULL_KEY)).
					toContribution();
		}

	}

	/**
	 * The param must be a LcmCityTablePageParam; any other CityTablePageParam makes the cast throw
	 * ClassCastException.
	 */
	@Override
	public AbstractTablePageData getCityTableData(CityTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
		CityTablePageQuery pageQuery = new LcmCityTablePageQuery((LcmCityTablePageParam) param);
		return pageQuery.execute(formData, customColumns);
	}

	/**
	 * When a distribution area is given, the caller needs the read permission for that area, or a
	 * VetoException stops the call before any query runs. With a null area the permission check is
	 * skipped and the query runs with the null bound.
	 */
	@Override
	public AbstractTablePageData getLcmDirectoryDistributionAreaCityTableData(LcmDistributionAreaCityTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
		if (param.getDistributionAreaUid() != null) {
			if (!CoreAccess.check(new ReadLcmCustomerBaseDetailPermission(param.getDistributionAreaUid()))) {
				throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
			}
		}

		LcmDistributionAreaCityTablePageQuery pageQuery = new LcmDistributionAreaCityTablePageQuery(param);
		return pageQuery.execute(formData, customColumns);
	}

	/**
	 * Standard city list that also shows the pending responsible change of each city.
	 */
	protected static class LcmCityTablePageQuery extends AbstractLcmCityTablePageQuery {

		private final BsiXCityModifyResponsibleTask_aliased m_modifyResponsible;

		public LcmCityTablePageQuery(LcmCityTablePageParam param) {
			super(param);

			// The alias is taken from the root entity part's builder, which is the builder the
			// base query's aliases use.
			m_modifyResponsible = new BsiXCityModifyResponsibleTask_aliased(getRootEntityPart().getBuilder().newAlias("mrt"));
		}

		public BsiXCityModifyResponsibleTask_aliased getBsiXCityModifyResponsibleTask() {
			return m_modifyResponsible;
		}

		@Override
		protected CityTablePageData createTablePageData() throws ProcessingException {
			return DomainRegistry.newPageData(LcmCityTablePageData.class);
		}

		@Override
		public IContribution createQueryContribution() throws ProcessingException {
			// The left join keeps cities without a modify-responsible task, with null date and
			// structure sales; a city with several task rows appears once per row.
			return super.createQueryContribution().
					select(QL.col(getBsiXCityModifyResponsibleTask().evtTask, "lcmModifyInFutureDate")).
					select(QL.col(getBsiXCityModifyResponsibleTask().structureSalesUid, "lcmModifyInFutureStructureSales")).
					leftOuterJoin(getBsiXCityModifyResponsibleTask().TABLE, QL.eq(getBsiXCity().key, getBsiXCityModifyResponsibleTask().cityKey));
		}

	}

	/**
	 * Builds a new street query for each call, so no binds or aliases carry over between calls.
	 */
	@Override
	public AbstractTablePageData getLcmStreetTableData(LcmStreetTablePageParam pageParam, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
		LcmStreetTablePageQuery pageQuery = new LcmStreetTablePageQuery(pageParam);
		return pageQuery.execute(formData, customColumns);
	}

	/**
	 * The house-number list depends only on the param's street key.
	 */
	@Override
	public AbstractTablePageData getLcmHousenumberTableData(LcmHousenumberTablePageParam pageParam, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
		HousenumberTablePageQuery pageQuery = new HousenumberTablePageQuery(pageParam);
		return pageQuery.execute(formData, customColumns);
	}

}
