package ch.local.crm.shared.backofficeassignment;

/**
 * Shared support of the back-office assignment domain.
 */
public class LcmBackOfficeAssignmentDomainSupport implements ILcmBackOfficeAssignmentDomain {
}
