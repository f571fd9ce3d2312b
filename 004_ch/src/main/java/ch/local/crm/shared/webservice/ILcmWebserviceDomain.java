package ch.local.crm.shared.webservice;

import com.drasavo.crm.shared.core.domain.IDomain;

/**
 * Shared side of the web service log domain of this project.
 */
public interface ILcmWebserviceDomain extends IDomain {
}
