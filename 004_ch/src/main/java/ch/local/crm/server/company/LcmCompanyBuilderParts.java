/*
 * Supplies the company-side pieces a composer query builder assembles into SQL. Entity parts
 * attach the company table to a parent entity such as a listing, product, contract, invoice,
 * person or case. Column parts map a search attribute or form field to a company column, a
 * correlated subquery or a filter, and two static helpers build conditions they share. Each part
 * gets its parent and the shared builder at construction and reserves its table aliases there
 * through newAlias. It later answers createColumns with select items and joins and
 * createConstraints with joins and where clauses. Many parts reach companies through
 * BsiXExtJoinJoin rows restricted to type id 108224.
 */
package ch.local.crm.server.company;

import ch.local.crm.server.advisor.BsiXCompanyAdvisor_aliased;
import ch.local.crm.server.collection.LcmCollectionBuilderParts;
import ch.local.crm.server.collection.LcmCollectionBuilderParts.ILcmCollectionEntityPart;
import ch.local.crm.server.common.AbstractLcmExistsAttributePart;
import ch.local.crm.server.complaint.LcmComplaintBuilderParts.ILcmComplaintEntityPart;
import ch.local.crm.server.configuration.code.BsiXUcNogaCode_aliased;
import ch.local.crm.server.contract.LcmContractBuilderParts.ILcmContractEntityPart;
import ch.local.crm.server.invoice.LcmInvoiceBuilderParts.ILcmInvoiceEntityPart;
import ch.local.crm.server.lbc.LcmOfferBuilderParts;
import ch.local.crm.server.lbc.LcmOfferBuilderParts.ILcmOfferEntityPart;
import ch.local.crm.server.lead.LcmLeadBuilderParts;
import ch.local.crm.server.lead.LcmLeadBuilderParts.ILcmLeadEntityPart;
import ch.local.crm.server.legalentity.LcmLegalEntityBuilderParts;
import ch.local.crm.server.listing.LcmListingBuilderParts.ILcmListingEntityPart;
import ch.local.crm.server.listing.LcmListingServerUtility;
import ch.local.crm.server.live.correction.report.LcmDuplicateReportBuilderParts;
import ch.local.crm.server.live.correction.report.LcmDuplicateReportBuilderParts.ILcmDuplicateReportEntityPart;
import ch.local.crm.server.persistence.orm.BsiXAuszahlungen_aliased;
import ch.local.crm.server.persistence.orm.BsiXBankInformation_aliased;
import ch.local.crm.server.persistence.orm.BsiXCase_aliased;
import ch.local.crm.server.persistence.orm.BsiXCommunication_aliased;
import ch.local.crm.server.persistence.orm.BsiXCompanyVariety_aliased;
import ch.local.crm.server.persistence.orm.BsiXCompany_aliased;
import ch.local.crm.server.persistence.orm.BsiXCorrespondence_aliased;
import ch.local.crm.server.persistence.orm.BsiXCustomerQuadrant_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtContract_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtJoinJoin_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtJoin_aliased;
import ch.local.crm.server.persistence.orm.BsiXIban_aliased;
import ch.local.crm.server.persistence.orm.BsiXJoinSelection_aliased;
import ch.local.crm.server.persistence.orm.BsiXListingRange_aliased;
import ch.local.crm.server.persistence.orm.BsiXListing_aliased;
import ch.local.crm.server.persistence.orm.BsiXSelection_aliased;
import ch.local.crm.server.product.LcmProductBuilderParts.ILcmProductEntityPart;
import ch.local.crm.server.receipt.LcmReceiptBuilderParts.ILcmReceiptEntityPart;
import ch.local.crm.server.receipt.accountstatement.LcmAccountStatementBuilderParts.ILcmAccountStatementEntityPart;
import ch.local.crm.server.sales.BsiXStructureSales_aliased;
import ch.local.crm.shared.advisor.LcmAdvisorCodeType;
import ch.local.crm.shared.auszahlungen.LcmIbanStatusCodeType;
import ch.local.crm.shared.company.LcmCompanyDataModelItems;
import ch.local.crm.shared.company.LcmCompanyDataModelItems.AdvisoryStatusAttribute;
import ch.local.crm.shared.company.LcmCompanyDataModelItems.AuszahlungenStatusAttribute;
import ch.local.crm.shared.company.LcmCompanyDataModelItems.CaseCompanyEntity;
import ch.local.crm.shared.company.LcmCompanyDataModelItems.CompanyToLcmCompanySearchEntity;
import ch.local.crm.shared.company.LcmCompanyDataModelItems.CompanyToLcmCompanySearchExistsAttribute;
import ch.local.crm.shared.company.LcmCompanyDataModelItems.CompanyToLcmCompanySearchMissingAttribute;
import ch.local.crm.shared.company.LcmCompanyDataModelItems.ComplexNumberAttribute;
import ch.local.crm.shared.company.LcmCompanyDataModelItems.CustomerNoAttribute;
import ch.local.crm.shared.company.LcmCompanyDataModelItems.CustomerQuadrantAttribute;
import ch.local.crm.shared.company.LcmCompanyDataModelItems.ExternalSelectionAttribute;
import ch.local.crm.shared.company.LcmCompanyDataModelItems.InactiveSinceAttribute;
import ch.local.crm.shared.company.LcmCompanyDataModelItems.IsLockedAttribute;
import ch.local.crm.shared.company.LcmCompanyDataModelItems.LcmAccountStatementCompanyEntity;
import ch.local.crm.shared.company.LcmCompanyDataModelItems.LcmCollectionCompanyEntity;
import ch.local.crm.shared.company.LcmCompanyDataModelItems.LcmCommunicationToRecommendedCompanyEntity;
import ch.local.crm.shared.company.LcmCompanyDataModelItems.LcmCompanyKamTypeAttribute;
import ch.local.crm.shared.company.LcmCompanyDataModelItems.LcmCompanyMostRecentNetPromoterScoreAttribute;
import ch.local.crm.shared.company.LcmCompanyDataModelItems.LcmCompanyMostRecentRecommendationValueAttribute;
import ch.local.crm.shared.company.LcmCompanyDataModelItems.LcmComplaintCompanyEntity;
import ch.local.crm.shared.company.LcmCompanyDataModelItems.LcmContractCompanyEntity;
import ch.local.crm.shared.company.LcmCompanyDataModelItems.LcmContractToBillingCompanyEntity;
import ch.local.crm.shared.company.LcmCompanyDataModelItems.LcmContractToCustomerCompanyEntity;
import ch.local.crm.shared.company.LcmCompanyDataModelItems.LcmCustomerCategoryAttribute;
import ch.local.crm.shared.company.LcmCompanyDataModelItems.LcmDistrictAttribute;
import ch.local.crm.shared.company.LcmCompanyDataModelItems.LcmDuplicateReportToCurrentCompanyEntity;
import ch.local.crm.shared.company.LcmCompanyDataModelItems.LcmDuplicateReportToTargetCompanyEntity;
import ch.local.crm.shared.company.LcmCompanyDataModelItems.LcmFSIsSpocAttribute;
import ch.local.crm.shared.company.LcmCompanyDataModelItems.LcmInvoiceBillingCompanyEntity;
import ch.local.crm.shared.company.LcmCompanyDataModelItems.LcmInvoiceCompanyEntity;
import ch.local.crm.shared.company.LcmCompanyDataModelItems.LcmLeadCompanyEntity;
import ch.local.crm.shared.company.LcmCompanyDataModelItems.LcmListingCompanyEntity;
import ch.local.crm.shared.company.LcmCompanyDataModelItems.LcmNogaCodeAttribute;
import ch.local.crm.shared.company.LcmCompanyDataModelItems.LcmNogaSuperSectorAttribute;
import ch.local.crm.shared.company.LcmCompanyDataModelItems.LcmOfferCompanyEntity;
import ch.local.crm.shared.company.LcmCompanyDataModelItems.LcmPersonCompanyEntity;
import ch.local.crm.shared.company.LcmCompanyDataModelItems.LcmProductCompanyEntity;
import ch.local.crm.shared.company.LcmCompanyDataModelItems.LcmReceiptCompanyEntity;
import ch.local.crm.shared.company.LcmCompanyDataModelItems.LcmRegionAttribute;
import ch.local.crm.shared.company.LcmCompanyDataModelItems.LcmStructureSalesAttribute;
import ch.local.crm.shared.company.LcmCompanyDataModelItems.LcmVatWaiverAttribute;
import ch.local.crm.shared.company.LcmCompanyDataModelItems.LetterChannelAttribute;
import ch.local.crm.shared.company.LcmCompanyDataModelItems.NewestContractDateAttribute;
import ch.local.crm.shared.company.LcmCompanyDataModelItems.PartnernameAttribute;
import ch.local.crm.shared.company.LcmCompanyDataModelItems.TentativeAttribute;
import ch.local.crm.shared.company.LcmCompanyDataModelItems.VarietyAttribute;
import ch.local.crm.shared.company.LcmCompanySearchFormData;
import ch.local.crm.shared.company.LcmCompanySearchFormData.AdvisoryStatus;
import ch.local.crm.shared.company.LcmCompanySearchFormData.CustomerNo;
import ch.local.crm.shared.company.LcmCompanySearchFormData.CustomerQuadrant;
import ch.local.crm.shared.company.LcmCompanySearchFormData.DefaultAddressCheckbox;
import ch.local.crm.shared.company.LcmCompanySearchFormData.LcmStreet;
import ch.local.crm.shared.company.LcmCompanySearchFormData.Tentative;
import ch.local.crm.shared.company.codetype.LcmKamCodeType;
import ch.local.crm.shared.external.company.LcmExtCompanyKey;
import ch.local.crm.shared.legalentity.codetype.LcmSelectionKey;
import ch.local.crm.shared.listing.ILcmListingService;
import ch.local.crm.shared.sales.ILcmSalesDomain;
import ch.local.crm.shared.sales.LcmStructureSalesCodeType;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.address.BsiAddress_aliased;
import com.drasavo.crm.server.core.address.BsiCity_aliased;
import com.drasavo.crm.server.core.advisor.BsiCompanyAdvisor_aliased;
import com.drasavo.crm.server.core.common.IUtilityServerDomain;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByAttribute;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByField;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByForm;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IJoinedEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.common.qb.QueryBuilderUtility;
import com.drasavo.crm.server.core.communication.CommunicationBuilderParts;
import com.drasavo.crm.server.core.communication.CommunicationBuilderParts.ICommunicationEntityPart;
import com.drasavo.crm.server.core.company.BsiCompanySegmentation_aliased;
import com.drasavo.crm.server.core.company.BsiCompanyToken_aliased;
import com.drasavo.crm.server.core.company.BsiCompany_aliased;
import com.drasavo.crm.server.core.company.CompanyBuilderParts;
import com.drasavo.crm.server.core.company.CompanyBuilderParts.AbstractCompanyEntityPart;
import com.drasavo.crm.server.core.company.CompanyBuilderParts.CompanySegmentationAttributePart;
import com.drasavo.crm.server.core.company.CompanyBuilderParts.ICompanyEntityPart;
import com.drasavo.crm.server.core.company.person.BsiCompanyPerson_aliased;
import com.drasavo.crm.server.core.company.relation.BsiCompanyCompany_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.document.BsiDocument_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.person.PersonBuilderParts;
import com.drasavo.crm.server.core.person.PersonBuilderParts.IPersonEntityPart;
import com.drasavo.crm.server.core.process.pcase.CaseBuilderParts.ICaseEntityPart;
import com.drasavo.crm.server.core.tokensearch.IDuplicateDetectorBaseService;
import com.drasavo.crm.server.core.user.UserBuilderParts;
import com.drasavo.crm.shared.core.address.AddressChannelCodeType;
import com.drasavo.crm.shared.core.address.CityKey;
import com.drasavo.crm.shared.core.common.ArrayUtility;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.company.CompanyDataModelItems;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.company.CompanySearchFormData;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.user.UserKey;

import org.eclipse.scout.commons.BooleanUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.ql.AggregationType;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.JoinType;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.ql.QL.ICondition;
import org.eclipse.scout.ql.QL.ISelectStatement;
import org.eclipse.scout.ql.QL.ISelectStatementAfterFrom;
import org.eclipse.scout.ql.QL.ISelectStatementAfterGroupBy;
import org.eclipse.scout.ql.QL.ISelectStatementAfterWhere;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;
import org.eclipse.scout.rt.shared.data.model.IDataModelAttribute;
import org.eclipse.scout.service.SERVICES;

/**
 * Acts only as a namespace: every part and helper below is a static member, and the outer class
 * keeps no state of its own.
 */
public class LcmCompanyBuilderParts implements DataModelConstants {

  /**
   * Joins a second company alias to a company already in the query, matching on the same key, so
   * attributes attached below this part test the parent's own row through an independent alias; it
   * reports one-to-many and supplies no many-to-one join attribute.
   */
  public static class CompanyToLcmCompanySearchEntityPart extends AbstractCompanyEntityPart<ICompanyEntityPart> implements ICompanyToLcmCompanySearchEntityPart {

    /**
     * Alias kept apart from the parent's company alias, drawn from the shared builder, so both
     * aliases can appear side by side in one statement.
     */
    private final BsiXCompany_aliased m_company;

    public CompanyToLcmCompanySearchEntityPart(ICompanyEntityPart parent, CompanyToLcmCompanySearchEntity entity) {
      super(parent.getBuilder(), parent);
      m_company = new BsiXCompany_aliased(getBuilder().newAlias("c"));
    }

    @Override
    public boolean isOneToMany() {
      return true;
    }

    @Override
    protected CharSequence tableClause() {
      return m_company.TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return null;
    }

    @Override
    public BsiXCompany_aliased getCompany() {
      return m_company;
    }

    /**
     * Equal keys on both aliases mean each parent company row meets only its own row here; for
     * parent key 42 only the row with key 42 joins.
     */
    @Override
    public QL.ICondition joinConstraint() {
      return QL.eq(getParent().getCompany().key, m_company.key);
    }

  }

  /**
   * Root company entity: it is built with the builder and a null parent, so it starts the join
   * tree instead of hanging off another entity.
   */
  public static class LcmCompanyEntityPart extends AbstractCompanyEntityPart<IEntityPart> implements ICompanyEntityPart {

    public LcmCompanyEntityPart(IQueryBuilder builder, CompanyDataModelItems.CompanyEntity entity) {
      super(builder, null);
    }

    @Override
    protected CharSequence tableClause() {
      return getCompany().TABLE;
    }
  }

