/*
 * Builds SQL fragments with the Scout QL static helpers for legal entity searches. A keyword field
 * part turns search text into a full-text query and limits the legal entity key to a union of
 * matching company, person and address keys. A joined entity part links a listing range to its
 * customer legal entity. The static helpers return SQL text: a subquery of entity keys that match
 * an external join number, CASE expressions that yield TRUE or FALSE flags from product rows, and
 * a quadrant column and constraint built from two of those flags. Each helper registers its values
 * in the given CoreBinds, so the returned text is only valid together with those binds.
 */
package ch.local.crm.server.legalentity;

import static org.eclipse.scout.ql.QL.*;

import ch.local.crm.server.listingrange.LcmListingRangeBuilderParts.ILcmListingRangeEntityPart;
import ch.local.crm.server.persistence.orm.BsiXExtContract_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtJoinJoin_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtJoin_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtProduct_aliased;
import ch.local.crm.shared.external.company.LcmExtCompanyKey;
import ch.local.crm.shared.external.person.LcmExtPersonKey;
import ch.local.crm.shared.interfaces.common.code.LcmInterfaceCodeType;
import ch.local.crm.shared.legalentity.LcmChurningCustomerOnlineParameter;
import ch.local.crm.shared.legalentity.LcmChurningCustomerPrintParameter;
import ch.local.crm.shared.legalentity.LcmChurningOnlineCustomerPrintParameter;
import ch.local.crm.shared.legalentity.LcmLegalEntityDataModelItems.LcmListingRangeToLegalEntityEntity;
import ch.local.crm.shared.legalentity.codetype.LcmCustomerQuadrantCodeType;
import ch.local.crm.shared.product.LcmProductTypeCodeType;

import com.drasavo.crm.server.core.address.BsiAddress_aliased;
import com.drasavo.crm.server.core.address.BsiCity_aliased;
import com.drasavo.crm.server.core.common.IUtilityServerDomain;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByField;
import com.drasavo.crm.server.core.common.qb.IJoinedEntityPart;
import com.drasavo.crm.server.core.company.BsiCompany_aliased;
import com.drasavo.crm.server.core.document.BsiDocument_aliased;
import com.drasavo.crm.server.core.legalentity.LegalEntityBuilderParts.AbstractLegalEntityEntityPart;
import com.drasavo.crm.server.core.legalentity.LegalEntityBuilderParts.ILegalEntityEntityPart;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.shared.core.common.ArrayUtility;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.PARAMETERS;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.legalentity.LegalEntitySearchFormData;
import com.drasavo.crm.shared.core.person.PersonKey;

import java.util.Set;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.ql.QL.ICondition;
import org.eclipse.scout.ql.QL.ISelectStatement;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;

public class LcmLegalEntityBuilderParts implements DataModelConstants {
	/**
	 * Contributes only a WHERE constraint for the keywords field, not a selected column.
	 */
	public static class LcmLegalEntityKeywordsFieldPart extends AbstractColumnPartByField<ILegalEntityEntityPart, LegalEntitySearchFormData.Keywords> {
		/**
		 * All five aliases start as null and are created on the first createConstraints call.
		 * Later calls on the same instance reuse them, so the alias names stay the same.
		 */
		private BsiCompany_aliased m_company = null;
		private BsiPerson_aliased m_person = null;
		private BsiDocument_aliased m_document = null;
		private BsiAddress_aliased m_address = null;
		private BsiCity_aliased m_city = null;

		public LcmLegalEntityKeywordsFieldPart(ILegalEntityEntityPart parent, LegalEntitySearchFormData.Keywords field) {
			super(parent, field, 0);
		}

		@Override
		protected CharSequence columnClause() {
			// A null column clause means this part adds no select column; its effect comes only
			// from createConstraints.
			return null;
		}

