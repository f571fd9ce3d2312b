/*
 * Server-side company service that adds complex-number lookups, extra form fields, structure and
 * budgeting queries, lock handling and advisor maintenance to the inherited company service.
 * Company keys are found in two ways: by complex number, following the complex history table from
 * old to new numbers until a company exists, or by external join rows. Both paths end in
 * loadCompanyIdentification, which reads the company entity. Form loads and stores let the
 * superclass run first and then copy the extra fields between BsiXCompany and LcmCompanyFormData.
 * Each query creates its own LcmBinds, which collects bind values while the QL expression is built
 * and then applies them to the created SQL query.
 */
package ch.local.crm.server.company;

import ch.local.crm.server.advisor.BsiXCompanyAdvisor_aliased;
import ch.local.crm.server.budgeting.BsiXBudgetingCompany_aliased;
import ch.local.crm.server.budgeting.BsiXBudgetingPotential_aliased;
import ch.local.crm.server.budgeting.BsiXUcBudgetingPeriod_aliased;
import ch.local.crm.server.external.join.ILcmExtJoinBaseService;
import ch.local.crm.server.interfaces.samba.ILcmSambaReintegrationService;
import ch.local.crm.server.legalentity.LcmLegalEntityBuilderParts;
import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXAddress_aliased;
import ch.local.crm.server.persistence.orm.BsiXCity_aliased;
import ch.local.crm.server.persistence.orm.BsiXCompany;
import ch.local.crm.server.persistence.orm.BsiXCompanyVariety_aliased;
import ch.local.crm.server.persistence.orm.BsiXCompany_aliased;
import ch.local.crm.server.persistence.orm.BsiXComplexHistory_aliased;
import ch.local.crm.server.persistence.orm.BsiXCustomerQuadrant;
import ch.local.crm.server.persistence.orm.BsiXExtJoinJoin_aliased;
import ch.local.crm.server.precomputedcustomerdata.BsiXPrecomputedCustomerData_aliased;
import ch.local.crm.shared.budgeting.AbstractBudgetingGroupBoxData;
import ch.local.crm.shared.company.LcmCompanyFormData;
import ch.local.crm.shared.core.configuration.code.LcmChangeCodeType;
import ch.local.crm.shared.legalentity.LcmCustomerQuadrantKey;
import ch.local.crm.shared.legalentity.codetype.LcmAdvisoryStatusCodeType;
import ch.local.crm.shared.novis.ILcmNovisActionBaseService;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.address.BsiDefaultAddressView_aliased;
import com.drasavo.crm.server.core.company.BsiCompany;
import com.drasavo.crm.server.core.company.BsiCompanyChange;
import com.drasavo.crm.server.core.company.CompanyBaseService;
import com.drasavo.crm.server.core.company.person.BsiCompanyPerson_aliased;
import com.drasavo.crm.server.core.company.relation.BsiCompanyCompany_aliased;
import com.drasavo.crm.server.core.configuration.text.BsiGlobalText_aliased;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.company.CompanyFormData;
import com.drasavo.crm.shared.core.company.CompanyFormParam;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.math.BigDecimal;
import java.security.AccessController;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.security.auth.Subject;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.scout.commons.BooleanUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.ql.impl.ConditionalExpressionBuilder;
import org.eclipse.scout.rt.persistence.TableBeanDataResultTransformer;
import org.eclipse.scout.rt.server.ServerJob;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.SERVICES;
import org.hibernate.transform.ResultTransformer;

/**
 * The priority value ranks this registration among other implementations of the same service
 * interface.
 */
@Priority(2000)
public class LcmCompanyBaseService extends CompanyBaseService implements ILcmCompanyBaseService { // NOSONAR

  /**
   * Used to log failed category updates as errors and to log advisor update and delete counts at
   * debug level.
   */
  private final static IScoutLogger LOG = ScoutLogManager.getLogger(LcmCompanyBaseService.class);

  @Override
  public LcmCompanyIdentification getCompanyKey(String complexNo) {
    // A null complex number fails fast with NullPointerException, while an unknown one yields
    // null, because both the history walk and loadCompanyIdentification return null when nothing
    // matches.
    if (complexNo == null) {
      throw new NullPointerException("ComplexNo required");
    }
    return loadCompanyIdentification(findCompanyKeyRecursive(complexNo));
  }

