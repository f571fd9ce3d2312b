/*
 * Server domain for back office assignment whose behaviour comes from a domain support object
 * handed to the base class.
 */
package ch.local.crm.server.backofficeassignment;

import ch.local.crm.shared.backofficeassignment.ILcmBackOfficeAssignmentDomain;
import ch.local.crm.shared.backofficeassignment.LcmBackOfficeAssignmentDomainSupport;

import com.drasavo.crm.server.core.domain.AbstractServerDomain;

public class LcmBackOfficeAssignmentServerDomain extends AbstractServerDomain implements IBackOfficeAssignmentServerDomain {

  public LcmBackOfficeAssignmentServerDomain() {
    this(new LcmBackOfficeAssignmentDomainSupport());
  }

  /**
   * Lets subclasses supply a different support object; the public constructor uses
   * LcmBackOfficeAssignmentDomainSupport.
   */
  protected LcmBackOfficeAssignmentServerDomain(ILcmBackOfficeAssignmentDomain domainSupport) {
    super(domainSupport);
  }

}
