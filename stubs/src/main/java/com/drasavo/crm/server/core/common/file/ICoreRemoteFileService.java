// Stand-in for the host platform's ICoreRemoteFileService: the folder of the server's files.
package com.drasavo.crm.server.core.common.file;

import org.eclipse.scout.service.IService;

public interface ICoreRemoteFileService extends IService {

  String getRootPath();
}