  /**
   * Starts the history walk with an empty set of visited complex numbers.
   */
  protected CompanyKey findCompanyKeyRecursive(String complexNo) {
    return findCompanyKeyRecursive(complexNo, new HashSet<String>());
  }

  /**
   * Tries a direct match first; only when no company carries the number does it look in the
   * history for the distinct newer number this one was replaced by, and then recurse with it.
   * Example: A has no company, the history maps A to B, B has no company, B maps to C, and C has a
   * company, so the result is C's key. If the history leads back to a visited number, that number
   * is excluded by the NOT IN condition, so the walk ends with null. More than one distinct
   * follow-up number makes uniqueResult fail.
   */
  protected CompanyKey findCompanyKeyRecursive(String complexNo, Set<String> loopDetection) {
    CompanyKey companyKey = findCompanyKeyByComplexNo(complexNo);
    // a complexNo already processed in current follow up is a loop: stop recursive call
    if (companyKey == null && !loopDetection.contains(complexNo)) {
      // The number is added before the query runs, so the NOT IN condition also excludes it, on
      // top of the old-not-equal-new condition.
      loopDetection.add(complexNo);
      LcmBinds b = new LcmBinds();
      BsiXComplexHistory_aliased ch = new BsiXComplexHistory_aliased("ch");
      String followupComplexNo = b.applyQueryParameters(JPA.createSQL92Query(String.class,
          QL.selectDistinct(ch.newComplexNo)
              .from(ch.TABLE)
              .where(// newComplexNo has not been processed in current follow up
                  QL.not(QL.in(ch.newComplexNo, b.setList(loopDetection, String.class))),
                  // newComplexNo is a follow up
                  QL.ne(ch.oldComplexNo, ch.newComplexNo),
                  // current complexNo is associated to new one
                  QL.eq(ch.oldComplexNo, b.setString(complexNo)),
                  // new complex No not null
                  QL.isNotNull(ch.newComplexNo))))
          .uniqueResult();
      // A null or blank follow-up ends the chain, and the method returns null.
      if (StringUtility.hasText(followupComplexNo)) { // complexNo has been recreated
        companyKey = findCompanyKeyRecursive(followupComplexNo, loopDetection);
      }
    }
    return companyKey;
  }

  /**
   * Exact match on the complex number; no match gives null, and more than one company with the
   * same number makes uniqueResult fail.
   */
  protected CompanyKey findCompanyKeyByComplexNo(String complexNo) {
    BsiXCompany_aliased c = new BsiXCompany_aliased("c");
    LcmBinds b = new LcmBinds();
    return b.applyQueryParameters(JPA.createSQL92Query(CompanyKey.class,
        QL.select(c.key)
            .from(c.TABLE)
            .where(QL.eq(c.complexNo, b.setString(complexNo)))))
        .uniqueResult();
  }

  @Override
  public void loadFlat(CompanyFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    // The superclass fills the base fields first; the cast below requires the caller to pass
    // LcmCompanyFormData.
    super.loadFlat(param, abstractFormData);
    LcmCompanyFormData formData = (LcmCompanyFormData) abstractFormData;
    loadCustomerQuadrant(param.getCompanyKey(), formData);
    loadCompanyStatus(param.getCompanyKey(), formData);
  }

  /**
   * Subclasses may overwrite to provide and individual load of the customer quadrant.
   *
   * @param companyKey
   * @param formData
   */
  protected void loadCustomerQuadrant(CompanyKey companyKey, LcmCompanyFormData formData) {
    // The quadrant row is keyed by a key derived from the company key; when no row exists the form
    // field is left untouched.
    BsiXCustomerQuadrant customerQuadrant = JPA.get(BsiXCustomerQuadrant.class, LcmCustomerQuadrantKey.createEx(companyKey));
    if (customerQuadrant != null) {
      formData.getCustomerQuadrant().setValue(customerQuadrant.getCustomerQuadrantUid());
    }
  }