		@Override
		public IContribution createConstraints() {
			// The value must be non-null, because toUpperCase is called on it directly.
			// Upper-casing happens before the domain converts the text into full-text query
			// syntax.
			String fulltext = getData().getValue().toUpperCase();
			fulltext = DomainRegistry.getDomain(IUtilityServerDomain.class).toFullTextQuery(fulltext);
			// If the conversion leaves nothing to search, returning null adds no constraint, so
			// the keyword field does not narrow the result.
			if (StringUtility.isNullOrEmpty(fulltext)) {
				return null;
			}

			if (m_company == null) {
				m_company = new BsiCompany_aliased(getBuilder().newAlias("CX"));
			}
			if (m_person == null) {
				m_person = new BsiPerson_aliased(getBuilder().newAlias("PX"));
			}
			if (m_document == null) {
				m_document = new BsiDocument_aliased(getBuilder().newAlias("DX"));
			}
			if (m_address == null) {
				m_address = new BsiAddress_aliased(getBuilder().newAlias("AX"));
			}
			if (m_city == null) {
				m_city = new BsiCity_aliased(getBuilder().newAlias("CIX"));
			}

			// The four union branches match company text, person text, an address additional line
			// and a city zip code. Both address branches keep only addresses whose item type is
			// the CompanyKey descriptor and return the owning item key. Each contains call binds
			// its own copy of the query text, and a score above zero counts as a hit.
			ISelectStatement textSearch =
							// search for companies
							select(m_company.key)
											.from(m_company.TABLE)
											.where(
															gt(
															contains(m_company.textLob, getBuilder().getBinds().setString(fulltext)),
															"0"))
											.unionSelect(m_person.key)
											// search for persons
											.from(m_person.TABLE)
											.where(
															gt(
															contains(m_person.textLob, getBuilder().getBinds().setString(fulltext)),
															"0"))
											// search addresses
											.unionSelect(m_address.itemKey_key0)
											.from(m_address.TABLE)
											.joinImplicit(m_address.joinCity, m_city.ALIAS)
											.where(
															eq(m_address.itemKey_typeId, getBuilder().getBinds().setDomainKeyDescriptor(CompanyKey.DESCRIPTOR)),
															gt(
															contains(m_address.postalAdditionalLine1, getBuilder().getBinds().setString(fulltext)),
															"0"))
											.unionSelect(m_address.itemKey_key0)
											.from(m_address.TABLE)
											.joinImplicit(m_address.joinCity, m_city.ALIAS)
											.where(
															eq(m_address.itemKey_typeId, getBuilder().getBinds().setDomainKeyDescriptor(CompanyKey.DESCRIPTOR)),
															gt(
															contains(m_city.zipCode, getBuilder().getBinds().setString(fulltext)),
															"0"));

			// Keeps only legal entities whose key_key0 appears among the keys returned by the
			// union.
			return contribution().where(
							in(
							getParent().getLegalEntity().key_key0,
							textSearch));
		}
	}

	/**
	 * Joined part that reaches the customer legal entity from a listing range row, using the
	 * listing range's joinKey.
	 */
	public static class LcmListingRangeToCustomerLegalEntityEntityPart
					extends AbstractLegalEntityEntityPart<ILcmListingRangeEntityPart>
					implements ILcmListingRangeToCustomerLegalEntityEntityPart {

		public LcmListingRangeToCustomerLegalEntityEntityPart(ILcmListingRangeEntityPart parent, LcmListingRangeToLegalEntityEntity legalEntityMarker) {
			// Takes the builder from the parent, so aliases and binds created here end up in the
			// same statement as the listing range.
			super(parent.getBuilder(), parent);
		}

		@Override
		public boolean isOneToMany() {
			// Declaring the part not one-to-many makes it a many-to-one join, which is why
			// manyToOneJoinAttribute and joinConstraint are supplied below.
			return false;
		}

		@Override
		protected CharSequence tableClause() {
			return getLegalEntity().TABLE;
		}

		@Override
		public CharSequence manyToOneJoinAttribute() {
			return getParent().getLcmListingRange().joinKey;
		}

		@Override
		public ICondition joinConstraint() {
			// Joins on the listing range joinKey being equal to the legal entity key; this is the
			// same attribute that manyToOneJoinAttribute returns.
			return eq(getParent().getLcmListingRange().joinKey, getLegalEntity().key);
		}
	}

