/*
 * After the base service loads or forwards phone-correspondence form data, this fills the
 * speed-dial table of LcmPhoneCorrespondenceFormData. It loads every code of the speed-dial code
 * type. Both paths share loadSpeedDialTable, which writes into the given form data and returns
 * that same object. Other form data types come back as the base produced them.
 */
package ch.local.crm.server.process;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.process.ILcmPhoneCorrespondenceProcessService;
import ch.local.crm.shared.process.LcmPhoneCorrespondenceFormData;
import ch.local.crm.shared.process.LcmSpeedDialCodeType;

import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.process.PhoneCorrespondenceProcessService;
import com.drasavo.crm.shared.core.process.PhoneCorrespondenceFormParam;

import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.TableBeanDataResultTransformer;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

@Priority(2000)
public class LcmPhoneCorrespondenceProcessService extends PhoneCorrespondenceProcessService implements ILcmPhoneCorrespondenceProcessService {

  @Override
  public AbstractFormData load(PhoneCorrespondenceFormParam param) throws ProcessingException {
    AbstractFormData fd = super.load(param);
    // instanceof is also false for null, so a null from the base passes through unchanged.
    if (fd instanceof LcmPhoneCorrespondenceFormData) {
      fd = loadSpeedDialTable((LcmPhoneCorrespondenceFormData) fd);
    }
    return fd;
  }

  @Override
  public AbstractFormData loadForward(AbstractFormData pFormData) throws ProcessingException {
    // Same as load: the forwarded data gets the speed-dial rows only when it is LCM form data.
    AbstractFormData fd = super.loadForward(pFormData);
    if (fd instanceof LcmPhoneCorrespondenceFormData) {
      fd = loadSpeedDialTable((LcmPhoneCorrespondenceFormData) fd);
    }
    return fd;
  }

  private AbstractFormData loadSpeedDialTable(LcmPhoneCorrespondenceFormData fd) {
    LcmBinds b = new LcmBinds();
    BsiUc_aliased c = new BsiUc_aliased("c");
    // Each code yields three columns: its key twice, as codeUid and name, and its text as
    // phoneNumber. The aliases name the table columns that the transformer fills. The list result
    // is not kept, so rows reach the form only through the transformer.
    b.applyQueryParameters(JPA.createSQL92Query(QL.select(QL.col(c.key, "codeUid"), QL.col(c.key, "name"), QL.col(c.text, "phoneNumber"))
        .from(c.TABLE)
        .where(QL.eq(c.codeType, LcmSpeedDialCodeType.ID.longValue()))).setResultTransformer(new TableBeanDataResultTransformer(fd.getSpeedDialTable()))).list();
    return fd;
  }

}
