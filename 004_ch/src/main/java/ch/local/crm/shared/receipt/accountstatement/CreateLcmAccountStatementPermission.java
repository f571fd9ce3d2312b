/*
 * A basic permission with a fixed name and no partition, unlike the receipt permissions, which
 * carry a partition Uid.
 */
package ch.local.crm.shared.receipt.accountstatement;

import java.security.BasicPermission;

/**
 * Creating an account statement.
 */
public class CreateLcmAccountStatementPermission extends BasicPermission {
  private static final long serialVersionUID = 1L;

  public CreateLcmAccountStatementPermission() {
    super("CreateLcmAccountStatementPermission");
  }
}
