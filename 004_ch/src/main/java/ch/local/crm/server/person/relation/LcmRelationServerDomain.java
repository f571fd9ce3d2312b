/*
 * Server relation domain that runs the inherited relation server behaviour on top of an
 * LcmRelationDomainSupport.
 */
package ch.local.crm.server.person.relation;

import ch.local.crm.shared.person.relation.LcmRelationDomainSupport;

import com.drasavo.crm.server.core.person.relation.RelationServerDomain;
import com.drasavo.crm.shared.core.person.relation.IRelationDomain;

import org.eclipse.scout.commons.annotations.Priority;

@Priority(2000)
public class LcmRelationServerDomain extends RelationServerDomain implements ILcmRelationServerDomain {
  public LcmRelationServerDomain() {
    // The no-argument constructor always supplies a new LcmRelationDomainSupport. Subclasses can
    // pass a different support through the protected constructor.
    this(new LcmRelationDomainSupport());
  }

  protected LcmRelationServerDomain(IRelationDomain domainSupport) {
    super(domainSupport);
  }

  @Override
  protected void initializeJPAEntities() {
    // Delegates to the superclass unchanged and is kept as a place to override.
    super.initializeJPAEntities();
  }

  @Override
  protected void initializeQueryBuilder() {
    super.initializeQueryBuilder();
  }
}
