package ch.local.crm.shared.directory;

import com.drasavo.crm.shared.core.domain.IDomain;

/**
 * Shared side of the directory domain of this project.
 */
public interface ILcmDirectoryDomain extends IDomain {
}