	/**
	 * Combines the joined-part contract with the legal entity part contract, so callers can treat
	 * the join both as a child of a listing range and as a legal entity.
	 */
	public interface ILcmListingRangeToCustomerLegalEntityEntityPart extends IJoinedEntityPart<ILcmListingRangeEntityPart>, ILegalEntityEntityPart {

	}

	/**
	 * Returns SQL text for the entity keys whose external join number matches the input.
	 * extJoinNoWithType must be non-null, because it is trimmed directly. A null typeKey searches
	 * both companies and persons, and a null or empty interfaceUids means no interface filter.
	 */
	public static CharSequence getExtJoinKeysForInterfaceExpression(String extJoinNoWithType, IDomainKeyDescriptor typeKey, Set<Uid> interfaceUids, CoreBinds binds) {
		// fix input
		String extJoinNoWithTypeTrimmed = extJoinNoWithType.trim();

		String type;
		String extJoinNo;
		// A leading S, s, L or l is read as the type letter. Example: " s00123 " trims to
		// "s00123", which gives type "S" and number "123". "00456" gives type null and number
		// "456". A lone "L" gives type "L" and an empty number.
		if (extJoinNoWithTypeTrimmed.length() > 0 && ArrayUtility.in((Character) extJoinNoWithTypeTrimmed.charAt(0), 'S', 's', 'L', 'l')) {
			// type given
			type = extJoinNoWithTypeTrimmed.substring(0, 1).toUpperCase();
			extJoinNo = StringUtility.ltrim(extJoinNoWithTypeTrimmed.length() > 1 ? extJoinNoWithTypeTrimmed.substring(1) : "", '0');
		}
		else {
			// type not given, assume general type
			type = null;
			extJoinNo = StringUtility.ltrim(extJoinNoWithTypeTrimmed, '0');
		}
		// Guards against a null result from ltrim, so the isNullOrEmpty checks below always see a
		// string.
		if (extJoinNo == null) {
			extJoinNo = "";
		}

		// determine whether to search interface customers and general customers
		boolean searchCompanies = (typeKey == null || typeKey == CompanyKey.DESCRIPTOR || typeKey == LcmExtCompanyKey.DESCRIPTOR);
		boolean searchPersons = (typeKey == null || typeKey == PersonKey.DESCRIPTOR || typeKey == LcmExtPersonKey.DESCRIPTOR);
		// The general lookup is skipped for type "S", for an empty number, and when interfaceUids
		// holds exactly the SearchChCode UID and nothing else. Example: {that UID} skips it, while
		// {that UID, any other} keeps it.
		boolean searchGeneral = (!"S".equals(type)
						&& !StringUtility.isNullOrEmpty(extJoinNo)
						&& (interfaceUids == null || interfaceUids.size() == 0 || interfaceUids.size() > 1 || !interfaceUids.contains(LcmInterfaceCodeType.SearchChCode.UID)));
		// The interface lookup is skipped for type "L" and for an empty number. With a non-empty
		// interfaceUids set, it also needs that set to contain the SearchChCode UID.
		boolean searchInterface = (!"L".equals(type) && !StringUtility.isNullOrEmpty(extJoinNo)
						&& (interfaceUids == null || interfaceUids.size() == 0 || interfaceUids.contains(LcmInterfaceCodeType.SearchChCode.UID)));

		IContribution combinedQuery = null;

		// **** Query for general customers ****
		if (searchGeneral) {

			// Matches joinNo exactly against the zero-stripped number and always leaves out rows
			// of the KuBaCompanyCode interface. The where calls below add more conditions to this
			// contribution.
			IContribution qByNo = select("key.key0")
							.from("BsiXExtJoin")
							.where(
							QL.eq("joinNo", binds.setString(extJoinNo)),
							QL.ne("interfaceUid", binds.setUid(LcmInterfaceCodeType.KuBaCode.KuBaCompanyCode.UID)))
							.toContribution();

			// add type constraint
			if ("L".equals(type)) {
				// Type "L" pins the interface to the AddressCode UID and ignores interfaceUids
				// entirely. Otherwise a non-empty interfaceUids set becomes an IN filter.
				qByNo.where(QL.eq("interfaceUid", binds.setUid(LcmInterfaceCodeType.LtvGelbeSeitenAgSambaCode.AddressCode.UID)));
			}
			else if (interfaceUids != null && interfaceUids.size() > 0) {
				qByNo.where(QL.in("interfaceUid", binds.setList(interfaceUids)));
			}

			// A typeId filter is added only when exactly one of companies or persons is searched;
			// each side has its own constant. When both or neither are searched, no typeId filter
			// is added.
			if (searchCompanies && !searchPersons) {
				qByNo.where(QL.eq("key.typeId", binds.setInteger(108224)));
			}
			else if (searchPersons && !searchCompanies) {
				qByNo.where(QL.eq("key.typeId", binds.setInteger(108236)));
			}

			// add to combined query
			combinedQuery = qByNo;
		}

		// interface mappings are only looked up for companies
		if (searchInterface
						&& searchCompanies) {
			// The mapping lookup matches extKey and the SearchChCode source id. Its typeUid
			// constant is the same one the general query uses when only companies are searched.
			IContribution qByMapping = select("mappingKey")
							.from("BsiXIntfConfigMapping")
							.where(
							QL.eq("extKey", binds.setString(extJoinNo)),
							QL.eq("ssId", binds.setUid(LcmInterfaceCodeType.SearchChCode.UID)),
							QL.eq("typeUid", binds.setInteger(108224)))
							.toContribution();

			// union results
			if (combinedQuery == null) {
				combinedQuery = qByMapping;
			}
			else {
				// UNION ALL keeps duplicates, so a key found by both lookups can appear twice.
				// That is harmless inside an IN condition.
				combinedQuery.unionAll().add(qByMapping);
			}
		}

		// This happens when neither lookup runs. Example: type "S" with typeKey
		// PersonKey.DESCRIPTOR turns off the general lookup, and the interface lookup needs
		// companies. The 0 = 1 query returns no rows, so an IN over it matches nothing instead of
		// producing invalid SQL.
		if (combinedQuery == null) {
			// create dummy query that returns no result
			combinedQuery = select(NULL_KEY).from("BsiDual").where(QL.eq("0", "1")).toContribution();
		}

		// Only the text is returned. The bound values already sit in binds, so the caller must run
		// the statement with that same CoreBinds.
		return combinedQuery.toString();
	}

