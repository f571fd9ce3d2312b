package ch.local.crm.shared.directory.location;

import com.drasavo.crm.shared.core.domain.IDomain;

/**
 * Shared side of the directory location domain of this project.
 */
public interface ILcmDirectoryLocationDomain extends IDomain {
}