  /**
   * Subclasses may overwrite to provide and individual load of the company status.
   *
   * @param companyKey
   * @param formData
   * @throws ProcessingException
   */
  protected void loadCompanyStatus(CompanyKey companyKey, LcmCompanyFormData formData) throws ProcessingException {
    LcmBinds b = new LcmBinds();
    BsiXPrecomputedCustomerData_aliased pcd = new BsiXPrecomputedCustomerData_aliased("pcd");
    // Unlike the quadrant, a missing precomputed row sets the status field to null, because
    // uniqueResult returns null and the value is assigned unconditionally.
    Uid companyStatusUid = b.applyQueryParameters(JPA.createSQL92Query(Uid.class,
        QL.select(pcd.companyStatus)
            .from(pcd.TABLE)
            .where(QL.eq(pcd.key, b.setCompanyKey(companyKey)))))
        .uniqueResult();
    formData.getCompanyStatus().setValue(companyStatusUid);
  }

  /**
   * Resolves the company through external join rows: the join type id must be the fixed value
   * 108224, and key0 must be among the external keys that LcmLegalEntityBuilderParts builds for
   * the number and the given interfaces. More than one matching row makes uniqueResult fail.
   */
  @Override
  public LcmCompanyIdentification getCompanyKey(String companyNo, Set<Uid> interfaceUids) {
    if (companyNo == null) {
      throw new NullPointerException("CompanyNo required");
    }
    LcmBinds b = new LcmBinds();
    BsiXExtJoinJoin_aliased ejj = new BsiXExtJoinJoin_aliased("ejj");
    CompanyKey s = b.applyQueryParameters(JPA.createSQL92Query(CompanyKey.class,
        QL.select(ejj.joinKey)
            .from(ejj.TABLE)
            .where(
                QL.eq(ejj.extJoinKey_typeId, b.setInteger(108224)),
                QL.in(ejj.extJoinKey_key0, LcmLegalEntityBuilderParts.getExtJoinKeysForInterfaceExpression(companyNo, CompanyKey.DESCRIPTOR, interfaceUids, b)))))
        .uniqueResult();
    return loadCompanyIdentification(s);
  }

  @Override
  public String getComplexNo(CompanyKey companyKey) {
    // A null key yields an empty string, but an existing key without a company row still yields
    // null from the query.
    if (companyKey == null) {
      return "";
    }
    LcmBinds b = new LcmBinds();
    BsiXCompany_aliased c = new BsiXCompany_aliased("c");
    return b.applyQueryParameters(JPA.createSQL92Query(String.class,
        QL.select(c.complexNo)
            .from(c.TABLE)
            .where(QL.eq(c.key, b.setCompanyKey(companyKey)))))
        .uniqueResult();
  }

  /**
   * Shared last step of both key lookups. A null key or a missing entity gives null; otherwise the
   * result carries the key together with the company number and complex number read from the
   * entity.
   */
  protected LcmCompanyIdentification loadCompanyIdentification(CompanyKey companyKey) {
    if (companyKey == null) {
      return null;
    }
    BsiXCompany company = JPA.get(BsiXCompany.class, companyKey);
    if (company != null) {
      LcmCompanyIdentification result = new LcmCompanyIdentification();
      result.setCompanyKey(companyKey);
      result.setCompanyNo(company.getCompanyNo());
      result.setComplexNo(company.getComplexNo());
      return result;
    }
    return null;
  }

  @Override
  public Uid getCompanyVariety(CompanyKey companyKey) {
    // Uses string-based table and column names; a company without a variety row gives null.
    LcmBinds b = new LcmBinds();
    return b.applyQueryParameters(JPA.createSQL92Query(Uid.class,
        QL.select("varietyUid")
            .from("BsiXCompanyVariety")
            .where(QL.eq("companyKey", b.setCompanyKey(companyKey)))))
        .uniqueResult();
  }

  @Override
  public void create(AbstractFormData abstractFormData) throws ProcessingException {
    // The superclass persists the company and puts its key into the form data, and that key is
    // then used to reload the entity.
    super.create(abstractFormData);
    LcmCompanyFormData formData = (LcmCompanyFormData) abstractFormData;
    BsiXCompany bsiXCompany = JPA.get(BsiXCompany.class, ((LcmCompanyFormData) abstractFormData).getCompanyKey());
    // The new complex number is the next sequence value converted to a string. It is copied back
    // into the form data so the caller sees the assigned number.
    bsiXCompany.setComplexNo(String.valueOf(JPA.generateSequenceNextValue("BSI_X_COMPLEX_NO_SEQ")));
    formData.setComplexNo(bsiXCompany.getComplexNo());
  }