  /**
   * Maps the customer-number attribute to joinNo of BsiXExtJoinJoin rather than to a company
   * column, read by a correlated subquery for display and tested by an IN or EXISTS subquery for
   * filtering.
   */
  public static class CustomerNoAttributePart extends AbstractLcmCompanyColumnPartByAttribute<CustomerNoAttribute> {

    private final BsiXExtJoinJoin_aliased m_ejj;

    public CustomerNoAttributePart(ICompanyEntityPart parent, CustomerNoAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
      // The alias for the BsiXExtJoinJoin rows is drawn once at construction and used by both
      // createColumns and createConstraints.
      m_ejj = new BsiXExtJoinJoin_aliased(getBuilder().newAlias("lcmejj"));
    }

    @Override
    protected CharSequence columnClause() {
      return m_ejj.joinNo;
    }

    /**
     * Builds the shown value as a scalar subquery correlated on the parent company key; only rows
     * flagged master = 1 are read, so a company linked to several external numbers shows the
     * number of its master row, and one without a master row shows null.
     */
    @Override
    public IContribution createColumns() {
      return QL.contribution()
          .select(
              QL.select(
                  columnClause())
                  .from(
                      m_ejj.TABLE)
                  .where(
                      QL.eq(
                          m_ejj.joinNr,
                          getParent().getCompany().key),
                      QL.eq(
                          m_ejj.master,
                          1L)),
              getAlias(),
              AggregationType.NOT_AGGREGATED,
              getParent().getPrimaryAttribute());
    }

    /**
     * Picks the filter by the composer operator: 31 and 33 test whether linked rows carry a
     * joinNo, and every other operator matches the text of the first value against external keys.
     */
    @Override
    public IContribution createConstraints() {
      switch (getData().getOperator()) {
        // Although written first, default only runs when neither 31 nor 33 matches; it reads
        // getValues()[0], so the data must hold at least one value here. A company qualifies when
        // one of its BsiXExtJoinJoin rows with type id 108224 has an extJoinKey_key0 among the
        // keys LcmLegalEntityBuilderParts.getExtJoinKeysForInterfaceExpression derives from that
        // text.
        default:
          return QL.contribution()
              .where(
                  QL.in(
                      getCompany().key,
                      QL.select(m_ejj.joinNr)
                          .from(m_ejj.TABLE)
                          .where(
                              QL.eq(
                                  m_ejj.extJoinKey_typeId,
                                  getBuilder().getBinds().setInteger(108224)),
                              QL.in(
                                  m_ejj.extJoinKey_key0,
                                  LcmLegalEntityBuilderParts.getExtJoinKeysForInterfaceExpression(getData().getValues()[0].toString(), LcmExtCompanyKey.DESCRIPTOR, null, getBuilder().getBinds())))));
        // Operator 31 keeps companies having at least one BsiXExtJoinJoin row with joinNo set;
        // neither the master flag nor the type id is checked, so any linked row counts.
        case 31:
          return QL.contribution()
              .where(
                  QL.existsInTable(m_ejj.TABLE)
                      .where(
                          QL.eq(
                              m_ejj.joinNr,
                              getCompany().key),
                          QL.isNotNull(m_ejj.joinNo)));
        // Operator 33 keeps companies having a BsiXExtJoinJoin row whose joinNo is null; a company
        // with no row at all fails the EXISTS and is not matched.
        case 33:
          return QL.contribution()
              .where(
                  QL.existsInTable(m_ejj.TABLE)
                      .where(
                          QL.eq(
                              m_ejj.joinNr,
                              getCompany().key),
                          QL.isNull(m_ejj.joinNo)));
      }
    }
  }

  /**
   * Common base for attribute parts that read company columns: it views the parent company through
   * BsiXCompany_aliased and reserves an alias for BsiCompanyCompany, so most subclasses only
   * override columnClause.
   */
  public static abstract class AbstractLcmCompanyColumnPartByAttribute<A extends IDataModelAttribute> extends AbstractColumnPartByAttribute<ICompanyEntityPart, A> {

    private final BsiXCompany_aliased m_company;
    private final BsiCompanyCompany_aliased m_companyCompany;

    public AbstractLcmCompanyColumnPartByAttribute(ICompanyEntityPart parent, A attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
      // Wraps the parent's existing ALIAS instead of drawing a new one, so a column such as locked
      // or partnername resolves on the company row already in the query and needs no extra join.
      m_company = new BsiXCompany_aliased(parent.getCompany().ALIAS);
      // A fresh cc alias is reserved for every instance at construction and handed out through
      // getCompanyCompany.
      m_companyCompany = new BsiCompanyCompany_aliased(getBuilder().newAlias("cc"));
    }

    public BsiXCompany_aliased getCompany() {
      return m_company;
    }

    public BsiCompanyCompany_aliased getCompanyCompany() {
      return m_companyCompany;
    }

  }

  /**
   * Builds the condition companyKeyAlias IN (...) that marks the user's own companies: those whose
   * structureSalesUid belongs to the user's sales structure, united with those where the user is a
   * spoc advisor. LcmCompanyOwnFieldPart passes false for includeSalesStructureChildren and
   * LcmCompanyOwnStructureSalesFieldPart passes true.
   */
  public static ICondition getWhereForOwnRelationCompany(CharSequence companyKeyAlias, IQueryBuilder builder, UserKey userKey, boolean includeSalesStructureChildren) {
    // Aliases for the subquery come from the caller's builder, so the condition fits into that
    // builder's statement.
    BsiXCompanyAdvisor_aliased ownCompanyAdvisor = new BsiXCompanyAdvisor_aliased(builder.newAlias("ca"));

    // Second company alias used only inside the subquery, so it does not touch the outer alias
    // passed in as companyKeyAlias.
    BsiXCompany_aliased xcmp = new BsiXCompany_aliased(builder.newAlias("xcmp"));

    // Eigene Unternehmen nach Verkaufsstruktur.
    Uid salesStructureUid = DomainRegistry.getDomain(ILcmSalesDomain.class).getStructureSalesUid(userKey);

    // The first select takes one of three shapes: with no structure uid the test '0' = '1' never
    // holds and only the advisor branch adds keys; without children structureSalesUid must equal
    // the user's uid; with children it must be in the list from CoreUtility.getChildCodeUids for
    // LcmStructureSalesCodeType. Example: a user without structure uid who is spoc advisor of
    // company 42 gets exactly 42. UNION ALL may list a key twice, which IN does not mind.
    return QL.in(companyKeyAlias,
        QL.select(xcmp.key)
            .from(xcmp.TABLE)
            .where(salesStructureUid == null ?

                QL.eq("0", "1") :

                !includeSalesStructureChildren ?
                    QL.eq(
                        xcmp.structureSalesUid,
                        builder.getBinds().setUid(salesStructureUid))

                    :

                    QL.in(
                        xcmp.structureSalesUid,
                        builder.getBinds().setList(CoreUtility.getChildCodeUids(LcmStructureSalesCodeType.class, salesStructureUid, true, true, false)))


            )

            .unionAllSelect(
                ownCompanyAdvisor.companyKey)
            .from(
                ownCompanyAdvisor.TABLE)

            .where(
                QL.eq(
                    ownCompanyAdvisor.advisorUserKey,
                    builder.getBinds().setUserKey(userKey)),
                QL.eq(
                    ownCompanyAdvisor.spoc,
                    QL.TRUE)));
  }

  /**
   * Returns a CASE expression giving the KAM code uid of a company: in the order A, B, C, D it
   * tests whether the company has a BsiXExtJoinJoin row with type id 108224 joined to an ej row
   * carrying that code as kamUid, and falls back to QL.NULL_KEY. companyNr is spliced in as SQL
   * text, so passing a column such as the outer company key makes every EXISTS correlated.
   */
  public static CharSequence getKamType(CoreBinds binds, BsiXExtJoinJoin_aliased ejj, BsiXExtJoin_aliased ej, String companyNr) {
    // The first matching WHEN wins, so the order sets precedence: a company linked to rows with
    // both KamB and KamD yields KamB. The same ejj and ej aliases appear in all four EXISTS
    // subqueries; each subquery has its own scope, so the reuse does not clash.
    return QL.caseWhen()
        .when(

            QL.existsInTable(ejj.TABLE)
                .join(
                    ej.TABLE,
                    QL.eq(
                        ejj.extJoinKey,
                        ej.key))
                .where(
                    QL.eq(
                        ejj.joinNr,
                        companyNr),
                    QL.eq(
                        ejj.extJoinKey_typeId,
                        108224L),
                    QL.eq(
                        ej.kamUid,
                        binds.setUid(LcmKamCodeType.KamACode.UID))),

            binds.setUid(LcmKamCodeType.KamACode.UID))

        .when(

            QL.existsInTable(ejj.TABLE)
                .join(
                    ej.TABLE,
                    QL.eq(
                        ejj.extJoinKey,
                        ej.key))
                .where(
                    QL.eq(
                        ejj.joinNr,
                        companyNr),
                    QL.eq(
                        ejj.extJoinKey_typeId,
                        108224L),
                    QL.eq(
                        ej.kamUid,
                        binds.setUid(LcmKamCodeType.KamBCode.UID))),

            binds.setUid(LcmKamCodeType.KamBCode.UID))

        .when(

            QL.existsInTable(ejj.TABLE)
                .join(
                    ej.TABLE,
                    QL.eq(
                        ejj.extJoinKey,
                        ej.key))
                .where(
                    QL.eq(
                        ejj.joinNr,
                        companyNr),
                    QL.eq(
                        ejj.extJoinKey_typeId,
                        108224L),
                    QL.eq(
                        ej.kamUid,
                        binds.setUid(LcmKamCodeType.KamCCode.UID))),

            binds.setUid(LcmKamCodeType.KamCCode.UID))

        .when(

            QL.existsInTable(ejj.TABLE)
                .join(
                    ej.TABLE,
                    QL.eq(
                        ejj.extJoinKey,
                        ej.key))
                .where(
                    QL.eq(
                        ejj.joinNr,
                        companyNr),
                    QL.eq(
                        ejj.extJoinKey_typeId,
                        108224L),
                    QL.eq(
                        ej.kamUid,
                        binds.setUid(LcmKamCodeType.KamDCode.UID))),

            binds.setUid(LcmKamCodeType.KamDCode.UID))

        .otherwise(QL.NULL_KEY);
  }

  /**
   * Replaces the inherited constraint of the own checkbox with getWhereForOwnRelationCompany for
   * the session user, leaving out child sales structures.
   */
  public static class LcmCompanyOwnFieldPart extends CompanyBuilderParts.CompanyOwnFieldPart {

    public LcmCompanyOwnFieldPart(ICompanyEntityPart parent, CompanySearchFormData.Own data) {
      super(parent, data);
    }

    @Override
    public IContribution createConstraints() {
      // BooleanUtility.nvl turns an unset checkbox into false, so both null and false reach the
      // early return.
      Boolean value = BooleanUtility.nvl(((CompanySearchFormData.Own) (Object) getData()).getValue());
      if (!value) {
        return null;
      }
      // The user key comes from the current server session, so the result depends on who runs the
      // search, not on the form data.
      return QL.contribution().where(getWhereForOwnRelationCompany(getParent().getCompany().key, getBuilder(), AbstractCoreServerSession.get().getUserKey(), false));

    }

  }

  /**
   * Checkbox part like LcmCompanyOwnFieldPart, but it asks getWhereForOwnRelationCompany to
   * include child sales structures, so companies of subordinate structures count as own too.
   */
  public static class LcmCompanyOwnStructureSalesFieldPart extends AbstractColumnPartByField<ICompanyEntityPart, LcmCompanySearchFormData.OwnStructureSales> {

    public LcmCompanyOwnStructureSalesFieldPart(ICompanyEntityPart parent, LcmCompanySearchFormData.OwnStructureSales data) {
      // Passes operator 0 to the base; createConstraints below builds its condition without
      // reading an operator.
      super(parent, data, 0);
    }

    @Override
    protected CharSequence columnClause() {
      // The part contributes only a where condition and offers no column of its own.
      return null;
    }

    @Override
    public IContribution createConstraints() {
      Boolean value = BooleanUtility.nvl(getData().getValue());
      if (!value) {
        return null;
      }
      return QL.contribution().where(getWhereForOwnRelationCompany(getParent().getCompany().key, getBuilder(), AbstractCoreServerSession.get().getUserKey(), true));
    }
  }


  /**
   * Reads the locked flag of the parent company row; column and constraint handling are inherited,
   * and the part supplies only the column.
   */
  public static class IsLockedAttributePart extends AbstractLcmCompanyColumnPartByAttribute<IsLockedAttribute> {

    public IsLockedAttributePart(ICompanyEntityPart parent, IsLockedAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getCompany().locked;
    }

  }

  /**
   * Supplies evtInactive of the parent company row; everything else is inherited.
   */
  public static class InactiveSinceAttributePart extends AbstractLcmCompanyColumnPartByAttribute<InactiveSinceAttribute> {

    public InactiveSinceAttributePart(ICompanyEntityPart parent, InactiveSinceAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getCompany().evtInactive;
    }

  }

  /**
   * Maps the variety attribute to varietyUid of BsiXCompanyVariety rows linked by companyKey, read
   * by a correlated subquery for display and joined for filtering.
   */
  public static class VarietyAttributePart extends AbstractLcmCompanyColumnPartByAttribute<VarietyAttribute> {

    /**
     * Set in a field initializer, which Java runs right after the super constructor returns, so
     * getBuilder() is already usable here.
     */
    BsiXCompanyVariety_aliased m_companyVariety = new BsiXCompanyVariety_aliased(getBuilder().newAlias("cv"));

    public VarietyAttributePart(ICompanyEntityPart parent, VarietyAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return m_companyVariety.varietyUid;
    }

    /**
     * Scalar subquery correlated on the parent company key; a company without a variety row shows
     * null.
     */
    @Override
    public IContribution createColumns() {
      return QL.contribution().select(
          QL.select(
              columnClause())
              .from(
                  m_companyVariety.TABLE)
              .where(
                  QL.eq(
                      m_companyVariety.companyKey,
                      getParent().getCompany().key)),

          getAlias(),
          AggregationType.NOT_AGGREGATED,
          getParent().getPrimaryAttribute());
    }

    /**
     * Inner join on the company key with varietyUid compared against the bound list of all
     * selected values; companies without a matching variety row drop out. The operator in the data
     * is not read here.
     */
    @Override
    public IContribution createConstraints() {
      return QL.contribution()
          .join(

              m_companyVariety.TABLE,

              QL.eq(
                  m_companyVariety.companyKey,
                  getParent().getCompany().key),
              QL.eq(
                  m_companyVariety.varietyUid,
                  getBuilder().getBinds().setList(getData().getValues())));
    }
  }

