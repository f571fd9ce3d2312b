/*
 * Form data for turning an offer into a contract: the offer key travels as a plain property, and
 * the conclusion date travels as a form field.
 */
package ch.local.crm.shared.lbc;

import java.util.Date;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * Creating a contract from an offer: the offer and the date the contract was concluded.
 */
public class LcmCreateContractFromOfferFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * This is a plain property rather than a field, so getFieldByClass never returns it and it must
   * be set and read through its own accessors.
   */
  private LcmOfferKey m_lcmOfferKey;

  public LcmOfferKey getLcmOfferKey() {
    return m_lcmOfferKey;
  }

  public void setLcmOfferKey(LcmOfferKey lcmOfferKey) {
    m_lcmOfferKey = lcmOfferKey;
  }

  public ConclusionDate getConclusionDate() {
    return getFieldByClass(ConclusionDate.class);
  }

  public static class ConclusionDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }
}