  @Override
  public Uid getLanguageUid(String companyNo) {
    // Null or empty company numbers give null without querying.
    if (StringUtility.isNullOrEmpty(companyNo)) {
      return null;
    }
    // This raw condition limits the inner select to one join row, so the equality compares the
    // company key with a single value even when the number appears in several join rows.
    ConditionalExpressionBuilder row1 = new ConditionalExpressionBuilder("ROWNUM = 1");
    LcmBinds b = new LcmBinds();
    return b.applyQueryParameters(JPA.createSQL92Query(Uid.class,
        QL.select("languageUid")
            .from("BsiXCompany")
            .where(QL.eq("key",
                QL.select("joinNr")
                    .from("BsiXExtJoinJoin")
                    .where(QL.eq("joinNo", b.setString(companyNo)), row1)))))
        .uniqueResult();
  }

  /**
   * Returns one entry per company in the local structure of the given company, built by
   * LcmCompanyInStructureResultTransformer. The branches are combined with UNION, so a company
   * reached by several branches appears once. A company that has no relation rows at all yields an
   * empty list, because even the "itself" branch selects only when the key occurs in a relation
   * row.
   */
  @Override
  public List<LcmCompanyInStructure> getCompaniesInStructure(CompanyKey companyKey) {
    // All union branches and subqueries register the same company key again, so each use gets its
    // own bind.
    LcmBinds b = new LcmBinds();
    BsiXCompany_aliased c = new BsiXCompany_aliased("c");
    BsiXCompanyVariety_aliased v = new BsiXCompanyVariety_aliased("v");
    // The address, PO box text, city and variety are outer-joined, so companies without them still
    // appear, with null columns.
    BsiDefaultAddressView_aliased da = new BsiDefaultAddressView_aliased("da");
    BsiGlobalText_aliased gt = new BsiGlobalText_aliased("gt");
    BsiXAddress_aliased pa = new BsiXAddress_aliased("pa");
    BsiXCity_aliased ci = new BsiXCity_aliased("ci");
    // Two aliases of the relation table are needed because the nested parent subqueries must not
    // share the alias of the surrounding union branch.
    BsiCompanyCompany_aliased cc = new BsiCompanyCompany_aliased("cc");
    BsiCompanyCompany_aliased cc2 = new BsiCompanyCompany_aliased("cc2");
    // @formatter:off
    /* Query Explanation
     * current company itself, its parents and its children,
     * the parents of its parents
     * and, if it has no children of its own, the children of its parents
     */
    List<LcmCompanyInStructure> result = b.applyQueryParameters(JPA.createSQL92Query(LcmCompanyInStructure.class,
        // Select
        QL.select(
            c.key,
            c.companyNo,
            v.varietyUid,
            c.name1,
            c.name2,
            c.name3,
            pa.postalAdditionalLine1,
            pa.postalDisplayStreet,
            gt.text,
            pa.postalPoBoxText,
            ci.zipCode,
            ci.city,
            da.phone)
            // Join
            .from(c.TABLE)
            .leftOuterJoinImplicit(c.joinDefaultAddressView, da.ALIAS)
            .leftOuterJoinImplicit(da.joinPostalAddress, pa.ALIAS)
            .leftOuterJoinImplicit(pa.joinPostalPoBoxGlobalText, gt.ALIAS)
            .leftOuterJoinImplicit(pa.joinCity, ci.ALIAS)
            .leftOuterJoin(v.TABLE,
                // on
                QL.eq(c.key, v.companyKey))
            // Where
            .where(QL.in(c.key,
                // parents of current company
                QL.select(cc.groupCompanyKey)
                    .from(cc.TABLE)
                    .where(QL.eq(cc.companyKey, b.setCompanyKey(companyKey)))
                    // children of current company
                    .unionSelect(cc.companyKey)
                    .from(cc.TABLE)
                    .where(QL.eq(cc.groupCompanyKey, b.setCompanyKey(companyKey)))
                    // current company itself
                    .unionSelect(b.setCompanyKey(companyKey))
                    .from(cc.TABLE)
                    .where(QL.in(b.setCompanyKey(companyKey), cc.companyKey + "," + cc.groupCompanyKey))
                    // parents of the parents of current company
                    .unionSelect(cc.groupCompanyKey)
                    .from(cc.TABLE)
                    .where(QL.in(cc.companyKey,
                        // parents of current company
                        QL.select(cc2.groupCompanyKey)
                            .from(cc2.TABLE)
                            .where(QL.eq(cc2.companyKey, b.setCompanyKey(companyKey)))))
                    // children of the parents of current company, if current company has no children
                    .unionSelect(cc.companyKey)
                    .from(cc.TABLE)
                    .where(
                        QL.in(cc.groupCompanyKey,
                            // parents of current company
                            QL.select(cc2.groupCompanyKey)
                                .from(cc2.TABLE)
                                .where(
                                    QL.eq(cc2.companyKey, b.setCompanyKey(companyKey)),
                                    QL.not(QL.exists(QL.select(b.setInteger(1)).from("BsiCompanyCompany")
                                        .where(QL.eq(b.setCompanyKey(companyKey), "groupCompanyKey")))))))))))
        .setResultTransformer(new LcmCompanyInStructureResultTransformer())
        .list();
      // @formatter:on
    return result;
  }

