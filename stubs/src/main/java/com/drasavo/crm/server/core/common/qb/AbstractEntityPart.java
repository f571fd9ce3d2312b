// Stand-in for the platform's entity part base class: renders the table of the part and joins it to its parent.
package com.drasavo.crm.server.core.common.qb;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.ql.AggregationType;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.JoinType;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.ql.QL.ICondition;

public abstract class AbstractEntityPart<PARENT extends IEntityPart> implements IEntityPart {
  private final IQueryBuilder m_builder;
  private final PARENT m_parent;
  private final List<Object> m_children = new ArrayList<Object>();
  private boolean m_negative;
  private String m_postFetchAlias;

  protected AbstractEntityPart(IQueryBuilder builder, PARENT parent) {
    m_builder = builder != null ? builder : (parent != null ? parent.getBuilder() : null);
    m_parent = parent;
  }

  @Override
  public IQueryBuilder getBuilder() {
    return m_builder;
  }

  @Override
  public PARENT getParent() {
    return m_parent;
  }

  /**
   * The table (with alias) of this part.
   */
  protected abstract CharSequence tableClause();

  /**
   * Condition joining this part to its parent; null for a root part.
   */
  public ICondition joinConstraint() {
    return null;
  }

  public boolean isOneToMany() {
    return false;
  }

  public CharSequence manyToOneJoinAttribute() {
    return null;
  }

  /**
   * Further tables this part needs, joined with the given type.
   */
  protected void additionalJoins(IContribution contrib, JoinType joinType) {
  }

  protected void appendPartDefaults(IContribution defaults) {
  }

  @Override
  public void appendDefaults(IContribution contribution) {
    additionalJoins(contribution, JoinType.JOIN);
    appendPartDefaults(contribution);
  }

  @Override
  public IContribution createRoot(IContribution contribution) {
    IContribution root = QL.contribution().from(tableClause());
    additionalJoins(root, JoinType.JOIN);
    appendPartDefaults(root);
    root.addContribution(contribution);
    if (root.getSelectParts().isEmpty()) {
      root.select(getPrimaryAttribute());
    }
    return root;
  }

  /**
   * Adds a child part (an attribute part or an entity part below this one in a composed search);
   * its constraints and columns go into this part's constraints and columns.
   */
  public void addChild(Object child) {
    m_children.add(child);
  }

  public List<Object> getChildren() {
    return m_children;
  }

  public boolean isNegative() {
    return m_negative;
  }

  public void setNegative(boolean negative) {
    m_negative = negative;
  }

  /**
   * The name of the column this part contributes as a whole (see createColumns).
   */
  protected String getPostFetchAlias() {
    if (m_postFetchAlias == null) {
      m_postFetchAlias = getBuilder().newAlias("pf");
    }
    return m_postFetchAlias;
  }

  /**
   * The attribute of the parent a one-to-many part is correlated with.
   */
  protected CharSequence oneToManyJoinAttribute() {
    return getParent() != null ? getParent().getPrimaryAttribute() : getPrimaryAttribute();
  }

  protected void appendChildConstraints(IContribution contrib) {
    for (Object c : m_children) {
      IContribution x = c instanceof AbstractColumnPart ? ((AbstractColumnPart<?>) c).createConstraints() : c instanceof AbstractEntityPart ? ((AbstractEntityPart<?>) c).createConstraints() : null;
      if (x != null) {
        contrib.addContribution(x);
      }
    }
  }

  protected void appendChildColumns(IContribution contrib) {
    for (Object c : m_children) {
      IContribution x = c instanceof AbstractColumnPart ? ((AbstractColumnPart<?>) c).createColumns() : c instanceof AbstractEntityPart ? ((AbstractEntityPart<?>) c).createColumns() : null;
      if (x != null) {
        contrib.addContribution(x);
      }
    }
  }

  /**
   * This part's constraints (with those of its children) joined to the parent; negated parts
   * become NOT EXISTS.
   */
  public IContribution createConstraints() {
    IContribution children = QL.contribution();
    appendChildConstraints(children);
    if (isNegative()) {
      IContribution exists = QL.existsInTable(tableClause());
      additionalJoins(exists, JoinType.JOIN);
      appendPartDefaults(exists);
      exists.where(joinConstraint());
      exists.addContribution(children);
      return QL.contribution().where(QL.not(exists));
    }
    return createJoinedConstraints(children);
  }

  /**
   * The select of this part's primary attribute for the parent row (a correlated sub-select).
   */
  protected IContribution defaultColumnAsSubSelect() {
    IContribution contrib = QL.contribution().select(getPrimaryAttribute()).from(tableClause());
    additionalJoins(contrib, JoinType.JOIN);
    appendPartDefaults(contrib);
    contrib.where(joinConstraint());
    appendChildConstraints(contrib);
    return contrib;
  }

  /**
   * The column of this part as a whole: its default sub-select, named getPostFetchAlias().
   */
  public IContribution createColumns() {
    return QL.contribution().select("(" + defaultColumnAsSubSelect() + ")", getPostFetchAlias(), AggregationType.NOT_AGGREGATED, oneToManyJoinAttribute());
  }

  @Override
  public IContribution createJoinedConstraints(IContribution constraints) {
    if (getParent() == null) {
      return constraints;
    }
    if (isOneToMany()) {
      IContribution exists = QL.existsInTable(tableClause());
      additionalJoins(exists, JoinType.JOIN);
      appendPartDefaults(exists);
      exists.where(joinConstraint());
      if (constraints != null) {
        exists.addContribution(constraints);
      }
      return QL.contribution().where(exists);
    }
    IContribution joined = QL.contribution().join(tableClause(), joinConstraint());
    additionalJoins(joined, JoinType.JOIN);
    appendPartDefaults(joined);
    if (constraints != null) {
      joined.addContribution(constraints);
    }
    return joined;
  }
}
