// Stand-in for the platform's entity part: one table of a query (root or joined to its parent part).
package com.drasavo.crm.server.core.common.qb;

import org.eclipse.scout.ql.IContribution;

public interface IEntityPart {

  IQueryBuilder getBuilder();

  IEntityPart getParent();

  /**
   * The property that identifies a row of this part (e.g. "a_1.key").
   */
  String getPrimaryAttribute();

  /**
   * The whole statement over this part as root: its table, its defaults and the given select
   * items, joins and conditions.
   */
  IContribution createRoot(IContribution contribution);

  /**
   * Adds this part's defaults (e.g. conditions every query on it needs) to the contribution.
   */
  void appendDefaults(IContribution contribution);

  /**
   * The given constraints on this part, joined to the parent part (a join for a many-to-one
   * part, an EXISTS sub-select for a one-to-many part).
   */
  IContribution createJoinedConstraints(IContribution constraints);
}
