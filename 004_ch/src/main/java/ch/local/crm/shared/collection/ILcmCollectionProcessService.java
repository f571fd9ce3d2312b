/*
 * Declares the server operations on one collection case. load and prepareCreate build form data
 * from a LcmCollectionFormParam, create and store take filled form data, remove takes case keys,
 * and a separate call starts the ProcessSambaLocking job.
 */
package ch.local.crm.shared.collection;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

/**
 * Service interface of LcmCollectionProcessService.
 */
public interface ILcmCollectionProcessService extends IService {

  AbstractFormData load(LcmCollectionFormParam param) throws ProcessingException;

  AbstractFormData prepareCreate(LcmCollectionFormParam param) throws ProcessingException;

  AbstractFormData create(AbstractFormData abstractFormData) throws ProcessingException;

  AbstractFormData store(AbstractFormData abstractFormData) throws ProcessingException;

  /**
   * The varargs parameter lets callers pass any number of keys, including none.
   */
  int remove(LcmCollectionKey... collectionKeys) throws ProcessingException;

  void startProcessSambaLockingJob() throws ProcessingException;
}
