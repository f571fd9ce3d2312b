// Stand-in for the host platform's CoreRemoteFileService: the framework's file service (settings: <class>#rootPath) under the platform's interface.
package com.drasavo.crm.server.core.common.file;

import org.eclipse.scout.rt.server.services.common.file.RemoteFileService;

public class CoreRemoteFileService extends RemoteFileService implements ICoreRemoteFileService {
}
