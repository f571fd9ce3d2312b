package ch.local.crm.shared.directory.distributionarea;

import com.drasavo.crm.shared.core.domain.IDomain;

/**
 * Shared side of the distribution area domain of this project.
 */
public interface ILcmDistributionAreaDomain extends IDomain {
}
