// Stand-in for the host platform's PartitionCodeType: the data partitions; the server runs with the master partition.
package com.drasavo.crm.shared.core.configuration.code;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;
import org.eclipse.scout.rt.shared.services.common.code.ICode;

public class PartitionCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  public static final Long ID = 71063L;

  /**
   * The uids of the partition (null: the master partition) and of all partitions below it.
   */
  public Uid[] getRecSubDepartmentUids(Uid partitionUid, boolean includeSelf, boolean activeOnly) {
    List<Uid> uids = new ArrayList<Uid>();
    ICode<Uid> code = getCode(partitionUid != null ? partitionUid : MasterPartitionCode.UID);
    if (code != null) {
      collect(code, includeSelf, activeOnly, uids);
    }
    return uids.toArray(new Uid[uids.size()]);
  }

  private static void collect(ICode<Uid> code, boolean include, boolean activeOnly, List<Uid> uids) {
    if (include && (code.isActive() || !activeOnly)) {
      uids.add(code.getId());
    }
    Iterable<ICode<Uid>> children = code instanceof AbstractCode ? ((AbstractCode<Uid>) code).getAllChildCodes() : java.util.Arrays.asList(code.getChildCodes());
    for (ICode<Uid> child : children) {
      collect(child, true, activeOnly, uids);
    }
  }

  public static class MasterPartitionCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 1L;
    public static final Uid UID = Uid.create(ID, PartitionCodeType.class);

    @Override
    protected String getConfiguredText() {
      return "Master";
    }
  }
}
