package ch.local.crm.shared.document;

import com.drasavo.crm.shared.core.document.IDocumentPageService;
import com.drasavo.crm.shared.core.domain.IDomainKey;

import org.eclipse.scout.commons.exception.ProcessingException;

/**
 * Document table page with the local columns, and the single document of an item.
 */
public interface ILcmDocumentPageService extends IDocumentPageService {

  /**
   * It takes any domain key, so an item of any domain can be asked for its single document.
   */
  LcmDocumentData getSingleDocumentOnItem(IDomainKey key) throws ProcessingException;
}
