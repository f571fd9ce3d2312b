/*
 * Adds hasChildren to the code base service contract: it reports whether any code lists the given
 * UID as its parent.
 */
package ch.local.crm.server.core.configuration.code;

import com.drasavo.crm.server.core.configuration.code.ICodeBaseService;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.commons.exception.ProcessingException;

public interface ILcmCodeBaseService extends ICodeBaseService {

	boolean hasChildren(Uid codeUid) throws ProcessingException;

}
