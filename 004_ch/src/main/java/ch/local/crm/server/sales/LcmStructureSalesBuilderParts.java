/*
 * Supplies the query-builder parts that let composer searches reach the sales structure table and
 * filter on its columns. One abstract entity part owns a freshly aliased sales structure table;
 * the concrete subclasses differ only in how they attach to a parent: none for the root part,
 * many-to-one from a company, distribution area or tour by its structure reference, and
 * one-to-many from a user by the responsible user key. The attribute parts read one column each
 * from whatever sales structure entity part is their parent, through the shared interface that
 * exposes the aliased table.
 */
package ch.local.crm.server.sales;

import ch.local.crm.server.directory.distributionarea.LcmDistributionAreaBuilderParts;
import ch.local.crm.server.persistence.orm.BsiXCompany_aliased;
import ch.local.crm.server.tour.LcmTourBuilderParts;
import ch.local.crm.shared.sales.LcmStructureSalesDataModelItems;

import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByAttribute;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IJoinedEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.company.CompanyBuilderParts;
import com.drasavo.crm.server.core.user.UserBuilderParts;

import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;

public class LcmStructureSalesBuilderParts {

  /**
   * Only the nested types are used; the holder is never instantiated.
   */
  private LcmStructureSalesBuilderParts() {
  }

  /**
   * Shared base: each instance selects from its own alias of the sales structure table and uses
   * its key as the primary attribute.
   */
  public static abstract class AbstractLcmStructureSalesEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements ILcmStructureSalesEntityPart {

    /**
     * Field initializers run after the superclass constructor has completed, so newAlias is called
     * only once the part has been constructed with its builder; each part gets its own alias,
     * which keeps two joins to this table apart in one query.
     */
    private final BsiXStructureSales_aliased m_structureSales = new BsiXStructureSales_aliased(getBuilder().newAlias("sfs"));

    protected AbstractLcmStructureSalesEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
    }

    @Override
    public BsiXStructureSales_aliased getLcmStructureSales() {
      return m_structureSales;
    }

    @Override
    protected CharSequence tableClause() {
      return m_structureSales.TABLE;
    }