  /**
   * Exposes advisoryStatusUid of the parent company row; filtering and display are inherited.
   */
  public static class AdvisoryStatusAttributePart extends AbstractLcmCompanyColumnPartByAttribute<AdvisoryStatusAttribute> {

    public AdvisoryStatusAttributePart(ICompanyEntityPart parent, AdvisoryStatusAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getCompany().advisoryStatusUid;
    }

  }

  /**
   * Exposes the partnername column of the parent company row; everything else is inherited.
   */
  public static class PartnernameAttributePart extends AbstractLcmCompanyColumnPartByAttribute<PartnernameAttribute> {

    public PartnernameAttributePart(ICompanyEntityPart parent, PartnernameAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getCompany().partnername;
    }

  }

  /**
   * Maps the external-selection attribute to BsiXSelection keys reached through BsiXJoinSelection,
   * whose joinNo ties to BsiXExtJoinJoin rows of the company; filtering is an IN subquery on the
   * parent's primary attribute, negated for operator 35.
   */
  public static class ExternalSelectionAttributePart extends AbstractLcmCompanyColumnPartByAttribute<ExternalSelectionAttribute> {
    BsiXSelection_aliased m_selection;
    BsiXJoinSelection_aliased m_joinSelection;
    BsiXExtJoinJoin_aliased m_ejj;
    BsiXExtJoin_aliased m_ej;

    /**
     * All four aliases are reserved up front and shared by createColumns and getCondition, which
     * each build their own subquery from them.
     */
    public ExternalSelectionAttributePart(ICompanyEntityPart parent, ExternalSelectionAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
      m_selection = new BsiXSelection_aliased(getBuilder().newAlias("s"));
      m_joinSelection = new BsiXJoinSelection_aliased(getBuilder().newAlias("js"));
      m_ejj = new BsiXExtJoinJoin_aliased(getBuilder().newAlias("ejj"));
      m_ej = new BsiXExtJoin_aliased(getBuilder().newAlias("ej"));
    }

    @Override
    protected CharSequence columnClause() {
      return m_selection.key;
    }

    /**
     * Selects the key of every selection whose join-selection row has a joinNo that one of the
     * company's BsiXExtJoinJoin rows also carries; the company is matched through
     * getParent().getPrimaryAttribute().
     */
    @Override
    public IContribution createColumns() {
      return QL.contribution().select(
          QL.select(
              columnClause())
              .from(
                  m_selection.TABLE)
              .join(
                  m_joinSelection.TABLE,
                  QL.eq(
                      m_joinSelection.selectionKey,
                      m_selection.key))
              .where(
                  QL.existsInTable(
                      m_ejj.TABLE)
                      .join(
                          m_ej.TABLE,
                          QL.eq(
                              m_ej.key,
                              m_ejj.extJoinKey))
                      .where(
                          QL.eq(
                              m_ejj.joinNr,
                              getParent().getPrimaryAttribute()),
                          QL.eq(
                              m_ejj.joinNo,
                              m_joinSelection.joinNo))),

          getAlias(),
          AggregationType.NOT_AGGREGATED,
          getParent().getPrimaryAttribute());
    }

    @Override
    public IContribution createConstraints() {
      // Stays 0 when there is no value or the first value is not an LcmSelectionKey; only
      // operators 20 and 27 read it in getCondition.
      long selectionKeyUnwrapped = 0;
      if (!ArrayUtility.isNullOrEmpty(getData().getValues()) && getData().getValues()[0] instanceof LcmSelectionKey) {
        selectionKeyUnwrapped = ((LcmSelectionKey) getData().getValues()[0]).unwrap();
      }
      // The condition is built before the operator 35 check, so for 35 it is the bare linkage
      // subquery with none of the three selection filters.
      ICondition condition = getCondition(getData().getOperator(), selectionKeyUnwrapped);
      // Operator 35 wraps that bare subquery in NOT, keeping only companies with no linked
      // join-selection row of a matching interface. Example: company 5 linked to any selection is
      // dropped, company 6 with no link is kept.
      if (getData().getOperator() == 35) {
        return QL.contribution().where(
            QL.not(
                condition));
      }
      return QL.contribution().where(
          condition);
    }

    /**
     * Builds primary attribute IN (joinNr ...) over join-selection rows joined to BsiXExtJoinJoin
     * on joinNo and to ej on extJoinKey, limited to type id 108224 and to an ej interfaceUid equal
     * to the join-selection's. Each operator fills at most one trailing slot and passes null for
     * the rest: 34 needs a selection key, 20 needs it equal to selectionKeyUnwrapped, 27 needs it
     * different. Example: operator 20 with key 7 keeps companies linked to a row whose
     * selectionKey is 7.
     */
    private ICondition getCondition(int operator, long selectionKeyUnwrapped) {
      return QL.in(

          getParent().getPrimaryAttribute(),

          QL.select(
              m_ejj.joinNr)
              .from(
                  m_joinSelection.TABLE)
              .join(
                  m_ejj.TABLE,
                  QL.eq(
                      m_ejj.joinNo,
                      m_joinSelection.joinNo))
              .join(
                  m_ej.TABLE,
                  QL.eq(
                      m_ej.key,
                      m_ejj.extJoinKey))
              .where(
                  QL.eq(
                      m_ejj.extJoinKey_typeId,
                      108224L),
                  QL.eq(
                      m_ej.interfaceUid,
                      m_joinSelection.interfaceUid),
                  operator == 34 ?
                      QL.isNotNull(
                          m_joinSelection.selectionKey) :
                      null,
                  operator == 20 ?
                      QL.eq(
                          m_joinSelection.selectionKey,
                          selectionKeyUnwrapped) :
                      null,
                  operator == 27 ?
                      QL.ne(
                          m_joinSelection.selectionKey,
                          selectionKeyUnwrapped) :
                      null

              ));
    }
  }

  /**
   * Exposes the tentative column of the parent company row; the rest is inherited.
   */
  public static class TentativeAttributePart extends AbstractLcmCompanyColumnPartByAttribute<TentativeAttribute> {

    public TentativeAttributePart(ICompanyEntityPart parent, TentativeAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getCompany().tentative;
    }

  }

  /**
   * Field-based counterpart of AbstractLcmCompanyColumnPartByAttribute: it views the parent's
   * company alias as BsiXCompany_aliased and hands the operator on to AbstractColumnPartByField.
   */
  public static abstract class AbstractLcmCompanyColumnPartByField<DATA extends AbstractFormFieldData> extends AbstractColumnPartByField<ICompanyEntityPart, DATA> {

    private final BsiXCompany_aliased m_company;

    public AbstractLcmCompanyColumnPartByField(ICompanyEntityPart parent, DATA data, int operator) {
      super(parent, data, operator);
      // Same alias as the parent, so subclass columns refer to the company row already in the
      // query.
      m_company = new BsiXCompany_aliased(parent.getCompany().ALIAS);
    }

    public BsiXCompany_aliased getCompany() {
      return m_company;
    }
  }


  /**
   * Form field for the customer number: the column is companyNo, but filtering goes through
   * BsiXExtJoinJoin rows of type id 108224 matched against keys derived from the entered text.
   */
  public static class CustomerNoFieldPart extends AbstractLcmCompanyColumnPartByField<CustomerNo> {


    private final BsiXExtJoinJoin_aliased m_ejj;

    public CustomerNoFieldPart(ICompanyEntityPart parent, CustomerNo data) {
      // Operator 0 goes to the base; createConstraints below does not read an operator.
      super(parent, data, 0);
      m_ejj = new BsiXExtJoinJoin_aliased(getBuilder().newAlias("ejj"));
    }

    @Override
    protected CharSequence columnClause() {
      return getCompany().companyNo;
    }

    @Override
    public IContribution createConstraints() {
      // The text is lowercased and trimmed before key lookup, whereas CustomerNoAttributePart
      // passes the first value's toString as it is. getValue() is used without a null check, so
      // the field must hold a value when this runs.
      String value = getData().getValue().toLowerCase().trim();
      return QL.contribution()
          .where(
              QL.in(
                  getParent().getCompany().key,
                  QL.select(m_ejj.joinNr)
                      .from(m_ejj.TABLE)
                      .where(
                          QL.eq(
                              m_ejj.extJoinKey_typeId,
                              getBuilder().getBinds().setInteger(108224)),
                          QL.in(
                              m_ejj.extJoinKey_key0,
                              LcmLegalEntityBuilderParts.getExtJoinKeysForInterfaceExpression(
                                  value,
                                  LcmExtCompanyKey.DESCRIPTOR,
                                  null,
                                  getBuilder().getBinds())))));
    }
  }

  /**
   * Form part for the connection address: it shows a listing's listingAddress and filters
   * companies whose key is among the join numbers LcmListingServerUtility finds for the normalized
   * input.
   */
  public static class ConnectionAddressFieldPart extends AbstractColumnPartByForm<ICompanyEntityPart, LcmCompanySearchFormData> {

    private final BsiXListing_aliased m_listing;
    private final BsiXListingRange_aliased m_listingRange;
    private final BsiAddress_aliased m_address;

    /**
     * Aliases for listing, listing range and address are reserved here; createConstraints hands
     * all three to LcmListingServerUtility.getSelectJoinNrForListing.
     */
    public ConnectionAddressFieldPart(ICompanyEntityPart parent, LcmCompanySearchFormData data) {
      super(parent, data);
      m_listing = new BsiXListing_aliased(getBuilder().newAlias("l"));
      m_listingRange = new BsiXListingRange_aliased(getBuilder().newAlias("lr"));
      m_address = new BsiAddress_aliased(getBuilder().newAlias("a"));
    }

    @Override
    protected CharSequence columnClause() {
      return m_listing.listingAddress;
    }

    /**
     * Correlated on listing joinKey equal to the parent's primary attribute, so the column shows
     * the listing address of that company.
     */
    @Override
    public IContribution createColumns() {
      return QL.contribution().select(
          QL.select(
              columnClause())
              .from(
                  m_listing.TABLE)
              .where(
                  QL.eq(
                      getParent().getPrimaryAttribute(),
                      m_listing.joinKey)),

          getAlias(),
          AggregationType.NOT_AGGREGATED,
          getParent().getPrimaryAttribute());
    }

    @Override
    public IContribution createConstraints() {
      String connectionValue = getData().getConnectionAddress().getValue();
      // Absent checkbox data and an unset value both give false, so useDDI stays off unless the
      // box is ticked.
      boolean useDDI = getData().getUseDDICheckbox() != null && getData().getUseDDICheckbox().getValue() != null ? getData().getUseDDICheckbox().getValue() : false;
      // Blank or missing input yields no constraint; otherwise the text is normalized by
      // ILcmListingService first, so the match works on the normalized form rather than on what
      // was typed.
      if (StringUtility.hasText(connectionValue)) {
        String normalizedListing = SERVICES.getService(ILcmListingService.class).normalizeListing(connectionValue);
        // The integer 318594 is passed on unchanged to the lookup, together with the three aliases
        // and useDDI.
        QL.ISelectStatementAfterWhere listingInValue = LcmListingServerUtility.getSelectJoinNrForListing(getBuilder().getBinds(), normalizedListing, m_address, m_listing, m_listingRange, 318594, useDDI);
        return QL.contribution().where(
            QL.in(
                getParent().getCompany().key,
                listingInValue));
      }
      return null;
    }


  }

  /**
   * Field on the tentative column with the operator fixed at 20 in the constructor rather than
   * taken from the form.
   */
  public static class TentativeFieldPart extends AbstractLcmCompanyColumnPartByField<Tentative> {

    public TentativeFieldPart(ICompanyEntityPart parent, Tentative data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getCompany().tentative;
    }
  }

  /**
   * Field on advisoryStatusUid with the operator fixed at 24 in the constructor.
   */
  public static class AdvisoryStatusFieldPart extends AbstractLcmCompanyColumnPartByField<AdvisoryStatus> {

    public AdvisoryStatusFieldPart(ICompanyEntityPart parent, AdvisoryStatus data) {
      super(parent, data, 24);
    }

    @Override
    protected CharSequence columnClause() {
      return getCompany().advisoryStatusUid;
    }
  }

  /**
   * Column and filter for the recommendation value of a company's most recent rated communication.
   * mainSelect builds a derived table with one row per company holding that value;
   * createConstraints inner-joins it and createColumns left-outer-joins it, both on comp_key equal
   * to the parent's primary attribute.
   */
  public static class LcmMostRecentRecommendationValueAttributePart extends AbstractLcmCompanyColumnPartByAttribute<LcmCompanyMostRecentRecommendationValueAttribute> {

    /**
     * Two communication aliases: co1 feeds the inner selects that find the winning row, co2 reads
     * the value from that row in the outer select.
     */
    private final BsiXCommunication_aliased m_communication1 = new BsiXCommunication_aliased(getBuilder().newAlias("co1"));
    private final BsiXCommunication_aliased m_communication2 = new BsiXCommunication_aliased(getBuilder().newAlias("co2"));
    /**
     * Column and derived-table names are all reserved once per instance, so the selects from
     * mainSelect and the column in columnClause agree on the same names.
     */
    String aCompKey = getBuilder().newAlias("comp_key");
    String aCommunicKey = getBuilder().newAlias("communic_key");
    String aMaxCommunicKey = getBuilder().newAlias("maxCommunic_key");
    String aEvtStart = getBuilder().newAlias("EvtStart");
    String aMaxEvtStart = getBuilder().newAlias("maxEvtStart");
    String aRecommendationValUID = getBuilder().newAlias("recomValueUid");
    String aInner1 = getBuilder().newAlias("inner1");
    String aInner2 = getBuilder().newAlias("inner2");
    String aInner3 = getBuilder().newAlias("inner3");
    String aInner4 = getBuilder().newAlias("inner4");
    String aMainSel = getBuilder().newAlias("mainSel");


