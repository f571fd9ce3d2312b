/*
 * Holds query-builder parts that join a user to a company, person, structure-sales row or lead,
 * and parts that select or filter on user columns. Each join part supplies a table clause, the
 * parent column used as the join attribute, and a join condition. The company and person parts go
 * through a change table filtered to the registered change code and then left-join the user table.
 * The column parts qualify their columns with the parent user's alias, and the team part reaches
 * team membership either by a join or by a subquery. LcmUserServerDomain registers every nested
 * class here as a builder part.
 */
package ch.local.crm.server.user;

import ch.local.crm.server.lead.LcmLeadBuilderParts;
import ch.local.crm.server.sales.LcmStructureSalesBuilderParts;
import ch.local.crm.shared.user.LcmUserDataModelItems;

import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByAttribute;
import com.drasavo.crm.server.core.common.qb.IJoinedEntityPart;
import com.drasavo.crm.server.core.company.BsiCompanyChange_aliased;
import com.drasavo.crm.server.core.company.CompanyBuilderParts;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.person.BsiPersonChange_aliased;
import com.drasavo.crm.server.core.person.PersonBuilderParts;
import com.drasavo.crm.server.core.user.UserBuilderParts;
import com.drasavo.crm.server.core.user.team.BsiTeamUser_aliased;
import com.drasavo.crm.shared.core.configuration.code.ChangeCodeType;
import com.drasavo.crm.shared.core.user.UserDataModelItems;

import org.eclipse.scout.ql.AggregationType;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.JoinType;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;

public class LcmUserBuilderParts implements DataModelConstants {

  /**
   * Joins a company to the user recorded on its registered change entry. The main join targets the
   * company change table, and the user table is reached by an extra left outer join on the change
   * row's user key. The entity argument is accepted but not used by the constructor.
   */
  public static class LcmCompanyToCreatedByUserEntityPart extends UserBuilderParts.AbstractUserEntityPart<CompanyBuilderParts.ICompanyEntityPart> implements ILcmCompanyToCreatedByUserEntityPart {
    /**
     * Field initialisers run after the super constructor, which receives parent.getBuilder(), so
     * the "cc" alias is drawn from that builder.
     */
    private final BsiCompanyChange_aliased m_companyChange = new BsiCompanyChange_aliased(getBuilder().newAlias("cc"));

    public LcmCompanyToCreatedByUserEntityPart(CompanyBuilderParts.ICompanyEntityPart parent, LcmUserDataModelItems.LcmCompanyCreatedByUserEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      return false;
    }

    @Override
    protected CharSequence tableClause() {
      return m_companyChange.TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return getParent().getCompany().key;
    }

    @Override
    public void additionalJoins(IContribution contrib, JoinType joinType) {
      // The user join is added before the inherited joins. Being a left outer join, a change row
      // whose user key matches no user still keeps its company.
      contrib.leftOuterJoin(getUser().TABLE, QL.eq(m_companyChange.changeUserKey, getUser().key));
      super.additionalJoins(contrib, joinType);
    }

    @Override
    public QL.ICondition joinConstraint() {
      // The registered-change UID goes through the builder's binds, and the value setUid returns
      // is what changeUid is compared with.
      CoreBinds binds = getParent().getBuilder().getBinds();
      // Restricts change rows to those of this company and of the registered kind.
      return QL.and(
          QL.eq(m_companyChange.itemKey, getParent().getCompany().key),
          QL.eq(m_companyChange.changeUid, binds.setUid(ChangeCodeType.RegisteredCode.UID))
      );
    }
  }

  public interface ILcmCompanyToCreatedByUserEntityPart extends IJoinedEntityPart<CompanyBuilderParts.ICompanyEntityPart>, UserBuilderParts.IUserEntityPart {
  }

  /**
   * Person counterpart of the company part above: it uses the person change table under alias "pc"
   * and the parent person key, with the same registered-change filter and the same left outer user
   * join.
   */
  public static class LcmPersonToCreatedByUserEntityPart extends UserBuilderParts.AbstractUserEntityPart<PersonBuilderParts.IPersonEntityPart> implements ILcmPersonToCreatedByUserEntityPart {
    private final BsiPersonChange_aliased m_personChange = new BsiPersonChange_aliased(getBuilder().newAlias("pc"));

