/*
 * Server service contract for distribution area codes, exchanged as form data. One pair of methods
 * fills a form data object from a parameter, and another writes it back. A generic loader returns
 * the code rows as whatever LcmDistributionAreaCodeRow subtype the caller passes in. Each method
 * reports failure by throwing ProcessingException.
 */
package ch.local.crm.server.directory.distributionarea;

import ch.local.crm.shared.directory.distributionarea.LcmDistributionAreaCodeFormParam;
import ch.local.crm.shared.directory.distributionarea.LcmDistributionAreaCodeRow;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

public interface ILcmDistributionAreaCodeBaseService extends IService {
  void prepareCreate(LcmDistributionAreaCodeFormParam param, AbstractFormData formData) throws ProcessingException;

  void create(AbstractFormData formData) throws ProcessingException;

  void load(LcmDistributionAreaCodeFormParam param, AbstractFormData formData) throws ProcessingException;

  void store(AbstractFormData formData) throws ProcessingException;

  <T extends LcmDistributionAreaCodeRow> List<T> loadDistributionAreaCodeRows(Class<T> rowAttributesType) throws ProcessingException;
}
