// Stand-in for the host platform's CompanyBuilderParts: the query builder parts of the company domain: the company entity part others join to, the root company part and the parts of the company search (own, name, address, keywords, segmentation).
package com.drasavo.crm.server.core.company;

import com.drasavo.crm.server.core.address.BsiAddress_aliased;
import com.drasavo.crm.server.core.address.BsiCity_aliased;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByAttribute;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByField;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByForm;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.common.qb.QueryBuilderUtility;
import com.drasavo.crm.server.core.domain.RowLevelUtility;
import com.drasavo.crm.shared.core.company.CompanyDataModelItems;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.company.CompanySearchFormData;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;

public final class CompanyBuilderParts {

  private CompanyBuilderParts() {
  }

  /**
   * An entity part over the company table (BsiCompany).
   */
  public interface ICompanyEntityPart extends IEntityPart {

    BsiCompany_aliased getCompany();
  }

  /**
   * Base of the company entity parts: the company table under a new alias of the builder; subclasses join it
   * to their parent part.
   */
  public abstract static class AbstractCompanyEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements ICompanyEntityPart {
    private final BsiCompany_aliased m_company;

    protected AbstractCompanyEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
      m_company = new BsiCompany_aliased(getBuilder().newAlias("c"));
    }

    @Override
    public BsiCompany_aliased getCompany() {
      return m_company;
    }

    @Override
    public String getPrimaryAttribute() {
      return m_company.key;
    }

    @Override
    protected CharSequence tableClause() {
      return m_company.TABLE;
    }
  }

  /**
   * The company as root of a company search.
   */
  public static class CompanyEntityPart extends AbstractCompanyEntityPart<IEntityPart> {

    public CompanyEntityPart(IQueryBuilder builder) {
      super(builder, null);
    }
  }

  /**
   * "Own companies only": the companies the current user is responsible for.
   */
  public static class CompanyOwnFieldPart extends AbstractColumnPartByField<ICompanyEntityPart, CompanySearchFormData.Own> {

    public CompanyOwnFieldPart(ICompanyEntityPart parent, CompanySearchFormData.Own data) {
      super(parent, data, 0);
    }

    @Override
    protected CharSequence columnClause() {
      return null;
    }

    @Override
    public IContribution createConstraints() {
      if (!Boolean.TRUE.equals(getData().getValue())) {
        return null;
      }
      return QL.contribution().where(RowLevelUtility.helper().ownCompanyCondition(getParent().getCompany().key));
    }
  }

  /**
   * The company name contains the text.
   */
  public static class CompanyNameFieldPart extends AbstractColumnPartByField<ICompanyEntityPart, CompanySearchFormData.CompanyName> {

    public CompanyNameFieldPart(ICompanyEntityPart parent, CompanySearchFormData.CompanyName data) {
      super(parent, data, 1);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCompany().displayName;
    }
  }

  /**
   * Zip code and city (starting with the texts) of one of the company's addresses.
   */
  public static class AddressFormPart extends AbstractColumnPartByForm<ICompanyEntityPart, CompanySearchFormData> {

    public AddressFormPart(ICompanyEntityPart parent, CompanySearchFormData data) {
      super(parent, data);
    }

    @Override
    public IContribution createConstraints() {
      String zipCode = getData().getZipCode().getValue();
      String city = getData().getCity().getValue();
      if ((zipCode == null || zipCode.isEmpty()) && (city == null || city.isEmpty())) {
        return null;
      }
      BsiAddress_aliased a = new BsiAddress_aliased(getBuilder().newAlias("a"));
      BsiCity_aliased ci = new BsiCity_aliased(getBuilder().newAlias("ci"));
      return QL.contribution().where(QL.exists(QL.select("1").from(a.TABLE).join(ci.TABLE, QL.eq(ci.key, a.cityKey)).where(
          QL.eq(a.itemKey_key0, getParent().getCompany().key),
          QL.eq(a.itemKey_typeId, getBuilder().getBinds().setLong(CompanyKey.DESCRIPTOR.getKeyId())),
          zipCode == null || zipCode.isEmpty() ? null : QL.like(ci.zipCode, getBuilder().getBinds().setString(QueryBuilderUtility.toLikePattern(zipCode) + "%")),
          city == null || city.isEmpty() ? null : QL.like(QL.upper(ci.city), QL.upper(getBuilder().getBinds().setString(QueryBuilderUtility.toLikePattern(city) + "%"))))));
    }
  }

  /**
   * The company's text contains the keywords.
   */
  public static class CompanyKeywordsFieldPart extends AbstractColumnPartByField<ICompanyEntityPart, CompanySearchFormData.Keywords> {

    public CompanyKeywordsFieldPart(ICompanyEntityPart parent, CompanySearchFormData.Keywords data) {
      super(parent, data, 1);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCompany().textLob;
    }
  }

  /**
   * The segmentations of the company (one-to-many): the constraint holds when one of them matches.
   */
  public static class CompanySegmentationAttributePart extends AbstractColumnPartByAttribute<ICompanyEntityPart, CompanyDataModelItems.CompanySegmentationAttribute> {
    private final BsiCompanySegmentation_aliased m_segmentation;

    public CompanySegmentationAttributePart(ICompanyEntityPart parent, CompanyDataModelItems.CompanySegmentationAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
      m_segmentation = new BsiCompanySegmentation_aliased(getBuilder().newAlias("cs"));
    }

    @Override
    public boolean isOneToMany() {
      return true;
    }

    @Override
    protected CharSequence columnClause() {
      return m_segmentation.segmentationUid;
    }

    @Override
    public IContribution createColumns() {
      return QL.contribution().select(QL.select(QL.min(columnClause())).from(m_segmentation.TABLE).where(QL.eq(m_segmentation.companyKey, getParent().getPrimaryAttribute())),
          getAlias(), org.eclipse.scout.ql.AggregationType.NOT_AGGREGATED, getParent().getPrimaryAttribute());
    }

    @Override
    public IContribution createConstraints() {
      CharSequence condition = defaultConstraintClause(columnClause());
      if (condition == null) {
        return QL.contribution();
      }
      return QL.contribution().where(QL.exists(QL.select("1").from(m_segmentation.TABLE).where(QL.eq(m_segmentation.companyKey, getParent().getPrimaryAttribute()), condition)));
    }
  }
}