    public LcmPersonToCreatedByUserEntityPart(PersonBuilderParts.IPersonEntityPart parent, LcmUserDataModelItems.LcmPersonCreatedByUserEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      return false;
    }

    @Override
    protected CharSequence tableClause() {
      return m_personChange.TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return getParent().getPerson().key;
    }

    @Override
    public void additionalJoins(IContribution contrib, JoinType joinType) {
      // The user is joined left outer on the person change row's user key, ahead of the inherited
      // joins.
      contrib.leftOuterJoin(getUser().TABLE, QL.eq(m_personChange.changeUserKey, getUser().key));
      super.additionalJoins(contrib, joinType);
    }

    @Override
    public QL.ICondition joinConstraint() {
      CoreBinds binds = getParent().getBuilder().getBinds();
      return QL.and(
          QL.eq(m_personChange.itemKey, getParent().getPerson().key),
          QL.eq(m_personChange.changeUid, binds.setUid(ChangeCodeType.RegisteredCode.UID))
      );
    }
  }

  public interface ILcmPersonToCreatedByUserEntityPart extends IJoinedEntityPart<PersonBuilderParts.IPersonEntityPart>, UserBuilderParts.IUserEntityPart {
  }


  /**
   * Common type for the parts that lead from a structure-sales row to a user.
   */
  public interface ILcmStructureSalesToUserEntityPart extends IJoinedEntityPart<LcmStructureSalesBuilderParts.ILcmStructureSalesEntityPart>, UserBuilderParts.IUserEntityPart {
  }

  /**
   * Links the user whose key is stored in the structure-sales row's userKey column.
   */
  public static class LcmStructureSalesToResponsibleUserEntityPart extends AbstractLcmStructureSalesToUserEntityPart {

    public LcmStructureSalesToResponsibleUserEntityPart(LcmStructureSalesBuilderParts.ILcmStructureSalesEntityPart parent, LcmUserDataModelItems.LcmStructureSalesResponsibleUserEntity entity) {
      super(parent, entity);
    }

    @Override
    public CharSequence getKey() {
      return getParent().getLcmStructureSales().userKey;
    }
  }

  /**
   * Links the user whose key is stored in the structure-sales row's leader column.
   */
  public static class LcmStructureSalesToRegionLeaderUserEntityPart extends AbstractLcmStructureSalesToUserEntityPart {

    public LcmStructureSalesToRegionLeaderUserEntityPart(LcmStructureSalesBuilderParts.ILcmStructureSalesEntityPart parent, LcmUserDataModelItems.LcmStructureSalesRegionLeaderUserEntity entity) {
      super(parent, entity);
    }

    @Override
    public CharSequence getKey() {
      return getParent().getLcmStructureSales().leader;
    }
  }

  /**
   * Links the user whose key is stored in the structure-sales row's director column.
   */
  public static class LcmStructureSalesToRegionDirectorUserEntityPart extends AbstractLcmStructureSalesToUserEntityPart {

    public LcmStructureSalesToRegionDirectorUserEntityPart(LcmStructureSalesBuilderParts.ILcmStructureSalesEntityPart parent, LcmUserDataModelItems.LcmStructureSalesRegionDirectorUserEntity entity) {
      super(parent, entity);
    }

    @Override
    public CharSequence getKey() {
      return getParent().getLcmStructureSales().director;
    }
  }

  /**
   * Joins the user table directly on a user-key column of the parent structure-sales row; the
   * subclass picks that column through getKey. Because the same column serves as both the join
   * attribute and the condition, one row yields at most the user with that key.
   */
  public static abstract class AbstractLcmStructureSalesToUserEntityPart extends UserBuilderParts.AbstractUserEntityPart<LcmStructureSalesBuilderParts.ILcmStructureSalesEntityPart> implements ILcmStructureSalesToUserEntityPart {

    public AbstractLcmStructureSalesToUserEntityPart(LcmStructureSalesBuilderParts.ILcmStructureSalesEntityPart parent, UserDataModelItems.AbstractUserEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      return false;
    }

