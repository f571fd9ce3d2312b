/*
 * Permission to read complaints, identified by a fixed name; under BasicPermission it implies only
 * another permission of the same class and name.
 */
package ch.local.crm.shared.complaint;

import java.security.BasicPermission;

/**
 * Reading complaints.
 */
public class ReadLcmComplaintPermission extends BasicPermission {
  private static final long serialVersionUID = 1L;

  public ReadLcmComplaintPermission() {
    super("ReadLcmComplaintPermission");
  }
}