  @Override
  protected void fromEntityBeanToFormData(BsiCompany company, CompanyFormData formData) {
    // Both casts require the entity to be a BsiXCompany and the form data an LcmCompanyFormData.
    // The source system is fetched from ILcmExtJoinBaseService by company key, which means one
    // extra service call per load.
    super.fromEntityBeanToFormData(company, formData);
    BsiXCompany lcmCompany = (BsiXCompany) company;
    LcmCompanyFormData lcmFormData = (LcmCompanyFormData) formData;
    lcmFormData.getSalesRegion().setValue(lcmCompany.getSalesRegionUid());
    lcmFormData.getLocked().setValue(lcmCompany.isLocked());
    lcmFormData.getAdvisoryStatus().setValue(lcmCompany.getAdvisoryStatusUid());
    lcmFormData.getStructureSales().setValue(lcmCompany.getStructureSalesUid());
    lcmFormData.getNogaCode().setValue(lcmCompany.getNogaCodeUid());
    lcmFormData.setComplexNo(lcmCompany.getComplexNo());
    lcmFormData.setSourceSystem(SERVICES.getService(ILcmExtJoinBaseService.class).getMasterSourceSystemUid(lcmCompany.getKey()));
    lcmFormData.getCustomerCategory().setValue(lcmCompany.getCustomerCategoryUid());
    lcmFormData.getVatWaiver().setValue(lcmCompany.isVatWaiver());
  }

  @Override
  protected void fromFormDataToEntityBean(CompanyFormData formData, BsiCompany company) {
    // The superclass copies the base fields first. A null locked value is stored as false through
    // BooleanUtility.nvl, while the VAT waiver value is passed on as it is. Finally
    // ILcmExtJoinBaseService copies its own part of the form data into the entity.
    super.fromFormDataToEntityBean(formData, company);
    BsiXCompany lcmCompany = (BsiXCompany) company;
    LcmCompanyFormData lcmFormData = (LcmCompanyFormData) formData;
    lcmCompany.setSalesRegionUid(lcmFormData.getSalesRegion().getValue());
    lcmCompany.setLocked(BooleanUtility.nvl(lcmFormData.getLocked().getValue()));
    lcmCompany.setAdvisoryStatusUid(lcmFormData.getAdvisoryStatus().getValue());
    lcmCompany.setNogaCodeUid(lcmFormData.getNogaCode().getValue());
    lcmCompany.setStructureSalesUid(lcmFormData.getStructureSales().getValue());
    lcmCompany.setCustomerCategoryUid(lcmFormData.getCustomerCategory().getValue());
    lcmCompany.setVatWaiver(lcmFormData.getVatWaiver().getValue());
    SERVICES.getService(ILcmExtJoinBaseService.class).fromCompanyFormDataToCompanyEntityBean(lcmCompany, lcmFormData);
  }

