package ch.local.crm.shared.process;

import com.drasavo.crm.shared.core.process.CustomerServiceFormData;

import org.eclipse.scout.commons.annotations.Replace;

/**
 * The customer service step form data of the local server (its attribute values are also kept per case step).
 */
@Replace
public class LcmCustomerServiceFormData extends CustomerServiceFormData {
  private static final long serialVersionUID = 1L;
}
