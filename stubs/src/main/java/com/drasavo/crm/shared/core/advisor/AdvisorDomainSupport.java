// Stand-in for the host platform's AdvisorDomainSupport: the default shared support of the advisor domain.
package com.drasavo.crm.shared.core.advisor;

public class AdvisorDomainSupport implements IAdvisorDomain {
}
