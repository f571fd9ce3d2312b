/*
 * Supplies query builder parts that LcmTaskServerDomain registers by taking every nested class of
 * this type. One part lets a person search reach tasks through the person's company links: it ties
 * a company-person row to the person and then joins tasks on the company key. The other part
 * filters tasks by keywords through a full-text subquery over the task text LOB. It adds no column
 * and contributes only a WHERE constraint.
 */
package ch.local.crm.server.task;

import ch.local.crm.shared.task.LcmTaskDataModelItems;

import com.drasavo.crm.server.core.common.IUtilityServerDomain;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByField;
import com.drasavo.crm.server.core.common.qb.IJoinedEntityPart;
import com.drasavo.crm.server.core.company.person.BsiCompanyPerson_aliased;
import com.drasavo.crm.server.core.document.BsiDocument_aliased;
import com.drasavo.crm.server.core.person.PersonBuilderParts;
import com.drasavo.crm.server.core.task.BsiTask_aliased;
import com.drasavo.crm.server.core.task.TaskBuilderParts;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.task.TaskSearchFormData;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.JoinType;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;

public final class LcmTaskBuilderParts implements DataModelConstants {

  public static interface IPersonCompanyToTaskEntityPart extends IJoinedEntityPart<PersonBuilderParts.IPersonEntityPart>, TaskBuilderParts.ITaskEntityPart {

  }

  /**
   * One-to-many part rooted at a person, so a single person row can match many tasks.
   */
  public static class PersonCompanyToTaskEntityPart extends TaskBuilderParts.AbstractTaskEntityPart<PersonBuilderParts.IPersonEntityPart> implements IPersonCompanyToTaskEntityPart {

    /**
     * Java runs field initializers after the super constructor, so getBuilder() already returns
     * the parent's builder when this alias is created.
     */
    private final BsiCompanyPerson_aliased m_companyPerson = new BsiCompanyPerson_aliased(getBuilder().newAlias("cp"));

    public PersonCompanyToTaskEntityPart(PersonBuilderParts.IPersonEntityPart parent, LcmTaskDataModelItems.PersonCompanyTaskEntity entity) {
      super(parent.getBuilder(), parent);
    }

    public boolean isOneToMany() {
      return true;
    }

    protected CharSequence tableClause() {
      return m_companyPerson.TABLE;
    }

    @Override
    protected void additionalJoins(IContribution contrib, JoinType joinType) {
      // Tasks join on the company key of the company-person row, so a person linked to two
      // companies reaches the tasks of both; the superclass joins are added after this one.
      contrib.join(joinType, getTask().TABLE, QL.eq(getTask().companyKey, m_companyPerson.companyKey));
      super.additionalJoins(contrib, joinType);
    }

    public CharSequence manyToOneJoinAttribute() {
      return null;
    }

    public QL.ICondition joinConstraint() {
      // Ties the company-person row to the parent person, completing the path from person through
      // company-person to task.
      return QL.eq(m_companyPerson.personKey, getParent().getPerson().key);
    }

  }

  public static class LcmTaskKeywordsFieldPart extends AbstractColumnPartByField<TaskBuilderParts.ITaskEntityPart, TaskSearchFormData.Keywords> {

    private BsiTask_aliased m_task = null;
    private BsiDocument_aliased m_document = null;

    public LcmTaskKeywordsFieldPart(TaskBuilderParts.ITaskEntityPart parent, TaskSearchFormData.Keywords data) {
      super(parent, data, 0);
    }

    protected CharSequence columnClause() {
      return null;
    }

    /*
     * Restricts the tasks to those whose text matches the keywords in a full-text search.
     */
    @Override
    public IContribution createConstraints() {

      // Requires a keyword value to be set, since it is upper-cased directly before conversion
      // into full-text query syntax.
      final String tokens = getData().getValue().toUpperCase();

      String taskFullTextQ = DomainRegistry.getDomain(IUtilityServerDomain.class).toFullTextQuery(tokens);
      // When the keywords yield no full-text query, no constraint is returned and the task search
      // is not narrowed at all.
      if (StringUtility.isNullOrEmpty(taskFullTextQ)) {
        return null;
      }

      // Aliases are created lazily and kept in fields, so later calls on the same part reuse the
      // same aliases.
      if (m_task == null) {
        m_task = new BsiTask_aliased(getBuilder().newAlias("TX"));
      }
      if (m_document == null) {
        m_document = new BsiDocument_aliased(getBuilder().newAlias("DX"));
      }
      // The subquery selects the keys of tasks whose text LOB has a CONTAINS score above 0 for the
      // query string, which is passed as a bind value rather than written into the SQL text.
      QL.ISelectStatement inSelect = QL.select(m_task.key)
          .from(m_task.TABLE)
          .where(QL.gt(QL.contains(m_task.textLob, getBuilder().getBinds().setString(taskFullTextQ)), "0"));

      // Restricts the parent part's task alias to the keys found by the subquery, so the outer
      // query needs no extra join for the text match.
      return QL.contribution().where(QL.in(getParent().getTask().key, inSelect));
    }

  }
}
