/*
 * Service contract for facts about a customer, looked up by legal entity key or join number. Every
 * call may fail with a ProcessingException.
 */
package ch.local.crm.shared.legalentity;


import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import java.util.Collection;
import java.util.Date;
import java.util.Map;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

/**
 * Facts about a customer (company or person): its key by join number, advisory status, language
 * and classification.
 */
public interface ILcmLegalEntityProcessService extends IService {

  /**
   * Returns the general IDomainRootKey type, because the join number may belong to either a
   * company or a person.
   */
  IDomainRootKey getLegalEntityByJoinNo(String joinNo) throws ProcessingException;

  Uid getAdvisoryStatusUid(ILegalEntityKey legalEntityKey) throws ProcessingException;

  /**
   * Looks up several customers at once for a single request date and returns their classification
   * beans, holding quadrant and status Uids, keyed by legal entity key.
   */
  Map<ILegalEntityKey, LcmCustomerClassificationBean> getCustomerClassificationHistory(Date requestDate, Collection<ILegalEntityKey> customerKeys) throws ProcessingException;

  Uid getLanguageUid(ILegalEntityKey legalEntityKey) throws ProcessingException;

  Uid getLetterChannelUid(ILegalEntityKey legalEntityKey) throws ProcessingException;

  int triggerDocument(ILegalEntityKey legalEntityKey, Uid templateTypeUid) throws ProcessingException;

  void storeBulkUpdateLegalEntityChannel(final AbstractFormData abstractFormData) throws ProcessingException;

  /**
   * The customer number is looked up per interface Uid, so one legal entity can have a different
   * number on each interface.
   */
  String getCustomerNoForLegalEntity(ILegalEntityKey legalEntityKey, Uid interfaceUid) throws ProcessingException;
}