    public LcmMostRecentRecommendationValueAttributePart(ICompanyEntityPart parent, LcmCompanyMostRecentRecommendationValueAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    /**
     * Picks, per company, the communication with the latest evtStart among those with
     * recommendationValueUid >= '0', breaking ties by the highest communication key. Example:
     * company 5 has communication 10 at time 3 and communications 11 and 12 both at time 5; the
     * latest time is 5, the highest key there is 12, so the value of communication 12 is returned.
     */
    private ISelectStatementAfterFrom mainSelect() {
      // inner1 holds every communication with a recommendation value; a null value fails the >=
      // comparison and is left out.
      ISelectStatementAfterWhere innerSelect1 = QL.select(
          QL.as(
              m_communication1.key,
              aCommunicKey),
          QL.as(
              m_communication1.companyKey,
              aCompKey),
          QL.as(
              m_communication1.evtStart,
              aEvtStart))
          .from(
              m_communication1.TABLE)
          .where(
              QL.ge(
                  m_communication1.recommendationValueUid,
                  "0"));

      // inner2 holds the latest evtStart per company over inner1.
      ISelectStatementAfterGroupBy innerSelect2 = QL.select(
          new StringBuilder(aInner1)
              .append(".")
              .append(aCompKey),
          QL.as(
              QL.max(
                  new StringBuilder(aInner1)
                      .append(".")
                      .append(aEvtStart)),
              aMaxEvtStart))
          .from(
              QL.as(
                  innerSelect1,
                  aInner1))
          .groupBy(
              new StringBuilder(aInner1)
                  .append(".")
                  .append(aCompKey));

      // The same select serves again as inner3, so it can be joined back against the per-company
      // maximum.
      ISelectStatementAfterWhere innerSelect3 = innerSelect1;

      // Starts the tie-break select from inner2; its join to inner3 is added next.
      ISelectStatementAfterFrom statement1 =
          QL.select(
              new StringBuilder(aInner3)
                  .append(".")
                  .append(aCompKey),
              QL.as(
                  QL.max(
                      new StringBuilder(aInner3)
                          .append(".")
                          .append(aCommunicKey)),
                  aMaxCommunicKey))
              .from(
                  QL.as(
                      innerSelect2,
                      aInner2));
      // Joining on company and on evtStart equal to maxEvtStart keeps only the communications at
      // the company's latest time.
      ISelectStatementAfterFrom statement2 = statement1.join(
          QL.as(
              innerSelect3,
              aInner3),
          QL.and(
              QL.eq(
                  new StringBuilder(aInner2)
                      .append(".")
                      .append(aCompKey),
                  new StringBuilder(aInner3)
                      .append(".")
                      .append(aCompKey)),
              QL.eq(
                  new StringBuilder(aInner2)
                      .append(".")
                      .append(aMaxEvtStart),
                  new StringBuilder(aInner3)
                      .append(".")
                      .append(aEvtStart))));
      // inner4 groups by company and takes the highest communication key, leaving one key per
      // company even when several communications share the latest time.
      ISelectStatementAfterGroupBy innerSelect4 = statement2
          .groupBy(
              new StringBuilder(aInner3)
                  .append(".")
                  .append(aCompKey));

      // Outer select: the company table joined to inner4, then co2 on key equal to
      // maxCommunic_key, yielding comp_key and recomValueUid; a company without rated
      // communication has no row.
      return QL.select(
          QL.as(
              getCompany().key,
              aCompKey),
          QL.as(
              m_communication2.recommendationValueUid,
              aRecommendationValUID))
          .from(
              getCompany().TABLE)
          .join(
              QL.as(
                  innerSelect4,
                  aInner4),
              QL.eq(
                  new StringBuilder(aInner4)
                      .append(".")
                      .append(aCompKey),
                  getCompany().key))
          .join(
              m_communication2.TABLE,
              QL.eq(
                  m_communication2.key,
                  new StringBuilder(aInner4)
                      .append(".")
                      .append(aMaxCommunicKey)));
    }

    /**
     * super.createConstraints() is extended with an inner join to the derived table, so only
     * companies that have a rated communication can match.
     */
    @Override
    public IContribution createConstraints() {
      return super.createConstraints()
          .join(
              QL.as(
                  mainSelect(),
                  aMainSel),
              QL.eq(
                  new StringBuilder(aMainSel)
                      .append(".")
                      .append(aCompKey),
                  getParent().getPrimaryAttribute()));
    }

    /**
     * A left outer join keeps companies without a rated communication in the column list; their
     * value is null.
     */
    @Override
    public IContribution createColumns() {
      return super.createColumns()
          .leftOuterJoin(
              QL.as(
                  mainSelect(),
                  aMainSel),
              QL.eq(
                  new StringBuilder(aMainSel)
                      .append(".")
                      .append(aCompKey),
                  getParent().getPrimaryAttribute()));
    }

    /**
     * Qualifies the value column with the mainSel alias, so it reads from the joined derived
     * table.
     */
    @Override
    protected CharSequence columnClause() {
      return new StringBuilder(aMainSel)
          .append(".")
          .append(aRecommendationValUID);
    }

  }

  /**
   * Same construction as LcmMostRecentRecommendationValueAttributePart applied to
   * netPromoterScoreUid: per company, the score of the communication with the latest evtStart
   * among scored ones, ties broken by the highest communication key.
   */
  public static class LcmMostRecentNetPromoterScoreAttributePart extends AbstractLcmCompanyColumnPartByAttribute<LcmCompanyMostRecentNetPromoterScoreAttribute> {

    /**
     * co1 finds the winning communication in the inner selects; co2 reads its score in the outer
     * select.
     */
    private final BsiXCommunication_aliased m_communication1 = new BsiXCommunication_aliased(getBuilder().newAlias("co1"));
    private final BsiXCommunication_aliased m_communication2 = new BsiXCommunication_aliased(getBuilder().newAlias("co2"));
    /**
     * All names for columns and derived tables are reserved once, so mainSelect and columnClause
     * use matching aliases.
     */
    String aCompKey = getBuilder().newAlias("comp_key");
    String aCommunicKey = getBuilder().newAlias("communic_key");
    String aMaxCommunicKey = getBuilder().newAlias("maxCommunic_key");
    String aEvtStart = getBuilder().newAlias("EvtStart");
    String aMaxEvtStart = getBuilder().newAlias("maxEvtStart");
    String aNetPromoScorUID = getBuilder().newAlias("netPromoScorUid");
    String aInner1 = getBuilder().newAlias("inner1");
    String aInner2 = getBuilder().newAlias("inner2");
    String aInner3 = getBuilder().newAlias("inner3");
    String aInner4 = getBuilder().newAlias("inner4");
    String aMainSel = getBuilder().newAlias("mainSel");


    public LcmMostRecentNetPromoterScoreAttributePart(ICompanyEntityPart parent, LcmCompanyMostRecentNetPromoterScoreAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    /**
     * Example: company 9 with scored communications 20 at time 1 and 21 at time 4 gets the score
     * of 21; a further scored communication 22 at time 4 would win instead, having the higher key.
     */
    private ISelectStatementAfterFrom mainSelect() {
      // inner1 holds scored communications only; a null score fails the >= '0' test.
      ISelectStatementAfterWhere innerSelect1 = QL.select(
          QL.as(
              m_communication1.key,
              aCommunicKey),
          QL.as(
              m_communication1.companyKey,
              aCompKey),
          QL.as(
              m_communication1.evtStart,
              aEvtStart))
          .from(
              m_communication1.TABLE)
          .where(
              QL.ge(
                  m_communication1.netPromoterScoreUid,
                  "0"));

      // inner2 holds the latest evtStart per company.
      ISelectStatementAfterGroupBy innerSelect2 = QL.select(
          new StringBuilder(aInner1)
              .append(".")
              .append(aCompKey),
          QL.as(
              QL.max(
                  new StringBuilder(aInner1)
                      .append(".")
                      .append(aEvtStart)),
              aMaxEvtStart))
          .from(
              QL.as(
                  innerSelect1,
                  aInner1))
          .groupBy(
              new StringBuilder(aInner1)
                  .append(".")
                  .append(aCompKey));

      // Reused as inner3 to join back against the per-company latest time.
      ISelectStatementAfterWhere innerSelect3 = innerSelect1;

      ISelectStatementAfterFrom statement1 =
          QL.select(
              new StringBuilder(aInner3)
                  .append(".")
                  .append(aCompKey),
              QL.as(
                  QL.max(
                      new StringBuilder(aInner3)
                          .append(".")
                          .append(aCommunicKey)),
                  aMaxCommunicKey))
              .from(
                  QL.as(
                      innerSelect2,
                      aInner2));
      // Only communications at the company's latest time survive this join.
      ISelectStatementAfterFrom statement2 = statement1.join(
          QL.as(
              innerSelect3,
              aInner3),
          QL.and(
              QL.eq(
                  new StringBuilder(aInner2)
                      .append(".")
                      .append(aCompKey),
                  new StringBuilder(aInner3)
                      .append(".")
                      .append(aCompKey)),
              QL.eq(
                  new StringBuilder(aInner2)
                      .append(".")
                      .append(aMaxEvtStart),
                  new StringBuilder(aInner3)
                      .append(".")
                      .append(aEvtStart))));
      // inner4 keeps one communication key per company, the highest among those at the latest
      // time.
      ISelectStatementAfterGroupBy innerSelect4 = statement2
          .groupBy(
              new StringBuilder(aInner3)
                  .append(".")
                  .append(aCompKey));

      // Joins companies to inner4 and reads the score from co2; a company without scored
      // communications produces no row.
      return QL.select(
          QL.as(
              getCompany().key,
              aCompKey),
          QL.as(
              m_communication2.netPromoterScoreUid,
              aNetPromoScorUID))
          .from(
              getCompany().TABLE)
          .join(
              QL.as(
                  innerSelect4,
                  aInner4),
              QL.eq(
                  new StringBuilder(aInner4)
                      .append(".")
                      .append(aCompKey),
                  getCompany().key))
          .join(
              m_communication2.TABLE,
              QL.eq(
                  m_communication2.key,
                  new StringBuilder(aInner4)
                      .append(".")
                      .append(aMaxCommunicKey)));
    }

    /**
     * Inner join to the derived table, so an unscored company can never satisfy the constraint.
     */
    @Override
    public IContribution createConstraints() {
      return super.createConstraints()
          .join(
              QL.as(
                  mainSelect(),
                  aMainSel),
              QL.eq(
                  new StringBuilder(aMainSel)
                      .append(".")
                      .append(aCompKey),
                  getParent().getPrimaryAttribute()));
    }

    /**
     * A left outer join keeps unscored companies with a null column value.
     */
    @Override
    public IContribution createColumns() {
      return super.createColumns()
          .leftOuterJoin(
              QL.as(
                  mainSelect(),
                  aMainSel),
              QL.eq(
                  new StringBuilder(aMainSel)
                      .append(".")
                      .append(aCompKey),
                  getParent().getPrimaryAttribute()));
    }

    /**
     * Score column qualified with the mainSel alias of the joined derived table.
     */
    @Override
    protected CharSequence columnClause() {
      return new StringBuilder(aMainSel)
          .append(".")
          .append(aNetPromoScorUID);
    }

  }

  /**
   * Maps the letter channel to letterChannelUid of BsiXCorrespondence, left-outer-joined with the
   * correspondence key equal to the company key for both columns and constraints.
   */
  public static class LetterChannelAttributePart extends AbstractLcmCompanyColumnPartByAttribute<LetterChannelAttribute> {

    private final BsiXCorrespondence_aliased m_correspondence;

    public LetterChannelAttributePart(ICompanyEntityPart parent, LetterChannelAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
      m_correspondence = new BsiXCorrespondence_aliased(getBuilder().newAlias("c"));
    }

    @Override
    protected CharSequence columnClause() {
      return m_correspondence.letterChannelUid;
    }

    @Override
    public IContribution createConstraints() {
      // The join is added to the contribution the inherited method returned and that same object
      // is returned; a company without correspondence row stays in the join with a null channel.
      IContribution constraints = super.createConstraints();
      constraints
          .join(
              JoinType.LEFT_OUTER_JOIN,
              m_correspondence.TABLE,
              QL.eq(
                  getParent().getCompany().key,
                  m_correspondence.key));
      return constraints;
    }

    @Override
    public IContribution createColumns() {
      // Left outer join, so companies without a correspondence row still appear, with a null
      // letter channel.
      IContribution columns = super.createColumns();
      columns
          .join(
              JoinType.LEFT_OUTER_JOIN,
              m_correspondence.TABLE,
              QL.eq(
                  getParent().getCompany().key,
                  m_correspondence.key));
      return columns;
    }
  }

  /**
   * Maps the customer quadrant to customerQuadrantUid of BsiXCustomerQuadrant rows whose key is
   * the company key and whose customerTypeId equals the bound 318594.
   */
  public static class CustomerQuadrantAttributePart extends AbstractLcmCompanyColumnPartByAttribute<CustomerQuadrantAttribute> {

    private final BsiXCustomerQuadrant_aliased m_customerQuadrant;

    public CustomerQuadrantAttributePart(ICompanyEntityPart parent, CustomerQuadrantAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
      m_customerQuadrant = new BsiXCustomerQuadrant_aliased(getBuilder().newAlias("co"));
    }

    @Override
    protected CharSequence columnClause() {
      return m_customerQuadrant.customerQuadrantUid;
    }

    /**
     * Inner join: a company without such a quadrant row cannot match any quadrant filter.
     */
    @Override
    public IContribution createConstraints() {
      IContribution constraints = super.createConstraints();
      constraints
          .join(
              JoinType.JOIN,
              m_customerQuadrant.TABLE,
              QL.eq(
                  getParent().getCompany().key,
                  m_customerQuadrant.key),
              QL.eq(
                  getBuilder().getBinds().setInteger(318594),
                  m_customerQuadrant.customerTypeId));
      return constraints;
    }

    /**
     * Left outer join for display, so a company without a quadrant row still lists, with null. The
     * type id sits in the join condition; as a where clause it would drop those null rows again.
     */
    @Override
    public IContribution createColumns() {
      IContribution columns = super.createColumns();
      columns
          .join(
              JoinType.LEFT_OUTER_JOIN,
              m_customerQuadrant.TABLE,
              QL.eq(
                  getParent().getCompany().key,
                  m_customerQuadrant.key),
              QL.eq(
                  getBuilder().getBinds().setInteger(318594),
                  m_customerQuadrant.customerTypeId));
      return columns;
    }
  }

  /**
   * Form-field variant of the quadrant filter: operator fixed at 20, and the same inner join with
   * customerTypeId 318594 added to the inherited constraint.
   */
  public static class CustomerQuadrantFieldPart extends AbstractLcmCompanyColumnPartByField<CustomerQuadrant> {

    private final BsiXCustomerQuadrant_aliased m_customerQuadrant;

    public CustomerQuadrantFieldPart(ICompanyEntityPart parent, CustomerQuadrant data) {
      super(parent, data, 20);
      m_customerQuadrant = new BsiXCustomerQuadrant_aliased(getBuilder().newAlias("co"));
    }

    @Override
    protected CharSequence columnClause() {
      return m_customerQuadrant.customerQuadrantUid;
    }

    @Override
    public IContribution createConstraints() {
      IContribution constraints = super.createConstraints();
      constraints
          .join(
              m_customerQuadrant.TABLE,
              QL.eq(
                  getParent().getCompany().key,
                  m_customerQuadrant.key),
              QL.eq(
                  getBuilder().getBinds().setInteger(318594),
                  m_customerQuadrant.customerTypeId));
      return constraints;
    }
  }

