/*
 * Query-builder parts that make the precomputed customer data table available to queries in three
 * forms: as an entity on its own, as a number attribute read from its key column, and as a
 * single-row join from a company. Each entity part creates its own aliased table handle in its
 * constructor. The attribute and join parts reach that handle through
 * ILcmPrecomputedCustomerDataEntityPart, so every clause they produce uses the alias of the part
 * they hang under. The server domain registers every nested class of this holder through
 * getDeclaredClasses.
 */
package ch.local.crm.server.precomputedcustomerdata;

import ch.local.crm.shared.precomputedcustomerdata.LcmPrecomputedCustomerDataDataModelItems;

import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByAttribute;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IJoinedEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.company.CompanyBuilderParts;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;

public class LcmPrecomputedCustomerDataBuilderParts implements DataModelConstants {
  /**
   * A private constructor, because the class only holds nested types and is never instantiated.
   */
  private LcmPrecomputedCustomerDataBuilderParts() {
  }

  public static abstract class AbstractLcmPrecomputedCustomerDataEntityPart<PARENT extends IEntityPart>
      extends AbstractEntityPart<PARENT> implements ILcmPrecomputedCustomerDataEntityPart {
    /**
     * Aliased table handle shared by the table, key and join clauses of this one part.
     */
    private final BsiXPrecomputedCustomerData_aliased m_LcmPrecomputedCustomerData;

    protected AbstractLcmPrecomputedCustomerDataEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
      // The alias comes from this part's own builder with prefix "c"; it must be set up in the
      // constructor because getPrimaryAttribute and tableClause read it afterwards.
      m_LcmPrecomputedCustomerData = new BsiXPrecomputedCustomerData_aliased(getBuilder().newAlias("c"));
    }

    @Override
    public BsiXPrecomputedCustomerData_aliased getLcmPrecomputedCustomerData() {
      return m_LcmPrecomputedCustomerData;
    }

    @Override
    public String getPrimaryAttribute() {
      // The key column serves as the primary attribute; for the company join, this is the column
      // that is matched against the company key.
      return m_LcmPrecomputedCustomerData.key;
    }
  }

  public static class LcmPrecomputedCustomerDataBuilderPart extends AbstractLcmPrecomputedCustomerDataEntityPart<IEntityPart> implements ILcmPrecomputedCustomerDataEntityPart {

    protected LcmPrecomputedCustomerDataBuilderPart(IQueryBuilder builder, IEntityPart parent) {
      super(builder, null);
    }

    @Override
    protected CharSequence tableClause() {
      return getLcmPrecomputedCustomerData().TABLE;
    }
  }

  public static class LcmPrecomputedCustomerDataEntityPart
      extends AbstractLcmPrecomputedCustomerDataEntityPart<IEntityPart>
      implements ILcmPrecomputedCustomerDataEntityPart {
    public LcmPrecomputedCustomerDataEntityPart(IQueryBuilder builder, LcmPrecomputedCustomerDataDataModelItems.LcmPrecomputedCustomerDataEntity entity) {
      super(builder, null);
    }

    @Override
    protected CharSequence tableClause() {
      return getLcmPrecomputedCustomerData().TABLE;
    }

    @Override
    protected void appendPartDefaults(IContribution c) {
      super.appendPartDefaults(c);
      // Rows whose key is "0" are added as an extra condition on top of the inherited defaults, so
      // that row never appears in results of this standalone entity.
      c.where(QL.ne(getLcmPrecomputedCustomerData().key, "0"));
    }

  }

  public static class LcmPrecomputedCustomerDataNrAttributePart extends AbstractColumnPartByAttribute<ILcmPrecomputedCustomerDataEntityPart, LcmPrecomputedCustomerDataDataModelItems.LcmPrecomputedCustomerDataNrAttribute> {

    public LcmPrecomputedCustomerDataNrAttributePart(ILcmPrecomputedCustomerDataEntityPart parent,
        LcmPrecomputedCustomerDataDataModelItems.LcmPrecomputedCustomerDataNrAttribute a, ComposerAttributeNodeData data) {
      super(parent, a, data);
    }

    @Override
    protected CharSequence columnClause() {
      // The number attribute reads the record's key column, so filtering or showing the number
      // works on the same value as the primary attribute.
      return getParent().getLcmPrecomputedCustomerData().key;
    }

  }

  public interface ILcmPrecomputedCustomerDataEntityPart extends IEntityPart {
    BsiXPrecomputedCustomerData_aliased getLcmPrecomputedCustomerData();
  }

  public interface ICompanyLcmPrecomputedCustomerDataEntityPart extends IJoinedEntityPart<CompanyBuilderParts.ICompanyEntityPart>, ILcmPrecomputedCustomerDataEntityPart {
  }

  public static class CompanyLcmPrecomputedCustomerDataEntityPart extends AbstractLcmPrecomputedCustomerDataEntityPart<CompanyBuilderParts.ICompanyEntityPart> implements ICompanyLcmPrecomputedCustomerDataEntityPart {

    public CompanyLcmPrecomputedCustomerDataEntityPart(CompanyBuilderParts.ICompanyEntityPart parent, LcmPrecomputedCustomerDataDataModelItems.CompanyLcmPrecomputedCustomerDataEntity model) {
      super(parent.getBuilder(), parent);
    }

    /**
     * Reported as not one-to-many because the join compares this table's primary key with the
     * company key, giving each company at most a single matching row.
     */
    @Override
    public boolean isOneToMany() {
      return false;
    }

    @Override
    protected CharSequence tableClause() {
      return getLcmPrecomputedCustomerData().TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return getParent().getCompany().key;
    }

    @Override
    public QL.ICondition joinConstraint() {
      // Precomputed rows share their key with the company they belong to; this condition and
      // manyToOneJoinAttribute both depend on that.
      return QL.eq(getLcmPrecomputedCustomerData().key, getParent().getCompany().key);
    }

  }
}