  @Override
  public void loadBudgetingTable(AbstractBudgetingGroupBoxData budgetingBoxData, CompanyKey companyKey) throws ProcessingException {
    LcmBinds b = new LcmBinds();
    BsiXUcBudgetingPeriod_aliased p = new BsiXUcBudgetingPeriod_aliased("bper");
    BsiXBudgetingPotential_aliased ap = new BsiXBudgetingPotential_aliased("bpod");
    BsiXBudgetingCompany_aliased cp = new BsiXBudgetingCompany_aliased("bc");

    // Selects one row per budgeting period; the rows are written into the box data's budgeting
    // table by TableBeanDataResultTransformer, not returned. The turnover target is expirationSum
    // × (growth + 100) / 100; for example, 200000 with a 5 growth target gives 200000 × 105 / 100
    // = 210000. The company budget join refers to the potential columns, so it only matches where
    // a potential row exists for that period and company. Periods without one keep null target
    // values.
    b.applyQueryParameters(JPA.createSQL92Query(QL.select(
        QL.col(p.key, "budgetingPeriodUid"),
        QL.col(cp.referenceDate, "fromDate"),
        QL.col(cp.effectiveGrowthTarget, "growthTarget"),
        QL.col(QL.divideDec(QL.multiplyDec(ap.expirationSum, QL.plusDec(cp.effectiveGrowthTarget, b.setBigDecimal(BigDecimal.valueOf(100)))),
            b.setBigDecimal(BigDecimal.valueOf(100)))
            , "turnoverTarget"))
        .from(p.TABLE)
        .leftOuterJoin(ap.TABLE,
            QL.eq(ap.budgetingPeriodUid, p.key),
            QL.eq(ap.companyKey, b.setCompanyKey(companyKey)))
        .leftOuterJoin(cp.TABLE,
            QL.eq(cp.budgetingPeriodUid, ap.budgetingPeriodUid),
            QL.eq(cp.companyKey, ap.companyKey))))
        .setResultTransformer(new TableBeanDataResultTransformer(budgetingBoxData.getBudgetingTable()))
        .list();
  }

  @Override
  public void prepareCreate(CompanyFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    // New companies default to being advised by field sales and to having no VAT waiver.
    super.prepareCreate(param, abstractFormData);
    LcmCompanyFormData formData = (LcmCompanyFormData) abstractFormData;
    formData.getAdvisoryStatus().setValue(LcmAdvisoryStatusCodeType.AdvisedByFieldsalesCode.UID);
    formData.getVatWaiver().setValue(false);
  }

  /**
   * Maps each positional result row of getCompaniesInStructure to an LcmCompanyInStructure. The
   * indexes 0 to 12 must follow the select column order there, so adding or reordering columns
   * means changing both places.
   */
  private static class LcmCompanyInStructureResultTransformer implements ResultTransformer {
    private static final long serialVersionUID = 1L;

    @Override
    @SuppressWarnings("rawtypes")
    public List transformList(List list) {
      // The list is passed through unchanged, since each row was already converted in
      // transformTuple.
      return list;
    }

    @Override
    public Object transformTuple(Object[] o, String[] aliases) {

      LcmCompanyInStructure companyInStructure = new LcmCompanyInStructure();
      companyInStructure.setCompanyKey(TypeCastUtility.castValue(o[0], CompanyKey.class));
      companyInStructure.setCompanyNo(TypeCastUtility.castValue(o[1], String.class));
      companyInStructure.setVarietyUid(TypeCastUtility.castValue(o[2], Uid.class));
      // The three name columns are kept as an array in the order name1, name2, name3.
      companyInStructure.setName(new String[]{
          TypeCastUtility.castValue(o[3], String.class),
          TypeCastUtility.castValue(o[4], String.class),
          TypeCastUtility.castValue(o[5], String.class)
      });
      companyInStructure.setAdditionalLine1(TypeCastUtility.castValue(o[6], String.class));
      companyInStructure.setStreet(TypeCastUtility.castValue(o[7], String.class));
      // The PO box global text and the PO box text are joined into one display value with a space
      // between them.
      companyInStructure.setPobox(StringUtility.join(" ",
          TypeCastUtility.castValue(o[8], String.class),
          TypeCastUtility.castValue(o[9], String.class)));
      companyInStructure.setZipCode(TypeCastUtility.castValue(o[10], String.class));
      companyInStructure.setCity(TypeCastUtility.castValue(o[11], String.class));
      companyInStructure.setPhone(TypeCastUtility.castValue(o[12], String.class));
      return companyInStructure;
    }
  }

