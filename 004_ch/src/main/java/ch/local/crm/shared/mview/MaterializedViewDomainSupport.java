/*
 * Plain domain support base, unchanged, marked as the materialized view domain.
 */
package ch.local.crm.shared.mview;

import com.drasavo.crm.shared.core.domain.AbstractDomainSupport;

public class MaterializedViewDomainSupport extends AbstractDomainSupport implements IMaterializedViewDomain {
  private static final long serialVersionUID = 1L;
}