    @Override
    protected CharSequence tableClause() {
      return getUser().TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return getKey();
    }

    @Override
    public QL.ICondition joinConstraint() {
      // A key of "0" is excluded. For example, if the leader column holds "0", the ne test fails
      // and no user is matched, even if a user row exists with key 0.
      return QL.and(
          QL.eq(getKey(),
              getUser().key),
          QL.ne(getKey(),
              "0")
      );
    }

    /**
     * Returns the parent column that holds the user key; manyToOneJoinAttribute and joinConstraint
     * both call it.
     */
    public abstract CharSequence getKey();
  }

  /**
   * Common type for the parts that lead from a lead to a user.
   */
  public interface ILcmLeadToUserEntityPart extends IJoinedEntityPart<LcmLeadBuilderParts.ILcmLeadEntityPart>, UserBuilderParts.IUserEntityPart {
  }

  /**
   * Links the user whose key is in the lead's responsibleUserKey column.
   */
  public static class LcmLeadToResponsibleUserEntityPart extends AbstractLcmLeadToRegionLeaderUserEntityPart {

    public LcmLeadToResponsibleUserEntityPart(LcmLeadBuilderParts.ILcmLeadEntityPart parent, LcmUserDataModelItems.LcmLeadResponsibleUserEntity entity) {
      super(parent, entity);
    }

    @Override
    public CharSequence getKey() {
      return getParent().getLcmLead().responsibleUserKey;
    }
  }

  /**
   * Links the user whose key is in the lead's regionLeaderUserKey column.
   */
  public static class LcmLeadToRegionLeaderUserEntityPart extends AbstractLcmLeadToRegionLeaderUserEntityPart {

    public LcmLeadToRegionLeaderUserEntityPart(LcmLeadBuilderParts.ILcmLeadEntityPart parent, LcmUserDataModelItems.LcmLeadRegionLeaderUserEntity entity) {
      super(parent, entity);
    }

    @Override
    public CharSequence getKey() {
      return getParent().getLcmLead().regionLeaderUserKey;
    }
  }

  /**
   * Links the user whose key is in the lead's regionDirectorUserKey column.
   */
  public static class LcmLeadToRegionDirectorUserEntityPart extends AbstractLcmLeadToRegionLeaderUserEntityPart {

    public LcmLeadToRegionDirectorUserEntityPart(LcmLeadBuilderParts.ILcmLeadEntityPart parent, LcmUserDataModelItems.LcmLeadRegionDirectorUserEntity entity) {
      super(parent, entity);
    }

    @Override
    public CharSequence getKey() {
      return getParent().getLcmLead().regionDirectorUserKey;
    }
  }

  /**
   * Lead version of the structure-sales base: it joins the user table on the lead column from
   * getKey and ignores keys equal to "0". All three lead subclasses extend it.
   */
  public static abstract class AbstractLcmLeadToRegionLeaderUserEntityPart extends UserBuilderParts.AbstractUserEntityPart<LcmLeadBuilderParts.ILcmLeadEntityPart> implements ILcmLeadToUserEntityPart {

    public AbstractLcmLeadToRegionLeaderUserEntityPart(LcmLeadBuilderParts.ILcmLeadEntityPart parent, UserDataModelItems.AbstractUserEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      return false;
    }

    @Override
    protected CharSequence tableClause() {
      return getUser().TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return getKey();
    }

    @Override
    public QL.ICondition joinConstraint() {
      // Matches the user with that key unless the key is "0", in which case no user is joined.
      return QL.and(QL.eq(getKey(), getUser().key), QL.ne(getKey(), "0"));
    }

    public abstract CharSequence getKey();
  }

  public static class UserAddressChangeNotificationAttributePart extends AbstractColumnPartByAttribute<UserBuilderParts.IUserEntityPart, LcmUserDataModelItems.UserAddressChangeNotificationAttribute> {
    /**
     * Built from the alias of the user the parent has already joined, so the added column carries
     * the same qualifier. For example, alias "u" yields "u.addressChangeNotified"; a null alias
     * leaves the name unqualified.
     */
    private BsiXUser_aliased m_user = new BsiXUser_aliased(getParent().getUser().ALIAS);