    @Override
    public String getPrimaryAttribute() {
      return m_structureSales.key;
    }

  }

  /**
   * Root part for searches that start at the sales structure itself.
   */
  public static class LcmStructureSalesBuilderPart extends AbstractLcmStructureSalesEntityPart<IEntityPart> implements ILcmStructureSalesEntityPart {

    public LcmStructureSalesBuilderPart(IQueryBuilder builder, LcmStructureSalesDataModelItems.LcmStructureSalesEntity parent) {
      // Passes null as parent, so this part is joined to nothing; the entity argument is not used.
      super(builder, null);
    }

    @Override
    protected CharSequence tableClause() {
      return getLcmStructureSales().TABLE;
    }

  }

  /**
   * Joins a company to its single sales structure node through the company's structure reference.
   */
  public static class CompanyToLcmStructureSalesEntityPart extends AbstractLcmStructureSalesEntityPart<CompanyBuilderParts.ICompanyEntityPart> implements ICompanyToLcmStructureSalesEntityPart {
    private final BsiXCompany_aliased m_company;

    public CompanyToLcmStructureSalesEntityPart(CompanyBuilderParts.ICompanyEntityPart parent, LcmStructureSalesDataModelItems.CompanyToLcmStructureSalesEntity entity) {
      super(parent.getBuilder(), parent);
      // Reuses the parent company's alias, so the join columns name the table the parent already
      // selects from.
      m_company = new BsiXCompany_aliased(parent.getCompany().ALIAS);
    }

    /**
     * False, so the builder can use manyToOneJoinAttribute as the link instead of a one-to-many
     * condition.
     */
    @Override
    public boolean isOneToMany() {
      return false;
    }

    public BsiXCompany_aliased getCompany() {
      return m_company;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return getCompany().structureSalesUid;
    }

    @Override
    public QL.ICondition joinConstraint() {
      // Matches the company's structure reference to this part's structure key.
      return QL.eq(getCompany().structureSalesUid, getLcmStructureSales().key);
    }

  }

  /**
   * Same many-to-one pattern as the company join, but reads the structure reference from the
   * parent's distribution area table.
   */
  public static class LcmDistributionAreaToLcmStructureSalesEntityPart extends AbstractLcmStructureSalesEntityPart<LcmDistributionAreaBuilderParts.ILcmDistributionAreaEntityPart> implements ILcmDistributionAreaToLcmStructureSalesEntityPart {

    public LcmDistributionAreaToLcmStructureSalesEntityPart(LcmDistributionAreaBuilderParts.ILcmDistributionAreaEntityPart parent, LcmStructureSalesDataModelItems.LcmDistributionAreaLcmStructureSalesEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      return false;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return getParent().getUcDistributionArea().structureSalesUid;
    }

    @Override
    public QL.ICondition joinConstraint() {
      return QL.eq(getParent().getUcDistributionArea().structureSalesUid, getLcmStructureSales().key);
    }
  }

  /**
   * Same many-to-one pattern, reading the structure reference from the parent's tour table.
   */
  public static class LcmTourToLcmStructureSalesEntityPart extends AbstractLcmStructureSalesEntityPart<LcmTourBuilderParts.ILcmTourEntityPart> implements ILcmTourToLcmStructureSalesEntityPart {

    public LcmTourToLcmStructureSalesEntityPart(LcmTourBuilderParts.ILcmTourEntityPart parent, LcmStructureSalesDataModelItems.LcmTourLcmStructureSalesEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      return false;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return getParent().getTour().structureSalesUid;
    }

    @Override
    public QL.ICondition joinConstraint() {
      return QL.eq(getParent().getTour().structureSalesUid, getLcmStructureSales().key);
    }
  }

  /**
   * Links a user to every sales structure node where that user is the responsible user, so one
   * user can match many rows.
   */
  public static class LcmUserToLcmStructureSalesEntityPart extends AbstractLcmStructureSalesEntityPart<UserBuilderParts.IUserEntityPart> implements ILcmUserToLcmStructureSalesEntityPart {

    public LcmUserToLcmStructureSalesEntityPart(UserBuilderParts.IUserEntityPart parent, LcmStructureSalesDataModelItems.LcmStructureSalesUserEntity entity) {
      super(parent.getBuilder(), parent);
    }

    /**
     * True, which is why manyToOneJoinAttribute below returns null and only joinConstraint links
     * the tables.
     */
    @Override
    public boolean isOneToMany() {
      return true;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return null;
    }

    @Override
    public QL.ICondition joinConstraint() {
      // Compares the user part's primary attribute with the structure's user key; the and wraps
      // this single condition.
      return QL.and(QL.eq(getParent().getPrimaryAttribute(), getLcmStructureSales().userKey));
    }

  }

  /*
   * Attribute Parts
   */

  public static class LcmStructureSalesDistrictAttributePart extends AbstractColumnPartByAttribute<ILcmStructureSalesEntityPart, LcmStructureSalesDataModelItems.LcmStructureSalesDistrictAttribute> {

    public LcmStructureSalesDistrictAttributePart(ILcmStructureSalesEntityPart parent, LcmStructureSalesDataModelItems.LcmStructureSalesDistrictAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    /**
     * District and region both filter on the structure key itself, so a chosen district or region
     * is compared with the node key.
     */
    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmStructureSales().key;
    }

  }

  public static class LcmStructureSalesRegionAttributePart extends AbstractColumnPartByAttribute<ILcmStructureSalesEntityPart, LcmStructureSalesDataModelItems.LcmStructureSalesRegionAttribute> {

    public LcmStructureSalesRegionAttributePart(ILcmStructureSalesEntityPart parent, LcmStructureSalesDataModelItems.LcmStructureSalesRegionAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmStructureSales().key;
    }

  }

  public static class LcmStructureSalesTypeAttributePart extends AbstractColumnPartByAttribute<ILcmStructureSalesEntityPart, LcmStructureSalesDataModelItems.LcmStructureSalesTypeAttribute> {

    public LcmStructureSalesTypeAttributePart(ILcmStructureSalesEntityPart parent, LcmStructureSalesDataModelItems.LcmStructureSalesTypeAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    /**
     * Filters on the structure type code.
     */
    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmStructureSales().structureSalesTypeUid;
    }

  }

  public static class LcmStructureSalesFunctionAttributePart extends AbstractColumnPartByAttribute<ILcmStructureSalesEntityPart, LcmStructureSalesDataModelItems.LcmStructureSalesFunctionAttribute> {

    public LcmStructureSalesFunctionAttributePart(ILcmStructureSalesEntityPart parent, LcmStructureSalesDataModelItems.LcmStructureSalesFunctionAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    /**
     * Filters on the function code, the same column the user lookup shows as the suffix.
     */
    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmStructureSales().fieldSalesFunction;
    }

  }

  public static class LcmStructureSalesRegionLeaderAttributePart extends AbstractColumnPartByAttribute<ILcmStructureSalesEntityPart, LcmStructureSalesDataModelItems.LcmStructureSalesRegionLeaderAttribute> {

    public LcmStructureSalesRegionLeaderAttributePart(ILcmStructureSalesEntityPart parent, LcmStructureSalesDataModelItems.LcmStructureSalesRegionLeaderAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    /**
     * Filters on the leader column of the node.
     */
    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmStructureSales().leader;
    }

  }

  public static class LcmStructureSalesRegionDirectorAttributePart extends AbstractColumnPartByAttribute<ILcmStructureSalesEntityPart, LcmStructureSalesDataModelItems.LcmStructureSalesRegionDirectorAttribute> {

    public LcmStructureSalesRegionDirectorAttributePart(ILcmStructureSalesEntityPart parent, LcmStructureSalesDataModelItems.LcmStructureSalesRegionDirectorAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    /**
     * Filters on the director column of the node.
     */
    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmStructureSales().director;
    }

  }

  public static class LcmStructureSalesResponsibleAttributePart extends AbstractColumnPartByAttribute<ILcmStructureSalesEntityPart, LcmStructureSalesDataModelItems.LcmStructureSalesResponsibleAttribute> {

    public LcmStructureSalesResponsibleAttributePart(ILcmStructureSalesEntityPart parent, LcmStructureSalesDataModelItems.LcmStructureSalesResponsibleAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    /**
     * Filters on the responsible user key, the column the user join above links on.
     */
    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmStructureSales().userKey;
    }

  }

  /**
   * Each joined-part interface combines the parent type of the join with access to the aliased
   * sales structure table.
   */
  public interface ILcmDistributionAreaToLcmStructureSalesEntityPart extends IJoinedEntityPart<LcmDistributionAreaBuilderParts.ILcmDistributionAreaEntityPart>, ILcmStructureSalesEntityPart {
  }

  public interface ICompanyToLcmStructureSalesEntityPart extends IJoinedEntityPart<CompanyBuilderParts.ICompanyEntityPart>, ILcmStructureSalesEntityPart {
  }

  /**
   * Lets attribute parts read columns from any sales structure entity part, whether the root part
   * or a joined one.
   */
  public interface ILcmStructureSalesEntityPart extends IEntityPart {

    BsiXStructureSales_aliased getLcmStructureSales();
  }

  public interface ILcmTourToLcmStructureSalesEntityPart extends IJoinedEntityPart<LcmTourBuilderParts.ILcmTourEntityPart>, ILcmStructureSalesEntityPart {
  }

  public interface ILcmUserToLcmStructureSalesEntityPart extends IJoinedEntityPart<UserBuilderParts.IUserEntityPart>, ILcmStructureSalesEntityPart {
  }
}