	/**
	 * TRUE when the customer has a current print product, or a current online product that is not
	 * also a search product. The customer is found through ej (AddressCode interface) and ejj,
	 * matching extJoinNo and typeId. The reference day is the day-truncated typeKey expression.
	 */
	public static CharSequence getIsLocalColumnExpression(CoreBinds binds, BsiXExtContract_aliased contract, BsiXExtProduct_aliased p, BsiXExtJoinJoin_aliased ejj, BsiXExtJoin_aliased ej, CharSequence extJoinNo, CharSequence typeId, CharSequence typeKey) {
		// A product is current when its end is after its start and it covers the reference day.
		// Coverage is checked from the contract conclusion date, or from the product start when no
		// contract is found. So a product concluded before the reference day but starting after it
		// still counts.
		return caseWhen()
						// print product exists
						.when(
						exists(select("1")
										.from(p.TABLE)
										.join(ej.TABLE,
										eq(ej.key_key0, p.customerJoinKey_key0),
										eq(ej.key_typeId, p.customerJoinKey_typeId),
										// ej constraints
										eq(ej.interfaceUid, binds.setUid(LcmInterfaceCodeType.LtvGelbeSeitenAgSambaCode.AddressCode.UID)),
										eq(ej.key_typeId, binds.setInteger(108224)))
										.join(ejj.TABLE,
										eq(ejj.extJoinKey_key0, ej.key_key0),
										eq(ejj.extJoinKey_typeId, ej.key_typeId))
										.where(
														// ejj constraint
														eq(ejj.joinNr, extJoinNo),
														eq(ejj.joinKey_extTypeId, typeId),
														// product constraints
														gt(p.evtEnd, p.evtStart),
														le(
														coalesce(
																		// use conclusion date of related contract if present
																		select(contract.evtConclusion)
																						.from(contract.TABLE)
																						.where(
																										eq(contract.key,
																														p.contractKey)),
																		// fall back to product start date
																		p.evtStart),
														dateTruncDay(typeKey)),
														ge(p.evtEnd, dateTruncDay(typeKey)),
														in(p.typeUid, binds.setList(LcmProductTypeCodeType.getPrintProductCodes())))),
										TRUE)
						// online product exists
						.when(
						exists(select("1")
										.from(p.TABLE)
										.join(ej.TABLE,
										eq(ej.key_key0, p.customerJoinKey_key0),
										eq(ej.key_typeId, p.customerJoinKey_typeId),
										// ej constraints
										eq(ej.interfaceUid, binds.setUid(LcmInterfaceCodeType.LtvGelbeSeitenAgSambaCode.AddressCode.UID)),
										eq(ej.key_typeId, binds.setInteger(108224)))
										.join(ejj.TABLE,
										eq(ejj.extJoinKey_key0, ej.key_key0),
										eq(ejj.extJoinKey_typeId, ej.key_typeId))
										.where(
														// ejj constraint
														eq(ejj.joinNr, extJoinNo),
														eq(ejj.joinKey_extTypeId, typeId),
														// product constraints
														gt(p.evtEnd, p.evtStart),
														le(
														coalesce(
																		// use conclusion date of related contract if present
																		select(contract.evtConclusion)
																						.from(contract.TABLE)
																						.where(
																										eq(contract.key,
																														p.contractKey)),
																		// fall back to product start date
																		p.evtStart),
														dateTruncDay(typeKey)),
														ge(p.evtEnd, dateTruncDay(typeKey)),
														in(p.typeUid, binds.setList(LcmProductTypeCodeType.getOnlineProductCodes())),
														not(in(p.typeUid, binds.setList(LcmProductTypeCodeType.getSearchProductCodes())))
										)),
										TRUE)
						.otherwise(FALSE);
	}

