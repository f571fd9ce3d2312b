// Stand-in for the host platform's MoveCodeBaseService: gives a code of the code table the chosen parent (none: top level) and reloads its code type.
package com.drasavo.crm.server.core.configuration.code;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.AbstractService;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.MoveCodeFormData;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class MoveCodeBaseService extends AbstractService implements IMoveCodeBaseService {

  @Override
  public void store(AbstractFormData abstractFormData) throws ProcessingException {
    MoveCodeFormData formData = (MoveCodeFormData) abstractFormData;
    BsiUc uc = JPA.get(BsiUc.class, formData.getUcUid());
    if (uc == null) {
      throw new VetoException("invalid code: " + formData.getUcUid());
    }
    Uid[] below = formData.getAttachBelow().getValue();
    Uid parentUid = below != null && below.length > 0 ? below[0] : null;
    // a code cannot be moved below itself or below one of its own descendants
    for (Uid u = parentUid; u != null;) {
      if (u.equals(uc.getKey())) {
        throw new VetoException("a code cannot be moved below itself: " + uc.getKey());
      }
      BsiUc p = JPA.get(BsiUc.class, u);
      u = p != null ? p.getParentUid() : null;
    }
    uc.setParentUid(parentUid);
    JPA.flush();
    if (formData.getUcUid().getCodeTypeClass() != null) {
      CODES.reloadCodeType(formData.getUcUid().getCodeTypeClass());
    }
  }
}
