// Stand-in for the host platform's TemplateCodeProcessService: the HTML archives of the templates are the files templates/<template id>_<language id>.zip (or templates/<template id>.zip) below the server's file folder.
package com.drasavo.crm.server.core.report;

import java.io.File;
import java.io.IOException;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.server.services.common.file.RemoteFileService;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.report.ITemplateCodeProcessService;

public class TemplateCodeProcessService extends AbstractService implements ITemplateCodeProcessService {

  @Override
  public RemoteFile loadDocumentHtml(Uid templateUid, Uid partitionUid, Uid languageUid, boolean compressed) throws ProcessingException {
    if (templateUid == null) {
      throw new ProcessingException("no template given");
    }
    File folder = new File(SERVICES.getService(RemoteFileService.class).getRootPath(), "templates");
    File f = languageUid != null ? new File(folder, templateUid.unwrap() + "_" + languageUid.unwrap() + ".zip") : null;
    if (f == null || !f.isFile()) {
      f = new File(folder, templateUid.unwrap() + ".zip");
    }
    if (!f.isFile()) {
      throw new ProcessingException("template not found: " + f);
    }
    RemoteFile rf = new RemoteFile(f.getName(), f.lastModified());
    try {
      rf.readData(f);
    }
    catch (IOException e) {
      throw new ProcessingException("cannot read template " + f, e);
    }
    rf.setContentType("application/zip");
    rf.setExists(true);
    return rf;
  }
}