	/**
	 * Same customer lookup and coverage test as getIsLocalColumnExpression, but limited to search
	 * product codes. It has no end-after-start check, so a product whose end does not follow its
	 * start can still make this TRUE.
	 */
	public static CharSequence getIsSearchColumnExpression(CoreBinds binds, BsiXExtContract_aliased contract, BsiXExtProduct_aliased p, BsiXExtJoinJoin_aliased ejj, BsiXExtJoin_aliased ej, CharSequence extJoinNo, CharSequence typeId, CharSequence typeKey) {
		return caseWhen()
						// search product exists
						.when(
						exists(select("1")
										.from(p.TABLE)
										.join(ej.TABLE,
										eq(ej.key_key0, p.customerJoinKey_key0),
										eq(ej.key_typeId, p.customerJoinKey_typeId),
										// ej constraints
										eq(ej.interfaceUid, binds.setUid(LcmInterfaceCodeType.LtvGelbeSeitenAgSambaCode.AddressCode.UID)),
										eq(ej.key_typeId, binds.setInteger(108224)))
										.join(ejj.TABLE,
										eq(ejj.extJoinKey_key0, ej.key_key0),
										eq(ejj.extJoinKey_typeId, ej.key_typeId))
										.where(
														// ejj constraint
														eq(ejj.joinNr, extJoinNo),
														eq(ejj.joinKey_extTypeId, typeId),
														// product constraints
														le(
														coalesce(
																		// use conclusion date of related contract if present
																		select(contract.evtConclusion)
																						.from(contract.TABLE)
																						.where(
																										eq(contract.key,
																														p.contractKey)),
																		// fall back to product start date
																		p.evtStart),
														dateTruncDay(typeKey)),
														ge(p.evtEnd, dateTruncDay(typeKey)),
														in(p.typeUid, binds.setList(LcmProductTypeCodeType.getSearchProductCodes())))),
										TRUE)
						.otherwise(FALSE);
	}

