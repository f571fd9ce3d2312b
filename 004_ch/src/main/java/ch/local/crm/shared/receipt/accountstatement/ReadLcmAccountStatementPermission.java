/*
 * A basic permission with a fixed name and no partition Uid, for reading account statements.
 */
package ch.local.crm.shared.receipt.accountstatement;

import java.security.BasicPermission;

/**
 * Reading account statements.
 */
public class ReadLcmAccountStatementPermission extends BasicPermission {
  private static final long serialVersionUID = 1L;

  public ReadLcmAccountStatementPermission() {
    super("ReadLcmAccountStatementPermission");
  }
}