  /**
   * Maps the payout status to statusUid of BsiXAuszahlungen rows whose customerNr equals the
   * company key.
   */
  public static class AuszahlungenStatusAttributePart extends AbstractLcmCompanyColumnPartByAttribute<LcmCompanyDataModelItems.AuszahlungenStatusAttribute> {
    private final BsiXAuszahlungen_aliased repay;

    public AuszahlungenStatusAttributePart(ICompanyEntityPart parent, AuszahlungenStatusAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
      repay = new BsiXAuszahlungen_aliased(getBuilder().newAlias("repay"));
    }

    @Override
    protected CharSequence columnClause() {
      return repay.statusUid;
    }

    /**
     * Shows max(statusUid) over all rows of the company, the highest uid value rather than the
     * status of the newest row; a company without rows shows null.
     */
    @Override
    public IContribution createColumns() {
      IContribution contribution = QL.contribution()
          .select(
              QL.select(
                  QL.max(columnClause()))
                  .from(
                      repay.TABLE)
                  .where(
                      QL.eq(
                          repay.customerNr,
                          getParent().getCompany().key)),
              getAlias(),
              AggregationType.NOT_AGGREGATED,
              getParent().getPrimaryAttribute());

      System.out.println("(AuszahlungenStatusAttributePart.createColumns)  " + contribution.toString());
      return contribution;
    }

    /**
     * Inner join on customerNr: a company with several rows enters the join once per row, so a
     * condition on statusUid sees each row and any one matching row qualifies the company;
     * companies without rows cannot match.
     */
    @Override
    public IContribution createConstraints() {
      IContribution contribution = super.createConstraints();
      contribution.join(repay.TABLE,

          QL.eq(
              repay.customerNr,
              getParent().getCompany().key));

      return contribution;
    }
  }

  /**
   * Form part filtering companies by the status of their newest BsiXAuszahlungen row, optionally
   * combined with a bank-account requirement; it contributes no column.
   */
  public static class AuszahlungenStatusFieldPart extends AbstractColumnPartByForm<ICompanyEntityPart, LcmCompanySearchFormData> {
    /**
     * repay is the joined row under test; ipay is a second alias used only in the scalar subquery
     * that finds the company's highest key.
     */
    private final BsiXAuszahlungen_aliased repay;
    private final BsiXAuszahlungen_aliased ipay;
    private final BsiXBankInformation_aliased binfo;
    private final BsiXIban_aliased iban;

    @Override
    protected CharSequence columnClause() {
      return repay.statusUid;
    }

    public AuszahlungenStatusFieldPart(ICompanyEntityPart parent, LcmCompanySearchFormData data) {
      super(parent, data);
      repay = new BsiXAuszahlungen_aliased(getBuilder().newAlias("repay"));
      ipay = new BsiXAuszahlungen_aliased(getBuilder().newAlias("ipay"));
      binfo = new BsiXBankInformation_aliased("binfo");
      iban = new BsiXIban_aliased("iban");
    }


    @Override
    public IContribution createColumns() {
      return null;
    }

    @Override
    public IContribution createConstraints() {
      // No selected status means no constraint, whatever the checkboxes say.
      Uid[] repayStatus =
          getData().getAuszahlungenStatus() != null && getData().getAuszahlungenStatus().getValue() != null
              ? getData().getAuszahlungenStatus().getValue()
              : null;

      if (repayStatus == null) {
        return null;
      }

      CoreBinds binds = getBuilder().getBinds();

      IContribution contrib = QL.contribution();

      // Both checkbox values default to false when the data holder or its value is missing.
      boolean noBankAccount =
          getData().getNoBankAccountCheckbox() != null && getData().getNoBankAccountCheckbox().getValue() != null
              ? getData().getNoBankAccountCheckbox().getValue()
              : false;

      boolean withBankAccount =
          getData().getWithBankAccountCheckbox() != null && getData().getWithBankAccountCheckbox().getValue() != null
              ? getData().getWithBankAccountCheckbox().getValue()
              : false;

      System.out.println("Mit Bank-Account: " + withBankAccount + ", Ohne Bank-Account: " + noBankAccount);

      // With neither box ticked only the newest row's status counts. If both are ticked,
      // withBankAccount is tested first and wins. With only noBankAccount ticked, the company must
      // also have no row at all in the bank information table.
      if (!withBankAccount && !noBankAccount) {
        // The newest row is the one with the highest key for the company. Example: rows 3 with
        // status A and 9 with status B, filtered on A, give key 9 with status B, so the company is
        // excluded.
        contrib.join(
            repay.TABLE,
            QL.eq(
                repay.customerNr,
                getParent().getCompany().key))
            .where(
                QL.and(
                    QL.eq(
                        repay.key,
                        QL.select(QL.max(ipay.key))
                            .from(ipay.TABLE)
                            .where(QL.eq(
                                ipay.customerNr,
                                getParent().getCompany().key))),
                    QL.in(
                        repay.statusUid,
                        binds.setList(repayStatus))));
      } else if (withBankAccount) {
        // Adds bank information joined by company key and IBAN rows by bankInformationKey, and
        // requires an IBAN whose statusUid is ActualIbanCode.ID; the status test on the newest
        // payout row still applies.
        contrib.join(
            repay.TABLE,
            QL.eq(
                repay.customerNr,
                getParent().getCompany().key))
            .join(
                binfo.TABLE,
                QL.eq(
                    binfo.companyKey,
                    getParent().getCompany().key))
            .join(
                iban.TABLE,
                QL.eq(
                    iban.bankInformationKey,
                    binfo.key))
            .where(
                QL.and(
                    QL.eq(
                        repay.key,
                        QL.select(QL.max(ipay.key))
                            .from(ipay.TABLE)
                            .where(QL.eq(
                                ipay.customerNr,
                                getParent().getCompany().key))),
                    QL.eq(
                        iban.statusUid,
                        LcmIbanStatusCodeType.ActualIbanCode.ID.longValue()),
                    QL.in(
                        repay.statusUid,
                        binds.setList(repayStatus))));
      } else {
        // no bank account
        contrib.join(
            repay.TABLE,
            QL.eq(
                repay.customerNr,
                getParent().getCompany().key))
            .where(
                QL.and(
                    QL.in(
                        repay.statusUid,
                        binds.setList(repayStatus)),
                    QL.eq(
                        repay.key,
                        QL.select(QL.max(ipay.key))
                            .from(ipay.TABLE)
                            .where(QL.eq(
                                ipay.customerNr,
                                getParent().getCompany().key))),

                    QL.not(
                        QL.in(
                            repay.customerNr,
                            QL.select(binfo.companyKey)
                                .from(binfo.TABLE)))));
      }


      return contrib;
    }
  }


  /**
   * Exposes nogaCodeUid of the parent company row; everything else is inherited.
   */
  public static class LcmNogaCodeAttributePart extends AbstractLcmCompanyColumnPartByAttribute<LcmNogaCodeAttribute> {

    public LcmNogaCodeAttributePart(ICompanyEntityPart parent, LcmNogaCodeAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getCompany().nogaCodeUid;
    }

  }

  /**
   * Maps the noga super sector: the company's nogaCodeUid is looked up as the key of
   * BsiXUcNogaCode and superSectorUid is read from that row.
   */
  public static class LcmNogaSuperSectorAttributePart extends AbstractLcmCompanyColumnPartByAttribute<LcmNogaSuperSectorAttribute> {

    private final BsiXUcNogaCode_aliased m_nogaCode;

    public LcmNogaSuperSectorAttributePart(ICompanyEntityPart parent, LcmNogaSuperSectorAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
      m_nogaCode = new BsiXUcNogaCode_aliased(getBuilder().newAlias("nc"));
    }

    @Override
    protected CharSequence columnClause() {
      return m_nogaCode.superSectorUid;
    }

    /**
     * Scalar subquery keyed on the company's nogaCodeUid; a company whose code has no row shows
     * null.
     */
    @Override
    public IContribution createColumns() {
      return QL.contribution()
          .select(
              QL.select(
                  columnClause())
                  .from(
                      m_nogaCode.TABLE)
                  .where(
                      QL.eq(
                          m_nogaCode.key,
                          getCompany().nogaCodeUid)),
              getAlias(),
              AggregationType.NOT_AGGREGATED,
              getParent().getPrimaryAttribute());
    }

    /**
     * Inner join to the code row, and companies whose nogaCodeUid is 0 are excluded within the
     * join condition.
     */
    @Override
    public IContribution createConstraints() {
      return super.createConstraints()
          .join(
              m_nogaCode.TABLE,
              QL.eq(
                  m_nogaCode.key,
                  getCompany().nogaCodeUid),
              QL.not(
                  QL.eq(
                      getCompany().nogaCodeUid,
                      getBuilder().getBinds().setInteger(0))));
    }

  }

  /**
   * Form part combining company name, city, zip code, city key, street and the default-address
   * flag into one company filter; the name goes through a token query from
   * IDuplicateDetectorBaseService and address terms through addAddressJoin.
   */
  public static class LcmNameAddressFormPart extends AbstractColumnPartByForm<ICompanyEntityPart, LcmCompanySearchFormData> {

    public LcmNameAddressFormPart(ICompanyEntityPart parent, LcmCompanySearchFormData data) {
      super(parent, data);
    }

    @Override
    public IContribution createColumns() {
      // No real column: the part only filters.
      return defaultNullColumn();
    }

    @Override
    public IContribution createConstraints() {

      CoreBinds binds = getBuilder().getBinds();

      // A city key, when its property exists, replaces city and zip text: both are dropped below
      // whenever cityKey is set.
      CityKey cityKey = getData().getLcmCityKeyProperty() != null ? getData().getLcmCityKey() : null;

      CompanySearchFormData.City cityField = getData().getCity();
      CompanySearchFormData.ZipCode zipCodeField = getData().getZipCode();
      CompanySearchFormData.CompanyName companyNameField = getData().getCompanyName();
      DefaultAddressCheckbox defaultAddressField = getData().getDefaultAddressCheckbox();
      LcmStreet streetField = getData().getLcmStreet();
      // Each text goes through QueryBuilderUtility.toLikePattern; an unset field gives null, which
      // later counts as empty.
      String city = QueryBuilderUtility.<String> toLikePattern(cityKey == null && cityField.isValueSet() ? cityField.getValue() : null);
      String zipCode = QueryBuilderUtility.<String> toLikePattern(cityKey == null && zipCodeField.isValueSet() ? zipCodeField.getValue() : null);
      String street = QueryBuilderUtility.<String> toLikePattern(streetField != null && streetField.isValueSet() ? streetField.getValue() : null);
      // Built only when a company name was entered; otherwise companyInValue stays null and the
      // name plays no part.
      QL.ISelectStatement companyInValue = companyNameField.isValueSet() ? SERVICES.getService(IDuplicateDetectorBaseService.class).createTokenSearchQueryForCompany(getBuilder().getBinds(), null, companyNameField.getValue()) : null;

      // The street is not part of this test, so a street entered without name, city, zip or city
      // key adds no constraint.
      if (companyInValue == null && StringUtility.isNullOrEmpty(city) && StringUtility.isNullOrEmpty(zipCode) && cityKey == null) {
        // form is empty
        return null;
      }

      // Name only: the parent company key must be in the token query's result, and the street is
      // not applied on this path.
      if (StringUtility.isNullOrEmpty(city) && StringUtility.isNullOrEmpty(zipCode) && cityKey == null) {
        return QL.contribution()
            .where(
                QL.in(
                    getParent().getCompany().key,
                    companyInValue));
      }

      // With default address ticked the joins hang on the parent's own company alias; otherwise a
      // fresh company alias is used inside a subquery built at the end.
      BsiCompany_aliased bsiCompany = BooleanUtility.nvl(defaultAddressField.getValue(), false) ? getParent().getCompany() : new BsiCompany_aliased(getBuilder().newAlias("c"));


      IContribution contrib = QL.contribution();

      // No name given: address conditions only.
      if (companyInValue == null) {
        addAddressJoin(
            contrib,
            new BsiAddress_aliased(getBuilder().newAlias("a")),
            new BsiCity_aliased(getBuilder().newAlias("c")),
            binds,
            bsiCompany.key,
            city,
            zipCode,
            BooleanUtility.nvl(defaultAddressField.getValue(), false),
            street,
            cityKey);
      } else if (companyInValue.toString().contains("BsiDual")) {
        // When the rendered token query contains BsiDual, the address join is applied twice: once
        // to the chosen company alias, and once inside the token query on itemKey of the fixed
        // alias tok, whose rendered text becomes the IN subquery for the parent company key.
        BsiCompanyToken_aliased companyToken = new BsiCompanyToken_aliased("tok");

        addAddressJoin(
            contrib,
            new BsiAddress_aliased(getBuilder().newAlias("a")),
            new BsiCity_aliased(getBuilder().newAlias("c")),
            binds,
            bsiCompany.key,
            city,
            zipCode,
            BooleanUtility.nvl(defaultAddressField.getValue(), false),
            street,
            cityKey)

            .where(

                QL.in(
                    getParent().getCompany().key,
                    addAddressJoin(
                        companyInValue.toContribution(),
                        new BsiAddress_aliased(getBuilder().newAlias("a")),
                        new BsiCity_aliased(getBuilder().newAlias("c")),
                        binds,
                        companyToken.itemKey,
                        city,
                        zipCode,
                        BooleanUtility.nvl(defaultAddressField.getValue(), false),
                        street,
                        cityKey).toString()));
      } else {
        // Any other name query: address conditions on the chosen company alias plus its key in the
        // token query's result.
        addAddressJoin(
            contrib,
            new BsiAddress_aliased(getBuilder().newAlias("a")),
            new BsiCity_aliased(getBuilder().newAlias("c")),
            binds,
            bsiCompany.key,
            city,
            zipCode,
            BooleanUtility.nvl(defaultAddressField.getValue(), false),
            street,
            cityKey)
            .where(
                QL.in(
                    bsiCompany.key,
                    companyInValue));
      }

      // The joins already sit on the parent's alias, so the contribution is returned directly.
      if (BooleanUtility.nvl(defaultAddressField.getValue(), false)) {
        return contrib;
      }

      // Otherwise joins and conditions are wrapped into a select of company keys, and the parent
      // company key must be among them, so a company with several matching addresses is still
      // listed once in the outer query.
      return QL.contribution()
          .where(
              QL.in(
                  getParent().getCompany().key,
                  QL.select(bsiCompany.key)
                      .from(bsiCompany.TABLE)
                      .toContribution()
                      .add(
                          contrib)
                      .toString()));

    }

