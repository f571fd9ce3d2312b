/*
 * Extends the base template code service with one check of a template name against a template key.
 */
package ch.local.crm.server.core.report;

import com.drasavo.crm.server.core.report.ITemplateCodeBaseService;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.commons.exception.VetoException;

public interface ILcmTemplateCodeBaseService extends ITemplateCodeBaseService {

  /**
   * Throws VetoException; the process service calls it whenever the template name field changes.
   */
  void checkTemplateName(String templateName, Uid templateKey) throws VetoException;

}
