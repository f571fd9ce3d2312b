package ch.local.crm.shared.process;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

/**
 * Codes of the code table: whether a code has child codes.
 */
public interface ILcmCodeProcessService extends IService {

  /**
   * True when the code with this uid has at least one child code.
   */
  boolean hasChildren(Uid codeUid) throws ProcessingException;
}
