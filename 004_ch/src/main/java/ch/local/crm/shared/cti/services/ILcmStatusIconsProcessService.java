/*
 * Service contract for the CTI status icon form: loading and storing its form data, and looking up
 * the icon id as a String for a status uid.
 */
package ch.local.crm.shared.cti.services;

import ch.local.crm.shared.cti.forms.LcmCtiStatusIconsFormData;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ILcmStatusIconsProcessService extends IService {

  LcmCtiStatusIconsFormData load(LcmCtiStatusIconsFormData formData) throws ProcessingException;

  LcmCtiStatusIconsFormData store(LcmCtiStatusIconsFormData formData) throws ProcessingException;

  String getIconId(Uid statusUid) throws ProcessingException;
}
