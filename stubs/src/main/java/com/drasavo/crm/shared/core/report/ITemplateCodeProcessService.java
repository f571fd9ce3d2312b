// Stand-in for the host platform's ITemplateCodeProcessService: the templates (documents and e-mails) of the server.
package com.drasavo.crm.shared.core.report;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;
import org.eclipse.scout.service.IService;

import com.drasavo.crm.shared.core.configuration.code.Uid;

public interface ITemplateCodeProcessService extends IService {

  /**
   * The HTML archive (zip) of the template in the language (falling back to the template without language).
   */
  RemoteFile loadDocumentHtml(Uid templateUid, Uid partitionUid, Uid languageUid, boolean compressed) throws ProcessingException;
}
