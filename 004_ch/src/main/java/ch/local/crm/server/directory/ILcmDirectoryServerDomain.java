package ch.local.crm.server.directory;

import ch.local.crm.shared.directory.ILcmDirectoryDomain;

import com.drasavo.crm.server.core.domain.IServerDomain;

/**
 * <p>
 * Marker interface for the server part of the directory domain.
 * </p>
 */
public interface ILcmDirectoryServerDomain extends ILcmDirectoryDomain, IServerDomain {
}
