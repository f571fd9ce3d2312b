/*
 * Serves the table page that lists sales-structure codes under one parent code.
 * LcmStructureSalesBaseQuery selects from the code table joined with BsiXStructureSales, filtered
 * to the sales code type and the parent uid from the page parameter.
 * LcmStructureSalesCodeTablePageQuery wraps that base query and adds two columns listing
 * substitution names. getStructureSalesCodeTableData builds the base query through an overridable
 * factory, wraps it, and executes it with the form data and any custom columns.
 */
package ch.local.crm.server.sales;

import ch.local.crm.server.common.ql.LcmQL;
import ch.local.crm.shared.sales.ILcmStructureSalesCodePageService;
import ch.local.crm.shared.sales.LcmStructureSalesCodeType;
import ch.local.crm.shared.sales.LcmStructureSalesPageParam;
import ch.local.crm.shared.sales.LcmStructureSalesTablePageData;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.configuration.code.CodeBuilderParts;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageBaseQuery;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQueryWrapper;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.user.BsiUserSubstitute_aliased;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.code.ReadCodePermission;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.AbstractService;

public class LcmStructureSalesCodePageService extends AbstractService implements ILcmStructureSalesCodePageService {

  protected static class LcmStructureSalesBaseQuery extends AbstractTablePageBaseQuery<LcmStructureSalesTablePageData> {
    private final LcmStructureSalesPageParam m_param;
    private final CodeBuilderParts.ICodeEntityPart m_entityPart;
    private final BsiXStructureSales_aliased m_salesStructure;

    public LcmStructureSalesBaseQuery(LcmStructureSalesPageParam param) {
      // The alias comes from the query builder, so it cannot clash with other aliases in the same
      // statement.
      m_salesStructure = new BsiXStructureSales_aliased(getBuilder().newAlias("sales"));
      m_param = param;
      // The root entity part owns the code table alias returned by getCode().
      m_entityPart = getBuilder().newRootEntityPart(CodeBuilderParts.ICodeEntityPart.class);

    }

    public LcmStructureSalesPageParam getParam() {
      return m_param;
    }

    /**
     * The override re-declares the method in this package, which lets
     * LcmStructureSalesCodeTablePageQuery call it on the base query.
     */
    @Override
    protected void enableRowLevelConstraintForTableAlias(String tableAlias, boolean on) {
      super.enableRowLevelConstraintForTableAlias(tableAlias, on);
    }

    public void checkPermissions() throws ProcessingException {
      // Reading the page requires ReadCodePermission for the current partition; otherwise the
      // request is vetoed.
      if (!CoreAccess.quickCheck(ReadCodePermission.class, PartitionUid.get())) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    public IContribution createQueryContribution() throws ProcessingException {
      // The name is resolved in the session language and active is evaluated for the current
      // partition. valueDecimal is selected twice under two column names. Only direct children of
      // the parameter's parent uid are listed.
      QL.ISelectStatement statement = QL.select(

          QL.col(getCode().key, "codeUid"),
          QL.col(getCode().builtin, "protected"),
          QL.col(bsiutl_.ucText(getCode().key, getBinds().setUid(AbstractCoreServerSession.get().getLanguageUid())), "name"),
          QL.col(getCode().text, "description"),
          QL.col(getCode().sortcode, "orderBy"),
          QL.col(getCode().extKey, "extKey"),
          QL.col(getCode().valueDecimal, "calcValue"),
          QL.col(getCode().valueDecimal, "valueNumberSmart"),
          QL.col(getCode().valueUid, "calcSmart"),
          QL.col(bsiutl_.ucActive(getCode().key, getBinds().setUid(PartitionUid.get())), "active"),
          QL.col(getSalesStructure().userKey, "responsible"))
          .from(getCode().TABLE)
          .join(getSalesStructure().TABLE, QL.eq(getCode().key, getSalesStructure().key)).where(
              QL.eq(getCode().codeType, getBinds().setLong(LcmStructureSalesCodeType.ID)),
              QL.eq(getCode().parentUid, getBinds().setUid(getParam().getParentUid())));

      return statement.toContribution();
    }

    @Override
    public CodeBuilderParts.ICodeEntityPart getRootEntityPart() {
      return m_entityPart;
    }

    public BsiXStructureSales_aliased getSalesStructure() {
      return m_salesStructure;
    }

    public BsiUc_aliased getCode() {
      return getRootEntityPart().getCode();
    }
  }

  public AbstractTablePageData getStructureSalesCodeTableData(LcmStructureSalesPageParam pageParam, AbstractFormData abstractFormData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    // The base query comes from execCreateLcmStructureSalesBaseQuery, so a subclass can supply its
    // own base query.
    LcmStructureSalesCodeTablePageQuery pageQuery = new LcmStructureSalesCodeTablePageQuery(execCreateLcmStructureSalesBaseQuery(pageParam));

    return pageQuery.execute(abstractFormData, customColumns);
  }

  protected static class LcmStructureSalesCodeTablePageQuery extends AbstractTablePageQueryWrapper<LcmStructureSalesTablePageData, LcmStructureSalesBaseQuery> {
    public LcmStructureSalesCodeTablePageQuery(LcmStructureSalesBaseQuery tablePageBaseQuery) {
      super(tablePageBaseQuery);
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      super.adaptContribution(contrib);
      // add the substitutions (substitutedBy, substituteOf)
      BsiPerson_aliased p = new BsiPerson_aliased(getBuilder().newAlias("p"));
      BsiUserSubstitute_aliased sub = new BsiUserSubstitute_aliased(getBuilder().newAlias("sub"));
      BsiXStructureSales_aliased sales = getTablePageBaseQuery().getSalesStructure();

      // Row-level constraints are turned off for the substitute alias, so the substitution lists
      // are not narrowed by them.
      getTablePageBaseQuery().enableRowLevelConstraintForTableAlias(sub.ALIAS, false);
      // substitutedBy aggregates the names of the persons who substitute the code's user. Each
      // name is first name, a space and last name, joined with ", " and passed p.lastName as the
      // ordering argument.
      contrib.select(QL.col(QL.select(LcmQL.listagg(LcmQL.concat(p.firstName, "' '", p.lastName), p.lastName, ", ")).from(sales.TABLE)
          .join(sub.TABLE, QL.eq(sales.userKey, sub.userKey))
          .join(p.TABLE, QL.eq(p.key, sub.substituteUserKey))
          .where(QL.eq(sales.key, getTablePageBaseQuery().getCode().key)),
          "substitutedBy"));
      // substituteOf reverses the join and lists the persons whom the code's user substitutes.
      contrib.select(QL.col(QL.select(LcmQL.listagg(LcmQL.concat(p.firstName, "' '", p.lastName), p.lastName, ", ")).from(sales.TABLE)
          .join(sub.TABLE, QL.eq(sales.userKey, sub.substituteUserKey))
          .join(p.TABLE, QL.eq(p.key, sub.userKey))
          .where(QL.eq(sales.key, getTablePageBaseQuery().getCode().key)),
          "substituteOf"));
    }

  }

  /**
   * This is a protected factory hook; overriding it changes the base query that every table load
   * uses.
   */
  protected LcmStructureSalesBaseQuery execCreateLcmStructureSalesBaseQuery(LcmStructureSalesPageParam param) {
    return new LcmStructureSalesBaseQuery(param);
  }
}
