package ch.local.crm.shared.correspondence;

import com.drasavo.crm.shared.core.address.ElectronicAddressBean;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * The correspondence box of a form: how letters reach the customer (letter channel) and, for
 * e-mail channels, the e-mail address to use.
 */
public abstract class AbstractLcmCorrespondenceBoxData extends AbstractFormFieldData {
  private static final long serialVersionUID = 1L;

  /**
   * Fields are looked up by class, so a subclass must not add a second field of the same nested
   * class.
   */
  public LetterChannel getLetterChannel() {
    return getFieldByClass(LetterChannel.class);
  }

  /**
   * Nothing here clears the e-mail when the channel changes to a fax code; both values are kept as
   * given.
   */
  public LetterChannelEmail getLetterChannelEmail() {
    return getFieldByClass(LetterChannelEmail.class);
  }

  public static class LetterChannel extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class LetterChannelEmail extends AbstractValueFieldData<ElectronicAddressBean> {
    private static final long serialVersionUID = 1L;
  }
}
