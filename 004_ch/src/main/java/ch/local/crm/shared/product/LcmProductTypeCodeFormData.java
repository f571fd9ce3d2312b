/*
 * Extends the generic code form data with two decimal fields, VAT rate and price, each reached by
 * getFieldByClass with its nested class.
 */
package ch.local.crm.shared.product;

import com.drasavo.crm.shared.core.configuration.code.CodeFormData;

import java.math.BigDecimal;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * A product type code with its VAT rate and price.
 */
public class LcmProductTypeCodeFormData extends CodeFormData {
  private static final long serialVersionUID = 1L;

  public Vat getVat() {
    return getFieldByClass(Vat.class);
  }

  public Price getPrice() {
    return getFieldByClass(Price.class);
  }

  /**
   * BigDecimal keeps the rate exact; nothing here limits its range or scale.
   */
  public static class Vat extends AbstractValueFieldData<BigDecimal> {
    private static final long serialVersionUID = 1L;
  }

  public static class Price extends AbstractValueFieldData<BigDecimal> {
    private static final long serialVersionUID = 1L;
  }
}
