// Stand-in for the host platform's IActionReactionFileService: reads the files of the reaction portal cache (pages and images of marketing e-mails) below a root folder.
package com.drasavo.crm.server.core.marketing.portal.internal;

import java.io.OutputStream;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;
import org.eclipse.scout.service.IService;

public interface IActionReactionFileService extends IService {

  void setRootPath(String rootPath);

  /**
   * The file's header (exists, last modified, length, content type) without its content.
   */
  RemoteFile getRemoteFileHeader(RemoteFile spec) throws ProcessingException;

  void streamRemoteFile(RemoteFile spec, OutputStream out) throws ProcessingException;
}