    /**
     * Adds to contrib an inner join of postal addresses (channel AddressCode, itemKey type id
     * 318594) of companyKey, with optional tests for city key, street prefix and default flag,
     * and, when city or zip text is given, a where limiting the address cityKey to matching
     * cities. It returns contrib itself so callers can chain where. Example: street term S gives
     * ilike S%, zip term Z gives like Z%; city and street compare case-insensitively, zip does
     * not.
     */
    private IContribution addAddressJoin(IContribution contrib, BsiAddress_aliased address, BsiCity_aliased city, CoreBinds binds, CharSequence companyKey, String cityTerm, String zipCodeTerm, boolean onlyDefault, String streetTerm, CityKey cityKey) {

      // Each optional condition is null when its input is absent.
      contrib.join(
          address.TABLE,

          QL.eq(
              address.itemKey_key0,
              companyKey),
          QL.eq(
              address.itemKey_typeId,
              binds.setInteger(318594)),
          QL.eq(
              address.channelUid,
              binds.setUid(AddressChannelCodeType.AddressCode.UID)),
          cityKey != null ? QL.eq(
              address.cityKey,
              binds.setCityKey(cityKey))
              : null,
          StringUtility.hasText(streetTerm) ? QL.ilike(
              address.postalDisplayStreet,
              binds.setString(streetTerm + "%"))
              : null,
          onlyDefault ? QL.eq(
              address.defaultAddress,
              binds.setBoolean(true)) : null);

      // City and zip together need one city row meeting both prefixes; either alone applies only
      // its own test.
      if (StringUtility.hasText(cityTerm) || StringUtility.hasText(zipCodeTerm)) {
        contrib.where(
            QL.in(
                address.cityKey,
                QL.select(city.key)
                    .from(city.TABLE)
                    .where(
                        StringUtility.hasText(cityTerm) ? QL.ilike(
                            city.city,
                            binds.setString(cityTerm + "%"))
                            : null,
                        StringUtility.hasText(zipCodeTerm) ? QL.like(
                            city.zipCode,
                            binds.setString(zipCodeTerm + "%"))
                            : null)));
      }

      return contrib;
    }
  }


  /**
   * Shows the conclusion date of the company's newest contract: max evtConclusion over
   * BsiXExtContract rows whose customer join key (key0 and type id) matches a BsiXExtJoinJoin row
   * of the company with type id 108224; only the column is overridden here.
   */
  public static class LcmCompanyNewestContractDateToAttributePart extends AbstractLcmCompanyColumnPartByAttribute<NewestContractDateAttribute> {

    private BsiXExtContract_aliased m_contract;
    private BsiXExtJoinJoin_aliased m_ejj;

    public LcmCompanyNewestContractDateToAttributePart(ICompanyEntityPart parent, NewestContractDateAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
      m_contract = new BsiXExtContract_aliased(getBuilder().newAlias("contract"));
      m_ejj = new BsiXExtJoinJoin_aliased(getBuilder().newAlias("ejj"));
    }

    @Override
    protected CharSequence columnClause() {
      return m_contract.evtConclusion;
    }

    @Override
    public IContribution createColumns() {
      // A company without such contracts shows null, since max over no rows is null.
      return QL.contribution()
          .select(

              QL.select(
                  QL.max(
                      columnClause()))
                  .from(
                      m_contract.TABLE)
                  .join(
                      m_ejj.TABLE,
                      QL.eq(
                          m_ejj.extJoinKey_key0,
                          m_contract.customerJoinKey_key0),
                      QL.eq(
                          m_ejj.extJoinKey_typeId,
                          m_contract.customerJoinKey_typeId))
                  .where(
                      QL.eq(
                          m_ejj.joinNr,
                          getParent().getCompany().key),
                      QL.eq(
                          m_ejj.extJoinKey_typeId,
                          getBuilder().getBinds().setInteger(108224))),

              getAlias(),
              AggregationType.NOT_AGGREGATED,
              getParent().getPrimaryAttribute());

    }
  }

  /**
   * Keyword field: the text, uppercased and turned into a full-text query, matches companies whose
   * address holds it in postalAdditionalLine1 or whose city holds it in zipCode.
   */
  public static class LcmCompanyKeywordsFieldPart extends AbstractColumnPartByField<ICompanyEntityPart, CompanySearchFormData.Keywords> {
    private BsiCompany_aliased m_company = null;
    private BsiDocument_aliased m_document = null;
    private BsiAddress_aliased m_address = null;
    private BsiCity_aliased m_city = null;

    public LcmCompanyKeywordsFieldPart(ICompanyEntityPart parent, CompanySearchFormData.Keywords data) {
      super(parent, data, 0);
    }

    @Override
    protected CharSequence columnClause() {
      return null;
    }

    @Override
    public IContribution createConstraints() {
      // getValue() is read without a null check, so the field must hold text here; an empty result
      // from toFullTextQuery yields no constraint.
      String value = getData().getValue().toUpperCase();
      String fullTextQ = DomainRegistry.getDomain(IUtilityServerDomain.class).toFullTextQuery(value);
      if (StringUtility.isNullOrEmpty(fullTextQ)) {
        return null;
      }
      else {
        // Aliases are reserved only on the first call that passes the empty check and are reused
        // by later calls on the same instance.
        if (m_company == null) {
          m_company = new BsiCompany_aliased(getBuilder().newAlias("CX"));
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

        // Two selects joined by UNION, each limited to addresses whose itemKey type id is the
        // CompanyKey descriptor and each needing a CONTAINS score above 0: the first on the
        // additional line, the second on the city's zip code.
        ISelectStatement inSelect = QL.select(
            m_address.itemKey_key0)
            .from(
                m_address.TABLE)
            .joinImplicit(
                m_address.joinCity,
                m_city.ALIAS)
            .where(
                QL.eq(
                    m_address.itemKey_typeId,
                    getBuilder().getBinds().setDomainKeyDescriptor(CompanyKey.DESCRIPTOR)),
                QL.gt(
                    QL.contains(
                        m_address.postalAdditionalLine1,
                        getBuilder().getBinds().setString(fullTextQ)),
                    "0"))
            .unionSelect(
                m_address.itemKey_key0)
            .from(
                m_address.TABLE)
            .joinImplicit(
                m_address.joinCity,
                m_city.ALIAS)
            .where(
                QL.eq(
                    m_address.itemKey_typeId,
                    getBuilder().getBinds().setDomainKeyDescriptor(CompanyKey.DESCRIPTOR)),
                QL.gt(
                    QL.contains(
                        m_city.zipCode,
                        getBuilder().getBinds().setString(fullTextQ)),
                    "0"));

        return QL.contribution()
            .where(
                QL.in(
                    getParent().getCompany().key,
                    inSelect));

      }
    }
  }

  /**
   * Segmentation attribute that shows only segmentations whose BsiUc code row is active, and
   * filters with EXISTS or NOT EXISTS so that several segmentations of one company are judged per
   * company rather than per row.
   */
  public static class LcmCompanySegmentationAttributePart extends CompanySegmentationAttributePart {

    private final BsiCompanySegmentation_aliased m_companyType;
    private final BsiUc_aliased m_uc;

    public LcmCompanySegmentationAttributePart(ICompanyEntityPart parent, CompanyDataModelItems.CompanySegmentationAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
      m_companyType = new BsiCompanySegmentation_aliased(getBuilder().newAlias("ct"));
      m_uc = new BsiUc_aliased(getBuilder().newAlias("uc"));
    }

    @Override
    public boolean isOneToMany() {
      return true;
    }

    @Override
    protected CharSequence columnClause() {
      return m_companyType.segmentationUid;
    }

    @Override
    public IContribution createColumns() {


      // For a non-optional column the segmentations are joined into the main query, one row per
      // active segmentation; an optional column instead uses a scalar subquery correlated on the
      // company.
      if (!isOptionalColumn()) {
        return super.createColumns()
            .joinImplicit(
                getParent().getCompany().joinCompanySegmentations, m_companyType.ALIAS)
            .join(
                m_uc.TABLE,
                QL.eq(
                    m_companyType.segmentationUid,
                    m_uc.key),
                QL.eq(
                    m_uc.active,
                    getBuilder().getBinds().setBoolean(true)));
      }

      return QL.contribution().select(
          QL.select(
              columnClause())
              .from(
                  m_companyType.TABLE)
              .join(
                  m_uc.TABLE,
                  QL.eq(
                      m_companyType.segmentationUid,
                      m_uc.key),
                  QL.eq(
                      m_uc.active,
                      getBuilder().getBinds().setBoolean(true)))
              .where(
                  QL.eq(
                      m_companyType.companyKey,
                      getParent().getPrimaryAttribute())),

          getAlias(),
          AggregationType.NOT_AGGREGATED,
          getParent().getPrimaryAttribute());
    }

    @Override
    public IContribution createConstraints() {
      // toPositiveOperator gives the positive form of the chosen operator; when it differs from
      // the chosen one, negation is set.
      int positiveOperator = QueryBuilderUtility.toPositiveOperator(getData().getOperator());
      boolean negation = !(getData().getOperator() == positiveOperator);

      // Example: with a negated operator on code X, a company with segmentations X and Y is
      // excluded, since EXISTS finds X and NOT flips it, rather than kept because Y differs. The
      // BsiUc active flag is not checked here.
      ISelectStatementAfterWhere condition = QL.existsInTable(m_companyType.TABLE)
          .where(
              QL.eq(
                  getParent().getPrimaryAttribute(),
                  m_companyType.companyKey),
              this.<CharSequence> defaultPositiveConstraintClause(columnClause()));

      return QL.contribution().where(negation ? QL.not(condition) : condition);
    }
  }

  /**
   * Exposes complexNo of the parent company row.
   */
  public static class ComplexNumberAttributePart extends AbstractLcmCompanyColumnPartByAttribute<ComplexNumberAttribute> {

    public ComplexNumberAttributePart(ICompanyEntityPart parent, ComplexNumberAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getCompany().complexNo;
    }

  }

  /**
   * Exposes structureSalesUid of the parent company row.
   */
  public static class LcmStructureSalesAttributePart extends AbstractLcmCompanyColumnPartByAttribute<LcmStructureSalesAttribute> {

    public LcmStructureSalesAttributePart(ICompanyEntityPart parent, LcmStructureSalesAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getCompany().structureSalesUid;
    }

  }

  /**
   * Reads structureSalesUid, the same column as LcmStructureSalesAttributePart, under the district
   * attribute.
   */
  public static class LcmDistrictAttributePart extends AbstractLcmCompanyColumnPartByAttribute<LcmDistrictAttribute> {

    public LcmDistrictAttributePart(ICompanyEntityPart parent, LcmDistrictAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getCompany().structureSalesUid;
    }

  }

  /**
   * Reads structureSalesUid as well, under the region attribute.
   */
  public static class LcmRegionAttributePart extends AbstractLcmCompanyColumnPartByAttribute<LcmRegionAttribute> {

    public LcmRegionAttributePart(ICompanyEntityPart parent, LcmRegionAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getCompany().structureSalesUid;
    }

  }

  /**
   * Boolean column telling whether the company has an advisor with the fieldsales uid marked as
   * spoc.
   */
  public static class LcmFSIsSpocAttributePart extends AbstractLcmCompanyColumnPartByAttribute<LcmFSIsSpocAttribute> {

    private final BsiXCompanyAdvisor_aliased m_companyAdvisor;

    public LcmFSIsSpocAttributePart(ICompanyEntityPart parent, LcmFSIsSpocAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
      m_companyAdvisor = new BsiXCompanyAdvisor_aliased(getBuilder().newAlias("ca"));
    }

    /**
     * CASE over EXISTS yields TRUE or FALSE and never null.
     */
    @Override
    protected CharSequence columnClause() {

      return QL.caseWhen()
          .when(
              QL.exists(
                  QL.select("1")
                      .from(
                          m_companyAdvisor.TABLE)
                      .where(
                          QL.eq(
                              m_companyAdvisor.companyKey,
                              getCompany().key),
                          QL.eq(
                              m_companyAdvisor.advisorUid,
                              getBuilder().getBinds().setUid(LcmAdvisorCodeType.FieldsalesCode.UID)),
                          QL.eq(
                              m_companyAdvisor.spoc,
                              QL.TRUE))),
              QL.TRUE)
          .otherwise(
              QL.FALSE);
    }

  }

  /**
   * KAM type of the company via getKamType, correlated on the parent company key.
   */
  public static class LcmCompanyKamTypeAttributePart extends AbstractLcmCompanyColumnPartByAttribute<LcmCompanyKamTypeAttribute> {

    /**
     * Field initializers run after the super constructor, so the builder is available; both
     * aliases go into all four branches of getKamType.
     */
    private BsiXExtJoinJoin_aliased m_ejj = new BsiXExtJoinJoin_aliased(getBuilder().newAlias("ejj"));
    private BsiXExtJoin_aliased m_ej = new BsiXExtJoin_aliased(getBuilder().newAlias("ej"));

    public LcmCompanyKamTypeAttributePart(ICompanyEntityPart parent, LcmCompanyKamTypeAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getKamType(getBuilder().getBinds(), m_ejj, m_ej, getCompany().key);
    }
  }

  public static class LcmCustomerCategoryAttributePart extends AbstractLcmCompanyColumnPartByAttribute<LcmCustomerCategoryAttribute> {

    public LcmCustomerCategoryAttributePart(ICompanyEntityPart parent, LcmCustomerCategoryAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      // Exposes customerCategoryUid of the parent company row.
      return getCompany().customerCategoryUid;
    }

  }

  public static class LcmVatWaiverAttributePart extends AbstractLcmCompanyColumnPartByAttribute<LcmVatWaiverAttribute> {

    public LcmVatWaiverAttributePart(ICompanyEntityPart parent, LcmVatWaiverAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      // Exposes vatWaiver of the parent company row.
      return getCompany().vatWaiver;
    }

  }

  /**
   * Company reached from a listing: the listing's joinKey is the company key.
   */
  public static class LcmListingToCompanyEntityPart extends AbstractCompanyEntityPart<ILcmListingEntityPart> implements ILcmListingToCompanyEntityPart {

    public LcmListingToCompanyEntityPart(ILcmListingEntityPart parent, LcmListingCompanyEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      return true;
    }

    @Override
    protected CharSequence tableClause() {
      return getCompany().TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return getParent().getLcmListing().joinKey;
    }

    /**
     * Key 0 is excluded, so a listing whose joinKey is 0 gets no company row even if a company
     * with key 0 exists.
     */
    @Override
    public ICondition joinConstraint() {
      return QL.and(
          QL.eq(
              getParent().getLcmListing().joinKey,
              getCompany().key),
          QL.ne(
              getCompany().key,
              "0"));
    }
  }

