package ch.local.crm.shared.advisor;

import com.drasavo.crm.shared.core.advisor.AdvisorDomainSupport;

/**
 * Shared support of the advisor domain of this project.
 */
public class LcmAdvisorDomainSupport extends AdvisorDomainSupport implements ILcmAdvisorDomain {
}
