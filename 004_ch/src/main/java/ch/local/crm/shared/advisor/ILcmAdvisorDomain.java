package ch.local.crm.shared.advisor;

import com.drasavo.crm.shared.core.advisor.IAdvisorDomain;

/**
 * The advisor domain of this project.
 */
public interface ILcmAdvisorDomain extends IAdvisorDomain {
}