  /**
   * Toggles the lock flag: it reads the current flag (so the company must exist), inverts it, and
   * applies it through handleLockChange. It then records a change history row with the Locked or
   * Unlocked code, the current session user and the current time.
   */
  @Override
  public void handleLockChangeWithHistoryEntry(CompanyKey companyKey) throws ProcessingException {
    BsiXCompany company = JPA.get(BsiXCompany.class, companyKey);
    boolean newLockStatus = !company.isLocked();
    handleLockChange(companyKey, newLockStatus);

    // create history item
    BsiCompanyChange bean = ServerDomainRegistry.newJPAEntity(BsiCompanyChange.class);
    // The new status, not the old one, chooses the code: locking records LockedCode and unlocking
    // records UnlockedCode.
    Uid changeTypeUid = newLockStatus ? LcmChangeCodeType.LockedCode.UID : LcmChangeCodeType.UnlockedCode.UID;
    bean.setChangeUid(changeTypeUid);
    // Marks the history row as a single-field change rather than a snapshot of the complete form
    // data.
    bean.setCompleteFormdata(false);
    bean.setChangeUserKey(AbstractCoreServerSession.get().getUserKey());
    bean.setEvtChange(new Date());
    bean.setItemKey(companyKey);
    JPA.persist(bean);

  }

  @Override
  public void handleLockChange(CompanyKey companyKey, boolean newLockStatus) throws ProcessingException {
    // The external services are told first; if one of them throws, this method never writes the
    // entity's lock flag.
    SERVICES.getService(ILcmSambaReintegrationService.class).updateSambaLocking(companyKey, newLockStatus);
    SERVICES.getService(ILcmNovisActionBaseService.class).updateDsmpLockFlag(companyKey, newLockStatus);
    updateLockStatusOnCompany(companyKey, newLockStatus);
  }

  private void updateLockStatusOnCompany(CompanyKey companyKey, boolean newLockStatus) {
    // Reloads the entity and writes only the lock flag back with persistOrOverwrite.
    BsiXCompany company = JPA.get(BsiXCompany.class, companyKey);
    company.setLocked(newLockStatus);
    JPA.persistOrOverwrite(company);
  }

  public void checkCompanyNo(String companyNo, CompanyKey companyKey) throws ProcessingException {
    // check disabled
  }

  /**
   * Looks up a company by complex number and, when a person key is given, narrows the match to
   * companies linked to that person. No match gives null; more than one match makes uniqueResult
   * fail.
   */
  @Override
  public CompanyKey getCompanyKey(String complexNo, PersonKey personKey) {
    LcmBinds b = new LcmBinds();
    BsiXCompany_aliased c = new BsiXCompany_aliased("C");
    BsiCompanyPerson_aliased cp = new BsiCompanyPerson_aliased("CP");
    IContribution unq = QL.select(c.key)
        .from(c.TABLE)
        .where(QL.eq(c.complexNo, b.setString(complexNo)))
        .toContribution();
    // Adds a second condition to the existing contribution before it is turned into SQL text
    // below.
    if (personKey != null) {
      unq.where(QL.in(c.key,
          QL.select(cp.companyKey)
              .from(cp.TABLE)
              .where(QL.eq(cp.personKey, b.setPersonKey(personKey)))));
    }
    return b.applyQueryParameters(JPA.createSQL92Query(CompanyKey.class,
        unq.toString()))
        .uniqueResult();
  }

  public void checkCompanyShortName(String shortName, CompanyKey companyKey) throws ProcessingException {
    // check disabled
  }

