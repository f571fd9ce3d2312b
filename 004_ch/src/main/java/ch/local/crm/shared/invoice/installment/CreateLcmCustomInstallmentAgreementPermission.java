/*
 * Names a permission after its class; BasicPermission compares by name, so only this exact name or
 * a matching wildcard implies it.
 */
package ch.local.crm.shared.invoice.installment;

import java.security.BasicPermission;

/**
 * Creating an installment agreement with custom installments.
 */
public class CreateLcmCustomInstallmentAgreementPermission extends BasicPermission {
  private static final long serialVersionUID = 1L;

  public CreateLcmCustomInstallmentAgreementPermission() {
    super("CreateLcmCustomInstallmentAgreementPermission");
  }
}
