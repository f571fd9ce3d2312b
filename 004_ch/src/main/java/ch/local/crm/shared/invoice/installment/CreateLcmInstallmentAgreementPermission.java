/*
 * A BasicPermission whose name is the class name and which is checked by name, like the custom
 * variant.
 */
package ch.local.crm.shared.invoice.installment;

import java.security.BasicPermission;

/**
 * Creating an installment agreement.
 */
public class CreateLcmInstallmentAgreementPermission extends BasicPermission {
  private static final long serialVersionUID = 1L;

  public CreateLcmInstallmentAgreementPermission() {
    super("CreateLcmInstallmentAgreementPermission");
  }
}