	/**
	 * TRUE when a lapsed product exists: its end is after its start but before the reference day.
	 * The print branch also needs evtLastPrintMaterials to be no earlier than N months before that
	 * day, with N from LcmChurningCustomerPrintParameter. The online branch checks evtEnd itself
	 * against a window from LcmChurningCustomerOnlineParameter. Example: with N = 12, a print
	 * product that ended before the reference day counts only if its last print materials fall
	 * within the twelve months before that day.
	 */
	public static CharSequence getIsChurningColumnExpression(CoreBinds binds, BsiXExtContract_aliased contract, BsiXExtProduct_aliased p, BsiXExtJoinJoin_aliased ejj, BsiXExtJoin_aliased ej, CharSequence extJoinNo, CharSequence typeId, CharSequence typeKey) {
		// Each parameter value is negated before addMonths, which moves the window start backwards
		// from the reference day. A null parameter value would fail at longValue.
		return caseWhen()
						// churning at print product exists
						.when(
						exists(select("1")
										.from(p.TABLE)
										.join(ej.TABLE,
										eq(ej.key_key0, p.customerJoinKey_key0),
										eq(ej.key_typeId, p.customerJoinKey_typeId),
										// ej constraints
										eq(ej.interfaceUid, binds.setUid(LcmInterfaceCodeType.LtvGelbeSeitenAgSambaCode.AddressCode.UID)),
										eq(ej.key_typeId, binds.setInteger(108224)))
										.join(ejj.TABLE,
										eq(ejj.extJoinKey_key0, ej.key_key0),
										eq(ejj.extJoinKey_typeId, ej.key_typeId))
										.where(
														// ejj constraint
														eq(ejj.joinNr, extJoinNo),
														eq(ejj.joinKey_extTypeId, typeId),
														// product constraints
														gt(p.evtEnd, p.evtStart),
														lt(p.evtEnd, dateTruncDay(typeKey)),
														ge(
														p.evtLastPrintMaterials,
														addMonths(
																		dateTruncDay(typeKey),
																		-PARAMETERS.getValue(LcmChurningCustomerPrintParameter.class).longValue())),
														in(p.typeUid, binds.setList(LcmProductTypeCodeType.getPrintProductCodes())))),
										TRUE)
						// churning at online product exists
						.when(
						exists(select("1")
										.from(p.TABLE)
										.join(ej.TABLE,
										eq(ej.key_key0, p.customerJoinKey_key0),
										eq(ej.key_typeId, p.customerJoinKey_typeId),
										// ej constraints
										eq(ej.interfaceUid, binds.setUid(LcmInterfaceCodeType.LtvGelbeSeitenAgSambaCode.AddressCode.UID)),
										eq(ej.key_typeId, binds.setInteger(108224)))
										.join(ejj.TABLE,
										eq(ejj.extJoinKey_key0, ej.key_key0),
										eq(ejj.extJoinKey_typeId, ej.key_typeId))
										.where(
														// ejj constraint
														eq(ejj.joinNr, extJoinNo),
														eq(ejj.joinKey_extTypeId, typeId),
														// product constraints
														gt(p.evtEnd, p.evtStart),
														lt(p.evtEnd, dateTruncDay(typeKey)),
														ge(
														p.evtEnd,
														addMonths(
																		dateTruncDay(typeKey),
																		-PARAMETERS.getValue(LcmChurningCustomerOnlineParameter.class).longValue())),
														in(p.typeUid, binds.setList(LcmProductTypeCodeType.getOnlineProductCodes())))),
										TRUE)
						.otherwise(FALSE);
	}

