/*
 * Query-builder parts that let person and company searches reach correspondence rows and filter or
 * select their letter channel and email address. Each correspondence entity part owns one aliased
 * correspondence table. The two attribute parts reach that table through getCorrespondence() on
 * their parent. The email part also adds its own aliased address table, joined on the
 * correspondence's email address key. Person and company parts join the correspondence table to
 * their parent by equal keys, and LcmCorrespondenceServerDomain registers every nested class here
 * with the query builder.
 */
package ch.local.crm.server.correspondence;

import static org.eclipse.scout.ql.QL.and;
import static org.eclipse.scout.ql.QL.eq;

import ch.local.crm.server.persistence.orm.BsiXCorrespondence_aliased;
import ch.local.crm.shared.correspondence.LcmCorrespondenceDataModelItems.CompanyLcmCorrespondenceEntity;
import ch.local.crm.shared.correspondence.LcmCorrespondenceDataModelItems.LetterChannelAttribute;
import ch.local.crm.shared.correspondence.LcmCorrespondenceDataModelItems.LetterChannelEmailAttribute;
import ch.local.crm.shared.correspondence.LcmCorrespondenceDataModelItems.PersonLcmCorrespondenceEntity;

import com.drasavo.crm.server.core.address.BsiAddress_aliased;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByAttribute;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IJoinedEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.company.CompanyBuilderParts.ICompanyEntityPart;
import com.drasavo.crm.server.core.person.PersonBuilderParts.IPersonEntityPart;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.JoinType;
import org.eclipse.scout.ql.QL.ICondition;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;

public class LcmCorrespondenceBuilderParts implements DataModelConstants {

  /**
   * Only a holder for the nested classes, so it is never instantiated.
   */
  private LcmCorrespondenceBuilderParts() {
  }

  /**
   * Shared base for correspondence parts under a parent entity part; subclasses add the table
   * clause, join attribute and join condition.
   */
  public abstract static class AbstractLcmCorrespondenceEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements ILcmCorrespondenceEntityPart {

    private final BsiXCorrespondence_aliased m_correspondence;

    protected AbstractLcmCorrespondenceEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
      // Each part instance takes a fresh alias from the shared builder, so two joins of the same
      // table in one query get distinct names; getBuilder() is usable only after super has stored
      // the builder.
      m_correspondence = new BsiXCorrespondence_aliased(getBuilder().newAlias("c"));
    }

    @Override
    public BsiXCorrespondence_aliased getCorrespondence() {
      return m_correspondence;
    }

    @Override
    public String getPrimaryAttribute() {
      // The correspondence key is the primary attribute, the same column the subclasses equate
      // with the parent's key.
      return m_correspondence.key;
    }
  }

  public static class LetterChannelAttributePart extends
      AbstractColumnPartByAttribute<ILcmCorrespondenceEntityPart, LetterChannelAttribute> {

    public LetterChannelAttributePart(ILcmCorrespondenceEntityPart parent, LetterChannelAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      // The letter channel is a plain column of the correspondence table, so this part needs no
      // extra join.
      return getParent().getCorrespondence().letterChannelUid;
    }
  }

  public static class LetterChannelEmailAttributePart extends
      AbstractColumnPartByAttribute<ILcmCorrespondenceEntityPart, LetterChannelEmailAttribute> {

    private final BsiAddress_aliased m_address;

    public LetterChannelEmailAttributePart(ILcmCorrespondenceEntityPart parent, LetterChannelEmailAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);

      // Each email attribute part has its own address alias, so two such attributes in one query
      // do not collide.
      m_address = new BsiAddress_aliased(getBuilder().newAlias("a"));
    }

    @Override
    protected CharSequence columnClause() {
      return m_address.channelValue;
    }

    @Override
    public IContribution createConstraints() {
      IContribution constraints = super.createConstraints();
      // A left outer join keeps correspondence rows with no email address key or no matching
      // address; channelValue is then null for that row.
      constraints.join(JoinType.LEFT_OUTER_JOIN, m_address.TABLE, eq(getParent().getCorrespondence().emailAddressKey, m_address.key));
      return constraints;
    }

    @Override
    public IContribution createColumns() {
      IContribution columns = super.createColumns();
      // The same join is added on the select path, because constraints and columns are built
      // separately and each needs the address table present.
      columns.join(JoinType.LEFT_OUTER_JOIN, m_address.TABLE, eq(getParent().getCorrespondence().emailAddressKey, m_address.key));
      return columns;
    }
  }

  public static class PersonToLcmCorrespondenceEntityPart extends AbstractLcmCorrespondenceEntityPart<IPersonEntityPart> implements IPersonLcmCorrespondenceEntityPart {
    public PersonToLcmCorrespondenceEntityPart(IPersonEntityPart parent, PersonLcmCorrespondenceEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      // The join is on equal keys, so the part is treated as a single correspondence per person,
      // not a list.
      return false;
    }

    @Override
    protected CharSequence tableClause() {
      return getCorrespondence().TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      // The person key is the value the correspondence row is matched against.
      return getParent().getPerson().key;
    }

    @Override
    public ICondition joinConstraint() {
      // and() wraps the single key equality, so the join condition has the ICondition form the
      // builder expects.
      return and(eq(getCorrespondence().key, getParent().getPerson().key));
    }
  }

  /**
   * Mirrors the person part, but joins on the company key.
   */
  public static class CompanyToLcmCorrespondenceEntityPart extends AbstractLcmCorrespondenceEntityPart<ICompanyEntityPart> implements ICompanyLcmCorrespondenceEntityPart {
    public CompanyToLcmCorrespondenceEntityPart(ICompanyEntityPart parent, CompanyLcmCorrespondenceEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      return false;
    }

    @Override
    protected CharSequence tableClause() {
      return getCorrespondence().TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return getParent().getCompany().key;
    }

    @Override
    public ICondition joinConstraint() {
      return and(eq(getCorrespondence().key, getParent().getCompany().key));
    }
  }

  /**
   * Lets the attribute parts reach the aliased correspondence table whether the parent is a person
   * or a company.
   */
  public static interface ILcmCorrespondenceEntityPart extends IEntityPart {
    BsiXCorrespondence_aliased getCorrespondence();
  }

  public static interface IPersonLcmCorrespondenceEntityPart extends IJoinedEntityPart<IPersonEntityPart>, ILcmCorrespondenceEntityPart {
  }

  public static interface ICompanyLcmCorrespondenceEntityPart extends IJoinedEntityPart<ICompanyEntityPart>, ILcmCorrespondenceEntityPart {
  }
}
