// Stand-in for the host platform's DocxReportingEngine: renders a Word (.docx) template for bind data into a new file.
package com.drasavo.crm.shared.core.report;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.server.services.common.file.RemoteFileService;
import org.eclipse.scout.service.SERVICES;

import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * The templates are the files templates/<template id>_<language id>.docx (or templates/<template id>.docx) below the
 * server's file folder (RemoteFileService#rootPath). The template is copied as it is: filling placeholders needs the
 * report variable extensions, which this stand-in does not have.
 */
public class DocxReportingEngine {

  /**
   * @return the rendered document in a temp file named "<template id>-<unique>.docx"
   */
  public Document loadDocument(Uid templateUid, BindData bindData, Object options) throws ProcessingException {
    if (templateUid == null) {
      throw new ProcessingException("no template given");
    }
    File folder = new File(SERVICES.getService(RemoteFileService.class).getRootPath(), "templates");
    File template = bindData != null && bindData.getLanguageUid() != null ? new File(folder, templateUid.unwrap() + "_" + bindData.getLanguageUid().unwrap() + ".docx") : null;
    if (template == null || !template.isFile()) {
      template = new File(folder, templateUid.unwrap() + ".docx");
    }
    if (!template.isFile()) {
      throw new ProcessingException("template not found: " + template);
    }
    try {
      File out = File.createTempFile(templateUid.unwrap() + "-", ".docx");
      Files.copy(template.toPath(), out.toPath(), StandardCopyOption.REPLACE_EXISTING);
      return new Document(out);
    }
    catch (IOException e) {
      throw new ProcessingException("cannot render template " + templateUid, e);
    }
  }
}