	/**
	 * Same lookup and lapsed-product test as the print branch of getIsChurningColumnExpression,
	 * but the month window comes from LcmChurningOnlineCustomerPrintParameter.
	 */
	public static CharSequence getIsChurningOnlineColumnExpression(CoreBinds binds, BsiXExtContract_aliased contract, BsiXExtProduct_aliased p, BsiXExtJoinJoin_aliased ejj, BsiXExtJoin_aliased ej, CharSequence extJoinNo, CharSequence typeId, CharSequence typeKey) {
		return caseWhen()
						// Churning online customer exists
						.when(
						exists(select("1")
										.from(p.TABLE)
										.join(ej.TABLE,
										eq(ej.key_key0, p.customerJoinKey_key0),
										eq(ej.key_typeId, p.customerJoinKey_typeId),
										// ej constraints
										eq(ej.interfaceUid, binds.setUid(LcmInterfaceCodeType.LtvGelbeSeitenAgSambaCode.AddressCode.UID)),
										eq(ej.key_typeId, binds.setInteger(108224)))
										.join(ejj.TABLE,
										eq(ejj.extJoinKey_key0, ej.key_key0),
										eq(ejj.extJoinKey_typeId, ej.key_typeId))
										.where(
														// ejj constraint
														eq(ejj.joinNr, extJoinNo),
														eq(ejj.joinKey_extTypeId, typeId),
														// product constraints
														gt(p.evtEnd, p.evtStart),
														lt(p.evtEnd, dateTruncDay(typeKey)),
														ge(
														p.evtLastPrintMaterials,
														addMonths(
																		dateTruncDay(typeKey),
																		-PARAMETERS.getValue(LcmChurningOnlineCustomerPrintParameter.class).longValue())),
														in(p.typeUid, binds.setList(LcmProductTypeCodeType.getPrintProductCodes())))),
										TRUE)
						.otherwise(FALSE);
	}

	/**
	 * Maps the two flags to a quadrant UID. The both-TRUE case must come first; otherwise the
	 * isLocalColumn-only branch would catch it. Any flag not equal to TRUE, including NULL, falls
	 * through to the PotentialCode UID.
	 */
	public static CharSequence getCustomerQuadrantColumn(CoreBinds binds, CharSequence isLocalColumn, CharSequence isSearchColumn) {
		return caseWhen()
						.when(
						and(eq(isLocalColumn, TRUE), eq(isSearchColumn, TRUE)),
						binds.setUid(LcmCustomerQuadrantCodeType.ZalmeRexSearchChCustomerCode.UID))
						.when(
						eq(isLocalColumn, TRUE),
						binds.setUid(LcmCustomerQuadrantCodeType.ZalmeRexCustomerCode.UID))
						.when(
						eq(isSearchColumn, TRUE),
						binds.setUid(LcmCustomerQuadrantCodeType.SearchChCustomerCode.UID))
						.otherwise(binds.setUid(LcmCustomerQuadrantCodeType.PotentialCode.UID));
	}

	/**
	 * Uids are compared by value. Any other or null value falls into the potential quadrant.
	 */
	public static ICondition getCustomerQuadrantConstraint(Uid customerQuadrant, CharSequence isLocalColumn, CharSequence isSearchColumn) {
		// When the flags come from the CASE expressions above, which yield only TRUE or FALSE,
		// each branch selects exactly the rows that getCustomerQuadrantColumn maps to the same
		// UID.
		if (LcmCustomerQuadrantCodeType.ZalmeRexSearchChCustomerCode.UID.equals(customerQuadrant)) {
			return and(
							eq(isLocalColumn, TRUE),
							eq(isSearchColumn, TRUE));
		}
		else if (LcmCustomerQuadrantCodeType.ZalmeRexCustomerCode.UID.equals(customerQuadrant)) {
			return and(
							eq(isLocalColumn, TRUE),
							eq(isSearchColumn, FALSE));
		}
		else if (LcmCustomerQuadrantCodeType.SearchChCustomerCode.UID.equals(customerQuadrant)) {
			return and(
							eq(isLocalColumn, FALSE),
							eq(isSearchColumn, TRUE));
		}
		else {
			// potential
			return and(
							eq(isLocalColumn, FALSE),
							eq(isSearchColumn, FALSE));
		}
	}

}