    public UserAddressChangeNotificationAttributePart(UserBuilderParts.IUserEntityPart parent, LcmUserDataModelItems.UserAddressChangeNotificationAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return m_user.addressChangeNotified;
    }
  }

  public static class UserEmpNoAttributePart extends AbstractColumnPartByAttribute<UserBuilderParts.IUserEntityPart, LcmUserDataModelItems.UserEmpNoAttribute> {
    /**
     * Takes the parent user's alias so that empNumber is read from the same joined user row.
     */
    private BsiXUser_aliased m_user = new BsiXUser_aliased(getParent().getUser().ALIAS);

    public UserEmpNoAttributePart(UserBuilderParts.IUserEntityPart parent, LcmUserDataModelItems.UserEmpNoAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return m_user.empNumber;
    }
  }

  public static class UserEmpKeyAttributePart extends AbstractColumnPartByAttribute<UserBuilderParts.IUserEntityPart, LcmUserDataModelItems.UserEmpKeyAttribute> {
    /**
     * Takes the parent user's alias so that empKey is read from the same joined user row.
     */
    private BsiXUser_aliased m_user = new BsiXUser_aliased(getParent().getUser().ALIAS);

    public UserEmpKeyAttributePart(UserBuilderParts.IUserEntityPart parent, LcmUserDataModelItems.UserEmpKeyAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return m_user.empKey;
    }
  }

  /**
   * Selects or filters on a user's team UIDs. It is one-to-many because the team-user table can
   * hold several rows for one user.
   */
  public static class UserTeamAttributePart extends AbstractColumnPartByAttribute<UserBuilderParts.IUserEntityPart, LcmUserDataModelItems.UserTeamAttribute> {

    /**
     * A separate "tu" alias keeps the team-user table apart from any other occurrence in the same
     * query.
     */
    private final BsiTeamUser_aliased m_teamUser = new BsiTeamUser_aliased(getBuilder().newAlias("tu"));

    public UserTeamAttributePart(UserBuilderParts.IUserEntityPart parent, LcmUserDataModelItems.UserTeamAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    public boolean isOneToMany() {
      return true;
    }

    @Override
    protected CharSequence columnClause() {
      return m_teamUser.teamUid;
    }

    @Override
    public IContribution createColumns() {
      // A non-optional column is joined through the user's joinTeamUsers under the "tu" alias, so
      // a user in two teams appears in two result rows.
      if (!isOptionalColumn()) {
        return super.createColumns().joinImplicit(getParent().getUser().joinTeamUsers, m_teamUser.ALIAS);
      }

      //optional columns are selected by a subquery instead of a join
      return QL.contribution().select(QL.select(columnClause()).from(m_teamUser.TABLE).where(QL.eq(m_teamUser.userKey, getParent().getPrimaryAttribute())), getAlias(), AggregationType.NOT_AGGREGATED, getParent().getPrimaryAttribute());
    }

    @Override
    public IContribution createConstraints() {
      // Filtering uses EXISTS on the team-user rows of this user that satisfy the default
      // constraint on teamUid, so the filter does not add rows. For example, a user in teams A and
      // B who matches on A is kept once.
      return QL.contribution().where(QL.existsInTable(m_teamUser.TABLE).where(QL.eq(m_teamUser.userKey, getParent().getPrimaryAttribute()), defaultConstraintClause(columnClause())));
    }
  }

  /**
   * Selects the maxRowCount column of the parent's user alias directly, with no extra join.
   */
  public static class MaxRowCountAttributePart extends AbstractColumnPartByAttribute<UserBuilderParts.IUserEntityPart, LcmUserDataModelItems.MaxRowCountAttribute> {

    public MaxRowCountAttributePart(UserBuilderParts.IUserEntityPart parent, LcmUserDataModelItems.MaxRowCountAttribute modelItem, ComposerAttributeNodeData data) {
      super(parent, modelItem, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getUser().maxRowCount;
    }
  }


}
