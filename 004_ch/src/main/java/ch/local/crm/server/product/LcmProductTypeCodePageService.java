/*
 * Lists the product type codes below one parent for a table page. A nested query class builds a
 * select over the code table, left-joined to the product type extension for VAT and price. The
 * service method creates a fresh query from the page parameter for each call and runs it with the
 * given form data and custom columns. The query keeps the parameter, the product type alias and
 * the root code entity part as state set once in its constructor.
 */
package ch.local.crm.server.product;

import ch.local.crm.shared.product.ILcmProductTypeCodePageService;
import ch.local.crm.shared.product.LcmProductTypeCodeTablePageData;
import ch.local.crm.shared.product.LcmProductTypeCodeTablePageParam;
import ch.local.crm.shared.product.LcmProductTypeCodeType;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.configuration.code.CodeBuilderParts;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQuery;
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

public class LcmProductTypeCodePageService extends AbstractService implements ILcmProductTypeCodePageService {

  protected static class LcmProductTypeCodePageQuery extends AbstractTablePageQuery<LcmProductTypeCodeTablePageData> {

    private final LcmProductTypeCodeTablePageParam m_param;
    /**
     * Product type extension table under the alias "ucPt", created from the same builder as the
     * root entity part so that both belong to one query.
     */
    private final BsiXUcProducttype_aliased m_ucProductType;
    private final CodeBuilderParts.ICodeEntityPart m_entityPart;

    public LcmProductTypeCodePageQuery(LcmProductTypeCodeTablePageParam param) {
      m_param = param;
      m_ucProductType = new BsiXUcProducttype_aliased(getBuilder().newAlias("ucPt"));
      // Root code entity; getCode and the FROM clause both take the code table from this part.
      m_entityPart = getBuilder().newRootEntityPart(CodeBuilderParts.ICodeEntityPart.class);
    }

    public LcmProductTypeCodeTablePageParam getParam() {
      return m_param;
    }

    @Override
    public CodeBuilderParts.ICodeEntityPart getRootEntityPart() {
      return m_entityPart;
    }

    public BsiUc_aliased getCode() {
      return getRootEntityPart().getCode();
    }

    public BsiXUcProducttype_aliased getUcProductType() {
      return m_ucProductType;
    }

    /**
     * Read rights on codes are checked once for the current partition, not per row. A failed check
     * raises a VetoException with a localized text rather than returning an empty result.
     */
    public void checkPermissions() throws ProcessingException {
      if (!CoreAccess.quickCheck(ReadCodePermission.class, PartitionUid.get())) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    public IContribution createQueryContribution() throws ProcessingException {
      // The name column is resolved in the language of the current session, bound as a uid. The
      // left outer join keeps codes that have no product type row, which then show null VAT and
      // price. Rows are limited to this code type and to codes whose parent matches the parent uid
      // of the parameter.
      return QL.select(QL.col(getCode().key, "codeUid"),
          QL.col(getCode().builtin, "protected"),
          QL.col(bsiutl_.ucText(getCode().key, getBinds().setUid(AbstractCoreServerSession.get().getLanguageUid())), "name"),
          QL.col(getUcProductType().vat, "vat"),
          QL.col(getUcProductType().price, "price"),
          QL.col(getCode().extKey, "extKey"),
          QL.col(getCode().sortcode, "orderBy"),
          QL.col(getCode().active, "active"))
          .from(getRootEntityPart().getCode().TABLE)
          .leftOuterJoin(getUcProductType().TABLE, QL.eq(getUcProductType().key, getCode().key))
          // 108580 is the code type id of the product types
          .where(QL.eq(getCode().codeType, LcmProductTypeCodeType.ID),
              QL.eq(getCode().parentUid, getBinds().setUid(getParam().getParentUid())))
          .toContribution();
    }
  }

  /**
   * Each call builds a new query, because the parameter and aliases are fixed per query instance.
   */
  public AbstractTablePageData getProductTypeCodeTableData(LcmProductTypeCodeTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    LcmProductTypeCodePageQuery pageQuery = new LcmProductTypeCodePageQuery(param);
    return pageQuery.execute(formData, customColumns);
  }

}
