/*
 * Permission whose name is fixed and which also carries the Uid of the structure sales node.
 * BasicPermission's implies compares only class and name, so the Uid matters only where a check
 * reads getStructureSalesUid.
 */
package ch.local.crm.shared.tour;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.security.BasicPermission;

/**
 * Creating a tour in a sales structure unit.
 */
public class CreateLcmTourPermission extends BasicPermission {
  private static final long serialVersionUID = 1L;
  private final Uid m_structureSalesUid;

  public CreateLcmTourPermission(Uid structureSalesUid) {
    super("CreateLcmTourPermission");
    m_structureSalesUid = structureSalesUid;
  }

  public Uid getStructureSalesUid() {
    return m_structureSalesUid;
  }
}