  @Override
  public void updateCustomerCategory(CompanyKey[] companyKeys, Uid customerCategoryUid) throws ProcessingException {
    // A null key array or null category makes the call do nothing; keys without a company row are
    // skipped silently.
    if (companyKeys == null || customerCategoryUid == null) {
      return;
    }
    List<BsiXCompany> companyList = new ArrayList<>();
    for (CompanyKey companyKey : companyKeys) {
      BsiXCompany company = JPA.get(BsiXCompany.class, companyKey);
      if (company != null) {
        companyList.add(company);
      }
    }
    List<String> errorMessages = new ArrayList<>();

    // Each company runs in its own ServerJob with the current session and subject, so one failure
    // does not undo the updates that already succeeded for other companies.
    for (BsiXCompany company : companyList) {
      // each update runs in its own transaction, so a failing samba update does not affect the other companies
      final ServerJob nestedTransaction = new ServerJob("lock company", AbstractCoreServerSession.get(), Subject.getSubject(AccessController.getContext())) {
        @Override
        protected IStatus runTransaction(IProgressMonitor monitor) throws Exception {
          company.setCustomerCategoryUid(customerCategoryUid);
          SERVICES.getService(ILcmSambaReintegrationService.class).updateCustomerCategory(company);
          return Status.OK_STATUS;
        }
      };
      // runNow runs the job immediately and returns its status. An ERROR status is logged and its
      // exception message collected, and the loop then continues with the next company; other
      // severities are not treated as failures.
      final IStatus status = nestedTransaction.runNow(null);
      if (status != null && status.getSeverity() == IStatus.ERROR) {
        final Throwable t = status.getException();

        LOG.error(status.getMessage(), t);
        errorMessages.add(t.getMessage());
      }
    }
    // After all companies are processed, failures are reported together in one VetoException. For
    // example, two failures produce the header text followed by each message on its own line.
    if (!errorMessages.isEmpty()) {
      final String lineSeparator = System.getProperty("line.separator");
      final String message = TEXTS.get("SambaErrorUpdatingCategoryOnFollowingCustomers");
      final StringBuilder sb = new StringBuilder(message);
      for (final String error : errorMessages) {
        sb.append(lineSeparator);
        sb.append(error);
      }
      throw new VetoException(TEXTS.get("ErrorUpdatingCategory"), sb.toString());
    }
  }

  @Override
  public int replaceOfficeWorkSpocAdvisorInAllCompanies(UserKey oldAdvisor, UserKey newAdvisor) throws ProcessingException {
    BsiXCompanyAdvisor_aliased ca = new BsiXCompanyAdvisor_aliased("ca");
    LcmBinds b = new LcmBinds();
    // Bulk update on the advisor table: only rows of the old advisor with spoc set to 1 get the
    // new advisor. The returned count is 0 when none match.
    int updatedRecords = b.applyQueryParameters(JPA.createSQL92Query(
        QL.update(ca.TABLE)
            .set(ca.advisorUserKey, b.setUserKey(newAdvisor))
            .where(QL.eq(ca.advisorUserKey, b.setUserKey(oldAdvisor)),
                QL.eq(ca.spoc, b.setInteger(1))))).executeUpdate();
    LOG.debug("Updated " + updatedRecords + " records replacing old advisor_user_nr " + oldAdvisor.unwrap() +
        " with new advisor_user_nr " + newAdvisor.unwrap() + " in Table BSI_COMPANY_ADVISOR.");
    return updatedRecords;
  }

  @Override
  public int deleteOfficeWorkSpocAdvisorFromAllCompanies(UserKey advisor) throws ProcessingException {
    BsiXCompanyAdvisor_aliased ca = new BsiXCompanyAdvisor_aliased("ca");
    LcmBinds b = new LcmBinds();
    // Bulk delete of the advisor's rows with spoc set to 1; rows of the same advisor with another
    // spoc value remain, and the number of deleted rows is returned.
    int deletedRecords = b.applyQueryParameters(JPA.createSQL92Query(
        QL.deleteFrom(ca.TABLE)
            .where(QL.eq(ca.advisorUserKey, b.setUserKey(advisor)),QL.eq(ca.spoc, b.setInteger(1))))).executeUpdate();
    LOG.debug("Deleted " + deletedRecords + " records for advisor_user_nr: " +
        advisor.unwrap() + " from Table BSI_COMPANY_ADVISOR.");
    return deletedRecords;
  }
}
