/*
 * Service contract for lookups around condensed products: it resolves an entry number to a legal
 * entity key or an external join key, and a condensed product key to product numbers.
 */
package ch.local.crm.shared.productcondensed;

import ch.local.crm.shared.external.join.ILcmExtJoinKey;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.holders.StringArrayHolder;
import org.eclipse.scout.service.IService;

/**
 * Service interface of LcmProductCondensedProcessService.
 */
public interface ILcmProductCondensedProcessService extends IService {

  ILegalEntityKey getLegalEntityKeyForEntryNo(String entryNo) throws ProcessingException;

  /**
   * The product numbers come back in a string array holder.
   */
  StringArrayHolder getProductNo(LcmProductCondensedKey productConensedKey) throws ProcessingException;

  ILcmExtJoinKey getLcmExtJoinKeyForEntryNo(String entryNo) throws ProcessingException;
}
