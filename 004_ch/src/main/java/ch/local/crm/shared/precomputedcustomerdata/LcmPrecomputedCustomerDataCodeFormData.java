/*
 * Extends the code form data with one property holding the custom column descriptor. The
 * convenience getter and setter both go through that property, looked up by class. Reading or
 * writing the descriptor therefore changes the property's value rather than a separate field.
 */
package ch.local.crm.shared.precomputedcustomerdata;

import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.configuration.code.CodeFormData;

import org.eclipse.scout.rt.shared.data.form.properties.AbstractPropertyData;

/**
 * Code form of a precomputed customer data column: the code with the custom column that defines the
 * computed value.
 */
public class LcmPrecomputedCustomerDataCodeFormData extends CodeFormData {
  private static final long serialVersionUID = 1L;

  public CustomColumnDescriptorProperty getCustomColumnDescriptorProperty() {
    return getPropertyByClass(CustomColumnDescriptorProperty.class);
  }

  public CustomColumnDescriptor getCustomColumnDescriptor() {
    // Returns whatever value the property currently holds, which may be null if no descriptor has
    // been set.
    return getCustomColumnDescriptorProperty().getValue();
  }

  /**
   * Writes through to the same property object that getCustomColumnDescriptorProperty returns.
   */
  public void setCustomColumnDescriptor(CustomColumnDescriptor customColumnDescriptor) {
    getCustomColumnDescriptorProperty().setValue(customColumnDescriptor);
  }

  public static class CustomColumnDescriptorProperty extends AbstractPropertyData<CustomColumnDescriptor> {
    private static final long serialVersionUID = 1L;
  }
}
