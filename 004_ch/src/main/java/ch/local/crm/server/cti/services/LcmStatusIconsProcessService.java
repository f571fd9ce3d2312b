/*
 * Reads and writes the icon shortcut kept on the code record (BsiUc) of a CTI status. load copies
 * the stored shortcut into the form's icon chooser. store writes the chooser value back only when
 * it differs, then reloads the status code type so code lookups see the new icon. getIconId
 * returns a status's shortcut directly, or an empty string when no record exists.
 */
package ch.local.crm.server.cti.services;

import ch.local.crm.shared.cti.LcmCtiStatusCodeType;
import ch.local.crm.shared.cti.forms.LcmCtiStatusIconsFormData;
import ch.local.crm.shared.cti.services.ILcmStatusIconsProcessService;

import com.drasavo.crm.server.core.configuration.code.BsiUc;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.AbstractService;

public class LcmStatusIconsProcessService extends AbstractService implements ILcmStatusIconsProcessService {

  @Override
  public LcmCtiStatusIconsFormData load(LcmCtiStatusIconsFormData formData) throws ProcessingException {

    // There is no null check here, unlike getIconId, so the form's UC uid must name an existing
    // record.
    BsiUc uc = JPA.get(BsiUc.class, formData.getUcUid());
    formData.getIconChooser().setValue(uc.getShortcut());

    return formData;

  }

  @Override
  public LcmCtiStatusIconsFormData store(LcmCtiStatusIconsFormData formData) throws ProcessingException {

    BsiUc uc = JPA.get(BsiUc.class, formData.getUcUid());
    // Null-aware inequality: with a null stored shortcut, a change means the chooser is non-null.
    // Stored null with chooser null gives no write and no reload.
    if (uc.getShortcut() == null ? formData.getIconChooser().getValue() != null : !uc.getShortcut().equals(formData.getIconChooser().getValue())) {
      uc.setShortcut(formData.getIconChooser().getValue());
      // The reload runs only after a real change, so unchanged saves skip it.
      CODES.reloadCodeType(LcmCtiStatusCodeType.class);
    }

    return formData;

  }

  @Override
  public String getIconId(Uid statusUid) throws ProcessingException {
    BsiUc uc = JPA.get(BsiUc.class, statusUid);
    if (uc != null) {
      return uc.getShortcut();
    } else {
      return "";
    }
  }

}