  /**
   * Company reached from a product in two steps: product customerJoinKey to a BsiXExtJoinJoin row
   * by extJoinKey, then that row's joinNr to the company key.
   */
  public static class LcmProductToCompanyEntityPart extends AbstractCompanyEntityPart<ILcmProductEntityPart> implements ILcmProductToCompanyEntityPart {

    private final BsiXExtJoinJoin_aliased m_ejj;

    public LcmProductToCompanyEntityPart(ILcmProductEntityPart parent, LcmProductCompanyEntity entity) {
      super(parent.getBuilder(), parent);
      m_ejj = new BsiXExtJoinJoin_aliased(getBuilder().newAlias("ejj"));
    }

    @Override
    public boolean isOneToMany() {
      return false;
    }

    @Override
    protected CharSequence tableClause() {
      return m_ejj.TABLE;
    }

    /**
     * Inherited joins come first, then the company table on key equal to ejj joinNr, using the
     * join type the caller chose.
     */
    @Override
    protected void additionalJoins(IContribution contrib, JoinType joinType) {
      super.additionalJoins(contrib, joinType);
      contrib
          .join(
              joinType,
              getCompany().TABLE,
              QL.eq(
                  getCompany().key,
                  m_ejj.joinNr));
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return getParent().getLcmProduct().customerJoinKey;
    }

    /**
     * The full extJoinKey is compared and no type id is tested here, unlike the contract and
     * receipt parts.
     */
    @Override
    public QL.ICondition joinConstraint() {
      return QL.eq(
          getParent().getLcmProduct().customerJoinKey,
          m_ejj.extJoinKey);
    }
  }

  /**
   * Company reached from a contract: customerJoinKey_key0 matches a BsiXExtJoinJoin row's key0,
   * both type ids are 108224, and the row's joinNr is the company key.
   */
  public static class LcmContractToCompanyEntityPart extends AbstractCompanyEntityPart<ILcmContractEntityPart> implements ILcmContractToCompanyEntityPart {

    private final BsiXExtJoinJoin_aliased m_ejj;

    public LcmContractToCompanyEntityPart(ILcmContractEntityPart parent, LcmContractCompanyEntity entity) {
      super(parent.getBuilder(), parent);
      m_ejj = new BsiXExtJoinJoin_aliased(getBuilder().newAlias("ejj"));
    }

    @Override
    public boolean isOneToMany() {
      return false;
    }

    @Override
    protected CharSequence tableClause() {
      return m_ejj.TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return getParent().getLcmContract().customerJoinKey_key0;
    }

    /**
     * The company join is added before the inherited joins here, whereas the product and receipt
     * parts call super first.
     */
    @Override
    protected void additionalJoins(IContribution contrib, JoinType joinType) {
      contrib
          .join(
              joinType,
              getCompany().TABLE,
              QL.eq(
                  getCompany().key,
                  m_ejj.joinNr));
      super.additionalJoins(contrib, joinType);
    }

    @Override
    public QL.ICondition joinConstraint() {
      return QL.and(
          QL.eq(
              getParent().getLcmContract().customerJoinKey_key0,
              m_ejj.extJoinKey_key0),
          QL.eq(
              getParent().getLcmContract().customerJoinKey_typeId,
              getBuilder().getBinds().setInteger(108224)),
          QL.eq(
              m_ejj.extJoinKey_typeId,
              getBuilder().getBinds().setInteger(108224)));
    }

  }

  /**
   * Invoice customer: invoice customerJoinKey equals ejj extJoinKey, the invoice's
   * customerJoinKey_typeId must be 108224, and ejj joinNr leads to the company.
   */
  public static class LcmInvoiceToCompanyEntityPart extends AbstractCompanyEntityPart<ILcmInvoiceEntityPart> implements ILcmInvoiceToCompanyEntityPart {

    private final BsiXExtJoinJoin_aliased m_ejj;

    public LcmInvoiceToCompanyEntityPart(ILcmInvoiceEntityPart parent, LcmInvoiceCompanyEntity entity) {
      super(parent.getBuilder(), parent);
      m_ejj = new BsiXExtJoinJoin_aliased(getBuilder().newAlias("ejj"));
    }

    @Override
    public boolean isOneToMany() {
      return false;
    }

    @Override
    protected CharSequence tableClause() {
      return m_ejj.TABLE;
    }

    @Override
    protected void additionalJoins(IContribution contrib, JoinType joinType) {
      contrib
          .join(
              joinType,
              getCompany().TABLE,
              QL.eq(
                  getCompany().key,
                  m_ejj.joinNr));
      super.additionalJoins(contrib, joinType);
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return getParent().getLcmInvoice().customerJoinKey;
    }

    @Override
    public QL.ICondition joinConstraint() {
      return QL.and(
          QL.eq(
              m_ejj.extJoinKey,
              getParent().getLcmInvoice().customerJoinKey),
          QL.eq(
              getParent().getLcmInvoice().customerJoinKey_typeId,
              getBuilder().getBinds().setInteger(108224)));
    }

  }

  /**
   * Direct join from an account statement: its customerKey_key0 is the company key when
   * customerKey_typeId is 318594.
   */
  public static class LcmAccountStatementToCompanyEntityPart extends AbstractCompanyEntityPart<ILcmAccountStatementEntityPart> implements ILcmAccountStatementToCompanyEntityPart {

    public LcmAccountStatementToCompanyEntityPart(ILcmAccountStatementEntityPart parent, LcmAccountStatementCompanyEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      return false;
    }

    @Override
    protected CharSequence tableClause() {
      return getCompany().TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return getParent().getAccountStatement().customerKey_key0;
    }

    @Override
    public ICondition joinConstraint() {
      return QL.and(
          QL.eq(
              getCompany().key,
              getParent().getAccountStatement().customerKey_key0),
          QL.eq(
              getParent().getAccountStatement().customerKey_typeId,
              getBuilder().getBinds().setInteger(318594)));
    }

  }

  /**
   * Billing company of an invoice: like LcmInvoiceToCompanyEntityPart but through billtoJoinKey
   * and billtoJoinKey_typeId; it shares the ILcmInvoiceToCompanyEntityPart interface.
   */
  public static class LcmInvoiceToBillingCompanyEntityPart extends AbstractCompanyEntityPart<ILcmInvoiceEntityPart> implements ILcmInvoiceToCompanyEntityPart {

    private final BsiXExtJoinJoin_aliased m_ejj;

    public LcmInvoiceToBillingCompanyEntityPart(ILcmInvoiceEntityPart parent, LcmInvoiceBillingCompanyEntity entity) {
      super(parent.getBuilder(), parent);
      m_ejj = new BsiXExtJoinJoin_aliased(getBuilder().newAlias("ejj"));
    }

    @Override
    public boolean isOneToMany() {
      return false;
    }

    @Override
    protected CharSequence tableClause() {
      return m_ejj.TABLE;
    }

    @Override
    protected void additionalJoins(IContribution contrib, JoinType joinType) {
      contrib
          .join(
              joinType,
              getCompany().TABLE,
              QL.eq(
                  getCompany().key,
                  m_ejj.joinNr));
      super.additionalJoins(contrib, joinType);
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return getParent().getLcmInvoice().billtoJoinKey;
    }

    @Override
    public QL.ICondition joinConstraint() {
      return QL.and(
          QL.eq(
              m_ejj.extJoinKey,
              getParent().getLcmInvoice().billtoJoinKey),
          QL.eq(
              getParent().getLcmInvoice().billtoJoinKey_typeId,
              getBuilder().getBinds().setInteger(108224)));
    }

  }

  /**
   * Company of a person through BsiCompanyPerson rows, keeping one row per person: the one to the
   * company with the highest key, or a row without company.
   */
  public static class LcmPersonToCompanyEntityPart extends AbstractCompanyEntityPart<PersonBuilderParts.IPersonEntityPart> implements ILcmPersonToCompanyEntityPart {

    private final BsiCompanyPerson_aliased m_companyPerson;

    public LcmPersonToCompanyEntityPart(IPersonEntityPart parent, LcmPersonCompanyEntity entity) {
      super(parent.getBuilder(), parent);
      m_companyPerson = new BsiCompanyPerson_aliased(getBuilder().newAlias("cp"));

    }

    @Override
    protected CharSequence tableClause() {
      return m_companyPerson.TABLE;
    }

    /**
     * The where condition is added in additionalJoins, before the inherited joins, so it applies
     * wherever this entity is joined.
     */
    @Override
    protected void additionalJoins(IContribution contrib, JoinType joinType) {
      // Left outer join, so a row without a company is kept and can meet the isNull branch below.
      contrib.leftOuterJoin(
          getCompany().TABLE,
          QL.eq(
              m_companyPerson.companyKey,
              getCompany().key));

      // The inner subquery uses the raw names BsiCompanyPerson, companyKey and personKey without
      // alias, so they resolve to that inner table while personKey is tied to the outer row.
      // Example: person 3 linked to companies 10 and 14 keeps only the row for 14.
      contrib.where(

          QL.or(

              QL.and(
                  // Wenn es ein Unternehmen gibt, dann soll sicher gestellt sein, dass es
                  // das Aktuelle ist, nicht der Ex-Arbeitgeber.
                  
                  // Ist eine Person aktuell bei mehreren Unternehmen zugeordnet, so gilt das aktuellste.
                  // Das ist der mit dem högsten Schlüssel unter all denen, die zur Person gehören.
                  
                  QL.not(QL.isNull(m_companyPerson.companyKey)),
                  QL.eq(
                      getCompany().key,
                      QL.select(
                          QL.max("companyKey"))
                          .from(
                              "BsiCompanyPerson")
                          .where(
                              QL.eq(
                                  "personKey",
                                  m_companyPerson.personKey)))),

              // Oder es findet überhaupt kein Unternehmen.

              QL.isNull(m_companyPerson.companyKey)));

      super.additionalJoins(contrib, joinType);
    }

    @Override
    public boolean isOneToMany() {
      return false;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return getParent().getPerson().key;
    }

    /**
     * Rows are matched to the parent person by personKey.
     */
    @Override
    public QL.ICondition joinConstraint() {
      return QL.eq(getParent().getPerson().key, m_companyPerson.personKey);
    }
  }

  /**
   * Company named on a complaint, excluding company key 0.
   */
  public static class LcmComplaintToCompanyEntityPart extends AbstractCompanyEntityPart<ILcmComplaintEntityPart> implements ILcmComplaintToCompanyEntityPart {

    public LcmComplaintToCompanyEntityPart(ILcmComplaintEntityPart parent, LcmComplaintCompanyEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      return false;
    }

    @Override
    protected CharSequence tableClause() {
      return getCompany().TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return getParent().getLcmComplaint().company;
    }

    @Override
    public ICondition joinConstraint() {
      return QL.and(
          QL.eq(getParent().getLcmComplaint().company, getCompany().key),
          QL.ne(getCompany().key, "0"));
    }

  }

  /**
   * Company of a receipt: receipt joinKey equals ejj extJoinKey, and the company join also needs
   * ejj type id 108224.
   */
  public static class LcmReceiptToCompanyEntityPart extends AbstractCompanyEntityPart<ILcmReceiptEntityPart> implements ILcmReceiptToCompanyEntityPart {

    private final BsiXExtJoinJoin_aliased m_ejj;

    public LcmReceiptToCompanyEntityPart(ILcmReceiptEntityPart parent, LcmReceiptCompanyEntity entity) {
      super(parent.getBuilder(), parent);
      m_ejj = new BsiXExtJoinJoin_aliased(getBuilder().newAlias("ejj"));
    }

    @Override
    public boolean isOneToMany() {
      return false;
    }

    @Override
    protected CharSequence tableClause() {
      return m_ejj.TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return getParent().getLcmReceipt().joinKey;
    }

    /**
     * The type-id test sits in the company join's condition rather than in joinConstraint;
     * inherited joins come first.
     */
    @Override
    protected void additionalJoins(IContribution contrib, JoinType joinType) {
      super.additionalJoins(contrib, joinType);
      contrib
          .join(
              joinType,
              getCompany().TABLE,
              QL.eq(
                  getCompany().key,
                  m_ejj.joinNr),
              QL.eq(
                  m_ejj.extJoinKey_typeId,
                  getBuilder().getBinds().setInteger(108224)));
    }

    @Override
    public QL.ICondition joinConstraint() {
      return QL.eq(
          m_ejj.extJoinKey,
          getParent().getLcmReceipt().joinKey);
    }
  }

  /**
   * Company of a case, read through the parent's case alias viewed as BsiXCase_aliased, excluding
   * company key 0.
   */
  public static class CaseToCompanyEntityPart extends AbstractCompanyEntityPart<ICaseEntityPart> implements ICaseToCompanyEntityPart {

    private final BsiXCase_aliased m_case;

    public CaseToCompanyEntityPart(ICaseEntityPart parent, CaseCompanyEntity entity) {
      super(parent.getBuilder(), parent);
      // Wraps the parent's existing alias, so companyKey is read from the case row already in the
      // query.
      m_case = new BsiXCase_aliased(getParent().getCase().ALIAS);
    }

    @Override
    public boolean isOneToMany() {
      return false;
    }

    @Override
    protected CharSequence tableClause() {
      return getCompany().TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return m_case.companyKey;
    }

    @Override
    public ICondition joinConstraint() {
      return QL.and(QL.ne(m_case.companyKey, "0"), QL.eq(m_case.companyKey, getCompany().key));
    }
  }

  /**
   * Company named as the lead's customerCompanyKey, excluding 0.
   */
  public static class LcmLeadToCompanyEntityPart extends AbstractCompanyEntityPart<LcmLeadBuilderParts.ILcmLeadEntityPart> implements ILcmLeadToCompanyEntityPart {

    public LcmLeadToCompanyEntityPart(ILcmLeadEntityPart parent, LcmLeadCompanyEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      return false;
    }

    @Override
    protected CharSequence tableClause() {
      return getCompany().TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return getParent().getLcmLead().customerCompanyKey;
    }

    @Override
    public QL.ICondition joinConstraint() {
      return QL.and(QL.eq(getParent().getLcmLead().customerCompanyKey, getCompany().key), QL.ne(getParent().getLcmLead().customerCompanyKey, "0"));
    }
  }


  /**
   * Collection's extCompanyKey matched to ejj key0 with type id 108224, ejj joinNr leading to the
   * company; rows whose extCompanyKey equals QL.NULL_KEY are excluded.
   */
  public static class LcmCollectionToCompanyEntityPart extends AbstractCompanyEntityPart<LcmCollectionBuilderParts.ILcmCollectionEntityPart> implements ILcmCollectionToCompanyEntityPart {

