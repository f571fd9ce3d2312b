/*
 * Server service contract for LCM collection records. It covers preparing and creating them from
 * form data, flat loading and storing, removal by key, and Samba locking for companies. It also
 * resolves the company key that belongs to a collection entity. Every operation reports failures
 * as ProcessingException.
 */
package ch.local.crm.server.collection;

import ch.local.crm.server.persistence.orm.BsiXCollection;
import ch.local.crm.shared.collection.LcmCollectionFormParam;
import ch.local.crm.shared.collection.LcmCollectionKey;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.company.CompanyKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface ILcmCollectionBaseService extends IServerService {

  public void prepareCreate(LcmCollectionFormParam formParam, AbstractFormData formData) throws ProcessingException;

  public String create(AbstractFormData formData) throws ProcessingException;

  public AbstractFormData loadFlat(LcmCollectionFormParam formParam, AbstractFormData formData) throws ProcessingException;

  public AbstractFormData storeFlat(AbstractFormData formData) throws ProcessingException;

  public int remove(boolean existingData, LcmCollectionKey... keys) throws ProcessingException;
  
  public void addSambaLockingCandidate(CompanyKey companyKey) throws ProcessingException;
  
  public void processLocking() throws ProcessingException;
  
  public void fetchAndProcessSambaLocking() throws ProcessingException;
  
  public CompanyKey loadCompanyKeyForCollection(BsiXCollection entity) throws ProcessingException;
}