    private final BsiXExtJoinJoin_aliased m_ejj;

    public LcmCollectionToCompanyEntityPart(ILcmCollectionEntityPart parent, LcmCollectionCompanyEntity entity) {
      super(parent.getBuilder(), parent);
      m_ejj = new BsiXExtJoinJoin_aliased(getBuilder().newAlias("ejj"));
    }

    @Override
    public boolean isOneToMany() {
      return false;
    }

    @Override
    protected CharSequence tableClause() {
      return m_ejj.TABLE;
    }

    @Override
    protected void additionalJoins(IContribution contrib, JoinType joinType) {
      contrib
          .join(
              joinType,
              getCompany().TABLE,
              QL.eq(
                  getCompany().key,
                  m_ejj.joinNr));
      super.additionalJoins(contrib, joinType);
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return getParent().getLcmCollection().extCompanyKey;
    }

    @Override
    public QL.ICondition joinConstraint() {
      return QL.and(
          QL.eq(
              getParent().getLcmCollection().extCompanyKey,
              m_ejj.extJoinKey_key0),
          QL.eq(
              m_ejj.extJoinKey_typeId,
              getBuilder().getBinds().setInteger(108224)),
          QL.ne(
              getParent().getLcmCollection().extCompanyKey,
              QL.NULL_KEY));
    }
  }

  /**
   * The offer's customerKey_key0 is the company key; 0 is excluded.
   */
  public static class LcmOfferToCompanyEntityPart extends AbstractCompanyEntityPart<LcmOfferBuilderParts.ILcmOfferEntityPart> implements ILcmOfferToCompanyEntityPart {

    public LcmOfferToCompanyEntityPart(LcmOfferBuilderParts.ILcmOfferEntityPart parent, LcmOfferCompanyEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      return false;
    }

    @Override
    protected CharSequence tableClause() {
      return getCompany().TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return getParent().getLcmOffer().customerKey_key0;
    }

    @Override
    public QL.ICondition joinConstraint() {
      return QL.and(
          QL.eq(
              getParent().getLcmOffer().customerKey_key0, getCompany().key),
          QL.ne(getParent().getLcmOffer().customerKey_key0, "0"));
    }
  }


  /**
   * Same join chain and conditions as LcmContractToCompanyEntityPart, bound to the
   * customer-company entity and its own interface.
   */
  public static class LcmContractToCustomerCompanyEntityPart extends AbstractCompanyEntityPart<ILcmContractEntityPart> implements ILcmContractToCustomerCompanyEntityPart {

    private final BsiXExtJoinJoin_aliased m_ejj;

    public LcmContractToCustomerCompanyEntityPart(ILcmContractEntityPart parent, LcmContractToCustomerCompanyEntity entity) {
      super(parent.getBuilder(), parent);
      m_ejj = new BsiXExtJoinJoin_aliased(getBuilder().newAlias("ejj"));
    }

    @Override
    public boolean isOneToMany() {
      return false;
    }

    @Override
    protected CharSequence tableClause() {
      return m_ejj.TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return getParent().getLcmContract().customerJoinKey_key0;
    }

    @Override
    protected void additionalJoins(IContribution contrib, JoinType joinType) {
      contrib
          .join(
              joinType,
              getCompany().TABLE,
              QL.eq(
                  getCompany().key,
                  m_ejj.joinNr));
      super.additionalJoins(contrib, joinType);
    }

    @Override
    public QL.ICondition joinConstraint() {
      return QL.and(
          QL.eq(
              getParent().getLcmContract().customerJoinKey_key0,
              m_ejj.extJoinKey_key0),
          QL.eq(
              getParent().getLcmContract().customerJoinKey_typeId,
              getBuilder().getBinds().setInteger(108224)),
          QL.eq(
              m_ejj.extJoinKey_typeId,
              getBuilder().getBinds().setInteger(108224)));
    }

  }

  /**
   * Billing company of a contract joined directly: billtoJoinKey of the contract data equals the
   * company key, with no BsiXExtJoinJoin step and no type id test.
   */
  public static class LcmContractToBillingCompanyEntityPart extends AbstractCompanyEntityPart<ILcmContractEntityPart> implements ILcmContractToBillingCompanyEntityPart {

    public LcmContractToBillingCompanyEntityPart(ILcmContractEntityPart parent, LcmContractToBillingCompanyEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      return false;
    }

    @Override
    protected CharSequence tableClause() {
      return getCompany().TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return getParent().getLcmContractData().billtoJoinKey;
    }

    @Override
    public ICondition joinConstraint() {
      return QL.eq(
          getParent().getLcmContractData().billtoJoinKey,
          getCompany().key);
    }
  }

  /**
   * Company recommended in a communication: the parent's communication alias is viewed as
   * BsiXCommunication_aliased, and recommendedCompanyKey must equal the company key and differ
   * from 0.
   */
  public static class CommunicationToRecommendedCompanyEntityPart extends AbstractCompanyEntityPart<CommunicationBuilderParts.ICommunicationEntityPart>
      implements ICommunicationToRecommendedCompanyEntityPart {

    private final BsiXCommunication_aliased m_communication;

    public CommunicationToRecommendedCompanyEntityPart(ICommunicationEntityPart parent, LcmCommunicationToRecommendedCompanyEntity entity) {
      super(parent.getBuilder(), parent);
      m_communication = new BsiXCommunication_aliased(getParent().getCommunication().ALIAS);
    }

    @Override
    public boolean isOneToMany() {
      return false;
    }

    @Override
    protected CharSequence tableClause() {
      return getCompany().TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return m_communication.recommendedCompanyKey;
    }

    @Override
    public ICondition joinConstraint() {
      return QL.and(
          QL.eq(
              m_communication.recommendedCompanyKey,
              getCompany().key),
          QL.ne(
              getCompany().key,
              "0"));
    }
  }

  /**
   * Companies for which a user is responsible in fieldsales: from the user it joins
   * BsiCompanyAdvisor rows with the fieldsales advisor uid and keeps those whose advisor user has
   * a structure-sales row naming the parent user as user, leader or director.
   */
  public static class LcmResponsibleFieldsalesUserToCompanyEntityPart extends CompanyBuilderParts.AbstractCompanyEntityPart<UserBuilderParts.IUserEntityPart> implements ILcmResponsibleFieldsalesUserToCompanyEntityPart {
    private final BsiXStructureSales_aliased m_structureSales;
    private final BsiCompanyAdvisor_aliased m_companyAdvisor;

    public LcmResponsibleFieldsalesUserToCompanyEntityPart(UserBuilderParts.IUserEntityPart parent, LcmCompanyDataModelItems.LcmResponsibleFieldsalesUserToCompanyEntity entity) {
      super(parent.getBuilder(), parent);
      m_structureSales = new BsiXStructureSales_aliased(getParent().getBuilder().newAlias("ss"));
      m_companyAdvisor = new BsiCompanyAdvisor_aliased(getParent().getBuilder().newAlias("ca"));
    }

    @Override
    public boolean isOneToMany() {
      return true;
    }

    @Override
    protected CharSequence tableClause() {
      return m_companyAdvisor.TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return null;
    }

    /**
     * Inherited joins first, then the company by the advisor row's companyKey.
     */
    @Override
    protected void additionalJoins(IContribution contrib, JoinType joinType) {
      super.additionalJoins(contrib, joinType);
      contrib
          .join(
              joinType,
              getCompany().TABLE,
              QL.eq(
                  m_companyAdvisor.companyKey,
                  getCompany().key));
    }

    @Override
    public QL.ICondition joinConstraint() {
      // The IN list is built as the text userKey, leader, director, so the parent user key is
      // compared with all three columns of one structure row. Example: if user U is leader on the
      // structure row of advisor A, U reaches every company where A is fieldsales advisor.
      return QL.and(
          QL.eq(
              m_companyAdvisor.advisorUid,
              getBuilder().getBinds().setUid(LcmAdvisorCodeType.FieldsalesCode.UID)),
          QL.exists(

              QL.select("1")
                  .from(
                      m_structureSales.TABLE)
                  .where(
                      QL.eq(
                          m_structureSales.userKey,
                          m_companyAdvisor.advisorUserKey),
                      QL.in(
                          getParent().getUser().key,
                          new StringBuilder(m_structureSales.userKey)
                              .append(", ")
                              .append(m_structureSales.leader)
                              .append(", ")
                              .append(m_structureSales.director)
                              .toString()))));
    }
  }

  /**
   * Current company of a duplicate report: currentJoinNr equals the company key.
   */
  public static class LcmDuplicateReportToCurrentCompanyEntityPart extends CompanyBuilderParts.AbstractCompanyEntityPart<LcmDuplicateReportBuilderParts.ILcmDuplicateReportEntityPart> implements ILcmDuplicateReportToCurrentCompanyEntityPart {

    public LcmDuplicateReportToCurrentCompanyEntityPart(LcmDuplicateReportBuilderParts.ILcmDuplicateReportEntityPart parent, LcmDuplicateReportToCurrentCompanyEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      return false;
    }

    @Override
    protected CharSequence tableClause() {
      return getCompany().TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return getParent().getLcmDuplicateReport().currentJoinNr;
    }

    @Override
    public QL.ICondition joinConstraint() {
      return QL.eq(
          getCompany().key,
          getParent().getLcmDuplicateReport().currentJoinNr);
    }

  }

  /**
   * Target company of a duplicate report: targetJoinNr equals the company key.
   */
  public static class LcmDuplicateReportToTargetCompanyEntityPart extends CompanyBuilderParts.AbstractCompanyEntityPart<LcmDuplicateReportBuilderParts.ILcmDuplicateReportEntityPart> implements ILcmDuplicateReportToTargetCompanyEntityPart {

    public LcmDuplicateReportToTargetCompanyEntityPart(LcmDuplicateReportBuilderParts.ILcmDuplicateReportEntityPart parent, LcmDuplicateReportToTargetCompanyEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      return false;
    }

    @Override
    protected CharSequence tableClause() {
      return getCompany().TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return getParent().getLcmDuplicateReport().targetJoinNr;
    }

    @Override
    public QL.ICondition joinConstraint() {
      return QL.eq(
          getCompany().key,
          getParent().getLcmDuplicateReport().targetJoinNr);
    }

  }

  /**
   * All behaviour comes from AbstractLcmExistsAttributePart; this class only fixes the parent type
   * and the exists attribute.
   */
  public static class CompanyToLcmCompanySearchExistsAttributePart extends AbstractLcmExistsAttributePart<ICompanyToLcmCompanySearchEntityPart, CompanyToLcmCompanySearchExistsAttribute> {

    public CompanyToLcmCompanySearchExistsAttributePart(ICompanyToLcmCompanySearchEntityPart parent, CompanyToLcmCompanySearchExistsAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }
  }

  /**
   * Same as the exists part, bound to the missing attribute instead.
   */
  public static class CompanyToLcmCompanySearchMissingAttributePart extends AbstractLcmExistsAttributePart<ICompanyToLcmCompanySearchEntityPart, CompanyToLcmCompanySearchMissingAttribute> {

    public CompanyToLcmCompanySearchMissingAttributePart(ICompanyToLcmCompanySearchEntityPart parent, CompanyToLcmCompanySearchMissingAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }
  }

  /**
   * Each interface below only combines IJoinedEntityPart for one parent type with
   * ICompanyEntityPart, so its implementation acts both as a join from that parent and as a
   * company part for further attributes.
   */
  public interface ILcmListingToCompanyEntityPart extends IJoinedEntityPart<ILcmListingEntityPart>, ICompanyEntityPart {
  }

  public interface ILcmProductToCompanyEntityPart extends IJoinedEntityPart<ILcmProductEntityPart>, ICompanyEntityPart {
  }

  public interface ILcmContractToCompanyEntityPart extends IJoinedEntityPart<ILcmContractEntityPart>, ICompanyEntityPart {
  }

  public interface ILcmContractToCustomerCompanyEntityPart extends IJoinedEntityPart<ILcmContractEntityPart>, ICompanyEntityPart {
  }

  public interface ILcmContractToBillingCompanyEntityPart extends IJoinedEntityPart<ILcmContractEntityPart>, ICompanyEntityPart {
  }

  public interface ILcmInvoiceToCompanyEntityPart extends IJoinedEntityPart<ILcmInvoiceEntityPart>, ICompanyEntityPart {
  }

  public interface ILcmAccountStatementToCompanyEntityPart extends IJoinedEntityPart<ILcmAccountStatementEntityPart>, ICompanyEntityPart {
  }

  public interface ILcmPersonToCompanyEntityPart extends IJoinedEntityPart<IPersonEntityPart>, ICompanyEntityPart {
  }

  public interface ILcmLeadToCompanyEntityPart extends IJoinedEntityPart<LcmLeadBuilderParts.ILcmLeadEntityPart>, ICompanyEntityPart {
  }

  public interface ILcmComplaintToCompanyEntityPart extends IJoinedEntityPart<ILcmComplaintEntityPart>, ICompanyEntityPart {
  }

  public interface ICaseToCompanyEntityPart extends IJoinedEntityPart<ICaseEntityPart>, ICompanyEntityPart {
  }


  public interface ICommunicationToRecommendedCompanyEntityPart extends IJoinedEntityPart<ICommunicationEntityPart>, ICompanyEntityPart {
  }

  public interface ILcmCollectionToCompanyEntityPart extends IJoinedEntityPart<ILcmCollectionEntityPart>, ICompanyEntityPart {
  }



  public interface ILcmOfferToCompanyEntityPart extends IJoinedEntityPart<ILcmOfferEntityPart>, ICompanyEntityPart {
  }

  public interface ILcmReceiptToCompanyEntityPart extends IJoinedEntityPart<ILcmReceiptEntityPart>, ICompanyEntityPart {
  }

  public interface ILcmResponsibleFieldsalesUserToCompanyEntityPart extends IJoinedEntityPart<UserBuilderParts.IUserEntityPart>, ICompanyEntityPart {
  }

  public interface ILcmDuplicateReportToCurrentCompanyEntityPart extends IJoinedEntityPart<ILcmDuplicateReportEntityPart>, ICompanyEntityPart {
  }

  public interface ILcmDuplicateReportToTargetCompanyEntityPart extends IJoinedEntityPart<ILcmDuplicateReportEntityPart>, ICompanyEntityPart {
  }

  /**
   * Implemented by CompanyToLcmCompanySearchEntityPart; the exists and missing attribute parts
   * take it as their parent type.
   */
  public interface ICompanyToLcmCompanySearchEntityPart extends IJoinedEntityPart<ICompanyEntityPart>, ICompanyEntityPart {
  }
}
